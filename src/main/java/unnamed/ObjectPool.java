/*
 * Keeps up to CAPACITY (100) ItemInfo entries, newest in slot 0. Each acquire shifts the filled
 * slots back by one, reuses the entry that sat in slot 99 or builds a new one, and stores it at
 * the front; the three acquire methods do the same thing and createEntry forwards to acquireTimed.
 * peekSlot and getSlot read by index. The static script ops and sendMessage share no state with
 * the pool.
 */
package unnamed;

public class ObjectPool {
    static final int CAPACITY = 100;
    static int sharedCount = 0;

    ItemInfo[] slots;
    int size;

    ObjectPool() {
        this.slots = new ItemInfo[CAPACITY];
    }

    /**
     * Any index outside 0 up to one below the current count gives null; getSlot does the same.
     */
    ItemInfo peekSlot(int var1) {
        return var1 >= 0 && var1 < 989580247 * this.size ? this.slots[var1] : null;
    }

    int getSize(byte var1) {
        return 989580247 * this.size;
    }

    // ConfigCache calls acquireTimed by this name.
    ItemInfo createEntry(int var1, int var2, String var3, String var4, String var5, String var6, String var7, int var8, ModeType var9, int var10) {
        return this.acquireTimed(var1, var2, var3, var4, var5, var6, var7, var8, var9, var10);
    }

    ItemInfo acquireTimed(int var1, int var2, String var3, String var4, String var5, String var6, String var7, int var8, ModeType var9, int var10) {
        try {
            // slots[99] is only filled by the shift once the count reaches 99, so until then a new
            // entry is built and afterwards the oldest is recycled.
            ItemInfo var11 = this.slots[99];

            // shift every entry back by one; the last slot is recycled
            int var12;
            for(var12 = 989580247 * this.size; var12 > 0; --var12) {
                // At a count of 100 the step for index 100 is skipped to stay inside the array,
                // and slot 98 moves into 99 over the entry already held in var11. With a count of
                // 3, slots 2, 1, 0 move to 3, 2, 1.
                if (CAPACITY != var12) {
                    this.slots[var12] = this.slots[var12 - 1];
                }
            }

            if (var11 == null) {
                // The constructor and populate both take the seventh string before the sixth, so
                // all three acquire methods store them the same way.
                var11 = new ItemInfo(var1, var2, var3, var4, var5, var7, var8, var6, var9);
            } else {
                var11.unlinkChecked(1591018651);
                var11.unlink((byte)-76);
                var11.populate(var1, var2, var3, var4, var5, var7, var8, var6, var9, (byte)-45);
            }

            this.slots[0] = var11;
            // The count advances only while below CAPACITY, so once full it stays at 100 and each
            // acquire replaces the oldest entry.
            if (989580247 * this.size < CAPACITY) {
                this.size -= 1761388569;
            }

            return var11;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.t()");
        }
    }

    ItemInfo getSlot(int var1, byte var2) {
        return var1 >= 0 && var1 < 989580247 * this.size ? this.slots[var1] : null;
    }

    ItemInfo acquireNew(int var1, int var2, String var3, String var4, String var5, String var6, String var7, int var8, ModeType var9) {
        ItemInfo var10 = this.slots[99];

        // shift every entry back by one; the last slot is recycled
        int var11;
        for(var11 = 989580247 * this.size; var11 > 0; --var11) {
            if (CAPACITY != var11) {
                this.slots[var11] = this.slots[var11 - 1];
            }
        }

        if (var10 == null) {
            var10 = new ItemInfo(var1, var2, var3, var4, var5, var7, var8, var6, var9);
        } else {
            var10.unlinkChecked(1319705130);
            var10.unlink((byte)-47);
            var10.populate(var1, var2, var3, var4, var5, var7, var8, var6, var9, (byte)-78);
        }

        this.slots[0] = var10;
        if (989580247 * this.size < CAPACITY) {
            this.size -= 1761388569;
        }

        return var10;
    }

    ItemInfo acquireEntry(int var1, int var2, String var3, String var4, String var5, String var6, String var7, int var8, ModeType var9) {
        ItemInfo var10 = this.slots[99];

        // shift every entry back by one; the last slot is recycled
        int var11;
        for(var11 = 989580247 * this.size; var11 > 0; --var11) {
            if (CAPACITY != var11) {
                this.slots[var11] = this.slots[var11 - 1];
            }
        }

        if (var10 == null) {
            var10 = new ItemInfo(var1, var2, var3, var4, var5, var7, var8, var6, var9);
        } else {
            var10.unlinkChecked(1172332050);
            var10.unlink((byte)-115);
            var10.populate(var1, var2, var3, var4, var5, var7, var8, var6, var9, (byte)-90);
        }

        this.slots[0] = var10;
        if (989580247 * this.size < CAPACITY) {
            this.size -= 1761388569;
        }

        return var10;
    }

    static final void pushSlotInfo(ScriptContext2 var0, int var1) {
        try {
            int var2 = var0.intStack[(var0.intSp -= 1239022665) * 717927929];
            // The popped value picks the widget through ItemLoader.lookup, and its top 16 bits
            // index ModelRef.contexts, e.g. 0x00050003 selects contexts[5].
            ModeKind.clearWidgetSprites(ItemLoader.lookup(var2, (byte) 52), ModelRef.contexts[var2 >> 16], var0, -1105241209);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.iq()");
        }
    }

    static final void sendAndClear(ScriptContext2 var0, int var1) {
        try {
            // Pops one value into intOption, reloads the config stream, and clears
            // client.settingsChanged only after both.
            ClientSettings2.settings.setOption(ClientSettings2.settings.intOption, var0.intStack[(var0.intSp -= 1239022665) * 717927929], 1867706700);
            TileRegion.loadConfigStream(2145071248);
            client.settingsChanged = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.apq()");
        }
    }

    static final void pushPlayerId(ScriptContext2 var0, int var1) {
        try {
            // Pushes the id of the mode held by MapScene.sharedBuffer onto the new top of the int
            // stack.
            var0.intStack[(var0.intSp += 1239022665) * 717927929 - 1] = MapScene.sharedBuffer.getMode((byte)89).id * 1970239675;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.ale()");
        }
    }

    public static final void sendMessage(String var0, String var1, byte var2) {
        try {
            BufferedStreamWriter var3 = ModelData3.getActiveWorld((byte) 104);
            PooledRequest var4 = PooledRequest.createWithCache(Category2.kind7, var3.sink, -1933528194);
            // var1 is cut to its first 30 characters before its length is counted; the size byte
            // is the sum of lengthPlusOne for both strings, and var1 is written before var0.
            if (var1.length() > 30) {
                var1 = var1.substring(0, 30);
            }

            var4.nodeCache.writeByte(ScriptOps.lengthPlusOne(var0, -187753935) + ScriptOps.lengthPlusOne(var1, -1408293458), (byte)-40);
            var4.nodeCache.writeCStringChecked(var1, -1936289654);
            var4.nodeCache.writeCStringChecked(var0, -1936289654);
            var3.transferNode(var4, 527446617);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.mc()");
        }
    }
}
