/*
 * Maps ComponentDecoder and BaseDefinition objects to int indexes by looking up an IntValue in
 * WorldLoader.pool with a key built from the object's slot. On a hit, the stored value times a
 * constant is returned; on a miss, the call is handed to TaskQueue.activeSession. Node lookups and
 * entry lookups build their keys differently, so both share the one pool. The two static methods
 * are script stack operations and do not touch the pool.
 */
package unnamed;

/**
 * Each lookup checks WorldLoader.pool first. When the pool has no entry for the key, it falls back
 * to TaskQueue.activeSession.
 */
final class ConfigTypeResolver implements CacheTable
{
	public static FileStore sharedTable;
	static int lastValue;

	/**
	 * Same lookup as nodeIndex, but any RuntimeException is rethrown through ErrorWrapper.wrap
	 * with a tag. That includes a ClassCastException from a pool entry that is not an IntValue, or
	 * a NullPointerException from a null decoder.
	 */
	@Override
	public int indexOfNode(final ComponentDecoder componentDecoder, final int n) {
		try {
			// The slot value is masked to 32 bits before the OR, so 5 becomes 4294967301 and no
			// value, negative ones too, equals a plain int key.
			final IntValue intValue = (IntValue) WorldLoader.pool.lookup(0x100000000L | (componentDecoder.slot * -723564343 & 0xFFFFFFFFL));
			// A null from the pool means the key is absent, so the session answers through its own
			// indexOfNode, with a fixed int passed as its second argument.
			if (intValue == null) {
				return TaskQueue.activeSession.indexOfNode(componentDecoder, -1860881523);
			}
			// The product uses int arithmetic, so it wraps modulo 2^32 and may come out negative.
			return intValue.value * 870949851;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eu.l(").append(')').toString());
		}
	}

	/**
	 * Same body as indexOfNode without the wrapper, so exceptions reach the caller unchanged.
	 */
	@Override
	public int nodeIndex(final ComponentDecoder componentDecoder) {
		final IntValue intValue = (IntValue) WorldLoader.pool.lookup(0x100000000L | (componentDecoder.slot * -723564343 & 0xFFFFFFFFL));
		if (intValue == null) {
			return TaskQueue.activeSession.indexOfNode(componentDecoder, -1860881523);
		}
		return intValue.value * 870949851;
	}

	/**
	 * Entry keys are the plain int product of slot and the constant, widened to long by sign
	 * extension, unlike the node keys built with the extra high bit.
	 */
	@Override
	public int entryIndex(final BaseDefinition baseDefinition) {
		final IntValue intValue = (IntValue) WorldLoader.pool.lookup(-1285823079 * baseDefinition.slot);
		// On a miss the session's indexOfEntry answers; the byte passed differs between the entry
		// methods.
		if (null == intValue) {
			return TaskQueue.activeSession.indexOfEntry(baseDefinition, (byte)63);
		}
		return 870949851 * intValue.value;
	}

	@Override
	public int entryOrdinal(final BaseDefinition baseDefinition) {
		final IntValue intValue = (IntValue) WorldLoader.pool.lookup(-1285823079 * baseDefinition.slot);
		if (null == intValue) {
			return TaskQueue.activeSession.indexOfEntry(baseDefinition, (byte)(-89));
		}
		return 870949851 * intValue.value;
	}

	@Override
	public int indexOfEntry(final BaseDefinition baseDefinition, final byte b) {
		try {
			final IntValue intValue = (IntValue) WorldLoader.pool.lookup(-1285823079 * baseDefinition.slot);
			if (null == intValue) {
				return TaskQueue.activeSession.indexOfEntry(baseDefinition, (byte)33);
			}
			return 870949851 * intValue.value;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eu.d(").append(')').toString());
		}
	}

	/**
	 * Identical to nodeIndex; both fall back to the session with the same int argument.
	 */
	@Override
	public int nodeOrdinal(final ComponentDecoder componentDecoder) {
		final IntValue intValue = (IntValue) WorldLoader.pool.lookup(0x100000000L | (componentDecoder.slot * -723564343 & 0xFFFFFFFFL));
		if (intValue == null) {
			return TaskQueue.activeSession.indexOfNode(componentDecoder, -1860881523);
		}
		return intValue.value * 870949851;
	}

	@Override
	public int nodeRank(final ComponentDecoder componentDecoder) {
		final IntValue intValue = (IntValue) WorldLoader.pool.lookup(0x100000000L | (componentDecoder.slot * -723564343 & 0xFFFFFFFFL));
		if (intValue == null) {
			return TaskQueue.activeSession.indexOfNode(componentDecoder, -1860881523);
		}
		return intValue.value * 870949851;
	}

	/**
	 * Pops one int that is used twice: as the ItemLoader.lookup id, and shifted right by 16 as the
	 * index into ModelRef.contexts. For example, 0x00030005 selects context 3.
	 */
	static final void runLinkedOp(final ScriptContext2 scriptState, final int n) {
		try {
			final int n2 = scriptState.intStack[(scriptState.intSp -= 1239022665) * 717927929];
			AbstractRecordCodec.lr(ItemLoader.lookup(n2, (byte)59), ModelRef.contexts[n2 >> 16], scriptState, -303010722);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eu.lx(").append(')').toString());
		}
	}

	/**
	 * Pops an id, fetches its ConfigDefinition from ColorSource.fontCache and writes the scaled
	 * layoutType back into the same slot, so stack depth is unchanged.
	 */
	static final void pushItemField(final ScriptContext2 scriptState, final int n) {
		try {
			final int n2 = scriptState.intStack[(scriptState.intSp -= 1239022665) * 717927929];
			final ConfigDefinition configDefinition = (ConfigDefinition)ColorSource.fontCache.get(n2, -1722695933);
			// Undoing the pop makes intSp * 717927929 - 1 address the slot just read, which now
			// receives the result.
			scriptState.intSp += 1239022665;
			scriptState.intStack[scriptState.intSp * 717927929 - 1] = configDefinition.layoutType * -1770862541;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eu.atq(").append(')').toString());
		}
	}
}
