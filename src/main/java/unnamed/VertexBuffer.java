/*
 * Builds per-vertex colour data and triangle index lists for one TileGrid mesh. faceMasks holds
 * one int per grid cell, and its bits pick which of that cell's triangles are drawn; the set
 * methods turn bits on, and the copyTriangles methods write the picked triangles' vertex indices
 * into the renderer's shared index buffer. Colours go through a native buffer of four bytes per
 * vertex: an allocate method creates it with alpha zeroed, the put methods fill red, green and
 * blue, and the mark methods set alpha. uploadBuffer or releaseBuffer then copies it into a
 * renderer buffer and drops it, so allocation must come first.
 */
package unnamed;

import java.nio.ByteBuffer;

public class VertexBuffer extends LinkedNode {
	final TileGrid meshData;
	BufferSlotAllocator sink;
	/**
	 * One bit mask per cell, indexed row * columns + column; bit k selects triangle k of that
	 * cell's entry in meshData.faceIndices.
	 */
	int[] faceMasks;
	/**
	 * Counts set calls, not distinct bits: setting a bit that is already on still adds one.
	 */
	int faceCount = 0;
	/**
	 * Number of indices written by the last copyTriangles call, three per selected triangle.
	 */
	int vertexCount = 0;
	/**
	 * Smallest and largest vertex index seen by the last copy; if nothing was copied they keep the
	 * sentinels 32767 and -32768.
	 */
	int minIndex = 0;
	int maxIndex = 0;
	final RenderContext renderer;
	final int typeId;
	final float opacity;
	/**
	 * Four bytes per vertex: three colour bytes in the renderer's order, then alpha at offset 3.
	 * It is null after an upload.
	 */
	ByteBuffer colorBuffer;
	/**
	 * Native address of colorBuffer, used for the direct alpha writes; it is reset to 0 after an
	 * upload.
	 */
	long bufferAddress;
	/**
	 * Renderer buffer that receives the colour bytes when they are uploaded.
	 */
	HitTestable glBuffer;

