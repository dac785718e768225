package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IDirect3DTexture;

import java.nio.ByteBuffer;

/**
 * A 2D texture of the Direct3D renderer (D3DContext, mode 3), made from bytes in a pixel format,
 * from ARGB ints or from floats. The texels go through the device's scratch memory; with mipmaps
 * the device builds the lower levels (D3DUSAGE_AUTOGENMIPMAP).
 */
public class D3DTexture extends GraphicsResource implements Tile, Texture2 {
	static final int D3DUSAGE_AUTOGENMIPMAP = 1024;
	final int width;
	final int height;

	D3DTexture(D3DContext context, AttachmentPoint format, Dimension2 type, int width, int height, boolean mipmaps) {
		super(context, format, type, mipmaps, width * height);
		try {
			this.width = width;
			this.height = height;
			this.handle = IDirect3DDevice.CreateTexture(context.device, width, height, mipmaps ? 0 : 1, mipmaps ? D3DUSAGE_AUTOGENMIPMAP : 0, D3DContext.toD3DFormat(format, type), 1);
			context.addTextureMemory(width * height * (format.components * 427009899) * (type.height * -1009481111));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "D3DTexture.<init>(" + ')');
		}
	}

	D3DTexture(D3DContext context, AttachmentPoint format, int width, int height, boolean mipmaps, byte[] data) {
		this(context, format, Dimension2.HUGE, width, height, mipmaps);
		ByteBuffer buffer = this.scratch(data.length);
		buffer.put(data);
		this.upload(width * (format.components * 427009899));
	}

	D3DTexture(D3DContext context, int width, int height, boolean mipmaps, int[] pixels) {
		this(context, AttachmentPoint.RGBA, Dimension2.HUGE, width, height, mipmaps);
		ByteBuffer buffer = this.scratch(pixels.length * 4);
		buffer.asIntBuffer().put(pixels);
		this.upload(width * 4);
	}

	D3DTexture(D3DContext context, AttachmentPoint format, int width, int height, boolean mipmaps, float[] data) {
		this(context, format, Dimension2.TALL, width, height, mipmaps);
		ByteBuffer buffer = this.scratch(data.length * 4);
		buffer.asFloatBuffer().put(data);
		this.upload(width * (format.components * 427009899) * 4);
	}

	/** The device's scratch memory, cleared and at least size bytes. */
	private ByteBuffer scratch(int size) {
		this.device.ensureScratchCapacity(size);
		ByteBuffer buffer = this.device.scratchBuffer;
		buffer.clear();
		return buffer;
	}

	/** Copies the scratch memory into level 0, rows of the given pitch. */
	private void upload(int pitch) {
		IDirect3DTexture.Upload(this.handle, 0, 0, 0, this.width, this.height, pitch, this.device.scratchData);
	}

	@Override
	public void bind() {
		this.device.bindTexture(this);
	}

	/** The filter is the device's sampler state; onBind is the resource's filter hook (as in Texture3dGl). */
	public void setFilterMode(PixelRect mode) {
		this.onBind(mode);
	}

	public float toU(int x) {
		return (float) x / (float) this.width;
	}

	public float toV(int y) {
		return (float) y / (float) this.height;
	}

	public float maxU() {
		return 1.0F;
	}

	public float maxV() {
		return 1.0F;
	}

	// Tile.setFlags. Direct3D takes the address mode (wrap or clamp) as sampler state when the texture is drawn, so
	// the texture keeps the two flags for that.
	boolean repeatU;
	boolean repeatV;

	@Override
	public void setFlags(boolean repeatU, boolean repeatV) {
		this.repeatU = repeatU;
		this.repeatV = repeatV;
	}

	// A texture made with
	// a usage and pool of the caller's choice, and the texture jobs that class hands on to its base.
	/** The device under the name SurfaceTextureBuffer reads it by; the native texture as it was made. */
	final D3DContext renderer = this.device;
	long texture;

	/** usage is D3DUSAGE flags (1 render target, 1024 automatic mipmaps), pool the D3DPOOL (0 default, 1 managed). */
	D3DTexture(D3DContext context, AttachmentPoint format, Dimension2 type, int width, int height, int usage, int pool) {
		super(context, format, type, (usage & D3DUSAGE_AUTOGENMIPMAP) != 0, width * height);
		try {
			this.width = width;
			this.height = height;
			this.handle = IDirect3DDevice.CreateTexture(context.device, width, height, (usage & D3DUSAGE_AUTOGENMIPMAP) != 0 ? 0 : 1, usage, D3DContext.toD3DFormat(format, type), pool);
			this.texture = this.handle;
			context.addTextureMemory(width * height * (format.components * 427009899) * (type.height * -1009481111));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "D3DTexture.<init>(" + ')');
		}
	}

	/** Binds the texture (the job that comes under three names, as Texture2's bind does on CubeMapTexture). */
	public void flush() {
		this.bind();
	}

	/** Frees the texture (two names, as dispose and destroy on CubeMapTexture). */
	public void clearState() {
		this.dispose();
	}

	/** Whether the device texture is held. */
	public boolean isReady() {
		return this.handle != 0L;
	}

	/** Uploads and reads go through Upload and Download, never LockRect, so no level is ever locked. */
	public boolean isLocked() {
		return false;
	}

	public int surfaceWidth() {
		return this.width;
	}

	public int surfaceSize() {
		return this.height;
	}

	/** The texture coordinate of a horizontal texel position (toU for a float position). */
	public float scale(float x) {
		return x / (float) this.width;
	}

	/** The texture coordinate of a vertical texel position (toV for a float position). */
	public float setBlendAlpha(float y) {
		return y / (float) this.height;
	}

	public float getBlend() {
		return this.maxU();
	}

	public float getBlendGamma() {
		return this.maxV();
	}

	/** The filter (PixelRect, under the name Attachment). */
	public void attach(PixelRect mode) {
		this.setFilterMode(mode);
	}

	/** Uploads a w x h rectangle of level 0 from bytes in the given format, rows stride texels apart (0: w) from offset. */
	public void uploadPixelsRect(int x, int y, int w, int h, byte[] pixels, AttachmentPoint format, int stride, int offset) {
		int bytesPerTexel = format.components * 427009899;
		if (stride == 0) {
			stride = w;
		}
		ByteBuffer buffer = this.scratch(w * h * bytesPerTexel);
		for (int row = 0; row < h; row++) {
			buffer.put(pixels, offset + row * stride * bytesPerTexel, w * bytesPerTexel);
		}
		this.uploadRect(0, x, y, w, h, w * bytesPerTexel);
	}

	/**
	 * Uploads a w x h rectangle of ARGB pixels from offset, rows w apart; with a mask, each texel takes its
	 * alpha from the mask entry at the same position (a choice: no caller shows what the second array holds).
	 */
	public void drawSprite(int x, int y, int w, int h, int[] pixels, int[] mask, int offset) {
		ByteBuffer buffer = this.scratch(w * h * 4);
		for (int i = 0; i < w * h; i++) {
			int pixel = pixels[offset + i];
			buffer.putInt(mask == null ? pixel : pixel & 0xffffff | mask[offset + i] << 24);
		}
		this.uploadRect(0, x, y, w, h, w * 4);
	}

	/** Uploads a w x h rectangle of ARGB pixels from offset, rows stride apart (0: w). */
	public void drawPixels(int x, int y, int w, int h, int[] pixels, int offset, int stride) {
		if (stride == 0) {
			stride = w;
		}
		ByteBuffer buffer = this.scratch(w * h * 4);
		for (int row = 0; row < h; row++) {
			for (int column = 0; column < w; column++) {
				buffer.putInt(pixels[offset + row * stride + column]);
			}
		}
		this.uploadRect(0, x, y, w, h, w * 4);
	}

	/** Fills a w x h rectangle of the given level with one ARGB colour. */
	public void fillRect(int x, int y, int w, int h, int rgb, int level) {
		ByteBuffer buffer = this.scratch(w * h * 4);
		for (int i = 0; i < w * h; i++) {
			buffer.putInt(rgb);
		}
		this.uploadRect(level, x, y, w, h, w * 4);
	}

	/** Copies the scratch memory into a rectangle of a level, rows of the given pitch. */
	private void uploadRect(int level, int x, int y, int w, int h, int pitch) {
		IDirect3DTexture.Upload(this.handle, level, x, y, w, h, pitch, this.device.scratchData);
	}
}
