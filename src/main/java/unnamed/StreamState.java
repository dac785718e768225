/*
 * A node that carries stream counters, plus static helpers that size a string and fetch the next
 * queued action after rewinding the item cursor.
 */
package unnamed;

public class StreamState extends LinkedNode {
	public int sequence = 68027425;
	public int mark;
	public int cursor;
	public int length;
	public int capacity;
	public int offset;
	public boolean flagged = false;

	StreamState(int i) {
		try {
			this.sequence = -68027425 * i;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajp.<init>(" + ')');
		}
	}

	public static int measureString(String string, int i) {
		try {
			// Adds 2 to the character count, e.g. "abc" gives 5; a null string throws and the
			// exception is wrapped.
			return string.length() + 2;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajp.w(" + ')');
		}
	}

	public static ItemDefinition acquireHandle(int i) {
		try {
			ItemSorter.itemCursor = 0;
			return DefaultFactory.nextQueuedAction(710368006);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajp.b(" + ')');
		}
	}
}
