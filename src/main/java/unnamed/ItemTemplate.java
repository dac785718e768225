/*
 * Describes a LayoutEntry variant that adds a count and reports Orientation2.typeC from both
 * getState and resolveState. All three static readers follow one sequence. Each reads a legacy
 * entry via TimedLayoutEntry, then a signed medium value. It then builds an ItemTemplate from the
 * entry's fields, each multiplied by a constant, plus that value.
 */
package unnamed;

public class ItemTemplate extends LayoutEntry {

	public final int count;

	ItemTemplate(int kindId, Alignment alignment, Placement2 placement, int sizeId, int flagsIndex, int count) {
		super(kindId, alignment, placement, sizeId, flagsIndex);
		try {
			// The field stores count multiplied by a constant, not the argument as given; a count
			// of 0 stays 0.
			this.count = -958265335 * count;
		}
		catch (RuntimeException e) {
			// Any RuntimeException is rethrown through ErrorWrapper.wrap, tagged with a short
			// label for the constructor.
			throw ErrorWrapper.wrap(e, "ahe.<init>(" + ')');
		}
	}

	@Override
	public Orientation2 getState() {
		return Orientation2.typeC;
	}

	public static LayoutEntry readShort(PacketBuffer buffer) {
		LayoutEntry entry = TimedLayoutEntry.readLegacyEntry(buffer, (byte) -24);
		int count = buffer.readMediumSigned(-781991123);
		// Buffer order matters: the legacy entry's fields come first, then the signed medium
		// value.
		return new ItemTemplate(entry.kindId * -612309009, entry.alignment, entry.placement, entry.sizeId * -1928748117, -1416606471 * entry.flagsIndex, count);
	}


	public static LayoutEntry readVariant(PacketBuffer buffer) {
		LayoutEntry entry = TimedLayoutEntry.readLegacyEntry(buffer, (byte) -47);
		// Same steps as readShort; only the arguments passed to the buffer reads differ.
		int count = buffer.readMediumSigned(-199722159);
		return new ItemTemplate(entry.kindId * -612309009, entry.alignment, entry.placement, entry.sizeId * -1928748117, -1416606471 * entry.flagsIndex, count);
	}


	@Override
	public Orientation2 resolveState(int flag) {
		try {
			return Orientation2.typeC;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahe.n(" + ')');
		}
	}


	public static LayoutEntry readAlt(PacketBuffer buffer) {
		LayoutEntry entry = TimedLayoutEntry.readLegacyEntry(buffer, (byte) -42);
		// Same steps as readShort; only the arguments passed to the buffer reads differ.
		int count = buffer.readMediumSigned(-832216276);
		return new ItemTemplate(entry.kindId * -612309009, entry.alignment, entry.placement, entry.sizeId * -1928748117, -1416606471 * entry.flagsIndex, count);
	}

}
