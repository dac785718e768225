/*
 * Builds two lookup tables and holds small helpers used by script operations. A static initializer
 * fills LOOKUP. buildColorTable fills Palette.colorTable on first call with 65536 gamma-adjusted
 * opaque RGB colours built from hue, saturation and brightness steps. The script helpers read from
 * and write to ScriptContext2.intStack, while nextPowerOfTwo, isValidChar and resetState stand
 * alone.
 */
package unnamed;

public class ColorTables {

    static final int TABLE_SIZE = 1 << 11;
    static final int SHIFT_BITS = 11;
    static final int STEP_BITS = 2;
    static final int GROUP_BITS = 6;
    /**
     * The static block never writes index 0, so it stays 0; indexes 1 through 511 are filled.
     */
    static int[] LOOKUP = new int[512];

    static final void runScriptOp(ScriptContext2 ctx, byte unused) {
        try {
            int value = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];

            // Bits 16 and above of the value pick the ModelRef.contexts entry, while the whole
            // value goes to ItemLoader.lookup; for example, 196613 selects contexts[3].
            WidgetDecoder.popStringField(ItemLoader.lookup(value, (byte) -60), ModelRef.contexts[value >> 16], ctx, -1786136707);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jz.ot(" + ')');
        }
    }

    static final void pushDerivedValue(ScriptContext2 ctx, int unused) {
        try {
            int key = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
            // The -= and += steps on intSp cancel, so the result is written at the restored
            // pointer's index minus one.
            ctx.intStack[((ctx.intSp += 1239022665) * 717927929 - 1)] = ComponentHelper.lookupValue(key, (byte) -41);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jz.afm(" + ')');
        }
    }

    /**
     * Rounds up to a power of two by smearing the top set bit of value-1 into every lower bit: 5
     * becomes 4, then 7, then 8, and an exact power such as 8 comes back unchanged. Input 0
     * returns 0, inputs above 2^30 overflow to Integer.MIN_VALUE, and negative inputs other than
     * Integer.MIN_VALUE give 0.
     */
    public static int nextPowerOfTwo(int value, int unused) {
        try {
            --value;
            value |= value >>> 1;
            value |= value >>> 2;
            value |= value >>> 4;
            value |= value >>> 8;
            value |= value >>> 16;
            return value + 1;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jz.n(" + ')');
        }
    }

    static void buildColorTable(int unused) {
        try {
            // Built only once: later calls find the table non-null and return.
            if (Palette.colorTable == null) {
                Palette.colorTable = new int[65536];
                // Gamma is jittered on each build to somewhere from 0.685 up to 0.715.
                double gamma = 0.7D + (Math.random() * 0.03D - 0.015D);
                int out = 0;

                // hueBand holds 64 hues in its top six bits and 8 saturations in its low three,
                // each offset by half a step. Since out = hueBand*128 + valueStep, hueBand 9 (hue
                // 1, saturation 1) fills entries 1152 to 1279.
                for (int hueBand = 0; hueBand < 512; hueBand++) {
                    float hue = (hueBand >> 3) / 64.0F + 0.0078125F;
                    float saturation = (hueBand & 7) / 8.0F + 0.0625F;

                    for (int valueStep = 0; valueStep < 128; valueStep++) {
                        // Brightness tops out at 127/128, and a gamma below 1 keeps each powered
                        // channel under 1, so a channel times 256 stays at most 255 and never
                        // carries into the next byte.
                        float value = valueStep / 128.0F;
                        float red = 0.0F;
                        float green = 0.0F;
                        float blue = 0.0F;
                        float hueSector = hue * 6.0F;
                        // hue stays below 1, so sector runs from 0 to 5 and exactly one of the six
                        // branches runs.
                        int sector = (int) hueSector;
                        int sectorMod = sector % 6;
                        float sectorFrac = hueSector - sector;

                        float minChannel = value * (1.0F - saturation);
                        float fallCh = value * (1.0F - saturation * sectorFrac);
                        float riseCh = value * (1.0F - saturation * (1.0F - sectorFrac));

                        if (sectorMod == 0) {
                            red = value;
                            green = riseCh;
                            blue = minChannel;
                        } else if (1 == sectorMod) {
                            red = fallCh;
                            green = value;
                            blue = minChannel;
                        } else if (sectorMod == 2) {
                            red = minChannel;
                            green = value;
                            blue = riseCh;
                        } else if (3 == sectorMod) {
                            red = minChannel;
                            green = fallCh;
                            blue = value;
                        } else if (sectorMod == 4) {
                            red = riseCh;
                            green = minChannel;
                            blue = value;
                        } else if (sectorMod == 5) {
                            red = value;
                            green = minChannel;
                            blue = fallCh;
                        }

                        red = (float) Math.pow(red, gamma);
                        green = (float) Math.pow(green, gamma);
                        blue = (float) Math.pow(blue, gamma);

                        // Opaque ARGB: subtracting 0x01000000 sets the alpha byte to 0xFF
                        int packed = ((int) (green * 256.0F) << 8) + (((int) (red * 256.0F) << 16) - 16777216) + (int) (blue * 256.0F);
                        Palette.colorTable[out++] = packed;
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jz.p(" + ')');
        }
    }

    static final boolean isValidChar(char c, int unused) {
        try {
            // Control characters are rejected before any table is checked, so one listed in
            // symbols or extendedChars still fails.
            if (Character.isISOControl(c)) {
                return false;
            }

            if (Tile2.isBasicChar(c, (byte) -107)) {
                return true;
            }

            char[] specials = CharSets.symbols;

            for (int idx = 0; idx < specials.length; idx++) {
                if (c == specials[idx]) {
                    return true;
                }
            }

            char[] extras = CharSets.extendedChars;

            for (int idx = 0; idx < extras.length; idx++) {
                if (c == extras[idx]) {
                    return true;
                }
            }

            return false;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jz.n(" + ')');
        }
    }

    static void resetState(int unused) {
        try {
            CameraController3.scene = null;
            CameraController3.ready = false;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jz.n(" + ')');
        }
    }

    static {
        // For j in [2^k, 2^(k+1)) with level = 8 - k, LOOKUP[j] = level*64 + ((2^(k+1) - j)*64 >>>
        // k). So j=1 gives 576, j=3 gives 480, j=256 gives 64 and j=511 gives 0.
        int bits = 9;
        for (int level = bits - 1; level >= 0; --level) {
            int start = 1 << bits - level - 1;
            int end = 1 << bits - level;

            for (int j = start; j < end; j++) {
                LOOKUP[j] = (end - j << GROUP_BITS >>> bits - level - 1) + (level << GROUP_BITS);
            }
        }
    }
}
