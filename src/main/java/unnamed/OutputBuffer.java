/*
 * Buffers output bytes in a circular byte array and sends them to an OutputStream in chunks, with
 * copyBack repeating earlier bytes as back-references. allocate must run before any write, because
 * it sizes the array and zeroes the counters. open and openStream flush to the current stream
 * before attaching a new one. Bytes between flushStart and position are pending, and a flush that
 * finds the array full wraps position to 0.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class OutputBuffer
{
	public void resetState(boolean test)
	{
		// Zero needs no scaling, so both counters are reset directly; when test is true nothing
		// changes.
		if (!test)
		{
			this.flushStart = 0;
			this.position = 0;
		}
	}

	public void resetStateChecked(boolean test, int unused) {
		try {
			if (!test) {
				flushStart = 0;
				position = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rx.j(" + ')');
		}
	}

	public void resetStateAlt(boolean test) {
		if (!test) {
			flushStart = 0;
			position = 0;
		}
	}

	// Counters are stored scaled; each read multiplies by the inverse factor.
	int position;
	/**
	 * Start of the bytes not yet written out; flush sends the range from here up to position.
	 */
	int flushStart;
	byte[] buffer;
	OutputStream out;

	/**
	 * Scaled like the counters and zero until allocate sets it; reaching it triggers a flush and
	 * wraps position.
	 */
	int capacity = 0;

	public OutputBuffer()
	{
	}

	public void open(OutputStream outStream, int accTestValue) throws IOException
	{
		try
		{
			this.close((byte) 75);
			this.out = outStream;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rx.n(" + ')');
		}
	}

	public void close(byte accTest) throws IOException
	{
		try
		{
			this.flush(821757843);
			this.out = null;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rx.p(" + ')');
		}
	}

	public void flush(int accTest) throws IOException {
		try {
			// Pending length: with capacity 8, flushStart 5 and position 8, three bytes are
			// written and position wraps to 0.
			int i   = 1335342007 * position - flushStart * 547654723;
			if (0 == i) {
				return;
			}
			out.write(buffer, 547654723 * flushStart, i);
			if (position * 1335342007 >= capacity * 1507455347) {
				position = 0;
			}
			// Sets flushStart to the current position, converting from position's factor to its
			// own, so the next flush starts after what was just written.
			flushStart = -1555300995 * position;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rx.g(" + ')');
		}
	}

	public void allocate(int size, int accTest) {
		try {
			// An array of the same size is reused with its old contents; any other size, or no
			// array yet, gets a fresh one.
			if (null == buffer || 1507455347 * capacity != size) {
				buffer = new byte[size];
			}
			capacity = size * -571171909;
			position = 0;
			flushStart = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rx.t(" + ')');
		}
	}

	public void writeByte(byte value, byte accTestValue) throws IOException {
		try {
			// Stores at the current position and then advances; a full buffer is flushed and
			// wrapped at once, so position stays below capacity between calls.
			buffer[(position += 1093835271) * 1335342007 - 1] = value;
			if (position * 1335342007 >= capacity * 1507455347) {
				flush(821757843);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rx.q(" + ')');
		}
	}

	public byte peekBack(int offset, int unused) {
		try {
			// Offset 0 is the most recently written byte, and a negative index wraps by one
			// capacity: capacity 8, position 1 and offset 2 give -2, then 6; offset must stay
			// below capacity for one wrap to land inside the array.
			int i   = 1335342007 * position - offset - 1;
			if (i < 0) {
				i += capacity * 1507455347;
			}
			return buffer[i];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rx.d(" + ')');
		}
	}

	public void copyBack(int offset, int count) throws IOException {
		int i   = 1335342007 * position - offset - 1;
		if (i < 0) {
			i += capacity * 1507455347;
		}
		// Each copied byte is appended and can become a later source, so a short offset repeats a
		// pattern: after writing A, offset 0 with count 3 appends AAA; the source index wraps to 0
		// at capacity.
		while (count != 0) {
			if (i >= capacity * 1507455347) {
				i = 0;
			}
			buffer[(position += 1093835271) * 1335342007 - 1] = buffer[i++];
			if (1335342007 * position >= capacity * 1507455347) {
				flush(821757843);
			}
			--count;
		}
	}

	public void openStream(OutputStream outStream) throws IOException
	{
		this.close((byte) 29);
		this.out = outStream;
	}

	public void openStreamAlt(OutputStream stream) throws IOException {
		close((byte) -41);
		out = stream;
	}

	public void flushAndRelease() throws IOException
	{
		this.flush(821757843);
		this.out = null;
	}

	public void flushAndRelease2() throws IOException {
		flush(821757843);
		out = null;
	}

	public void allocateSized(int sizeLimit) {
		if (null == buffer || 1507455347 * capacity != sizeLimit) {
			buffer = new byte[sizeLimit];
		}
		capacity = sizeLimit * -571171909;
		position = 0;
		flushStart = 0;
	}

	/**
	 * Same copy as copyBack, with runtime failures wrapped.
	 */
	public void copyBackChecked(int offset, int count, int unused) throws IOException {
		try {
			int idx = 1335342007 * position - offset - 1;
			if (idx < 0) {
				idx += capacity * 1507455347;
			}
			while (count != 0) {
				if (idx >= capacity * 1507455347) {
					idx = 0;
				}
				buffer[(position += 1093835271) * 1335342007 - 1] = buffer[idx++];
				if (1335342007 * position >= capacity * 1507455347) {
					flush(821757843);
				}
				--count;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rx.b(" + ')');
		}
	}

	public void copyBackAlt(int offset, int count) throws IOException {
		int idx = 1335342007 * position - offset - 1;
		if (idx < 0) {
			idx += capacity * 1507455347;
		}
		while (count != 0) {
			if (idx >= capacity * 1507455347) {
				idx = 0;
			}
			buffer[(position += 1093835271) * 1335342007 - 1] = buffer[idx++];
			if (1335342007 * position >= capacity * 1507455347) {
				flush(821757843);
			}
			--count;
		}
	}

	public void copyBackAlt2(int offset, int count) throws IOException {
		int idx = 1335342007 * position - offset - 1;
		if (idx < 0) {
			idx += capacity * 1507455347;
		}
		while (count != 0) {
			if (idx >= capacity * 1507455347) {
				idx = 0;
			}
			buffer[(position += 1093835271) * 1335342007 - 1] = buffer[idx++];
			if (1335342007 * position >= capacity * 1507455347) {
				flush(821757843);
			}
			--count;
		}
	}

	public void flushPending() throws IOException {
		int i   = 1335342007 * position - flushStart * 547654723;
		if (0 == i) {
			return;
		}
		out.write(buffer, 547654723 * flushStart, i);
		if (position * 1335342007 >= capacity * 1507455347) {
			position = 0;
		}
		flushStart = -1555300995 * position;
	}

	// Same lookup as peekBack, without the error wrapping.
	public byte peekAt(int offset) {
		int idx = 1335342007 * position - offset - 1;
		if (idx < 0) {
			idx += capacity * 1507455347;
		}
		return buffer[idx];
	}

	public byte peekAt2(int offset) {
		int idx = 1335342007 * position - offset - 1;
		if (idx < 0) {
			idx += capacity * 1507455347;
		}
		return buffer[idx];
	}

	public byte peekAt3(int offset) {
		int idx = 1335342007 * position - offset - 1;
		if (idx < 0) {
			idx += capacity * 1507455347;
		}
		return buffer[idx];
	}

	public byte peekAt4(int offset) {
		int idx = 1335342007 * position - offset - 1;
		if (idx < 0) {
			idx += capacity * 1507455347;
		}
		return buffer[idx];
	}

	static final void resetActiveWidget(ScriptContext2 value, int accTestValue) {
		try {
			// An active context uses its secondary loader, otherwise its primary, and passes that
			// loader's entry and group on.
			SlotLoader slot = value.active ? value.secondaryLoader : value.primaryLoader;
			WebcamCommands.resetWidget(slot.entry, slot.group, value, (byte) 31);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rx.ga(" + ')');
		}
	}

	static final void applySettingAndReset(ScriptContext2 value, int accTestValue) {
		try {
			// Pops the top int of the context's stack and applies it to the shared state's own
			// target, then reloads the config stream and clears client.dc.
			ScriptOps7.sharedState.apply(ScriptOps7.sharedState.target, value.intStack[(value.intSp -= 1239022665) * 717927929], 1842471236);
			TileRegion.loadConfigStream(2136307698);
			client.dc = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rx.aov(" + ')');
		}
	}
}
