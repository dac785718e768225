/*
 * An interface of argument-free lifecycle hooks, methods that each take an Applet, drawing methods
 * that take an AWT Graphics, and getCodeBase, which returns a URL. As an interface, it fixes no
 * order in which these are called.
 */
package unnamed;

import java.applet.Applet;
import java.net.URL;
import java.awt.Graphics;

public interface AppletLifecycle {
	void onShow();

	void onHide();

	void onResume();

	void update(Graphics graphics);

	void paint(Graphics graphics);

	void onPause();

	void destroy();

	void renderFrame();

	void attachApplet(Applet applet);

	void detachApplet(Applet applet);

	void bindApplet(Applet applet);

	void supplyApplet(Applet applet);

	void onLayout();

	void setApplet(Applet applet);

	void onSave();

	void onLoad();

	void onTick();

	void start();

	void onFocus();

	void init();

	void renderOverlay(Graphics graphics);

	void onBlur();

	void renderSprite(Graphics graphics);

	void renderBackground(Graphics graphics);

	void onReset();

	void stop();

	/** The code base of the hosting applet. */
	URL getCodeBase(short dummy);
}
