/*
 * Holds a colour definition read from a PacketBuffer: decode reads unsigned-byte opcodes until a 0
 * and hands each to applyOpcode, which reads that opcode's payload into the fields. Opcode 1
 * carries an RGB colour that setColor turns into hue, saturation, lightness and chroma; opcodes 2
 * and 3 read shorts into spriteWidth and scale; 4 and 5 clear the flags the constructor sets.
 * readBody, readExtra and the applyOpcode variants repeat these steps without the error wrapping.
 */
package unnamed;

public class HslColorState implements Codec, EventSink {

	public boolean smoothing;
	public int spriteWidth;
	public int scale;
	public int chroma;
	public boolean dithering;
	public int hue;
	public int saturation;
	public int lightness;
	int colorRgb;

	public void afterDecode() {
	}

	@Override
	public void decode(final PacketBuffer buffer, final byte unused) {
		try {
			// Each pass reads one opcode byte and 0 ends the definition, so an entry that is a
			// lone 0 byte keeps every constructor default.
			while (true) {
				final int code = buffer.readUnsignedByte((byte) 25);
				if (code == 0) {
					break;
				}
				this.applyOpcode(buffer, code, (byte) 11);
			}
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zb.t(" + ')');
		}
	}

	void applyOpcode(final PacketBuffer buffer, final int opcode, final byte unused) {
		try {
			// Codes other than 1 to 5 fall through every branch, change nothing and read no
			// payload bytes.
			if (opcode == 1) {
				// The medium is three bytes, holding red, green and blue in bits 16-23, 8-15 and
				// 0-7, which is how setColor splits the value.
				this.colorRgb = buffer.readUnsignedMedium(770506796) * 1476779195;
				this.setColor(this.colorRgb * 1743259763, 639889181);
			} else if (opcode == 2) {
				this.spriteWidth = buffer.readUnsignedShort(-1907274774) * -1271412243;
				// A read of 65535, checked through the multiplier, resets spriteWidth to the same
				// constant the constructor stores.
				if (65535 == this.spriteWidth * 468843493) {
					this.spriteWidth = 1271412243;
				}
			} else if (opcode == 3) {
				// The short is shifted left by 2 before storing, so a read of 100 becomes 400.
				this.scale = (buffer.readUnsignedShort(-1940830476) << 2) * -94268315;
			} else if (opcode == 4) {
				// Both flags start true in the constructor and the stream can only clear them; no
				// opcode sets them again.
				this.smoothing = false;
			} else if (5 == opcode) {
				this.dithering = false;
			}
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zb.b(" + ')');
		}
	}

	// Converts the packed RGB colour into hue, saturation, lightness and chroma.
	void setColor(final int rgb, final int unused) {
		// Each channel is divided by 256, not 255, so full intensity is about 0.996. Lightness is
		// the mean of the smallest and largest channel; saturation divides their spread by their
		// sum below 0.5 lightness, or by 2 - max - min at or above it. Pure red 0xFF0000 gives min
		// 0, max 0.996, light 0.498, s 1 and hue fraction 0.
		try {
			final double red = (rgb >> 16 & 255) / 256.0;
			final double green = (rgb >> 8 & 255) / 256.0;
			final double blue = (rgb & 255) / 256.0;
			double min = red;
			if (green < red) {
				min = green;
			}
			if (blue < min) {
				min = blue;
			}
			double max = red;
			if (green > red) {
				max = green;
			}
			if (blue > max) {
				max = blue;
			}
			double l = 0.0;
			double s = 0.0;
			final double light = (min + max) / 2.0;
			// Grey input, with all channels equal, skips this block, leaving s and the hue
			// fraction at 0 and avoiding a division by max - min = 0.
			if (max != min) {
				if (light < 0.5) {
					s = (max - min) / (max + min);
				}
				if (light >= 0.5) {
					s = (max - min) / (2.0 - max - min);
				}
				// The offset 0, 2 or 4 follows the largest channel and the result is divided by 6
				// below; pure green gives (0 - 0) / 0.996 + 2 = 2, so 2/6. Red wins ties because
				// it is tested first.
				if (max == red) {
					l = (green - blue) / (max - min);
				} else if (max == green) {
					l = (blue - red) / (max - min) + 2.0;
				} else if (max == blue) {
					l = (red - green) / (max - min) + 4.0;
				}
			}
			l /= 6.0;
			this.saturation = (int) (256.0 * s) * -894517363;
			this.lightness = -1879109145 * (int) (light * 256.0);
			// Saturation and lightness are clamped to 0-255 as read through their multipliers;
			// pure red's 256 * 1 = 256 takes the upper branch.
			if (this.saturation * -207840443 < 0) {
				this.saturation = 0;
			} else if (-207840443 * this.saturation > 255) {
				this.saturation = -468660877;
			}
			if (-1393069609 * this.lightness < 0) {
				this.lightness = 0;
			} else if (-1393069609 * this.lightness > 255) {
				this.lightness = 1863505177;
			}
			// Chroma scales s by lightness or by 1 - lightness, whichever is smaller, times 512;
			// for pure red that is 1 * 0.498 * 512, about 255.
			if (light > 0.5) {
				this.chroma = -87041905 * (int) (s * (1.0 - light) * 512.0);
			} else {
				this.chroma = -87041905 * (int) (s * light * 512.0);
			}
			// A chroma below 1, which grey input gives, is replaced by a fixed constant before the
			// hue uses it as a factor.
			if (-1145682321 * this.chroma < 1) {
				this.chroma = -87041905;
			}
			this.hue = (int) (l * (-1145682321 * this.chroma)) * 1024786823;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zb.d(" + ')');
		}
	}

	@Override
	public void init(final int count) {
		try {
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zb.n(" + ')');
		}
	}

	void updateHsl(final int rgb) {
		// Same RGB-to-HSL steps as setColor, writing the same four fields, but a RuntimeException
		// here propagates unwrapped.
		final double red = (rgb >> 16 & 255) / 256.0;
		final double green = (rgb >> 8 & 255) / 256.0;
		final double blue = (rgb & 255) / 256.0;
		double min = red;
		if (green < red) {
			min = green;
		}
		if (blue < min) {
			min = blue;
		}
		double max = red;
		if (green > red) {
			max = green;
		}
		if (blue > max) {
			max = blue;
		}
		double l = 0.0;
		double s = 0.0;
		final double light = (min + max) / 2.0;
		if (max != min) {
			if (light < 0.5) {
				s = (max - min) / (max + min);
			}
			if (light >= 0.5) {
				s = (max - min) / (2.0 - max - min);
			}
			if (max == red) {
				l = (green - blue) / (max - min);
			} else if (max == green) {
				l = (blue - red) / (max - min) + 2.0;
			} else if (max == blue) {
				l = (red - green) / (max - min) + 4.0;
			}
		}
		l /= 6.0;
		this.saturation = (int) (256.0 * s) * -894517363;
		this.lightness = -1879109145 * (int) (light * 256.0);
		if (this.saturation * -207840443 < 0) {
			this.saturation = 0;
		} else if (-207840443 * this.saturation > 255) {
			this.saturation = -468660877;
		}
		if (-1393069609 * this.lightness < 0) {
			this.lightness = 0;
		} else if (-1393069609 * this.lightness > 255) {
			this.lightness = 1863505177;
		}
		if (light > 0.5) {
			this.chroma = -87041905 * (int) (s * (1.0 - light) * 512.0);
		} else {
			this.chroma = -87041905 * (int) (s * light * 512.0);
		}
		if (-1145682321 * this.chroma < 1) {
			this.chroma = -87041905;
		}
		this.hue = (int) (l * (-1145682321 * this.chroma)) * 1024786823;
	}

	public void readBody(final PacketBuffer buffer) {
		// Same zero-terminated opcode loop as decode, without the error wrapping.
		while (true) {
			final int code = buffer.readUnsignedByte((byte) 50);
			if (code == 0) {
				break;
			}
			this.applyOpcode(buffer, code, (byte) 96);
		}
	}

	public void readExtra(final PacketBuffer buffer) {
		// Same zero-terminated opcode loop as decode, without the error wrapping.
		while (true) {
			final int code = buffer.readUnsignedByte((byte) 113);
			if (code == 0) {
				break;
			}
			this.applyOpcode(buffer, code, (byte) 85);
		}
	}

	void refreshHsl(final int rgb) {
		// Same RGB-to-HSL steps as setColor, without the error wrapping.
		final double red = (rgb >> 16 & 255) / 256.0;
		final double green = (rgb >> 8 & 255) / 256.0;
		final double blue = (rgb & 255) / 256.0;
		double min = red;
		if (green < red) {
			min = green;
		}
		if (blue < min) {
			min = blue;
		}
		double max = red;
		if (green > red) {
			max = green;
		}
		if (blue > max) {
			max = blue;
		}
		double l = 0.0;
		double s = 0.0;
		final double light = (min + max) / 2.0;
		if (max != min) {
			if (light < 0.5) {
				s = (max - min) / (max + min);
			}
			if (light >= 0.5) {
				s = (max - min) / (2.0 - max - min);
			}
			if (max == red) {
				l = (green - blue) / (max - min);
			} else if (max == green) {
				l = (blue - red) / (max - min) + 2.0;
			} else if (max == blue) {
				l = (red - green) / (max - min) + 4.0;
			}
		}
		l /= 6.0;
		this.saturation = (int) (256.0 * s) * -894517363;
		this.lightness = -1879109145 * (int) (light * 256.0);
		if (this.saturation * -207840443 < 0) {
			this.saturation = 0;
		} else if (-207840443 * this.saturation > 255) {
			this.saturation = -468660877;
		}
		if (-1393069609 * this.lightness < 0) {
			this.lightness = 0;
		} else if (-1393069609 * this.lightness > 255) {
			this.lightness = 1863505177;
		}
		if (light > 0.5) {
			this.chroma = -87041905 * (int) (s * (1.0 - light) * 512.0);
		} else {
			this.chroma = -87041905 * (int) (s * light * 512.0);
		}
		if (-1145682321 * this.chroma < 1) {
			this.chroma = -87041905;
		}
		this.hue = (int) (l * (-1145682321 * this.chroma)) * 1024786823;
	}

	@Override
	public void onEvent(final int value) {
	}

	void applyOpcodeLegacy(final PacketBuffer buffer, final int opcode) {
		// Same opcode handling as applyOpcode without the error wrapping; applyOpcodeV2 and
		// applyOpcodeV3 below match it too.
		if (opcode == 1) {
			this.colorRgb = buffer.readUnsignedMedium(-669158473) * 1476779195;
			this.setColor(this.colorRgb * 1743259763, 639889181);
		} else if (opcode == 2) {
			this.spriteWidth = buffer.readUnsignedShort(-1791936426) * -1271412243;
			if (65535 == this.spriteWidth * 468843493) {
				this.spriteWidth = 1271412243;
			}
		} else if (opcode == 3) {
			this.scale = (buffer.readUnsignedShort(-1073370956) << 2) * -94268315;
		} else if (opcode == 4) {
			this.smoothing = false;
		} else if (5 == opcode) {
			this.dithering = false;
		}
	}

	HslColorState() {
		try {
			// Without opcode 1 setColor never runs, so hue, saturation, lightness and chroma stay
			// at Java's default 0.
			this.colorRgb = 0;
			this.spriteWidth = 1271412243;
			this.scale = -1020737024;
			this.smoothing = true;
			this.dithering = true;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zb.<init>(" + ')');
		}
	}

	@Override
	public void onEventWithFlag(final int value, final byte unused) {
		try {
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zb.q(" + ')');
		}
	}

	void applyOpcodeV2(final PacketBuffer buffer, final int opcode) {
		if (opcode == 1) {
			this.colorRgb = buffer.readUnsignedMedium(-160432766) * 1476779195;
			this.setColor(this.colorRgb * 1743259763, 639889181);
		} else if (opcode == 2) {
			this.spriteWidth = buffer.readUnsignedShort(-1260279593) * -1271412243;
			if (65535 == this.spriteWidth * 468843493) {
				this.spriteWidth = 1271412243;
			}
		} else if (opcode == 3) {
			this.scale = (buffer.readUnsignedShort(-1588652776) << 2) * -94268315;
		} else if (opcode == 4) {
			this.smoothing = false;
		} else if (5 == opcode) {
			this.dithering = false;
		}
	}

	void applyOpcodeV3(final PacketBuffer buffer, final int opcode) {
		if (opcode == 1) {
			this.colorRgb = buffer.readUnsignedMedium(1643828674) * 1476779195;
			this.setColor(this.colorRgb * 1743259763, 639889181);
		} else if (opcode == 2) {
			this.spriteWidth = buffer.readUnsignedShort(-75897498) * -1271412243;
			if (65535 == this.spriteWidth * 468843493) {
				this.spriteWidth = 1271412243;
			}
		} else if (opcode == 3) {
			this.scale = (buffer.readUnsignedShort(-2058098235) << 2) * -94268315;
		} else if (opcode == 4) {
			this.smoothing = false;
		} else if (5 == opcode) {
			this.dithering = false;
		}
	}

	static final void pushWorldFlag(final ScriptContext2 context, final int unused) {
		try {
			// Raises intSp and writes at the new top: 1 when ArrayIterator.typeCount, read through
			// its multiplier, equals 6, otherwise 0.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 6 == -1860881523 * ArrayIterator.typeCount ? 1 : 0;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zb.amb(" + ')');
		}
	}

	static void clearCaches(final int unused) {
		try {
			// Clears twitchReady, drops the pixel array and scratch indices, empties the
			// pending-frame and overlay collections and resets the tile set in one step.
			Resources.twitchReady = false;
			FrameBuffers.pixels = null;
			TimedLruCache.scratchIndices = null;
			Resources.pendingFrames.clear();
			Resources.overlayRects.clear();
			DefinitionList.tileSet.reset();
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zb.i(" + ')');
		}
	}

}
