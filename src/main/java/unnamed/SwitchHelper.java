package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (WORLD_SWITCH): the switch flag and the world the
// client was on, which the packet records before it sets the pending world. No reader in the first commit.
public class SwitchHelper {
	static boolean flag;
	static ServerAddress lastWorld;
}
