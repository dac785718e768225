package unnamed;

// A simple container that wraps a payload object in a linked list node
public class PayloadHolder extends LinkNode2 {

	public final Object payload;

	public PayloadHolder(Object payload) {
		try {
			// The payload is stored as given, and null is accepted.
			this.payload = payload;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajv.<init>(" + ')');
		}
	}

	static final void pushFieldValue(ScriptContext2 scriptState, int dummy) {
		try {
			// Pushes the current frame's id without popping anything, growing the stack by one
			// slot.
			scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = -959262177 * scriptState.frame.freeHead;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajv.aay(" + ')');
		}
	}
}
