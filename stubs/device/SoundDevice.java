// Stand-in for the sound card, for machines that have none (a display server without audio, CI): a
// javax.sound.sampled mixer provider whose one mixer offers 16-bit and 8-bit PCM output lines. A line
// takes what is written and plays it silently at the format's pace (its buffer empties by frame
// rate x frame size bytes a second while started), so the program's mixer is paced as by a device.
// It offers its mixer only while no other provider has an output line, so a real card is never hidden.
// Registered in src/main/resources/META-INF/services/javax.sound.sampled.spi.MixerProvider.
package device;

import java.util.Iterator;
import java.util.ServiceLoader;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

/**
 * getMixerInfo decides whether the one shared Device is offered at all, and getMixer hands it out.
 * Each getLine call makes a new Output whose written and played byte counts set how much room
 * write and available see, with advance moving played forward from the nano clock.
 */
public class SoundDevice extends MixerProvider {
	static final Mixer.Info INFO = new Mixer.Info("stand-in", "unnamed", "silent output device (stand-in)", "1") {
	};
	static final AudioFormat[] FORMATS = { new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, AudioSystem.NOT_SPECIFIED, 16, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, false),
			new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, AudioSystem.NOT_SPECIFIED, 8, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, false) };
	static final DataLine.Info LINE = new DataLine.Info(SourceDataLine.class, FORMATS, 32, 1 << 20);
	static final Mixer MIXER = new Device();

	/** This provider's mixer, used when no other provider offers an output line. */
	public Mixer.Info[] getMixerInfo() {
		Iterator providers = ServiceLoader.load(MixerProvider.class).iterator();
		while (providers.hasNext()) {
			MixerProvider provider;
			try {
				provider = (MixerProvider) providers.next();
			} catch (Throwable e) {
				continue;
			}
			if (provider instanceof SoundDevice) {
				continue;
			}
			Mixer.Info[] infos = provider.getMixerInfo();
			for (int i = 0; i < infos.length; i++) {
				if (provider.getMixer(infos[i]).getSourceLineInfo(new Line.Info(SourceDataLine.class)).length > 0) {
					return new Mixer.Info[0];
				}
			}
		}
		return new Mixer.Info[] { INFO };
	}

	public Mixer getMixer(Mixer.Info info) {
		if (info == null || info == INFO) {
			return MIXER;
		}
		throw new IllegalArgumentException("" + info);
	}

	/** A line with no controls and no listeners (the device and its outputs). */
	abstract static class NoControls implements Line {
		public Control[] getControls() {
			return new Control[0];
		}

		public boolean isControlSupported(Control.Type type) {
			return false;
		}

		public Control getControl(Control.Type type) {
			throw new IllegalArgumentException("" + type);
		}

		/**
		 * Listeners are kept nowhere, so none ever gets a LineEvent. A device line notifies its
		 * listeners on open, start, stop and close.
		 */
		public void addLineListener(LineListener listener) {
		}

		public void removeLineListener(LineListener listener) {
		}
	}

	static class Device extends NoControls implements Mixer {
		public Mixer.Info getMixerInfo() {
			return INFO;
		}

		public Line.Info[] getSourceLineInfo() {
			return new Line.Info[] { LINE };
		}

		public Line.Info[] getTargetLineInfo() {
			return new Line.Info[0];
		}

		public Line.Info[] getSourceLineInfo(Line.Info info) {
			return isLineSupported(info) ? new Line.Info[] { LINE } : new Line.Info[0];
		}

		public Line.Info[] getTargetLineInfo(Line.Info info) {
			return new Line.Info[0];
		}

		public boolean isLineSupported(Line.Info info) {
			return info.matches(LINE);
		}

		public Line getLine(Line.Info info) throws LineUnavailableException {
			if (!isLineSupported(info)) {
				throw new IllegalArgumentException("" + info);
			}
			return new Output();
		}

		public int getMaxLines(Line.Info info) {
			return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0;
		}

		/**
		 * Empty even while lines from getLine are open, unlike the Mixer contract, where this
		 * lists the open source lines.
		 */
		public Line[] getSourceLines() {
			return new Line[0];
		}

		public Line[] getTargetLines() {
			return new Line[0];
		}

		public void synchronize(Line[] lines, boolean maintainSync) {
			throw new IllegalArgumentException();
		}

		public void unsynchronize(Line[] lines) {
			throw new IllegalArgumentException();
		}

		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
			return false;
		}

		public Line.Info getLineInfo() {
			return new Line.Info(Mixer.class);
		}

		public void open() {
		}

		public void close() {
		}

		/**
		 * True before open and after close alike, unlike a device mixer, which reports false until
		 * it is opened.
		 */
		public boolean isOpen() {
			return true;
		}
	}

	/** One output line: a buffer that the device empties at the format's byte rate while started. */
	static class Output extends NoControls implements SourceDataLine {
		AudioFormat format;
		int bufferSize;
		boolean open;
		boolean running;
		long written;
		long played;
		long lastNanos;

		synchronized void advance() {
			long now = System.nanoTime();
			if (running) {
				double bytesPerSecond = format.getFrameRate() * format.getFrameSize();
				played = Math.min(written, played + (long) ((now - lastNanos) * bytesPerSecond / 1.0E9D));
			}
			lastNanos = now;
		}

		public void open(AudioFormat format, int bufferSize) throws LineUnavailableException {
			if (format.getFrameRate() <= 0 || format.getFrameSize() <= 0) {
				throw new IllegalArgumentException("" + format);
			}
			synchronized (this) {
				this.format = format;
				this.bufferSize = bufferSize > 0 ? bufferSize - bufferSize % format.getFrameSize() : (int) format.getFrameRate() * format.getFrameSize() / 2;
				this.open = true;
				this.written = this.played = 0L;
				this.lastNanos = System.nanoTime();
			}
		}

		public void open(AudioFormat format) throws LineUnavailableException {
			open(format, AudioSystem.NOT_SPECIFIED);
		}

		public void open() throws LineUnavailableException {
			open(new AudioFormat(44100.0F, 16, 2, true, false));
		}

		/** Blocks until everything is in the buffer, as a device's line does. */
		public int write(byte[] b, int off, int len) {
			if (len % format.getFrameSize() != 0) {
				throw new IllegalArgumentException("" + len);
			}
			int done = 0;
			while (done < len && open) {
				int room;
				synchronized (this) {
					advance();
					room = Math.min(len - done, bufferSize - (int) (written - played));
					if (room > 0) {
						written += room;
						done += room;
					}
				}
				if (done < len) {
					if (!running) {
						break;
					}
					try {
						Thread.sleep(5L);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
			return done;
		}

		public synchronized int available() {
			if (!open) {
				return 0;
			}
			advance();
			return bufferSize - (int) (written - played);
		}

		public void drain() {
			// A stopped line returns here at once. Under the DataLine contract, drain blocks until
			// the line is started again and its queued data has played.
			while (open && running && available() < bufferSize) {
				try {
					Thread.sleep(5L);
				} catch (InterruptedException e) {
					return;
				}
			}
		}

		public synchronized void flush() {
			played = written;
		}

		public synchronized void start() {
			advance();
			running = true;
		}

		public synchronized void stop() {
			advance();
			running = false;
		}

		public synchronized boolean isRunning() {
			return running;
		}

		public synchronized boolean isActive() {
			return running && written > played;
		}

		public AudioFormat getFormat() {
			return format;
		}

		public int getBufferSize() {
			return bufferSize;
		}

		public synchronized int getFramePosition() {
			return (int) getLongFramePosition();
		}

		public synchronized long getLongFramePosition() {
			advance();
			return format == null ? 0L : played / format.getFrameSize();
		}

		public long getMicrosecondPosition() {
			return format == null ? 0L : (long) (getLongFramePosition() * 1.0E6D / format.getFrameRate());
		}

		public float getLevel() {
			return AudioSystem.NOT_SPECIFIED;
		}

		public Line.Info getLineInfo() {
			return LINE;
		}

		public synchronized void close() {
			open = false;
			running = false;
		}

		public synchronized boolean isOpen() {
			return open;
		}
	}
}
