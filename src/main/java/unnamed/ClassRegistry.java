package unnamed;

/**
 * One of SceneState's option tables (stored in the settings packet, see SceneState.load). No file
 * shows this option's rules; it keeps the plain form most options share: values MIN..MAX are
 * kept, anything else falls back to DEFAULT, and every value is supported.
 */
public class ClassRegistry extends AbstractState {

    static final int MIN = 0;
    static final int MAX = 1;
    static final int DEFAULT = 1;

    public ClassRegistry(SceneState context) {
        super(context);
    }

    public ClassRegistry(int value, SceneState context) {
        super(value, context);
    }

    public int getValue(int dummy) {
        try {
            return -1318047113 * this.state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ClassRegistry.getValue(" + ')');
        }
    }

    public void validate(short dummy) {
        try {
            if (-1318047113 * this.state < MIN || -1318047113 * this.state > MAX) {
                this.state = this.readIndex(1) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ClassRegistry.validate(" + ')');
        }
    }

    @Override
    int readIndex(int dummy) {
        return DEFAULT;
    }

    @Override
    int readState(int value, int dummy) {
        return 1;
    }

    @Override
    int readFlag(int value) {
        return 1;
    }

    @Override
    void writeState(int value, byte dummy) {
        this.state = value * -1594538169;
    }

    @Override
    int getIndex() {
        return DEFAULT;
    }

    @Override
    int getLength() {
        return DEFAULT;
    }

    @Override
    void writeLength(int value) {
        this.state = value * -1594538169;
    }

    @Override
    void writeValue(int value) {
        this.state = value * -1594538169;
    }
    // part core: ChannelRedSource.resetClientState's first step on the frame's renderer (tileSet, with the tick in the
    // dummy's place). Inference: Login.drawAnimations, the one uncalled static (Renderer, int) that draws into the given
    // renderer (the scene objects CanvasHolder queued when the model cache could not place them).
    static void bind(Renderer renderer, int dummy) {
        Login.drawAnimations(renderer, dummy);
    }
}
