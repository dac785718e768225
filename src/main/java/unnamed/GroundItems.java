package unnamed;

// The ground item piles the zone packets (ScriptOpcodes: add, change count) keep. A pile is a SceneHolder in
// client.itemPiles (the same table as client.locationTable, which TileCoord.placeLocation redraws a tile from) under the
// key plane << 28 | y << 14 | x in world tiles, as ScriptOpcodes' change and remove handlers look it up; its store holds
// TaggedEntry (item id, count). New entries go to the end of the pile, as the change handler re-adds a changed entry.
public class GroundItems {

	static void addGroundItem(int plane, int worldX, int worldY, TaggedEntry entry, byte dummy) {
		try {
			long key = plane << 28 | worldY << 14 | worldX;
			SceneHolder pile = (SceneHolder) client.itemPiles.get(key);
			if (null == pile) {
				pile = new SceneHolder();
				client.itemPiles.insertNode(pile, key);
			}
			pile.store.insertBefore(entry, (byte) 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GroundItems.addGroundItem(" + ')');
		}
	}
}
