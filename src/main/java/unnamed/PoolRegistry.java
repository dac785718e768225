package unnamed;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

public class PoolRegistry {
	/**
	 * Makes the sound backend for the players that config counts: the mixer when the sound device
	 * has a line for its output format, else the silent pool. A backend made before is shut down.
	 */
	static void register(PoolConfig3 config, int dummy) {
		try {
			RenderBackend previous = RenderState.current;
			RenderState.current = null;
			if (previous != null) {
				previous.flushFrame();
			}
			boolean line;
			try {
				line = AudioSystem.isLineSupported(new DataLine.Info(SourceDataLine.class, new AudioFormat(44100.0F, 16, 2, true, false)));
			} catch (Exception e) {
				line = false;
			}
			RenderState.current = line ? (RenderBackend) new AudioMixer(config) : new ConnectionPool(config);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PoolRegistry.register(" + ')');
		}
	}
}
