package unnamed;

// ScriptOpcodes' tile-text packet under this name: BasePlayer.spawn (see there)
// with tile coordinates; the text stands at the tile's centre (x << 9 | 256), the byte the packet sends (its "color"
// local) above the ground there, for the unsigned short (its "value") cycles, in the 24-bit colour (its "duration").
public class DateConfig {

	static void showTileText(int plane, int tileX, int tileY, int heightOffset, int duration, int color, String text, int dummy) {
		try {
			int x = tileX << 9 | 256;
			int z = tileY << 9 | 256;
			BasePlayer.spawn(plane, x, z, HeightCalc.getHeight(x, z, plane, -759833206) - heightOffset, duration, color, text, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DateConfig.showTileText(" + ')');
		}
	}
}
