package unnamed;

/**
 * The program's shared static state, read and written as client.X by the rest of the code, and
 * its start: main opens a frame that hosts the shell (GameShell) and runs its loop.
 * Numeric fields keep the encoding their callers use (a field is multiplied by one constant when
 * stored and by its inverse when read); they start at 0, which every encoding maps to 0.
 */
public final class client extends GameShell {

	public static int actionCount;
	public static Object actionQueue;
	public static String actionText;
	public static String actionVerb;
	public static int activeActorCount;
	public static int[] activeActorIds;
	public static int activeComponent;
	public static BufferedStreamWriter activeConnection;
	public static Object activeContext;
	public static int activeCount;
	public static Object activeDrag;
	public static int activeEntityCount;
	public static SceneObjectDef activeInterface;
	public static int activeMobCount;
	public static int[] activeMobIds;
	public static SceneObjectDef activePalette;
	public static Object activeScene;
	public static Object activeScope;
	public static Object activeStore;
	public static int activeX;
	public static int activeY;
	public static Object actorContext;
	public static int actorCount;
	public static int[] actorIndices;
	public static long[] actorKeys;
	public static PayloadHolder[] actorList;
	public static int actorListSize;
	public static IndexedActor[] actors;
	public static NodeTable actorTable;
	public static int adminLevel;
	public static int affiliateId;
	public static boolean ageRestricted;
	public static boolean alternateLayout;
	public static boolean alternateMode;
	public static BufferedStreamWriter alternateWriter;
	public static RouteBuilder[] ambientSounds;
	public static int anchorY;
	public static NodeTable animatingHolders;
	public static boolean appletDebug;
	public static boolean audioActive;
	public static String authToken;
	public static NodeCache auxiliaryCache;
	public static boolean awaitingReply;
	public static int[] boundMax;
	public static int[] boundMin;
	public static int[] boundSum;
	public static BufferedStreamWriter bufferedWriter;
	public static RegionLoader cache;
	public static CacheStoreConfig cacheConfig = new CacheStoreConfig();
	public static DecodeStrategy cacheContext;
	public static Object[] cachedEntries;
	public static Object[] cachedObjects;
	public static World cacheSlots;
	public static java.util.Calendar calendar;
	public static int cameraAngle;
	public static boolean cameraChanged;
	public static int cameraFollowHeight;
	public static int cameraHeightOffset;
	public static int cameraLookPath = 159441195; // -1 (no path) with its pair
	public static int cameraLookSegment;
	public static int cameraMode;
	public static boolean cameraMoved;
	public static int cameraOffsetX;
	public static int cameraOffsetY;
	public static int cameraPathEndSpeed;
	public static boolean cameraPathFinished;
	public static boolean cameraPathJustFinished;
	public static int cameraPathProgress;
	public static int[][][] cameraPaths;
	public static int cameraPathStartSpeed;
	public static float cameraPitch;
	public static int cameraPositionPath = -681116073; // -1 (no path) with its pair
	public static int cameraPositionSegment;
	public static int cameraShakeTimer;
	public static int cameraTargetX;
	public static int cameraTargetZ;
	public static Matrix43 cameraTransform;
	public static boolean cameraUpdated;
	public static int cameraX;
	public static int cameraY;
	public static float cameraYaw;
	// The scene's projection scale (focal length zoom << 1; read * 1812199395 by VarBinder's two projections and
	// CameraBuffer's mode-6 transition, which alone sets it): 256 is a choice of this program, stored by the inverse pair.
	public static int cameraZoom = 1627769600;
	public static boolean canDrag;
	public static int canvasHeight;
	public static int canvasState;
	public static int canvasWidth;
	public static int[] changedEntries;
	public static int changedEntryCount;
	public static int changedIdCount;
	public static int[] changedIds;
	public static int changedParamCount;
	public static int[] changedParams;
	public static int channelInfoTick;
	public static int channelMembersTick;
	public static String channelName;
	public static String channelOwner;
	public static int channelSettingsTick;
	public static boolean chatEnabled;
	public static int chatMode;
	public static boolean chatMuted;
	public static BufferedStreamWriter chatWriter;
	public static int clickCount;
	public static int clickCycle;
	public static Object clickedWidget;
	public static int clickMode;
	public static int clickState;
	public static int clickTimer;
	public static int clickX;
	public static int clickY;
	public static boolean clientFlag;
	public static int clientFlags;
	public static int clientMode;
	public static boolean clientReady;
	public static int clientRevision;
	public static int clientSettings;
	public static int clientState;
	// The two strings both login blocks write (ClientLoop state 81); nothing sets them: empty, as CacheIterator.identifier.
	public static String clientTag = "";
	public static int clientTick;
	public static int[] clipBounds;
	public static int colorSchemeIndex;
	public static boolean[] componentDirty;
	public static ComponentData[][] componentGrid = new ComponentData[3][8];
	public static Object config;
	public static World configManager;
	public static IntegerTables configTables;
	public static BufferedStreamWriter connection;
	public static int connectionConfigCount;
	public static ConnectionConfig[] connectionConfigs;
	public static BufferedStreamWriter[] connections;
	public static int connectionStage;
	public static String cookie;
	public static ClientCounters counters;
	public static int crossColor;
	public static int crossCycle;
	public static int crossState;
	public static int crossTimer;
	public static int crossX;
	public static int crossY;
	public static boolean cu;
	public static CharSequence currentDisplayName;
	public static ConfigRef currentGame;
	public static int currentId;
	public static Object currentMode;
	public static int currentState;
	public static int currentTick;
	public static int cursorValue;
	public static int cycle;
	public static int dataTick;
	public static boolean dc;
	public static boolean debugEnabled;
	public static boolean debugMode;
	public static boolean debugOverlay;
	public static String debugSuffix;
	public static String debugTag;
	public static int defaultColor;
	public static int defaultColour;
	public static int defaultCursor;
	public static int[] deferred;
	public static int deferredCount;
	public static Object definitionArchives;
	// The factory the clan packets (ScriptOpcodeHandler) hand the group and member decoders.
	public static AcyFactory definitionLoader;
	public static int[] depthMax;
	public static int[] depthMin;
	public static boolean dialogPending;
	public static boolean dirtyFlag;
	public static boolean[] dirtyFlags;
	public static boolean[] dirtyWidgets;
	public static int displayMode;
	public static Object displayState;
	public static int dn;
	public static ConfigRef domain;
	public static boolean dragActive;
	public static int dragCount;
	public static int dragCycles;
	public static Object draggedWidget;
	public static int dragIndex;
	public static int dragStartX;
	public static int dragStartY;
	public static int dragState;
	public static int dragTicks;
	public static boolean dragTriggered;
	public static Object drawBuffer;
	public static int drawCount;
	public static Object effectContext;
	public static NodeList2 effects;
	public static boolean ej;
	public static long elapsedTime;
	public static int entityFilter;
	public static NodeTable entityTable;
	public static ConnectionConfig[] entries;
	public static int entryCount;
	public static Object entryCounter;
	public static int entryState;
	public static ConfigRef environment;
	public static boolean expandPrefixes;
	public static boolean extendedLimits;
	public static boolean extensionsEnabled;
	public static int fadeAlpha;
	public static int fadeBlue;
	public static int fadeEndCycle;
	public static int fadeGreen;
	public static float fadeLevel;
	public static int fadeRed;
	public static int fadeStartCycle;
	public static int fallbackCursor;
	public static int fallbackOther;
	public static int fallbackSlot;
	public static boolean filterActions;
	public static boolean filterAll;
	public static boolean filterBypass;
	public static boolean filterEnabled;
	public static int filterMode;
	public static int firstEntryOverride;
	public static int fixedHeight;
	public static int flagCount;
	public static NodeList2 flagDefinitions;
	public static boolean flagEnabled;
	public static boolean flagG;
	public static int flaggedMobCount;
	public static int[] flaggedMobIndices;
	public static boolean flagI;
	public static boolean flagQ;
	public static boolean[] flags;
	public static FlagSource flagSource;
	public static boolean flagW;
	public static boolean flagY;
	public static boolean flashOn;
	public static SceneObjectDef focusedComponent;
	public static Object focusedWidget;
	public static int focusIndex;
	public static SceneObjectDef focusWidget;
	public static int focusX;
	public static int focusY;
	public static Object fontArchive;
	public static Object fontColor;
	public static int fontId;
	public static Object fontIds;
	public static Object fontSet;
	public static int fps;
	public static int frameCounter;
	public static int frameId;
	public static int frameTime;
	public static int friendCount;
	public static int friendListState;
	public static int friendListTick;
	public static NodeList2 friendNotices;
	public static FriendEntry[] friends;
	public static int friendsCopy;
	public static int friendsSize;
	public static BufferedStreamWriter gameConnection;
	public static ConfigRef gameContext;
	public static int gameMode;
	// The timeline (cutscene) state GameLoop steps (pair 345087519: 1 asked for, 3 restart, 0 running, 2 ended,
	// as WorldLoader's end sets it; 4 the world's own view, which drawScene draws and in which the players move: World.buildArea
	// sets it once an area is built). Its readers (under the same pair as viewMode, sceneMode, mapMode, slotMode and
	// lockFlag, which nothing sets) read gameState. None runs until one is asked for: 2.
	public static int gameState = -1659585602;
	// The logic tick count (plain) the game connection's change stamps take: friend list, stats, channel, params, groups.
	public static int gameTick;
	public static long gcTimeTicks;
	public static long gcWallTime;
	public static NodeTable graphicsObjects;
	public static NodeList2 graphicsQueue;
	public static Object[][] grid;
	public static MemberGroup groupTable = new MemberGroup();
	public static int groupTick;
	public static boolean hasFilters;
	public static int heightOffset;
	public static Object[] hintArrows;
	public static ModelCache[] hintMarkers;
	public static NodeList2 hintQueue;
	public static BufferedStreamWriter hopStreamWriter;
	public static int hopWorldPort;
	public static boolean horizontalInputActive;
	public static float horizontalVelocity;
	public static Object horizonX;
	public static Object horizonZ;
	public static ConfigRef hostInfo;
	public static String hostOverride;
	public static boolean hostPort;
	public static boolean hoverChanged;
	public static Object hoveredComponent;
	public static boolean hoverHandled;
	public static SceneObjectDef hoverNode;
	public static boolean idListSent;
	public static int ignoreCount;
	public static Login[] ignores;
	public static PacketBuffer inbound;
	public static Object inputContext;
	public static int inputCounter;
	public static int inputEventCount;
	public static ValueSource[] inputEvents;
	public static int inputFlags;
	public static NodeList2 inputQueue;
	public static NodeTable interactables;
	public static int interactiveObjectType;
	public static NodeTable interfaceNodes;
	public static NodeTable interfaceParents;
	public static NodeTable interfaces;
	public static int interfaceState;
	public static boolean isFree;
	// Target mode active: set by ColorMath.selectTarget, cleared by ParamTable.clearPending, read by the menu and the
	// target packets; it is the one flag for what those sites call selectionActive, targetPending, loggedIn,
	// isSpellSelected, isTargeting and targetModeActive.
	public static boolean isSelecting;
	public static boolean isSpellSelected;
	public static boolean isTargeting;
	public static NodeTable itemPiles;
	public static boolean itemSelected;
	public static int jitterRotation;
	public static RequestWorker jobQueue;
	public static int keyEventCount;
	public static int keyEventIndex;
	public static int pendingKeys;
	public static int[] cameraAngles;
	public static PlayerEntity[] keyEvents;
	public static World labelWidgets;
	public static int lagFrames;
	public static int language;
	public static int lastClickTime;
	public static int lastEntryCycle;
	public static boolean lastSearchSecondary;
	public static int lastSearchVersion;
	public static int lastTickFrame;
	public static int[] lastVector;
	public static String launchParam;
	public static ConfigRef launchSettings;
	public static long layoutTimer;
	public static int[][] levelTable;
	public static boolean lh;
	public static boolean linkTarget;
	public static int listCount;
	public static Object listData;
	public static int listedCount;
	public static FriendEntry[] listedEntries;
	public static ListEntry[] listEntries;
	public static int listMode;
	public static int listSize;
	public static int listState;
	public static boolean loaded;
	public static int loadedScene;
	public static boolean loading;
	public static String loadingScreenLayout;
	public static BufferedStreamWriter lobbyConnection;
	public static int localActorCount;
	public static int[] localActorIds;
	public static int localEntityCount;
	public static Object[] localNpcs;
	public static int localPlayerIndex;
	public static Object locationSource;
	public static NodeTable locationTable;
	public static int lockFlag;
	public static boolean loggedIn;
	public static BufferedStreamWriter loginConnection;
	public static Object loginContext;
	public static boolean loginPanelShown;
	public static long loginSeed;
	public static Object loginSession;
	public static int loginState;
	public static int loginStep;
	public static IntegerTables lookupTables;
	public static int loopCycle;
	public static boolean lowDetail;
	public static boolean lowMemory;
	public static int lt;
	public static int lz;
	public static int mapMode;
	public static ConfigHolder[] markers;
	public static int[] markerScreenPos;
	public static int markerX;
	public static int markerY;
	public static int maxHeight;
	public static int maxWidth;
	public static int maxX;
	public static int maxY;
	public static boolean membersWorld;
	public static int menuCheckTick;
	public static int menuClickMode;
	public static int[] menuCursors;
	public static boolean menuFallback;
	public static int menuIndex;
	public static int menuLockTicks;
	public static int menuMode;
	public static boolean menuOpen;
	public static int menuOptionMode;
	public static String[] menuOptions;
	public static boolean[] menuPriorities;
	public static Object menuTextFlags;
	public static int messagesChangedCycle;
	public static int minHeight;
	public static int minimapAngle;
	public static int minimapAngleOffset;
	public static int minimapClickX;
	public static int minimapClickY;
	public static int minimapRotation;
	public static int minimapScale;
	public static int minimapZoom;
	public static int minPitch;
	public static int minWidth;
	public static int minX;
	public static int minY;
	public static NodeTable mobs;
	public static CacheTable2 mobTable;
	public static int modalInterfaceId;
	public static int modalState;
	public static Matrix43 modelMatrix;
	public static int motionTick;
	public static NodeList2 mouseEvents;
	public static int mouseMode;
	public static float[] mousePosition;
	public static int mouseX;
	public static int mouseY;
	public static Object nameEntries;
	public static FriendEntry[] nameList;
	public static int nameListCount;
	public static PingScheduler nameResolver;
	public static boolean needsRedraw;
	public static BufferedStreamWriter netSession;
	public static BufferedStreamWriter network;
	public static Object[] nf;
	public static NodeStore nodeTable;
	public static int npcCount;
	public static int[] npcIndices;
	public static int npcNodeCount;
	public static Object[] npcNodeList;
	public static NodeTable npcNodes;
	public static AbstractActor[] npcs;
	public static NodeTable npcTable;
	public static int objectFilter;
	public static int objectKey;
	public static int[] objectLayers;
	public static NodeTable openGroups;
	public static NodeTable openInterfaces;
	public static Object openMenu;
	public static NodeTable openNodes;
	public static boolean[] optionForced;
	public static int[] optionIds;
	public static String[] optionNames;
	public static int[] optionOffsets;
	public static boolean optionsChanged;
	public static boolean optionsEnabled;
	public static Object optionStore;
	public static boolean overlayActive;
	public static int overrideCount;
	public static int ownerCount;
	public static int ownerListState;
	public static int[] owners;
	public static BufferedStreamWriter packetWriter;
	public static int paramsTick;
	public static Object particleContext;
	// The camera paths, two tables of segment rows (SegmentData.storeSegments: 2 rows of {x, y, z, flags} a
	// segment, index 0 and 1 from ViewportState.assignSlot); ClientStateLoader picks a path and a segment in them.
	public static int[][][] pathPoints = new int[2][][];
	public static int pathProgress;
	public static int pathRate;
	public static int pathSpeed;
	public static NodeTable payloadStore;
	public static NodeTable payloadTable;
	public static int pendingCodeCount;
	public static int[] pendingCodes;
	public static int pendingCount;
	public static java.util.Map pendingEntries = ClientFlags.pendingEntries; // the aged map-element highlights (CameraController), cleared when a world loads
	public static boolean pendingHost;
	public static int pendingId;
	public static int pendingIdCount;
	public static int[] pendingIds;
	public static int[] pendingIndices;
	public static int pendingLayout;
	public static NodeList2 pendingList;
	public static NodeList2 pendingNodes;
	// The other list called pendingNodes: the PooledNodes ScriptHandlers.resetClientState
	// releases to PooledNode.pool each frame, taken with NodeList3.peekFirst (the unlinking take whose dummy (short) 653
	// the call passes, as PooledNode.obtain does); nothing fills it.
	public static NodeList3 pooledNodes = new NodeList3();
	// ScriptHandlers.resetClientState's slot steps (slots 0 to 3 = the scene planes): the per-frame placement
	// of the actors into the scene, ActorPlacement (its comment gives the evidence). client.slotMode (read as client.gameState)
	// is 0 only while a timeline runs, so the bracketed form (begin, prepare, reset, end) runs then; its steps are the same parts taken apart.
	static void processSlot(int slot) { ActorPlacement.place(slot); }
	static void finishSlots() { ActorPlacement.dropStale(); }
	static void beginSlots() { ActorPlacement.dropStale(); }
	static void prepareSlot() { ActorPlacement.updateBounds(); }
	static void resetSlot(int slot) { ActorPlacement.takeOff(slot); }
	static void endSlots() { ActorPlacement.dropStale(); }
	public static boolean pendingRedraw;
	public static boolean pendingRefresh;
	public static boolean pendingSession;
	public static int pendingSignal;
	public static int pendingSlot;
	public static int pendingState;
	public static SceneObjectDef pendingTarget;
	public static String pendingText;
	public static int pendingTicks;
	public static int pendingTypeCode;
	public static int pendingUpdateCount;
	public static int pendingValueCount;
	public static int[] pendingValues;
	public static SceneObjectDef pendingWidget;
	public static int planeBase;
	public static ScaleMode3 playerAttackOption;
	public static int playerCount;
	public static long[] playerIndices;
	public static String playerName;
	public static NodeTable playerNodes;
	public static int[] playerOptionCursors;
	public static boolean[] playerOptionFlags;
	public static int[] playerOptionIds;
	public static int[] playerOptionOpcodes;
	public static String[] playerOptions;
	public static boolean[] playerOptionsDeprioritized;
	public static Player[] players;
	public static int playerSlotCount;
	public static int[] playerSlotIndices;
	public static Object[] playerSlots;
	public static NodeStore playerTable;
	public static NodeList2 pointerQueue;
	public static boolean poolDirty;
	public static int[] pooledIntsFifth;
	public static int[] pooledIntsFirst;
	public static int[] pooledIntsFourth;
	public static int[] pooledIntsSecond;
	public static int[] pooledIntsThird;
	public static boolean positionChanged;
	public static SettingsStore preferences = SettingsStore.current;
	public static boolean preferencesSaved;
	public static boolean preferencesSent;
	public static String prefixA;
	public static String prefixB;
	public static SceneObjectDef pressedComponent;
	public static NodeCache primaryCache;
	public static int primaryPathIndex;
	public static int primaryPathSegment;
	public static int primarySetting;
	public static int primaryVarpValue;
	public static BufferedStreamWriter primaryWriter;
	public static int privateChatMode;
	public static java.awt.Color[] progressBarColors;
	public static java.awt.Color[] progressOutlineColors;
	public static java.awt.Color[] progressTextColors;
	public static NodeList2 projectileQueue;
	public static NodeList2 projectiles;
	public static Matrix4 projection;
	public static int publicChatMode;
	public static int pushedSetting;
	public static boolean pvpDisabled;
	public static int queuedCount;
	public static NodeList2 queuedList;
	public static java.util.Random random;
	public static Object randomSizes;
	public static int rangeEnd;
	public static int rangeStart;
	public static int readyCount;
	public static int[] readyIndices;
	public static boolean rebuildPending;
	public static long[] recentMessageIds;
	public static int recentMessageIndex;
	public static boolean redrawAll;
	public static boolean redrawRequested;
	public static boolean[] refreshFlags;
	public static Object[][] regionBounds;
	public static boolean regionLoaded;
	public static Object[] regionMaps;
	public static NodeTable remotePlayers;
	// the renderer the scene is drawn with (VarBinder: getScene().draw(renderContext, ...)).
	public static Renderer renderContext;
	public static int renderCycle;
	public static Object renderer;
	public static Object renderFlags;
	public static int renderTick;
	public static boolean renderToggle;
	public static String reportText = "";
	public static int requestArgument;
	public static PingScheduler requestTracker;
	public static int reservedBuffers;
	public static boolean resetAfterAction;
	public static boolean resetDone;
	public static int resetFlag;
	public static boolean resetPending;
	public static boolean resizable;
	public static DecodeStrategy resourceArchive;
	public static DecodeStrategy resourceContext;
	public static int[] resultVector;
	public static int rootId;
	public static int rootInterface = -345853007; // -1 (no root interface) with its pair, the value loadWorldState and logout reset it to
	public static boolean safeMode;
	public static boolean safeModeRequested;
	public static boolean[] savedFlags;
	public static int savedTick;
	public static boolean sceneChanged;
	public static Object sceneContext;
	public static NodeTable sceneEffects;
	// The route slots VarBinder places in the scene each frame and drops on a renderer change: the RouteBuilders
	// ScriptOpcodeHandler keeps in ambientSounds (isDisabled/isCompatible/attach = isRouteActive/loadRouteTargetD/renderRoute,
	// handle = routeTarget). Neither array is allocated yet; where one is, the other must be the same array.
	public static RouteBuilder[] sceneHooks;
	public static int sceneMode;
	public static NodeList2 sceneObjects;
	public static boolean sceneValid;
	public static World sceneView;
	public static int screenHeight;
	public static int screenWidth;
	public static NodeList2 scriptEvents;
	public static boolean scriptFlag;
	public static NodeList2 scriptQueue;
	public static NodeList2 scriptQueueHigh;
	public static NodeList2 scriptQueueLow;
	public static int scriptValue;
	public static int scriptValueX;
	public static int scriptValueY;
	public static boolean scrollChanged;
	public static float scrollPos;
	public static int scrollX;
	public static int scrollY;
	public static int searchDataVersion;
	public static NodeCache secondaryCache;
	public static int secondaryCount;
	public static ListEntry[] secondaryEntries;
	public static int secondaryPathIndex;
	public static int secondaryPathSegment;
	public static int secondaryVarpValue;
	public static boolean[] sectionFlags;
	// SegmentData stores the camera paths under this name: one array with pathPoints.
	public static int[][][] segmentTables = pathPoints;
	public static String selectedAction;
	public static String selectedActionName;
	public static SceneObjectDef selectedActor;
	public static int selectedComponent;
	public static int selectedIndex;
	public static int selectedItem;
	public static int selectedItemId;
	public static long selectedKey;
	public static String selectedLabel;
	public static String selectedName;
	public static SceneObjectDef selectedObject;
	public static int selectedSlot;
	public static String selectedSpellAction;
	public static String selectedSpellName;
	public static String selectedTarget;
	public static String selectedTargetName;
	public static int selectedWidgetId;
	public static boolean selectionActive;
	public static int selectionFlags;
	public static int selectionMask;
	public static int selectionSlot;
	public static int sequenceSeed;
	public static BufferedStreamWriter serverConnection;
	public static BufferedStreamWriter session;
	public static int sessionFlags;
	public static Object sessionInfo;
	public static String sessionKey;
	public static long sessionSeed;
	public static long sessionTime;
	public static String settings;
	public static boolean settingsChanged;
	public static boolean settingsDirty;
	public static boolean settingsSent;
	public static SettingsStore settingsStore = SettingsStore.current;
	public static int settingValue;
	public static boolean[] sg;
	public static int[] shakeAmplitude;
	public static boolean[] shakeEnabled;
	public static int[] shakeFrequency;
	public static int[] shakeIntensity;
	public static int[] shakeSpeed;
	public static int shakeX;
	public static int shakeXStep;
	public static int shakeY;
	public static int shakeYStep;
	public static int shakeZ;
	public static int shakeZStep;
	public static int[] shapeLayers;
	public static boolean showAllEntities;
	public static boolean showDebug;
	public static boolean showDebugInfo;
	public static boolean showHidden;
	public static boolean showHiddenOptions;
	public static boolean showPanel;
	public static SizeSource sizeRandomizer = new SizeSource();
	public static SizeSource sizeSource = sizeRandomizer;
	public static int sizeX;
	public static int sizeY;
	public static int[][][] slotArrays;
	public static int slotMode;
	public static NodeTable slots;
	public static int[] slotTypes;
	public static boolean smoothing;
	public static ScaleMode3 sortMode;
	public static NodeList2 soundQueue;
	public static int spawnedMobCount;
	public static Object[] spawnedMobs;
	public static NodeList2 spawnQueue;
	public static boolean spawnsChanged;
	public static NodeTable spawnTable;
	public static String spellActionName;
	public static String spellName;
	public static boolean spellSelected;
	public static int staffLevel;
	public static int staffRights;
	public static int statAmount;
	public static int stateCounter;
	public static boolean stateFlag;
	public static StateHelper[][] stateGrid;
	public static int stateGridTick;
	public static boolean stateResetRequested;
	public static int stateValue;
	public static int statLevel;
	public static int statsTick;
	public static StatsTracker statsTracker;
	public static int statusCode;
	public static NodeList2 statusQueue;
	public static Object statusRef;
	public static int statusValue;
	public static int statValue;
	public static Object streamConfig;
	public static BufferedStreamWriter[] streams;
	public static ConfigRef streamSettings;
	public static BufferedStreamWriter streamWriter;
	public static BufferedStreamWriter[] streamWriters;
	public static NodeTable subInterfaces;
	public static int swayPitchStep;
	public static int swayTimer;
	public static int swayYawStep;
	public static int syncTick;
	public static SlotList tables;
	public static int targetCameraPitch;
	public static int targetCameraYaw;
	public static int targetChild;
	public static int targetChildId;
	public static int targetChildIndex;
	public static int targetComponentId;
	public static int targetItem;
	public static String targetLabel;
	public static boolean targetMode;
	public static boolean targetModeActive;
	public static String targetName;
	public static SceneObjectDef targetObject;
	public static boolean targetPending;
	public static int targetPitch;
	public static int targetSlot;
	public static int targetValue;
	public static int targetYaw;
	public static int tertiarySetting;
	public static int[] textBounds;
	public static int tickA;
	public static int tickB;
	public static int tickC;
	public static int tickCount;
	public static int tickCounter;
	public static int ticks;
	public static NodeTable tileAnimations;
	public static int tileFilter;
	// tileGrid, tileTable and transformTable are componentGrid under the names its script ops use (height
	// read with -1928259531 and width with -194976077, ComponentData's pairs; getType/getCode = getTypeChecked/isSolid).
	public static ComponentData[][] tileGrid = componentGrid;
	public static Object tileLevels;
	public static Object tileLookup;
	public static Object tileMasks;
	public static Object[][] tiles;
	public static ComponentData[][] tileTable = componentGrid;
	public static int timelineId = -258800089; // -1 (no world hop) with its pair; MenuActions.processInput handles menu input only while it is -1
	public static int timelineIndex;
	public static boolean timelinePaused;
	public static int timelineStart;
	public static int timelineState;
	public static Object toolkit;
	public static int tooltipTicks;
	public static ComponentData[][] transformTable = componentGrid;
	public static int transitionStartCycle;
	public static Matrix43 translation;
	public static int typeId;
	public static int updateCounter;
	public static int updatedMobCount;
	public static int[] updatedMobIndices;
	public static NodeList2 updateQueue;
	public static boolean useNativeBrowser;
	public static Object valueHandler;
	public static int variableFlag;
	public static int variableRevision;
	public static int variableValue;
	public static boolean verticalInputActive;
	public static float verticalVelocity;
	public static int viewBaseX;
	public static int viewBaseZ;
	public static java.awt.Rectangle[] viewBounds;
	public static Object viewContext;
	public static int viewCount;
	public static boolean viewDirty;
	public static int viewHeight;
	public static int viewLevel;
	public static int viewLimit;
	public static int viewMode;
	public static int viewOffsetX;
	public static int viewOffsetY;
	public static int viewOffsetZ;
	public static Object viewport;
	public static boolean viewportDirty;
	public static SceneObjectDef viewportWidget;
	public static int viewportWidth;
	public static int viewportHeight;
	public static int viewportX;
	public static int viewportY;
	public static Object viewRect;
	public static int viewStep;
	public static boolean viewUnlocked;
	public static int viewX;
	public static int viewY;
	public static int viewZ;
	public static int visibleCount;
	public static int visibleCountA;
	public static int visibleCountB;
	public static Object[] visibleItems;
	public static Object visibleTiles;
	public static int widgetDragCycle;
	public static NodeTable widgetTargets;
	// The loaded world: one instance for the client's life (nothing else creates it; the region loader fills it).
	public static World world = new World();
	// LoadingController's name for the world as the holder of the definition store (add/getPrimary, as GameView
	// calls them on client.world).
	static {
		labelWidgets = world;
	}
	// ClientEventListener.clearAllCaches' holder of the label definition store (findSlot = getLabelWidget,
	// the world as LoadingController/GameView hand it the store), and its four NodeCache purges at the end: the
	// component caches OpcodeType.resetGlobals and ClientLoop reset in the same order (model, db, raw model, renderable;
	// the third is GameConstants.cacheSecondary).
	static {
		cacheSlots = world;
		primaryCache = SceneObjectDef.modelCache;
		secondaryCache = SceneObjectDef.dbCache;
		auxiliaryCache = SceneObjectDef.renderableCache;
	}
	// IntObjectSorter.canAccess's name for the world as the holder of the loc table (getEntityLoader).
	static {
		configManager = world;
	}
	// The ambient-sound route slots (ScriptOpcodeHandler's AMBIENT_SOUND packet, a byte slot) are the same array
	// as VarBinder's sceneHooks; its size is a choice: every slot a byte can name fits.
	static {
		ambientSounds = new RouteBuilder[256];
		sceneHooks = ambientSounds;
	}
	public static IntegerTables worldData;
	public static int worldId;
	public static IntegerTable worldMap;
	public static boolean worldMapUpdated;
	public static boolean zapEnabled;
	public static NodeList2 zoneObjects;
	// A float rate that ScaleMode.fadeClientZoom moves halfway toward -12 (the projection scale is cameraZoom).
	public static float zoom;
	public static short zoomA;
	public static short zoomB;
	public static boolean zoomChanged;
	public static boolean zoomFading;
	public static int zoomHigh;
	public static short zoomLimitA;
	public static short zoomLimitB;
	public static int zoomLow;
	public static int zoomMax;
	public static int zoomMin;
	public static int zoomScaleX;
	public static int zoomScaleY;

