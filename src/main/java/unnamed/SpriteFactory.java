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
	// The mouse cursor (ChannelRedSource.resetClientState: the hovered menu entry's cursor, else
	// client.selectionMask, else fallbackOther; NameResolver sets fallbackOther when a scene loads). The id is kept and
	// the canvas cursor set only when it changes. No cursor images by id are (no archive or
	// definition holds them), so every id, and -1, shows the system's default cursor on GameShell's canvas.
	static int activeCursor = -1;

	static void applySlot(int cursor, int dummy) {
		try {
			if (cursor == activeCursor) {
				return;
			}
			activeCursor = cursor;
			java.awt.Canvas canvas = CanvasHolder.canvas;
			if (canvas != null) {
				canvas.setCursor(java.awt.Cursor.getDefaultCursor());
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SpriteFactory.applySlot(" + ')');
		}
	}
}
