package unnamed;

/**
 * The software renderer's sprite: a width x height block of ARGB pixels that it copies into the
 * pixels ClientRenderer is drawing into, cut to the renderer's clip.
 * In the draw variants the pixel is first multiplied by colour (mode 1: all four channels; mode 0:
 * the alpha channel only), then blend 0 writes it and any other blend lays it over the target by
 * its alpha. A sprite made without alpha ignores the alpha of its own pixels.
 */
public class PixelSprite extends Sprite {
	final ClientRenderer renderer;
	final int[] pixels;
	final int width;
	final int height;
	final boolean alpha;

	PixelSprite(ClientRenderer renderer, int[] pixels, int width, int height, boolean alpha) {
		this.renderer = renderer;
		this.pixels = pixels;
		this.width = width;
		this.height = height;
		this.alpha = alpha;
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	@Override
	public int getSize() {
		return this.width;
	}

	/**
	 * Draws the sprite stretched to drawWidth x drawHeight at x, y (nearest pixel).
	 */
	final void blit(int x, int y, int drawWidth, int drawHeight, int mode, int colour, int blend) {
		ClientRenderer target = this.renderer;
		if (drawWidth <= 0 || drawHeight <= 0) {
			return;
		}
		int left = x < target.clipLeft ? target.clipLeft : x;
		int top = y < target.clipTop ? target.clipTop : y;
		int right = x + drawWidth > target.clipRight ? target.clipRight : x + drawWidth;
		int bottom = y + drawHeight > target.clipBottom ? target.clipBottom : y + drawHeight;
		int stride = target.bufferWidth * 111437289;
		for (int row = top; row < bottom; row++) {
			int srcRow = (row - y) * this.height / drawHeight * this.width;
			for (int col = left; col < right; col++) {
				int pixel = this.pixels[srcRow + (col - x) * this.width / drawWidth];
				if (!this.alpha) {
					pixel |= -16777216;
				}
				int a = (pixel >>> 24) * (colour >>> 24) / 255;
				if (mode != 0) {
					int r = (pixel >> 16 & 255) * (colour >> 16 & 255) / 255;
					int g = (pixel >> 8 & 255) * (colour >> 8 & 255) / 255;
					int b = (pixel & 255) * (colour & 255) / 255;
					pixel = r << 16 | g << 8 | b;
				}
				target.plot(col + row * stride, a << 24 | pixel & 16777215, blend);
			}
		}
	}

	@Override
	public void draw(int x, int y) {
		this.blit(x, y, this.width, this.height, 1, -1, 1);
	}

	@Override
	public void draw(int x, int y, int mode, int colour, int blend) {
		this.blit(x, y, this.width, this.height, mode, colour, blend);
	}

	@Override
	public void draw(int x, int y, int width, int height, int mode, int colour, int blend) {
		this.blit(x, y, width, height, mode, colour, blend);
	}

	@Override
	public void drawAt(int x, int y) {
		this.blit(x, y, this.width, this.height, 1, -1, 1);
	}

	@Override
	public void drawAt(int x, int y, int blend) {
		this.blit(x, y, this.width, this.height, 1, -1, blend);
	}

	@Override
	public void drawBlob(int x, int y, int width, int height, int mode, int colour, int blend) {
		this.blit(x, y, width, height, mode, colour, blend);
	}

	@Override
	public void render(int x, int y, int mode, int colour, int blend) {
		this.blit(x, y, this.width, this.height, mode, colour, blend);
	}

	@Override
	public void drawTinted(int x, int y, int mode, int colour, int blend) {
		this.blit(x, y, this.width, this.height, mode, colour, blend);
	}

	/**
	 * The sprite scaled by scale (4096 = 1:1) and turned by angle (0..65535 a full turn, the turn
	 * Sprite.renderPlain gives its anchor offset: x' = x cos - y sin, y' = x sin + y cos) about its centre, which lands on
	 * (centreX, centreY); each covered pixel takes the sprite pixel it comes from (nearest), laid over by its alpha.
	 */
	@Override
	public void drawRotated(float centreX, float centreY, int scale, int angle) {
		ClientRenderer target = this.renderer;
		double theta = (angle & 65535) * (2.0 * Math.PI / 65536.0);
		float cos = (float) Math.cos(theta) * 4096.0F / scale;
		float sin = (float) Math.sin(theta) * 4096.0F / scale;
		int reach = (int) Math.ceil(Math.sqrt(this.width * this.width + this.height * this.height) * scale / 8192.0) + 1;
		int left = Math.max(target.clipLeft, (int) centreX - reach);
		int top = Math.max(target.clipTop, (int) centreY - reach);
		int right = Math.min(target.clipRight, (int) centreX + reach);
		int bottom = Math.min(target.clipBottom, (int) centreY + reach);
		int stride = target.bufferWidth * 111437289;
		for (int row = top; row < bottom; row++) {
			for (int col = left; col < right; col++) {
				float dx = col + 0.5F - centreX;
				float dy = row + 0.5F - centreY;
				int u = (int) Math.floor(dx * cos + dy * sin + this.width / 2.0F);
				int v = (int) Math.floor(dy * cos - dx * sin + this.height / 2.0F);
				if (u >= 0 && v >= 0 && u < this.width && v < this.height) {
					int pixel = this.pixels[u + v * this.width];
					target.plot(col + row * stride, this.alpha ? pixel : pixel | -16777216, 1);
				}
			}
		}
	}

	@Override
	public void drawScaled(int x, int y, int width, int height) {
		this.blit(x, y, width, height, 1, -1, 1);
	}

	// Copies the block into this sprite's own pixels (cut to the sprite).
	@Override
	public void drawPixels(int x, int y, int width, int height, int[] pixels, int offset, int stride) {
		for (int row = 0; row < height; row++) {
			int ty = y + row;
			if (ty < 0 || ty >= this.height) {
				continue;
			}
			for (int col = 0; col < width; col++) {
				int tx = x + col;
				if (tx >= 0 && tx < this.width) {
					this.pixels[ty * this.width + tx] = pixels[offset + row * stride + col];
				}
			}
		}
	}

	/** The software sprite's pixels as the surface a canvas draws into (Canvas2.attach in NetTask's fade). */
	@Override
	public Steppable getTexture() {
		return new PixelBuffer(this.width, this.height, this.pixels);
	}
}
