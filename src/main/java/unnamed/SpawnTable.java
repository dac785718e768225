package unnamed;

/**
 * One of SceneState's option tables (stored in the settings packet, see SceneState.load). This
 * option's rules are a choice of this program: it keeps the plain form most options share: values
 * MIN..MAX are kept, anything else falls back to DEFAULT, and every value is supported.
 */
public class SpawnTable extends PlainOption {

    public SpawnTable(SceneState context) {
        super(context);
    }

    public SpawnTable(int value, SceneState context) {
        super(value, context);
    }

    public void validate(byte dummy) {
        this.validate(0);
    }

	// RenderStage.measureFillRate shows its mode text under this name before the benchmark draws:
	// the same (text, flush, renderer, font, metrics) message box as OverlayPainter.drawTooltipTextA (its copies B..D
	// are uncalled too), plus a dummy.
	// VarBinder's scene draw covers a loading scene with this message box under the name drawMessage (same
	// class, same parameters; RenderStage's loading test draws its text the same way with prepareSpawn).
	static void drawMessage(String text, boolean flush, Renderer renderer, RichText font, GameState metrics, int dummy) {
		prepareSpawn(text, flush, renderer, font, metrics, dummy);
	}

	static void prepareSpawn(String text, boolean flush, Renderer renderer, RichText font, GameState metrics, int dummy) {
		OverlayPainter.drawTooltipTextA(text, flush, renderer, font, metrics);
	}
}
