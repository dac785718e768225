package unnamed;

/**
 * Where a script variable's value is kept: ScriptContext2.registry and attrMap map a variable's
 * domain to one of these (VarBinder, VarpReader, SlotCache, DataAccessor). Plain variables are read
 * and written through a BaseDefinition, bit fields through a ComponentDecoder.
 */
public interface OpHandler {

    int getInt(BaseDefinition def, byte dummy);

    void writeInt(BaseDefinition def, int value, int dummy);

    long getLong(BaseDefinition def, int dummy);

    void writeLong(BaseDefinition def, long value);

    Object getString(BaseDefinition def, int dummy);

    void writeString(BaseDefinition def, Object value, int dummy);

    int readBits(ComponentDecoder decoder, int dummy);

    void execute(ComponentDecoder decoder, int value, byte dummy) throws ConfigException;

    // The group listeners' names (ItemActionHandler, OverlayRenderer2 on ComponentGroup.createRenderer):
    // applyDecoder is execute, applyDefinition writes the int value.
    default void applyDecoder(ComponentDecoder decoder, int value, byte dummy) throws ConfigException {
        this.execute(decoder, value, dummy);
    }

    default void applyDefinition(BaseDefinition def, int value, int dummy) {
        this.writeInt(def, value, dummy);
    }

    // OverlayRenderer2 hands a ValueHolder's value as it was kept (Integer, Long or a string).
    default void applyDefinition(BaseDefinition def, Object value, int dummy) {
        if (value instanceof Integer) {
            this.writeInt(def, ((Integer) value).intValue(), dummy);
        } else if (value instanceof Long) {
            this.writeLong(def, ((Long) value).longValue());
        } else {
            this.writeString(def, value, dummy);
        }
    }
}
