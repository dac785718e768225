package unnamed;

/** Holds the config archive the LOAD_DEFAULTS and LOAD_CONFIGS stages read the defaults from. */
public class CacheDefaults {
	public static FileStore defaultsArchive;

	// MenuActions's name for its entry-row draw (MenuActions.drawLabel; same arguments as its twin loop).
	static void drawMenuEntry(int mouseX, int mouseY, int x, int x2, int width, int unused, int y, TimedRecord entry, RichText r2d, GameState font, int baseColour, int hoverColour, int dummy) { MenuActions.drawLabel(mouseX, mouseY, x, x2, width, unused, y, entry, r2d, font, baseColour, hoverColour, dummy); }

	// LayoutUtil.drawWidgetList's name for MenuActions.drawLabel (one menu row; same 13 arguments).
	static void drawEntry(int mouseX, int mouseY, int x, int y, int width, int height, int rowY, TimedRecord entry, RichText font, GameState metrics, int colour, int hoverColour, int dummy) {
		MenuActions.drawLabel(mouseX, mouseY, x, y, width, height, rowY, entry, font, metrics, colour, hoverColour, dummy);
	}

	// The last query SearchEntry's item search ran (with client.lastSearchVersion / lastSearchSecondary), so a repeat is not searched again.
	static String lastSearchQuery;
}
