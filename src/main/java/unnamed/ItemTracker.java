package unnamed;

// One of the ten counters Login's logout reset (resetForLogout, resetForLogoutAlt) zeroes; nothing reads or steps
// it.
public class ItemTracker {
	static int count;
}
