package unnamed;

/**
 * One entry of the world list (WorldDataLoader fills it, ItemSorter sorts it, the script ops push
 * it): its id (width), flags (FlaggedNode), location (category, an index into BaseEntry.handlers),
 * activity (displayName), host (description), population (sortKey, -1 while unknown) and the
 * value resolved from the host (typeId, -1 until ItemSorter resolves it).
 */
public class ItemDefinition extends FlaggedNode {

    int width;
    int category;
    int overrideId;
    String overrideName;
    String displayName;
    String description;
    // Read as sortKey * 1759698505 and typeId * 1955028611.
    int sortKey = -1101231097;
    int typeId = -1179017259;

    ItemDefinition() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ItemDefinition.<init>(" + ')');
        }
    }

    /** The id of the entry's location. */
    int resolveModelIndex(int unused) {
        try {
            return BaseEntry.handlers[category * -1247171913].sequence * -1718620865;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ItemDefinition.resolveModelIndex(" + ')');
        }
    }

    /** The name of the entry's location. */
    String getModelName(int unused) {
        try {
            return BaseEntry.handlers[category * -1247171913].name;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ItemDefinition.getModelName(" + ')');
        }
    }

	/** Clears the loaded map metadata and puts back the saved zoom (WorldLoader.reset); callers then start a load or log out. */
	static void resetState(int dummy) { WorldLoader.reset(); }
}
