// part start: members added by entities
package unnamed;

public class Config {

    /** The world coordinate of a local position, taken from WorldCoord's pool. */
    static WorldCoord toWorldCoord(int plane, int x, int y, int z, int dummy) {
        return WorldCoord.fromPoolAlt(plane, x, y, z);
    }

    // part ui: the menu's separators and level brackets (MenuActions, MessageSender, BitBuffer,
    // ArrayItemIterator, ComponentTree), hidden in the first commit and not written here; nothing sets them yet.
    // part start: the text ModeKind.initTwitch reports a failed TwitchTV start with (10 + errorCodeBase + result, a String:
    // VarType.reportError takes one), hidden in the first commit like the separators; nothing sets it.
    static String errorCodeBase;
    static String separator, closer, debugLabel, levelPrefix, levelSuffix, labelSeparator, arrow, openBracket, closeBracket, selectedSuffix;

    /** The game checked before the level label is chosen (as ConfigRef.MODE_PRIMARY in the menu's twins). */
    static final ConfigRef primary = ConfigRef.MODE_PRIMARY;

    // part start: the option presets' step between their 19th and 20th option (ClientStateUpdater; the same
    // slot is Strings.refresh/reset/h in ConfigDefinition, PacketType, TileGrid2). No file shows what it does:
    // the presets' other steps (the option writes, DateUtil.update, the save) do not depend on it.
    static void refresh(byte dummy) {
    }
}
