package unnamed;

// ops 136 (Base64Codec.pushLookup: Lookups.provider) and 1150 (WorldLoader.lookupTopValue: Lookups.table) each replace the
// top int by a lookup: a step the program does not carry; like hv's default case, it throws.
public class Lookups {
	static final Lookups provider = new Lookups();
	static final Lookups table = new Lookups();

	int lookup(int value, int dummy) {
		throw new RuntimeException();
	}
}
