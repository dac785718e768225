package unnamed;

// Called only by ScriptOpcodeHandler (CONSTANT_VALUE, ALTERNATE_VALUE): the script triggers
// FrameUpdater.drawBox runs when those values change. EventType2's trigger ids are not known from the code
// (see EventType2): they take ids of this program's own numbering there.
public class CacheTypes {
	static EventType2 MAIN = EventType2.CACHE_MAIN;
	static EventType2 ALTERNATE = EventType2.CACHE_ALTERNATE;
}
