package unnamed;

/** The name MenuActions uses for TextLookup.refresh (a changed component's area is redrawn). */
public class SceneObjectTracker {

	static void track(SceneObjectDef component, int dummy) {
		TextLookup.refresh(component, dummy);
	}
}
