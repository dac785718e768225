/*
 * Reads a Vorbis codebook header from a VorbisStream, turns its code lengths into a binary decode
 * tree and, for lookup types above zero, expands the packed values into one float vector per
 * entry. A header reader must run first: it fills codeLengths, rebuilds lookupTable and records
 * how many bits it consumed. decodeEntry then walks lookupTable bit by bit to an entry number,
 * readVector maps that number to its vector, and skipPayload uses the recorded size to pass over a
 * header of the same size later. The class holds several identical tree builders, header readers,
 * decoders and skip methods, and every header reader calls buildTableAlt.
 */
package unnamed;

public class VorbisCodebook {

	/**
	 * Decode tree stored as a flat array. A non-negative slot is an inner node whose 1-branch is
	 * the stored index and whose 0-branch is the next slot; a negative slot is a leaf holding the
	 * bitwise complement of an entry number.
	 */
	int[] lookupTable;

	/**
	 * Codeword length for each entry, from 1 to 32 bits, or 0 for an entry that gets no codeword
	 * and therefore no leaf.
	 */
	int[] codeLengths;

	int dimensions;

	int entryCount;

	/**
	 * Raw quantised values read from the header. Type 1 shares them across entries, while other
	 * types give each entry its own run of dimensions values.
	 */
	int[] valueIndex;

	/**
	 * Together with bitCount, records how far the last header read moved the stream; the skip
	 * methods consume byteCount*8+bitCount bits.
	 */
	int byteCount = 0;

	int bitCount = 0;

	/**
	 * One vector of dimensions floats per entry, filled only when the lookup type is above zero.
	 */
	float[][] vectors;

	// Builds the Huffman decode tree from the code lengths; leaves hold ~entry.
	void buildTable() {
		// First pass: gives each used entry its codeword, left-aligned in a 32-bit int.
		int[] codeTable = new int[entryCount];
		// Indexed by code length, each slot holds the next free left-aligned codeword of that
		// length. All slots start at zero, so the first used entry always gets the all-zero
		// codeword.
		int[] lengthTable = new int[33];
		for (int i = 0; i < entryCount; i++) {
			int codeLen = codeLengths[i];
			if (0 != codeLen) {
				// The last bit of a codeLen-bit codeword in left-aligned form, which separates it
				// from its sibling.
				int msb = (1 << 32 - codeLen);
				int freeCode = lengthTable[codeLen];
				codeTable[i] = freeCode;
				int nextFree;
				// If that bit is clear, the sibling with the bit set becomes the next free code of
				// this length, and shorter lengths that pointed at the same prefix move on too. If
				// it is set, this subtree is full and the next free code comes from one length
				// shorter. Example with lengths 1, 2, 2: entry 0 gets 0, entry 1 gets 0x80000000
				// (binary 10) and entry 2 gets 0xC0000000 (binary 11).
				if (0 == (freeCode & msb)) {
					nextFree = freeCode | msb;
					for (int l = codeLen - 1; l >= 1; l--) {
						int entry = lengthTable[l];
						if (entry != freeCode)
							break;
						int bit = (1 << 32 - l);
						// When the shorter prefix already has its own last bit set, that prefix is
						// used up, so it inherits the next free code of its parent length.
						if (0 != (bit & entry)) {
							lengthTable[l] = lengthTable[l - 1];
							break;
						}
						lengthTable[l] = entry | bit;
					}
				} else
					nextFree = lengthTable[codeLen - 1];
				lengthTable[codeLen] = nextFree;
				// Longer codes that would have extended the just-used codeword are moved to extend
				// nextFree instead, so no later codeword starts with a used one.
				for (int l = codeLen + 1; l <= 32; l++) {
					if (lengthTable[l] == freeCode)
						lengthTable[l] = nextFree;
				}
			}
		}
		// Second pass: lays each codeword into the tree, starting at root slot 0 in a small array
		// that doubles as needed. In the example, entry 0 becomes a leaf at slot 1; entry 1
		// becomes a leaf at slot 3 below a link from slot 0 to slot 2; entry 2 becomes a leaf at
		// slot 4 below a link from slot 2 to slot 4.
		lookupTable = new int[8];
		int lutPos = 0;
		for (int i = 0; i < entryCount; i++) {
			int codeLen = codeLengths[i];
			if (codeLen != 0) {
				int codeWord = codeTable[i];
				int currentPos = 0;
				for (int j = 0; j < codeLen; j++) {
					int bitVal = (-2147483648 >>> j);
					if (0 != (codeWord & bitVal)) {
						// Zero marks a missing 1-branch. This works because the first codeword is
						// all zeros, so lutPos is already past the root before any link is
						// written.
						if (0 == lookupTable[currentPos])
							lookupTable[currentPos] = lutPos;
						currentPos = lookupTable[currentPos];
					} else
						currentPos++;
					// Growing after each step keeps both the next read and the final leaf write
					// inside the array.
					if (currentPos >= lookupTable.length) {
						int[] newTable = new int[lookupTable.length * 2];
						for (int k = 0; k < lookupTable.length; k++)
							newTable[k] = lookupTable[k];
						lookupTable = newTable;
					}
					bitVal >>>= 1;
				}
				// Leaves are stored complemented so they are negative and cannot be mistaken for
				// links. lutPos moves past the deepest slot used, so new links start in unused
				// space.
				lookupTable[currentPos] = ~i;
				if (currentPos >= lutPos)
					lutPos = currentPos + 1;
			}
		}
	}

