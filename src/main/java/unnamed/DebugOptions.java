package unnamed;

// The scene's debug switch (ObjectCache.debugOptions) that RegionLoader.handleCommand's console command 22 turns on
// and off; nothing reads it besides.
public class DebugOptions {
	boolean enabled;
}
