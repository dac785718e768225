package unnamed;

// part render: members added by cache
/** Holds the archive of frame bases (TileDefinitions) that EntryTable's frames refer to. */
public class ScriptExecutor {
	static FileStore defaultLoader;

	// op 220 (popped component; ScriptOps3.invokeWidgetScript) and op 221 (active component; ArchiveCache.runScript): absent
	// from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case). Part cache.
	static void execute(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
