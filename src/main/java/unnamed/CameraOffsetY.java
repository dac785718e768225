package unnamed;

/**
 * The minimap state under the name TileGrid2, SpriteRenderer and NetworkScripts use: the same
 * static fields as SceneRenderer (read through this subclass), so both names share one state.
 */
public class CameraOffsetY extends SceneRenderer {

	/**
	 * The console's paste (ObjectDefinition2's key handler splits the clipboard text
	 * on newlines): each non-empty line is echoed and run as ChatInput.submitChat runs the typed line.
	 */
	static void handleArgs(String[] lines, int dummy) {
		try {
			for (int index = 0; index < lines.length; ++index) {
				String line = lines[index].trim();
				if (line.length() > 0) {
					ConnectionPool.printToConsole("--> " + line, (byte) -44);
					CommandRunner.execute(line, false, false, 2008672007);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CameraOffsetY.handleArgs(" + ')');
		}
	}

	/** NetworkScripts' name for DefinitionList.setDobCookie. */
	static void setDobCookie(int unused) {
		DefinitionList.setDobCookie(unused);
	}
}
