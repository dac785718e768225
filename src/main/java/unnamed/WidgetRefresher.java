package unnamed;

/** The name ScriptOpcodeHandler uses for TextLookup.refresh (a changed component's area is redrawn). */
public class WidgetRefresher {

	static void refresh(SceneObjectDef component, int dummy) {
		TextLookup.refresh(component, dummy);
	}
}
