package unnamed;

/**
 * The decoder the sound backends give their players. A chunk's payload is taken as linear PCM in
 * the configured format (signed, little-endian, channels interleaved), each sample scaled by gain
 * and clipped to the sample's range. (There is no decoder for a compressed payload; VorbisCodebook
 * is used nowhere.)
 */
public class GainConfig extends AudioDevice {
	final float gain;

	public GainConfig(float gain) {
		this.gain = gain;
	}

	@Override
	byte[] decode(PacketBuffer chunk) {
		try {
			int length = -185904669 * chunk.position;
			int bits = 1968729145 * this.format.size;
			int width = bits / 8;
			int size = this.getFrameSize();
			byte[] out = new byte[length / size * size];
			int max = (1 << bits - 1) - 1;

			for (int i = 0; i < out.length; i += width) {
				int sample = 0;
				for (int b = 0; b < width; ++b) {
					sample |= (b == width - 1 ? chunk.buffer[i + b] : chunk.buffer[i + b] & 0xff) << 8 * b;
				}

				int scaled = (int) (sample * this.gain);
				if (scaled > max) {
					scaled = max;
				} else if (scaled < -max - 1) {
					scaled = -max - 1;
				}

				for (int b = 0; b < width; ++b) {
					out[i + b] = (byte) (scaled >> 8 * b);
				}
			}

			return out;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GainConfig.decode(" + ')');
		}
	}
}
