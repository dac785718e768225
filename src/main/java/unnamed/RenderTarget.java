/*
 * Wraps a native Direct3D render target. The constructor creates it on the context's device and
 * registers it with the context, and handle holds the native pointer until it is released. There
 * are two ways to release it. release and dispose free the pointer at once and unregister the
 * target. Every other release method, including finalize, hands the pointer to the context's
 * releaseLater and leaves the registration alone. Every release path sets handle to zero, so a
 * second call does nothing and the pointer getters then return 0.
 */
package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IUnknown;

public class RenderTarget implements RenderSurface {

     final D3DContext device;

     final int width;

     final int height;

     final AttachmentPoint format;

     final Dimension2 usage;

     /**
      * Zero means released, and each release path checks for zero before acting.
      */
     long handle;

    RenderTarget(D3DContext device, AttachmentPoint format, Dimension2 usage, int width, int height, int multisample) {
        this.device = device;
        this.width = width;
        this.height = height;
        this.format = format;
        this.usage = usage;
        // The Direct3D format comes from format and usage together, through the context;
        // multisample is passed through unchanged.
        this.handle = IDirect3DDevice.CreateRenderTarget(this.device.device, width, height, D3DContext.toD3DFormat(this.format, this.usage), multisample, 0, false);
        device.register(this);
    }

    @Override
    public int getWidth() {
        return this.width;
    }

	void invalidate() {
        this.releaseDeferred();
    }

    @Override
    public long getHandle() {
        return this.handle;
    }

    @Override
    public void release() {
        if (this.handle != 0L) {
            IUnknown.Release(this.handle);
            this.handle = 0L;
        }
        // Unregistering runs even when handle was already zero, for example after a deferred
        // release.
        this.device.unregister(this);
    }

    @Override
    public void releaseDeferred() {
        if (this.handle != 0L) {
            // The pointer goes to the context to be released later, and this object stays
            // registered.
            this.device.releaseLater(this.handle);
            this.handle = 0L;
        }
    }

    /**
     * Uses the deferred path, so a collected target that was never released still hands its
     * pointer to the context.
     */
    @Override
	protected void finalize() {
        this.releaseDeferred();
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int width() {
        return this.width;
    }

    @Override
    public int getSurfaceWidth() {
        return this.width;
    }

    @Override
    public void scheduleRelease() {
        if (this.handle != 0L) {
            this.device.releaseLater(this.handle);
            this.handle = 0L;
        }
    }

    @Override
    public int height() {
        return this.height;
    }

    @Override
    public void deferRelease() {
        if (this.handle != 0L) {
            this.device.releaseLater(this.handle);
            this.handle = 0L;
        }
    }

    @Override
    public void dispose() {
        if (this.handle != 0L) {
            IUnknown.Release(this.handle);
            this.handle = 0L;
        }
        this.device.unregister(this);
    }

	void discard() {
        this.releaseDeferred();
    }

	void free() {
        this.releaseDeferred();
    }

	void destroy() {
        this.releaseDeferred();
    }

    @Override
    public int getTargetWidth() {
        return this.width;
    }

    @Override
	public long getPointer() {
        return this.handle;
    }

    @Override
	public long getNativeHandle() {
        return this.handle;
    }

    @Override
	public int getSurfaceHeight() {
        return this.height;
    }

    @Override
	public int getTargetHeight() {
        return this.height;
    }

}
