/*
 * Base for caches that keep their contents in a Map passed in at construction and never replaced.
 * ComponentDecoder reads entries with a VarType key to reach an ItemList. flushScreen is a static
 * helper unrelated to the map.
 */
package unnamed;

import java.util.Map;

public abstract class MappedCache implements ElementFactory {

	final Map entries;

	MappedCache(Map storage) {
		try {
			this.entries = storage;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "jk.<init>(" + ')');
		}
	}

    static void flushScreen( int unused) {
        try {
            // The existing screen is reused only when its size matches webcamData exactly;
            // otherwise a new one is built from the same pixel buffer.
            if (null != Resources.screen && Resources.screen.getWidth() == Resources.webcamData.width && Resources.screen.getHeight() == Resources.webcamData.height) {
                Resources.screen.drawPixels(0, 0, Resources.webcamData.width, Resources.webcamData.height, Resources.webcamData.buffer, 0, Resources.webcamData.width);
            } else {
                Resources.screen = DefinitionList.tileSet.create(Resources.webcamData.buffer, 0, Resources.webcamData.width, Resources.webcamData.width, Resources.webcamData.height, false);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jk.ao(" + ')');
        }
    }

}
