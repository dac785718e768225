/*
 * Paints an AWT Image onto a Graphics at a position built from the component's left/top fields
 * plus offsets that the owning LoadingScreen computes from the image's size. paintImage, render,
 * drawTo and paintOverlay all perform the same placement and draw, and only drawTo wraps failures
 * in ErrorWrapper. A static script helper pushes an actor's lastFrame onto the script int stack.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class ImageSprite extends DrawableComponent {
	@Override
	void paintImage(Graphics graphics) {
		// Image.getWidth/getHeight with a null observer return -1 while the size is still unknown,
		// and in that case the screen offset is computed from -1.
		int x = this.left * 1099303881 + this.screen.horizontalOffset(this.image.getWidth((ImageObserver) null), (byte) 21);
		int y = 1841303539 * this.top + this.screen.verticalOffset(this.image.getHeight((ImageObserver) null), 591335660);
		// With a null observer, drawImage draws whatever is loaded now and requests no repaint
		// when more of the image arrives.
		graphics.drawImage(this.image, x, y, (ImageObserver) null);
	}

	ImageSprite(LoadingScreen screen, Image image, int x, int y) {
		super(screen, x, y);
		try {
			// screen is stored here as well as passed to super, because the offset calls go
			// through this field.
			this.screen = screen;
			this.image = image;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agb.<init>(" + ')');
		}
	}

	@Override
	void render(Graphics graphics) {
		int x = this.left * 1099303881 + this.screen.horizontalOffset(this.image.getWidth((ImageObserver) null), (byte) 87);
		int y = 1841303539 * this.top + this.screen.verticalOffset(this.image.getHeight((ImageObserver) null), 591335660);
		graphics.drawImage(this.image, x, y, (ImageObserver) null);
	}

	@Override
	void drawTo(Graphics graphics, byte dummy) {
		try {
			int x = this.left * 1099303881 + this.screen.horizontalOffset(this.image.getWidth((ImageObserver) null), (byte) 104);
			int y = 1841303539 * this.top + this.screen.verticalOffset(this.image.getHeight((ImageObserver) null), 591335660);
			graphics.drawImage(this.image, x, y, (ImageObserver) null);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agb.t(" + ')');
		}
	}

	@Override
	void paintOverlay(Graphics graphics) {
		int x = this.left * 1099303881 + this.screen.horizontalOffset(this.image.getWidth((ImageObserver) null), (byte) 54);
		int y = 1841303539 * this.top + this.screen.verticalOffset(this.image.getHeight((ImageObserver) null), 591335660);
		graphics.drawImage(this.image, x, y, (ImageObserver) null);
	}

	final LoadingScreen screen;
	Image image;
	public static int clipCount;

	static final void pushSpriteCount(ScriptContext2 state, int dummy) {
		try {
			MobActor actor = (MobActor) state.renderer;
			// This is a push: intSp is advanced first, and the value is written one slot below the
			// new top.
			state.intStack[(state.intSp+=1239022665) * 717927929 - 1] = -807024423 * actor.lastFrame;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agb.avz(" + ')');
		}
	}
}
