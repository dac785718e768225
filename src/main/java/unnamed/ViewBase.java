/*
 * Abstract view holding a render context and a tile layer; subclasses supply init, update and
 * render.
 */
package unnamed;

public abstract class ViewBase{
    public Tile layer;
    protected RenderContext context;

    public abstract void update();
    public abstract void render();
    ViewBase(RenderContext context) {
        this.context = context;
    }
    public abstract void init();
}
