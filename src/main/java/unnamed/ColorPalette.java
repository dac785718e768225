package unnamed;

import java.nio.charset.Charset;

/**
 * The protocol's one-byte-per-character text (windows-1252): encodeString writes it into a
 * buffer, and HIGH_CHARS gives the characters of the codes 0x80..0x9F for OpcodeDispatcher's
 * decoder.
 */
public class ColorPalette {

    /** The separator text ErrorWrapper.buildLabel puts between a label's parts (hidden: shows its key). */
    static TextLookup language = new TextLookup(new String[] {"language"});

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
     * Writes text's characters start..end-1 into dest from offset, one byte each, with the code
     * page of UiHelpers.toCp1252Bytes, and returns the number of bytes written (end - start).
     */
    public static int encodeString(CharSequence text, int start, int end, byte[] dest, int offset, int dummy) {
        try {
            byte[] bytes = UiHelpers.toCp1252Bytes(text.subSequence(start, end), 1357529714);
            System.arraycopy(bytes, 0, dest, offset, bytes.length);
            return bytes.length;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ColorPalette.encodeString(" + ')');
        }
    }

    /** The names callers use for TextLookup.refresh (a changed component's area is redrawn). */
    static void invalidate(SceneObjectDef component, int dummy) { TextLookup.refresh(component, dummy); }
    static void refresh(SceneObjectDef component, int dummy) { TextLookup.refresh(component, dummy); }
    static void refreshWidget(SceneObjectDef component, int dummy) { TextLookup.refresh(component, dummy); }
    static void le(SceneObjectDef component, int dummy) { TextLookup.refresh(component, dummy); }
    static void clear(SceneObjectDef component, int dummy) { TextLookup.refresh(component, dummy); }

    // The menu's header, tooltip separator and "more options" texts (MenuActions), hidden and not written
    // here: like TextLookup's tables, each shows its key, its own field name.
    static TextLookup textLookup = new TextLookup(new String[] {"textLookup"});
    static TextLookup separatorLookup = new TextLookup(new String[] {"separatorLookup"});
    static TextLookup selectionSeparator = new TextLookup(new String[] {"selectionSeparator"});
    static TextLookup moreOptionsSuffix = new TextLookup(new String[] {"moreOptionsSuffix"});
}
