/*
 * Pairs an arbitrary payload with a scaled int counter. It also hosts static script-stack handlers
 * and a routine that stops the loader and waits for its thread to end.
 */
package unnamed;

public final class ObjectHolder {

	int counter;

	final Object payload;

	ObjectHolder(Object payload, int counter) {
		this.payload = payload;
		this.counter = counter * 516400787;
	}

	public static int getTen(byte unused) {
		try {
			return 10;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mn.b(" + ')');
		}
	}

	static final void pushIsReady(ScriptContext2 state, short unused) {
		try {
			SceneObjectDef widget = ItemLoader.lookup(state.intStack[(state.intSp -= 1239022665) * 717927929], (byte) -81);
			// The push reuses the slot the id was popped from, so the stack depth is unchanged.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.isWidgetLoaded(widget) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mn.ss(" + ')');
		}
	}

	static final void pushCompare(ScriptContext2 state, int unused) {
		try {
			state.intSp -= -1816921966;
			int first = state.intStack[state.intSp * 717927929];
			int second = state.intStack[1 + 717927929 * state.intSp];
			// Replaces the two popped ints with the single ArrayPool.compare result, so the stack
			// shrinks by one.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ArrayPool.compare(first, second, true, 10874079);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mn.vy(" + ')');
		}
	}

	public static void joinWorker(byte unused) {
		try {
			if (null != LoadingController.activeLoader) {
				// The stop call comes first, and only then does the join below block until
				// LoaderThread.thread ends.
				LoadingController.activeLoader.stop(16837905);
			}

			if (null != LoaderThread.thread) {
				while (true) {
					try {
						// An interrupt does not end the wait: the exception is ignored and join is
						// retried until it returns normally.
						LoaderThread.thread.join();
						break;
					} catch (InterruptedException ignored) {
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mn.c(" + ')');
		}
	}

	static final void popStackSlot(ScriptContext2 state, int dummy) {
		try {
			// Discards the top int without reading it.
			state.intSp -= 1239022665;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mn.awb(" + ')');
		}
	}
}
