package unnamed;

/**
 * The parts ErrorWrapper.buildLabel joins: host, then path and tag when they are present.
 */
public class MenuEntry {
	String host;
	String path;
	String tag;

	// ComponentDecoder's name for ComponentType.values (its three entry readers).
	static ComponentType[] byCode(byte dummy) { return ComponentType.values(dummy); }
}
