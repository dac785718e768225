package unnamed;

/**
 * A sized buffer that a layer draws into or reads from: the depth tile of a software layer
 * (SizedBuffer), a render buffer or a texture surface. Its implementations carry the two sizes,
 * and the release, under several names; the defaults below join those names to one method.
 */
public interface Paint {

	int getWidth();

	int getHeight();

	default int width() {
		return this.getWidth();
	}

	default int widthInPixels() {
		return this.getWidth();
	}

	default int columnCount() {
		return this.getWidth();
	}

	default int height() {
		return this.getHeight();
	}

	default int heightInPixels() {
		return this.getHeight();
	}

	default int rowCount() {
		return this.getHeight();
	}

	/**
	 * Releases what the buffer holds outside the Java heap; a buffer of heap arrays holds nothing.
	 */
	default void dispose() {
	}

	default void reset() {
		this.dispose();
	}

	default void disposeM() {
		this.dispose();
	}

	default void disposeP() {
		this.dispose();
	}
}
