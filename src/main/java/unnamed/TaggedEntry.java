/*
 * Linked-list node that carries key3 and count, each multiplied by a constant in the constructor,
 * plus a static accessor returning the shared MenuActions.defaultEntry.
 */
package unnamed;

public class TaggedEntry extends LinkedNode {
    public int key3;
    int count;

    TaggedEntry(int key, int amount) {
        try {
            this.key3 = -1693404681 * key;
            this.count = amount * 552024495;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aia.<init>(").append(')').toString());
        }
    }

    public static TimedRecord getDefaultLayout(byte flag) {
        try {
            return MenuActions.defaultEntry;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aia.am(").append(')').toString());
        }
    }
}
