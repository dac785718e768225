package unnamed;

// Called only by ScriptOpcodeHandler (FOCUS_FLAG), which sets it. Nothing reads it.
public class WidgetFocus {
	static boolean enabled;
}
