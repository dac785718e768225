package unnamed;

/**
 * One compiled script as the interpreter runs it: its instructions (listeners) with their int and
 * object operands, the sizes of its locals and arguments, its switch tables, its key, and the
 * trigger it was looked up under (SpriteCache2 sets owner). Counts, key and operands are read
 * through the constant pairs their callers use.
 */
public class ScriptDefinition extends LinkNode2 {

    // The key is LinkedNode.key, which the script cache sets on insert (Widget.reportError reads it).
    EventType2 owner;
    ConfigType[] listeners;
    int[] extraInts;
    Object[] values;
    NodeTable[] switchTables;
    int intLocalCount;
    int objLocalCount;
    int longLocalCount;
    int intArgCount;
    int objArgCount;
    int longArgCount;

    /**
     * Decodes one compiled script; var references are resolved to their definitions through the
     * provider (the interpreter reads them back from values). The stored layout is a choice of this
     * program, the plainest one the fields fit (big-endian):
     *   u16 int locals, u16 object locals, u16 long locals, u16 int arguments, u16 object
     *   arguments, u16 long arguments;
     *   u8 switch tables, each: u16 entries, each (s32 value, s32 jump added to the pc);
     *   s32 instruction count, each: u16 opcode (the ConfigType with that id), u8 operand kind and
     *   its operand: 0 s32 (extraInts), 1 cstring (values), 2 var reference: u8 var domain (VarType
     *   id), u16 var id (values: the provider's definition), 3 s64 (values), 4 u16 var-bit id
     *   (values: the provider's ComponentDecoder, which op 1005 writes through).
     */
    ScriptDefinition(PacketBuffer buffer, ResourceProvider provider) {
        try {
            this.intLocalCount = buffer.readUnsignedShort(-1) * 1209205087;
            this.objLocalCount = buffer.readUnsignedShort(-1) * -172566907;
            this.longLocalCount = buffer.readUnsignedShort(-1) * 1249693187;
            this.intArgCount = buffer.readUnsignedShort(-1) * -1269626867;
            this.objArgCount = buffer.readUnsignedShort(-1) * -1454596721;
            this.longArgCount = buffer.readUnsignedShort(-1) * 1126666693;
            int tables = buffer.readUnsignedByte((byte) -1);
            this.switchTables = new NodeTable[tables];
            for (int t = 0; t < tables; ++t) {
                int entries = buffer.readUnsignedShort(-1);
                NodeTable table = new NodeTable(entries <= 1 ? 1 : Integer.highestOneBit(entries - 1) << 1);
                for (int e = 0; e < entries; ++e) {
                    int value = buffer.readInt(-1);
                    table.insertNode(new IntValue(buffer.readInt(-1)), (long) value);
                }
                this.switchTables[t] = table;
            }
            int count = buffer.readInt(-1);
            this.listeners = new ConfigType[count];
            this.extraInts = new int[count];
            this.values = new Object[count];
            for (int pc = 0; pc < count; ++pc) {
                this.listeners[pc] = ConfigType.forId(buffer.readUnsignedShort(-1));
                int kind = buffer.readUnsignedByte((byte) -1);
                if (kind == 0) {
                    this.extraInts[pc] = buffer.readInt(-1);
                } else if (kind == 1) {
                    this.values[pc] = buffer.readCString(-1);
                } else if (kind == 2) {
                    VarType domain = (VarType) KeyPair.findById(VarType.getValues(), buffer.readUnsignedByte((byte) -1), 0);
                    this.values[pc] = provider.getTextureRegion(domain, buffer.readUnsignedShort(-1), 0);
                } else if (kind == 3) {
                    this.values[pc] = Long.valueOf(buffer.readLong(-1));
                } else if (kind == 4) {
                    this.values[pc] = provider.loadModel(buffer.readUnsignedShort(-1), (byte) 0);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ScriptDefinition.<init>(" + ')');
        }
    }
}
