package unnamed;

// The kinds ClientSync's id-list packet matches the renderer's ids against (DefinitionList.tileSet.getIds): a matched
// kind goes into the bitset by its id (XpTable.writeBitset reads getId), an unmatched id is sent as an offset.
// Inference: nothing names any kind, so the set is empty and every id goes out in the unmatched list (renderer reports
// none: ClientRenderer.getIds returns null). Every IdEntity getter returns the id, as the other id kinds do.
public class ItemDef implements IdEntity {

	final int id;

	ItemDef(int id) {
		this.id = id;
	}

	static ItemDef[] values(byte dummy) {
		return new ItemDef[0];
	}

	@Override
	public int getId() {
		return this.id;
	}

	@Override
	public int getHash() {
		return this.id;
	}

	@Override
	public int getBits() {
		return this.id;
	}

	@Override
	public int getMask() {
		return this.id;
	}

	@Override
	public int getSlot() {
		return this.id;
	}

	@Override
	public int getLevel() {
		return this.id;
	}
}
