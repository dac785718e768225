/*
 * Draws the bar sprite tiled across a rectangle, with a horizontal phase taken from the
 * definition's scrollSpeed and the value from NodeCache.getTiming. Every layout override runs the
 * same two steps on its arguments, so any of them produces the same drawing. definition must be a
 * SpriteDefinition, or the cast throws ClassCastException.
 */
package unnamed;

public class PaddedSlider extends SliderBase {

	PaddedSlider(FileStore fileStore, FileStore secondFileStore, SpriteDefinition spriteDefinition) {
		// All setup is left to SliderBase; this class adds no state.
		super(fileStore, secondFileStore, spriteDefinition);
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aot.<init>(" + ')');
		}
	}

	// The bar is drawn shifted by a time-based offset so the tiled sprite appears to scroll.
	@Override
	void layoutBar(int x, int y, int width, int height) {
		int interval = this.barSprite.getWidth();
		// The phase is speed times timing divided by 10, then reduced modulo the sprite width,
		// e.g. width 32 and a product of 700 give 70 % 32 = 6. Java's % keeps the dividend's sign,
		// so the phase lies between -width and width, and a zero-width sprite makes % throw
		// ArithmeticException.
		int startX = 1884561393 * ((SpriteDefinition) this.definition).scrollSpeed * NodeCache.getTiming(-353478925) / 10 % interval;
		// Drawing starts one sprite width left of x plus the phase and grows by the same amount,
		// so the right edge stays at x + width; e.g. x 100, width 32 and phase 6 start at 74 with
		// width + 26.
		this.barSprite.drawTiled(x - interval + startX, y, width + interval - startX, height);
	}

	@Override
	void layoutBarAt(int x, int y, int width, int height, byte ctx) {
		try {
			int interval = this.barSprite.getWidth();
			int startX = 1884561393 * ((SpriteDefinition) this.definition).scrollSpeed * NodeCache.getTiming(-353478925) / 10 % interval;
			this.barSprite.drawTiled(x - interval + startX, y, width + interval - startX, height);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aot.af(" + ')');
		}
	}

	@Override
	void layoutTrack(int x, int y, int width, int height) {
		int interval = this.barSprite.getWidth();
		int startX = 1884561393 * ((SpriteDefinition) this.definition).scrollSpeed * NodeCache.getTiming(-353478925) / 10 % interval;
		this.barSprite.drawTiled(x - interval + startX, y, width + interval - startX, height);
	}

	@Override
	void layoutThumb(int x, int y, int width, int height) {
		int interval = this.barSprite.getWidth();
		int startX = 1884561393 * ((SpriteDefinition) this.definition).scrollSpeed * NodeCache.getTiming(-353478925) / 10 % interval;
		this.barSprite.drawTiled(x - interval + startX, y, width + interval - startX, height);
	}

	@Override
	void layoutLabel(int x, int y, int width, int height) {
		int interval = this.barSprite.getWidth();
		int startX = 1884561393 * ((SpriteDefinition) this.definition).scrollSpeed * NodeCache.getTiming(-353478925) / 10 % interval;
		this.barSprite.drawTiled(x - interval + startX, y, width + interval - startX, height);
	}

	@Override
	void layoutButton(int x, int y, int width, int height) {
		int interval = this.barSprite.getWidth();
		int startX = 1884561393 * ((SpriteDefinition) this.definition).scrollSpeed * NodeCache.getTiming(-353478925) / 10 % interval;
		this.barSprite.drawTiled(x - interval + startX, y, width + interval - startX, height);
	}
}
