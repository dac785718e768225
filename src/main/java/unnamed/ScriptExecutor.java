package unnamed;

// part render: members added by cache
/** Holds the archive of frame bases (TileDefinitions) that EntryTable's frames refer to. */
public class ScriptExecutor {
	static FileStore defaultLoader;
}
