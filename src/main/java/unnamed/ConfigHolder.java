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
    // part scripts: written by the HINT_ARROW packet (ScriptOpcodeHandler), each with its own constant
    // (plane * 702340923, height * -1857001747, targetSlot * 1563819001); no reader yet.
    public int plane;
    public int height;
    public int targetSlot;

    // member added by ui: RichText's string-command script op runs its text through the console
    // command runner (CommandRunner, as the RUN_COMMAND packet does).
    static final CommandRunner commands = new CommandRunner();

	// part start: MathHelpers.invokeWidgetUpdate's step on a popped component id; no file shows what it does: a component op step absent from the first commit. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void updateWidget(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
