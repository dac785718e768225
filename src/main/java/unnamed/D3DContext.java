package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IUnknown;

import java.awt.Canvas;
import java.util.ArrayList;

/**
 * The Direct3D renderer (Renderer mode 3), drawn through jagdx. It owns the device, the objects
 * made on it (kept so that they can be given back when the device goes), the texture memory they
 * hold, and the handles whose release waits for the end of the frame.
 */
public class D3DContext extends RenderContext {
	final Canvas canvas;
	/** The IDirect3DDevice handle. */
	final long device;
	final int flags;
	/** Resources made on the device: shader programs, vertex buffers and declarations, surfaces. */
	final ArrayList resources = new ArrayList();
	/** Handles to give back (IUnknown.Release) when the frame ends. */
	private long[] releaseQueue = new long[64];
	private int releaseCount;
	int textureMemory;
	int textureUnit;

	D3DContext(Canvas canvas, long device, RenderConfig renderConfig, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory, FileStore shaderStore, int flags) {
		super(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, 1);
		try {
			this.canvas = canvas;
			this.device = device;
			this.shaderStore = shaderStore;
			this.flags = flags;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "D3DContext.<init>(" + ')');
		}
	}

	/** The D3DFORMAT of a texture or render target in the given pixel format and component type. */
	static int toD3DFormat(AttachmentPoint format, Dimension2 type) {
		int bytes = type.height * -1009481111;
		if (format == AttachmentPoint.DEPTH)
			return toD3DFormat(type);
		if (bytes == 2) {
			if (format == AttachmentPoint.COLOR || format == AttachmentPoint.COLOR_ALT) return 111;
			if (format == AttachmentPoint.TWO_CHANNEL) return 112;
			return 113;
		}
		if (bytes == 4) {
			if (format == AttachmentPoint.COLOR || format == AttachmentPoint.COLOR_ALT) return 114;
			if (format == AttachmentPoint.TWO_CHANNEL) return 115;
			return 116;
		}
		if (format == AttachmentPoint.COLOR) return 50;
		if (format == AttachmentPoint.COLOR_ALT) return 28;
		if (format == AttachmentPoint.TWO_CHANNEL) return 51;
		if (format == AttachmentPoint.RGBA) return 21;
		throw new IllegalArgumentException("");
	}

	/** The D3DFORMAT of a depth surface with the given bytes a texel. */
	static int toD3DFormat(Dimension2 type) {
		int bytes = type.height * -1009481111;
		if (bytes == 2) return 80;
		if (bytes == 3) return 77;
		if (bytes == 4) return 75;
		throw new IllegalArgumentException("");
	}

	void register(Object resource) {
		this.resources.add(resource);
	}

	void unregister(Object resource) {
		this.resources.remove(resource);
	}

	/** Queues a handle to be given back when the frame ends. */
	synchronized void releaseLater(long handle) {
		if (handle == 0L)
			return;
		if (this.releaseCount == this.releaseQueue.length) {
			long[] grown = new long[this.releaseCount * 2];
			System.arraycopy(this.releaseQueue, 0, grown, 0, this.releaseCount);
			this.releaseQueue = grown;
		}
		this.releaseQueue[this.releaseCount++] = handle;
	}

	/** Gives back every queued handle. */
	synchronized void flushReleases() {
		for (int i = 0; i < this.releaseCount; i++)
			IUnknown.Release(this.releaseQueue[i]);
		this.releaseCount = 0;
	}

	void addTextureMemory(int bytes) {
		this.textureMemory += bytes;
	}

	void setTextureUnit(int unit) {
		this.textureUnit = unit;
	}

	@Override
	void setActiveTextureUnit(int unit) {
		this.setTextureUnit(unit);
	}

	/** Sets the texture, or none for null, on the current unit. */
	void bindTexture(Texture2 texture) {
		IDirect3DDevice.SetTexture(this.device, this.textureUnit, texture == null ? 0L : ((GraphicsResource) texture).getHandle());
	}

	@Override
	ComponentTree createProgramSet(DefinitionArchive set) {
		return new TargetSelector(this, set);
	}

	/** The compiled code of the named shader, from the shader store. */
	byte[] compileShader(String name) {
		return this.loadSource(name);
	}

	/** Direct3D 9 samples texel centres half a pixel off the pixel grid. */
	@Override
	float getPixelOffset() {
		return -0.5F;
	}

	@Override
	HitTestable createVertexBuffer(boolean dynamic) {
		return new D3DVertexBuffer(this, dynamic);
	}

	@Override
	PackedValueHolder addLayout(PackedValue[] streams) {
		return new VertexDeclaration(this, streams);
	}

	/** Direct3D 9 devices take 32-bit float textures (D3DFMT_A32B32G32R32F and kin). */
	@Override
	boolean supportsFloatTextures() {
		return true;
	}

	@Override
	Tile createTexture(AttachmentPoint format, int width, int height, boolean mipmaps, byte[] data) {
		return new D3DTexture(this, format, width, height, mipmaps, data);
	}

	@Override
	Tile createTexture(int width, int height, boolean mipmaps, int[] pixels) {
		return new D3DTexture(this, width, height, mipmaps, pixels);
	}

	@Override
	Tile createFloatTile(AttachmentPoint format, int width, int height, boolean mipmaps, float[] data) {
		return new D3DTexture(this, format, width, height, mipmaps, data);
	}

	@Override
	LoginHandler createVolumeTexture(AttachmentPoint format, int width, int height, int depth, boolean mipmaps, byte[] data) {
		return new VolumeTexture(this, format, width, height, depth, mipmaps, data);
	}


	// The names PixelCursorImpl uses for register/unregister.
	void registerResource(Object resource) {
		register(resource);
	}

	void unregisterResource(Object resource) {
		unregister(resource);
	}

	// TargetSelector's bindings (RenderDevice is this context): the bound program's vertex shader (primary)
	// and pixel shader (secondary) handles, and the program they came from.
	ShaderProgram activeProgram;

	void setPrimaryHandle(long handle) {
		IDirect3DDevice.SetVertexShader(this.device, handle);
	}

	void setSecondaryHandle(long handle) {
		IDirect3DDevice.SetPixelShader(this.device, handle);
	}
}