	// Largest integer whose root-th power does not exceed val.
	static int intRootA(int val, int root) {
		// Math.pow can round just below an exact root, so the estimate starts one higher and the
		// loop steps down. For val 16 and root 2 it starts at 5; since 25 exceeds 16, it settles
		// on 4. A val of 0 ends at 0.
		int estimate = (int) Math.pow(val, 1.0 / root) + 1;
		while (ParamTable.pow(estimate, root, 1716921822) > val)
			estimate--;
		return estimate;
	}

	/**
	 * Same algorithm as buildTable, statement for statement; this is the builder that all the
	 * header readers call.
	 */
	void buildTableAlt() {
		int[] codeTable = new int[entryCount];
		int[] lengthTable = new int[33];
		for (int i = 0; i < entryCount; i++) {
			int codeLen = codeLengths[i];
			if (0 != codeLen) {
				int msb = (1 << 32 - codeLen);
				int freeCode = lengthTable[codeLen];
				codeTable[i] = freeCode;
				int nextFree;
				if (0 == (freeCode & msb)) {
					nextFree = freeCode | msb;
					for (int l = codeLen - 1; l >= 1; l--) {
						int entry = lengthTable[l];
						if (entry != freeCode)
							break;
						int bit = (1 << 32 - l);
						if (0 != (bit & entry)) {
							lengthTable[l] = lengthTable[l - 1];
							break;
						}
						lengthTable[l] = entry | bit;
					}
				} else
					nextFree = lengthTable[codeLen - 1];
				lengthTable[codeLen] = nextFree;
				for (int l = codeLen + 1; l <= 32; l++) {
					if (lengthTable[l] == freeCode)
						lengthTable[l] = nextFree;
				}
			}
		}
		lookupTable = new int[8];
		int lutPos = 0;
		for (int i = 0; i < entryCount; i++) {
			int codeLen = codeLengths[i];
			if (codeLen != 0) {
				int codeWord = codeTable[i];
				int currentPos = 0;
				for (int j = 0; j < codeLen; j++) {
					int bitVal = (-2147483648 >>> j);
					if (0 != (codeWord & bitVal)) {
						if (0 == lookupTable[currentPos])
							lookupTable[currentPos] = lutPos;
						currentPos = lookupTable[currentPos];
					} else
						currentPos++;
					if (currentPos >= lookupTable.length) {
						int[] newTable = new int[lookupTable.length * 2];
						for (int k = 0; k < lookupTable.length; k++)
							newTable[k] = lookupTable[k];
						lookupTable = newTable;
					}
					bitVal >>>= 1;
				}
				lookupTable[currentPos] = ~i;
				if (currentPos >= lutPos)
					lutPos = currentPos + 1;
			}
		}
	}

