/*
 * Parses a signed entry table from a PacketBuffer. It reads an entry count and takes every byte
 * after a computed offset as a signature block. That block is optionally raised to a power modulo
 * a given modulus, then checked against a hash of the preceding data. Only then does it build one
 * WebcamCommands per entry from four ints and 64 extra bytes. The other static methods are script
 * and drawing helpers, and drawText simply forwards to drawTileOverlay.
 */
package unnamed;

import java.math.BigInteger;

public class EntryTable2 {
    WebcamCommands[] entries;

    EntryTable2(PacketBuffer buffer, BigInteger exponent, BigInteger modulus) {
        try {
            buffer.position = 1485073143;
            // The count read here decides how far position is advanced before the signature is
            // taken.
            int num = buffer.readUnsignedByte((byte) 86);
            buffer.position += -2008633488 * num;
            // The signature is every byte from the current position to the end of the buffer.
            byte[] expected = new byte[buffer.buffer.length - -185904669 * buffer.position];
            buffer.readBytes(expected, 0, expected.length, -1456124512);
            byte[] buffer2;
            // If either key part is null, the block is compared as read, with no modPow step.
            if (exponent != null && null != modulus) {
                 buffer2 = new BigInteger(expected).modPow(exponent, modulus).toByteArray();
            } else {
                 buffer2 = expected;
            }
            // BigInteger.toByteArray gives the minimal two's-complement form, so a result with a
            // different length, such as one with leading zero bytes, is rejected here rather than
            // compared.
            if (buffer2.length != 65) {
                throw new RuntimeException();
            }
            // The trailing block must match the hash of the entry data
            byte[] buffer3 = Priority.computeHash(buffer.buffer, 5, -185904669 * buffer.position - expected.length - 5, 1897219213);
            // Byte 0 of the decrypted block is skipped, and bytes 1 to 64 must equal the 64-byte
            // hash.
            for (int i = 0; i < 64; i++) {
                if (buffer3[i] != buffer2[i + 1]) {
                    throw new RuntimeException();
                }
            }
            // Entries are built only after the check passes, so a mismatch throws before any entry
            // exists.
            this.entries = new WebcamCommands[num];
            for (int i = 0; i < num; i++) {
                buffer.position = -794892606 + -2008633488 * i;
                int a = buffer.readInt(255570370);
                int b = buffer.readInt(-1450499223);
                int c = buffer.readInt(-1628758728);
                int d = buffer.readInt(1017978608);
                byte[] extra = new byte[64];
                buffer.readBytes(extra, 0, 64, -1456124512);
                // The second and third ints are passed in swapped order (a, c, b, d).
                this.entries[i] = new WebcamCommands(a, c, b, d, extra);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("pv.<init>(").append(')').toString());
        }
    }

    static final void clearPending(ScriptContext2 script, int ignored) {
        try {
            TextureRegistry.reset(2142811384);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.akb(" + ')');
        }
    }

    static final void dispatchWidget(ScriptContext2 script, int ignored) {
        try {
            // The active flag picks the secondary loader, otherwise the primary one.
            SlotLoader loader = script.active ? script.secondaryLoader : script.primaryLoader;
            ValueHelper.stackPoint(loader.entry, script, 2054705635);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.rp(" + ')');
        }
    }

    /**
     * True only for slots 12 and 13.
     */
    static boolean isSlotRange(int slot, int ignored) {
        try {
            return 12 == slot || slot == 13;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.fu(" + ')');
        }
    }

    /**
     * Draws up to two background boxes, each only when its colour is non-zero, and then the text.
     * The boxes start 5 left of startX and 2 below startY. Their width is endY + 10 and their
     * height is endX - 1; for example startX 100, startY 50 and endX 20 give a box at (95, 52)
     * that is 19 high.
     */
    static void drawTileOverlay(Renderer renderer, StreamState state, ConfigDefinition cfg, int startX, int startY, int endX, int endY, int ignored) {
        try {
            int darkY = startX - 5;
            int darkX = startY + 2;
            if (0 != cfg.iconId * 1927847049) {
                renderer.drawVerticalLineA(darkY, darkX, 10 + endY, startY + endX - darkX + 1, cfg.iconId * 1927847049, -1365618235);
            }
            if (0 != cfg.widthOverride * 430859931) {
                renderer.drawBox(darkY, darkX, endY + 10, 1 + (startY + endX - darkX), cfg.widthOverride * 430859931, -1580631374);
            }
            int colour = 1180390923 * cfg.contrast;
            // The fade colour replaces the contrast colour only when the state is flagged and a
            // fade value other than -1 is set.
            if (state.flagged && -1 != cfg.fadeAmount * -2060945057) {
                colour = cfg.fadeAmount * -2060945057;
            }
            // OR-ing with -16777216 sets the colour's top byte, making the text fully opaque.
            ScriptActionHandler.dataCache.drawText(cfg.text, startX, startY, endY, endX, -16777216 | colour, 1892481627 * ItemDefinitions.objectDefinitions.offset, 1, 0, 0, null, null, null, 0, 0, -1712607546);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.eh(" + ')');
        }
    }

    // The map element draw (TargetMarkerSync.drawMapEntity) draws an element's label under this
    // name, with the same arguments (x, y, text height, text width) and the same ScriptActionHandler.dataCache guard.
    static void drawText(Renderer renderer, StreamState state, ConfigDefinition cfg, int x, int y, int height, int width, int ignored) {
        drawTileOverlay(renderer, state, cfg, x, y, height, width, ignored);
    }
}
