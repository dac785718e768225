package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (SCENE_LOAD_FULL/PARTIAL, before the load is queued).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class SceneLoader {

	static void prepare(int dummy) {
		throw new RuntimeException();
	}

	/**
	 * Added by entities: FieldDefinition.syncMenuState asks for the loaded area to be built again when
	 * the plane it was built for is no longer the one shown; that is World.reset's job (the rebuild is
	 * marked pending for the region loader, as the settings ops do).
	 */
	static void reload(int dummy) {
		client.world.reset(dummy);
	}
}
