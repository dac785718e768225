package unnamed;

/**
 * The CPU benchmark tier that ClientStateUpdater.encodeScaleSection compares against its limits:
 * the milliseconds ScriptOps7.runBenchmark takes for its triangle draws (smaller is faster).
 */
public class ModeWhere {

	static int benchmark(byte dummy) {
		try {
			return ScriptOps7.runBenchmark(dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ModeWhere.benchmark(" + ')');
		}
	}
}