	/**
	 * Computes one vertex colour and stores its three colour bytes at index * 4. It leaves the
	 * alpha byte and the buffer position untouched. With a typeId other than -1, the entity
	 * definition first blends the colour toward a grey and then applies a tint. A brightness other
	 * than exactly 1 then scales each channel.
	 */
	void putColoredVertex(int index, int color, int intensity, float brightness) {
		// A typeId of -1 means no definition is read, so only the brightness step can change the
		// colour.
		if (typeId != -1) {
			EntityDefinition def = renderer.definitionLoader.getDefinition(typeId, (byte) -78);
			// This is the blend weight out of 256 toward the grey. A weight of 0, or an ambientA
			// of 4, skips the blend.
			int alpha = def.tintB & 0xff;
			if (alpha != 0 && def.ambientA != 4) {
				// blend toward a grey level derived from the intensity
				int blend;
				// Intensity 0..127 gives equal channels of 2 * intensity, e.g. 64 gives 0x808080;
				// below 0 gives black and above 127 gives white.
				if (intensity < 0)
					blend = 0;
				else if (intensity > 127)
					blend = 0xffffff;
				else
					blend = 0x20202 * intensity;

				if (alpha == 256) {
					color = blend;
				} else {
					int srcWeight = alpha;
					int dstWeight = 256 - alpha;
					// Red and blue share one multiply in the 0xff00ff lanes, and green gets its
					// own. After weighting, each channel's high byte is masked and shifted down by
					// 8, giving (blend * alpha + color * (256 - alpha)) / 256 per channel. For
					// example, alpha 128 with grey 0x808080 over black gives 0x404040.
					color = ((((blend & 0xff00ff) * srcWeight + (color & 0xff00ff) * dstWeight) & ~0xff00ff)
							+ (((blend & 0xff00) * srcWeight + (color & 0xff00) * dstWeight) & 0xff0000)) >> 8;
				}
			}
			// A nonzero tint scales each channel by (tint + 256) / 256, clamped to 255. Tint 128
			// turns 100 into 100 * 384 / 256 = 150, while 200 would reach 300 and clamps to 255.
			int tint = def.tintA & 0xff;
			if (tint != 0) {
				tint += 256;
				int tintRed = ((color & 0xff0000) >> 16) * tint;
				if (tintRed > 65535)
					tintRed = 65535;
				int tintGreen = ((color & 0xff00) >> 8) * tint;
				if (tintGreen > 65535)
					tintGreen = 65535;
				int tintBlue = (color & 0xff) * tint;
				if (tintBlue > 65535)
					tintBlue = 65535;
				// Each product's bits 8 to 15 hold the scaled channel, and the shifts and masks
				// move them back into red, green and blue position.
				color = (tintRed << 8 & 0xff0000) + (tintGreen & 0xff00) + (tintBlue >> 8);
			}
		}
		// Each channel is multiplied by brightness, truncated and clamped to 0..255, e.g. 0.5
		// turns 201 into 100; a negative brightness gives black.
		if (brightness != 1) {
			int red = color >> 16 & 0xff;
			int green = color >> 8 & 0xff;
			int blue = color & 0xff;
			int scaledRed = (int) ((float) red * brightness);
			if (scaledRed < 0)
				scaledRed = 0;
			else if (scaledRed > 255)
				scaledRed = 255;
			int scaledGreen = (int) ((float) green * brightness);
			if (scaledGreen < 0)
				scaledGreen = 0;
			else if (scaledGreen > 255)
				scaledGreen = 255;
			int scaledBlue = (int) ((float) blue * brightness);
			if (scaledBlue < 0)
				scaledBlue = 0;
			else if (scaledBlue > 255)
				scaledBlue = 255;
			color = scaledRed << 16 | scaledGreen << 8 | scaledBlue;
		}
		// channel order depends on the renderer's colour order
		if (renderer.colorOrder == 0) {
			// Order 0 stores red, green and blue at offsets 0 to 2, and any other order stores
			// blue first and red last; the absolute puts never move the buffer position.
			colorBuffer.put(index * 4 + 0, (byte) (color >> 16));
			colorBuffer.put(index * 4 + 1, (byte) (color >> 8));
			colorBuffer.put(index * 4 + 2, (byte) (color >> 0));
		} else {
			colorBuffer.put(index * 4 + 0, (byte) (color >> 0));
			colorBuffer.put(index * 4 + 1, (byte) (color >> 8));
			colorBuffer.put(index * 4 + 2, (byte) (color >> 16));
		}
	}

	/**
	 * Marks triangle bit of the cell at column, row; with 10 columns, column 3 and row 2 is cell
	 * 23. A bit of 32 or more wraps, since Java shifts an int by the count mod 32.
	 */
	void setFaceBit(int column, int row, int bit) {
		faceMasks[row * (meshData.columns * -657933437) + column] |= 1 << bit;
		faceCount++;
	}

	/**
	 * Writes 0xff into the vertex's alpha byte straight through unsafe at bufferAddress. It
	 * therefore only works between an allocate call and the upload that zeroes bufferAddress.
	 */
	void markAlphaFull(int index) {
		renderer.unsafe.putByte(bufferAddress + index * 4 + 3, (byte) -1);
	}

	/**
	 * Creates count * 4 bytes and zeroes every alpha byte (offsets 3, 7, 11, ...), so each vertex
	 * starts with alpha 0 until it is marked. Colour bytes stay as allocateNative returns them,
	 * and a count of 0 skips the loop.
	 */
	void allocate(int count) {
		colorBuffer = renderer.allocateNative(count * 4);
		bufferAddress = renderer.addressOf(colorBuffer);
		for (int pos = 3; pos < count * 4; pos += 4)
			renderer.unsafe.putByte(bufferAddress + pos, (byte) 0);
	}

