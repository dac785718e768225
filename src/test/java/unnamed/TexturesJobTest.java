package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * A textured face drawn by the software renderer as the program builds it (CREATE_DEFINITIONS: the texture definitions
 * over archive 30, the texture pixels over archives 10 and 12), from DataGen's texture 0 and its textured loc model 1.
 */
public class TexturesJobTest {

    /** The loc model drawn side on into a 64 by 64 canvas: a model unit is 1/8 pixel, the square fills the canvas. */
    static Renderer drawLocModel(boolean withPixels) throws IOException {
        Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
        for (int archive : new int[] {7, 8, 10, 18, 30}) {
            groups.put(archive, new TreeMap<Integer, byte[]>());
        }
        server.DataGen.maps(groups);
        server.DataGen.textures(groups);
        if (!withPixels) {
            groups.get(10).clear();
        }
        Canvas canvas = new Canvas();
        canvas.setSize(64, 64);
        Renderer renderer = CanvasWidget.createWidget(0, canvas, new RenderConfig(ScriptsJobTest.archive(groups.get(30))),
                new LayerPredicate(ScriptsJobTest.archive(groups.get(10)), ScriptsJobTest.archive(new TreeMap<Integer, byte[]>())),
                (ComponentFactory2) null, (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
        Matrix4 projection = renderer.createProjection();
        projection.setPerspective(32.0F, 64.0F, 1.0F, 1.0F, -100.0F, 100.0F, 64.0F, 64.0F, 8.0F);
        renderer.setProjection(projection);
        renderer.setViewport(0, 0, 64, 64);
        renderer.setCameraMatrix(new Matrix43());
        renderer.clearBuffers(2, 0);
        MeshData mesh = MeshData.load(ScriptsJobTest.archive(groups.get(8)), 1, 0);
        ((SoftwareModel) renderer.createModel(mesh, 0, 0, 64, 768)).draw(new Matrix43());
        return renderer;
    }

    static int at(Renderer renderer, int x, int y) {
        return renderer.readPixels(x, y, 1, 1)[0];
    }

    /** The texture's checker across the square; while the texture's pixels are not there, the face's colour fills it (the fill RenderSoftwareTest checks). */
    @Test
    public void theLocsTexturedFacesShowTheTexturesCheckerAcrossTheSquare() throws IOException {
        Renderer renderer = drawLocModel(true);
        // The 64-texel texture spans the 512-unit square once: an 8-texel square of it is 8 pixels here.
        int first = at(renderer, 4, 60);
        int second = at(renderer, 12, 60);
        assertNotEquals(second, first);
        assertEquals(first, at(renderer, 20, 60));
        assertEquals(first, at(renderer, 12, 52));
        assertEquals(second, at(renderer, 4, 52));
        // The first square's colour is DataGen's reddish one (after the pixel source's gamma), opaque.
        assertEquals(255, first >>> 24);
        assertTrue((first >> 16 & 255) > (first >> 8 & 255));
        renderer.dispose(-1372793801);

        renderer = drawLocModel(false);
        assertEquals(0xfffdfdfd, at(renderer, 4, 60));
        assertEquals(0xfffdfdfd, at(renderer, 12, 60));
        renderer.dispose(-1372793801);
    }
}
