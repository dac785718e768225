package unnamed;

/**
 * Shared static state of the developer console (its input line, history lines and scrolling),
 * the camera zoom and the world-map view, read and written as ClientFlags.X. Numeric fields keep
 * the encoding their callers use (multiplied by one constant when stored and by its inverse when
 * read); they start at 0, which every encoding maps to 0. Members whose type depends on classes
 * other parts still resolve are added by those parts.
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

    // members added by ui: the map elements hidden by id and by category (WidgetFlagTask.isWidgetInteractable
    // skips an element whose id or category is a key here).
    public static java.util.HashMap hiddenPrimary = new java.util.HashMap();
    public static java.util.HashMap hiddenSecondary = new java.util.HashMap();
    // member added by net: the console's line height in pixels, from the console font (BitFlag.initClientTables;
    // encoded as that site stores it).
    public static int lineHeight;
    // member added by scene: the map detail CameraController derives from halfZoom (MathUtil.scaleFor) whenever
    // the zoom eases toward its target; nothing in the first commit reads it.
    public static int zoomFactor;

    // part ui: the flag TileGrid2.isFlagSet (eq.b, uncalled) answers, under the short name it reads; no other line names
    // it, so nothing sets it.
    static boolean h;

    // members added by net: the map elements' highlights (MiscUtils: count and tag aged each tick by CameraController, the
    // count decoded by 520061451 in both places, the cycle highlightCycle = resetDelay, decoded -478747133 in both) under
    // the names the map element draw reads them by (TargetMarkerSync: by element id first, then by category, as the hidden
    // maps hiddenPrimary/hiddenSecondary are read). Which of the two aged maps is which is inferred from that order.
    public static final java.util.Map entityHighlights = pendingEntries;
    public static final java.util.Map typeHighlights = fadingEntries;
}
