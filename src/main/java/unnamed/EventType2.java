package unnamed;

/**
 * The trigger a script is found under: SpriteCache2 keys a trigger's scripts by
 * typeId | id << 10, and ScriptRunner.buildScript fills the first locals by the trigger's kind.
 * The triggers (POSITIONED, TARGETED, ...) carry this program's own ids, a choice: no data or code
 * gives them.
 */
public class EventType2 {

    // Read as typeId * 374609381.
    final int typeId;

    EventType2(int typeId) {
        try {
            this.typeId = typeId * 1466769389;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "EventType2.<init>(" + ')');
        }
    }

    // The map-element hover triggers CameraController sends (FrameUpdater.drawBox with the element id and its
    // category): on entering a box, each frame while over it, on leaving. Their ids are this program's own numbering,
    // a choice, taken from the top of the 10-bit range SpriteCache2 keys by.
    static final EventType2 HIGHLIGHT_ON = new EventType2(1021);
    static final EventType2 HIGHLIGHT_HOLD = new EventType2(1022);
    static final EventType2 HIGHLIGHT_OFF = new EventType2(1023);

    // The other triggers, in the same own numbering (distinct ids below 1024), named as their callers name them.
    // ScriptRunner.buildScript fills the first int locals by kind: POSITIONED_* get the id and the mouse position
    // (NodeTable.Constants), i.e. the three map-element hover triggers above; TARGETED_* get the id, i.e. the five
    // menu ops on an element (PacketHandler's actions 1008-1012); COUNTED gets ScriptContext2.tempCount, which only
    // SysInfoProbe.runModel sets (PendingSpawn, EventType2.current).
    static final EventType2 POSITIONED = HIGHLIGHT_ON;
    static final EventType2 POSITIONED_SECOND = HIGHLIGHT_HOLD;
    static final EventType2 POSITIONED_THIRD = HIGHLIGHT_OFF;
    static final EventType2 TARGETED = new EventType2(1008);
    static final EventType2 TARGETED_SECOND = new EventType2(1009);
    static final EventType2 TARGETED_THIRD = new EventType2(1010);
    static final EventType2 TARGETED_FOURTH = new EventType2(1011);
    static final EventType2 TARGETED_FIFTH = new EventType2(1012);
    static final EventType2 action1008 = TARGETED;
    static final EventType2 action1009 = TARGETED_SECOND;
    static final EventType2 action1010 = TARGETED_THIRD;
    static final EventType2 action1011 = TARGETED_FOURTH;
    static final EventType2 action1012 = TARGETED_FIFTH;
    static final EventType2 COUNTED = new EventType2(1007);
    static final EventType2 current = COUNTED;
    // id only (tempInts untouched): Twitch events (ArraySorter), button scripts (ButtonWidget via TaskQueue), the
    // world-leave script (WorldLoader/EffectSpawner, loadedId), entity sound events (SoundEventTask via TileGrid2),
    // and the two value-change triggers (CacheTypes, ScriptOpcodeHandler).
    static final EventType2 defaultType = new EventType2(1000);
    static final EventType2 defaultEvent = new EventType2(1001);
    static final EventType2 primary = new EventType2(1002);
    static final EventType2 ENTITY_EVENT = new EventType2(1003);
    static final EventType2 CACHE_MAIN = new EventType2(1004);
    static final EventType2 CACHE_ALTERNATE = new EventType2(1005);
}
