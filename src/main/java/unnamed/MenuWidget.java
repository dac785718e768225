/*
 * Keeps a SpriteCache for the MENU_WIDGET archive whose ClassFactory builds EntityDefinition2
 * entries, and its lookups cast each base entry to that type. It also holds a static decoder that
 * reads a TextLayoutEntry field by field from a PacketBuffer.
 */
package unnamed;

public class MenuWidget extends SpriteCache {

    public MenuWidget(ConfigRef mode, Language locale, FileStore store) {
        super(mode, locale, store, Archive.MENU_WIDGET, 64, new ClassFactory(EntityDefinition2.class));

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anc.<init>(" + ')');
        }
    }

    /**
     * getNode, getEntry and getEntryAt all fetch through the base getEntry and return the entry
     * cast to EntityDefinition2. A null entry throws NullPointerException when hasExtras is read,
     * and an entry of another type throws ClassCastException. Only getEntry wraps these failures,
     * and its int argument is ignored.
     */
    @Override
    public Codec getNode(int id) {
        EntityDefinition2 definition = (EntityDefinition2) super.getEntry(id, 967055178);
        if (definition.hasExtras) {
        }

        return definition;
    }

    @Override
    public Codec getEntry(int id, int dummy) {
        try {
            EntityDefinition2 definition = (EntityDefinition2) super.getEntry(id, 2099840985);
            if (definition.hasExtras) {
            }

            return definition;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anc.t(" + ')');
        }
    }

    @Override
    public Codec getEntryAt(int id) {
        EntityDefinition2 definition = (EntityDefinition2) super.getEntry(id, 1539599339);
        if (definition.hasExtras) {
        }

        return definition;
    }

    /**
     * Reads the fields in one fixed order, which must match the order they were written: a C
     * string, two unsigned bytes used as indexes into the alignment and kind tables, two signed
     * shorts, three unsigned bytes, two unsigned shorts, a nullable smart and two ints. A table
     * index past the array's end throws ArrayIndexOutOfBoundsException, which is wrapped.
     */
    public static TextLayoutEntry decodeDefinition(PacketBuffer buffer, int dummy) {
        try {
            String name = buffer.readCString(877573803);
            Alignment alignment = CacheKey.getAlignments(1776175833)[buffer.readUnsignedByte((byte) 97)];
            Placement2 placement = BaseEntry.getKinds((byte) 5)[buffer.readUnsignedByte((byte) 112)];
            int offsetX = buffer.readSignedShortBE(237155100);
            int offsetY = buffer.readSignedShortBE(-2094988242);
            int firstByte = buffer.readUnsignedByte((byte) 27);
            int secondByte = buffer.readUnsignedByte((byte) 77);
            int thirdByte = buffer.readUnsignedByte((byte) 39);
            int firstShort = buffer.readUnsignedShort(-1615766381);
            int secondShort = buffer.readUnsignedShort(362565033);
            int smartValue = buffer.readSmartNullable((short) -15460);
            int firstInt = buffer.readInt(-985012993);
            int secondInt = buffer.readInt(166813955);
            return new TextLayoutEntry(name, alignment, placement, offsetX, offsetY, firstByte, secondByte, thirdByte, firstShort, secondShort, smartValue, firstInt, secondInt);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anc.t(" + ')');
        }
    }
}
