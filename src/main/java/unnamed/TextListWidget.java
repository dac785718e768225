package unnamed;

/**
 * List whose factory builds a PropertyTable for each entry.
 */
public class TextListWidget extends LazyArrayList {

    public TextListWidget(ClientMode mode, Language locale, FileStore store, boolean enabled) {
        super(mode, locale, HeaderCodec.TEXT_LIST, store, new ClassFactory(PropertyTable.class), enabled);

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anj.<init>(" + ')');
        }
    }
}
