package unnamed;

/**
 * Shared state for a renderer-owned panel. buffer, bounds and motion are created once and are
 * final, so subclasses must update them in place. alpha starts at 0.
 */
public abstract class PanelState {
    public Tile owner;
    public int index;
    public final Coordinates buffer;
    public final Matrix4 bounds = new Matrix4();
    public final Vector4 motion = new Vector4();
    protected RenderContext host;
    public float alpha = 0.0F;

    public abstract void setOwnerState(int index, boolean visible);

    public abstract void applyTransform(Matrix4 matrix);

    public abstract void setVisible(boolean right);

    public abstract void setActive(boolean active);

    public abstract void updateBounds(Matrix4 projection);

    public abstract void project(Matrix4 projection);

    PanelState(RenderContext tileRenderer) {
        this.buffer = new Coordinates();
        this.host = tileRenderer;
    }

    public abstract void measure(Matrix4 matrix);

    public abstract void configure(int index, boolean visible);

    public abstract void setHighlighted(boolean visible);

    public abstract void setFocused(boolean focused);

    public abstract void setMode(int index, boolean visible);

    public abstract void setEnabled(boolean enabled);

    // StaticMeshPass (the one subclass) @Overrides these names; each shape's
    // methods there have one body (transform: compose with view and projection; (int, boolean): draw count
    // quads indexed; boolean: draw the pass's buffer), and it maps the names above onto them.
    public abstract void updateTransform(Matrix4 matrix);

    public abstract void loadTransform(Matrix4 matrix);

    public abstract void setTransform(Matrix4 matrix);

    public abstract void drawBatched(int count, boolean flag);

    public abstract void drawQuadBatch(int count, boolean flag);

    public abstract void drawQuads(int count, boolean flag);

    public abstract void drawSingle(boolean flag);

    public abstract void drawStatic(boolean flag);

    public abstract void drawUnbatched(boolean flag);

    public abstract void draw(boolean flag);

    public abstract void drawDirect(boolean flag);
}
