// Stand-in for the maker's native streaming library: an event that carries one result code.
package com.jagex.twitchtv;

public class TwitchEventResult extends TwitchEvent {
	public final int result;

	public TwitchEventResult(int eventType, int result) {
		super(eventType);
		this.result = result;
	}

	/** The type, then the result. */
	public void t(int[] intLocals, long[] longLocals, Object[] stringLocals) {
		super.t(intLocals, longLocals, stringLocals);
		if (intLocals != null && intLocals.length > 1)
			intLocals[1] = this.result;
	}

	/** The type and the result: two ints, the trigger whose locals are int, int. */
	public unnamed.ArrangementType n() {
		return unnamed.ArrangementType.ONE;
	}
}
