package unnamed;

public class ChatSender {

	/** Digit value -> character: 0 is the underscore (a space in a name), then a-z, then 0-9. */
	static final char[] nameChars = { '_', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o',
			'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

	// The tile the scripted camera looks at, x (KeyTable.updateCameraAngles reads it * -535394816, which includes the
	// << 9); z is LocationDef.lookTileZ and the height offset Clock.lookHeightOffset. Nothing sets them (the camera
	// look-at packet is absent), so the camera looks at tile 0 until one does.
	static int lookTileX;

	// NetworkScripts.sendChatMessage's name: its op pops a string and a flag, calls this, then pushes
	// LocTemplate.cacheCounter, exactly as WidgetRenderer.executeSetOption does around SearchEntry.searchNames (the
	// template name search that leaves its match count there).
	static void send(String query, boolean secondary, byte guard) {
		SearchEntry.searchNames(query, secondary, guard);
	}

	// op 723's string transform (MathHelpers.pushStringTransform): MarkupUtil.escapeTags, the transform the
	// chat applies to texts it shows (inference).
	static String formatText(String text, short dummy) {
		return MarkupUtil.escapeTags(text);
	}
}
