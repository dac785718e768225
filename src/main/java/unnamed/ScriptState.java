package unnamed;

public class ScriptState {

	ScriptState() {
		try {
			this.index = -667864763;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xk.<init>(" + ')');
		}
	}

	static final void pushDefaultValue(ScriptContext2 context, int dummy) {
		try {
			SceneObjectDef orientation = (context.active ? context.secondaryLoader : context.primaryLoader).entry;
			context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = orientation.label;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xk.qs(" + ')');
		}
	}

	int[] intValues;
	int index;
	ScriptDefinition owner;
	Object[] objectValues;
	long[] longValues;

	static OpHandler createCodec(ParamTable2 table, int dummy) {
		try {
			return new VarpReader(table);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xk.awt(" + ')');
		}
	}

	public static FileStore factory;

	// The SCRIPT_HOOK packet's call (ScriptOpcodeHandler). A packet action the program does not carry; like hv's default
	// case for an opcode the program does not carry, it does not run.
	static void runHook(int widgetId, int hookValue, int dummy) {
		throw new RuntimeException();
	}
}
