/*
 * Holds fourteen power-of-two flag constants beside static helpers that share no state with them.
 * The helpers cover a script-stack text filter step, setup of the client's 500-line text table, a
 * radix integer parser and a calendar-to-millis conversion. Each helper reads or writes static
 * fields of other classes. Every method catches a RuntimeException and rethrows it through
 * ErrorWrapper.wrap with a short tag string.
 */
package unnamed;

public class BitFlag {

	/**
	 * Holds the constructor argument times 1917204377 with int wraparound, so for FLAG_1 the field
	 * is 1917204377 and not 1; compare flags through this product, not against the plain power of
	 * two.
	 */
	public final int value;
	public static final BitFlag FLAG_1 = new BitFlag(1);
	public static final BitFlag FLAG_2 = new BitFlag(2);
	public static final BitFlag FLAG_4 = new BitFlag(4);
	public static final BitFlag FLAG_8 = new BitFlag(8);
	public static final BitFlag FLAG_16 = new BitFlag(16);
	public static final BitFlag FLAG_32 = new BitFlag(32);
	public static final BitFlag FLAG_64 = new BitFlag(64);
	public static final BitFlag FLAG_128 = new BitFlag(128);
	/**
	 * From FLAG_256 on, the constants are package-private, so only code in this package can reach
	 * them.
	 */
	static final BitFlag FLAG_256 = new BitFlag(256);
	static final BitFlag FLAG_512 = new BitFlag(512);
	static final BitFlag FLAG_1024 = new BitFlag(1024);
	static final BitFlag FLAG_2048 = new BitFlag(2048);
	static final BitFlag FLAG_4096 = new BitFlag(4096);
	static final BitFlag FLAG_8192 = new BitFlag(8192);
	static final BitFlag FLAG_16384 = new BitFlag(16384);

	BitFlag(int v) {
		try {
			this.value = 1917204377 * v;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xf.<init>(" + ')');
		}
	}

	static final void pushLookupString(ScriptContext2 scriptvm, int i) {
		try {
			// When the filter reports a size of zero or less, the method returns at once and
			// objStack and objSp stay as they were.
			if (ConfigHolder.textFilter.size(161792974) > 0) {
				// objSp is kept as a product with fixed constants; the index comes from adjusting
				// objSp by 1600226731 and multiplying by -520794877. The read here and the write
				// below must use the same pair as other objStack code.
				String key = (String) scriptvm.objStack[(scriptvm.objSp -= 1600226731) * -520794877];
				String result = ConfigHolder.textFilter.filter(key, 2053568499);
				scriptvm.objStack[(scriptvm.objSp += 1600226731) * -520794877 - 1] = result;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xf.axf(" + ')');
		}
	}

	static void initClientTables(int i) {
		try {
			// Needs ArchiveCache2.archiveLoader and SceneState2.cachedModel to be set first; a
			// null there ends in the wrapped exception below.
			ClientFlags.inputHeight = -1009935322 + (ArchiveCache2.archiveLoader.ascent * -1856464861 + -872936699 * ArchiveCache2.archiveLoader.descent);
			Script.sequenceId = -2131851818 + (SceneState2.cachedModel.descent * -125443859 + 374999419 * SceneState2.cachedModel.ascent);
			ClientFlags.lines = new String[500];
			// Filling every slot with the empty string lets readers of ClientFlags.lines take a
			// slot's text without a null check.
			for (int idx = 0; idx < ClientFlags.lines.length; idx++) {
				ClientFlags.lines[idx] = "";
			}
			ConnectionPool.printToConsole(TextLookup.current.get(Language.current, (byte) 102), (byte) 5);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xf.p(" + ')');
		}
	}

	static int parseRadix(CharSequence input, int radix, boolean allowSign, int dummy) {
		try {
			// Radix 0, 1 or 37 and above throws IllegalArgumentException with the radix as its
			// message, which the catch below then wraps.
			if (radix < 2 || radix > 36) {
				throw new IllegalArgumentException("" + radix);
			}
			int signMask = 0;
			boolean digitSeen = false;
			int accumulated = 0;
			int length = input.length();
			for (int pos = 0; pos < length; pos++) {
				int ch = input.charAt(pos);
				// A '-' at position 0 is always taken as a sign. A '+' is skipped only when
				// allowSign is true; otherwise it reaches the digit check and fails.
				if (pos == 0) {
					if (45 == ch) {
						signMask = 1;
						continue;
					}
					if (ch == 43 && allowSign) {
						continue;
					}
				}
				// Maps '0'-'9' to 0-9 and both 'A'-'Z' and 'a'-'z' to 10-35, so case does not
				// matter. For example, 'f' is 102 - 87 = 15.
				if (ch >= 48 && ch <= 57) {
					ch -= 48;
				} else if (ch >= 65 && ch <= 90) {
					ch -= 55;
				} else if (ch >= 97 && ch <= 122) {
					ch -= 87;
				} else {
					throw new NumberFormatException();
				}
				if (ch >= radix) {
					throw new NumberFormatException();
				}
				// Negative input accumulates negative digits, so -2147483648 fits even though
				// +2147483648 does not. For example, "-7f" in radix 16 gives -7, then -15 + 16 *
				// -7 = -127.
				if (0 != signMask) {
					ch = -ch;
				}
				int next = ch + radix * accumulated;
				// Dividing back catches int wraparound. In radix 10, 214748364 then '8' gives
				// 2147483648, which wraps to -2147483648. That divides to -214748364, which
				// differs from 214748364, so it throws.
				if (next / radix != accumulated) {
					throw new NumberFormatException();
				}
				accumulated = next;
				digitSeen = true;
			}
			// An empty string, or one holding only a sign, has no digit and throws.
			if (!digitSeen) {
				throw new NumberFormatException();
			}
			return accumulated;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xf.q(" + ')');
		}
	}

	public static long toEpochMillis(int second, int minute, int hour, int day, int month, int year, byte dummy) {
		try {
			// Clearing first keeps fields left over from an earlier use of the shared calendar out
			// of the result; the time zone is whatever the calendar holds.
			CalendarHolder.calendar.clear();
			CalendarHolder.calendar.set(year, month, day, hour, minute, second);
			return CalendarHolder.calendar.getTime().getTime();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xf.m(" + ')');
		}
	}
}
