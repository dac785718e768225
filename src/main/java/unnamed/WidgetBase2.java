/*
 * Abstract widget base holding a render context, two tile layers, a priority, a draw target and a
 * hit-testable cursor; subclasses implement sizing, layout, drawing, input, reset and scrolling.
 */
package unnamed;

public abstract class WidgetBase2 {
    /**
     * The three matrices are final and allocated once per instance, so subclasses reuse them
     * rather than allocating new ones.
     */
    public final Matrix4 frontBuffer = new Matrix4();
    public final Matrix4 backBuffer = new Matrix4();
    public Tile primaryLayer;
    public Tile secondaryLayer;
    protected RenderContext context;
    public int priority;
    public final Matrix4 tempBuffer = new Matrix4();
    public DrawTarget listener;
    public HitTestable cursor;

    public abstract void setBounds(int width, int height);

    public abstract void layout();

    public abstract void draw();

    WidgetBase2(RenderContext context) {
        this.context = context;
    }

    public abstract void handleInput();

    public abstract void reset();

    public abstract void scrollTo(int x, int y);
}
