/*
 * Builds the terrain's texture set from generated data kept in static buffers that every instance
 * shares. There are two two-channel sets, a layer set and a detail set, each holding 16 tiles of
 * 128×128. There is also an optional RGBA volume whose normals come from a noise height field. The
 * constructor fills the layer and detail buffers, then either wraps each whole buffer as one
 * volume texture (when `compact` holds) or cuts it into 16 separate 2D tiles. The normal-map
 * methods only run when the context supports volume textures, and they keep the first non-null
 * texture they create.
 */
package unnamed;

public class TerrainTextures {
	static final int mapSize = 128;
	static final int textureSize = 128;
	public static final int tileCount = 16;

	RenderContext context;
	public boolean compact;
	Tile[] layerTiles;
	LoginHandler layerTexture;
	public Tile[] detailTiles;
	public LoginHandler detailTexture;
	public LoginHandler normalTexture;
	static Object heightData;
	static Object detailData;
	static Object layerData;

	TerrainTextures(final RenderContext context) {
		this.layerTiles = null;
		this.layerTexture = null;
		this.detailTiles = null;
		this.detailTexture = null;
		this.normalTexture = null;
		this.context = context;
		// `compact` starts from volume support, then is cleared if the context does not prefer
		// volumes or cannot hold a two-channel volume at HUGE size.
		this.compact = this.context.supportsVolumeTextures;
		if (this.compact && !this.context.prefersVolumeTextures) {
			this.compact = false;
		}
		if (this.compact && !this.context.supportsVolumeFormat(AttachmentPoint.TWO_CHANNEL, Dimension2.HUGE)) {
			this.compact = false;
		}
		// If neither the compact path nor two-channel 2D textures are available, no texture is
		// built and all texture fields stay null, so the readiness checks return false.
		if (this.compact || this.context.supportsFormat(AttachmentPoint.TWO_CHANNEL, Dimension2.HUGE)) {
			initSources();
			if (!this.compact) {
				// one 2D texture per tile, 2 bytes per texel
				this.layerTiles = new Tile[16];
				for (int i = 0; i < 16; ++i) {
					// Tile i is the 32768-byte slice starting at i * 32768, so tile 3 covers bytes
					// 98304 to 131071 of the shared layer buffer.
					final byte[] data = DataChunker.copyRange(TerrainTextures.layerData, i * 32768, 32768, (byte) 47);
					this.layerTiles[i] = this.context.createTexture(AttachmentPoint.TWO_CHANNEL, 128, 128, true, data);
				}
				this.detailTiles = new Tile[16];
				for (int i = 0; i < 16; ++i) {
					final byte[] data = DataChunker.copyRange(TerrainTextures.detailData, i * 32768, 32768, (byte) 48);
					this.detailTiles[i] = this.context.createTexture(AttachmentPoint.TWO_CHANNEL, 128, 128, true, data);
				}
				// Returning here leaves layerTexture and detailTexture null in tiled mode, which
				// is what the readiness checks rely on.
				return;
			}
			byte[] data;
			// In compact mode the whole buffer becomes one 128×128×16 volume, so the tiles are its
			// depth slices in the same order as the tiled path.
			data = ScriptOpcodeHandlers.toByteArray(TerrainTextures.layerData, false, (byte) -22);
			this.layerTexture = this.context.createVolumeTexture(AttachmentPoint.TWO_CHANNEL, 128, 128, 16, true, data);
			data = ScriptOpcodeHandlers.toByteArray(TerrainTextures.detailData, false, (byte) -4);
			this.detailTexture = this.context.createVolumeTexture(AttachmentPoint.TWO_CHANNEL, 128, 128, 16, true, data);
		}
	}

	/**
	 * Fills each shared buffer only while it is still null, so repeated calls and later instances
	 * reuse the first result; initSources does the same work.
	 */
	static void loadStaticData() {
		if (TerrainTextures.layerData == null) {
			TerrainTextures.layerData = ValueHelper.toBufferOrCopy(
					new ShadowPaletteAlt().allocateBufferHigh(128, 128, 16), false, (byte) 64);
		}
		if (TerrainTextures.detailData == null) {
			TerrainTextures.detailData = ValueHelper
					.toBufferOrCopy(new ShadowTable().allocateBufferB(128, 128, 16), false, (byte) 57);
		}
	}

