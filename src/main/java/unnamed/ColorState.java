/*
 * A mutable record of six ints: type, scale, alpha, two offsets and flags. The one-argument
 * constructor leaves scale and alpha at 128 and the rest at 0. Each copy method returns a new
 * instance holding the same six values.
 */
package unnamed;

public class ColorState {
	int type;
	int scale = 128;
	int flags;
	int alpha = 128;
	int offsetY;
	int offsetX;

	ColorState(int type) {
		this.type = type;
	}

	ColorState copy() {
		return new ColorState(this.type, this.scale, this.alpha, this.offsetX, this.offsetY, this.flags);
	}

	ColorState copyAlt() {
		return new ColorState(this.type, this.scale, this.alpha, this.offsetX, this.offsetY, this.flags);
	}

	/**
	 * Overwrites all six fields in place, so every holder of this instance sees the new values,
	 * unlike the copy methods.
	 */
	void copyFrom(ColorState other) {
		this.scale = other.scale;
		this.alpha = other.alpha;
		this.offsetX = other.offsetX;
		this.offsetY = other.offsetY;
		this.type = other.type;
		this.flags = other.flags;
	}

	ColorState copyTwo() {
		return new ColorState(this.type, this.scale, this.alpha, this.offsetX, this.offsetY, this.flags);
	}

	ColorState copyThree() {
		return new ColorState(this.type, this.scale, this.alpha, this.offsetX, this.offsetY, this.flags);
	}

	ColorState(int type, int scale, int alpha, int offsetX, int offsetY, int flags) {
		this.type = type;
		this.scale = scale;
		this.alpha = alpha;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.flags = flags;
	}
}
