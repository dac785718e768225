// Stand-in for the maker's native Direct3D binding (jagdx): the Direct3D object and the device it
// makes for a canvas. The stand-in device draws nothing (see IDirect3DDevice).
package jagdx;

import java.awt.Canvas;

public class IDirect3D {
	/** The Direct3D object: a handle to give back with IUnknown.Release. */
	public static long Direct3DCreate() {
		return IUnknown.add(new IUnknown.Ref());
	}

	/** A device on the adapter that draws into the canvas; 0 where there is no Direct3D object or no canvas. */
	public static long CreateDevice(long direct3D, int adapter, Canvas canvas, int flags) {
		if (IUnknown.get(direct3D) == null || canvas == null)
			return 0L;
		return IUnknown.add(new IUnknown.Ref());
	}
}
