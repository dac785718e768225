package unnamed;

/**
 * A loading screen as the loader drives it: draw it each frame, ask how far the load is, release
 * it when done (LoadingScreen draws one from the loading-screen layout).
 */
public interface LoadingView {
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
}
