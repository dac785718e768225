package unnamed;

// The component op step three script ops share (WidgetFactory on the active component, TransformFrame and
// NameSettings on a popped component id). A component op the program does not carry. Like hv's default case for
// an opcode the program does not carry, it does not run.
public class ScriptDispatch {
	static void dispatch(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
