/*
 * Groups unrelated static helpers: an index remap, a builder for a table of 32 square fill masks,
 * and handlers that take a ScriptContext2. Those handlers check values from the context's stacks,
 * copy a popped int onto a SceneObjectDef, or start display work. drawOverlay paints either a
 * progress bar or the scene view, chosen by a scaled progress value, with optional frame-time and
 * memory readouts. Each method that touches script or render state catches RuntimeException and
 * rethrows whatever ErrorWrapper.wrap returns, tagged with a short label naming the method. The
 * constructor always throws, so only the static members are usable.
 */
package unnamed;

public class GraphicsUtil {

    /**
     * Folds a few indices together: 9 and 10 both become 1, 11 becomes 8, and every other value,
     * negatives included, comes back unchanged. For example mapIndex(10) is 1 and mapIndex(12) is
     * 12.
     */
    static int mapIndex(int index) {
        if (index == 9 || (10 == index)) {
            return 1;
        }
        if (index == 11) {
            return 8;
        }
        return index;
    }

    // Builds 8 groups of 4 rotated/mirrored square masks; -1 marks a filled cell.
    public static byte[][][] buildMaskTable(int dim) {
        // The table is indexed as result[group][variant]. Every mask is a dim*dim row-major array
        // in which idx counts output cells in write order, so a descending y loop flips a shape
        // vertically and a descending x loop mirrors it horizontally. Cells that are not set stay
        // 0, and with dim 0 every mask is an empty array.
        byte[][][] result = new byte[8][4][];
        // w and h are both dim, so the masks are square; some loops mix w and h as bounds or
        // sizes, which gives the same result because the two are equal.
        int w = dim;
        int h = dim;
        byte[] m = new byte[w * h];
        int idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Group 0 splits along the main diagonal, diagonal included: for dim 4, row 0
                // fills only x=0 and row 3 fills all four cells, giving a lower-left triangle.
                if (x <= y) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[0][0] = m;
        m = new byte[h * w];
        idx = 0;
        // Same test with rows written bottom-up, so the triangle is upper-left: output row 0 is
        // y=3 and is completely filled for dim 4.
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < h; x++) {
                if (x <= y) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[0][1] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // x >= y keeps the upper-right half, diagonal included.
                if (x >= y) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[0][2] = m;
        m = new byte[w * h];
        idx = 0;
        // Rows bottom-up with x >= y give the lower-right triangle, completing the four diagonal
        // halves.
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < w; x++) {
                if (x >= y) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[0][3] = m;
        m = new byte[w * h];
        idx = 0;
        // Groups 1 to 4 use lines of half or double slope: variants 0 and 2 compare x with y>>1,
        // variants 1 and 3 with y<<1. Here, for dim 4, output rows for y=3, 2, 1 and 0 fill x<=1,
        // x<=1, x<=0 and x<=0, a narrow wedge that widens toward the top.
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < w; x++) {
                if (x <= (y >> 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[1][0] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (idx >= 0 && idx < m.length) {
                    // x >= 2y gives a steep region: for dim 4, row 0 fills every cell, row 1 fills
                    // x>=2, and rows 2 and 3 fill nothing because 4 and 6 exceed the largest x of
                    // 3.
                    if (x >= (y << 1)) {
                        m[idx] = (byte) -1;
                    }
                    idx++;
                } else {
                    idx++;
                }
            }
        }
        result[1][1] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = 0; y < h; y++) {
            // x counts down here, so output column 0 is x=w-1 and the y>>1 wedge is mirrored left
            // to right instead of flipped.
            for (int x = w - 1; x >= 0; x--) {
                if (x <= (y >> 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[1][2] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = h - 1; y >= 0; y--) {
            for (int x = w - 1; x >= 0; x--) {
                if (x >= (y << 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[1][3] = m;
        m = new byte[h * w];
        idx = 0;
        // Group 2 repeats group 1's tests with one loop direction changed per variant: variants 0
        // and 2 switch the x direction, and variants 1 and 3 switch the y direction, giving the
        // opposite-facing wedges.
        for (int y = h - 1; y >= 0; y--) {
            for (int x = w - 1; x >= 0; x--) {
                if (x <= (y >> 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[2][0] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < w; x++) {
                if (x >= (y << 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[2][1] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x <= (y >> 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[2][2] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = w - 1; x >= 0; x--) {
                if (x >= (y << 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[2][3] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < w; x++) {
                // Groups 3 and 4 keep the loop directions of groups 1 and 2 but reverse the
                // inequality. Each mask therefore covers the complementary region plus the
                // boundary cells where x equals the halved or doubled y, which are filled in both.
                if (x >= (y >> 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[3][0] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x <= (y << 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[3][1] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = w - 1; x >= 0; x--) {
                if (x >= (y >> 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[3][2] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = h - 1; y >= 0; y--) {
            for (int x = w - 1; x >= 0; x--) {
                if (x <= (y << 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[3][3] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = h - 1; y >= 0; y--) {
            for (int x = w - 1; x >= 0; x--) {
                if (x >= (y >> 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[4][0] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < w; x++) {
                if (x <= (y << 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[4][1] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x >= (y >> 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[4][2] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = w - 1; x >= 0; x--) {
                if (x <= (y << 1)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[4][3] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Group 5 holds half masks. Both tests include the middle index, so for even dim
                // the <= masks are one line wider than the >= masks. For dim 4 this mask fills
                // columns 0 to 2 but variant 2 fills only 2 and 3; for dim 5 both include column 2
                // and get three columns each.
                if (x <= (w / 2)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[5][0] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Fills the top rows 0 through h/2.
                if (y <= (h / 2)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[5][1] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x >= (w / 2)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[5][2] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Fills the bottom rows from h/2 down; row h/2 is filled in both this mask and
                // variant 1.
                if (y >= (h / 2)) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[5][3] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Group 6 shifts the diagonal down by h/2. For dim 4 only y=2 (x=0) and y=3 (x<=1)
                // fill, a small corner triangle; rows with y below h/2 give a negative bound and
                // stay empty. Variants 1 to 3 flip it vertically, in both axes, and horizontally,
                // in that order.
                if (x <= (y - (h / 2))) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[6][0] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < w; x++) {
                if (x <= (y - (h / 2))) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[6][1] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = h - 1; y >= 0; y--) {
            for (int x = w - 1; x >= 0; x--) {
                if (x <= (y - (h / 2))) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[6][2] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = w - 1; x >= 0; x--) {
                if (x <= (y - (h / 2))) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[6][3] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Group 7 uses the reversed test, covering everything above the shifted diagonal
                // plus the diagonal itself. For dim 4, rows 0 to 2 are full and row 3 fills x>=1;
                // the variants flip in the same order as group 6.
                if (x >= (y - (h / 2))) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[7][0] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < w; x++) {
                if (x >= (y - (h / 2))) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[7][1] = m;
        m = new byte[h * w];
        idx = 0;
        for (int y = h - 1; y >= 0; y--) {
            for (int x = w - 1; x >= 0; x--) {
                if (x >= (y - (h / 2))) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[7][2] = m;
        m = new byte[w * h];
        idx = 0;
        for (int y = 0; y < h; y++) {
            for (int x = w - 1; x >= 0; x--) {
                if (x >= (y - (h / 2))) {
                    m[idx] = (byte) -1;
                }
                idx++;
            }
        }
        result[7][3] = m;
        return result;
    }

    static final void showPrompt(ScriptContext2 context, byte dummy) {
        try {
            // Acts only when ResourceLoader.enabled is set and a main frame exists; otherwise
            // nothing happens. The path comes from ScriptOps7.sharedState's path table under key
            // 32, so that state must be in place whenever the condition holds.
            if (ResourceLoader.enabled && MessageRouter.mainFrame != null) {
                DisplayMode.applyDisplayMode(ScriptOps7.sharedState.pathTable
                        .getPath((byte) 32), -1, -1, false, 2130003981);
            }
        } catch (RuntimeException e) {
            // Any RuntimeException, including a NullPointerException from an unset sharedState or
            // path table, leaves through ErrorWrapper.wrap with this method's tag.
            throw ErrorWrapper.wrap(e, "sc.aim(" + ')');
        }
    }

    static final void validateStringArg(ScriptContext2 context, int dummy) {
        try {
            // Moves the int stack pointer first; the two ints read next sit in consecutive slots
            // from that pointer and become the minimum and maximum lengths passed to the
            // validator.
            context.intSp -= -1816921966;
            // Pops the candidate from the object stack; an entry that is not a String fails the
            // cast with ClassCastException.
            String s = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
            int minLen = context.intStack[context.intSp * 717927929];
            int maxLen = context.intStack[context.intSp * 717927929 + 1];
            // The first-character test runs before the empty check, so an empty string fails here
            // with StringIndexOutOfBoundsException and never reaches isEmpty; either way the
            // caller sees the wrapped exception.
            if (!CharUtil.isValidFirstChar(s.charAt(0), (byte) 107)) {
                throw new RuntimeException();
            }
            // Lengths 1 to 10 pass a fixed cap regardless of maxLen, and then the configured name
            // validator applies the popped bounds. For example, "abc" gets past this gate, while
            // an 11-character string is rejected without calling the validator.
            if (!s.isEmpty() && s.length() <= 10) {
                if (!ConfigHolder.nameValidator.isValidName(s, minLen, maxLen, 1977609681)) {
                    throw new RuntimeException();
                }
                // A pass returns normally with nothing pushed; every failure throws, so a script
                // sees rejection only as an exception.
                return;
            }
            throw new RuntimeException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sc.axh(" + ')');
        }
    }

    static final void applyStackValue(SceneObjectDef def, ScriptContext script, ScriptContext2 context,
            short dummy) {
        try {
            // Pops one int into lineValue (the line thickness InterfaceRenderer reads), then marks def dirty so the change is picked up.
            def.lineValue = (context.intStack[(context.intSp -= 1239022665) * 717927929]
                    * 1670343475);
            TextLookup.markDirty(def, 1435904523);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sc.ci(" + ')');
        }
    }

    static void drawOverlay(Renderer renderer, int x, int y, int w, int h, int dummy) {
        try {
            // The last two arguments are the right and bottom edges x+w and y+h, so the clip
            // covers exactly the w by h panel at (x, y).
            renderer.setClip(x, y, w + x, h + y);
            // The scaled sizeBase value picks the mode: below 100 draws the progress bar, and 100
            // or more draws the scene.
            if ((ClientFlags.sizeBase * -962898353) < 100) {
                // Loading bar while the scene is not ready yet
                int textOffset = 20;
                int centerX = w / 2 + x;
                // barY puts the top of the 34-pixel box 38 pixels above the panel's vertical
                // centre. For h=400 at y=0, the box spans 162 to 196 and the label is drawn at
                // 182.
                int barY = h / 2 + y - 18 - textOffset;
                // Covers the whole panel first, so the bar is drawn over a fresh background each
                // frame.
                renderer.fillRectAlpha(x, y, w, h, -16777216, 0);
                renderer.drawBox(centerX - 152, barY, 304, 34, client.progressOutlineColors[1181441341 * client.colorSchemeIndex].getRGB(), 0);
                // The filled bar is inset 2 pixels inside the 304-wide outline. Its width is read
                // from sizeBase through a different multiplier than the mode test uses.
                renderer.fillRectAlpha(centerX - 150, barY + 2, ClientFlags.sizeBase * 1406272237, 30,
                        client.progressBarColors[1181441341 * client.colorSchemeIndex].getRGB(), 0);
                FontType.activeFont
                        .drawText(TextLookup.lookup.resolve(Language.current, (byte) 102), centerX, barY + textOffset,
                                client.progressTextColors[client.colorSchemeIndex * 1181441341].getRGB(), -1, (byte) 0);
            } else {
                // Builds a world-space view rectangle around a centre taken from
                // EntryFactory.count (x) and SceneRenderer.cameraHeight (y), extending w/scale and
                // h/scale each way. Top is the centre plus the half height and bottom is the
                // centre minus it, so y grows upward here. For w=200 and scale 2, left and right
                // sit 100 units on either side of the centre.
                int left = (EntryFactory.count * -1004126987) - (int) (w / ClientFlags.scale);
                int top = (-1160116407 * SceneRenderer.cameraHeight) + (int) (h / ClientFlags.scale);
                int right = (EntryFactory.count * -1004126987) + (int) (w / ClientFlags.scale);
                int bottom = (-1160116407 * SceneRenderer.cameraHeight) - (int) (h / ClientFlags.scale);
                // Publishes left, bottom, full width 2w/scale and full height 2h/scale into static
                // fields, each stored through its own multiplier.
                ActionRegistry.viewLeft = ((-1004126987 * EntryFactory.count) - (int) (w / ClientFlags.scale))
                        * 277875547;
                Bzip2Decoder.instanceCounter = ((SceneRenderer.cameraHeight * -1160116407)
                        - (int) (h / ClientFlags.scale)) * 1803261857;
                ImageSprite.clipCount = 669877649 * (int) (2 * w / ClientFlags.scale);
                ConfigEntry3.storedValue = (int) (2 * h / ClientFlags.scale) * 726118653;
                // Copies the curFlag reference into lastFlag before the viewport and render calls
                // below.
                ClientFlags.lastFlag = ClientFlags.curFlag;
                // Maps the padded world rectangle onto the screen rectangle; the screen bottom is
                // y+h+1, one row past the clip edge.
                ClientFlags.setViewport(left + ClientFlags.padX, top + ClientFlags.padY, right + ClientFlags.padX,
                        bottom + ClientFlags.padY, x, y, x + w, y + h + 1);
                ClientFlags.renderFlags(renderer, ClientFlags.invertX == false, ClientFlags.invertY == false,
                        client.showPanel, false);
                OverlayRenderer.processEntities(renderer, ClientFlags.computeFlags(renderer), 0, 0, 1743064914);
                // Debug lines start 5 pixels in from the right edge and 8 up from the bottom, and
                // move up 15 pixels per line.
                if (client.showDebug) {
                    int textX = (x + w) - 5;
                    int textY = (y + h) - 8;
                    Tier.handler.drawText(
                            "Fps: " + client.fps * 296883021 + " (" + 1886312603 * client.frameTime + " ms)",
                            textX, textY, 16776960, -1, (byte) -26);
                    textY -= 15;
                    Runtime runtime = Runtime.getRuntime();
                    // Used heap is total minus free, in KB; above 65536 KB (64 MB) the memory line
                    // switches to a second colour.
                    int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
                    int color = 16776960;
                    if (usedKb > 65536) {
                        color = 16711680;
                    }
                    Tier.handler.drawText(new StringBuilder().append("Mem:").append(usedKb).append("k").toString(),
                            textX, textY, color, -1, (byte) -25);
                    textY -= 15;
                }
                // Runs after every scene draw, whether or not the debug text was shown.
                ClientFlags.curFlag.setLimit(5, 346923537);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sc.dz(" + ')');
        }
    }

    /**
     * Always throws Error, which the RuntimeException handler does not catch; the Error therefore
     * escapes unwrapped and the class can never be instantiated.
     */
    GraphicsUtil() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sc.<init>(" + ')');
        }
    }
}
