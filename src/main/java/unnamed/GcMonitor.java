package unnamed;

import java.lang.management.GarbageCollectorMXBean;

/**
 * The garbage collector whose collection time the game tick's memory report samples (GameLoop
 * picks a valid one and keeps it while it stays valid).
 */
public class GcMonitor {
	static GarbageCollectorMXBean bean;
}
