// Stand-in for netscape.javascript.JSObject, the browser plug-in's bridge to the page that hosts an
// applet. It is not part of Java 8's standard library, and this client runs in a window of its own
// (client.main), with no page and no script engine behind it; JavaScriptBridge calls only the
// members below. As outside a browser, no window can be had: getWindow throws, and the callers
// (the "zap"/"unzap" calls after login) already treat that as a failed call.
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject {

	protected JSObject() {
	}

	/** The window of the page that hosts the applet; there is none here, so this throws. */
	public static JSObject getWindow(Applet applet) {
		throw new IllegalStateException("no page hosts this applet");
	}

	/** Calls the named script function of this object with the given arguments. */
	public abstract Object call(String methodName, Object[] args);

	/** Evaluates the script text in the context of this object. */
	public abstract Object eval(String script);
}
