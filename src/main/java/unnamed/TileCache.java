/*
 * Builds and caches square tiles for entity definitions from a pixel source. A loader looks up a
 * key made from the requested size and the packed id. On a miss it checks availability, resolves a
 * size of -1 to the definition's scale-derived size, and picks float, special or standard pixel
 * data. It then creates a tile through the render context, applies the two rotation flags and
 * stores the tile. The availability checks repeat the loaders' three-way choice, and the other
 * methods forward to loadTile or clear or expire the shared cache.
 */
package unnamed;

public class TileCache {

	/**
	 * Decides whether the float branch may be used, and creates every tile.
	 */
	final RenderContext renderer;

	/**
	 * Answers availability queries and supplies the float or int pixel arrays.
	 */
	final PixelSource pixels;

	/**
	 * Shared by all four loaders, which build keys the same way, so a tile stored by one is
	 * returned by the others for the same definition and size.
	 */
	NodeCache cache = new NodeCache(10485760, 256);

	/**
	 * Makes the same three-way choice as the loaders. Float data is used when the definition loops
	 * and the renderer supports float textures, and special data when the slot type is ZERO and
	 * ambientA passes Bzip2Decoder.isValidCode. Standard data is used otherwise.
	 */
	boolean hasTileData(EntityDefinition definition, int size) {
		if (size == -1) {
			size = definition.scale * -726179659;
		}

		// The && short-circuits, so supportsFloatTextures is only asked for looping definitions.
		if (definition.looping && renderer.supportsFloatTextures()) {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.FLOAT, 0.7F, size, size, false, (byte) 55);
		} else if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1357218531)) {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.SPECIAL, 0.7F, size, size, true, (byte) 33);
		} else {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.STANDARD, 0.7F, size, size, false, (byte) 109);
		}
	}

	/**
	 * Loads at the definition's own scale-derived size; getCachedTile, getSharedTile and
	 * getPooledTile do exactly the same.
	 */
	Tile getTile(EntityDefinition definition) {
		return loadTile(definition, definition.scale * -726179659);
	}

	Tile loadTile(EntityDefinition definition, int size) {
		// the cache key combines the requested size with the packed id
		long key = size << 16 | definition.packedId * 1586906309;
		// A hit is returned at once, without asking the pixel source again.
		Tile cached = (Tile) cache.takeValue(key);

		if (cached != null) {
			// hasPreviewData resolves -1 on its own, so it checks the same size the fetch below
			// uses. A false answer returns null and caches nothing, so a later call tries again.
			return cached;
		} else if (!hasPreviewData(definition, size)) {
			return null;
		}

		if (size == -1) {
			size = definition.scale * -726179659;
		}

		Tile tile;

		// Float pixels become a float tile attached at AttachmentPoint.COLOR; the other two
		// branches build an int tile instead.
		if (definition.looping && renderer.supportsFloatTextures()) {
			float[] floats = pixels.getFloatPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, 542364180);
			tile = renderer.createFloatTile(AttachmentPoint.COLOR, size, size, true, floats);
		} else {
			int[] ints;

			if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1753109338)) {
				ints = pixels.getSpecialPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, true, 1614034301);
			} else {
				ints = pixels.getStandardPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, (byte) 9);
			}

			// Missing int data ends the load with null before anything is created or cached.
			if (ints == null) {
				return null;
			}

			tile = renderer.createTile(size, size, true, ints);
		}

		// Only a rotation value of exactly 1 sets a flag, e.g. rotationX 2 gives false. The flags
		// are set before storing, so cached hits carry them.
		tile.setFlags(definition.rotationX == 1, definition.rotationY == 1);
		// The tile is stored under the same key used for the lookup, with size*size passed
		// alongside, e.g. 4096 for a 64 by 64 tile.
		cache.putN(tile, key, size * size, -1226267209);

		return tile;
	}

	TileCache(RenderContext renderer, PixelSource pixels) {
		this.renderer = renderer;
		this.pixels = pixels;
	}

	/**
	 * This is the gate every loader in this class calls before fetching pixels. hasTileData,
	 * hasThumbData, hasFallbackData and hasScaledData make the same queries and differ only in the
	 * trailing int and byte arguments they pass.
	 */
	boolean hasPreviewData(EntityDefinition definition, int size) {
		if (size == -1) {
			size = definition.scale * -726179659;
		}

		if (definition.looping && renderer.supportsFloatTextures()) {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.FLOAT, 0.7F, size, size, false, (byte) 87);
		} else if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1013175469)) {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.SPECIAL, 0.7F, size, size, true, (byte) 70);
		} else {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.STANDARD, 0.7F, size, size, false, (byte) 58);
		}
	}

	boolean hasThumbData(EntityDefinition definition, int size) {
		if (size == -1) {
			size = definition.scale * -726179659;
		}

		if (definition.looping && renderer.supportsFloatTextures()) {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.FLOAT, 0.7F, size, size, false, (byte) 123);
		} else if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1716445314)) {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.SPECIAL, 0.7F, size, size, true, (byte) 51);
		} else {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.STANDARD, 0.7F, size, size, false, (byte) 66);
		}
	}

	/**
	 * Calls expireByTime with 5; trimCacheAggressive makes the same call with a different trailing
	 * argument.
	 */
	void trimCache() {
		cache.expireByTime(5, -1437408817);
	}

	Tile getCachedTile(EntityDefinition definition) {
		return loadTile(definition, definition.scale * -726179659);
	}

	Tile getSharedTile(EntityDefinition definition) {
		return loadTile(definition, definition.scale * -726179659);
	}

	/**
	 * Follows loadTile step for step, sharing its cache, key and gate. Only the trailing arguments
	 * to the pixel fetches differ, which holds for loadTileTexture and loadTileMask too.
	 */
	Tile loadTileBitmap(EntityDefinition definition, int size) {
		// the cache key combines the requested size with the packed id
		long key = size << 16 | definition.packedId * 1586906309;
		Tile cached = (Tile) cache.takeValue(key);

		if (cached != null) {
			return cached;
		} else if (!hasPreviewData(definition, size)) {
			return null;
		}

		if (size == -1) {
			size = definition.scale * -726179659;
		}

		Tile tile;

		if (definition.looping && renderer.supportsFloatTextures()) {
			float[] data = pixels.getFloatPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, -1038190820);
			tile = renderer.createFloatTile(AttachmentPoint.COLOR, size, size, true, data);
		} else {
			int[] pixelData;

			if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1629876677)) {
				pixelData = pixels.getSpecialPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, true, 1616790822);
			} else {
				pixelData = pixels.getStandardPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, (byte) 9);
			}

			if (pixelData == null) {
				return null;
			}

			tile = renderer.createTile(size, size, true, pixelData);
		}

		tile.setFlags(definition.rotationX == 1, definition.rotationY == 1);
		cache.putN(tile, key, size * size, -1226267209);

		return tile;
	}

	/**
	 * Same flow as loadTile; a tile stored here is the one loadTile returns for the same
	 * definition and size.
	 */
	Tile loadTileTexture(EntityDefinition definition, int size) {
		// the cache key combines the requested size with the packed id
		long key = size << 16 | definition.packedId * 1586906309;
		Tile cached = (Tile) cache.takeValue(key);

		if (cached != null) {
			return cached;
		} else if (!hasPreviewData(definition, size)) {
			return null;
		}

		if (size == -1) {
			size = definition.scale * -726179659;
		}

		Tile tile;

		if (definition.looping && renderer.supportsFloatTextures()) {
			float[] data = pixels.getFloatPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, -1059222660);
			tile = renderer.createFloatTile(AttachmentPoint.COLOR, size, size, true, data);
		} else {
			int[] pixelData;

			if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1708427211)) {
				pixelData = pixels.getSpecialPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, true, -364470040);
			} else {
				pixelData = pixels.getStandardPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, (byte) 9);
			}

			if (pixelData == null) {
				return null;
			}

			tile = renderer.createTile(size, size, true, pixelData);
		}

		tile.setFlags(definition.rotationX == 1, definition.rotationY == 1);
		cache.putN(tile, key, size * size, -1226267209);

		return tile;
	}

	/**
	 * Same flow and shared cache as loadTile, so a change to the branch choice must be made in all
	 * four loaders to keep them consistent.
	 */
	Tile loadTileMask(EntityDefinition definition, int size) {
		// the cache key combines the requested size with the packed id
		long key = size << 16 | definition.packedId * 1586906309;
		Tile cached = (Tile) cache.takeValue(key);

		if (cached != null) {
			return cached;
		} else if (!hasPreviewData(definition, size)) {
			return null;
		}

		if (size == -1) {
			size = definition.scale * -726179659;
		}

		Tile tile;

		if (definition.looping && renderer.supportsFloatTextures()) {
			float[] data = pixels.getFloatPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, -1242840482);
			tile = renderer.createFloatTile(AttachmentPoint.COLOR, size, size, true, data);
		} else {
			int[] pixelData;

			if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 909313379)) {
				pixelData = pixels.getSpecialPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, true, 408954811);
			} else {
				pixelData = pixels.getStandardPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, (byte) 9);
			}

			if (pixelData == null) {
				return null;
			}

			tile = renderer.createTile(size, size, true, pixelData);
		}

		tile.setFlags(definition.rotationX == 1, definition.rotationY == 1);
		cache.putN(tile, key, size * size, -1226267209);

		return tile;
	}

	boolean hasFallbackData(EntityDefinition definition, int size) {
		if (size == -1) {
			size = definition.scale * -726179659;
		}

		if (definition.looping && renderer.supportsFloatTextures()) {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.FLOAT, 0.7F, size, size, false, (byte) 71);
		} else if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1181078780)) {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.SPECIAL, 0.7F, size, size, true, (byte) 30);
		} else {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.STANDARD, 0.7F, size, size, false, (byte) 86);
		}
	}

	/**
	 * Clears the whole cache through clearAll; releaseAll and flushCache do the same with a
	 * different trailing argument.
	 */
	void evictAll() {
		cache.clearAll(-1187308858);
	}

	boolean hasScaledData(EntityDefinition definition, int size) {
		if (size == -1) {
			size = definition.scale * -726179659;
		}

		if (definition.looping && renderer.supportsFloatTextures()) {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.FLOAT, 0.7F, size, size, false, (byte) 58);
		} else if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 2133110985)) {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.SPECIAL, 0.7F, size, size, true, (byte) 83);
		} else {
			return pixels.isAvailable(ViewMode2.SMALL, definition.packedId * 1586906309, DrawParams.STANDARD, 0.7F, size, size, false, (byte) 106);
		}
	}

	void trimCacheAggressive() {
		cache.expireByTime(5, 465739619);
	}

	Tile getPooledTile(EntityDefinition definition) {
		return loadTile(definition, definition.scale * -726179659);
	}

	void releaseAll() {
		cache.clearAll(-1416336628);
	}

	void flushCache() {
		cache.clearAll(-2036742616);
	}
}
