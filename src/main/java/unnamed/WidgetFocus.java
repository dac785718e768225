package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (FOCUS_FLAG), which sets it. No reader in the first commit.
public class WidgetFocus {
	static boolean enabled;
}
