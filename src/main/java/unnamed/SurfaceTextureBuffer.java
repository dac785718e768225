/*
 * Presents a Direct3D texture as a TextureSurface. Nearly every interface method forwards to the
 * D3DTexture superclass, and several interface names map to the same inherited call; for example,
 * getWidth, getDepth and getStride all return surfaceWidth(). The region reads are the only
 * methods with their own logic. They take level 0 of the texture and StretchRect the requested
 * rectangle into a new w×h render target. They then download that target into the renderer's
 * shared scratch buffer and copy it out as ints.
 */
package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IDirect3DSurface;
import jagdx.IDirect3DTexture;
import jagdx.IUnknown;

/**
 * Direct3D texture-backed surface. Most operations forward to BaseSurface;
 * region reads copy through a temporary render target.
 */
public class SurfaceTextureBuffer extends D3DTexture implements TextureSurface {

	/**
	 * The two trailing superclass arguments are fixed for every instance, so callers choose only
	 * the channel, size and byte layout.
	 */
	SurfaceTextureBuffer(D3DContext context, AttachmentPoint channel, Dimension2 size,
			int bytesPerPixel, int rowBytes) {
		super(context, channel, size, bytesPerPixel, rowBytes, 1025, 0);
		// The field is final, so it is set once, here, after the superclass constructor and the
		// instance initializers have run.
		this.pool = context;
	}

	@Override
	public void clearState() { super.clearState(); }

	/**
	 * reset does exactly what clearState does.
	 */
	@Override
	public void reset() { super.clearState(); }

	@Override
	public void flush() { super.flush(); }

	/**
	 * resetAll and clearAll both do only what flush does.
	 */
	@Override
	public void resetAll() { super.flush(); }

	@Override
	public void clearAll() { super.flush(); }

	@Override
	public void setFlags(boolean disableAlpha, boolean disablePremul) {
		super.setFlags(disableAlpha, disablePremul);
	}

	/**
	 * applyFlags is the same call as setFlags with the same argument order.
	 */
	@Override
	public void applyFlags(boolean disableAlpha, boolean disablePremul) {
		super.setFlags(disableAlpha, disablePremul);
	}

	@Override
	public boolean isReady() { return super.isReady(); }

	/**
	 * isEnabled, isVisible, isActive, isAvailable and isValid all report isReady(), so they can
	 * never disagree.
	 */
	@Override
	public boolean isEnabled() { return super.isReady(); }

	@Override
	public boolean isVisible() { return super.isReady(); }

	@Override
	public boolean isActive() { return super.isReady(); }

	@Override
	public boolean isAvailable() { return super.isReady(); }

	@Override
	public boolean isValid() { return super.isReady(); }

	@Override
	public boolean isLocked() { return super.isLocked(); }

	/**
	 * isBound reports the lock state, not a separate binding state.
	 */
	@Override
	public boolean isBound() { return super.isLocked(); }

	@Override
	public int surfaceWidth() { return super.surfaceWidth(); }

	@Override
	public int getWidth() { return super.surfaceWidth(); }

	/**
	 * getDepth and getStride return the surface width, not a distinct depth or stride.
	 */
	@Override
	public int getDepth() { return super.surfaceWidth(); }

	@Override
	public int getStride() { return super.surfaceWidth(); }

	@Override
	public int getSurfaceWidth() { return super.surfaceWidth(); }

	@Override
	public int surfaceSize() { return super.surfaceSize(); }

	@Override
	public int getSize() { return super.surfaceSize(); }

	/**
	 * getPitch returns surfaceSize(), like getSize and getSurfaceSize.
	 */
	@Override
	public int getPitch() { return super.surfaceSize(); }

	@Override
	public int getSurfaceSize() { return super.surfaceSize(); }

	@Override public float scale(float factor) { return super.scale(factor); }
	@Override public float scaleBy(float factor) { return super.scale(factor); }
	/**
	 * gammaCorrect and tintBy apply the same scale(factor) as scale and scaleBy; scaleX below goes
	 * to setBlendAlpha, not scale.
	 */
	@Override public float gammaCorrect(float factor) { return super.scale(factor); }
	@Override public float tintBy(float factor) { return super.scale(factor); }
	@Override public float setBlendAlpha(float alpha) { return super.setBlendAlpha(alpha); }
	@Override public float setOpacity(float alphaValue) { return super.setBlendAlpha(alphaValue); }
	@Override public float scaleX(float alpha) { return super.setBlendAlpha(alpha); }
	@Override public float getBlend() { return super.getBlend(); }
	/**
	 * getScaleX, getAlpha and getAlphaOne all return getBlend(), while getScaleY, getGamma,
	 * getGammaAlt and getHue return getBlendGamma().
	 */
	@Override public float getScaleX() { return super.getBlend(); }
	@Override public float getAlpha() { return super.getBlend(); }
	@Override public float getAlphaOne() { return super.getBlend(); }
	@Override public float getBlendGamma() { return super.getBlendGamma(); }
	@Override public float getScaleY() { return super.getBlendGamma(); }
	@Override public float getGamma() { return super.getBlendGamma(); }
	@Override public float getGammaAlt() { return super.getBlendGamma(); }
	@Override public float getHue() { return super.getBlendGamma(); }

