package unnamed;

// The type of client.lookupTables / configTables (one thing under two names: MenuListener.pushCombined and
// ScriptOpcodes.pushWorldValue are twins, table id then key) and client.worldData (MarkupUtil.pushWorldValue: key then index).
/**
 * Int tables by id (IntegerTable in a NodeTable), whose values the table script ops push. Nothing
 * fills them.
 */
public class IntegerTables {
	final NodeTable tables = new NodeTable(64);

	IntegerTable getTable(int id, int dummy) {
		return (IntegerTable) this.tables.get((long) id);
	}

	IntegerTable lookup(int id, int dummy) {
		return this.getTable(id, dummy);
	}
}
