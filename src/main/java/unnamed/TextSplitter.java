package unnamed;

/**
 * Splits a text at every occurrence of one character. Every separator ends a part, so n
 * separators always give n + 1 parts, empty ones included ("a,,b," gives "a", "", "b", "").
 */
public class TextSplitter {

	public static String[] split(String text, char separator, byte dummy) {
		try {
			int count = 0;
			for (int i = 0; i < text.length(); i++) {
				if (text.charAt(i) == separator) {
					count++;
				}
			}
			String[] parts = new String[count + 1];
			int part = 0;
			int start = 0;
			for (int i = 0; i < text.length(); i++) {
				if (text.charAt(i) == separator) {
					parts[part++] = text.substring(start, i);
					start = i + 1;
				}
			}
			parts[count] = text.substring(start);
			return parts;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TextSplitter.split(" + ')');
		}
	}
}
