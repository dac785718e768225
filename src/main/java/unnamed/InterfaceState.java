package unnamed;

/** The name ScriptOpcodeHandler uses for DataStore.refresh (the root interface's layout). */
public class InterfaceState {

	static void reset(boolean resized, int dummy) {
		DataStore.refresh(resized, dummy);
	}
}
