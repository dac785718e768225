package unnamed;

// Read only by VarType.findMappedValue, script op 333: tables.lookup(id, dummy).
/**
 * Holds the key/value tables (KeyValueTable) by id in a NodeTable; lookup gives the table of an
 * id, or null where none was stored. Nothing stores one.
 */
public class VarType3 {
	static final VarType3 tables = new VarType3();

	final NodeTable entries = new NodeTable(64);

	LinkedNode lookup(int id, int dummy) {
		try {
			return this.entries.get((long) id);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "VarType3.lookup(" + ')');
		}
	}
}
