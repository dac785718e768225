/*
 * Holds a value through a SoftReference, so the garbage collector may clear it when memory runs
 * low; after that every fetch method returns null, while the status checks still all report true.
 * The static dispatchRequest picks a loader from the script state and hands its entry and group to
 * UpdateTask.setGhFromStack.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class SoftRefNode extends AbstractProvider {
	SoftReference reference;

	@Override
	Object produce() {
		// Returns null once the reference is cleared, so callers must check the result before use.
		return this.reference.get();
	}

	@Override
	Object fetchAt(int unused) {
		try {
		    return this.reference.get();
		} catch (RuntimeException e) {
		    throw ErrorWrapper.wrap(e, "ask.t(" + ')');
		}
	}

	@Override
	boolean matches(int unused) {
		try {
		    return true;
		} catch (RuntimeException e) {
		    throw ErrorWrapper.wrap(e, "ask.n(" + ')');
		}
	}

	@Override
	boolean isReady() {
		return true;
	}

	@Override
	Object fetch() {
		return this.reference.get();
	}

	@Override
	boolean isDone() {
		return true;
	}

	@Override
	boolean isValid() {
		return true;
	}

	SoftRefNode(Object value, int size) {
		super(size);
		this.reference = new SoftReference(value);
	}

	static final void dispatchRequest(ScriptContext2 state, int unused) {
		try {
			SlotLoader frame = state.active ? state.secondaryLoader : state.primaryLoader;
			UpdateTask.setGhFromStack(frame.entry, frame.group, state, -1809874840);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ask.pr(" + ')');
		}
	}
}
