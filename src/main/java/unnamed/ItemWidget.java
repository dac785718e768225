package unnamed;

/**
 * Cache whose factory builds an ObjectType instance for each entry.
 */
public class ItemWidget extends SpriteCache {

    static String text;

    public ItemWidget(ClientMode mode, Language locale, FileStore store) {
        super(mode, locale, store, HeaderCodec.ITEM_WIDGET, 64, new ClassFactory(ObjectType.class));

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ana.<init>(" + ')');
        }
    }
}
