/*
 * Keeps TimedRecord entries in a NodeList, ordered by their descrambled slot keys through
 * MenuActions.hasPriority, and counts them in the scrambled pendingCount. Insert methods place a
 * record and bump the count. Release methods remove one, decrement the count, and compare the head
 * key from before and after the removal. When the count returns to zero, the queue detaches
 * itself, lowers MenuActions.entryCount2 and is handed to MenuActions.actionQueue2, keyed by the
 * releasing record's descrambled timestamp.
 */
package unnamed;

public class MessageQueue extends LinkNode2 {

    final String name;

    // stored scrambled; multiplying by 942428025 yields the real count
    int pendingCount;

    final NodeList queue;

    /**
     * Same placement and return rule as insertOrMerge. A RuntimeException is rethrown through
     * ErrorWrapper with a tag.
     */
    boolean insertOrMergeChecked(TimedRecord record, byte unused) {
        try {
            boolean firstSlot = true;
            record.unlink((byte) -67);
            // The walk uses the list's own cursor: getFirst starts it and nextCursorNode advances
            // it. Another walk of the same list in between would move that cursor.
            TimedRecord node = (TimedRecord) this.queue.getFirst(-1550587110);
            while (node != null) {
                if (MenuActions.hasPriority(382057983 * record.slot, node.slot * 382057983, (byte) 18)) {
                    Category2.linkAfter(record, node, (short) -18037);
                    this.pendingCount += 2144987849;
                    return !firstSlot;
                }
                node = (TimedRecord) this.queue.nextCursorNode(914316097);
                firstSlot = false;
            }
            this.queue.insertAtTail(record, -1088546584);
            this.pendingCount += 2144987849;
            return firstSlot;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqc.n(" + ')');
        }
    }

    /**
     * The head is a sentinel, so the list is empty when head.next2 points back to it. Then -1 is
     * returned. Otherwise the result is the first record's slot times 382057983.
     */
    int headKeyOf(int unused) {
        try {
            if (this.queue.head != this.queue.head.next2) {
                return 382057983 * ((TimedRecord) this.queue.head.next2).slot;
            } else {
                return -1;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqc.t(" + ')');
        }
    }

    /**
     * Same result as headKeyOf, without the exception wrapping.
     */
    int peekHeadKey() {
        if (this.queue.head != this.queue.head.next2) {
            return 382057983 * ((TimedRecord) this.queue.head.next2).slot;
        } else {
            return -1;
        }
    }

    /**
     * Files the record before the first queued node whose opcode it has priority over
     * (MenuActions.hasPriority), or at the tail if there is none. Returns true when the match was not the first node, or when the queue was empty
     * before the append.
     */
    boolean insertOrMerge(TimedRecord record) {
        boolean firstSlot = true;
        record.unlink((byte) -81);
        TimedRecord node = (TimedRecord) this.queue.getFirst(-1550587110);
        while (node != null) {
            if (MenuActions.hasPriority(382057983 * record.slot, node.slot * 382057983, (byte) 12)) {
                Category2.linkAfter(record, node, (short) -20873);
                this.pendingCount += 2144987849;
                return !firstSlot;
            }
            node = (TimedRecord) this.queue.nextCursorNode(1414122796);
            firstSlot = false;
        }
        this.queue.insertAtTail(record, -1873338853);
        this.pendingCount += 2144987849;
        return firstSlot;
    }

    /**
     * Same as insertOrMerge, differing only in the pass-through arguments.
     */
    boolean insertOrMergeAlt(TimedRecord record) {
        boolean firstSlot = true;
        record.unlink((byte) -81);
        TimedRecord node = (TimedRecord) this.queue.getFirst(-1550587110);
        while (node != null) {
            if (MenuActions.hasPriority(382057983 * record.slot, node.slot * 382057983, (byte) 72)) {
                Category2.linkAfter(record, node, (short) -8762);
                this.pendingCount += 2144987849;
                return !firstSlot;
            }
            node = (TimedRecord) this.queue.nextCursorNode(-1423887358);
            firstSlot = false;
        }
        this.queue.insertAtTail(record, 279202380);
        this.pendingCount += 2144987849;
        return firstSlot;
    }

    /**
     * Wrapped form of releaseAndCheck with the same steps.
     */
    boolean releaseAndCheckAt(TimedRecord record, int unused) {
        try {
            // Read before the record is unlinked, so the later comparison can tell whether this
            // removal changed the head key.
            int headKey = this.headKeyOf(-486239061);
            record.unlink((byte) -43);
            this.pendingCount -= 2144987849;
            // A zero real count means the queue no longer holds anything. It removes itself from
            // its own list and is filed in actionQueue2, and false is returned without any head
            // comparison.
            if (this.pendingCount * 942428025 == 0) {
                this.unlinkChecked(1722740536);
                this.unlink((byte) -32);
                MenuActions.entryCount2 -= 365225309;
                MenuActions.actionQueue2.putOne(this, 5093272884019756687L * (record.timestamp));
                return false;
            } else {
                return headKey != this.headKeyOf(-393564081);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqc.p(" + ')');
        }
    }

    /**
     * pendingCount starts at 0, which also reads as 0 after the multiply, so a new queue counts as
     * empty.
     */
    MessageQueue(String name) {
        super();
        try {
            this.name = name;
            this.queue = new NodeList();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqc.<init>(" + ')');
        }
    }

    /**
     * Returns true only if the queue stays non-empty and its head key differs from the one before
     * the removal. For example, removing the current head makes the next record's key the new head
     * key, so the result is true.
     */
    boolean releaseAndCheck(TimedRecord record) {
        int headKey = this.headKeyOf(-727442290);
        record.unlink((byte) -63);
        this.pendingCount -= 2144987849;
        if (this.pendingCount * 942428025 == 0) {
            this.unlinkChecked(1326359438);
            this.unlink((byte) -13);
            MenuActions.entryCount2 -= 365225309;
            MenuActions.actionQueue2.putOne(this, 5093272884019756687L * (record.timestamp));
            return false;
        } else {
            return headKey != this.headKeyOf(106566115);
        }
    }

    /**
     * Both parameters are ignored. The only effect is the call to ScaleMode.fadeClientZoom.
     */
    static final void reset(ScriptContext2 context, byte blendFlag) {
        try {
            ScaleMode.fadeClientZoom((short) 182);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqc.akm(" + ')');
        }
    }

}
