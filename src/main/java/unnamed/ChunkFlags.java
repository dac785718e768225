package unnamed;

/**
 * The per-chunk flag a region's environment stream turns on with opcode 130 (SceneBuilder: "use
 * shadows"), kept by chunk coordinates (tile >> 3). Each read of a chunk's stream writes it again.
 */
public class ChunkFlags {

	static final java.util.HashSet flagged = new java.util.HashSet();

	static void setFlag(int chunkX, int chunkY, boolean set, int dummy) {
		try {
			Long key = Long.valueOf((long) chunkX << 32 | chunkY & 0xffffffffL);
			if (set) {
				flagged.add(key);
			} else {
				flagged.remove(key);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChunkFlags.setFlag(" + ')');
		}
	}
}
