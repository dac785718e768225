package unnamed;

/** Holds the sprite archive id set from the field definition depthLimit (pair 970029813/-439389565). */
public class RendererFactory {
	static int initState;

	/**
	 * The LOAD_CONFIGS stage's progress (GameView, LoadingController): AssetLoader.getLoadPercent, the weighted
	 * progress of the native libraries (through the library loader installed one stage before, in
	 * CREATE_STREAM_READER) and of the archives the next stages build their stores over; nothing else calls it.
	 */
	static int getLoadProgress(int dummy) {
		try {
			return AssetLoader.getLoadPercent();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "RendererFactory.getLoadProgress(" + ')');
		}
	}
}
