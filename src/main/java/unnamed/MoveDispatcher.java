package unnamed;

/**
 * The layout pass AbstractActor.sendMove runs over the components of the interface group it keeps
 * (its cacheEntry): the root components (parent -1) are laid out in width by height, as
 * DefinitionSource.layoutWidgets lays out an opened group.
 */
public class MoveDispatcher {

	static void sendMove(SceneObjectDef[] components, int parentId, int width, int height, boolean resized, int dummy) {
		try {
			DefinitionSource.layoutWidgets(components, parentId, width, height, resized, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "MoveDispatcher.sendMove(" + ')');
		}
	}
}
