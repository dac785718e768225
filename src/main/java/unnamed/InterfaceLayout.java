package unnamed;

/** The bounds GameLoop.processGameTick ticks the root interface within (WidgetRegistry.process); nothing sets them. */
public class InterfaceLayout {
	static int[] bounds;
}
