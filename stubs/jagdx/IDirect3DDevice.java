// Stand-in for the maker's native Direct3D binding (jagdx): a device that creates the objects the
// client asks for (as handles, with the sizes it gave) and draws nothing.
package jagdx;

public class IDirect3DDevice {
	static long create(IUnknown.Ref object) {
		return IUnknown.add(object);
	}

	/** A surface or texture of the given size and format. */
	static class Image extends IUnknown.Ref {
		final int width, height, depth, format;

		Image(int width, int height, int depth, int format) {
			this.width = width;
			this.height = height;
			this.depth = depth;
			this.format = format;
		}
	}

	public static long CreateRenderTarget(long device, int width, int height, int format, int multisample,
			int quality, boolean lockable) {
		if (width <= 0 || height <= 0)
			return 0L;
		return create(new Image(width, height, 1, format));
	}

	public static long CreateDepthStencilSurface(long device, int width, int height, int format, int multisample,
			int quality, boolean discard) {
		if (width <= 0 || height <= 0)
			return 0L;
		return create(new Image(width, height, 1, format));
	}

	public static long CreateVolumeTexture(long device, int width, int height, int depth, int levels, int usage,
			int format, int pool) {
		if (width <= 0 || height <= 0 || depth <= 0)
			return 0L;
		return create(new Image(width, height, depth, format));
	}

	/** A 2D texture; levels 0 asks for the whole mipmap chain. */
	public static long CreateTexture(long device, int width, int height, int levels, int usage, int format, int pool) {
		if (width <= 0 || height <= 0 || levels < 0)
			return 0L;
		return create(new Image(width, height, 1, format));
	}

	public static long CreateVertexBuffer(long device, int length, int usage, int fvf, int pool) {
		if (length <= 0)
			return 0L;
		return create(new IDirect3DVertexBuffer.Storage(length));
	}

	public static long CreateVertexDeclaration(long device, long elements) {
		return create(new IUnknown.Ref());
	}

	public static long CreateVertexShader(long device, byte[] code) {
		return code == null ? 0L : create(new IUnknown.Ref());
	}

	public static long CreatePixelShader(long device, byte[] code) {
		return code == null ? 0L : create(new IUnknown.Ref());
	}

	public static int SetVertexShaderConstantF(long device, int start, long data, int count) {
		return IUnknown.D3D_OK;
	}

	public static int SetPixelShaderConstantF(long device, int start, long data, int count) {
		return IUnknown.D3D_OK;
	}

	// Bind a shader; 0 binds none.
	public static int SetVertexShader(long device, long shader) {
		return shader != 0L && IUnknown.get(shader) == null ? IUnknown.D3DERR_INVALIDCALL : IUnknown.D3D_OK;
	}

	public static int SetPixelShader(long device, long shader) {
		return shader != 0L && IUnknown.get(shader) == null ? IUnknown.D3DERR_INVALIDCALL : IUnknown.D3D_OK;
	}

	/** Sets the texture for a sampler stage; 0 sets none. */
	public static int SetTexture(long device, int stage, long texture) {
		return stage < 0 || texture != 0L && IUnknown.get(texture) == null ? IUnknown.D3DERR_INVALIDCALL : IUnknown.D3D_OK;
	}

	/** Copies a rectangle between surfaces; fails for a handle that is not a live surface. */
	public static int StretchRect(long device, long source, int sx, int sy, int sw, int sh, long target, int tx,
			int ty, int tw, int th, int filter) {
		return IUnknown.get(source) instanceof Image && IUnknown.get(target) instanceof Image ? IUnknown.D3D_OK
				: IUnknown.D3DERR_INVALIDCALL;
	}
}
