// part start: members added by entities
package unnamed;

public class Config {

    /** The world coordinate of a local position, taken from WorldCoord's pool. */
    static WorldCoord toWorldCoord(int plane, int x, int y, int z, int dummy) {
        return WorldCoord.fromPoolAlt(plane, x, y, z);
    }

    // part ui: the menu's separators and level brackets (MenuActions, MessageSender, BitBuffer,
    // ArrayItemIterator, ComponentTree), hidden in the first commit and not written here; nothing sets them yet.
    static String separator, closer, debugLabel, levelPrefix, levelSuffix, labelSeparator, arrow, openBracket, closeBracket, selectedSuffix;

    /** The game checked before the level label is chosen (as ConfigRef.MODE_PRIMARY in the menu's twins). */
    static final ConfigRef primary = ConfigRef.MODE_PRIMARY;

    /**
     * The text put between the parts of a coordinate in the client's debug and report strings
     * (BitBuffer, ComponentTree, ArrayItemIterator, MessageSender). Member added by net: the first
     * commit keeps its value out of the readable source and no file holds it, so it stays unset
     * here (the hidden-strings rule); a null separator prints as "null".
     */
    static String separator;
}