	/**
	 * Same colour steps and byte layout as putColoredVertex; only the byte passed to getDefinition
	 * differs.
	 */
	void putTintedVertex(int index, int color, int intensity, float brightness) {
		if (typeId != -1) {
			EntityDefinition def = renderer.definitionLoader.getDefinition(typeId, (byte) -21);
			int alpha = def.tintB & 0xff;
			// As in putColoredVertex, an ambientA of 4 leaves the colour unblended even when the
			// blend weight is nonzero.
			if (alpha != 0 && def.ambientA != 4) {
				int blend;
				if (intensity < 0)
					blend = 0;
				else if (intensity > 127)
					blend = 0xffffff;
				else
					blend = 0x20202 * intensity;

				if (alpha == 256) {
					color = blend;
				} else {
					int srcWeight = alpha;
					int dstWeight = 256 - alpha;
					color = ((((blend & 0xff00ff) * srcWeight + (color & 0xff00ff) * dstWeight) & ~0xff00ff)
							+ (((blend & 0xff00) * srcWeight + (color & 0xff00) * dstWeight) & 0xff0000)) >> 8;
				}
			}
			int tint = def.tintA & 0xff;
			if (tint != 0) {
				tint += 256;
				int tintRed = ((color & 0xff0000) >> 16) * tint;
				if (tintRed > 65535)
					tintRed = 65535;
				int tintGreen = ((color & 0xff00) >> 8) * tint;
				if (tintGreen > 65535)
					tintGreen = 65535;
				int tintBlue = (color & 0xff) * tint;
				if (tintBlue > 65535)
					tintBlue = 65535;
				color = (tintRed << 8 & 0xff0000) + (tintGreen & 0xff00) + (tintBlue >> 8);
			}
		}
		if (brightness != 1) {
			int red = color >> 16 & 0xff;
			int green = color >> 8 & 0xff;
			int blue = color & 0xff;
			int scaledRed = (int) ((float) red * brightness);
			if (scaledRed < 0)
				scaledRed = 0;
			else if (scaledRed > 255)
				scaledRed = 255;
			int scaledGreen = (int) ((float) green * brightness);
			if (scaledGreen < 0)
				scaledGreen = 0;
			else if (scaledGreen > 255)
				scaledGreen = 255;
			int scaledBlue = (int) ((float) blue * brightness);
			if (scaledBlue < 0)
				scaledBlue = 0;
			else if (scaledBlue > 255)
				scaledBlue = 255;
			color = scaledRed << 16 | scaledGreen << 8 | scaledBlue;
		}
		if (renderer.colorOrder == 0) {
			colorBuffer.put(index * 4 + 0, (byte) (color >> 16));
			colorBuffer.put(index * 4 + 1, (byte) (color >> 8));
			colorBuffer.put(index * 4 + 2, (byte) (color >> 0));
		} else {
			colorBuffer.put(index * 4 + 0, (byte) (color >> 0));
			colorBuffer.put(index * 4 + 1, (byte) (color >> 8));
			colorBuffer.put(index * 4 + 2, (byte) (color >> 16));
		}
	}

	/**
	 * Creates a renderer buffer, passes it the byte length count * 4 and 4 through isVisibleAt,
	 * and copies count * 4 bytes from bufferAddress. count must not exceed the allocated count, or
	 * the copy reads past the native buffer.
	 */
	void uploadBuffer(int count) {
		glBuffer = renderer.createVertexBuffer(false);
		glBuffer.isVisibleAt(count * 4, 4);
		glBuffer.upload(0, count * 4, bufferAddress);
		// clear only resets position and limit. Dropping the field and zeroing the address means
		// the put and mark methods need a fresh allocate before they can write again.
		colorBuffer.clear();
		colorBuffer = null;
		bufferAddress = 0L;
	}

