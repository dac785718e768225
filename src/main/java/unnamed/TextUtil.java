/*
 * Locale-aware text helpers plus a few unrelated script, player and decoding helpers. The four
 * format methods share one algorithm: digits go into a StringBuilder least significant first,
 * separators are inserted on the way, and the buffer is reversed at the end. compareText orders
 * strings in stages: a loose pass on folded characters, using ligatureFold, Category2.foldChar and
 * charKey, then a case-insensitive pass on the raw text, then length, then exact code units. The
 * other statics work on shared client, login and script state.
 */
package unnamed;

public class TextUtil {

	/**
	 * Example: value 1234567, decimalPlaces 2, grouping on, ENGLISH. The fraction gives
	 * '7','6','.', and the integer 12345 gives '5','4','3',',','2','1'. Reversed, that is
	 * "12,345.67".
	 */
	public static String formatGroupedNumber(long value, int decimalPlaces,
			boolean useGrouping, Language language) {
		// 44 and 46 are the chars ',' and '.', so the default puts a comma before the decimals.
		// ENGLISH swaps them, and FRENCH makes the group separator 160, a no-break space.
		int decimalSep = 44;
		int groupSep = 46;
		if (language == Language.ENGLISH)
		{
			decimalSep = 46;
			groupSep = 44;
		}
		if (Language.FRENCH == language)
			groupSep = 160;
		boolean negative = false;
		if (value < 0)
		{
			negative = true;
			value = -value;
		}
		StringBuilder buf = new StringBuilder(26);
		if (decimalPlaces > 0)
		{
			// The fraction is the low decimalPlaces digits of value. A decimalPlaces of zero or
			// less writes no decimal separator.
			for (int d = 0; d < decimalPlaces; d++)
			{
				int digit = (int) (value % 10L);
				value /= 10;
				buf.append((char) (digit + 48));
			}
			buf.append((char) decimalSep);
		}
		int digitCount = 0;
		// The loop always emits at least one digit, so 5 with 2 places becomes "50.0" before
		// reversing, giving "0.05".
		while (true)
		{
			int digit = (int) (value % 10L);
			value /= 10;
			buf.append((char) (digit + 48));
			// Breaking before the separator check keeps a separator from ever leading the number:
			// 1000 gives "000,1", reversed to "1,000", while 123 stays "123".
			if (value == 0)
				break;
			if (useGrouping)
			{
				digitCount++;
				if (0 == digitCount % 3)
					buf.append((char) groupSep);
			}
		}
		// Appended last so the minus sign is first after reversing.
		if (negative)
			buf.append('-');
		return buf.reverse().toString();
	}

	/**
	 * The key is the code unit times 16, plus 1 for upper- or title-case letters after lowering
	 * them. So 'a' gives 1552 and 'A' gives 1553, and each capital sorts right after its lowercase
	 * form. For SPANISH, both ñ and Ñ get 1762, just past 'n' (1760) and 'N' (1761).
	 */
	static int charKey(char c, Language language) {
		int i = c << 4;
		if (Character.isUpperCase(c) || Character.isTitleCase(c)) {
			c = Character.toLowerCase(c);
			i = (c << 4) + 1;
		}
		if (c == '\u00f1' && language == Language.SPANISH)
			i = 1762;
		return i;
	}

