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
}