	@Override
	public void attach(PixelRect attachment) { super.attach(attachment); }

	/**
	 * setAttachment, bindAttachment and useAttachment are all the same inherited attach call.
	 */
	@Override
	public void setAttachment(PixelRect attachment) { super.attach(attachment); }

	@Override
	public void bindAttachment(PixelRect attachment) { super.attach(attachment); }

	@Override
	public void useAttachment(PixelRect attachment) { super.attach(attachment); }

	@Override public void uploadPixelsRect(int x, int y, int w, int h, byte[] pixels, AttachmentPoint channel, int stride, int offset) {
		super.uploadPixelsRect(x, y, w, h, pixels, channel, stride, offset);
	}
	/**
	 * The clipped and region variants pass their arguments unchanged to uploadPixelsRect, so any
	 * clipping is whatever that call does.
	 */
	@Override public void uploadPixelsClipped(int x, int y, int w, int h, byte[] pixels, AttachmentPoint channel, int stride, int offset) {
		super.uploadPixelsRect(x, y, w, h, pixels, channel, stride, offset);
	}
	@Override public void uploadPixelsRegion(int x, int y, int w, int h, byte[] pixels, AttachmentPoint channel, int stride, int offset) {
		super.uploadPixelsRect(x, y, w, h, pixels, channel, stride, offset);
	}
	@Override public void drawSprite(int x, int y, int w, int h, int[] pixels, int[] mask, int offset) {
		super.drawSprite(x, y, w, h, pixels, mask, offset);
	}
	/**
	 * The masked, blended, alpha and tinted variants all reach the same drawSprite with identical
	 * arguments.
	 */
	@Override public void drawSpriteMasked(int x, int y, int w, int h, int[] pixels, int[] mask, int offset) {
		super.drawSprite(x, y, w, h, pixels, mask, offset);
	}
	@Override public void drawSpriteBlended(int x, int y, int w, int h, int[] pixels, int[] mask, int offset) {
		super.drawSprite(x, y, w, h, pixels, mask, offset);
	}
	@Override public void drawSpriteAlpha(int x, int y, int w, int h, int[] pixels, int[] mask, int offset) {
		super.drawSprite(x, y, w, h, pixels, mask, offset);
	}
	@Override public void drawSpriteTinted(int x, int y, int w, int h, int[] pixels, int[] mask, int offset) {
		super.drawSprite(x, y, w, h, pixels, mask, offset);
	}
	@Override public void drawPixels(int x, int y, int w, int h, int[] pixels, int offset, int stride) {
		super.drawPixels(x, y, w, h, pixels, offset, stride);
	}
	/**
	 * The clipped and region variants of drawPixels pass the same offset and stride through
	 * unchanged.
	 */
	@Override public void drawPixelsClipped(int x, int y, int w, int h, int[] pixels, int offset, int stride) {
		super.drawPixels(x, y, w, h, pixels, offset, stride);
	}
	@Override public void drawPixelsRegion(int x, int y, int w, int h, int[] pixels, int offset, int stride) {
		super.drawPixels(x, y, w, h, pixels, offset, stride);
	}
	@Override public void fillRect(int x, int y, int w, int h, int rgb, int layer) {
		super.fillRect(x, y, w, h, rgb, layer);
	}
	/**
	 * fillArea and fillRegion both reach fillRect with the colour and layer unchanged.
	 */
	@Override public void fillArea(int x, int y, int w, int h, int rgb, int layer) {
		super.fillRect(x, y, w, h, rgb, layer);
	}
	@Override public void fillRegion(int x, int y, int w, int h, int rgb, int layer) {
		super.fillRect(x, y, w, h, rgb, layer);
	}

