package unnamed;

/**
 * Decodes the protocol's one-byte-per-character text (windows-1252, as ColorPalette.encodeString
 * writes it) into a String. A 0 byte is skipped, and a byte the code page leaves unused reads as '?'.
 */
public class OpcodeDispatcher {

    /** The six value types, in the order PooledRequest.getAllValueTypes lists them. */
    static final OpcodeDispatcher FIRST = new OpcodeDispatcher();
    static final OpcodeDispatcher SECOND = new OpcodeDispatcher();
    static final OpcodeDispatcher THIRD = new OpcodeDispatcher();
    static final OpcodeDispatcher FOURTH = new OpcodeDispatcher();
    static final OpcodeDispatcher FIFTH = new OpcodeDispatcher();
    static final OpcodeDispatcher SIXTH = new OpcodeDispatcher();

    public static String decodeString(byte[] bytes, int offset, int length, byte dummy) {
        try {
            char[] chars = new char[length];
            int count = 0;
            for (int index = 0; index < length; ++index) {
                int b = bytes[offset + index] & 255;
                if (b == 0) {
                    continue;
                }
                if (b >= 128 && b < 160) {
                    char c = ColorPalette.HIGH_CHARS[b - 128];
                    chars[count++] = c == '\ufffd' ? '?' : c;
                } else {
                    chars[count++] = (char) b;
                }
            }
            return new String(chars, 0, count);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "OpcodeDispatcher.decodeString(" + ')');
        }
    }
}
