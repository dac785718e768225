/*
 * Defines an abstract backend whose subclasses create, write, query and release opaque buffer
 * objects, hand out MusicTrackPlayer slots for an OpcodeGroup and expose several StatsHolder
 * controls. The concrete instance methods only forward: getTable, getStream and getGraph return
 * getSoundSettings, and poll calls setPosition. Alongside sit static handlers that work on a
 * ScriptContext2's int and object stacks, popping any arguments and pushing one result, and
 * toRadixString, which formats integers with an optional plus sign. The static helpers with a try
 * block rethrow any RuntimeException through ErrorWrapper tagged with their own short name.
 */
package unnamed;

public abstract class RenderBackend {
	public abstract void flushFrame();

	abstract Object resolveNothing(CharSequenceUtil name);

	/**
	 * Package-private, so only subclasses in this package can exist. A RuntimeException is
	 * rethrown through ErrorWrapper tagged "lp.<init>()".
	 */
	RenderBackend() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.<init>(" + ')');
		}
	}

	public abstract void writeBuffer(Object buffer, int offset);

	/**
	 * The overload with a trailing byte takes the same arguments as the six-argument createBuffer
	 * below; subclasses supply both.
	 */
	public abstract Object createBuffer(int width, int height, ScriptOps4 format, Channel2 channel, int flags, float scale, byte i);

	public abstract void setPosition(int position);

	public abstract MusicTrackPlayer createPlayer(OpcodeGroup metaOps, byte i);

	abstract Object loadNothing(CharSequenceUtil name, int index);

	public abstract StatsHolder getSoundSettings(byte i);

	public abstract void setLayer(int layer);

	public abstract void clearBuffer();

	public abstract void endFrame();

	public abstract int getFreeBytes(Object buffer, int offset);

	public abstract Object createBuffer(int width, int height, ScriptOps4 format, Channel2 channel, int flags, float scale);

	public abstract int getAvailable(Object buffer);

	public abstract void releaseBuffer(Object buffer);

	public abstract void writeBuffer(Object buffer, byte[] data, int off, int len);

	public abstract void writeSampleData(Object buffer, byte[] data, int off, int len);

	public abstract MusicTrackPlayer acquireSlot(OpcodeGroup metaOps);

	public abstract Object createStreamBuffer(int width, int height, ScriptOps4 format, Channel2 channel, int flags, float scale);

	public abstract MusicTrackPlayer reserveSlot(OpcodeGroup metaOps);

	public abstract StatsHolder getMixerControl();

	abstract Object produceNothing(CharSequenceUtil name);

	abstract Object decodeNothing(CharSequenceUtil name);

	public abstract StatsHolder getOutputControl();

	public abstract void write(Object buffer, byte[] data, int off, int len, byte i);

	public abstract StatsHolder getInputControl();

	public abstract StatsHolder getStatusControl();

	public abstract MusicTrackPlayer reserveSlotAlt(OpcodeGroup metaOps);

	// The volume groups under the names the game's callers use (RenderState.current).
	public StatsHolder getTable(byte i) {
		return this.getSoundSettings(i);
	}

	public StatsHolder getStream(byte i) {
		return this.getSoundSettings(i);
	}

	public StatsHolder getGraph(byte i) {
		return this.getSoundSettings(i);
	}

	/**
	 * Pops an int id, looks up an entry in ScriptRegistry.pendingQueue and pushes its displayName
	 * onto the object stack. A pop moves intSp down and reads the slot it then names; a push moves
	 * objSp up and writes one slot below. If the entry is not an ObjectConfig, the cast throws and
	 * the ClassCastException is wrapped.
	 */
	static void pushDisplayName(ScriptContext2 state, int i) {
		try {
			state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = ((ObjectConfig) ScriptRegistry.pendingQueue.lookup(state.intStack[(state.intSp -= 1239022665) * 717927929], 1025543630)).displayName;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.n(" + ')');
		}
	}

	/**
	 * Reads from secondaryLoader when state.active is set, otherwise from primaryLoader, and
	 * pushes a value derived from that entry's modelOriginY without popping anything.
	 */
	static final void pushCuValue(ScriptContext2 state, int i) {
		try {
			SceneObjectDef sceneDef = (state.active ? state.secondaryLoader : state.primaryLoader).entry;
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = sceneDef.modelOriginY * -1052877275;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.qt(" + ')');
		}
	}

	// With explicitPlus set, non-negative values get a leading '+'.
	static String toRadixString(int value, int radix, boolean explicitPlus, int i) {
		try {
			// A radix outside 2 to 36 throws IllegalArgumentException with the radix as its
			// message, which the catch below then wraps.
			if (radix < 2 || radix > 36) {
				throw new IllegalArgumentException("" + radix);
			} else if (explicitPlus && value >= 0) {
				// length starts at 2, one slot for the '+' and one for the lowest digit, and each
				// further non-zero quotient adds one. Example: value 255, radix 16 gives quotient
				// 15 and then 0, so length is 3.
				int length = 2;
				for (int quotient = value / radix; quotient != 0; quotient /= radix) {
					length++;
				}
				char[] digits = new char[length];
				digits[0] = '+';
				for (int pos = length - 1; pos > 0; pos--) {
					int prev = value;
					value /= radix;
					// The remainder is computed without %: digits 10 and up become lower-case
					// letters from 'a' (87 + 10), lower ones become '0' onward (48 + digit).
					// Tracing 255 in radix 16 fills positions 2 and 1 with 'f', so the result is
					// "+ff".
					int digit = prev - value * radix;
					if (digit >= 10) {
						digits[pos] = (char) (87 + digit);
					} else {
						digits[pos] = (char) (digit + 48);
					}
				}
				return new String(digits);
			} else {
				// Negative values, or explicitPlus false, fall through to Integer.toString, which
				// writes '-' for negatives and no sign otherwise.
				return Integer.toString(value, radix);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.l(" + ')');
		}
	}

	/**
	 * Pushes the constant 100 without popping anything.
	 */
	static final void pushDefault(ScriptContext2 state, short aShort) {
		try {
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 100;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.vw(" + ')');
		}
	}

	/**
	 * Pops one value, maps it through ScriptOps7.sharedState.table.lookupValue and pushes the
	 * result in its place, so the stack depth is unchanged.
	 */
	static final void mapValue(ScriptContext2 state, int i) {
		try {
			int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.table.lookupValue(value, -1955030095);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.auw(" + ')');
		}
	}

	// SceneLayer's per-tick call on the backend = the per-frame upkeep (setPosition,
	// the copy of clearBuffer/endFrame that takes the dummy).
	public void poll(int dummy) {
		setPosition(dummy);
	}

	// AbstractRecordCodec.formatInt's name for toRadixString (same arguments).
	static String formatInteger(int value, int radix, boolean explicitPlus, int dummy) { return toRadixString(value, radix, explicitPlus, dummy); }
}
