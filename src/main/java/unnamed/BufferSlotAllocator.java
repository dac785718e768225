package unnamed;

/**
 * What a VertexBuffer is handed to report to (its sink): VertexBuffer only keeps the reference,
 * and nothing calls a member on it.
 */
public class BufferSlotAllocator {
}
