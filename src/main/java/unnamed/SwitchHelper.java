package unnamed;

// Called only by ScriptOpcodeHandler (WORLD_SWITCH): the switch flag and the world the
// client was on, which the packet records before it sets the pending world. Nothing reads it.
public class SwitchHelper {
	static boolean flag;
	static ServerAddress lastWorld;
}
