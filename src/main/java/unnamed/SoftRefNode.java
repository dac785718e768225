package unnamed;

import java.lang.ref.SoftReference;

public class SoftRefNode extends ReferenceNode {
	SoftReference reference;

	@Override
	Object getReferent() {
		// Returns null once the collector has cleared the soft reference, so callers must handle
		// null.
		return this.reference.get();
	}

	@Override
	Object get(int unused) {
		try {
		    return this.reference.get();
		} catch (RuntimeException e) {
		    throw ExceptionWrapper.wrap(e, "ask.t(" + ')');
		}
	}

	@Override
	boolean isSoft(int unused) {
		try {
		    return true;
		} catch (RuntimeException e) {
		    throw ExceptionWrapper.wrap(e, "ask.n(" + ')');
		}
	}

	@Override
	boolean isSoftReference() {
		return true;
	}

	@Override
	Object peek() {
		return this.reference.get();
	}

	@Override
	boolean isClearable() {
		return true;
	}

	@Override
	boolean isReclaimable() {
		return true;
	}

	SoftRefNode(Object value, int size) {
		super(size);
		// Only a soft reference is held, so the value can be reclaimed under memory pressure while
		// the size still counts in the superclass.
		this.reference = new SoftReference(value);
	}

	static final void dispatchRequest(ScriptState state, int unused) {
		try {
			ScriptFrame2 frame = state.active ? state.secondaryLoader : state.primaryLoader;
			Painter.setGhFromStack(frame.entry, frame.group, state, -1809874840);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ask.pr(" + ')');
		}
	}
}
