package unnamed;

// part ui: members added by render (TerrainTextures cuts its shared texel buffer into one slice per tile)
public class DataChunker {

	/** A copy of length bytes of data from offset. */
	static byte[] copyRange(byte[] data, int offset, int length, byte dummy) {
		try {
			byte[] copy = new byte[length];
			System.arraycopy(data, offset, copy, 0, length);
			return copy;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DataChunker.copyRange(" + ')');
		}
	}
}
