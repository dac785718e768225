package unnamed;

/** A depth (and stencil) surface of a hardware renderer, with its size in pixels. */
public interface DepthBuffer {
	int getWidth();

	int getHeight();
}
