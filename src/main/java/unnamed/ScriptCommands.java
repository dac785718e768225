/*
 * Script command handlers that pop operands from a ScriptContext2's int and object stacks, act on
 * definitions or the network, and push results back, plus a helper that drains a shared event
 * queue. Each handler rewraps any RuntimeException through ErrorWrapper with its own tag.
 */
package unnamed;

public class ScriptCommands {

	public static final int MODE_EIGHT = 8;

	public static final int MODE_THREE = 3;

	public static final int MODE_ZERO = 0;

	public static final int MODE_TWO = 2;

	public static final int MODE_ONE = 1;

	public static final int MODE_FIVE = 5;

	ScriptCommands() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qb.<init>(" + ')');
		}
	}

	public static void flushPendingQueue(byte unused) {
		try {
			// The lock is held for the whole drain, so no other user of the queue can touch it
			// until it is empty.
			synchronized (ClientSync.requestQueue) {
				while (true) {
					ClickEvent event = (ClickEvent) ClientSync.requestQueue.poll();
					if (null == event) {
						return;
					}

					// Every polled event gets the same state, and the loop ends only when poll
					// returns null.
					event.setStateM((byte) -17);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qb.b(" + ')');
		}
	}

	static final void setPositionFromStack(SceneObjectDef def, ScriptContext script, ScriptContext2 context, int unused) {
		try {
			context.intSp -= -1816921966;
			int groupId = context.intStack[context.intSp * 717927929];
			int childId = context.intStack[1 + 717927929 * context.intSp];
			// Only the pair -1, -1 clears the parent; a pair with just one -1 still goes to the
			// child lookup.
			if (groupId == -1 && -1 == childId) {
				def.parentDef = null;
			} else {
				def.parentDef = WidgetType.getChild(groupId, childId, 1864729667);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qb.ip(" + ')');
		}
	}

	static final void sendNameRequest(ScriptContext2 context, byte unused) {
		try {
			String text = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
			int value = 0;
			// Text that is not all digits is sent as 0, so "42" sends 42 and "4a" sends 0.
			if (ObjectDefinition6.isDigits(text, 1837827371)) {
				value = BaseChannel.parseInt(text, 717927929);
			}

			PooledRequest request = PooledRequest.createWithCache(Category2.kind77, client.network.sink, -1931875087);
			request.nodeCache.writeInt(value, 2085118736);
			client.network.transferNode(request, 211832595);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qb.te(" + ')');
		}
	}

	static final void appendCharToString(ScriptContext2 context, int unused) {
		try {
			String text = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
			int character = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// A code of -1 throws, and the catch below wraps that exception like any other
			// failure; otherwise "ab" with 99 pushes back "abc".
			if (-1 == character) {
				throw new RuntimeException("");
			} else {
				context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = text + (char) character;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qb.adf(" + ')');
		}
	}

	static final void runCycleCheck(ScriptContext2 context, int unused) {
		try {
			LinkNode3.checkCycleAndNotify((byte) 102);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qb.amt(" + ')');
		}
	}
}