	/**
	 * Only the layer set is checked, through whichever field matches the current mode; the detail
	 * set is not looked at.
	 */
	public boolean isReady() {
		return this.compact ? (this.layerTexture != null) : (this.layerTiles != null);
	}

	/**
	 * Returns false without volume support. Otherwise it returns whether a normal texture exists
	 * afterwards, so a null from createVolumeTexture gives false and the next call tries again.
	 */
	public boolean ensureNormalMap() {
		if (!this.context.supportsVolumeTextures) {
			return false;
		}
		if (this.normalTexture == null) {
			if (TerrainTextures.heightData == null) {
				// The height field is generated once and shared: 128×128 texels in each of 16
				// tiles, one byte each once converted.
				TerrainTextures.heightData = ValueHelper
						.toBufferOrCopy(NoiseGenerator.buildNoiseSecond(128, 128, 16, 8, new NoiseSource(419684),
								4.0f, 4.0f, 16.0f, 0.5f, 0.6f), false, (byte) -33);
			}
			byte[] heightBytes;
			heightBytes = ScriptOpcodeHandlers.toByteArray(TerrainTextures.heightData, false,
					(byte) -42);
			// Each height byte becomes four output bytes, one RGBA texel.
			final byte[] bytes = new byte[heightBytes.length * 4];
			int count = 0;
			int base = 0;
			for (int t = 0; t < 16; ++t) {
				final int row0 = base;
				for (int y = 0; y < 128; ++y) {
					final int row2 = row0 + y * 128;
					// Masking with 0x7F wraps the row index inside a tile, so row 0's upper
					// neighbour is row 127 and row 127's lower neighbour is row 0, and no read
					// leaves the current tile.
					final int row1 = row0 + (y - 1 & 0x7F) * 128;
					final int row3 = row0 + (y + 1 & 0x7F) * 128;
					for (int x = 0; x < 128; ++x) {
						// central differences of the height field, wrapping at the tile edges
						final float cg = ((heightBytes[row1 + x] & 0xFF) - (heightBytes[row3 + x] & 0xFF));
						final float cr = ((heightBytes[row2 + (x - 1 & 0x7F)] & 0xFF)
								- (heightBytes[row2 + (x + 1 & 0x7F)] & 0xFF));
						// The vector (cr, 128, cg) is scaled to length 128 and each part is offset
						// by 127. A flat spot (cr = cg = 0) gives cb = 1 and bytes 127, 255, 127.
						// With cr = 96 and cg = 0, sqrt(9216 + 16384) = 160, so cb = 0.8 and the
						// bytes are 203, 229, 127.
						final float cb = (float) (128.0 / Math.sqrt(cr * cr + 16384.0f + cg * cg));
						// RGB holds the packed normal, alpha keeps the height
						bytes[count++] = (byte) (cr * cb + 127.0f);
						bytes[count++] = (byte) (128.0f * cb + 127.0f);
						bytes[count++] = (byte) (cg * cb + 127.0f);
						// base advances once per texel, so after tile t it equals (t + 1) * 16384,
						// which is where the next tile's row0 starts.
						bytes[count++] = heightBytes[base++];
					}
				}
			}
			// Depth 16 matches the tile count, so slice t holds the normals and heights of height
			// tile t.
			this.normalTexture = this.context.createVolumeTexture(AttachmentPoint.RGBA, 128, 128, 16, true, bytes);
		}
		return this.normalTexture != null;
	}

	static void prepareStaticData() {
		if (TerrainTextures.layerData == null) {
			TerrainTextures.layerData = ValueHelper.toBufferOrCopy(
					new ShadowPaletteAlt().allocateBufferHigh(128, 128, 16), false, (byte) -26);
		}
		if (TerrainTextures.detailData == null) {
			TerrainTextures.detailData = ValueHelper
					.toBufferOrCopy(new ShadowTable().allocateBufferB(128, 128, 16), false, (byte) 65);
		}
	}

