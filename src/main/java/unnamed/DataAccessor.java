/*
 * Reads and writes a definition's value in a TypedSlotAccess store, using the definition's slot
 * field to pick the entry. The OpHandler methods get and set int, long and object values. execute
 * and the fill methods update an int by reading it, merging bits through the ComponentDecoder and
 * writing it back for the decoder's current definition, while readBits and the read methods
 * extract bits from that int. Static helpers run a script, take a pooled request and pop a menu
 * index from a script context.
 */
package unnamed;

public class DataAccessor implements OpHandler {

    /**
     * Every accessor indexes this store with component.slot times the same constant, so a value
     * written through one method is read back by the getter of the same kind for the same
     * definition.
     */
    public final TypedSlotAccess store;

    DataAccessor(AbstractRecordCodec codec, ParamStore paramStore) {
        // Passes the codec's key on as the type.
        this(codec.key, paramStore);
    }

    public DataAccessor(AbstractRecordCodec codec) {
        // Builds a fresh ParamStore from the same codec, so each accessor made this way gets its
        // own store.
        this(codec, new ParamStore(codec));
    }

    public DataAccessor(VarType type, ParamStore store) {
        try {
            // Only the store is kept; the type argument is not stored.
            this.store = store;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.<init>(" + ')');
        }
    }

    @Override
    public int getInt(BaseDefinition component, byte check) {
        try {
            return this.store.getIntWithFlag(component.slot * -1285823079, (short) 20702);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.d(" + ')');
        }
    }

    @Override
    public void writeInt(BaseDefinition component, int value, int check) {
        try {
            this.store.setIntTriple(-1285823079 * component.slot, value, 343220369);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.t(" + ')');
        }
    }

    @Override
    public long getLong(BaseDefinition component, int check) {
        try {
            return this.store.getLongPair(-1285823079 * component.slot, -1386574921);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.n(" + ')');
        }
    }

    @Override
    public void writeLong(BaseDefinition component, long value) {
        try {
            this.store.setLongAt(component.slot * -1285823079, value);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.p(" + ')');
        }
    }

    @Override
    public Object getString(BaseDefinition component, int check) {
        try {
            return this.store.getObjectAt(-1285823079 * component.slot, (byte) 10);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.j(" + ')');
        }
    }

    @Override
    public void writeString(BaseDefinition component, Object value, int check) {
        try {
            this.store.setObjectWithInt(-1285823079 * component.slot, value, 939040668);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.g(" + ')');
        }
    }

    @Override
    public void execute(ComponentDecoder type, int index, byte flags) throws ConfigException {
        try {
            // Reads the current int, lets the decoder merge index into it, then writes the result
            // back; a write to the same slot between the read and the write would be overwritten.
            int bits = getInt(type.currentObject, (byte) 48);
            bits = type.setBitsChecked(bits, index, 2015124782);
            writeInt(type.currentObject, bits, -1653431844);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.b(" + ')');
        }
    }

    @Override
    public int readBits(ComponentDecoder type, int index) {
        try {
            int bits = getInt(type.currentObject, (byte) -12);
            // The index argument is not used; the result depends only on the stored int and the
            // decoder.
            return type.extractBits(bits, 697778426);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.l(" + ')');
        }
    }

    public int readIntHead(ComponentDecoder type) {
        int bits = getInt(type.currentObject, (byte) 28);
        return type.extractBits(bits, 1809826634);
    }

    public int readIntTail(BaseDefinition component) {
        return store.getIntWithFlag(component.slot * -1285823079, (short) 15745);
    }

    public Object readObjectTail(BaseDefinition component) {
        return this.store.getObjectAt(-1285823079 * component.slot, (byte) 112);
    }

    public int readIntSecond(ComponentDecoder type) {
        int bits = getInt(type.currentObject, (byte) -19);
        return type.extractBits(bits, -878776212);
    }

    public void writeIntTail(BaseDefinition component, int value) {
        store.setIntTriple(-1285823079 * component.slot, value, 343220369);
    }

    public long readLongTail(BaseDefinition component) {
        return store.getLongPair(-1285823079 * component.slot, -1386574921);
    }

    public void writeLongTail(BaseDefinition component, long value) {
        store.setLongAt(component.slot * -1285823079, value);
    }

    public void writeObjectTail(BaseDefinition component, Object obj) {
        this.store.setObjectWithInt(-1285823079 * component.slot, obj, -2027694048);
    }

    public Object readObjectAlt(BaseDefinition component) {
        return this.store.getObjectAt(-1285823079 * component.slot, (byte) 43);
    }

    public Object readObjectState(BaseDefinition component) {
        return this.store.getObjectAt(-1285823079 * component.slot, (byte) 20);
    }

    public int readIntCount(BaseDefinition component) {
        return store.getIntWithFlag(component.slot * -1285823079, (short) 28302);
    }

    public void setValue(BaseDefinition component, Object obj) {
        store.setObjectWithInt(-1285823079 * component.slot, obj, 273340481);
    }

    public void fillIntTail(ComponentDecoder type, int index) throws ConfigException {
        // Same read, merge and write sequence as execute; fillInt and fillIntMid repeat it.
        int bits = getInt(type.currentObject, (byte) 37);
        bits = type.setBitsChecked(bits, index, 1553644904);
        writeInt(type.currentObject, bits, -1069240572);
    }

    public void fillInt(ComponentDecoder type, int index) throws ConfigException {
        int bits = getInt(type.currentObject, (byte) -36);
        bits = type.setBitsChecked(bits, index, 1949564773);
        writeInt(type.currentObject, bits, -1227573074);
    }

    public void fillIntMid(ComponentDecoder type, int index) throws ConfigException {
        int bits = getInt(type.currentObject, (byte) 4);
        bits = type.setBitsChecked(bits, index, 2054140089);
        writeInt(type.currentObject, bits, -1656296064);
    }

    public int readIntIndex(ComponentDecoder type) {
        int bits = getInt(type.currentObject, (byte) 0);
        return type.extractBits(bits, -1157577924);
    }

    static final void runScript(ScriptContext2 context, int check) {
        try {
            // When context.active is set the secondary loader is used, otherwise the primary one;
            // its entry and group choose the script that ConfigHolder.executeScript runs.
            SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
            ConfigHolder.executeScript(loader.entry, loader.group, context, 868108249);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.jx(" + ')');
        }
    }

    // Takes an instance from the pool, or creates one when the pool is empty.
    static PooledRequest acquirePooled(byte check) {
        try {
            // poolSize is lowered before it indexes the pool, so the element taken is the one at
            // the new, smaller count.
            return 0 == 909619523 * PooledRequest.poolSize ? new PooledRequest() : PooledRequest.pool[909619523 * (PooledRequest.poolSize -= -983276693)];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.t(" + ')');
        }
    }

    static final void popStackValue(ScriptContext2 context, byte check) {
        try {
            // Pops one int, scales it by a constant and stores it in MenuActions.menuIndex.
            MenuActions.menuIndex = context.intStack[717927929 * (context.intSp -= 1239022665)] * 604131899;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cj.aju(" + ')');
        }
    }
}
