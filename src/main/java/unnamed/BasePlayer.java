package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

// The world texts: ScriptCall's step (BasePlayer.spawn, fine coordinates, the
// ground height at that point) and ScriptOpcodes' tile-text packet (DateConfig.showTileText, tile coordinates) are one
// method under two names (same (plane, 6 values, text) shape, same dummy 2022950745). Nothing shows
// how the text is drawn; written in its plainest working form (inference): the argument types of the two sites give
// height, duration (an unsigned short at both), colour (an int / a 24-bit medium) and the text; the text is drawn
// centred on the point's screen position with the font RichText loads (FontType.defaultFont) after the scene of each
// frame (ObjectCache.draw), until its duration (in client cycles of 20 ms) has passed.
public class BasePlayer {
	static final LinkedList texts = new LinkedList();

	final int plane;
	final int x;
	final int z;
	final int height;
	final int color;
	final String text;
	final long endTime;

	BasePlayer(int plane, int x, int z, int height, int duration, int color, String text) {
		this.plane = plane;
		this.x = x;
		this.z = z;
		this.height = height;
		this.color = color;
		this.text = text;
		this.endTime = System.currentTimeMillis() + duration * 20L;
	}

	static void spawn(int plane, int x, int z, int height, int duration, int color, String text, int dummy) {
		try {
			texts.add(new BasePlayer(plane, x, z, height, duration, color, text));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BasePlayer.spawn(" + ')');
		}
	}

	/** Draws the live texts through the scene's camera and projection into the view rectangle (MenuActions' copy). */
	static void drawAll(Renderer renderer) {
		try {
			RichText font = FontType.defaultFont;
			if (texts.isEmpty() || font == null || client.cameraTransform == null || client.projection == null) {
				return;
			}
			long now = System.currentTimeMillis();
			Matrix4 viewProjection = new Matrix4();
			viewProjection.set(client.cameraTransform);
			viewProjection.multiply(client.projection);
			float[] point = new float[4];
			int width = MenuActions.dragStart * 1034376853;
			int height = MenuActions.menuHeight * 1788671925;
			int originX = MenuActions.menuX * 1299216485;
			int originY = MenuActions.menuY * 1249642535;
			for (Iterator it = texts.iterator(); it.hasNext();) {
				BasePlayer entry = (BasePlayer) it.next();
				if (now >= entry.endTime) {
					it.remove();
					continue;
				}
				viewProjection.transform4(entry.x, entry.height, entry.z, point);
				if (point[3] <= 0.0F) {
					continue;
				}
				int screenX = originX + (int) ((point[0] / point[3] + 1.0F) * width / 2.0F);
				int screenY = originY + (int) ((point[1] / point[3] + 1.0F) * height / 2.0F);
				font.drawCentered(entry.text, screenX, screenY, entry.color, 0, (byte) 0);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BasePlayer.drawAll(" + ')');
		}
	}
}
