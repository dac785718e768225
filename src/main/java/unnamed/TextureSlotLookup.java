/*
 * Maps an index to a location using two parallel arrays, which are the decoder's own keys and
 * values arrays. A primary entry other than -1 wins. Otherwise a secondary entry is returned with
 * bit 16 set so callers can tell it apart, and -1 means neither is set. initLocation and
 * loadLocation do no work and report success, since nothing is queried. The selector-based getters
 * return raw entries for the selector's current index, without the fallback.
 */
package unnamed;

public final class TextureSlotLookup extends ComponentEntry {
	TargetSelector selector;

	int[] primaryLocations = null;

	int[] secondaryLocations = null;

	@Override
	public boolean initLocation(int index) {
		return true;
	}

	@Override
	public boolean loadLocation(int index) {
		return true;
	}

	// falls back to the secondary slot, flagged with bit 16, when no primary slot is set
	@Override
	public final int locationAt(int index) {
		int primary = this.primaryLocations[index];
		int secondary = this.secondaryLocations[index];
		if(primary != -1) {
			return primary;
		} else {
			return secondary != -1?secondary | 65536:-1;
		}
	}

	final int getSecondaryForSource() {
		return this.secondaryLocations[this.selector.getCurrentIndex(-812992221)];
	}

	@Override
	public final int getLocation(int index) {
		int primary = this.primaryLocations[index];
		int secondary = this.secondaryLocations[index];
		// For example, primary 3 gives 3 whatever the secondary is; primary -1 and secondary 5
		// give 5 | 65536 = 65541; both -1 give -1.
		return primary != -1?primary:(secondary != -1?secondary | 65536:-1);
	}

	final int getPrimaryForSource() {
		return this.primaryLocations[this.selector.getCurrentIndex(-812992221)];
	}

	final int getSecondaryForTarget() {
		return this.secondaryLocations[this.selector.getCurrentIndex(-812992221)];
	}

	@Override
	public final int lookupLocation(int index) {
		int primary = this.primaryLocations[index];
		int secondary = this.secondaryLocations[index];
		return primary != -1?primary:(secondary != -1?secondary | 65536:-1);
	}

	@Override
	public final int findLocation(int index) {
		int primary = this.primaryLocations[index];
		int secondary = this.secondaryLocations[index];
		return primary != -1?primary:(secondary != -1?secondary | 65536:-1);
	}

	TextureSlotLookup(TargetSelector selector, FieldDecoder decoder) {
		super(decoder);
		this.selector = selector;
		// Each lookup reads both arrays at the same index, so both must be long enough for every
		// index used.
		this.primaryLocations = decoder.keys;
		this.secondaryLocations = decoder.values;
	}

	final int getPrimaryForTarget() {
		return this.primaryLocations[this.selector.getCurrentIndex(-812992221)];
	}

	final int getSecondaryForAlt() {
		return this.secondaryLocations[this.selector.getCurrentIndex(-812992221)];
	}
}
