package unnamed;

/**
 * The client states in which the game connection is the one in use (ModelData3.getActiveWorld):
 * the in-game states EntryTable2.isSlotRange tests (same dummy 2130436643, as ScriptOpcodeHandler
 * calls it).
 */
public class StateGroup {

	static boolean contains(int state, int dummy) {
		return EntryTable2.isSlotRange(state, dummy);
	}
}
