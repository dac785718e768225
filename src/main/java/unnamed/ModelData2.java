package unnamed;

/**
 * Plain holder with package-visible fields; until set, every array is null and every number zero.
 */
public class ModelData2 implements IdEntity {

    short[] vertexX;
    short[] vertexY;
    short[] vertexZ;
    short count;
    int[] indexA;
    int[] indexB;
    short[] faceA;
    short[] faceB;
    short[] faceC;
    short[] colorA;
    short[] colorB;
    short[] colorC;
    short texture;
    byte priority;

    ModelData2() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "an.<init>(" + ')');
        }
    }

    // Every caller outside this file uses ModelData2 as the type of a
    // script value (a var's, a param's, an enum's key and value): an id (KeyPair.findById), a
    // character code (the definitions' opcode-1 byte), its base ParamType (kind: INTEGER, LONG,
    // STRING) and the value a var of the type holds before it is set (readValue). The table is a
    // choice of this program: it holds the three base types, int 'i' (id 0, 0), string 's' (id 1, "") and long 'l'
    // (id 2, 0L). The callers' names: a definition with no type (null) is NONE / UNSET; the string
    // type is the one a string lookup demands (expected, expectedKind, expectedType, stringType)
    // and the one a param reports as its string type (DEFAULT_TYPE); int arrays start at 0
    // (baseType); ArrangementType pairs DEFAULT (int) with ALTERNATE (string).
    int typeId;
    char code;
    ParamType kind;
    Object defaultValue;

    ModelData2(int typeId, char code, ParamType kind, Object defaultValue) {
        this();
        this.typeId = typeId;
        this.code = code;
        this.kind = kind;
        this.defaultValue = defaultValue;
    }

    static final ModelData2 INT = new ModelData2(0, 'i', ParamType.INTEGER, Integer.valueOf(0));
    static final ModelData2 STRING = new ModelData2(1, 's', ParamType.STRING, "");
    static final ModelData2 LONG = new ModelData2(2, 'l', ParamType.LONG, Long.valueOf(0L));

    static final ModelData2 NONE = null;
    static final ModelData2 UNSET = null;
    static final ModelData2 DEFAULT = INT;
    static final ModelData2 ALTERNATE = STRING;
    static final ModelData2 baseType = INT;
    static final ModelData2 stringType = STRING;
    static final ModelData2 expected = STRING;
    static final ModelData2 expectedKind = STRING;
    static final ModelData2 expectedType = STRING;
    static final ModelData2 DEFAULT_TYPE = STRING;

    static ModelData2[] values(int dummy) {
        return new ModelData2[] { INT, STRING, LONG };
    }

    static ModelData2[] modelTable(int dummy) {
        return values(dummy);
    }

    static ModelData2[] fromCode(int dummy) {
        return values(dummy);
    }

    /** The type with the character code, or null when no type has it. */
    static ModelData2 fromBytes(char code, byte dummy) {
        ModelData2[] types = values(0);
        for (int i = 0; i < types.length; ++i) {
            if (types[i].code == code) {
                return types[i];
            }
        }
        return null;
    }

    static ModelData2 fromCode(char code, byte dummy) {
        return fromBytes(code, dummy);
    }

    @Override
    public int getId() {
        return this.typeId;
    }

    public int getId(byte dummy) {
        return this.typeId;
    }

    @Override
    public int getHash() {
        return this.typeId;
    }

    @Override
    public int getBits() {
        return this.typeId;
    }

    @Override
    public int getMask() {
        return this.typeId;
    }

    @Override
    public int getSlot() {
        return this.typeId;
    }

    @Override
    public int getLevel() {
        return this.typeId;
    }

    /** The value a var of this type holds before it is set. */
    public Object readValue(byte dummy) {
        return this.defaultValue;
    }

    public ParamType getParamType(int dummy) {
        return this.kind;
    }

    public ParamType typeOf(int dummy) {
        return this.kind;
    }

    public ParamType getType(int dummy) {
        return this.kind;
    }

	// The font ids the loading stages hand ResourceCache2 to preload (GameView PREPARE_TITLE,
	// LOAD_DEFAULTS): the three font ids SceneState2 keeps (sceneX, sceneY, sceneZ; getPositionArray).
	static int[] current(int dummy) {
		return SceneState2.getPositionArray();
	}
}
