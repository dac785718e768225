package unnamed;

// Called only by ScriptOpcodeHandler (RECONNECT), which logs out with it. Nothing.
public class LoginSettings {
	static boolean reconnect;
}
