/*
 * An AWT Canvas that forwards painting to the Component given at construction: the paint and
 * update overrides and the three named helpers each pass the Graphics they receive to the target's
 * paint or update, so the wrapped component draws wherever the canvas is drawn.
 */
package unnamed;

import com.jagex.twitchtv.TwitchTV;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Graphics;

public final class CanvasWrapper extends Canvas
{

	public final void paintTarget(Graphics graphics) {
		target.paint(graphics);
	}

	public final void updateTarget(Graphics graphics) {
		target.update(graphics);
	}

	static TwitchTV twitchTv;

	@Override
	public final void paint(Graphics graphics) {
		try {
			target.paint(graphics);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ara.paint(" + ')');
		}
	}

	/**
	 * Set once by the constructor; a null target makes every forwarding call throw.
	 */
	Component target;

	CanvasWrapper(Component component) {
		try {
			target = component;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ara.<init>(" + ')');
		}
	}

	@Override
	public final void update(Graphics graphics) {
		try {
			target.update(graphics);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ara.update(" + ')');
		}
	}

	public final void paintDirect(Graphics graphics) {
		target.paint(graphics);
	}
}
