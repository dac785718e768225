/*
 * Abstract base for painters that hold a shared render context and a visibility flag, and leave
 * painting, sizing, clipping and most state queries to subclasses. The paint methods all take the
 * same argument list, so a caller can drive any of them the same way. Some queries are defined
 * here by delegation: four answer with isBusy and five with the visibility flag. A few numeric
 * queries and the lifecycle hooks have fixed defaults that a subclass may override.
 */
package unnamed;

public abstract class LayerPainter {
    /**
     * Set once by the constructor and never replaced; subclasses reach the renderer through it.
     */
    protected final RenderContext renderer;
    /**
     * Starts false and has no setter here, so a subclass or same-package code must assign it.
     * Every visibility query in this class reads it directly.
     */
    boolean visible;

    abstract void paintLayer(int count, Canvas2 canvas, Tile foreground, Paint background, Tile overlay, boolean border);

    abstract boolean isReady();

    abstract void paintOverlay(int count, Canvas2 canvas, Tile foreground, Paint background, Tile overlay, boolean border);

    abstract boolean isEnabled();

    boolean isActive() {
        return isBusy();
    }

    abstract void reset();

    abstract void resize(int width, int height);

    abstract void paintBorder(int count, Canvas2 canvas, Tile foreground, Paint background, Tile overlay, boolean border);

    abstract void release(int index);

    int getLayerCount() {
        return 1;
    }

    abstract int getBufferCount();

    int getPadding() {
        return 0;
    }

    abstract void setClip(int x, int y);

    abstract boolean isClipped();

    abstract boolean isSmooth();

    abstract void paintShadow(int count, Canvas2 canvas, Tile foreground, Paint background, Tile overlay, boolean border);

    abstract boolean isComplete();

    abstract boolean isLoading();

    abstract boolean isValid();

    abstract boolean isDirty();

    /**
     * Package-private, so concrete painters must be declared in this package.
     */
    LayerPainter(RenderContext renderer) {
        this.renderer = renderer;
    }

    /**
     * Empty hook, like onStart, onStop and onFinish, so calling it on a subclass that does not
     * override it has no effect.
     */
    void init() {}

    abstract boolean isOpaque();

    abstract boolean isPrepared();

    abstract boolean isBusy();

    abstract int getOffsetX();

    boolean inc() {
        return isBusy();
    }

    boolean isPending() {
        return isBusy();
    }

    abstract void flush();

    abstract boolean isScaled();

    abstract void clearAll();

    abstract void setAlpha(int x, int y);

    abstract int getWidth();

    abstract int getHeight();

    abstract void paintHighlight(int count, Canvas2 canvas, Tile foreground, Paint background, Tile overlay, boolean border);

    abstract boolean isCached();

    abstract void recycle();

    abstract void paintMask(int count, Canvas2 canvas, Tile foreground, Paint background, Tile overlay, boolean border);

    abstract void setOpacity(int value);

    int getScale() {
        return 1;
    }

    abstract int getLevel();

    boolean isRunning() {
        return isBusy();
    }

    abstract boolean isAnimated();

    abstract boolean isLocked();

    int getMargin() {
        return 0;
    }

    boolean isVisible() {
        return visible;
    }

    int getPriority() {
        return 0;
    }

    boolean isShown() {
        return visible;
    }

    boolean isDisplayed() {
        return visible;
    }

    boolean shouldDraw() {
        return visible;
    }

    boolean canDraw() {
        return visible;
    }

    void onStart() {}

    void onStop() {}

    void onFinish() {}

    abstract boolean isStatic();

    int getIndex() {
        return 0;
    }

    abstract boolean isEmpty();
}
