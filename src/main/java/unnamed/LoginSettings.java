package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (RECONNECT), which logs out with it. No writer in the first commit.
public class LoginSettings {
	static boolean reconnect;
}
