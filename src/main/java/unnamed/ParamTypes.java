/*
 * Script handlers that drop or consume int stack values, plus a factory for an ordered set of
 * ConfigRef value types.
 */
package unnamed;

final class ParamTypes implements ParamHandler {

	public static FileStore loader;

    static final void skipStackSlot(ScriptContext2 context, int unused) {
    	try {
			// In 32-bit arithmetic, subtracting -1816921966 equals subtracting twice 1239022665,
			// so this discards two int slots without reading them.
			context.intSp -= -1816921966;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qk.ajo(" + ')');
		}
    }

    static final void popAndSendPair(ScriptContext2 context, byte unused) {
    	try {
			context.intSp -= -1816921966;
			// The two popped values become the arguments of menu action 9, sent with an empty
			// string.
			SlotTable.sendMenuAction(9,
			        context.intStack[717927929 * context.intSp],
			        context.intStack[1 + 717927929 * context.intSp], "", -2133134664);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qk.asf(" + ')');
		}
    }

    static ConfigRef[] getValueTypes(int unused) {
    	try {
			// Builds a new array on each call, always in this fixed order.
			return new ConfigRef[] { ConfigRef.FOUR, ConfigRef.FIVE, ConfigRef.TWO, ConfigRef.ONE,
			        ConfigRef.ZERO, ConfigRef.THREE };
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qk.t(" + ')');
		}
    }
}
