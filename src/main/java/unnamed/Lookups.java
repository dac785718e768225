package unnamed;

// part cache: ops 136 (Base64Codec.pushLookup: Lookups.provider) and 1150 (WorldLoader.lookupTopValue: Lookups.table) each
// replace the top int by a lookup: absent from the first commit; no file shows what they look up (an opcode the program does
// not carry, as hv's default case).
public class Lookups {
	static final Lookups provider = new Lookups();
	static final Lookups table = new Lookups();

	int lookup(int value, int dummy) {
		throw new RuntimeException();
	}
}
