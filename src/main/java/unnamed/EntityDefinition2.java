package unnamed;

// part ui: members added by start
/** Holds the six variable domains combined (PhaseConfig.combine), as LoadingController builds them in CREATE_DEFINITIONS. */
public class EntityDefinition2 {
	public static java.util.Map cacheMap;
}