	void readCodebook(VorbisStream in) {
		int bitPos = in.getBitOffset();
		int bytePos = in.getBytePosition();
		// The 24-bit sync pattern is read and discarded without being checked.
		in.readBits(24);
		dimensions = in.readBits(16);
		entryCount = in.readBits(24);
		// Keeps the existing array when the entry count matches, so rereading a codebook of the
		// same size allocates nothing here.
		if (codeLengths == null || codeLengths.length != entryCount)
			codeLengths = new int[entryCount];
		// Ordered form: lengths rise by one per run, starting at the 5-bit value plus one. Each
		// run's size is read with a width derived from the number of entries still unassigned.
		if (in.readBit() != 0) {
			int currentPos = 0;
			int entryLen = in.readBits(5) + 1;
			while (currentPos < entryCount) {
				int entries = in.readBits(FieldDecoder2.floorLog2(entryCount - currentPos, 1979227548));
				for (int j = 0; j < entries; j++)
					codeLengths[currentPos++] = entryLen;
				entryLen++;
			}
		} else {
			// Unordered form: with the sparse flag set, each entry is preceded by a presence bit
			// and absent entries get length 0. Otherwise every entry reads a 5-bit length plus
			// one, giving 1 to 32.
			boolean sparse = in.readBit() != 0;
			for (int i = 0; i < entryCount; i++) {
				if (sparse && in.readBit() == 0)
					codeLengths[i] = 0;
				else
					codeLengths[i] = in.readBits(5) + 1;
			}
		}
		buildTableAlt();
		// Lookup type 0 leaves vectors unbuilt; type 1 uses a shared value grid; any larger type
		// reads separate values for each entry.
		int vectorType = in.readBits(4);
		if (vectorType > 0) {
			// The minimum and the step are stored as packed 32-bit floats, which the stream
			// converts.
			float valueMin = in.unpackFloat(in.readBits(32));
			float valueDelta = in.unpackFloat(in.readBits(32));
			int valueBits = in.readBits(4) + 1;
			boolean sequenceP = in.readBit() != 0;
			int lookupValues;
			// For type 1 the count is the largest per-dimension value count whose dimensions-th
			// power fits in entryCount; for example, 16 entries of 2 dimensions give 4.
			if (vectorType == 1)
				lookupValues = intRootA(entryCount, dimensions);
			else
				lookupValues = entryCount * dimensions;
			valueIndex = new int[lookupValues];
			for (int i = 0; i < lookupValues; i++)
				valueIndex[i] = in.readBits(valueBits);
			vectors = new float[entryCount][dimensions];
			if (vectorType == 1) {
				for (int i = 0; i < entryCount; i++) {
					float last = 0.0F;
					int indexDivisor = 1;
					for (int j = 0; j < dimensions; j++) {
						// Treats the entry number as a base-lookupValues number and takes one
						// digit per dimension. With 4 values, entry 9 uses value 1 for dimension 0
						// and value 2 for dimension 1.
						int vectorIndex = i / indexDivisor % lookupValues;
						float vecValue = valueIndex[vectorIndex] * valueDelta + valueMin + last;
						vectors[i][j] = vecValue;
						// With the sequence flag set, each component adds the previous one, so
						// vector values accumulate along the dimensions.
						if (sequenceP)
							last = vecValue;
						indexDivisor *= lookupValues;
					}
				}
			} else {
				for (int i = 0; i < entryCount; i++) {
					float last = 0.0F;
					int indexDivisor = i * dimensions;
					for (int j = 0; j < dimensions; j++) {
						// Entry i reads its components from valueIndex starting at i*dimensions.
						float vecValue = valueIndex[indexDivisor] * valueDelta + valueMin + last;
						vectors[i][j] = vecValue;
						if (sequenceP)
							last = vecValue;
						indexDivisor++;
					}
				}
			}
		}
		// Measured after the whole header, including any lookup data, so the skip methods pass
		// over exactly what this read consumed.
		bitCount = in.getBitOffset() - bitPos;
		byteCount = in.getBytePosition() - bytePos;
	}

