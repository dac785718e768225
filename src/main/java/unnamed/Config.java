package unnamed;

public class Config {

    /** The world coordinate of a local position, taken from WorldCoord's pool. */
    static WorldCoord toWorldCoord(int plane, int x, int y, int z, int dummy) {
        return WorldCoord.fromPoolAlt(plane, x, y, z);
    }

    // The menu's separators and level brackets (MenuActions, MessageSender, BitBuffer, ArrayItemIterator,
    // ComponentTree) and the text ModeKind.initTwitch reports a failed TwitchTV start with (10 + errorCodeBase +
    // result): hidden texts, not written here; like TextLookup's tables, each shows its key, its own field name.
    static String errorCodeBase = "errorCodeBase";
    static String separator = "separator", closer = "closer", debugLabel = "debugLabel", levelPrefix = "levelPrefix", levelSuffix = "levelSuffix",
        labelSeparator = "labelSeparator", arrow = "arrow", openBracket = "openBracket", closeBracket = "closeBracket", selectedSuffix = "selectedSuffix";

    /** The game checked before the level label is chosen (as ConfigRef.MODE_PRIMARY in the menu's twins). */
    static final ConfigRef primary = ConfigRef.MODE_PRIMARY;

    // The option presets' step between their 19th and 20th option (ClientStateUpdater; the same
    // slot is Strings.refresh/reset/h in ConfigDefinition, PacketType, TileGrid2). What it does is not known:
    // the presets' other steps (the option writes, DateUtil.update, the save) do not depend on it.
    static void refresh(byte dummy) {
    }
}
