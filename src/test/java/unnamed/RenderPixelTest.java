package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The software renderer's sprite bitmaps: ARGB pixels with empty margins around them. */
public class RenderPixelTest {

    private static final int OPAQUE = 0xff000000;

    @Test
    public void outlineColoursOnlySideNeighboursOfOpaquePixels() {
        int w = OPAQUE | 0xffffff;
        PixelBitmap bitmap = new PixelBitmap(3, 3, new int[] {0, 0, 0, 0, w, 0, 0, 0, 0});
        bitmap.addOutline(OPAQUE | 0xff0000);
        int r = OPAQUE | 0xff0000;
        // Diagonals stay empty, and the new outline does not spread in the same pass.
        assertArrayEquals(new int[] {0, r, 0, r, w, r, 0, r, 0}, bitmap.getPixelsPadded(false));
        PixelBitmap empty = new PixelBitmap(1, 1, new int[] {0});
        empty.addOutline(r);
        assertEquals(0, empty.getPixel(0, 0));
        assertTrue(empty.isTransparent());
    }

    @Test
    public void marginsPadThePixelsAndMoveInOnExpand() {
        int a = OPAQUE | 1;
        int b = OPAQUE | 2;
        PixelBitmap bitmap = new PixelBitmap(2, 1, new int[] {a, b});
        bitmap.leftMargin = 1;
        bitmap.topMargin = 1;
        bitmap.rightMargin = 2;
        assertEquals(5, bitmap.getFullWidth());
        assertEquals(2, bitmap.getFullHeight());
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0, a, b, 0, 0}, bitmap.getPixelsPadded(true));

        // At most one pixel of each margin moves into the stored area; the full size stays.
        bitmap.expandCanvas(1);
        assertEquals(4, bitmap.getWidth());
        assertEquals(1, bitmap.getRightInset());
        assertEquals(0, bitmap.getLeftInset());
        assertEquals(5, bitmap.getFullWidth());
        assertEquals(b, bitmap.getPixel(2, 1));
        assertEquals(0, bitmap.getPixel(0, 0));
    }

    @Test
    public void transposeTurnsClockwiseWithTheMargins() {
        // 3 wide, 2 high: rows "1 2 3" and "4 5 6" become rows "4 1", "5 2", "6 3".
        PixelBitmap bitmap = new PixelBitmap(3, 2, new int[] {1, 2, 3, 4, 5, 6});
        bitmap.leftMargin = 7;
        bitmap.topMargin = 8;
        bitmap.transpose();
        assertArrayEquals(new int[] {4, 1, 5, 2, 6, 3}, bitmap.getPixelsPadded(false));
        assertEquals(2, bitmap.getWidth());
        assertEquals(7, bitmap.getTopInset());
        assertEquals(8, bitmap.getRightInset());
    }
}
