package unnamed;

/**
 * Holder of the client's graphics and game settings under the name most setting pages use. The
 * settings object is the one ScriptOps7.sharedState holds: the code that creates or replaces that
 * SceneState assigns it to both fields.
 */
public class ClientSettings2 {

    public static SceneState settings;

	// ListIterator2.pushDefault's name for ScriptOps7.runBenchmark (same (byte) shape and int result).
	static int runBenchmark(byte dummy) { return ScriptOps7.runBenchmark(dummy); }
}