	/**
	 * Accented letters keep their case, except ß, which becomes 's'. ñ and Ñ are left as they are
	 * for SPANISH. Unlisted chars, including × and ÷ inside the range, come back unchanged.
	 */
	static char foldAccent(char c, Language language) {
		if (c >= '\u00c0' && c <= '\u00ff') {
			if (c >= '\u00c0' && c <= '\u00c6') {
				return 'A';
			}
			if ('\u00c7' == c) {
				return 'C';
			}
			if (c >= '\u00c8' && c <= '\u00cb') {
				return 'E';
			}
			if (c >= '\u00cc' && c <= '\u00cf') {
				return 'I';
			}
			if ('\u00d1' == c && Language.SPANISH != language) {
				return 'N';
			}
			if (c >= '\u00d2' && c <= '\u00d6') {
				return 'O';
			}
			if (c >= '\u00d9' && c <= '\u00dc') {
				return 'U';
			}
			if ('\u00dd' == c) {
				return 'Y';
			}
			if (c == '\u00df') {
				return 's';
			}
			if (c >= '\u00e0' && c <= '\u00e6') {
				return 'a';
			}
			if ('\u00e7' == c) {
				return 'c';
			}
			if (c >= '\u00e8' && c <= '\u00eb') {
				return 'e';
			}
			if (c >= '\u00ec' && c <= '\u00ef') {
				return 'i';
			}
			if (c == '\u00f1' && Language.SPANISH != language) {
				return 'n';
			}
			if (c >= '\u00f2' && c <= '\u00f6') {
				return 'o';
			}
			if (c >= '\u00f9' && c <= '\u00fc') {
				return 'u';
			}
			if (c == '\u00fd' || c == '\u00ff') {
				return 'y';
			}
		}
		if (c == '\u0152') {
			return 'O';
		}
		if ('\u0153' == c) {
			return 'o';
		}
		if ('\u0178' == c) {
			return 'Y';
		}
		return c;
	}

	/**
	 * Gives the trailing letter of a ligature, or '\0' if there is none. compareText queues a
	 * non-zero result as an extra character to compare.
	 */
	static char ligatureFold(char c) {
		if ('\u00c6' == c) {
			return 'E';
		}
		if (c == '\u00e6') {
			return 'e';
		}
		if ('\u00df' == c) {
			return 's';
		}
		if (c == '\u0152') {
			return 'E';
		}
		if ('\u0153' == c) {
			return 'e';
		}
		return '\0';
	}

	/**
	 * Same algorithm as formatGroupedNumber. For example, -1234567 in FRENCH with grouping builds
	 * "765 432 1-", which reverses to "-1 234 567" with no-break spaces.
	 */
	public static String formatNumber(long value, int decimalPlaces,
			boolean useGrouping, Language language) {
		int decimalSep = 44;
		int groupSep = 46;
		if (language == Language.ENGLISH)
		{
			decimalSep = 46;
			groupSep = 44;
		}
		if (Language.FRENCH == language)
			groupSep = 160;
		boolean negative = false;
		if (value < 0)
		{
			negative = true;
			value = -value;
		}
		StringBuilder buf = new StringBuilder(26);
		if (decimalPlaces > 0)
		{
			for (int d = 0; d < decimalPlaces; d++)
			{
				int digit = (int) (value % 10L);
				value /= 10;
				buf.append((char) (digit + 48));
			}
			buf.append((char) decimalSep);
		}
		int digitCount = 0;
		while (true)
		{
			int digit = (int) (value % 10L);
			value /= 10;
			buf.append((char) (digit + 48));
			if (value == 0)
				break;
			if (useGrouping)
			{
				digitCount++;
				if (0 == digitCount % 3)
					buf.append((char) groupSep);
			}
		}
		if (negative)
			buf.append('-');
		return buf.reverse().toString();
	}