	/**
	 * Builds the same RGBA normal volume as ensureNormalMap, with the same support check and the
	 * same retry when creation returns null.
	 */
	public boolean createNormalMap() {
		if (!this.context.supportsVolumeTextures) {
			return false;
		}
		if (this.normalTexture == null) {
			if (TerrainTextures.heightData == null) {
				TerrainTextures.heightData = ValueHelper
						.toBufferOrCopy(NoiseGenerator.buildNoiseSecond(128, 128, 16, 8, new NoiseSource(419684),
								4.0f, 4.0f, 16.0f, 0.5f, 0.6f), false, (byte) -2);
			}
			byte[] heightSource;
			heightSource = ScriptOpcodeHandlers.toByteArray(TerrainTextures.heightData, false,
					(byte) -36);
			final byte[] normals = new byte[heightSource.length * 4];
			int normalIndex = 0;
			int t = 0;
			for (int tile = 0; tile < 16; ++tile) {
				final int currentBase = t;
				for (int row = 0; row < 128; ++row) {
					final int currentRow = currentBase + row * 128;
					// The 0x7F mask wraps upper and lower around the tile's own 128 rows.
					final int upper = currentBase + (row - 1 & 0x7F) * 128;
					final int lower = currentBase + (row + 1 & 0x7F) * 128;
					for (int col = 0; col < 128; ++col) {
						final float dy = ((heightSource[upper + col] & 0xFF)
								- (heightSource[lower + col] & 0xFF));
						final float dx = ((heightSource[currentRow + (col - 1 & 0x7F)] & 0xFF)
								- (heightSource[currentRow + (col + 1 & 0x7F)] & 0xFF));
						// scale normalises (dx, 128, dy) to length 128 before the 127 offset;
						// equal neighbours give 127, 255, 127.
						final float scale = (float) (128.0 / Math.sqrt(dx * dx + 16384.0f + dy * dy));
						normals[normalIndex++] = (byte) (dx * scale + 127.0f);
						normals[normalIndex++] = (byte) (128.0f * scale + 127.0f);
						normals[normalIndex++] = (byte) (dy * scale + 127.0f);
						// t counts texels across all tiles, so currentBase for each tile starts
						// where the previous tile ended.
						normals[normalIndex++] = heightSource[t++];
					}
				}
			}
			this.normalTexture = this.context.createVolumeTexture(AttachmentPoint.RGBA, 128, 128, 16, true, normals);
		}
		return this.normalTexture != null;
	}

	/**
	 * Same lazy fill of the two shared buffers as loadStaticData; a buffer that is already set is
	 * left untouched.
	 */
	static void initStaticData() {
		if (TerrainTextures.layerData == null) {
			TerrainTextures.layerData = ValueHelper.toBufferOrCopy(
					new ShadowPaletteAlt().allocateBufferHigh(128, 128, 16), false, (byte) 82);
		}
		if (TerrainTextures.detailData == null) {
			TerrainTextures.detailData = ValueHelper
					.toBufferOrCopy(new ShadowTable().allocateBufferB(128, 128, 16), false, (byte) 46);
		}
	}

	/**
	 * Same test as isReady: it looks only at the layer set, in the field that matches the mode.
	 */
	public boolean hasTiles() {
		return this.compact ? (this.layerTexture != null) : (this.layerTiles != null);
	}

	public boolean isLoaded() {
		return this.compact ? (this.layerTexture != null) : (this.layerTiles != null);
	}

	/**
	 * Same normal build as ensureNormalMap, using the same wrapped central differences and
	 * packing; without volume support it returns false.
	 */
	public boolean loadNormalMap() {
		if (!this.context.supportsVolumeTextures) {
			return false;
		}
		if (this.normalTexture == null) {
			if (TerrainTextures.heightData == null) {
				TerrainTextures.heightData = ValueHelper
						.toBufferOrCopy(NoiseGenerator.buildNoiseSecond(128, 128, 16, 8, new NoiseSource(419684),
								4.0f, 4.0f, 16.0f, 0.5f, 0.6f), false, (byte) -3);
			}
			byte[] heightBytes;
			heightBytes = ScriptOpcodeHandlers.toByteArray(TerrainTextures.heightData, false,
					(byte) -104);
			final byte[] bytes = new byte[heightBytes.length * 4];
			int count = 0;
			int base = 0;
			for (int t = 0; t < 16; ++t) {
				final int offset0 = base;
				for (int y = 0; y < 128; ++y) {
					final int offset2 = offset0 + y * 128;
					final int offset3 = offset0 + (y - 1 & 0x7F) * 128;
					final int offset4 = offset0 + (y + 1 & 0x7F) * 128;
					for (int x = 0; x < 128; ++x) {
						final float nz = ((heightBytes[offset3 + x] & 0xFF) - (heightBytes[offset4 + x] & 0xFF));
						final float nx = ((heightBytes[offset2 + (x - 1 & 0x7F)] & 0xFF)
								- (heightBytes[offset2 + (x + 1 & 0x7F)] & 0xFF));
						// nwz scales (nx, 128, nz) to length 128, so a flat texel packs to 127,
						// 255, 127.
						final float nwz = (float) (128.0 / Math.sqrt(nx * nx + 16384.0f + nz * nz));
						bytes[count++] = (byte) (nx * nwz + 127.0f);
						bytes[count++] = (byte) (128.0f * nwz + 127.0f);
						bytes[count++] = (byte) (nz * nwz + 127.0f);
						bytes[count++] = heightBytes[base++];
					}
				}
			}
			this.normalTexture = this.context.createVolumeTexture(AttachmentPoint.RGBA, 128, 128, 16, true, bytes);
		}
		return this.normalTexture != null;
	}

