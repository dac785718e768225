package unnamed;

/**
 * Shared static state of the developer console (its input line, history lines and scrolling),
 * the camera zoom and the world-map view, read and written as ClientFlags.X. Numeric fields keep
 * the encoding their callers use (multiplied by one constant when stored and by its inverse when
 * read); they start at 0, which every encoding maps to 0.
 */
public class ClientFlags {
    public static String inputText;
    public static String text;
    public static String[] lines;
    public static long pauseUntil;
    public static float zoomScale;
    public static double zoom;
    public static double zoomTarget;
    public static double scale;
    public static double scaleFactor;
    public static java.util.Map fadingEntries = new java.util.HashMap();
    public static java.util.Map pendingEntries = new java.util.HashMap();
    public static int activeCount;
    public static int cachedHeight;
    public static int cachedWidth;
    public static int cursorIndex;
    public static int cursorPos;
    public static int cursorPosition;
    public static int defaultZoomLevel;
    public static int halfZoom;
    public static int height;
    public static int highlightCycle;
    public static int holdCounter;
    public static int inputHeight;
    public static int lineCount;
    public static int mapClipBottom;
    public static int mapClipLeft;
    public static int mapClipRight;
    public static int mapClipTop;
    public static int mapHeight;
    public static int mapWidth;
    public static int markerX;
    public static int markerY;
    public static int modeA;
    public static int modeB;
    public static int modeC;
    public static int mouseBaseX;
    public static int mouseBaseY;
    public static int mouseOffsetX;
    public static int mouseOffsetY;
    public static int opacity;
    public static int originX;
    public static int originY;
    public static int padX;
    public static int padY;
    public static int pendingX;
    public static int pendingY;
    public static int primaryFlagId;
    public static int queuedCount;
    public static int resetDelay;
    public static int resetFlag;
    public static int sceneState;
    public static int scriptIndex;
    public static int scrollIndex;
    public static int scrollMax;
    public static int scrollOffset;
    public static int secondaryFlagId;
    public static int selectedLine;
    public static int selectionIndex;
    public static int selectionStart;
    public static int sizeBase;
    public static int speed;
    public static int submenuX;
    public static int tertiaryFlagId;
    public static int textLength;
    public static int viewBottom;
    public static int viewLeft;
    public static int viewRight;
    public static int viewTop;
    public static int width;
    public static int worldBottom;
    public static int worldLeft;
    public static int worldRight;
    public static int worldTop;
    public static int zoomBase;
    public static int zoomLevel;
    public static int zoomState;
    public static boolean active;
    public static boolean clipEnabled;
    public static boolean debugFlag;
    public static boolean dirty;
    public static boolean enabled;
    public static boolean flagA;
    public static boolean flagB;
    public static boolean flagC;
    public static boolean fullscreen;
    public static boolean hidden;
    public static boolean hideCategoryOne;
    public static boolean hideCategoryTwo;
    public static boolean hideCategoryZero;
    public static boolean highlightEnabled;
    public static boolean invertX;
    public static boolean invertY;
    public static boolean keepAlive;
    public static boolean paused;
    public static boolean primaryFlag;
    public static boolean primaryToggle;
    public static boolean scriptFlag;
    public static boolean secondaryFlag;
    public static boolean secondaryToggle;
    public static boolean tertiaryFlag;
    public static boolean tertiaryToggle;

    // The map elements hidden by id and by category (WidgetFlagTask.isWidgetInteractable
    // skips an element whose id or category is a key here).
    public static java.util.HashMap hiddenPrimary = new java.util.HashMap();
    public static java.util.HashMap hiddenSecondary = new java.util.HashMap();
    // The console's line height in pixels, from the console font (BitFlag.initClientTables;
    // encoded as that site stores it). The console draw (SlotCache) reads that value as inputHeight
    // (* -1653658597, the decode of BitFlag's pair), so BitFlag now sets inputHeight; this name is unused.
    public static int lineHeight;
    // The map detail CameraController derives from halfZoom (MathUtil.scaleFor) whenever
    // the zoom eases toward its target; nothing reads it.
    public static int zoomFactor;

    // The flag TileGrid2.isFlagSet (eq.b, uncalled) answers, under the short name it reads; no other line names
    // it, so nothing sets it.
    static boolean h;

