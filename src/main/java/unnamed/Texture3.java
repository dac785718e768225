/*
 * Base class for an OpenGL texture object whose memory is counted by a GlContext2. The constructor
 * creates the GL name, applies the filter parameters and adds the estimated size to the context's
 * textureMemory total. Binding goes through the context's per-unit record of the last enabled
 * target, so switching a unit between, say, 2D and cube-map targets disables the old target first.
 * Mip levels come either from glGenerateMipmapEXT or from upload methods that box-filter each
 * level down from the one before. A size change is booked by subtracting the size recorded before
 * the change and adding sizeInBytes() after it; freeing subtracts the size and sets handle to 0.
 */
package unnamed;

import jaggl.OpenGL;

public abstract class Texture3 implements Texture2 {

	final GlContext2 context;
	/**
	 * Chooses linear or nearest sampling in applyTexParameters; the setters compare it by
	 * reference.
	 */
	PixelRect filter = PixelRect.LINEAR;
	static final int TARGET_CUBE_MAP = 34067;
	static final int TARGET_2D = 3553;
	static final int NO_TARGET = 0;
	/**
	 * GL texture name. It is 0 once freed, and the methods that issue GL calls on it throw
	 * IllegalStateException when it is 0.
	 */
	int handle;
	final int target;
	static final int TARGET_3D = 32879;
	final Dimension2 layout;
	final AttachmentPoint format;
	/**
	 * Also feeds sizeInBytes, so the mipmap methods read the old size before setting it and book
	 * the new size after.
	 */
	boolean mipmapped;
	final int sampleCount;
	/**
	 * Shared one-slot output buffer for glGenTextures; the constructor copies the name out right
	 * after the call.
	 */
	static final int[] scratch = new int[1];

	boolean regenerateMipmaps() {
		if (handle == 0)   throw new IllegalStateException("");
		// The size must be read before mipmapped becomes true, since sizeInBytes then adds a
		// third. A base of 3000 bytes becomes 4000, so textureMemory rises by 1000.
		final int sizeBefore = sizeInBytes();
		context.useTexture(this);
		// When the context's enableTargetForMipmaps flag is set, the target is enabled only for
		// the duration of mipmap generation.
		if (this.context.enableTargetForMipmaps) OpenGL.glEnable(target);
		OpenGL.glGenerateMipmapEXT(target);
		if (this.context.enableTargetForMipmaps) OpenGL.glDisable(target);
		this.mipmapped = true;
		// Reapplied after the flag changes so the min filter switches to its mipmap variant.
		this.applyTexParameters();
		adjustTracked(sizeBefore);
		return true;
	}

	@Override
	public void bind() {
		if (this.handle == 0)   throw new IllegalStateException("");
		final int unit = this.context.activeUnit();
		// boundTargets records, per texture unit, which target was last enabled. A different
		// target is unbound and disabled first, so only one target stays enabled on the unit.
		int prevTarget = this.context.boundTargets[unit];
		if (prevTarget != this.target) {
			if (prevTarget != NO_TARGET) {
				OpenGL.glBindTexture(prevTarget, 0);
				OpenGL.glDisable(prevTarget);
			}
			OpenGL.glEnable(this.target);
			this.context.boundTargets[unit] = this.target;
		}
		// Runs even when the target already matches, so the bound name still changes.
		OpenGL.glBindTexture(this.target, this.handle);
	}

	void adjustAllocated(int delta) {
		// delta is the size booked earlier for this texture. It is replaced by the current
		// sizeInBytes, so the total changes by the difference.
		this.context.textureMemory -= delta;
		this.context.textureMemory += sizeInBytes();
	}

	void applyTexParameters() {
		if (this.handle == 0)   throw new IllegalStateException("");
		// Texture parameters apply to whatever texture is bound, so this texture is made current
		// first.
		this.context.useTexture(this);
		// 10241/10240 = min/mag filter; linear or nearest, with mipmap variants when mipmapped
		if (this.filter == PixelRect.LINEAR) {
			OpenGL.glTexParameteri(this.target, 10241, this.mipmapped ? 9987 : 9729);
			OpenGL.glTexParameteri(this.target, 10240, 9729);
		} else {
			OpenGL.glTexParameteri(this.target, 10241, this.mipmapped ? 9984 : 9728);
			OpenGL.glTexParameteri(this.target, 10240, 9728);
		}
	}

