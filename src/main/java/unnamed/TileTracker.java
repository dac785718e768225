package unnamed;

// part net: one of the ten counters Login's logout reset (resetForLogout, resetForLogoutAlt) zeroes; nothing in the
// first commit reads or steps it.
public class TileTracker {
	static int count;
}
