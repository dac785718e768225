/*
 * Wraps one native vertex buffer created on the device of the owning D3DContext, growing it on
 * demand and freeing it either at once or through the context's deferred release. Three sizing
 * methods (containsPoint, isVisibleAt, isHoveredAt) record the requested vertex count and flags
 * and recreate the native buffer only when the count exceeds the current capacity. The lock,
 * unlock and upload methods then act on whatever handle exists. The constructor registers the
 * object with its context; release and releaseNow unregister it, while the deferred path keeps the
 * registration.
 */
package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IDirect3DVertexBuffer;
import jagdx.IUnknown;

public class D3DVertexBuffer implements HitTestable{

	/**
	 * Owning context: supplies the device used for creation, tracks this object, and receives
	 * handles passed to releaseLater.
	 */
	final D3DContext pool;
	int capacity;
	int length;
	byte flags;
	final boolean dynamic;
	/**
	 * Native handle, 0 when no buffer exists; the sizing methods report success by this being
	 * non-zero.
	 */
	long buffer = 0L;

	@Override
	public boolean containsPoint(int vertexCount, int newFlags) {
		this.length = vertexCount;
		this.flags = (byte) newFlags;
		// Grow only: a request at or below capacity keeps the existing buffer. With capacity 100,
		// a request for 60 keeps it and sets length to 60, while a request for 150 frees it and
		// creates a buffer of 150.
		if (this.length > this.capacity) {
			int poolType;
			int flags;
			flags = 8;
			if (this.dynamic) {
				poolType = 0;
				flags |= 512;
			} else
				poolType = 1;
			// The old buffer is freed right away before the new one is created, so its contents do
			// not carry over and must be uploaded again after a grow.
			if (this.buffer != 0L)
				IUnknown.Release(this.buffer);
			this.buffer = IDirect3DDevice.CreateVertexBuffer(this.pool.device, this.length,
					flags, 0, poolType);
			this.capacity = this.length;
		}
		// False only when no native buffer exists after the call, for example when creation
		// returned 0.
		return this.buffer != 0L;
	}

	public int getLength() {
		return length;
	}

	int getFlags() {
		return flags;
	}

	@Override
	public boolean isVisibleAt(int vertexCount, int newFlags) {
		flags = (byte) newFlags;
		this.length = vertexCount;
		if (this.length > capacity) {
			int poolType;
			int flags;
			flags = 8;
			if (dynamic) {
				poolType = 0;
				flags |= 512;
			} else
				poolType = 1;
			if (buffer != 0L)
				IUnknown.Release(buffer);
			buffer = IDirect3DDevice.CreateVertexBuffer(pool.device, this.length,
					flags, 0, poolType);
			capacity = this.length;
		}
		return buffer != 0L;
	}

	/**
	 * Dynamic buffers add the 8192 lock bit and static ones lock with no flags; pair each lock
	 * with one of the unlock methods, which all call the same native Unlock.
	 */
	public long lock(int vertexOffset, int vertexCount) {
		int flags = 0;
		if (dynamic)
			flags |= 8192;
		return IDirect3DVertexBuffer.Lock(buffer, vertexOffset, vertexCount, flags);
	}

	int getFlagsU() {
		return flags;
	}

	@Override
	public boolean upload(int vertexOffset, int vertexCount, long data) {
	    int flags = 0;
		if (dynamic)
			flags |= 8192;
		// Uses the same flag rule as lock and passes the source address data straight to the
		// native call.
		return jagdx.t.n(IDirect3DVertexBuffer.Upload(buffer, vertexOffset,
						vertexCount, flags, data));
	}

	@Override
	public void release() {
		if (buffer != 0L) {
			IUnknown.Release(buffer);
			buffer = 0L;
		}
		capacity = 0;
		length = 0;
		pool.unregister(this);
	}

	public void unlock() {
		IDirect3DVertexBuffer.Unlock(buffer);
	}

	/**
	 * On collection the handle goes through the deferred release path, and the object is not
	 * unregistered.
	 */
	@Override
	protected void finalize() {
		releaseBufferZ();
	}

	public void unlockBuffer() {
		IDirect3DVertexBuffer.Unlock(buffer);
	}

	public void unlockRange() {
		IDirect3DVertexBuffer.Unlock(buffer);
	}

	@Override
	public void releaseNow() {
		if (buffer != 0L) {
			IUnknown.Release(buffer);
			buffer = 0L;
		}
		capacity = 0;
		length = 0;
		pool.unregister(this);
	}

	void releaseOnHe() {
		releaseBufferZ();
	}

	void releaseOnHj() {
		releaseBufferZ();
	}

	@Override
	public boolean isHoveredAt(int vertexCount, int newFlags) {
		length = vertexCount;
		flags = (byte) newFlags;
		if (length > capacity) {
			int poolType;
			int flags;
			flags = 8;
			if (dynamic) {
				poolType = 0;
				flags |= 512;
			} else
				poolType = 1;
			if (buffer != 0L)
				IUnknown.Release(buffer);
			buffer = IDirect3DDevice.CreateVertexBuffer(pool.device, length, flags,
					0, poolType);
			capacity = length;
		}
		return buffer != 0L;
	}

	void releaseOnHg() {
		releaseBufferZ();
	}

	public int getBufferLength() {
		return length;
	}

	public int getVertexLength() {
		return length;
	}

	public boolean uploadRange(int offset, int size, long dataAddress) {
		int flags = 0;
		if (dynamic)
			flags |= 8192;
		return jagdx.t.n(
				IDirect3DVertexBuffer.Upload(buffer, offset, size, flags, dataAddress));
	}

	/**
	 * Registration happens here, so the context knows every instance before any native buffer
	 * exists.
	 */
	D3DVertexBuffer(D3DContext d3dContext, boolean dynamic) {
		this.pool = d3dContext;
		this.dynamic = dynamic;
		this.pool.register(this);
	}

	public long lockRange(int offset, int size) {
		int flags = 0;
		if (dynamic)
			flags |= 8192;
		return IDirect3DVertexBuffer.Lock(buffer, offset, size, flags);
	}

	public long lockRegion(int offset, int size) {
		int flags = 0;
		if (dynamic)
			flags |= 8192;
		return IDirect3DVertexBuffer.Lock(buffer, offset, size, flags);
	}

	public void unlockRegion() {
		IDirect3DVertexBuffer.Unlock(buffer);
	}

	/**
	 * Deferred release: the handle is queued with the context and both sizes reset, but the object
	 * stays registered; with no buffer nothing changes, not even the sizes.
	 */
	void releaseBufferZ() {
		if (buffer != 0L) {
			pool.releaseLater(buffer);
			buffer = 0L;
			capacity = 0;
			length = 0;
		}
	}

	void releaseOnHl() {
		releaseBufferZ();
	}

	public boolean uploadRegion(int offset, int size, long dataAddress) {
		int flags = 0;
		if (dynamic)
			flags |= 8192;
		return jagdx.t.n(
				IDirect3DVertexBuffer.Upload(buffer, offset, size, flags, dataAddress));
	}

	int getFlagsY() {
		return flags;
	}

	int getFlagsR() {
		return flags;
	}

	void releaseBuffer() {
		if (buffer != 0L) {
			pool.releaseLater(buffer);
			buffer = 0L;
			capacity = 0;
			length = 0;
		}
	}
}