	boolean refreshMipmaps() {
		if (handle == 0)   throw new IllegalStateException("");
		// Same steps and order as regenerateMipmaps.
		final int sizeBefore = sizeInBytes();
		context.useTexture(this);
		if (this.context.enableTargetForMipmaps) OpenGL.glEnable(target);
		OpenGL.glGenerateMipmapEXT(target);
		if (this.context.enableTargetForMipmaps) OpenGL.glDisable(target);
		this.mipmapped = true;
		this.applyTexParameters();
		adjustTracked(sizeBefore);
		return true;
	}

	public void bindToUnit() {
		if (this.handle == 0)   throw new IllegalStateException("");
		// Same unit bookkeeping as bind.
		final int unit = this.context.activeUnit();
		int prevTarget = this.context.boundTargets[unit];
		if (prevTarget != this.target) {
			if (prevTarget != NO_TARGET) {
				OpenGL.glBindTexture(prevTarget, 0);
				OpenGL.glDisable(prevTarget);
			}
			OpenGL.glEnable(this.target);
			this.context.boundTargets[unit] = this.target;
		}
		OpenGL.glBindTexture(this.target, this.handle);
	}

	public void setFilter(PixelRect mode) {
		// Only a change of mode touches GL; setting the same mode again does nothing.
		if (this.filter != mode) {
			this.filter = mode;
			this.applyTexParameters();
		}
	}

	// Uploads every mip level, each built by a 2x2 box filter of the previous one
	void uploadFloatPyramid(int face, int w, int h, float[] data) {
		if (this.handle == 0)   throw new IllegalStateException("");
		// Sizes above zero must be powers of two so each halving is exact; zero or negative sizes
		// skip the check.
		if (w > 0 && !Codes2.isPowerOfTwo(w, 1351787196))   throw new IllegalArgumentException("");
		if (h > 0 && !Codes2.isPowerOfTwo(h, 1037391418))   throw new IllegalArgumentException("");
		// Number of floats per texel; channels are interleaved in the arrays.
		final int texelStride = this.format.components * 427009899;
		int mipLevel = 0;
		int minDim = w < h ? w : h;
		int nextW = w >> 1;
		int nextH = h >> 1;
		float[] current = data;
		// One spare buffer sized for level 1 is enough, because each later level is smaller and
		// the two arrays swap roles.
		float[] next = new float[nextW * nextH * texelStride];
		for (;;) {
			OpenGL.glTexImage2Df(face, mipLevel, GlContext2.internalFormat(this.format, this.layout), w, h, 0, GlContext2.pixelFormat(this.format), 5126, current, 0);
			// The chain stops at the level whose shorter side is 1, so a 4x2 image gets levels 4x2
			// and 2x1 only.
			if (minDim <= 1)return ;
			int rowBytes0 = w * texelStride;
			for (int ch = 0; ch < texelStride; ch ++) {
				int ni = ch;
				int ci = ch;
				// ri starts one row below ci, so together they cover each 2x2 block.
				int ri = ci + rowBytes0;
				for (int row = 0; row < nextH; row ++) {
					for (int col = 0; col < nextW; col ++) {
						float combined = current[ci];
						combined += current[ci += texelStride];
						ci += texelStride;
						combined += current[ri];
						combined += current[ri += texelStride];
						ri += texelStride;
						// With one channel and a 4x2 level, next[0] averages current[0],
						// current[1], current[4] and current[5], and next[1] averages current[2],
						// current[3], current[6] and current[7].
						next[ni] = combined * 0.25F;
						ni += texelStride;
					}
					// The column loop has already moved ci across one full row. Skipping one more
					// row puts ci on the next pair of rows and ri one row below it.
					ci += rowBytes0;
					ri += rowBytes0;
				}
			}
			float[] swapBuf = next;
			// After the swap the caller's array becomes the scratch buffer, so from the third
			// level on it is overwritten.
			next = current;
			current = swapBuf;
			w = nextW;
			h = nextH;
			nextW >>= 1;
			nextH >>= 1;
			minDim >>= 1;
			++mipLevel;
		}
	}

