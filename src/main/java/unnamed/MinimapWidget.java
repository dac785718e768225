/*
 * Keeps a SpriteCache for the MINIMAP_WIDGET archive, built with 128 and a ClassFactory for
 * ParamTable, plus one static flag.
 */
package unnamed;

public class MinimapWidget extends SpriteCache {

    public MinimapWidget(ConfigRef mode, Language locale, FileStore store) {
        super(mode, locale, store, Archive.MINIMAP_WIDGET, 128, new ClassFactory(ParamTable.class));

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anm.<init>(" + ')');
        }
    }

    static boolean initialized;
}
