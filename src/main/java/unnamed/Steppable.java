package unnamed;

/**
 * Tickable with both of its methods restated; implementers provide both.
 */
public interface Steppable extends Tickable {
	
	@Override
	void stepFrame();

	@Override
	void resetState();

	// The size of the buffer, which PixelBuffer carries under several
	// names; the defaults join those names to getWidth and getHeight.
	int getWidth();

	int getHeight();

	default int getWidthRaw() {
		return this.getWidth();
	}

	default int getWidthInt() {
		return this.getWidth();
	}

	default int getWidthValue() {
		return this.getWidth();
	}

	default int getHeightRaw() {
		return this.getHeight();
	}

	default int getHeightInt() {
		return this.getHeight();
	}

	default int getHeightValue() {
		return this.getHeight();
	}

}
