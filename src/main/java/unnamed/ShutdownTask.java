/*
 * Runs PingManager.instance once and then clears that field, ignoring anything the run throws.
 * Static helpers refresh each of LoadingController.pendingTasks and push values onto a script's
 * int stack.
 */
package unnamed;

final class ShutdownTask implements Runnable {

	@Override
	public void run() {
		try {
			try {
				// Catching Throwable also covers a null instance, so the field is set to null on
				// every path out of this block.
				PingManager.instance.run();
			} catch (Throwable throwable) {
				/* empty */
			}
			PingManager.instance = null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xd.run(" + ')');
		}
	}

	/**
	 * Does the same as run, without the ErrorWrapper catch.
	 */
	public void runCleanup() {
		try {
			PingManager.instance.run();
		} catch (Throwable throwable) {
			/* empty */
		}
		PingManager.instance = null;
	}

	static final void pushZero(ScriptContext2 scriptvm, int i) {
		try {
			scriptvm.intStack[(scriptvm.intSp += 1239022665) * 717927929 - 1] = 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xd.aqi(" + ')');
		}
	}

	public static void notifyListeners(byte i) {
		try {
			// A null array means there are no tasks, and the method does nothing; a null element
			// inside it would throw and be wrapped.
			if (null != LoadingController.pendingTasks) {
				PendingTask[] arr = LoadingController.pendingTasks;
				for (int idx = 0; idx < arr.length; idx++) {
					PendingTask current = arr[idx];
					current.refresh(-957274977);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xd.q(" + ')');
		}
	}

	static final void pushClientCount(ScriptContext2 scriptvm, int i) {
		try {
			// The value read from intStack serves as the mask for client.counters.count, and the
			// count is written back to intStack.
			int mask = scriptvm.intStack[(scriptvm.intSp -= 1239022665) * 717927929];
			scriptvm.intStack[(scriptvm.intSp += 1239022665) * 717927929 - 1] = client.counters.count(mask, 1943952076);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xd.axs(" + ')');
		}
	}

	// VarBinder.releaseRenderer's step under this name (written, inference): notifyListeners' twin over the same
	// loading-screen tasks (LoadingController.pendingTasks): each drops what it built (release), and ModeType2.resetClientState
	// has them build again (notifyListeners -> refresh) once the new renderer stands.
	static void clearCache(byte dummy) {
		try {
			if (null != LoadingController.pendingTasks) {
				PendingTask[] tasks = LoadingController.pendingTasks;
				for (int i = 0; i < tasks.length; i++) {
					tasks[i].release(dummy);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xd.clearCache(" + ')');
		}
	}
}
