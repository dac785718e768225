package unnamed;

/** The option presets' step Config.refresh stands for (ConfigDefinition's preset calls it under this name). */
public class Strings {

	static void refresh(byte dummy) {
		Config.refresh(dummy);
	}
}
