package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Canvas;

import org.junit.Test;

/**
 * The hardware renderers as Renderer.createInternal picks them by mode, drawing through the
 * stand-ins of the native libraries.
 */
public class GlRendererTest {

    private static Canvas canvas() {
        Canvas canvas = new Canvas();
        canvas.setSize(10, 8);
        return canvas;
    }

    private static Renderer create(int mode) {
        return Renderer.createInternal(mode, canvas(), null, null, null, null, null, null, 0, 10, 8, (byte) 0);
    }

    /** Mode 1 builds the fixed-function GL renderer; its 2D drawing is the software renderer's. */
    @Test
    public void modeOneBuildsAnAcceleratedRendererThatDraws() {
        Renderer renderer = create(1);
        assertTrue(renderer instanceof GlRenderer);
        assertTrue(renderer.isAccelerated());
        renderer.fillTile(0, 0, 10, 8, 0xffff0000, 0);
        assertEquals(0xffff0000, renderer.readPixels(3, 3, 1, 1)[0]);
    }

    /**
     * Direct3D (3) without its native library, and a mode that no renderer has (2), fail as a RuntimeException, the "not
     * available" that callers fall back on (mode 5's fallback: GlToolkitJobTest).
     */
    @Test
    public void modesWithoutTheirLibraryOrRendererAreRefused() {
        for (int mode : new int[] {3, 2}) {
            try {
                create(mode);
                fail("mode " + mode);
            } catch (RuntimeException expected) {
            }
        }
    }
}