	/**
	 * Returns negative, zero or positive; the first difference in the earliest stage decides.
	 */
	public static int compareText(CharSequence first, CharSequence second,
			Language language) {
		int len1 = first.length();
		int len2 = second.length();
		char ch1 = '\0';
		char ch2 = '\0';
		int pos1 = 0;
		int pos2 = 0;
		// A non-zero pending tail in ch1 or ch2 is subtracted from the position. This makes the
		// loop and end checks see input still left, so a tail from a string's last char still gets
		// compared.
		while (pos1 - ch1 < len1 || pos2 - ch2 < len2) {
			// When first runs out while second still has characters, first sorts earlier.
			if (pos1 - ch1 >= len1)
				return -1;
			if (pos2 - ch2 >= len2)
				return 1;
			char raw1;
			if (ch1 != 0) {
				raw1 = ch1;
				ch1 = 0;
			} else {
				raw1 = first.charAt(pos1++);
			}
			char raw2;
			if ('\0' != ch2) {
				raw2 = ch2;
				ch2 = '\0';
			} else {
				raw2 = second.charAt(pos2++);
			}
			// For example, æ queues 'e', which is compared on the next round against the other
			// string's next raw character.
			ch1 = ligatureFold(raw1);
			ch2 = ligatureFold(raw2);
			char fold1 = Category2.foldChar(raw1, language, -1963656091);
			char fold2 = Category2.foldChar(raw2, language, -1963656091);
			// Chars that are equal after folding, or equal when upper-cased, count as a match.
			// Only a lowercase difference returns a charKey difference.
			if (fold2 != fold1) {
				if (Character.toUpperCase(fold1) != Character
						.toUpperCase(fold2)) {
					fold1 = Character.toLowerCase(fold1);
					fold2 = Character.toLowerCase(fold2);
					if (fold2 != fold1) {
						return (charKey(fold1, language) - charKey(fold2, language));
					}
				}
			}
		}
		int minLen = Math.min(len1, len2);
		for (int i = 0; i < minLen; i++) {
			int idx1;
			int idx2;
			// For FRENCH, this pass runs from the ends of both strings backwards, so the last
			// differing character decides.
			if (language == Language.FRENCH) {
				idx1 = len1 - 1 - i;
				idx2 = len2 - 1 - i;
			} else {
				idx1 = idx2 = i;
			}
			char c1 = first.charAt(idx1);
			char c2 = second.charAt(idx2);
			if (c2 != c1) {
				if (Character.toUpperCase(c1) != Character.toUpperCase(c2)) {
					c1 = Character.toLowerCase(c1);
					c2 = Character.toLowerCase(c2);
					if (c2 != c1) {
						return (charKey(c1, language) - charKey(c2, language));
					}
				}
			}
		}
		// Length only matters once the case-insensitive passes tie; the longer string sorts later.
		int lenDiff = len1 - len2;
		if (0 != lenDiff)
			return lenDiff;
		// When everything else ties, case decides. For example, 'a' against 'A' here returns 1552
		// - 1553 = -1.
		for (int i = 0; i < minLen; i++) {
			char c1 = first.charAt(i);
			char c2 = second.charAt(i);
			if (c2 != c1)
				return (charKey(c1, language)
						- charKey(c2, language));
		}
		return 0;
	}

	/**
	 * Computes the same key as charKey.
	 */
	static int charKeyAlt(char c, Language language) {
		int i = c << 4;
		if (Character.isUpperCase(c) || Character.isTitleCase(c)) {
			c = Character.toLowerCase(c);
			i = (c << 4) + 1;
		}
		if (c == '\u00f1' && language == Language.SPANISH)
			i = 1762;
		return i;
	}

