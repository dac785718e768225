/*
 * Maps levels to cumulative XP thresholds and maps XP totals back to levels. The shared instance
 * is built from a growth formula for 120 levels, while the array constructor accepts a caller's
 * table. Both constructors run validate, which requires non-negative, non-decreasing entries, an
 * order the level search depends on. Static helpers also write a bitset into a PacketBuffer,
 * exchange values with a script int stack and draw a sprite at client.crossX and client.crossY.
 */
package unnamed;

public class XpTable {

	static final XpTable instance;
	/**
	 * xp[k] is the threshold for level k + 1.
	 */
	final int[] xp;
	public static boolean debug;

	/**
	 * Levels below 1 give 0, and levels past the end clamp to the last entry, so for the default
	 * table xpForLevel(500) returns xp[119]. With an empty array, any level of 1 or more would
	 * index -1 and throw. xpAt, xpAtLevel, xpOf and xpFor use the same logic.
	 */
	int xpForLevel(int level) {
		if (level < 1) {
			return 0;
		} else if (level > xp.length) {
			level = xp.length;
		}
		return xp[level - 1];
	}

	/**
	 * Checks each adjacent pair. The last entry is never tested for sign directly, but it must be
	 * at least the one before it, which keeps it non-negative. A one-entry table passes whatever
	 * its value.
	 */
	final void validate(int unused) {
		try {
			for (int k = 1; k < xp.length; k++) {
				if (xp[k - 1] < 0) {
					throw new IllegalArgumentException("Negative XP at pos:" + (k - 1));
				}
				if (xp[k] < xp[k - 1]) {
					throw new IllegalArgumentException("XP goes backwards at pos:" + k);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.t(" + ')');
		}
	}

	final void validateTable() {
		for (int k = 1; k < xp.length; k++) {
			if (xp[k - 1] < 0) {
				throw new IllegalArgumentException("Negative XP at pos:" + (k - 1));
			}
			if (xp[k] < xp[k - 1]) {
				throw new IllegalArgumentException("XP goes backwards at pos:" + k);
			}
		}
	}

	XpTable() {
		try {
			xp = new int[120];
			int total = 0;
			for (int k = 0; k < 120; k++) {
				int level = 1 + k;
				// Each term is truncated to int before it is added, and the quarter is taken of
				// the running total rather than of each term. Level 1 adds 332, so xp[0] = 83;
				// level 2 adds 367 for a total of 699, so xp[1] = 174.
				total += (int) (level + 300.0 * Math.pow(2.0, level / 7.0));
				xp[k] = total / 4;
			}
			validate(1791223936);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.<init>(" + ')');
		}
	}

	int xpAt(int level, int unused) {
		try {
			if (level < 1) {
				return 0;
			} else if (level > xp.length) {
				level = xp.length;
			}
			return xp[level - 1];
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.p(" + ')');
		}
	}

	/**
	 * Counts how many leading thresholds the value reaches, stopping at the first one above it;
	 * this is correct only because the table is non-decreasing. With the default table, anything
	 * below 83 gives 0, 100 XP gives level 1, and anything at or above xp[119] gives 120. levelAt,
	 * levelOf and levelFor do the same search.
	 */
	int levelForXp(int value, int unused) {
		try {
			int level = 0;
			for (int k = 0; k < xp.length && value >= xp[k]; k++) {
				level = k + 1;
			}
			return level;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.n(" + ')');
		}
	}

	int levelAt(int value) {
		int level = 0;
		for (int k = 0; k < xp.length && value >= xp[k]; k++) {
			level = k + 1;
		}
		return level;
	}

	int levelOf(int value) {
		int level = 0;
		for (int k = 0; k < xp.length && value >= xp[k]; k++) {
			level = k + 1;
		}
		return level;
	}

	int levelFor(int value) {
		int level = 0;
		for (int k = 0; k < xp.length && value >= xp[k]; k++) {
			level = k + 1;
		}
		return level;
	}

	int xpAtLevel(int level) {
		if (level < 1) {
			return 0;
		} else if (level > xp.length) {
			level = xp.length;
		}
		return xp[level - 1];
	}

	int xpOf(int level) {
		if (level < 1) {
			return 0;
		} else if (level > xp.length) {
			level = xp.length;
		}
		return xp[level - 1];
	}

	/**
	 * The caller's array is kept by reference, so later writes by the caller to that array are
	 * never checked by validate. A null array throws NullPointerException, which is wrapped.
	 */
	XpTable(int[] xp) {
		try {
			if (xp == null) {
				throw new NullPointerException();
			}
			this.xp = xp;
			validate(1699356352);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.<init>(" + ')');
		}
	}

	int xpFor(int level) {
		if (level < 1) {
			return 0;
		} else if (level > xp.length) {
			level = xp.length;
		}
		return xp[level - 1];
	}

	/**
	 * Moves intSp back to read one value, uses it for all three Coordinates arguments, and submits
	 * the result to MapScene.sharedBuffer before calling release on it.
	 */
	static final void drawSprite(ScriptContext2 ctx, int unused) throws FlagReadException {
		try {
			ctx.intSp -= -1816921966;
			int value = ctx.intStack[717927929 * ctx.intSp];
			Coordinates coords = Coordinates.create(value, value, value);
			MapScene.sharedBuffer.submit(coords, 1297539230);
			coords.release();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.aku(" + ')');
		}
	}

	/**
	 * Writes 1 if membershipOption's value is exactly 1, and 0 otherwise.
	 */
	static final void pushMembership(ScriptContext2 ctx, short unused) {
		try {
			ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.membershipOption.getValue((byte) 1) == 1 ? 1 : 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.aqn(" + ')');
		}
	}

	static final void pushLoggedIn(ScriptContext2 ctx, byte unused) {
		try {
			ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.loginOption.isEnabled(819330344) ? 1 : 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.auq(" + ')');
		}
	}

	static {
		instance = new XpTable();
	}

	public static void writeBitset(Iterable iterable, PacketBuffer buffer, int unused) {
		try {
			int count = BitsetUtil.byteCount(iterable, -531941123);
			buffer.writeSmart(count, 980539535);
			if (0 == count) {
				return;
			}
			for (int k = 0; k < count; k++) {
				// The range is cleared first because the loop below only ORs bits in, so leftover
				// bytes would otherwise add stray ids.
				buffer.buffer[buffer.position * -185904669 + k] = 0;
			}
			// one bit per id, eight ids to a byte
			for (IdEntity entity : (Iterable<IdEntity>) iterable) {
				int id = entity.getId();
				// Example: id 11 lands in byte 1 at bit 11 & 7 = 3, mask 8. Every id must be below
				// count * 8 for its bit to land inside the cleared range.
				int byteIndex = id / 8;
				buffer.buffer[byteIndex + -185904669 * buffer.position] = (byte) ((int) ((long) (1 << (id & 7)) | (long) buffer.buffer[byteIndex + -185904669 * buffer.position]));
			}
			// The bit writes use the unadvanced position as their base, so position moves past the
			// bitset only after all bits are set.
			buffer.position += count * 2015001547;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.p(" + ')');
		}
	}
	
	/**
	 * Moves intSp back to read the top value, then advances it again to write the lookup result,
	 * so the result replaces the value it was computed from.
	 */
	static final void pushLookupResult(ScriptContext2 ctx, byte unused) {
		try {
			int value = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
			ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = TaskQueue.activeSession.lookup(value, -61474679);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.vq(" + ')');
		}
	}
	
	static final void clearDialogue(SceneObjectDef sceneDef, ScriptContext context, ScriptContext2 ctx, int unused) {
		try {
			// active is cleared before refreshState runs, so the refresh sees the object as
			// inactive.
			sceneDef.active = false;
			TextLookup.refreshState(sceneDef, 1435904523);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.eh(" + ')');
		}
	}
	
	/**
	 * Picks a frame from LongObjectSorter.sorter by crossCycle / 100, adding 4 when crossColor is
	 * 2, and draws it 8 pixels up and left of the cross position. Any other color draws nothing.
	 * Example: a scaled cycle of 250 selects frame 2, or frame 6 for color 2.
	 */
	static final void drawCompass(int x, int y, int w, int h, int extra) {
		try {
			int screenX = client.crossX * -740223033;
			int screenY = 2134586505 * client.crossY;
			if (client.crossColor * 1341659413 == 1) {
				LongObjectSorter.sorter[client.crossCycle * 1450042455 / 100].draw(screenX - 8, screenY - 8);
			}
			if (2 == client.crossColor * 1341659413) {
				LongObjectSorter.sorter[client.crossCycle * 1450042455 / 100 + 4].draw(screenX - 8, screenY - 8);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wl.jm(" + ')');
		}
	}
}
