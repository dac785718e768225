/*
 * Contract for a tracked scene element: size, depth, scale, offset and step queries, visibility,
 * enabled and lock flags, index access, and attach, detach, bind, unbind and release against a
 * Renderer; getId is the only member with a body and forwards to getStep.
 */
package unnamed;

public interface StateTracker {

	public int getCount(int value);

	public int getLimit(int value);

	public int getIndex();

	public void setIndex(int value);

	public boolean hasFlag(int value);

	public boolean isReady(byte value);

	public void attach(Renderer renderer, int value);

	public void detach(Renderer renderer, byte value);

	public int getWidth();

	public int getHeight();

	public boolean isVisible();

	public void release(Renderer renderer);

	public int getDepth();

	public int getScale();

	public void reset();

	public void bind(Renderer renderer);

	public int getOffset();

	public boolean isEnabled();

	public boolean isLocked();

	public int getStep(short value);

	/** getStep (t: the loc type id) as LocTemplate reads it off a wall or decoration. */
	public default int getId(short value) {
		return this.getStep(value);
	}

	public void clearState();

	public void unbind(Renderer renderer);
}
