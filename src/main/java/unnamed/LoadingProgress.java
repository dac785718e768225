package unnamed;

/** Runs the current loading stage once (it may move to the next one) and returns its percent. */
public class LoadingProgress {
	static int update(int dummy) {
		try {
			return LoadingController.handleStateTransition();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LoadingProgress.update(" + ')');
		}
	}
}
