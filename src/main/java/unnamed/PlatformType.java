package unnamed;

/**
 * The server environment the client is built for (SlotLoader.sharedLoader holds the current one).
 * LIVE uses the public ports (PortResolver), LOCAL a host named "local", and the test
 * environments RC, QA, WIP, WTI and DEMO a suffixed service host (ConnectionPool.buildServiceUrl).
 * The constants are compared by reference.
 */
public class PlatformType {
    public static final PlatformType LIVE = new PlatformType();
    public static final PlatformType RC = new PlatformType();
    public static final PlatformType QA = new PlatformType();
    public static final PlatformType WIP = new PlatformType();
    public static final PlatformType WTI = new PlatformType();
    public static final PlatformType DEMO = new PlatformType();
    public static final PlatformType LOCAL = new PlatformType();
    /** When the game tick last advanced the particles (GameLoop; 1033284500683221727L / 8617023563899752735L). */
    static long lastUpdateTime;
    /** The environment the live game runs on: Player and ClientLoop skip their test-only steps (memory reserve, forced-off flags) under it. */
    public static final PlatformType primary = LIVE;

	// The display modes TileKind.getDisplayModes builds once (distinct, sorted by pixel count) and returns after
	static ActionHandler2[] resolutions;

	// The window layouts (PacketSender.layoutWindow, SceneUpdateTask.updateWindowLayout) test the
	// current environment against this constant in the same place, and Category3 skips a flush for it: the live one.
	public static final PlatformType current = LIVE;
	public static final PlatformType NONE = LIVE;

    // ClientLoop's login reply names two more environments after primary (LIVE); no site shows which
    // test environments they are, so they follow primary in the declared order.
    public static final PlatformType secondary = RC;
    public static final PlatformType tertiary = QA;

    // ClientLoop's first login reply byte, when not 0, under this name: kept where the later reply states keep
    // the reply code (TextureRegistry.loginCode, same pair as ClientLoop's other sites; inference).
    static void reportCode(int code, byte dummy) {
        TextureRegistry.loginCode = 1053991657 * code;
    }
}
