/*
 * Keeps a client's settings as a set of typed state tables, builds them from a versioned packet or
 * from defaults, and writes them back out in the layout the loaders read. Each load path reads a
 * leading version byte. It then uses the legacy reader below 23, loads defaults above 34, and
 * reads the current layout otherwise. It always finishes with ensureTables, which fills any table
 * still null and calls linkOptions to point the alias fields at the current tables, and then with
 * validateAll, which clamps every table. Four tables take their starting value from another table
 * instead of the packet: shadowTimerTable, groupAltTable, pathAltTable and activeToolkit. Every
 * setter changes one table and then runs validateAll, so all tables are checked again after each
 * change.
 */
package unnamed;

/**
 * Every table and option is constructed with this SceneState as its last argument, and the only
 * other state held here is the final config and platformInfo pair.
 */
public class SceneState extends LinkedNode {
    /**
     * Read after cursorTable in the current layout, and only from version 7 on in the legacy
     * layout; encode writes it through getModeIndex.
     */
    public ModeSetting cameraHandler;
    /**
     * Equals the literal 23 the loaders compare against: a version byte below it goes to
     * loadLegacy, so 22 is the newest version that layout handles.
     */
    static final int MIN_CURRENT_VERSION = 23;
    public static final int LOWER_BOUND = 245;
    public static final int UPPER_BOUND = 500;
    /**
     * Set once by either constructor and returned unchanged by getConfig, config, configRef,
     * currentConfig and getMode.
     */
    final ConfigRef config;
    public TriToggle floorTable;
    public ClassRegistry wallTable;
    public RangeState timerTable;
    /**
     * Never read from a packet: every loader and ensureTables build it from timerTable.getState
     * right after timerTable exists, and encode does not write it.
     */
    public RangeState shadowTimerTable;
    LevelState lightTable;
    public SoundTable soundTable;
    public Counter textureTable;
    public LevelCycler mapTable;
    public BinaryState itemTable;
    public RangeCycler npcTable;
    public ToggleState2 varTable;
    public LongObjectSorter objectTable;
    public FlagState inventoryTable;
    public AnimTable animTable;
    public SlotCycler spriteTable;
    public ModeState effectTable;
    FontRegistry questTable;
    public SkillTable skillTable;
    public TriState menuTable;
    public ValueSlider chatTable;
    public GroupTable groupTable;
    /**
     * Never read from a packet: it is built from groupTable.getValue just after groupTable, and
     * validateAll checks it right after groupTable.
     */
    public GroupTable groupAltTable;
    public ClanTable clanTable;
    public WorldTable worldTable;
    public ToggleState friendTable;
    public GameTimer ignoreTable;
    public ValueSlider modelTable;
    public SwitchState hintTable;
    public TriStateCycler pathTable;
    /**
     * The constructors set it from initialActive first. The current-layout loaders then replace it
     * with a FlagState made from inventoryTable.getState, and ensureTables does the same when it
     * is null or force is set. A legacy load leaves it alone, so initialActive survives that path.
     * encode never writes it.
     */
    public FlagState activeToolkit;
    /**
     * Never read from a packet: it is built from pathTable.getMode right after pathTable, so the
     * pair starts in the same mode.
     */
    public TriStateCycler pathAltTable;
    /**
     * Equals the literal 34 that encode writes first and that the loaders accept as the newest
     * layout. A version byte of 35 or more makes them load defaults for every table.
     */
    static final int CURRENT_VERSION = 34;
    public StateCounter2 trackTable;
    public StateCounter mixTable;
    public SpawnTable cursorTable;
    public ToggleCounter spawnTable;
    public TileTable tileTable;
    public PoolTable poolTable;
    public AlertTable alertTable;
    public ValueSlider rankTable;
    /**
     * Built once in each constructor from Config3 and SystemInfo values and returned by
     * getPlatformInfo, platformInfo, currentPlatformInfo, getEnvironment and getCapabilities.
     */
    final ConfigEntry3 platformInfo;
    public OnOffState regionTable;
    public ValueSlider scoreTable;
    public ValueSlider bankTable;
    /**
     * Equals the 44 passed to new PacketBuffer in encode and serialize. Each of them then makes 42
     * writeByte calls: the version byte plus 41 values, two of which are constant zeros.
     */
    static final int BUFFER_SIZE = 44;

    /**
     * One of five accessors returning the same final platformInfo object.
     */
    public ConfigEntry3 getPlatformInfo() {
        return this.platformInfo;
    }

    /**
     * Builds a SceneState from a saved packet. activeToolkit is assigned from initialActive before
     * load, so a legacy-layout load, which never sets it, keeps that value through
     * ensureTables(false, ...).
     */
    public SceneState(PacketBuffer packet, ConfigRef config, int initialActive) {
        super();

        try {
            this.config = config;
            // The third argument is true when osArch contains lowercase "arm" anywhere, for
            // example "arm64". The fourth is true when osName begins with lowercase "win". The two
            // numbers multiply Config3's memory and processor figures by fixed constants.
            this.platformInfo = new ConfigEntry3(1110656915 * Config3.memorySize, Config3.processorCount * -986761059, SystemInfo.osArch.indexOf("arm") != -1, SystemInfo.osName.startsWith("win"), false);
            this.activeToolkit = new FlagState(initialActive, this);
            // Whichever branch load takes ends in ensureTables, so no table is null afterward, and
            // validateAll runs over the result before the constructor returns.
            this.load(packet, -621543790);
        } catch (RuntimeException ex) {
            // Any RuntimeException from the steps above is rethrown as the result of
            // ErrorWrapper.wrap with a fixed tag string; every wrapping method here follows this
            // pattern.
            throw ErrorWrapper.wrap(ex, "ake.<init>(" + ')');
        }
    }

