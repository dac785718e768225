/*
 * Checks the menu's ordering in two ways: pairs of opcodes compared through
 * MenuActions.hasPriority, and three entries filed into one MessageQueue and then read back from
 * its head.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The right-click menu's order: which opcode goes before which, and how a group files entries. */
public class UiMenuTest {

    /**
     * Each entry has the target "Target", the name the group is made with, so the opcode alone
     * decides where it is filed.
     */
    private static TimedRecord entry(String action, int opcode) {
        return new TimedRecord(action, "Target", -1, opcode, -1, 0L, 0, 0, true, true, 0L, false);
    }

    /** Opcodes below a thousand go before the others; control opcodes stay ahead of ordinary ones. */
    @Test
    public void opcodePriority() {
        assertTrue(MenuActions.hasPriority(20, 1002, (byte) 0));
        assertFalse(MenuActions.hasPriority(1002, 20, (byte) 0));
        assertTrue(MenuActions.hasPriority(1003, 1002, (byte) 0));
        assertTrue(MenuActions.hasPriority(58, 20, (byte) 0));
        assertFalse(MenuActions.hasPriority(20, 2, (byte) 0));
        assertTrue(MenuActions.hasPriority(21, 20, (byte) 0));
    }

    @Test
    public void aGroupFilesEachEntryBeforeTheFirstItOutranks() {
        MessageQueue group = new MessageQueue("Target");
        TimedRecord examine = entry("Examine", 1002);
        TimedRecord take = entry("Take", 20);
        TimedRecord use = entry("Use", 58);
        group.insertOrMerge(examine);
        group.insertOrMerge(take);
        group.insertOrMerge(use);

        // Examine (1002) goes in first; Take (20) outranks it and is filed before it; Use (58)
        // outranks Take and lands at the head. Reading from the head gives use, take, examine.
        assertSame(use, group.queue.getFirst(0));
        assertSame(take, group.queue.nextCursorNode(0));
        assertSame(examine, group.queue.nextCursorNode(0));
        assertEquals(3, group.pendingCount * 942428025);
    }
}
