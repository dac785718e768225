package unnamed;

public class EventRecord {
	/** The array holding the dragged component, kept by InterfaceRenderer for the pass that draws it last. */
	public static SceneObjectDef[] pendingComponents;

	// VoiceBank (an inner class of ClientHost, which has no members; nothing builds it) makes records of a
	// given size: 16 primary and 16 secondary of 3 and one of 8. Each holds that many values; nothing reads them.
	final int[] values;

	EventRecord() {
		this.values = null;
	}

	EventRecord(int count) {
		this.values = new int[count];
	}

	// op 275: a step the program does not carry; like hv's default case, it throws.
	// Tier3.forwardToHandler's step on the script's actor.
	static void dispatch(ScriptContext2 context, BaseEntity actor, int dummy) {
		throw new RuntimeException();
	}
}
