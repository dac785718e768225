// Stand-in for the maker's native Direct3D binding (jagdx): filling a volume texture.
package jagdx;

public class IDirect3DVolumeTexture {
	/** Checks that the box lies inside the texture; the stand-in device keeps no texels. */
	public static int Upload(long texture, int level, int x, int y, int z, int width, int height, int depth,
			int rowPitch, int slicePitch, long data) {
		IUnknown.Ref object = IUnknown.get(texture);
		if (!(object instanceof IDirect3DDevice.Image))
			return IUnknown.D3DERR_INVALIDCALL;
		IDirect3DDevice.Image image = (IDirect3DDevice.Image) object;
		if (x < 0 || y < 0 || z < 0 || x + width > image.width || y + height > image.height
				|| z + depth > image.depth)
			return IUnknown.D3DERR_INVALIDCALL;
		return IUnknown.D3D_OK;
	}
}
