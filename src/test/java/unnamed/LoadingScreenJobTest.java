package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The loader thread's first screen (NetTask's LoadingScreen) as it draws each frame while the stages load: with no
 * layout it draws the plain progress bar in the colour scheme onto the canvas.
 */
public class LoadingScreenJobTest {

    @Test
    public void theLoadingScreenDrawsTheBarToThePercentOfTheStage() {
        Canvas saved = CanvasHolder.canvas;
        NetTask loader = LoadingController.activeLoader;
        final BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        try {
            CanvasHolder.canvas = new Canvas() {
                public Graphics getGraphics() {
                    return image.getGraphics();
                }
            };
            CanvasHolder.canvas.setSize(400, 300);
            LoadingController.activeLoader = new NetTask();
            LoadingController.activeLoader.setEntryE(0L, "", "", 50, LoadingStage.INIT, 0);
            AssetCatalog.manager.draw(true, 0);
            // The 304 by 34 outline centred on the canvas (left 48, top 132), the bar inside it 3 pixels a percent.
            int outline = client.progressOutlineColors[0].getRGB() & 0xffffff;
            int bar = client.progressBarColors[0].getRGB() & 0xffffff;
            assertEquals(outline, image.getRGB(48, 140) & 0xffffff);
            assertEquals(bar, image.getRGB(55, 140) & 0xffffff);
            assertEquals(bar, image.getRGB(50 + 149, 140) & 0xffffff);
            assertEquals(0, image.getRGB(50 + 151, 140) & 0xffffff);
            assertEquals(0, image.getRGB(10, 10) & 0xffffff);
        } finally {
            CanvasHolder.canvas = saved;
            LoadingController.activeLoader = loader;
        }
    }
}
