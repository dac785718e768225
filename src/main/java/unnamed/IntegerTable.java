package unnamed;

// The type of client.worldMap, and of each table of IntegerTables.
/**
 * Ints by key (IntegerNode in a NodeTable): client.worldMap, whose entries ComponentDecoder's
 * world-property op pushes, and each table of client.lookupTables / configTables / worldData
 * (IntegerTables), read by getValue and read. Nothing fills one yet; a key
 * nothing filled has no node, as NodeTable.get answers.
 */
public class IntegerTable extends LinkedNode {
	final NodeTable nodes = new NodeTable(64);

	IntegerNode lookup(int key, int dummy) {
		return (IntegerNode) this.nodes.get((long) key);
	}

	int getValue(int key, byte dummy) {
		return this.lookup(key, dummy).value(dummy);
	}

	int read(int key, short dummy) {
		return this.lookup(key, dummy).value(dummy);
	}
}
