package unnamed;

/** The root interface GameLoop.processGameTick ticks (WidgetRegistry.process); nothing sets it. */
public class InterfaceRoots {
	static int root = -1;
}
