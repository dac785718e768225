package unnamed;

/** Holds the archive of frame bases (TileDefinitions) that EntryTable's frames refer to. */
public class ScriptExecutor {
	static FileStore defaultLoader;

	// op 220 (popped component; ScriptOps3.invokeWidgetScript) and op 221 (active component; ArchiveCache.runScript): a
	// step the program does not carry; like hv's default case, it throws.
	static void execute(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