    /**
     * Decodes a settings record into the tables, replacing those it reads and leaving the rest to
     * ensureTables. When called on an object that already has tables, a field skipped by a version
     * gate keeps its previous table rather than being reset.
     */
    void load(PacketBuffer packet, int dummy) {
        try {
            // A null packet, or one whose buffer is null, skips reading entirely and rebuilds
            // every table with defaults in the else branch.
            if(null != packet && packet.buffer != null) {
                // The first value of every record is its layout version, and it decides which of
                // the three branches below parses the rest.
                int version = packet.readByte((byte)68);
                // versions below 23 use the legacy layout
                if(version < 23) {
                    // loadLegacy assigns tables one by one, so a failure partway leaves a mix of
                    // new and old tables, which the catch below replaces.
                    try {
                        this.loadLegacy(packet, version, -1630047099);
                    } catch (Exception ex) {
                        // Any Exception thrown out of loadLegacy discards what it had set: force
                        // rebuilds every table, including the ones it had already filled.
                        this.ensureTables(true, true, -1326491866);
                    }

                    // Runs even after a successful legacy read. Tables loadLegacy never sets get
                    // defaults: hintTable, lightTable, npcTable, skillTable, menuTable,
                    // worldTable, poolTable, questTable, itemTable and the three derived copies.
                    // Because resetSliders is true, the five ValueSliders and varTable that
                    // loadLegacy read are also replaced by defaults.
                    this.ensureTables(false, true, 1088162248);
                } else if(version > 34) {
                    // A record newer than 34 is not parsed at all; every table, including
                    // activeToolkit, is rebuilt with defaults.
                    this.ensureTables(true, true, 331560321);
                } else {
                    // Each gate marks a field that later layouts insert, and when it is closed the
                    // next readByte takes the following field instead. A version-28 record, for
                    // example, skips hintTable, lightTable, skillTable, the spare byte and
                    // itemTable, but reads npcTable, menuTable, worldTable, poolTable and
                    // questTable.
                    if(version >= 29) {
                        this.hintTable = new SwitchState(packet.readByte((byte)26), this);
                    }

                    this.timerTable = new RangeState(packet.readByte((byte)39), this);
                    if(version >= 31) {
                        this.lightTable = new LevelState(packet.readByte((byte)38), this);
                    }

                    // Derived from timerTable's state just read, so both RangeStates start equal;
                    // this line must stay after timerTable is built.
                    this.shadowTimerTable = new RangeState(this.timerTable.getState((byte)-40), this);
                    this.tileTable = new TileTable(packet.readByte((byte)65), this);
                    this.textureTable = new Counter(packet.readByte((byte)26), this);
                    this.mapTable = new LevelCycler(packet.readByte((byte)88), this);
                    if(version >= 27) {
                        this.npcTable = new RangeCycler(packet.readByte((byte)30), this);
                    }

                    this.alertTable = new AlertTable(packet.readByte((byte)44), this);
                    this.objectTable = new LongObjectSorter(packet.readByte((byte)18), this);
                    this.regionTable = new OnOffState(packet.readByte((byte)85), this);
                    this.animTable = new AnimTable(packet.readByte((byte)97), this);
                    this.soundTable = new SoundTable(packet.readByte((byte)15), this);
                    this.effectTable = new ModeState(packet.readByte((byte)33), this);
                    this.floorTable = new TriToggle(packet.readByte((byte)107), this);
                    if(version >= 33) {
                        this.skillTable = new SkillTable(packet.readByte((byte)52), this);
                    }

                    if(version >= 34) {
                        // From version 34 one byte between skillTable and menuTable is read and
                        // dropped; encode writes 0 into this slot.
                        packet.readByte((byte)5);
                    }

                    if(version >= 24) {
                        this.menuTable = new TriState(packet.readByte((byte)50), this);
                    }

                    this.spriteTable = new SlotCycler(packet.readByte((byte)19), this);
                    this.groupTable = new GroupTable(packet.readByte((byte)84), this);
                    // Derived from groupTable's value, so it depends on groupTable being assigned
                    // on the line before.
                    this.groupAltTable = new GroupTable(this.groupTable.getValue(1903970875), this);
                    this.clanTable = new ClanTable(packet.readByte((byte)66), this);
                    if(version >= 25) {
                        this.worldTable = new WorldTable(packet.readByte((byte)102), this);
                    }

                    this.friendTable = new ToggleState(packet.readByte((byte)97), this);
                    // Only versions 23 to 25 reach this step inside the current branch. For them
                    // the read position moves forward by a fixed constant after friendTable,
                    // without a value being read.
                    if(version <= 25) {
                        packet.position += 2015001547;
                    }

                    this.ignoreTable = new GameTimer(packet.readByte((byte)56), this);
                    this.inventoryTable = new FlagState(packet.readByte((byte)82), this);
                    // Replaces whatever activeToolkit held, including a constructor's
                    // initialActive, with the inventoryTable state just read.
                    this.activeToolkit = new FlagState(this.inventoryTable.getState(-1824619963), this);
                    // One byte after inventoryTable is read and dropped in every current-layout
                    // version; encode writes 0 here.
                    packet.readByte((byte)42);
                    this.wallTable = new ClassRegistry(packet.readByte((byte)69), this);
                    this.pathTable = new TriStateCycler(packet.readByte((byte)66), this);
                    // Derived from pathTable's mode, which is why pathTable is read first.
                    this.pathAltTable = new TriStateCycler(this.pathTable.getMode((byte)69), this);
                    this.spawnTable = new ToggleCounter(packet.readByte((byte)83), this);
                    this.trackTable = new StateCounter2(packet.readByte((byte)60), this);
                    this.mixTable = new StateCounter(packet.readByte((byte)89), this);
                    this.cursorTable = new SpawnTable(packet.readByte((byte)101), this);
                    this.cameraHandler = new ModeSetting(packet.readByte((byte)4), this);
                    if(version >= 26) {
                        this.poolTable = new PoolTable(packet.readByte((byte)113), this);
                    }

                    if(version >= 28) {
                        this.questTable = new FontRegistry(packet.readByte((byte)30), this);
                    }

                    if(version >= 30) {
                        this.itemTable = new BinaryState(packet.readByte((byte)13), this);
                    }

                    this.modelTable = new ValueSlider(packet.readByte((byte)17), this);
                    this.rankTable = new ValueSlider(packet.readByte((byte)94), this);
                    this.scoreTable = new ValueSlider(packet.readByte((byte)9), this);
                    this.bankTable = new ValueSlider(packet.readByte((byte)25), this);
                    this.chatTable = new ValueSlider(packet.readByte((byte)74), this);
                    this.varTable = new ToggleState2(packet.readByte((byte)100), this);
                    // resetSliders is true only for versions 23 to 31, so for those the five
                    // ValueSliders and varTable just read are replaced by defaults, while from 32
                    // on they are kept. force is false, so only tables still null, such as those
                    // behind closed gates, are created.
                    this.ensureTables(false, version < 32, 55116336);
                }
            } else {
                this.ensureTables(true, true, 1853004376);
            }

            // Clamps every table after any branch, including the all-defaults ones; validateAll
            // needs every table non-null, which the ensureTables call in each branch provides.
            this.validateAll(-1559242047);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.t(" + ')');
        }
    }

    /**
     * Reads the layout used by versions 0 to 22. Fields appear in a fixed order, with version
     * gates that add fields as the version grows. Several values are read only to advance past
     * them, and some tables fall back to another table's value when their own field is absent.
     */
    void loadLegacy(PacketBuffer packet, int version, int dummy) {
        try {
            // Inside this method the read position also moves forward twice by a fixed constant
            // without reading, once after textureTable and once after animTable.
            this.textureTable = new Counter(packet.readByte((byte)93), this);
            packet.position += 2015001547;
            // The stored value is raised by one before use, so a stored 0 becomes a GroupTable
            // value of 1.
            this.groupTable = new GroupTable(packet.readByte((byte)19) + 1, this);
            this.animTable = new AnimTable(packet.readByte((byte)119), this);
            packet.position += 2015001547;
            // From version 12 a second soundTable value is read near the end and replaces this
            // one, so for those versions only the later value is kept.
            this.soundTable = new SoundTable(packet.readByte((byte)59), this);
            this.alertTable = new AlertTable(packet.readByte((byte)116), this);
            // This byte, between alertTable and friendTable, is read and dropped in every legacy
            // version.
            packet.readByte((byte)83);
            this.friendTable = new ToggleState(packet.readByte((byte)51), this);
            int floorValue = packet.readByte((byte)51);
            int altFloorValue = 0;
            // From version 17 a second floor value follows. Before that altFloorValue stays 0, so
            // the single stored value is used unless it is below 0. With a stored 2 and an
            // alternative 3, the TriToggle gets 3.
            if(version >= 17) {
                altFloorValue = packet.readByte((byte)7);
            }

            // the larger of the two stored values wins
            this.floorTable = new TriToggle(altFloorValue < floorValue?floorValue:altFloorValue, this);
            // Both flags default to true, and altEffectFlag keeps that default below version 17,
            // which affects the effectTable result below.
            boolean effectFlag = true;
            boolean altEffectFlag = true;
            // Versions 2 and above store one flag, and a second one from 17 on. Versions 0 and 1
            // store a flag followed by a byte that is dropped.
            if(version >= 2) {
                effectFlag = packet.readByte((byte)108) == 1;
                if(version >= 17) {
                    altEffectFlag = packet.readByte((byte)110) == 1;
                }
            } else {
                effectFlag = packet.readByte((byte)71) == 1;
                packet.readByte((byte)114);
            }

            // The bitwise OR is evaluated before the conditional, so effectTable gets 1 when
            // either flag is set. Below version 17 altEffectFlag is still true, so the result
            // there is always 1. At 17 or later with stored bytes 0 and 0 it is 0.
            this.effectTable = new ModeState(altEffectFlag | effectFlag?1:0, this);
            this.wallTable = new ClassRegistry(packet.readByte((byte)57), this);
            this.objectTable = new LongObjectSorter(packet.readByte((byte)113), this);
            this.timerTable = new RangeState(packet.readByte((byte)16), this);
            this.varTable = new ToggleState2(packet.readByte((byte)91), this);
            this.modelTable = new ValueSlider(packet.readByte((byte)37), this);
            // Before version 20 no separate score value exists, so scoreTable starts from
            // modelTable's value just read.
            if(version >= 20) {
                this.scoreTable = new ValueSlider(packet.readByte((byte)69), this);
            } else {
                this.scoreTable = new ValueSlider(this.modelTable.getValue((byte)78), this);
            }

            // bankTable and rankTable are read in this order in the legacy layout; the current
            // layout stores model, rank, score, bank and chat instead.
            this.bankTable = new ValueSlider(packet.readByte((byte)63), this);
            this.rankTable = new ValueSlider(packet.readByte((byte)84), this);
            // Before version 21 no chat value exists, so chatTable copies bankTable's value read
            // two lines above.
            if(version >= 21) {
                this.chatTable = new ValueSlider(packet.readByte((byte)34), this);
            } else {
                this.chatTable = new ValueSlider(this.bankTable.getValue((byte)82), this);
            }

            // From version 1 two int values follow; both are read and dropped.
            if(version >= 1) {
                packet.readInt(345166791);
                packet.readInt(355923626);
            }

            // Only versions 3, 4 and 5 carry this extra byte, which is read and dropped.
            if(version >= 3 && version < 6) {
                packet.readByte((byte)102);
            }

            if(version >= 4) {
                this.spriteTable = new SlotCycler(packet.readByte((byte)13), this);
            }

            // readCString's result is dropped for every legacy version, but the read still moves
            // past it before the gated fields that follow.
            packet.readCString(-1908508974);
            // From here each gate adds one field per version in ascending order, so a version-N
            // record ends with every table whose gate is at or below N. Version 22 reads all of
            // them, ending with cursorTable.
            if(version >= 6) {
                this.pathTable = new TriStateCycler(packet.readByte((byte)81), this);
            }

            if(version >= 7) {
                this.cameraHandler = new ModeSetting(packet.readByte((byte)67), this);
            }

            if(version >= 8) {
                packet.readByte((byte)36);
            }

            if(version >= 9) {
                this.mapTable = new LevelCycler(packet.readByte((byte)106), this);
            }

            if(version >= 10) {
                this.tileTable = new TileTable(packet.readByte((byte)124), this);
            }

            if(version >= 11) {
                this.spawnTable = new ToggleCounter(packet.readByte((byte)38), this);
            }

            if(version >= 12) {
                this.soundTable = new SoundTable(packet.readByte((byte)2), this);
            }

            if(version >= 13) {
                this.regionTable = new OnOffState(packet.readByte((byte)74), this);
            }

            if(version >= 14) {
                this.inventoryTable = new FlagState(packet.readByte((byte)11), this);
            }

            if(version >= 15) {
                this.mixTable = new StateCounter(packet.readByte((byte)120), this);
            }

            if(version >= 16) {
                this.ignoreTable = new GameTimer(packet.readByte((byte)23), this);
            }

            if(version >= 18) {
                this.trackTable = new StateCounter2(packet.readByte((byte)5), this);
            }

            if(version >= 19) {
                this.clanTable = new ClanTable(packet.readByte((byte)9), this);
            }

            if(version >= 22) {
                this.cursorTable = new SpawnTable(packet.readByte((byte)23), this);
            }

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.p(" + ')');
        }
    }

    /**
     * Sets one table through setState and then runs validateAll, so every table is clamped again
     * after the change. writeTableB, C and E do the same with a different byte passed to setState,
     * and writeTableD also wraps exceptions.
     */
    public void writeTableA(AbstractState state, int value) {
        state.setState(value, (byte)-74);
        this.validateAll(-1559242047);
    }

    /**
     * Serializes every table as one value each, in exactly the order the current-layout loader
     * reads them. Derived copies are not written because the loader rebuilds them from their
     * primaries. It needs every table to be non-null, which holds once any constructor has
     * returned.
     */
    public PacketBuffer encode(int dummy) {
        try {
            // Capacity 44 covers the 42 values written below.
            PacketBuffer out = new PacketBuffer(44);
            // Writes 34 as the version so that a reload takes the current-layout branch with every
            // version gate open.
            out.writeByte(34, (byte)-43);
            // From here the order must match the loader: hintTable, timerTable, lightTable and so
            // on down to varTable. Moving one write shifts every later field on reload.
            out.writeByte(this.hintTable.getState((byte)-32), (byte)10);
            out.writeByte(this.timerTable.getState((byte)-14), (byte)13);
            out.writeByte(this.lightTable.getState((byte)71), (byte)-22);
            out.writeByte(this.tileTable.getValue(-401571612), (byte)75);
            out.writeByte(this.textureTable.getValue((byte)-71), (byte)118);
            out.writeByte(this.mapTable.getCurrentValue(-1888478825), (byte)-75);
            out.writeByte(this.npcTable.getMode((byte)120), (byte)44);
            out.writeByte(this.alertTable.getValue(1568550331), (byte)-91);
            out.writeByte(this.objectTable.getValue(-2024714008), (byte)-7);
            out.writeByte(this.regionTable.getState(-188552897), (byte)-78);
            out.writeByte(this.animTable.getValue((byte)99), (byte)70);
            out.writeByte(this.soundTable.getValue((byte)-1), (byte)6);
            out.writeByte(this.effectTable.peekMode(-2098321037), (byte)54);
            out.writeByte(this.floorTable.getIndex(2073881197), (byte)-43);
            out.writeByte(this.skillTable.getValue((byte)17), (byte)-66);
            // A constant 0 fills the slot that loaders of version 34 read and drop between
            // skillTable and menuTable.
            out.writeByte(0, (byte)-8);
            out.writeByte(this.menuTable.getState((byte)0), (byte)-89);
            out.writeByte(this.spriteTable.currentIndex(1515241294), (byte)73);
            out.writeByte(this.groupTable.getValue(1201201148), (byte)81);
            out.writeByte(this.clanTable.getValue((byte)1), (byte)-21);
            out.writeByte(this.worldTable.getValue(1016688331), (byte)-2);
            out.writeByte(this.friendTable.getIndex((short)18764), (byte)23);
            out.writeByte(this.ignoreTable.getValue((byte)1), (byte)-31);
            // Only inventoryTable is written, not activeToolkit; on reload activeToolkit is
            // rebuilt from this value.
            out.writeByte(this.inventoryTable.getState(-1824619963), (byte)-107);
            // A constant 0 fills the byte the loader reads and drops after inventoryTable.
            out.writeByte(0, (byte)82);
            out.writeByte(this.wallTable.getValue(430525833), (byte)23);
            out.writeByte(this.pathTable.getMode((byte)99), (byte)-43);
            out.writeByte(this.spawnTable.getCountValue(1039729599), (byte)24);
            out.writeByte(this.trackTable.getStateShort((short)269), (byte)-2);
            out.writeByte(this.mixTable.getSize((byte)1), (byte)-100);
            out.writeByte(this.cursorTable.getValue(1611196727), (byte)59);
            out.writeByte(this.cameraHandler.getModeIndex(1128765739), (byte)7);
            out.writeByte(this.poolTable.getValue(-740804623), (byte)-13);
            out.writeByte(this.questTable.getValue((byte)101), (byte)19);
            out.writeByte(this.itemTable.getStateValue(-1893416673), (byte)-75);
            out.writeByte(this.modelTable.getValue((byte)118), (byte)-54);
            out.writeByte(this.rankTable.getValue((byte)31), (byte)-22);
            out.writeByte(this.scoreTable.getValue((byte)72), (byte)-14);
            out.writeByte(this.bankTable.getValue((byte)16), (byte)-57);
            out.writeByte(this.chatTable.getValue((byte)36), (byte)34);
            // varTable is last here and last in the loader, so a record written by encode is
            // exactly consumed by a version-34 load.
            out.writeByte(this.varTable.getStateValue(-565315778), (byte)-26);
            return out;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.j(" + ')');
        }
    }

    /**
     * The wrapped variant of the table setters; setOption, set, update, g, setValue, applySetting,
     * setRenderer, setMode, apply, put and the AbstractState setFlag all route here.
     */
    public void writeTableD(AbstractState state, int value, int dummy) {
        try {
            state.setState(value, (byte)-39);
            this.validateAll(-1559242047);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.g(" + ')');
        }
    }

    /**
     * Sets a FlagState's active flag and then clamps every table through validateAll.
     * refreshOption and the boolean setFlag overload route here.
     */
    public void applyTableFlag(FlagState flag, boolean active, byte dummy) {
        try {
            flag.setActive(active, (byte)-75);
            this.validateAll(-1559242047);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.b(" + ')');
        }
    }

    /**
     * Calls each table's own clamp, validate, refresh or advance step once, in roughly the order
     * of the record layout, with each derived copy right after its primary. It dereferences every
     * table, so it must only run after ensureTables has filled them. The SceneOption fields are
     * not touched here.
     */
    void validateAll(int dummy) {
        try {
            this.hintTable.clampState(-1354695012);
            this.timerTable.clampState((short)470);
            this.lightTable.clampState((byte)6);
            this.shadowTimerTable.clampState((short)470);
            this.tileTable.validate((byte)113);
            this.textureTable.ensureMode(-1914959311);
            this.mapTable.refresh(1864234711);
            this.npcTable.refresh(1297864689);
            this.alertTable.validate(-1757565955);
            this.objectTable.validate(1361976521);
            this.regionTable.clampState((byte)-61);
            this.animTable.validate((short)27119);
            this.soundTable.validate(468948215);
            this.effectTable.cycleMode((byte)20);
            this.floorTable.refresh((byte)-1);
            this.skillTable.validate(-999807484);
            this.menuTable.clampState(-510883844);
            this.spriteTable.refresh(-2139469331);
            this.groupTable.validate(1569150423);
            this.groupAltTable.validate(1569150423);
            this.clanTable.validate(-279601648);
            this.worldTable.validate(-2049742924);
            this.friendTable.refresh(-678741027);
            this.ignoreTable.validate(-995130497);
            this.inventoryTable.clampStateChecked((byte)-38);
            this.activeToolkit.clampStateChecked((byte)72);
            this.wallTable.validate((short)-25260);
            this.pathTable.refresh(1990424775);
            this.pathAltTable.refresh(198392747);
            this.spawnTable.advanceCount(-747922776);
            this.trackTable.clampStateByte((byte)-114);
            this.mixTable.clampValue(-2080496647);
            this.cursorTable.validate((byte)3);
            this.cameraHandler.validateMode((byte)-29);
            this.poolTable.validate(376842852);
            this.questTable.validate(-77473835);
            this.itemTable.clampState(-876569979);
            this.modelTable.clampValue((byte)120);
            this.rankTable.clampValue((byte)84);
            this.scoreTable.clampValue((byte)66);
            this.bankTable.clampValue((byte)14);
            this.chatTable.clampValue((byte)83);
            this.varTable.advanceState((byte)0);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.q(" + ')');
        }
    }

    /**
     * Returns the final config; getMode routes through here, while config, configRef and
     * currentConfig read the field directly.
     */
    public ConfigRef getConfig(int dummy) {
        try {
            return this.config;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.d(" + ')');
        }
    }

    /**
     * Builds a SceneState without a packet: every table gets its default through ensureTables with
     * force set.
     */
    public SceneState(ConfigRef config, int initialActive) {
        super();

        try {
            this.config = config;
            // osArch is lowercased before the search, so "ARM64" matches here as well as "arm64";
            // the "win" test on osName stays case-sensitive.
            this.platformInfo = new ConfigEntry3(1110656915 * Config3.memorySize, Config3.processorCount * -986761059, SystemInfo.osArch.toLowerCase().indexOf("arm") != -1, SystemInfo.osName.startsWith("win"), false);
            this.activeToolkit = new FlagState(initialActive, this);
            // force makes every table new, and rebuilds activeToolkit from the fresh
            // inventoryTable.
            this.ensureTables(true, true, -403631512);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.<init>(" + ')');
        }
    }

    /**
     * Performs the same steps as load, in the same order, but without the try block, so a
     * RuntimeException from a table constructor or read propagates unchanged.
     */
    void loadState(PacketBuffer packet) {
        if(null != packet && packet.buffer != null) {
            int version = packet.readByte((byte)78);
            // Versions below 23 use loadLegacy. On any Exception all tables are rebuilt, and then
            // the five sliders and varTable are always reset.
            if(version < 23) {
                try {
                    this.loadLegacy(packet, version, 1194703951);
                } catch (Exception ex) {
                    this.ensureTables(true, true, 1929984560);
                }

                this.ensureTables(false, true, -1407267017);
            } else if(version > 34) {
                this.ensureTables(true, true, 544781949);
            } else {
                if(version >= 29) {
                    this.hintTable = new SwitchState(packet.readByte((byte)45), this);
                }

                this.timerTable = new RangeState(packet.readByte((byte)75), this);
                if(version >= 31) {
                    this.lightTable = new LevelState(packet.readByte((byte)4), this);
                }

                // Derived from timerTable just read, as in load.
                this.shadowTimerTable = new RangeState(this.timerTable.getState((byte)-81), this);
                this.tileTable = new TileTable(packet.readByte((byte)23), this);
                this.textureTable = new Counter(packet.readByte((byte)28), this);
                this.mapTable = new LevelCycler(packet.readByte((byte)118), this);
                if(version >= 27) {
                    this.npcTable = new RangeCycler(packet.readByte((byte)118), this);
                }

                this.alertTable = new AlertTable(packet.readByte((byte)20), this);
                this.objectTable = new LongObjectSorter(packet.readByte((byte)9), this);
                this.regionTable = new OnOffState(packet.readByte((byte)55), this);
                this.animTable = new AnimTable(packet.readByte((byte)103), this);
                this.soundTable = new SoundTable(packet.readByte((byte)1), this);
                this.effectTable = new ModeState(packet.readByte((byte)91), this);
                this.floorTable = new TriToggle(packet.readByte((byte)76), this);
                if(version >= 33) {
                    this.skillTable = new SkillTable(packet.readByte((byte)26), this);
                }

                if(version >= 34) {
                    // From version 34 the byte between skillTable and menuTable is dropped.
                    packet.readByte((byte)12);
                }

                if(version >= 24) {
                    this.menuTable = new TriState(packet.readByte((byte)33), this);
                }

                this.spriteTable = new SlotCycler(packet.readByte((byte)2), this);
                this.groupTable = new GroupTable(packet.readByte((byte)57), this);
                this.groupAltTable = new GroupTable(this.groupTable.getValue(63307401), this);
                this.clanTable = new ClanTable(packet.readByte((byte)24), this);
                if(version >= 25) {
                    this.worldTable = new WorldTable(packet.readByte((byte)55), this);
                }

                this.friendTable = new ToggleState(packet.readByte((byte)89), this);
                // Versions 23 to 25 move the read position by the fixed constant after
                // friendTable, as in load.
                if(version <= 25) {
                    packet.position += 2015001547;
                }

                this.ignoreTable = new GameTimer(packet.readByte((byte)97), this);
                this.inventoryTable = new FlagState(packet.readByte((byte)96), this);
                // activeToolkit follows the inventoryTable state just read.
                this.activeToolkit = new FlagState(this.inventoryTable.getState(-1824619963), this);
                packet.readByte((byte)58);
                this.wallTable = new ClassRegistry(packet.readByte((byte)51), this);
                this.pathTable = new TriStateCycler(packet.readByte((byte)113), this);
                this.pathAltTable = new TriStateCycler(this.pathTable.getMode((byte)68), this);
                this.spawnTable = new ToggleCounter(packet.readByte((byte)77), this);
                this.trackTable = new StateCounter2(packet.readByte((byte)70), this);
                this.mixTable = new StateCounter(packet.readByte((byte)85), this);
                this.cursorTable = new SpawnTable(packet.readByte((byte)96), this);
                this.cameraHandler = new ModeSetting(packet.readByte((byte)49), this);
                if(version >= 26) {
                    this.poolTable = new PoolTable(packet.readByte((byte)92), this);
                }

                if(version >= 28) {
                    this.questTable = new FontRegistry(packet.readByte((byte)93), this);
                }

                if(version >= 30) {
                    this.itemTable = new BinaryState(packet.readByte((byte)59), this);
                }

                this.modelTable = new ValueSlider(packet.readByte((byte)34), this);
                this.rankTable = new ValueSlider(packet.readByte((byte)112), this);
                this.scoreTable = new ValueSlider(packet.readByte((byte)64), this);
                this.bankTable = new ValueSlider(packet.readByte((byte)27), this);
                this.chatTable = new ValueSlider(packet.readByte((byte)13), this);
                this.varTable = new ToggleState2(packet.readByte((byte)62), this);
                // Sliders and varTable are reset for versions 23 to 31 and kept from 32 on.
                this.ensureTables(false, version < 32, -1932282948);
            }
        } else {
            this.ensureTables(true, true, 1451903273);
        }

        // validateAll runs after every branch, including the null-packet one.
        this.validateAll(-1559242047);
    }

    /**
     * Returns the same final object as getPlatformInfo.
     */
    public ConfigEntry3 platformInfo() {
        return this.platformInfo;
    }

    /**
     * Another copy of load's steps without exception wrapping; the gates, dropped bytes and
     * derived tables match load exactly, and only the byte arguments to readByte differ.
     */
    void decodeState(PacketBuffer packet) {
        if(null != packet && packet.buffer != null) {
            int version = packet.readByte((byte)123);
            if(version < 23) {
                try {
                    // A failing legacy read leads to a full rebuild, followed by the unconditional
                    // slider reset below.
                    this.loadLegacy(packet, version, -2083528866);
                } catch (Exception ex) {
                    this.ensureTables(true, true, -1574126467);
                }

                this.ensureTables(false, true, 1731559267);
            } else if(version > 34) {
                this.ensureTables(true, true, 1471487353);
            } else {
                if(version >= 29) {
                    this.hintTable = new SwitchState(packet.readByte((byte)88), this);
                }

                this.timerTable = new RangeState(packet.readByte((byte)124), this);
                if(version >= 31) {
                    this.lightTable = new LevelState(packet.readByte((byte)126), this);
                }

                // shadowTimerTable copies timerTable's state and must follow it.
                this.shadowTimerTable = new RangeState(this.timerTable.getState((byte)-37), this);
                this.tileTable = new TileTable(packet.readByte((byte)75), this);
                this.textureTable = new Counter(packet.readByte((byte)98), this);
                this.mapTable = new LevelCycler(packet.readByte((byte)106), this);
                if(version >= 27) {
                    this.npcTable = new RangeCycler(packet.readByte((byte)15), this);
                }

                this.alertTable = new AlertTable(packet.readByte((byte)27), this);
                this.objectTable = new LongObjectSorter(packet.readByte((byte)72), this);
                this.regionTable = new OnOffState(packet.readByte((byte)85), this);
                this.animTable = new AnimTable(packet.readByte((byte)52), this);
                this.soundTable = new SoundTable(packet.readByte((byte)86), this);
                this.effectTable = new ModeState(packet.readByte((byte)107), this);
                this.floorTable = new TriToggle(packet.readByte((byte)15), this);
                if(version >= 33) {
                    this.skillTable = new SkillTable(packet.readByte((byte)31), this);
                }

                if(version >= 34) {
                    packet.readByte((byte)88);
                }

                if(version >= 24) {
                    this.menuTable = new TriState(packet.readByte((byte)117), this);
                }

                this.spriteTable = new SlotCycler(packet.readByte((byte)124), this);
                this.groupTable = new GroupTable(packet.readByte((byte)69), this);
                this.groupAltTable = new GroupTable(this.groupTable.getValue(-366521823), this);
                this.clanTable = new ClanTable(packet.readByte((byte)120), this);
                if(version >= 25) {
                    this.worldTable = new WorldTable(packet.readByte((byte)107), this);
                }

                this.friendTable = new ToggleState(packet.readByte((byte)34), this);
                if(version <= 25) {
                    // The position skip applies only to versions 23 to 25.
                    packet.position += 2015001547;
                }

                this.ignoreTable = new GameTimer(packet.readByte((byte)7), this);
                this.inventoryTable = new FlagState(packet.readByte((byte)95), this);
                // Rebuilds activeToolkit from inventoryTable, replacing any earlier value.
                this.activeToolkit = new FlagState(this.inventoryTable.getState(-1824619963), this);
                packet.readByte((byte)10);
                this.wallTable = new ClassRegistry(packet.readByte((byte)73), this);
                this.pathTable = new TriStateCycler(packet.readByte((byte)98), this);
                this.pathAltTable = new TriStateCycler(this.pathTable.getMode((byte)21), this);
                this.spawnTable = new ToggleCounter(packet.readByte((byte)7), this);
                this.trackTable = new StateCounter2(packet.readByte((byte)47), this);
                this.mixTable = new StateCounter(packet.readByte((byte)104), this);
                this.cursorTable = new SpawnTable(packet.readByte((byte)57), this);
                this.cameraHandler = new ModeSetting(packet.readByte((byte)2), this);
                if(version >= 26) {
                    this.poolTable = new PoolTable(packet.readByte((byte)85), this);
                }

                if(version >= 28) {
                    this.questTable = new FontRegistry(packet.readByte((byte)66), this);
                }

                if(version >= 30) {
                    this.itemTable = new BinaryState(packet.readByte((byte)43), this);
                }

                this.modelTable = new ValueSlider(packet.readByte((byte)10), this);
                this.rankTable = new ValueSlider(packet.readByte((byte)56), this);
                this.scoreTable = new ValueSlider(packet.readByte((byte)57), this);
                this.bankTable = new ValueSlider(packet.readByte((byte)33), this);
                this.chatTable = new ValueSlider(packet.readByte((byte)85), this);
                this.varTable = new ToggleState2(packet.readByte((byte)126), this);
                // resetSliders is true below version 32, so those records keep default sliders.
                this.ensureTables(false, version < 32, -1442520914);
            }
        } else {
            this.ensureTables(true, true, -738547155);
        }

        this.validateAll(-1559242047);
    }

    /**
     * Same body as ensureTables, but without exception wrapping. Each table is created when force
     * is set or when it is null. The five ValueSliders and varTable are also recreated when
     * resetSliders is set, and linkOptions runs at the end.
     */
    void resetTables(boolean force, boolean resetSliders) {
        if(force || null == this.hintTable) {
            this.hintTable = new SwitchState(this);
        }

        if(force || this.timerTable == null) {
            this.timerTable = new RangeState(this);
        }

        if(force || this.lightTable == null) {
            this.lightTable = new LevelState(this);
        }

        // Relies on the timerTable step above: by now timerTable is non-null, either kept or just
        // created. With force the copy starts from the new default timerTable.
        if(force || null == this.shadowTimerTable) {
            this.shadowTimerTable = new RangeState(this.timerTable.getState((byte)-45), this);
        }

        if(force || null == this.tileTable) {
            this.tileTable = new TileTable(this);
        }

        if(force || null == this.textureTable) {
            this.textureTable = new Counter(this);
        }

        if(force || this.mapTable == null) {
            this.mapTable = new LevelCycler(this);
        }

        if(force || null == this.npcTable) {
            this.npcTable = new RangeCycler(this);
        }

        if(force || this.alertTable == null) {
            this.alertTable = new AlertTable(this);
        }

        if(force || null == this.objectTable) {
            this.objectTable = new LongObjectSorter(this);
        }

        if(force || null == this.regionTable) {
            this.regionTable = new OnOffState(this);
        }

        if(force || this.animTable == null) {
            this.animTable = new AnimTable(this);
        }

        if(force || this.soundTable == null) {
            this.soundTable = new SoundTable(this);
        }

        if(force || this.effectTable == null) {
            this.effectTable = new ModeState(this);
        }

        if(force || this.floorTable == null) {
            this.floorTable = new TriToggle(this);
        }

        if(force || null == this.skillTable) {
            this.skillTable = new SkillTable(this);
        }

        if(force || null == this.menuTable) {
            this.menuTable = new TriState(this);
        }

        if(force || this.spriteTable == null) {
            this.spriteTable = new SlotCycler(this);
        }

        if(force || this.groupTable == null) {
            this.groupTable = new GroupTable(this);
        }

        if(force || null == this.groupAltTable) {
            // groupTable was handled by the step above, so this read cannot meet a null
            // groupTable.
            this.groupAltTable = new GroupTable(this.groupTable.getValue(4285978), this);
        }

        if(force || this.clanTable == null) {
            this.clanTable = new ClanTable(this);
        }

        if(force || this.worldTable == null) {
            this.worldTable = new WorldTable(this);
        }

        if(force || null == this.friendTable) {
            this.friendTable = new ToggleState(this);
        }

        if(force || this.ignoreTable == null) {
            this.ignoreTable = new GameTimer(this);
        }

        if(force || null == this.inventoryTable) {
            this.inventoryTable = new FlagState(this);
        }

        // With force, activeToolkit is rebuilt from the fresh inventoryTable's state, dropping any
        // value set before.
        if(force || null == this.activeToolkit) {
            this.activeToolkit = new FlagState(this.inventoryTable.getState(-1824619963), this);
        }

        if(force || null == this.wallTable) {
            this.wallTable = new ClassRegistry(this);
        }

        if(force || null == this.pathTable) {
            this.pathTable = new TriStateCycler(this);
        }

        if(force || this.pathAltTable == null) {
            // pathTable was filled by the step above, so its mode is available here.
            this.pathAltTable = new TriStateCycler(this.pathTable.getMode((byte)109), this);
        }

        if(force || this.spawnTable == null) {
            this.spawnTable = new ToggleCounter(this);
        }

        if(force || null == this.trackTable) {
            this.trackTable = new StateCounter2(this);
        }

        if(force || this.mixTable == null) {
            this.mixTable = new StateCounter(this);
        }

        if(force || this.cursorTable == null) {
            this.cursorTable = new SpawnTable(this);
        }

        if(force || null == this.cameraHandler) {
            this.cameraHandler = new ModeSetting(this);
        }

        if(force || this.poolTable == null) {
            this.poolTable = new PoolTable(this);
        }

        if(force || null == this.questTable) {
            this.questTable = new FontRegistry(this);
        }

        if(force || this.itemTable == null) {
            this.itemTable = new BinaryState(this);
        }

        // resetSliders alone is enough to replace the five ValueSliders and varTable, even when
        // they already hold loaded values.
        if(force || resetSliders || null == this.modelTable) {
            this.modelTable = new ValueSlider(this);
        }

        if(force || resetSliders || this.rankTable == null) {
            this.rankTable = new ValueSlider(this);
        }

        if(force || resetSliders || this.scoreTable == null) {
            this.scoreTable = new ValueSlider(this);
        }

        if(force || resetSliders || this.bankTable == null) {
            this.bankTable = new ValueSlider(this);
        }

        if(force || resetSliders || this.chatTable == null) {
            this.chatTable = new ValueSlider(this);
        }

        if(force || resetSliders || null == this.varTable) {
            this.varTable = new ToggleState2(this);
        }

        // Runs last so that every alias field points at the tables as they stand after the steps
        // above.
        this.linkOptions();
    }

    /**
     * Same as writeTableA apart from the byte passed to setState.
     */
    public void writeTableB(AbstractState state, int value) {
        state.setState(value, (byte)-95);
        this.validateAll(-1559242047);
    }

    /**
     * Unwrapped copy of encode with the same 42 writes in the same order, starting with version 34
     * and using zeros for the two dropped slots.
     */
    public PacketBuffer serialize() {
        PacketBuffer out = new PacketBuffer(44);
        out.writeByte(34, (byte)26);
        out.writeByte(this.hintTable.getState((byte)-53), (byte)18);
        out.writeByte(this.timerTable.getState((byte)-127), (byte)-73);
        out.writeByte(this.lightTable.getState((byte)-31), (byte)-8);
        out.writeByte(this.tileTable.getValue(-917590644), (byte)38);
        out.writeByte(this.textureTable.getValue((byte)-16), (byte)4);
        out.writeByte(this.mapTable.getCurrentValue(-1888478825), (byte)-4);
        out.writeByte(this.npcTable.getMode((byte)100), (byte)60);
        out.writeByte(this.alertTable.getValue(1976514295), (byte)-62);
        out.writeByte(this.objectTable.getValue(-2142056079), (byte)-62);
        out.writeByte(this.regionTable.getState(-989073431), (byte)88);
        out.writeByte(this.animTable.getValue((byte)55), (byte)-40);
        out.writeByte(this.soundTable.getValue((byte)-1), (byte)-9);
        out.writeByte(this.effectTable.peekMode(-2098321037), (byte)-32);
        out.writeByte(this.floorTable.getIndex(2102658462), (byte)5);
        out.writeByte(this.skillTable.getValue((byte)67), (byte)59);
        // Zero for the slot the version-34 loader drops between skillTable and menuTable.
        out.writeByte(0, (byte)-60);
        out.writeByte(this.menuTable.getState((byte)0), (byte)-65);
        out.writeByte(this.spriteTable.currentIndex(1884771645), (byte)-42);
        out.writeByte(this.groupTable.getValue(1000300006), (byte)62);
        out.writeByte(this.clanTable.getValue((byte)1), (byte)-75);
        out.writeByte(this.worldTable.getValue(410490315), (byte)-34);
        out.writeByte(this.friendTable.getIndex((short)1493), (byte)34);
        out.writeByte(this.ignoreTable.getValue((byte)1), (byte)-23);
        // Only inventoryTable is stored; activeToolkit is derived from it on reload.
        out.writeByte(this.inventoryTable.getState(-1824619963), (byte)-25);
        // Zero for the byte dropped after inventoryTable.
        out.writeByte(0, (byte)4);
        out.writeByte(this.wallTable.getValue(101864470), (byte)53);
        out.writeByte(this.pathTable.getMode((byte)12), (byte)4);
        out.writeByte(this.spawnTable.getCountValue(1098883175), (byte)-66);
        out.writeByte(this.trackTable.getStateShort((short)269), (byte)82);
        out.writeByte(this.mixTable.getSize((byte)1), (byte)4);
        out.writeByte(this.cursorTable.getValue(1116931748), (byte)-93);
        out.writeByte(this.cameraHandler.getModeIndex(1530479269), (byte)-56);
        out.writeByte(this.poolTable.getValue(-740804623), (byte)38);
        out.writeByte(this.questTable.getValue((byte)121), (byte)90);
        out.writeByte(this.itemTable.getStateValue(333683681), (byte)59);
        out.writeByte(this.modelTable.getValue((byte)110), (byte)63);
        out.writeByte(this.rankTable.getValue((byte)5), (byte)-7);
        out.writeByte(this.scoreTable.getValue((byte)10), (byte)-26);
        out.writeByte(this.bankTable.getValue((byte)78), (byte)92);
        out.writeByte(this.chatTable.getValue((byte)117), (byte)-33);
        out.writeByte(this.varTable.getStateValue(-565315778), (byte)-42);
        return out;
    }

    /**
     * Same as writeTableA apart from the byte passed to setState.
     */
    public void writeTableC(AbstractState state, int value) {
        state.setState(value, (byte)-105);
        this.validateAll(-1559242047);
    }

    /**
     * A third copy of the fill-or-replace logic, identical to resetTables, including its ordering
     * between primaries and derived copies.
     */
    void initTables(boolean force, boolean resetSliders) {
        if(force || null == this.hintTable) {
            this.hintTable = new SwitchState(this);
        }

        if(force || this.timerTable == null) {
            this.timerTable = new RangeState(this);
        }

        if(force || this.lightTable == null) {
            this.lightTable = new LevelState(this);
        }

        if(force || null == this.shadowTimerTable) {
            // timerTable is guaranteed by the step above, so this copy never reads a null table.
            this.shadowTimerTable = new RangeState(this.timerTable.getState((byte)-83), this);
        }

        if(force || null == this.tileTable) {
            this.tileTable = new TileTable(this);
        }

        if(force || null == this.textureTable) {
            this.textureTable = new Counter(this);
        }

        if(force || this.mapTable == null) {
            this.mapTable = new LevelCycler(this);
        }

        if(force || null == this.npcTable) {
            this.npcTable = new RangeCycler(this);
        }

        if(force || this.alertTable == null) {
            this.alertTable = new AlertTable(this);
        }

        if(force || null == this.objectTable) {
            this.objectTable = new LongObjectSorter(this);
        }

        if(force || null == this.regionTable) {
            this.regionTable = new OnOffState(this);
        }

        if(force || this.animTable == null) {
            this.animTable = new AnimTable(this);
        }

        if(force || this.soundTable == null) {
            this.soundTable = new SoundTable(this);
        }

        if(force || this.effectTable == null) {
            this.effectTable = new ModeState(this);
        }

        if(force || this.floorTable == null) {
            this.floorTable = new TriToggle(this);
        }

        if(force || null == this.skillTable) {
            this.skillTable = new SkillTable(this);
        }

        if(force || null == this.menuTable) {
            this.menuTable = new TriState(this);
        }

        if(force || this.spriteTable == null) {
            this.spriteTable = new SlotCycler(this);
        }

        if(force || this.groupTable == null) {
            this.groupTable = new GroupTable(this);
        }

        if(force || null == this.groupAltTable) {
            this.groupAltTable = new GroupTable(this.groupTable.getValue(-621166019), this);
        }

        if(force || this.clanTable == null) {
            this.clanTable = new ClanTable(this);
        }

        if(force || this.worldTable == null) {
            this.worldTable = new WorldTable(this);
        }

        if(force || null == this.friendTable) {
            this.friendTable = new ToggleState(this);
        }

        if(force || this.ignoreTable == null) {
            this.ignoreTable = new GameTimer(this);
        }

        if(force || null == this.inventoryTable) {
            this.inventoryTable = new FlagState(this);
        }

        if(force || null == this.activeToolkit) {
            // With force this replaces activeToolkit with one built from the new inventoryTable.
            this.activeToolkit = new FlagState(this.inventoryTable.getState(-1824619963), this);
        }

        if(force || null == this.wallTable) {
            this.wallTable = new ClassRegistry(this);
        }

        if(force || null == this.pathTable) {
            this.pathTable = new TriStateCycler(this);
        }

        if(force || this.pathAltTable == null) {
            this.pathAltTable = new TriStateCycler(this.pathTable.getMode((byte)113), this);
        }

        if(force || this.spawnTable == null) {
            this.spawnTable = new ToggleCounter(this);
        }

        if(force || null == this.trackTable) {
            this.trackTable = new StateCounter2(this);
        }

        if(force || this.mixTable == null) {
            this.mixTable = new StateCounter(this);
        }

        if(force || this.cursorTable == null) {
            this.cursorTable = new SpawnTable(this);
        }

        if(force || null == this.cameraHandler) {
            this.cameraHandler = new ModeSetting(this);
        }

        if(force || this.poolTable == null) {
            this.poolTable = new PoolTable(this);
        }

        if(force || null == this.questTable) {
            this.questTable = new FontRegistry(this);
        }

        if(force || this.itemTable == null) {
            this.itemTable = new BinaryState(this);
        }

        // resetSliders recreates this slider even when it is non-null.
        if(force || resetSliders || null == this.modelTable) {
            this.modelTable = new ValueSlider(this);
        }

        if(force || resetSliders || this.rankTable == null) {
            this.rankTable = new ValueSlider(this);
        }

        if(force || resetSliders || this.scoreTable == null) {
            this.scoreTable = new ValueSlider(this);
        }

        if(force || resetSliders || this.bankTable == null) {
            this.bankTable = new ValueSlider(this);
        }

        if(force || resetSliders || this.chatTable == null) {
            this.chatTable = new ValueSlider(this);
        }

        if(force || resetSliders || null == this.varTable) {
            this.varTable = new ToggleState2(this);
        }

        // linkOptions refreshes the alias fields to point at the tables as they now stand.
        this.linkOptions();
    }

    // creates every table that is missing, or all of them when force is set
    void ensureTables(boolean force, boolean resetSliders, int dummy) {
        // The only version of the fill-or-replace logic that wraps exceptions. Every loader calls
        // this one, as do the packetless constructor and load's legacy fallback. After a
        // version-28 load with force false, for example, only hintTable, lightTable, skillTable
        // and itemTable are null, so only those are created here, along with the sliders if
        // resetSliders is set.
        try {
            if(force || null == this.hintTable) {
                this.hintTable = new SwitchState(this);
            }

            if(force || this.timerTable == null) {
                this.timerTable = new RangeState(this);
            }

            if(force || this.lightTable == null) {
                this.lightTable = new LevelState(this);
            }

            // Must follow the timerTable step: with force, the copy takes its state from the
            // just-created default timerTable, not from the old one.
            if(force || null == this.shadowTimerTable) {
                this.shadowTimerTable = new RangeState(this.timerTable.getState((byte)-6), this);
            }

            if(force || null == this.tileTable) {
                this.tileTable = new TileTable(this);
            }

            if(force || null == this.textureTable) {
                this.textureTable = new Counter(this);
            }

            if(force || this.mapTable == null) {
                this.mapTable = new LevelCycler(this);
            }

            if(force || null == this.npcTable) {
                this.npcTable = new RangeCycler(this);
            }

            if(force || this.alertTable == null) {
                this.alertTable = new AlertTable(this);
            }

            if(force || null == this.objectTable) {
                this.objectTable = new LongObjectSorter(this);
            }

            if(force || null == this.regionTable) {
                this.regionTable = new OnOffState(this);
            }

            if(force || this.animTable == null) {
                this.animTable = new AnimTable(this);
            }

            if(force || this.soundTable == null) {
                this.soundTable = new SoundTable(this);
            }

            if(force || this.effectTable == null) {
                this.effectTable = new ModeState(this);
            }

            if(force || this.floorTable == null) {
                this.floorTable = new TriToggle(this);
            }

            if(force || null == this.skillTable) {
                this.skillTable = new SkillTable(this);
            }

            if(force || null == this.menuTable) {
                this.menuTable = new TriState(this);
            }

            if(force || this.spriteTable == null) {
                this.spriteTable = new SlotCycler(this);
            }

            if(force || this.groupTable == null) {
                this.groupTable = new GroupTable(this);
            }

            // Must follow the groupTable step, since it reads groupTable's value to start the
            // copy.
            if(force || null == this.groupAltTable) {
                this.groupAltTable = new GroupTable(this.groupTable.getValue(758714101), this);
            }

            if(force || this.clanTable == null) {
                this.clanTable = new ClanTable(this);
            }

            if(force || this.worldTable == null) {
                this.worldTable = new WorldTable(this);
            }

            if(force || null == this.friendTable) {
                this.friendTable = new ToggleState(this);
            }

            if(force || this.ignoreTable == null) {
                this.ignoreTable = new GameTimer(this);
            }

            if(force || null == this.inventoryTable) {
                this.inventoryTable = new FlagState(this);
            }

            // When activeToolkit is non-null and force is false it is kept, which is how a legacy
            // load keeps the constructor's initialActive.
            if(force || null == this.activeToolkit) {
                this.activeToolkit = new FlagState(this.inventoryTable.getState(-1824619963), this);
            }

            if(force || null == this.wallTable) {
                this.wallTable = new ClassRegistry(this);
            }

            if(force || null == this.pathTable) {
                this.pathTable = new TriStateCycler(this);
            }

            if(force || this.pathAltTable == null) {
                // Must follow the pathTable step, so the copy starts in the same mode as its
                // primary.
                this.pathAltTable = new TriStateCycler(this.pathTable.getMode((byte)42), this);
            }

            if(force || this.spawnTable == null) {
                this.spawnTable = new ToggleCounter(this);
            }

            if(force || null == this.trackTable) {
                this.trackTable = new StateCounter2(this);
            }

            if(force || this.mixTable == null) {
                this.mixTable = new StateCounter(this);
            }

            if(force || this.cursorTable == null) {
                this.cursorTable = new SpawnTable(this);
            }

            if(force || null == this.cameraHandler) {
                this.cameraHandler = new ModeSetting(this);
            }

            if(force || this.poolTable == null) {
                this.poolTable = new PoolTable(this);
            }

            if(force || null == this.questTable) {
                this.questTable = new FontRegistry(this);
            }

            if(force || this.itemTable == null) {
                this.itemTable = new BinaryState(this);
            }

            // resetSliders is true for all defaults, for legacy records and for current records
            // below version 32; only then are loaded slider values replaced.
            if(force || resetSliders || null == this.modelTable) {
                this.modelTable = new ValueSlider(this);
            }

            if(force || resetSliders || this.rankTable == null) {
                this.rankTable = new ValueSlider(this);
            }

            if(force || resetSliders || this.scoreTable == null) {
                this.scoreTable = new ValueSlider(this);
            }

            if(force || resetSliders || this.bankTable == null) {
                this.bankTable = new ValueSlider(this);
            }

            if(force || resetSliders || this.chatTable == null) {
                this.chatTable = new ValueSlider(this);
            }

            if(force || resetSliders || null == this.varTable) {
                this.varTable = new ToggleState2(this);
            }

            // Every path that replaces tables ends here, so the alias fields never keep pointing
            // at a table a load has replaced.
            this.linkOptions();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.n(" + ')');
        }
    }

    /**
     * Same as writeTableA apart from the byte passed to setState.
     */
    public void writeTableE(AbstractState state, int value) {
        state.setState(value, (byte)-118);
        this.validateAll(-1559242047);
    }

    /**
     * applyTableFlag as ClientStateUpdater calls it.
     */
    public void refreshOption(FlagState flag, boolean active, byte dummy) {
        // Forwards all three arguments to applyTableFlag unchanged, so the flag change is wrapped
        // and followed by validateAll.
        applyTableFlag(flag, active, dummy);
    }

    /**
     * Like applyTableFlag, but without exception wrapping; setTableFlagB and setTableFlagC differ
     * only in the byte passed to setActive.
     */
    public void setTableFlagA(FlagState flag, boolean active) {
        flag.setActive(active, (byte)16);
        this.validateAll(-1559242047);
    }

    public void setTableFlagB(FlagState flag, boolean active) {
        flag.setActive(active, (byte)-5);
        this.validateAll(-1559242047);
    }

    public void setTableFlagC(FlagState flag, boolean active) {
        flag.setActive(active, (byte)19);
        this.validateAll(-1559242047);
    }

    /**
     * Reads the final config field directly; config, configRef and currentConfig all return the
     * same object.
     */
    public ConfigRef config() {
        return this.config;
    }

    public ConfigRef configRef() {
        return this.config;
    }

    public ConfigRef currentConfig() {
        return this.config;
    }

    /**
     * A fourth copy of load's steps without exception wrapping; the gates, dropped bytes, position
     * skip and derived tables match load.
     */
    void loadStateBuffered(PacketBuffer packet) {
        if(null != packet && packet.buffer != null) {
            int version = packet.readByte((byte)34);
            if(version < 23) {
                try {
                    this.loadLegacy(packet, version, 397154043);
                } catch (Exception ex) {
                    this.ensureTables(true, true, -1464211373);
                }

                // Runs after the legacy read whether it succeeded or not, so sliders and varTable
                // are always reset for legacy records.
                this.ensureTables(false, true, -1053612418);
            } else if(version > 34) {
                this.ensureTables(true, true, -1977969745);
            } else {
                if(version >= 29) {
                    this.hintTable = new SwitchState(packet.readByte((byte)108), this);
                }

                this.timerTable = new RangeState(packet.readByte((byte)23), this);
                if(version >= 31) {
                    this.lightTable = new LevelState(packet.readByte((byte)8), this);
                }

                // Derived from timerTable, as in the other loaders.
                this.shadowTimerTable = new RangeState(this.timerTable.getState((byte)-40), this);
                this.tileTable = new TileTable(packet.readByte((byte)124), this);
                this.textureTable = new Counter(packet.readByte((byte)13), this);
                this.mapTable = new LevelCycler(packet.readByte((byte)101), this);
                if(version >= 27) {
                    this.npcTable = new RangeCycler(packet.readByte((byte)56), this);
                }

                this.alertTable = new AlertTable(packet.readByte((byte)47), this);
                this.objectTable = new LongObjectSorter(packet.readByte((byte)103), this);
                this.regionTable = new OnOffState(packet.readByte((byte)83), this);
                this.animTable = new AnimTable(packet.readByte((byte)44), this);
                this.soundTable = new SoundTable(packet.readByte((byte)82), this);
                this.effectTable = new ModeState(packet.readByte((byte)65), this);
                this.floorTable = new TriToggle(packet.readByte((byte)49), this);
                if(version >= 33) {
                    this.skillTable = new SkillTable(packet.readByte((byte)122), this);
                }

                if(version >= 34) {
                    packet.readByte((byte)80);
                }

                if(version >= 24) {
                    this.menuTable = new TriState(packet.readByte((byte)80), this);
                }

                this.spriteTable = new SlotCycler(packet.readByte((byte)40), this);
                this.groupTable = new GroupTable(packet.readByte((byte)81), this);
                this.groupAltTable = new GroupTable(this.groupTable.getValue(-1992812363), this);
                this.clanTable = new ClanTable(packet.readByte((byte)6), this);
                if(version >= 25) {
                    this.worldTable = new WorldTable(packet.readByte((byte)1), this);
                }

                this.friendTable = new ToggleState(packet.readByte((byte)105), this);
                if(version <= 25) {
                    packet.position += 2015001547;
                }

                this.ignoreTable = new GameTimer(packet.readByte((byte)40), this);
                this.inventoryTable = new FlagState(packet.readByte((byte)106), this);
                // activeToolkit follows inventoryTable's loaded state.
                this.activeToolkit = new FlagState(this.inventoryTable.getState(-1824619963), this);
                packet.readByte((byte)18);
                this.wallTable = new ClassRegistry(packet.readByte((byte)85), this);
                this.pathTable = new TriStateCycler(packet.readByte((byte)23), this);
                this.pathAltTable = new TriStateCycler(this.pathTable.getMode((byte)102), this);
                this.spawnTable = new ToggleCounter(packet.readByte((byte)119), this);
                this.trackTable = new StateCounter2(packet.readByte((byte)31), this);
                this.mixTable = new StateCounter(packet.readByte((byte)112), this);
                this.cursorTable = new SpawnTable(packet.readByte((byte)68), this);
                this.cameraHandler = new ModeSetting(packet.readByte((byte)92), this);
                if(version >= 26) {
                    this.poolTable = new PoolTable(packet.readByte((byte)99), this);
                }

                if(version >= 28) {
                    this.questTable = new FontRegistry(packet.readByte((byte)127), this);
                }

                if(version >= 30) {
                    this.itemTable = new BinaryState(packet.readByte((byte)99), this);
                }

                this.modelTable = new ValueSlider(packet.readByte((byte)67), this);
                this.rankTable = new ValueSlider(packet.readByte((byte)30), this);
                this.scoreTable = new ValueSlider(packet.readByte((byte)69), this);
                this.bankTable = new ValueSlider(packet.readByte((byte)105), this);
                this.chatTable = new ValueSlider(packet.readByte((byte)69), this);
                this.varTable = new ToggleState2(packet.readByte((byte)1), this);
                // Keeps loaded sliders only from version 32 on.
                this.ensureTables(false, version < 32, 875634556);
            }
        } else {
            this.ensureTables(true, true, -2102855189);
        }

        this.validateAll(-1559242047);
    }

    /**
     * Returns platformInfo inside the same try/wrap pattern as the other wrapped methods;
     * getEnvironment and getCapabilities route here.
     */
    public ConfigEntry3 currentPlatformInfo(short dummy) {
        try {
            return this.platformInfo;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.l(" + ')');
        }
    }

    // falls back to the parent definition when the client resolves none
    static SceneObjectDef resolveDef(SceneObjectDef def, int dummy) {
        // If client.resolveDef returns null, def.parentDef is returned in its place, even when
        // that is null as well.
        try {
            SceneObjectDef resolved = client.resolveDef(def);
            if(null == resolved) {
                resolved = def.parentDef;
            }

            return resolved;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ake.ln(" + ')');
        }
    }

    /** The option classes' name for currentPlatformInfo (the capacity they test against LOWER_BOUND/UPPER_BOUND is its memory figure). */
    public ConfigEntry3 getEnvironment(short dummy) {
        // Forwards its argument to currentPlatformInfo and returns the same final object.
        return this.currentPlatformInfo(dummy);
    }

    // ---- The names other files use for these tables, and the options tied to no table ----
    // Joined by the callers' constants and behaviour (each set again by linkOptions after a load):
    // activeToolkit (the FlagState getter alu.s, constant -1824619963; the toolkit actually running):
    public FlagState currentMode, mode, renderer, displaySettings, flagOption, settingsCount;
    // inventoryTable (the toolkit asked for: setRenderer/probe writes it, NodeCache.playSound switches to it):
    public FlagState pendingMode, canvas, probeToolkit, clientFlags, displayOption;
    // effectTable (peekMode's constant -2098321037):
    public ModeState setting;
    // mapTable (getCurrentValue's constant -1888478825):
    public LevelCycler session;
    // poolTable (getValue's constant -740804623):
    public PoolTable loadMode;
    // groupTable and its derived copy (validate's constant 1569150423; set and refreshed together):
    public GroupTable primaryOption, secondaryOption;
    // timerTable and its derived copy (byte getters tested against 0 as a pair, own and others' effects):
    public RangeState primarySettings, secondarySettings;
    // mapTable under the preset writers' names (they write it the LevelKind-encoded value, as the presets do):
    public LevelCycler displayMode, renderDistance;
    // pathTable (modes 1..3 as DisplayMode.applyDisplayMode takes them) and its derived copy:
    public TriStateCycler windowMode, displayConfig, windowSettings, primarySetting, secondarySetting;
    // the five volume sliders, in the order SceneLayer.registerEffects builds their sources:
    public ValueSlider colorSettings, channelSetting, primary, color, secondary;
    // Options no constant or caller ties to a stored table: each holds its own value (SceneOption).
    // levelSetting, animationOption and effectDetail are detail (one test in the twin entity classes).
    public SceneOption
        textureDetail, lightingDetail, groundBlending, groundDecoration, shadowDetail, flickerEffects,
        entityShadows, fogEffect, waterDetail, bloomEffect, antiAliasing, particleEffects, customCursors,
        depthOfField, drawDistance, roofRemoval, ambientOcclusion, anisotropicFiltering, cpuUsage,
        graphicsPreset, detailLevel, textureLevel, lightingLevel, shadowLevel, bloom, fog, particles,
        flickeringLights, skybox, characterShadows, idleAnimations, brightness, interfaceScaling, buildArea,
        shadows, textures, lightDetail, flickering, spotShadows, removeRoofs, settings, detail,
        detailSetting, detailedShadows, groundDecorOption, extraLocsOption, animatedLocsOption, current,
        currentSetting, currentState, currentOption, activeOption, activeSlot, target, modeOption,
        levelOption, stateOption, toggleOption, valueSource, random, generator, store, settingsStore,
        display, preferences, status, flag, flagSetting, booleanSetting, membership, membershipOption,
        loginOption, webcamSetting, option, options, optionTable, lookupTable, values, variables, table,
        handler, settingsUpdater, skillLevels, colors, playerList, itemActions, effects, music, soundOption,
        resetSetting, windowSetting, scriptOption, intOption, qualityOption, renderSettings, cameraSettings,
        outlines, flagValue, parentOption, safeMode, loadingScreen, dependentOption, exclusiveOption,
        limitOption;
    /**
     * Assigned only inside linkOptions' first-run block, where all three point at the same object
     * as detail.
     */
    public SceneOption levelSetting, animationOption, effectDetail;
    // The preset options under their own (short) names, as TileGrid2.registerSettings writes them in the
    // same order and with the same values as ClientStateUpdater.applyCustomSettingsB, and hv op 429 sets r:
    public SceneOption ag, ab, y, u, r, o, at, aj, x, w, ak, z, h, a, af, s, ao, m, al, ai;
    /**
     * Unlike the short SceneOption names above, it is reassigned to mapTable on every linkOptions
     * call, so it follows a mapTable replaced by a load.
     */
    public LevelCycler e;
    // The option Login's logout reset sets to current's value (update(baseValue, current.getValue(..), ..)); no
    // other file reads it, so it holds its own value as the options above do.
    public SceneOption baseValue;
    // The option PingScheduler.pushFocusState pushes (1 or 0); no other file reads it.
    public SceneOption focusSetting;

    /**
     * Points the alias fields at the current tables on every call, then creates the standalone
     * SceneOptions only on the first call. Because ensureTables ends here, table aliases are
     * refreshed after each load, while the SceneOptions and the values they hold persist across
     * reloads.
     */
    void linkOptions() {
        try {
            // Six names share one object, so a write through any of them changes activeToolkit
            // itself.
            this.currentMode = this.mode = this.renderer = this.displaySettings = this.flagOption = this.activeToolkit;
            this.settingsCount = this.activeToolkit;
            // Five names share inventoryTable's object, so a write through canvas is seen through
            // pendingMode and the others.
            this.pendingMode = this.canvas = this.probeToolkit = this.clientFlags = this.displayOption = this.inventoryTable;
            this.setting = this.effectTable;
            this.session = this.mapTable;
            this.loadMode = this.poolTable;
            this.primaryOption = this.groupTable;
            this.secondaryOption = this.groupAltTable;
            this.primarySettings = this.timerTable;
            this.secondarySettings = this.shadowTimerTable;
            // Three fields, displayMode, renderDistance and session, alias the same mapTable
            // object, as does e below.
            this.displayMode = this.renderDistance = this.mapTable;
            // Four names for pathTable, while secondarySetting below names its derived copy; the
            // two remain separate objects after the copy is made.
            this.windowMode = this.displayConfig = this.windowSettings = this.primarySetting = this.pathTable;
            this.secondarySetting = this.pathAltTable;
            this.e = this.mapTable;
            // The five sliders are mapped in a fixed order: model, rank, score, bank and chat
            // become colorSettings, channelSetting, primary, color and secondary.
            this.colorSettings = this.modelTable;
            this.channelSetting = this.rankTable;
            this.primary = this.scoreTable;
            this.color = this.bankTable;
            this.secondary = this.chatTable;
            // detail is created inside this block, so the block runs once per SceneState. Later
            // calls skip it and keep every option's current value.
            if (this.detail == null) {
                // Most options start at 1; only the five created near the end of this block start
                // at 0.
                this.textureDetail = new SceneOption(1, this);
                this.lightingDetail = new SceneOption(1, this);
                this.groundBlending = new SceneOption(1, this);
                this.groundDecoration = new SceneOption(1, this);
                this.shadowDetail = new SceneOption(1, this);
                this.flickerEffects = new SceneOption(1, this);
                this.entityShadows = new SceneOption(1, this);
                this.fogEffect = new SceneOption(1, this);
                this.waterDetail = new SceneOption(1, this);
                this.bloomEffect = new SceneOption(1, this);
                this.antiAliasing = new SceneOption(1, this);
                this.particleEffects = new SceneOption(1, this);
                this.customCursors = new SceneOption(1, this);
                this.depthOfField = new SceneOption(1, this);
                this.drawDistance = new SceneOption(1, this);
                this.roofRemoval = new SceneOption(1, this);
                this.ambientOcclusion = new SceneOption(1, this);
                this.anisotropicFiltering = new SceneOption(1, this);
                this.cpuUsage = new SceneOption(1, this);
                this.graphicsPreset = new SceneOption(1, this);
                this.detailLevel = new SceneOption(1, this);
                this.textureLevel = new SceneOption(1, this);
                this.lightingLevel = new SceneOption(1, this);
                this.shadowLevel = new SceneOption(1, this);
                this.bloom = new SceneOption(1, this);
                this.fog = new SceneOption(1, this);
                this.particles = new SceneOption(1, this);
                this.flickeringLights = new SceneOption(1, this);
                this.skybox = new SceneOption(1, this);
                this.characterShadows = new SceneOption(1, this);
                this.idleAnimations = new SceneOption(1, this);
                this.brightness = new SceneOption(1, this);
                this.interfaceScaling = new SceneOption(1, this);
                this.buildArea = new SceneOption(1, this);
                this.shadows = new SceneOption(1, this);
                this.textures = new SceneOption(1, this);
                this.lightDetail = new SceneOption(1, this);
                this.flickering = new SceneOption(1, this);
                this.spotShadows = new SceneOption(1, this);
                this.removeRoofs = new SceneOption(1, this);
                this.settings = new SceneOption(1, this);
                this.detail = new SceneOption(1, this);
                this.detailSetting = new SceneOption(1, this);
                this.detailedShadows = new SceneOption(1, this);
                this.groundDecorOption = new SceneOption(1, this);
                this.extraLocsOption = new SceneOption(1, this);
                this.animatedLocsOption = new SceneOption(1, this);
                this.current = new SceneOption(1, this);
                this.baseValue = new SceneOption(1, this);
                this.focusSetting = new SceneOption(1, this);
                this.currentSetting = new SceneOption(1, this);
                this.currentState = new SceneOption(1, this);
                this.currentOption = new SceneOption(1, this);
                this.activeOption = new SceneOption(1, this);
                this.activeSlot = new SceneOption(1, this);
                this.target = new SceneOption(1, this);
                this.modeOption = new SceneOption(1, this);
                this.levelOption = new SceneOption(1, this);
                this.stateOption = new SceneOption(1, this);
                this.toggleOption = new SceneOption(1, this);
                this.valueSource = new SceneOption(1, this);
                this.random = new SceneOption(1, this);
                this.generator = new SceneOption(1, this);
                this.store = new SceneOption(1, this);
                this.settingsStore = new SceneOption(1, this);
                this.display = new SceneOption(1, this);
                this.preferences = new SceneOption(1, this);
                this.status = new SceneOption(1, this);
                this.flag = new SceneOption(1, this);
                this.flagSetting = new SceneOption(1, this);
                this.booleanSetting = new SceneOption(1, this);
                this.membership = new SceneOption(1, this);
                this.membershipOption = new SceneOption(1, this);
                this.loginOption = new SceneOption(1, this);
                this.webcamSetting = new SceneOption(1, this);
                this.option = new SceneOption(1, this);
                this.options = new SceneOption(1, this);
                this.optionTable = new SceneOption(1, this);
                this.lookupTable = new SceneOption(1, this);
                this.values = new SceneOption(1, this);
                this.variables = new SceneOption(1, this);
                this.table = new SceneOption(1, this);
                this.handler = new SceneOption(1, this);
                this.settingsUpdater = new SceneOption(1, this);
                this.skillLevels = new SceneOption(1, this);
                this.colors = new SceneOption(1, this);
                this.playerList = new SceneOption(1, this);
                this.itemActions = new SceneOption(1, this);
                this.effects = new SceneOption(1, this);
                this.music = new SceneOption(1, this);
                this.soundOption = new SceneOption(1, this);
                this.resetSetting = new SceneOption(1, this);
                this.windowSetting = new SceneOption(1, this);
                this.scriptOption = new SceneOption(1, this);
                this.intOption = new SceneOption(1, this);
                this.qualityOption = new SceneOption(1, this);
                this.renderSettings = new SceneOption(1, this);
                this.cameraSettings = new SceneOption(1, this);
                this.outlines = new SceneOption(1, this);
                this.flagValue = new SceneOption(1, this);
                this.parentOption = new SceneOption(1, this);
                // safeMode, loadingScreen, dependentOption, exclusiveOption and limitOption are
                // the only options that start at 0.
                this.safeMode = new SceneOption(0, this);
                this.loadingScreen = new SceneOption(0, this);
                this.dependentOption = new SceneOption(0, this);
                this.exclusiveOption = new SceneOption(0, this);
                this.limitOption = new SceneOption(0, this);
                // All three names refer to the one detail object, so changing any of them changes
                // the others.
                this.levelSetting = this.animationOption = this.effectDetail = this.detail;
                // SceneRenderer2's count of a region's locs is SceneBuilder's: itemActions is groundDecorOption there.
                this.itemActions = this.groundDecorOption;
                // The twenty short names alias the first twenty options in creation order,
                // textureDetail through graphicsPreset. They are the same objects, so a write
                // through r is seen through shadowDetail.
                this.ag = this.textureDetail;
                this.ab = this.lightingDetail;
                this.y = this.groundBlending;
                this.u = this.groundDecoration;
                this.r = this.shadowDetail;
                this.o = this.flickerEffects;
                this.at = this.entityShadows;
                this.aj = this.fogEffect;
                this.x = this.waterDetail;
                this.w = this.bloomEffect;
                this.ak = this.antiAliasing;
                this.z = this.particleEffects;
                this.h = this.customCursors;
                this.a = this.depthOfField;
                this.af = this.drawDistance;
                this.s = this.roofRemoval;
                this.ao = this.ambientOcclusion;
                this.m = this.anisotropicFiltering;
                this.al = this.cpuUsage;
                this.ai = this.graphicsPreset;
            }
        } catch (RuntimeException ex) {
            // Wrapped like the other methods, so a failure in any SceneOption constructor surfaces
            // through ErrorWrapper.
            throw ErrorWrapper.wrap(ex, "ake.linkOptions(" + ')');
        }
    }

    /** writeTableD under the names other files call it by. */
    public void setOption(AbstractState state, int value, int dummy) {
        // Passes its arguments to writeTableD unchanged; set, update, g, setValue, applySetting,
        // setRenderer, setMode, apply, put and the AbstractState setFlag below do the same.
        this.writeTableD(state, value, dummy);
    }

    public void set(AbstractState state, int value, int dummy) {
        this.writeTableD(state, value, dummy);
    }

    public void update(AbstractState state, int value, int dummy) {
        this.writeTableD(state, value, dummy);
    }

    public void g(AbstractState state, int value, int dummy) {
        this.writeTableD(state, value, dummy);
    }

    public void setValue(AbstractState state, int value, int dummy) {
        this.writeTableD(state, value, dummy);
    }

    public void applySetting(AbstractState state, int value, int dummy) {
        this.writeTableD(state, value, dummy);
    }

    public void setRenderer(AbstractState state, int value, int dummy) {
        this.writeTableD(state, value, dummy);
    }

    public void setMode(AbstractState state, int value, int dummy) {
        this.writeTableD(state, value, dummy);
    }

    public void apply(AbstractState state, int value, int dummy) {
        this.writeTableD(state, value, dummy);
    }

    public void put(AbstractState state, int value, int dummy) {
        this.writeTableD(state, value, dummy);
    }

    public void setFlag(AbstractState state, int value, int dummy) {
        this.writeTableD(state, value, dummy);
    }

    /** applyTableFlag as ObjectActionTask calls it. */
    public void setFlag(FlagState flag, boolean active, byte dummy) {
        // The boolean second argument selects this overload over the AbstractState one, and it
        // forwards to applyTableFlag.
        this.applyTableFlag(flag, active, dummy);
    }

    /** encode as ClientSync and TileRegion call it. */
    public PacketBuffer serialize(int dummy) {
        // This overload goes through encode and its exception wrapping, while the no-argument
        // serialize is a separate unwrapped copy; both produce the same 42 values.
        return this.encode(dummy);
    }

    /**
     * Another name for encode; the result is a new buffer on each call.
     */
    public PacketBuffer toBuffer(int dummy) {
        return this.encode(dummy);
    }

    /** The platform flags under FlagState's name (isSupported is the "win" flag). */
    public ConfigEntry3 getCapabilities(short dummy) {
        return this.currentPlatformInfo(dummy);
    }

    /** The game this client runs as (the config the settings were made for), as OnOffState compares it. */
    public ConfigRef getMode(int dummy) {
        // Returns the final config through getConfig, so it is the same object the constructor
        // received.
        return this.getConfig(dummy);
    }

    /** resolveDef as Mode4 calls it. */
    static SceneObjectDef resolveNode(SceneObjectDef def, int dummy) {
        // Forwards to resolveDef, so it also falls back to def.parentDef.
        return resolveDef(def, dummy);
    }
}
