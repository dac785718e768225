/*
 * Keeps a BufferedImage that wraps the base class's pixels array directly and paints it onto the
 * AWT canvas. Each rebuild hook first lets the base rebuild run, then wraps the current pixels in
 * a fresh RGB image sized from the width and height terms. The draw methods then copy that image
 * to the canvas at a given point. Because the image shares the array, pixel writes show on the
 * next draw without a rebuild. A new array or a new size needs a rebuild first.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.Hashtable;

public final class ImageCanvas extends BaseCanvas {

    /**
     * Replaced by every rebuild; it views the pixels array rather than holding its own copy.
     */
    Image image;

    @Override
    void rebuildImageFromBuffer() {
        // The base rebuild goes first, since the wrapper below reads pixels, width and height as
        // that call leaves them.
        super.rebuildImageWithFlag((byte) 86);
        // DataBufferInt uses the given array as its storage, so the image and pixels are the same
        // memory.
        DataBufferInt buffer = new DataBufferInt(this.pixels, this.pixels.length);
        // Red, green and blue masks over 32-bit ints with no alpha mask, so every pixel draws
        // opaque.
        DirectColorModel model = new DirectColorModel(32, 16711680, 65280, 255);
        // The raster takes its size from the width and height terms, so their product has to agree
        // with the array the base call produced.
        WritableRaster raster = Raster.createWritableRaster(model.createCompatibleSampleModel(-1671219539 * width, 1816002233 * height), buffer, null);
        this.image = new BufferedImage(model, raster, false, new Hashtable());
    }

    @Override
    void rebuildImageAfterResize() {
        super.rebuildImageWithFlag((byte) 32);
        DataBufferInt buffer = new DataBufferInt(this.pixels, this.pixels.length);
        DirectColorModel model = new DirectColorModel(32, 16711680, 65280, 255);
        WritableRaster raster = Raster.createWritableRaster(model.createCompatibleSampleModel(-1671219539 * width, 1816002233 * height), buffer, null);
        this.image = new BufferedImage(model, raster, false, new Hashtable());
    }

    @Override
    void rebuildImageOnUpdate() {
        super.rebuildImageWithFlag((byte) 69);
        DataBufferInt buffer = new DataBufferInt(this.pixels, this.pixels.length);
        DirectColorModel model = new DirectColorModel(32, 16711680, 65280, 255);
        WritableRaster raster = Raster.createWritableRaster(model.createCompatibleSampleModel(-1671219539 * width, 1816002233 * height), buffer, null);
        this.image = new BufferedImage(model, raster, false, new Hashtable());
    }

    @Override
    public final int drawImage(int x, int y) {
        try {
            // getGraphics returns null while the canvas is not displayable; drawing is then
            // skipped and the result is still 0.
            Graphics g = this.canvas.getGraphics();
            if(null == g) {
                return 0;
            } else {
                // The canvas serves as the image observer; a BufferedImage is already fully in
                // memory, so it draws at once.
                g.drawImage(this.image, x, y, this.canvas);
                // Each call obtains a new Graphics, so it is disposed here to release it.
                g.dispose();
                return 0;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aru.x(" + ')');
        }
    }

    @Override
    public void onPause() {
        try {
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aru.p(" + ')');
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onFocusGained() {
    }

    @Override
    public void onFocusLost() {
    }

    @Override
    void rebuildImageOnReset() {
        super.rebuildImageWithFlag((byte) 39);
        DataBufferInt buffer = new DataBufferInt(this.pixels, this.pixels.length);
        DirectColorModel model = new DirectColorModel(32, 16711680, 65280, 255);
        WritableRaster raster = Raster.createWritableRaster(model.createCompatibleSampleModel(-1671219539 * width, 1816002233 * height), buffer, null);
        this.image = new BufferedImage(model, raster, false, new Hashtable());
    }

    @Override
    void rebuildImageOnLayout() {
        super.rebuildImageWithFlag((byte) 21);
        DataBufferInt buffer = new DataBufferInt(this.pixels, this.pixels.length);
        DirectColorModel model = new DirectColorModel(32, 16711680, 65280, 255);
        WritableRaster raster = Raster.createWritableRaster(model.createCompatibleSampleModel(-1671219539 * width, 1816002233 * height), buffer, null);
        this.image = new BufferedImage(model, raster, false, new Hashtable());
    }

    @Override
    public int drawDefault() {
        try {
            // Delegates to drawImage at the origin, so the same null check and disposal apply.
            return this.drawImage(0, 0);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aru.w(" + ')');
        }
    }

    ImageCanvas(ClientRenderer renderer, Canvas canvas, int width, int height) {
        super(renderer, canvas, width, height);
        try {
            new Rectangle();
            // This calls the override below rather than the base method, so the image exists as
            // soon as construction ends.
            this.rebuildImageWithFlag((byte) 77);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aru.<init>(" + ')');
        }
    }

    @Override
    void rebuildImageWithFlag(byte b) {
        try {
            // Passes its own fixed byte up and does not read b.
            super.rebuildImageWithFlag((byte) 46);
            DataBufferInt buffer = new DataBufferInt(this.pixels, this.pixels.length);
            DirectColorModel model = new DirectColorModel(32, 16711680, 65280, 255);
            WritableRaster raster = Raster.createWritableRaster(model.createCompatibleSampleModel(-1671219539 * width, 1816002233 * height), buffer, null);
            this.image = new BufferedImage(model, raster, false, new Hashtable());
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aru.u(" + ')');
        }
    }

    @Override
    public int drawAtOrigin() {
        return this.drawImage(0, 0);
    }

    @Override
    public final int drawImageAt(int x, int y) {
        // drawImageAt, drawImageAtPosition and drawImageAtOffset repeat drawImage without the
        // error wrapping; a change to one belongs in all.
        Graphics g = this.canvas.getGraphics();
        if(null == g) {
            return 0;
        } else {
            g.drawImage(this.image, x, y, this.canvas);
            g.dispose();
            return 0;
        }
    }

    @Override
    public final int drawImageAtPosition(int x, int y) {
        Graphics g = this.canvas.getGraphics();
        if(null == g) {
            return 0;
        } else {
            g.drawImage(this.image, x, y, this.canvas);
            g.dispose();
            return 0;
        }
    }

    @Override
    public final int drawImageAtOffset(int x, int y) {
        Graphics g = this.canvas.getGraphics();
        if(null == g) {
            return 0;
        } else {
            g.drawImage(this.image, x, y, this.canvas);
            g.dispose();
            return 0;
        }
    }
}
