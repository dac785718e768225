/*
 * Wraps a 4096-pixel colour block in a renderer texture, chosen once at construction. When the
 * renderer reports 3D texture support, the pixels are reordered into RGBA bytes and uploaded as a
 * 16x16x16 volume. Otherwise the int pixels go to a GlTexture as they are. Several conversion
 * methods share the same body, and three getters return the one texture field.
 */
package unnamed;

public class TextureBuilder extends TextureProvider {

	final GlRenderer renderer;
	/**
	 * Set only in the constructor. It holds a GlTexture3D or a GlTexture, depending on renderer
	 * support.
	 */
	Texture texture;


	Texture getTexture() {
		return this.texture;
	}


	// Reorders a 16x16x16 block of RGB pixels into RGBA bytes with full alpha.
	byte[] toVolumeBytes(int[] pixels) {
		// 16384 bytes is 4096 pixels times 4 channels. pixels must hold at least 4096 entries, or
		// the loop throws ArrayIndexOutOfBoundsException.
		byte[] bytes = new byte[16384];

		for (int outer = 0; outer < 16; ++outer) {
			for (int middle = 0; middle < 16; ++middle) {
				for (int inner = 0; inner < 16; ++inner) {
					// The two upper axes swap between source and target. For example, middle 1,
					// inner 2, outer 3 reads pixel 291 and writes offset 531, which is bytes 2124
					// to 2127.
					int color = pixels[256 * middle + 16 * inner + outer];
					int offset = inner * 256 + middle * 16 + outer;
					bytes[offset * 4 + 0] = (byte) (color >> 16 & 255);
					bytes[offset * 4 + 1] = (byte) (color >> 8 & 255);
					bytes[offset * 4 + 2] = (byte) (color & 255);
					// -1 is the byte 0xFF, full alpha. The source pixel's top byte is dropped.
					bytes[offset * 4 + 3] = -1;
				}
			}
		}

		return bytes;
	}


	/**
	 * Same conversion as toVolumeBytes. This is the copy the constructor calls.
	 */
	byte[] packVolume(int[] pixels) {
		byte[] bytes = new byte[16384];

		for (int outer = 0; outer < 16; ++outer) {
			for (int middle = 0; middle < 16; ++middle) {
				for (int inner = 0; inner < 16; ++inner) {
					int color = pixels[256 * middle + 16 * inner + outer];
					int offset = inner * 256 + middle * 16 + outer;
					bytes[offset * 4 + 0] = (byte) (color >> 16 & 255);
					bytes[offset * 4 + 1] = (byte) (color >> 8 & 255);
					bytes[offset * 4 + 2] = (byte) (color & 255);
					bytes[offset * 4 + 3] = -1;
				}
			}
		}

		return bytes;
	}


	Texture getBoundTexture() {
		return this.texture;
	}


	Texture getCurrentTexture() {
		return this.texture;
	}


	byte[] toRgbaBytes(int[] pixels) {
		byte[] bytes = new byte[16384];

		for (int outer = 0; outer < 16; ++outer) {
			for (int middle = 0; middle < 16; ++middle) {
				for (int inner = 0; inner < 16; ++inner) {
					int color = pixels[256 * middle + 16 * inner + outer];
					int offset = inner * 256 + middle * 16 + outer;
					bytes[offset * 4 + 0] = (byte) (color >> 16 & 255);
					bytes[offset * 4 + 1] = (byte) (color >> 8 & 255);
					bytes[offset * 4 + 2] = (byte) (color & 255);
					bytes[offset * 4 + 3] = -1;
				}
			}
		}

		return bytes;
	}


	byte[] toByteVolume(int[] pixels) {
		byte[] bytes = new byte[16384];

		for (int outer = 0; outer < 16; ++outer) {
			for (int middle = 0; middle < 16; ++middle) {
				for (int inner = 0; inner < 16; ++inner) {
					int color = pixels[256 * middle + 16 * inner + outer];
					int offset = inner * 256 + middle * 16 + outer;
					bytes[offset * 4 + 0] = (byte) (color >> 16 & 255);
					bytes[offset * 4 + 1] = (byte) (color >> 8 & 255);
					bytes[offset * 4 + 2] = (byte) (color & 255);
					bytes[offset * 4 + 3] = -1;
				}
			}
		}

		return bytes;
	}


	byte[] packRgba(int[] pixels) {
		byte[] bytes = new byte[16384];

		for (int outer = 0; outer < 16; ++outer) {
			for (int middle = 0; middle < 16; ++middle) {
				for (int inner = 0; inner < 16; ++inner) {
					int color = pixels[256 * middle + 16 * inner + outer];
					int offset = inner * 256 + middle * 16 + outer;
					bytes[offset * 4 + 0] = (byte) (color >> 16 & 255);
					bytes[offset * 4 + 1] = (byte) (color >> 8 & 255);
					bytes[offset * 4 + 2] = (byte) (color & 255);
					bytes[offset * 4 + 3] = -1;
				}
			}
		}

		return bytes;
	}


	TextureBuilder(GlRenderer renderer, int[] pixels) {
		this.renderer = renderer;
		// Only the 3D path converts the pixels. The fallback passes the int array directly, with
		// no byte reordering.
		if (this.renderer.texture3dSupported) {
			byte[] bytes = this.packVolume(pixels);
			this.texture = new GlTexture3D(this.renderer, AttachmentPoint.RGBA, Dimension2.HUGE, 16, 16, 16, bytes, AttachmentPoint.RGBA);
		} else {
			this.texture = new GlTexture(this.renderer, 3553, 256, 16, false, pixels, 256, 0, false);
		}

	}
}
