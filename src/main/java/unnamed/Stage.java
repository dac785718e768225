/*
 * Contract implemented by ClockOverlay and RenderStage: draw callbacks taking a visibility flag,
 * lifecycle calls, and two readiness queries.
 */
package unnamed;

public interface Stage {

	 void renderOverlay(boolean bool);

	 void renderHud(boolean bool);

	 void renderFrame(boolean bool);

	void stop();

	void pause();

	void resume();

	boolean isReady(int unused);

	boolean isComplete();

	void reset(short unused);

	void start();

	void load();

	void unload();

	void update(boolean bool, byte flag);

}
