package unnamed;

/**
 * The holder ObjectDefinition2's console key handler asks whether a typed character goes into the
 * input line: letters and digits (Tile2.isBasicChar); the handler itself admits the punctuation
 * "\/.:, _-+[]~@".
 */
public class LocationDef {

	static boolean isAllowedChar(char c, byte dummy) {
		return Tile2.isBasicChar(c, dummy);
	}

	// The scripted camera's look-at tile z (KeyTable.updateCameraAngles reads it * -1678436864, which
	// includes the << 9); see ChatSender.lookTileX. Nothing sets it.
	static int lookTileZ;
}
