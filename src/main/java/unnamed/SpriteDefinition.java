package unnamed;

/**
 * A loading-screen bar element (Orientation2.typeJ, drawn by PaddedSlider): a SceneryDefinition
 * whose bar scrolls sideways at scrollSpeed (AssetLoader.decodeSpriteDefinition reads it after the
 * base definition). Also holds the small interface font (font id SceneState2.sceneX), which
 * SceneState2 and Dimension2 load and the debug overlay and SlotCache draw with.
 */
public class SpriteDefinition extends SceneryDefinition {

	/** The small font; null until SceneState2 or Dimension2 loads it. */
	public static RichText richText;

	public final int scrollSpeed;

	SpriteDefinition(Alignment alignment, Placement2 kind, int originX, int originY, int width, int height, int tileX,
			int tileY, int scale, int maxWidth, int height2, int anchorX, int colorCount, int scaleFactor, int lastFrame,
			int scrollSpeed) {
		super(alignment, kind, originX, originY, width, height, tileX, tileY, scale, maxWidth, height2, anchorX,
				colorCount, scaleFactor, lastFrame);
		try {
			this.scrollSpeed = scrollSpeed * -1244073711;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SpriteDefinition.<init>(" + ')');
		}
	}

	@Override
	public Orientation2 getState() {
		return Orientation2.typeJ;
	}

	@Override
	public Orientation2 resolveState(int flag) {
		try {
			return Orientation2.typeJ;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SpriteDefinition.resolveState(" + ')');
		}
	}
}
