package unnamed;

import java.util.LinkedList;

/**
 * A MusicTrackPlayer's decoder (AudioMixer and ConnectionPool hand each player one, as GainConfig).
 * The player enqueues the track's chunks, a null after the last one; process decodes the next chunk
 * into frames of the configured format, and the player reads them back in blocks. When the queue has
 * room again the listener is told, which lets the player send the next chunk. getStatus gives STOPPED
 * before anything is queued (and after reset), STALLED while the queue is full, ENDED once the end
 * mark is reached and every frame read, otherwise null. Where setLoop asks the device to loop, it
 * goes on past the end mark by itself, skipping the frames before the loop start on later passes and
 * cutting each pass but the last at the loop end.
 */
public abstract class AudioDevice {
	int rate;
	ScriptOps4 format;
	Channel2 output;
	int queueLimit;
	Flushable listener;
	final LinkedList queue = new LinkedList();
	byte[] frames = new byte[0];
	int frameBytes;
	boolean active;
	boolean ended;
	boolean selfLoop;
	int loopsLeft;
	int loopStart;
	int loopEnd;
	int passFrames;
	boolean repeating;

	/** Decodes one chunk into frames of the configured format. */
	abstract byte[] decode(PacketBuffer chunk);

	/** rate 0 keeps the track's own rate; queueLimit chunks fill the queue. */
	void configure(int rate, ScriptOps4 format, Channel2 output, int queueLimit) {
		this.rate = rate;
		this.format = format;
		this.output = output;
		this.queueLimit = queueLimit < 1 ? 1 : queueLimit;
	}

	ScriptOps4 getFormat() {
		return this.format;
	}

	Channel2 getOutput() {
		return this.output;
	}

	int getFrameSize() {
		return 1968729145 * this.format.size / 8 * (this.output == Channel2.MONO ? 1 : 2);
	}

	void setListener(Flushable listener) {
		this.listener = listener;
	}

	/** loops below 0 repeat for ever; loopEnd 0 or below plays each pass to the end. */
	void setLoop(boolean selfLoop, int loops, int loopStart, int loopEnd) {
		this.selfLoop = selfLoop;
		this.loopsLeft = loops;
		this.loopStart = loopStart;
		this.loopEnd = loopEnd;
	}

	synchronized void enqueue(PacketBuffer chunk) {
		this.queue.add(chunk);
		this.active = true;
	}

	synchronized boolean isActive() {
		return this.active;
	}

	synchronized StreamTitleSetter getStatus() {
		if (!this.active) {
			return StreamTitleSetter.STOPPED;
		} else if (this.ended) {
			return this.frameBytes == 0 ? StreamTitleSetter.ENDED : null;
		} else {
			return this.queue.size() >= this.queueLimit ? StreamTitleSetter.STALLED : null;
		}
	}

	/** Decodes the next queued chunk, or reaches the end mark; then asks for more input. */
	void process() {
		try {
			boolean wantMore;
			synchronized (this) {
				if (this.ended || this.queue.isEmpty()) {
					return;
				}

				PacketBuffer chunk = (PacketBuffer) this.queue.removeFirst();
				if (chunk == null) {
					if (this.selfLoop && this.loopsLeft != 0) {
						if (this.loopsLeft > 0) {
							--this.loopsLeft;
						}
						this.passFrames = 0;
						this.repeating = true;
					} else {
						this.ended = true;
					}
				} else {
					this.append(this.decode(chunk));
				}

				wantMore = !this.ended && this.queue.size() < this.queueLimit;
			}

			if (wantMore && this.listener != null) {
				this.listener.reset();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "AudioDevice.process(" + ')');
		}
	}

	/** Keeps the decoded frames of this pass that lie between the loop start and the loop end. */
	void append(byte[] decoded) {
		int size = this.getFrameSize();
		int count = decoded.length / size;
		int from = this.selfLoop && this.repeating ? Math.max(0, Math.min(count, this.loopStart - this.passFrames)) : 0;
		int to = count;
		if (this.selfLoop && this.loopsLeft != 0 && this.loopEnd > 0) {
			to = Math.max(from, Math.min(count, this.loopEnd - this.passFrames));
		}

		this.passFrames += count;
		byte[] joined = new byte[this.frameBytes + (to - from) * size];
		System.arraycopy(this.frames, 0, joined, 0, this.frameBytes);
		System.arraycopy(decoded, from * size, joined, this.frameBytes, (to - from) * size);
		this.frames = joined;
		this.frameBytes = joined.length;
	}

	synchronized int getOutputAvailable() {
		return this.frameBytes / this.getFrameSize();
	}

	/** Takes up to limit bytes of whole frames; null when none are decoded. */
	synchronized PacketBuffer read(int limit) {
		int size = this.getFrameSize();
		int length = Math.min(limit, this.frameBytes) / size * size;
		if (length <= 0) {
			return null;
		}

		PacketBuffer block = new PacketBuffer(length);
		System.arraycopy(this.frames, 0, block.buffer, 0, length);
		block.position = 2015001547 * length;
		this.frameBytes -= length;
		System.arraycopy(this.frames, length, this.frames, 0, this.frameBytes);
		return block;
	}

	// Lengths at the track's side and at the output's side: one rate, so they are the same.
	int toOutputLength(int length) {
		return length;
	}

	int toInputLength(int length) {
		return length;
	}

	/** Goes on past the end mark with the chunks queued after it: the player's next pass, which the
	 * player itself trims to its loop. */
	void restart(boolean fromStart) {
		synchronized (this) {
			this.ended = false;
			this.passFrames = 0;
		}

		if (this.listener != null) {
			this.listener.reset();
		}
	}

	synchronized void reset() {
		this.queue.clear();
		this.frames = new byte[0];
		this.frameBytes = 0;
		this.active = false;
		this.ended = false;
		this.passFrames = 0;
		this.repeating = false;
	}
}
