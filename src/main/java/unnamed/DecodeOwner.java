/*
 * Unpacks an LZMA stream into a byte array of a size the caller gives. decode reads the header and
 * checks it. setProperties then splits the properties byte and sizes the literal and length
 * tables, and resetModels sets every probability table and the range coder to its start state. The
 * main loop then decodes each position as a literal, a new match or a repeat of one of four recent
 * distances. It tracks the choice history in state, copies matched bytes out of the output already
 * written, and stops at the requested length or at the end marker.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

// The decoder a DecodeTables (the LZMA length decoder) belongs to. The LZMA stream decoder of the cache container
// (CompressionType 3: FileLoader.readStream, through ScriptActionHandler.readBytes), built from the project's own pieces:
// RangeDecoder2 (the range coder), RangeDecoder (bit trees) and two DecodeTables (match and rep lengths). The stream is the
// properties byte (lc + 9 * lp + 45 * pb), the dictionary size (4 bytes, little-endian), then the coded data; the container
// gives the decoded length.
public class DecodeOwner {
	final RangeDecoder2 rangeDecoder = new RangeDecoder2();
	final DecodeTables lengthDecoder = new DecodeTables(this);
	final DecodeTables repLengthDecoder = new DecodeTables(this);
	/**
	 * 12 coder states times 16 position states: index (state << 4) + posState, as isRep0Long is
	 * indexed.
	 */
	final short[] isMatch = new short[192];
	final short[] isRep = new short[12];
	final short[] isRepG0 = new short[12];
	final short[] isRepG1 = new short[12];
	final short[] isRepG2 = new short[12];
	final short[] isRep0Long = new short[192];
	final RangeDecoder[] posSlotDecoders = new RangeDecoder[4];
	/**
	 * Reverse bit-tree probabilities for distance slots 4 to 13, whose extra bits are modelled
	 * rather than sent directly.
	 */
	final short[] posDecoders = new short[114];
	final RangeDecoder alignDecoder = new RangeDecoder(4);
	short[] literalProbs;
	int literalContextBits;
	int literalPosBits;
	int posStateMask;

	DecodeOwner() {
		for (int i = 0; i < 4; i++) {
			this.posSlotDecoders[i] = new RangeDecoder(6);
		}
	}

	/** Takes the properties byte; false when it is out of range. */
	boolean setProperties(int properties) {
		// 225 is 9 * 5 * 5, the number of possible lc, lp and pb combinations.
		if (properties < 0 || properties >= 225) {
			return false;
		}
		this.literalContextBits = properties % 9;
		int rest = properties / 9;
		this.literalPosBits = rest % 5;
		int posStateBits = rest / 5;
		// Properties 93 gives lc 3 (93 % 9), lp 0 (10 % 5) and pb 2 (10 / 5), so 768 << 3 is 6144
		// probabilities and posStateMask is 3.
		this.literalProbs = new short[768 << this.literalContextBits + this.literalPosBits];
		this.posStateMask = (1 << posStateBits) - 1;
		this.lengthDecoder.growTables(1 << posStateBits, (short) 0);
		this.repLengthDecoder.growTables(1 << posStateBits, (short) 0);
		return true;
	}

	void resetModels() throws IOException {
		RangeDecoder2.initProbs(this.isMatch);
		RangeDecoder2.initProbs(this.isRep);
		RangeDecoder2.initProbs(this.isRepG0);
		RangeDecoder2.initProbs(this.isRepG1);
		RangeDecoder2.initProbs(this.isRepG2);
		RangeDecoder2.initProbs(this.isRep0Long);
		RangeDecoder2.initProbs(this.posDecoders);
		RangeDecoder2.initProbs(this.literalProbs);
		for (int i = 0; i < 4; i++) {
			this.posSlotDecoders[i].clear(0);
		}
		this.alignDecoder.clear(0);
		this.lengthDecoder.resetTables(0);
		this.repLengthDecoder.resetTables(0);
		this.rangeDecoder.init(0);
	}

	/** Decodes length bytes (fewer if the stream's end marker comes first; the rest stay zero). */
	byte[] decode(InputStream stream, int length) throws IOException {
		try {
			int properties = stream.read();
			int dictionarySize = 0;
			for (int i = 0; i < 4; i++) {
				int b = stream.read();
				if (b < 0) {
					throw new IOException();
				}
				dictionarySize |= b << 8 * i;
			}
			// A negative properties value means the stream ended before its first byte. A negative
			// size comes from a fourth byte of 128 or more.
			if (properties < 0 || !this.setProperties(properties) || dictionarySize < 0) {
				throw new IOException();
			}
			this.rangeDecoder.open(stream, 0);
			// Must follow setProperties, which allocates the literalProbs this resets.
			this.resetModels();
			byte[] out = new byte[length];
			int state = 0;
			int rep0 = 0;
			int rep1 = 0;
			int rep2 = 0;
			int rep3 = 0;
			int pos = 0;
			byte previous = 0;
			while (pos < length) {
				int posState = pos & this.posStateMask;
				if (this.rangeDecoder.decodeBit(this.isMatch, (state << 4) + posState, 0) == 0) {
					// The context takes the low lp bits of the position and the top lc bits of the
					// previous byte. With lc 3, lp 0 and previous 0xE5, 0xE5 >>> 5 is 7, so base
					// is 5376.
					int base = 768 * (((pos & (1 << this.literalPosBits) - 1) << this.literalContextBits) + ((previous & 255) >>> 8 - this.literalContextBits));
					int symbol = 1;
					// After a match, each literal bit is coded against the byte rep0 + 1 back,
					// using probabilities offset by (1 + matchBit) << 8. The loop falls back to
					// plain bits at the first mismatch.
					if (state >= 7) {
						int matchByte = out[pos - rep0 - 1];
						do {
							int matchBit = matchByte >> 7 & 1;
							matchByte <<= 1;
							int bit = this.rangeDecoder.decodeBit(this.literalProbs, base + (1 + matchBit << 8) + symbol, 0);
							symbol = symbol << 1 | bit;
							if (matchBit != bit) {
								break;
							}
						} while (symbol < 256);
					}
					while (symbol < 256) {
						symbol = symbol << 1 | this.rangeDecoder.decodeBit(this.literalProbs, base + symbol, 0);
					}
					previous = (byte) symbol;
					out[pos++] = previous;
					// States 0 to 3 go to 0, states 4 to 9 drop by 3, and states 10 and 11 drop by
					// 6.
					state = state < 4 ? 0 : (state < 10 ? state - 3 : state - 6);
					continue;
				}
				int len;
				if (this.rangeDecoder.decodeBit(this.isRep, state, 0) == 1) {
					len = 0;
					if (this.rangeDecoder.decodeBit(this.isRepG0, state, 0) == 0) {
						// A short repeat copies just one byte from distance rep0.
						if (this.rangeDecoder.decodeBit(this.isRep0Long, (state << 4) + posState, 0) == 0) {
							state = state < 7 ? 9 : 11;
							len = 1;
						}
					} else {
						int distance;
						if (this.rangeDecoder.decodeBit(this.isRepG1, state, 0) == 0) {
							distance = rep1;
						} else {
							if (this.rangeDecoder.decodeBit(this.isRepG2, state, 0) == 0) {
								distance = rep2;
							} else {
								distance = rep3;
								rep3 = rep2;
							}
							rep2 = rep1;
						}
						rep1 = rep0;
						rep0 = distance;
					}
					if (len == 0) {
						len = this.repLengthDecoder.decodeWithExtra(this.rangeDecoder, posState, 0) + 2;
						state = state < 7 ? 8 : 11;
					}
				} else {
					rep3 = rep2;
					rep2 = rep1;
					rep1 = rep0;
					len = 2 + this.lengthDecoder.decodeWithExtra(this.rangeDecoder, posState, 0);
					state = state < 7 ? 7 : 10;
					// Lengths 2, 3 and 4 pick their own slot tree, and all longer lengths share
					// tree 3.
					int slot = this.posSlotDecoders[len - 2 < 4 ? len - 2 : 3].decodeTree(this.rangeDecoder, 0);
					if (slot >= 4) {
						// For slot 6, directBits is 2 and rep0 starts at 8. Its two extra bits
						// come from posDecoders starting at offset 8 - 6 - 1 = 1.
						int directBits = (slot >> 1) - 1;
						rep0 = (2 | slot & 1) << directBits;
						if (slot < 14) {
							rep0 += RangeDecoder.decodeBitTree(this.posDecoders, rep0 - slot - 1, this.rangeDecoder, directBits);
						} else {
							rep0 += this.rangeDecoder.decodeDirectBits(directBits - 4) << 4;
							rep0 += this.alignDecoder.decodeReversedTree(this.rangeDecoder, 0);
							if (rep0 < 0) {
								// A distance of all ones is the end marker. It stops the loop and
								// leaves the rest of out as zeros.
								if (rep0 == -1) {
									break;
								}
								throw new IOException();
							}
						}
					} else {
						rep0 = slot;
					}
				}
				// A dictionarySize of 0 skips the dictionary bound and keeps only the
				// written-bytes bound.
				if (rep0 >= pos || rep0 >= dictionarySize && dictionarySize > 0) {
					throw new IOException();
				}
				// The copy goes byte by byte, so a distance shorter than the length repeats a run;
				// rep0 of 0 repeats the last byte. The copy is also cut at length.
				for (int i = 0; i < len && pos < length; i++) {
					out[pos] = out[pos - rep0 - 1];
					pos++;
				}
				previous = out[pos - 1];
			}
			return out;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DecodeOwner.decode(" + ')');
		}
	}
}
