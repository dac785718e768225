// Stand-in for the maker's native streaming library: an event that the service hands out.
package com.jagex.twitchtv;

public class TwitchEvent {
	/** What happened; the client tells events apart by this number. */
	public final int eventType;

	public TwitchEvent(int eventType) {
		this.eventType = eventType;
	}

	/** Puts what the event carries into a script's locals: its type first. */
	public void t(int[] intLocals, long[] longLocals, Object[] stringLocals) {
		if (intLocals != null && intLocals.length > 0)
			intLocals[0] = this.eventType;
	}
}