    // The map elements' highlights (MiscUtils: count and tag aged each tick by CameraController, the
    // count decoded by 520061451 in both places, the cycle highlightCycle = resetDelay, decoded -478747133 in both) under
    // the names the map element draw reads them by (TargetMarkerSync: by element id first, then by category, as the hidden
    // maps hiddenPrimary/hiddenSecondary are read). Which of the two aged maps is which is inferred from that order.
    public static final java.util.Map entityHighlights = pendingEntries;
    public static final java.util.Map typeHighlights = fadingEntries;

    // The world map's current area (SpriteCache.setDisplayMode compares it before and after
    // setMode, which selects the area of an id).
    public static ItemStats stats;

    static void setMode(int areaId) {
        stats = ItemDefinitions.lookup(areaId);
    }

    // The world map state that Category2.resetState, FieldDecoder.nextAvailableEntry, Variant.clearScene and
    // NameResolver.updateHolderEntry read and reset. The program has no world map loader (see WorldMap), so nothing
    // fills these; their types follow the calls made on them: the borrowed caches (ItemDefinitions.setup is handed
    // ColorSource.fontCache, a ByteBufferWidget, and OverlayRenderer.spriteCache, a GridWidget; resetState sizes them
    // back), the element list and its walk, the mouse point on the map, the cell grids (3 rows of 5), the flagged-entry
    // table, the pool and the two queues resetState empties.
    static ByteBufferWidget primaryCache;
    static GridWidget secondaryCache;
    static SpriteCache modelCache;
    static NodeList2 activeSet;
    static NodeIterator4 entries;
    static int mouseX;
    static int mouseY;
    static Object[][] primaryCells = new Object[3][5];
    static Object[][] secondaryCells = new Object[3][5];
    static NodeTable entryTable;
    static ObjectDefinition6 current;
    static final NodeList2 pool = new NodeList2();
    static final NodeTable primaryQueue = new NodeTable(16);
    static final NodeTable secondaryQueue = new NodeTable(16);

    /** Empties the aged highlight tables (entityHighlights, typeHighlights). */
    static void clearTables() {
        pendingEntries.clear();
        fadingEntries.clear();
    }

    // The map element draw's two steps (TargetMarkerSync.drawMapEntity). Inferences (nothing holds them):
    // isVisibleAt: with clipping on, an element shows only when its point lies in a region of the current area (stats,
    // ItemStats.n: the area's map rectangle); prepareDraw: the element's draws are clipped to the view rectangle its
    // bounds were just tested against (left, top, right, bottom, as the other setClip callers pass them).
    static boolean isVisibleAt(int x, int y) {
        try {
            return null != stats && stats.n(x, y, new int[3], -797499173);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ClientFlags.isVisibleAt(" + ')');
        }
    }

    static void prepareDraw(Renderer renderer, StreamState state, ConfigDefinition config) {
        try {
            renderer.setClip(viewLeft, viewTop, viewRight, viewBottom);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ClientFlags.prepareDraw(" + ')');
        }
    }

    // The world map draw's steps, as GraphicsUtil.drawOverlay calls them.
    // setViewport sets the map rectangle (world units; top > bottom) and the screen rectangle it is drawn in, the two
    // rectangles TargetMarkerSync's element draw maps between. The map's own tiles are not drawn:
    // renderFlags is a plain stand-in that clears the view to black (as the loading branch clears its box). computeFlags
    // answers the element list processEntities draws (activeSet). curFlag/lastFlag: the current and previous loader
    // whose cache drawOverlay sizes to 5 after each draw; typed as the only loader with that (int, int) call
    // (SyncBuffer.setLimit); nothing sets them.
    static SyncBuffer curFlag;
    static SyncBuffer lastFlag;

    static void setViewport(int left, int top, int right, int bottom, int x1, int y1, int x2, int y2) {
        worldLeft = left;
        worldTop = top;
        worldRight = right;
        worldBottom = bottom;
        viewLeft = x1;
        viewTop = y1;
        viewRight = x2;
        viewBottom = y2;
    }

    static void renderFlags(Renderer renderer, boolean flipX, boolean flipY, boolean panel, boolean extra) {
        try {
            renderer.fillRectAlpha(viewLeft, viewTop, viewRight - viewLeft, viewBottom - viewTop, -16777216, 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ClientFlags.renderFlags(" + ')');
        }
    }

    static NodeList2 computeFlags(Renderer renderer) {
        if (activeSet == null) {
            activeSet = new NodeList2();
        }
        return activeSet;
    }
}
