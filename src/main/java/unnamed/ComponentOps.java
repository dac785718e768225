package unnamed;

// op 955 (popped component; ParamTable2.executeSetTab): a step the program does not carry; like hv's
// default case, it throws.
public class ComponentOps {

	static void executeOnComponent(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
		throw new RuntimeException();
	}
}
