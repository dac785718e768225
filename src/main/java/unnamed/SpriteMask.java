package unnamed;

/**
 * The clip mask of a component's sprite (SceneObjectDef.getTileModel): per row of the sprite's full
 * size the first opaque column and the opaque width, and the renderer's mask built from them
 * (parentArea), which the minimap draws through (ScaledGrid.drawEntity). plane and level are the
 * mask's width and height, encoded as their readers expect; spriteId the sprite it was made from.
 */
public class SpriteMask {

	final int plane;
	final int level;
	final int[] rowWidths;
	final int[] rowStarts;
	final BaseTable parentArea;
	final int spriteId;

	SpriteMask(int width, int height, int[] rowWidths, int[] rowStarts, BaseTable table, int spriteId) {
		try {
			this.plane = width * 647971555;
			this.level = height * -712025813;
			this.rowWidths = rowWidths;
			this.rowStarts = rowStarts;
			this.parentArea = table;
			this.spriteId = spriteId * -1654006081;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SpriteMask.<init>(" + ')');
		}
	}
}
