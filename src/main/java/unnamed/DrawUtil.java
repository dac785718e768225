package unnamed;

// NetTask's step before a full repaint of the loading thread's screen (and before the fade). Inference (nothing
// holds it): the canvas is cleared to black as the shell's full redraw clears it (client.mainRedraw), where no
// renderer draws on it; with a renderer, NetTask resets the renderer's state right after (resetState(1, 0)).
public class DrawUtil {

	static void prepare(byte dummy) {
		try {
			if (null != DefinitionList.tileSet || null == CanvasHolder.canvas) {
				return;
			}
			java.awt.Graphics graphics = CanvasHolder.canvas.getGraphics();
			if (graphics != null) {
				try {
					graphics.setColor(java.awt.Color.black);
					graphics.fillRect(0, 0, CanvasHolder.canvas.getWidth(), CanvasHolder.canvas.getHeight());
				} finally {
					graphics.dispose();
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DrawUtil.prepare(" + ')');
		}
	}
}
