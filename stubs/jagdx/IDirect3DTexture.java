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
}
