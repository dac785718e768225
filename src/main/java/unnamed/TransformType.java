package unnamed;

/**
 * The six motions a WobbleTransform can apply: a move along, or a turn about, one axis. The id is
 * the byte that the transform's data carries; an id with no constant gives null.
 */
public class TransformType implements IdEntity {
    final int value;
    public static final TransformType TRANSLATE_X = new TransformType(0);
    public static final TransformType TRANSLATE_Y = new TransformType(1);
    public static final TransformType TRANSLATE_Z = new TransformType(2);
    public static final TransformType ROTATE_X = new TransformType(3);
    public static final TransformType ROTATE_Y = new TransformType(4);
    public static final TransformType ROTATE_Z = new TransformType(5);

    TransformType(int id) {
        this.value = id;
    }

    public static TransformType[] values(int dummy) {
        return new TransformType[] {TRANSLATE_X, TRANSLATE_Y, TRANSLATE_Z, ROTATE_X, ROTATE_Y, ROTATE_Z};
    }

    public static TransformType forId(int id, int dummy) {
        try {
            return (TransformType) KeyPair.findById(values(dummy), id, dummy);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "TransformType.forId(" + ')');
        }
    }

    @Override
    public int getId() {
        return this.value;
    }

    @Override
    public int getHash() {
        return this.value;
    }

    @Override
    public int getBits() {
        return this.value;
    }

    @Override
    public int getMask() {
        return this.value;
    }

    @Override
    public int getSlot() {
        return this.value;
    }

    @Override
    public int getLevel() {
        return this.value;
    }
}
