/*
 * Holds a host, a path, a port and several scheduling values for one linked entry. Most numbers
 * are stored multiplied by fixed constants and read back through getters that apply other factors.
 * Only slot and tag can change after construction. unlink, clearFlags, reset and reschedule all
 * call unlinkChecked with the given argument, so each one removes the entry in the same way.
 */
package unnamed;

public class TimedRecord extends LinkNode2 {
	int slot;

	final boolean locked;

	final String path;

	final int priority;

	final int retries;

	final long timestamp;

	final boolean visible;

	final long duration;

	final int port;

	String tag;

	final String host;

	final boolean enabled;

	final int level;

	public long getTimestamp() {
		// getTimestamp, getTimestampAt and getTimestampValue all multiply by the same constant and
		// return the same value; getDuration and getDurationAt do the same for duration.
		return timestamp * 5093272884019756687L;
	}

	public long getDurationAt(int unused) {
		try {
			return 1856775008213551683L * duration;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqj.t(").append(')').toString());
		}
	}

	public long getTimestampAt(int unused) {
		try {
			return timestamp * 5093272884019756687L;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqj.n(").append(')').toString());
		}
	}

	public long getDuration() {
		return 1856775008213551683L * duration;
	}

	TimedRecord(String host, String path, int port, int slot, int retries, long duration, int level, int priority,
			boolean enabled, boolean visible, long timestamp, boolean locked) {
		super();
		try {
			this.path = path;
			this.host = host;
			this.port = port * -896041329;
			this.slot = slot * -130661889;
			this.retries = -625094921 * retries;
			this.duration = -7061095352844234133L * duration;
			this.level = level * -743926749;
			this.priority = priority * 1511482739;
			this.enabled = enabled;
			this.visible = visible;
			// timestamp is stored times 3234959935533277295L and duration times
			// -7061095352844234133L. Their getters use different constants, so a new accessor must
			// copy an existing getter's factor.
			this.timestamp = 3234959935533277295L * timestamp;
			this.locked = locked;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqj.<init>(").append(')').toString());
		}
	}

	public long getTimestampValue() {
		return timestamp * 5093272884019756687L;
	}

	/** Takes the entry out of the menu list (sr.c); MenuActions and AbstractScene call it under these names. */
	public void unlink(int dummy) { unlinkChecked(dummy); }
	void clearFlags(int dummy) { unlinkChecked(dummy); }
	// MenuActions.updateMenu's name for the same removal (twin loops call clearFlags/unlink).
	public void reset(int dummy) { unlinkChecked(dummy); }
	// ComponentDecoder.unlinkEntry's name for the same removal (its twins MenuActions.removeEntry/unlinkEntry call unlink).
	public void reschedule(int dummy) { unlinkChecked(dummy); }
}
