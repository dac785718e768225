package unnamed;

// part start: members added by ui
/** The name GameLoop uses for TextLookup.refresh (a changed component's area is redrawn). */
public class TextStrings {

	static void display(SceneObjectDef component, int dummy) {
		TextLookup.refresh(component, dummy);
	}
}
