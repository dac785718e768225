package unnamed;

// part scripts.
// op 955 (popped component; ParamTable2.executeSetTab): absent from the first commit; no file shows what it does (an opcode
// the program does not carry, as hv's default case).
public class ComponentOps {

	static void executeOnComponent(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
		throw new RuntimeException();
	}
}
