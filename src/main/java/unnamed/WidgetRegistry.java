package unnamed;

/**
 * Plain stand-in: GameLoop.processGameTick runs the root interface's tick (InterfaceRoots.root within
 * InterfaceLayout.bounds) under this name; no file of the first commit shows what it does.
 */
public class WidgetRegistry {
	static void process(int root, int[] bounds, int dummy) {
	}

	// part scripts: ScriptOpcodes' camera ops (setSceneScale, setSceneVector: setScale(float, byte), setVector) name the scene
	// camera here: the one MapScene (client sets this to MapScene.sharedBuffer where it makes it).
	static MapScene sharedBuffer;
}
