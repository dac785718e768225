package unnamed;

/**
 * Base of the environment pieces a renderer hands out by id (Renderer.getDrawable), blends two of
 * into a third (Renderer.blendDrawables) and takes back (Renderer.submitDrawable).
 */
public abstract class BaseDrawable {
	static int archiveId;
	static int offsetZ;
	static int imageId;
	static int drawFlag;

	BaseDrawable() {
	}

	// OverlayPainter's name for its resource check: true once the tooltip frame's sprites, texture
	// and text state are all loaded (each call loads what has become available).
	static boolean needsRefresh(int dummy) { return OverlayPainter.ensureResourcesLoaded(); }

	// ItemSorter's name for setPendingEntry: it hands over the active world's id, host and both ports
	// decoded with the same pairs client.java passes to setPendingEntry.
	static void renderAt(int id, String host, int port, int mainPort, int dummy) { ItemSorter.setPendingEntry(id, host, port, mainPort); }
}
