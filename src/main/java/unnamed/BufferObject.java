/*
 * Wraps one OpenGL buffer for a fixed target or, when the context lacks VBO support, a native heap
 * buffer used in its place. glName holds the state: -1 means not created yet, 0 means the heap
 * fallback, and a positive value is a GL buffer name. The resize methods set up the storage that
 * the put paths later copy into. allocated tracks real capacity while length is the last requested
 * size. GL storage is returned through the context, which also keeps the running bufferMemory
 * total.
 */
package unnamed;

import jaclib.memory.heap.NativeHeapBuffer;

import jaggl.OpenGL;

public abstract class BufferObject implements CacheControl {

    final boolean dynamic;
    static final int ELEMENT_ARRAY_BUFFER = 34963;
    final GlContext2 context;
    static final int ARRAY_BUFFER = 34962;
    NativeHeapBuffer heapBuffer;
    /**
     * One-element out array for glGenBuffersARB, shared by every instance; the generated name is
     * copied into glName right after the call.
     */
    static final int[] scratchName = new int[1];
    int length;
    int allocated;
    final int target;
    int glName = -1;

    @Override
    public void compact() {
        // compact, clear, reset and trim all unmap the buffer bound to this target, pairing with
        // the map calls in getValue, getStamp and getKey.
        OpenGL.glUnmapBufferARB(this.target);
    }

    void generateNameIfNeeded() {
        // Already created, either as a GL name or as the heap fallback (0), so no second name is
        // generated.
        if(this.glName >= 0) {
            return;
        }
        if(this.context.vboSupported) {
            OpenGL.glGenBuffersARB(1, scratchName, 0);
            this.glName = scratchName[0];
            OpenGL.glBindBufferARB(this.target, this.glName);
        } else {
            // Without VBO support the name stays 0, which every other method reads as "use the
            // heap buffer".
            this.glName = 0;
        }
    }

    @Override
    public int getCapacity() {
        return this.length;
    }

    long getHeapAddress() {
        // Only the heap fallback has a client address; a GL buffer or an uncreated one (-1)
        // returns 0.
        return this.glName == 0 ? this.heapBuffer.n() : 0L;
    }

    void rebind() {
        // rebind and bindAgain skip the bind without VBO support, since the heap fallback has no
        // GL name.
        if(this.context.vboSupported) {
            OpenGL.glBindBufferARB(this.target, this.glName);
        }
    }

    @Override
    public boolean put(int offset, int size, long source) {
        ensureCreated();
        if(this.glName > 0) {
            OpenGL.glBindBufferARB(this.target, this.glName);
            // Copies size bytes from the native address source to offset: GL buffers take them
            // through glBufferSubData, the heap fallback by a direct copy. The method returns true
            // in both cases.
            OpenGL.glBufferSubDataARBa(this.target, offset, size, source);
        } else {
            this.heapBuffer.n.copy(this.heapBuffer.n() + offset, source, size);
        }
        return true;
    }

    @Override
    public long getValue(int offset, int size) {
        // Binds, maps the whole buffer and returns the mapped address plus offset. size is not
        // used, and the mapping stays until one of the unmap methods runs.
        OpenGL.glBindBufferARB(this.target, this.glName);
        return OpenGL.glMapBufferARB(this.target, 35001) + offset;
    }

    @Override
    public void clear() {
        OpenGL.glUnmapBufferARB(this.target);
    }

    BufferObject(GlContext2 context, int target, boolean dynamic) {
        this.context = context;
        this.target = target;
        this.dynamic = dynamic;
    }

