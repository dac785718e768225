/*
 * Draws a list of colored quads by sorting them into integer-keyed buckets and streaming their
 * corners into one vertex buffer. sortAndRender walks the entries of a Clipping list twice. The
 * first walk computes a key for each entry from the view matrix. The second splits the list into
 * runs that share an alpha value and a visible flag, buckets each run by key, and passes it to
 * renderBatch. renderBatch reads the OpenGL model-view matrix, writes four 24-byte vertices per
 * entry into vertexStream and issues one draw for the run. The bucket tables and the stream are
 * reused instance state, while the static savedAlpha carries the renderer intensity from a begin
 * method to its end method.
 */
package unnamed;

import jaggl.OpenGL;

/**
 * Holds fixed-size sort tables and a vertex staging stream, all sized in the constructor; no
 * method grows them. The constructor does not create the GPU buffer, so initBuffers or one of its
 * three twins must run before the first draw. After that, sortAndRender brackets its runs with
 * beginPass and endPass.
 */
public class BatchRenderer {
	/**
	 * Fill count of each overflow list: slot i counts the entries stored in overflowBuckets[i].
	 * sortAndRender zeroes every slot at the start of each run.
	 */
	int[] overflowCounts;
	/**
	 * Staging stream for one run's vertex data. renderBatch rewinds its position to 0, appends
	 * four vertices per entry, then uploads the written prefix in one call.
	 */
	FloatBufferWriter vertexStream;
	/**
	 * GPU array buffer that the three VertexAttrib views point into. It stays null until a
	 * buffer-creation method runs, and each such call replaces it.
	 */
	BufferHandle buffer;
	/**
	 * Despite its name, this views three floats at byte offset 8 of each 24-byte vertex, which is
	 * where renderBatch writes the corner position.
	 */
	VertexAttrib normalAttrib;
	/**
	 * Views four one-byte components at offset 20, filled from the red, green, blue and alpha
	 * bytes of the entry's packed color.
	 */
	VertexAttrib colorAttrib;
	/**
	 * Per-bucket count. A value up to maxPerBucket counts the entries in buckets[b]. A larger
	 * value means the bucket is full and also owns overflow list value - maxPerBucket - 1.
	 */
	int[] bucketCounts;
	/**
	 * Row length of buckets, 64. It is also the base subtracted from a bucket count to recover its
	 * overflow index.
	 */
	final int maxPerBucket;
	/**
	 * Length of each overflow list, 768; it is used only to size overflowBuckets.
	 */
	final int bucketCapacity;
	/**
	 * Renderer intensity captured by the begin methods and restored by the end methods;
	 * sortAndRender also reapplies it for runs whose visible flag is set. It is static, so all
	 * instances share it, and a pass of one instance must not begin inside the pass of another.
	 */
	static float savedAlpha;
	/**
	 * FieldDecoder2.floorLog2 applied to the bucket total. sortAndRender subtracts it when it has
	 * to shift keys that span more buckets than exist.
	 */
	final int shiftAmount;
	/**
	 * Number of depth buckets, 1600; bucket indexes at or above it are dropped while filing.
	 */
	final int bucketTotal;
	/**
	 * Key of each entry, in list order. The two walks of sortAndRender share it and index it in
	 * step, and it has room for 8191 keys.
	 */
	int[] sortKeys;
	/**
	 * Despite its name, this views two floats at offset 0, where renderBatch writes the corner
	 * pair (0,0), (0,1), (1,1) or (1,0), not the position.
	 */
	VertexAttrib positionAttrib;
	/**
	 * Sixteen floats that renderBatch refills from OpenGL on every call, in the column-major order
	 * glGetFloatv uses.
	 */
	float[] modelViewMatrix;
	/**
	 * bucketTotal rows of maxPerBucket slots; buckets[b][0..n) holds the first n entries of the
	 * current run filed into bucket b.
	 */
	Viewport[][] buckets;
	/**
	 * Number of overflow lists one run may hand out, 64. Once all are taken, further entries for
	 * full buckets are skipped.
	 */
	final int overflowLimit;
	/**
	 * Number of overflow lists handed out in the current run. It is reset to 0 at the start of
	 * each run and is also the index of the next list to hand out.
	 */
	int overflowUsed;
	/**
	 * overflowLimit lists of bucketCapacity slots that extend full buckets; within a run each list
	 * serves one bucket.
	 */
	Viewport[][] overflowBuckets;
	