	/**
	 * Same allocation and alpha zeroing as allocate.
	 */
	void allocateBuffer(int count) {
		colorBuffer = renderer.allocateNative(count * 4);
		bufferAddress = renderer.addressOf(colorBuffer);
		for (int pos = 3; pos < count * 4; pos += 4)
			renderer.unsafe.putByte(bufferAddress + pos, (byte) 0);
	}

	/**
	 * Same allocation and alpha zeroing as allocate.
	 */
	void allocateScratch(int count) {
		colorBuffer = renderer.allocateNative(count * 4);
		bufferAddress = renderer.addressOf(colorBuffer);
		for (int pos = 3; pos < count * 4; pos += 4)
			renderer.unsafe.putByte(bufferAddress + pos, (byte) 0);
	}

	/**
	 * Appends the selected triangles of the first maxTris cells listed in indices to the
	 * renderer's shared index buffer, starting at its current position. This method neither resets
	 * nor flips that buffer, so the caller must position it. vertexCount, minIndex and maxIndex
	 * are recomputed from scratch on every call.
	 */
	void copyTrianglesA(int[] indices, int maxTris) {
		vertexCount = 0;
		// These sentinels make the first copied vertex become both the minimum and the maximum.
		minIndex = 32767;
		maxIndex = -32768;
		ByteBuffer indexBuf = renderer.indexBuffer;
		for (int idx = 0; idx < maxTris; idx++) {
			int triIdx = indices[idx];
			short[] tri = meshData.faceIndices[triIdx];
			int maskVal = faceMasks[triIdx];
			// Cells with no selected bit, or with no triangle array, add nothing.
			if (maskVal != 0 && tri != null) {
				int bit = 0;
				int pos = 0;
				// The array holds triangles as consecutive groups of three shorts, and bit k of
				// the mask belongs to group k. A mask of 0b101 over nine shorts copies groups 0
				// and 2, six indices in all.
				while (pos < tri.length) {
					if ((maskVal & 1 << bit++) != 0) {
						for (int corner = 0; corner < 3; corner++) {
							// The index is read as unsigned, so 0xffff gives 65535 rather than -1;
							// the putShort below stores the same 16 bits.
							int vertex = tri[pos++] & 0xffff;
							if (vertex > maxIndex)
								maxIndex = vertex;
							if (vertex < minIndex)
								minIndex = vertex;
							indexBuf.putShort((short) vertex);
						}
						vertexCount += 3;
					} else
						pos += 3;
				}
			}
		}
	}

	/**
	 * Same unsafe alpha write as markAlphaFull, with the same need for a live allocation.
	 */
	void markAlphaOpaque(int index) {
		renderer.unsafe.putByte(bufferAddress + index * 4 + 3, (byte) -1);
	}

	/**
	 * Same unsafe alpha write as markAlphaFull, with the same need for a live allocation.
	 */
	void markAlphaSolid(int index) {
		renderer.unsafe.putByte(bufferAddress + index * 4 + 3, (byte) -1);
	}

	/**
	 * Same mask update and faceCount increment as setFaceBit.
	 */
	void setFaceFlag(int column, int row, int bit) {
		faceMasks[row * (meshData.columns * -657933437) + column] |= 1 << bit;
		faceCount++;
	}

	/**
	 * Same mask update and faceCount increment as setFaceBit.
	 */
	void setEdgeBit(int column, int row, int bit) {
		faceMasks[row * (meshData.columns * -657933437) + column] |= 1 << bit;
		faceCount++;
	}

	/**
	 * Same mask update and faceCount increment as setFaceBit.
	 */
	void setVertexBit(int column, int row, int bit) {
		faceMasks[row * (meshData.columns * -657933437) + column] |= 1 << bit;
		faceCount++;
	}

