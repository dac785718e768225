package unnamed;

// part net: members added by scripts.
// op 524 (popped component; NetworkScripts.invokeWidgetSort): absent from the first commit; no file shows what it does (an
// opcode the program does not carry, as hv's default case).
public class IntIntSorter {

	static void run(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
