package unnamed;

/**
 * Holds the world map archive LoadingController opens in OPEN_ARCHIVES. As a type it is the one
 * definition ArchiveCache (ach) builds per id of its VarType key: the concrete BaseDefinition, which
 * nothing else extends (new CacheEntry(key, index), then load = decode of the file's bytes).
 */
public class CacheEntry extends BaseDefinition {
	public static FileStore entryArchive;

	// The fourth text ProjectileCache.pushStrings pushes for a menu entry, after its option
	// (PlayerState.getNameOrEmpty) and target (MessageSender.getDisplayName, which gives the tag only when
	// the entry has no target): the tag that follows a target, under getDisplayName's guard ("" when input
	// is locked, for no entry, or when there is no such tag).
	public static String getAlternateName(TimedRecord record, int unused) {
		try {
			if (MenuActions.inputLocked || null == record) {
				return "";
			}
			return null != record.path && record.path.length() > 0 && null != record.tag && record.tag.length() > 0 ? record.tag : "";
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CacheEntry.getAlternateName(" + ')');
		}
	}

	// The concrete definition ArchiveCache loads
	CacheEntry(VarType key, int index) {
		super(key, index);
	}

	/** ArchiveCache's name for decode. */
	void load(PacketBuffer buffer, byte dummy) {
		this.decode(buffer, dummy);
	}

	/**
	 * Keys that no OpcodeType names. This definition has no key of its own, so, as the
	 * base does for a key it does not know, the record is refused.
	 */
	@Override
	void readEntry(PacketBuffer buffer, int key, int check) {
		throw new IllegalStateException("");
	}

	@Override
	void applyEntryA(PacketBuffer buffer, int key) {
		this.readEntry(buffer, key, 0);
	}

	@Override
	void applyEntryB(PacketBuffer buffer, int key) {
		this.readEntry(buffer, key, 0);
	}

	@Override
	public void init(int dummy) {
	}

	// A slot the session resets clear (Login.resetWorldStateA/B as handle; ClientHelper.clearGameState as
	// cachedInstance, right after StreamBuffer.sharedRef, a ParamTable2, and before the two channel lists and the two
	// settings groups, which come in pairs); nothing sets or reads it.
	static ParamTable2 handle;

	// The var's client type (Category.handleUpdateVarp: 0 = none, 5 and 6 set client.primaryVarpValue /
	// secondaryVarpValue), read with the pair 1535770717. No key of decoder sets it (readEntry
	// refuses every key of its own), so it stays 0 until one does.
	int value;
}
