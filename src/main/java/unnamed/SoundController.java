/*
 * A widget read from a packet stream that holds a sound id and a parameter and drives
 * ScriptOps4.cache with them. isEnabled, isVisible and canSkip each start the sound and return
 * true, while execute, finish and process each stop it. A static script op pops three ints from a
 * ScriptContext2 stack and adds a child to the context that the component id selects.
 */
package unnamed;

public class SoundController extends Widget {

	final int soundId;
	final int soundParam;

	@Override
	public void execute() {
		ScriptOps4.cache.stopSound(-1899221167 * this.soundId, -1808867740);
	}

	@Override
	public void finish() {
		ScriptOps4.cache.stopSound(-1899221167 * this.soundId, -1567838715);
	}

	@Override
	boolean isEnabled(byte b) {
		try {
			// Starting the sound is a side effect of the check, so every call starts it again; the
			// answer itself is always true.
			ScriptOps4.cache.startSound(this.soundId * -1899221167, this.soundParam * -1822219835, -2099506324);
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afl.j(" + ')');
		}
	}

	@Override
	boolean isVisible() {
		ScriptOps4.cache.startSound(this.soundId * -1899221167, this.soundParam * -1822219835, -697971140);
		return true;
	}

	@Override
	public void process(byte b) {
		try {
			ScriptOps4.cache.stopSound(-1899221167 * this.soundId, -1891402152);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afl.n(" + ')');
		}
	}

	@Override
	boolean canSkip() {
		ScriptOps4.cache.startSound(this.soundId * -1899221167, this.soundParam * -1822219835, -452913339);
		return true;
	}

	SoundController(PacketBuffer stream) {
		super(stream);

		try {
			// Stream order is an int sound id followed by a short parameter.
			this.soundId = stream.readInt(-1708056004) * 966162865;
			this.soundParam = stream.readShort((byte) 86) * -852773619;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afl.<init>(" + ')');
		}
	}

	static final void dispatchCommand(ScriptContext2 state, int dummy) {
		try {
			// intSp is lowered before reading, so the arguments are read from the new top index
			// upward: component id, then first, then second.
			state.intSp -= -577899301;
			int componentId = state.intStack[state.intSp * 717927929];
			int first = state.intStack[state.intSp * 717927929 + 1];
			int second = state.intStack[state.intSp * 717927929 + 2];
			ItemLoader.lookup(componentId, (byte) -9);
			// The upper 16 bits select the context, the lower 16 bits the child.
			FriendListHandler.addChild(ModelRef.contexts[componentId >>> 16], componentId & '\uffff', first, second, state.active, state, (byte) -86);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afl.br(" + ')');
		}
	}

	public static FileStore configRef;
}
