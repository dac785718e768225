package unnamed;

/** The name GameLoop uses for TextLookup.refresh (a changed component's area is redrawn). */
public class TextStrings {

	static void display(SceneObjectDef component, int dummy) {
		TextLookup.refresh(component, dummy);
	}

	// The friend notices' texts GameLoop appends to a friend's name when the friend comes online or goes
	// offline; hidden like the other texts (TextLookup) and not written here: each shows its key.
	static TextLookup onlineNotice = new TextLookup(new String[] {"onlineNotice"});
	static TextLookup offlineNotice = new TextLookup(new String[] {"offlineNotice"});
}
