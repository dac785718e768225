package unnamed;

/**
 * One of SceneState's option tables (stored in the settings packet, see SceneState.load). This
 * option's rules are a choice of this program: it keeps the plain form most options share: values
 * MIN..MAX are kept, anything else falls back to DEFAULT, and every value is supported.
 */
public class ClassRegistry extends PlainOption {

    public ClassRegistry(SceneState context) {
        super(context);
    }

    public ClassRegistry(int value, SceneState context) {
        super(value, context);
    }

    public void validate(short dummy) {
        this.validate(0);
    }
    // ChannelRedSource.resetClientState's first step on the frame's renderer (tileSet, with the tick in the
    // dummy's place). Inference: Login.drawAnimations, the one uncalled static (Renderer, int) that draws into the given
    // renderer (the scene objects CanvasHolder queued when the model cache could not place them).
    static void bind(Renderer renderer, int dummy) {
        Login.drawAnimations(renderer, dummy);
    }
}
