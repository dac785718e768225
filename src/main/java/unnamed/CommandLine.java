package unnamed;

/**
 * The console commands given when the client starts; ObjectDefinition2.handleKeyboardInput runs
 * them one by one, waiting where one reads "pause" or "pause N".
 */
public class CommandLine {
	public static String[] args = new String[0];
}
