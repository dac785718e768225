package unnamed;

// part ui
/**
 * The root interface's layout (the members the callers use so far; ClipboardReader's loader base,
 * with its constructor and evictEntries/removeEntry/evictAll, is still to be joined here).
 */
public class DataStore {

	/**
	 * Lays the root interface's top-level components (and through them the rest) out over the
	 * canvas, loading the group first; resized tells the layout the canvas size changed. Called
	 * before the root is opened and after the canvas is resized.
	 */
	static void refresh(boolean resized, int dummy) {
		try {
			int root = client.rootInterface * 2088127151;
			if (root != -1 && ObjectConfig.loadIfAbsent(root, null, (byte) 0)) {
				DefinitionSource.layoutWidgets(ModelRef.contexts[root].getEntries(-398478576), -1,
						ValueHolder.canvasWidth * -1117838587, client.canvasHeight * -2142152407, resized, 0);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DataStore.refresh(" + ')');
		}
	}

	/** The names PacketSender and SceneUpdateTask use for refresh. */
	static void reload(boolean resized, int dummy) {
		refresh(resized, dummy);
	}

	static void applyPending(boolean resized, int dummy) {
		refresh(resized, dummy);
	}
}