	/**
	 * Writes one quad per bucketed entry and draws them all with a single call. count is the
	 * number of buckets to visit, read from count - 1 down to 0, so entries with larger keys are
	 * written first. Within a bucket, the main slots go from the last inserted to the first,
	 * followed by the bucket's overflow list, also newest first.
	 */
	void renderBatch(GlRenderer gl, int count) {
	    // 2982 is GL_MODELVIEW_MATRIX, so this copies the matrix currently current in OpenGL,
	    // which is read separately from the matrices held by gl.
	    OpenGL.glGetFloatv(2982, modelViewMatrix, 0);
	    // Indices 0,4,8 and 1,5,9 are the first two rows of the upper-left 3x3 block in
	    // column-major order. For a model-view matrix without scale, these are the eye-space x and
	    // y directions expressed in object space, so quads built from them lie parallel to the
	    // screen.
	    float ax = modelViewMatrix[0];
	    float ay = modelViewMatrix[4];
	    float az = modelViewMatrix[8];
	    float bx = modelViewMatrix[1];
	    float by = modelViewMatrix[5];
	    float bz = modelViewMatrix[9];
	    // Corner offsets for unrotated quads, each scaled by size later: p = a + b, m = a - b and
	    // n = b - a, with -p used for the first corner. For a = (1,0,0) and b = (0,1,0): p =
	    // (1,1,0), m = (1,-1,0) and n = (-1,1,0).
	    float px = ax + bx;
	    float py = ay + by;
	    float pz = az + bz;
	    float mx = ax - bx;
	    float my = ay - by;
	    float mz = az - bz;
	    float nx = bx - ax;
	    float ny = by - ay;
	    float nz = bz - az;
	    // Output arrays for transformVector. They are allocated once per call and overwritten for
	    // each rotated entry.
	    float[] right = new float[3];
	    float[] up = new float[3];
	    // billboardMatrix is reset from cameraMatrix once per call, before any entry is processed.
	    // Each rotated entry multiplies its own matrix by it, so it must hold this copy throughout
	    // the loop.
	    gl.billboardMatrix.copyFrom(gl.cameraMatrix);
	    // Rewinding discards the previous run's data, so each call uploads and draws only what it
	    // writes itself.
	    vertexStream.position = 0;
	    if (gl.nativeByteOrder) {
	        // When called from sortAndRender, count is the bucket span plus 2, so the highest
	        // bucket visited is always empty. Buckets not filled this run read 0, because
	        // sortAndRender cleared the first count entries of bucketCounts.
	        for (int bucket = count - 1; bucket >= 0; bucket--) {
	            // Counts above maxPerBucket encode an overflow index, so the main slots are capped
	            // at 64 here and the remainder is read from the overflow list below.
	            int bucketCount = bucketCounts[bucket] > maxPerBucket ? maxPerBucket
	                    : bucketCounts[bucket];
	            if (bucketCount > 0) {
	                for (int slot = bucketCount - 1; slot >= 0; slot--) {
	                    Viewport viewport = buckets[bucket][slot];
	                    // viewport.top is a packed color: bits 16-23 red, 8-15 green, 0-7 blue and
	                    // 24-31 alpha, each narrowed to a byte. For 0x80402010 this gives alpha
	                    // 0x80, red 0x40, green 0x20 and blue 0x10.
	                    int packed = viewport.top;
	                    byte red = (byte) (packed >> 16);
	                    byte green = (byte) (packed >> 8);
	                    byte blue = (byte) packed;
	                    // The unsigned shift gives the same low eight bits as a signed one would,
	                    // so the byte cast yields the top byte either way.
	                    byte alpha = (byte) (packed >>> 24);
	                    // The fields hold fixed-point values with 12 fractional bits and are used
	                    // as x = depth, y = left, z = height and half-size = width. The integer
	                    // shift happens before the float conversion, so the fraction is dropped
	                    // and values round toward negative infinity: 10240 gives 2.0 and -4097
	                    // gives -2.0.
	                    float vx = viewport.depth >> 12;
	                    float vy = viewport.left >> 12;
	                    float vz = viewport.height >> 12;
	                    // size is the offset from the center along each axis, so with unit axes a
	                    // quad is 2 * size across.
	                    int size = viewport.width >> 12;
	                    // A nonzero flags value selects the rotated path. Zero uses the
	                    // precomputed camera axes and skips the matrix work entirely.
	                    if (viewport.flags != 0) {
	                        // flags and size go into setRotationScale with the last three
	                        // arguments 0. The product with billboardMatrix then maps the unit x
	                        // and y vectors into right and up, so any scaling applied by that
	                        // matrix is already in them and size is not applied again below.
	                        gl.scratchMatrix.setRotationScale(viewport.flags, (float) size,
	                                (float) size, 0.0F, 0.0F, 0.0F);
	                        gl.scratchMatrix.multiply(gl.billboardMatrix);
	                        gl.scratchMatrix.transformVector(1.0F, 0.0F, 0.0F, right);
	                        gl.scratchMatrix.transformVector(0.0F, 1.0F, 0.0F, up);
	                        // Each vertex is 24 bytes: two floats for the corner pair, three
	                        // floats for the position and four color bytes. The pair (0,0) goes
	                        // with center - right - up.
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream
	                                .writeFloat(vx - right[0] - up[0]);
	                        vertexStream
	                                .writeFloat(vy - right[1] - up[1]);
	                        vertexStream
	                                .writeFloat(vz - right[2] - up[2]);
	                        // All four corners of an entry get the same four color bytes.
	                        vertexStream.writeByte(red, (byte) 52);
	                        vertexStream.writeByte(green, (byte) -16);
	                        vertexStream.writeByte(blue, (byte) 6);
	                        vertexStream.writeByte(alpha, (byte) -5);
	                        // Second vertex, pair (0,1), at center - right + up; the four vertices
	                        // go around the quad in order, so they form one quad when drawn four
	                        // at a time.
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream
	                                .writeFloat(vx - right[0] + up[0]);
	                        vertexStream
	                                .writeFloat(vy - right[1] + up[1]);
	                        vertexStream
	                                .writeFloat(vz - right[2] + up[2]);
	                        vertexStream.writeByte(red, (byte) -94);
	                        vertexStream.writeByte(green, (byte) -60);
	                        vertexStream.writeByte(blue, (byte) -91);
	                        vertexStream.writeByte(alpha, (byte) 26);
	                        // Third vertex, pair (1,1), at center + right + up, diagonally
	                        // opposite the first.
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream
	                                .writeFloat(vx + right[0] + up[0]);
	                        vertexStream
	                                .writeFloat(vy + right[1] + up[1]);
	                        vertexStream
	                                .writeFloat(vz + right[2] + up[2]);
	                        vertexStream.writeByte(red, (byte) 1);
	                        vertexStream.writeByte(green, (byte) -43);
	                        vertexStream.writeByte(blue, (byte) 4);
	                        vertexStream.writeByte(alpha, (byte) -2);
	                        // Fourth vertex, pair (1,0), at center + right - up, which closes the
	                        // loop back to the first corner.
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream
	                                .writeFloat(vx + right[0] - up[0]);
	                        vertexStream
	                                .writeFloat(vy + right[1] - up[1]);
	                        vertexStream
	                                .writeFloat(vz + right[2] - up[2]);
	                        vertexStream.writeByte(red, (byte) -9);
	                        vertexStream.writeByte(green, (byte) 54);
	                        vertexStream.writeByte(blue, (byte) -13);
	                        vertexStream.writeByte(alpha, (byte) 73);
	                    } else {
	                        // Unrotated path: same corner pairs, with offsets taken from -p, n, p
	                        // and m. For center (10,0,5), size 3, a = (1,0,0) and b = (0,1,0), the
	                        // corners are (7,-3,5), (7,3,5), (13,3,5) and (13,-3,5).
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream.writeFloat(0.0F);
	                        // size is negated before the float conversion, so this is center -
	                        // size * (a + b).
	                        vertexStream.writeFloat(vx + px * (float) -size);
	                        vertexStream.writeFloat(vy + py * (float) -size);
	                        vertexStream.writeFloat(vz + pz * (float) -size);
	                        vertexStream.writeByte(red, (byte) 78);
	                        vertexStream.writeByte(green, (byte) -58);
	                        vertexStream.writeByte(blue, (byte) -102);
	                        vertexStream.writeByte(alpha, (byte) 28);
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream.writeFloat(1.0F);
	                        // n = b - a gives the corner paired with (0,1): minus along a, plus
	                        // along b.
	                        vertexStream.writeFloat(vx + nx * (float) size);
	                        vertexStream.writeFloat(vy + ny * (float) size);
	                        vertexStream.writeFloat(vz + nz * (float) size);
	                        vertexStream.writeByte(red, (byte) -94);
	                        vertexStream.writeByte(green, (byte) -7);
	                        vertexStream.writeByte(blue, (byte) -3);
	                        vertexStream.writeByte(alpha, (byte) -62);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(vx + px * (float) size);
	                        vertexStream.writeFloat(vy + py * (float) size);
	                        vertexStream.writeFloat(vz + pz * (float) size);
	                        vertexStream.writeByte(red, (byte) -24);
	                        vertexStream.writeByte(green, (byte) -30);
	                        vertexStream.writeByte(blue, (byte) 7);
	                        vertexStream.writeByte(alpha, (byte) 82);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(0.0F);
	                        // m = a - b gives the last corner, pair (1,0): plus along a, minus
	                        // along b.
	                        vertexStream.writeFloat(vx + mx * (float) size);
	                        vertexStream.writeFloat(vy + my * (float) size);
	                        vertexStream.writeFloat(vz + mz * (float) size);
	                        vertexStream.writeByte(red, (byte) 13);
	                        vertexStream.writeByte(green, (byte) -118);
	                        vertexStream.writeByte(blue, (byte) -56);
	                        vertexStream.writeByte(alpha, (byte) -60);
	                    }
	                }
	                // A count above maxPerBucket means this bucket also owns an overflow list; for
	                // a count of 66 the list index is 66 - 64 - 1 = 1.
	                if (bucketCounts[bucket] > maxPerBucket) {
	                    int overflowIndex = bucketCounts[bucket] - maxPerBucket
	                            - 1;
	                    // Overflow entries are read newest first, the same order as the main
	                    // slots.
	                    for (int slot = overflowCounts[overflowIndex] - 1; slot >= 0; slot--) {
	                        Viewport viewport = overflowBuckets[overflowIndex][slot];
	                        int packed = viewport.top;
	                        byte red = (byte) (packed >> 16);
	                        byte green = (byte) (packed >> 8);
	                        byte blue = (byte) packed;
	                        byte alpha = (byte) (packed >>> 24);
	                        float vx = viewport.depth >> 12;
	                        float vy = viewport.left >> 12;
	                        float vz = viewport.height >> 12;
	                        int size = viewport.width >> 12;
	                        // The overflow entries go through the same rotated and unrotated paths
	                        // as the main slots. A change to the vertex layout has to be repeated
	                        // in each of the four entry blocks in this method and the four in
	                        // renderBatchAlt.
	                        if (viewport.flags != 0) {
	                            gl.scratchMatrix.setRotationScale(viewport.flags,
	                                    (float) size, (float) size, 0.0F,
	                                    0.0F, 0.0F);
	                            gl.scratchMatrix.multiply(gl.billboardMatrix);
	                            gl.scratchMatrix.transformVector(1.0F, 0.0F, 0.0F, right);
	                            gl.scratchMatrix.transformVector(0.0F, 1.0F, 0.0F, up);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(vx - right[0]
	                                    - up[0]);
	                            vertexStream.writeFloat(vy - right[1]
	                                    - up[1]);
	                            vertexStream.writeFloat(vz - right[2]
	                                    - up[2]);
	                            vertexStream.writeByte(red, (byte) -84);
	                            vertexStream.writeByte(green, (byte) 35);
	                            vertexStream.writeByte(blue, (byte) -79);
	                            vertexStream.writeByte(alpha, (byte) 44);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(vx - right[0]
	                                    + up[0]);
	                            vertexStream.writeFloat(vy - right[1]
	                                    + up[1]);
	                            vertexStream.writeFloat(vz - right[2]
	                                    + up[2]);
	                            vertexStream.writeByte(red, (byte) 46);
	                            vertexStream.writeByte(green, (byte) -36);
	                            vertexStream.writeByte(blue, (byte) 2);
	                            vertexStream.writeByte(alpha, (byte) 11);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(vx + right[0]
	                                    + up[0]);
	                            vertexStream.writeFloat(vy + right[1]
	                                    + up[1]);
	                            vertexStream.writeFloat(vz + right[2]
	                                    + up[2]);
	                            vertexStream.writeByte(red, (byte) -34);
	                            vertexStream.writeByte(green, (byte) -13);
	                            vertexStream.writeByte(blue, (byte) -14);
	                            vertexStream.writeByte(alpha, (byte) -29);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(vx + right[0]
	                                    - up[0]);
	                            vertexStream.writeFloat(vy + right[1]
	                                    - up[1]);
	                            vertexStream.writeFloat(vz + right[2]
	                                    - up[2]);
	                            vertexStream.writeByte(red, (byte) -25);
	                            vertexStream.writeByte(green, (byte) -13);
	                            vertexStream.writeByte(blue, (byte) 54);
	                            vertexStream.writeByte(alpha, (byte) -48);
	                        } else {
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(vx + px
	                                    * (float) -size);
	                            vertexStream.writeFloat(vy + py
	                                    * (float) -size);
	                            vertexStream.writeFloat(vz + pz
	                                    * (float) -size);
	                            vertexStream.writeByte(red, (byte) -76);
	                            vertexStream.writeByte(green, (byte) -34);
	                            vertexStream.writeByte(blue, (byte) 20);
	                            vertexStream.writeByte(alpha, (byte) -61);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(vx + nx
	                                    * (float) size);
	                            vertexStream.writeFloat(vy + ny
	                                    * (float) size);
	                            vertexStream.writeFloat(vz + nz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) -113);
	                            vertexStream.writeByte(green, (byte) -93);
	                            vertexStream.writeByte(blue, (byte) 37);
	                            vertexStream.writeByte(alpha, (byte) -69);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(vx + px
	                                    * (float) size);
	                            vertexStream.writeFloat(vy + py
	                                    * (float) size);
	                            vertexStream.writeFloat(vz + pz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) -41);
	                            vertexStream.writeByte(green, (byte) -21);
	                            vertexStream.writeByte(blue, (byte) 33);
	                            vertexStream.writeByte(alpha, (byte) -100);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(vx + mx
	                                    * (float) size);
	                            vertexStream.writeFloat(vy + my
	                                    * (float) size);
	                            vertexStream.writeFloat(vz + mz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) 67);
	                            vertexStream.writeByte(green, (byte) -107);
	                            vertexStream.writeByte(blue, (byte) 72);
	                            vertexStream.writeByte(alpha, (byte) -27);
	                        }
	                    }
	                }
	            }
	        }
	    } else {
	        // Reversed byte-order branch, chosen when gl.nativeByteOrder is false. The traversal
	        // and vertex order match the branch above; only the float writes change.
	        for (int bucket = count - 1; bucket >= 0; bucket--) {
	            int bucketCount = bucketCounts[bucket] > maxPerBucket ? maxPerBucket
	                    : bucketCounts[bucket];
	            if (bucketCount > 0) {
	                for (int slot = bucketCount - 1; slot >= 0; slot--) {
	                    Viewport viewport = buckets[bucket][slot];
	                    int packed = viewport.top;
	                    byte red = (byte) (packed >> 16);
	                    byte green = (byte) (packed >> 8);
	                    byte blue = (byte) packed;
	                    byte alpha = (byte) (packed >>> 24);
	                    float vx = viewport.depth >> 12;
	                    float vy = viewport.left >> 12;
	                    float vz = viewport.height >> 12;
	                    int size = viewport.width >> 12;
	                    if (viewport.flags != 0) {
	                        gl.scratchMatrix.setRotationScale(viewport.flags, (float) size,
	                                (float) size, 0.0F, 0.0F, 0.0F);
	                        gl.scratchMatrix.multiply(gl.billboardMatrix);
	                        gl.scratchMatrix.transformVector(1.0F, 0.0F, 0.0F, right);
	                        gl.scratchMatrix.transformVector(0.0F, 1.0F, 0.0F, up);
	                        // writeFloatReversed replaces writeFloat for every float, while the
	                        // color bytes are still written through writeByte, so the 24-byte
	                        // layout and offsets are unchanged.
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(vx - right[0] - up[0]);
	                        vertexStream.writeFloatReversed(vy - right[1] - up[1]);
	                        vertexStream.writeFloatReversed(vz - right[2] - up[2]);
	                        vertexStream.writeByte(red, (byte) -48);
	                        vertexStream.writeByte(green, (byte) -97);
	                        vertexStream.writeByte(blue, (byte) -61);
	                        vertexStream.writeByte(alpha, (byte) 35);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(vx - right[0] + up[0]);
	                        vertexStream.writeFloatReversed(vy - right[1] + up[1]);
	                        vertexStream.writeFloatReversed(vz - right[2] + up[2]);
	                        vertexStream.writeByte(red, (byte) 22);
	                        vertexStream.writeByte(green, (byte) 58);
	                        vertexStream.writeByte(blue, (byte) -20);
	                        vertexStream.writeByte(alpha, (byte) -51);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(vx + right[0] + up[0]);
	                        vertexStream.writeFloatReversed(vy + right[1] + up[1]);
	                        vertexStream.writeFloatReversed(vz + right[2] + up[2]);
	                        vertexStream.writeByte(red, (byte) 66);
	                        vertexStream.writeByte(green, (byte) 67);
	                        vertexStream.writeByte(blue, (byte) 28);
	                        vertexStream.writeByte(alpha, (byte) 64);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(vx + right[0] - up[0]);
	                        vertexStream.writeFloatReversed(vy + right[1] - up[1]);
	                        vertexStream.writeFloatReversed(vz + right[2] - up[2]);
	                        vertexStream.writeByte(red, (byte) -26);
	                        vertexStream.writeByte(green, (byte) 4);
	                        vertexStream.writeByte(blue, (byte) -78);
	                        vertexStream.writeByte(alpha, (byte) 29);
	                    } else {
	                        // Unrotated corners here also use -p, n, p and m in that order, so
	                        // both branches produce the same winding.
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream
	                                .writeFloatReversed(vx + px * (float) -size);
	                        vertexStream
	                                .writeFloatReversed(vy + py * (float) -size);
	                        vertexStream
	                                .writeFloatReversed(vz + pz * (float) -size);
	                        vertexStream.writeByte(red, (byte) 13);
	                        vertexStream.writeByte(green, (byte) -32);
	                        vertexStream.writeByte(blue, (byte) 5);
	                        vertexStream.writeByte(alpha, (byte) 30);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(vx + nx * (float) size);
	                        vertexStream.writeFloatReversed(vy + ny * (float) size);
	                        vertexStream.writeFloatReversed(vz + nz * (float) size);
	                        vertexStream.writeByte(red, (byte) -72);
	                        vertexStream.writeByte(green, (byte) 1);
	                        vertexStream.writeByte(blue, (byte) -26);
	                        vertexStream.writeByte(alpha, (byte) 42);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(vx + px * (float) size);
	                        vertexStream.writeFloatReversed(vy + py * (float) size);
	                        vertexStream.writeFloatReversed(vz + pz * (float) size);
	                        vertexStream.writeByte(red, (byte) -92);
	                        vertexStream.writeByte(green, (byte) -52);
	                        vertexStream.writeByte(blue, (byte) 63);
	                        vertexStream.writeByte(alpha, (byte) -21);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(vx + mx * (float) size);
	                        vertexStream.writeFloatReversed(vy + my * (float) size);
	                        vertexStream.writeFloatReversed(vz + mz * (float) size);
	                        vertexStream.writeByte(red, (byte) -44);
	                        vertexStream.writeByte(green, (byte) 59);
	                        vertexStream.writeByte(blue, (byte) 58);
	                        vertexStream.writeByte(alpha, (byte) 13);
	                    }
	                }
	                // Overflow lists are decoded from the bucket count exactly as in the
	                // native-order branch.
	                if (bucketCounts[bucket] > maxPerBucket) {
	                    int overflowIndex = bucketCounts[bucket] - maxPerBucket
	                            - 1;
	                    for (int slot = overflowCounts[overflowIndex] - 1; slot >= 0; slot--) {
	                        Viewport viewport = overflowBuckets[overflowIndex][slot];
	                        int packed = viewport.top;
	                        byte red = (byte) (packed >> 16);
	                        byte green = (byte) (packed >> 8);
	                        byte blue = (byte) packed;
	                        byte alpha = (byte) (packed >>> 24);
	                        float vx = viewport.depth >> 12;
	                        float vy = viewport.left >> 12;
	                        float vz = viewport.height >> 12;
	                        int size = viewport.width >> 12;
	                        if (viewport.flags != 0) {
	                            gl.scratchMatrix.setRotationScale(viewport.flags,
	                                    (float) size, (float) size, 0.0F,
	                                    0.0F, 0.0F);
	                            gl.scratchMatrix.multiply(gl.billboardMatrix);
	                            gl.scratchMatrix.transformVector(1.0F, 0.0F, 0.0F, right);
	                            gl.scratchMatrix.transformVector(0.0F, 1.0F, 0.0F, up);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(vx - right[0]
	                                    - up[0]);
	                            vertexStream.writeFloatReversed(vy - right[1]
	                                    - up[1]);
	                            vertexStream.writeFloatReversed(vz - right[2]
	                                    - up[2]);
	                            vertexStream.writeByte(red, (byte) 77);
	                            vertexStream.writeByte(green, (byte) -89);
	                            vertexStream.writeByte(blue, (byte) 54);
	                            vertexStream.writeByte(alpha, (byte) 5);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(vx - right[0]
	                                    + up[0]);
	                            vertexStream.writeFloatReversed(vy - right[1]
	                                    + up[1]);
	                            vertexStream.writeFloatReversed(vz - right[2]
	                                    + up[2]);
	                            vertexStream.writeByte(red, (byte) -104);
	                            vertexStream.writeByte(green, (byte) 1);
	                            vertexStream.writeByte(blue, (byte) -12);
	                            vertexStream.writeByte(alpha, (byte) 55);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(vx + right[0]
	                                    + up[0]);
	                            vertexStream.writeFloatReversed(vy + right[1]
	                                    + up[1]);
	                            vertexStream.writeFloatReversed(vz + right[2]
	                                    + up[2]);
	                            vertexStream.writeByte(red, (byte) 28);
	                            vertexStream.writeByte(green, (byte) 39);
	                            vertexStream.writeByte(blue, (byte) 54);
	                            vertexStream.writeByte(alpha, (byte) -5);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(vx + right[0]
	                                    - up[0]);
	                            vertexStream.writeFloatReversed(vy + right[1]
	                                    - up[1]);
	                            vertexStream.writeFloatReversed(vz + right[2]
	                                    - up[2]);
	                            vertexStream.writeByte(red, (byte) 47);
	                            vertexStream.writeByte(green, (byte) -50);
	                            vertexStream.writeByte(blue, (byte) 59);
	                            vertexStream.writeByte(alpha, (byte) 41);
	                        } else {
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(vx + px
	                                    * (float) -size);
	                            vertexStream.writeFloatReversed(vy + py
	                                    * (float) -size);
	                            vertexStream.writeFloatReversed(vz + pz
	                                    * (float) -size);
	                            vertexStream.writeByte(red, (byte) -8);
	                            vertexStream.writeByte(green, (byte) -17);
	                            vertexStream.writeByte(blue, (byte) 81);
	                            vertexStream.writeByte(alpha, (byte) -29);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(vx + nx
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vy + ny
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vz + nz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) 95);
	                            vertexStream.writeByte(green, (byte) -22);
	                            vertexStream.writeByte(blue, (byte) -42);
	                            vertexStream.writeByte(alpha, (byte) -12);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(vx + px
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vy + py
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vz + pz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) -40);
	                            vertexStream.writeByte(green, (byte) -102);
	                            vertexStream.writeByte(blue, (byte) -78);
	                            vertexStream.writeByte(alpha, (byte) -40);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(vx + mx
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vy + my
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vz + mz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) -8);
	                            vertexStream.writeByte(green, (byte) -9);
	                            vertexStream.writeByte(blue, (byte) -91);
	                            vertexStream.writeByte(alpha, (byte) 0);
	                        }
	                    }
	                }
	            }
	        }
	    }
	    // The product of position and this constant is used as the length passed to upload and,
	    // divided by the 24-byte vertex size, as the vertex count. A zero result means no vertex
	    // was written, and then nothing is uploaded, bound or drawn.
	    if (vertexStream.position * -185904669 != 0) {
	        // Only the written prefix of the stream is uploaded, not its full capacity.
	        buffer.upload(24, vertexStream.buffer, vertexStream.position * -185904669);
	        // The three views passed here were created together with buffer, so they describe the
	        // layout just uploaded; they are null if no buffer-creation method has run.
	        gl.bindVertexArrays(normalAttrib, null, colorAttrib,
	                positionAttrib);
	        // 7 is the OpenGL value of GL_QUADS, matching the four vertices written per entry. For
	        // 10 entries, 10 * 4 * 24 = 960 bytes, which gives 960 / 24 = 40 vertices.
	        gl.drawArrays(7, 0, (vertexStream.position * -185904669) / 24);
	    }
	}
	
	/**
	 * Performs the same state changes as beginPass and beginPassBlend; any of the three may open a
	 * pass that an end method closes.
	 */
	void beginPassFog(GlRenderer gl) {
	    // Saved before any state changes so that the matching end method can put it back.
	    savedAlpha = gl.intensity;
	    gl.prepareFlatState();
	    OpenGL.glDisable(16384);
	    OpenGL.glDisable(16385);
	    gl.setLightingEnabled(false);
	    OpenGL.glNormal3f(0.0F, -1.0F, 0.0F);
	}
	
	/**
	 * Draws every entry in clip.nodes in runs. Both walks follow prev2 from the sentinel in the
	 * same order, so sortKeys[index] always belongs to the node being filed. Each run is a maximal
	 * stretch of consecutive entries with equal alpha and visible values; it is bucketed by (key -
	 * min) >> shift and drawn with one renderBatch call.
	 */
	void sortAndRender(GlRenderer gl, Clipping clip) {
	    // With no view matrix nothing is drawn, and because this check comes before beginPass, no
	    // GL state is changed.
	    if (gl.viewMatrix == null) {
	        return;
	    }
	    beginPass(gl);
	    // The keys use the matrix values at indices 2, 6, 10 and 14. Each key is the dot product
	    // of the first three with the entry's integer position, plus the fourth, truncated to an
	    // int.
	    float dx = gl.viewMatrix.values[2];
	    float dy = gl.viewMatrix.values[6];
	    float dz = gl.viewMatrix.values[10];
	    float dw = gl.viewMatrix.values[14];
	    try {
	        int count = 0;
	        // min starts at Integer.MAX_VALUE but max starts at 0, so the range always reaches up
	        // to at least 0. With keys -50 and -10, max stays 0 and the range is 50.
	        int min = Integer.MAX_VALUE;
	        int max = 0;
	        LinkNode head = clip.nodes.sentinel;
	        // depth of each entry along the view axis
	        for (LinkNode node = head.prev2; node != head; node = node.prev2) {
	            Viewport viewport = (Viewport) node;
	            // For dx = dy = 0, dz = 2, dw = 5 and a height field of 40960 (10 after the
	            // shift), the key is 2 * 10 + 5 = 25.
	            int key = (int) (dx * (viewport.depth >> 12)
	                    + dy * (viewport.left >> 12)
	                    + dz * (viewport.height >> 12) + dw);
	            if (key > max) {
	                max = key;
	            }
	            if (key < min) {
	                min = key;
	            }
	            // sortKeys has 8191 slots, which bounds how many entries one call can handle.
	            sortKeys[count++] = key;
	        }
	        // When the key span plus two spare buckets would not fit in bucketTotal, keys are
	        // scaled down by a right shift. If floorLog2 returns the floor of the base-2
	        // logarithm, shiftAmount is 10. A span of 5000 then gives shift 1 + 12 - 10 = 3 and
	        // range (5000 >> 3) + 2 = 627, while a span of 1599 gives shift 1 and range 801.
	        int range = max - min;
	        int shift;
	        if (range + 2 > bucketTotal) {
	            shift = 1 + FieldDecoder2.floorLog2(range,
	                    1782252685)
	                    - shiftAmount;
	            range = (range >> shift) + 2;
	        } else {
	            shift = 0;
	            // Unshifted, range is the span plus 2. For keys 3 to 40 it is 39, so buckets 0 to
	            // 37 can be filled and bucket 38 stays empty.
	            range += 2;
	        }
	        // The second walk restarts at the first node, and index follows sortKeys across all
	        // runs without resetting.
	        LinkNode node = head.prev2;
	        int index = 0;
	        // keyAlpha and keyVisible hold the current run's values; resetKey = 1 makes the next
	        // node start a new run and set them.
	        int keyAlpha = -2;
	        boolean keyVisible = true;
	        int resetKey = 1;
	        // each run of entries sharing texture and visibility is bucketed by depth and drawn
	        while (node != head) {
	            // Per-run reset. Only the first range bucket counts are cleared, since that is all
	            // renderBatch reads, but every overflow count is cleared because any list may have
	            // been used.
	            this.overflowUsed = 0;
	            for (int idx = 0; idx < range; idx++) {
	                bucketCounts[idx] = 0;
	            }
	            for (int idx = 0; idx < overflowLimit; idx++) {
	                overflowCounts[idx] = 0;
	            }
	            for (; node != head; node = node.prev2) {
	                Viewport viewport = (Viewport) node;
	                // At the start of a run the current node defines the run's values, so the
	                // comparison that follows cannot end the run on that same node.
	                if (resetKey != 0) {
	                    keyAlpha = viewport.alpha;
	                    keyVisible = viewport.visible;
	                    resetKey = 0;
	                }
	                // A node whose alpha or visible value differs ends the run before node or
	                // index advance. resetKey then makes that node the first of the next run.
	                if (index > 0
	                        && (keyAlpha != viewport.alpha || keyVisible != viewport.visible)) {
	                    resetKey = 1;
	                    break;
	                }
	                // Entries are filed by their offset from min, shifted into range. With shift
	                // 3, a key 40 above min lands in bucket 40 >> 3 = 5.
	                int bucket = (sortKeys[index++] - min) >> shift;
	                // Indexes at or past bucketTotal are not filed and so are not drawn; index has
	                // already advanced, so later keys stay aligned.
	                if (bucket < bucketTotal) {
	                    // While the bucket has room, the entry goes into the next main slot.
	                    if (bucketCounts[bucket] < maxPerBucket) {
	                        buckets[bucket][bucketCounts[bucket]++] = viewport;
	                    } else {
	                        // The first entry past a full bucket claims the next overflow list by
	                        // raising the count to 65 + overflowUsed. With overflowUsed 2, the
	                        // count becomes 67, so later entries go to list 67 - 64 - 1 = 2.
	                        // Counts already above 64 skip this step and reuse their list.
	                        if (bucketCounts[bucket] == maxPerBucket) {
	                            // When every list is taken, continue still advances node, and
	                            // index has already moved on, so the entry is dropped while node
	                            // and key stay paired.
	                            if (overflowUsed == overflowLimit) {
	                                continue;
	                            }
	                            bucketCounts[bucket] += 1
	                                    + overflowUsed++;
	                        }
	                        // The list index is recovered from the bucket count, and
	                        // overflowCounts gives that list's next free slot; each list holds
	                        // bucketCapacity entries.
	                        overflowBuckets[bucketCounts[bucket]
	                                - maxPerBucket - 1][overflowCounts[bucketCounts[bucket]
	                                - maxPerBucket
	                                - 1]++] = viewport;
	                    }
	                }
	            }
	            // Any negative alpha value is bound as -1; values of 0 and above are passed to
	            // bindTexture unchanged.
	            if (keyAlpha >= 0) {
	                gl.bindTexture(keyAlpha);
	            } else {
	                gl.bindTexture(-1);
	            }
	            // Runs with visible set use the intensity saved in beginPass, and other runs use
	            // 1.0. setIntensity is called only when the value would change.
	            if (keyVisible) {
	                if (gl.intensity != savedAlpha) {
	                    gl.setIntensity(savedAlpha);
	                }
	            } else if (gl.intensity != 1.0F) {
	                gl.setIntensity(1.0F);
	            }
	            // Draws the run from the buckets just filled; range is the number of buckets to
	            // visit, the same count used for clearing.
	            renderBatch(gl, range);
	        }
	    } catch (Exception ex) {
	        // rendering errors are ignored
	    }
	    // This runs after the try, so lighting and intensity are restored even when an Exception
	    // ends the runs early.
	    endPass(gl);
	}
	
	/**
	 * Creates the GPU buffer and three views over its 24-byte vertices: two floats at offset 0,
	 * three floats at offset 8 and four bytes at offset 20, for 8 + 12 + 4 = 24 bytes. 5126 and
	 * 5121 are the OpenGL values of GL_FLOAT and GL_UNSIGNED_BYTE. Each call replaces the previous
	 * buffer and views.
	 */
	void initBuffers(GlRenderer gl) {
	    buffer = gl.createArrayBuffer(24,
	            (byte[]) null, 196584, true);
	    positionAttrib = new VertexAttrib(buffer, 5126, 2, 0);
	    normalAttrib = new VertexAttrib(buffer, 5126, 3, 8);
	    colorAttrib = new VertexAttrib(buffer, 5121, 4, 20);
	}
	
	/**
	 * Saves intensity into savedAlpha for endPass and for visible runs, then turns lighting off;
	 * 16384 and 16385 are GL_LIGHT0 and GL_LIGHT1. The current normal is set to (0,-1,0) through
	 * glNormal3f. endPass undoes each step except the normal.
	 */
	void beginPass(GlRenderer gl) {
	    savedAlpha = gl.intensity;
	    gl.prepareFlatState();
	    OpenGL.glDisable(16384);
	    OpenGL.glDisable(16385);
	    gl.setLightingEnabled(false);
	    OpenGL.glNormal3f(0.0F, -1.0F, 0.0F);
	}
	
	/**
	 * Undoes beginPass: it turns lighting and GL_LIGHT0 and GL_LIGHT1 back on, then returns
	 * intensity to the value saved at the start of the pass, whichever run was drawn last. It
	 * reads the shared savedAlpha, so it must follow a begin method with no other begin in
	 * between.
	 */
	void endPass(GlRenderer gl) {
	    gl.setLightingEnabled(true);
	    OpenGL.glEnable(16384);
	    OpenGL.glEnable(16385);
	    // Skips setIntensity when the intensity already matches, the same check sortAndRender
	    // makes between runs.
	    if (gl.intensity != savedAlpha) {
	        gl.setIntensity(savedAlpha);
	    }
	}
	
	/**
	 * Same buffer and view setup as initBuffers. All three views are rebuilt along with the
	 * buffer, so they describe the new one.
	 */
	void reinitBuffers(GlRenderer gl) {
	    buffer = gl.createArrayBuffer(24,
	            (byte[]) null, 196584, true);
	    positionAttrib = new VertexAttrib(buffer, 5126, 2, 0);
	    normalAttrib = new VertexAttrib(buffer, 5126, 3, 8);
	    colorAttrib = new VertexAttrib(buffer, 5121, 4, 20);
	}
	
	/**
	 * Same setup as initBuffers; the previous buffer and views are replaced.
	 */
	void rebuildBuffers(GlRenderer gl) {
	    buffer = gl.createArrayBuffer(24,
	            (byte[]) null, 196584, true);
	    positionAttrib = new VertexAttrib(buffer, 5126, 2, 0);
	    normalAttrib = new VertexAttrib(buffer, 5126, 3, 8);
	    colorAttrib = new VertexAttrib(buffer, 5121, 4, 20);
	}
	
	/**
	 * Same setup as initBuffers; any of these four methods satisfies the precondition of
	 * renderBatch and renderBatchAlt.
	 */
	void resetBuffers(GlRenderer gl) {
	    buffer = gl.createArrayBuffer(24,
	            (byte[]) null, 196584, true);
	    positionAttrib = new VertexAttrib(buffer, 5126, 2, 0);
	    normalAttrib = new VertexAttrib(buffer, 5126, 3, 8);
	    colorAttrib = new VertexAttrib(buffer, 5121, 4, 20);
	}
	
	/**
	 * Produces the same vertices and draw as renderBatch: the same matrix read, bucket order,
	 * overflow decoding, corner formulas and byte-order switch. Only the second argument of each
	 * writeByte call differs, so a change to the vertex layout has to be made in both methods.
	 */
	void renderBatchAlt(GlRenderer gl, int count) {
	    OpenGL.glGetFloatv(2982, modelViewMatrix, 0);
	    float ax = modelViewMatrix[0];
	    float ay = modelViewMatrix[4];
	    float az = modelViewMatrix[8];
	    float bx = modelViewMatrix[1];
	    float by = modelViewMatrix[5];
	    float bz = modelViewMatrix[9];
	    float px = ax + bx;
	    float py = ay + by;
	    float pz = az + bz;
	    float mx = ax - bx;
	    float my = ay - by;
	    float mz = az - bz;
	    float nx = bx - ax;
	    float ny = by - ay;
	    float nz = bz - az;
	    float[] right = new float[3];
	    float[] up = new float[3];
	    gl.billboardMatrix.copyFrom(gl.cameraMatrix);
	    vertexStream.position = 0;
	    if (gl.nativeByteOrder) {
	        for (int bucket = count - 1; bucket >= 0; bucket--) {
	            // For a bucket count of 70, this reads the 64 main slots, then overflow list 70 -
	            // 64 - 1 = 5.
	            int bucketCount = bucketCounts[bucket] > maxPerBucket ? maxPerBucket
	                    : bucketCounts[bucket];
	            if (bucketCount > 0) {
	                for (int slot = bucketCount - 1; slot >= 0; slot--) {
	                    Viewport viewport = buckets[bucket][slot];
	                    int packed = viewport.top;
	                    byte red = (byte) (packed >> 16);
	                    byte green = (byte) (packed >> 8);
	                    byte blue = (byte) packed;
	                    byte alpha = (byte) (packed >>> 24);
	                    // For a width field of 12288 the half-size is 3, so an unrotated quad with
	                    // unit axes is 6 units across.
	                    float vx = viewport.depth >> 12;
	                    float vy = viewport.left >> 12;
	                    float vz = viewport.height >> 12;
	                    int size = viewport.width >> 12;
	                    // The rotated path builds right and up per entry from a matrix product,
	                    // while the unrotated path reuses p, m and n for the whole call.
	                    if (viewport.flags != 0) {
	                        gl.scratchMatrix.setRotationScale(viewport.flags, (float) size,
	                                (float) size, 0.0F, 0.0F, 0.0F);
	                        gl.scratchMatrix.multiply(gl.billboardMatrix);
	                        gl.scratchMatrix.transformVector(1.0F, 0.0F, 0.0F, right);
	                        gl.scratchMatrix.transformVector(0.0F, 1.0F, 0.0F, up);
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream
	                                .writeFloat(vx - right[0] - up[0]);
	                        vertexStream
	                                .writeFloat(vy - right[1] - up[1]);
	                        vertexStream
	                                .writeFloat(vz - right[2] - up[2]);
	                        vertexStream.writeByte(red, (byte) 8);
	                        vertexStream.writeByte(green, (byte) -105);
	                        vertexStream.writeByte(blue, (byte) -5);
	                        vertexStream.writeByte(alpha, (byte) -13);
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream
	                                .writeFloat(vx - right[0] + up[0]);
	                        vertexStream
	                                .writeFloat(vy - right[1] + up[1]);
	                        vertexStream
	                                .writeFloat(vz - right[2] + up[2]);
	                        vertexStream.writeByte(red, (byte) 58);
	                        vertexStream.writeByte(green, (byte) -104);
	                        vertexStream.writeByte(blue, (byte) -92);
	                        vertexStream.writeByte(alpha, (byte) -83);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream
	                                .writeFloat(vx + right[0] + up[0]);
	                        vertexStream
	                                .writeFloat(vy + right[1] + up[1]);
	                        vertexStream
	                                .writeFloat(vz + right[2] + up[2]);
	                        vertexStream.writeByte(red, (byte) 30);
	                        vertexStream.writeByte(green, (byte) 13);
	                        vertexStream.writeByte(blue, (byte) -9);
	                        vertexStream.writeByte(alpha, (byte) -20);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream
	                                .writeFloat(vx + right[0] - up[0]);
	                        vertexStream
	                                .writeFloat(vy + right[1] - up[1]);
	                        vertexStream
	                                .writeFloat(vz + right[2] - up[2]);
	                        vertexStream.writeByte(red, (byte) -87);
	                        vertexStream.writeByte(green, (byte) 20);
	                        vertexStream.writeByte(blue, (byte) -17);
	                        vertexStream.writeByte(alpha, (byte) -62);
	                    } else {
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream.writeFloat(0.0F);
	                        // With a = (0,0,1), b = (0,1,0), size 2 and center at the origin, this
	                        // corner is (0,-2,-2), and the others are (0,2,-2), (0,2,2) and
	                        // (0,-2,2).
	                        vertexStream.writeFloat(vx + px * (float) -size);
	                        vertexStream.writeFloat(vy + py * (float) -size);
	                        vertexStream.writeFloat(vz + pz * (float) -size);
	                        vertexStream.writeByte(red, (byte) 93);
	                        vertexStream.writeByte(green, (byte) 92);
	                        vertexStream.writeByte(blue, (byte) -43);
	                        vertexStream.writeByte(alpha, (byte) -14);
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(vx + nx * (float) size);
	                        vertexStream.writeFloat(vy + ny * (float) size);
	                        vertexStream.writeFloat(vz + nz * (float) size);
	                        vertexStream.writeByte(red, (byte) -65);
	                        vertexStream.writeByte(green, (byte) -21);
	                        vertexStream.writeByte(blue, (byte) 11);
	                        vertexStream.writeByte(alpha, (byte) 8);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(vx + px * (float) size);
	                        vertexStream.writeFloat(vy + py * (float) size);
	                        vertexStream.writeFloat(vz + pz * (float) size);
	                        vertexStream.writeByte(red, (byte) 89);
	                        vertexStream.writeByte(green, (byte) -9);
	                        vertexStream.writeByte(blue, (byte) 65);
	                        vertexStream.writeByte(alpha, (byte) 24);
	                        vertexStream.writeFloat(1.0F);
	                        vertexStream.writeFloat(0.0F);
	                        vertexStream.writeFloat(vx + mx * (float) size);
	                        vertexStream.writeFloat(vy + my * (float) size);
	                        vertexStream.writeFloat(vz + mz * (float) size);
	                        vertexStream.writeByte(red, (byte) 27);
	                        vertexStream.writeByte(green, (byte) -108);
	                        vertexStream.writeByte(blue, (byte) -24);
	                        vertexStream.writeByte(alpha, (byte) 46);
	                    }
	                }
	                // Counts are cleared at the start of each run in sortAndRender, so a list
	                // claimed in an earlier run is never read here.
	                if (bucketCounts[bucket] > maxPerBucket) {
	                    int overflowIndex = bucketCounts[bucket] - maxPerBucket
	                            - 1;
	                    for (int slot = overflowCounts[overflowIndex] - 1; slot >= 0; slot--) {
	                        Viewport viewport = overflowBuckets[overflowIndex][slot];
	                        int packed = viewport.top;
	                        byte red = (byte) (packed >> 16);
	                        byte green = (byte) (packed >> 8);
	                        byte blue = (byte) packed;
	                        byte alpha = (byte) (packed >>> 24);
	                        float vx = viewport.depth >> 12;
	                        float vy = viewport.left >> 12;
	                        float vz = viewport.height >> 12;
	                        int size = viewport.width >> 12;
	                        if (viewport.flags != 0) {
	                            gl.scratchMatrix.setRotationScale(viewport.flags,
	                                    (float) size, (float) size, 0.0F,
	                                    0.0F, 0.0F);
	                            gl.scratchMatrix.multiply(gl.billboardMatrix);
	                            gl.scratchMatrix.transformVector(1.0F, 0.0F, 0.0F, right);
	                            gl.scratchMatrix.transformVector(0.0F, 1.0F, 0.0F, up);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(vx - right[0]
	                                    - up[0]);
	                            vertexStream.writeFloat(vy - right[1]
	                                    - up[1]);
	                            vertexStream.writeFloat(vz - right[2]
	                                    - up[2]);
	                            vertexStream.writeByte(red, (byte) -2);
	                            vertexStream.writeByte(green, (byte) -25);
	                            vertexStream.writeByte(blue, (byte) 48);
	                            vertexStream.writeByte(alpha, (byte) -39);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(vx - right[0]
	                                    + up[0]);
	                            vertexStream.writeFloat(vy - right[1]
	                                    + up[1]);
	                            vertexStream.writeFloat(vz - right[2]
	                                    + up[2]);
	                            vertexStream.writeByte(red, (byte) -1);
	                            vertexStream.writeByte(green, (byte) 11);
	                            vertexStream.writeByte(blue, (byte) 70);
	                            vertexStream.writeByte(alpha, (byte) 18);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(vx + right[0]
	                                    + up[0]);
	                            vertexStream.writeFloat(vy + right[1]
	                                    + up[1]);
	                            vertexStream.writeFloat(vz + right[2]
	                                    + up[2]);
	                            vertexStream.writeByte(red, (byte) 25);
	                            vertexStream.writeByte(green, (byte) -52);
	                            vertexStream.writeByte(blue, (byte) -32);
	                            vertexStream.writeByte(alpha, (byte) -64);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(vx + right[0]
	                                    - up[0]);
	                            vertexStream.writeFloat(vy + right[1]
	                                    - up[1]);
	                            vertexStream.writeFloat(vz + right[2]
	                                    - up[2]);
	                            vertexStream.writeByte(red, (byte) -106);
	                            vertexStream.writeByte(green, (byte) 53);
	                            vertexStream.writeByte(blue, (byte) 65);
	                            vertexStream.writeByte(alpha, (byte) -53);
	                        } else {
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(vx + px
	                                    * (float) -size);
	                            vertexStream.writeFloat(vy + py
	                                    * (float) -size);
	                            vertexStream.writeFloat(vz + pz
	                                    * (float) -size);
	                            vertexStream.writeByte(red, (byte) 49);
	                            vertexStream.writeByte(green, (byte) 23);
	                            vertexStream.writeByte(blue, (byte) -17);
	                            vertexStream.writeByte(alpha, (byte) -91);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(vx + nx
	                                    * (float) size);
	                            vertexStream.writeFloat(vy + ny
	                                    * (float) size);
	                            vertexStream.writeFloat(vz + nz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) 48);
	                            vertexStream.writeByte(green, (byte) 96);
	                            vertexStream.writeByte(blue, (byte) 0);
	                            vertexStream.writeByte(alpha, (byte) 84);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(vx + px
	                                    * (float) size);
	                            vertexStream.writeFloat(vy + py
	                                    * (float) size);
	                            vertexStream.writeFloat(vz + pz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) 37);
	                            vertexStream.writeByte(green, (byte) 33);
	                            vertexStream.writeByte(blue, (byte) -27);
	                            vertexStream.writeByte(alpha, (byte) -43);
	                            vertexStream.writeFloat(1.0F);
	                            vertexStream.writeFloat(0.0F);
	                            vertexStream.writeFloat(vx + mx
	                                    * (float) size);
	                            vertexStream.writeFloat(vy + my
	                                    * (float) size);
	                            vertexStream.writeFloat(vz + mz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) -8);
	                            vertexStream.writeByte(green, (byte) 43);
	                            vertexStream.writeByte(blue, (byte) -22);
	                            vertexStream.writeByte(alpha, (byte) -64);
	                        }
	                    }
	                }
	            }
	        }
	    } else {
	        // Reversed byte-order branch; it mirrors the native branch above block for block.
	        for (int bucket = count - 1; bucket >= 0; bucket--) {
	            int bucketCount = bucketCounts[bucket] > maxPerBucket ? maxPerBucket
	                    : bucketCounts[bucket];
	            if (bucketCount > 0) {
	                for (int slot = bucketCount - 1; slot >= 0; slot--) {
	                    Viewport viewport = buckets[bucket][slot];
	                    int packed = viewport.top;
	                    byte red = (byte) (packed >> 16);
	                    byte green = (byte) (packed >> 8);
	                    byte blue = (byte) packed;
	                    byte alpha = (byte) (packed >>> 24);
	                    float vx = viewport.depth >> 12;
	                    float vy = viewport.left >> 12;
	                    float vz = viewport.height >> 12;
	                    int size = viewport.width >> 12;
	                    if (viewport.flags != 0) {
	                        gl.scratchMatrix.setRotationScale(viewport.flags, (float) size,
	                                (float) size, 0.0F, 0.0F, 0.0F);
	                        gl.scratchMatrix.multiply(gl.billboardMatrix);
	                        gl.scratchMatrix.transformVector(1.0F, 0.0F, 0.0F, right);
	                        gl.scratchMatrix.transformVector(0.0F, 1.0F, 0.0F, up);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(vx - right[0] - up[0]);
	                        vertexStream.writeFloatReversed(vy - right[1] - up[1]);
	                        vertexStream.writeFloatReversed(vz - right[2] - up[2]);
	                        vertexStream.writeByte(red, (byte) -14);
	                        vertexStream.writeByte(green, (byte) -33);
	                        vertexStream.writeByte(blue, (byte) -5);
	                        vertexStream.writeByte(alpha, (byte) -30);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(vx - right[0] + up[0]);
	                        vertexStream.writeFloatReversed(vy - right[1] + up[1]);
	                        vertexStream.writeFloatReversed(vz - right[2] + up[2]);
	                        vertexStream.writeByte(red, (byte) 53);
	                        vertexStream.writeByte(green, (byte) 9);
	                        vertexStream.writeByte(blue, (byte) 9);
	                        vertexStream.writeByte(alpha, (byte) -30);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(vx + right[0] + up[0]);
	                        vertexStream.writeFloatReversed(vy + right[1] + up[1]);
	                        vertexStream.writeFloatReversed(vz + right[2] + up[2]);
	                        vertexStream.writeByte(red, (byte) -104);
	                        vertexStream.writeByte(green, (byte) -11);
	                        vertexStream.writeByte(blue, (byte) 23);
	                        vertexStream.writeByte(alpha, (byte) 73);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(vx + right[0] - up[0]);
	                        vertexStream.writeFloatReversed(vy + right[1] - up[1]);
	                        vertexStream.writeFloatReversed(vz + right[2] - up[2]);
	                        vertexStream.writeByte(red, (byte) -16);
	                        vertexStream.writeByte(green, (byte) -41);
	                        vertexStream.writeByte(blue, (byte) 73);
	                        vertexStream.writeByte(alpha, (byte) 60);
	                    } else {
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream
	                                .writeFloatReversed(vx + px * (float) -size);
	                        vertexStream
	                                .writeFloatReversed(vy + py * (float) -size);
	                        vertexStream
	                                .writeFloatReversed(vz + pz * (float) -size);
	                        vertexStream.writeByte(red, (byte) -33);
	                        vertexStream.writeByte(green, (byte) -15);
	                        vertexStream.writeByte(blue, (byte) 10);
	                        vertexStream.writeByte(alpha, (byte) -44);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(vx + nx * (float) size);
	                        vertexStream.writeFloatReversed(vy + ny * (float) size);
	                        vertexStream.writeFloatReversed(vz + nz * (float) size);
	                        vertexStream.writeByte(red, (byte) -23);
	                        vertexStream.writeByte(green, (byte) 75);
	                        vertexStream.writeByte(blue, (byte) -46);
	                        vertexStream.writeByte(alpha, (byte) 48);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(vx + px * (float) size);
	                        vertexStream.writeFloatReversed(vy + py * (float) size);
	                        vertexStream.writeFloatReversed(vz + pz * (float) size);
	                        vertexStream.writeByte(red, (byte) -2);
	                        vertexStream.writeByte(green, (byte) 20);
	                        vertexStream.writeByte(blue, (byte) -15);
	                        vertexStream.writeByte(alpha, (byte) -63);
	                        vertexStream.writeFloatReversed(1.0F);
	                        vertexStream.writeFloatReversed(0.0F);
	                        vertexStream.writeFloatReversed(vx + mx * (float) size);
	                        vertexStream.writeFloatReversed(vy + my * (float) size);
	                        vertexStream.writeFloatReversed(vz + mz * (float) size);
	                        vertexStream.writeByte(red, (byte) -88);
	                        vertexStream.writeByte(green, (byte) -116);
	                        vertexStream.writeByte(blue, (byte) -38);
	                        vertexStream.writeByte(alpha, (byte) -77);
	                    }
	                }
	                if (bucketCounts[bucket] > maxPerBucket) {
	                    int overflowIndex = bucketCounts[bucket] - maxPerBucket
	                            - 1;
	                    for (int slot = overflowCounts[overflowIndex] - 1; slot >= 0; slot--) {
	                        Viewport viewport = overflowBuckets[overflowIndex][slot];
	                        int packed = viewport.top;
	                        byte red = (byte) (packed >> 16);
	                        byte green = (byte) (packed >> 8);
	                        byte blue = (byte) packed;
	                        byte alpha = (byte) (packed >>> 24);
	                        float vx = viewport.depth >> 12;
	                        float vy = viewport.left >> 12;
	                        float vz = viewport.height >> 12;
	                        int size = viewport.width >> 12;
	                        if (viewport.flags != 0) {
	                            gl.scratchMatrix.setRotationScale(viewport.flags,
	                                    (float) size, (float) size, 0.0F,
	                                    0.0F, 0.0F);
	                            gl.scratchMatrix.multiply(gl.billboardMatrix);
	                            gl.scratchMatrix.transformVector(1.0F, 0.0F, 0.0F, right);
	                            gl.scratchMatrix.transformVector(0.0F, 1.0F, 0.0F, up);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(vx - right[0]
	                                    - up[0]);
	                            vertexStream.writeFloatReversed(vy - right[1]
	                                    - up[1]);
	                            vertexStream.writeFloatReversed(vz - right[2]
	                                    - up[2]);
	                            vertexStream.writeByte(red, (byte) 75);
	                            vertexStream.writeByte(green, (byte) -87);
	                            vertexStream.writeByte(blue, (byte) -54);
	                            vertexStream.writeByte(alpha, (byte) 96);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(vx - right[0]
	                                    + up[0]);
	                            vertexStream.writeFloatReversed(vy - right[1]
	                                    + up[1]);
	                            vertexStream.writeFloatReversed(vz - right[2]
	                                    + up[2]);
	                            vertexStream.writeByte(red, (byte) 79);
	                            vertexStream.writeByte(green, (byte) 46);
	                            vertexStream.writeByte(blue, (byte) -105);
	                            vertexStream.writeByte(alpha, (byte) 71);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(vx + right[0]
	                                    + up[0]);
	                            vertexStream.writeFloatReversed(vy + right[1]
	                                    + up[1]);
	                            vertexStream.writeFloatReversed(vz + right[2]
	                                    + up[2]);
	                            vertexStream.writeByte(red, (byte) -35);
	                            vertexStream.writeByte(green, (byte) 18);
	                            vertexStream.writeByte(blue, (byte) 101);
	                            vertexStream.writeByte(alpha, (byte) 2);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(vx + right[0]
	                                    - up[0]);
	                            vertexStream.writeFloatReversed(vy + right[1]
	                                    - up[1]);
	                            vertexStream.writeFloatReversed(vz + right[2]
	                                    - up[2]);
	                            vertexStream.writeByte(red, (byte) 22);
	                            vertexStream.writeByte(green, (byte) -13);
	                            vertexStream.writeByte(blue, (byte) -87);
	                            vertexStream.writeByte(alpha, (byte) 3);
	                        } else {
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(vx + px
	                                    * (float) -size);
	                            vertexStream.writeFloatReversed(vy + py
	                                    * (float) -size);
	                            vertexStream.writeFloatReversed(vz + pz
	                                    * (float) -size);
	                            vertexStream.writeByte(red, (byte) -46);
	                            vertexStream.writeByte(green, (byte) -63);
	                            vertexStream.writeByte(blue, (byte) -13);
	                            vertexStream.writeByte(alpha, (byte) -92);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(vx + nx
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vy + ny
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vz + nz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) 36);
	                            vertexStream.writeByte(green, (byte) 61);
	                            vertexStream.writeByte(blue, (byte) 0);
	                            vertexStream.writeByte(alpha, (byte) 43);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(vx + px
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vy + py
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vz + pz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) 60);
	                            vertexStream.writeByte(green, (byte) 48);
	                            vertexStream.writeByte(blue, (byte) 18);
	                            vertexStream.writeByte(alpha, (byte) 51);
	                            vertexStream.writeFloatReversed(1.0F);
	                            vertexStream.writeFloatReversed(0.0F);
	                            vertexStream.writeFloatReversed(vx + mx
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vy + my
	                                    * (float) size);
	                            vertexStream.writeFloatReversed(vz + mz
	                                    * (float) size);
	                            vertexStream.writeByte(red, (byte) -118);
	                            vertexStream.writeByte(green, (byte) 27);
	                            vertexStream.writeByte(blue, (byte) -13);
	                            vertexStream.writeByte(alpha, (byte) -1);
	                        }
	                    }
	                }
	            }
	        }
	    }
	    // A run whose entries were all dropped or filed past bucketTotal writes no vertices, and
	    // then nothing is uploaded or drawn.
	    if (vertexStream.position * -185904669 != 0) {
	        buffer.upload(24, vertexStream.buffer, vertexStream.position * -185904669);
	        gl.bindVertexArrays(normalAttrib, null, colorAttrib,
	                positionAttrib);
	        // Dividing by the 24-byte stride turns the byte count back into a vertex count, four
	        // per entry.
	        gl.drawArrays(7, 0, (vertexStream.position * -185904669) / 24);
	    }
	}
	
	/**
	 * Allocates only the CPU-side tables; buffer and the views stay null until a buffer-creation
	 * method runs. The stream capacity 786336 is 8191 * 96, which is four 24-byte vertices for
	 * each of the 8191 sortKeys slots. Any RuntimeException is rethrown wrapped by
	 * ErrorWrapper.wrap.
	 */
	BatchRenderer() {
	    try {
	        modelViewMatrix = new float[16];
	        vertexStream = new FloatBufferWriter(786336);
	        maxPerBucket = 64;
	        bucketCapacity = 768;
	        bucketTotal = 1600;
	        // Computed from the same 1600 as bucketTotal, so the shift in sortAndRender maps the
	        // key span into the bucket table.
	        shiftAmount = FieldDecoder2.floorLog2(1600, 182688324);
	        overflowLimit = 64;
	        // The bucketCounts and overflowCounts lengths below match bucketTotal and
	        // overflowLimit, which bound the loops in sortAndRender.
	        sortKeys = new int[8191];
	        bucketCounts = new int[1600];
	        overflowCounts = new int[64];
	        // 1600 * 64 main slots and 64 * 768 overflow slots are allocated once and reused.
	        // Entries are stored by reference, and old references stay in place until overwritten.
	        buckets = new Viewport[1600][64];
	        overflowBuckets = new Viewport[64][768];
	        overflowUsed = 0;
	    } catch (RuntimeException runtime) {
	        throw ErrorWrapper.wrap(runtime,
	                "bt.<init>(" + ')');
	    }
	}
	
	/**
	 * Same state changes as beginPass: it saves intensity, disables lighting and the first two
	 * lights, and sets the current normal.
	 */
	void beginPassBlend(GlRenderer gl) {
	    savedAlpha = gl.intensity;
	    gl.prepareFlatState();
	    OpenGL.glDisable(16384);
	    OpenGL.glDisable(16385);
	    gl.setLightingEnabled(false);
	    OpenGL.glNormal3f(0.0F, -1.0F, 0.0F);
	}
	
	/**
	 * Same restore steps as endPass, reading the savedAlpha stored by whichever begin method ran
	 * last.
	 */
	void endPassBlend(GlRenderer gl) {
	    gl.setLightingEnabled(true);
	    OpenGL.glEnable(16384);
	    OpenGL.glEnable(16385);
	    if (gl.intensity != savedAlpha) {
	        gl.setIntensity(savedAlpha);
	    }
	}
	
	/**
	 * Same restore steps as endPass; it turns lighting back on unconditionally, whatever state
	 * preceded the begin call.
	 */
	void endPassDepth(GlRenderer gl) {
	    gl.setLightingEnabled(true);
	    OpenGL.glEnable(16384);
	    OpenGL.glEnable(16385);
	    if (gl.intensity != savedAlpha) {
	        gl.setIntensity(savedAlpha);
	    }
	}
}