	/**
	 * The flags the server set for a component (ScriptOpcodeHandler keeps them in widgetTargets
	 * under (component id << 32) + child index, -1 standing for the component itself), or the
	 * component's own decoded flags when it set none.
	 */
	static PackedFlags getWidgetFlags(SceneObjectDef component) {
		try {
			// The component's own decoded flags where the server set none (ScriptOpcodeHandler's range packets
			// start a component's server flags from them: ItemLoader.lookup(id).packedFlags).
			PackedFlags flags = serverFlags(306930455 * component.uid);
			return flags != PackedFlags.EMPTY || null == component.packedFlags ? flags : component.packedFlags;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.getWidgetFlags(" + ')');
		}
	}

	/**
	 * The component a drag of this one is bounded by: its parent as many levels up as the 3-bit
	 * range field of its flags says, or null when that field is 0 or the chain ends first.
	 */
	static SceneObjectDef resolveDef(SceneObjectDef component) {
		try {
			int depth = getWidgetFlags(component).getRangeField(0);
			if (depth == 0) {
				return null;
			}
			for (int level = 0; level < depth; level++) {
				component = component.parentDef;
				if (component == null) {
					return null;
				}
			}
			return component;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.resolveDef(" + ')');
		}
	}

	/** The flags kept for a component id (its own entry, child index -1). */
	static PackedFlags serverFlags(int id) {
		try {
			long key = ((long) id << 32) + -1L;
			PackedFlags flags = widgetTargets == null ? null : (PackedFlags) widgetTargets.lookup(key);
			return flags != null ? flags : PackedFlags.EMPTY;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.serverFlags(" + ')');
		}
	}

	static {
		// The client's two connections: the game connection and the lobby connection. The other
		// names the callers use read one of the two. The lobby login (mode 153) runs on streamWriter
		// and activeConnection, and states 13/19 fall back to the lobby (12) while streamWriter is open
		// (Login.showLoginError); the world login (mode 265) runs on hopStreamWriter, and
		// TileGrid2.resetSession enters the game (9) on it, where GameLoop reads session: so
		// hopStreamWriter is the game connection, streamWriter the lobby one (ModelData3.getActiveWorld's
		// alternateWriter in the lobby states 12 and 13).
		hopStreamWriter = new BufferedStreamWriter();
		streamWriter = new BufferedStreamWriter();
		connection = hopStreamWriter;
		gameConnection = hopStreamWriter;
		packetWriter = hopStreamWriter;
		serverConnection = hopStreamWriter;
		session = hopStreamWriter;
		primaryWriter = hopStreamWriter;
		network = hopStreamWriter;
		netSession = hopStreamWriter;
		// Script op kind101 (ProgressTracker.sendChatMessage; scripts run in game) sends on chatWriter,
		// as the other script ops send on the game connection; TaskQueue.sendLogout's loginConnection is its twin
		// SessionManager.sendLogout's client.connection (state 14, kind33, status text dropped).
		chatWriter = hopStreamWriter;
		loginConnection = connection;
		activeConnection = streamWriter;
		lobbyConnection = streamWriter;
		alternateWriter = streamWriter;
		// Both, for the keep-alive each open one gets (SessionManager.updateEntities).
		connections = new BufferedStreamWriter[] {hopStreamWriter, streamWriter};
		// the same two under the name the logout closes them by (WebcamCommands.logout)
		streamWriters = connections;
		// The 102 redraw flags of the interface areas, one array under the names the callers use;
		// savedFlags keeps the previous frame's copy.
		refreshFlags = new boolean[102];
		sectionFlags = refreshFlags;
		flags = refreshFlags;
		componentDirty = refreshFlags;
		dirtyFlags = refreshFlags;
		dirtyWidgets = refreshFlags;
		sg = refreshFlags;
		savedFlags = new boolean[102];
		// Sizes the callers' loops and masks give: 2048 player slots, 8 player options, 100 recent
		// message ids, 64 changed ids, 5 camera shake channels, 2 bound slots.
		players = new Player[2048];
		// The same slots under the names the session resets empty them by before they drop the local player
		// (TileGrid2.resetSession: nf; Login's resets: localNpcs).
		localNpcs = players;
		nf = players;
		playerSlots = new Object[2048];
		// The two tables ClientHelper.clearGameState empties when a login ends; nothing fills or reads them, so no
		// size shows: empty.
		cachedEntries = new Object[0];
		cachedObjects = new Object[0];
		playerOptions = new String[8];
		playerOptionFlags = new boolean[8];
		playerOptionIds = new int[8];
		// The 8 player options are one table under three sets of names: the server's MENU_OPTION
		// (ScriptOpcodeHandler) writes menuOptions/menuCursors/menuPriorities (slot 1..8, "null" -> none, cursor 65535 -> -1,
		// priority 0 -> true), the menu's two player-entry copies read optionNames/optionIds/optionForced and playerOptions/
		// playerOptionCursors/playerOptionsDeprioritized (null skipped, -1 = the default cursor, true = +2000), and Login
		// clears playerOptions/playerOptionIds/playerOptionFlags (null, -1, false).
		menuOptions = optionNames = playerOptions;
		menuCursors = optionIds = playerOptionCursors = playerOptionIds;
		menuPriorities = optionForced = playerOptionsDeprioritized = playerOptionFlags;
		// the entries' menu opcodes: MenuActions.handleMenuAction sends options 1..10 for opcodes 44..53.
		playerOptionOpcodes = optionOffsets = new int[] {44, 45, 46, 47, 48, 49, 50, 51};
		recentMessageIds = new long[100];
		changedIds = new int[64];
		changedEntries = new int[64];
		changedParams = new int[64];
		shakeEnabled = new boolean[5];
		shakeAmplitude = new int[5];
		shakeIntensity = new int[5];
		shakeSpeed = new int[5];
		shakeFrequency = new int[5];
		// PacketType.processUpdates' rings of the latest changed ids (written masked with 63: 64 entries).
		pendingIds = new int[64];
		pendingValues = new int[64];
		pendingCodes = new int[64];
		boundMin = new int[2];
		boundMax = new int[2];
		boundSum = new int[2];
		depthMin = new int[2];
		depthMax = new int[2];
		clipBounds = new int[4];
		textBounds = new int[4];
		lastVector = new int[3];
		resultVector = new int[3];
		mousePosition = new float[3];
		markerScreenPos = new int[2];
		// The tables and lists start empty (64 buckets: NodeTable masks keys with a power of two).
		actorTable = new NodeTable(64);
		entityTable = new NodeTable(64);
		graphicsObjects = new NodeTable(64);
		interfaceNodes = new NodeTable(64);
		interfaceParents = new NodeTable(64);
		interfaces = new NodeTable(64);
		locationTable = new NodeTable(64);
		mobs = new NodeTable(64);
		npcNodes = new NodeTable(64);
		npcTable = new NodeTable(64);
		openGroups = new NodeTable(64);
		openInterfaces = new NodeTable(64);
		openNodes = new NodeTable(64);
		payloadStore = new NodeTable(64);
		payloadTable = new NodeTable(64);
		playerNodes = new NodeTable(64);
		remotePlayers = new NodeTable(64);
		sceneEffects = new NodeTable(64);
		slots = new NodeTable(64);
		spawnTable = new NodeTable(64);
		subInterfaces = new NodeTable(64);
		tables = new SlotList();
		tileAnimations = new NodeTable(64);
		// The tile animations' holders (StateHolder of an AnimatedActor, put by the tile animation packet),
		// walked by the scene draw's tracker step (interactables) and the animation tick (animatingHolders): one table.
		interactables = animatingHolders = tileAnimations;
		widgetTargets = new NodeTable(64);
		effects = new NodeList2();
		flagDefinitions = new NodeList2();
		friendNotices = new NodeList2();
		// The friend list holds up to 400 entries (ScriptOpcodeHandler adds while friendCount < 400).
		// listedEntries and nameList are the same list under the names Projectile and StreamBuffer
		// search (their counts, listedCount and nameListCount, decode with friendCount's constant).
		friends = new FriendEntry[400];
		// The ignore list, also up to 400 entries (ScriptOpcodeHandler adds while secondaryCount < 400).
		secondaryEntries = new ListEntry[400];
		listedEntries = friends;
		nameList = friends;
		hintQueue = new NodeList2();
		inputQueue = new NodeList2();
		mouseEvents = new NodeList2();
		pendingList = new NodeList2();
		pendingNodes = new NodeList2();
		pointerQueue = new NodeList2();
		projectileQueue = new NodeList2();
		projectiles = new NodeList2();
		queuedList = new NodeList2();
		sceneObjects = new NodeList2();
		scriptEvents = new NodeList2();
		scriptQueue = new NodeList2();
		scriptQueueHigh = new NodeList2();
		scriptQueueLow = new NodeList2();
		// ResourceCache's resize-hook requests (updateQueue) are CacheFileRecords like the three queues GameLoop runs;
		// which of the three they join is not shown: the middle one (inferred).
		updateQueue = scriptQueue;
		soundQueue = new NodeList2();
		// The two queues Login's logout resets empty with the others (nothing fills them yet).
		graphicsQueue = new NodeList2();
		spawnQueue = new NodeList2();
		statusQueue = new NodeList2();
		zoneObjects = new NodeList2();
		// The ground item piles by packed tile (plane << 28 | y << 14 | x), as ScriptOpcodes and the
		// ZONE_CLEAR packet key them: the table TileCoord.placeLocation reads as locationTable.
		itemPiles = locationTable;
	}

	/** The one instance: the shell that main (or a host applet) starts. */
	public static client clientInstance;

	/** Parameters the AppletStub gives when main starts the client (name to value). */
	static final java.util.Properties launchParameters = new java.util.Properties();

	/** Width and height of the client area main opens. */
	static final int START_WIDTH = 765;
	static final int START_HEIGHT = 503;

	/** The stub of the applet main hosts the client in, which openStart reads the parameters from. */
	static java.applet.AppletStub hostStub;

	/**
	 * The stub of the applet host: it answers getParameter from launchParameters (defaults point at
	 * this machine; each "name=value" argument overrides one), its code base the "codebase" parameter.
	 */
	static java.applet.AppletStub launchStub(String[] args, final java.applet.Applet host) throws java.net.MalformedURLException {
		try {
			launchParameters.setProperty("codebase", "http://127.0.0.1/");
			launchParameters.setProperty("language", "0");
			for (int i = 0; i < args.length; i++) {
				int eq = args[i].indexOf('=');
				if (eq > 0) {
					launchParameters.setProperty(args[i].substring(0, eq), args[i].substring(eq + 1));
				}
			}
			final java.net.URL codeBase = new java.net.URL(launchParameters.getProperty("codebase"));
			return new java.applet.AppletStub() {
				public boolean isActive() {
					return true;
				}

				public java.net.URL getDocumentBase() {
					return codeBase;
				}

				public java.net.URL getCodeBase() {
					return codeBase;
				}

				public String getParameter(String name) {
					return launchParameters.getProperty(name);
				}

				public java.applet.AppletContext getAppletContext() {
					return null;
				}

				public void appletResize(int width, int height) {
					host.setSize(width, height);
				}
			};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.launchStub(" + ')');
		}
	}

	/**
	 * Starts the client in a window of its own: a Frame holding an applet with the stub launchStub makes, then the shell's
	 * init and start.
	 */
	public static void main(String[] args) {
		try {
			java.applet.Applet host = new java.applet.Applet();
			hostStub = launchStub(args, host);
			host.setStub(hostStub);
			java.awt.Frame frame = new java.awt.Frame("client");
			frame.setLayout(new java.awt.BorderLayout());
			frame.setResizable(false);
			host.setPreferredSize(new java.awt.Dimension(START_WIDTH, START_HEIGHT));
			frame.add(host, java.awt.BorderLayout.CENTER);
			frame.pack();
			host.setSize(START_WIDTH, START_HEIGHT);
			ScreenMode.frame = frame;
			client shell = new client();
			clientInstance = shell;
			AbstractScene.activeClient = shell;
			frame.addWindowListener(shell);
			shell.supplyApplet(host);
			shell.setFrameSize(START_WIDTH, START_HEIGHT);
			frame.setVisible(true);
			shell.init();
			shell.start();
		} catch (java.net.MalformedURLException e) {
			throw ErrorWrapper.wrap(e, "client.main(" + ')');
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.main(" + ')');
		}
	}

	/** The language parameter, as a language id; the first language when it is absent. */
	@Override
	final void mainInit() {
		try {
			String language = ScreenMode.applet.getParameter("language");
			if (language != null) {
				try {
					Language.current = Language.forId(Integer.parseInt(language));
				} catch (NumberFormatException e) {
					Language.current = Language.forId(0);
				}
			}
			openStart();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.mainInit(" + ')');
		}
	}

	/**
	 * One logic tick: the loading stages run in the loading states (0 the start, 5 with the title
	 * shown, 15 after the defaults, 11 a reload), the lobby connection's packets in the lobby states, the login
	 * exchange, the world list's pings, the
	 * queued reports and the game tick in every other state (the game tick reads the connection and returns early unless
	 * the state is 9).
	 */
	@Override
	final void mainLogic() {
		try {
			++gameTick;
			GameShell.takeKeyEvents();
			if (null != ScriptOpcode.handler) {
				ScriptOpcode.handler.process(0);
			}
			int state = clientState * 175711435;
			// Presses outside the game state are taken as the keys are, so the first game tick gets none of them.
			if (9 != state) {
				InputState.update(0);
			}
			if (state == 0 || state == 5 || state == 11 || state == 15) {
				LoadingController.pollProgress();
			} else {
				// The lobby states (12, 13) read the lobby connection, as they write on it (ModelData3.getActiveWorld) and the
				// lobby login leaves its packet reader cleared for it; before the login step, which can leave the lobby.
				for (int attempt = 0; attempt < 100 && StateGroup.contains(state, 0) && ComponentTree.tryReadStream(lobbyConnection, (byte) 15); attempt++) {
				}
				ClientLoop.processLoginState((byte) 0);
				// The world list's ping pass, once a lobby script has turned it on (op 1077).
				MessageDispatcher.processPendingLoads(0);
				// The game tick reads session, the game connection; while a login exchange runs on it
				// (Login.connection, status not idle 4/107), its bytes are the login's, read by ClientLoop.
				int login = Login.loginStatus * -111028825;
				if (Login.connection != session || 4 == login || 107 == login) {
					// The queued reports go out on the game connection in the states that have one.
					TaskQueue.processPending();
					GameLoop.processGameTick(0);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.mainLogic(" + ')');
		}
	}

	/** One frame: a full redraw clears the canvas first. */
	@Override
	final void mainRedraw() {
		try {
			GameShell.countFrame();
			if (GameShell.fullRedraw && CanvasHolder.canvas != null) {
				GameShell.fullRedraw = false;
				java.awt.Graphics graphics = CanvasHolder.canvas.getGraphics();
				if (graphics != null) {
					graphics.setColor(java.awt.Color.black);
					graphics.fillRect(0, 0, GameShell.frameWidth, GameShell.frameHeight);
					graphics.dispose();
				}
			}
			drawGameFrame();
			drawTitleFrame();
			// Once the loading thread has stopped, the stream service's tick follows each frame here, as NetTask ran
			// it after each frame it presented.
			if (null == LoadingController.activeLoader && null != DefinitionList.tileSet) {
				ClientEvents.advance(0);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.mainRedraw(" + ')');
		}
	}

	/** Closes the connections that are open. */
	@Override
	final void mainQuit() {
		try {
			if (connection != null) {
				connection.close(0);
			}
			if (lobbyConnection != null) {
				lobbyConnection.close(0);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.mainQuit(" + ')');
		}
	}

	/**
	 * What the loading stages need before the first of them runs, from the parameters the host
	 * gives: the cache folder ("cachedir", else a folder in the user's home), where the preference
	 * files and the cache's files lie (Node.openCache); the update server's address ("updatehost",
	 * else the code base's host; world "world", else 1, whose ports follow the same rule as the
	 * game's worlds, ClientLoop.setSessionInfo); and the game the client runs as ("game"), whose
	 * name names the preference files.
	 */
	static void openStart() {
		try {
			java.applet.AppletStub applet = hostStub;
			// What the options and presets test the machine by (SceneState.platformInfo, the
			// benchmark fallback): the memory this VM may use in MB and its processor count; and
			// the length of the game's logic tick in nanoseconds (GameShell's 20 ms tick), which
			// DrawCommand.nanosPerTick turns into ticks a second (1e9 / it, as FrameRate does):
			// the animations' tick length (1 / it seconds) and the timed texts' ticks. Each is
			// stored with the inverse of the constant its readers decode it with.
			Config3.memorySize = (int) (Runtime.getRuntime().maxMemory() / 1048576L) * 1737748123;
			Config3.processorCount = Runtime.getRuntime().availableProcessors() * 1503727029;
			Config3.tickRate = GameShell.TICK_NANOS * -757010006022962087L;
			String folder = applet.getParameter("cachedir");
			java.io.File cache = null != folder ? new java.io.File(folder) : new java.io.File(System.getProperty("user.home"), ".unnamed");
			BufferedStreamWriter.cacheDirectory = cache;
			ResourceLoader.label = System.getProperty("user.home");
			Node.openCache(cache, LoadingController.weights.length);
			// The same folder is the one the files kept by name and the stream service's files go to (CacheDirectory).
			PacketType.openCacheFile(cache, 0);
			String host = applet.getParameter("updatehost");
			if (null == host) {
				host = applet.getCodeBase().getHost();
			}
			int world = 1;
			try {
				String value = applet.getParameter("world");
				if (null != value) {
					world = Integer.parseInt(value);
				}
			} catch (NumberFormatException e) {
				world = 1;
			}
			ServerAddress address = new ServerAddress();
			address.host = host;
			address.id = 1068151373 * (1099 + world);
			address.altPort = ScaleMode3.resolveOffset(SlotLoader.sharedLoader, StateKind2.ALTERNATE, 1099 + world, 0) * 1685978521;
			address.port = Channel.portFor(SlotLoader.sharedLoader, StateKind2.ALTERNATE, 1099 + world, (byte) 0) * -792516699;
			EntryComparator.connectionInfo = address;
			ConfigRef game = new ConfigRef();
			game.name = null != applet.getParameter("game") ? applet.getParameter("game") : "unnamed";
			gameContext = game;
			// The game's name is the web address's domain (ConnectionPool's page links).
			domain = game;
			currentGame = game;
			environment = game;
			// The game the stream service lists live streams and sets stream titles for (its name and id).
			streamSettings = game;
			// The game's settings under the name the preferences file reader uses (DefinitionDecoder).
			launchSettings = game;
			// The login packets send the game's id byte from hostInfo (-352215983 * id, the
			// constant gameContext.id is read with): the same game.
			hostInfo = game;
			// The settings (ScriptOps7.sharedState, the same object as ClientSettings2.settings): read back
			// from the preferences file TileRegion.loadConfigStream writes them to, the way DefinitionDecoder
			// reads file "3"; the defaults where it is missing or unreadable. Toolkit 0 is the software one.
			SceneState settings;
			StreamHandle handle = null;
			try {
				handle = TwitchEventHandler.openPreferences("", game.name, false, (byte) 0);
				byte[] data = new byte[(int) handle.length(-2080061621)];
				for (int offset = 0, read; offset < data.length; offset += read) {
					read = handle.read(data, offset, data.length - offset, 1964598844);
					if (-1 == read) {
						throw new java.io.EOFException();
					}
				}
				settings = new SceneState(new PacketBuffer(data), game, 0);
			} catch (Exception e) {
				settings = new SceneState(game, 0);
			}
			try {
				if (null != handle) {
					handle.close((byte) 55);
				}
			} catch (Exception e) {
			}
			ScriptOps7.sharedState = settings;
			ClientSettings2.settings = settings;
			// The login exchange (SessionManager) and the news feed (NewsFeed) go to the same host and
			// world as the update server; the lobby (targetEntry) and game world (pendingTarget) too.
			LoginSession.current = serverAddress(host, world);
			LoginSession.server = serverAddress(host, world);
			ClientLoop.setSessionInfo(host, world, 0);
			ItemSorter.setPendingEntry(1099 + world, host, address.altPort * -1255012695, address.port * 1401645101);
			// The world the start names; while the game world target is still this one, the lobby reply's
			// world (ItemSorter.activeTarget) replaces it (ClientLoop state 155, CacheIterator.flushPending).
			ItemSorter.secondaryTarget = address;
			// The region worker (RequestWorker) that ClientLoop and GameLoop queue their requests to
			// (client.jobQueue) is the one CameraUpdate and the loading stages reach as
			// SceneHelper.keyMap; nothing else creates or starts it.
			// The ping worker (PingScheduler): GameLoop pings the current server through
			// requestTracker and the world list pings each world's host through nameResolver;
			// one worker serves both (the same submitHost under two names).
			requestTracker = new PingScheduler();
			nameResolver = requestTracker;
			jobQueue = new RequestWorker();
			SceneHelper.keyMap = jobQueue;
			// the loader VarBinder's loading cover waits on (the region requests of this worker).
			ZoneState.loader = jobQueue;
			Thread worker = new Thread(jobQueue);
			worker.setDaemon(true);
			worker.start();
			// The scene's camera and the matrices the view fills in place each frame.
			MapScene.sharedBuffer = new MapScene(ScriptOps3.typeZero, new SourceTable());
			WidgetRegistry.sharedBuffer = MapScene.sharedBuffer;
			projection = new Matrix4();
			cameraTransform = new Matrix43();
			try {
				ChangeTracker.systemClipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
			} catch (Exception e) {
				// No clipboard (headless or refused): the chat's copy and paste check for null.
				ChangeTracker.systemClipboard = null;
			}
			// The font decoder (NetworkScripts, the only DecodeStrategy: the renderer's decode) that ResourceCache2
			// hands each title font to; one instance under both names its readers use.
			cacheContext = new NetworkScripts();
			resourceContext = cacheContext;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.openStart(" + ')');
		}
	}

	/** A server on host for the world, its ports looked up as ClientLoop.setSessionInfo does. */
	static ServerAddress serverAddress(String host, int world) {
		try {
			ServerAddress address = new ServerAddress();
			address.host = host;
			address.id = 1068151373 * (1099 + world);
			address.altPort = ScaleMode3.resolveOffset(SlotLoader.sharedLoader, StateKind2.ALTERNATE, 1099 + world, 0) * 1685978521;
			address.port = Channel.portFor(SlotLoader.sharedLoader, StateKind2.ALTERNATE, 1099 + world, (byte) 0) * -792516699;
			return address;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.serverAddress(" + ')');
		}
	}

	/**
	 * Loads the native support library once its file has arrived (AssetLoader's first stage,
	 * before the stream panel and Ping, which use it), through the launcher's library loader as
	 * RendererFactory3 loads jagdx. A load that fails is reported as a CodedException.
	 */
	final void enable(byte dummy) throws CodedException {
		try {
			ItemActionHandler.getInstance(783300683).writeEntry("jaclib", (byte) -14);
		} catch (CacheIoException e) {
			throw new CodedException(0, "jaclib", e);
		}
	}

	// op 237: no file binds this opcode to a handler body; like hv's default case, it throws.
	static final void ara(ScriptContext2 frame, int dummy) {
		throw new RuntimeException();
	}

	// sceneView is one more name of the world (client.world): what the state changes (ComponentData.changeClientState)
	// and the region worker (RequestWorker, after a region is loaded) refresh, as the settings ops call client.world.refresh.
	static {
		sceneView = world;
	}

	// Login's logout (resetForLogout, resetForLogoutAlt, resetClient) resets the game connection under this name
	// right after it closes it; the live logout (WebcamCommands.logout) does the same after closing the writers, in three
	// steps: the queue, the read buffer, the frame state.
	// CommandType.flushPending's step after a lobby login succeeds (ClientLoop, before the state becomes 12).
	// Inference: ClientHelper.clearGameState, the client's one static (byte) reset of the game state (run on logout), so a
	// new session starts from a cleared state; nothing names another pending state to flush.
	static void flushPending(byte dummy) {
		ClientHelper.clearGameState(dummy);
	}

	static void resetState(byte dummy) {
		try {
			session.clearQueue(1547292948);
			session.clearCache(1719110321);
			session.reset(2065561127);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.resetState(" + ')');
		}
	}

	// op 359's step (ObjectHolder.pushIsReady: is the popped component loaded): what "loaded" tests for a
	// component is not known; like hv's default case for an opcode the program does not carry, it does not run.
	static boolean isWidgetLoaded(SceneObjectDef component) {
		throw new RuntimeException();
	}

	// The input pass over an interface group's components (AbstractActor.sendAction /
	// sendSpawnTwo hand it the actor's group, its components, parent -1 and eight ints, beside the layout pass
	// MoveDispatcher.sendMove and the draw pass SpawnDispatcher.sendSpawn). Nothing holds an
	// interface input pass (none is called for the root interface either) and nothing calls those two actor methods;
	// like hv's default case for what the program does not carry, it does not run.
	static void queueAction(ScriptContext group, SceneObjectDef[] components, int parentId, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8) {
		throw new RuntimeException();
	}

	// Dimension2.drawMarkers' minimap hint marker: the marker's sprite (ScriptDef.components, as the
	// scene marker draw SegmentData.drawPendingMarkers picks it) at the target's minimap offset (world / 128, as the
	// minimap's own dots), drawn as those dots are (HitSplatRenderer.drawIcon, which skips offsets outside the map
	// circle) while the squared offset is within maxDistance (360000 for actor targets, the marker's range for tiles).
	static void drawMapMarker(SceneObjectDef map, SpriteMask mask, int x, int y, int dx, int dz, int spriteId, long maxDistance) {
		try {
			if ((long) dx * dx + (long) dz * dz > maxDistance || spriteId < 0 || spriteId >= ScriptDef.components.length) {
				return;
			}
			Sprite sprite = ScriptDef.components[spriteId];
			if (sprite != null) {
				HitSplatRenderer.drawIcon(map, mask.parentArea, x, y, dx, dz, sprite, sprite.getWidth(), null, null, (byte) 0);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.drawMapMarker(" + ')');
		}
	}

	// The NPCs of the world under the names their readers use. The table by NPC index is one table
	// (SyncTask adds to npcTable, Npc.validateEntityLists looks up, drops and lists through actorTable); the lists hold
	// NPC indices (15 bits, so at most 32768 each) and are made here: the listed NPCs (SyncTask/AudioMixer/UrlLauncher
	// pendingIndices, Npc's activeActorIds, ActorPlacement/Placement's npcIndices; all counted by pendingCount, pair
	// -2065344127), the NPCs dropped this update (AudioMixer's deferred = Npc's localActorIds, deferredCount), those with
	// an update block (readyIndices), and actorList, their holders (SyncTask appends, Npc rebuilds it).
	static {
		actorTable = npcTable;
		pendingIndices = new int[32768];
		activeActorIds = pendingIndices;
		npcIndices = pendingIndices;
		deferred = new int[32768];
		localActorIds = deferred;
		readyIndices = new int[32768];
		actorList = new PayloadHolder[32768];
		// The hint markers the local player's draw looks through (HINT_ARROW fills slot header >> 5, a 3-bit slot, and
		// ignores a slot past the array): 8, the slot field's range (inference).
		markers = new ConfigHolder[8];
	}

	// The game's frame. ChannelRedSource.resetClientState draws it (the root interface, whose viewport component
	// draws the scene: InterfaceRenderer -> VarBinder.drawScene; the menu; the cursor); each redraw calls it: in the game
	// state (9, the state the game tick runs in) each redraw draws it into the renderer and shows it on the canvas.
	static void drawGameFrame() {
		if (9 == clientState * 175711435 && null != DefinitionList.tileSet) {
			stepFollowCamera();
			ChannelRedSource.resetClientState(0);
			try {
				DefinitionList.tileSet.present(0);
			} catch (IndexedException e) {
				VarType.logError(e.getMessage(), e, 0);
			}
		}
	}

	// The title screen's frame. Entering the title (state 8) makes the login interface the root
	// (NameResolver.loadWorldState: rootInterface = the defaults' login interface id), the lobby (12) the lobby's
	// (AbstractStore.resetWorldState), and the logins started from them (10, 2, 13) keep it; the same interface frame as
	// the game's (ChannelRedSource.resetClientState: the root interface, the menu, the cursor) draws it, and the
	// renderer shows it on the canvas. The states are those changeClientState groups apart from the game's (its
	// mode 1: EventType.isSupportedType and 12, 13), less 15, a loading state (the loading thread, NetTask, draws those).
	static void drawTitleFrame() {
		int state = clientState * 175711435;
		if (15 != state && (EventType.isSupportedType(state, 0) || PermissionCheckAlt.isAllowed(state, 0)) && null != DefinitionList.tileSet) {
			ChannelRedSource.resetClientState(0);
			try {
				DefinitionList.tileSet.present(0);
			} catch (IndexedException e) {
				VarType.logError(e.getMessage(), e, 0);
			}
		}
	}

	// The follow camera of the world's own view (camera mode 4): its focus (PlayerState.lastValue,
	// FieldDefinition.sharedCounter, where drawScene places the camera) eases toward focusX/focusY, which in this mode is the
	// local player (nothing sets it: inference), by FriendTargetFilter.stepCamera, which nothing
	// called: each game frame, by the time since the last; it also clamps the angles and eases the minimum pitch.
	static long followCameraTime;

	static void stepFollowCamera() {
		long now = Clock.now(0);
		Player local = Placement.defaultTarget;
		if (null != local && 4 == ArrayIterator.typeCount * -1860881523) {
			focusX = (int) local.getTransform().position.x * 1852466897;
			focusY = (int) local.getTransform().position.z * -1016106627;
		}
		if (0L != followCameraTime && null != world.getScene((byte) 0)) {
			FriendTargetFilter.stepCamera(now - followCameraTime);
		}
		followCameraTime = now;
	}

	// The follow camera's turn speeds, which stepCamera turns the yaw (horizontalVelocity) and the pitch
	// (verticalVelocity) by, set each logic tick (GameLoop.processGameTick) from the held arrow keys (the game's key codes 96
	// to 99, as CameraController3 reads them): Left and Right turn the yaw, Up raises the pitch and Down lowers it; the
	// tick halves a speed whose keys are not held. The speeds, 24 for the yaw and 12 for the pitch (elapsed / 5 times them
	// a frame, in the 16384ths of a turn the angles are kept in), are a choice of this program.
	static void turnFollowCamera(int dummy) {
		try {
			OpcodeHandler keys = WebcamCommands.eventBus;
			if (keys.isKeyDown(96, dummy) != keys.isKeyDown(97, dummy)) {
				horizontalVelocity = keys.isKeyDown(96, dummy) ? -24.0F : 24.0F;
				horizontalInputActive = true;
			}
			if (keys.isKeyDown(98, dummy) != keys.isKeyDown(99, dummy)) {
				verticalVelocity = keys.isKeyDown(98, dummy) ? 12.0F : -12.0F;
				verticalInputActive = true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.turnFollowCamera(" + ')');
		}
	}

	// The menu's jittered text draws (MenuActions.drawLabel/drawGroupRow, the tooltip) reseed this Random with
	// their seed before each draw (RichText.drawRandomText); nothing else makes it.
	static {
		random = new java.util.Random();
	}

	// The camera path tables ViewMode.updateCameraOrientation reads are the ones SegmentData stores and
	// ClientStateLoader checks (pathPoints = segmentTables): one array.
	static {
		cameraPaths = pathPoints;
	}

	// The loading bar's colour schemes, by colorSchemeIndex (LoadingScreen's plain bar through
	// CacheHolder.drawProgress, GraphicsUtil.drawOverlay's bar), which both read. The schemes are a choice of this
	// program: one scheme (0), plain grey bar, white outline and text; nothing sets the index.
	static {
		progressBarColors = new java.awt.Color[] { java.awt.Color.gray };
		progressOutlineColors = new java.awt.Color[] { java.awt.Color.white };
		progressTextColors = new java.awt.Color[] { java.awt.Color.white };
	}

	// The menu's NPC pass (ClientUtil3.buildMenuForTile) walks the listed NPCs: its count reads pendingCount
	// (pair -2065344127), its table and list are the NPC table and list above (the payloads are MobActors).
	static {
		playerNodes = npcTable;
		playerSlotIndices = pendingIndices;
	}
}
