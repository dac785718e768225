package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Canvas;

import jaggl.OpenGL;

import org.junit.Test;

/**
 * The hardware renderers as Renderer.createInternal picks them by mode, drawing through the
 * stand-ins of the native libraries (part gl).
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

    /** Modes 5 and 3 fail as a RuntimeException, the "not available" that callers fall back on, when their native library cannot be loaded. */
    @Test
    public void hardwareModesWithoutTheirNativeLibraryFailAsRuntimeException() {
        for (int mode : new int[] {5, 3}) {
            try {
                create(mode);
                fail("mode " + mode);
            } catch (RuntimeException expected) {
            }
        }
    }

    /** A mode that no renderer has is refused. */
    @Test(expected = RuntimeException.class)
    public void unknownModeIsRefused() {
        create(2);
    }

    /** A mipmapped texture counts a third more than its base level, and gives it all back when disposed. */
    @Test
    public void textureMemoryFollowsTheMipChain() {
        GlContext2 context = new GlContext2(new OpenGL(), null, 1L, null, null, null, null, null, null, 0);
        context.setUp();
        Texture3 texture = (Texture3) context.createTexture(AttachmentPoint.RGBA, 4, 4, true, new byte[64]);
        assertEquals(64 * 4 / 3, context.textureMemory);
        texture.dispose();
        assertEquals(0, context.textureMemory);
        context.createTexture(AttachmentPoint.RGBA, 4, 4, false, new byte[64]);
        assertEquals(64, context.textureMemory);
    }
}
