package unnamed;

/**
 * A native (Direct3D) surface: a render target or one level of a texture. Its pointer is fetched by
 * getHandle and its copies; releaseDeferred and its copies hand the pointer to the owner's release
 * queue and keep the registration, release frees it at once and unregisters (as dispose does).
 */
public interface RenderSurface extends Paint {

	long getHandle();

	void releaseDeferred();

	default void release() {
		this.disposeM();
	}

	default long getPointer() {
		return this.getHandle();
	}

	default long getNativeHandle() {
		return this.getHandle();
	}

	default long getHandleS() {
		return this.getHandle();
	}

	default long getHandleH() {
		return this.getHandle();
	}

	default long getHandleC() {
		return this.getHandle();
	}

	default void scheduleRelease() {
		this.releaseDeferred();
	}

	default void deferRelease() {
		this.releaseDeferred();
	}

	default void releaseSurface() {
		this.releaseDeferred();
	}

	default void unlockSurface() {
		this.releaseDeferred();
	}

	default void unlockSurfaceK() {
		this.releaseDeferred();
	}

	default int getSurfaceWidth() {
		return this.getWidth();
	}

	default int getTargetWidth() {
		return this.getWidth();
	}

	default int getLevelWidth() {
		return this.getWidth();
	}

	default int getTextureWidth() {
		return this.getWidth();
	}

	default int getSurfaceHeight() {
		return this.getHeight();
	}

	default int getTargetHeight() {
		return this.getHeight();
	}

	default int getSize() {
		return this.getHeight();
	}

	default int getSurfaceSize() {
		return this.getHeight();
	}

	default int getLevelSize() {
		return this.getHeight();
	}

	default int getTextureSize() {
		return this.getHeight();
	}
}
