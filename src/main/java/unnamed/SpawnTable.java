package unnamed;

/**
 * One of SceneState's option tables (stored in the settings packet, see SceneState.load). No file
 * shows this option's rules; it keeps the plain form most options share: values MIN..MAX are
 * kept, anything else falls back to DEFAULT, and every value is supported.
 */
public class SpawnTable extends AbstractState {

    static final int MIN = 0;
    static final int MAX = 1;
    static final int DEFAULT = 1;

    public SpawnTable(SceneState context) {
        super(context);
    }

    public SpawnTable(int value, SceneState context) {
        super(value, context);
    }

    public int getValue(int dummy) {
        try {
            return -1318047113 * this.state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "SpawnTable.getValue(" + ')');
        }
    }

    public void validate(byte dummy) {
        try {
            if (-1318047113 * this.state < MIN || -1318047113 * this.state > MAX) {
                this.state = this.readIndex(1) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "SpawnTable.validate(" + ')');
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

	// member added by entities: RenderStage.measureFillRate shows its mode text under this name before the benchmark draws:
	// the same (text, flush, renderer, font, metrics) message box as OverlayPainter.drawTooltipTextA (its copies B..D
	// are uncalled too), plus a dummy.
	// part scripts: VarBinder's scene draw covers a loading scene with this message box under the name drawMessage (same
	// class, same parameters; RenderStage's loading test draws its text the same way with prepareSpawn).
	static void drawMessage(String text, boolean flush, Renderer renderer, RichText font, GameState metrics, int dummy) {
		prepareSpawn(text, flush, renderer, font, metrics, dummy);
	}

	static void prepareSpawn(String text, boolean flush, Renderer renderer, RichText font, GameState metrics, int dummy) {
		OverlayPainter.drawTooltipTextA(text, flush, renderer, font, metrics);
	}
}
