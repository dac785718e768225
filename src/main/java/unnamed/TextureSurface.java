package unnamed;

/**
 * A 2D texture that is also a surface the renderer can draw into and read back (SurfaceTextureBuffer,
 * Direct3D). Its users also name it PixelSurface, which is the canvas surface
 * class; its jobs come under several names each (see SurfaceTextureBuffer): upload bytes, ints or a
 * masked sprite into a rectangle, fill a rectangle, read a rectangle back, hand out a level as a
 * RenderSurface, the size, the texture coordinates of a texel position and of the far edge, the
 * repeat flags and the filter (PixelRect, written Attachment).
 */
public interface TextureSurface {
	void clearState();

	void reset();

	void flush();

	void resetAll();

	void clearAll();

	void setFlags(boolean disableAlpha, boolean disablePremul);

	void applyFlags(boolean disableAlpha, boolean disablePremul);

	boolean isReady();

	boolean isEnabled();

	boolean isVisible();

	boolean isActive();

	boolean isAvailable();

	boolean isValid();

	boolean isLocked();

	boolean isBound();

	int surfaceWidth();

	int getWidth();

	int getDepth();

	int getStride();

	int getSurfaceWidth();

	int surfaceSize();

	int getSize();

	int getPitch();

	int getSurfaceSize();

	float scale(float factor);

	float scaleBy(float factor);

	float gammaCorrect(float factor);

	float tintBy(float factor);

	float setBlendAlpha(float alpha);

	float setOpacity(float alphaValue);

	float scaleX(float alpha);

	float getBlend();

	float getScaleX();

	float getAlpha();

	float getAlphaOne();

	float getBlendGamma();

	float getScaleY();

	float getGamma();

	float getGammaAlt();

	float getHue();

	void attach(PixelRect attachment);

	void setAttachment(PixelRect attachment);

	void bindAttachment(PixelRect attachment);

	void useAttachment(PixelRect attachment);

	void uploadPixelsRect(int x, int y, int w, int h, byte[] pixels, AttachmentPoint channel, int stride, int offset);

	void uploadPixelsClipped(int x, int y, int w, int h, byte[] pixels, AttachmentPoint channel, int stride, int offset);

	void uploadPixelsRegion(int x, int y, int w, int h, byte[] pixels, AttachmentPoint channel, int stride, int offset);

	void drawSprite(int x, int y, int w, int h, int[] pixels, int[] mask, int offset);

	void drawSpriteMasked(int x, int y, int w, int h, int[] pixels, int[] mask, int offset);

	void drawSpriteBlended(int x, int y, int w, int h, int[] pixels, int[] mask, int offset);

	void drawSpriteAlpha(int x, int y, int w, int h, int[] pixels, int[] mask, int offset);

	void drawSpriteTinted(int x, int y, int w, int h, int[] pixels, int[] mask, int offset);

	void drawPixels(int x, int y, int w, int h, int[] pixels, int offset, int stride);

	void drawPixelsClipped(int x, int y, int w, int h, int[] pixels, int offset, int stride);

	void drawPixelsRegion(int x, int y, int w, int h, int[] pixels, int offset, int stride);

	void fillRect(int x, int y, int w, int h, int rgb, int layer);

	void fillArea(int x, int y, int w, int h, int rgb, int layer);

	void fillRegion(int x, int y, int w, int h, int rgb, int layer);

	void readRegion(int x, int y, int w, int h, int[] dst, int offset);

	void readRegionSync(int x, int y, int w, int h, int[] dst, int offset);

	void readRegionCopy(int x, int y, int w, int h, int[] dst, int offset);

	void readRegionFast(int x, int y, int w, int h, int[] dst, int offset);

	RenderSurface createCursor(int flags);

	RenderSurface createStepper(int flags);
}
