package unnamed;

/**
 * The helper a ParticleSystem binds to its renderer; the system replaces it with a new one for
 * the same pair whenever it refreshes.
 */
public class ParticleHelper {
	final ClientRenderer owner;
	final ParticleSystem system;

	ParticleHelper(ClientRenderer owner, ParticleSystem system) {
		try {
			this.owner = owner;
			this.system = system;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ParticleHelper.<init>(" + ')');
		}
	}
}
