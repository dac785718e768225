/*
 * Encodes byte arrays as Base64 text, and also holds a few handlers that read or write ints on a
 * ScriptContext2 stack. The static initializer fills three 64-character alphabets and a 128-entry
 * reverse table; the alphabets differ only in their last two slots. Every encodeRange variant maps
 * through BASE64_STANDARD alone, and encodeWebSafe rewrites slots 62 and 63 of that output with
 * the URL alphabet's characters. The encoders walk the input three bytes at a time, emitting four
 * characters per group with '=' padding. The ScriptContext2 handlers index context.intStack from
 * context.intSp and pass any RuntimeException through ErrorWrapper.wrap with a label.
 */
package unnamed;

public class Base64Codec {

	/**
	 * Standard alphabet of A–Z, a–z, 0–9, then '+' and '/', filled by the static initializer and
	 * indexed by a 6-bit value 0..63.
	 */
	static char[] BASE64_STANDARD = new char[64];

	/**
	 * Matches the standard alphabet except that slot 62 is '-' and slot 63 is '_'; encodeWebSafe
	 * reads only those two slots.
	 */
	static char[] BASE64_URL;

	/**
	 * Same first 62 characters, with '*' at 62 and '-' at 63; the decode table maps both of these.
	 */
	static char[] BASE64_ALT;

	/**
	 * Reverse map indexed by a character code below 128, giving that character's 6-bit value, or
	 * -1 where no entry was assigned.
	 */
	static int[] DECODE_TABLE;

	static FileStore buffer;

	/**
	 * Both public encoders make the same call with the same arguments; the web-safe one then maps
	 * the last two standard characters to the URL alphabet.
	 */
	public static String encodeWebSafe(byte[] bytes) {
		return encodeRange(bytes, 0, bytes.length).replace(BASE64_STANDARD[62], BASE64_URL[62]).replace(BASE64_STANDARD[63], BASE64_URL[63]);
	}

	/**
	 * An empty array skips the loop and yields an empty string.
	 */
	public static String encodeStandard(byte[] bytes) {
		return encodeRange(bytes, 0, bytes.length);
	}

	/**
	 * Same steps as encodeRange; see the trace there.
	 */
	static String encodeRangeC(byte[] bytes, int offset, int length) {
		StringBuilder builder = new StringBuilder();

		for (int pos = offset; pos < offset + length; pos = pos + 3) {
			int index = pos;
			int first = bytes[index] & 255;
			builder.append(BASE64_STANDARD[first >>> 2]);
			int second;
			int third;
			if (pos < length - 1) {
				index = 1 + pos;
				second = bytes[index] & 255;
				builder.append(BASE64_STANDARD[(first & 3) << 4 | second >>> 4]);
				if (pos < length - 2) {
					index = pos + 2;
					third = bytes[index] & 255;
					builder.append(BASE64_STANDARD[(second & 15) << 2 | third >>> 6]).append(BASE64_STANDARD[third & 63]);
				} else {
					builder.append(BASE64_STANDARD[(second & 15) << 2]).append('=');
				}
			} else {
				builder.append(BASE64_STANDARD[(first & 3) << 4]).append('=').append('=');
			}
		}

		return builder.toString();
	}

