/*
 * Decodes an opcode stream into seven int attributes and a 3-by-5 table of unsigned shorts. The
 * constructor allocates the table, loads the file tied to Tier3.TIER_TEN and runs decodeRecord.
 * decodeBody and decodeOptional follow the same loop but let exceptions pass unwrapped. The static
 * methods work on a script context's stacks or on global state: storing into an int table,
 * reporting a count, setting client flags, checking a decimal string and flushing transformed
 * entities.
 */
package unnamed;

public class ObjectDefinition6 {

	/**
	 * Serves as a bit count for parameter opcodes. Two to this power, minus one, gives the row
	 * mask 7, and the same value is the shift that yields the column.
	 */
	static final int PARAM_LIMIT = 3;
	static final int PARAM_BASE = 100;
	/**
	 * Allocated as three rows of five by the constructor before any decoding, because parameter
	 * opcodes write into it.
	 */
	public int[][] slots;
	public int scale;
	public int width;
	public int offset;
	public static final int OPCODE_ARG_ONE = 1;
	public int colour;
	public static final int OPCODE_ZERO = 0;
	public int rotation;
	public int height;
	public int depth;
	public static final int OPCODE_ARG_TWO = 2;
	public static final int OPCODE_ARG_THREE = 3;
	public static final int OPCODE_ARG_FOUR = 4;
	public static final int OPCODE_ARG_FIVE = 5;
	public static final int INDEX_ZERO = 0;
	public static final int INDEX_ONE = 1;
	public static final int INDEX_TWO = 2;
	public static final int INDEX_THREE = 3;

	void decodeRecord(PacketBuffer buffer, byte seed) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte((byte) 72);
				if (opcode == 0) {
					return;
				}
				// Each value is stored multiplied by a fixed constant. Opcodes 4 and 5 read an
				// unsigned byte and the others read an int. Opcodes 8 to 99 match no branch and
				// consume only their opcode byte.
				if (1 == opcode) {
					colour = buffer.readInt(-740098725) * 1276544789;
				} else if (opcode == 2) {
					scale = buffer.readInt(354951466) * 191765117;
				} else if (OPCODE_ARG_THREE == opcode) {
					rotation = buffer.readInt(-1535088345) * -121475981;
				} else if (OPCODE_ARG_FOUR == opcode) {
					width = buffer.readUnsignedByte((byte) 88) * -1038849237;
				} else if (opcode == 5) {
					height = buffer.readUnsignedByte((byte) 57) * -707456243;
				} else if (opcode == 6) {
					depth = buffer.readInt(-476830043) * 1039078195;
				} else if (7 == opcode) {
					offset = buffer.readInt(-1556722769) * -1310480941;
				} else if (opcode >= PARAM_BASE) {
					// low three bits select the row, the rest the column
					opcode -= PARAM_BASE;
					// Example: opcode 109 leaves 9, giving row 9 & 7 = 1 and column 9 >> 3 = 1.
					// Only rows 0 to 2 and columns 0 to 4 exist. An opcode such as 103 (row 3) or
					// 140 (column 5) therefore throws ArrayIndexOutOfBoundsException, which the
					// catch wraps.
					slots[opcode & (int) (Math.pow(2.0, (double) PARAM_LIMIT) - 1.0)][opcode >> PARAM_LIMIT] = buffer.readUnsignedShort(260595798);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wk.t(" + ')');
		}
	}

	public ObjectDefinition6(FileStore store) {
		try {
			slots = new int[3][5];
			byte[] data = store.lookupFileData(-2082684943 * Tier3.TIER_TEN.value, -1428169877);
			decodeRecord(new PacketBuffer(data), (byte) -119);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wk.<init>(" + ')');
		}
	}

	/**
	 * Decodes the same way as decodeRecord but has no catch, so a bad parameter index surfaces as
	 * a plain ArrayIndexOutOfBoundsException.
	 */
	void decodeBody(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte((byte) 71);
			if (opcode == 0) {
				return;
			}
			if (1 == opcode) {
				colour = buffer.readInt(-1614194492) * 1276544789;
			} else if (opcode == 2) {
				scale = buffer.readInt(440591603) * 191765117;
			} else if (OPCODE_ARG_THREE == opcode) {
				rotation = buffer.readInt(-373999620) * -121475981;
			} else if (OPCODE_ARG_FOUR == opcode) {
				width = buffer.readUnsignedByte((byte) 104) * -1038849237;
			} else if (opcode == 5) {
				height = buffer.readUnsignedByte((byte) 40) * -707456243;
			} else if (opcode == 6) {
				depth = buffer.readInt(20065339) * 1039078195;
			} else if (7 == opcode) {
				offset = buffer.readInt(540968551) * -1310480941;
			} else if (opcode >= PARAM_BASE) {
				opcode -= PARAM_BASE;
				slots[opcode & (int) (Math.pow(2.0, (double) PARAM_LIMIT) - 1.0)][opcode >> PARAM_LIMIT] = buffer.readUnsignedShort(-238712436);
			}
		}
	}