	/**
	 * Another identical copy of buildTable.
	 */
	void buildTableSecond() {
		int[] codeTable = new int[entryCount];
		int[] lengthTable = new int[33];
		for (int i = 0; i < entryCount; i++) {
			int codeLen = codeLengths[i];
			if (0 != codeLen) {
				int msb = (1 << 32 - codeLen);
				int freeCode = lengthTable[codeLen];
				codeTable[i] = freeCode;
				int nextFree;
				if (0 == (freeCode & msb)) {
					nextFree = freeCode | msb;
					for (int l = codeLen - 1; l >= 1; l--) {
						int entry = lengthTable[l];
						if (entry != freeCode)
							break;
						int bit = (1 << 32 - l);
						if (0 != (bit & entry)) {
							lengthTable[l] = lengthTable[l - 1];
							break;
						}
						lengthTable[l] = entry | bit;
					}
				} else
					nextFree = lengthTable[codeLen - 1];
				lengthTable[codeLen] = nextFree;
				for (int l = codeLen + 1; l <= 32; l++) {
					if (lengthTable[l] == freeCode)
						lengthTable[l] = nextFree;
				}
			}
		}
		lookupTable = new int[8];
		int lutPos = 0;
		for (int i = 0; i < entryCount; i++) {
			int codeLen = codeLengths[i];
			if (codeLen != 0) {
				int codeWord = codeTable[i];
				int currentPos = 0;
				for (int j = 0; j < codeLen; j++) {
					int bitVal = (-2147483648 >>> j);
					if (0 != (codeWord & bitVal)) {
						if (0 == lookupTable[currentPos])
							lookupTable[currentPos] = lutPos;
						currentPos = lookupTable[currentPos];
					} else
						currentPos++;
					if (currentPos >= lookupTable.length) {
						int[] newTable = new int[lookupTable.length * 2];
						for (int k = 0; k < lookupTable.length; k++)
							newTable[k] = lookupTable[k];
						lookupTable = newTable;
					}
					bitVal >>>= 1;
				}
				lookupTable[currentPos] = ~i;
				if (currentPos >= lutPos)
					lutPos = currentPos + 1;
			}
		}
	}

	// Walks the decode tree one bit at a time until a leaf is reached.
	int decodeEntry(VorbisStream in) {
		int i;
		// Starts at the root and, for each bit read, either follows the 1-link or steps to the
		// next slot, stopping at the first negative leaf. Each call consumes exactly the bits of
		// one codeword.
		for (i = 0; lookupTable[i] >= 0; i = (in.readBit() != 0 ? lookupTable[i] : i + 1))
			;
		return ~lookupTable[i];
	}

	/**
	 * Needs a header with lookup type above zero, since only then does the read fill vectors.
	 */
	float[] readVector(VorbisStream in) {
		return vectors[decodeEntry(in)];
	}

	/**
	 * Same as intRootA except for the extra argument passed to ParamTable.pow; the other root
	 * helpers differ from it in the same way.
	 */
	static int intRootB(int val, int root) {
		int estimate = (int) Math.pow(val, 1.0 / root) + 1;
		while (ParamTable.pow(estimate, root, -1821995862) > val)
			estimate--;
		return estimate;
	}

	static int intRootC(int val, int root) {
		int estimate = (int) Math.pow(val, 1.0 / root) + 1;
		while (ParamTable.pow(estimate, root, 51054260) > val)
			estimate--;
		return estimate;
	}

	static int intRootD(int val, int root) {
		int estimate = (int) Math.pow(val, 1.0 / root) + 1;
		while (ParamTable.pow(estimate, root, 525258392) > val)
			estimate--;
		return estimate;
	}

	static int intRootE(int val, int root) {
		int estimate = (int) Math.pow(val, 1.0 / root) + 1;
		while (ParamTable.pow(estimate, root, -889473004) > val)
			estimate--;
		return estimate;
	}

	/**
	 * Identical to buildTable.
	 */
	void buildTableThird() {
		int[] codeTable = new int[entryCount];
		int[] lengthTable = new int[33];
		for (int i = 0; i < entryCount; i++) {
			int codeLen = codeLengths[i];
			if (0 != codeLen) {
				int msb = (1 << 32 - codeLen);
				int freeCode = lengthTable[codeLen];
				codeTable[i] = freeCode;
				int nextFree;
				if (0 == (freeCode & msb)) {
					nextFree = freeCode | msb;
					for (int l = codeLen - 1; l >= 1; l--) {
						int entry = lengthTable[l];
						if (entry != freeCode)
							break;
						int bit = (1 << 32 - l);
						if (0 != (bit & entry)) {
							lengthTable[l] = lengthTable[l - 1];
							break;
						}
						lengthTable[l] = entry | bit;
					}
				} else
					nextFree = lengthTable[codeLen - 1];
				lengthTable[codeLen] = nextFree;
				for (int l = codeLen + 1; l <= 32; l++) {
					if (lengthTable[l] == freeCode)
						lengthTable[l] = nextFree;
				}
			}
		}
		lookupTable = new int[8];
		int lutPos = 0;
		for (int i = 0; i < entryCount; i++) {
			int codeLen = codeLengths[i];
			if (codeLen != 0) {
				int codeWord = codeTable[i];
				int currentPos = 0;
				for (int j = 0; j < codeLen; j++) {
					int bitVal = (-2147483648 >>> j);
					if (0 != (codeWord & bitVal)) {
						if (0 == lookupTable[currentPos])
							lookupTable[currentPos] = lutPos;
						currentPos = lookupTable[currentPos];
					} else
						currentPos++;
					if (currentPos >= lookupTable.length) {
						int[] newTable = new int[lookupTable.length * 2];
						for (int k = 0; k < lookupTable.length; k++)
							newTable[k] = lookupTable[k];
						lookupTable = newTable;
					}
					bitVal >>>= 1;
				}
				lookupTable[currentPos] = ~i;
				if (currentPos >= lutPos)
					lutPos = currentPos + 1;
			}
		}
	}

