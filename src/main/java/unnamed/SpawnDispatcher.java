package unnamed;

/**
 * The draw pass AbstractActor.sendSpawn runs over its interface group's components in draw order:
 * the root components (parent -1) inside the clip rectangle, at the offset, in redraw area
 * area, as InterfaceRenderer.drawComponents draws an opened group (ResetListener). When the group
 * is not loaded the caller flags the area for a redraw instead.
 */
public class SpawnDispatcher {

	static void sendSpawn(SceneObjectDef[] components, int parentId, int clipX1, int clipY1, int clipX2, int clipY2, int offsetX, int offsetY, int area, boolean rootPass, int dummy) {
		try {
			InterfaceRenderer.drawComponents(components, parentId, clipX1, clipY1, clipX2, clipY2, offsetX, offsetY, area, rootPass, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SpawnDispatcher.sendSpawn(" + ')');
		}
	}
}
