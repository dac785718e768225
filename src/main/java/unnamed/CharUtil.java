package unnamed;

/** Character tests the script opcodes use. */
public class CharUtil {

	/** True for the ASCII letters 'A' to 'Z' and 'a' to 'z' (like NetworkScripts.isDigit, ASCII only). */
	static boolean isLetter(char c, byte dummy) {
		try {
			return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CharUtil.isLetter(" + ')');
		}
	}

	/** ValueHelper's char test (op 897) under LocationDef's name isAllowedChar: an ASCII letter or digit (Tile2.isBasicChar). */
	static boolean isAllowed(char c, int dummy) {
		return Tile2.isBasicChar(c, (byte) dummy);
	}

	/** Script op 1158's test of a name's first char (GraphicsUtil.validateStringArg): an ASCII letter or digit (Tile2.isBasicChar). */
	static boolean isValidFirstChar(char c, byte dummy) {
		return Tile2.isBasicChar(c, dummy);
	}

	/**
	 * op 1158's name check (ConfigHolder.nameValidator): the length lies in [minLen, maxLen] and every
	 * char is one a name may hold (ColorTables.isValidChar).
	 */
	boolean isValidName(String name, int minLen, int maxLen, int dummy) {
		try {
			if (name.length() < minLen || name.length() > maxLen) {
				return false;
			}
			for (int i = 0; i < name.length(); i++) {
				if (!ColorTables.isValidChar(name.charAt(i), dummy)) {
					return false;
				}
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CharUtil.isValidName(" + ')');
		}
	}
}
