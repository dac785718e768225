package unnamed;

// part cache: the scene's debug switch (ObjectCache.debugOptions) that RegionLoader.handleCommand's console command 22 turns on
// and off; no line of the first commit reads it besides.
public class DebugOptions {
	boolean enabled;
}
