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
}