	/**
	 * Same colour steps and byte layout as putColoredVertex; only the byte passed to getDefinition
	 * differs.
	 */
	void putShadedVertex(int index, int color, int intensity, float brightness) {
		if (typeId != -1) {
			EntityDefinition def = renderer.definitionLoader.getDefinition(typeId, (byte) -19);
			int alpha = def.tintB & 0xff;
			if (alpha != 0 && def.ambientA != 4) {
				int blend;
				if (intensity < 0)
					blend = 0;
				else if (intensity > 127)
					blend = 0xffffff;
				else
					blend = 0x20202 * intensity;

				if (alpha == 256) {
					color = blend;
				} else {
					int srcWeight = alpha;
					int dstWeight = 256 - alpha;
					color = ((((blend & 0xff00ff) * srcWeight + (color & 0xff00ff) * dstWeight) & ~0xff00ff)
							+ (((blend & 0xff00) * srcWeight + (color & 0xff00) * dstWeight) & 0xff0000)) >> 8;
				}
			}
			int tint = def.tintA & 0xff;
			if (tint != 0) {
				tint += 256;
				int tintRed = ((color & 0xff0000) >> 16) * tint;
				if (tintRed > 65535)
					tintRed = 65535;
				int tintGreen = ((color & 0xff00) >> 8) * tint;
				if (tintGreen > 65535)
					tintGreen = 65535;
				int tintBlue = (color & 0xff) * tint;
				if (tintBlue > 65535)
					tintBlue = 65535;
				color = (tintRed << 8 & 0xff0000) + (tintGreen & 0xff00) + (tintBlue >> 8);
			}
		}
		if (brightness != 1) {
			int red = color >> 16 & 0xff;
			int green = color >> 8 & 0xff;
			int blue = color & 0xff;
			int scaledRed = (int) ((float) red * brightness);
			if (scaledRed < 0)
				scaledRed = 0;
			else if (scaledRed > 255)
				scaledRed = 255;
			int scaledGreen = (int) ((float) green * brightness);
			if (scaledGreen < 0)
				scaledGreen = 0;
			else if (scaledGreen > 255)
				scaledGreen = 255;
			int scaledBlue = (int) ((float) blue * brightness);
			if (scaledBlue < 0)
				scaledBlue = 0;
			else if (scaledBlue > 255)
				scaledBlue = 255;
			color = scaledRed << 16 | scaledGreen << 8 | scaledBlue;
		}
		if (renderer.colorOrder == 0) {
			colorBuffer.put(index * 4 + 0, (byte) (color >> 16));
			colorBuffer.put(index * 4 + 1, (byte) (color >> 8));
			colorBuffer.put(index * 4 + 2, (byte) (color >> 0));
		} else {
			colorBuffer.put(index * 4 + 0, (byte) (color >> 0));
			colorBuffer.put(index * 4 + 1, (byte) (color >> 8));
			colorBuffer.put(index * 4 + 2, (byte) (color >> 16));
		}
	}

	/**
	 * Takes the renderer from meshData and sizes faceMasks to columns * rows, with every bit
	 * clear. No colour buffer exists until one of the allocate methods runs.
	 */
	VertexBuffer(TileGrid meshData, int typeId, int opacity, BufferSlotAllocator sink) {
		this.meshData = meshData;
		this.renderer = this.meshData.renderer;
		this.typeId = typeId;
		this.opacity = opacity;
		this.sink = sink;
		this.faceMasks = new int[this.meshData.columns * -657933437 * (this.meshData.rows * 1769495707)];
	}

