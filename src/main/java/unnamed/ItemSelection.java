package unnamed;

// The world list entry of the world the client is connected to (HashKey.pushWidgetId pushes its
// flags, 0 with none): ItemSorter.activeTarget's entry in the loaded world table, as ItemSorter.getPendingItem
// reads pendingTarget's.
public class ItemSelection {
	static ItemDefinition current(int dummy) {
		try {
			return ItemSorter.activeTarget == null ? null : WorldDataLoader.getEntry(2027542149 * ItemSorter.activeTarget.id);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ItemSelection.current(" + ')');
		}
	}
}
