package unnamed;

/**
 * The Windows-1252 characters of bytes 0x80 to 0x9F, the inverse of UiHelpers.toCp1252Bytes;
 * '\0' where that encoding has no character (EntityRenderer.decodeCharacter turns it into '?').
 */
public class DateUtil {
	public static char[] extendedTable = {
		'\u20ac', '\0', '\u201a', '\u0192', '\u201e', '\u2026', '\u2020', '\u2021',
		'\u02c6', '\u2030', '\u0160', '\u2039', '\u0152', '\0', '\u017d', '\0',
		'\0', '\u2018', '\u2019', '\u201c', '\u201d', '\u2022', '\u2013', '\u2014',
		'\u02dc', '\u2122', '\u0161', '\u203a', '\u0153', '\0', '\u017e', '\u0178'};

	// ClockOverlay.formatTime's name for NamedEntryList.setDate (sets the shared calendar it then reads).
	static void setDate(long millis) { NamedEntryList.setDate(millis); }

	// The step every option change ends with (the presets, CacheKey's music toggle), the loader
	// runs once the definitions exist (LoadingController/GameView) and the toolkit reset runs (ModeType2):
	// one call under three names, dummy 1119281887. It is FieldDefinition.syncMenuState (wr.gv, called from
	// nowhere else, int dummy): refresh the toolkit, reload the scene when the loaded size differs.
	static void update(int dummy) { FieldDefinition.syncMenuState(dummy); }
	static void initialize(int dummy) { FieldDefinition.syncMenuState(dummy); }
	static void refresh(int dummy) { FieldDefinition.syncMenuState(dummy); }

	// The lost-connection step. GameLoop.processGameTick calls it when the game connection reports itself
	// closed, when the stall counter passes 2250 and when a flush fails; ComponentTree.tryReadStream (as pause) when a
	// read fails outside state 13. When the game connection goes, tryReadStream's fault branch calls
	// WebcamCommands.logout (flush and close every writer, reset the session, leave the game state);
	// dropConnection is that, to state 8 (the same false as that branch).
	static void dropConnection(byte dummy) {
		try {
			WebcamCommands.logout(false, 5126206);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DateUtil.dropConnection(" + ')');
		}
	}
	static void pause(byte dummy) { dropConnection(dummy); }
}
