package unnamed;

// part scene: members added by start
/** Holds the player variable definitions LoadingController creates in CREATE_DEFINITIONS. */
public class FontRegistry {
	public static PlayerVarDefinitions nodeTable;
}
