package unnamed;

// GameView's CREATE_DEFINITIONS step for the environment nodes.
/**
 * Hands the environment nodes (SceneNode) their shared loaders once the stores exist: the model
 * archive, the texture definitions (RenderConfig) and the texture pixels (the LayerPredicate).
 */
public class ViewManager {

	static void init(FileStore archive, RenderConfig definitions, PixelSource pixels, int dummy) {
		try {
			SceneNode.bindContext(archive, definitions, pixels);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ViewManager.init(" + ')');
		}
	}
}
