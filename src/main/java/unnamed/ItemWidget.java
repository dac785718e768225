/*
 * Keeps a SpriteCache for the ITEM_WIDGET archive, built with 64 and a ClassFactory for
 * ObjectType; it adds only two static strings.
 */
package unnamed;

public class ItemWidget extends SpriteCache {

    static String text;

    public ItemWidget(ConfigRef mode, Language locale, FileStore store) {
        super(mode, locale, store, Archive.ITEM_WIDGET, 64, new ClassFactory(ObjectType.class));

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ana.<init>(" + ')');
        }
    }

	// set by LoadingController / GameView in the loading stages
	public static String sourceName;
}
