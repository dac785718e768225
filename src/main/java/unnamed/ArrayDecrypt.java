package unnamed;

/**
 * Unpacks the block-sorted container kind (CompressionType.SCRAMBLED): a bzip2 stream stored
 * without its four-byte file header, always with 100 000-byte blocks. The decoder state lives in
 * one shared Bzip2Decoder, so each call holds its lock for the whole unpack.
 */
public class ArrayDecrypt {
	static final Bzip2Decoder state = new Bzip2Decoder();
	// One int per block byte: the byte in the low 8 bits, its successor link above.
	static int[] links;

	/**
	 * Unpacks in[offset, offset + inLen) into out[0, outLen). Returns the number of bytes written.
	 * A bad block or a result longer than outLen throws RuntimeException.
	 */
	public static int decode(byte[] out, int outLen, byte[] in, int inLen, int offset) {
		try {
			synchronized (state) {
				Bzip2Decoder s = state;
				s.rawBlock = in;
				s.inputPos = offset;
				s.blockLength = offset + inLen;
				s.bitBuffer = 0;
				s.bitCount = 0;
				s.outputPos = 0;
				s.blockSize = 1;
				if (null == links) {
					links = new int[100000 * s.blockSize];
				}

				while (true) {
					int high = readBits(s, 24);
					int low = readBits(s, 24);
					// End-of-stream marker: the combined CRC that follows is not needed.
					if (high == 0x177245 && low == 0x385090) {
						break;
					}
					if (high != 0x314159 || low != 0x265359) {
						throw new RuntimeException();
					}
					decodeBlock(s, out, outLen);
				}
				s.rawBlock = null;
				return s.outputPos;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArrayDecrypt.decode(" + ')');
		}
	}

	static int readBits(Bzip2Decoder s, int count) {
		try {
			while (s.bitCount < count) {
				if (s.inputPos >= s.blockLength) {
					throw new RuntimeException();
				}
				s.bitBuffer = s.bitBuffer << 8 | s.rawBlock[s.inputPos++] & 255;
				s.bitCount += 8;
			}
			s.bitCount -= count;
			return s.bitBuffer >> s.bitCount & (1 << count) - 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArrayDecrypt.readBits(" + ')');
		}
	}

	static void decodeBlock(Bzip2Decoder s, byte[] out, int outLen) {
		try {
			readBits(s, 16);
			readBits(s, 16);
			if (readBits(s, 1) != 0) {
				throw new RuntimeException();
			}
			s.origPtr = readBits(s, 24);

			// Which of the 256 byte values occur, as 16 groups of 16.
			int used = readBits(s, 16);
			int symbols = 0;
			for (int i = 0; i < 16; i++) {
				s.inUseGroup[i] = (used & 32768 >> i) != 0;
				if (s.inUseGroup[i]) {
					int bits = readBits(s, 16);
					for (int j = 0; j < 16; j++) {
						s.inUse[i * 16 + j] = (bits & 32768 >> j) != 0;
						if (s.inUse[i * 16 + j]) {
							s.seqMap[symbols++] = (byte) (i * 16 + j);
						}
					}
				}
			}
			if (symbols == 0) {
				throw new RuntimeException();
			}
			int alphabet = symbols + 2;

			s.tableCount = readBits(s, 3);
			s.selectorCount = readBits(s, 15);
			if (s.tableCount < 2 || s.tableCount > 6 || s.selectorCount < 1 || s.selectorCount > 18002) {
				throw new RuntimeException();
			}
			if (null == s.selectors) {
				s.selectors = new byte[18002];
			}
			// Selectors are move-to-front coded in unary.
			byte[] order = new byte[6];
			for (int i = 0; i < 6; i++) {
				order[i] = (byte) i;
			}
			for (int i = 0; i < s.selectorCount; i++) {
				int j = 0;
				while (readBits(s, 1) == 1) {
					if (++j >= s.tableCount) {
						throw new RuntimeException();
					}
				}
				byte table = order[j];
				for (; j > 0; j--) {
					order[j] = order[j - 1];
				}
				order[0] = table;
				s.selectors[i] = table;
			}

			// Code lengths, delta coded from a 5-bit start.
			for (int t = 0; t < s.tableCount; t++) {
				int length = readBits(s, 5);
				int min = 32;
				int max = 0;
				for (int i = 0; i < alphabet; i++) {
					while (true) {
						if (length < 1 || length > 20) {
							throw new RuntimeException();
						}
						if (readBits(s, 1) == 0) {
							break;
						}
						length += readBits(s, 1) == 0 ? 1 : -1;
					}
					s.codeLengths[t][i] = (byte) length;
					if (length < min) {
						min = length;
					}
					if (length > max) {
						max = length;
					}
				}
				buildTable(s, t, min, max, alphabet);
				s.minLengths[t] = min;
			}

			// Huffman symbols, then runs of RUNA/RUNB and move-to-front indices.
			int endOfBlock = symbols + 1;
			int limit = 100000 * s.blockSize;
			int[] tt = links;
			for (int i = 0; i < 256; i++) {
				s.byteCounts[i] = 0;
				s.tempBuffer[i] = (byte) i;
			}
			int count = 0;
			s.groupPos = 0;
			s.blockCount = -1;
			int symbol = nextSymbol(s);
			while (symbol != endOfBlock) {
				if (symbol <= 1) {
					int run = 0;
					int weight = 1;
					do {
						run += symbol == 0 ? weight : weight << 1;
						weight <<= 1;
						if (run > limit) {
							throw new RuntimeException();
						}
						symbol = nextSymbol(s);
					} while (symbol <= 1);
					int value = s.seqMap[s.tempBuffer[0] & 255] & 255;
					s.byteCounts[value] += run;
					if (count + run > limit) {
						throw new RuntimeException();
					}
					while (run-- > 0) {
						tt[count++] = value;
					}
				} else {
					int index = symbol - 1;
					byte front = s.tempBuffer[index];
					for (; index > 0; index--) {
						s.tempBuffer[index] = s.tempBuffer[index - 1];
					}
					s.tempBuffer[0] = front;
					int value = s.seqMap[front & 255] & 255;
					s.byteCounts[value]++;
					if (count >= limit) {
						throw new RuntimeException();
					}
					tt[count++] = value;
					symbol = nextSymbol(s);
				}
			}
			if (s.origPtr < 0 || s.origPtr >= count) {
				throw new RuntimeException();
			}

			// Inverse Burrows-Wheeler: link each position to its successor.
			s.cumulative[0] = 0;
			for (int i = 1; i <= 256; i++) {
				s.cumulative[i] = s.cumulative[i - 1] + s.byteCounts[i - 1];
			}
			for (int i = 0; i < count; i++) {
				int value = tt[i] & 255;
				tt[s.cumulative[value]++] |= i << 8;
			}

			// Undo the initial run-length step: four equal bytes are followed by a repeat count.
			int position = tt[s.origPtr] >>> 8;
			int previous = -1;
			s.runLength = 0;
			for (int i = 0; i < count; i++) {
				position = tt[position];
				int value = position & 255;
				position >>>= 8;
				if (s.runLength == 4) {
					if (s.outputPos + value > outLen) {
						throw new RuntimeException();
					}
					for (int k = 0; k < value; k++) {
						out[s.outputPos++] = (byte) previous;
					}
					s.runLength = 0;
					previous = -1;
					continue;
				}
				if (s.outputPos >= outLen) {
					throw new RuntimeException();
				}
				out[s.outputPos++] = (byte) value;
				if (value == previous) {
					s.runLength++;
				} else {
					previous = value;
					s.runLength = 1;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArrayDecrypt.decodeBlock(" + ')');
		}
	}

	/**
	 * Canonical Huffman tables for table t: limitTable[t][n] is the largest code of length n,
	 * baseTable[t][n] the offset into permTable[t] for codes of that length.
	 */
	static void buildTable(Bzip2Decoder s, int t, int min, int max, int alphabet) {
		try {
			int[] limit = s.limitTable[t];
			int[] base = s.baseTable[t];
			int[] perm = s.permTable[t];
			byte[] lengths = s.codeLengths[t];
			int p = 0;
			for (int length = min; length <= max; length++) {
				for (int i = 0; i < alphabet; i++) {
					if (lengths[i] == length) {
						perm[p++] = i;
					}
				}
			}
			for (int i = 0; i < 23; i++) {
				base[i] = 0;
				limit[i] = 0;
			}
			for (int i = 0; i < alphabet; i++) {
				base[lengths[i] + 1]++;
			}
			for (int i = 1; i < 23; i++) {
				base[i] += base[i - 1];
			}
			int code = 0;
			for (int length = min; length <= max; length++) {
				code += base[length + 1] - base[length];
				limit[length] = code - 1;
				code <<= 1;
			}
			for (int length = min + 1; length <= max; length++) {
				base[length] = (limit[length - 1] + 1 << 1) - base[length];
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArrayDecrypt.buildTable(" + ')');
		}
	}

	/**
	 * Each group of 50 symbols uses the table its selector names.
	 */
	static int nextSymbol(Bzip2Decoder s) {
		try {
			if (s.groupPos == 0) {
				if (++s.blockCount >= s.selectorCount) {
					throw new RuntimeException();
				}
				s.groupPos = 50;
			}
			s.groupPos--;
			int t = s.selectors[s.blockCount];
			int length = s.minLengths[t];
			int code = readBits(s, length);
			while (code > s.limitTable[t][length]) {
				if (++length > 20) {
					throw new RuntimeException();
				}
				code = code << 1 | readBits(s, 1);
			}
			int index = code - s.baseTable[t][length];
			if (index < 0 || index >= 258) {
				throw new RuntimeException();
			}
			return s.permTable[t][index];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArrayDecrypt.nextSymbol(" + ')');
		}
	}
}