	@Override public void readRegion(int x, int y, int w, int h, int[] dst, int offset) {
		// copy the region into a temporary render target, then download it
		long surface = IDirect3DTexture.GetSurfaceLevel(texture, 0);
		// The target has the same w×h as the source rectangle, so the StretchRect copy is
		// one-to-one with no scaling.
		long target = IDirect3DDevice.CreateRenderTarget(renderer.device, w, h, 21, 0, 0, true);
		// The capacity is four bytes per pixel, matching the w * 4 row pitch of the download. For
		// example, a 10×20 region needs 800 bytes.
		renderer.ensureScratchCapacity(h * w * 4);
		// Pixels are downloaded and copied only when the StretchRect result passes this check;
		// otherwise dst is left untouched.
		if (jagdx.t.n(IDirect3DDevice.StretchRect(renderer.device, surface, x, y, w, h, target, 0, 0, w, h, 1))) {
			IDirect3DSurface.Download(target, 0, 0, w, h, w * 4, 16, renderer.scratchData);
			// clear() resets the byte buffer's position to 0, because asIntBuffer starts at the
			// current position. Without it, the int view could begin partway into the downloaded
			// data.
			renderer.scratchBuffer.clear();
			// get(dst, offset, w * h) copies the w×h region into dst starting at offset; the rest
			// of dst is left as it was.
			renderer.scratchBuffer.asIntBuffer().get(dst, offset, w * h);
		}
		// Both handles are released on the success and failure paths alike, so each read frees
		// everything it obtained.
		IUnknown.Release(surface);
		IUnknown.Release(target);
	}
	/**
	 * readRegionSync, readRegionCopy and readRegionFast follow exactly the same steps as
	 * readRegion; their names do not change the behaviour.
	 */
	@Override public void readRegionSync(int x, int y, int w, int h, int[] dst, int offset) {
		long surface = IDirect3DTexture.GetSurfaceLevel(texture, 0);
		long target = IDirect3DDevice.CreateRenderTarget(renderer.device, w, h, 21, 0, 0, true);
		renderer.ensureScratchCapacity(h * w * 4);
		if (jagdx.t.n(IDirect3DDevice.StretchRect(renderer.device, surface, x, y, w, h, target, 0, 0, w, h, 1))) {
			IDirect3DSurface.Download(target, 0, 0, w, h, w * 4, 16, renderer.scratchData);
			renderer.scratchBuffer.clear();
			renderer.scratchBuffer.asIntBuffer().get(dst, offset, w * h);
		}
		IUnknown.Release(surface);
		IUnknown.Release(target);
	}
	@Override public void readRegionCopy(int x, int y, int w, int h, int[] dst, int offset) {
		long surface = IDirect3DTexture.GetSurfaceLevel(texture, 0);
		long target = IDirect3DDevice.CreateRenderTarget(renderer.device, w, h, 21, 0, 0, true);
		renderer.ensureScratchCapacity(h * w * 4);
		if (jagdx.t.n(IDirect3DDevice.StretchRect(renderer.device, surface, x, y, w, h, target, 0, 0, w, h, 1))) {
			IDirect3DSurface.Download(target, 0, 0, w, h, w * 4, 16, renderer.scratchData);
			renderer.scratchBuffer.clear();
			renderer.scratchBuffer.asIntBuffer().get(dst, offset, w * h);
		}
		IUnknown.Release(surface);
		IUnknown.Release(target);
	}
	@Override public void readRegionFast(int x, int y, int w, int h, int[] dst, int offset) {
		long surface = IDirect3DTexture.GetSurfaceLevel(texture, 0);
		long target = IDirect3DDevice.CreateRenderTarget(renderer.device, w, h, 21, 0, 0, true);
		renderer.ensureScratchCapacity(h * w * 4);
		if (jagdx.t.n(IDirect3DDevice.StretchRect(renderer.device, surface, x, y, w, h, target, 0, 0, w, h, 1))) {
			IDirect3DSurface.Download(target, 0, 0, w, h, w * 4, 16, renderer.scratchData);
			renderer.scratchBuffer.clear();
			renderer.scratchBuffer.asIntBuffer().get(dst, offset, w * h);
		}
		IUnknown.Release(surface);
		IUnknown.Release(target);
	}

	/**
	 * createCursor and createStepper both build a PixelCursorImpl over this surface with the
	 * caller's flags.
	 */
	@Override
	public RenderSurface createCursor(int flags) {
		return new PixelCursorImpl(this, flags);
	}

	@Override
	public RenderSurface createStepper(int flags) {
		return new PixelCursorImpl(this, flags);
	}

	// The device whose deferred-release and resource lists the
	// surface levels (PixelCursorImpl) use, and the native texture they are levels of (0 until the
	// texture is created).
	final D3DContext pool;
	/**
	 * Instance initializers run right after super(...) returns, so this keeps the value texture
	 * had at that moment and does not follow later changes to texture.
	 */
	long textureHandle = this.texture;
}
