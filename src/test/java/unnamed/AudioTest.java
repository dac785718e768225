package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Sound: the mixer's output and the track decoder.
 */
public class AudioTest {

	static byte[] pairs(int... samples) {
		byte[] bytes = new byte[samples.length * 2];
		for (int i = 0; i < samples.length; i++) {
			bytes[i * 2] = (byte) samples[i];
			bytes[i * 2 + 1] = (byte) (samples[i] >> 8);
		}
		return bytes;
	}

	static int sample(byte[] bytes, int index) {
		return bytes[index * 2] & 0xff | bytes[index * 2 + 1] << 8;
	}

	static PacketBuffer chunk(byte[] payload) {
		PacketBuffer buffer = new PacketBuffer(payload);
		buffer.position = 2015001547 * payload.length;
		return buffer;
	}

	/** An output sums the stereo frames of the buffers attached to it and clips the sum to 16 bits. */
	@Test
	public void painterSumsAndClips() {
		Painter painter = new Painter(null, 8000.0F, 16);
		painter.line = null;
		CameraBuffer first = new CameraBuffer(null, painter, 16, 8000.0F, 16, 2, true, false);
		CameraBuffer second = new CameraBuffer(null, painter, 16, 8000.0F, 16, 2, true, false);
		first.copyPairs(pairs(1000, 20000, -20000, 7), 0, 8);
		second.copyPairs(pairs(-3000, 20000, -20000, 7), 0, 8);
		painter.attach(first, 0);
		painter.attach(second, 0);
		painter.frames = 2;
		painter.commit(0);

		assertEquals(-2000, sample(painter.out, 0));
		assertEquals(32767, sample(painter.out, 1));
		assertEquals(-32768, sample(painter.out, 2));
		assertEquals(14, sample(painter.out, 3));
		// What was taken is free again in each buffer.
		assertEquals(16, first.getRemaining());
	}

	/** A buffer at half the output's rate gives each of its frames twice. */
	@Test
	public void painterStepsByRateRatio() {
		Painter painter = new Painter(null, 8000.0F, 16);
		painter.line = null;
		CameraBuffer buffer = new CameraBuffer(null, painter, 16, 4000.0F, 16, 2, true, false);
		buffer.copyPairs(pairs(100, 101, 200, 201), 0, 8);
		painter.attach(buffer, 0);
		painter.frames = 4;
		painter.commit(0);

		assertArrayEquals(new int[] { 100, 101, 100, 101, 200, 201, 200, 201 }, new int[] { sample(painter.out, 0), sample(painter.out, 1),
				sample(painter.out, 2), sample(painter.out, 3), sample(painter.out, 4), sample(painter.out, 5), sample(painter.out, 6), sample(painter.out, 7) });
	}

	/** The decoder's course: stopped, decoding, stalled when its queue is full, ended once read. */
	@Test
	public void decoderStatesAndGain() {
		GainConfig device = new GainConfig(2.0F);
		device.configure(0, ScriptOps4.LARGE, Channel2.MONO, 2);
		assertSame(StreamTitleSetter.STOPPED, device.getStatus());

		device.enqueue(chunk(pairs(1000, -20000, 20000)));
		device.enqueue(null);
		assertSame(StreamTitleSetter.STALLED, device.getStatus());
		device.process();
		assertNull(device.getStatus());
		assertEquals(3, device.getOutputAvailable());

		device.process();
		// The end mark is reached, but frames are still to be read.
		assertNull(device.getStatus());
		PacketBuffer block = device.read(4);
		assertEquals(4, -185904669 * block.position);
		assertEquals(2000, sample(block.buffer, 0));
		assertEquals(-32768, sample(block.buffer, 1));
		block = device.read(100);
		assertEquals(32767, sample(block.buffer, 0));
		assertSame(StreamTitleSetter.ENDED, device.getStatus());
		assertNull(device.read(100));

		device.reset();
		assertSame(StreamTitleSetter.STOPPED, device.getStatus());
	}

	/** A looping device goes on past the end mark, from the loop start, and cuts at the loop end. */
	@Test
	public void decoderLoopsBetweenMarks() {
		GainConfig device = new GainConfig(1.0F);
		device.configure(0, ScriptOps4.LARGE, Channel2.MONO, 8);
		device.setLoop(true, 1, 1, 3);
		byte[] track = pairs(10, 11, 12, 13);
		device.enqueue(chunk(track));
		device.enqueue(null);
		device.enqueue(chunk(track));
		device.enqueue(null);
		for (int i = 0; i < 4; i++) {
			device.process();
		}

		PacketBuffer block = device.read(100);
		assertEquals(6, -185904669 * block.position / 2);
		// First pass cut at frame 3, second from frame 1 to the end.
		assertArrayEquals(new int[] { 10, 11, 12, 11 }, new int[] { sample(block.buffer, 0), sample(block.buffer, 1), sample(block.buffer, 2), sample(block.buffer, 3) });
		assertEquals(12, sample(block.buffer, 4));
		assertEquals(13, sample(block.buffer, 5));
		assertSame(StreamTitleSetter.ENDED, device.getStatus());
	}
}
