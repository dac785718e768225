/*
 * Declares fifteen ScreenMode instances that hold no state and differ only by identity, so they
 * are compared by reference. The class also holds static references to the AWT frame and applet, a
 * renderer and a RichText. One static helper pops a script value into a widget, and the other
 * builds a colour tag string.
 */
package unnamed;

import java.applet.Applet;
import java.awt.Frame;

public class ScreenMode
{
	static final ScreenMode WINDOWED;
	static final ScreenMode FULLSCREEN;
	static final ScreenMode BORDERLESS;
	static final ScreenMode MINIMIZED;
	static final ScreenMode HIDDEN;
	static final ScreenMode LOCKED;
	static final ScreenMode DOCKED;
	static final ScreenMode FLOATING;
	static final ScreenMode HOVER;
	static final ScreenMode AREA;
	public static final ScreenMode EMBEDDED;
	static final ScreenMode DEFAULT;
	static final ScreenMode MAXIMIZED;
	public static final ScreenMode COMPACT;
	static final ScreenMode NONE;
	protected static Frame frame;
	public static Applet applet;
	static RichText dataSource;
	public static ScreenRenderer renderer;

	static {
		NONE = new ScreenMode();
		FULLSCREEN = new ScreenMode();
		DOCKED = new ScreenMode();
		MINIMIZED = new ScreenMode();
		HIDDEN = new ScreenMode();
		LOCKED = new ScreenMode();
		WINDOWED = new ScreenMode();
		BORDERLESS = new ScreenMode();
		EMBEDDED = new ScreenMode();
		COMPACT = new ScreenMode();
		MAXIMIZED = new ScreenMode();
		DEFAULT = new ScreenMode();
		FLOATING = new ScreenMode();
		HOVER = new ScreenMode();
		AREA = new ScreenMode();
	}

	/**
	 * The empty try means the wrapper never fires here.
	 */
	ScreenMode() {
		try {
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("es.<init>(").append(')').toString());
		}
	}

	/**
	 * Pops one int, stores it scaled in widget.value and passes the widget to ColorPalette.le;
	 * modelRef is not read.
	 */
	static final void popLayer(final SceneObjectDef widget, final ScriptContext modelRef, final ScriptContext2 scriptState, final byte b) {
		try {
			widget.value = scriptState.intStack[(scriptState.intSp -= 1239022665) * 717927929] * -1350203125;
			ColorPalette.le(widget, 1435904523);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("es.db(").append(')').toString());
		}
	}

	/**
	 * Returns "<col=" + hex of n + ">", for example 16711680 gives <col=ff0000>. A negative n
	 * yields eight hex digits of its two's complement, and n2 plays no part.
	 */
	static String colourTag(final int n, final int n2) {
		try {
			final StringBuilder s = new StringBuilder().append("<col=");
			final String toHexString = Integer.toHexString(n);
			return s.append(toHexString).append(">").toString();
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("es.f(").append(')').toString());
		}
	}
}
