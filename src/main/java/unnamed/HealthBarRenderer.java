/*
 * Draws a horizontal bar widget into DefinitionList.tileSet. Six overrides (drawFrame, drawGlow,
 * drawBackground, drawIcon, drawLine, drawShadow) paint the same pair of nested boxes. drawFill
 * and drawCursor paint a two-part fill whose left part is proportional to getProgress out of
 * 10000. Width and height come from config, which is cast to SizedWidget for the sizeY value given
 * to the outer box and the sizeX value given to the filled part. A static helper tests whether an
 * int lies in a closed range bounded by two Category4 ids.
 */
package unnamed;

public class HealthBarRenderer extends WidgetBase {
	@Override
	void drawFrame(boolean active, int x, int y) {
		// The outer box starts 2 px left of x and is 4 px wider and 2 px taller than the bar,
		// leaving a 2 px side margin. The inner box at (x-1, y+1), with 0 for its last two
		// arguments, sits just inside it.
		DefinitionList.tileSet.drawBox(x - 2, y, 4 + 732946715 * this.config.width, 2 + -973094999 * this.config.height, -1997238581 * ((SizedWidget) this.config).sizeY, 0);
		DefinitionList.tileSet.drawBox(x - 1, y + 1, this.config.width * 732946715 + 2,  this.config.height * -973094999, 0, 0);
	}

	@Override
	void drawFill(boolean active, int x, int y, int dummy) {
		try {
			// filled = progress * width / 10000, so progress counts ten-thousandths of the bar.
			// For example, progress 2500 on a 120 px bar gives 2500*120/10000 = 30 px. Multiplying
			// before dividing keeps small progress values from truncating to zero.
			int filled = this.getProgress(1622417970) * (this.config.width * 732946715) / 10000;
			// Both strips start at y+2 and are height-2 tall. The second strip covers the
			// remaining width-filled pixels with 0, so the two strips together always span the
			// full bar width.
			DefinitionList.tileSet.fillBox(x, y + 2, filled, -973094999 * this.config.height - 2, ((SizedWidget) this.config).sizeX * -573065097, 0);
			DefinitionList.tileSet.fillBox(x + filled, y + 2, 732946715 * this.config.width - filled, -973094999 * this.config.height - 2, 0, 0);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agc.k(" + ')');
		}
	}

	@Override
	void drawGlow(boolean active, int x, int y) {
		DefinitionList.tileSet.drawBox(x - 2, y, 4 + 732946715 * this.config.width, 2 + -973094999 * this.config.height, -1997238581 * ((SizedWidget) this.config).sizeY, 0);
		DefinitionList.tileSet.drawBox(x - 1, y + 1, this.config.width * 732946715 + 2,  this.config.height * -973094999, 0, 0);
	}

	@Override
	void drawCursor(boolean active, int x, int y) {
		// This repeats drawFill's split without the ErrorWrapper wrapping, so a change to the bar
		// geometry must be made in both places.
		int filled = this.getProgress(1622417970) * (this.config.width * 732946715) / 10000;
		DefinitionList.tileSet.fillBox(x, y + 2, filled, -973094999 * this.config.height - 2, ((SizedWidget) this.config).sizeX * -573065097, 0);
		DefinitionList.tileSet.fillBox(x + filled, y + 2, this.config.width * 732946715 - filled, -973094999 * this.config.height - 2, 0, 0);
	}

	@Override
	void drawBackground(boolean active, int x, int y, byte dummy) {
		try {
			DefinitionList.tileSet.drawBox(x - 2, y, 4 + 732946715 * this.config.width, 2 + -973094999 * this.config.height, -1997238581 * ((SizedWidget) this.config).sizeY, 0);
			DefinitionList.tileSet.drawBox(x - 1, y + 1, this.config.width * 732946715 + 2,  this.config.height * -973094999, 0, 0);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agc.s(" + ')');
		}
	}

	@Override
	void drawIcon(boolean active, int x, int y) {
		DefinitionList.tileSet.drawBox(x - 2, y, 4 + 732946715 * this.config.width, 2 + -973094999 * this.config.height, -1997238581 * ((SizedWidget) this.config).sizeY, 0);
		DefinitionList.tileSet.drawBox(x - 1, y + 1, this.config.width * 732946715 + 2,  this.config.height * -973094999, 0, 0);
	}

	/**
	 * config must be a SizedWidget, because every draw method casts it to read sizeX or sizeY.
	 */
	HealthBarRenderer(FileStore background, FileStore foreground, SizedWidget config) {
		super(background, foreground, config);
		try {
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agc.<init>(" + ')');
		}
	}

	@Override
	void drawLine(boolean active, int x, int y) {
		DefinitionList.tileSet.drawBox(x - 2, y, 4 + 732946715 * this.config.width, 2 + -973094999 * this.config.height, -1997238581 * ((SizedWidget) this.config).sizeY, 0);
		DefinitionList.tileSet.drawBox(x - 1, y + 1, this.config.width * 732946715 + 2,  this.config.height * -973094999, 0, 0);
	}

	@Override
	void drawShadow(boolean active, int x, int y) {
		DefinitionList.tileSet.drawBox(x - 2, y, 4 + 732946715 * this.config.width, 2 + -973094999 * this.config.height, -1997238581 * ((SizedWidget) this.config).sizeY, 0);
		DefinitionList.tileSet.drawBox(x - 1, y + 1, this.config.width * 732946715 + 2,  this.config.height * -973094999, 0, 0);
	}

	public static boolean isInRange(int value, int dummy) {
		try {
			// Both bounds are inclusive. If KIND_EIGHTEEN's id exceeded KIND_TWENTY_ONE's, no
			// value would match.
			return value >= Category4.KIND_EIGHTEEN.id * 1922173025 && value <= 1922173025 * Category4.KIND_TWENTY_ONE.id;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agc.h(" + ')');
		}
	}

	static int tileScale;
}
