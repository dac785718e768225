package unnamed;

// SceneWidget's element factory (Archive.SCENE_WIDGET): it builds the
// DefinitionDecoder2 entries AbstractActor reads from ConfigIndex.cache, each given this store (the sprite
// archive, ItemLoader.itemArchive, and the sprite cache of ScriptOpcodes) as its owner, as FriendListHandler
// builds ConfigDefinition entries over a ResourceHolder.
public class Counter2 extends ScriptOpcodes implements ElementFactory {

	Counter2(FileStore spriteStore) {
		super(spriteStore);
	}

	@Override
	public Codec createElement(int id, ItemList list, int flags) {
		try {
			return new DefinitionDecoder2(id, this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Counter2.createElement(" + ')');
		}
	}

	@Override
	public Codec createPlaceholder(int id, ItemList list) {
		return new DefinitionDecoder2(id, this);
	}

	@Override
	public Class getStorageClass() {
		return DefinitionDecoder2.class;
	}

	@Override
	public Class getPlaceholderClass() {
		return DefinitionDecoder2.class;
	}

	@Override
	public Class getElementClass(short depthHint) {
		return DefinitionDecoder2.class;
	}

	@Override
	public Class getFallbackClass() {
		return DefinitionDecoder2.class;
	}

	// Script op 659 (Placement2.pushResult) pushes the next value of this counter;
	// it starts at 0 and steps by one per call (no other site reads or resets it).
	static int counter;

	static int nextValue(int dummy) {
		try {
			return counter++;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Counter2.nextValue(" + ')');
		}
	}

	// The amount in one slot of an item container, the twin of ArrayPool.compare (the item id in that
	// slot, same (container id, slot, flag) lookup): 0 when the container or the slot is absent, as an empty slot
	// holds none. ModeKind.countMatchingItems sums it (getAmount); LoadingScreen's op pushes it (compute).
	static int getAmount(int containerId, int slot, boolean flag, int dummy) {
		try {
			CacheEntry2 container = PacketType.lookup(containerId, flag, 1960159255);
			if (container == null || slot < 0 || slot >= container.amounts.length) {
				return 0;
			}
			return container.amounts[slot];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Counter2.getAmount(" + ')');
		}
	}

	static int compute(int containerId, int slot, boolean flag, int dummy) {
		return getAmount(containerId, slot, flag, dummy);
	}

	// ByteSourceAdapter.pushCompareResult's name: the amount op on the other container table (flag true), as LoadingScreen's
	// op (compute, flag false) is for the first; ObjectHolder/WidgetFlagTask are the item-id twins (ArrayPool.compare).
	static int compare(int containerId, int slot, boolean flag, int dummy) {
		return getAmount(containerId, slot, flag, dummy);
	}
}
