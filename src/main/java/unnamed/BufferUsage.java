/*
 * Four shared usage instances, each fixing a final int id from 0 to 3; the package-private
 * constructor keeps others from outside code.
 */
package unnamed;

public class BufferUsage {
	public final int id;

	public static final BufferUsage STREAM = new BufferUsage(3);

	public static final BufferUsage STATIC_DRAW = new BufferUsage(2);

	public static final BufferUsage NONE = new BufferUsage(0);

	public static final BufferUsage DYNAMIC = new BufferUsage(1);

	BufferUsage(int id) {
		try {
			this.id = id;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lv.<init>(" + ')');
		}
	}
}
