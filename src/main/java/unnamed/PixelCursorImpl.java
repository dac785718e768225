/*
 * Exposes one level of a texture owned by a SurfaceTextureBuffer, fetching the native surface
 * handle lazily and releasing it either at once or through the owner's pool. Size and width
 * queries pass through to the owner. The constructor registers with the pool, and disposeP and
 * disposeM unregister.
 */
package unnamed;

import jagdx.IDirect3DTexture;
import jagdx.IUnknown;

public class PixelCursorImpl implements RenderSurface, SurfaceHandle {

	/**
	 * Level passed to GetSurfaceLevel on the owner's texture.
	 */
	final int slotIndex;
	final SurfaceTextureBuffer owner;
	long surfaceHandle;

	@Override
	public long getHandleS() {
		// The first call fetches and caches the handle; the other getters reuse it until a release
		// clears it, after which the next call fetches again.
		if (surfaceHandle == 0L) {
			surfaceHandle = IDirect3DTexture.GetSurfaceLevel(owner.textureHandle, slotIndex);
		}
		return surfaceHandle;
	}

	void releaseOnHe() {
		releaseSurface();
	}

	@Override
	public int getSize() {
		return owner.getSize();
	}

	@Override
	public long getHandleH() {
		if (surfaceHandle == 0L) {
			surfaceHandle = IDirect3DTexture.GetSurfaceLevel(owner.textureHandle, slotIndex);
		}
		return surfaceHandle;
	}

	@Override
	public void disposeP() {
		// Frees the handle at once and unregisters; the release and unlock methods only queue it
		// with the pool and keep the registration.
		if (surfaceHandle != 0L) {
			IUnknown.Release(surfaceHandle);
			surfaceHandle = 0L;
		}
		owner.pool.unregisterResource(this);
	}

	@Override
	public void releaseSurface() {
		if (surfaceHandle != 0L) {
			owner.pool.releaseLater(surfaceHandle);
			surfaceHandle = 0L;
		}
	}

	@Override
	protected void finalize() {
		releaseSurface();
	}

	@Override
	public int getWidth() {
		return owner.getWidth();
	}

	void releaseOnHl() {
		releaseSurface();
	}

	@Override
	public int getSurfaceWidth() {
		return owner.getWidth();
	}

	PixelCursorImpl(SurfaceTextureBuffer owner, int slotIndex) {
		this.slotIndex = slotIndex;
		this.owner = owner;
		this.owner.pool.registerResource(this);
	}

	@Override
	public int getSurfaceSize() {
		return owner.getSize();
	}

	@Override
	public int getLevelSize() {
		return owner.getSize();
	}

	@Override
	public int getLevelWidth() {
		return owner.getWidth();
	}

	@Override
	public void unlockSurfaceK() {
		if (surfaceHandle != 0L) {
			owner.pool.releaseLater(surfaceHandle);
			surfaceHandle = 0L;
		}
	}

	void releaseOnHg() {
		releaseSurface();
	}

	@Override
	public int getTextureWidth() {
		return owner.getWidth();
	}

	void releaseOnHj() {
		releaseSurface();
	}

	@Override
	public long getHandleC() {
		if (surfaceHandle == 0L) {
			surfaceHandle = IDirect3DTexture.GetSurfaceLevel(owner.textureHandle, slotIndex);
		}
		return surfaceHandle;
	}

	@Override
	public void disposeM() {
		if (surfaceHandle != 0L) {
			IUnknown.Release(surfaceHandle);
			surfaceHandle = 0L;
		}
		owner.pool.unregisterResource(this);
	}

	@Override
	public int getTextureSize() {
		return owner.getSize();
	}

	@Override
	public void unlockSurface() {
		if (surfaceHandle != 0L) {
			owner.pool.releaseLater(surfaceHandle);
			surfaceHandle = 0L;
		}
	}

	@Override
	public int getHeight() {
		// Height is reported as the owner's size, the same value the size getters return.
		return owner.getSize();
	}

	@Override
	public long getHandle() {
		return this.getHandleS();
	}

	@Override
	public void releaseDeferred() {
		this.releaseSurface();
	}
}
