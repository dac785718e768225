package unnamed;

/**
 * The levels SceneState.mapTable (LevelCycler) takes. index is stored encoded: every reader
 * multiplies it by -177612843 (LevelCycler, and the preset writers that pass a level's value the
 * same way); 1300146557 is the matching writer constant. LevelCycler orders them MINIMUM ..
 * MAXIMUM, pins a restricted platform to LOW_END and drops HIGH to MEDIUM below 500 of capacity;
 * no level above HIGH is named anywhere, so HIGH is the top (MAXIMUM).
 */
public class LevelKind {

    public static final LevelKind MINIMUM = new LevelKind(0);
    public static final LevelKind LOW_END = new LevelKind(1);
    public static final LevelKind MEDIUM = new LevelKind(2);
    public static final LevelKind HIGH = new LevelKind(3);
    public static final LevelKind MAXIMUM = HIGH;

    public final int index;
    // index under the preset writers' names (ClientStateUpdater: value, PacketType: defaultLevel); same encoding.
    public final int value, defaultLevel;

    LevelKind(int index) {
        this.index = index * 1300146557;
        this.value = this.index;
        this.defaultLevel = this.index;
    }
}
