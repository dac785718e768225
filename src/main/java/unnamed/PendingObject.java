package unnamed;

/**
 * A scene object the model cache could not place yet (CanvasHolder.enqueueObject): its template
 * and position, colour, size and highlight, kept in CanvasHolder's queue until it is drawn.
 */
public class PendingObject extends LinkedNode {
	/** The int fields are stored multiplied; each is read back with its own constant. */
	int x;
	int y;
	int z;
	int colour;
	int size;
	boolean highlighted;

	PendingObject(int x, int y, int z, int colour, int size, boolean highlighted) {
		try {
			this.x = x * -1875390239;
			this.y = y * 823525901;
			this.z = z * 2137957623;
			this.colour = colour * -136410079;
			this.size = size * 371054857;
			this.highlighted = highlighted;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PendingObject.<init>(" + ')');
		}
	}
}
