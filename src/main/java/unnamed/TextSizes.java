package unnamed;

/**
 * The label size of a map element (ConfigDefinition.sizeScale: 0 small, 1 medium, 2 large) picks the font a label is
 * measured with (FontType.active) and drawn with (ScriptActionHandler.dataCache, which EntryTable2.drawTileOverlay
 * draws through; TargetMarkerSync measures and draws only while it is set). The fonts per size are the ones the
 * scene's name tags use for the same sizeScale values (Placement: SpriteDefinition.richText, Tier.handler,
 * FontType.defaultFont); nothing else sets either field.
 */
public class TextSizes {

	static void select(int size, byte dummy) {
		try {
			RichText font = SpriteDefinition.richText;
			if (1 == size) {
				font = Tier.handler;
			}
			if (2 == size) {
				font = FontType.defaultFont;
			}
			FontType.active = font;
			ScriptActionHandler.dataCache = font;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TextSizes.select(" + ')');
		}
	}
}
