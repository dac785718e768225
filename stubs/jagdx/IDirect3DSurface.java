// Stand-in for the maker's native Direct3D binding (jagdx): reading a surface back.
package jagdx;

public class IDirect3DSurface {
	/**
	 * Reads a rectangle of the surface to the client address. The stand-in device draws nothing,
	 * so there is nothing to read; the call checks the surface and the rectangle.
	 */
	public static int Download(long surface, int x, int y, int width, int height, int pitch, int format,
			long destination) {
		IUnknown.Ref object = IUnknown.get(surface);
		if (!(object instanceof IDirect3DDevice.Image))
			return IUnknown.D3DERR_INVALIDCALL;
		IDirect3DDevice.Image image = (IDirect3DDevice.Image) object;
		if (x < 0 || y < 0 || x + width > image.width || y + height > image.height)
			return IUnknown.D3DERR_INVALIDCALL;
		return IUnknown.D3D_OK;
	}
}