    void release() {
        // Only a GL name is deleted; the heap fallback (0) and an uncreated buffer (-1) are left
        // alone. Setting glName to -1 lets a later write create a fresh name, and setting
        // allocated to 0 makes the next resize allocate again.
        if(this.glName > 0) {
            this.context.deleteBuffer(this.glName, this.length);
            this.glName = -1;
            this.allocated = 0;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Returns GL storage when the object is collected; the disposeOn methods run the same
        // release and then Object.finalize.
        release();
        super.finalize();
    }

    void releaseNow() {
        // Same deletion as release, but allocated keeps its old value.
        if(this.glName > 0) {
            this.context.deleteBuffer(this.glName, this.length);
            this.glName = -1;
        }
    }

    @Override
    public long getStamp(int offset, int size) {
        OpenGL.glBindBufferARB(this.target, this.glName);
        return OpenGL.glMapBufferARB(this.target, 35001) + offset;
    }

    void disposeOnGc() throws Throwable {
        release();
        super.finalize();
    }

    @Override
    public void reset() {
        OpenGL.glUnmapBufferARB(this.target);
    }

    void disposeOnExit() throws Throwable {
        release();
        super.finalize();
    }

    void disposeOnReset() throws Throwable {
        release();
        super.finalize();
    }

    public int getUsed() {
        return this.length;
    }

    @Override
    public int getSize() {
        return this.length;
    }

    long getHeapPointer() {
        return this.glName == 0 ? this.heapBuffer.n() : 0L;
    }

    @Override
    public boolean update(int offset, int size, long source) {
        ensureCreated();
        if(this.glName > 0) {
            OpenGL.glBindBufferARB(this.target, this.glName);
            OpenGL.glBufferSubDataARBa(this.target, offset, size, source);
        } else {
            this.heapBuffer.n.copy(this.heapBuffer.n() + offset, source, size);
        }
        return true;
    }

    void resizeDirect(int size) {
        // Storage only grows: a request at or below allocated just sets length. Example: with
        // allocated at 1024, a resize to 512 sets length to 512 and keeps the 1024-byte store. A
        // resize to 2048 allocates again and adds 1024 to context.bufferMemory.
        if(size > this.allocated) {
            ensureCreated();
            if(this.glName > 0) {
                OpenGL.glBindBufferARB(this.target, this.glName);
                // Passing null data allocates fresh storage without carrying the old contents
                // over; the usage hint depends on dynamic.
                OpenGL.glBufferDataARBub(this.target, size, null, 0,
                        this.dynamic ? 35040 : 35044);
                this.context.bufferMemory += size - this.allocated;
            } else {
                // The heap fallback gets a new buffer in place of the old one, with no copy of the
                // old bytes here.
                this.heapBuffer = this.context.allocateHeapBuffer(size, false);
            }
            this.allocated = size;
        }
        this.length = size;
    }

    @Override
    public long getKey(int offset, int size) {
        OpenGL.glBindBufferARB(this.target, this.glName);
        return OpenGL.glMapBufferARB(this.target, 35001) + offset;
    }

    @Override
    public int getCount() {
        return this.length;
    }

    @Override
    public boolean putIfAbsent(int offset, int size, long source) {
        ensureCreated();
        if(this.glName > 0) {
            OpenGL.glBindBufferARB(this.target, this.glName);
            OpenGL.glBufferSubDataARBa(this.target, offset, size, source);
        } else {
            this.heapBuffer.n.copy(this.heapBuffer.n() + offset, source, size);
        }
        return true;
    }

    void disposeOnClose() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * Same steps as resizeDirect, with the same grow-only rule and bufferMemory accounting.
     */
    void resizeBuffer(int size) {
        if(size > this.allocated) {
            ensureCreated();
            if(this.glName > 0) {
                OpenGL.glBindBufferARB(this.target, this.glName);
                OpenGL.glBufferDataARBub(this.target, size, null, 0,
                        this.dynamic ? 35040 : 35044);
                this.context.bufferMemory += size - this.allocated;
            } else {
                this.heapBuffer = this.context.allocateHeapBuffer(size, false);
            }
            this.allocated = size;
        }
        this.length = size;
    }

    /**
     * Same steps as resizeDirect, with the same grow-only rule and bufferMemory accounting.
     */
    void resizeStorage(int size) {
        if(size > this.allocated) {
            ensureCreated();
            if(this.glName > 0) {
                OpenGL.glBindBufferARB(this.target, this.glName);
                OpenGL.glBufferDataARBub(this.target, size, null, 0,
                        this.dynamic ? 35040 : 35044);
                this.context.bufferMemory += size - this.allocated;
            } else {
                this.heapBuffer = this.context.allocateHeapBuffer(size, false);
            }
            this.allocated = size;
        }
        this.length = size;
    }

    @Override
    public void trim() {
        OpenGL.glUnmapBufferARB(this.target);
    }

    void ensureBufferName() {
        // ensureBufferName, generateNameIfNeeded and ensureCreated run identical creation steps;
        // binding right after generation leaves the new buffer bound to target.
        if(this.glName >= 0) {
            return;
        }
        if(this.context.vboSupported) {
            OpenGL.glGenBuffersARB(1, scratchName, 0);
            this.glName = scratchName[0];
            OpenGL.glBindBufferARB(this.target, this.glName);
        } else {
            this.glName = 0;
        }
    }

    /**
     * Creates the GL buffer on first use; name 0 means the data lives in a heap buffer instead.
     */
    void ensureCreated() {
        if(this.glName >= 0) {
            return;
        }
        if(this.context.vboSupported) {
            OpenGL.glGenBuffersARB(1, scratchName, 0);
            this.glName = scratchName[0];
            OpenGL.glBindBufferARB(this.target, this.glName);
        } else {
            this.glName = 0;
        }
    }

    long getHeapBase() {
        return this.glName == 0 ? this.heapBuffer.n() : 0L;
    }

    void bindAgain() {
        if(this.context.vboSupported) {
            OpenGL.glBindBufferARB(this.target, this.glName);
        }
    }
}