	/**
	 * Same colour steps and byte layout as putColoredVertex; only the byte passed to getDefinition
	 * differs.
	 */
	void putLitVertex(int index, int color, int intensity, float brightness) {
		if (typeId != -1) {
			EntityDefinition def = renderer.definitionLoader.getDefinition(typeId, (byte) -118);
			int alpha = def.tintB & 0xff;
			if (alpha != 0 && def.ambientA != 4) {
				int blend;
				if (intensity < 0)
					blend = 0;
				else if (intensity > 127)
					blend = 0xffffff;
				else
					blend = 0x20202 * intensity;

				if (alpha == 256) {
					color = blend;
				} else {
					int srcWeight = alpha;
					int dstWeight = 256 - alpha;
					color = ((((blend & 0xff00ff) * srcWeight + (color & 0xff00ff) * dstWeight) & ~0xff00ff)
							+ (((blend & 0xff00) * srcWeight + (color & 0xff00) * dstWeight) & 0xff0000)) >> 8;
				}
			}
			int tint = def.tintA & 0xff;
			if (tint != 0) {
				tint += 256;
				int tintRed = ((color & 0xff0000) >> 16) * tint;
				if (tintRed > 65535)
					tintRed = 65535;
				int tintGreen = ((color & 0xff00) >> 8) * tint;
				if (tintGreen > 65535)
					tintGreen = 65535;
				int tintBlue = (color & 0xff) * tint;
				if (tintBlue > 65535)
					tintBlue = 65535;
				color = (tintRed << 8 & 0xff0000) + (tintGreen & 0xff00) + (tintBlue >> 8);
			}
		}
		if (brightness != 1) {
			int red = color >> 16 & 0xff;
			int green = color >> 8 & 0xff;
			int blue = color & 0xff;
			int scaledRed = (int) ((float) red * brightness);
			if (scaledRed < 0)
				scaledRed = 0;
			else if (scaledRed > 255)
				scaledRed = 255;
			int scaledGreen = (int) ((float) green * brightness);
			if (scaledGreen < 0)
				scaledGreen = 0;
			else if (scaledGreen > 255)
				scaledGreen = 255;
			int scaledBlue = (int) ((float) blue * brightness);
			if (scaledBlue < 0)
				scaledBlue = 0;
			else if (scaledBlue > 255)
				scaledBlue = 255;
			color = scaledRed << 16 | scaledGreen << 8 | scaledBlue;
		}
		if (renderer.colorOrder == 0) {
			colorBuffer.put(index * 4 + 0, (byte) (color >> 16));
			colorBuffer.put(index * 4 + 1, (byte) (color >> 8));
			colorBuffer.put(index * 4 + 2, (byte) (color >> 0));
		} else {
			colorBuffer.put(index * 4 + 0, (byte) (color >> 0));
			colorBuffer.put(index * 4 + 1, (byte) (color >> 8));
			colorBuffer.put(index * 4 + 2, (byte) (color >> 16));
		}
	}

	/**
	 * Same colour steps and byte layout as putColoredVertex; only the byte passed to getDefinition
	 * differs.
	 */
	void putFadedVertex(int index, int color, int intensity, float brightness) {
		if (typeId != -1) {
			EntityDefinition def = renderer.definitionLoader.getDefinition(typeId, (byte) -25);
			int alpha = def.tintB & 0xff;
			if (alpha != 0 && def.ambientA != 4) {
				int blend;
				if (intensity < 0)
					blend = 0;
				else if (intensity > 127)
					blend = 0xffffff;
				else
					blend = 0x20202 * intensity;

				if (alpha == 256) {
					color = blend;
				} else {
					int srcWeight = alpha;
					int dstWeight = 256 - alpha;
					color = ((((blend & 0xff00ff) * srcWeight + (color & 0xff00ff) * dstWeight) & ~0xff00ff)
							+ (((blend & 0xff00) * srcWeight + (color & 0xff00) * dstWeight) & 0xff0000)) >> 8;
				}
			}
			int tint = def.tintA & 0xff;
			if (tint != 0) {
				tint += 256;
				int tintRed = ((color & 0xff0000) >> 16) * tint;
				if (tintRed > 65535)
					tintRed = 65535;
				int tintGreen = ((color & 0xff00) >> 8) * tint;
				if (tintGreen > 65535)
					tintGreen = 65535;
				int tintBlue = (color & 0xff) * tint;
				if (tintBlue > 65535)
					tintBlue = 65535;
				color = (tintRed << 8 & 0xff0000) + (tintGreen & 0xff00) + (tintBlue >> 8);
			}
		}
		if (brightness != 1) {
			int red = color >> 16 & 0xff;
			int green = color >> 8 & 0xff;
			int blue = color & 0xff;
			int scaledRed = (int) ((float) red * brightness);
			if (scaledRed < 0)
				scaledRed = 0;
			else if (scaledRed > 255)
				scaledRed = 255;
			int scaledGreen = (int) ((float) green * brightness);
			if (scaledGreen < 0)
				scaledGreen = 0;
			else if (scaledGreen > 255)
				scaledGreen = 255;
			int scaledBlue = (int) ((float) blue * brightness);
			if (scaledBlue < 0)
				scaledBlue = 0;
			else if (scaledBlue > 255)
				scaledBlue = 255;
			color = scaledRed << 16 | scaledGreen << 8 | scaledBlue;
		}
		if (renderer.colorOrder == 0) {
			colorBuffer.put(index * 4 + 0, (byte) (color >> 16));
			colorBuffer.put(index * 4 + 1, (byte) (color >> 8));
			colorBuffer.put(index * 4 + 2, (byte) (color >> 0));
		} else {
			colorBuffer.put(index * 4 + 0, (byte) (color >> 0));
			colorBuffer.put(index * 4 + 1, (byte) (color >> 8));
			colorBuffer.put(index * 4 + 2, (byte) (color >> 16));
		}
	}

