/*
 * Holds an int pixel buffer (region) and a float buffer (tile) of equal size and binds them, with
 * that size, to the ClientRenderer scene as its render target. The setters reject a buffer whose
 * size differs from the other one, take originX and originY from the buffer just set, and rebind
 * through flush when this node is the scene's current layer. activate, flush and repaint perform
 * the same binding. The drawRegion, drawTiles and blitTiles methods copy a rectangle from the
 * node's buffers into the scene's colorBuffer and depthBuffer through MessageSender2.copyRegion.
 */
package unnamed;

public class SpriteNode extends Canvas2 {
	/**
	 * Renderer that receives the buffers; it must be non-null before any setter or draw call.
	 */
	ClientRenderer scene;
	SizedBuffer tile;
	PixelBuffer region;
	/**
	 * Set from the width of the last buffer assigned and read back through a constant multiplier
	 * by getX, getWidth, getDrawX and getOriginX.
	 */
	int originX;
	/**
	 * Set from the height of the last buffer assigned and read back the same way by getY,
	 * getHeight and getOriginY.
	 */
	int originY;

	@Override
	boolean deactivate() {
		// There is no teardown, and success is reported unconditionally.
		return true;
	}
	@Override
	public int getOriginX() {
		try {
			return this.originX * 344866315;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aoq.t(" + ')');
		}
	}

	@Override
	public int getOriginY() {
		return this.originY * -1809566323;
	}

	@Override
	public void setRegion(int phase, Steppable pixels) {
		try {
			// Only phase 0 is accepted; any other value throws, and the catch below wraps it.
			if (0 != phase) {
				throw new RuntimeException();
			} else {
				PixelBuffer buffer = (PixelBuffer)pixels;
				// Sizes are compared only when both buffers are present, so the first buffer set
				// fixes the size the other must match.
				if (this.tile != null && null != buffer && (148380575 * buffer.width != 134649209 * this.tile.width || this.tile.height * -1004098599 != -645837129 * buffer.height)) {
					throw new RuntimeException();
				} else {
					// Setting null clears the region; the size returns to 0 only if the tile is
					// also absent, otherwise the previous values remain.
					this.region = buffer;
					if (null != buffer) {
						this.originX = 1452595517 * buffer.width;
						this.originY = -961922477 * buffer.height;
					} else if (null == this.tile) {
						this.originX = 0;
						this.originY = 0;
					}

					// Rebinding only when this node is the scene's current layer keeps a change on
					// another node from replacing the scene's target.
					if (this == this.scene.getLayer((byte) -65)) {
						this.flush();
					}

				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aoq.u(" + ')');
		}
	}

	@Override
	public int getY() {
		try {
			return this.originY * -1809566323;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aoq.n(" + ')');
		}
	}

	@Override
	boolean activate() {
		// Binds the origin values and both arrays to the scene; an absent buffer is passed as
		// null. activate, flush and repaint do the same.
		this.scene.setRenderTarget(344866315 * this.originX, this.originY * -1809566323, this.region == null ? null : this.region.pixels, this.tile == null ? null : this.tile.pixels);
		return true;
	}

	@Override
	boolean flush() {
		try {
			this.scene.setRenderTarget(344866315 * this.originX, this.originY * -1809566323, this.region == null ? null : this.region.pixels, this.tile == null ? null : this.tile.pixels);
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aoq.j(" + ')');
		}
	}

	@Override
	boolean isActive() {
		try {
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aoq.g(" + ')');
		}
	}

	@Override
	public void drawRegion(int width, int height, int srcX, int srcY, int dstX, int dstY, boolean useRegion, boolean useTiles) {
		try {
			int[] regionSource = null;
			int[] regionTarget = null;
			float[] tileSource = null;
			float[] tileTarget = null;
			// Each pair of arrays stays null when its flag is off or its buffer is absent, which
			// tells copyRegion to skip that pair.
			if (useRegion && this.region != null) {
				regionSource = this.region.pixels;
				regionTarget = this.scene.colorBuffer;
			}

			if (useTiles && null != this.tile) {
				tileSource = this.tile.pixels;
				tileTarget = this.scene.depthBuffer;
			}

			// The node's width is passed as the source row length and the scene's bufferWidth as
			// the destination row length.
			MessageSender2.copyRegion(this.originX * 344866315, this.scene.bufferWidth * 111437289, regionSource, regionTarget, tileSource, tileTarget, width, height, dstX, dstY, srcX, srcY, 1523439240);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aoq.r(" + ')');
		}
	}

	@Override
	public void setTile(Paint pixels) {
		SizedBuffer buffer = (SizedBuffer)pixels;
		if (this.region != null && buffer != null && (134649209 * buffer.width != 148380575 * this.region.width || buffer.height * -1004098599 != -645837129 * this.region.height)) {
			throw new RuntimeException();
		} else {
			this.tile = buffer;
			if (null != buffer) {
				this.originX = 1389338891 * buffer.width;
				this.originY = 393879165 * buffer.height;
			} else if (null == this.region) {
				this.originX = 0;
				this.originY = 0;
			}

			if (this == this.scene.getLayer((byte) -29)) {
				this.flush();
			}

		}
	}

	@Override
	public int getX() {
		return this.originX * 344866315;
	}

	@Override
	public int getWidth() {
		// Returns the same stored value as getX and getDrawX.
		return this.originX * 344866315;
	}

	@Override
	public int getDrawX() {
		return this.originX * 344866315;
	}

	/**
	 * No work is done on draw; the wrapper only converts runtime failures.
	 */
	@Override
	public void onDraw() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aoq.p(" + ')');
		}
	}

	@Override
	public int getHeight() {
		return this.originY * -1809566323;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isOpaque() {
		return true;
	}

	@Override
	boolean repaint() {
		this.scene.setRenderTarget(344866315 * this.originX, this.originY * -1809566323, this.region == null ? null : this.region.pixels, this.tile == null ? null : this.tile.pixels);
		return true;
	}

	@Override
	public void onShow() {
	}

	@Override
	boolean isReady() {
		return true;
	}

	@Override
	boolean isDirty() {
		return true;
	}

	@Override
	public void onHide() {
	}

	@Override
	public boolean isTransparent() {
		try {
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aoq.y(" + ')');
		}
	}

	@Override
	public void drawTiles(int width, int height, int srcX, int srcY, int dstX, int dstY, boolean useRegion, boolean useTiles) {
		int[] regionSource = null;
		int[] regionTarget = null;
		float[] tileSource = null;
		float[] tileTarget = null;
		if (useRegion && this.region != null) {
			regionSource = this.region.pixels;
			regionTarget = this.scene.colorBuffer;
		}

		if (useTiles && null != this.tile) {
			tileSource = this.tile.pixels;
			tileTarget = this.scene.depthBuffer;
		}

		MessageSender2.copyRegion(this.originX * 344866315, this.scene.bufferWidth * 111437289, regionSource, regionTarget, tileSource, tileTarget, width, height, dstX, dstY, srcX, srcY, -338016860);
	}

	@Override
	public void blitTiles(int width, int height, int srcX, int srcY, int dstX, int dstY, boolean useRegion, boolean useTiles) {
		int[] regionSource = null;
		int[] regionTarget = null;
		float[] tileSource = null;
		float[] tileTarget = null;
		if (useRegion && this.region != null) {
			regionSource = this.region.pixels;
			regionTarget = this.scene.colorBuffer;
		}

		if (useTiles && null != this.tile) {
			tileSource = this.tile.pixels;
			tileTarget = this.scene.depthBuffer;
		}

		MessageSender2.copyRegion(this.originX * 344866315, this.scene.bufferWidth * 111437289, regionSource, regionTarget, tileSource, tileTarget, width, height, dstX, dstY, srcX, srcY, 243476248);
	}

	// Copies a width x height rectangle; a null int source copies only the float arrays,
	// a null float source copies only the int arrays.
	static void copyPixels(int srcWidth, int dstWidth, int[] srcRegion, int[] dstRegion, float[] srcTile, float[] dstTile, int srcX, int srcY, int dstX, int dstY, int width, int height) {
		// Indexes are row-major (row * stride + column), and after each row the index skips stride
		// - width, e.g. srcWidth 10, srcX 2, srcY 3 and width 4 copy 32..35, then jump by 6 to 42.
		int srcIndex = srcWidth * srcY + srcX;
		int dstIndex = dstY * dstWidth + dstX;
		int srcStep = srcWidth - width;
		int dstStep = dstWidth - width;
		if (srcRegion == null) {
			for (int y = 0; y < height; ++y) {
				int srcEnd = srcIndex + width;

				while (srcIndex < srcEnd) {
					dstTile[dstIndex++] = srcTile[srcIndex++];
				}

				srcIndex += srcStep;
				dstIndex += dstStep;
			}
		} else if (null == srcTile) {
			for (int y = 0; y < height; ++y) {
				int srcEnd = width + srcIndex;

				while (srcIndex < srcEnd) {
					dstRegion[dstIndex++] = srcRegion[srcIndex++];
				}

				srcIndex += srcStep;
				dstIndex += dstStep;
			}
		} else {
			for (int y = 0; y < height; ++y) {
				int srcEnd = srcIndex + width;

				// Both destination arrays share one index, so they must have the same row length,
				// dstWidth.
				while (srcIndex < srcEnd) {
					dstRegion[dstIndex] = srcRegion[srcIndex];
					dstTile[dstIndex++] = srcTile[srcIndex++];
				}

				srcIndex += srcStep;
				dstIndex += dstStep;
			}
		}

	}

	@Override
	public void setTileSafe(Paint pixels) {
		// Same checks and steps as setTile and assignTile, without the error wrapping.
		SizedBuffer buffer = (SizedBuffer)pixels;
		if (this.region != null && buffer != null && (134649209 * buffer.width != 148380575 * this.region.width || buffer.height * -1004098599 != -645837129 * this.region.height)) {
			throw new RuntimeException();
		} else {
			this.tile = buffer;
			if (null != buffer) {
				this.originX = 1389338891 * buffer.width;
				this.originY = 393879165 * buffer.height;
			} else if (null == this.region) {
				this.originX = 0;
				this.originY = 0;
			}

			if (this == this.scene.getLayer((byte) -8)) {
				this.flush();
			}

		}
	}

	@Override
	public void assignTile(Paint pixels) {
		try {
			SizedBuffer buffer = (SizedBuffer)pixels;
			if (this.region != null && buffer != null && (134649209 * buffer.width != 148380575 * this.region.width || buffer.height * -1004098599 != -645837129 * this.region.height)) {
				throw new RuntimeException();
			} else {
				this.tile = buffer;
				if (null != buffer) {
					this.originX = 1389338891 * buffer.width;
					this.originY = 393879165 * buffer.height;
				} else if (null == this.region) {
					this.originX = 0;
					this.originY = 0;
				}

				if (this == this.scene.getLayer((byte) -83)) {
					this.flush();
				}

			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aoq.z(" + ')');
		}
	}

	/**
	 * A new node has size 0 and no buffers until a setter assigns one.
	 */
	SpriteNode(ClientRenderer scene) {
		try {
			this.originX = 0;
			this.originY = 0;
			this.scene = scene;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aoq.<init>(" + ')');
		}
	}

	@Override
	public void onDispose() {
	}

	@Override
	public void attach(int phase, Steppable pixels) {
		if (0 != phase) {
			throw new RuntimeException();
		} else {
			PixelBuffer buffer = (PixelBuffer)pixels;
			// Same rules as setRegion, without the error wrapping.
			if (this.tile != null && null != buffer && (148380575 * buffer.width != 134649209 * this.tile.width || this.tile.height * -1004098599 != -645837129 * buffer.height)) {
				throw new RuntimeException();
			} else {
				this.region = buffer;
				if (null != buffer) {
					this.originX = 1452595517 * buffer.width;
					this.originY = -961922477 * buffer.height;
				} else if (null == this.tile) {
					this.originX = 0;
					this.originY = 0;
				}

				if (this == this.scene.getLayer((byte) -61)) {
					this.flush();
				}

			}
		}
	}

	static void copyPixelsAt(int srcWidth, int dstWidth, int[] srcRegion, int[] dstRegion, float[] srcTile, float[] dstTile, int srcX, int srcY, int dstX, int dstY, int width, int height) {
		// Same row-major copy as copyPixels, e.g. dstWidth 20, dstX 1 and dstY 2 start writing at
		// 41 and skip dstWidth - width per row.
		int srcIndex = srcWidth * srcY + srcX;
		int dstIndex = dstY * dstWidth + dstX;
		int srcStep = srcWidth - width;
		int dstStep = dstWidth - width;
		if (srcRegion == null) {
			for (int y = 0; y < height; ++y) {
				int srcEnd = srcIndex + width;

				while (srcIndex < srcEnd) {
					dstTile[dstIndex++] = srcTile[srcIndex++];
				}

				srcIndex += srcStep;
				dstIndex += dstStep;
			}
		} else if (null == srcTile) {
			for (int y = 0; y < height; ++y) {
				int srcEnd = width + srcIndex;

				while (srcIndex < srcEnd) {
					dstRegion[dstIndex++] = srcRegion[srcIndex++];
				}

				srcIndex += srcStep;
				dstIndex += dstStep;
			}
		} else {
			for (int y = 0; y < height; ++y) {
				int srcEnd = srcIndex + width;

				while (srcIndex < srcEnd) {
					dstRegion[dstIndex] = srcRegion[srcIndex];
					dstTile[dstIndex++] = srcTile[srcIndex++];
				}

				srcIndex += srcStep;
				dstIndex += dstStep;
			}
		}

	}

	@Override
	boolean isBlocking() {
		return true;
	}

}
