package unnamed;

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

	/**
	 * The same copy from data held either as a byte[] or as a native buffer (TerrainTextures'
	 * layer and detail data, ValueHelper.toBufferOrCopy), read as bytes the way ScriptOpcodeHandlers.toByteArray reads it.
	 */
	static byte[] copyRange(Object data, int offset, int length, byte dummy) {
		return copyRange(ScriptOpcodeHandlers.toByteArray(data, false, dummy), offset, length, dummy);
	}
}
