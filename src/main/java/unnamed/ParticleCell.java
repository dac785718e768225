package unnamed;

/**
 * One of the eight left and eight right cells a ParticleSystem keeps for its renderer. capacity
 * sizes the system's per-particle arrays (the same 10000 entries as its ids and lifetimes) and
 * slotCount its slot table (64, as its per-slot angle, weight, spin, speed and shade tables).
 */
public class ParticleCell {
	static final int capacity = 10000;
	static final int slotCount = 64;

	final ClientRenderer owner;

	ParticleCell(ClientRenderer owner) {
		try {
			this.owner = owner;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ParticleCell.<init>(" + ')');
		}
	}
}
