package unnamed;

/**
 * The ignore list's check. The list is client.secondaryEntries (count client.secondaryCount),
 * which the ignore-list packet fills; names are compared the way the friend list compares them:
 * raw and sanitized forms of both.
 */
public class IgnoreList {

    static boolean isIgnored(String name, int dummy) {
        try {
            if (name == null) {
                return false;
            }
            String sanitized = ComponentData.sanitizeText(name, NodeList2.sharedCache, (byte) -22);
            if (sanitized == null) {
                return false;
            }
            for (int index = 0; index < -1924608781 * client.secondaryCount; index++) {
                String listed = client.secondaryEntries[index].name;
                if (SceneState2.matchesKey(name, sanitized, listed, ComponentData.sanitizeText(listed, NodeList2.sharedCache, (byte) -23), (byte) 70)) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("IgnoreList.isIgnored(").append(')').toString());
        }
    }
}
