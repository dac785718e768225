package unnamed;

/** The font styles a config definition's style byte is looked up in (ConfigDefinition): Orientation's constants. */
public class OrientationTypes {

	static Orientation[] getTypes(byte dummy) {
		return Orientation.values();
	}
}
