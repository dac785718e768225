package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The loading screen's "progress" element (LoadingScreen's layout: progress=showPercent, font name,
 * font size, colour, x, y): the load text LoadingScreen refreshes before every frame, the percent
 * ("42%") when showPercent is set and the status line otherwise, drawn with its top-left corner at
 * x, y (centred like the images when the layout's halign / valign are set). Every paint hook
 * draws the same; nothing is drawn before the first text arrives.
 */
public class ProgressElement extends DrawableComponent {

	final boolean showPercent;
	final Font font;
	final Color colour;

	ProgressElement(LoadingScreen screen, boolean showPercent, String fontName, int fontSize, int colour, int x, int y) {
		super(screen, x, y);
		try {
			this.showPercent = showPercent;
			this.font = new Font(fontName, Font.PLAIN, fontSize);
			this.colour = new Color(colour);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ProgressElement.<init>(" + ')');
		}
	}

	void drawText(Graphics graphics) {
		String text = this.showPercent ? this.loadingScreen.percentText : this.loadingScreen.subtitle;
		if (text == null) {
			return;
		}
		graphics.setFont(this.font);
		graphics.setColor(this.colour);
		FontMetrics metrics = graphics.getFontMetrics();
		int x = this.left * 1099303881 + this.loadingScreen.horizontalOffset(metrics.stringWidth(text), (byte) 0);
		int y = this.top * 1841303539 + this.loadingScreen.verticalOffset(metrics.getHeight(), 0);
		graphics.drawString(text, x, y + metrics.getAscent());
	}

	@Override
	void paintImage(Graphics graphics) {
		this.drawText(graphics);
	}

	@Override
	void render(Graphics graphics) {
		this.drawText(graphics);
	}

	@Override
	void paintOverlay(Graphics graphics) {
		this.drawText(graphics);
	}

	@Override
	void drawTo(Graphics graphics, byte unused) {
		try {
			this.drawText(graphics);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ProgressElement.drawTo(" + ')');
		}
	}
}
