package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's handle on the streaming service while one is open: the listeners it reports its
 * state changes to (ScriptBuffer.addPendingEntry adds ClientEventListener). Nothing in the client
 * opens one, so instance stays null and the callers take their no-instance paths; quitting (the
 * player stop in TimeUtils, the shutdown task) drops the listeners, after which the callers clear
 * instance.
 */
public class PingManager implements Runnable {

	static PingManager instance;

	final List listeners = new ArrayList();

	public void run() {
		this.quit();
	}

	void quit() {
		synchronized (this.listeners) {
			this.listeners.clear();
		}
	}
}
