/*
 * Defines four fixed ScriptOpcode instances and several script handlers that move values between a
 * ScriptContext2's int and object stacks and shared client state. Each instance stores a code and
 * a rank, and every IdEntity getter returns the decoded rank, so FIRST reports 3, SECOND 1, THIRD
 * 2 and NONE 0. values, valuesChecked and allValues each build a new array, ordered by code rather
 * than by rank.
 */
package unnamed;

public class ScriptOpcode implements IdEntity {

	// The update server connection the loading stage INIT creates and waits for.
	static ConnectionHandler handler;

	static final ScriptOpcode SECOND;

	static final ScriptOpcode FIRST;

	static final ScriptOpcode THIRD;

	static final ScriptOpcode NONE;

	/**
	 * Scrambled first constructor argument; no method shown decodes it, though the order of the
	 * values arrays follows it.
	 */
	final int code;

	/**
	 * Scrambled second constructor argument; this is the value every getter returns.
	 */
	final int rank;

	public static SharedState sharedState;

	static {
		NONE = new ScriptOpcode(0, 0);
		SECOND = new ScriptOpcode(2, 1);
		THIRD = new ScriptOpcode(3, 2);
		FIRST = new ScriptOpcode(1, 3);
	}

	ScriptOpcode(int code, int rank) {
		try {
			// stored scrambled; the getters multiply by the inverse constant
			this.code = code * -1352805023;
			this.rank = rank * 902785085;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gs.<init>(" + ')'));
		}
	}

	@Override
	public int getBits() {
		return this.rank * 1502768917;
	}

	@Override
	public int getLevel() {
		return this.rank * 1502768917;
	}

	@Override
	public int getHash() {
		return this.rank * 1502768917;
	}

	static ScriptOpcode[] values() {
		return (new ScriptOpcode[]{NONE, FIRST, SECOND, THIRD});
	}

	@Override
	public int getMask() {
		return this.rank * 1502768917;
	}

	@Override
	public int getSlot() {
		return this.rank * 1502768917;
	}

	static ScriptOpcode[] valuesChecked(byte b) {
		try {
			return (new ScriptOpcode[]{NONE, FIRST, SECOND, THIRD});
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gs.t(" + ')'));
		}
	}

	static ScriptOpcode[] allValues() {
		return (new ScriptOpcode[]{NONE, FIRST, SECOND, THIRD});
	}

	@Override
	public int getId() {
		try {
			return this.rank * 1502768917;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gs.n(" + ')'));
		}
	}

	static final void pushNameOrEmpty(ScriptContext2 script, int dummy) {
		try {
			String string;
			// A missing target and a target without a name both yield the empty string, so scripts
			// never receive null from this handler.
			if (Placement.defaultTarget == null || Placement.defaultTarget.name == null) {
				string = "";
			} else {
				string = Placement.defaultTarget.getName(false, (byte) -78);
			}
			// Advances objSp before writing, so the string lands in the slot just below the new
			// top.
			script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = string;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gs.afo(" + ')'));
		}
	}

	static String formatCount(int count, Language language, FieldDefinition def, int dummy) {
		try {
			String tag;
			// Below 100000 the count is shown in full; in the next range it is divided by 1000 and
			// above that by 1000000, and integer division drops the remainder. For example,
			// 2500000 shows as 2500 with the thousand suffix and 12345678 shows as 12 with the
			// million suffix. Each range takes its colour from a different field of def and its
			// suffix text for the given language. Negative counts fall into the first branch.
			if (count < 100000) {
				tag = ScreenMode.colourTag(def.ambientLevel * -453886371,
						112112273) + count + ObjectDefinition.colourEndTagString;
			} else if (count < 10000000) {
				tag = ScreenMode.colourTag(def.textureId * -1768280963, 245812582) + count / 1000
						+ TextLookup.thousandSuffix.get(language, (byte) 102) + ObjectDefinition.colourEndTagString;
			} else {
				tag = (ScreenMode.colourTag(207694761 * def.lightLevel,
						1968450578) + count / 1000000 + TextLookup.millionSuffix.get(language, (byte) 102)
						+ ObjectDefinition.colourEndTagString);
			}

			return tag;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gs.i(" + ')'));
		}
	}

	static final void invokeWithTwoFlags(ScriptContext2 script, int dummy) throws FlagReadException {
		try {
			// Lowers intSp once for both arguments, then reads the slot at the new pointer as the
			// first flag and the slot above it as the second. A flag is true only when its value
			// is exactly 1, and nothing is pushed back.
			script.intSp -= -1816921966;
			boolean flagOne = (1 == script.intStack[717927929 * script.intSp]);
			boolean flagTwo = (script.intStack[1 + script.intSp * 717927929] == 1);
			MapScene.sharedBuffer.setFlags(flagOne, flagTwo, 65535);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gs.alw(" + ')'));
		}
	}

	static final void runScript(ScriptContext2 script, int dummy) {
		try {
			// The script's active flag decides which loader's entry and group are applied.
			SlotLoader slot = (script.active ? script.secondaryLoader : script.primaryLoader);
			InteractionHelper.applyModelState(slot.entry, slot.group, script, 42119815);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gs.gz(" + ')'));
		}
	}
}
