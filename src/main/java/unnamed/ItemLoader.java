package unnamed;

/**
 * Finds an interface component by its packed id: the interface (group) in the high 16 bits, the
 * component's index in the low 16. The group is loaded on first use through
 * SceneObjectDef.isModelLoaded. Also holds the sprite archive that interfaces, fonts and the menu
 * frame read their images from (opened by GameView).
 */
public class ItemLoader {

    public static FileStore itemArchive;

    // ScriptOps8.applyWidgetAction's step after setShortPairE on a top-level component: its twin
    // TextLayoutEntry.setShortPairF's op calls ConfigEntry2.queueEvent(uid, slot) for event 17, whose consumer
    // (PacketType) applies setShortPairF; event 20's consumer applies setShortPairE, so this is the same step for 20.
    static void loadItem(int uid, int slot, short dummy) {
        try {
            ObjectType.getCachedEvent(20, (long) slot << 32 | (long) uid).enqueue(118823966);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ItemLoader.loadItem(" + ')');
        }
    }

    /**
     * Null while the interface's group cannot be loaded yet, or when it has no component at that
     * index.
     */
    public static SceneObjectDef lookup(int packedId, byte unused) {
        try {
            int groupId = packedId >> 16;
            if (!SceneObjectDef.isModelLoaded(groupId, null)) {
                return null;
            }
            return ModelRef.contexts[groupId].fetchEntry(packedId, (byte) 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ItemLoader.lookup(" + ')');
        }
    }
}
