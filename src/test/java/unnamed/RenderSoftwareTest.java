/*
 * Builds a software renderer in mode 0 on a 10 by 8 canvas and clears it to opaque black. Each
 * test draws and then reads single pixels back to check triangle coverage, clipping, alpha mixing,
 * the depth order of model faces and a glyph drawn from a text tag. Each test then disposes its
 * renderer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;

import org.junit.Test;

/**
 * The software renderer as ClientLoop's benchmark builds it: mode 0 on a fresh canvas, drawing
 * into the canvas surface's pixels.
 */
public class RenderSoftwareTest {

    private static final int BLACK = 0xff000000;
    private static final int RED = 0xffff0000;

    private static Renderer newRenderer() {
        Canvas canvas = new Canvas();
        canvas.setSize(10, 8);
        Renderer renderer = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null,
                (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
        // Clearing the whole 10 by 8 area makes BLACK the value of every pixel that a later draw
        // leaves untouched.
        renderer.fillTile(0, 0, 10, 8, BLACK, 0);
        return renderer;
    }

    private static int at(Renderer renderer, int x, int y) {
        // A 1 by 1 read returns a one-element array, so element 0 is the pixel at (x, y).
        return renderer.readPixels(x, y, 1, 1)[0];
    }

    @Test
    public void filledTriangleCoversItsPixelsOnly() {
        Renderer renderer = newRenderer();
        renderer.drawGouraudTriangle(1, 1, 100.0F, 8, 1, 100.0F, 1, 6, 100.0F, RED, RED, RED, 1);
        assertEquals(RED, at(renderer, 1, 1));
        assertEquals(RED, at(renderer, 8, 1));
        assertEquals(RED, at(renderer, 1, 6));
        // The edge from (8,1) to (1,6) crosses row 3 at x = 8 - 7 * 2/5 = 5.2, so (5,3) is inside
        // the triangle and (6,3) is outside it.
        assertEquals(RED, at(renderer, 5, 3));
        assertEquals(BLACK, at(renderer, 6, 3));
        assertEquals(BLACK, at(renderer, 0, 1));
        assertEquals(BLACK, at(renderer, 2, 6));
        renderer.dispose(-1372793801);
    }

    @Test
    public void drawingStopsAtTheClipAndTheEdges() {
        Renderer renderer = newRenderer();
        // The asserts show the clip's end values are exclusive: columns 2 to 5 and rows 2 to 4
        // take paint, while (6,4) and (2,5) stay black.
        renderer.setClip(2, 2, 6, 5);
        // The triangle is far larger than the buffer, so only the clip limits what gets drawn.
        renderer.drawGouraudTriangle(-5, -5, 0.0F, 20, -5, 0.0F, -5, 20, 0.0F, RED, RED, RED, 1);
        assertEquals(RED, at(renderer, 2, 2));
        assertEquals(RED, at(renderer, 5, 4));
        assertEquals(BLACK, at(renderer, 1, 2));
        assertEquals(BLACK, at(renderer, 6, 4));
        assertEquals(BLACK, at(renderer, 2, 5));
        renderer.resetClip();

        // A sprite half off the buffer keeps only its visible quarter.
        int[] pixels = {BLACK | 1, BLACK | 2, BLACK | 3, BLACK | 4};
        Sprite sprite = renderer.createSpriteFromPixels(pixels, 0, 2, 2, 2, true);
        // At (9,7) only the sprite's first pixel lands inside the buffer, and at (-1,-1) only its
        // fourth lands, on (0,0).
        sprite.draw(9, 7);
        sprite.draw(-1, -1);
        assertEquals(BLACK | 1, at(renderer, 9, 7));
        assertEquals(BLACK | 4, at(renderer, 0, 0));
        assertEquals(BLACK, at(renderer, 1, 0));
        renderer.dispose(-1372793801);
    }

    @Test
    public void halfAlphaColourMixesWithThePixelUnderIt() {
        Renderer renderer = newRenderer();
        renderer.fillRect(0, 0, 1, 1, 0x80ff0000);
        // Over black, the half-alpha red keeps about half of 0xff in the red channel, giving 0x80,
        // and the result is opaque.
        assertEquals(0xff800000, at(renderer, 0, 0));
        // Mode 0 writes the colour as given, alpha included.
        renderer.fillArea(1, 0, 1, 1, 0x80ff0000, 0);
        assertEquals(0x80ff0000, at(renderer, 1, 0));
        renderer.dispose(-1372793801);
    }

    @Test
    public void modelFacesAreProjectedAndTheNearerOneWins() {
        Renderer renderer = newRenderer();
        // An orthographic view: a point (x, y) lands on pixel (4 + x, 4 + y); depths 0..100.
        Matrix4 projection = renderer.createProjection();
        projection.setPerspective(4.0F, 4.0F, 1.0F, 1.0F, 0.0F, 100.0F, 10.0F, 8.0F, 1.0F);
        renderer.setProjection(projection);
        renderer.setViewport(0, 0, 10, 8);
        renderer.setCameraMatrix(new Matrix43());
        renderer.clearBuffers(2, 0);
        MeshData mesh = new MeshData(6, 2, 0);
        // Far face (grey 64) first, then a nearer one (grey 127) over the same pixels.
        mesh.addFace(mesh.addVertex(-4, -4, 80), mesh.addVertex(4, -4, 80), mesh.addVertex(-4, 3, 80), (byte) 0, (byte) 0, (short) 64, (byte) 0, (short) -1);
        mesh.addFace(mesh.addVertex(-4, -4, 20), mesh.addVertex(2, -4, 20), mesh.addVertex(-4, 2, 20), (byte) 0, (byte) 0, (short) 127, (byte) 0, (short) -1);
        RenderModel model = renderer.createModel(mesh, 0, 0, 64, 768);
        ((SoftwareModel) model).draw(new Matrix43());
        assertEquals(0xfffdfdfd, at(renderer, 0, 0));
        // The near face spans x from -4 to 2, which is pixels 0 to 6, and the far face reaches
        // pixel 8. So (0,0) shows the nearer face and (7,0) shows only the far one.
        assertEquals(0xff808080, at(renderer, 7, 0));
        assertEquals(BLACK, at(renderer, 9, 7));
        renderer.dispose(-1372793801);
    }

    /** A euro entity tag draws the font's euro glyph (128) like any other character. */
    @Test
    public void aEuroTagDrawsItsGlyph() {
        Renderer renderer = newRenderer();
        RichText font = renderer.createRichText(GlToolkitJobTest.metrics(), GlToolkitJobTest.glyphs(), true);
        font.drawString("a<euro>", 0, 8, RED, -1, (byte) 0);
        // (5,4) must be painted by the text, while (9,4), further right, stays black.
        assertEquals(RED, at(renderer, 5, 4));
        assertEquals(BLACK, at(renderer, 9, 4));
        renderer.dispose(-1372793801);
    }
}
