package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One character in the one-byte form the fonts and the protocol use (ColorPalette's code page),
 * and the date form of a cookie's Expires attribute.
 */
public class CharHasher {

	/** The byte of c: itself for ASCII and Latin-1, its code for the extra characters, else '?'. */
	public static byte encodeChar(char c, int dummy) {
		try {
			if (c > 0 && c < 128 || c >= 160 && c <= 255) {
				return (byte) c;
			}
			for (int high = 0; high < ColorPalette.HIGH_CHARS.length; ++high) {
				if (ColorPalette.HIGH_CHARS[high] == c && c != '\ufffd') {
					return (byte) (128 + high);
				}
			}
			return 63;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CharHasher.encodeChar(" + ')');
		}
	}

	/** time (ms since the epoch) as "Thu, 01-Jan-1970 00:00:00 GMT". */
	public static String formatHttpDate(long time) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
			return format.format(new Date(time));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CharHasher.formatHttpDate(" + ')');
		}
	}
}
