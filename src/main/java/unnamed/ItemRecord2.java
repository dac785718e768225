/*
 * Holds one record of id, count, slot, level and name, plus static helpers for the script
 * interpreter. The helpers load script definitions through a cache backed by an archive, and push
 * values onto a ScriptContext2's int stack. Each int field is stored multiplied by a write
 * constant. Every getter of that field multiplies by one shared read constant, so the many getters
 * of a field always agree.
 */
package unnamed;

public class ItemRecord2 {

    int id;
    int count;
    int slot;
    int level;
    String name;


    /**
     * Each int is scaled on the way in. New readers must use the field's read constant: id
     * -25560707, count -386675135, slot -1162438861, level -477293799. The name is kept unscaled.
     */
    public ItemRecord2(int id, int count, int slot, int level, String name) {
        try {
            this.id = id * 1883572181;
            this.count = count * -1441578559;
            this.slot = slot * 2036022267;
            this.level = level * -1146185431;
            this.name = name;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.<init>(" + ')');
        }
    }
    int getIdValue() {
        return id * -25560707;
    }
    int getCountValue() {
        return count * -386675135;
    }
    String getName() {
        return this.name;
    }
    int getCountAlt() {
        return count * -386675135;
    }
    String getNameAt(int unused) {
        try {
            return this.name;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.g(" + ')');
        }
    }
    int getCountB() {
        return count * -386675135;
    }
    int getSlotValue() {
        return slot * -1162438861;
    }
    int getCountC() {
        return count * -386675135;
    }
    String getNameValue() {
        return this.name;
    }
    int getCountD() {
        return count * -386675135;
    }

    int getSlot() {
        return slot * -1162438861;
    }

    int getId(int accTestValue) {
        try {
            return id * -25560707;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.t(" + ')');
        }
    }

    int getCount(int accTestValue) {
        try {
            return count * -386675135;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.n(" + ')');
        }
    }

    int getSlot(byte accTestValue) {
        try {
            return slot * -1162438861;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.p(" + ')');
        }
    }

    int getLevel(byte accTestValue) {
        try {
            return level * -477293799;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.j(" + ')');
        }
    }


    /**
     * Checks SpriteCache2.spriteCache first. On a miss it reads file 0 of group id from
     * ArchiveStore.archive. Null data, or data of one byte or less, returns null without caching,
     * so a later call reads the archive again.
     */
    static ScriptDefinition loadScriptDefinition(int id, byte unused) {
        try {
            ScriptDefinition cached = (ScriptDefinition) SpriteCache2.spriteCache.lookup(id);
            if (cached != null) {
                return cached;
            }
            byte[] data = ArchiveStore.archive.read(id, 0, -1145927961);
            if (null != data && data.length > 1) {
                ScriptDefinition def;
                try {
                    def = DefinitionDecoder2.createDecoder(data, 624312715);
                } catch (Exception ex) {
                    // A decode failure is rethrown with the id appended to its message, so the
                    // failing definition can be told apart.
                    throw new RuntimeException(ex.getMessage() + " " + id);
                }
                // Only successfully decoded definitions are cached, under their id.
                SpriteCache2.spriteCache.put(def, id);
                return def;
            } else {
                return null;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.n(" + ')');
        }
    }

    /**
     * Pops one WorldCoord, copies it into a new Tile2 and pushes the tile's packed int.
     */
    static final void pushTileFromObj(ScriptContext2 value, byte unused) {
        try {
            Tile2 coord = new Tile2();
            // objSp is stepped down before the index is read, so this reads the old top of the
            // object stack.
            WorldCoord source = (WorldCoord) value.objStack[(value.objSp -= 1600226731) * -520794877];
            coord.setFrom(source, (byte) 65);
            // intSp is stepped up first, and the write goes to the new top minus one, which is the
            // slot just claimed.
            value.intStack[(value.intSp += 1239022665) * 717927929 - 1] = coord.toValue(1533236532);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.vf(" + ')');
        }
    }

    static final void pushSharedValue(ScriptContext2 value, byte unused) {
        try {
            // Pushes the current value of the shared ScriptOps9 instance, fetched at the time of
            // the call.
            value.intStack[(value.intSp += 1239022665) * 717927929 - 1] = ScriptOps9.getSharedInstance(-1033023161).getValue();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.ane(" + ')');
        }
    }

    static final void pushConstant(ScriptContext2 value, int unused) {
        try {
            // Pushes GameConstants.VALUE scaled by 1626053283.
            value.intStack[(value.intSp += 1239022665) * 717927929 - 1] = GameConstants.VALUE * 1626053283;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.asz(" + ')');
        }
    }

    static final void applyTextFromState(ScriptContext2 value, int unused) {
        try {
            // The active flag picks secondaryLoader, otherwise primaryLoader. That loader's entry
            // and group are handed to applyTextValue together with this context.
            SlotLoader slot = value.active ? value.secondaryLoader : value.primaryLoader;
            CacheDirectory.applyTextValue(slot.entry, slot.group, value, 2083536371);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rz.mx(" + ')');
        }
    }
}
