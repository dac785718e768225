/*
 * Defines fourteen widget kinds, each pairing a code from 0 to 13 with a distinct index from 1 to
 * 14. It also holds unrelated static helpers: child lookup on scene object definitions, loading a
 * filtered index table from a FileStore group, and script handlers on ScriptContext2. allValues
 * lists the kinds by code, not in declaration or index order. loadIndexedTable reads a count and
 * then fixed-layout records, skipping flagged ones unless asked to keep them.
 */
package unnamed;

/**
 * Fixed set of widget kinds, each with a code and an index. Every IdEntity getter returns the
 * index.
 */
public class WidgetType implements IdEntity {

    static final WidgetType CANVAS;
    static final WidgetType DIALOG;
    static final WidgetType IMAGE;
    static final WidgetType TREE;
    static final WidgetType LIST = new WidgetType(5,1);
    final int code;
    static final WidgetType BUTTON;
    static final WidgetType NONE;
    static final WidgetType TEXT = new WidgetType(4,2);
    static final WidgetType MENU;
    static final WidgetType CHECKBOX;
    static final WidgetType GRID;
    static final WidgetType TOOLBAR;
    static final WidgetType TABLE;
    static final WidgetType SLIDER;
    final int index;

    static {
        IMAGE = new WidgetType(8,3);
        TREE = new WidgetType(7,4);
        SLIDER = new WidgetType(2,5);
        TABLE = new WidgetType(6,6);
        BUTTON = new WidgetType(1,7);
        NONE = new WidgetType(0,8);
        DIALOG = new WidgetType(12,9);
        MENU = new WidgetType(10,10);
        CHECKBOX = new WidgetType(3,11);
        GRID = new WidgetType(9,12);
        TOOLBAR = new WidgetType(11,13);
        CANVAS = new WidgetType(13,14);
    }

    static WidgetType[] allValues(int i) {
        try {
            // A new array on each call, ordered so that position equals code: allValues()[4] is
            // TEXT, whose code is 4.
            return (new WidgetType[] { NONE, BUTTON, SLIDER, CHECKBOX, TEXT, LIST, TABLE, TREE, IMAGE, GRID, MENU, TOOLBAR, DIALOG, CANVAS });
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ge.t(" + ')');
        }
    }

    WidgetType(int type, int typeIndex) {
        try {
            this.code = 1603445907 * type;
            this.index = typeIndex * -1032962061;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ge.<init>(" + ')');
        }
    }

    @Override
    public int getId() {
        try {
            return this.index * 74412347;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ge.n(" + ')');
        }
    }

    public static SceneObjectDef getChild(int objectDef, int index, int unused) {
        try {
            SceneObjectDef parent = ItemLoader.lookup(objectDef, (byte) 46);
            // An index of -1 selects the parent itself. For other indexes, a null parent, a null
            // child array or an index at or past the child count gives null.
            if (index == -1)
                return parent;
            if (parent != null
                    && parent.children != null
                    && index < parent.children.length)
                return parent.children[index];
            return null;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ge.j(" + ')');
        }
    }


                       static void pushRandomValue(ScriptContext2 context,byte unused) {
        try {
            // Pushes one value from getPlayerIdCode; nothing is popped.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = MapSpawn.getPlayerIdCode(1801712754);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ge.a(" + ')');
        }
    }


    @Override
    public int getHash() {
        return 74412347*this.index;
    }
	

    public static SlotType2[] getTypes(int unused) {
        try {
            // A new array on each call, holding ten SlotType2 constants in this fixed order.
            return (new SlotType2[] { SlotType2.UNSET_FIRST, SlotType2.LOW_PRIORITY,SlotType2.PAIR_NINE,SlotType2.HIGH_PRIORITY,
                            SlotType2.PAIR_SEVEN,SlotType2.LOCKED,SlotType2.PAIR_TWO,
                            SlotType2.NEG_TWO,SlotType2.NONE,SlotType2.PAIR_THREE});
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ge.t(" + ')');
        }
    }

    static final void pushFieldY(ScriptContext2 context, int unused) {
        try {
            // Pushes the current frame's stringCount without popping.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1]
                    = 962389273*context.frame.stringCount;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ge.aas(" + ')');
        }
    }


    @Override
    public int getBits() {
        return 74412347*this.index;
    }

    @Override
        public int getMask() {
        return 74412347*this.index;
    }

    @Override
    public int getSlot() {
        return 74412347*this.index;
    }

    @Override
    public int getLevel() {
        return 74412347*this.index;
    }

    public static ConfigIndex loadIndexedTable(FileStore fileStore, String name, boolean includeFlagged, int rev) {
        try {
            // A missing group name or missing file data gives an empty table of capacity 0 rather
            // than null.
            int i = fileStore.findGroupByName(name, (byte) -8);
            if (i == -1)
                return new ConfigIndex(0);
            byte[] data = fileStore.getFileData(i, 1, -990502501);
            if (null == data)
                return new ConfigIndex(0);
            PacketBuffer buffer = new PacketBuffer(data);
            // The leading unsigned short sets the capacity; each record after it is an int index,
            // an unsigned short value and an unsigned byte flag.
            int count = buffer.readUnsignedShort(884518290);
            ConfigIndex indexedTable = new ConfigIndex(count);
            // flagged entries shrink the table and do not take a slot
            for (int idx = 0; idx < -595383187*indexedTable.size; ) {
                int index = buffer.readInt(953144986);
                int value = buffer.readUnsignedShort(-636769446);
                int flag = buffer.readUnsignedByte((byte) 107);
                // A skipped record lowers size instead of advancing idx, so the loop still reads
                // exactly count records. With count 3 and the first one flagged, size ends at 2,
                // and the two kept records fill slots 0 and 1.
                if (!includeFlagged && 1 == flag)
                    indexedTable.size -= -597705371;
                else {
                    indexedTable.indices[idx] = index;
                    indexedTable.values[idx] = value;
                    idx++;
                }
            }
            return indexedTable;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ge.t(" + ')');
        }
    }

    static final void invokeScript(ScriptContext2 context, int unused) {
        try {
            // Picks the secondary loader when context.active is set, otherwise the primary, and
            // passes its entry and group to invokeAt.
            SlotLoader slotLoader = context.active ? context.secondaryLoader : context.primaryLoader;
            ScriptLib.invokeAt(slotLoader.entry, slotLoader.group, context, (byte) -10);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ge.co(" + ')');
        }
    }

    // MenuActions's names for getChild (MenuActionHandler's twin sites).
    public static SceneObjectDef findAt(int objectDef, int index, int unused) { return getChild(objectDef, index, unused); }
    public static SceneObjectDef getComponent(int objectDef, int index, int unused) { return getChild(objectDef, index, unused); }
    public static SceneObjectDef findObject(int objectDef, int index, int unused) { return getChild(objectDef, index, unused); }
}
