package unnamed;

/**
 * The config of a loading-screen progress bar drawn with a sprite (Orientation2.typeD, built into
 * an OverlayRenderer by ComponentFactory): the placement of every element, plus the sprite's file
 * id in the bar's sprite store and the colour of the frame's outer rectangle.
 */
public class ActionHandler extends MapSpawn {

    // stored as id * -1762455, read back through -565631783
    public final int spriteId;
    // stored as colour * -1649154763, read back through -1070529251
    public final int shadowColor;

    ActionHandler(Alignment alignment, Placement2 placement, int originX, int originY, int width, int height, int tileX, int tileY, int rotation, int spriteId, int shadowColor) {
        super(alignment, placement, originX, originY, width, height, tileX, tileY, rotation);
        try {
            this.spriteId = spriteId * -1762455;
            this.shadowColor = shadowColor * -1649154763;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ActionHandler.<init>(" + ')');
        }
    }

    @Override
    public Orientation2 resolveState(int unused) {
        return Orientation2.typeD;
    }

    @Override
    public Orientation2 getState() {
        return Orientation2.typeD;
    }

    // op 96 (RenderPanel.runSceneRefresh, with ClientFlags.sceneState): a step the program does
    // not carry; like hv's default case, it throws.
    static void refresh(int state, int dummy) {
        throw new RuntimeException();
    }
}
