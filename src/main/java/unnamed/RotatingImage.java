/*
 * Draws an image rotated about its own centre by an angle that grows by spinSpeed on every draw
 * call. The four drawing overrides share the same steps and the same angle field, so each call to
 * any of them advances the spin once. The position comes from the owner's horizontalOffset and
 * verticalOffset plus the scaled left and top fields. The owner's transform is restored after
 * drawing so the rotation does not carry into later drawing on the same Graphics.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

public class RotatingImage extends ImageSprite {
	final LoadingScreen owner;
	/**
	 * Degrees added to angle on each draw; a negative value spins the other way.
	 */
	float spinSpeed;
	/**
	 * Current rotation in degrees, kept in [0, 360) when the speed's magnitude is below 360.
	 */
	float angle;

	@Override
	void paintOverlay(Graphics graphics) {
		// Wraps in both directions, e.g. angle 350 with speed 15 gives 365 % 360 = 5, and angle 5
		// with speed -10 gives -5, then 355.
		this.angle += this.spinSpeed;
		if (this.angle < 0.0F) {
			this.angle += 360.0F;
		}

		this.angle %= 360.0F;
		double radians = Math.toRadians((double)this.angle);
		// AWT returns -1 for a size that is not yet known, which shifts the pivot and offsets.
		int width = this.image.getWidth(null);
		int height = this.image.getHeight(null);
		Graphics2D g2d = (Graphics2D)graphics;
		// The pivot is the image centre: the top-left corner from the owner offsets plus left and
		// top, then half the width and height.
		g2d.rotate(radians, (double)(this.owner.horizontalOffset(width, (byte) 124) + width / 2 + this.left * 1099303881), (double)(this.owner.verticalOffset(height, 591335660) + height / 2 + this.top * 1841303539));
		// Moving the origin to the top-left corner makes drawImage with a null transform place the
		// image there, already rotated.
		g2d.translate((double)(this.owner.horizontalOffset(width, (byte) 84) + this.left * 1099303881), (double)(this.owner.verticalOffset(height, 591335660) + this.top * 1841303539));
		g2d.drawImage(this.image, null, null);
		// Replaces the rotated transform with the owner's, so the Graphics must come from the
		// owner's drawing.
		g2d.setTransform(this.owner.transform);
	}

	@Override
	void drawTo(Graphics graphics, byte filler) {
		try {
			this.angle += this.spinSpeed;
			if (this.angle < 0.0F) {
				this.angle += 360.0F;
			}

			this.angle %= 360.0F;
			double radians = Math.toRadians((double)this.angle);
			int width = this.image.getWidth(null);
			int height = this.image.getHeight(null);
			Graphics2D g2d = (Graphics2D)graphics;
			g2d.rotate(radians, (double)(this.owner.horizontalOffset(width, (byte) 94) + width / 2 + this.left * 1099303881), (double)(this.owner.verticalOffset(height, 591335660) + height / 2 + this.top * 1841303539));
			g2d.translate((double)(this.owner.horizontalOffset(width, (byte) 34) + this.left * 1099303881), (double)(this.owner.verticalOffset(height, 591335660) + this.top * 1841303539));
			g2d.drawImage(this.image, null, null);
			g2d.setTransform(this.owner.transform);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aos.t(" + ')');
		}
	}

	RotatingImage(LoadingScreen owner, Image image, int x, int y, float speed) {
		super(owner, image, x, y);
		try {
			this.owner = owner;
			this.spinSpeed = speed;
			// Starting at -speed makes the first draw land on 0 degrees, e.g. speed 5 gives -5 + 5
			// = 0.
			this.angle = -this.spinSpeed;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aos.<init>(" + ')');
		}
	}

	@Override
	void paintImage(Graphics graphics) {
		this.angle += this.spinSpeed;
		if (this.angle < 0.0F) {
			this.angle += 360.0F;
		}

		this.angle %= 360.0F;
		double radians = Math.toRadians((double)this.angle);
		int width = this.image.getWidth(null);
		int height = this.image.getHeight(null);
		Graphics2D g2d = (Graphics2D)graphics;
		g2d.rotate(radians, (double)(this.owner.horizontalOffset(width, (byte) 92) + width / 2 + this.left * 1099303881), (double)(this.owner.verticalOffset(height, 591335660) + height / 2 + this.top * 1841303539));
		g2d.translate((double)(this.owner.horizontalOffset(width, (byte) 48) + this.left * 1099303881), (double)(this.owner.verticalOffset(height, 591335660) + this.top * 1841303539));
		g2d.drawImage(this.image, null, null);
		g2d.setTransform(this.owner.transform);
	}

	@Override
	void render(Graphics graphics) {
		this.angle += this.spinSpeed;
		if (this.angle < 0.0F) {
			this.angle += 360.0F;
		}

		this.angle %= 360.0F;
		double radians = Math.toRadians((double)this.angle);
		int width = this.image.getWidth(null);
		int height = this.image.getHeight(null);
		Graphics2D g2d = (Graphics2D)graphics;
		g2d.rotate(radians, (double)(this.owner.horizontalOffset(width, (byte) 90) + width / 2 + this.left * 1099303881), (double)(this.owner.verticalOffset(height, 591335660) + height / 2 + this.top * 1841303539));
		g2d.translate((double)(this.owner.horizontalOffset(width, (byte) 45) + this.left * 1099303881), (double)(this.owner.verticalOffset(height, 591335660) + this.top * 1841303539));
		g2d.drawImage(this.image, null, null);
		g2d.setTransform(this.owner.transform);
	}

}
