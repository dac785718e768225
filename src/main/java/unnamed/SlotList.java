/*
 * Keeps an ordered list of at most five SlotTable items with unique seeds, where insertion checks
 * both limits before adding at a chosen position or at the end. Lookups scan for a seed and return
 * its position, and the wrapped methods rethrow any RuntimeException through ErrorWrapper.wrap.
 * The static helpers run script ops on a ScriptContext2, test an id against a fixed set and decode
 * UTF-8 bytes to a String.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlotList {

	/**
	 * The insert methods test the literal 5 rather than this constant.
	 */
	static final int MAX_SIZE = 5;

	final List items;

	public SlotTable getItem(int index) {
		return (SlotTable) items.get(index);
	}

	public int getSize(short pad) {
		try {
			return items.size();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.t(" + ')');
		}
	}

	public int addItem(SlotTable slot, int pad) {
		try {
			return this.insertItemAt(slot, -1, 1733874875);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.j(" + ')');
		}
	}

	public SlotTable getItemAt(int index, int pad) {
		try {
			return (SlotTable) items.get(index);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.p(" + ')');
		}
	}

	public SlotList() {
		try {
			this.items = new ArrayList();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.<init>(" + ')');
		}
	}

	public int insertItem(SlotTable slot, int index) {
		if (items.size() == 5) {
			throw new RuntimeException("");
		} else if (this.indexOfItem(slot.seed * -1891422719, -1289086232) != -1) {
			throw new RuntimeException("");
		} else {
			if (index == -1) {
				index = items.size();
			}

			// Inserting shifts later items right; an index above the current size throws from
			// ArrayList.
			items.add(index, slot);
			return index;
		}
	}

	/**
	 * Rejects a sixth item and any item whose decoded seed is already present; -1 means append.
	 * With two items, index -1 inserts at and returns 2.
	 */
	public int insertItemAt(SlotTable slot, int index, int pad) {
		try {
			if (items.size() == 5) {
				throw new RuntimeException("");
			} else if (this.indexOfItem(slot.seed * -1891422719, 516312311) != -1) {
				throw new RuntimeException("");
			} else {
				if (index == -1) {
					index = items.size();
				}

				items.add(index, slot);
				return index;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.g(" + ')');
		}
	}

	public void removeItemAt(int index, byte pad) {
		try {
			items.remove(index);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.b(" + ')');
		}
	}

	public void clearItems(short pad) {
		try {
			items.clear();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.q(" + ')');
		}
	}

	public int size() {
		return items.size();
	}

	/**
	 * Linear scan that returns the first item whose decoded seed matches, or -1.
	 */
	public int indexOfItem(int seed, int pad) {
		try {
			for (int i = 0; i < items.size(); ++i) {
				SlotTable item = (SlotTable) items.get(i);
				if (item.seed * -1891422719 == seed) {
					return i;
				}
			}

			return -1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.n(" + ')');
		}
	}

	static final void pushCachedValue(ScriptContext2 state, int pad) {
		try {
			// Writes the current setting's value onto the int stack.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.currentSetting.getValue((byte) 47);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.aqe(" + ')');
		}
	}

	static boolean isSpecialId(int id, byte pad) {
		try {
			// True only for ids 2, 3, 4, 5, 6, 1001 and 1002.
			return id == 3 ? true : (id == 4 ? true : (5 == id ? true : (id == 6 ? true : (1001 == id ? true : (id == 1002 ? true : (id == 2 ? true : false))))));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.ba(" + ')');
		}
	}

	static String cachedText = null;

	static final void executeStringOp(ScriptContext2 state, int pad) {
		try {
			// Takes a string from the object stack and runs it through CommandRunner with both
			// flags false.
			String text = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
			CommandRunner.execute(text, false, false, 2008672007);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.ajw(" + ')');
		}
	}

	// Malformed, overlong and four-byte sequences all decode to U+FFFD.
	public static String decodeUtf8(byte[] data, int offset, int length, int pad) {
		try {
			// Each output char consumes at least one input byte, so length chars always suffice
			// and outPos never exceeds length.
			char[] output = new char[length];
			int outPos = 0;

			int pos = offset;
			int endPos = length + offset;
			while (pos < endPos) {
				int b0 = data[pos++] & 255;
				char codePoint;
				if (b0 < 128) {
					// A zero byte is replaced rather than kept.
					if (b0 == 0) {
						codePoint = '\ufffd';
					} else {
						codePoint = (char) b0;
					}
				} else if (b0 >= 192 && b0 < 224) {
					// A lead byte with no continuation byte after it yields U+FFFD and consumes
					// only the lead byte, so a stray following byte is decoded on its own. C3 A9
					// gives (3 << 6) | 41 = 233, U+00E9.
					if (pos < endPos && (data[pos] & 192) == 128) {
						codePoint = (char) ((b0 & 31) << 6 | data[pos++] & 63);
						// Overlong forms are rejected: C0 80 decodes to 0, which is below 128.
						if (codePoint < 128) {
							codePoint = '\ufffd';
						}
					} else {
						codePoint = '\ufffd';
					}
				} else if (b0 >= 224 && b0 < 240) {
					if (pos + 1 < endPos && (data[pos] & 192) == 128 && 128 == (data[1 + pos] & 192)) {
						codePoint = (char) ((b0 & 15) << 12 | (data[pos++] & 63) << 6 | data[pos++] & 63);
						if (codePoint < 2048) {
							codePoint = '\ufffd';
						}
					} else {
						codePoint = '\ufffd';
					}
				} else if (b0 >= 240 && b0 < 248) {
					if (2 + pos < endPos && 128 == (data[pos] & 192) && (data[1 + pos] & 192) == 128 && 128 == (data[pos + 2] & 192)) {
						int codePoint2 = (b0 & 7) << 18 | (data[pos++] & 63) << 12 | (data[pos++] & 63) << 6 | data[pos++] & 63;
						if (codePoint2 >= 65536 && codePoint2 <= 1114111) {
							codePoint = '\ufffd';
						} else {
							codePoint = '\ufffd';
						}
					} else {
						codePoint = '\ufffd';
					}
				} else {
					// Bytes 128 to 191 with no lead byte and lead bytes 248 and above each yield
					// one U+FFFD.
					codePoint = '\ufffd';
				}

				output[outPos++] = codePoint;
			}

			return new String(output, 0, outPos);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fq.p(" + ')');
		}
	}

	// The table packets' names for client.tables (ScriptOpcodeHandler); TABLE_ADD passes
	// insertItemAt's 1733874875 dummy.
	public int addEntry(SlotTable slot, int index, int pad) { return this.insertItemAt(slot, index, pad); }
	public int add(SlotTable slot, int pad) { return this.addItem(slot, pad); }
	public SlotTable getEntry(int index, int pad) { return this.getItemAt(index, pad); }
	public void removeEntry(int index, byte pad) { this.removeItemAt(index, pad); }
	public void clear(short pad) { this.clearItems(pad); }
}
