package unnamed;

// The character classes ComponentData.sanitizeText uses to build a name's canonical form.
/**
 * Characters that are dropped from both ends of a name before it is compared: spaces (plain and
 * non-breaking) and the underscore and hyphen that stand for a space in a name.
 */
public class CharClass {

	static boolean isTrimmable(char c, int dummy) {
		try {
			return c == ' ' || c == '\u00a0' || c == '_' || c == '-';
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CharClass.isTrimmable(" + ')');
		}
	}
}
