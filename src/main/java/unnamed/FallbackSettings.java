package unnamed;

/**
 * What the system probe falls back on when no renderer could be measured: the memory and CPU
 * benchmark path of ClientStateUpdater.encodeScaleSection (software toolkit, preset by tier).
 */
public class FallbackSettings {

	static void apply(DetectionResult section, int dummy) {
		try {
			ClientStateUpdater.encodeScaleSection(section);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FallbackSettings.apply(" + ')');
		}
	}
}
