package unnamed;

import java.util.LinkedList;

/**
 * A frame whose pixels the renderer reads back later (ServerAddress.submitFrame): the id the
 * renderer's readback carries, and the overlay rects with the offset and scale to fill them in at,
 * as they stood when the frame was queued. The ints are stored encoded, as their readers decode
 * them.
 */
public class PendingFrame {
	final int frameId;
	final LinkedList rects;
	final int offsetX;
	final int offsetY;
	final float scale;

	PendingFrame(int frameId, LinkedList rects, int offsetX, int offsetY, float scale) {
		try {
			this.frameId = frameId * -1784381819;
			this.rects = rects;
			this.offsetX = offsetX * -554547847;
			this.offsetY = offsetY * -1452147659;
			this.scale = scale;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PendingFrame.<init>(" + ')');
		}
	}
}
