/*
 * Adds to Paint three native handle getters and five release, unlock or dispose methods.
 */
package unnamed;

public interface SurfaceHandle extends Paint{

	long getHandleS();

	long getHandleH();

	void releaseSurface();

	@Override
	void disposeM();

	long getHandleC();

	@Override
	void disposeP();

	void unlockSurface();

	void unlockSurfaceK();
}
