/*
 * Produces a stream of 32-bit pseudo-random ints from a seed. The constructor copies the seed into
 * output, reseed (and its copies scrambleTable and shuffleTable) spreads it through mixTable with
 * golden-ratio rounds, and mixState (and its copies stepMix and advanceMix) refills all of output
 * in one pass. The int readers hand out output from the top index down and refill it when the
 * decoded offset reaches zero, while the peek methods return the next value without consuming it.
 * offset, accumulator, carry and counter are shared state kept in encoded form, so each read
 * multiplies by one constant and each write by another. validateStream is a separate static check
 * of a byte stream's header.
 */
package unnamed;

// ISAAC pseudo-random generator; the counters are kept multiplied by constants.
public final class SeededMixer {

	/**
	 * Working state of the generator; rewritten in place by each mix pass and indexed through
	 * TABLE_MASK by the values it holds.
	 */
	int[] mixTable;

	static final int TABLE_SIZE = 256;

	/**
	 * Keeps bits 2 to 9 of a word, so after >> 2 it is an index 0..255; for example j = 0x1234
	 * gives 0x234 >> 2 = 141.
	 */
	static final int TABLE_MASK = 0x3fc;

	/**
	 * Count of unread output words, stored encoded: reading multiplies by 1686101419, and the
	 * constants subtracted and assigned below are in encoded form too, so they must change
	 * together.
	 */
	int offset;

	/**
	 * Running mix value carried between passes; decoded by multiplying by -787681723 and
	 * re-encoded by 26997901.
	 */
	int accumulator;

	/**
	 * Values handed out by the readers; it also holds the raw seed until reseed folds it into
	 * mixTable.
	 */
	int[] output;

	static final int BUFFER_SIZE = 8;

	/**
	 * Output word of the previous step, fed into the next table update; decoded by 511689337 and
	 * stored times 714541001.
	 */
	int carry;

	/**
	 * Pass counter bumped once per mix pass; its decoded value is added to carry, so successive
	 * passes add a changing amount.
	 */
	int counter;

	public static ScriptRunner sharedHolder;

	/**
	 * Refills output when the decoded count is zero, then decrements the count and returns the
	 * word at the new count, so values leave from the top of output toward index 0 and the call
	 * after the one returning output[0] triggers a refill.
	 */
	public final int nextInt() {
		if (1686101419 * offset == 0) {
			this.mixState((byte) 11);
			offset = -734723328;
		}
		int result = output[(offset -= 1490302211) * 1686101419];
		return result;
	}

