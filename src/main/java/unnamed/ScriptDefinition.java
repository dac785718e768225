package unnamed;

// part render: members added by scripts
/**
 * One compiled script as the interpreter runs it: its instructions (listeners) with their int and
 * object operands, the sizes of its locals and arguments, its switch tables, its key, and the
 * trigger it was looked up under (SpriteCache2 sets owner). Counts, key and operands are read
 * through the constant pairs their callers use.
 */
public class ScriptDefinition extends LinkNode2 {

    long key;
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
}
