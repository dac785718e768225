package unnamed;

/**
 * GameLoop.processGameTick's first input step, once a tick before the tick's input is taken: the mouse's button
 * events since the last tick become this tick's client.mouseEvents (the menu and the other input passes read its
 * first event; the events of the tick before go back to their pool). Inference: nothing shows
 * this step; it is the one place a tick takes its input before the passes that read client.mouseEvents. Outside the
 * game state client.mainLogic runs it each tick, where nothing reads the events, so the first game tick takes only its own.
 */
public class InputState {
	static void update(int dummy) {
		for (AbstractStatusCodes used; null != (used = (AbstractStatusCodes) client.mouseEvents.takeFirst(0)); ) {
			used.setStateM((byte) 0);
		}
		for (AbstractStatusCodes event; null != NodeTable.Constants && null != (event = NodeTable.Constants.getSurface()); ) {
			client.mouseEvents.add(event, (byte) 0);
		}
	}
}
