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
}