	/**
	 * Always throws, because an Error is not a RuntimeException and the catch never runs, so the
	 * class is used only through its static members.
	 */
	Base64Codec() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yx.<init>(" + ')');
		}
	}

	static String encodeRangeB(byte[] bytes, int offset, int length) {
		StringBuilder builder = new StringBuilder();

		for (int pos = offset; pos < offset + length; pos = pos + 3) {
			int index = pos;
			int first = bytes[index] & 255;
			builder.append(BASE64_STANDARD[first >>> 2]);
			int second;
			int third;
			if (pos < length - 1) {
				index = 1 + pos;
				second = bytes[index] & 255;
				builder.append(BASE64_STANDARD[(first & 3) << 4 | second >>> 4]);
				if (pos < length - 2) {
					index = pos + 2;
					third = bytes[index] & 255;
					builder.append(BASE64_STANDARD[(second & 15) << 2 | third >>> 6]).append(BASE64_STANDARD[third & 63]);
				} else {
					builder.append(BASE64_STANDARD[(second & 15) << 2]).append('=');
				}
			} else {
				builder.append(BASE64_STANDARD[(first & 3) << 4]).append('=').append('=');
			}
		}

		return builder.toString();
	}

	static String encodeRangeD(byte[] bytes, int offset, int length) {
		StringBuilder builder = new StringBuilder();

		for (int pos = offset; pos < offset + length; pos = pos + 3) {
			int index = pos;
			int first = bytes[index] & 255;
			builder.append(BASE64_STANDARD[first >>> 2]);
			int second;
			int third;
			if (pos < length - 1) {
				index = 1 + pos;
				second = bytes[index] & 255;
				builder.append(BASE64_STANDARD[(first & 3) << 4 | second >>> 4]);
				if (pos < length - 2) {
					index = pos + 2;
					third = bytes[index] & 255;
					builder.append(BASE64_STANDARD[(second & 15) << 2 | third >>> 6]).append(BASE64_STANDARD[third & 63]);
				} else {
					builder.append(BASE64_STANDARD[(second & 15) << 2]).append('=');
				}
			} else {
				builder.append(BASE64_STANDARD[(first & 3) << 4]).append('=').append('=');
			}
		}

		return builder.toString();
	}

	/**
	 * Splits each three-byte group's 24 bits into four 6-bit indices into BASE64_STANDARD; with
	 * offset 0, a final group of one or two bytes ends in '==' or '='.
	 */
	static String encodeRange(byte[] bytes, int offset, int length) {
		StringBuilder builder = new StringBuilder();

		for (int pos = offset; pos < offset + length; pos = pos + 3) {
			int index = pos;
			// The & 255 turns the signed byte into 0..255 so the unsigned shifts see the right
			// bits; byte -1 becomes 255, and 255 >>> 2 is 63.
			int first = bytes[index] & 255;
			builder.append(BASE64_STANDARD[first >>> 2]);
			int second;
			int third;
			// True when a second byte follows. For the input 77, 97, 77 >>> 2 = 19 gives 'T', and
			// (77 & 3) << 4 | 97 >>> 4 = 16 | 6 = 22 gives 'W'.
			if (pos < length - 1) {
				index = 1 + pos;
				second = bytes[index] & 255;
				builder.append(BASE64_STANDARD[(first & 3) << 4 | second >>> 4]);
				if (pos < length - 2) {
					index = pos + 2;
					third = bytes[index] & 255;
					builder.append(BASE64_STANDARD[(second & 15) << 2 | third >>> 6]).append(BASE64_STANDARD[third & 63]);
				} else {
					// With length 2, the test 0 < 0 fails, so (97 & 15) << 2 = 4 gives 'E' and
					// then '=', making "TWE=".
					builder.append(BASE64_STANDARD[(second & 15) << 2]).append('=');
				}
			} else {
				// With one byte left, its low two bits become the top of a 6-bit index, followed
				// by two padding characters.
				builder.append(BASE64_STANDARD[(first & 3) << 4]).append('=').append('=');
			}
		}

		return builder.toString();
	}

	/**
	 * Advances intSp, then writes 1 into the slot it addresses when toggleOption's value for
	 * (short) 5777 equals 1; any other value is stored as 0.
	 */
	static final void pushFlagFromDe(ScriptContext2 context, int ignored) {
		try {
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.toggleOption.getValue((short) 5777) == 1 ? 1 : 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yx.apt(" + ')');
		}
	}

	/**
	 * Replaces the top slot in place without moving intSp: the id there is looked up in
	 * ScriptRegistry.pendingQueue, and the entry's scaled width takes its place. A null or
	 * non-ObjectConfig entry throws inside the try.
	 */
	static void pushDefinitionValue(ScriptContext2 context, int ignored) {
		try {
			context.intStack[717927929 * context.intSp - 1] = ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(context.intStack[717927929 * context.intSp - 1], -80996582)).width * -1684413835;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yx.p(" + ')');
		}
	}

	/**
	 * Pops one key and pushes the provider's result, so depth is unchanged; the pop must come
	 * first so the push reuses the freed slot.
	 */
	static final void pushLookup(ScriptContext2 context, int ignored) {
		try {
			int key = context.intStack[(context.intSp -= 1239022665) * 717927929];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = Lookups.provider.lookup(key, 814732558);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yx.vj(" + ')');
		}
	}

	// The name GameLoop (cinematic tick) and VarBinder (cinematic camera) ask under, same dummy -225278296 at
	// all three sites: the class's one uncalled (int) boolean, isFlagEnabled (ClientFlags.enabled; nothing sets it yet).
	static boolean isOverridden(int ignored) {
		return isFlagEnabled(ignored);
	}

	/**
	 * Returns ClientFlags.enabled directly and never reads its int argument.
	 */
	static boolean isFlagEnabled(int ignored) {
		try {
			return ClientFlags.enabled;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yx.p(" + ')');
		}
	}

	/**
	 * Pops one int and treats any nonzero value as true. The pop comes before the null check, so
	 * the value is consumed even when there is no listener.
	 */
	static final void applyListenerFlag(ScriptContext2 context, int ignored) {
		try {
			boolean enabled = context.intStack[(context.intSp -= 1239022665) * 717927929] != 0;
			if (ClientSession.current.listener == null) {
				return;
			}
			ClientSession.current.listener.setEnabled(enabled, -1889466470);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yx.bk(" + ')');
		}
	}

	static {
		// The slot index is read before i++ runs in the value, so slot i gets 'A' + i; the update
		// clause does all the work and the body is empty.
		for (int i = 0; i < 26; BASE64_STANDARD[i] = (char) (65 + i++)) {
			;
		}

		for (int i = 26; i < 52; BASE64_STANDARD[i] = (char) ('a' + i++ - 26)) {
			;
		}

		for (int i = 52; i < 62; BASE64_STANDARD[i] = (char) (48 + i++ - 52)) {
			;
		}

		// 43 is '+' and 47 is '/'.
		BASE64_STANDARD[62] = 43;
		BASE64_STANDARD[63] = 47;
		BASE64_ALT = new char[64];

		for (int i = 0; i < 26; BASE64_ALT[i] = (char) (65 + i++)) {
			;
		}

		for (int i = 26; i < 52; BASE64_ALT[i] = (char) ('a' + i++ - 26)) {
			;
		}

		for (int i = 52; i < 62; BASE64_ALT[i] = (char) (48 + i++ - 52)) {
			;
		}

		BASE64_ALT[62] = 42;
		BASE64_ALT[63] = 45;
		BASE64_URL = new char[64];

		for (int i = 0; i < 26; BASE64_URL[i] = (char) (65 + i++)) {
			;
		}

		for (int i = 26; i < 52; BASE64_URL[i] = (char) ('a' + i++ - 26)) {
			;
		}

		for (int i = 52; i < 62; BASE64_URL[i] = (char) (48 + i++ - 52)) {
			;
		}

		BASE64_URL[62] = 45;
		BASE64_URL[63] = 95;
		DECODE_TABLE = new int[128];

		// Every code starts at -1 so that characters outside the fills below stay distinguishable.
		for (int i = 0; i < DECODE_TABLE.length; DECODE_TABLE[i++] = -1) {
			;
		}

		for (int c = 65; c <= 90; ++c) {
			DECODE_TABLE[c] = c - 65;
		}

		for (int c = 97; c <= 122; ++c) {
			DECODE_TABLE[c] = 26 + (c - 97);
		}

		for (int c = 48; c <= 57; ++c) {
			DECODE_TABLE[c] = 52 + (c - 48);
		}

		int[] table = DECODE_TABLE;
		// The chained assignment gives '+' (43) and '*' (42) both the value 62, matching slot 62
		// of the standard and alt alphabets.
		int value = DECODE_TABLE[43] = 62;
		table[42] = value;
		table = DECODE_TABLE;
		// Likewise '/' (47) and '-' (45) both map to 63.
		value = DECODE_TABLE[47] = 63;
		table[45] = value;
	}

}
