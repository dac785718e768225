package unnamed;

/** Holds the audio stream archive LoadingController opens in OPEN_ARCHIVES. */
public class ChatState {
	public static FileStore chatArchive;
	/** Sprite archive id, set from the field definition offsetY (pair 1593252197/391921427). */
	static int archiveId;

	// op 1171 (popped component; ScriptOps10.runDialogue): a step the program does not carry; like hv's default case, it throws.
	static void handle(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
