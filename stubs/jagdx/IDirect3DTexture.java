// Stand-in for the maker's native Direct3D binding (jagdx): texture levels as surface handles.
package jagdx;

public class IDirect3DTexture {
	/** A new reference to one level of the texture, to be given back with IUnknown.Release. */
	public static long GetSurfaceLevel(long texture, int level) {
		IUnknown.Ref object = IUnknown.get(texture);
		if (!(object instanceof IDirect3DDevice.Image) || level < 0)
			return 0L;
		IDirect3DDevice.Image image = (IDirect3DDevice.Image) object;
		return IUnknown.add(new IDirect3DDevice.Image(Math.max(1, image.width >> level),
				Math.max(1, image.height >> level), 1, image.format));
	}

	/** Checks that the rectangle lies inside the level; the stand-in device keeps no texels. */
	public static int Upload(long texture, int level, int x, int y, int width, int height, int pitch, long data) {
		IUnknown.Ref object = IUnknown.get(texture);
		if (!(object instanceof IDirect3DDevice.Image) || level < 0 || data == 0L)
			return IUnknown.D3DERR_INVALIDCALL;
		IDirect3DDevice.Image image = (IDirect3DDevice.Image) object;
		if (x < 0 || y < 0 || x + width > Math.max(1, image.width >> level) || y + height > Math.max(1, image.height >> level))
			return IUnknown.D3DERR_INVALIDCALL;
		return IUnknown.D3D_OK;
	}
}
