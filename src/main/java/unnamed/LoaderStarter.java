package unnamed;

/** Starts the loader thread for the current stage (LoadingController.startLoader). */
public class LoaderStarter {
	static void startLoader(int dummy) {
		try {
			LoadingController.startLoader();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LoaderStarter.startLoader(" + ')');
		}
	}
}
