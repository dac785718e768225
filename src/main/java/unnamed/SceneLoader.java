package unnamed;

// Called only by ScriptOpcodeHandler (SCENE_LOAD_FULL/PARTIAL, before the load is queued).
public class SceneLoader {

	/**
	 * The step before a region load is queued: the scene is marked loading. VarBinder's scene draw reads
	 * client.loading (covers the view with the loading text, and clears it once ZoneState.loader has nothing
	 * pending), and no other line sets it.
	 */
	static void prepare(int dummy) {
		try {
			client.loading = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SceneLoader.prepare(" + ')');
		}
	}

	/**
	 * FieldDefinition.syncMenuState asks for the loaded area to be built again when
	 * the plane it was built for is no longer the one shown; that is World.reset's job (the rebuild is
	 * marked pending for the region loader, as the settings ops do).
	 */
	static void reload(int dummy) {
		client.world.reset(dummy);
	}
}
