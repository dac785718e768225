package unnamed;

/** Holds the world map data LoadingController creates in CREATE_DEFINITIONS. */
public class Layouts {
	public static LayoutRenderer renderer;
}
