package unnamed;

/**
 * Reads the sprites of a sprite archive into bitmaps. A sprite id names a single file
 * (FileStore.getSingleFile) that holds one sprite or a set of frames (a font's glyphs, a sprite
 * sheet). The layout is a choice of this program, the plainest one
 * that the callers' use of the results needs (palette images, ScriptEntry, as BitmapFont expects):
 *   u16 frame count, u16 full width, u16 full height, u8 palette size n, (n - 1) RGB ints
 *   (palette entries 1..n-1; index 0 is empty), then per frame
 *   u16 left inset, u16 top inset, u16 width, u16 height, u8 1 when alpha bytes follow,
 *   width * height index bytes (row-major), then width * height alpha bytes when flagged.
 * The insets and the full size give each bitmap its empty margins. A file not yet there gives null.
 */
public class SpriteFactory2 {

	/** Every frame of the sprite file id, or null while the file is not there. */
	static BaseBitmap[] loadAll(FileStore store, int id, int dummy) {
		try {
			byte[] data = store.getSingleFile(id);
			return data == null ? null : decodeFrames(data);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SpriteFactory2.loadAll(" + ')');
		}
	}

	/** The frames of one sprite file's bytes. */
	static BaseBitmap[] decodeFrames(byte[] data) {
		try {
			PacketBuffer buffer = new PacketBuffer(data);
			int count = buffer.readUnsignedShort(275343407);
			int fullWidth = buffer.readUnsignedShort(275343407);
			int fullHeight = buffer.readUnsignedShort(275343407);
			int[] palette = new int[buffer.readUnsignedByte((byte) 0)];
			for (int i = 1; i < palette.length; i++) {
				palette[i] = buffer.readInt(-1873417182);
			}
			ScriptEntry[] bitmaps = new ScriptEntry[count];
			for (int i = 0; i < count; i++) {
				int left = buffer.readUnsignedShort(275343407);
				int top = buffer.readUnsignedShort(275343407);
				int width = buffer.readUnsignedShort(275343407);
				int height = buffer.readUnsignedShort(275343407);
				boolean hasAlpha = buffer.readUnsignedByte((byte) 0) == 1;
				byte[] indices = new byte[width * height];
				buffer.readBytes(indices, 0, indices.length, 0);
				byte[] alpha = null;
				if (hasAlpha) {
					alpha = new byte[width * height];
					buffer.readBytes(alpha, 0, alpha.length, 0);
				}
				ScriptEntry bitmap = new ScriptEntry(width, height, palette, indices, alpha);
				bitmap.leftMargin = left;
				bitmap.topMargin = top;
				bitmap.rightMargin = fullWidth - left - width;
				bitmap.bottomMargin = fullHeight - top - height;
				bitmaps[i] = bitmap;
			}
			return bitmaps;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SpriteFactory2.decodeFrames(" + ')');
		}
	}

	/** The first frame of the sprite file id, or null while the file is not there. */
	static BaseBitmap load(FileStore store, int id, int dummy) {
		BaseBitmap[] bitmaps = loadAll(store, id, dummy);
		return bitmaps == null || bitmaps.length == 0 ? null : bitmaps[0];
	}

	/** The names callers use for load (one bitmap) and loadAll (every frame). */
	static BaseBitmap load(FileStore store, int id) { return load(store, id, 0); }
	static BaseBitmap loadSingle(FileStore store, int id, int dummy) { return load(store, id, dummy); }
	static BaseBitmap createBitmap(FileStore store, int id) { return load(store, id, 0); }
	static BaseBitmap[] decodeSprite(FileStore store, int id, int dummy) { return loadAll(store, id, dummy); }
	static BaseBitmap[] loadBitmaps(FileStore store, int id, int dummy) { return loadAll(store, id, dummy); }
	static BaseBitmap[] loadArray(FileStore store, int id) { return loadAll(store, id, 0); }
	static BaseBitmap[] loadSprite(FileStore store, int id) { return loadAll(store, id, 0); }
	static BaseBitmap[] createSprites(FileStore store, int id) { return loadAll(store, id, 0); }
}
