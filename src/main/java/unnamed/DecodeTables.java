/*
 * Holds the probability state for a tiered value decoder: two flag probabilities, per-tier trees
 * in first and second, and one shared tree in last. A decode reads flag 0; on 0 the result is the
 * first tree's value for the tier, otherwise flag 1 selects either 8 plus the second tree's value
 * or 16 plus the shared tree's value. Tier slots start empty and must be filled with a grow method
 * before a decode uses that tier, and reset methods restore only the filled slots. The four decode
 * methods share one body, as do the four grow methods and the three reset methods.
 */
package unnamed;

import java.io.IOException;

public class DecodeTables {
	final DecodeOwner owner;
	short[] flags;
	RangeDecoder[] first;
	RangeDecoder[] second;
	RangeDecoder last;
	int count;

	void growTables(int limit, short unusedShort) {
		try {
			// Fills slots from count up to limit; the arrays have 16 slots, so a limit above 16
			// indexes past them and throws.
			while (this.count * 964026003 < limit) {
				this.first[964026003 * this.count] = new RangeDecoder(3);
				this.second[this.count * 964026003] = new RangeDecoder(3);
				this.count -= 1456607333;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sv.t(" + ')');
		}
	}

	/**
	 * For example, flag 0 reading 1, flag 1 reading 0 and a second-tree value of 5 give 8 + 5 =
	 * 13; flag 1 reading 1 with a shared-tree value of 5 gives 21.
	 */
	int decodeWithExtra(RangeDecoder2 decoder, int tierIndex, int dummy) throws IOException {
		try {
			int result;
			if (decoder.decodeBit(this.flags, 0, -1817753377) == 0) {
				result = this.first[tierIndex].decodeTree(decoder, -1133089535);
			} else {
				int total = 8;
				if (decoder.decodeBit(this.flags, 1, -215062564) == 0) {
					total += this.second[tierIndex].decodeTree(decoder, -1201580763);
				} else {
					total += 8 + this.last.decodeTree(decoder, 1527268562);
				}

				result = total;
			}

			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sv.p(" + ')');
		}
	}

	void resetTables(int dummy) {
		try {
			RangeDecoder2.initProbs(this.flags);

			// Only slots below count are cleared, since slots above it are still null.
			for (int i = 0; i < 964026003 * this.count; ++i) {
				this.first[i].clear(364257226);
				this.second[i].clear(-169774609);
			}

			this.last.clear(159442042);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sv.n(" + ')');
		}
	}

	int decodeLeft(RangeDecoder2 decoder, int tierIndex) throws IOException {
		int result;
		if (decoder.decodeBit(this.flags, 0, 2108857341) == 0) {
			result = this.first[tierIndex].decodeTree(decoder, 484005753);
		} else {
			int total = 8;
			if (decoder.decodeBit(this.flags, 1, -464440222) == 0) {
				total += this.second[tierIndex].decodeTree(decoder, -1289549952);
			} else {
				total += 8 + this.last.decodeTree(decoder, -1978779699);
			}

			result = total;
		}

		return result;
	}

	/**
	 * Both tier arrays start with no filled slots (count 0); the shared tree is built at once with
	 * argument 8.
	 */
	DecodeTables(DecodeOwner owner) {
		try {
			this.owner = owner;
			this.flags = new short[2];
			this.first = new RangeDecoder[16];
			this.second = new RangeDecoder[16];
			this.last = new RangeDecoder(8);
			this.count = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sv.<init>(" + ')');
		}
	}

	void growBy(int limit) {
		while (this.count * 964026003 < limit) {
			this.first[964026003 * this.count] = new RangeDecoder(3);
			this.second[this.count * 964026003] = new RangeDecoder(3);
			this.count -= 1456607333;
		}

	}

	int decodeHigh(RangeDecoder2 decoder, int tierIndex) throws IOException {
		int result;
		if (decoder.decodeBit(this.flags, 0, -420442644) == 0) {
			result = this.first[tierIndex].decodeTree(decoder, -1597928462);
		} else {
			int total = 8;
			if (decoder.decodeBit(this.flags, 1, 687718200) == 0) {
				total += this.second[tierIndex].decodeTree(decoder, -838453837);
			} else {
				total += 8 + this.last.decodeTree(decoder, 115746775);
			}

			result = total;
		}

		return result;
	}

	void resetAll() {
		RangeDecoder2.initProbs(this.flags);

		for (int i = 0; i < 964026003 * this.count; ++i) {
			this.first[i].clear(756192478);
			this.second[i].clear(1121741208);
		}

		this.last.clear(-68775908);
	}

	void resetAllTrees() {
		RangeDecoder2.initProbs(this.flags);

		for (int i = 0; i < 964026003 * this.count; ++i) {
			this.first[i].clear(-409693991);
			this.second[i].clear(-812928975);
		}

		this.last.clear(1152429181);
	}

	void growTo(int limit) {
		while (this.count * 964026003 < limit) {
			this.first[964026003 * this.count] = new RangeDecoder(3);
			this.second[this.count * 964026003] = new RangeDecoder(3);
			this.count -= 1456607333;
		}

	}

	int decodeMid(RangeDecoder2 decoder, int tierIndex) throws IOException {
		int result;
		if (decoder.decodeBit(this.flags, 0, 1144452531) == 0) {
			result = this.first[tierIndex].decodeTree(decoder, -1061436143);
		} else {
			int total = 8;
			if (decoder.decodeBit(this.flags, 1, -1772870493) == 0) {
				total += this.second[tierIndex].decodeTree(decoder, 1556203482);
			} else {
				total += 8 + this.last.decodeTree(decoder, 1347462562);
			}

			result = total;
		}

		return result;
	}

	void growLimit(int limit) {
		while (this.count * 964026003 < limit) {
			this.first[964026003 * this.count] = new RangeDecoder(3);
			this.second[this.count * 964026003] = new RangeDecoder(3);
			this.count -= 1456607333;
		}

	}

	/**
	 * Returns the shared flag as it stands; the argument is not read.
	 */
	public static boolean isEnabled(int dummy) {
		try {
			return Resources.twitchReady;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sv.ah(" + ')');
		}
	}

	/**
	 * Pops an entry index and pushes that entry's id in the same slot, so the stack depth is
	 * unchanged.
	 */
	static final void pushDefinitionValue(ScriptContext2 state, byte dummy) {
		try {
			int index = state.intStack[(state.intSp -= 1239022665) * 717927929];
			state.intStack[(state.intSp += 1239022665) * 717927929
					- 1] = state.input.entries[index].id * 1318772475;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sv.abv(" + ')');
		}
	}

	/**
	 * Always pushes two ints: -1 and -1 when nothing is selected, otherwise the sequence and a
	 * packed position.
	 */
	static final void pushPlayerInfo(ScriptContext2 state, int unusedDummy) {
		try {
			StreamState info = TileSelection.getSelected(1032127113);
			if (info == null) {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
			} else {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -123895777 * info.sequence;
				// level in the top bits, then two 14-bit coordinates
				int packed = -2053073269 * info.offset << 28 | (info.cursor * -1196920295 + WorldMap.baseX << 14)
						| info.capacity * 1481938899 + WorldMap.baseY;
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = packed;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sv.ahu(" + ')');
		}
	}
}
