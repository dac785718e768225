/*
 * Holds one interface component definition from the component archive, plus the shared static
 * state that loads, decodes, renders and releases such definitions. The group loaders give each
 * new definition a uid built from its group and file index, then call decode, which reads fields
 * in a fixed order set by a version byte and the component type. Script ops and packets later
 * change definitions through the param, string, int-array and recolour setters. The sprite, mask,
 * font and model getters cache their results in four shared NodeCaches, and most of them report a
 * missing resource through the static loadFailed flag. Most int fields are stored multiplied by a
 * constant and read back with a paired one.
 */
package unnamed;

public class SceneObjectDef {
  // The size laid out from the parent (ResourceCache) and the
  // item shown in the component (set by a script op in EntityDefinition), encoded like their sites.
  public int computedW;
  public int computedH;
  // The position laid out inside the parent (WidgetLayout), encoded like PacketType's site.
  public int x;
  public int y;
  public int templateIndex;
  // The item's amount and its stack display mode, and the flag set with it (EntityDefinition's
  // script op, PacketType), which the item sprite draws (CanvasHolder, ScaledGrid) read.
  public int sourceParam;
  public int opacity;
  public boolean flagged;
  // The components created at run time under this one, by their index (hashSeed), and the same
  // components in draw order; the two are one array until a component is moved to the top
  // (FriendListHandler creates, MiscUtils and UpdateTask reorder).
  public SceneObjectDef[] children;
  public SceneObjectDef[] childBuffer;
  // The scroll position inside the component, each encoded with the pair its sites use.
  public int scrollY;
  public int scrollX;
  /**
   * Read only by getObjectModel's type 7 branch, which multiplies it by -723949689 and passes it
   * to buildAttached together with the two halves of the model id.
   */
  public int animDuration;
  /**
   * Decoded from its own unsigned short only in the newer layout (version 0 and above). A short of
   * 65535 and the constructor default both leave the value that -1 gives under the 1501098495
   * multiplier.
   */
  public int extraIdC;
  public SceneObjectDef parentDef;
  public Object[] objParamsA;
  /**
   * One of the four values packed into getRenderable's cache key and passed to
   * Effector.createRenderable, masked to 16 bits there; see locType.
   */
  int locTileY;
  public Object[] objParamsB;
  public static int sharedVarA;
  public static int sharedVarB;
  public static int sharedVarL;
  public static int sharedVarK;
  public static int sharedVarH;
  public int planeIndex;
  public static int sharedVarC;
  public static int sharedVarI;
  public static int sharedVarF;
  public static int sharedSeedA;
  public static int sharedSeedB;
  public static int sharedSeedD;
  public static final int MODE_FIVE = 5;
  public static int sharedVarJ;
  public int ambientDepth;
  /**
   * Holds the SpriteMask objects built by getTileModel. The key puts uid in the high 32 bits and
   * hashSeed in the low 32, so the masks are stored per component rather than per sprite.
   */
  static NodeCache rawModelCache;
  /**
   * Holds the EffectRenderable objects from getRenderable, keyed by plane, two tile values and
   * locType, each packed into 16 bits.
   */
  static NodeCache renderableCache;
  /**
   * Holds type 1 mesh models from getObjectModel, keyed by renderer slot, object type, model id
   * and a CRC of the recolour and retexture pairs. setPlayerMode empties it.
   */
  public static NodeCache dbCache;
  /**
   * A single static flag shared by every definition. buildModel, getFont, getFontMetrics and
   * getObjectModel clear or set it on each call, so a caller must read it before calling any of
   * them again.
   */
  public static boolean loadFailed;
  /**
   * Set for type 5 components when its data byte equals 1. buildModel then calls mirror on the
   * loaded bitmap and puts this flag at bit 38 of the sprite key.
   */
  public boolean hasDecorations;
  public int ambientLevel;
  /**
   * The archive loaders set this to the file index plus the group number shifted left 16, under
   * its multiplier; the default is what that encoding gives for -1. decode's parent lookup and
   * getTileModel's key read it back with 306930455.
   */
  public int uid = -1521091751;
  /**
   * Read with 1835803215 as the low 32 bits of getTileModel's mask key, where it sits below uid's
   * 32 bits.
   */
  public int hashSeed = 1585728337;
  /**
   * The component type, taken from the low 7 bits of the type byte and stored multiplied by
   * -1961301727. Readers multiply it by -319431967 before comparing. decode reads extra blocks for
   * types 0, 3, 4, 5, 6 and 9.
   */
  public int type;
  public static int sharedVarE;
  /**
   * textParamA, textParamB and textParamC are the three unsigned bytes a type 4 component reads
   * after its label; textParamD follows them only in the newer layout.
   */
  public int textParamA;
  public byte animMode;
  int locPlane;
  public Object[] objParamsC;
  public int widthBase;
  public Object[] objParamsD;
  public int animCountA;
  public int animCountB;
  public int rotationBase;
  public int triggerCountC;
  public SceneObjectDef[] childDefsB;
  public static int sharedSeedE = 0;
  public int sizeBase;
  public int depthBase;
  public Object[] objParamsE;
  public boolean ambientReady;
  public int extraIdA;
  public int extraIdB;
  public Object[] objParamsF;
  public int animPrev;
  public int animFrameA;
  public int animFrameB;
  public int layerValueA;
  public int animSub;
  /**
   * A 4-byte colour that decode reads for types 3, 4, 5 and 9, at a different place in each type's
   * block.
   */
  public int baseColour;
  public boolean rectFlag;
  /**
   * An unsigned byte decoded for types 3, 4 and 5, each time directly after that type's colour or
   * flag bytes.
   */
  public int modeFlags;
  public int lineValue;
  public boolean lineFlag;
  /**
   * The sprite id of a type 5 component, a 4-byte int in the data. buildModel and getTileModel
   * load the bitmap with it from SpriteStore.archive, and getTileModel drops a cached mask whose
   * spriteId no longer matches it.
   */
  public int animBaseA;
  public int spriteParam;
  public boolean animActive;
  /**
   * A type 5 byte that buildModel uses as both the pad size and the outline count. A count of 1
   * adds an outline in colour 1, and a count of 2 or more adds a second outline in 16777215. It is
   * added into the sprite key from bit 36.
   */
  public int animBaseB;
  /**
   * A type 5 int. When it is non-zero, buildModel pads the sprite by 1 if there is no outline and
   * draws a shadow in this colour with the top byte forced to 255. It is shifted to bit 40 of the
   * sprite key.
   */
  public int ambientBlend;
  /**
   * Decoded from at most two index/value pairs, with every other slot set to -1, and grown by
   * setIntArrayValue. A slot that was never written holds -1 or 0, depending on which path created
   * it (see setIntArrayValue).
   */
  public int[] intArrayParams;
  public boolean animEnded;
  public boolean animPaused;
  public Object[] objParamsG;
  /**
   * Multiplied by 292816267, it chooses getObjectModel's branch: 0 none, 1 mesh from ModelStore, 2
   * LocType.getModel, 3 composite.build, 4 ObjectDefinition, 6 LocType.getAnimatedModel, 7
   * composite.buildAttached. decode stores the constructor's constant for every type 6 component.
   */
  public int objectType;
  /**
   * The model id, read as a smart id for type 6 components and multiplied by -1386163263 wherever
   * it is used. The mesh branch treats -1 as no model, and type 7 splits it into its high and low
   * 16 bits.
   */
  public int modelRef;
  // The component's own object variables (InputHandler), created on the first script write
  InputHandler inputHandler;
  // The id two script ops push (PingScheduler.pushWidgetField, Dimension2.pushEntityId) with the pair -1087215923; nothing sets it
  int typeId;
  public String stringParamA;
  public boolean animLoop;
  public int animNext;
  public int animSeed;
  public int modelRotationX;
  public Object[] objParamsH;
  public int modelRotationZ;
  public String stringParamB;
  public int modelOffsetY;
  public int modelOffsetZ;
  public int modelZoom;
  public int modelParamX;
  public int modelParamY;
  public boolean animFlat;
  public int triggerCountF;
  public int animRate;
  /**
   * The from values passed to model.recolour, paired by index with the to values in shortPairB.
   * The setters create both arrays together at length 5, so any index valid in one is valid in the
   * other.
   */
  short[] shortPairA;
  public int layerValueB;
  /**
   * The from values passed to model.retexture, paired by index with shortPairD. The setters create
   * it together with shortPairD at length 5.
   */
  short[] shortPairC;
  short[] shortPairD;
  public int ambientGroupA;
  public boolean textFlag;
  public int animScale;
  public int animTicks;
  public boolean animVisible;
  public int animPhase;
  public int animDelta;
  public int animMax;
  public int animCursor;
  public int animResult;
  public int animShift;
  public int animStride;
  public byte animCountC;
  /**
   * The font id of a type 4 component, a smart id in the data. getFont and getFontMetrics multiply
   * it by 1254224115 and pass it to the cache. The default is the stored form of -1.
   */
  public int ambientCount;
  /**
   * Passed to the font cache as getFont's fourth argument. decode reads it only from version 2, so
   * older data keeps the constructor's true.
   */
  public boolean ambientGate;
  /**
   * The text string of a type 4 component, read after the font id and the version 2 byte.
   */
  public String label;
  public Object[] objParamsI;
  public LayoutInfo layoutInfo;
  public int tileIndex;
  public int textParamC;
  public int textParamD;
  public boolean animSeeded;
  public int animOffset;
  public int[] intArrayParamsB;
  /**
   * These three arrays and slotValues are allocated together, 11 entries each, only when the slot
   * list after targetMask is not empty. Each listed slot gets a one-byte array in both byte
   * tables, and slotIds gets the 12-bit id or -1.
   */
  public byte[][] slotBytesA;
  public byte[][] slotBytesB;
  public int[] slotIds;
  /** Created with the other slot arrays by PacketBuffer.setSlotValue. */
  public int[] slotExtraParams;
  public int[] intArrayParamsG;
  /**
   * Read only when the high bit of the type byte is set; otherwise it stays null.
   */
  public String ownerName;
  public static final int HEIGHT_CAP = 1;
  public static int sharedSeedC = 938281155;
  public static final int DEFAULT_FLAG = 4;
  public static final int MAX_COUNT = 8;
  /**
   * Read for every component type right after the slot list.
   */
  public String displayName;
  /**
   * The first unsigned short of every component's common header, read right after the type byte
   * and the optional owner name.
   */
  public int ambientSize = 0;
  public static final int SMALL_FLAG = 2;
  public int scaleBase;
  public int animBias;
  public int[] intArrayParamsF;
  /**
   * Handed to LocType.getModel and LocType.getAnimatedModel in getObjectModel's branches 2 and 6.
   */
  public RenderState renderState;
  public int extraByteB;
  public int extraByteC;
  public String tooltip;
  public boolean hooksSet;
  public static int sharedVarD;
  public Object[] objParamsJ;
  public Object[] objParamsK;
  public Object[] objParamsL;
  public boolean hidden;
  public int animGain;
  public static NodeCache modelCache;
  public Object[] objParamsM;
  public boolean animFlip;
  public Object[] objParamsN;
  public Object[] objParamsO;
  public Object[] objParamsP;
  public Object[] objParamsQ;
  public int[] intArrayParamsA;
  public int triggerCountD;
  /**
   * decode builds it from the 3-byte targetMask and a target id. The target id is read only when
   * BitOps.unpack of the mask is non-zero, and is -1 otherwise.
   */
  public PackedFlags packedFlags;
  short[] shortPairB;
  public Object[] objParamsR;
  public Object[] objParamsS;
  public int[] intArrayParamsD;
  public Object[] objParamsT;
  public int[] intArrayParamsE;
  public boolean modelFlag;
  public boolean hasSlotOffset;
  public Object[] objParamsU;
  public int animLimit;
  public int extraByteA;
  public Object[] objParamsV;
  public Object[] objParamsW;
  public static int sharedVarG;
  public Object[] objParamsX;
  public Object[] objParamsY;
  public Object[] objParamsZ;
  public int modelRotationY;
  public Object[] objParamsAA;
  public Object[] objParamsAB;
  public Object[] objParamsAC;
  public Object[] objParamsAD;
  public int parentId;
  public Object[] objParamsAE;
  public Object[] objParamsAF;
  public int animLane;
  public byte animCountD;
  /**
   * Holds int params as IntValue nodes and string params as PayloadHolder nodes in one table keyed
   * by int. The first setter creates it with NodeTable(16), or decode does when either of its
   * param counts is non-zero.
   */
  NodeTable paramMap;
  public int animSpan;
  public int animBase;
  public Object[] objParamsAG;
  int locTileXB;
  public boolean animPinned;
  /**
   * The last 16 bits of getRenderable's key, read with -182549293. A value of -1 means the
   * component has no effect renderable, and every getRenderable variant then returns null.
   */
  public int locType;
  public int animEpoch;
  public int animChannel;
  public static int sharedSeedF = 564543858;
  public int[] slotValues;
  public boolean animReset;
  public byte animCountE = 0;
  public Object[] objParamsAH;
  public ActionHandler3 modelModifier;
  /**
   * Indexed by getObjectDef's childIndex. A null array, or an index at or beyond its length, makes
   * the lookup return null.
   */
  public SceneObjectDef[] childDefs;
  public int textParamB;
  public boolean animTail;
  /**
   * decode fills it with up to 15 strings, taken from the low nibble of the counts byte. The
   * setString methods grow it to exactly index + 1 and leave any new gaps null.
   */
  public String[] stringParams;
  public Object[] objParamsAI;
  public int triggerCountA;
  public int triggerCountB;
  public int[] intArrayParamsC;
  public static final int LIMIT_FIVE = 5;
  public int triggerCountE;
  public Object[] objParamsAJ;
  public int ambientHeight;
  public int ambientWidth;
  public int[] intArrayParamsH;
  /**
   * The Widget2 that applyModelLayers feeds with a model's emitters and effectors on each call. It
   * is replaced only when it is missing or finished and the new model has emitters or effectors.
   */
  public Widget2 widgetRef;
  public Object[] objParamsAK;

  static {
    sharedVarJ = 1395776885;
    sharedVarG = -1949873144;
    sharedVarB = -147209139;
    sharedVarA = 1028788375;
    sharedVarD = -820711638;
    sharedVarL = 557031539;
    sharedVarK = 1202135960;
    sharedVarH = -61991333;
    sharedVarE = 1279966795;
    sharedVarC = -1045525234;
    sharedVarI = -1044637535;
    sharedVarF = 922455424;
    sharedSeedA = 1279657621;
    sharedSeedB = -430428038;
    sharedSeedD = 1401789641;
    // Only modelCache gets two constructor values and is filled through putSized with a cost of 4
    // bytes per sprite pixel. The other three caches take a single value and are filled with put.
    modelCache = new NodeCache(6000000, 200);
    rawModelCache = new NodeCache(8);
    renderableCache = new NodeCache(4);
    dbCache = new NodeCache(50);
    loadFailed = false;
  }

  /**
   * Binds the three stores the getters read from: component data from the first, meshes from the
   * second, sprites from the third. It then sizes ModelRef.contexts and GroupFlags.loaded to the
   * first store's group total. The group load and release methods index both arrays by group id,
   * so this must run before them, and calling it again drops every loaded context and flag.
   */
  public static void initArchives(FileStore metaStore, FileStore dataStore,
                                  FileStore indexStore, FileStore unused) {
    ComponentStore.archive = metaStore;
    ModelStore.archive = dataStore;
    SpriteStore.archive = indexStore;
    ModelRef.contexts = new ScriptContext[ComponentStore.archive.getGroupTotal(-1876307024)];
    GroupFlags.loaded = new boolean[ComponentStore.archive.getGroupTotal(-763826849)];
  }

