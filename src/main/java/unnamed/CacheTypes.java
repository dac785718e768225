package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (CONSTANT_VALUE, ALTERNATE_VALUE): the script triggers
// FrameUpdater.drawBox runs when those values change. EventType2's trigger ids are not known from the code
// (see EventType2), so they are not set here.
public class CacheTypes {
	static EventType2 MAIN;
	static EventType2 ALTERNATE;
}
