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
}
