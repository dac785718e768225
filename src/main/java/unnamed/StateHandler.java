/*
 * Callbacks for start, pause, resume, stop, finish, reset, update and render, plus three status
 * queries.
 */
package unnamed;

public interface StateHandler {

	void onStart();

	boolean isReady();

	void onStop();

	void onPause();

	boolean isActive();

	void onResume();

	void onFinish();

	boolean isDone();

	void onUpdate();

	void onReset();

	void onRender();
}