  /**
   * Sets the starting values that stand for fields decode reads only for some types or versions.
   * Several are the stored form of -1 under the field's own multiplier, so a getter that compares
   * against -1 sees no value.
   */
  public SceneObjectDef() {
      this.animMode = 0;
      this.animCountC = 0;
      this.animCountD = 0;
      this.widthBase = 0;
      this.ambientDepth = 0;
      this.animCountA = 0;
      this.animCountB = 0;
      this.rotationBase = 0;
      this.planeIndex = 0;
      this.scaleBase = 0;
      this.tileIndex = 0;
      this.sizeBase = 2009700191;
      this.depthBase = 245449781;
      // The same value decode stores when the parent short is 65535, so a fresh definition has no
      // parent.
      this.parentId = 700283341;
      this.hidden = false;
      // This and the next two are the stored forms of -1 for extraIdA, extraIdB and extraIdC, the
      // same values decode writes when their shorts are 65535.
      this.extraIdA = 493465841;
      this.extraIdB = 2105624053;
      this.extraIdC = -1501098495;
      this.animFlip = false;
      this.animFrameA = 0;
      this.animFrameB = 0;
      this.layerValueA = 0;
      this.layerValueB = 0;
      this.baseColour = 0;
      this.rectFlag = false;
      this.modeFlags = 0;
      // Equals a data byte of 1 under decode's 1670343475 multiplier, so a component without line
      // data reads as 1.
      this.lineValue = 1670343475;
      this.lineFlag = false;
      // The value decode would store for a sprite id of -1.
      this.animBaseA = 856166653;
      this.spriteParam = 0;
      this.animActive = false;
      this.animBaseB = 0;
      this.ambientBlend = 0;
      this.animPaused = false;
      // Kept for type 5 data older than version 3, which carries no byte for it.
      this.animReset = true;
      // The same constant that decode assigns to every type 6 component.
      this.objectType = -849511901;
      this.animDuration = 924078537;
      this.animOffset = 0;
      this.animSeed = 0;
      this.modelRotationX = 0;
      this.modelRotationY = 0;
      this.modelRotationZ = 0;
      this.animSub = 0;
      this.modelOffsetY = 0;
      this.modelOffsetZ = 0;
      this.modelZoom = -160307804;
      this.modelParamX = 0;
      this.modelParamY = 0;
      this.animFlat = false;
      this.modelFlag = false;
      this.animRate = 2046054274;
      this.animVisible = false;
      // Font id -1 in stored form; only type 4 data overwrites it.
      this.ambientCount = -2140842043;
      // Kept for type 4 data older than version 2, which carries no byte for it.
      this.ambientGate = true;
      this.label = "";
      this.textParamA = 0;
      this.textParamB = 0;
      this.textParamC = 0;
      this.textFlag = false;
      this.textParamD = 0;
      this.animSeeded = false;
      // decode replaces it with a PackedFlags built from the data's target mask.
      this.packedFlags = PackedFlags.EMPTY;
      this.hasSlotOffset = false;
      this.displayName = "";
      this.animDelta = -1755520913;
      this.parentDef = null;
      this.extraByteA = 0;
      this.extraByteB = 0;
      // sharedSeedE starts at 0, so this is 0 unless that static was changed before construction.
      this.extraByteC = -1096916667 * sharedSeedE;
      this.tooltip = "";
      this.hooksSet = false;
      this.animSpan = 238437309;
      this.animBase = 0;
      this.stringParamB = null;
      this.animPinned = false;
      this.locType = -403993435;
      this.animGain = -1762239335;
      // The stored form of -1 under decode's -105130731 multiplier for ambientGroupA, the value
      // type 6 data overwrites with a smart id.
      this.ambientGroupA = 105130731;
      this.animTail = false;
      this.ambientReady = false;
      this.animLimit = -1892686263;
      this.triggerCountA = 0;
      this.triggerCountB = 0;
      this.triggerCountC = 0;
      this.triggerCountD = 0;
      this.triggerCountE = 0;
      this.triggerCountF = 0;
      this.ambientHeight = 2068679097;
      this.ambientWidth = -611237573;
   }

