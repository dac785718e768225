package unnamed;

/** The thread that runs LoadingController.activeLoader (null when no loader runs). */
public class LoaderThread {
	static Thread thread;
}
