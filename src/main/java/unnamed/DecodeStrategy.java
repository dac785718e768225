package unnamed;

/**
 * Decodes a font-cache file (ResourceCache2) into the value it stands for, given the file's
 * metrics entry (a GameState; NetworkScripts, the one implementation, names it BoundsInfo).
 */
public interface DecodeStrategy {

	Object decodeChecked(byte[] data, GameState bounds, boolean flag, int dummy);

	Object decodeValue(byte[] data, GameState bounds, boolean flag);

	Object decodeRaw(byte[] data, GameState bounds, boolean flag);

	/** The name ResourceCache2 calls decodeChecked by. */
	default Object decode(byte[] data, GameState bounds, boolean flag, int dummy) {
		return decodeChecked(data, bounds, flag, dummy);
	}
}
