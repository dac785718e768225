/*
 * An abstract linked node that declares packet hooks (readers taking a PacketBuffer, readers and
 * writers taking a ParamTable2) for subclasses to fill, plus static helpers. setZoom writes
 * ClientFlags.zoomScale and zoomState. applyStackOp works on a ScriptContext2 int stack.
 * takeFromPool hands out Message2 entries, trying the ready pool before the pending pool. decode
 * routes the (PacketBuffer, int) read to onEventT, so a subclass implements only that hook.
 */
package unnamed;

public abstract class AbstractZoomHandler extends LinkedNode {

	abstract void onEventT(PacketBuffer buffer, int value);

	abstract void readPacket(ParamTable2 params);

	abstract void onEventP(PacketBuffer buffer);

	abstract void onEventG(PacketBuffer buffer);

	abstract void onEventB(PacketBuffer buffer);

	AbstractZoomHandler() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajq.<init>(" + ')');
		}
	}

	abstract void handlePacket(ParamTable2 params, int value);

	abstract void onEventJ(PacketBuffer buffer);

	abstract void writePacket(ParamTable2 params);

	// Maps a zoom percentage to the zoom scale; other percentages leave the scale unchanged
	public static void setZoom(int zoomFactor, short dummy) {
		try {
			// Each listed percentage maps to one scale: 25 gives 2.0, 50 gives 4.0, 75 gives 6.0
			// and 200 gives 16.0. 37 is the one odd step and gives 3.0. A percentage not in the
			// list, such as 60, keeps the previous scale.
			if (zoomFactor == 25) {
				ClientFlags.zoomScale = 2.0F;
			} else if (zoomFactor == 37) {
				ClientFlags.zoomScale = 3.0F;
			} else if (zoomFactor == 50) {
				ClientFlags.zoomScale = 4.0F;
			} else if (zoomFactor == 75) {
				ClientFlags.zoomScale = 6.0F;
			} else if (zoomFactor == 100) {
				ClientFlags.zoomScale = 8.0F;
			} else if (zoomFactor == 200) {
				ClientFlags.zoomScale = 16.0F;
			}

			// zoomState is written after the ladder whatever the percentage was, including one
			// that matched no branch.
			ClientFlags.zoomState = 1998421085;
			ClientFlags.zoomState = 1998421085;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajq.ev(" + ')');
		}
	}

	// Pops two ints and pushes the combined result
	static void applyStackOp(ScriptContext2 scriptState, int dummy) {
		try {
			// Two adjacent stack slots are read after the pointer is lowered, the lower one as
			// first and the one above it as second. The result goes into the slot just below the
			// pointer once it is raised again.
			scriptState.intSp -= -1816921966;
			int first = scriptState.intStack[scriptState.intSp * 717927929];
			int second = scriptState.intStack[1 + scriptState.intSp * 717927929];
			int result = RouteBuilder.startWebcam(first, second, (byte) -78);
			scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajq.r(" + ')');
		}
	}

	static Message2 takeFromPool(byte dummy) {
		try {
			// A ready entry is returned at once. The pending pool is only consulted when readyPool
			// has nothing.
			Message2 event = (Message2) Message2.readyPool.getFirst(-1550587110);
			if (null == event) {
				do {
					event = (Message2) Message2.pendingPool.getFirst(-1550587110);
					if (null == event) {
						return null;
					}

					// A pending head whose delay is still later than Clock.now() stays queued and
					// null is returned, so callers must accept null even when entries exist.
					if (event.getDelay(-1735709142) > Clock.now(2074161876)) {
						return null;
					}

					event.unlinkChecked(1053471807);
					event.unlink((byte) -99);
				} while (0L == (event.key2 * -5214225787304728211L & Long.MIN_VALUE));

				return event;
			} else {
				event.unlinkChecked(140252053);
				event.unlink((byte) -31);
				return event;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajq.p(" + ')');
		}
	}

	public static void refreshView(int block, int dummy) {
		try {
			// The cached ObjectType under key 3 and the given block is queued again; the trailing
			// int is not read.
			ObjectType.getCached(3, block).enqueue(-875746590);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajq.b(" + ')');
		}
	}

	// EntityUpdate2 has each entry read its bytes under this name (onEventT, the (PacketBuffer, int) reader)
	void decode(PacketBuffer buffer, int value) {
		this.onEventT(buffer, value);
	}
}
