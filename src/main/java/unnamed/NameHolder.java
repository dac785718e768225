/*
 * Holds a name with a hash field and hosts static script handlers that read and write a
 * ScriptContext2 int stack, plus a reader that builds an ItemStats record and its Region list from
 * a PacketBuffer. Each push advances state.intSp and stores into the slot just below the new
 * pointer, while executeOp pops one value and hands it to a handler. Every method rethrows a
 * RuntimeException through ErrorWrapper.wrap with a short tag.
 */
package unnamed;

public final class NameHolder {

    static ItemStats defaults;

    volatile String name;
    public volatile int hash;

    NameHolder(String name) {
        try {
            // The hash is set to a fixed constant before the name is assigned, so at construction
            // it is not derived from the name.
            this.hash = -378725879;
            this.name = name;
        }
        catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xx.<init>(" + ')');
        }
    }

    static final void executeOp(ScriptContext2 state, int ignored) throws ConfigException {
        try {
            // The component comes from the current sprite's values at an index derived from
            // stateSeed, and the same index selects the flag in extraInts below.
            ComponentDecoder engine = ((ComponentDecoder)state.currentSprite.values[-630179809 * state.stateSeed]);
            // A zero flag takes the handler from registry and any other value takes it from
            // attrMap, both keyed by the current object's context.
            OpHandler handler = (OpHandler) (state.extraInts[state.stateSeed * -630179809] == 0 ?
                                state.registry.get(engine.currentObject.context) :
                                state.attrMap.get(engine.currentObject.context));
            try {
                // Decrementing intSp first pops the top int, which becomes the argument passed to
                // the handler.
                handler.execute(engine, state.intStack[(state.intSp -= 1239022665) * 717927929], (byte) 40);
            }
            catch (ConfigException ex) {
                // Only a SlotCache handler has its ConfigException reported and swallowed, and any
                // other handler's ConfigException propagates to the caller.
                if (!(handler instanceof SlotCache)) {
                    throw ex;
                }
                Widget.reportError(state, ConfigType.TYPE_1005, ex, "VO", 1876505537);
            }
        }
        catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xx.at(" + ')');
        }
    }

    static final void pushClientValue(ScriptContext2 state, int ignored) {
        try {
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.statValue * -1666902517;
        }
        catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xx.wl(" + ')');
        }
    }

    static final void pushPlayTime(ScriptContext2 state, byte ignored) {
        try {
            // Three entries are pushed in this order: the timestamp in whole minutes, then the
            // timestamp minus the current clock and the stored offset in whole minutes (a 150000
            // ms difference gives 2), then the flag bit as 1 or 0.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = (int)(EffectSpawner.spawnTimestamp * 6358733121381632681L / 60000L);
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = (int)((EffectSpawner.spawnTimestamp * 6358733121381632681L - Clock.now(2066575319)
                                                                                 - TimeOffset.offset * -6606547335572370207L) / 60000L);
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = BitChecker.flagBit ? 1 : 0;
        }
        catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xx.atl(" + ')');
        }
    }

    static ItemStats readDefinition(PacketBuffer buffer, int id, int index) {
        try {
            // The id comes from the caller, and the wire then holds two C strings, two ints, a
            // byte that counts as true only when it equals 1, and two more unsigned bytes, in that
            // order.
            ItemStats stats = new ItemStats(id, buffer.readCString(1155859794), buffer.readCString(1191968006),
                                            buffer.readInt(-1628580240), buffer.readInt(532197417), buffer.readUnsignedByte((byte)99) == 1,
                                            buffer.readUnsignedByte((byte)79), buffer.readUnsignedByte((byte)24));
            // A single unsigned byte caps the region count at 255, and a count of zero skips the
            // loop.
            int regionCount = buffer.readUnsignedByte((byte)106);
            for (int i = 0; i < regionCount; ++i) {
                // Each region is one unsigned byte followed by eight unsigned shorts, read in
                // constructor-argument order.
                stats.regions.add(new Region(buffer.readUnsignedByte((byte)79),
                                     buffer.readUnsignedShort(636304808), buffer.readUnsignedShort(-1863474994),
                                     buffer.readUnsignedShort(-599446970), buffer.readUnsignedShort(-1897844031),
                                     buffer.readUnsignedShort(-1971408300), buffer.readUnsignedShort(-686468306),
                                     buffer.readUnsignedShort(-247750281), buffer.readUnsignedShort(-445698443)), (byte)95);
            }
            // initialize runs only after every region has been added, so it sees the full list.
            stats.initialize(35591786);
            return stats;
        }
        catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xx.q(" + ')');
        }
    }
}
