/*
 * Holds an encoded integer value, a cached value derived from it through the Segment source, and
 * an encoded mark. Every setter clamps the new value for its highCap range and then refreshes
 * cached through source.mapHigh or mapLow. The mode-taking getters can further cap value or cached
 * by source's step count or base value in ALTERNATE mode. The class also hosts static script ops
 * that work on a ScriptContext2's stacks.
 */
package unnamed;

public class CappedCounter {
	/**
	 * Picks both the cap (2,000,000,000 or 200,000,000) and whether source.mapHigh or mapLow
	 * derives cached.
	 */
	final boolean highCap;
	// Stored encoded; the real value is value * 1117171241.
	int value;
	final Segment source;
	int cached = -172895923;
	static final int LIMIT = 2000000000;
	/**
	 * Stored encoded: it is written as newMark * 655402135 and read back as mark * 1243421479.
	 */
	int mark;
	public int getCached() {
		return cached * 2070269829;
	}
	public int valueFor(int guard) {
		try {
			return value * 1117171241;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.t(" + ')');
		}
	}
	public int limitedFor(LimitMode mode, int guard) {
		try {
			// In ALTERNATE mode, with source enabled and a step count present, the result is
			// capped at that step count, divided by ten for a low-cap counter. Example: a step
			// count of 99 with highCap false gives a cap of 9.
			if (mode == LimitMode.ALTERNATE && source.isEnabledAt(-1068039242) && source.hasStepCount(-323571772)) {
				int limit = source.getStepCount(-728390504);
				if (!highCap)
					limit /= 10;
				if (value * 1117171241 > limit)
					return limit;
			}
			return 1117171241 * value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.n(" + ')');
		}
	}
	/**
	 * The amount is stored encoded, and the decoded value is then tested. A negative value becomes
	 * 0, and a value over the cap is replaced by a fixed stored constant. cached is refreshed
	 * afterwards. applyValue, setValue and storeValue repeat these steps.
	 */
	public void setValueAndRefresh(int amount, int guard) {
		try {
			value = amount * 579128857;
			if (1117171241 * value < 0)
				value = 0;
			else if (highCap && value * 1117171241 > 2000000000)
				value = 290681856;
			else if (!highCap && value * 1117171241 > 200000000)
				value = -400428544;
			refreshCached((byte) 87);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.p(" + ')');
		}
	}
	public int cachedOrDefault(int guard) {
		try {
			return 2070269829 * cached;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.j(" + ')');
		}
	}
	public void applyValue(int amount) {
		value = amount * 579128857;
		if (1117171241 * value < 0)
			value = 0;
		else if (highCap && value * 1117171241 > 2000000000)
			value = 290681856;
		else if (!highCap && value * 1117171241 > 200000000)
			value = -400428544;
		refreshCached((byte) 87);
	}
	public int readMark(byte guard) {
		try {
			return 1243421479 * mark;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.b(" + ')');
		}
	}
	public void assignMark(int newMark, byte guard) {
		try {
			mark = newMark * 655402135;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.q(" + ')');
		}
	}
	void refreshCached(byte guard) {
		try {
			// highCap chooses between the high and low mapping of source; recomputeCached and
			// updateCached do the same.
			if (highCap)
				cached = source.mapHigh(1117171241 * value, -1864390509) * -172895923;
			else
				cached = source.mapLow(1117171241 * value, (byte) 12) * -172895923;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.d(" + ')');
		}
	}
	public CappedCounter(Segment source, boolean highCap) {
		try {
			// cached gets a fixed constant here, not a value from source, and keeps it until the
			// first set.
			value = 0;
			cached = -172895923;
			mark = 655402135;
			this.source = source;
			this.highCap = highCap;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.<init>(" + ')');
		}
	}
	void recomputeCached() {
		if (highCap)
			cached = source.mapHigh(1117171241 * value, 1257120056) * -172895923;
		else
			cached = source.mapLow(1117171241 * value, (byte) 35) * -172895923;
	}
	public int getValue() {
		return value * 1117171241;
	}
	public void setValue(int amount) {
		value = amount * 579128857;
		if (1117171241 * value < 0)
			value = 0;
		else if (highCap && value * 1117171241 > 2000000000)
			value = 290681856;
		else if (!highCap && value * 1117171241 > 200000000)
			value = -400428544;
		refreshCached((byte) 87);
	}
	public void storeValue(int amount) {
		value = amount * 579128857;
		if (1117171241 * value < 0)
			value = 0;
		else if (highCap && value * 1117171241 > 2000000000)
			value = 290681856;
		else if (!highCap && value * 1117171241 > 200000000)
			value = -400428544;
		refreshCached((byte) 87);
	}
	public int getCachedCopy() {
		return cached * 2070269829;
	}
	/**
	 * Like clampedValue, but it caps cached against source.getBaseValueAlt instead of the step
	 * count, with no division for a low-cap counter.
	 */
	public int limitedCached(LimitMode mode, byte guard) {
		try {
			if (LimitMode.ALTERNATE == mode && source.isEnabledAt(885884085) && source.hasStepCount(-340790058)) {
				int limit = source.getBaseValueAlt((byte) 28);
				if (cached * 2070269829 > limit)
					return limit;
			}
			return cached * 2070269829;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.g(" + ')');
		}
	}
	public int clampedValue(LimitMode mode) {
		// Applies the same cap as limitedFor.
		if (mode == LimitMode.ALTERNATE && source.isEnabledAt(277302255) && source.hasStepCount(-1602010553)) {
			int limit = source.getStepCount(-728390504);
			if (!highCap)
				limit /= 10;
			if (value * 1117171241 > limit)
				return limit;
		}
		return value * 1117171241;
	}
	public int getMark() {
		return mark * 1243421479;
	}
	public void setMark(int newMark) {
		mark = newMark * 655402135;
	}
	void updateCached() {
		if (highCap)
			cached = source.mapHigh(1117171241 * value, -284556158) * -172895923;
		else
			cached = source.mapLow(1117171241 * value, (byte) 30) * -172895923;
	}
	public int readCached() {
		return cached * 2070269829;
	}
	static void pushArrayElement(ScriptContext2 state, byte guard) {
		try {
			// The deeper int is a config id for ScriptRegistry.pendingQueue and the top int an
			// index into that config's varbitNames; the name found is pushed and both ints are
			// dropped.
			state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(state.intStack[state.intSp * 717927929 - 2], 1121421939)).varbitNames[state.intStack[state.intSp * 717927929 - 1]];
			state.intSp -= -1816921966;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.z(" + ')');
		}
	}
	static final void applyBinaryOp(ScriptContext2 state, int guard) {
		try {
			state.intSp -= -1816921966;
			// left is the deeper of the two popped ints; the result of getStackCount(left, right,
			// false) is pushed.
			int left = state.intStack[state.intSp * 717927929];
			int right = state.intStack[state.intSp * 717927929 + 1];
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = BufferUtils.getStackCount(left, right, false, 1409868822);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.ue(" + ')');
		}
	}
	static final void pushRandomScale(ScriptContext2 state, int guard) {
		try {
			state.intSp -= -1816921966;
			int low = state.intStack[state.intSp * 717927929];
			int high = state.intStack[state.intSp * 717927929 + 1];
			// If either popped value is over 700, 256 is pushed; this is also what low = high = 0
			// gives, since the exponent is then exactly 8.
			if (low > 700 || high > 700) {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 256;
				return;
			}
			// The exponent is drawn from [(800 - low)/100, (800 + high)/100). Example: low 100 and
			// high 100 give an exponent from 7 to 9, so a rounded result from 128 up to 512.
			double exponent = ((Math.random() * (low + high) - low + 800.0) / 100.0);
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ((int) (Math.pow(2.0, exponent) + 0.5));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.acl(" + ')');
		}
	}
	static final void runScriptCall(ScriptContext2 state, int guard) {
		try {
			// state.active picks the secondary loader; otherwise the primary one's entry and group
			// run.
			SlotLoader loader = (state.active ? state.secondaryLoader : state.primaryLoader);
			TimeSource.runScript(loader.entry, loader.group, state, (byte) 99);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wp.dt(" + ')');
		}
	}

	// The VARIABLE_ENTRY packet (ScriptOpcodeHandler) sets one of TaskQueue.activeSession's slots.
	public void setValue(int amount, int guard) { setValueAndRefresh(amount, guard); }
	/**
	 * Forwards to assignMark, so the mark is stored encoded.
	 */
	public void setType(int newMark, byte guard) { assignMark(newMark, guard); }
	// BaseChannel.executeLookup's names for a member's counter (group member's getSlot): primaryValue is
	// valueFor (the same dummy -1085946275 as ResourceIndex.slotOffset passes it), secondaryValue the derived value.
	public int primaryValue(int guard) {
		return valueFor(guard);
	}

	/**
	 * Returns cached as refreshCached last set it, with no mode cap.
	 */
	public int secondaryValue(int guard) {
		return cachedOrDefault(guard);
	}
}
