/*
 * Base for an object painted with AWT Graphics at a stored left/top position for a LoadingScreen;
 * subclasses supply the four painting steps. A static helper reads an unsigned short from a
 * PacketBuffer and resolves it through the font registry into a new StateMachine record.
 */
package unnamed;

import java.awt.Graphics;

public abstract class DrawableComponent {
	final LoadingScreen loadingScreen;
	int left;
	int top;

	DrawableComponent(LoadingScreen loadingScreen, int left, int top) {
		try {
			this.loadingScreen = loadingScreen;
			this.left = -606339463 * left;
			this.top = top * 1545216315;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ix.<init>(" + ')');
		}
	}

	abstract void paintImage(Graphics graphics);

	abstract void render(Graphics graphics);

	abstract void paintOverlay(Graphics graphics);

	abstract void drawTo(Graphics graphics, byte unused);

	public static int menuBackgroundTransparency;

	public static StateMachine decodeComponent(PacketBuffer buffer, int unused) {
		try {
			StateMachine record = new StateMachine();
			record.index = buffer.readUnsignedShort(108582832) * 2108924067;
			record.table = ConnectionConfig.fontRegistry.lookup(-1007414517 * record.index, (byte) -48);
			return record;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ix.t(" + ')');
		}
	}
}
