/*
 * Runs a periodic stream flush and small script helpers. updateClients refreshes ScriptOps4.cache,
 * then, on frames where isTypeFlag accepts the frame counter, advances each stream writer's count.
 * Once a count reaches 50, or when forced, it queues a new request on that writer and flushes it.
 */
package unnamed;

import java.io.IOException;

public class FrameUpdater {

	public static void updateClients(boolean force) {
		ScriptOps4.cache.refresh(-362154873);
		if (!FieldDefinition.isTypeFlag(175711435 * client.frameCounter, (byte) -48)) {
			return;
		}
		BufferedStreamWriter[] streams = client.streams;
		for (int index = 0; index < streams.length; index++) {
			BufferedStreamWriter writer = streams[index];
			// The offset advances on every pass and is reset to 0 when the writer is serviced.
			writer.writeOffset += 1455852407;
			// When not forced, the first writer below 50 ends the whole call, so later writers and
			// the closing refresh wait for another pass.
			if (writer.writeOffset * -918831545 < 50 && !force) {
				return;
			}
			writer.writeOffset = 0;
			if (!writer.closed && writer.getStream((byte) 90) != null) {
				writer.transferNode(PooledRequest.createWithCache(Category2.kind116, writer.sink, -1976220271), 715095548);
				try {
					writer.flushBuffer(158965465);
				} catch (IOException e) {
					// A failed flush marks the writer closed, so later passes skip it.
					writer.closed = true;
				}
			}
		}
		ScriptOps4.cache.refresh(-362154873);
	}

	/**
	 * Always throws, so the class is used only through its static methods.
	 */
	FrameUpdater() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rs.<init>(" + ')');
		}
	}

	public static void drawBox(EventType2 type, int x, int y, int dummy) {
		try {
			ScriptContext2 slot = NamedSlot.acquireEntry((byte) 10);
			ScriptRunner.buildScript(type, x, y, slot, 1314370380);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rs.m(" + ')');
		}
	}

	static final void runBranch(ScriptContext2 context, byte dummy) {
		try {
			SlotLoader clause;
			// An active context stores the primary loader's entry, otherwise the secondary
			// loader's.
			if (!context.active) {
				clause = context.secondaryLoader;
			} else {
				clause = context.primaryLoader;
			}
			ClientLoop.storeShortLocal(clause.entry, context, (byte) 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rs.ru(" + ')');
		}
	}

	static void resetTimer(int dummy) {
		try {
			AssetCatalog.manager.shutdown(-1074399839);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rs.t(" + ')');
		}
	}

	public static void applyFlag(int id, int dummy) {
		try {
			ObjectType.getType(9, id).reset(-1216590827);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rs.u(" + ')');
		}
	}
}
