/*
 * Defines three shared ViewMode2 constants from int codes the constructor does not store, so the
 * instances are told apart only by reference. Two static helpers share the file: one builds a
 * pooled packet for the client connection's sink and hands it to the connection, and the other
 * takes a cached event, resets it and fills in two values, each scaled by a constant.
 */
package unnamed;

public class ViewMode2 {
	public static final  ViewMode2 DEFAULT = new ViewMode2(0);
	public static final  ViewMode2 SMALL = new ViewMode2(1);
	public static final  ViewMode2 LARGE    = new ViewMode2(4);

	ViewMode2(final int n) {
		try {
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vu.<init>(" + ')');
		}
	}

	/**
	 * The packet is built against the same connection's sink that then receives it through
	 * transferNode.
	 */
	static final void handleSendPacket(final ScriptContext2 context, final int n) {
		try {
			final PooledRequest packet = PooledRequest.createWithCache(Category2.kind106, client.connection.sink, -1907560266);
			client.connection.transferNode(packet, 1507832508);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vu.tp(" + ')');
		}
	}

	/**
	 * reset runs before the fields are set so the new values are not wiped; dummy is unused.
	 */
	static void queueEffect(final int valueA, final int valueB, final int dummy) {
		try {
			final Message2 event = ObjectType.getCachedEvent(14, 0L);
			event.reset(2117046764);
			event.valueA = 1959780981 * valueA;
			event.valueB = 23247007 * valueB;
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vu.ad(" + ')');
		}
	}
}
