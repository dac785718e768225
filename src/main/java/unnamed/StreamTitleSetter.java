package unnamed;

/**
 * Seven stateless options with no fields, distinguishable only by identity.
 */
public class StreamTitleSetter {
	public static final StreamTitleSetter OPTION_P = new StreamTitleSetter();

	public static final StreamTitleSetter OPTION_N = new StreamTitleSetter();

	public static final StreamTitleSetter OPTION_Q = new StreamTitleSetter();

	public static final StreamTitleSetter OPTION_T = new StreamTitleSetter();

	public static final StreamTitleSetter OPTION_J = new StreamTitleSetter();

	public static final StreamTitleSetter OPTION_G = new StreamTitleSetter();

	public static final StreamTitleSetter OPTION_B = new StreamTitleSetter();

	/** A sound device's states as MusicTrackPlayer reads them from getStatus. */
	public static final StreamTitleSetter STOPPED = new StreamTitleSetter();

	public static final StreamTitleSetter STALLED = new StreamTitleSetter();

	public static final StreamTitleSetter ENDED = new StreamTitleSetter();

	static int counter;

	StreamTitleSetter() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lw.<init>(" + ')');
		}
	}

	/**
	 * Returns the status from CanvasWrapper's SetStreamTitle call for the index in
	 * client.streamSettings (the game's id). The int argument is not passed on.
	 */
	public static int setStreamTitle(String title, int i) {
		try {
			return CanvasWrapper.twitchTv.SetStreamTitle(title, client.streamSettings.id * -352215983);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lw.f(" + ')');
		}
	}
}
