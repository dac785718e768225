package unnamed;

// part scene: members added by start
/** Holds the audio stream archive LoadingController opens in OPEN_ARCHIVES. */
public class ChatState {
	public static FileStore chatArchive;
	/** Sprite archive id, set from the field definition offsetY (pair 1593252197/391921427). */
	static int archiveId;

	// op 1171 (popped component; ScriptOps10.runDialogue): absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case). Part scripts.
	static void handle(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
