package unnamed;

// ClientMode is other name for the game a client runs as (ConfigRef):
// ResourceCache3 takes it where ClipboardReader hands a ConfigRef, and OnOffState compares
// SceneState.getMode (a ConfigRef) with ClientMode.NORMAL. ConfigRef implements it, so both names stand.
/**
 * The games the option and label code tells apart. NORMAL and STANDARD are the primary game (the one
 * MenuActions calls ConfigRef.MODE_PRIMARY); nothing shows a second value for them.
 */
public interface ClientMode {
	ConfigRef NORMAL = ConfigRef.MODE_PRIMARY;
	ConfigRef STANDARD = ConfigRef.MODE_PRIMARY;
}
