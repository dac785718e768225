package unnamed;

// Called only by ScriptOpcodeHandler (SCENE_RELOAD).
public class SceneReloader {

	/**
	 * The server asks for the current region (client.world.regionId, which the handler passes) to be built
	 * again: World.reset marks the rebuild pending for the region loader, as SceneLoader.reload does for
	 * FieldDefinition's plane change and the settings ops do after a change.
	 */
	static void reload(int regionId, int dummy) {
		try {
			client.world.reset(dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SceneReloader.reload(" + ')');
		}
	}
}
