package unnamed;

/** Holds the health bar definitions LoadingController creates in CREATE_DEFINITIONS. */
public class ActionRegistry {
	public static WorldSelectWidget worldSelectWidget;
}