	/**
	 * Construction always fails. The Error is not a RuntimeException, so the catch lets it through
	 * unwrapped.
	 */
	TextUtil() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yd.<init>(" + ')');
		}
	}

	public static String formatNumberPlain(long value, int decimalPlaces,
			boolean useGrouping, Language language) {
		int decimalSep = 44;
		int groupSep = 46;
		if (language == Language.ENGLISH)
		{
			decimalSep = 46;
			groupSep = 44;
		}
		if (Language.FRENCH == language)
			groupSep = 160;
		boolean negative = false;
		if (value < 0)
		{
			negative = true;
			value = -value;
		}
		StringBuilder buf = new StringBuilder(26);
		if (decimalPlaces > 0)
		{
			for (int d = 0; d < decimalPlaces; d++)
			{
				int digit = (int) (value % 10L);
				value /= 10;
				buf.append((char) (digit + 48));
			}
			buf.append((char) decimalSep);
		}
		int digitCount = 0;
		while (true)
		{
			int digit = (int) (value % 10L);
			value /= 10;
			buf.append((char) (digit + 48));
			if (value == 0)
				break;
			if (useGrouping)
			{
				digitCount++;
				if (0 == digitCount % 3)
					buf.append((char) groupSep);
			}
		}
		if (negative)
			buf.append('-');
		return buf.reverse().toString();
	}

	public static String formatNumberAlt(long value, int decimalPlaces,
			boolean useGrouping, Language language) {
		int decimalSep = 44;
		int groupSep = 46;
		if (language == Language.ENGLISH)
		{
			decimalSep = 46;
			groupSep = 44;
		}
		if (Language.FRENCH == language)
			groupSep = 160;
		boolean negative = false;
		if (value < 0)
		{
			negative = true;
			value = -value;
		}
		StringBuilder buf = new StringBuilder(26);
		if (decimalPlaces > 0)
		{
			for (int d = 0; d < decimalPlaces; d++)
			{
				int digit = (int) (value % 10L);
				value /= 10;
				buf.append((char) (digit + 48));
			}
			buf.append((char) decimalSep);
		}
		int digitCount = 0;
		while (true)
		{
			int digit = (int) (value % 10L);
			value /= 10;
			buf.append((char) (digit + 48));
			if (value == 0)
				break;
			if (useGrouping)
			{
				digitCount++;
				if (0 == digitCount % 3)
					buf.append((char) groupSep);
			}
		}
		if (negative)
			buf.append('-');
		return buf.reverse().toString();
	}

	static int charKeyOther(char c, Language language) {
		int i = c << 4;
		if (Character.isUpperCase(c) || Character.isTitleCase(c)) {
			c = Character.toLowerCase(c);
			i = (c << 4) + 1;
		}
		if (c == '\u00f1' && language == Language.SPANISH)
			i = 1762;
		return i;
	}

	/**
	 * Visits the first count entries of localIndices, which are indexes into client.players. It
	 * calls handleMovement for each slot that holds a Player and skips empty slots.
	 */
	static final void refreshEntities(int interval) {
		try {
			int count = 1087758653 * PlayerSync.localCount;
			int[] slots = PlayerSync.localIndices;
			for (int i = 0; i < count; i++) {
				Player entity = client.players[slots[i]];
				if (null != entity)
					ArchiveCache.handleMovement(entity, false, -1228002237);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yd.hw(" + ')');
		}
	}

	/**
	 * Overwrites loginStatus only when it reads as 107 through its multiplier; any other status
	 * returns untouched.
	 */
	public static void clearFlag(int i) {
		try {
			if (107 != Login.loginStatus * -111028825)
				return;
			Login.loginStatus = -1754336660;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yd.q(" + ')');
		}
	}

	/**
	 * Pops a string. If readIntArray returns an array for it, the last character is dropped before
	 * popArgs builds the name.
	 */
	static final void setNameFromStack(SceneObjectDef loc, ScriptContext ctx, ScriptContext2 con,
			byte b) {
		try {
			String js = (String) con.objStack[(con.objSp -= 1600226731) * -520794877];
			int[] jta = PlayerState.readIntArray(js, con, (short) 520);
			if (null != jta)
				js = js.substring(0, js.length() - 1);
			loc.name = WidgetEffect.popArgs(js, con, (byte) -21);
			loc.hooksSet = true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yd.lh(" + ')');
		}
	}

	/**
	 * Below 4 gives 0, 4 to 9 subtract 3, and 10 and up subtract 6, so 9 gives 6 but 10 gives 4.
	 */
	static final int stepBack(int level, int i) {
		try {
			if (level < 4)
				return 0;
			if (level < 10)
				return level - 3;
			return level - 6;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yd.n(" + ')');
		}
	}

	/**
	 * Each outer byte is a ParamType id, and 255 ends the stream. Under each id, inner bytes are
	 * checked for 255, which ends that type's values. Otherwise position is moved back before
	 * readMatching reads a value. Null holders are skipped.
	 */
	static ParamStore decodeRecords(PacketBuffer buffer, AbstractRecordCodec codec, int i) {
		try {
			ParamStore store = new ParamStore(codec);
			for (;;) {
				int typeToken = buffer.readUnsignedByte((byte) 27);
				if (typeToken == 255)
					break;
				ParamType type = ((ParamType) KeyPair.findById(ParamType.typesAll(), typeToken, 569912397));
				for (;;) {
					int subToken = buffer.readUnsignedByte((byte) 93);
					if (255 == subToken)
						break;
					buffer.position -= 2015001547;
					ValueHolder holder = codec.readMatching(buffer, type, 887424040);
					if (null != holder)
						store.setObjectWithInt(holder.key * 1862601893, holder.value, -1722094057);
				}
			}
			return store;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yd.t(" + ')');
		}
	}
}
