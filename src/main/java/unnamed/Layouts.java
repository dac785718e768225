package unnamed;

// part scene: members added by start
/** Holds the world map data LoadingController creates in CREATE_DEFINITIONS. */
public class Layouts {
	public static LayoutRenderer renderer;
}
