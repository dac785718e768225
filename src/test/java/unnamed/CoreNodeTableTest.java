/*
 * Checks that the keyed node table keeps a node in one table at a time. It also checks that a
 * lookup continues through equal keys without removing anything, and that a bucket-by-bucket walk
 * keeps going while the caller unlinks each node it is handed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The keyed node table that the caches, the params and the actor tables are built on. */
public class CoreNodeTableTest {

    @Test
    public void lookupFindsTheNodeOfItsKeyAmongCollidingKeys() {
        NodeTable table = new NodeTable(4);
        LinkedNode a = new LinkedNode();
        LinkedNode b = new LinkedNode();
        // Keys 1 and 5, like 3 and 7 below, differ by the table size of 4.
        table.insertNode(a, 1L);
        table.insertNode(b, 5L);
        assertSame(b, table.lookup(5L));
        assertSame(a, table.lookup(1L));
        assertNull(table.lookup(9L));
        // the lookup leaves the node in place
        assertSame(b, table.lookup(5L));
        // nodes of one key come back oldest first, then null
        LinkedNode first = new LinkedNode();
        LinkedNode other = new LinkedNode();
        LinkedNode second = new LinkedNode();
        table.insertNode(first, 3L);
        table.insertNode(other, 7L);
        table.insertNode(second, 3L);
        assertSame(first, table.lookup(3L));
        // lookupNext continues with the key of the last lookup, passing over the key-7 node
        // inserted between the two key-3 nodes.
        assertSame(second, table.lookupNext((short) 0));
        assertNull(table.lookupNext((short) 0));
    }

    @Test
    public void reinsertingMovesANodeAndUnlinkingRemovesIt() {
        NodeTable from = new NodeTable(2);
        NodeTable to = new NodeTable(2);
        LinkedNode node = new LinkedNode();
        from.insertNode(node, 4L);
        // Inserting a node that is already linked takes it out of its old table first.
        to.insertNode(node, 6L);
        assertNull(from.lookup(4L));
        assertSame(node, to.lookup(6L));
        // Unlinking needs no table argument, since the node leaves whichever table holds it.
        node.unlinkChecked(0);
        assertNull(to.lookup(6L));
        assertEquals(0, to.countNodesShort((short) 0));
    }

    @Test
    public void walkGoesBucketByBucketAndSurvivesUnlinkingTheNodeReturned() {
        NodeTable table = new NodeTable(2);
        LinkedNode[] nodes = new LinkedNode[4];
        long[] keys = {1L, 0L, 3L, 2L};
        for (int i = 0; i < nodes.length; ++i) {
            nodes[i] = new LinkedNode();
            table.insertNode(nodes[i], keys[i]);
        }
        // Keys 1, 0, 3, 2 are expected back as 0, 2, 1, 3: the even keys first, then the odd, each
        // group in insertion order.
        LinkedNode[] order = {nodes[1], nodes[3], nodes[0], nodes[2]};
        int seen = 0;
        for (LinkedNode node = table.firstNode(0); node != null; node = table.nextNode(0)) {
            assertSame(order[seen++], node);
            // Unlinking the returned node must not stop the walk, so nextNode has to go on to the
            // next node even though the one it handed out has left the table.
            node.unlinkChecked(0);
        }
        assertEquals(4, seen);
        assertEquals(0, table.countNodesShort((short) 0));
    }
}
