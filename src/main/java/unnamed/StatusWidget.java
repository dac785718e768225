/*
 * Keeps a SpriteCache for the STATUS_WIDGET archive, built with a ClassFactory for
 * IntObjectSorter, and holds a shared sorter made with -1.
 */
package unnamed;

public class StatusWidget extends SpriteCache {

    public StatusWidget(ConfigRef mode, Language locale, FileStore store) {
        super(mode, locale, store, Archive.STATUS_WIDGET, 64, new ClassFactory(IntObjectSorter.class));

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ani.<init>(" + ')');
        }
    }

    /**
     * Pops one int by lowering the pointer before reading it. The whole value goes to
     * ItemLoader.lookup, and its upper 16 bits index ModelRef.contexts: for 196613 (3 << 16 | 5)
     * that is contexts[3]. A negative value gives a negative index and throws.
     */
    static final void dispatchPopped(ScriptContext2 state, byte dummy) {
        try {
            int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
            TimedLruCache.readNpcUpdate(ItemLoader.lookup(value, (byte) 38), ModelRef.contexts[value >> 16], state, (short) -28576);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ani.da(" + ')');
        }
    }

    public static IntObjectSorter sentinel = new IntObjectSorter(-1);

}
