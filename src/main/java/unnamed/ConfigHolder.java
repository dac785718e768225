package unnamed;

/**
 * A hint marker (client.markers): what it points at (type, and targetIndex for an actor), the
 * point (x, z) and range for a tile marker, and the sprite and model drawn for it. Each int is
 * stored encoded; readers multiply by the constant the drawing code uses.
 */
public class ConfigHolder {
    public int type;
    public int targetIndex;
    public int x;
    public int z;
    public int range;
    public int spriteId;
    public int modelId;
    // Written by the HINT_ARROW packet (ScriptOpcodeHandler), each with its own constant
    // (plane * 702340923, height * -1857001747, targetSlot * 1563819001); nothing reads them.
    public int plane;
    public int height;
    public int targetSlot;

    // RichText's string-command script op runs its text through the console
    // command runner (CommandRunner, as the RUN_COMMAND packet does).
    static final CommandRunner commands = new CommandRunner();

	// MathHelpers.invokeWidgetUpdate's step on a popped component id; A component op step the program does not carry. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void updateWidget(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	// The console draw's (SlotCache.drawOverlay) text filter for each output column and the input line:
	// ModelCache.maskCredentials (same (String, int) shape, uncalled, and it works on the console's "--> " prompt form).
	static String formatText(String text, int dummy) {
		return ModelCache.maskCredentials(text, dummy);
	}

	// ClientUtil3.buildMenuForTile's name for MenuActions.findTerrainIntersect (the ray's first fraction
	// above the terrain, refined depth times; its only callers are itself and this).
	static float intersect(float x1, float y1, float z1, float x2, float y2, float z2, int depth, byte dummy) {
		return MenuActions.findTerrainIntersect(x1, y1, z1, x2, y2, z2, depth);
	}

	// ViewportManager.flushDisplay's step; flushDisplay has no caller and what this does is not
	// known: like hv's default case for an opcode the program does not carry, it does not run.
	static void set(int value, int dummy) {
		throw new RuntimeException();
	}

	// DataAccessor.runScript's step on the active component (op 746): the twin of updateWidget, the same
	// step on a popped component id (op 150), both on this class.
	static void executeScript(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) { updateWidget(component, group, state, dummy); }

	// The cache ClientEventListener.clearAllCaches empties (BaseEntry.releaseAll) and the table
	// IntPairTable.resetHandle (uncalled) resets; what they hold is not known.
	static NodeCache current = new NodeCache(64);
	static NodeTable handle;

	// BitFlag.pushLookupString's filter (op 1068).
	static final TextFilter textFilter = new TextFilter();

	// What ServiceLocator.probeAccess does with the decompressed AssetCatalog.payload; the program does
	// not carry it (nor the payload), so, like hv's default case for an opcode the program does not carry,
	// it does not run: the probe reports false, as for any failure.
	static void apply(byte[] data, int dummy) {
		throw new RuntimeException();
	}

	// Script op 1158's name check (GraphicsUtil.validateStringArg); the test is CharUtil.isValidName.
	static final CharUtil nameValidator = new CharUtil();
}
