package unnamed;

/**
 * GameLoop.processGameTick's menu step, once a tick after the hover state is reset: the menu's input pass,
 * MenuActions.processInput (it re-sorts the entries this tick built, then runs a click on the open menu, opens
 * the menu, or runs the default entry), which nothing else calls. (ui; the dummy is GameLoop's, processInput takes none.)
 */
public class MenuBuilder {
	static void rebuild(int dummy) {
		MenuActions.processInput();
	}
}