	Texture3(GlContext2 ctx, int texTarget, AttachmentPoint chan, Dimension2 dim, int sampleCount, boolean mipped) {
		this.context = ctx;
		this.target = texTarget;
		this.format = chan;
		this.layout = dim;
		this.mipmapped = mipped;
		this.sampleCount = sampleCount;
		// The name is generated first because applyTexParameters needs a non-zero handle.
		OpenGL.glGenTextures(1, scratch, 0);
		this.handle = scratch[0];
		this.applyTexParameters();
		// Booking against 0 adds the full size to the context total.
		this.adjustTracked(0);
	}

	int sizeInBytes() {
		// The base size is the component count times the layout height times the sample count. A
		// mipmapped texture adds a third for the smaller levels, so 3000 becomes 4000.
		int base = this.format.components * 427009899 * (this.layout.height * -1009481111) * this.sampleCount;
		return this.mipmapped ? base * 4 / 3 : base;
	}

	void freeTexture() {
		if (this.handle != 0) {
			// Hands the name and its size to the context, then zeroes handle so a second call does
			// nothing.
			this.context.releaseTexture(this.handle, this.sizeInBytes());
			this.handle = 0;
		}
	}

	void deleteTexture() {
		// Same as freeTexture; finalize and the finalize-style methods call this one.
		if (this.handle != 0) {
			this.context.releaseTexture(this.handle, this.sizeInBytes());
			this.handle = 0;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		// A texture that still has a name is handed to the context when it is collected.
		this.deleteTexture();
		super.finalize();
	}

	void adjustAllocatedBytes(int delta) {
		this.context.textureMemory -= delta;
		this.context.textureMemory += sizeInBytes();
	}

	@Override
	public void dispose() {
		if (this.handle != 0) {
			// Unlike deleteTexture, this subtracts the size itself and deletes the GL name
			// directly instead of going through releaseTexture.
			this.context.textureMemory -= this.sizeInBytes();
			int[] arr = new int[1];
			arr[0] = this.handle;
			OpenGL.glDeleteTextures(1, arr, 0);
			this.handle = 0;
		}
	}

	void finalizeHandle() throws Throwable {
		// Same as finalize: frees through deleteTexture, then runs Object.finalize.
		this.deleteTexture();
		super.finalize();
	}

	void finalizeTexture() throws Throwable {
		this.deleteTexture();
		super.finalize();
	}

	void finalizeResource() throws Throwable {
		this.deleteTexture();
		super.finalize();
	}

	void finalizeNative() throws Throwable {
		this.deleteTexture();
		super.finalize();
	}

	boolean buildMipmaps() {
		if (handle == 0)   throw new IllegalStateException("");
		// Same as regenerateMipmaps, including reading the size before mipmapped is set.
		final int sizeBefore = sizeInBytes();
		context.useTexture(this);
		if (this.context.enableTargetForMipmaps) OpenGL.glEnable(target);
		OpenGL.glGenerateMipmapEXT(target);
		if (this.context.enableTargetForMipmaps) OpenGL.glDisable(target);
		this.mipmapped = true;
		this.applyTexParameters();
		adjustTracked(sizeBefore);
		return true;
	}

	public void destroy() {
		if (this.handle != 0) {
			// Same as dispose: subtracts the size and deletes the name directly.
			this.context.textureMemory -= this.sizeInBytes();
			int[] arr = new int[1];
			arr[0] = this.handle;
			OpenGL.glDeleteTextures(1, arr, 0);
			this.handle = 0;
		}
	}

	boolean updateMipmaps() {
		if (handle == 0)   throw new IllegalStateException("");
		// Same steps and order as regenerateMipmaps.
		final int sizeBefore = sizeInBytes();
		context.useTexture(this);
		if (this.context.enableTargetForMipmaps) OpenGL.glEnable(target);
		OpenGL.glGenerateMipmapEXT(target);
		if (this.context.enableTargetForMipmaps) OpenGL.glDisable(target);
		this.mipmapped = true;
		this.applyTexParameters();
		adjustTracked(sizeBefore);
		return true;
	}

	boolean rebuildMipmaps() {
		if (handle == 0)   throw new IllegalStateException("");
		// Same steps and order as regenerateMipmaps.
		final int sizeBefore = sizeInBytes();
		context.useTexture(this);
		if (this.context.enableTargetForMipmaps) OpenGL.glEnable(target);
		OpenGL.glGenerateMipmapEXT(target);
		if (this.context.enableTargetForMipmaps) OpenGL.glDisable(target);
		this.mipmapped = true;
		this.applyTexParameters();
		adjustTracked(sizeBefore);
		return true;
	}

	void uploadIntMips(int face, int w, int h, int[] level0) {
		if (this.handle == 0)   throw new IllegalStateException("");
		if (w > 0 && !Codes2.isPowerOfTwo(w, 1344305232))   throw new IllegalArgumentException("");
		if (h > 0 && !Codes2.isPowerOfTwo(h, 2099433321))   throw new IllegalArgumentException("");
		// Only the RGBA format is accepted, because each int holds one whole texel with four 8-bit
		// channels.
		if (this.format != AttachmentPoint.RGBA)   throw new IllegalArgumentException("");
		int mipLevel = 0;
		int minDim = w < h ? w : h;
		int nextW = w >> 1;
		int nextH = h >> 1;
		int[] current = level0;
		// One int per texel, so there is no channel loop or stride.
		int[] next = new int[nextW * nextH];
		for (;;) {
			OpenGL.glTexImage2Di(face, mipLevel, GlContext2.internalFormat(this.format, this.layout), w, h, 0, 32993, this.context.intPixelType, current, 0);
			if (minDim <= 1)return ;
			int ni = 0;
			int ci = 0;
			// ri reads the row below ci. The column loop moves ci across a full row, and the += w
			// below skips the row ri has just read.
			int ri = ci + w;
			for (int row = 0; row < nextH; row ++) {
				for (int col = 0; col < nextW; col ++) {
					// Each channel is masked after shifting, so a set top bit does not carry a
					// sign into the sum. For example, alphas 255, 255, 0 and 0 sum to 510, and 510
					// >> 2 gives 127.
					int a = current[ci++];
					int b = current[ci++];
					int c = current[ri++];
					int d = current[ri++];
					// average each 8-bit channel of the 2x2 block
					next[ni++] = ((a >> 24 & 255) + (b >> 24 & 255) + (c >> 24 & 255) + (d >> 24 & 255) >> 2 & 255) << 24 | ((a >> 16 & 255) + (b >> 16 & 255) + (c >> 16 & 255) + (d >> 16 & 255) >> 2 & 255) << 16 | ((a >> 8 & 255) + (b >> 8 & 255) + (c >> 8 & 255) + (d >> 8 & 255) >> 2 & 255) << 8 | (a & 255) + (b & 255) + (c & 255) + (d & 255) >> 2 & 255;
				}
				ci += w;
				ri += w;
			}
			int[] swapBuf = next;
			// As in the float upload, the caller's level0 array becomes scratch space from the
			// third level on.
			next = current;
			current = swapBuf;
			w = nextW;
			h = nextH;
			nextW >>= 1;
			nextH >>= 1;
			minDim >>= 1;
			++mipLevel;
		}
	}

	void uploadByteMips(int face, int w, int h, byte[] level0) {
		if (this.handle == 0)   throw new IllegalStateException("");
		if (w > 0 && !Codes2.isPowerOfTwo(w, 1020010198))   throw new IllegalArgumentException("");
		if (h > 0 && !Codes2.isPowerOfTwo(h, 1000937976))   throw new IllegalArgumentException("");
		// Bytes per texel; channels are averaged one at a time, stepping by this stride.
		final int texelStride = this.format.components * 427009899;
		int mipLevel = 0;
		int minDim = w < h ? w : h;
		int nextW = w >> 1;
		int nextH = h >> 1;
		byte[] current = level0;
		byte[] next = new byte[nextW * nextH * texelStride];
		for (;;) {
			OpenGL.glTexImage2Dub(face, mipLevel, GlContext2.internalFormat(this.format, this.layout), w, h, 0, GlContext2.pixelFormat(this.format), 5121, current, 0);
			// Stops at the level whose shorter side is 1, as in uploadFloatPyramid.
			if (minDim <= 1)return ;
			int rowBytes0 = w * texelStride;
			for (int ch = 0; ch < texelStride; ch ++) {
				int ni = ch;
				int ci = ch;
				int ri = ci + rowBytes0;
				for (int row = 0; row < nextH; row ++) {
					for (int col = 0; col < nextW; col ++) {
						// & 255 reads each byte as 0 to 255, and the sum is divided by 4 with
						// truncation. For example, 255, 255, 255 and 254 give 1019 >> 2 = 254.
						int combined = current[ci] & 255;
						combined += current[ci += texelStride] & 255;
						ci += texelStride;
						combined += current[ri] & 255;
						combined += current[ri += texelStride] & 255;
						ri += texelStride;
						next[ni] = (byte) (combined >> 2);
						ni += texelStride;
					}
					ci += rowBytes0;
					ri += rowBytes0;
				}
			}
			byte[] swapBuf = next;
			// From here the caller's array is the next write target, so it is overwritten from the
			// third level on.
			next = current;
			current = swapBuf;
			w = nextW;
			h = nextH;
			nextW >>= 1;
			nextH >>= 1;
			minDim >>= 1;
			++mipLevel;
		}
	}

	public void bindTexture() {
		if (this.handle == 0)   throw new IllegalStateException("");
		// Same unit bookkeeping as bind.
		final int unit = this.context.activeUnit();
		int prevTarget = this.context.boundTargets[unit];
		if (prevTarget != this.target) {
			if (prevTarget != NO_TARGET) {
				OpenGL.glBindTexture(prevTarget, 0);
				OpenGL.glDisable(prevTarget);
			}
			OpenGL.glEnable(this.target);
			this.context.boundTargets[unit] = this.target;
		}
		OpenGL.glBindTexture(this.target, this.handle);
	}

	public void setFilterMode(PixelRect mode) {
		// Same as setFilter: GL is touched only when the mode changes.
		if (this.filter != mode) {
			this.filter = mode;
			this.applyTexParameters();
		}
	}

	void uploadByteChain(int face, int w, int h, byte[] level0) {
		if (this.handle == 0)   throw new IllegalStateException("");
		// Same checks, downsampling and buffer reuse as uploadByteMips.
		if (w > 0 && !Codes2.isPowerOfTwo(w, 1661961384))   throw new IllegalArgumentException("");
		if (h > 0 && !Codes2.isPowerOfTwo(h, 1602713443))   throw new IllegalArgumentException("");
		final int texelStride = this.format.components * 427009899;
		int mipLevel = 0;
		int minDim = w < h ? w : h;
		int nextW = w >> 1;
		int nextH = h >> 1;
		byte[] current = level0;
		byte[] next = new byte[nextW * nextH * texelStride];
		for (;;) {
			OpenGL.glTexImage2Dub(face, mipLevel, GlContext2.internalFormat(this.format, this.layout), w, h, 0, GlContext2.pixelFormat(this.format), 5121, current, 0);
			if (minDim <= 1)return ;
			int rowBytes0 = w * texelStride;
			for (int ch = 0; ch < texelStride; ch ++) {
				int ni = ch;
				int ci = ch;
				int ri = ci + rowBytes0;
				for (int row = 0; row < nextH; row ++) {
					for (int col = 0; col < nextW; col ++) {
						int combined = current[ci] & 255;
						combined += current[ci += texelStride] & 255;
						ci += texelStride;
						combined += current[ri] & 255;
						combined += current[ri += texelStride] & 255;
						ri += texelStride;
						next[ni] = (byte) (combined >> 2);
						ni += texelStride;
					}
					ci += rowBytes0;
					ri += rowBytes0;
				}
			}
			byte[] swapBuf = next;
			next = current;
			current = swapBuf;
			w = nextW;
			h = nextH;
			nextW >>= 1;
			nextH >>= 1;
			minDim >>= 1;
			++mipLevel;
		}
	}

	public void setFilterType(PixelRect mode) {
		// Same as setFilter.
		if (this.filter != mode) {
			this.filter = mode;
			this.applyTexParameters();
		}
	}

	void applyFilterState() {
		if (handle == 0)   throw new IllegalStateException("");
		// Same parameter choice as applyTexParameters, made after this texture is current.
		context.useTexture(this);
		if (this.filter == PixelRect.LINEAR) {
			OpenGL.glTexParameteri(this.target, 10241, this.mipmapped ? 9987 : 9729);
			OpenGL.glTexParameteri(this.target, 10240, 9729);
		} else {
			OpenGL.glTexParameteri(this.target, 10241, this.mipmapped ? 9984 : 9728);
			OpenGL.glTexParameteri(this.target, 10240, 9728);
		}
	}

	void adjustTracked(int delta) {
		// The constructor and every mipmap method book sizes through this method. Called with 3000
		// after a 3000-byte base is mipmapped, it adds 1000.
		this.context.textureMemory -= delta;
		this.context.textureMemory += sizeInBytes();
	}

	void uploadByteLevels(int face, int w, int h, byte[] level0) {
		if (this.handle == 0)   throw new IllegalStateException("");
		// Same checks, downsampling and buffer reuse as uploadByteMips.
		if (w > 0 && !Codes2.isPowerOfTwo(w, 1980578312))   throw new IllegalArgumentException("");
		if (h > 0 && !Codes2.isPowerOfTwo(h, 1298072511))   throw new IllegalArgumentException("");
		final int texelStride = this.format.components * 427009899;
		int mipLevel = 0;
		int minDim = w < h ? w : h;
		int nextW = w >> 1;
		int nextH = h >> 1;
		byte[] current = level0;
		byte[] next = new byte[nextW * nextH * texelStride];
		for (;;) {
			OpenGL.glTexImage2Dub(face, mipLevel, GlContext2.internalFormat(this.format, this.layout), w, h, 0, GlContext2.pixelFormat(this.format), 5121, current, 0);
			if (minDim <= 1)return ;
			int rowBytes0 = w * texelStride;
			for (int ch = 0; ch < texelStride; ch ++) {
				int ni = ch;
				int ci = ch;
				int ri = ci + rowBytes0;
				for (int row = 0; row < nextH; row ++) {
					for (int col = 0; col < nextW; col ++) {
						int combined = current[ci] & 255;
						combined += current[ci += texelStride] & 255;
						ci += texelStride;
						combined += current[ri] & 255;
						combined += current[ri += texelStride] & 255;
						ri += texelStride;
						next[ni] = (byte) (combined >> 2);
						ni += texelStride;
					}
					ci += rowBytes0;
					ri += rowBytes0;
				}
			}
			byte[] swapBuf = next;
			next = current;
			current = swapBuf;
			w = nextW;
			h = nextH;
			nextW >>= 1;
			nextH >>= 1;
			minDim >>= 1;
			++mipLevel;
		}
	}

	void uploadFloatChain(int face, int w, int h, float[] level0) {
		if (this.handle == 0)   throw new IllegalStateException("");
		// Same checks, downsampling and buffer reuse as uploadFloatPyramid.
		if (w > 0 && !Codes2.isPowerOfTwo(w, 1883091926))   throw new IllegalArgumentException("");
		if (h > 0 && !Codes2.isPowerOfTwo(h, 2027306954))   throw new IllegalArgumentException("");
		final int texelStride = this.format.components * 427009899;
		int mipLevel = 0;
		int minDim = w < h ? w : h;
		int nextW = w >> 1;
		int nextH = h >> 1;
		float[] current = level0;
		float[] next = new float[nextW * nextH * texelStride];
		for (;;) {
			OpenGL.glTexImage2Df(face, mipLevel, GlContext2.internalFormat(this.format, this.layout), w, h, 0, GlContext2.pixelFormat(this.format), 5126, current, 0);
			if (minDim <= 1)return ;
			int rowBytes0 = w * texelStride;
			for (int ch = 0; ch < texelStride; ch ++) {
				int ni = ch;
				int ci = ch;
				int ri = ci + rowBytes0;
				for (int row = 0; row < nextH; row ++) {
					for (int col = 0; col < nextW; col ++) {
						float combined = current[ci];
						combined += current[ci += texelStride];
						ci += texelStride;
						combined += current[ri];
						combined += current[ri += texelStride];
						ri += texelStride;
						// The sum is scaled by 0.25, without the truncation used in the byte
						// versions.
						next[ni] = combined * 0.25F;
						ni += texelStride;
					}
					ci += rowBytes0;
					ri += rowBytes0;
				}
			}
			float[] swapBuf = next;
			next = current;
			current = swapBuf;
			w = nextW;
			h = nextH;
			nextW >>= 1;
			nextH >>= 1;
			minDim >>= 1;
			++mipLevel;
		}
	}

	void uploadFloatMips(int face, int w, int h, float[] level0) {
		if (this.handle == 0)   throw new IllegalStateException("");
		// Same checks, downsampling and buffer reuse as uploadFloatPyramid.
		if (w > 0 && !Codes2.isPowerOfTwo(w, 1312986846))   throw new IllegalArgumentException("");
		if (h > 0 && !Codes2.isPowerOfTwo(h, 1290521031))   throw new IllegalArgumentException("");
		final int texelStride = this.format.components * 427009899;
		int mipLevel = 0;
		int minDim = w < h ? w : h;
		int nextW = w >> 1;
		int nextH = h >> 1;
		float[] current = level0;
		float[] next = new float[nextW * nextH * texelStride];
		for (;;) {
			OpenGL.glTexImage2Df(face, mipLevel, GlContext2.internalFormat(this.format, this.layout), w, h, 0, GlContext2.pixelFormat(this.format), 5126, current, 0);
			if (minDim <= 1)return ;
			int rowBytes0 = w * texelStride;
			for (int ch = 0; ch < texelStride; ch ++) {
				int ni = ch;
				int ci = ch;
				int ri = ci + rowBytes0;
				for (int row = 0; row < nextH; row ++) {
					for (int col = 0; col < nextW; col ++) {
						float combined = current[ci];
						combined += current[ci += texelStride];
						ci += texelStride;
						combined += current[ri];
						combined += current[ri += texelStride];
						ri += texelStride;
						next[ni] = combined * 0.25F;
						ni += texelStride;
					}
					ci += rowBytes0;
					ri += rowBytes0;
				}
			}
			float[] swapBuf = next;
			next = current;
			current = swapBuf;
			w = nextW;
			h = nextH;
			nextW >>= 1;
			nextH >>= 1;
			minDim >>= 1;
			++mipLevel;
		}
	}

	int computeSize() {
		// Same formula as sizeInBytes.
		int base = this.format.components * 427009899 * (this.layout.height * -1009481111) * this.sampleCount;
		return this.mipmapped ? base * 4 / 3 : base;
	}

	public void applyFilter(PixelRect mode) {
		// Same as setFilter.
		if (this.filter != mode) {
			this.filter = mode;
			this.applyTexParameters();
		}
	}

	boolean makeMipmaps() {
		if (handle == 0)   throw new IllegalStateException("");
		// Same steps and order as regenerateMipmaps.
		final int sizeBefore = sizeInBytes();
		context.useTexture(this);
		if (this.context.enableTargetForMipmaps) OpenGL.glEnable(target);
		OpenGL.glGenerateMipmapEXT(target);
		if (this.context.enableTargetForMipmaps) OpenGL.glDisable(target);
		this.mipmapped = true;
		this.applyTexParameters();
		adjustTracked(sizeBefore);
		return true;
	}

	void adjustBookkeeping(int delta) {
		// Same booking as adjustTracked.
		this.context.textureMemory -= delta;
		this.context.textureMemory += sizeInBytes();
	}

}
