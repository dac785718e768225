package unnamed;

import java.applet.Applet;

/**
 * The RuntimeException that ErrorWrapper.wrap builds around a failure. context collects the trace
 * names of every frame the failure passes through; cause is the original failure, whose stack
 * trace CommandType.formatStackTrace prints.
 */
public class WrappedException extends RuntimeException {

	public static Applet applet;
	public static AppletLifecycle shell;
	public static int clientId;
	public static String username;
	public static long userKey;

	String context;
	Throwable cause;

	WrappedException(Throwable cause, String context) {
		this.context = context;
		this.cause = cause;
	}
}
