package unnamed;

/**
 * The frame buffer the streaming service is fed from: ServerAddress.submitFrame reads the
 * renderer's pixels into it, fills the overlay rects in and submits it. Allocated on first use.
 */
public class FrameBuffers {
	static int[] pixels;
}
