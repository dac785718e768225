package unnamed;

/**
 * A loading screen as the loader drives it: draw it each frame, ask how far the load is, release
 * it when done (LoadingScreen draws one from the loading-screen layout). The loader thread
 * (NetTask) shows one at a time and fades from the previous one; LoadingController keeps the
 * queue in pendingTasks.
 */
public interface PendingTask {
	void release(int dummy);
	void dispose();
	boolean isReady(long time);
	int getProgress(int dummy);
	int getCompletion();
	void reset();
	void clear();
	int getStage();
	int getErrorCode();
	int getRetryCount();
	int getState(int dummy);
	boolean isLoaded(long time);
	boolean isFinished(long time);
	void update(int dummy);
	void shutdown();
	void draw(boolean force, int dummy);
	void render(boolean force);
	void paint(boolean force);

	/** The same as update (the loader calls it when the task is queued and on shutdown). */
	default void notifyLoader(int dummy) { update(dummy); }

	default void refresh(int dummy) { update(dummy); }

	/** How long the loader fades from this task to the next one (getState). */
	default int getFadeDuration(int dummy) { return getState(dummy); }

	default void dispose(int dummy) { release(dummy); }

	/** FrameUpdater.resetTimer's name for shutdown (AssetCatalog.manager, at the end of loading). */
	default void shutdown(int dummy) { shutdown(); }
}
