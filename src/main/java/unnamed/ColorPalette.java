package unnamed;

import java.nio.charset.Charset;

/**
 * Encodes text into the one-byte-per-character form the protocol carries (windows-1252): ASCII and
 * Latin-1 stand for themselves, the extra characters of 0x80..0x9F take those codes, and a
 * character that has no code is written as '?'.
 */
public class ColorPalette {

    /** The separator text ErrorWrapper.buildLabel puts between a label's parts (added by start). */
    static TextLookup language;

    /** Characters of the bytes 0x80..0x9F; '\ufffd' where the code page leaves a byte unused. */
    static final char[] HIGH_CHARS = new String(highBytes(), Charset.forName("windows-1252")).toCharArray();

    static byte[] highBytes() {
        byte[] bytes = new byte[32];
        for (int index = 0; index < 32; ++index) {
            bytes[index] = (byte) (128 + index);
        }
        return bytes;
    }

    /**
     * Writes text's characters start..end-1 into dest from offset, one byte each, and returns the
     * number of bytes written (end - start).
     */
    public static int encodeString(CharSequence text, int start, int end, byte[] dest, int offset, int dummy) {
        try {
            int count = end - start;
            for (int index = 0; index < count; ++index) {
                char c = text.charAt(start + index);
                if (c > 0 && c < 128 || c >= 160 && c <= 255) {
                    dest[offset + index] = (byte) c;
                } else {
                    byte code = 63;
                    for (int high = 0; high < HIGH_CHARS.length; ++high) {
                        if (HIGH_CHARS[high] == c && c != '\ufffd') {
                            code = (byte) (128 + high);
                            break;
                        }
                    }
                    dest[offset + index] = code;
                }
            }
            return count;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ColorPalette.encodeString(" + ')');
        }
    }
}
