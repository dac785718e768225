/*
 * Decodes sprite records fetched through the abstract readArchive into ARGB int arrays, or into
 * RGBA float arrays, with optional gamma correction. Each record starts with an image-count byte.
 * The DEFAULT view mode packs six length-prefixed images that are joined into one array, and other
 * modes carry a single image after a five-byte header. ImageIO turns the bytes into pixels. The
 * static applyGamma and adjustGamma share one lookup table, rebuilt only when the gamma changes.
 * Static helpers also read a sprite preload list, set up caches once, quicksort ItemSorter.items
 * on two keys and push values onto a ScriptContext2 int stack.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public abstract class ImageDecoder implements PixelSource {
	/**
	 * Package-private, so every subclass must live in package unnamed.
	 */
	ImageDecoder() {
		try {
			// empty
		} catch (RuntimeException cce) {
			throw ErrorWrapper.wrap(cce, "da.<init>(" + ')');
		}
	}

	public static String sourceName = null;
	public static FileStore spriteLoader;
	/**
	 * Gamma the shared table currently holds; it starts at -1.0 so the first call with any other
	 * gamma builds the table.
	 */
	static double lastGamma = -1.0D;
	/**
	 * Maps each 0–255 channel value to its corrected value; applyGamma and adjustGamma both write
	 * it, so whichever last ran with a new gamma defines it.
	 */
	static final int[] gammaTable = new int[256];

	abstract byte[] readData(ViewMode2 paramdx, int paramInt);

	abstract byte[] readBytes(ViewMode2 paramdx, int paramInt);

	/**
	 * Source of every record the decode methods parse; a null return makes each of them return
	 * null.
	 */
	abstract byte[] readArchive(ViewMode2 paramdx, int paramInt, byte paramb);

	/**
	 * Decodes bytes in any format ImageIO can read; null means no reader recognised them. With
	 * flip set, each row of the array is reversed in place: for width 4, row 1 swaps indices 4 and
	 * 7, then 5 and 6, and stops when the two indices meet.
	 */
	int[] readImage(byte[] buffer, boolean flip) throws IOException {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer));
		if (null == image) {
			return null;
		}
		int[] pixels = MessageRouter.toPixelArray(image, -1431872607);
		if (flip) {
			// mirror each row horizontally
			for (int y = image.getHeight() - 1; y >= 0; y--) {
				int x = y * image.getWidth();
				int flipX = (1 + y) * image.getWidth();
				while (x < flipX) {
					flipX--;
					int tmp = pixels[x];
					pixels[x] = pixels[flipX];
					pixels[flipX] = tmp;
					x++;
				}
			}
		}

		return pixels;
	}

	/**
	 * Rebuilds the table only when gamma differs from lastGamma, then maps the red, green and blue
	 * bytes of each pixel through it while keeping the top (alpha) byte. With gamma 2.0, channel
	 * 128 becomes (128/255)^2·255 ≈ 64.25, stored as 64.
	 */
	static void applyGamma(int[] pixels, double gamma) {
		if (gamma != lastGamma) {
			for (int i = 0; i < 256; i++) {
				int v = (int) (Math.pow(i / 255.0D, gamma) * 255.0D);
				// For positive gamma pow stays at or below 1; the clamp matters for negative
				// gamma, where pow exceeds 1 and at i = 0 is infinite, which casts to
				// Integer.MAX_VALUE.
				if (v > 255) {
					v = 255;
				}

				gammaTable[i] = v;
			}

			lastGamma = gamma;
		}

		for (int idx = 0; idx < pixels.length; idx++) {
			int r = gammaTable[pixels[idx] >> 16 & 0xFF];
			int g = gammaTable[pixels[idx] >> 8 & 0xFF];
			int b = gammaTable[pixels[idx] >> 0 & 0xFF];
			pixels[idx] = (pixels[idx] & 0xFF000000 | r << 16 | g << 8 | b);
		}
	}

	/**
	 * Same table update and per-pixel mapping as applyGamma, on the same shared table and
	 * lastGamma.
	 */
	static void adjustGamma(int[] pixels, double gamma) {
		if (gamma != lastGamma) {
			for (int i = 0; i < 256; i++) {
				int v = (int) (Math.pow(i / 255.0D, gamma) * 255.0D);
				if (v > 255) {
					v = 255;
				}

				gammaTable[i] = v;
			}

			lastGamma = gamma;
		}

		for (int idx = 0; idx < pixels.length; idx++) {
			int r = gammaTable[pixels[idx] >> 16 & 0xFF];
			int g = gammaTable[pixels[idx] >> 8 & 0xFF];
			int b = gammaTable[pixels[idx] >> 0 & 0xFF];
			pixels[idx] = (pixels[idx] & 0xFF000000 | r << 16 | g << 8 | b);
		}
	}

	/**
	 * Returns null when the record is missing, its count byte doesn't fit the mode, ImageIO
	 * rejects the single image, or ImageIO throws IOException; other runtime failures are rethrown
	 * through ErrorWrapper.
	 */
	int[] decodeSprite(ViewMode2 viewMode, int index, double gamma) {
		try {
			byte[] spriteData = readArchive(viewMode, index, (byte) 54);
			if (null == spriteData) {
				return null;
			}
			try {
				int count = spriteData[0] & 255;
				// DEFAULT needs exactly six images; they are decoded in order and laid end to end,
				// so the result holds six times the first image's pixel count and each later image
				// must decode to that same count.
				if (ViewMode2.DEFAULT == viewMode) {
					if (count != 6) {
						return null;
					}
					// six images, each prefixed by a big-endian 4-byte length
					int srcDataIndex = 1;
					int[] pixels = null;
					for (int p = 0; p < 6; p++) {
						// Big-endian length: bytes 00 00 01 20 give 288, so the next length field
						// starts 4 + 288 bytes further on.
						int size = (spriteData[srcDataIndex] & 0xFF) << 24 | (spriteData[(srcDataIndex + 1)] & 0xFF) << 16
								| (spriteData[(srcDataIndex + 2)] & 0xFF) << 8 | spriteData[(srcDataIndex + 3)] & 0xFF;
						byte[] partial = new byte[size];
						System.arraycopy(spriteData, srcDataIndex + 4, partial, 0, size);

						int[] partialPixels = readPixels(partial, false, 1976437513);
						if (0 == p) {
							pixels = new int[6 * partialPixels.length];
						}
						System.arraycopy(partialPixels, 0, pixels, p * partialPixels.length, partialPixels.length);
						srcDataIndex += 4 + size;
					}

					// 1.0 is exact in both float and double, so callers passing 1.0F skip gamma
					// work entirely.
					if (1.0D != gamma) {
						ColorMath.applyGamma(pixels, gamma);
					}
					return pixels;
				}
				// Other modes hold one image; the five skipped bytes are the count byte and the
				// four after it, and the remainder goes to ImageIO whole.
				if (count != 1) {
					return null;
				}
				byte[] pixelData = new byte[-5 + spriteData.length];
				System.arraycopy(spriteData, 5, pixelData, 0, spriteData.length - 5);
				int[] pixels = readPixels(pixelData, false, 1468671344);
				if (null == pixels) {
					return null;
				}
				if (1.0D != gamma) {
					ColorMath.applyGamma(pixels, gamma);
				}
				return pixels;
			} catch (IOException ioeio) {
				return null;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "da.g(" + ')');
		}
	}

	/**
	 * Makes every pixel with nonzero RGB fully opaque and clears the alpha of pure black pixels,
	 * so black acts as the transparent key: 0x00123456 becomes 0xFF123456 and 0x80000000 becomes
	 * 0. The array from decodeSprite is changed in place and returned.
	 */
	int[] decodeOpaqueSprite(ViewMode2 viewMode, int index, double gamma) {
		try {
			int[] argb = decodeSprite(viewMode, index, gamma);
			if (argb == null) {
				return null;
			}
			for (int i = 0; i < argb.length; i++) {
				if (0 != (argb[i] & 0xFFFFFF)) {
					argb[i] |= 0xFF000000;
				} else {
					argb[i] &= 16777215;
				}

			}

			return argb;
		} catch (RuntimeException cce) {
			throw ErrorWrapper.wrap(cce, "da.j(" + ')');
		}
	}

	/**
	 * Same black-keyed opacity pass over decodeSprite output, without the ErrorWrapper wrapping.
	 */
	int[] decodeOpaqueSpriteAlt(ViewMode2 viewMode, int index, double gamma) {
		int[] argb = decodeSprite(viewMode, index, gamma);
		if (argb == null) {
			return null;
		}
		for (int i = 0; i < argb.length; i++) {
			if (0 != (argb[i] & 0xFFFFFF)) {
				argb[i] |= 0xFF000000;
			} else {
				argb[i] &= 16777215;
			}

		}

		return argb;
	}

	/**
	 * Same layout, count checks and gamma step as decodeSprite, but with a different third
	 * argument to readArchive; an IOException ends in null.
	 */
	int[] decodeSpriteSet(ViewMode2 viewMode, int index, double gamma) {
		byte[] data = readArchive(viewMode, index, (byte) 81);
		if (null == data) {
			return null;
		}
		try {
			int count = data[0] & 255;
			int[] pixels;
			if (ViewMode2.DEFAULT == viewMode) {
				if (count != 6) {
					return null;
				}
				int sourcePosition = 1;
				pixels = null;
				for (int p = 0; p < 6; p++) {
					int partialSize = (data[sourcePosition] & 0xFF) << 24 | (data[(sourcePosition + 1)] & 0xFF) << 16
							| (data[(sourcePosition + 2)] & 0xFF) << 8 | data[(sourcePosition + 3)] & 0xFF;
					byte[] partialData = new byte[partialSize];
					System.arraycopy(data, sourcePosition + 4, partialData, 0, partialSize);

					int[] partialPixels = readPixels(partialData, false, 2041728661);
					if (0 == p) {
						pixels = new int[6 * partialPixels.length];
					}
					System.arraycopy(partialPixels, 0, pixels, p * partialPixels.length, partialPixels.length);
					sourcePosition += 4 + partialSize;
				}
				if (1.0D != gamma) {
					ColorMath.applyGamma(pixels, gamma);
				}
				return pixels;
			}
			if (count != 1) {
				return null;
			}
			byte[] sourceDataArr = new byte[-5 + data.length];
			System.arraycopy(data, 5, sourceDataArr, 0, data.length - 5);
			pixels = readPixels(sourceDataArr, false, 1571563897);
			if (null == pixels) {
				return null;
			}
			if (1.0D != gamma) {
				ColorMath.applyGamma(pixels, gamma);
			}
			return pixels;
		} catch (IOException ioeio) {
		}
		return null;
	}

	/**
	 * Twin of decodeSpriteSet, differing only in the readArchive argument.
	 */
	int[] decodeSpriteSetAlt(ViewMode2 viewMode, int index, double gamma) {
		byte[] data = readArchive(viewMode, index, (byte) 80);
		if (null == data) {
			return null;
		}
		try {
			int count = data[0] & 255;
			int[] sprite;
			if (ViewMode2.DEFAULT == viewMode) {
				if (6 != count) {
					return null;
				}
				int sourcePos = 1;
				sprite = null;
				for (int i = 0; i < 6; i++) {
					int elementLen = (data[sourcePos] & 0xFF) << 24
							| (data[(1 + sourcePos)] & 0xFF) << 16
							| (data[(2 + sourcePos)] & 0xFF) << 8 | data[(sourcePos + 3)] & 0xFF;
					byte[] elementData = new byte[elementLen];
					System.arraycopy(data, 4 + sourcePos, elementData, 0, elementLen);

					int[] elementSprite = readPixels(elementData, false, 2053920542);
					if (0 == i) {
						sprite = new int[6 * elementSprite.length];
					}
					System.arraycopy(elementSprite, 0, sprite, i * elementSprite.length, elementSprite.length);

					sourcePos += 4 + elementLen;
				}
				if (1.0D != gamma) {
					ColorMath.applyGamma(sprite, gamma);
				}
				return sprite;
			}
			if (count != 1) {
				return null;
			}
			byte[] imageData = new byte[-5 + data.length];
			System.arraycopy(data, 5, imageData, 0, data.length - 5);
			sprite = readPixels(imageData, false, 821875487);
			if (null == sprite) {
				return null;
			}
			if (1.0D != gamma) {
				ColorMath.applyGamma(sprite, gamma);
			}
			return sprite;
		} catch (IOException ex) {
		}
		return null;
	}

	/**
	 * Only SMALL is accepted: its single-image sprite is paired with an intensity image read for
	 * the same index under LARGE. Output is four floats per pixel (r, g, b, a), with colour
	 * multiplied by 1 + 31·t/255, so values can exceed 1.0. For example, r = 128 with t = 255
	 * gives 32·128/255 ≈ 16.06, and with t = 0 gives 0.502.
	 */
	float[] decodeColorFloats(ViewMode2 viewMode, int index, double gamma) {
		try {
			if (ViewMode2.SMALL != viewMode) {
				return null;
			}
			int[] argb = decodeSprite(viewMode, index, gamma);
			if (argb == null) {
				return null;
			}
			int[] extra = null;
			byte[] extraData = readArchive(ViewMode2.LARGE, index, (byte) 48);
			if (null != extraData) {
				try {
					// An intensity record whose count byte isn't 1 rejects the whole result, not
					// just the intensity.
					if (1 != (extraData[0] & 0xFF)) {
						return null;
					}
					byte[] extraBuf = new byte[extraData.length - 5];
					System.arraycopy(extraData, 5, extraBuf, 0, extraData.length - 5);
					extra = readPixels(extraBuf, false, 1519918776);

					// Keeps only the low (blue) byte of each intensity pixel as t; the null test
					// covers ImageIO recognising no format.
					for (int i = 0; extra != null && i < extra.length; i++) {
						extra[i] &= 0xFF;
					}
				} catch (IOException ioeio) {
					// ignored; falls back to zero intensity
				}
			}
			// With no intensity record, or an IOException while reading it, t is 0 everywhere and
			// the scale is exactly 1.
			if (extra == null) {
				extra = new int[argb.length];
			}

			// RGBA floats, colour scaled by 1 + 31 * intensity
			float[] floats = new float[4 * argb.length];
			int o = 0;
			for (int i = 0; i < argb.length; i++) {
				int pixel = argb[i];
				// Unsigned shift keeps alpha in 0–255; a signed shift would make opaque pixels
				// negative.
				int a = pixel >>> 24;
				int r = (pixel & 0xFF0000) >> 16;
				int g = (pixel & 0xFF00) >> 8;
				int b = pixel & 0xFF;
				int t = extra[i];
				float scale = 1.0F + t * 31.0F / 255.0F;
				floats[(o++)] = (scale * r / 255.0F);
				floats[(o++)] = (scale * g / 255.0F);
				floats[(o++)] = (scale * b / 255.0F);
				floats[(o++)] = (a / 255.0F);
			}
			return floats;
		} catch (RuntimeException cce) {
			throw ErrorWrapper.wrap(cce, "da.b(" + ')');
		}
	}

	/**
	 * Another copy of the black-keyed opacity pass over decodeSprite output.
	 */
	int[] toOpaque(ViewMode2 viewMode, int index, double gamma) {
		int[] argb = decodeSprite(viewMode, index, gamma);
		if (argb == null) {
			return null;
		}
		for (int i = 0; i < argb.length; i++) {
			if (0 != (argb[i] & 0xFFFFFF)) {
				argb[i] |= 0xFF000000;
			} else {
				argb[i] &= 16777215;
			}

		}

		return argb;
	}

	/**
	 * Same opacity pass again, returning the modified decodeSprite array.
	 */
	int[] decodeOpaqueSpriteCopy(ViewMode2 viewMode, int index, double gamma) {
		int[] argb = decodeSprite(viewMode, index, gamma);
		if (argb == null) {
			return null;
		}
		for (int i = 0; i < argb.length; i++) {
			if (0 != (argb[i] & 0xFFFFFF)) {
				argb[i] |= 0xFF000000;
			} else {
				argb[i] &= 16777215;
			}

		}

		return argb;
	}

	/**
	 * Same float conversion as decodeColorFloats, with a different readArchive argument for the
	 * intensity record and no ErrorWrapper wrapping.
	 */
	float[] decodeShadedFloats(ViewMode2 viewMode, int index, double gamma) {
		if (ViewMode2.SMALL != viewMode) {
			return null;
		}
		int[] argb = decodeSprite(viewMode, index, gamma);
		if (argb == null) {
			return null;
		}
		int[] extra = null;
		byte[] extraData = readArchive(ViewMode2.LARGE, index, (byte) 34);
		if (null != extraData) {
			try {
				if (1 != (extraData[0] & 0xFF)) {
					return null;
				}
				byte[] extraBuf = new byte[extraData.length - 5];
				System.arraycopy(extraData, 5, extraBuf, 0, extraData.length - 5);
				extra = readPixels(extraBuf, false, 1368390811);

				for (int i = 0; i < extra.length; i++) {
					extra[i] &= 0xFF;
				}
			} catch (IOException error) {
				// ignored; falls back to zero intensity
			}
		}
		if (extra == null) {
			extra = new int[argb.length];
		}

		float[] floats = new float[4 * argb.length];
		int o = 0;
		for (int i = 0; i < argb.length; i++) {
			int pixel = argb[i];
			int a = pixel >>> 24;
			int r = (pixel & 0xFF0000) >> 16;
			int g = (pixel & 0xFF00) >> 8;
			int b = pixel & 0xFF;
			int t = extra[i];
			float scale = 1.0F + t * 31.0F / 255.0F;
			floats[(o++)] = (scale * r / 255.0F);
			floats[(o++)] = (scale * g / 255.0F);
			floats[(o++)] = (scale * b / 255.0F);
			floats[(o++)] = (a / 255.0F);
		}
		return floats;
	}

	/**
	 * Same float conversion once more, with yet another readArchive argument for the intensity
	 * record.
	 */
	float[] decodeTintedFloats(ViewMode2 viewMode, int index, double gamma) {
		if (ViewMode2.SMALL != viewMode) {
			return null;
		}
		int[] argb = decodeSprite(viewMode, index, gamma);
		if (argb == null) {
			return null;
		}
		int[] extra = null;
		byte[] extraData = readArchive(ViewMode2.LARGE, index, (byte) 52);
		if (null != extraData) {
			try {
				if (1 != (extraData[0] & 0xFF)) {
					return null;
				}
				byte[] extraBuf = new byte[extraData.length - 5];
				System.arraycopy(extraData, 5, extraBuf, 0, extraData.length - 5);
				extra = readPixels(extraBuf, false, 851454531);

				for (int i = 0; i < extra.length; i++) {
					extra[i] &= 0xFF;
				}
			} catch (IOException ioeio) {
				// ignored; falls back to zero intensity
			}
		}
		if (extra == null) {
			extra = new int[argb.length];
		}

		float[] floats = new float[4 * argb.length];
		int o = 0;
		for (int i = 0; i < argb.length; i++) {
			int pixel = argb[i];
			int a = pixel >>> 24;
			int r = (pixel & 0xFF0000) >> 16;
			int g = (pixel & 0xFF00) >> 8;
			int b = pixel & 0xFF;
			int t = extra[i];
			float scale = 1.0F + t * 31.0F / 255.0F;
			floats[(o++)] = (scale * r / 255.0F);
			floats[(o++)] = (scale * g / 255.0F);
			floats[(o++)] = (scale * b / 255.0F);
			floats[(o++)] = (a / 255.0F);
		}
		return floats;
	}

	@Override
	public abstract boolean test(ViewMode2 viewMode, int index, DrawParams params, float gamma, int x,
			int y, boolean flag);

	@Override
	public abstract boolean isAvailable(ViewMode2 viewMode, int index, DrawParams params, float gamma, int x,
			int y, boolean flag, byte b);

	@Override
	public abstract boolean isVisible(ViewMode2 viewMode, int index, DrawParams params, float gamma,
			int x, int y, boolean flag);

	/**
	 * Ignores x, y and flag; the float gamma widens to double, so 1.0F still skips gamma.
	 */
	@Override
	public int[] getOpaqueSprite(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag) {
		return decodeOpaqueSprite(viewMode, index, gamma);
	}

	@Override
	public int[] getSpecialPixels(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, int z) {
    try {
        return decodeOpaqueSprite(viewMode, index, gamma);
    } catch (RuntimeException cce) {
        throw ErrorWrapper.wrap(cce, "da.d(" + ')');
    }
	}

	/**
	 * getSpriteRaw, getStandardPixels, getSpriteAlt and getPixels2 all return plain decodeSprite
	 * output and ignore the position and flag arguments.
	 */
	@Override
	public int[] getSpriteRaw(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag) {
		return decodeSprite(viewMode, index, gamma);
	}

	@Override
	public int[] getStandardPixels(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, byte b) {
    try {
        return decodeSprite(viewMode, index, gamma);
    } catch (RuntimeException cce) {
        throw ErrorWrapper.wrap(cce, "da.l(" + ')');
    }
	}

	@Override
	public int[] getSpriteAlt(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag) {
		return decodeSprite(viewMode, index, gamma);
	}

	@Override
	public int[] getPixels2(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag) {
		return decodeSprite(viewMode, index, gamma);
	}

	/**
	 * Delegates to decodeColorFloats, so any mode other than SMALL yields null.
	 */
	@Override
	public float[] getFloatPixels(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, int z) {
    try {
        return decodeColorFloats(viewMode, index, gamma);
    } catch (RuntimeException cce) {
        throw ErrorWrapper.wrap(cce, "da.m(" + ')');
    }
	}

	/**
	 * This class holds no instance fields to free; its only cached data is the static gamma table.
	 */
	@Override
	public void release() {
		// empty
	}

	@Override
	public void clear() {
		// empty
	}

	/**
	 * Same decoding and optional row flip as readImage.
	 */
	int[] readPixelsFlipped(byte[] buffer, boolean flip) throws IOException {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer));
		if (null == image) {
			return null;
		}
		int[] pixels = MessageRouter.toPixelArray(image, -1749486194);
		if (flip) {
			for (int y = image.getHeight() - 1; y >= 0; y--) {
				int x = y * image.getWidth();
				int flipX = (1 + y) * image.getWidth();
				while (x < flipX) {
					flipX--;
					int tmp = pixels[x];
					pixels[x] = pixels[flipX];
					pixels[flipX] = tmp;
					x++;
				}
			}
		}

		return pixels;
	}

	@Override
	public void discard(byte b) {
    try {
	// empty
    } catch (RuntimeException cce) {
        throw ErrorWrapper.wrap(cce, "da.q(" + ')');
    }
	}

	/**
	 * Same decoding and row flip as readImage, with runtime failures rethrown through
	 * ErrorWrapper; each decode method here calls it with flip false.
	 */
	int[] readPixels(byte[] buffer, boolean flip, int limit) throws IOException {
    try {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer));
        if (null == image) {
            return null;
        }
        int[] pixels = MessageRouter.toPixelArray(image, -1687604580);
        if (flip) {
            for (int y = image.getHeight() - 1; y >= 0; y--) {
                int x = y * image.getWidth();
                int flipX = (1 + y) * image.getWidth();
                while (x < flipX) {
                    flipX--;
                    int tmp = pixels[x];
                    pixels[x] = pixels[flipX];
                    pixels[flipX] = tmp;
                    x++;
                }
            }
        }

        return pixels;
    } catch (RuntimeException cce) {
        throw ErrorWrapper.wrap(cce, "da.h(" + ')');
    }
	}

	/**
	 * Reads one byte at a time, and only opcode 1 consumes a following unsigned short; any other
	 * nonzero opcode carries no payload. Example: bytes 01 00 2A 00 preload index 42 and then
	 * stop.
	 */
	static void loadSpriteList(byte[] data, byte b) {
        try {
            PacketBuffer buffer = new PacketBuffer(data);

            // opcode 0 ends the list, opcode 1 carries a sprite index
            int opcode;
            while (0 != (opcode = buffer.readUnsignedByte((byte) 116))) {
                if (1 == opcode) {
                    int spriteIndex = buffer.readUnsignedShort(275343407);
                    ScriptOps4.cache.preload(spriteIndex, 1696277467);
                }
            }
        } catch (RuntimeException cce) {
            throw ErrorWrapper.wrap(cce, "da.h(" + ')');
        }
    }

	/**
	 * Returns one ARGB int per pixel. Gray samples are copied into red, green and blue with alpha
	 * 0xFF, so 0x40 becomes 0xFF404040. Custom rasters are read as two samples per pixel, the
	 * first copied into red, green and blue and the second taken as alpha. Every other type goes
	 * through getRGB, which yields default ARGB.
	 */
	public static int[] getArgbPixels(BufferedImage image) {
		// gray (10) and custom (0) images are converted by hand
		if ((image.getType() == 10) || (image.getType() == 0)) {
			int[] color = image.getRaster().getPixels(0, 0, image.getWidth(), image.getHeight(), (int[]) null);
			int[] pixels = new int[image.getWidth() * image.getHeight()];
			if (image.getType() == 10) {
				for (int i = 0; i < pixels.length; i++) {
					pixels[i] = (-16777216 + (color[i] << 8) + (color[i] << 16) + color[i]);
				}
			} else {
				for (int i = 0; i < pixels.length; i++) {
					int pos = 2 * i;
					pixels[i] = ((color[pos] << 16) + (color[pos] << 8) + (color[pos]) + (color[(1 + pos)] << 24));
				}
			}
			return pixels;
		}
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	/**
	 * BrightnessTable.initialized is set only after the primary and optional secondary setups
	 * succeed, so a throw leaves it false and the next call tries again.
	 */
	public static void initCache(int b) {
    try {
        if (BrightnessTable.initialized) {
            return;
        }
        CacheUtil.initialize(client.cacheConfig.get((byte) 47).primary, 2094365823);
        if (client.cacheConfig.get((byte) 10).secondary != null) {
            CacheUtil.initialize(client.cacheConfig.get((byte) 122).secondary, 1910994865);
        }
        BrightnessTable.initialized = true;
    } catch (RuntimeException cce) {
        throw ErrorWrapper.wrap(cce, "da.t(" + ')');
    }
	}

    /**
     * A nonzero primary result decides the order, negated when primaryDesc: a primary result of 3
     * with primaryDesc true returns -3, putting first before second. On a tie, a secondaryKey of
     * -1 makes the entries equal; otherwise the secondary result is negated when secondaryDesc.
     */
    static int compareEntries(ItemDefinition first, ItemDefinition second, int primaryKey, boolean primaryDesc, int secondaryKey, boolean secondaryDesc, int directionBias) {
        try {
            int primary = EntryComparator.compare(first, second, primaryKey, primaryDesc, (byte) -35);
            if (primary != 0) {
                return primaryDesc ? -primary : primary;
            }

            if (secondaryKey == -1) {
                return 0;
            }

            int secondary = EntryComparator.compare(first, second, secondaryKey, secondaryDesc, (byte) -55);
            return secondaryDesc ? -secondary : secondary;
        } catch (RuntimeException cce) {
            throw ErrorWrapper.wrap(cce, "da.h(" + ')');
        }
    }

    /**
     * In-place quicksort of ItemSorter.items over the inclusive range low..high. The middle entry
     * is the pivot and is parked at high; entries comparing at or below it are swapped to the
     * front, with start counting them. The pivot then goes to start, its final place, and each
     * side is sorted recursively. For low 0 and high 4, the pivot comes from index 2.
     */
    static void sortEntries(int low, int high, int primaryKey, boolean primaryDesc, int secondaryKey, boolean secondaryDesc, int seed) {
        try {
            if (low < high) {
                int mid = (low + high) / 2;
                int start = low;
                ItemDefinition marker = ItemSorter.items[mid];
                ItemSorter.items[mid] = ItemSorter.items[high];
                ItemSorter.items[high] = marker;
                for (int compareIndex = low; compareIndex < high; compareIndex++) {
                    if (compareEntries(ItemSorter.items[compareIndex], marker, primaryKey, primaryDesc, secondaryKey, secondaryDesc, 568869704) <= 0) {
                        ItemDefinition tmp = ItemSorter.items[compareIndex];
                        ItemSorter.items[compareIndex] = ItemSorter.items[start];
                        ItemSorter.items[start++] = tmp;
                    }
                }
                ItemSorter.items[high] = ItemSorter.items[start];
                ItemSorter.items[start] = marker;
                sortEntries(low, start - 1, primaryKey, primaryDesc, secondaryKey, secondaryDesc, 1726040172);
                sortEntries(start + 1, high, primaryKey, primaryDesc, secondaryKey, secondaryDesc, -655238428);
            }
        } catch (RuntimeException cce) {
            throw ErrorWrapper.wrap(cce, "da.m(" + ')');
        }
    }

    /**
     * Pushes 1 or 0 for the enabled flag of the entry from secondaryLoader when ctx.active,
     * otherwise from primaryLoader. intSp is advanced before the write, and the slot index is
     * computed from its new value.
     */
    static final void pushWidgetFlag(ScriptContext2 ctx, int arg) {
        try {
            SceneObjectDef def = (ctx.active ? ctx.secondaryLoader : ctx.primaryLoader).entry;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = def.enabled ? 1 : 0;
        } catch (RuntimeException cce) {
            throw ErrorWrapper.wrap(cce, "da.pw(" + ')');
        }
    }

    /**
     * Pushes Login.backoffDelay times the fixed factor, advancing intSp the same way as
     * pushWidgetFlag.
     */
    static final void pushConstant(ScriptContext2 ctx, int arg) {
        try {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = Login.backoffDelay * 109946311;
        } catch (RuntimeException cce) {
            throw ErrorWrapper.wrap(cce, "da.ann(" + ')');
        }
    }

    /**
     * The pop and the push cancel out on intSp and use the same slot, so the looked-up
     * sharedPalette value replaces the key and the stack depth is unchanged.
     */
    static final void pushLookup(ScriptContext2 ctx, int arg) {
        try {
            int key = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = StateCounter.sharedPalette.get(key, -2068647323).intValue(1264800468);
        } catch (RuntimeException cce) {
            throw ErrorWrapper.wrap(cce, "da.zo(" + ')');
        }
    }

    /** Player's model build under a small memory setting: the appearance model caches are emptied (FlatTileRenderer.flushCaches). */
    static void releaseCaches(int dummy) {
        // Passes its argument through unchanged as the only parameter of flushCaches.
        FlatTileRenderer.flushCaches(dummy);
    }
}
