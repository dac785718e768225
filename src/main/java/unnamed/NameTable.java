package unnamed;

/**
 * Builds the rich-text tag that puts a chat icon before a name: RichText draws "<img=N>" with
 * icon N of its icon set.
 */
public class NameTable {

    static String iconPrefix(int iconId, byte dummy) {
        try {
            return "<img=" + iconId + ">";
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("NameTable.iconPrefix(").append(')').toString());
        }
    }
}
