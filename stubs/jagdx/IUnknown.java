// Stand-in for the maker's native Direct3D binding (jagdx). The stand-in device draws nothing; it
// hands out handles to objects that it counts references on, and this class keeps them.
package jagdx;

import java.util.HashMap;

public class IUnknown {
	static final int D3D_OK = 0;
	static final int D3DERR_INVALIDCALL = 0x8876086C;

	private static final HashMap objects = new HashMap();
	private static long nextHandle = 1L;

	/** A live object behind a handle, with its reference count. */
	static class Ref {
		int references = 1;
	}

	static synchronized long add(Ref object) {
		long handle = nextHandle++;
		objects.put(Long.valueOf(handle), object);
		return handle;
	}

	static synchronized Ref get(long handle) {
		return (Ref) objects.get(Long.valueOf(handle));
	}

	/** Drops one reference; the object goes when none is left. Returns the count left. */
	public static synchronized int Release(long handle) {
		Ref object = (Ref) objects.get(Long.valueOf(handle));
		if (object == null)
			return 0;
		if (--object.references <= 0) {
			objects.remove(Long.valueOf(handle));
			if (object instanceof IDirect3DVertexBuffer.Storage)
				((IDirect3DVertexBuffer.Storage) object).free();
			return 0;
		}
		return object.references;
	}
}
