package unnamed;

/**
 * GameLoop.processGameTick's root-interface step (InterfaceRoots.root within InterfaceLayout.bounds), once a tick
 * between the menu's reset to Cancel and its input pass (MenuBuilder.rebuild). No file of the first commit shows the
 * whole pass (component hover, clicks, component entries); it does only the part the files show (hover): while the
 * pointer lies over the viewport component as the last frame drew it (origin MenuActions.menuX/menuY and size
 * dragStart/menuHeight, set by VarBinder.drawScene), the tile's entries for the pointer (ClientUtil3.buildMenuForTile,
 * which nothing else calls).
 */
public class WidgetRegistry {
	static void process(int root, int[] bounds, int dummy) {
		try {
			MouseInput pointer = NodeTable.Constants;
			if (null != client.viewportWidget && null != pointer) {
				int x = pointer.getX(0) - MenuActions.menuX * 1299216485;
				int y = pointer.getY((byte) 0) - 1249642535 * MenuActions.menuY;
				if (x >= 0 && y >= 0 && x < MenuActions.dragStart * 1034376853 && y < MenuActions.menuHeight * 1788671925) {
					ClientUtil3.buildMenuForTile(DefinitionList.tileSet, pointer.getX(0), pointer.getY((byte) 0), (byte) 0);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WidgetRegistry.process(" + ')');
		}
	}

	// part scripts: ScriptOpcodes' camera ops (setSceneScale, setSceneVector: setScale(float, byte), setVector) name the scene
	// camera here: the one MapScene (client sets this to MapScene.sharedBuffer where it makes it).
	static MapScene sharedBuffer;
}