   /**
    * Reads a count byte, then that many entries. Each entry is a type byte followed by a 4-byte
    * int (type 0) or a string (type 1). A count of 0 gives null, not an empty array. Any other
    * type code reads no payload and leaves the entry null. A non-empty list sets hooksSet.
    */
   Object[] readScriptArgs(PacketBuffer buffer, int dummy) {
      try {
         int count = buffer.readUnsignedByte((byte)82);
         if(0 == count) {
            return null;
         } else {
            Object[] args = new Object[count];

            for(int i = 0; i < count; ++i) {
               int argType = buffer.readUnsignedByte((byte)14);
               if(0 == argType) {
                  args[i] = new Integer(buffer.readInt(-1873417182));
               } else if(argType == 1) {
                  args[i] = buffer.readString(805857918);
               }
            }

            this.hooksSet = true;
            return args;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.m(" + ')');
      }
   }

   /**
    * Reads a count byte and then that many 4-byte ints. A count of 0 gives null rather than an
    * empty array, so callers must check for null. Unlike readScriptArgs, it never sets hooksSet.
    */
   int[] readIntList(PacketBuffer buffer, int dummy) {
      try {
         int count = buffer.readUnsignedByte((byte)44);
         if(0 == count) {
            return null;
         } else {
            int[] values = new int[count];

            for(int i = 0; i < count; ++i) {
               values[i] = buffer.readInt(666668401);
            }

            return values;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.h(" + ')');
      }
   }

   /**
    * Returns the sprite of a type 5 component with its mirror, flip, outlines and shadow already
    * drawn in. The result is cached in modelCache under a key built from all the inputs, so
    * components with the same sprite id and settings share one Sprite.
    */
   public Sprite buildModel(Renderer renderer, byte dummy) {
      try {
         loadFailed = false;
         // Packs the sprite id in the low bits, animPaused at bit 35, the outline count added from
         // bit 36, the two flip flags at bits 38 and 39, and the shadow colour from bit 40.
         // Example: sprite 100 with outline count 1 and nothing else gives 100 + (1 << 36).
         long key = ((long)(this.animBaseB * 738835805) << 36) + (((long)(this.animPaused?1:0) << 35) + (long)(-732466261 * this.animBaseA)) + ((long)(this.hasDecorations?1:0) << 38) + ((long)(this.animEnded?1:0) << 39) + ((long)(this.ambientBlend * -1357003215) << 40);
         Sprite cached = (Sprite)modelCache.takeValue(key);
         // A cache hit returns at once, leaving loadFailed cleared.
         if(null != cached) {
            return cached;
         } else {
            BaseBitmap sprite = SpriteFactory2.load(SpriteStore.archive, -732466261 * this.animBaseA, 0);
            // A null bitmap sets loadFailed and returns without caching anything, so the next call
            // tries the load again.
            if(null == sprite) {
               loadFailed = true;
               return null;
            } else {
               if(this.hasDecorations) {
                  sprite.mirror();
               }

               if(this.animEnded) {
                  sprite.flip();
               }

               // The pad size is the outline count, or 1 when there is no outline but there is a
               // shadow. Example: count 2 with shadow colour 0x112233 gives pad(2), outline(1),
               // outline(16777215), then shadow(0xFF112233).
               if(this.animBaseB * 738835805 > 0) {
                  sprite.pad(738835805 * this.animBaseB);
               } else if(0 != this.ambientBlend * -1357003215) {
                  sprite.pad(1);
               }

               if(this.animBaseB * 738835805 >= 1) {
                  sprite.outline(1);
               }

               if(this.animBaseB * 738835805 >= 2) {
                  sprite.outline(16777215);
               }

               if(0 != this.ambientBlend * -1357003215) {
                  sprite.shadow(-16777216 | this.ambientBlend * -1357003215);
               }

               Sprite image = renderer.createSprite(sprite, true);
               // The cost given to putSized is 4 bytes per pixel of the finished sprite, measured
               // after padding.
               modelCache.putSized(image, key, image.getWidth() * image.getHeight() * 4, -1226267209);
               return image;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.a(" + ')');
      }
   }

   /**
    * Loads the font for a type 4 component through the given cache, using its font id and
    * ambientGate, and sets loadFailed to whether the result is null.
    */
   public RichText getFont(ResourceCache2 fontCache, DecodeStrategy source, int dummy) {
      try {
         RichText font = (RichText)fontCache.getFont(source, 1254224115 * this.ambientCount, false, this.ambientGate, (byte)-82);
         loadFailed = font == null;
         return font;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.c(" + ')');
      }
   }

   /**
    * Uses the same font id as getFont but asks the cache for the metrics object, reporting a null
    * result through loadFailed in the same way.
    */
   public GameState getFontMetrics(ResourceCache2 fontCache, DecodeStrategy source, byte dummy) {
      try {
         GameState metrics = fontCache.getMetrics(source, this.ambientCount * 1254224115, 5384017);
         loadFailed = null == metrics;
         return metrics;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.s(" + ')');
      }
   }

   /**
    * Makes sure one group's definitions are loaded. A group already flagged loaded returns true at
    * once. Otherwise DisplayMode.loadGroup receives the current context, and the flag is set only
    * when it returns one. A null result is stored, and false tells the caller to try again later.
    */
   public static boolean isModelLoaded(int groupId, int[] keys) {
      if(GroupFlags.loaded[groupId]) {
         return true;
      } else {
         ModelRef.contexts[groupId] = DisplayMode.loadGroup(groupId, keys, ModelRef.contexts[groupId], false, -1482871748);
         if(null == ModelRef.contexts[groupId]) {
            return false;
         } else {
            GroupFlags.loaded[groupId] = true;
            return true;
         }
      }
   }

   /**
    * Applies the frame to the model, then keeps widgetRef in step with the model's particle
    * emitters and effectors. A new Widget2 starts at the given time when there is none, or the old
    * one is finished, and the model has either array. An existing one is updated on every call,
    * even with null arrays.
    */
   public void applyModelLayers(Renderer renderer, RenderModel model, ActionHandler3 frame, int time, int dummy) {
      try {
         model.applyFrame(frame);
         Particle[] emitters = model.getEmitters();
         NodeLink[] effectors = model.getEffectors();
         if((null == this.widgetRef || this.widgetRef.finished) && (emitters != null || effectors != null)) {
            this.widgetRef = Widget2.create(time, false);
         }

         if(this.widgetRef != null) {
            this.widgetRef.update(renderer, time, emitters, effectors, false);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.e(" + ')');
      }
   }

   /**
    * Returns the shared EffectRenderable for this component's location and type, creating it with
    * Effector.createRenderable on a cache miss.
    */
   public EffectRenderable getRenderable(EmitterStore emitterStore, EffectorStore effectorStore, byte dummy) {
      try {
         if(-1 == -182549293 * this.locType) {
            return null;
         } else {
            // Four 16-bit fields, from the top down. Example: plane 1, tile values 3200 and 3210
            // and type 7 give (1 << 48) | (3200 << 32) | (3210 << 16) | 7. Each value is masked to
            // 16 bits, so values that differ only above bit 15 share a key.
            long key = ((long)(this.locPlane * -2124297191) & 65535L) << 48 | ((long)(this.locTileXB * -1815746013) & 65535L) << 32 | (((long)(this.locTileY * -772482937) & 65535L) << 16 | (long)(this.locType * -182549293) & 65535L);
            EffectRenderable renderable = (EffectRenderable)renderableCache.takeValue(key);
            if(renderable == null) {
               renderable = Effector.createRenderable(this.locType * -182549293, this.locPlane * -2124297191, this.locTileXB * -1815746013, this.locTileY * -772482937, emitterStore, effectorStore, -91882213);
               renderableCache.put(renderable, key);
            }

            return renderable;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.i(" + ')');
      }
   }

   /**
    * Resolves a component by id and an optional child index. A childIndex of -1 returns the
    * looked-up definition itself. Any other index returns that entry of its childDefs, or null
    * when the definition or its array is missing or the index is too large.
    */
   public static SceneObjectDef getObjectDef(int id, int childIndex) {
      SceneObjectDef def = ItemLoader.lookup(id, (byte)-96);
      if(childIndex == -1) {
         return def;
      } else if(def != null && def.childDefs != null && childIndex < def.childDefs.length) {
         return def.childDefs[childIndex];
      } else {
         return null;
      }
   }

   /**
    * Stores value at index, first growing the array to exactly index + 1 when it is null or too
    * short. Example: length 2 and index 4 give length 5, with entries 0 and 1 copied and entries 2
    * and 3 left null.
    */
   public void setStringParam(int index, String value, int dummy) {
      try {
         if(this.stringParams == null || this.stringParams.length <= index) {
            String[] grown = new String[index + 1];
            if(this.stringParams != null) {
               for(int i = 0; i < this.stringParams.length; ++i) {
                  grown[i] = this.stringParams[i];
               }
            }

            this.stringParams = grown;
         }

         this.stringParams[index] = value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.w(" + ')');
      }
   }

   /**
    * Decodes every not-yet-decoded file of one component group into a ScriptContext, and returns
    * null only while the group itself is not ready. An existing group keeps its array and the
    * definitions already in it. A file whose data read returns null stays null and is tried again
    * on the next call.
    */
   public static ScriptContext loadModelArchiveB(int groupId, int[] keys, ScriptContext group, boolean flag) {
      if(!ComponentStore.archive.isGroupReady(groupId, -1695224978)) {
         return null;
      } else {
         int fileCount = ComponentStore.archive.getFileCount(groupId, 2052365111);
         SceneObjectDef[] defs;
         // A file count of 0 gives an empty array, even when the group already had one.
         if(0 == fileCount) {
            defs = new SceneObjectDef[0];
         } else if(group == null) {
            defs = new SceneObjectDef[fileCount];
         } else {
            // The existing array is reused as it is, so its length must still cover the group's
            // file count for the loop below.
            defs = group.defs;
         }

         if(group == null) {
            group = new ScriptContext(flag, defs);
         } else {
            group.defs = defs;
            group.strongReference = flag;
         }

         for(int i = 0; i < fileCount; ++i) {
            if(group.defs[i] == null) {
               byte[] data = ComponentStore.archive.readFile(groupId, i, keys, (short) -17849);
               if(null != data) {
                  SceneObjectDef def = group.defs[i] = new SceneObjectDef();
                  // uid must be set before decode runs, because decode builds parentId from uid's
                  // group bits. Example: group 3, file 5 stores 5 + (3 << 16) = 196613.
                  def.uid = 1521091751 * (i + (groupId << 16));
                  def.decode(new PacketBuffer(data), -1707563333);
               }
            }
         }

         return group;
      }
   }

   /**
    * Builds a SpriteMask that records, for each row of the sprite's full size, where its non-zero
    * pixels start and how wide that span is, and caches it per component in rawModelCache. It
    * never touches loadFailed, so a null result only means the bitmap or the renderer's mask is
    * missing.
    */
   public SpriteMask getTileModel(Renderer renderer, int dummy) {
      try {
         long key = (long)(this.uid * 306930455) << 32 | (long)(this.hashSeed * 1835803215) & 4294967295L;
         SpriteMask mask = (SpriteMask)rawModelCache.takeValue(key);
         if(mask != null) {
            // A cached mask built for a different sprite id is removed, so a component whose
            // sprite changed gets a new mask under the same key.
            if(-298282689 * mask.spriteId != this.animBaseA * -732466261) {
               rawModelCache.removeKey(key);
               mask = null;
            }

            if(null != mask) {
               return mask;
            }
         }

         BaseBitmap sprite = SpriteFactory2.load(SpriteStore.archive, -732466261 * this.animBaseA, 0);
         if(null == sprite) {
            return null;
         } else {
            int width = sprite.getFullWidth();
            int height = sprite.getFullHeight();
            // Both arrays cover the full height, so rows outside the trimmed bitmap keep start 0
            // and width 0.
            int[] rowStarts = new int[height];
            int[] rowWidths = new int[height];

            // per row, find the first and last non-transparent pixel
            for(int row = 0; row < sprite.getHeight(); ++row) {
               int start = 0;
               int end = sprite.getWidth();

               int column;
               for(column = 0; column < sprite.getWidth(); ++column) {
                  if(sprite.getPixel(column, row) != 0) {
                     start = column;
                     break;
                  }
               }

               for(column = sprite.getWidth() - 1; column >= start; --column) {
                  if(sprite.getPixel(column, row) != 0) {
                     end = column + 1;
                     break;
                  }
               }

               // Rows and columns are shifted by the bitmap's offsets into full-size coordinates.
               // Example: pixels zero at columns 0 and 1, non-zero at 2 and 3, and offsetX 3 give
               // start 5 and width 2.
               rowStarts[row + sprite.getOffsetY()] = start + sprite.getOffsetX();
               rowWidths[row + sprite.getOffsetY()] = end - start;
            }

            BaseTable data = renderer.createMask(width, height, rowStarts, rowWidths);
            // A null from createMask returns null without caching, so a later call tries again.
            if(null == data) {
               return null;
            } else {
               SpriteMask created = new SpriteMask(width, height, rowWidths, rowStarts, data, -732466261 * this.animBaseA);
               rawModelCache.put(created, key);
               return created;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.v(" + ')');
      }
   }

   /**
    * Drops every decoded hook list and trigger list, together with the alias fields that decode
    * points at the same arrays, and zeroes the six trigger counts. Decoded sprite, text and model
    * fields stay, and hooksSet keeps its value.
    */
   public void reset(byte dummy) {
      try {
         this.objParamsB = null;
         this.objParamsJ = null;
         this.objParamsK = null;
         this.objParamsL = null;
         this.objParamsM = null;
         this.objParamsAJ = null;
         this.objParamsG = null;
         this.objParamsAG = null;
         this.objParamsR = null;
         this.objParamsN = null;
         this.objParamsO = null;
         this.objParamsP = null;
         this.objParamsQ = null;
         this.intArrayParamsA = null;
         this.triggerCountA = 0;
         this.objParamsAI = null;
         this.intArrayParamsB = null;
         this.triggerCountB = 0;
         this.objParamsA = null;
         this.intArrayParamsC = null;
         this.triggerCountC = 0;
         this.objParamsS = null;
         this.intArrayParamsD = null;
         this.triggerCountD = 0;
         this.objParamsT = null;
         this.intArrayParamsE = null;
         this.triggerCountE = 0;
         this.objParamsC = null;
         this.intArrayParamsF = null;
         this.triggerCountF = 0;
         this.objParamsU = null;
         this.objParamsAK = null;
         this.objParamsAH = null;
         this.objParamsV = null;
         this.objParamsW = null;
         this.objParamsH = null;
         this.objParamsX = null;
         this.objParamsY = null;
         this.objParamsZ = null;
         this.objParamsF = null;
         this.objParamsAA = null;
         this.objParamsAB = null;
         this.objParamsAC = null;
         this.objParamsE = null;
         this.objParamsD = null;
         this.objParamsAE = null;
         this.objParamsAF = null;
         this.objParamsI = null;
         this.objParamsAD = null;
         // The alias fields share arrays with the objParams lists (see decode), so both names must
         // be cleared for the hook to go.
         this.eventData = null;
         this.selectListener = null;
         this.targetHandler = null;
         this.clickHandler = null;
         this.dragHandler = null;
         this.alternateData = null;
         this.pendingData = null;
         // Back to the constructor's value.
         this.animLimit = -1892686263;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.r(" + ')');
      }
   }

   /**
    * Forgets a group unconditionally: it clears the loaded flag and discards the group in the
    * component archive. ModelRef.contexts[groupId] is left as it is, so the next isModelLoaded
    * call passes that context to loadGroup.
    */
   public static void unloadModel(int groupId) {
      GroupFlags.loaded[groupId] = false;
      ComponentStore.archive.discardGroup(groupId, (byte)20);
   }

   /**
    * Adds or updates an int param. A new key gets a new IntValue node, while an existing node is
    * changed in place with the value stored multiplied by 1370857555; getIntParam reads it back
    * with 870949851. Any node already under the key must be an IntValue for the cast.
    */
   public void setIntParam(int key, int value, int dummy) {
      try {
         if(null == this.paramMap) {
            this.paramMap = new NodeTable(16);
            this.paramMap.insertNode(new IntValue(value), key);
         } else {
            IntValue node = (IntValue)this.paramMap.lookup(key);
            if(null == node) {
               this.paramMap.insertNode(new IntValue(value), key);
            } else {
               node.value = value * 1370857555;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.ag(" + ')');
      }
   }

   /**
    * Returns the string stored under key, or defaultValue when there is no table or no node. Any
    * node under the key must be a PayloadHolder.
    */
   public String getStringParam(int key, String defaultValue, byte dummy) {
      try {
         if(null == this.paramMap) {
            return defaultValue;
         } else {
            PayloadHolder node = (PayloadHolder)this.paramMap.lookup(key);
            return node == null?defaultValue:(String)node.payload;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.af(" + ')');
      }
   }

   /**
    * Builds or fetches the 3D model for a component, by object type. Only the mesh branch uses
    * dbCache; the others delegate to the definition stores passed in. loadFailed is cleared first
    * and set only when a load or a delegate returns null.
    */
   public RenderModel getObjectModel(Renderer renderer, int flags, StatusWidget sequences, ScriptRunner kits, FlagWidget modelDefs, AnimatedWidget itemModels, LocWidget attachments, ResourceProvider recolours, CacheTable textures, ActionHandler3 modifier, MessageSender2 composite, int dummy) {
      try {
         loadFailed = false;
         // No model at all; unlike a failed load, this leaves loadFailed false.
         if(292816267 * this.objectType == 0) {
            return null;
         } else if(this.objectType * 292816267 == 1 && -1 == this.modelRef * -1386163263) {
            return null;
         } else if(1 == 292816267 * this.objectType) {
            // The caller's flags are put back on the returned model at the end; the widened set is
            // used only to build or copy it.
            int originalFlags = flags;
            if(modifier != null) {
               // The modifier's required flags are added before the cache lookup, so the cached
               // model must already support them.
               flags = flags | modifier.getRequiredFlags(-158675108);
            }

            // CRC over the recolour and retexture pairs, used in the cache key
            long crc = -1L;
            // Starts at -1 and feeds the high byte and then the low byte of each from and to value
            // through the CRC-64 table, so the same pairs always give the same key. With no pairs,
            // the CRC stays -1.
            long[] table = PacketBuffer.CRC64_TABLE;
            int i;
            if(null != this.shortPairA) {
               for(i = 0; i < this.shortPairA.length; ++i) {
                  long hash = table[(int)((crc ^ (long)(this.shortPairA[i] >> 8)) & 255L)] ^ crc >>> 8;
                  hash = table[(int)((hash ^ (long)this.shortPairA[i]) & 255L)] ^ hash >>> 8;
                  hash = table[(int)((hash ^ (long)(this.shortPairB[i] >> 8)) & 255L)] ^ hash >>> 8;
                  hash = table[(int)((hash ^ (long)this.shortPairB[i]) & 255L)] ^ hash >>> 8;
                  crc = hash;
               }

               // This bit is requested only when there are recolour pairs; the retexture block
               // below requests its own bit.
               flags |= 16384;
            }

            if(this.shortPairC != null) {
               for(i = 0; i < this.shortPairC.length; ++i) {
                  long hash = table[(int)((crc ^ (long)(this.shortPairC[i] >> 8)) & 255L)] ^ crc >>> 8;
                  hash = table[(int)((hash ^ (long)this.shortPairC[i]) & 255L)] ^ hash >>> 8;
                  hash = table[(int)((hash ^ (long)(this.shortPairD[i] >> 8)) & 255L)] ^ hash >>> 8;
                  hash = table[(int)((hash ^ (long)this.shortPairD[i]) & 255L)] ^ hash >>> 8;
                  crc = hash;
               }

               flags |= '耀';
            }

            // Renderer slot from bit 59, object type from bit 55, model id from bit 38, and the
            // low 38 bits of the CRC (274877906943 is 2^38 - 1). Example: slot 1, model 500 and no
            // pairs give (1 << 59) | (1 << 55) | (500 << 38) | (2^38 - 1).
            long key = ((long)(renderer.slot * 1967042207) << 59) | ((long)(this.objectType * 292816267) << 55) | ((long)(this.modelRef * -1386163263) << 38) | (crc & 274877906943L);
            RenderModel model = (RenderModel)dbCache.takeValue(key);
            // A cached model is reused only when it already has every requested flag. Otherwise a
            // new one is built with the union of both flag sets, so the replacement also serves
            // whoever asked before.
            if(model == null || renderer.missingFlags(model.getFlags(), flags) != 0) {
               if(model != null) {
                  flags = renderer.mergeFlags(flags, model.getFlags());
               }

               MeshData data = MeshData.load(ModelStore.archive, -1386163263 * this.modelRef, 0);
               if(data == null) {
                  loadFailed = true;
                  return null;
               }

               // Mesh data below version 13 is converted with upgrade(2) before the renderer sees
               // it.
               if(data.version < 13) {
                  data.upgrade(2);
               }

               // instanceCounter is read here, which is why setPlayerMode empties dbCache after
               // changing it.
               model = renderer.createModel(data, flags, -1972437317 * SceneModelObject.instanceCounter, 64, 768);
               if(this.shortPairA != null) {
                  for(i = 0; i < this.shortPairA.length; ++i) {
                     model.recolour(this.shortPairA[i], this.shortPairB[i]);
                  }
               }

               if(null != this.shortPairC) {
                  for(i = 0; i < this.shortPairC.length; ++i) {
                     model.retexture(this.shortPairC[i], this.shortPairD[i]);
                  }
               }

               dbCache.put(model, key);
            }

            // The modifier works on a copy, so the cached model stays unmodified for the other
            // components that share its key.
            if(modifier != null) {
               model = model.copy((byte)1, flags, true);
               modifier.apply(model, 0, 1199459569);
            }

            // Without a modifier, this sets the flags on the cached instance itself, which later
            // callers also receive.
            model.setFlags(originalFlags);
            return model;
         } else if(292816267 * this.objectType == 2) {
            // Types 2 to 7 delegate to the stores passed in, and each sets loadFailed only when
            // its delegate returns null.
            RenderModel model = ((LocType)modelDefs.get(-1386163263 * this.modelRef, -1253552594)).getModel(renderer, flags, recolours, textures, modifier, this.renderState, 56196118);
            if(null == model) {
               loadFailed = true;
               return null;
            } else {
               return model;
            }
         } else if(3 == this.objectType * 292816267) {
            // Types 3 and 7 need a composite; without one they return null and leave loadFailed
            // false.
            if(composite == null) {
               return null;
            } else {
               RenderModel model = composite.build(renderer, flags, kits, modelDefs, itemModels, recolours, textures, modifier, 708784714);
               if(null == model) {
                  loadFailed = true;
                  return null;
               } else {
                  return model;
               }
            }
         } else if(4 == this.objectType * 292816267) {
            RenderModel model = ((ObjectDefinition)itemModels.get(this.modelRef * -1386163263, 964666068)).getModel(renderer, flags, 10, composite, modifier, 0, 0, 0, 0, (byte)29);
            if(model == null) {
               loadFailed = true;
               return null;
            } else {
               return model;
            }
         } else if(292816267 * this.objectType == 6) {
            RenderModel model = ((LocType)modelDefs.get(this.modelRef * -1386163263, 2097768393)).getAnimatedModel(renderer, flags, sequences, recolours, textures, modifier, null, null, null, 0, this.renderState, (byte)-122);
            if(model == null) {
               loadFailed = true;
               return null;
            } else {
               return model;
            }
         } else if(7 == 292816267 * this.objectType) {
            if(null == composite) {
               return null;
            } else {
               // The model id is split into two ids, its high and its low 16 bits, with
               // animDuration as a third value. Example: an id of (5 << 16) | 3 passes 5 and 3.
               RenderModel model = composite.buildAttached(renderer, flags, kits, attachments, modifier, this.modelRef * -1386163263 >>> 16, -1386163263 * this.modelRef & '\uffff', this.animDuration * -723949689, (byte)-1);
               if(null == model) {
                  loadFailed = true;
                  return null;
               } else {
                  return model;
               }
            }
         } else {
            // Type 5, and any type not listed above, has no model.
            return null;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.k(" + ')');
      }
   }

   /**
    * Grows and stores with the same rule as setStringParam, without the exception wrapping.
    */
   public void setStringParamAt(int index, String value) {
      if(this.stringParams == null || this.stringParams.length <= index) {
         String[] grown = new String[index + 1];
         if(this.stringParams != null) {
            for(int i = 0; i < this.stringParams.length; ++i) {
               grown[i] = this.stringParams[i];
            }
         }

         this.stringParams = grown;
      }

      this.stringParams[index] = value;
   }

   /**
    * Records one retexture pair at index 0 to 4 and ignores higher indices. Both arrays are made
    * at length 5 on first use, so the unset entries are zero pairs that getObjectModel still
    * hashes and passes to retexture.
    */
   public void setShortPairE(int index, short from, short to, byte dummy) {
      try {
         if(index >= 5) {
            return;
         }

         if(this.shortPairC == null) {
            this.shortPairC = new short[5];
            this.shortPairD = new short[5];
         }

         this.shortPairC[index] = from;
         this.shortPairD[index] = to;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.at(" + ')');
      }
   }

   /**
    * Follows the same branches, key and cache rules as getObjectModel, without the exception
    * wrapping.
    */
   public RenderModel getObjectModelAlt(Renderer renderer, int flags, StatusWidget sequences, ScriptRunner kits, FlagWidget modelDefs, AnimatedWidget itemModels, LocWidget attachments, ResourceProvider recolours, CacheTable textures, ActionHandler3 modifier, MessageSender2 composite) {
      loadFailed = false;
      if(292816267 * this.objectType == 0) {
         return null;
      } else if(this.objectType * 292816267 == 1 && -1 == this.modelRef * -1386163263) {
         return null;
      } else if(1 == 292816267 * this.objectType) {
         int originalFlags = flags;
         if(modifier != null) {
            flags = flags | modifier.getRequiredFlags(2061061219);
         }

         // CRC over the recolour and retexture pairs, used in the cache key
         long crc = -1L;
         long[] table = PacketBuffer.CRC64_TABLE;
         int i;
         if(null != this.shortPairA) {
            for(i = 0; i < this.shortPairA.length; ++i) {
               long hash = table[(int)((crc ^ (long)(this.shortPairA[i] >> 8)) & 255L)] ^ crc >>> 8;
               hash = table[(int)((hash ^ (long)this.shortPairA[i]) & 255L)] ^ hash >>> 8;
               hash = table[(int)((hash ^ (long)(this.shortPairB[i] >> 8)) & 255L)] ^ hash >>> 8;
               hash = table[(int)((hash ^ (long)this.shortPairB[i]) & 255L)] ^ hash >>> 8;
               crc = hash;
            }

            flags |= 16384;
         }

         if(this.shortPairC != null) {
            for(i = 0; i < this.shortPairC.length; ++i) {
               long hash = table[(int)((crc ^ (long)(this.shortPairC[i] >> 8)) & 255L)] ^ crc >>> 8;
               hash = table[(int)((hash ^ (long)this.shortPairC[i]) & 255L)] ^ hash >>> 8;
               hash = table[(int)((hash ^ (long)(this.shortPairD[i] >> 8)) & 255L)] ^ hash >>> 8;
               hash = table[(int)((hash ^ (long)this.shortPairD[i]) & 255L)] ^ hash >>> 8;
               crc = hash;
            }

            flags |= '耀';
         }

         long key = ((long)(renderer.slot * 1967042207) << 59) | ((long)(this.objectType * 292816267) << 55) | ((long)(this.modelRef * -1386163263) << 38) | (crc & 274877906943L);
         RenderModel model = (RenderModel)dbCache.takeValue(key);
         if(model == null || renderer.missingFlags(model.getFlags(), flags) != 0) {
            if(model != null) {
               flags = renderer.mergeFlags(flags, model.getFlags());
            }

            MeshData data = MeshData.load(ModelStore.archive, -1386163263 * this.modelRef, 0);
            if(data == null) {
               loadFailed = true;
               return null;
            }

            if(data.version < 13) {
               data.upgrade(2);
            }

            model = renderer.createModel(data, flags, -1972437317 * SceneModelObject.instanceCounter, 64, 768);
            if(this.shortPairA != null) {
               for(i = 0; i < this.shortPairA.length; ++i) {
                  model.recolour(this.shortPairA[i], this.shortPairB[i]);
               }
            }

            if(null != this.shortPairC) {
               for(i = 0; i < this.shortPairC.length; ++i) {
                  model.retexture(this.shortPairC[i], this.shortPairD[i]);
               }
            }

            dbCache.put(model, key);
         }

         if(modifier != null) {
            model = model.copy((byte)1, flags, true);
            modifier.apply(model, 0, 1762240258);
         }

         model.setFlags(originalFlags);
         return model;
      } else if(292816267 * this.objectType == 2) {
         RenderModel model = ((LocType)modelDefs.get(-1386163263 * this.modelRef, -1061063468)).getModel(renderer, flags, recolours, textures, modifier, this.renderState, -1125384105);
         if(null == model) {
            loadFailed = true;
            return null;
         } else {
            return model;
         }
      } else if(3 == this.objectType * 292816267) {
         if(composite == null) {
            return null;
         } else {
            RenderModel model = composite.build(renderer, flags, kits, modelDefs, itemModels, recolours, textures, modifier, -1374207747);
            if(null == model) {
               loadFailed = true;
               return null;
            } else {
               return model;
            }
         }
      } else if(4 == this.objectType * 292816267) {
         RenderModel model = ((ObjectDefinition)itemModels.get(this.modelRef * -1386163263, 461368149)).getModel(renderer, flags, 10, composite, modifier, 0, 0, 0, 0, (byte)50);
         if(model == null) {
            loadFailed = true;
            return null;
         } else {
            return model;
         }
      } else if(292816267 * this.objectType == 6) {
         RenderModel model = ((LocType)modelDefs.get(this.modelRef * -1386163263, 1081410783)).getAnimatedModel(renderer, flags, sequences, recolours, textures, modifier, null, null, null, 0, this.renderState, (byte)-53);
         if(model == null) {
            loadFailed = true;
            return null;
         } else {
            return model;
         }
      } else if(7 == 292816267 * this.objectType) {
         if(null == composite) {
            return null;
         } else {
            RenderModel model = composite.buildAttached(renderer, flags, kits, attachments, modifier, this.modelRef * -1386163263 >>> 16, -1386163263 * this.modelRef & '\uffff', this.animDuration * -723949689, (byte)-1);
            if(null == model) {
               loadFailed = true;
               return null;
            } else {
               return model;
            }
         }
      } else {
         return null;
      }
   }

   /**
    * Binds the same three stores and sizes the same two arrays as initArchives.
    */
   public static void initArchivesAlt(FileStore metaStore, FileStore dataStore, FileStore indexStore, FileStore unused) {
      ComponentStore.archive = metaStore;
      ModelStore.archive = dataStore;
      SpriteStore.archive = indexStore;
      ModelRef.contexts = new ScriptContext[ComponentStore.archive.getGroupTotal(-1771077334)];
      GroupFlags.loaded = new boolean[ComponentStore.archive.getGroupTotal(-1060468433)];
   }

   /**
    * Records one recolour pair at index 0 to 4 and ignores higher indices. shortPairA and
    * shortPairB are created together at length 5, so unset entries are zero pairs that
    * getObjectModel still applies.
    */
   public void setShortPairF(int index, short from, short to, int dummy) {
      try {
         if(index >= 5) {
            return;
         }

         if(this.shortPairA == null) {
            this.shortPairA = new short[5];
            this.shortPairB = new short[5];
         }

         this.shortPairA[index] = from;
         this.shortPairB[index] = to;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.ao(" + ')');
      }
   }

   /**
    * Binds the same three stores and sizes the same two arrays as initArchives.
    */
   public static void initArchivesB(FileStore metaStore, FileStore dataStore, FileStore indexStore, FileStore unused) {
      ComponentStore.archive = metaStore;
      ModelStore.archive = dataStore;
      SpriteStore.archive = indexStore;
      ModelRef.contexts = new ScriptContext[ComponentStore.archive.getGroupTotal(-1480995519)];
      GroupFlags.loaded = new boolean[ComponentStore.archive.getGroupTotal(-841188771)];
   }

   public static void initArchivesC(FileStore metaStore, FileStore dataStore, FileStore indexStore, FileStore unused) {
      ComponentStore.archive = metaStore;
      ModelStore.archive = dataStore;
      SpriteStore.archive = indexStore;
      ModelRef.contexts = new ScriptContext[ComponentStore.archive.getGroupTotal(-2089921636)];
      GroupFlags.loaded = new boolean[ComponentStore.archive.getGroupTotal(-1917877641)];
   }

   public static void initArchivesD(FileStore metaStore, FileStore dataStore, FileStore indexStore, FileStore unused) {
      ComponentStore.archive = metaStore;
      ModelStore.archive = dataStore;
      SpriteStore.archive = indexStore;
      ModelRef.contexts = new ScriptContext[ComponentStore.archive.getGroupTotal(-2095473617)];
      GroupFlags.loaded = new boolean[ComponentStore.archive.getGroupTotal(-1485717418)];
   }

   public static void initArchivesE(FileStore metaStore, FileStore dataStore, FileStore indexStore, FileStore unused) {
      ComponentStore.archive = metaStore;
      ModelStore.archive = dataStore;
      SpriteStore.archive = indexStore;
      ModelRef.contexts = new ScriptContext[ComponentStore.archive.getGroupTotal(-566957282)];
      GroupFlags.loaded = new boolean[ComponentStore.archive.getGroupTotal(-997147909)];
   }

   /**
    * Resolves by id and child index exactly as getObjectDef does.
    */
   public static SceneObjectDef getObjectDefAlt(int id, int childIndex) {
      SceneObjectDef def = ItemLoader.lookup(id, (byte)-4);
      if(childIndex == -1) {
         return def;
      } else if(def != null && def.childDefs != null && childIndex < def.childDefs.length) {
         return def.childDefs[childIndex];
      } else {
         return null;
      }
   }

   public static SceneObjectDef getObjectDefSecond(int id, int childIndex) {
      SceneObjectDef def = ItemLoader.lookup(id, (byte)-27);
      if(childIndex == -1) {
         return def;
      } else if(def != null && def.childDefs != null && childIndex < def.childDefs.length) {
         return def.childDefs[childIndex];
      } else {
         return null;
      }
   }

   public static SceneObjectDef getObjectDefThird(int id, int childIndex) {
      SceneObjectDef def = ItemLoader.lookup(id, (byte)95);
      if(childIndex == -1) {
         return def;
      } else if(def != null && def.childDefs != null && childIndex < def.childDefs.length) {
         return def.childDefs[childIndex];
      } else {
         return null;
      }
   }

   /**
    * Stores value at index, growing the array to exactly index + 1 when needed. When an old array
    * exists, the new gap is filled with -1; when there was none, the gap stays 0. Example: length
    * 1 and index 3 give [old, -1, -1, value], while null and index 3 give [0, 0, 0, value].
    */
   public void setIntArrayValue(int index, int value, short dummy) {
      try {
         if(null == this.intArrayParams || this.intArrayParams.length <= index) {
            int[] grown = new int[index + 1];
            if(null != this.intArrayParams) {
               int i;
               for(i = 0; i < this.intArrayParams.length; ++i) {
                  grown[i] = this.intArrayParams[i];
               }

               for(i = this.intArrayParams.length; i < index; ++i) {
                  grown[i] = -1;
               }
            }

            this.intArrayParams = grown;
         }

         this.intArrayParams[index] = value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.x(" + ')');
      }
   }

   /**
    * Loads and flags a group with the same steps as isModelLoaded.
    */
   public static boolean isModelReady(int groupId, int[] keys) {
      if(GroupFlags.loaded[groupId]) {
         return true;
      } else {
         ModelRef.contexts[groupId] = DisplayMode.loadGroup(groupId, keys, ModelRef.contexts[groupId], false, 855734769);
         if(null == ModelRef.contexts[groupId]) {
            return false;
         } else {
            GroupFlags.loaded[groupId] = true;
            return true;
         }
      }
   }

   /**
    * Builds and caches the decorated sprite with the same key and steps as buildModel.
    */
   public Sprite getCachedModel(Renderer renderer) {
      loadFailed = false;
      long key = ((long)(this.animBaseB * 738835805) << 36) + (((long)(this.animPaused?1:0) << 35) + (long)(-732466261 * this.animBaseA)) + ((long)(this.hasDecorations?1:0) << 38) + ((long)(this.animEnded?1:0) << 39) + ((long)(this.ambientBlend * -1357003215) << 40);
      Sprite cached = (Sprite)modelCache.takeValue(key);
      if(null != cached) {
         return cached;
      } else {
         BaseBitmap sprite = SpriteFactory2.load(SpriteStore.archive, -732466261 * this.animBaseA, 0);
         if(null == sprite) {
            loadFailed = true;
            return null;
         } else {
            if(this.hasDecorations) {
               sprite.mirror();
            }

            if(this.animEnded) {
               sprite.flip();
            }

            if(this.animBaseB * 738835805 > 0) {
               sprite.pad(738835805 * this.animBaseB);
            } else if(0 != this.ambientBlend * -1357003215) {
               sprite.pad(1);
            }

            if(this.animBaseB * 738835805 >= 1) {
               sprite.outline(1);
            }

            if(this.animBaseB * 738835805 >= 2) {
               sprite.outline(16777215);
            }

            if(0 != this.ambientBlend * -1357003215) {
               sprite.shadow(-16777216 | this.ambientBlend * -1357003215);
            }

            Sprite image = renderer.createSprite(sprite, true);
            modelCache.putSized(image, key, image.getWidth() * image.getHeight() * 4, -1226267209);
            return image;
         }
      }
   }

   /**
    * Reads a count byte and that many 4-byte ints, like readIntList; a count of 0 gives null.
    */
   int[] readIntArrayShort(PacketBuffer buffer) {
      int count = buffer.readUnsignedByte((byte)110);
      if(0 == count) {
         return null;
      } else {
         int[] values = new int[count];

         for(int i = 0; i < count; ++i) {
            values[i] = buffer.readInt(-1353226795);
         }

         return values;
      }
   }

   /**
    * Stores the new mode in SceneModelObject.instanceCounter, which getObjectModel passes to
    * createModel, so dbCache is emptied to drop the models built under the old value.
    */
   public static void setPlayerMode(int mode) {
      SceneModelObject.instanceCounter = -1014589837 * mode;
      dbCache.clearAll(-869818456);
   }

   /**
    * Drops a group that is not flagged loaded. A group id of -1 is ignored and a flagged group is
    * kept; otherwise the group is discarded from the archive and its context cleared. unloadModel
    * is the path that drops a flagged group.
    */
   static void releaseModelB(int groupId) {
      if(-1 == groupId) {
         return;
      }
      if(GroupFlags.loaded[groupId]) {
         return;
      }
      ComponentStore.archive.discardGroup(groupId, (byte) -96);
      ModelRef.contexts[groupId] = null;
   }

   static void releaseModelAlt(int groupId) {
      if(-1 == groupId) {
         return;
      }
      if(GroupFlags.loaded[groupId]) {
         return;
      }
      ComponentStore.archive.discardGroup(groupId, (byte) -27);
      ModelRef.contexts[groupId] = null;
   }

   /**
    * Returns the font metrics and sets loadFailed like getFontMetrics, without the exception
    * wrapping.
    */
   public GameState loadSequenceNoFlag(ResourceCache2 store, DecodeStrategy key) {
      GameState metrics = store.getMetrics(key, this.ambientCount * 1254224115, 20613715);
      loadFailed = null == metrics;
      return metrics;
   }

   /**
    * Records a recolour pair with the same index rule as setShortPairF.
    */
   public void setShortPairAlt(int index, short from, short to) {
      if(index >= 5) {
         return;
      }

      if(this.shortPairA == null) {
         this.shortPairA = new short[5];
         this.shortPairB = new short[5];
      }

      this.shortPairA[index] = from;
      this.shortPairB[index] = to;
   }

   /**
    * Clears the loaded flag and discards the group, like unloadModel.
    */
   public static void unloadModelAlt(int groupId) {
      GroupFlags.loaded[groupId] = false;
      ComponentStore.archive.discardGroup(groupId, (byte)120);
   }

   /**
    * Decodes a group's missing definitions with the same rules as loadModelArchiveB.
    */
   public static ScriptContext loadModelArchiveC(int groupId, int[] keys, ScriptContext group, boolean flag) {
      if (!ComponentStore.archive.isGroupReady(groupId, -1907040485)) {
         return null;
      }
      int fileCount = ComponentStore.archive.getFileCount(groupId, 2052365111);
      SceneObjectDef[] defs;
      if (0 == fileCount){
         defs = new SceneObjectDef[0];
      } else if (group == null) {
         defs = new SceneObjectDef[fileCount];
      } else{
         defs = group.defs;
      }

      if (group == null) {
         group = new ScriptContext(flag, defs);
      } else {
         group.defs = defs;
         group.strongReference = flag;
      }

      for (int i = 0; i < fileCount; ++i) {
         if (group.defs[i] == null) {
            byte[] data = ComponentStore.archive.readFile(groupId, i, keys, (short) 14388);
            if(null != data){
               SceneObjectDef def = group.defs[i] = new SceneObjectDef();
               def.uid = 1521091751 * (i + (groupId << 16));
               def.decode(new PacketBuffer(data), -2085974354);
            }
         }
      }

      return group;
   }

   /**
    * Reads the full component layout in the same order as decode and builds parentId from uid in
    * the same way. It never points eventData, selectListener, targetHandler, clickHandler,
    * dragHandler, alternateData or pendingData at the lists it reads, and has no exception
    * wrapping.
    */
   void decodeHeader(PacketBuffer buffer) {
      int version = buffer.readUnsignedByte((byte)11);
      if(version == 255) {
         version = -1;
      }

      this.type = buffer.readUnsignedByte((byte)78) * -1961301727;
      if((this.type * -319431967 & 128) != 0) {
         this.type = -1961301727 * (this.type * -319431967 & 127);
         this.ownerName = buffer.readString(969168031);
      }

      this.ambientSize = buffer.readUnsignedShort(-884366357) * 1446642393;
      this.widthBase = buffer.readShort(1134491420) * 2068004849;
      this.ambientDepth = buffer.readShort(135220408) * 510958421;
      this.animCountA = buffer.readUnsignedShort(339837817) * -1767630107;
      this.animCountB = buffer.readUnsignedShort(825116711) * -697207703;
      this.animCountC = buffer.readByte(-2026193638);
      this.animCountD = buffer.readByte(-1352141627);
      this.animCountE = buffer.readByte(-1318567128);
      this.animMode = buffer.readByte(-1153856125);
      this.parentId = buffer.readUnsignedShort(287731069) * -700283341;
      // As in decode, 65535 means no parent, and other values are file indices in uid's own group.
      if(65535 == -1027873541 * this.parentId) {
         this.parentId = 700283341;
      } else {
         this.parentId = ((306930455 * this.uid & -65536) + this.parentId * -1027873541) * -700283341;
      }

      int flags = buffer.readUnsignedByte((byte)39);
      this.hidden = (flags & 1) != 0;
      if(version >= 0) {
         this.animFlip = (flags & 2) != 0;
      }

      if(0 == -319431967 * this.type) {
         this.layerValueA = buffer.readUnsignedShort(-641127665) * -1321563677;
         this.layerValueB = buffer.readUnsignedShort(406611788) * 1478477987;
         if(version < 0) {
            this.animFlip = buffer.readUnsignedByte((byte)83) == 1;
         }
      }

      if(5 == this.type * -319431967) {
         this.animBaseA = buffer.readInt(-1067931982) * -856166653;
         this.spriteParam = buffer.readUnsignedShort(-606277803) * -1350203125;
         int spriteFlags = buffer.readUnsignedByte((byte)59);
         this.animActive = (spriteFlags & 1) != 0;
         this.animPaused = 0 != (spriteFlags & 2);
         this.modeFlags = buffer.readUnsignedByte((byte)36) * -1305479987;
         this.animBaseB = buffer.readUnsignedByte((byte)5) * -608010507;
         this.ambientBlend = buffer.readInt(-1995140598) * 1034801873;
         this.hasDecorations = buffer.readUnsignedByte((byte)116) == 1;
         this.animEnded = buffer.readUnsignedByte((byte)28) == 1;
         this.baseColour = buffer.readInt(638144348) * 955061251;
         if(version >= 3) {
            this.animReset = buffer.readUnsignedByte((byte)96) == 1;
         }
      }

      if(this.type * -319431967 == 6) {
         this.objectType = -849511901;
         this.modelRef = buffer.readSmartId((short)9451) * -1761002431;
         int modelFlags = buffer.readUnsignedByte((byte)63);
         boolean hasTransform = (modelFlags & 1) == 1;
         this.animLoop = 2 == (modelFlags & 2);
         this.animFlat = 4 == (modelFlags & 4);
         this.modelFlag = 8 == (modelFlags & 8);
         if(hasTransform) {
            this.animSub = buffer.readShort(387797912) * 87231603;
            this.modelOffsetY = buffer.readShort(1342166082) * 1658733331;
            this.modelRotationX = buffer.readUnsignedShort(82277582) * -2006486103;
            this.modelRotationY = buffer.readUnsignedShort(-1106542530) * -776502595;
            this.modelRotationZ = buffer.readUnsignedShort(-1922443120) * 754234821;
            this.modelZoom = buffer.readUnsignedShort(735421449) * -44552751;
         } else if(this.animLoop) {
            this.animSub = buffer.readShort(814607894) * 87231603;
            this.modelOffsetY = buffer.readShort(54339637) * 1658733331;
            this.modelOffsetZ = buffer.readShort(-1662065641) * 839780889;
            this.modelRotationX = buffer.readUnsignedShort(-2071543960) * -2006486103;
            this.modelRotationY = buffer.readUnsignedShort(-663435165) * -776502595;
            this.modelRotationZ = buffer.readUnsignedShort(438063355) * 754234821;
            this.modelZoom = buffer.readShort(-1440837231) * -44552751;
         }

         this.ambientGroupA = buffer.readSmartId((short)23480) * -105130731;
         if(this.animCountC != 0) {
            this.modelParamX = buffer.readUnsignedShort(-500788890) * 1057741027;
         }

         if(this.animCountD != 0) {
            this.modelParamY = buffer.readUnsignedShort(-708488868) * -2131427189;
         }
      }

      if(4 == -319431967 * this.type) {
         this.ambientCount = buffer.readSmartId((short)14543) * 2140842043;
         if(version >= 2) {
            this.ambientGate = buffer.readUnsignedByte((byte)54) == 1;
         }

         this.label = buffer.readString(2134787902);
         this.textParamA = buffer.readUnsignedByte((byte)54) * 2141197227;
         this.textParamB = buffer.readUnsignedByte((byte)89) * -1727740043;
         this.textParamC = buffer.readUnsignedByte((byte)121) * -1663918977;
         this.textFlag = buffer.readUnsignedByte((byte)8) == 1;
         this.baseColour = buffer.readInt(1024266307) * 955061251;
         this.modeFlags = buffer.readUnsignedByte((byte)69) * -1305479987;
         if(version >= 0) {
            this.textParamD = buffer.readUnsignedByte((byte)71) * -796104071;
         }
      }

      if(3 == -319431967 * this.type) {
         this.baseColour = buffer.readInt(-25436771) * 955061251;
         this.rectFlag = buffer.readUnsignedByte((byte)101) == 1;
         this.modeFlags = buffer.readUnsignedByte((byte)36) * -1305479987;
      }

      if(9 == this.type * -319431967) {
         this.lineValue = buffer.readUnsignedByte((byte)56) * 1670343475;
         this.baseColour = buffer.readInt(-171760715) * 955061251;
         this.lineFlag = buffer.readUnsignedByte((byte)30) == 1;
      }

      int targetMask = buffer.readMedium(-1803766417);
      int slotHeader = buffer.readUnsignedByte((byte)14);
      if(0 != slotHeader) {
         // Slot arrays are created only when the first slot header is non-zero, with the same
         // header format as in decode.
         this.slotBytesA = new byte[11][];
         this.slotBytesB = new byte[11][];
         this.slotIds = new int[11];
         this.slotValues = new int[11];

         // high nibble is the slot index plus one, the low 12 bits the id (4095 means none)
         for(; 0 != slotHeader; slotHeader = buffer.readUnsignedByte((byte)85)) {
            int slot = (slotHeader >> 4) - 1;
            int slotId = (slotHeader << 8 | buffer.readUnsignedByte((byte)41)) & 4095;
            if(4095 == slotId) {
               slotId = -1;
            }

            byte first = buffer.readByte(-1964002643);
            if(first != 0) {
               this.hasSlotOffset = true;
            }

            byte second = buffer.readByte(-1953252546);
            this.slotIds[slot] = slotId;
            this.slotBytesA[slot] = new byte[]{first};
            this.slotBytesB[slot] = new byte[]{second};
         }
      }

      this.displayName = buffer.readString(291443578);
      int counts = buffer.readUnsignedByte((byte)61);
      // Low nibble is the string count, high nibble the int count, as in decode.
      int stringCount = counts & 15;
      int intCount = counts >> 4;
      if(stringCount > 0) {
         this.stringParams = new String[stringCount];

         for(int i = 0; i < stringCount; ++i) {
            this.stringParams[i] = buffer.readString(1992702289);
         }
      }

      if(intCount > 0) {
         int index = buffer.readUnsignedByte((byte)112);
         this.intArrayParams = new int[1 + index];

         for(int i = 0; i < this.intArrayParams.length; ++i) {
            this.intArrayParams[i] = -1;
         }

         this.intArrayParams[index] = buffer.readUnsignedShort(-1010670227);
      }

      if(intCount > 1) {
         int index = buffer.readUnsignedByte((byte)57);
         this.intArrayParams[index] = buffer.readUnsignedShort(651098411);
      }

      this.stringParamA = buffer.readString(1442604059);
      if(this.stringParamA.equals("")) {
         this.stringParamA = null;
      }

      this.extraByteA = buffer.readUnsignedByte((byte)41) * 281346149;
      this.extraByteB = buffer.readUnsignedByte((byte)43) * 1570434705;
      this.extraByteC = buffer.readUnsignedByte((byte)52) * 1833395217;
      this.tooltip = buffer.readString(-10520918);
      int targetId = -1;
      if(BitOps.unpack(targetMask, (short)-7956) != 0) {
         targetId = buffer.readUnsignedShort(-1783000090);
         if(65535 == targetId) {
            targetId = -1;
         }

         this.extraIdA = buffer.readUnsignedShort(-1143255400) * -493465841;
         if(65535 == -1538211857 * this.extraIdA) {
            this.extraIdA = 493465841;
         }

         this.extraIdB = buffer.readUnsignedShort(-83869355) * -2105624053;
         if(850428323 * this.extraIdB == 65535) {
            this.extraIdB = 2105624053;
         }
      }

      if(version >= 0) {
         this.extraIdC = buffer.readUnsignedShort(678415135) * 1501098495;
         if(-1715270145 * this.extraIdC == 65535) {
            this.extraIdC = -1501098495;
         }
      }

      this.packedFlags = new PackedFlags(targetMask, targetId);
      if(version >= 0) {
         int intParamCount = buffer.readUnsignedByte((byte)91);
         if(intParamCount > 0 && null == this.paramMap) {
            this.paramMap = new NodeTable(16);
         }

         for(int i = 0; i < intParamCount; ++i) {
            int key = buffer.readMedium(-1021734613);
            int value = buffer.readInt(-2108600744);
            this.paramMap.insertNode(new IntValue(value), key);
         }

         int stringParamCount = buffer.readUnsignedByte((byte)5);
         if(stringParamCount > 0 && null == this.paramMap) {
            this.paramMap = new NodeTable(16);
         }

         for(int i = 0; i < stringParamCount; ++i) {
            int key = buffer.readMedium(797926796);
            String value = buffer.readStringAlt((byte)-124);
            this.paramMap.insertNode(new PayloadHolder(value), key);
         }
      }

      this.objParamsB = this.readScriptArgs(buffer, 1669354092);
      this.objParamsAJ = this.readScriptArgs(buffer, 1655569257);
      this.objParamsAG = this.readScriptArgs(buffer, 250896784);
      this.objParamsP = this.readScriptArgs(buffer, 66746485);
      this.objParamsO = this.readScriptArgs(buffer, 726534886);
      this.objParamsQ = this.readScriptArgs(buffer, 2028229686);
      this.objParamsAI = this.readScriptArgs(buffer, 1228134399);
      this.objParamsA = this.readScriptArgs(buffer, 851182085);
      this.objParamsU = this.readScriptArgs(buffer, 2099440642);
      this.objParamsAK = this.readScriptArgs(buffer, 759385485);
      if(version >= 0) {
         this.objParamsAH = this.readScriptArgs(buffer, 90214659);
      }

      this.objParamsG = this.readScriptArgs(buffer, 1106536312);
      this.objParamsJ = this.readScriptArgs(buffer, 1108747044);
      this.objParamsK = this.readScriptArgs(buffer, 1812395760);
      this.objParamsL = this.readScriptArgs(buffer, 1511898499);
      this.objParamsM = this.readScriptArgs(buffer, 746389228);
      this.objParamsR = this.readScriptArgs(buffer, 106599968);
      this.objParamsN = this.readScriptArgs(buffer, 45453244);
      this.objParamsV = this.readScriptArgs(buffer, 1226431051);
      this.objParamsS = this.readScriptArgs(buffer, 1515713979);
      this.objParamsT = this.readScriptArgs(buffer, 1659268065);
      this.intArrayParamsA = this.readIntList(buffer, 1574113491);
      this.intArrayParamsB = this.readIntList(buffer, 1644860089);
      this.intArrayParamsC = this.readIntList(buffer, 1006571373);
      this.intArrayParamsD = this.readIntList(buffer, 1815858556);
      this.intArrayParamsE = this.readIntList(buffer, 1792447705);
   }

   /**
    * Reads a count byte and that many 4-byte ints, like readIntList; a count of 0 gives null.
    */
   int[] readIntArrayLong(PacketBuffer buffer) {
      int count = buffer.readUnsignedByte((byte)33);
      if(0 == count) {
         return null;
      } else {
         int[] values = new int[count];

         for(int i = 0; i < count; ++i) {
            values[i] = buffer.readInt(1069220239);
         }

         return values;
      }
   }

   /**
    * Returns the int stored under key, read back with 870949851, or defaultValue when there is no
    * table or no node. Any node under the key must be an IntValue.
    */
   public int getIntParam(int key, int defaultValue, int dummy) {
      try {
         if(this.paramMap == null) {
            return defaultValue;
         } else {
            IntValue node = (IntValue)this.paramMap.lookup(key);
            if(node == null) {
               return defaultValue;
            } else {
               return 870949851 * node.value;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.ah(" + ')');
      }
   }

   /**
    * Builds the same decorated, cached sprite as buildModel, not a row mask like getTileModel, and
    * sets loadFailed the same way.
    */
   public Sprite getTileModelAlt(Renderer renderer) {
      loadFailed = false;
      long key = ((long)(this.animBaseB * 738835805) << 36) + (((long)(this.animPaused?1:0) << 35) + (long)(-732466261 * this.animBaseA)) + ((long)(this.hasDecorations?1:0) << 38) + ((long)(this.animEnded?1:0) << 39) + ((long)(this.ambientBlend * -1357003215) << 40);
      Sprite cached = (Sprite)modelCache.takeValue(key);
      if(null != cached) {
         return cached;
      } else {
         BaseBitmap sprite = SpriteFactory2.load(SpriteStore.archive, -732466261 * this.animBaseA, 0);
         if(null == sprite) {
            loadFailed = true;
            return null;
         } else {
            if(this.hasDecorations) {
               sprite.mirror();
            }

            if(this.animEnded) {
               sprite.flip();
            }

            if(this.animBaseB * 738835805 > 0) {
               sprite.pad(738835805 * this.animBaseB);
            } else if(0 != this.ambientBlend * -1357003215) {
               sprite.pad(1);
            }

            if(this.animBaseB * 738835805 >= 1) {
               sprite.outline(1);
            }

            if(this.animBaseB * 738835805 >= 2) {
               sprite.outline(16777215);
            }

            if(0 != this.ambientBlend * -1357003215) {
               sprite.shadow(-16777216 | this.ambientBlend * -1357003215);
            }

            Sprite image = renderer.createSprite(sprite, true);
            modelCache.putSized(image, key, image.getWidth() * image.getHeight() * 4, -1226267209);
            return image;
         }
      }
   }

   /**
    * Grows and stores with the same -1 or 0 gap rule as setIntArrayValue.
    */
   public void setIntArrayValueAt(int index, int value) {
      if(null == this.intArrayParams || this.intArrayParams.length <= index) {
         int[] grown = new int[index + 1];
         if(null != this.intArrayParams) {
            int i;
            for(i = 0; i < this.intArrayParams.length; ++i) {
               grown[i] = this.intArrayParams[i];
            }

            for(i = this.intArrayParams.length; i < index; ++i) {
               grown[i] = -1;
            }
         }

         this.intArrayParams = grown;
      }

      this.intArrayParams[index] = value;
   }

   /**
    * Records a recolour pair at index 0 to 4, creating shortPairA and shortPairB at length 5 on
    * first use.
    */
   public void setShortPair(int index, short from, short to) {
      if(index >= 5) {
         return;
      }

      if(this.shortPairA == null) {
         this.shortPairA = new short[5];
         this.shortPairB = new short[5];
      }

      this.shortPairA[index] = from;
      this.shortPairB[index] = to;
   }

   /**
    * Returns the font metrics and sets loadFailed like getFontMetrics.
    */
   public GameState loadSequenceAlt(ResourceCache2 store, DecodeStrategy key) {
      GameState metrics = store.getMetrics(key, this.ambientCount * 1254224115, 299403665);
      loadFailed = null == metrics;
      return metrics;
   }

   /**
    * Reads an int param the same way as getIntParam.
    */
   public int getIntParamAt(int key, int defaultValue) {
      if(this.paramMap == null) {
         return defaultValue;
      } else {
         IntValue node = (IntValue)this.paramMap.lookup(key);
         if(node == null) {
            return defaultValue;
         } else {
            return 870949851 * node.value;
         }
      }
   }

   /**
    * Applies the frame and keeps widgetRef in step with the model exactly as applyModelLayers
    * does.
    */
   public void applyModelLayersNoLimit(Renderer renderer, RenderModel model, ActionHandler3 frame, int time) {
      model.applyFrame(frame);
      Particle[] emitters = model.getEmitters();
      NodeLink[] effectors = model.getEffectors();
      if((null == this.widgetRef || this.widgetRef.finished) && (emitters != null || effectors != null)) {
         this.widgetRef = Widget2.create(time, false);
      }

      if(this.widgetRef != null) {
         this.widgetRef.update(renderer, time, emitters, effectors, false);
      }

   }

   /**
    * Applies the frame and keeps widgetRef in step with the model exactly as applyModelLayers
    * does.
    */
   public void applyModelLayersAlt(Renderer renderer, RenderModel model, ActionHandler3 frame, int time) {
      model.applyFrame(frame);
      Particle[] emitters = model.getEmitters();
      NodeLink[] effectors = model.getEffectors();
      if((null == this.widgetRef || this.widgetRef.finished) && (emitters != null || effectors != null)) {
         this.widgetRef = Widget2.create(time, false);
      }

      if(this.widgetRef != null) {
         this.widgetRef.update(renderer, time, emitters, effectors, false);
      }

   }

   /**
    * Builds the same packed location key and shares renderableCache with getRenderable.
    */
   public EffectRenderable getRenderableC(EmitterStore emitterStore, EffectorStore effectorStore) {
      if(-1 == -182549293 * this.locType) {
         return null;
      } else {
         long key = ((long)(this.locPlane * -2124297191) & 65535L) << 48 | ((long)(this.locTileXB * -1815746013) & 65535L) << 32 | (((long)(this.locTileY * -772482937) & 65535L) << 16 | (long)(this.locType * -182549293) & 65535L);
         EffectRenderable renderable = (EffectRenderable)renderableCache.takeValue(key);
         if(renderable == null) {
            renderable = Effector.createRenderable(this.locType * -182549293, this.locPlane * -2124297191, this.locTileXB * -1815746013, this.locTileY * -772482937, emitterStore, effectorStore, 1482466691);
            renderableCache.put(renderable, key);
         }

         return renderable;
      }
   }

   /**
    * Builds the same packed location key and shares renderableCache with getRenderable.
    */
   public EffectRenderable getRenderableB(EmitterStore emitterStore, EffectorStore effectorStore) {
      if(-1 == -182549293 * this.locType) {
         return null;
      } else {
         long key = ((long)(this.locPlane * -2124297191) & 65535L) << 48 | ((long)(this.locTileXB * -1815746013) & 65535L) << 32 | (((long)(this.locTileY * -772482937) & 65535L) << 16 | (long)(this.locType * -182549293) & 65535L);
         EffectRenderable renderable = (EffectRenderable)renderableCache.takeValue(key);
         if(renderable == null) {
            renderable = Effector.createRenderable(this.locType * -182549293, this.locPlane * -2124297191, this.locTileXB * -1815746013, this.locTileY * -772482937, emitterStore, effectorStore, 1230220805);
            renderableCache.put(renderable, key);
         }

         return renderable;
      }
   }

   /**
    * Builds the same packed location key and shares renderableCache with getRenderable.
    */
   public EffectRenderable getRenderableA(EmitterStore emitterStore, EffectorStore effectorStore) {
      if(-1 == -182549293 * this.locType) {
         return null;
      } else {
         long key = ((long)(this.locPlane * -2124297191) & 65535L) << 48 | ((long)(this.locTileXB * -1815746013) & 65535L) << 32 | (((long)(this.locTileY * -772482937) & 65535L) << 16 | (long)(this.locType * -182549293) & 65535L);
         EffectRenderable renderable = (EffectRenderable)renderableCache.takeValue(key);
         if(renderable == null) {
            renderable = Effector.createRenderable(this.locType * -182549293, this.locPlane * -2124297191, this.locTileXB * -1815746013, this.locTileY * -772482937, emitterStore, effectorStore, 1894076494);
            renderableCache.put(renderable, key);
         }

         return renderable;
      }
   }

   /**
    * Sets instanceCounter and empties dbCache, like setPlayerMode.
    */
   public static void setPlayerModeAlt(int mode) {
      SceneModelObject.instanceCounter = -1014589837 * mode;
      dbCache.clearAll(-1109214334);
   }

   /**
    * Records a retexture pair at index 0 to 4, creating shortPairC and shortPairD at length 5 on
    * first use.
    */
   public void setShortPairD(int index, short from, short to) {
      if(index >= 5) {
         return;
      }

      if(this.shortPairC == null) {
         this.shortPairC = new short[5];
         this.shortPairD = new short[5];
      }

      this.shortPairC[index] = from;
      this.shortPairD[index] = to;
   }

   /**
    * Empties all four shared caches, so every component rebuilds its sprites, masks, models and
    * renderables on next use.
    */
   public static void clearCachesStatic() {
      modelCache.clearAll(-1449670508);
      dbCache.clearAll(-2030628920);
      rawModelCache.clearAll(-1323439186);
      renderableCache.clearAll(-934606406);
   }

   public static void clearCachesStaticB() {
      modelCache.clearAll(-1986991082);
      dbCache.clearAll(-1150797337);
      rawModelCache.clearAll(-1869441492);
      renderableCache.clearAll(-2022724586);
   }

   public static void clearCachesStaticC() {
      modelCache.clearAll(-942253136);
      dbCache.clearAll(-2031445075);
      rawModelCache.clearAll(-1713770300);
      renderableCache.clearAll(-1912772851);
   }

   public static void clearCachesStaticD() {
      modelCache.clearAll(-1010486621);
      dbCache.clearAll(-2086045873);
      rawModelCache.clearAll(-937194367);
      renderableCache.clearAll(-861562263);
   }

   public static void clearCachesStaticE() {
      modelCache.clearAll(-1912643093);
      dbCache.clearAll(-1584762646);
      rawModelCache.clearAll(-894756151);
      renderableCache.clearAll(-1115757942);
   }

   /**
    * Removes the param under key, int or string, when it is present, and does nothing when there
    * is no table.
    */
   public void releaseModelC(int key) {
      if(null != this.paramMap) {
         LinkedNode node = this.paramMap.lookup(key);
         if(null != node) {
            node.unlinkChecked(626461686);
         }
      }

   }

   /**
    * Calls purgeSome on each of the four shared caches; how much it drops is decided by NodeCache.
    */
   public static void flushCachesStatic() {
      modelCache.purgeSome(1857709393);
      dbCache.purgeSome(1014585161);
      rawModelCache.purgeSome(-1243932121);
      renderableCache.purgeSome(-246749833);
   }

   public static void flushCachesStaticB() {
      modelCache.purgeSome(-2109098791);
      dbCache.purgeSome(-961234745);
      rawModelCache.purgeSome(897669377);
      renderableCache.purgeSome(-874357961);
   }

   /**
    * Resizes the per-group arrays to the component archive's group total without rebinding any
    * store, so every loaded context and flag is lost.
    */
   public static void allocateModels() {
      ModelRef.contexts = new ScriptContext[ComponentStore.archive.getGroupTotal(-1279125240)];
      GroupFlags.loaded = new boolean[ComponentStore.archive.getGroupTotal(-1862549242)];
   }

   public static void allocateModelsAlt() {
      ModelRef.contexts = new ScriptContext[ComponentStore.archive.getGroupTotal(-1388833477)];
      GroupFlags.loaded = new boolean[ComponentStore.archive.getGroupTotal(-1737761994)];
   }

   /**
    * Removes the param under key like releaseModelC, with the exception wrapping.
    */
   public void setPlayerModeUnused(int key, int dummy) {
      try {
         if(null != this.paramMap) {
            LinkedNode node = this.paramMap.lookup(key);
            if(null != node) {
               node.unlinkChecked(286366281);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.al(" + ')');
      }
   }

   /**
    * Grows and stores with the same rule as setStringParam: exact size index + 1, with new gaps
    * null.
    */
   public void setStringParamUnsafe(int index, String value) {
      if(this.stringParams == null || this.stringParams.length <= index) {
         String[] grown = new String[index + 1];
         if(this.stringParams != null) {
            for(int i = 0; i < this.stringParams.length; ++i) {
               grown[i] = this.stringParams[i];
            }
         }

         this.stringParams = grown;
      }

      this.stringParams[index] = value;
   }

   /**
    * Grows and stores with the same rule as setStringParam: exact size index + 1, with new gaps
    * null.
    */
   public void setStringParamRaw(int index, String value) {
      if(this.stringParams == null || this.stringParams.length <= index) {
         String[] grown = new String[index + 1];
         if(this.stringParams != null) {
            for(int i = 0; i < this.stringParams.length; ++i) {
               grown[i] = this.stringParams[i];
            }
         }

         this.stringParams = grown;
      }

      this.stringParams[index] = value;
   }

   /**
    * Passes amount to expireByTime on all four shared caches.
    */
   public static void setStaticPairs(int amount) {
      modelCache.expireByTime(amount, -914961552);
      dbCache.expireByTime(amount, -1996919192);
      rawModelCache.expireByTime(amount, 1188746488);
      renderableCache.expireByTime(amount, 1421527271);
   }

   /**
    * Discards a group that is not flagged loaded, with the same checks as releaseModelB.
    */
   static void releaseModelD(int groupId) {
      if(-1 == groupId) {
         return;
      }
      if(GroupFlags.loaded[groupId]) {
         return;
      }
      ComponentStore.archive.discardGroup(groupId, (byte) -61);
      ModelRef.contexts[groupId] = null;
   }

   /**
    * Grows and stores with the same -1 or 0 gap rule as setIntArrayValue.
    */
   public void setIntArrayValueRaw(int index, int value) {
      if(null == this.intArrayParams || this.intArrayParams.length <= index) {
         int[] grown = new int[index + 1];
         if(null != this.intArrayParams) {
            int i;
            for(i = 0; i < this.intArrayParams.length; ++i) {
               grown[i] = this.intArrayParams[i];
            }

            for(i = this.intArrayParams.length; i < index; ++i) {
               grown[i] = -1;
            }
         }

         this.intArrayParams = grown;
      }

      this.intArrayParams[index] = value;
   }

   /**
    * Builds or fetches the per-component row mask with the same key and sprite-id check as
    * getTileModel.
    */
   public SpriteMask getTileModelCache(Renderer renderer) {
      long key = (long)(this.uid * 306930455) << 32 | (long)(this.hashSeed * 1835803215) & 4294967295L;
      SpriteMask mask = (SpriteMask)rawModelCache.takeValue(key);
      if(mask != null) {
         if(-298282689 * mask.spriteId != this.animBaseA * -732466261) {
            rawModelCache.removeKey(key);
            mask = null;
         }

         if(null != mask) {
            return mask;
         }
      }

      BaseBitmap sprite = SpriteFactory2.load(SpriteStore.archive, -732466261 * this.animBaseA, 0);
      if(null == sprite) {
         return null;
      } else {
         int width = sprite.getFullWidth();
         int height = sprite.getFullHeight();
         int[] rowStarts = new int[height];
         int[] rowWidths = new int[height];

         // per row, find the first and last non-transparent pixel
         for(int row = 0; row < sprite.getHeight(); ++row) {
            int start = 0;
            int end = sprite.getWidth();

            int column;
            for(column = 0; column < sprite.getWidth(); ++column) {
               if(sprite.getPixel(column, row) != 0) {
                  start = column;
                  break;
               }
            }

            for(column = sprite.getWidth() - 1; column >= start; --column) {
               if(sprite.getPixel(column, row) != 0) {
                  end = column + 1;
                  break;
               }
            }

            rowStarts[row + sprite.getOffsetY()] = start + sprite.getOffsetX();
            rowWidths[row + sprite.getOffsetY()] = end - start;
         }

         BaseTable data = renderer.createMask(width, height, rowStarts, rowWidths);
         if(null == data) {
            return null;
         } else {
            SpriteMask created = new SpriteMask(width, height, rowWidths, rowStarts, data, -732466261 * this.animBaseA);
            rawModelCache.put(created, key);
            return created;
         }
      }
   }

   /**
    * Reads an int param the same way as getIntParam.
    */
   public int getIntParamRaw(int key, int defaultValue) {
      if(this.paramMap == null) {
         return defaultValue;
      } else {
         IntValue node = (IntValue)this.paramMap.lookup(key);
         if(node == null) {
            return defaultValue;
         } else {
            return 870949851 * node.value;
         }
      }
   }

   /**
    * Replaces rather than updates: an existing node under key is unlinked first and a new
    * PayloadHolder inserted in its place. Any node already under the key must be a PayloadHolder
    * for the cast.
    */
   public void putStringParam(int key, String value, int dummy) {
      try {
         if(null == this.paramMap) {
            this.paramMap = new NodeTable(16);
            this.paramMap.insertNode(new PayloadHolder(value), key);
         } else {
            PayloadHolder node = (PayloadHolder)this.paramMap.lookup(key);
            if(node != null) {
               node.unlinkChecked(-792544426);
            }

            this.paramMap.insertNode(new PayloadHolder(value), key);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.ab(" + ')');
      }
   }

   /**
    * Returns the string under key or defaultValue, like getStringParam.
    */
   public String getStringParamOrDefault(int key, String defaultValue) {
      if(null == this.paramMap) {
         return defaultValue;
      } else {
         PayloadHolder node = (PayloadHolder)this.paramMap.lookup(key);
         return node == null?defaultValue:(String)node.payload;
      }
   }

   /**
    * Discards a group that is not flagged loaded, with the same checks as releaseModelB.
    */
   static void releaseModelE(int groupId) {
      if(-1 == groupId) {
         return;
      }
      if(GroupFlags.loaded[groupId]) {
         return;
      }
      ComponentStore.archive.discardGroup(groupId, (byte) -20);
      ModelRef.contexts[groupId] = null;
   }

   /**
    * Returns the string under key or defaultValue, like getStringParam.
    */
   public String getStringParamAt(int key, String defaultValue) {
      if(null == this.paramMap) {
         return defaultValue;
      } else {
         PayloadHolder node = (PayloadHolder)this.paramMap.lookup(key);
         return node == null?defaultValue:(String)node.payload;
      }
   }

   /**
    * Adds or updates an int param with the same in-place rule as setIntParam.
    */
   public void setIntParamAt(int key, int value) {
      if(null == this.paramMap) {
         this.paramMap = new NodeTable(16);
         this.paramMap.insertNode(new IntValue(value), key);
      } else {
         IntValue node = (IntValue)this.paramMap.lookup(key);
         if(null == node) {
            this.paramMap.insertNode(new IntValue(value), key);
         } else {
            node.value = value * 1370857555;
         }
      }

   }

   /**
    * Adds or updates an int param with the same in-place rule as setIntParam.
    */
   public void setIntParamRaw(int key, int value) {
      if(null == this.paramMap) {
         this.paramMap = new NodeTable(16);
         this.paramMap.insertNode(new IntValue(value), key);
      } else {
         IntValue node = (IntValue)this.paramMap.lookup(key);
         if(null == node) {
            this.paramMap.insertNode(new IntValue(value), key);
         } else {
            node.value = value * 1370857555;
         }
      }

   }

   /**
    * Unlinks any old node under key and inserts a new PayloadHolder, like putStringParam.
    */
   public void putStringParamKeep(int key, String value) {
      if(null == this.paramMap) {
         this.paramMap = new NodeTable(16);
         this.paramMap.insertNode(new PayloadHolder(value), key);
      } else {
         PayloadHolder node = (PayloadHolder)this.paramMap.lookup(key);
         if(node != null) {
            node.unlinkChecked(-1957756886);
         }

         this.paramMap.insertNode(new PayloadHolder(value), key);
      }

   }

   /**
    * Records a retexture pair at index 0 to 4, creating shortPairC and shortPairD at length 5 on
    * first use.
    */
   public void setShortPairB(int index, short from, short to) {
      if(index >= 5) {
         return;
      }

      if(this.shortPairC == null) {
         this.shortPairC = new short[5];
         this.shortPairD = new short[5];
      }

      this.shortPairC[index] = from;
      this.shortPairD[index] = to;
   }

   /**
    * Decodes a group's missing definitions with the same rules as loadModelArchiveB.
    */
   public static ScriptContext loadModelArchiveAlt(int groupId, int[] keys, ScriptContext group, boolean flag) {
      if(!ComponentStore.archive.isGroupReady(groupId, -1790045035)) {
         return null;
      } else {
         int fileCount = ComponentStore.archive.getFileCount(groupId, 2052365111);
         SceneObjectDef[] defs;
         if(0 == fileCount) {
            defs = new SceneObjectDef[0];
         } else if(group == null) {
            defs = new SceneObjectDef[fileCount];
         } else {
            defs = group.defs;
         }

         if(group == null) {
            group = new ScriptContext(flag, defs);
         } else {
            group.defs = defs;
            group.strongReference = flag;
         }

         for(int i = 0; i < fileCount; ++i) {
            if(group.defs[i] == null) {
               byte[] data = ComponentStore.archive.readFile(groupId, i, keys, (short) -26386);
               if(null != data) {
                  SceneObjectDef def = group.defs[i] = new SceneObjectDef();
                  def.uid = 1521091751 * (i + (groupId << 16));
                  def.decode(new PacketBuffer(data), -1511909956);
               }
            }
         }

         return group;
      }
   }

   /**
    * Returns the string under key or defaultValue, like getStringParam.
    */
   public String getStringParamRaw(int key, String defaultValue) {
      if(null == this.paramMap) {
         return defaultValue;
      } else {
         PayloadHolder node = (PayloadHolder)this.paramMap.lookup(key);
         return node == null?defaultValue:(String)node.payload;
      }
   }

   /**
    * Records a retexture pair at index 0 to 4, creating shortPairC and shortPairD at length 5 on
    * first use.
    */
   public void setShortPairC(int index, short from, short to) {
      if(index >= 5) {
         return;
      }

      if(this.shortPairC == null) {
         this.shortPairC = new short[5];
         this.shortPairD = new short[5];
      }

      this.shortPairC[index] = from;
      this.shortPairD[index] = to;
   }

   /**
    * Resizes the per-group arrays like allocateModels, dropping every loaded context and flag.
    */
   public static void allocateModelsB() {
      ModelRef.contexts = new ScriptContext[ComponentStore.archive.getGroupTotal(-1255356004)];
      GroupFlags.loaded = new boolean[ComponentStore.archive.getGroupTotal(-950528078)];
   }

   /**
    * Records a retexture pair at index 0 to 4, creating shortPairC and shortPairD at length 5 on
    * first use.
    */
   public void setShortPairG(int index, short from, short to) {
      if(index >= 5) {
         return;
      }

      if(this.shortPairC == null) {
         this.shortPairC = new short[5];
         this.shortPairD = new short[5];
      }

      this.shortPairC[index] = from;
      this.shortPairD[index] = to;
   }

   /**
    * Fills this definition from one archive file, reading each field in a fixed order. The loader
    * must set uid first, since parentId is built from it.
    */
   void decode(PacketBuffer buffer, int dummy) {
      try {
         int version = buffer.readUnsignedByte((byte)123);
         // A version byte of 255 marks the older layout and becomes -1, which skips every field
         // gated on version 0 and above. Higher versions only add the type 4 byte (version 2) and
         // the type 5 byte (version 3).
         if(version == 255) {
            version = -1;
         }

         this.type = buffer.readUnsignedByte((byte)32) * -1961301727;
         // The top bit of the type byte says an owner name string follows; the type itself is the
         // low 7 bits. Example: 0x85 gives type 5 followed by a name.
         if((this.type * -319431967 & 128) != 0) {
            this.type = -1961301727 * (this.type * -319431967 & 127);
            this.ownerName = buffer.readString(357074822);
         }

         // The common header for every type: an unsigned short, two signed shorts, two unsigned
         // shorts, four signed bytes and the parent short.
         this.ambientSize = buffer.readUnsignedShort(-686554080) * 1446642393;
         this.widthBase = buffer.readShort(-1651483754) * 2068004849;
         this.ambientDepth = buffer.readShort(505229324) * 510958421;
         this.animCountA = buffer.readUnsignedShort(-2035245295) * -1767630107;
         this.animCountB = buffer.readUnsignedShort(-2035991073) * -697207703;
         this.animCountC = buffer.readByte(-969175324);
         this.animCountD = buffer.readByte(-2056344680);
         this.animCountE = buffer.readByte(-967318466);
         this.animMode = buffer.readByte(-1554665437);
         this.parentId = buffer.readUnsignedShort(-6076548) * -700283341;
         // 65535 means no parent. Any other value is a file index in this component's own group,
         // added to uid's top 16 bits. Example: a uid for group 3 and a parent short of 2 give (3
         // << 16) + 2 = 196610.
         if(65535 == -1027873541 * this.parentId) {
            this.parentId = 700283341;
         } else {
            this.parentId = ((306930455 * this.uid & -65536) + this.parentId * -1027873541) * -700283341;
         }

         // Bit 0 gives hidden. Bit 1 gives animFlip only in the newer layout; the older layout
         // gives type 0 a separate byte for it below.
         int flags = buffer.readUnsignedByte((byte)126);
         this.hidden = (flags & 1) != 0;
         if(version >= 0) {
            this.animFlip = (flags & 2) != 0;
         }

         if(0 == -319431967 * this.type) {
            this.layerValueA = buffer.readUnsignedShort(-504554156) * -1321563677;
            this.layerValueB = buffer.readUnsignedShort(-1538744722) * 1478477987;
            if(version < 0) {
               this.animFlip = buffer.readUnsignedByte((byte)81) == 1;
            }
         }

         // The type 5 block, which supplies every field buildModel keys on: sprite id, a short, a
         // flag byte (bit 0 animActive, bit 1 animPaused), modeFlags, outline count, shadow
         // colour, the two flip bytes, colour and, from version 3, animReset.
         if(5 == this.type * -319431967) {
            this.animBaseA = buffer.readInt(418986268) * -856166653;
            this.spriteParam = buffer.readUnsignedShort(357729575) * -1350203125;
            int spriteFlags = buffer.readUnsignedByte((byte)67);
            this.animActive = (spriteFlags & 1) != 0;
            this.animPaused = 0 != (spriteFlags & 2);
            this.modeFlags = buffer.readUnsignedByte((byte)106) * -1305479987;
            this.animBaseB = buffer.readUnsignedByte((byte)83) * -608010507;
            this.ambientBlend = buffer.readInt(-1565358155) * 1034801873;
            this.hasDecorations = buffer.readUnsignedByte((byte)127) == 1;
            this.animEnded = buffer.readUnsignedByte((byte)2) == 1;
            this.baseColour = buffer.readInt(-316686288) * 955061251;
            if(version >= 3) {
               this.animReset = buffer.readUnsignedByte((byte)43) == 1;
            }
         }

         // The type 6 block: the model id, then a flag byte. Bit 0 selects a six-value transform;
         // bit 1 (animLoop) selects a seven-value one that adds modelOffsetZ and reads the zoom as
         // signed. With both bits set, only the six-value form is read.
         if(this.type * -319431967 == 6) {
            this.objectType = -849511901;
            this.modelRef = buffer.readSmartId((short)-5615) * -1761002431;
            int modelFlags = buffer.readUnsignedByte((byte)93);
            boolean hasTransform = (modelFlags & 1) == 1;
            this.animLoop = 2 == (modelFlags & 2);
            this.animFlat = 4 == (modelFlags & 4);
            this.modelFlag = 8 == (modelFlags & 8);
            if(hasTransform) {
               this.animSub = buffer.readShort(1399719550) * 87231603;
               this.modelOffsetY = buffer.readShort(-1841592447) * 1658733331;
               this.modelRotationX = buffer.readUnsignedShort(57595043) * -2006486103;
               this.modelRotationY = buffer.readUnsignedShort(-1139440963) * -776502595;
               this.modelRotationZ = buffer.readUnsignedShort(-822549935) * 754234821;
               this.modelZoom = buffer.readUnsignedShort(86909757) * -44552751;
            } else if(this.animLoop) {
               this.animSub = buffer.readShort(-1015901620) * 87231603;
               this.modelOffsetY = buffer.readShort(864193005) * 1658733331;
               this.modelOffsetZ = buffer.readShort(-1066448061) * 839780889;
               this.modelRotationX = buffer.readUnsignedShort(-971273051) * -2006486103;
               this.modelRotationY = buffer.readUnsignedShort(684260226) * -776502595;
               this.modelRotationZ = buffer.readUnsignedShort(-1899885149) * 754234821;
               this.modelZoom = buffer.readShort(-1539636373) * -44552751;
            }

            this.ambientGroupA = buffer.readSmartId((short)-3368) * -105130731;
            // These reads depend on the signed header bytes animCountC and animCountD, so the
            // header must stay ahead of this block.
            if(this.animCountC != 0) {
               this.modelParamX = buffer.readUnsignedShort(-1431773102) * 1057741027;
            }

            if(this.animCountD != 0) {
               this.modelParamY = buffer.readUnsignedShort(819491199) * -2131427189;
            }
         }

         // The type 4 block: font id, the version 2 byte, label, three bytes, text flag, colour,
         // modeFlags and, in the newer layout, textParamD.
         if(4 == -319431967 * this.type) {
            this.ambientCount = buffer.readSmartId((short)2072) * 2140842043;
            if(version >= 2) {
               this.ambientGate = buffer.readUnsignedByte((byte)104) == 1;
            }

            this.label = buffer.readString(1656538423);
            this.textParamA = buffer.readUnsignedByte((byte)60) * 2141197227;
            this.textParamB = buffer.readUnsignedByte((byte)24) * -1727740043;
            this.textParamC = buffer.readUnsignedByte((byte)86) * -1663918977;
            this.textFlag = buffer.readUnsignedByte((byte)51) == 1;
            this.baseColour = buffer.readInt(-592812888) * 955061251;
            this.modeFlags = buffer.readUnsignedByte((byte)75) * -1305479987;
            if(version >= 0) {
               this.textParamD = buffer.readUnsignedByte((byte)109) * -796104071;
            }
         }

         if(3 == -319431967 * this.type) {
            this.baseColour = buffer.readInt(-319563432) * 955061251;
            this.rectFlag = buffer.readUnsignedByte((byte)25) == 1;
            this.modeFlags = buffer.readUnsignedByte((byte)124) * -1305479987;
         }

         if(9 == this.type * -319431967) {
            this.lineValue = buffer.readUnsignedByte((byte)63) * 1670343475;
            this.baseColour = buffer.readInt(906742544) * 955061251;
            this.lineFlag = buffer.readUnsignedByte((byte)121) == 1;
         }

         // targetMask is read here, before the slot list, but used only after the tooltip, to
         // decide whether the target id and extraIdA and extraIdB follow.
         int targetMask = buffer.readMedium(-1894304110);
         // The slot list is a run of two-byte headers ended by a zero byte. The four arrays exist
         // only when the first header is non-zero, so a component with no slots keeps them null.
         int slotHeader = buffer.readUnsignedByte((byte)23);
         if(0 != slotHeader) {
            this.slotBytesA = new byte[11][];
            this.slotBytesB = new byte[11][];
            this.slotIds = new int[11];
            this.slotValues = new int[11];

            // high nibble is the slot index plus one, the low 12 bits the id (4095 means none)
            for(; 0 != slotHeader; slotHeader = buffer.readUnsignedByte((byte)76)) {
               // Example: header bytes 0x23 and 0x45 give slot 1 and id 0x345 = 837, while a low
               // part of 0xFFF gives id -1. Two signed bytes follow each header, and a non-zero
               // first byte on any slot sets hasSlotOffset.
               int slot = (slotHeader >> 4) - 1;
               int slotId = (slotHeader << 8 | buffer.readUnsignedByte((byte)54)) & 4095;
               if(4095 == slotId) {
                  slotId = -1;
               }

               byte first = buffer.readByte(-1300562143);
               if(first != 0) {
                  this.hasSlotOffset = true;
               }

               byte second = buffer.readByte(-1930833311);
               this.slotIds[slot] = slotId;
               this.slotBytesA[slot] = new byte[]{first};
               this.slotBytesB[slot] = new byte[]{second};
            }
         }

         this.displayName = buffer.readString(688876209);
         // Low nibble is the string count, high nibble the int count. Example: 0x21 gives one
         // string, then two index/short pairs.
         int counts = buffer.readUnsignedByte((byte)52);
         int stringCount = counts & 15;
         int intCount = counts >> 4;
         if(stringCount > 0) {
            this.stringParams = new String[stringCount];

            for(int i = 0; i < stringCount; ++i) {
               this.stringParams[i] = buffer.readString(1627472530);
            }
         }

         // The first int entry sizes the array to its index + 1 and sets every slot to -1 before
         // storing its unsigned short, and the second entry's index must fall inside that array.
         // At most these two entries are read, whatever the high nibble says.
         if(intCount > 0) {
            int index = buffer.readUnsignedByte((byte)57);
            this.intArrayParams = new int[1 + index];

            for(int i = 0; i < this.intArrayParams.length; ++i) {
               this.intArrayParams[i] = -1;
            }

            this.intArrayParams[index] = buffer.readUnsignedShort(-739131168);
         }

         if(intCount > 1) {
            int index = buffer.readUnsignedByte((byte)44);
            this.intArrayParams[index] = buffer.readUnsignedShort(-1307411957);
         }

         this.stringParamA = buffer.readString(617467973);
         // An empty string is stored as null, so readers only need a null check.
         if(this.stringParamA.equals("")) {
            this.stringParamA = null;
         }

         this.extraByteA = buffer.readUnsignedByte((byte)106) * 281346149;
         this.extraByteB = buffer.readUnsignedByte((byte)89) * 1570434705;
         this.extraByteC = buffer.readUnsignedByte((byte)127) * 1833395217;
         this.tooltip = buffer.readString(856080640);
         int targetId = -1;
         // Only a mask that BitOps.unpack reports as non-zero is followed by the target id and the
         // two extra ids. Each of the three treats 65535 as -1.
         if(BitOps.unpack(targetMask, (short)-4204) != 0) {
            targetId = buffer.readUnsignedShort(-1396849384);
            if(65535 == targetId) {
               targetId = -1;
            }

            this.extraIdA = buffer.readUnsignedShort(837160320) * -493465841;
            if(65535 == -1538211857 * this.extraIdA) {
               this.extraIdA = 493465841;
            }

            this.extraIdB = buffer.readUnsignedShort(-700410874) * -2105624053;
            if(850428323 * this.extraIdB == 65535) {
               this.extraIdB = 2105624053;
            }
         }

         if(version >= 0) {
            this.extraIdC = buffer.readUnsignedShort(-263599371) * 1501098495;
            if(-1715270145 * this.extraIdC == 65535) {
               this.extraIdC = -1501098495;
            }
         }

         this.packedFlags = new PackedFlags(targetMask, targetId);
         // Newer layout only: int params (3-byte key and 4-byte value), then string params (3-byte
         // key and string), both inserted into paramMap. The table is created only when a count is
         // non-zero.
         if(version >= 0) {
            int intParamCount = buffer.readUnsignedByte((byte)120);
            if(intParamCount > 0 && null == this.paramMap) {
               this.paramMap = new NodeTable(16);
            }

            for(int i = 0; i < intParamCount; ++i) {
               int key = buffer.readMedium(545859258);
               int value = buffer.readInt(1088139120);
               this.paramMap.insertNode(new IntValue(value), key);
            }

            int stringParamCount = buffer.readUnsignedByte((byte)35);
            if(stringParamCount > 0 && null == this.paramMap) {
               this.paramMap = new NodeTable(16);
            }

            for(int i = 0; i < stringParamCount; ++i) {
               int key = buffer.readMedium(-1211616829);
               String value = buffer.readStringAlt((byte)-75);
               this.paramMap.insertNode(new PayloadHolder(value), key);
            }
         }

         // These 21 lists (20 in the older layout, which lacks objParamsAH) and the 5 int lists
         // that follow carry no tags. They are read in a fixed order that must match the data
         // exactly.
         // Which hook each list is, as far as the code shows: the first runs when the interface opens (eventData, which
         // RefreshHelper's open and RequestDispatcher's load fire); the tenth is the option hook (getOption); the sixth to
         // eighth and the last two go with the five trigger lists below (reset drops each with its trigger list); the ninth
         // is the timer WidgetRegistry.runHooks fires each tick (inference: no line of the code fires it). The key hook
         // and the chat-list hook have no list here: scripts set them (eventArgs, ops 15/937; textArg, ops 447/724;
         // inference: no line names the hooks these ops set).
         // Inference (no line ties a fired hook to its list): the next unread lists, in order, are the target-begin, target-use, drag-held, drag-released, open type-1, resize and press (objParamsJ, WidgetRegistry.walk) hooks.
         this.objParamsB = this.readScriptArgs(buffer, 981733526);
         // Each alias field points at the same array as its objParams list, so both names see the
         // same list until one of them is reassigned.
         this.eventData = this.objParamsB;
         this.objParamsAJ = this.readScriptArgs(buffer, 456940028);
         this.selectListener = this.objParamsAJ;
         this.objParamsAG = this.readScriptArgs(buffer, 372854097);
         this.targetHandler = this.objParamsAG;
         this.objParamsP = this.readScriptArgs(buffer, 1755211983);
         this.clickHandler = this.objParamsP;
         this.objParamsO = this.readScriptArgs(buffer, 473594870);
         this.dragHandler = this.objParamsO;
         this.objParamsQ = this.readScriptArgs(buffer, 1217411633);
         this.objParamsAI = this.readScriptArgs(buffer, 1124706436);
         this.objParamsA = this.readScriptArgs(buffer, 1571999026);
         this.objParamsU = this.readScriptArgs(buffer, 23479595);
         this.objParamsAK = this.readScriptArgs(buffer, 123456657);
         if(version >= 0) {
            this.objParamsAH = this.readScriptArgs(buffer, 971161362);
         }

         // Assigned even in the older layout, where objParamsAH was not read and so keeps the
         // value it already held.
         this.alternateData = this.objParamsAH;
         this.objParamsG = this.readScriptArgs(buffer, 591893050);
         this.pendingData = this.objParamsG;
         this.objParamsJ = this.readScriptArgs(buffer, 839160068);
         this.objParamsK = this.readScriptArgs(buffer, 1767089671);
         this.objParamsL = this.readScriptArgs(buffer, 1470086925);
         this.objParamsM = this.readScriptArgs(buffer, 1141828354);
         this.objParamsR = this.readScriptArgs(buffer, 1460968072);
         this.objParamsN = this.readScriptArgs(buffer, 667483798);
         this.objParamsV = this.readScriptArgs(buffer, 1373100604);
         this.objParamsS = this.readScriptArgs(buffer, 1815667543);
         this.objParamsT = this.readScriptArgs(buffer, 1449521740);
         // Five int lists, in the same count-prefixed form as the script lists, read last.
         this.intArrayParamsA = this.readIntList(buffer, 1826230560);
         this.intArrayParamsB = this.readIntList(buffer, 1318771027);
         this.intArrayParamsC = this.readIntList(buffer, 1205355423);
         this.intArrayParamsD = this.readIntList(buffer, 1455808976);
         this.intArrayParamsE = this.readIntList(buffer, 1333082664);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.l(" + ')');
      }
   }

   /**
    * Pushes Login.portNumber, read with its own multiplier, onto the script int stack: the encoded
    * pointer is advanced first and the value is written to the slot below the new top.
    */
   static final void pushPortNumber(ScriptContext2 state, byte dummy) {
      try {
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = Login.portNumber * -1852659257;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.any(" + ')');
      }
   }

   static final void popStringToEntity(SceneObjectDef def, ScriptContext group, ScriptContext2 state, byte dummy) {
      try {
         // Pops by moving the encoded object stack pointer down and reading the slot it now names.
         String text = (String)state.objStack[(state.objSp -= 1600226731) * -520794877];
         // When PlayerState.readIntArray returns a result for the text, its last character is
         // removed before the text is parsed into the hook list.
         if(PlayerState.readIntArray(text, state, (short)520) != null) {
            text = text.substring(0, text.length() - 1);
         }

         def.objParamsG = WidgetEffect.popArgs(text, state, (byte)47);
         // Sets hooksSet, as readScriptArgs does for a non-empty list.
         def.hooksSet = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "gd.mr(" + ')');
      }
   }

   // The model origin a script op (ColourMode.popSceneFields, with the same encode
   // pairs 1199329933 / 587238829) and the interface packet (PacketType type 10) set, and script ops push
   // (CameraSync, ScriptRunner2: read by -656097211 / -1052877275)
   int modelOriginX;
   int modelOriginY;

  // A value scripts set and read on a component (ScreenMode.popLayer writes it as
  // v * -1350203125, ItemActionHandler.getWidgetValue pushes value * 2073033379); no other site.
  public int value;

  // The component's animation player (PacketType's widget event 5 and ScriptActionHandler.setSelectedItem
  // create it for the sequence id kept in ambientGroupA and drop it for -1).
  public FlatTileRenderer renderer;

  // The value the SLOT_VALUES packet writes (v * 183587469) and the script op
  // ScriptOpcodeHandler.pushSlotValue reads (slotValue * 1308082245); a pair no other field carries.
  public int slotValue;

  // A flag scripts set on a component (RenderStage.initButtonState, FlaggedNode.opSetBoolFlag,
  // WidgetFactory.updateFlag, each redrawing it) and push (ImageDecoder.pushWidgetFlag); no decoded field.
  public boolean enabled;

  // A script hook LayoutEntry.setWidgetTextFromStack sets (popArgs, then hooksSet as the other hook
  // setters do) and StatusUpdate.queueEvent queues with the context's cursor; which decoded slot it is is unknown.
  public Object[] eventHandler;

  // Two more script hooks set by popArgs with nothing (WidgetDecoder.popStringField,
  // TextUtil.setNameFromStack); their decoded slots are unknown.
  public Object[] effect;
  public Object[] name;

  // Three more script hooks set by popArgs (PingTask.setTextVar and TwitchEventHandler.parseNameInput, the
  // same op body in two files: text; PingTask.setTextVarWithIds: textTemplate with its trigger ids textIds), each then
  // setting hooksSet as readScriptArgs does; nothing reads it, and their decoded slots are unknown.
  public Object[] text;
  public Object[] textTemplate;
  public int[] textIds;
  // the hook four script ops set under one name (MessageRouter, DateFormats, ObjectDefinition3, PixelBuffer, VarBinder: popArgs,
  // then the has-hook flag); nothing reads it, decoded slot unknown.
  public Object[] scriptArgs;
  // Four more hooks of the same kind (popArgs, then hooksSet as readScriptArgs does; nothing reads it, decoded slot
  // unknown): EventQueue2.setFdFromStack, SysInfoProbe.setWidgetText, PercentProvider.setStringResult,
  // CacheDirectory.applyTextValue, each under its own name.
  public Object[] stringFieldA;
  public Object[] popped;
  public Object[] textValue;
  // Read as the key hook (WidgetRegistry.runHooks).
  public Object[] eventArgs;
  // Two more hooks, fired: eventData when a target mode ends on the targeted
  // child (ParamTable.clearPending) and for event type 0 of ComponentUpdater's group pass (ScriptOps3), alternateData for
  // event type 1. eventData is the first decoded hook list (decode), alternateData the eleventh.
  public Object[] eventData;
  public Object[] alternateData;
  // One more script-set hook with its trigger ids (ScriptOps4.applyText: popArgs, then hooksSet as the other
  // hook setters do); nothing reads it, decoded slot unknown.
  public Object[] args;
  public int[] indices;
  // The transform ScriptOps4.applyTransform sets from ten script ints (positions 0..2816, colour packed
  // r << 16 | g << 8 | b, rotations, alpha), each with its own constant pair, then redraws; nothing reads it.
  public boolean visible;
  public int posX;
  public int posY;
  public int posZ;
  public int colour;
  public int rotX;
  public int rotY;
  public int rotZ;
  public int alpha;
  // Where a component's text was last taken from (ScriptOpcodes.setWidgetValue: an input entry, a clan
  // entry or member, a channel member, a list entry); nothing reads it.
  public Priority textSource;
  // The same kind: script hooks set by popArgs with nothing reads it, decoded slots unknown, each setter then setting
  // hooksSet (EntityDefinition.setTextArgument: textArg; RenderHelper and Channel: handlerArgs; MovingEntity,
  // IntPair, CacheIterator, BufferUtils: listenerArgs with the trigger ids listenerTriggers; OverlayRenderer2 clears
  // transmitListener/transmitTriggers). textArg is read as the chat-list hook (WidgetRegistry.runHooks).
  public Object[] textArg;
  public Object[] handlerArgs;
  public Object[] listenerArgs;
  public int[] listenerTriggers;
  public Object[] transmitListener;
  public int[] transmitTriggers;
  // ColorMath.selectTarget queues this hook (if set) when the component becomes the selected target; the second
  // decoded hook list (decode).
  public Object[] selectListener;
  // The hook UrlLauncher.notifyChange queues (if set) while target mode is on, with the targeting component
  // as the record's second node (the entering twin of ParamTable.clearPending's eventData); the third decoded hook
  // list (decode).
  public Object[] targetHandler;
  // The flag widget message 21 sets (PacketType's interface-change handler, valueA == 1, without a redraw, as
  // message 22 sets enabled); no sender of message 21 and nothing reads it.
  public boolean enabledFlag;
  // The widget-target request's two parts (SlotTable.fb.kp): the target's name, written as a string, and
  // the target, whose int id is written (IdEntity: the interface that exposes an int id). No setter or decoded slot is
  // known, so both stay null and the plain widget op is sent until one is.
  public String targetName;
  public IdEntity targetData;

   /** Orientation2.setNamedValue's name for setPlayerModeUnused (gd.al): the param under key is removed. */
   public void refreshParamAt(int key, int dummy) {
      this.setPlayerModeUnused(key, dummy);
   }

   // Two component flags the script ops set (SystemInfo.setBooleanFlag, InteractionHelper) and
   // refresh the component after; no reader under these names is known.
   boolean booleanFlag;
   boolean dynamicFlag;
   // The flag script ops 363 (active component) and 810 (popped component id) clear before the redraw
   // (XpTable.clearDialogue); no op or decoded slot sets it and nothing reads it.
   public boolean active;

   // What a model-type change drops (AbstractActor.resetActorState sets
   // the model to type 6 and clears it; PacketType's model message clears the same under cachedText).
   public Object target;

   // The drag hooks Placement2's drag loop fires (dragHandler when a drag is released, clickHandler on
   // every tick while one is held) and one more script-set hook (Placement2.readStringArg: popArgs, then hooksSet as
   // the other hook setters do); dragHandler is the fifth decoded hook list, clickHandler the fourth (decode).
   public Object[] dragHandler;
   public Object[] clickHandler;
   public Object[] resultText;

   // The component attribute Projectile.pushAttributeValue (mu.pg) pushes for the active
   // component, read * -147131735; nothing writes it (0 until set).
   int attributeValue;

   // The value ColorMath.selectTarget copies into client.selectionFlags when the component is
   // selected (read * 1391435091); nothing writes it (0 until set).
   int selectionFlags;

  // ResourceCache's resize step: the hook queued (client.updateQueue) when a component's computed size changes
  // (pendingData, the twelfth decoded hook list), and the content type that marks the
  // viewport component (focusedId, read * -1948898659). Nothing sets it: content type 1 is a choice of this
  // program (0 is every plain component's), stored by the inverse pair.
  public Object[] pendingData;
  public static int focusedId = -494818379;

  // The per-entry arrays Dimension2.clearDistances resets (entry index -> Integer.MAX_VALUE, the
  // distances array made lazily with the entries' length; script ops reach it through BufferedStreamWriter.executeOp);
  // nothing fills entries.
  public Object[] entries;
  public int[] distances;
  // The component flag op 493 sets (ValueHelper.setBooleanFromStack, popped component id, then
  // TextLookup.revalidate); nothing else names it or reads it.
  public boolean bp;
  // The two component references ModeKind.clearWidgetSprites (ObjectPool/PercentProvider ops) sets to null;
  // nothing else names or reads them, so their type is unknown (Object).
  public Object sprite;
  public Object secondarySprite;
  // One more script hook of the stringFieldA kind (UpdateTask.setGhFromStack: popArgs, then hooksSet, the same
  // steps as EventQueue2.setFdFromStack); nothing reads it, decoded slot unknown.
  public Object[] stringFieldB;
}