	/**
	 * Same upload and release as uploadBuffer; after it the native buffer is gone and the address
	 * is 0.
	 */
	void releaseBuffer(int count) {
		glBuffer = renderer.createVertexBuffer(false);
		glBuffer.isVisibleAt(count * 4, 4);
		glBuffer.upload(0, count * 4, bufferAddress);
		colorBuffer.clear();
		colorBuffer = null;
		bufferAddress = 0L;
	}

	/**
	 * Same traversal as copyTrianglesA: it appends to the shared index buffer at its current
	 * position and recomputes the count and the index range.
	 */
	void copyTrianglesB(int[] indices, int maxTris) {
		vertexCount = 0;
		minIndex = 32767;
		maxIndex = -32768;
		ByteBuffer indexBuf = renderer.indexBuffer;
		for (int idx = 0; idx < maxTris; idx++) {
			int triIdx = indices[idx];
			short[] tri = meshData.faceIndices[triIdx];
			int maskVal = faceMasks[triIdx];
			if (maskVal != 0 && tri != null) {
				int bit = 0;
				int pos = 0;
				while (pos < tri.length) {
					if ((maskVal & 1 << bit++) != 0) {
						for (int corner = 0; corner < 3; corner++) {
							int vertex = tri[pos++] & 0xffff;
							if (vertex > maxIndex)
								maxIndex = vertex;
							if (vertex < minIndex)
								minIndex = vertex;
							indexBuf.putShort((short) vertex);
						}
						vertexCount += 3;
					} else
						pos += 3;
				}
			}
		}
	}

	/**
	 * Same traversal as copyTrianglesA: it appends to the shared index buffer at its current
	 * position and recomputes the count and the index range.
	 */
	void copyTrianglesC(int[] indices, int maxTris) {
		vertexCount = 0;
		minIndex = 32767;
		maxIndex = -32768;
		ByteBuffer indexBuf = renderer.indexBuffer;
		for (int idx = 0; idx < maxTris; idx++) {
			int triIdx = indices[idx];
			short[] tri = meshData.faceIndices[triIdx];
			int maskVal = faceMasks[triIdx];
			if (maskVal != 0 && tri != null) {
				int bit = 0;
				int pos = 0;
				while (pos < tri.length) {
					if ((maskVal & 1 << bit++) != 0) {
						for (int corner = 0; corner < 3; corner++) {
							int vertex = tri[pos++] & 0xffff;
							if (vertex > maxIndex)
								maxIndex = vertex;
							if (vertex < minIndex)
								minIndex = vertex;
							indexBuf.putShort((short) vertex);
						}
						vertexCount += 3;
					} else
						pos += 3;
				}
			}
		}
	}

}
