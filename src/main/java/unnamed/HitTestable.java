package unnamed;

/**
 * A vertex buffer of a hardware renderer. containsPoint, isVisibleAt and isHoveredAt are one job
 * under three names: make room for size bytes of vertices of the given stride, true when the
 * buffer has it. upload copies length bytes from a native address to the buffer at offset.
 */
public interface HitTestable {

	boolean containsPoint(int size, int stride);

	boolean isVisibleAt(int size, int stride);

	boolean isHoveredAt(int size, int stride);

	boolean upload(int offset, int length, long address);

	void release();

	void releaseNow();
}
