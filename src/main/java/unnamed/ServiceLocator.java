/*
 * Static one-time holder for a FileStore2, plus a node pool release and a decompression probe.
 */
package unnamed;

public class ServiceLocator {

	static FileStore2 service;

	public static FileStore2 getService() {
		// Reading before a service is set throws IllegalStateException.
		if (null == service) {
			throw new IllegalStateException("");
		}
		return service;
	}

	ServiceLocator() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rr.<init>(" + ')');
		}
	}

	public static void setService(FileStore2 value) {
		// A second install throws, so the first stored value is kept; installService follows the
		// same rule.
		if (null != service) {
			throw new IllegalStateException("");
		}
		service = value;
	}

	public static boolean hasService() {
		return service != null;
	}

	public static void installService(FileStore2 value) {
		if (null != service) {
			throw new IllegalStateException("");
		}
		service = value;
	}

	static void releaseNode(PooledNode node, int dummy) {
		try {
			node.actor = null;
			// After the actor reference is cleared, the node returns to the pool only while the
			// pool holds fewer than 20; the count is kept in scaled form.
			if (PooledNode.poolCount * 1769677047 < 20) {
				PooledNode.pool.insertAfter(node, (byte) 41);
				PooledNode.poolCount += 1007263943;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rr.g(" + ')');
		}
	}

	static boolean probeAccess(int dummy) {
		try {
			try {
				GzipDecompressor decompressor = new GzipDecompressor();
				// Returns true only when the payload decompresses and is applied; any Exception
				// gives false.
				ConfigHolder.apply(decompressor.decompressChecked(AssetCatalog.payload, 404463844), -1100305981);
				return true;
			} catch (Exception e) {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rr.j(" + ')');
		}
	}
}
