package unnamed;

/** Holds the layout table LoadingController reads in LOAD_CONFIGS. */
public class ItemDefinitions {
	public static ObjectDefinition6 objectDefinitions;
}
