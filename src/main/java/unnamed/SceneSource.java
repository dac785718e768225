/*
 * Exposes a scene's positions, coordinate groups, matrices, tiers and sizes through getters, some
 * of which take an index, slot, group or kind. The one default method forwards getIndex to
 * getIndexed unchanged.
 */
package unnamed;

public interface SceneSource {
	public WorldCoord getPrimary();

	int getIndexed(int index);

	WorldCoord getSlot(int slot);

	Matrix42 getFirst(byte kind);

	Coordinates getGroup(int group);

	Matrix42 getNext();

	Tier2 getCurrent();

	int getCount();

	Tier2 getBase();

	int getMax();

	Tier2 getTail(byte kind);

	WorldCoord getAlternate();

	Coordinates getZone();

	int getHeight();

	WorldCoord getSecondary();

	Matrix42 getEntry();

	Matrix42 getIndex();

	Matrix42 getFooter();

	Coordinates getOrigin();

	int getLength();

	Coordinates getUnit();

	// ScaleMode.pushEqualsCheck's name for getIndexed (the entity's index, -34811601 pair, with a dummy).
	default int getIndex(int dummy) { return this.getIndexed(dummy); }
}
