/*
 * Walks an ArchiveCache slot by slot. Each entry comes from the cache's lock via takeValue, or is
 * loaded from the table when that yields null. The position is advanced before a slot is read, and
 * iteration stops once the position reaches the table's current size. The three has-methods share
 * one test and the two next-methods share one body, and removal is refused. Static helpers decode
 * a mode-tagged record from a packet buffer and run several script-stack opcodes, including one
 * that sets clamped viewport size limits.
 */
package unnamed;

import java.util.Iterator;

class NodeIterator2 implements Iterator {
    final ArchiveCache table;
    int index;
    public static int instanceCounter;

    public void unsupportedRemove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        try {
            // The size is fetched again on every call, so the end is judged against the table's
            // size at that moment; a position equal to the size means there are no more slots.
            return index * 1963323417 < table.size((short) 3553);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gf.hasNext(" + ')');
        }
    }

    @Override
    public Object next() {
        try {
            // Advances the position first and then subtracts one, so the slot read is the position
            // held before this call.
            int slot = (index -= 1223529431) * 1963323417 - 1;
            // takeValue is tried first, and the entry is loaded from the table only when it
            // returns null; a null from takeValue therefore means absent, not a stored value.
            Object node = table.lock.takeValue(slot);
            if (node != null)
                return node;
            return table.loadEntry(slot, 1222691372);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gf.next(" + ')');
        }
    }

    NodeIterator2(ArchiveCache table) {
        this.table = table;
    }

    public Object nextNode() {
        // The same steps as next, without the exception wrapping.
        int i = (index -= 1223529431) * 1963323417 - 1;
        Object node = table.lock.takeValue(i);
        if (node != null)
            return node;
        return table.loadEntry(i, 977027020);
    }

    public void unsupportedAdd() {
        throw new UnsupportedOperationException();
    }

    public boolean hasMoreEntries() {
        return index * 1963323417 < table.size((short) 3553);
    }

    @Override
    public void remove() {
        try {
            // Removal is never supported; like every other failure here, the exception is
            // rewrapped by the catch below.
            throw new UnsupportedOperationException();
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gf.remove(" + ')');
        }
    }

    public boolean hasMoreSlots() {
        return index * 1963323417 < table.size((short) 3553);
    }

    public static Value decodeRecord(PacketBuffer buffer, int unused) {
        try {
            // The first unsigned byte picks the record layout, and the matching reader then
            // consumes the rest of the record.
            PositionMode mode = MarkupUtil.lookupById(buffer.readUnsignedByte((byte) 79), 1386279525);
            if (PositionMode.NONE == mode)
                return ComponentGroup.readLayout(buffer, (byte) 3);
            if (mode == PositionMode.LEFT)
                return FileStore.readSizePair(buffer, 1557289212);
            if (mode == PositionMode.RIGHT)
                return IntTag.readIntArray(buffer, -1498139189);
            // Any mode other than these three, including a null lookup, gives null and leaves the
            // rest of the record unread.
            return null;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gf.t(" + ')');
        }
    }

                    static final void pushGameState(ScriptContext2 context, byte unused) {
        try {
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1]
                    = 843027253*TrackPlayer.playCount;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gf.atc(" + ')');
        }
    }

    static final void pushNameKey(ScriptContext2 context, int unused) {
        try {
            // Pops and pushes straight back, so the top slot is overwritten with the hash; the
            // popped value is never used and the depth is unchanged.
            context.intSp -= 1239022665;
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1]
                    = Placement.defaultTarget.getIdentity((byte) 13).hashValue(1899574518);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gf.axa(" + ')');
        }
    }

    static final void negateTop(ScriptContext2 context, byte unused) {
        try {
            // Replaces the top value with its bitwise complement; for example 5 becomes -6 and 0
            // becomes -1.
            int bit = context.intStack[(context.intSp -= 1239022665) * 717927929];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1]
                    = ~bit;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gf.acs(" + ')');
        }
    }

                      static final void sendMessage(ScriptContext2 c, byte unused) {
        try {
            // When enabled and a main frame exists, the stored display mode is applied again
            // before the script is opened.
            if (ResourceLoader.enabled && MessageRouter.mainFrame != null)
                DisplayMode.applyDisplayMode(ScriptOps7.sharedState.settings.getDisplayMode((byte) 111),
                        -1, -1, false, 2130003981);
            // Pops the name from the object stack, then a flag from the int stack; only the value
            // 1 counts as true.
            String name = (String) c.objStack[(c.objSp -= 1600226731) * -520794877];
            boolean gender = c.intStack[(c.intSp -= 1239022665) * 717927929] == 1;
            ScriptDef.openScript(Player.getHost((byte) 16) + name,
                    gender, client.linkTarget, -1838926376);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gf.ajt(" + ')');
        }
    }


    static final void setViewportBounds(ScriptContext2 c, byte unused) {
        try {
            // Pops four ints at once and reads them upward from the new top as min width, max
            // width, min height and max height.
            c.intSp -= 661123364;
            client.minWidth = (short) c.intStack[717927929 * c.intSp];
            // Each value is cast to short first, so inputs above 32767 wrap; for example 40000
            // becomes -25536, which is not positive and so turns into a minimum of 1.
            if (client.minWidth <= 0)
                client.minWidth = 1;
            client.maxWidth = (short) c.intStack[717927929 * c.intSp + 1];
            // A non-positive maximum becomes Short.MAX_VALUE, and a maximum below the minimum is
            // raised to it; for example min 100 and max 50 give max 100. The heights below follow
            // the same rules.
            if (client.maxWidth <= 0)
                client.maxWidth = Short.MAX_VALUE;
            else if (client.maxWidth < client.minWidth)
                client.maxWidth = client.minWidth;
            client.minHeight = (short) c.intStack[2 + c.intSp * 717927929];
            if (client.minHeight <= 0)
                client.minHeight = 1;
            client.maxHeight = (short) c.intStack[3 + c.intSp * 717927929];
            if (client.maxHeight <= 0)
                client.maxHeight = Short.MAX_VALUE;
            else if (client.maxHeight < client.minHeight)
                client.maxHeight = client.minHeight;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gf.arl(" + ')');
        }
    }



}
