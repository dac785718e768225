package unnamed;

/**
 * Static holder of the object config list that scripts read configs from (GameView creates it).
 */
public class ScriptRegistry {

    public static PendingQueue pendingQueue;

	// LayoutUtil.drawWidgetList's name for MenuActions.drawGroupRow (one grouped menu row).
	static void drawGroupEntry(int mouseX, int mouseY, int x, int y, int width, int height, int rowY, MessageQueue group, RichText font, GameState metrics, int colour, int hoverColour, int dummy) {
		MenuActions.drawGroupRow(mouseX, mouseY, x, y, width, height, rowY, group, font, metrics, colour, hoverColour, dummy);
	}
}
