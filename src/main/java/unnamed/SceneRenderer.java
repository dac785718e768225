package unnamed;

/**
 * The minimap's state: the camera height over the map, the icons queued for the current scene
 * (pendingIds/X/Y, filled by ActionMode.queueDestination), the destination flag (overlayX/Y, -1 when
 * none), the map's state from the server (stateMode: 2 and 5 hide the map) and the clip saved
 * while it is drawn.
 */
public class SceneRenderer {

	public static int cameraHeight;
	public static int pendingCount;
	public static int[] pendingIds;
	public static int[] pendingX;
	public static int[] pendingY;
	/** Indices into the map's ConfigIndex of the map-function icons to draw. */
	public static NodeList2 pendingQueue = new NodeList2();
	public static int overlayX = 713309193;
	public static int overlayY = -620673979;
	public static boolean useAltIcon;
	public static int stateStamp = 1291913929;
	public static int stateMode;
	public static int[] clipBounds = new int[4];

	/**
	 * Sizes the icon queue for a scene of width by height tiles: at most one icon a tile on each of
	 * the four levels (Clock2.checkTileFlags).
	 */
	static void allocatePending(int width, int height) {
		try {
			int size = width * height * 4;
			if (pendingIds == null || pendingIds.length < size) {
				pendingIds = new int[size];
				pendingX = new int[size];
				pendingY = new int[size];
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SceneRenderer.allocatePending(" + ')');
		}
	}

	/** The name ObjectDefinition2 uses for RenderHelper.setPendingText. */
	static final void setPendingText(SceneObjectDef def, ScriptContext context, ScriptContext2 ctx, int opaque) {
		RenderHelper.setPendingText(def, context, ctx, opaque);
	}

	/** SteeringBehaviors' name for DefinitionList.setDobCookie. */
	static void setDobCookie(int unused) {
		DefinitionList.setDobCookie(unused);
	}

	// op 162 (popped component; ScriptOpcodes.applyMapOp): a step the program does not carry; like hv's default case, it throws.
	static void runComponentOp(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
