package unnamed;

// part ui: created by ui with the member MenuActions.layoutMenuBounds reads (ColourMode.positionPopup, its twin,
// reads the same flag as skipCancelMenu).
/**
 * legacyMode: no menu opens for two entries when the second is the cancel entry. No line of the first
 * commit sets it, so it keeps its default (off).
 */
class ConfigLoader {
	static boolean legacyMode;
}
