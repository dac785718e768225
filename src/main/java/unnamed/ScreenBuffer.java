package unnamed;

// SlotCache.drawOverlay (the console panel) clears the panel's rectangle of the screen first while a broadcast
// runs, as ScreenBuffer.clear(x, y, width, height, dummy); nothing holds the class. Inference from the shape: the frame
// renderer's (DefinitionList.tileSet, as the other static overlay steps use it) clearRect over the same rectangle.
final class ScreenBuffer {

	static void clear(int x, int y, int width, int height, int dummy) {
		try {
			DefinitionList.tileSet.clearRect(x, y, width, height);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ScreenBuffer.clear(" + ')');
		}
	}
}
