/*
 * Base for objects bound to a SceneState whose state field holds a scaled index, taken either from
 * a constructor argument or from the subclass's readIndex. ensureState, setState and refreshState
 * each read a slot through readState and, unless it reads 3 (the value of STATE_DONE), write the
 * slot back through writeState, each with its own byte. The static layoutStep passes the chosen
 * loader's entry and group to TextLayoutEntry.applyWidgetOp.
 */
package unnamed;

public abstract class AbstractState {

	/** The option's value, stored times -1594538169 (read it times -1318047113). */
	protected int state;
	protected static final int STATE_ACTIVE = 2;
	public static final int STATE_DONE = 3;
	protected static final int STATE_IDLE = 1;
	protected SceneState context;

	void ensureState(int slot) {
		if (this.readState(slot, -1955030095) != 3) {
			this.writeState(slot, (byte) -85);
		}

	}

	AbstractState(int index, SceneState context) {
		try {
			this.state = index * -1594538169;
			this.context = context;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zm.<init>(" + ')');
		}

	}

	abstract int readIndex(int unused);

	abstract int readState(int slot, int unused);

	abstract int readFlag(int slot);

	abstract void writeState(int slot, byte unused);

	abstract int getIndex();

	abstract int getLength();

	abstract void writeLength(int length);

	abstract void writeValue(int value);

	void setState(int slot, byte unused) {
		try {
			if (this.readState(slot, -1955030095) != 3) {
				this.writeState(slot, (byte) -17);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zm.p(" + ')');
		}

	}

	void refreshState(int slot) {
		if (this.readState(slot, -1955030095) != 3) {
			this.writeState(slot, (byte) -35);
		}

	}

	AbstractState(SceneState context) {
		try {
			this.context = context;
			// readIndex runs here, inside the superclass constructor, so a subclass's field
			// initializers have not run yet and readIndex must not depend on them.
			this.state = this.readIndex(233748179) * -1594538169;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zm.<init>(" + ')');
		}

	}

	static final void layoutStep(ScriptContext2 state, int unused) {
		try {
			// When active is set the secondary loader is used, otherwise the primary one; both are
			// read from the same script state.
			SlotLoader frame = state.active ? state.secondaryLoader : state.primaryLoader;
			TextLayoutEntry.applyWidgetOp(frame.entry, frame.group, state, (byte) -12);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zm.ls(" + ')');
		}

	}
}