	/**
	 * Same steps as nextInt; any runtime error is rethrown through ErrorWrapper.wrap with a label.
	 */
	public final int takeIntAt(int i) {
		try {
			if (1686101419 * offset == 0) {
				this.mixState((byte) -12);
				offset = -734723328;
			}
			int value = output[(offset -= 1490302211) * 1686101419];
			return value;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aaj.t(" + ')');
		}
	}

	/**
	 * One full generator pass: for each word it stirs accumulator with a shift chosen by i & 3 (0:
	 * << 13, 1: >>> 6, 2: << 2, 3: >>> 16), adds the word half a table away, rewrites mixTable[i]
	 * from a lookup indexed by the old word, and writes output[i] from a lookup indexed by the new
	 * word.
	 */
	final void mixState(byte b) {
		try {
			// counter is bumped first so its new value feeds carry before any word is touched.
			carry += (counter += 1785327381) * -73530651;
			for (int i = 0; i < TABLE_SIZE; i++) {
				// The old word selects the first lookup and is added into the output word.
				int j = mixTable[i];
				if (0 == (i & 2)) {
					if ((i & 1) == 0) {
						// Each branch decodes accumulator, XORs it with a shifted copy of itself
						// and re-encodes; shifts bind tighter than ^, so this is a ^ (a << 13).
						accumulator = 26997901 * (-787681723 * accumulator ^ -787681723 * accumulator << 13);
					} else {
						accumulator = 26997901 * (-787681723 * accumulator ^ -787681723 * accumulator >>> 6);
					}
				} else if (0 == (i & 1)) {
					accumulator = 26997901 * (-787681723 * accumulator
							^ accumulator * -787681723 << 2);
				} else {
					accumulator = 26997901
							* (-787681723 * accumulator ^ -787681723 * accumulator >>> 16);
				}
				// + binds tighter than &, so this reads (128 + i) & 0xff, the word in the other
				// half: i = 200 gives 72.
				accumulator += mixTable[128 + i & 0xff] * 26997901;
				// Stored unencoded: decoded accumulator plus the word picked by bits 2..9 of the
				// old value plus decoded carry.
				mixTable[i] = accumulator * -787681723 + mixTable[(j
						& TABLE_MASK) >> 2] + 511689337 * carry;
				// carry is set inside this expression, so the next i uses this step's result; the
				// index comes from bits 10..17 of the new mixTable[i].
				output[i] = (carry = 714541001 * (mixTable[(mixTable[i] >> 8 & TABLE_MASK) >> 2] + j))
						* 511689337;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aaj.p(" + ')');
		}
	}

	/**
	 * Identical to nextInt, including the refill at zero.
	 */
	public final int advanceInt() {
		if (1686101419 * offset == 0) {
			this.mixState((byte) -12);
			offset = -734723328;
		}
		int currentInt = output[(offset -= 1490302211) * 1686101419];
		return currentInt;
	}

	/**
	 * Eight lanes start at the golden-ratio constant, are scrambled four times, then absorb output
	 * eight words at a time and write each block into mixTable; a second pass repeats this over
	 * mixTable. accumulator, carry and counter are not cleared, so reseeding a used mixer
	 * continues from their current values.
	 */
	final void reseed(int i) {
		try {
			int goldenRatio = -1640531527;
			int a = goldenRatio;
			int b = goldenRatio;
			int c = goldenRatio;
			int d = goldenRatio;
			int e = goldenRatio;
			int f = goldenRatio;
			int g = goldenRatio;
			int h = goldenRatio;
			// Warm-up rounds with no input, so the lanes differ from each other before any seed
			// word is added.
			for (int scramble = 0; scramble < 4; scramble++) {
				a ^= b << 11;
				d += a;
				b += c;
				b ^= c >>> 2;
				e += b;
				c += d;
				c ^= d << 8;
				f += c;
				d += e;
				d ^= e >>> 16;
				g += d;
				e += f;
				e ^= f << 10;
				h += e;
				f += g;
				f ^= g >>> 4;
				a += f;
				g += h;
				g ^= h << 8;
				b += g;
				h += a;
				h ^= a >>> 9;
				c += h;
				a += b;
			}
			// The lanes carry over from block to block, so each block depends on all earlier seed
			// words.
			for (int index = 0; index < TABLE_SIZE; index += BUFFER_SIZE) {
				a += output[index];
				b += output[index + 1];
				c += output[index + 2];
				d += output[index + 3];
				e += output[index + 4];
				f += output[index + 5];
				g += output[index + 6];
				h += output[index + 7];
				a ^= b << 11;
				d += a;
				b += c;
				b ^= c >>> 2;
				e += b;
				c += d;
				c ^= d << 8;
				f += c;
				d += e;
				d ^= e >>> 16;
				g += d;
				e += f;
				e ^= f << 10;
				h += e;
				f += g;
				f ^= g >>> 4;
				a += f;
				g += h;
				g ^= h << 8;
				b += g;
				h += a;
				h ^= a >>> 9;
				c += h;
				a += b;
				mixTable[index] = a;
				mixTable[index + 1] = b;
				mixTable[index + 2] = c;
				mixTable[index + 3] = d;
				mixTable[index + 4] = e;
				mixTable[index + 5] = f;
				mixTable[index + 6] = g;
				mixTable[index + 7] = h;
			}
			// Feeding the first-pass values back in spreads later seed words into the earlier
			// slots.
			for (int index = 0; index < TABLE_SIZE; index += BUFFER_SIZE) {
				a += mixTable[index];
				b += mixTable[index + 1];
				c += mixTable[index + 2];
				d += mixTable[index + 3];
				e += mixTable[index + 4];
				f += mixTable[index + 5];
				g += mixTable[index + 6];
				h += mixTable[index + 7];
				a ^= b << 11;
				d += a;
				b += c;
				b ^= c >>> 2;
				e += b;
				c += d;
				c ^= d << 8;
				f += c;
				d += e;
				d ^= e >>> 16;
				g += d;
				e += f;
				e ^= f << 10;
				h += e;
				f += g;
				f ^= g >>> 4;
				a += f;
				g += h;
				g ^= h << 8;
				b += g;
				h += a;
				h ^= a >>> 9;
				c += h;
				a += b;
				mixTable[index] = a;
				mixTable[index + 1] = b;
				mixTable[index + 2] = c;
				mixTable[index + 3] = d;
				mixTable[index + 4] = e;
				mixTable[index + 5] = f;
				mixTable[index + 6] = g;
				mixTable[index + 7] = h;
			}
			// Fills output from the new table and sets the count to full before anything is read.
			this.mixState((byte) -58);
			offset = -734723328;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aaj.j(" + ')');
		}
	}

	/**
	 * Same pass as mixState without the error wrapping; it leaves offset alone, so reads continue
	 * from the current count into the new words.
	 */
	final void stepMix() {
		carry += (counter += 1785327381) * -73530651;
		for (int i = 0; i < 256; i++) {
			int j = mixTable[i];
			if (0 == (i & 2)) {
				if ((i & 1) == 0) {
					accumulator = 26997901 * (-787681723 * accumulator ^ -787681723
							* accumulator << 13);
				} else {
					accumulator = 26997901 * (-787681723 * accumulator ^ -787681723
							* accumulator >>> 6);
				}
			} else if (0 == (i & 1)) {
				accumulator = 26997901 * (-787681723 * accumulator ^ accumulator
						* -787681723 << 2);
			} else {
				accumulator = 26997901 * (-787681723 * accumulator ^ -787681723
						* accumulator >>> 16);
			}
			accumulator += mixTable[128 + i & 0xff] * 26997901;
			mixTable[i] =
					accumulator * -787681723 + mixTable[(j & TABLE_MASK) >> 2] + 511689337
							* carry;
			output[i] = (carry = 714541001 * (mixTable[(mixTable[i] >> 8 & TABLE_MASK) >> 2] + j))
					* 511689337;
		}
	}

	/**
	 * Returns the word the next nextInt call would give without changing the count; at a zero
	 * count it refills and resets first, and the following nextInt then returns the same word.
	 */
	public final int peekPrevious(int i) {
		try {
			if (0 == offset * 1686101419) {
				this.mixState((byte) 68);
				offset = -734723328;
			}
			int value = output[1686101419 * offset - 1];
			return value;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aaj.n(" + ')');
		}
	}

	/**
	 * Same lookahead as peekPrevious without the error wrapping.
	 */
	public final int peekCurrent() {
		if (0 == offset * 1686101419) {
			this.mixState((byte) -38);
			offset = -734723328;
		}
		return output[1686101419 * offset - 1];
	}

	/**
	 * Same lookahead again.
	 */
	public final int peekOffset() {
		if (0 == offset * 1686101419) {
			this.mixState((byte) -99);
			offset = -734723328;
		}
		return output[1686101419 * offset - 1];
	}

	/**
	 * Another copy of the mix pass; like stepMix it does not touch offset.
	 */
	final void advanceMix() {
		carry += (counter += 1785327381) * -73530651;
		for (int i = 0; i < 256; i++) {
			int j = mixTable[i];
			if (0 == (i & 2)) {
				if ((i & 1) == 0) {
					accumulator = 26997901 * (-787681723 * accumulator ^ -787681723
							* accumulator << 13);
				} else {
					accumulator = 26997901 * (-787681723 * accumulator ^ -787681723
							* accumulator >>> 6);
				}
			} else if (0 == (i & 1)) {
				accumulator = 26997901 * (-787681723 * accumulator ^ accumulator
						* -787681723 << 2);
			} else {
				accumulator = 26997901 * (-787681723 * accumulator ^ -787681723
						* accumulator >>> 16);
			}
			accumulator += mixTable[128 + i & 0xff] * 26997901;
			mixTable[i] =
					accumulator * -787681723 + mixTable[(j & TABLE_MASK) >> 2] + 511689337
							* carry;
			output[i] = (carry = 714541001 * (mixTable[(mixTable[i] >> 8 & TABLE_MASK) >> 2] + j))
					* 511689337;
		}
	}

	/**
	 * Copies the seed into the start of output, leaving the rest zero; a null seed or one longer
	 * than the table fails with a runtime error that is rethrown wrapped.
	 */
	public SeededMixer(int[] seed) {
		try {
			mixTable = new int[TABLE_SIZE];
			output = new int[TABLE_SIZE];
			for (int i = 0; i < seed.length; i++)
				output[i] = seed[i];
			// accumulator, carry and counter are still zero here, so equal seeds give equal
			// streams.
			this.reseed(1784528928);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aaj.<init>(" + ')');
		}
	}

	/**
	 * Same seeding as reseed without the error wrapping; it rebuilds mixTable from whatever output
	 * holds now, which after reads is generated output rather than the seed.
	 */
	final void scrambleTable() {
		int goldenRatio = -1640531527;
		int a = goldenRatio;
		int b = goldenRatio;
		int c = goldenRatio;
		int d = goldenRatio;
		int e = goldenRatio;
		int f = goldenRatio;
		int g = goldenRatio;
		int h = goldenRatio;
		for (int scramble = 0; scramble < 4; scramble++) {
			a ^= b << 11;
			d += a;
			b += c;
			b ^= c >>> 2;
			e += b;
			c += d;
			c ^= d << 8;
			f += c;
			d += e;
			d ^= e >>> 16;
			g += d;
			e += f;
			e ^= f << 10;
			h += e;
			f += g;
			f ^= g >>> 4;
			a += f;
			g += h;
			g ^= h << 8;
			b += g;
			h += a;
			h ^= a >>> 9;
			c += h;
			a += b;
		}
		for (int i = 0; i < TABLE_SIZE; i += 8) {
			a += output[i];
			b += output[i + 1];
			c += output[i + 2];
			d += output[i + 3];
			e += output[i + 4];
			f += output[i + 5];
			g += output[i + 6];
			h += output[i + 7];
			a ^= b << 11;
			d += a;
			b += c;
			b ^= c >>> 2;
			e += b;
			c += d;
			c ^= d << 8;
			f += c;
			d += e;
			d ^= e >>> 16;
			g += d;
			e += f;
			e ^= f << 10;
			h += e;
			f += g;
			f ^= g >>> 4;
			a += f;
			g += h;
			g ^= h << 8;
			b += g;
			h += a;
			h ^= a >>> 9;
			c += h;
			a += b;
			mixTable[i] = a;
			mixTable[i + 1] = b;
			mixTable[i + 2] = c;
			mixTable[i + 3] = d;
			mixTable[i + 4] = e;
			mixTable[i + 5] = f;
			mixTable[i + 6] = g;
			mixTable[i + 7] = h;
		}
		for (int i = 0; i < TABLE_SIZE; i += 8) {
			a += mixTable[i];
			b += mixTable[i + 1];
			c += mixTable[i + 2];
			d += mixTable[i + 3];
			e += mixTable[i + 4];
			f += mixTable[i + 5];
			g += mixTable[i + 6];
			h += mixTable[i + 7];
			a ^= b << 11;
			d += a;
			b += c;
			b ^= c >>> 2;
			e += b;
			c += d;
			c ^= d << 8;
			f += c;
			d += e;
			d ^= e >>> 16;
			g += d;
			e += f;
			e ^= f << 10;
			h += e;
			f += g;
			f ^= g >>> 4;
			a += f;
			g += h;
			g ^= h << 8;
			b += g;
			h += a;
			h ^= a >>> 9;
			c += h;
			a += b;
			mixTable[i] = a;
			mixTable[i + 1] = b;
			mixTable[i + 2] = c;
			mixTable[i + 3] = d;
			mixTable[i + 4] = e;
			mixTable[i + 5] = f;
			mixTable[i + 6] = g;
			mixTable[i + 7] = h;
		}
		this.mixState((byte) -50);
		offset = -734723328;
	}

	/**
	 * Another copy of the reseed steps, again taking the current output as its input.
	 */
	final void shuffleTable() {
		int goldenRatio = -1640531527;
		int a = goldenRatio;
		int b = goldenRatio;
		int c = goldenRatio;
		int d = goldenRatio;
		int e = goldenRatio;
		int f = goldenRatio;
		int g = goldenRatio;
		int h = goldenRatio;
		for (int scramble = 0; scramble < 4; scramble++) {
			a ^= b << 11;
			d += a;
			b += c;
			b ^= c >>> 2;
			e += b;
			c += d;
			c ^= d << 8;
			f += c;
			d += e;
			d ^= e >>> 16;
			g += d;
			e += f;
			e ^= f << 10;
			h += e;
			f += g;
			f ^= g >>> 4;
			a += f;
			g += h;
			g ^= h << 8;
			b += g;
			h += a;
			h ^= a >>> 9;
			c += h;
			a += b;
		}
		for (int i = 0; i < TABLE_SIZE; i += 8) {
			a += output[i];
			b += output[i + 1];
			c += output[i + 2];
			d += output[i + 3];
			e += output[i + 4];
			f += output[i + 5];
			g += output[i + 6];
			h += output[i + 7];
			a ^= b << 11;
			d += a;
			b += c;
			b ^= c >>> 2;
			e += b;
			c += d;
			c ^= d << 8;
			f += c;
			d += e;
			d ^= e >>> 16;
			g += d;
			e += f;
			e ^= f << 10;
			h += e;
			f += g;
			f ^= g >>> 4;
			a += f;
			g += h;
			g ^= h << 8;
			b += g;
			h += a;
			h ^= a >>> 9;
			c += h;
			a += b;
			mixTable[i] = a;
			mixTable[i + 1] = b;
			mixTable[i + 2] = c;
			mixTable[i + 3] = d;
			mixTable[i + 4] = e;
			mixTable[i + 5] = f;
			mixTable[i + 6] = g;
			mixTable[i + 7] = h;
		}
		for (int i = 0; i < TABLE_SIZE; i += 8) {
			a += mixTable[i];
			b += mixTable[i + 1];
			c += mixTable[i + 2];
			d += mixTable[i + 3];
			e += mixTable[i + 4];
			f += mixTable[i + 5];
			g += mixTable[i + 6];
			h += mixTable[i + 7];
			a ^= b << 11;
			d += a;
			b += c;
			b ^= c >>> 2;
			e += b;
			c += d;
			c ^= d << 8;
			f += c;
			d += e;
			d ^= e >>> 16;
			g += d;
			e += f;
			e ^= f << 10;
			h += e;
			f += g;
			f ^= g >>> 4;
			a += f;
			g += h;
			g ^= h << 8;
			b += g;
			h += a;
			h ^= a >>> 9;
			c += h;
			a += b;
			mixTable[i] = a;
			mixTable[i + 1] = b;
			mixTable[i + 2] = c;
			mixTable[i + 3] = d;
			mixTable[i + 4] = e;
			mixTable[i + 5] = f;
			mixTable[i + 6] = g;
			mixTable[i + 7] = h;
		}
		this.mixState((byte) 47);
		offset = -734723328;
	}

	/**
	 * The first byte must be 2 or the result is false; a second byte of 1 means a config table
	 * follows and is read, then an entity table is read. It returns true once those reads return,
	 * and errors they raise are rethrown wrapped rather than turned into false.
	 */
	public static boolean validateStream(byte[] data, int i) {
		try {
			PacketBuffer buffer = new PacketBuffer(data);
			if (2 != buffer.readUnsignedByte((byte) 77)) {
				return false;
			}
			// Any value other than 1 skips the config table.
			boolean hasConfigTable = buffer.readUnsignedByte((byte) 125) == 1;
			if (hasConfigTable) {
				SizedBuffer.readConfigTable(buffer, 1373698364);
			}
			EntityUpdate2.readEntityTable(buffer, (byte) 2);
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aaj.n(" + ')');
		}
	}
}
