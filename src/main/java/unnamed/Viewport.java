/*
 * Plain holder for a layer's depth, bounds, flags, alpha and visibility, plus two constants.
 */
package unnamed;

	public class Viewport extends LinkNode {
		public static final int SHIFT = 12;public static final int FULL_MASK = 8191;

	public int depth;
	public int left;
	public int top;
	public int width;
	public int height;
	public short flags;
	public int alpha;
	public boolean visible;

	Viewport() {
	}
}
