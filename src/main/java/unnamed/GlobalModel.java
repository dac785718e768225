package unnamed;

/** Holds the archive of animation frame groups that EntryTable loads its frames from. */
public class GlobalModel {
	static FileStore sharedPool;
}
