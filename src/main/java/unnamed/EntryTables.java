package unnamed;

/**
 * The world list's locations by id (op 876, WidgetRenderer.executeGetName, pushes a location's name). The locations
 * are the NamedEntry list the world list loader fills (WorldDataLoader: BaseEntry.handlers, NamedEntry = SceneHelper,
 * id in sequence, read back * -1718620865 as ItemDefinition does); a missing id gives null.
 */
public class EntryTables {

	static final EntryTables entries = new EntryTables();

	SceneHelper get(int id, int dummy) {
		try {
			SceneHelper[] locations = BaseEntry.handlers;
			if (locations != null) {
				for (int i = 0; i < locations.length; i++) {
					if (locations[i] != null && locations[i].sequence * -1718620865 == id) {
						return locations[i];
					}
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "EntryTables.get(" + ')');
		}
	}
}
