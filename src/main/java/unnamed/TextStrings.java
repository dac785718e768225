package unnamed;

// part start: members added by ui
/** The name GameLoop uses for TextLookup.refresh (a changed component's area is redrawn). */
public class TextStrings {

	static void display(SceneObjectDef component, int dummy) {
		TextLookup.refresh(component, dummy);
	}

	// part start: the friend notices' texts GameLoop appends to a friend's name when the friend comes online or goes
	// offline; hidden in the first commit like the other texts (TextLookup) and not written here; nothing sets them yet.
	static TextLookup onlineNotice;
	static TextLookup offlineNotice;
}