	/**
	 * Runs the identical loop again, and exceptions here also propagate unwrapped.
	 */
	void decodeOptional(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte((byte) 126);
			if (opcode == 0) {
				return;
			}
			if (1 == opcode) {
				colour = buffer.readInt(-1525083321) * 1276544789;
			} else if (opcode == 2) {
				scale = buffer.readInt(-1649821128) * 191765117;
			} else if (OPCODE_ARG_THREE == opcode) {
				rotation = buffer.readInt(510468772) * -121475981;
			} else if (OPCODE_ARG_FOUR == opcode) {
				width = buffer.readUnsignedByte((byte) 55) * -1038849237;
			} else if (opcode == 5) {
				height = buffer.readUnsignedByte((byte) 11) * -707456243;
			} else if (opcode == 6) {
				depth = buffer.readInt(-1280434344) * 1039078195;
			} else if (7 == opcode) {
				offset = buffer.readInt(-172672155) * -1310480941;
			} else if (opcode >= PARAM_BASE) {
				opcode -= PARAM_BASE;
				slots[opcode & (int) (Math.pow(2.0, (double) PARAM_LIMIT) - 1.0)][opcode >> PARAM_LIMIT] = buffer.readUnsignedShort(250469349);
			}
		}
	}

	/**
	 * Reads the table number from extraInts, moves intSp back, and reads index and value from the
	 * two adjacent stack slots at the new pointer, with index below value. The index must lie from
	 * 0 up to but not including localInts[slot], which acts as that table's length; otherwise a
	 * bare RuntimeException is thrown and wrapped. When keep is true, the stored value is written
	 * back onto the stack.
	 */
	static final void storeArrayElement(ScriptContext2 ctx, boolean keep, int unused) {
		try {
			int slot = ctx.extraInts[-630179809 * ctx.stateSeed];
			ctx.intSp -= -1816921966;
			int index = ctx.intStack[ctx.intSp * 717927929];
			int value = ctx.intStack[1 + ctx.intSp * 717927929];
			if (index < 0 || index >= ctx.localInts[slot]) {
				throw new RuntimeException();
			}
			ctx.intTable[slot][index] = value;
			if (keep) {
				ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = value;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wk.ae(" + ')');
		}
	}

	/**
	 * Writes the number of entries returned by TileKind.getDisplayModes when
	 * ResourceLoader.enabled is set, and 0 otherwise. The array is requested only when the flag is
	 * set.
	 */
	static final void pushTypeCount(ScriptContext2 ctx, int unused) {
		try {
			if (ResourceLoader.enabled) {
				ActionHandler2[] entries = TileKind.getDisplayModes(1239022665);
				ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = entries.length;
			} else {
				ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 0;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wk.aiw(" + ')');
		}
	}

	/**
	 * Sets noDriverCheck when the scaled counter equals 1 and noCpuCheck when it equals 3. Any
	 * other value changes nothing, and neither flag is cleared here.
	 */
	static final void updateClientState(ScriptContext2 ctx, byte seed) {
		try {
			if (ClientStateUpdater.counter * -1872227181 == 1) {
				ClientStateUpdater.noDriverCheck = true;
			} else if (3 == -1872227181 * ClientStateUpdater.counter) {
				ClientStateUpdater.noCpuCheck = true;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wk.ata(" + ')');
		}
	}

	/**
	 * Delegates to WidgetFlagTask.isValidRadixNumber with radix 10 and its boolean argument set to
	 * true.
	 */
	public static boolean isDigits(CharSequence sequence, int unused) {
		try {
			return WidgetFlagTask.isValidRadixNumber(sequence, 10, true, (byte) 5);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wk.p(" + ')');
		}
	}

	public static void doNothing(boolean flag, int unused) {
		try {
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wk.j(" + ')');
		}
	}

	/**
	 * Walks primaryList and then secondaryList, each through that list's own first/next calls, and
	 * calls flush only on entities whose transformed flag is set. Each walk ends when next returns
	 * null.
	 */
	public static void flushPending(int unused) {
		try {
			for (EntityModel entity = (EntityModel) EntityModel.primaryList.first(1778860406); null != entity; entity = (EntityModel) EntityModel.primaryList.next(-917473529)) {
				if (entity.transformed) {
					entity.flush(-1129071034);
				}
			}
			for (EntityModel entity = (EntityModel) EntityModel.secondaryList.first(1524227587); null != entity; entity = (EntityModel) EntityModel.secondaryList.next(-1477153673)) {
				if (entity.transformed) {
					entity.flush(-1760979286);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wk.n(" + ')');
		}
	}
}
