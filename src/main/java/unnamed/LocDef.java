package unnamed;

// Mode2's slot mask: the mask covering slot numbers below slots (Mode2.MAX_SLOT, 16 -> 15), from
// the power of two that holds them (ColorTables.nextPowerOfTwo).
public class LocDef {
	static int computeMask(int slots, int dummy) {
		try {
			return ColorTables.nextPowerOfTwo(slots, -2134279851) - 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocDef.computeMask(" + ')');
		}
	}
}