	/**
	 * Called by the constructor before any texture is made, so both shared buffers exist before
	 * they are sliced or converted.
	 */
	static void initSources() {
		if (TerrainTextures.layerData == null) {
			TerrainTextures.layerData = ValueHelper.toBufferOrCopy(
					new ShadowPaletteAlt().allocateBufferHigh(128, 128, 16), false, (byte) -27);
		}
		if (TerrainTextures.detailData == null) {
			TerrainTextures.detailData = ValueHelper
					.toBufferOrCopy(new ShadowTable().allocateBufferB(128, 128, 16), false, (byte) 44);
		}
	}

	/**
	 * Builds the normal volume like the other normal methods, returning whether normalTexture is
	 * set afterwards.
	 */
	public boolean generateNormalMap() {
		if (!this.context.supportsVolumeTextures) {
			return false;
		}
		if (this.normalTexture == null) {
			if (TerrainTextures.heightData == null) {
				TerrainTextures.heightData = ValueHelper
						.toBufferOrCopy(NoiseGenerator.buildNoiseSecond(128, 128, 16, 8, new NoiseSource(419684),
								4.0f, 4.0f, 16.0f, 0.5f, 0.6f), false, (byte) 59);
			}
			final byte[] heightValues = ScriptOpcodeHandlers.toByteArray(TerrainTextures.heightData,
					false, (byte) -66);
			final byte[] output = new byte[heightValues.length * 4];
			int outIndex = 0;
			int index = 0;
			for (int t = 0; t < 16; ++t) {
				final int blockStart = index;
				for (int i = 0; i < 128; ++i) {
					final int rowCenter = blockStart + i * 128;
					final int rowUp = blockStart + (i - 1 & 0x7F) * 128;
					final int rowDown = blockStart + (i + 1 & 0x7F) * 128;
					for (int j = 0; j < 128; ++j) {
						final float dy;
						final float dz = dy = ((heightValues[rowUp + j] & 0xFF)
								- (heightValues[rowDown + j] & 0xFF));
						// dx and dx2 are raw neighbour heights, not differences; dx - dx2 is the
						// horizontal slope used below.
						final float dx = heightValues[rowCenter + (j - 1 & 0x7F)] & 0xFF;
						final float dx2 = heightValues[rowCenter + (j + 1 & 0x7F)] & 0xFF;
						// With dx - dx2 = 96 and dy = 0, len is 128 / 160 = 0.8, so the red byte
						// is 203 and green is 229.
						final float len = (float) (128.0 / Math.sqrt(dy * dy + 16384.0f + (dx - dx2) * (dx - dx2)));
						output[outIndex++] = (byte) (len * (dx - dx2) + 127.0f);
						output[outIndex++] = (byte) (len * 128.0f + 127.0f);
						output[outIndex++] = (byte) (len * dz + 127.0f);
						// index advances once per texel, which places blockStart at the start of
						// each following tile.
						output[outIndex++] = heightValues[index++];
					}
				}
			}
			this.normalTexture = this.context.createVolumeTexture(AttachmentPoint.RGBA, 128, 128, 16, true, output);
		}
		return this.normalTexture != null;
	}
}
