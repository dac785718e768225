package unnamed;

public class GameConstants {
	// The constant ItemRecord2.pushConstant (op 608) pushes, read as VALUE * 1626053283; nothing writes
	// it (no other site carries that pair), so it stays 0 until one does.
	static int VALUE;


	/**
	 * Always throws, so this class is never instantiated and only its static members are used.
	 */
	GameConstants() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wd.<init>(" + ')');
		}
	}

	public static final int MAX_SIZE = 6;
	static int counter;
	// Script contexts handed out by NamedSlot.acquireEntry; the index of the next free one is read
	// as contextPoolIndex * 1184511593.
	static java.util.ArrayList contextPool = new java.util.ArrayList();
	static int contextPoolIndex;

	static final void resetGameState(int opaque) {
		try {
			Login.loginToken = 7408127865711447937L;
			Login.sessionId = 0L;
			Login.loginStage = 1168625563;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wd.j(" + ')');
		}
	}

	/** The points Projector.projectPoints finds (AudioMixer.computeWalkDirection reads them). */
	static Coordinates[] targets = new Coordinates[2];

	/** The position modes (MarkupUtil.lookupById searches them by code). */
	static PositionMode[] loadValues(int dummy) {
		return PositionMode.valuesCopy();
	}

	/** Keep-alive on the open connections (ClockOverlay's script op forces it, as
	 *  GameLoop's per-tick call with false and the same dummy 1128711134 does not). */
	static void setFlag(boolean force, int dummy) {
		SessionManager.updateEntities(force, dummy);
	}

    // The (plane, x, y) out array Category2.handleClick hands ItemStats.project and reads back.
    static final int[] coords = new int[3];
    // CameraController3.runHighlightTile's name for coords (the same out-array, as Category2's twin op).
    static final int[] tileCoords = coords;
    // The third of ClientEventListener.clearAllCaches' four NodeCache purges (OpcodeType.resetGlobals' order:
    // model, db, raw model, renderable).
    static final NodeCache cacheSecondary = SceneObjectDef.rawModelCache;
}
