package unnamed;

// part scene: members added by start
/** Holds the item definitions LoadingController creates in CREATE_DEFINITIONS. */
public class StateRegistry {
	public static ScriptRunner scriptRunner;
}
