package unnamed;

// op 524 (popped component; NetworkScripts.invokeWidgetSort): a step the program does not carry; like
// hv's default case, it throws.
public class IntIntSorter {

	static void run(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
