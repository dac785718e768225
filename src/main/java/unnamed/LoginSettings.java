package unnamed;

// Called only by ScriptOpcodeHandler (RECONNECT), which logs out with it. Nothing writes it.
public class LoginSettings {
	static boolean reconnect;
}