	// Skips over a codebook header whose size was measured when it was read.
	void skipPayload(VorbisStream in) {
		in.readBits(byteCount * 8 + bitCount);
	}

	/**
	 * Same tree walk as decodeEntry.
	 */
	int decodeEntryAlt(VorbisStream in) {
		int currentPos;
		for (currentPos = 0; lookupTable[currentPos] >= 0; currentPos = (in.readBit() != 0 ? lookupTable[currentPos]
				: currentPos + 1))
			;
		return ~lookupTable[currentPos];

	}

	/**
	 * Same skip as skipPayload; the stream must be at the start of a header of the same size as
	 * the one measured.
	 */
	void skipPayloadAlt(VorbisStream in) {
		in.readBits(byteCount * 8 + bitCount);
	}

	/**
	 * Reads the same way as readCodebook, with the unordered length loop written as a while loop.
	 */
	void readCodebookAlt(VorbisStream in) {
		int bitPos = in.getBitOffset();
		int bytePos = in.getBytePosition();
		in.readBits(24);
		dimensions = in.readBits(16);
		entryCount = in.readBits(24);
		if (codeLengths == null || codeLengths.length != entryCount)
			codeLengths = new int[entryCount];
		if (in.readBit() != 0) {
			int currentPos = 0;
			int entryLen = in.readBits(5) + 1;
			while (currentPos < entryCount) {
				int entriesCount = in.readBits(FieldDecoder2.floorLog2(entryCount - currentPos, 1774979000));
				for (int j = 0; j < entriesCount; j++)
					codeLengths[currentPos++] = entryLen;
				entryLen++;
			}
		} else {
			int i = 0;
			boolean bool = in.readBit() != 0;
			while (i < entryCount) {
				if (bool && in.readBit() == 0)
					codeLengths[i] = 0;
				else
					codeLengths[i] = in.readBits(5) + 1;
				i++;
			}
		}
		buildTableAlt();
		int vectorType = in.readBits(4);
		if (vectorType > 0) {
			float valueMin = in.unpackFloat(in.readBits(32));
			float valueDelta = in.unpackFloat(in.readBits(32));
			int valueBits = in.readBits(4) + 1;
			boolean sequenceP = in.readBit() != 0;
			int lookupValues;
			if (vectorType == 1)
				lookupValues = intRootA(entryCount, dimensions);
			else
				lookupValues = entryCount * dimensions;
			valueIndex = new int[lookupValues];
			for (int i = 0; i < lookupValues; i++)
				valueIndex[i] = in.readBits(valueBits);
			vectors = new float[entryCount][dimensions];
			if (vectorType == 1) {
				for (int i = 0; i < entryCount; i++) {
					float last = 0.0F;
					int indexDivisor = 1;
					for (int j = 0; j < dimensions; j++) {
						int vectorIndex = i / indexDivisor % lookupValues;
						float vecValue = valueIndex[vectorIndex] * valueDelta + valueMin + last;
						vectors[i][j] = vecValue;
						if (sequenceP)
							last = vecValue;
						indexDivisor *= lookupValues;
					}
				}
			} else {
				for (int i = 0; i < entryCount; i++) {
					float last = 0.0F;
					int indexDivisor = i * dimensions;
					for (int j = 0; j < dimensions; j++) {
						float vecValue = valueIndex[indexDivisor] * valueDelta + valueMin + last;
						vectors[i][j] = vecValue;
						if (sequenceP)
							last = vecValue;
						indexDivisor++;
					}
				}
			}
		}
		bitCount = in.getBitOffset() - bitPos;
		byteCount = in.getBytePosition() - bytePos;
	}

