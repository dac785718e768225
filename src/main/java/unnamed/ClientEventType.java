/*
 * Defines eighteen fixed ClientEventType instances, each built from a pair of ints, plus two
 * script handlers that read their arguments from a ScriptContext2 int stack. Every IdEntity getter
 * returns the decoded second constructor argument, so callers see ids from 100 to 117. The first
 * argument is kept in kindId, but no method shown reads it. values and allValues build a fresh
 * array on each call, both in the same fixed order.
 */
package unnamed;

public class ClientEventType implements IdEntity {

	static final ClientEventType TYPE_ONE;

	static final ClientEventType TYPE_THREE;

	static final ClientEventType TYPE_SEVENTEEN;

	static final ClientEventType TYPE_SEVEN;

	/**
	 * Holds the scrambled second constructor argument; all six getters below decode and return it.
	 */
	final int groupId;

	static final ClientEventType TYPE_TWELVE;

	static final ClientEventType TYPE_FOUR;

	static final ClientEventType TYPE_TEN;

	static final ClientEventType TYPE_NINE;

	static final ClientEventType TYPE_FIFTEEN;

	static final ClientEventType TYPE_TWO;

	static final ClientEventType TYPE_EIGHT;

	static final ClientEventType TYPE_ELEVEN;

	static final ClientEventType TYPE_SIX;

	static final ClientEventType TYPE_ZERO;

	static final ClientEventType TYPE_FOURTEEN;

	static final ClientEventType TYPE_SIXTEEN;

	static final ClientEventType TYPE_FIVE;

	/**
	 * Scrambled first constructor argument, distinct per instance and ranging 0 to 17; no getter
	 * here returns it.
	 */
	final int kindId;

	/**
	 * Static initialisers run in textual order, so this instance is created before the static
	 * block below.
	 */
	static final ClientEventType DEFAULT_KIND = new ClientEventType(13, 100);

	static {
		TYPE_ONE = new ClientEventType(1, 115);
		TYPE_TWO = new ClientEventType(2, 103);
		TYPE_FOURTEEN = new ClientEventType(14, 110);
		TYPE_SEVENTEEN = new ClientEventType(17, 116);
		TYPE_FIFTEEN = new ClientEventType(15, 109);
		TYPE_SEVEN = new ClientEventType(7, 104);
		TYPE_SIX = new ClientEventType(6, 113);
		TYPE_FOUR = new ClientEventType(4, 106);
		TYPE_NINE = new ClientEventType(9, 108);
		TYPE_FIVE = new ClientEventType(5, 117);
		TYPE_ELEVEN = new ClientEventType(11, 112);
		TYPE_TEN = new ClientEventType(10, 107);
		TYPE_EIGHT = new ClientEventType(8, 111);
		TYPE_TWELVE = new ClientEventType(12, 105);
		TYPE_ZERO = new ClientEventType(0, 114);
		TYPE_THREE = new ClientEventType(3, 101);
		TYPE_SIXTEEN = new ClientEventType(16, 102);
	}

	/**
	 * Builds a new array on each call, so callers may reorder or overwrite it without affecting
	 * later calls; DEFAULT_KIND sits sixth.
	 */
	static ClientEventType[] values() {
		return (new ClientEventType[]{TYPE_ONE, TYPE_TWO, TYPE_FOURTEEN, TYPE_SEVENTEEN, TYPE_FIFTEEN, DEFAULT_KIND,
				TYPE_SEVEN, TYPE_SIX, TYPE_FOUR, TYPE_NINE, TYPE_FIVE, TYPE_ELEVEN, TYPE_TEN, TYPE_EIGHT, TYPE_TWELVE,
				TYPE_ZERO, TYPE_THREE, TYPE_SIXTEEN});
	}

	@Override
	public int getId() {
		// All six IdEntity getters return this same value, so any of them identifies the instance.
		// Only this getter and the constructor rethrow runtime failures through ErrorWrapper.wrap
		// with a fixed tag string.
		try {
			return this.groupId * -1199021653;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gu.n(" + ')'));
		}
	}

	@Override
	public int getHash() {
		return this.groupId * -1199021653;
	}

	@Override
	public int getLevel() {
		return this.groupId * -1199021653;
	}

	@Override
	public int getSlot() {
		return this.groupId * -1199021653;
	}

	ClientEventType(int kindId, int groupId) {
		try {
			// stored scrambled; the getters multiply by the inverse constant
			this.kindId = kindId * -566084631;
			this.groupId = groupId * -1438674685;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gu.<init>(" + ')'));
		}
	}

	@Override
	public int getMask() {
		return this.groupId * -1199021653;
	}

	@Override
	public int getBits() {
		return this.groupId * -1199021653;
	}

	/**
	 * Same contents and order as values.
	 */
	static ClientEventType[] allValues() {
		return (new ClientEventType[]{TYPE_ONE, TYPE_TWO, TYPE_FOURTEEN, TYPE_SEVENTEEN, TYPE_FIFTEEN, DEFAULT_KIND,
				TYPE_SEVEN, TYPE_SIX, TYPE_FOUR, TYPE_NINE, TYPE_FIVE, TYPE_ELEVEN, TYPE_TEN, TYPE_EIGHT, TYPE_TWELVE,
				TYPE_ZERO, TYPE_THREE, TYPE_SIXTEEN});
	}

	static final void pushItemFlag(ScriptContext2 script, int dummy) {
		try {
			// Pops the object id. The pop and the later push move intSp by the same step in
			// opposite directions, so the result overwrites the id's slot and the stack depth ends
			// where it started.
			int id = script.intStack[(script.intSp -= 1239022665) * 717927929];
			// Pushes 1 when the cached definition's mirrored flag is set and 0 otherwise; a null
			// lookup result fails with a runtime exception, which the catch rethrows wrapped.
			script.intStack[-1 + 717927929 * (script.intSp += 1239022665)] = ((ObjectDefinition) ClientConstants.modelCache
					.lookup(id, -2056506981)).mirrored ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gu.aet(" + ')'));
		}
	}

	static final void dispatchClientCommand(ScriptContext2 script, int dummy) {
		try {
			// The popped value goes whole to ItemLoader.lookup, while its high half indexes
			// ModelRef.contexts. The shift keeps the sign, so a negative value gives a negative
			// index and the call fails before handleEntry runs.
			int groupEntry = script.intStack[(script.intSp -= 1239022665) * 717927929];
			// the upper 16 bits select the group
			CharSequenceUtil.handleEntry(ItemLoader.lookup(groupEntry, (byte) 81),
					ModelRef.contexts[groupEntry >> 16], script, 2058697803);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gu.fi(" + ')'));
		}
	}
}
