package unnamed;

/** Holds the item definitions LoadingController creates in CREATE_DEFINITIONS. */
public class StateRegistry {
	public static ScriptRunner scriptRunner;
}
