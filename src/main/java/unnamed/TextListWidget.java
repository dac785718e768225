/*
 * Keeps a LazyArrayList for the TEXT_LIST archive whose ClassFactory makes PropertyTable entries,
 * and passes the enabled flag through.
 */
package unnamed;

public class TextListWidget extends LazyArrayList {

    public TextListWidget(ConfigRef mode, Language locale, FileStore store, boolean enabled) {
        super(mode, locale, Archive.TEXT_LIST, store, new ClassFactory(PropertyTable.class), enabled);

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anj.<init>(" + ')');
        }
    }
}
