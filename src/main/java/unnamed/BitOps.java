package unnamed;

// The one member PackedFlags calls.
/**
 * Component flag fields. The flags hold the pause bit (0), the ten option bits (1..10, PackedFlags.testBitAt),
 * the target mask and the three-bit drag range at 18..20 (PackedFlags.getRangeField); the target mask is the
 * seven bits between, 11..17. Its bits are read as 2, 8, 16 and 32 by the menu (FieldDecoder2.instanceCount,
 * which ColorMath.selectTarget sets from it).
 */
public class BitOps {

	static int unpack(int flags, short dummy) {
		try {
			return flags >> 11 & 127;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BitOps.unpack(" + ')');
		}
	}

	// ComponentGroup.syncActiveIndex (no caller now: when the player's plane differs from the plane the minimap image was
	// made for, SceneRenderer.stateStamp): make the minimap image (ClockOverlay.loader) of the plane and answer whether it
	// was made. The image as ScaledGrid.drawEntity reads it: 4 pixels a tile with a 48-pixel border (the camera at map x = x
	// / 128 + 48, y = 48 + size * 4 - y / 128, so tile (x, y) is the cell at 48 + 4x, 48 + 4 * (size - 1 - y)), each cell
	// drawn by tile draw, ByteBuffer2.renderTileOverlays (uncalled: walls as lines, map scenes), into a sprite through an
	// offscreen canvas as NetTask draws its cross-fade (createSprite, createCanvas, attach, bindCanvas ... unbindCanvas).
	// The wall colours are the pair renderTileOverlays itself gives the diagonal wall (plain, interactive). The ground has
	// no colour here (there is no terrain decoder): the cells are otherwise left clear. The image waits (answers false;
	// syncActiveIndex asks again next time) until every tile's map scenes are at hand: Clipping.canPlaceObject (uncalled)
	// tests the ground decoration, object and wall of a tile, the three layers the tile draw reads, against the map scene
	// store the tile draw draws from (MessageLog.drawMapScene). Its three ints go to the scene's lookups in order, which
	// take the plane first (as every scene lookup: getWall(level, x, y) above), so the plane is passed first whatever its
	// parameters are called.
	static boolean apply(Renderer renderer, int plane, int dummy) {
		try {
			int sizeX = client.world.getSizeX((short) 0);
			int sizeY = client.world.getSizeY(0);
			for (int x = 0; x < sizeX; x++) {
				for (int y = 0; y < sizeY; y++) {
					if (!Clipping.canPlaceObject(plane, x, y, dummy)) {
						return false;
					}
				}
			}
			Sprite image = renderer.createSprite(96 + sizeX * 4, 96 + sizeY * 4, true, (byte) 15);
			Canvas2 canvas = renderer.createCanvas();
			canvas.attach(0, image.getTexture());
			renderer.bindCanvas(canvas, dummy);
			for (int x = 0; x < sizeX; x++) {
				for (int y = 0; y < sizeY; y++) {
					ByteBuffer2.renderTileOverlays(renderer, plane, x, y, 48 + x * 4, 48 + (sizeY - 1 - y) * 4, -1118482, -1179648, (byte) 0);
				}
			}
			renderer.unbindCanvas(canvas, dummy);
			ClockOverlay.loader = image;
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BitOps.apply(" + ')');
		}
	}
}
