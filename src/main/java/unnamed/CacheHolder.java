package unnamed;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The plain loading bar drawn straight onto the canvas while no renderer exists yet: a 304 by 34
 * outline centred on the canvas, a bar 3 pixels wide per percent inside it, and the status text
 * centred on the bar. The canvas around it is cleared to black.
 */
public class CacheHolder {

	static void drawProgress(int percent, String text, Color bar, Color outline, Color textColor, int dummy) {
		try {
			Canvas canvas = CanvasHolder.canvas;
			if (canvas == null) {
				return;
			}
			Graphics graphics = canvas.getGraphics();
			if (graphics == null) {
				return;
			}
			try {
				int width = canvas.getWidth();
				int height = canvas.getHeight();
				int left = width / 2 - 152;
				int top = height / 2 - 18;
				graphics.setColor(Color.black);
				graphics.fillRect(0, 0, width, height);
				graphics.setColor(outline);
				graphics.drawRect(left, top, 303, 33);
				graphics.setColor(bar);
				graphics.fillRect(left + 2, top + 2, Math.max(0, Math.min(100, percent)) * 3, 30);
				if (text != null) {
					FontMetrics metrics = graphics.getFontMetrics();
					graphics.setColor(textColor);
					graphics.drawString(text, width / 2 - metrics.stringWidth(text) / 2,
							top + 17 + (metrics.getAscent() - metrics.getDescent()) / 2);
				}
			} finally {
				graphics.dispose();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CacheHolder.drawProgress(" + ')');
		}
	}
}