	void skipPayloadB(VorbisStream in) {
		in.readBits(byteCount * 8 + bitCount);
	}

	void skipPayloadC(VorbisStream in) {
		in.readBits(byteCount * 8 + bitCount);
	}

	/**
	 * Fields start empty, so a header reader must run before decoding; until then lookupTable is
	 * null.
	 */
	VorbisCodebook() {
	}

	/**
	 * Another copy of readCodebookAlt.
	 */
	void readCodebookSecond(VorbisStream in) {
		int bitPos = in.getBitOffset();
		int bytePos = in.getBytePosition();
		in.readBits(24);
		dimensions = in.readBits(16);
		entryCount = in.readBits(24);
		if (codeLengths == null || codeLengths.length != entryCount)
			codeLengths = new int[entryCount];
		if (in.readBit() != 0) {
			int currentPos = 0;
			int entryLen = in.readBits(5) + 1;
			while (currentPos < entryCount) {
				int entriesCount = in.readBits(FieldDecoder2.floorLog2(entryCount - currentPos, 1727787556));
				for (int j = 0; j < entriesCount; j++)
					codeLengths[currentPos++] = entryLen;
				entryLen++;
			}
		} else {
			int i = 0;
			boolean bool = in.readBit() != 0;
			while (i < entryCount) {
				if (bool && in.readBit() == 0)
					codeLengths[i] = 0;
				else
					codeLengths[i] = in.readBits(5) + 1;
				i++;
			}
		}
		buildTableAlt();
		int vectorType = in.readBits(4);
		if (vectorType > 0) {
			float valueMin = in.unpackFloat(in.readBits(32));
			float valueDelta = in.unpackFloat(in.readBits(32));
			int valueBits = in.readBits(4) + 1;
			boolean sequenceP = in.readBit() != 0;
			int lookupValues;
			if (vectorType == 1)
				lookupValues = intRootA(entryCount, dimensions);
			else
				lookupValues = entryCount * dimensions;
			valueIndex = new int[lookupValues];
			for (int i = 0; i < lookupValues; i++)
				valueIndex[i] = in.readBits(valueBits);
			vectors = new float[entryCount][dimensions];
			if (vectorType == 1) {
				for (int i = 0; i < entryCount; i++) {
					float last = 0.0F;
					int indexDivisor = 1;
					for (int j = 0; j < dimensions; j++) {
						int vectorIndex = i / indexDivisor % lookupValues;
						float vecValue = valueIndex[vectorIndex] * valueDelta + valueMin + last;
						vectors[i][j] = vecValue;
						if (sequenceP)
							last = vecValue;
						indexDivisor *= lookupValues;
					}
				}
			} else {
				for (int i = 0; i < entryCount; i++) {
					float last = 0.0F;
					int indexDivisor = i * dimensions;
					for (int j = 0; j < dimensions; j++) {
						float vecValue = valueIndex[indexDivisor] * valueDelta + valueMin + last;
						vectors[i][j] = vecValue;
						if (sequenceP)
							last = vecValue;
						indexDivisor++;
					}
				}
			}
		}
		bitCount = in.getBitOffset() - bitPos;
		byteCount = in.getBytePosition() - bytePos;
	}

	/**
	 * Same tree walk as decodeEntry.
	 */
	int decodeEntrySecond(VorbisStream in) {
		int currentPos;
		for (currentPos = 0; lookupTable[currentPos] >= 0; currentPos = (in.readBit() != 0 ? lookupTable[currentPos]
				: currentPos + 1))
			;
		return ~lookupTable[currentPos];
	}

	/**
	 * Another root helper, differing only in the extra ParamTable.pow argument.
	 */
	static int intRootF(int val, int root) {
		int estimate = (int) Math.pow(val, 1.0 / root) + 1;
		while (ParamTable.pow(estimate, root, -445521521) > val)
			estimate--;
		return estimate;
	}

	/**
	 * Same as readVector; it also decodes through decodeEntry.
	 */
	float[] readVectorAlt(VorbisStream in) {
		return vectors[decodeEntry(in)];
	}

}
