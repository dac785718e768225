package unnamed;

/** The root interface GameLoop.processGameTick ticks (WidgetRegistry.process); nothing in the first commit sets it. */
public class InterfaceRoots {
	static int root = -1;
}
