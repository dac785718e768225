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

	/**
	 * The script trigger the client runs for this event (its scripts are keyed by the trigger's id), chosen by the
	 * locals the event fills (the trigger's shapes); null when no trigger takes them, and the client drops the event.
	 * A type alone fills no trigger's locals.
	 */
	public unnamed.ArrangementType n() {
		return null;
	}
}
