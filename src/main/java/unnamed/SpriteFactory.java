package unnamed;

/**
 * Makes a renderer sprite from the first frame of a sprite file (OverlayRenderer and
 * ViewportManager rebuild theirs in every lifecycle hook).
 */
public class SpriteFactory {
	/** The sprite of file id in store, made by the current renderer; null while the file is not there. */
	static Sprite create(FileStore store, int id, int dummy) {
		try {
			BaseBitmap bitmap = SpriteFactory2.load(store, id, dummy);
			return bitmap == null ? null : DefinitionList.tileSet.createSprite(bitmap, true);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SpriteFactory.create(" + ')');
		}
	}
}
