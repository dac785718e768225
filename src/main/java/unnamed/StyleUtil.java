package unnamed;

public class StyleUtil {
	/**
	 * The body of EventChannel's component option requests (8 bytes): x and y as shorts, then the
	 * component's id.
	 */
	static void applyStyle(PooledRequest request, int x, int y, int id, byte dummy) {
		try {
			request.nodeCache.writeShort(x, (byte) 0);
			request.nodeCache.writeShort(y, (byte) 0);
			request.nodeCache.writeInt(id, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StyleUtil.applyStyle(" + ')');
		}
	}
}
