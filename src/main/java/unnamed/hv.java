/*
 * Parses a binary record into a name and three arrays of element objects, and dispatches script
 * instructions by opcode against a ScriptContext2 frame. The constructor passes the bytes to
 * readBody. readBody reads a record version that must equal 4, then a string, then three counts,
 * and then fills each array in turn from one ByteBuffer2 reader. readWithoutGuard reads the same
 * layout but has no exception wrapping. The static execute method turns instruction.instanceId
 * into a case value and calls one handler; pushLookup and handleOp429 work directly on
 * frame.intStack and frame.intSp. The other static helpers trim and append to TaskQueue.pending,
 * write camera state into client fields and step ConfigCache.nextId, and every method except
 * readWithoutGuard rethrows RuntimeExceptions through ErrorWrapper.wrap with its own tag.
 */
package unnamed;

/**
 * Instances hold four fields: name, hrFirst, hrSecond and hjItems. The static members further down
 * cannot touch those fields. They work only on the frame they are given and on static state kept
 * in other classes, so parsing and opcode dispatch share no data through an hv object.
 */
public class hv {

    /**
     * This is the only record version that readBody and readWithoutGuard accept. The first
     * unsigned short of the data is compared against it before anything else is read, so changing
     * it changes which records parse at all.
     */
    final static int EXPECTED_VERSION = 4;
    /**
     * This is the string read right after the version check. It sits before the three counts, so
     * how many bytes readStringChecked consumes decides where the counts begin.
     */
    String name;
    /**
     * The array is sized by the first of the three counts and filled first. Each slot gets a new
     * FieldDecoder that reads from the shared reader in index order. The bytes those elements
     * consume decide where the hrSecond data begins.
     */
    FieldDecoder[] hrFirst;
    /**
     * The array is sized by the second count and filled only after every hrFirst element has been
     * read. The element type is the same as hrFirst, but readFields is given a different constant.
     */
    FieldDecoder[] hrSecond;
    /**
     * The array is sized by the third count and filled last through hj.t. Its element data
     * therefore follows all of the hrSecond element data in the record.
     */
    hj[] hjItems;
    final static int OTHER_SIZE = 2;
    final static int MAX_SIZE = 256;

    /**
     * Parses data straight away. RuntimeExceptions coming out of readBody are rethrown through
     * ErrorWrapper.wrap with the tag "hv.<init>()".
     */
    public hv(byte[] data) throws RecordVersionException {
        try {
            // All parsing runs inside the constructor. If it fails, new hv(...) returns no object
            // and the caller sees only the exception, so a caller never holds a half-filled
            // instance made this way.
            readBody(data, (byte) 24);
        } catch (RuntimeException e) {
            // If ErrorWrapper.wrap returns a RuntimeException type, a failure that readBody
            // already wrapped with its own tag is caught here and wrapped a second time.
            throw ErrorWrapper.wrap(e, "hv.<init>(" + ')');
        }
    }

    /**
     * Fills this instance in one forward pass over a new ByteBuffer2. The record layout is:
     * version, name, count for hrFirst, count for hrSecond, count for hjItems, then the hrFirst
     * elements, the hrSecond elements and the hjItems elements. Any change to the reads must keep
     * that order, because each read starts where the previous one stopped.
     */
    void readBody(byte[] data, byte unused) throws RecordVersionException {
        try {
            // The reader is local to this call, so two parses never share a read position, even on
            // the same instance.
            ByteBuffer2 in = new ByteBuffer2(data);

            // The version is checked first. A mismatch throws RecordVersionException, given this
            // instance, the value found and 4, before any field is assigned.
            int version = in.readUnsignedShortChecked(-1937413352);
            // The match is exact. A neighbouring value such as 3 or 5 fails just as a distant one
            // does, and no range of values is accepted.
            if (version != EXPECTED_VERSION) {
                // Passing this gives the exception a reference to the instance being parsed. On
                // the constructor path that instance still has every field at its default of null.
                throw new RecordVersionException(this, version, EXPECTED_VERSION);
            }

            // The string is read here, and its length in bytes is decided by readStringChecked.
            // The position of the first count depends on how many bytes that call consumes.
            name = in.readStringChecked(-292661590);

            // The three counts are read back to back before any element, so they sit together in
            // the data. A count of 0 gives an empty array, not null, and the matching loop below
            // then runs zero times.
            hrFirst = new FieldDecoder[in.readUnsignedShortChecked(153326158)];
            hrSecond = new FieldDecoder[in.readUnsignedShortChecked(52220826)];
            // Each array is allocated at full length before any element data is read. A large
            // count therefore allocates that many null slots before anything shows whether the
            // record holds enough bytes for them.
            hjItems = new hj[in.readUnsignedShortChecked(-508829791)];

            // Each element is created and then filled from the reader before the next one. A
            // failure inside readFields leaves that slot holding an unfilled FieldDecoder and the remaining slots
            // null.
            for (int i = 0; i < hrFirst.length; i++) {
                hrFirst[i] = new FieldDecoder();
                // Every element receives the same reader, in whatever position the previous
                // element's read left it. The elements must be read in index order for the bytes
                // to line up.
                hrFirst[i].readFields(in, -1292392178);
            }
            for (int i = 0; i < hrSecond.length; i++) {
                hrSecond[i] = new FieldDecoder();
                // The first hrSecond element starts at the position left by the last hrFirst
                // element. When hrFirst is empty, it starts right after the third count.
                hrSecond[i].readFields(in, -1574298484);
            }
            for (int i = 0; i < hjItems.length; i++) {
                hjItems[i] = new hj();
                // hj.t is handed the same reader, so hjItems[0] reads from where the last hrSecond
                // element stopped. Each later element reads from where the element before it
                // stopped.
                hjItems[i].t(in, (byte) -14);
            }
        } catch (RuntimeException e) {
            // RuntimeExceptions raised while parsing are rethrown through ErrorWrapper.wrap with the tag
            // "hv.t()".
            throw ErrorWrapper.wrap(e, "hv.t(" + ')');
        }
    }

    /**
     * Same layout and order as readBody: version, name, three counts, then the hrFirst, hrSecond
     * and hjItems elements. RuntimeExceptions propagate as thrown, with no ErrorWrapper.wrap wrapping. Called
     * on an existing instance, it replaces the fields as it goes, so a failure part way leaves a
     * mix of new and earlier values.
     */
    void readWithoutGuard(byte[] data) throws RecordVersionException {
        // Nothing in this method catches exceptions. A reader failure therefore reaches the caller
        // directly, and no tag is added to it.
        ByteBuffer2 in = new ByteBuffer2(data);

        // A version other than 4 throws RecordVersionException before any field here is changed.
        // An instance read earlier keeps all of its previous contents.
        int version = in.readUnsignedShortChecked(-1759275060);
        if (version != EXPECTED_VERSION) {
            throw new RecordVersionException(this, version, EXPECTED_VERSION);
        }

        // The name is replaced as soon as the version passes. For example, if reading the first
        // count then fails, this instance keeps the new name beside the hrFirst, hrSecond and
        // hjItems arrays from its earlier parse.
        name = in.readStringChecked(889194413);

        // Each array field is swapped for a new array as soon as its count is read. For example, a
        // failure while reading the hjItems count leaves hrFirst and hrSecond as new arrays full
        // of null slots, while hjItems still holds its earlier array.
        hrFirst = new FieldDecoder[in.readUnsignedShortChecked(-171926407)];
        hrSecond = new FieldDecoder[in.readUnsignedShortChecked(385936869)];
        hjItems = new hj[in.readUnsignedShortChecked(385019799)];

        for (int i = 0; i < hrFirst.length; i++) {
            hrFirst[i] = new FieldDecoder();
            // The constants given to readFields and t differ from those in readBody, but the bytes
            // are taken in the same order, so a record that parses with one method lines up the
            // same way with the other.
            hrFirst[i].readFields(in, -724185951);
        }
        for (int i = 0; i < hrSecond.length; i++) {
            hrSecond[i] = new FieldDecoder();
            hrSecond[i].readFields(in, 384467394);
        }
        for (int i = 0; i < hjItems.length; i++) {
            hjItems[i] = new hj();
            hjItems[i].t(in, (byte) -29);
        }
    }

    /**
     * Runs one script instruction. A value computed from instruction.instanceId selects one
     * handler, and that handler gets frame and does all the work; execute itself keeps no state
     * between calls.
     */
    static final void execute(ConfigType instruction, ScriptContext2 frame, int unused) throws FlagReadException, ConfigException {
        // The try also covers the switch expression. A null instruction therefore fails with a
        // NullPointerException, and that exception is wrapped the same way as a handler failure.
        try {
            // The case value is the stored instanceId multiplied by -1638294871, not instanceId
            // itself. A new opcode has to be matched against that product.
            switch (instruction.instanceId * -1638294871) {
                // Every case ends in break, so one handler runs per call and no case falls into
                // the next. A new case written without break would also run the handler directly
                // below it.
                case 0:
                    // The second argument to each handler is a constant whose type is int, byte or
                    // short, depending on the method called. It has to match that method's own
                    // parameter list, so a call copied from one case to another may not compile.
                    DecodeTables.pushPlayerInfo(frame, 1061498167);
                    break;
                case 1:
                    DefinitionDecoder2.renderPanel(frame, -453892838);
                    break;
                case 2:
                    ii.aib(frame, (byte) 24);
                    break;
                case 3:
                    TimedLruCache.pushVarpValue(frame, -1427331590);
                    break;
                case 4:
                    ResourceCache3.handleDrawOp(frame, 65535);
                    break;
                case 5:
                    NodeList3.pushListLength(frame, 1217861773);
                    break;
                case 6:
                    VarpReader.pushValue(frame, (byte) 1);
                    break;
                case 7:
                    so.kv(frame, (short) -4213);
                    break;
                case 8:
                    aet.w(frame, 173299048);
                    break;
                case 9:
                    // Other classes also have a method named pushBooleanFlag: OpCodes (84),
                    // ArraySorter (138), RenderPanel (297) and ComponentHelper (1118). Each is a
                    // separate method, and within this switch only opcode 9 calls
                    // Placement.pushBooleanFlag.
                    Placement.pushBooleanFlag(frame, 1066472225);
                    break;
                case 10:
                    ol.wt(frame, (byte) 11);
                    break;
                case 11:
                    // ClientStateUpdater also handles 444 through runStringOpcode and 1054 through
                    // runLookupOpcode. Editing that class can change three opcodes that sit far
                    // apart in the switch.
                    ClientStateUpdater.runFrameOpcode(frame, (byte) -57);
                    break;
                case 12:
                    SpriteCache2.pushSessionFlag(frame, (byte) -41);
                    break;
                case 13:
                    Clock2.pushClockField(frame, -446861293);
                    break;
                case 14:
                    Particle.pushVarpLocal(frame, (byte) -104);
                    break;
                case 15:
                    ConfigEntry2.dispatchMenu(frame, -2078245977);
                    break;
                case 16:
                    he.sw(frame, -553802607);
                    break;
                case 17:
                    ComponentDecoder.pushWorldProperty(frame, (byte) -120);
                    break;
                case 18:
                    ProjectileCache.runOpenInterface(frame, -1427522294);
                    break;
                case 19:
                    AnimableEntity.pushPreferenceFlag(frame, 465747558);
                    break;
                case 20:
                    dl.jl(frame, -1141171543);
                    break;
                case 21:
                    WorldLoader.pushSelectionId(frame, (short) 2763);
                    break;
                case 22:
                    ActionHandler2.dispatchCommand(frame, 956325018);
                    break;
                case 23:
                    la.alk(frame, -1668673489);
                    break;
                case 24:
                    Login.executeHitTestOpcode(frame, (byte) 87);
                    break;
                case 25:
                    ActGroup.executeBoolCheck(frame, -718738131);
                    break;
                case 26:
                    ModeKind.resetViewState(frame, -146808902);
                    break;
                case 27:
                    PlayerState.compareValues(frame, -1109949536);
                    break;
                case 28:
                    // This handler is defined further down in this class. Both of its outcomes
                    // push two ints, so a script that uses opcode 28 finds two new values on
                    // frame.intStack whether or not the lookup succeeded.
                    pushLookup(frame, -1634401723);
                    break;
                case 29:
                    GameView.processCommand(frame, -1807549653);
                    break;
                case 30:
                    Opcode.testBit(frame, -566461430);
                    break;
                case 31:
                    ImageDecoder.pushWidgetFlag(frame, 448054419);
                    break;
                case 32:
                    ClickEvent.dispatchToRenderer(frame, -838328541);
                    break;
                case 33:
                    akf.if__2(frame, -256654599);
                    break;
                case 34:
                    AlphaFader.readMaskedValue(frame, -1112425155);
                    break;
                case 35:
                    iw.dv(frame, (byte) 31);
                    break;
                case 36:
                    VoiceBank.handleOp(frame, -1963833312);
                    break;
                case 37:
                    VarType.divideTop(frame, -844693097);
                    break;
                case 38:
                    xo.zk(frame, (byte) 23);
                    break;
                case 39:
                    // px backs opcodes 39, 166, 215, 251, 438 and 730, each through a different
                    // static method. The labels are scattered, so searching for the class name is
                    // the way to find every opcode it serves.
                    px.akg(frame, 865295055);
                    break;
                case 40:
                    // SlotTable2.pushIndexedValue is also the handler for 1002 (false, false) and 1104 (true, false).
                    // Only the two flags differ, so changing SlotTable2.pushIndexedValue changes all three opcodes.
                    SlotTable2.pushIndexedValue(frame, true, true, (byte) 90);
                    break;
                case 41:
                    ScriptRunner2.executeOpcode(frame, (byte) 27);
                    break;
                case 42:
                    WidgetFactory.executeMove(frame, 720711091);
                    break;
                case 43:
                    ObjectDefinition2.runScriptAction(frame, 1693358762);
                    break;
                case 44:
                    SteeringBehaviors.skipIfMismatch(frame, 2040533931);
                    break;
                case 45:
                    ScriptOps8.loadLandscapeRegions(frame, -289794249);
                    break;
                case 46:
                    agj.l(frame, (byte) -17);
                    break;
                case 47:
                    ConnectionConfig.indexOfString(frame, 978741264);
                    break;
                case 48:
                    EntryCache.sendOgPacket(frame, (byte) -91);
                    break;
                case 49:
                    // ErrorReport also serves 181 through cancelSpell and 314 through
                    // pushDefaultValue. Only the method name tells apart handlers from one class,
                    // so adding an opcode to a busy class needs a method name that is not already
                    // taken.
                    ErrorReport.spawnProjectile(frame, 284784519);
                    break;
                case 50:
                    ScaleMode3.loadStackField(frame, (byte) 79);
                    break;
                case 51:
                    // EntityDefinition also handles 180, 259 and 391 through runScript, dispatchOp
                    // and lookupIndexed. A change to shared state inside that class could show up
                    // in all four opcodes.
                    EntityDefinition.pushHandleValue(frame, -226194240);
                    break;
                case 52:
                    FlatTileRenderer.renderScene(frame, -2033796265);
                    break;
                case 53:
                    MessageQueue.reset(frame, (byte) 2);
                    break;
                case 54:
                    SceneLayer.pushPairFromStack(frame, -2004513521);
                    break;
                case 55:
                    ClipboardReader.readClipboardText(frame, -2041709261);
                    break;
                case 56:
                    FieldDefinition.dispatchHandler(frame, (byte) -106);
                    break;
                case 57:
                    ArchiveCache2.runGetModelType(frame, (byte) 0);
                    break;
                case 58:
                    pz.acq(frame, (short) 255);
                    break;
                case 59:
                    ConfigTypeResolver.pushItemField(frame, 1592249128);
                    break;
                case 60:
                    wj.ati(frame, -2141386561);
                    break;
                case 61:
                    Dimension2.pushEntityId(frame, 65280);
                    break;
                case 62:
                    IntRect.pushArrayLength(frame, -15613717);
                    break;
                case 63:
                    abu.aky(frame, 202880687);
                    break;
                case 64:
                    zs.nf(frame, -1363231457);
                    break;
                case 65:
                    KeyTable.countNonNullEntries(frame, 952453703);
                    break;
                case 66:
                    Orientation2.pushAtStatus(frame, (byte) 0);
                    break;
                case 67:
                    DefinitionList.opcodeSetState(frame, 1599800709);
                    break;
                case 68:
                    ClientStateLoader.invokeWithFlags(frame, -910485588);
                    break;
                case 69:
                    ColourMode.pushCount(frame, 336778787);
                    break;
                case 70:
                    OverlayPainter.executeScript(frame, 934695937);
                    break;
                case 71:
                    NameHolder.pushClientValue(frame, -1440226756);
                    break;
                case 72:
                    ModeType.executeStringCommand(frame, 805577093);
                    break;
                case 73:
                    PlayMode.handleCommand(frame, (byte) 60);
                    break;
                case 74:
                    any.avj(frame, 5003591);
                    break;
                case 75:
                    pm.jt(frame, -286181139);
                    break;
                case 76:
                    // SlotTable2 serves six opcodes in this switch: 40, 76, 377, 629, 1002 and
                    // 1104. They go through four methods: pushIndexedValue, jumpIfEqual,
                    // pushItemSetting and notifyCacheRegion.
                    SlotTable2.jumpIfEqual(frame, (byte) 43);
                    break;
                case 77:
                    abj.qa(frame, (short) 7992);
                    break;
                case 78:
                    tc.tx(frame, 2125181309);
                    break;
                case 79:
                    // Category2 also handles 103 and 511. Category (330), Category4 (408, 972,
                    // 1114, 1210) and Category5 (894) are separate classes with their own
                    // handlers, despite the similar names.
                    Category2.pushArrayLength(frame, (short) 12691);
                    break;
                case 80:
                    RandomSizes.resetClientFlags(frame, -1862436725);
                    break;
                case 81:
                    // ProjectileCache also handles 18, through runOpenInterface. The two opcodes
                    // share the class but not the method.
                    ProjectileCache.runSendScript(frame, 2005606650);
                    break;
                case 82:
                    CanvasWidget.layoutWidget(frame, -174482637);
                    break;
                case 83:
                    ByteSourceAdapter.pushMapSceneId(frame, 1773780778);
                    break;
                case 84:
                    OpCodes.pushBooleanFlag(frame, -597895334);
                    break;
                case 85:
                    // A method named runScriptOp also exists in MenuActionHandler (133), PingTask
                    // (341), TransformFrame (402), ResourceCache (699) and ColorTables (1159).
                    // Each of these is a distinct method, and GameLoop's is reached only through
                    // opcode 85.
                    GameLoop.runScriptOp(frame, -1967861298);
                    break;
                case 86:
                    ScriptCommands.runCycleCheck(frame, 1435703375);
                    break;
                case 87:
                    di.aih(frame, -403817343);
                    break;
                case 88:
                    eo.aqb(frame, -2080051361);
                    break;
                case 89:
                    SlotList.executeStringOp(frame, 1127751041);
                    break;
                case 90:
                    ScriptOpcode.invokeWithTwoFlags(frame, -77556977);
                    break;
                case 91:
                    ComponentData.prepareModelData(frame, (byte) 16);
                    break;
                case 92:
                    MiscUtils.lookupArrayOp(frame, -1499397922);
                    break;
                case 93:
                    IndexedPriorityQueue.writeState(frame, -1875327987);
                    break;
                case 94:
                    ListRemover.pushOr(frame, 630968029);
                    break;
                case 95:
                    yo.aqw(frame, -1438407559);
                    break;
                case 96:
                    RenderPanel.runSceneRefresh(frame, (byte) -30);
                    break;
                case 97:
                    // ClientEventListener also provides 137, 304 and 689 here. It also supplies
                    // getDefaultStats, which pushLookup calls for opcode 28, so that class is tied
                    // to five opcodes in all.
                    ClientEventListener.sendPlayerFlagOp(frame, (short) 1045);
                    break;
                case 98:
                    IntObjectSorter.pushCondition(frame, 1595892036);
                    break;
                case 99:
                    MovingEntity2.writeAvailability(frame, -74725092);
                    break;
                case 100:
                    NewsFeed.pushUtcTime(frame, (short) 1104);
                    break;
                case 101:
                    CameraBuffer.drawSceneTile(frame, (short) 10112);
                    break;
                case 102:
                    StatusWidget.dispatchPopped(frame, (byte) 45);
                    break;
                case 103:
                    Category2.handleClick(frame, (byte) 37);
                    break;
                case 104:
                    // StereoPanner backs 104, 238, 564, 927 and 1153 through pushLocal,
                    // shrinkStack, pushConstant, pushBitwiseAnd and invokeScript.
                    StereoPanner.pushLocal(frame, 1272260243);
                    break;
                case 105:
                    // ClassLoaderUtil also handles 878. setCamera further down writes its
                    // lastGroup field in mode 3, so that class is touched by both dispatch and
                    // camera updates.
                    ClassLoaderUtil.pushSessionValue(frame, (byte) 16);
                    break;
                case 106:
                    ik.wy(frame, -14859717);
                    break;
                case 107:
                    ValueHelper.callScript(frame, -407189779);
                    break;
                case 108:
                    CameraController3.runPushInt(frame, -471703235);
                    break;
                case 109:
                    ObjectPool.pushSlotInfo(frame, 1022086524);
                    break;
                case 110:
                    ConfigIndex.runWidgetAction(frame, -1502549487);
                    break;
                case 111:
                    ModelDefinition.runLookup(frame, (byte) -51);
                    break;
                case 112:
                    CameraController.applyBooleanVar(frame, 290079252);
                    break;
                case 113:
                    EntityUpdate.pushMouseState(frame, (byte) -25);
                    break;
                case 114:
                    vs.vk(frame, -1347882136);
                    break;
                case 115:
                    pk.zg(frame, -1026002234);
                    break;
                case 116:
                    ParamTypes.popAndSendPair(frame, (byte) -102);
                    break;
                case 117:
                    // ScriptOps5 backs 117, 186, 339, 934 and 1148. Its invokeWidgetAction, used
                    // by 339, is a different method from ScriptOps3.invokeWidgetAction, used by
                    // 567.
                    ScriptOps5.convertTopValue(frame, (byte) 65);
                    break;
                case 118:
                    CappedCounter.pushArrayElement(frame, (byte) 84);
                    break;
                case 119:
                    // ParamTable2.executeSetPanel also handles opcode 540 with false as the first argument. The two
                    // opcodes differ only in that flag.
                    ParamTable2.executeSetPanel(true, frame, -1937172052);
                    break;
                case 120:
                    am.aty(frame, (short) -22975);
                    break;
                case 121:
                    LocTemplate.runScriptA(frame, 772360756);
                    break;
                case 122:
                    uc.yd(frame, 2045979379);
                    break;
                case 123:
                    SlotCache.pushVariableValue(frame, (byte) -9);
                    break;
                case 124:
                    ServerAddress.openProxyConnection(frame, -993637540);
                    break;
                case 125:
                    acs.td(frame, 1273409701);
                    break;
                case 126:
                    ScaledGrid.pushLookupValue(frame, -2035518457);
                    break;
                case 127:
                    // ObjectDefinition6.storeArrayElement also handles opcode 715 with true as the flag. The two opcodes share
                    // one body.
                    ObjectDefinition6.storeArrayElement(frame, false, 882576272);
                    break;
                case 128:
                    PropertyTable.packStackWord(frame, 370058527);
                    break;
                case 129:
                    RenderPanel.pushItemName(frame, 2024004052);
                    break;
                case 130:
                    cs.im(frame, -876024329);
                    break;
                case 131:
                    NodeTable.runHashOp(frame, -1530804208);
                    break;
                case 132:
                    l.aly(frame, -2046229757);
                    break;
                case 133:
                    MenuActionHandler.runScriptOp(frame, (short) -10836);
                    break;
                case 134:
                    EventQueue2.pushInfoString(frame, (byte) 49);
                    break;
                case 135:
                    DefinitionDecoder.runCloseOverlay(frame, -244982500);
                    break;
                case 136:
                    Base64Codec.pushLookup(frame, 2082307758);
                    break;
                case 137:
                    ClientEventListener.jumpOnCompare(frame, -518425345);
                    break;
                case 138:
                    ArraySorter.pushBooleanFlag(frame, 1849823147);
                    break;
                case 139:
                    PacketBuffer.pushEntrySelected(frame, -1580457623);
                    break;
                case 140:
                    // NetTask also handles 666, 1106 and 1125, through opStringIndexOf,
                    // dispatchCommand and pushHash.
                    NetTask.pushIndexed(frame, (byte) -35);
                    break;
                case 141:
                    ClientHelpers.callVideoDraw(frame, (byte) -19);
                    break;
                case 142:
                    fg.aaa(frame, 717927929);
                    break;
                case 143:
                    lm.aqr(frame, -577899301);
                    break;
                case 144:
                    ValueProvider.executeLayer(frame, (byte) 1);
                    break;
                case 145:
                    CacheDirectory.pushItemCount(frame, (byte) 78);
                    break;
                case 146:
                    sj.ami(frame, 1878982123);
                    break;
                case 147:
                    // PlayerSync serves 147, 191, 386, 613 and 765. Its pushFieldValue at 386 is
                    // unrelated to the methods of the same name in CameraBuffer, CameraSync,
                    // PayloadHolder and SlotTable.
                    PlayerSync.concatStringInt(frame, -982118267);
                    break;
                case 148:
                    fz.dk(frame, -1195299792);
                    break;
                case 149:
                    SlotType.executeScript(frame, 428594760);
                    break;
                case 150:
                    MathHelpers.invokeWidgetUpdate(frame, (short) 10636);
                    break;
                case 151:
                    IntObjectSorter.pushWorldTicks(frame, (short) 6223);
                    break;
                case 152:
                    ScriptHandlers.pushItemCost(frame, (byte) 88);
                    break;
                case 153:
                    yo.alh(frame, (byte) 7);
                    break;
                case 154:
                    OpcodeGroup.openDialog(frame, 1232222599);
                    break;
                case 155:
                    ItemRecord2.pushTileFromObj(frame, (byte) 15);
                    break;
                case 156:
                    sl.as(frame, 800622619);
                    break;
                case 157:
                    StateSync.checkSyncStatus(frame, (byte) 116);
                    break;
                case 158:
                    ScriptOps8.popScriptStateB(frame, (byte) 21);
                    break;
                case 159:
                    ajb.wb(frame, (byte) -40);
                    break;
                case 160:
                    uv.xn(frame, 777075995);
                    break;
                case 161:
                    SegmentData.runSendCommand(frame, (byte) 0);
                    break;
                case 162:
                    // ScriptOpcodes backs 162, 398, 457, 577, 717, 853 and 1028. ScriptOpcode (no
                    // s), used at 90, 930 and 973, is a different class.
                    ScriptOpcodes.applyMapOp(frame, -252230831);
                    break;
                case 163:
                    // ScriptOpcodeHandler handles 163, 203, 321, 441, 691 and 708.
                    // ScriptOpcodeHandlers, with a trailing s, is a separate class used at 465 and
                    // 686.
                    ScriptOpcodeHandler.pushSlotValue(frame, -2031255183);
                    break;
                case 164:
                    UiHelpers.executeHook(frame, 2081641704);
                    break;
                case 165:
                    pj.arp(frame, -653465174);
                    break;
                case 166:
                    px.ub(frame, (byte) 27);
                    break;
                case 167:
                    ListIterator2.pushDefault(frame, -615999506);
                    break;
                case 168:
                    abi.aom(frame, (byte) 1);
                    break;
                case 169:
                    tn.agw(frame, -1178159214);
                    break;
                case 170:
                    LayoutUtil.executeFrameOp(frame, 1389813154);
                    break;
                case 171:
                    Clipping.closeWindow(frame, -1489783396);
                    break;
                case 172:
                    RouteBuilder.pushRouteAngle(frame, 1768572513);
                    break;
                case 173:
                    TypeKind.pushSomeString(frame, (byte) -107);
                    break;
                case 174:
                    pm.zb(frame, 305952130);
                    break;
                case 175:
                    FrameTimer.writeTimerHeader(frame, -406691048);
                    break;
                case 176:
                    ScriptOpException.executeCall(frame, -4118912);
                    break;
                case 177:
                    abq.aqd(frame, -2039445390);
                    break;
                case 178:
                    RenderBackend.mapValue(frame, 2056557892);
                    break;
                case 179:
                    uu.avd(frame, -1118693791);
                    break;
                case 180:
                    EntityDefinition.runScript(frame, 456189620);
                    break;
                case 181:
                    ErrorReport.cancelSpell(frame, -1636484744);
                    break;
                case 182:
                    Camera.popSubstring(frame, -1992926866);
                    break;
                case 183:
                    om.nl(frame, -1667646792);
                    break;
                case 184:
                    yr.jb(frame, -912523485);
                    break;
                case 185:
                    ij.aiu(frame, -1463383741);
                    break;
                case 186:
                    ScriptOps5.pushScrollYById(frame, -383792538);
                    break;
                case 187:
                    ScriptDef.clearSlot(frame, (byte) 30);
                    break;
                case 188:
                    la.lb(frame, -55924934);
                    break;
                case 189:
                    xg.pj(frame, (byte) 76);
                    break;
                case 190:
                    // ObjectDefinition6 also covers 1058 through updateClientState, alongside 127
                    // and 715, which go through storeArrayElement.
                    ObjectDefinition6.pushTypeCount(frame, 1925017928);
                    break;
                case 191:
                    PlayerSync.pushObjectField(frame, (byte) 43);
                    break;
                case 192:
                    ViewMode2.handleSendPacket(frame, -950098764);
                    break;
                case 193:
                    // Npc also handles 517. setCamera further down casts an object to Npc in mode
                    // 6 and writes its rotation field, so a change to Npc's fields can affect both
                    // paths.
                    Npc.runScriptEvent(frame, (byte) -49);
                    break;
                case 194:
                    ov.atf(frame, (byte) -100);
                    break;
                case 195:
                    WidgetDecoder.dispatchOp(frame, (byte) -63);
                    break;
                case 196:
                    ph.amp(frame, -2147133947);
                    break;
                case 197:
                    Tier.dispatchCommand(frame, (byte) 21);
                    break;
                case 198:
                    ConfigTypeResolver.runLinkedOp(frame, -1080344201);
                    break;
                case 199:
                    WebcamCommands.getWebcamInfo(frame, 1178900128);
                    break;
                case 200:
                    RenderHelper.addStackInts(frame, -1191110731);
                    break;
                case 201:
                    abu.ako(frame, 758028845);
                    break;
                case 202:
                    ParamTypes.skipStackSlot(frame, 369490063);
                    break;
                case 203:
                    ScriptOpcodeHandler.pushLogoutState(frame, 1338057287);
                    break;
                case 204:
                    // pg backs 204, 255, 452, 571, 572 and 953, each through its own static
                    // method. Each call passes a constant of the type that method declares.
                    pg.ajb(frame, (short) 245);
                    break;
                case 205:
                    FieldDecoder2.pushFrame(frame, -1948832131);
                    break;
                case 206:
                    ga.asw(frame, 131088661);
                    break;
                case 207:
                    a.afb(frame, (byte) 4);
                    break;
                case 208:
                    ObjectDefinition2.pushClipboardText(frame, -1368311594);
                    break;
                case 209:
                    ScriptHandler.runTrigger(frame, -651898565);
                    break;
                case 210:
                    TriStateCycler.processCallback(frame, -2113461960);
                    break;
                case 211:
                    MessageSender2.stackArrayLookup(frame, -1279043825);
                    break;
                case 212:
                    ScriptRunner2.pushStackValue(frame, (byte) 61);
                    break;
                case 213:
                    OpcodeGroup.sendOnConnect(frame, -1711044932);
                    break;
                case 214:
                    // OverlayRenderer2 serves 214, 295, 910, 925 and 1091. OverlayRenderer,
                    // without the 2 (305, 807), is another class.
                    OverlayRenderer2.lookupConfigValue(frame, (byte) 22);
                    break;
                case 215:
                    px.aor(frame, -2071845558);
                    break;
                case 216:
                    yg.aij(frame, 476112573);
                    break;
                case 217:
                    ComponentFactory.pushItemValue(frame, -679844583);
                    break;
                case 218:
                    // WorkerQueue handles 218, 363, 488, 581 and 1212 through five different
                    // static methods.
                    WorkerQueue.runCallback(frame, (byte) 61);
                    break;
                case 219:
                    SegmentData.applyCameraTransform(frame, (byte) -61);
                    break;
                case 220:
                    ScriptOps3.invokeWidgetScript(frame, 1576354915);
                    break;
                case 221:
                    ArchiveCache.runScript(frame, 1337891299);
                    break;
                case 222:
                    TypeKind.pushClientValue(frame, (short) -2747);
                    break;
                case 223:
                    LocTemplate.runScriptB(frame, 2004901648);
                    break;
                case 224:
                    PoseHandler.applyPose(frame, 65280);
                    break;
                case 225:
                    ac.e(frame, -1683992611);
                    break;
                case 226:
                    RsaKeys.lookupStackValue(frame, (byte) -31);
                    break;
                case 227:
                    EntryTable2.clearPending(frame, 1905578742);
                    break;
                case 228:
                    Projectile.processRenderPass(frame, (byte) 67);
                    break;
                case 229:
                    OpCodes.invokeStringOp(frame, (byte) 23);
                    break;
                case 230:
                    ClientUtil2.pushClientSetting(frame, 805616823);
                    break;
                case 231:
                    yj.atx(frame, 2049816979);
                    break;
                case 232:
                    td.anq(frame, -680607369);
                    break;
                case 233:
                    MusicTrackPlayer.pushBoolFlag(frame, -2062641830);
                    break;
                case 234:
                    MessageDispatcher.checkNodeEquals(frame, -2089271269);
                    break;
                case 235:
                    WidgetType.pushRandomValue(frame, (byte) -19);
                    break;
                case 236:
                    ShutdownTask.pushClientCount(frame, -2075797268);
                    break;
                case 237:
                    // The client class also holds the static fields written further down in this
                    // class: dc, cleared by handleOp429, and cameraPitch, cameraYaw and
                    // cameraUpdated, written by setCamera.
                    client.ara(frame, 903014934);
                    break;
                case 238:
                    StereoPanner.shrinkStack(frame, (byte) -33);
                    break;
                case 239:
                    // StateKind backs 239, 365, 682, 987 and 1080 through methods named with an op
                    // prefix. StateKind2 at 388 is a separate class.
                    StateKind.opSetFlag(frame, -34510457);
                    break;
                case 240:
                    VarBinder.pushOne(frame, 1369709297);
                    break;
                case 241:
                    ScaleMode.invokeAmpHandler(frame, -357036303);
                    break;
                case 242:
                    DefaultFactory.pushStructField(frame, -1086093798);
                    break;
                case 243:
                    abi.qn(frame, -597604660);
                    break;
                case 244:
                    NameResolver.updateHolderEntry(frame, -869908620);
                    break;
                case 245:
                    EntryCache.handleKeyEvent(frame, -1926977236);
                    break;
                case 246:
                    ld.sl(frame, 247330862);
                    break;
                case 247:
                    i.gt(frame, -947699934);
                    break;
                case 248:
                    ObjectConfig.drawComponent(frame, -646137493);
                    break;
                case 249:
                    ComponentTree.flushGroup(frame, (byte) 107);
                    break;
                case 250:
                    ov.aef(frame, (byte) 32);
                    break;
                case 251:
                    px.vx(frame, -1016346609);
                    break;
                case 252:
                    BaseDefinition.pushStringResult(frame, 1843189907);
                    break;
                case 253:
                    // ByteBuffer2 is also the reader type that readBody and readWithoutGuard
                    // create. This opcode and 790 use only its static methods resetAudioState and
                    // pushCanPlayFlag, so neither involves a reader instance.
                    ByteBuffer2.resetAudioState(frame, -1924105873);
                    break;
                case 254:
                    ModelSlot.pushBooleanSetting(frame, (short) 10532);
                    break;
                case 255:
                    pg.als(frame, 1146545946);
                    break;
                case 256:
                    CameraController3.runHighlightTile(frame, 376098532);
                    break;
                case 257:
                    AbstractStore.pushIsTypeTwo(frame, (byte) 7);
                    break;
                case 258:
                    SyncBuffer.dispatchOp(frame, 2091045535);
                    break;
                case 259:
                    // This is the same method name as SyncBuffer.dispatchOp one case above, but a
                    // different class, so the two opcodes share no code through this call.
                    EntityDefinition.dispatchOp(frame, -948269354);
                    break;
                case 260:
                    EntityUpdate2.popAndDispatch(frame, (byte) -1);
                    break;
                case 261:
                    // ModeType2 serves 261, 813, 992, 1128, 1138 and 1146. ModeType, used at 72,
                    // is a different class.
                    ModeType2.pushLoginState(frame, 2033127491);
                    break;
                case 262:
                    MusicTrackPlayer.pushEnabledFlag(frame, -1421823482);
                    break;
                case 263:
                    // WidgetRenderer backs 263, 579, 737, 876 and 978, each through a method whose
                    // name starts with execute.
                    WidgetRenderer.executeWindowOp(frame, -327740003);
                    break;
                case 264:
                    iw.arj(frame, -138864188);
                    break;
                case 265:
                    NameSettings.dispatchComponent(frame, (byte) -66);
                    break;
                case 266:
                    EmptyException.dispatchPending(frame, (byte) 7);
                    break;
                case 267:
                    Mode4.storeScriptLocal(frame, (byte) 1);
                    break;
                case 268:
                    fh.ab(frame, (byte) 99);
                    break;
                case 269:
                    TwitchEventHandler.pushMousePos(frame, -357791621);
                    break;
                case 270:
                    ParticleSystem.processMenuAction(frame, (short) -32768);
                    break;
                case 271:
                    ViewportManager.pushModelIndex(frame, -37764356);
                    break;
                case 272:
                    Mode.pushToggleState(frame, 2140252543);
                    break;
                case 273:
                    NetworkScripts.pushOptionValue(frame, 115784915);
                    break;
                case 274:
                    cs.ahc(frame, (byte) 20);
                    break;
                case 275:
                    Tier3.forwardToHandler(frame, 261722495);
                    break;
                case 276:
                    xu.hm(frame, (byte) -66);
                    break;
                case 277:
                    ItemRecord.pushScaledTime(frame, -990849276);
                    break;
                case 278:
                    TriStateCycler.allocateSlots(frame, (byte) 5);
                    break;
                case 279:
                    ItemSorter.readWebcamInfo(frame, (byte) -34);
                    break;
                case 280:
                    Widget.pushGetValue(frame, -31974035);
                    break;
                case 281:
                    // Masks handles 281, 531, 819, 1099 and 1101.
                    Masks.resetUiState(frame, (byte) -33);
                    break;
                case 282:
                    akm.ari(frame, -111028825);
                    break;
                case 283:
                    l.ank(frame, 940034132);
                    break;
                case 284:
                    ScaledGrid.dispatchTask(frame, -1846654638);
                    break;
                case 285:
                    SceneWidget.pushValue(frame, -1779537663);
                    break;
                case 286:
                    ConfigDefinition.concatStrings(frame, (byte) 6);
                    break;
                case 287:
                    ByteSourceAdapter.setFlag(frame, (byte) -35);
                    break;
                case 288:
                    py.ahh(frame, (byte) -1);
                    break;
                case 289:
                    ij.acf(frame, -1801175445);
                    break;
                case 290:
                    PacketSender.pushLookupResult(frame, 2131575747);
                    break;
                case 291:
                    ColorSource.pushEquals(frame, -1336268006);
                    break;
                case 292:
                    ListIterator2.pushScrollX(frame, -846918227);
                    break;
                case 293:
                    anp.apr(frame, -1275820390);
                    break;
                case 294:
                    hb.arw(frame, 1014530672);
                    break;
                case 295:
                    OverlayRenderer2.clearWidgetHandlers(frame, -572841695);
                    break;
                case 296:
                    BaseEntry.advanceCursor(frame, -143212102);
                    break;
                case 297:
                    RenderPanel.pushBooleanFlag(frame, (short) -19342);
                    break;
                case 298:
                    vl.aag(frame, (byte) -53);
                    break;
                case 299:
                    ant.avg(frame, (byte) 30);
                    break;
                case 300:
                    ComponentFactory.pushStatValue(frame, 962389273);
                    break;
                case 301:
                    ObjectPool.pushPlayerId(frame, 127328826);
                    break;
                case 302:
                    // The frame's own class supplies this handler as a static method that takes
                    // the frame. Its calling shape is the same as every other case.
                    ScriptContext2.pushModeValue(frame, 547906967);
                    break;
                case 303:
                    pm.aie(frame, (byte) -111);
                    break;
                case 304:
                    ClientEventListener.pushZero(frame, -665191791);
                    break;
                case 305:
                    OverlayRenderer.pushIntAsString(frame, 122933880);
                    break;
                case 306:
                    ValueHelper.pushClientState(frame, -1433947667);
                    break;
                case 307:
                    ii.sg(frame, -1819469080);
                    break;
                case 308:
                    ResourceHolder.processWidget(frame, -892043592);
                    break;
                case 309:
                    pl.ab(frame, (byte) 23);
                    break;
                case 310:
                    ps.mn(frame, (byte) 8);
                    break;
                case 311:
                    rg.l(frame, (byte) 75);
                    break;
                case 312:
                    RichText.executeIntCommand(frame, 1165666824);
                    break;
                case 313:
                    WorldDataLoader.pushObjectId(frame, (byte) 60);
                    break;
                case 314:
                    ErrorReport.pushDefaultValue(frame, 845832826);
                    break;
                case 315:
                    MenuActionHandler.fetchStatString(frame, 948908461);
                    break;
                case 316:
                    ArraySorter.pushNameFromTable(frame, (byte) 48);
                    break;
                case 317:
                    ChannelBlueSource.copyStackValue(frame, (short) 14132);
                    break;
                case 318:
                    ha.bp(frame, (byte) -95);
                    break;
                case 319:
                    ga.ag(frame, 1893948505);
                    break;
                case 320:
                    XpTable.pushLoggedIn(frame, (byte) 14);
                    break;
                case 321:
                    ScriptOpcodeHandler.pushFrameCounter(frame, -1040813047);
                    break;
                case 322:
                    ModelData.assertTrue(frame, -1278725692);
                    break;
                case 323:
                    Base64Codec.pushDefinitionValue(frame, -1541383189);
                    break;
                case 324:
                    Channel.computeScaled(frame, (byte) -54);
                    break;
                case 325:
                    xm.sy(frame, 289576068);
                    break;
                case 326:
                    ModelLoader.pushLookup(frame, 766293930);
                    break;
                case 327:
                    ViewportManager.flushCachedValue(frame, -2092586220);
                    break;
                case 328:
                    ActionMode.execStackOpB(frame, 184492584);
                    break;
                case 329:
                    ConfigEntry2.invokeStringPair(frame, 818302749);
                    break;
                case 330:
                    Category.dispatchOpcode(frame, 674130295);
                    break;
                case 331:
                    UiHelpers.executeCallback(frame, -62015111);
                    break;
                case 332:
                    py.sn(frame, -1573927286);
                    break;
                case 333:
                    VarType.findMappedValue(frame, 1343899231);
                    break;
                case 334:
                    ep.arf(frame, -1567225201);
                    break;
                case 335:
                    TileKind.copyOperand(frame, 1462758777);
                    break;
                case 336:
                    ResourceIndex.pushSize(frame, 1781836043);
                    break;
                case 337:
                    ClientStateLoader.loadClientState(frame, (byte) -99);
                    break;
                case 338:
                    Orientation2.pushMappedValue(frame, 1654930489);
                    break;
                case 339:
                    ScriptOps5.invokeWidgetAction(frame, 2138133864);
                    break;
                case 340:
                    aim.aba(frame, (byte) -7);
                    break;
                case 341:
                    PingTask.runScriptOp(frame, -1807151716);
                    break;
                case 342:
                    xp.ath(frame, 469182129);
                    break;
                case 343:
                    Base64Codec.pushFlagFromDe(frame, 1631240480);
                    break;
                case 344:
                    WidgetFlagTask.pushGameState(frame, -2080318358);
                    break;
                case 345:
                    // FieldDecoder is the element type of hrFirst and hrSecond. This opcode calls
                    // only its static pushWorldFlag, and no hv instance is involved.
                    FieldDecoder.pushWorldFlag(frame, (short) -28476);
                    break;
                case 346:
                    ResourceLoader.pushOpenFlags(frame, -2001285595);
                    break;
                case 347:
                    oy.kc(frame, 1527417795);
                    break;
                case 348:
                    cq.aak(frame, 1405163675);
                    break;
                case 349:
                    ps.kn(frame, -819177050);
                    break;
                case 350:
                    AbstractCacheBase.refreshWidget(frame, 966309423);
                    break;
                case 351:
                    ValueHelper.stackStatus(frame, -620559328);
                    break;
                case 352:
                    Clock2.pushClientState(frame, 2071133701);
                    break;
                case 353:
                    NodeList2.invokeStringOp(frame, (byte) 13);
                    break;
                case 354:
                    ObjectActionTask.openOverlay(frame, 1744036937);
                    break;
                case 355:
                    // ClientUtil also handles 483. Its adjustCamera is the call that setCamera
                    // makes outside mode 6.
                    ClientUtil.sendBuffer(frame, 932638352);
                    break;
                case 356:
                    FieldDecoder2.flushIfDebug(frame, -1912656762);
                    break;
                case 357:
                    n.arq(frame, 993627923);
                    break;
                case 358:
                    CameraBuffer.pushFieldValue(frame, 1819530496);
                    break;
                case 359:
                    ObjectHolder.pushIsReady(frame, (short) -24513);
                    break;
                case 360:
                    a.avv(frame, (byte) 77);
                    break;
                case 361:
                    RenderFactory.pushPlayerExists(frame, (short) -835);
                    break;
                case 362:
                    DecodeTables.pushDefinitionValue(frame, (byte) 120);
                    break;
                case 363:
                    WorkerQueue.dispatchEvent(frame, 2001635201);
                    break;
                case 364:
                    ur.wn(frame, 1640140955);
                    break;
                case 365:
                    StateKind.opDrawSprite(frame, -2099236671);
                    break;
                case 366:
                    RenderHelper.invokeScriptArgs(frame, 1834905386);
                    break;
                case 367:
                    pj.lw(frame, (byte) 78);
                    break;
                case 368:
                    ol.amh(frame, -1675625811);
                    break;
                case 369:
                    ld.nw(frame, (short) 8579);
                    break;
                case 370:
                    // LoadingController also serves 601 through opcodePow and 1191 through
                    // opcodeIsLetter.
                    LoadingController.opcodeGetValue(frame, -1952969632);
                    break;
                case 371:
                    // The instruction's own class supplies this handler through its static yl. The
                    // call is given frame, not instruction.
                    ConfigType.yl(frame, 1510878194);
                    break;
                case 372:
                    // ClientSync also appears at 983 and 1050, through updateLink.
                    ClientSync.runAccountRequest(frame, -1729147365);
                    break;
                case 373:
                    CircularWriter.opGetOwnerValue(frame, 1961073682);
                    break;
                case 374:
                    // NodeIterator2 also handles 596, 627, 710 and 1105. Its negateTop is a
                    // separate method from FieldDecoder2.negateTop, used at 433.
                    NodeIterator2.negateTop(frame, (byte) -24);
                    break;
                case 375:
                    Clock.opArrayLoad(frame, -1699746657);
                    break;
                case 376:
                    ResourceCache2.pushConstant(frame, 2081643045);
                    break;
                case 377:
                    SlotTable2.pushItemSetting(frame, (byte) -59);
                    break;
                case 378:
                    SlotType2.clearDisplayFlags(frame, (byte) 10);
                    break;
                case 379:
                    si.fs(frame, -65101812);
                    break;
                case 380:
                    MenuListener.pushCombined(frame, (byte) 50);
                    break;
                case 381:
                    InstructionEncoder.resolveItemId(frame, 1459099247);
                    break;
                case 382:
                    ur.vd(frame, 1474711951);
                    break;
                case 383:
                    pk.zm(frame, 2126607217);
                    break;
                case 384:
                    PlayerState.pushDayOffset(frame, (byte) -10);
                    break;
                case 385:
                    tb.apd(frame, (byte) -76);
                    break;
                case 386:
                    PlayerSync.pushFieldValue(frame, -439329133);
                    break;
                case 387:
                    xu.awi(frame, 2061221868);
                    break;
                case 388:
                    StateKind2.pushCheckedValue(frame, 1226159591);
                    break;
                case 389:
                    EntityUpdate2.pushClientValue(frame, (short) 13762);
                    break;
                case 390:
                    ScriptOps3.pushPrimaryOption(frame, 220575159);
                    break;
                case 391:
                    EntityDefinition.lookupIndexed(frame, (short) -3659);
                    break;
                case 392:
                    NetworkScripts.pushWidgetCount(frame, (byte) -4);
                    break;
                case 393:
                    MessageRouter.pushArrayElement(frame, (byte) 6);
                    break;
                case 394:
                    ScriptUtil.pushComponentVisible(frame, (byte) 76);
                    break;
                case 395:
                    Mode4.invokeScriptHandler(frame, -2010260524);
                    break;
                case 397:
                    ModelDefinition2.pushCharAt(frame, (byte) 78);
                    break;
                case 398:
                    ScriptOpcodes.pushTileTypeCheck(frame, (short) 738);
                    break;
                case 399:
                    CameraSync.pushFieldValue(frame, -117642839);
                    break;
                case 400:
                    ScaledGrid.pushIndexedValue(frame, -1597650053);
                    break;
                case 401:
                    WidgetType.pushFieldY(frame, (byte) 81);
                    break;
                case 402:
                    TransformFrame.runScriptOp(frame, (byte) -69);
                    break;
                case 403:
                    dl.aj(frame, 1750185696);
                    break;
                case 404:
                    Particle.printStringLocal(frame, 685327520);
                    break;
                case 405:
                    ig.z(frame, 2038008753);
                    break;
                case 406:
                    fz.ant(frame, (byte) 51);
                    break;
                case 407:
                    MenuListener.pushItemCount(frame, 141883311);
                    break;
                case 408:
                    Category4.dispatchEvent(frame, (byte) -1);
                    break;
                case 409:
                    sl.mk(frame, (byte) 1);
                    break;
                case 410:
                    SceneNode.pushIntResult(frame, 485469938);
                    break;
                case 411:
                    CanvasHolder.pushLookup(frame, (byte) -44);
                    break;
                case 412:
                    PayloadHolder.pushFieldValue(frame, 109969347);
                    break;
                case 413:
                    ItemRecord.pushBooleanPair(frame, -817127570);
                    break;
                case 414:
                    ImageDecoder.pushLookup(frame, 1320329364);
                    break;
                case 415:
                    LinkedRing.checkCharValid(frame, 775313173);
                    break;
                case 416:
                    ym.cs(frame, -699600627);
                    break;
                case 417:
                    ue.ql(frame, 708705685);
                    break;
                case 418:
                    jb.apl(frame, -1748210753);
                    break;
                case 419:
                    abm.aop(frame, (byte) 33);
                    break;
                case 420:
                    DefinitionDecoder.getArrayLength(frame, (short) -16880);
                    break;
                case 421:
                    ModelCache.pushDefaultTarget(frame, 791046579);
                    break;
                case 422:
                    PlayerState.pushPositionPair(frame, -2020281690);
                    break;
                case 423:
                    UrlLauncher.pushLevel(frame, -1890271401);
                    break;
                case 424:
                    Segment.dispatchCall(frame, (byte) 1);
                    break;
                case 425:
                    RangeState.writeCoords(frame, 65280);
                    break;
                case 426:
                    ProgressTracker.setTimerSeconds(frame, -1202089630);
                    break;
                case 427:
                    SceneryDefinition.renderStatement(frame, 1689712475);
                    break;
                case 428:
                    ObjectPoolFactory.readPoolCount(frame, 1558303541);
                    break;
                case 429:
                    handleOp429(frame, 1765669145);
                    break;
                case 430:
                    // The constant passed here is the same number that pushLookup adds to
                    // frame.intSp for each push and that handleOp429 subtracts for its pop. The
                    // cases for 548 and 728 pass it as well.
                    SynthVoice.popDispatch(frame, 1239022665);
                    break;
                case 431:
                    TransformFrame.clearPendingState(frame, -538098271);
                    break;
                case 432:
                    zz.u(frame, (byte) -71);
                    break;
                case 433:
                    FieldDecoder2.negateTop(frame, 333955940);
                    break;
                case 434:
                    // OpcodeType backs 434, 534, 599, 602 and 868. OpcodeGroup (154, 213, 889,
                    // 1019, 1095) and Opcode (30, 705) are different classes.
                    OpcodeType.checkBooleanValue(frame, 427853426);
                    break;
                case 435:
                    NewsFeed.pushListEntryName(frame, -1251773332);
                    break;
                case 436:
                    PacketSender.pushMax(frame, (byte) 116);
                    break;
                case 437:
                    ComponentTree.playSound(frame, 1150568945);
                    break;
                case 438:
                    px.vv(frame, 74077110);
                    break;
                case 439:
                    Channel.popAndDispatch(frame, 1561893813);
                    break;
                case 440:
                    EntryComparator.pushObjectHeight(frame, 2112764730);
                    break;
                case 441:
                    ScriptOpcodeHandler.pushFlagOption(frame, -1580628906);
                    break;
                case 442:
                    abo.ahr(frame, (byte) 1);
                    break;
                case 443:
                    oy.akn(frame, (short) -26669);
                    break;
                case 444:
                    ClientStateUpdater.runStringOpcode(frame, 83911303);
                    break;
                case 445:
                    WidgetFactory.executeNoop(frame, (byte) 82);
                    break;
                case 446:
                    pj.aos(frame, -178635048);
                    break;
                case 447:
                    ProgressTracker.pushMapRegion(frame, 600701963);
                    break;
                case 448:
                    SlotType.pushItemCount(frame, -924468655);
                    break;
                case 449:
                    SceneBuilder.evalOp(frame, -1574710296);
                    break;
                case 450:
                    RandomSizes.pushPlayerNames(frame, (byte) -125);
                    break;
                case 451:
                    AudioMixer.computeWalkDirection(frame, -1874529214);
                    break;
                case 452:
                    pg.awd(frame, (byte) 2);
                    break;
                case 453:
                    ps.xl(frame, 1359902943);
                    break;
                case 454:
                    ScriptDef.addStackValue(frame, 1054173406);
                    break;
                case 455:
                    Variant.runSetOption(frame, -2035858541);
                    break;
                case 456:
                    Dimension2.pushVarpValue(frame, (byte) -33);
                    break;
                case 457:
                    ScriptOpcodes.pushConfigValue(frame, (byte) -11);
                    break;
                case 458:
                    pi.agm(frame, 1937266700);
                    break;
                case 459:
                    OnOffState.dispatchOp(frame, 542365959);
                    break;
                case 460:
                    ScriptOps4.pushIsWindows(frame, 1052811017);
                    break;
                case 461:
                    ParamType.pushLabel(frame, -540380342);
                    break;
                case 462:
                    om.asg(frame, 651687367);
                    break;
                case 463:
                    // PingScheduler is behind eight opcodes here: 463, 562, 578, 645, 808, 814,
                    // 981 and 1188. It is the most widely used class among the nearby labels.
                    PingScheduler.pushWidgetField(frame, (byte) 65);
                    break;
                case 464:
                    xu.alp(frame, -1836676510);
                    break;
                case 465:
                    // This class is also used at 686. setCamera writes its pendingCount field in
                    // mode 3.
                    ScriptOpcodeHandlers.getModuleName(frame, 2141987228);
                    break;
                case 466:
                    n.xd(frame, 1093658384);
                    break;
                case 467:
                    yp.awq(frame, (byte) 33);
                    break;
                case 468:
                    handleOp468(frame, -1979125761);
                    break;
                case 469:
                    ScriptHandlers.pushBoolFlag(frame, (byte) 11);
                    break;
                case 470:
                    VoiceBank.dispatchTypedOp(frame, -72041868);
                    break;
                case 471:
                    ali.hs(frame, 1930171445);
                    break;
                case 472:
                    pj.aao(frame, -1810090875);
                    break;
                case 473:
                    ComponentFactory.pushIsLinux(frame, 1546102529);
                    break;
                case 474:
                    Counter.renderItem(frame, -1323200678);
                    break;
                case 475:
                    ColorMath.pushRandom(frame, (byte) -32);
                    break;
                case 476:
                    ky.abf(frame, -1745871794);
                    break;
                case 477:
                    ComponentGroup.runClientAction(frame, (byte) 12);
                    break;
                case 478:
                    StreamBuffer.applyTransform(frame, (byte) -35);
                    break;
                case 479:
                    EntityUpdate.runMovementAction(frame, (byte) 50);
                    break;
                case 480:
                    EventType.flushCommands(frame, 176787491);
                    break;
                case 481:
                    n.vm(frame, (byte) 5);
                    break;
                case 482:
                    la.aeo(frame, -1764511419);
                    break;
                case 483:
                    ClientUtil.printEntry(frame, 770436591);
                    break;
                case 484:
                    zz.aeh(frame, (byte) 72);
                    break;
                case 485:
                    ha.ama(frame, -2116899439);
                    break;
                case 486:
                    uf.di(frame, 32068058);
                    break;
                case 487:
                    EntityUpdate2.applyLayout(frame, -618795232);
                    break;
                case 488:
                    WorkerQueue.runCopyBytes(frame, 1899082913);
                    break;
                case 489:
                    // TaskQueue also serves 1122 and 1201. Its static pending collection is what
                    // addToQueue further down trims and appends to.
                    TaskQueue.openInventory(frame, -1686226486);
                    break;
                case 490:
                    lh.arb(frame, -58506179);
                    break;
                case 491:
                    AccessMode.pushCurrentName(frame, 2123572991);
                    break;
                case 492:
                    // ArrayIterator also handles 554, 1127 and 1197. Its static typeCount field,
                    // multiplied by a constant, decides which branch setCamera takes.
                    ArrayIterator.runGetType(frame, (short) -30762);
                    break;
                case 493:
                    ColorProvider.fillFromStack(frame, (byte) -43);
                    break;
                case 494:
                    il.ahw(frame, -2115871411);
                    break;
                case 495:
                    LocTemplate.popScriptFrame(frame, (byte) -2);
                    break;
                case 496:
                    ov.ada(frame, (byte) 44);
                    break;
                case 497:
                    // ParamTable2 backs 119 and 540 through executeSetPanel, and 497, 775, 898,
                    // 955 and 1180 through separate execute methods.
                    ParamTable2.executeSetMenu(frame, -546950938);
                    break;
                case 498:
                    GraphicsUtil.showPrompt(frame, (byte) -2);
                    break;
                case 499:
                    ii.agd(frame, (byte) 114);
                    break;
                case 500:
                    TimedEffect.drawWidgetFrame(frame, (byte) 53);
                    break;
                case 501:
                    vp.afs(frame, 2062526926);
                    break;
                case 502:
                    ScriptOps2.pushInt(frame, -733837439);
                    break;
                case 503:
                    vp.yi(frame, (byte) 69);
                    break;
                case 504:
                    cq.ahl(frame, -107183196);
                    break;
                case 505:
                    VarType.setCoordinates(frame, -727568553);
                    break;
                case 506:
                    vq.agu(frame, 1756903308);
                    break;
                case 507:
                    BaseChannel.executeLookup(frame, 2015606318);
                    break;
                case 508:
                    h.hh(frame, (byte) 104);
                    break;
                case 509:
                    Segment.pushFlagCheck(frame, -595895577);
                    break;
                case 510:
                    ClientLoop.pushCategory(frame, 1314039447);
                    break;
                case 511:
                    Category2.executeScript(frame, -147844030);
                    break;
                case 512:
                    ItemActionHandler.getItemLevel(frame, 1101711590);
                    break;
                case 513:
                    RenderFactory.setActiveSceneOp(frame, 725229994);
                    break;
                case 514:
                    g.ol(frame, 1514569100);
                    break;
                case 515:
                    RichText.executeLookupOp(frame, (byte) -70);
                    break;
                case 516:
                    cw.tw(frame, 1878713249);
                    break;
                case 517:
                    Npc.popCompareResult(frame, -877815937);
                    break;
                case 518:
                    CappedCounter.applyBinaryOp(frame, -798808272);
                    break;
                case 519:
                    pz.ni(frame, 697826432);
                    break;
                case 520:
                    SizeMode.pushRandomValue(frame, (byte) 0);
                    break;
                case 521:
                    ObjectActionTask.setPlayerFlag(frame, -1829176741);
                    break;
                case 522:
                    IntTag.pushStringValue(frame, -683180101);
                    break;
                case 523:
                    ia.w(frame, (byte) -44);
                    break;
                case 524:
                    NetworkScripts.invokeWidgetSort(frame, (byte) 46);
                    break;
                case 525:
                    vs.m(frame, (byte) -89);
                    break;
                case 526:
                    AbstractStatusCodes.pushNegatedResult(frame, (short) -2982);
                    break;
                case 527:
                    ScriptButton.popStackFrame(frame, -554444429);
                    break;
                case 528:
                    PacketType.pushConstant(frame, -141489290);
                    break;
                case 529:
                    je.aub(frame, (byte) 8);
                    break;
                case 530:
                    im.bw(frame, 1211849200);
                    break;
                case 531:
                    Masks.notifyWidgetSlot(frame, 1955480007);
                    break;
                case 532:
                    SpriteLoader.runScriptBranch(frame, (byte) 26);
                    break;
                case 533:
                    ModelData.executeStackOp(frame, -1689923444);
                    break;
                case 534:
                    OpcodeType.pushTableValue(frame, (byte) -90);
                    break;
                case 535:
                    ObjectDefinition4.playFrame(frame, -1507880746);
                    break;
                case 536:
                    ih.aki(frame, -362315518);
                    break;
                case 537:
                    nu.aro(frame, (byte) 85);
                    break;
                case 538:
                    ThreadUtil.pushArrayLength(frame, (byte) 27);
                    break;
                case 539:
                    yh.alv(frame, -1082095402);
                    break;
                case 540:
                    ParamTable2.executeSetPanel(false, frame, -1881834639);
                    break;
                case 541:
                    ActorController.showLoginPanel(frame, -523440033);
                    break;
                case 542:
                    NodeLink.popModelId(frame, -2017899734);
                    break;
                case 543:
                    RangeDecoder.drawOverlay(frame, (byte) -98);
                    break;
                case 544:
                    iw.js(frame, 65536);
                    break;
                case 545:
                    ParticleSystem.pushClientStats(frame, 1852858557);
                    break;
                case 546:
                    ga.acc(frame, (byte) 55);
                    break;
                case 547:
                    Counter3.pushWidgetPosition(frame, (byte) -81);
                    break;
                case 548:
                    LinkNode3.pushIntLookup(frame, 1239022665);
                    break;
                case 549:
                    ScriptOps6.execStringOp(frame, -1765513184);
                    break;
                case 550:
                    SceneLayer.sendOpcodePacket(frame, (byte) -53);
                    break;
                case 551:
                    vk.aup(frame, -211687077);
                    break;
                case 552:
                    Login.executeLookupOpcode(frame, (byte) 39);
                    break;
                case 553:
                    pa.agc(frame, 609237558);
                    break;
                case 554:
                    ArrayIterator.runPlaySound(frame, -929075445);
                    break;
                case 555:
                    AccessMode.pushSystemValue(frame, (byte) 35);
                    break;
                case 556:
                    aam.fx(frame, (byte) 0);
                    break;
                case 557:
                    TimedLruCache.dispatchAction(frame, (byte) -27);
                    break;
                case 558:
                    ScaleMode.pushObjectField(frame, (byte) 68);
                    break;
                case 559:
                    im.ev(frame, -1771674098);
                    break;
                case 560:
                    WidgetDecoder.pushLocationInfo(frame, (byte) -10);
                    break;
                case 561:
                    ux.alb(frame, 1462171190);
                    break;
                case 562:
                    PingScheduler.pushArrayItem(frame, -182369942);
                    break;
                case 563:
                    EntityRenderer.pushSpawn(frame, (byte) -82);
                    break;
                case 564:
                    StereoPanner.pushConstant(frame, -1561187648);
                    break;
                case 565:
                    ClientHelpers.pushSceneFlag(frame, -1741920230);
                    break;
                case 566:
                    HashKey.pushWidgetId(frame, 641179213);
                    break;
                case 567:
                    // This invokeWidgetAction belongs to ScriptOps3 and is a different method from
                    // ScriptOps5.invokeWidgetAction at 339. ScriptOps3 also serves 220, 390, 643
                    // and 733.
                    ScriptOps3.invokeWidgetAction(frame, (byte) 0);
                    break;
                case 568:
                    MenuListener.pushWorldTime(frame, (byte) 89);
                    break;
                case 569:
                    n.abj(frame, 700973845);
                    break;
                case 570:
                    SizedBuffer.pushClientMode(frame, 1417765037);
                    break;
                case 571:
                    pg.ul(frame, (byte) -24);
                    break;
                case 572:
                    pg.aik(frame, -1508239899);
                    break;
                case 573:
                    hc.dg(frame, -225315373);
                    break;
                case 574:
                    RangeDecoder2.pushValue(frame, (byte) 51);
                    break;
                case 575:
                    ScaleMode2.pushPlayerValue(frame, (byte) -24);
                    break;
                case 576:
                    AttackTargetFilter.writeTargetState(frame, -2022252073);
                    break;
                case 577:
                    ScriptOpcodes.pushFocusedBuffer(frame, (byte) 0);
                    break;
                case 578:
                    PingScheduler.pushIndexedValue(frame, 2073611512);
                    break;
                case 579:
                    WidgetRenderer.executeSetFlag(frame, -1294107478);
                    break;
                case 580:
                    SlotCycler.pushSlotValue(frame, -1864566005);
                    break;
                case 581:
                    WorkerQueue.pushClientValue(frame, -1141510116);
                    break;
                case 582:
                    sl.fp(frame, 2124060959);
                    break;
                case 583:
                    uc.cz(frame, 894537477);
                    break;
                case 584:
                    ProgressTracker.pushAccountState(frame, (byte) 0);
                    break;
                case 585:
                    RangeDecoder.pushItemInfo(frame, 1692720602);
                    break;
                case 586:
                    DefinitionList.executeOpcode(frame, (byte) 30);
                    break;
                case 587:
                    ClientUtil3.updateStateSlot(frame, (byte) -34);
                    break;
                case 588:
                    aax.uw(frame, (byte) 30);
                    break;
                case 589:
                    CacheDirectory.resetStreamState(frame, -1659075191);
                    break;
                case 590:
                    ComponentGroup.initSlotArrays(frame, 1293557371);
                    break;
                case 591:
                    TwitchEventHandler.setAudioGain(frame, (byte) 103);
                    break;
                case 592:
                    RenderBackend.pushCuValue(frame, 301351067);
                    break;
                case 593:
                    WorldLoader.runComponentOp(frame, 1732590675);
                    break;
                case 594:
                    MiscUtils.checkOptionOp(frame, 1370806773);
                    break;
                case 595:
                    ActionMode.pushClientFlag(frame, 647288796);
                    break;
                case 596:
                    NodeIterator2.pushNameKey(frame, 2142919508);
                    break;
                case 597:
                    wh.sv(frame, (byte) -100);
                    break;
                case 598:
                    TriState.writeSample(frame, (byte) -67);
                    break;
                case 599:
                    OpcodeType.pushGlobalValue(frame, (byte) 16);
                    break;
                case 600:
                    Alignment.callStackHandler(frame, 403783662);
                    break;
                case 601:
                    LoadingController.opcodePow(frame, 695688893);
                    break;
                case 602:
                    OpcodeType.callFunctionVoid(frame, -709726656);
                    break;
                case 603:
                    SizedBuffer.pushClientFlag(frame, (byte) 2);
                    break;
                case 604:
                    UrlLauncher.pushRandom(frame, 1548672520);
                    break;
                case 605:
                    EventChannel.pushMouseState(frame, 1200237994);
                    break;
                case 606:
                    WeakRefNode.unlinkNode(frame, (short) 23794);
                    break;
                case 607:
                    ia.hz(frame, -333089038);
                    break;
                case 608:
                    ItemRecord2.pushConstant(frame, 1377776645);
                    break;
                case 609:
                    ObjectDefinition2.runFrameAction(frame, (byte) -17);
                    break;
                case 610:
                    ry.tn(frame, (byte) 16);
                    break;
                case 611:
                    LinkedNode.jumpIfGreater(frame, 126978860);
                    break;
                case 612:
                    // Visibility also handles 749 and 772. Visibility.NPC is the value that
                    // setCamera compares the handler type against in mode 6.
                    Visibility.pushScrollY(frame, (short) -2187);
                    break;
                case 613:
                    PlayerSync.sendSkillUpdate(frame, (short) -16790);
                    break;
                case 614:
                    SlotCache.invokeLookup(frame, 1160281273);
                    break;
                case 615:
                    ox.aif(frame, (byte) 3);
                    break;
                case 616:
                    i.adv(frame, 259975080);
                    break;
                case 617:
                    Clock.opDispatch(frame, -2139086079);
                    break;
                case 618:
                    ha.adl(frame, 1822669612);
                    break;
                case 619:
                    ib.nc(frame, 1424711576);
                    break;
                case 620:
                    VarType.centerCameraOn(frame, 397949767);
                    break;
                case 621:
                    PacketType.pushBooleanResult(frame, 266238824);
                    break;
                case 622:
                    akw.pm(frame, (byte) -81);
                    break;
                case 623:
                    ChatMessage.pushSettingFlag(frame, 65280);
                    break;
                case 624:
                    ParamStore.pushNullValue(frame, (byte) 29);
                    break;
                case 625:
                    EventQueue2.setCameraToTile(frame, (byte) 93);
                    break;
                case 626:
                    ChangeTracker.decodeSlot(frame, (byte) 9);
                    break;
                case 627:
                    NodeIterator2.setViewportBounds(frame, (byte) -104);
                    break;
                case 628:
                    ImageSprite.pushSpriteCount(frame, 990333691);
                    break;
                case 629:
                    SlotTable2.notifyCacheRegion(frame, -2046019405);
                    break;
                case 630:
                    PixelBuffer.pushZero(frame, 963632219);
                    break;
                case 631:
                    ac.et(frame, 2145356853);
                    break;
                case 632:
                    BufferedStreamWriter.refreshAll(frame, 2010924025);
                    break;
                case 633:
                    vq.aar(frame, (byte) -117);
                    break;
                case 634:
                    xm.vb(frame, -1955103872);
                    break;
                case 635:
                    SpriteCache.pushMemberFlag(frame, -1389457786);
                    break;
                case 636:
                    ToggleState2.releaseState(frame, -1295652589);
                    break;
                case 637:
                    if_.nj(frame, (byte) 8);
                    break;
                case 638:
                    SceneActor.loadTableEntry(frame, 687741577);
                    break;
                case 639:
                    vh.aek(frame, (byte) -116);
                    break;
                case 640:
                    ScriptOps.flushAudio(frame, -2120168194);
                    break;
                case 641:
                    ComponentTree.openWidget(frame, 506980126);
                    break;
                case 642:
                    uc.rf(frame, 1982717103);
                    break;
                case 643:
                    ScriptOps3.pushInstanceParity(frame, 1425943434);
                    break;
                case 644:
                    akl.de(frame, -1945240833);
                    break;
                case 645:
                    PingScheduler.pushClientString(frame, (byte) 102);
                    break;
                case 646:
                    ObjectType.writeByteOp(frame, (byte) 98);
                    break;
                case 647:
                    ky.all(frame, 1946676213);
                    break;
                case 648:
                    XpTable.pushMembership(frame, (short) 18885);
                    break;
                case 649:
                    ScriptActionHandler.pushRecordFields(frame, -762803874);
                    break;
                case 650:
                    di.aae(frame, (short) 255);
                    break;
                case 651:
                    he.ace(frame, 871074221);
                    break;
                case 652:
                    fg.jy(frame, (byte) 6);
                    break;
                case 653:
                    ObjectActionTask.pushSetting(frame, (byte) -17);
                    break;
                case 654:
                    xm.aga(frame, (byte) -108);
                    break;
                case 655:
                    jc.aoe(frame, (byte) 1);
                    break;
                case 656:
                    akv.apf(frame, 121290146);
                    break;
                case 657:
                    cq.ng(frame, 2127201960);
                    break;
                case 658:
                    NpcTargetFilter.writeStringMessage(frame, 502915483);
                    break;
                case 659:
                    Placement2.pushResult(frame, 1634288676);
                    break;
                case 660:
                    zs.agh(frame, (byte) 20);
                    break;
                case 661:
                    pj.bl(frame, (byte) 1);
                    break;
                case 662:
                    TypeKind.dispatchInterface(frame, (byte) 92);
                    break;
                case 663:
                    Alignment.skipIfZero(frame, (byte) 8);
                    break;
                case 664:
                    fh.anl(frame, (short) 9446);
                    break;
                case 665:
                    CameraController3.runLoadOp(frame, -1679774347);
                    break;
                case 666:
                    NetTask.opStringIndexOf(frame, (short) 14979);
                    break;
                case 667:
                    WidgetFactory.executeForward(frame, -471329142);
                    break;
                case 668:
                    wx.awz(frame, -1617666969);
                    break;
                case 669:
                    ActorController.runScript(frame, (byte) 1);
                    break;
                case 670:
                    cw.ahj(frame, (byte) -93);
                    break;
                case 671:
                    oy.xv(frame, -567389768);
                    break;
                case 672:
                    ConfigEntry2.openInterface(frame, -436421119);
                    break;
                case 673:
                    MiscUtils.executeDialogOp(frame, -1894959936);
                    break;
                case 674:
                    SynthVoice.pushClientState(frame, -1486710728);
                    break;
                case 675:
                    NewsFeed.pushRangeSize(frame, -1223972243);
                    break;
                case 676:
                    NodeIterator3.dispatchTooltip(frame, -1843361336);
                    break;
                case 677:
                    cs.afv(frame, -1451853343);
                    break;
                case 678:
                    NetworkScripts.sendChatMessage(frame, -446001021);
                    break;
                case 679:
                    FriendTargetFilter.sendNamedPacket(frame, -1044181673);
                    break;
                case 680:
                    DefinitionSource.pushMembershipFlag(frame, (byte) -4);
                    break;
                case 681:
                    xp.ash(frame, 1627837779);
                    break;
                case 682:
                    StateKind.opRunEvent(frame, -1890643888);
                    break;
                case 683:
                    DataAccessor.popStackValue(frame, (byte) 83);
                    break;
                case 684:
                    SoftRefNode.dispatchRequest(frame, 1125143927);
                    break;
                case 685:
                    ScriptOps2.dispatchWidget(frame, -1462372358);
                    break;
                case 686:
                    ScriptOpcodeHandlers.pushLocalName(frame, -1328694984);
                    break;
                case 687:
                    RsaKeys.flushSounds(frame, (byte) 0);
                    break;
                case 688:
                    fg.mc(frame, 329367536);
                    break;
                case 689:
                    ClientEventListener.resolveObjectParam(frame, (byte) -40);
                    break;
                case 690:
                    pb.nu(frame, 509374105);
                    break;
                case 691:
                    ScriptOpcodeHandler.pushCoordLevel(frame, -1496204708);
                    break;
                case 692:
                    SteeringBehaviors.resetClientState(frame, -1962712058);
                    break;
                case 693:
                    NodeStore.pushStringOp(frame, 722169326);
                    break;
                case 694:
                    ComponentGroup.evaluateSlotFlag(frame, -503443536);
                    break;
                case 695:
                    so.ala(frame, 1824613517);
                    break;
                case 696:
                    ep.uv(frame, (byte) 0);
                    break;
                case 697:
                    pm.um(frame, (byte) -12);
                    break;
                case 698:
                    acb.wm(frame, (byte) 60);
                    break;
                case 699:
                    ResourceCache.runScriptOp(frame, (byte) 11);
                    break;
                case 700:
                    pl.aiy(frame, -1590976155);
                    break;
                case 701:
                    FlaggedNode.opPushField(frame, 1702793520);
                    break;
                case 702:
                    TileRotation.pushBooleanResult(frame, (byte) -2);
                    break;
                case 703:
                    SizedBuffer.runOpcodeDispatch(frame, -425426840);
                    break;
                case 704:
                    eo.tz(frame, -293248998);
                    break;
                case 705:
                    Opcode.queueSpawn(frame, (short) 10333);
                    break;
                case 706:
                    SceneObjectDef.pushPortNumber(frame, (byte) 114);
                    break;
                case 707:
                    ScriptCommands.appendCharToString(frame, -1269072213);
                    break;
                case 708:
                    ScriptOpcodeHandler.runWidgetScript(frame, 1322841499);
                    break;
                case 709:
                    CircularWriter.opPushZero(frame, (byte) 46);
                    break;
                case 710:
                    NodeIterator2.pushGameState(frame, (byte) 63);
                    break;
                case 711:
                    UpdateLoop.pushClientFlag(frame, -1926704716);
                    break;
                case 712:
                    // TileRegion also handles 1162. Its loadConfigStream is called by handleOp429
                    // for opcode 429.
                    TileRegion.pushLocalisedText(frame, 1575435229);
                    break;
                case 713:
                    RemoteResource.applyFogColor(frame, -580714553);
                    break;
                case 714:
                    GameState.applyClientSettings(frame, -1634209154);
                    break;
                case 715:
                    ObjectDefinition6.storeArrayElement(frame, true, 1677397267);
                    break;
                case 716:
                    abu.q(frame, 383363891);
                    break;
                case 717:
                    ScriptOpcodes.pushWorldValue(frame, -126263554);
                    break;
                case 718:
                    NameHolder.pushPlayTime(frame, (byte) 99);
                    break;
                case 719:
                    MovingEntity.pushStringOperand(frame, -219493139);
                    break;
                case 720:
                    SoundController.dispatchCommand(frame, -351422442);
                    break;
                case 721:
                    vh.qd(frame, (byte) 1);
                    break;
                case 722:
                    DrawCommand.executeSimpleScript(frame, 1273183882);
                    break;
                case 723:
                    MathHelpers.pushStringTransform(frame, (short) -8012);
                    break;
                case 724:
                    LinkNode3.renderSlot(frame, 466794897);
                    break;
                case 725:
                    PlayerState.pushClientCount(frame, (byte) 1);
                    break;
                case 726:
                    NameResolver.pushDefaultString(frame, 416174281);
                    break;
                case 727:
                    Login.invokeScriptHandler(frame, (byte) -53);
                    break;
                case 728:
                    pl.vl(frame, 1239022665);
                    break;
                case 729:
                    ScriptOps9.runFrameScript(frame, -1993095025);
                    break;
                case 730:
                    px.arm(frame, 1714137443);
                    break;
                case 731:
                    ComponentType.drawPanel(frame, (byte) 4);
                    break;
                case 732:
                    RandomSizes.stripUrlPrefix(frame, 1104656449);
                    break;
                case 733:
                    ScriptOps3.pushPendingText(frame, (byte) -67);
                    break;
                case 734:
                    DefinitionList.opcodeSendMessage(frame, -306390482);
                    break;
                case 735:
                    LabelSettings.pushCurrentBaseValue(frame, 423634267);
                    break;
                case 736:
                    PacketType.dispatchStringCall(frame, 1779907934);
                    break;
                case 737:
                    WidgetRenderer.executeSetOption(frame, (byte) 1);
                    break;
                case 738:
                    ResourceIndex.dispatchCall(frame, (byte) 26);
                    break;
                case 739:
                    ConfigIndex.pushWidgetText(frame, -1216796422);
                    break;
                case 740:
                    ListRemover.pushMachineId(frame, 1628678310);
                    break;
                case 741:
                    Base64Codec.applyListenerFlag(frame, 1371641067);
                    break;
                case 742:
                    ih.es(frame, (short) 18437);
                    break;
                case 743:
                    TileGrid2.pushSetting(frame, 2135234571);
                    break;
                case 744:
                    je.auc(frame, 195275711);
                    break;
                case 745:
                    pz.gu(frame, -952526212);
                    break;
                case 746:
                    DataAccessor.runScript(frame, 1452590516);
                    break;
                case 747:
                    StatisticsHelper.pushCompletionPercent(frame, -560561328);
                    break;
                case 748:
                    EntryCache.pushLookupResult(frame, 1844422071);
                    break;
                case 749:
                    Visibility.pushLayout(frame, 1494449221);
                    break;
                case 751:
                    ry.act(frame, (byte) 115);
                    break;
                case 752:
                    Renderer.popString(frame, 1445014826);
                    break;
                case 753:
                    ClientUtil2.initPanel(frame, 2137805);
                    break;
                case 754:
                    akv.akc(frame, (byte) 82);
                    break;
                case 755:
                    ComponentListener.runPixelOp(frame, (byte) -42);
                    break;
                case 756:
                    xm.b(frame, (short) 538);
                    break;
                case 757:
                    XpTable.pushLookupResult(frame, (byte) 111);
                    break;
                case 758:
                    ScriptOps7.dispatchOp(frame, 1755182828);
                    break;
                case 759:
                    MessageSender.appendStringValue(frame, -993549308);
                    break;
                case 760:
                    y.fw(frame, (byte) -90);
                    break;
                case 761:
                    ScaleMode2.applySetting(frame, 1034801873);
                    break;
                case 762:
                    ol.aja(frame, 1813722520);
                    break;
                case 763:
                    ColorSource.pushHashResult(frame, 2141288341);
                    break;
                case 764:
                    Tier3.lookupNpcModel(frame, -1823638187);
                    break;
                case 765:
                    PlayerSync.pushClientOpNames(frame, -1970356540);
                    break;
                case 766:
                    sm.yp(frame, 1870555371);
                    break;
                case 767:
                    ScaleMode2.executeWidgetScript(frame, (short) -24715);
                    break;
                case 768:
                    of.aws(frame, -1623101144);
                    break;
                case 769:
                    Projectile.pushAttributeValue(frame, 273404942);
                    break;
                case 770:
                    FieldDecoder2.pushCall(frame, (byte) 35);
                    break;
                case 771:
                    so.jk(frame, -498460944);
                    break;
                case 772:
                    Visibility.popCount(frame, 1877133416);
                    break;
                case 773:
                    ha.awu(frame, (byte) 42);
                    break;
                case 774:
                    ProgressTracker.runStackOp(frame, (byte) 60);
                    break;
                case 775:
                    ParamTable2.executeLogout(frame, -1760784630);
                    break;
                case 776:
                    sk.awm(frame, (byte) 24);
                    break;
                case 777:
                    UiHelpers.pushVariable(frame, 664259776);
                    break;
                case 778:
                    RichText.pushBooleanCheck(frame, 771846724);
                    break;
                case 779:
                    ConfigIndex.pushVisibility(frame, (byte) 74);
                    break;
                case 780:
                    Mode3.pushInRange(frame, -1111412931);
                    break;
                case 781:
                    SpriteLoader.runScriptStep(frame, (byte) 10);
                    break;
                case 782:
                    ObjectHolder.popStackSlot(frame, -201519770);
                    break;
                case 783:
                    SegmentData.pushPlayerFlag(frame, 1320750875);
                    break;
                case 784:
                    ScriptOps8.findMatchingSlot(frame, -495116262);
                    break;
                case 785:
                    yh.xp(frame, (byte) 112);
                    break;
                case 786:
                    WidgetFlagTask.openWidget(frame, 682243313);
                    break;
                case 787:
                    Codes2.cacheTopInt(frame, 2067211074);
                    break;
                case 788:
                    FileStore.pushSettingValue(frame, 1233886350);
                    break;
                case 789:
                    ScaledGrid.pushEntityValue(frame, -1814274206);
                    break;
                case 790:
                    ByteBuffer2.pushCanPlayFlag(frame, 2054754726);
                    break;
                case 791:
                    AnimatedWidget.runScript(frame, 1931635726);
                    break;
                case 792:
                    g.qy(frame, -355087312);
                    break;
                case 793:
                    TrackPlayer.readFieldValue(frame, -536446425);
                    break;
                case 794:
                    nb.sd(frame, -959556910);
                    break;
                case 795:
                    nu.akt(frame, 557350812);
                    break;
                case 796:
                    MessageDispatcher.pushMenuAction(frame, 1176795956);
                    break;
                case 797:
                    NameSettings.playSoundFromStack(frame, (byte) -125);
                    break;
                case 798:
                    LinkNode.setClientToggle(frame, (byte) 1);
                    break;
                case 799:
                    NodeIterator3.pushEeFlag(frame, 374820651);
                    break;
                case 800:
                    LayoutEntry.pushArrayElement(frame, 1859540560);
                    break;
                case 801:
                    SizedBuffer.runOpcodeGroup(frame, -1353364609);
                    break;
                case 802:
                    ConnectionConfig.renderSpriteOp(frame, 440534028);
                    break;
                case 803:
                    ConfigEntry.pushObjectStats(frame, -817469696);
                    break;
                case 804:
                    MusicTrackPlayer.pushSoundFlag(frame, -1746021495);
                    break;
                case 805:
                    ScriptOps9.pushScriptLookup(frame, -1314716286);
                    break;
                case 806:
                    fg.aln(frame, 2077827036);
                    break;
                case 807:
                    OverlayRenderer.executeGetText(frame, -102760091);
                    break;
                case 808:
                    PingScheduler.sendNameMessage(frame, -412932510);
                    break;
                case 809:
                    xn.zy(frame, 1427497252);
                    break;
                case 810:
                    Mode3.invokeWidgetEvent(frame, -1911793367);
                    break;
                case 811:
                    HslColorState.pushWorldFlag(frame, 500089490);
                    break;
                case 812:
                    dj.axx(frame, (byte) 64);
                    break;
                case 813:
                    ModeType2.sendWidgetPacket(frame, -120534503);
                    break;
                case 814:
                    PingScheduler.handleCommand(frame, -1249268473);
                    break;
                case 815:
                    gx.alo(frame, -631735264);
                    break;
                case 816:
                    ClassFactory.pushLoggedInFlag(frame, -172192793);
                    break;
                case 817:
                    PortResolver.storeMacFlag(frame, 332394493);
                    break;
                case 818:
                    xp.aqz(frame, -1728818748);
                    break;
                case 819:
                    Masks.pushSessionValue(frame, 1362570607);
                    break;
                case 820:
                    SlotCache.pushObjectValue(frame, 1811844371);
                    break;
                case 821:
                    ColorProvider.pushSkillLevel(frame, -1914317099);
                    break;
                case 822:
                    ig.tg(frame, 70225685);
                    break;
                case 823:
                    ListRemover.pushUptimeMinutes(frame, -594651596);
                    break;
                case 824:
                    FrameUpdater.runBranch(frame, (byte) -127);
                    break;
                case 825:
                    RemoteResource.pushPlayerName(frame, 406825501);
                    break;
                case 826:
                    ScriptRunner.checkLocationObject(frame, 239674632);
                    break;
                case 827:
                    dx.ao(frame, 534215092);
                    break;
                case 828:
                    WaterRenderer.popInt(frame, 1498602442);
                    break;
                case 829:
                    fa.s(frame, -930977505);
                    break;
                case 830:
                    RandomSizes.pushObjectId(frame, 1799403149);
                    break;
                case 831:
                    // setCamera writes CompassMarker.loadCount in mode 3, so this class is reached
                    // from both the dispatcher and the camera code.
                    CompassMarker.assignPlayerSlot(frame, -782081893);
                    break;
                case 832:
                    ObjectDefinition3.throwFault(frame, -1969580640);
                    break;
                case 833:
                    sm.afa(frame, -1976703491);
                    break;
                case 834:
                    ky.asp(frame, -789745823);
                    break;
                case 835:
                    ahv.eu(frame, (byte) -103);
                    break;
                case 836:
                    pl.oq(frame, -807396904);
                    break;
                case 837:
                    akh.bi(frame, -912587753);
                    break;
                case 838:
                    StreamBuffer.callWithStrings(frame, (byte) 1);
                    break;
                case 839:
                    ScriptCommands.sendNameRequest(frame, (byte) -1);
                    break;
                case 840:
                    wh.uy(frame, (byte) -36);
                    break;
                case 841:
                    ObjectDefinition3.doCommand(frame, 93645665);
                    break;
                case 842:
                    xp.us(frame, 1497231971);
                    break;
                case 843:
                    xo.ig(frame, 2057535601);
                    break;
                case 844:
                    nb.adh(frame, 99404967);
                    break;
                case 845:
                    DefaultFactory.checkWidgetState(frame, 843768840);
                    break;
                case 846:
                    si.akr(frame, (byte) -48);
                    break;
                case 847:
                    GameLoop.resetClientState(frame, (byte) -1);
                    break;
                case 848:
                    StatisticsHelper.pushComponentPresent(frame, 638347933);
                    break;
                case 849:
                    AbstractZoomHandler.applyStackOp(frame, 1154654086);
                    break;
                case 850:
                    MiscUtils.checkStringOp(frame, -1848659020);
                    break;
                case 851:
                    Tier3.sendStringPacket(frame, (byte) 0);
                    break;
                case 852:
                    ShutdownTask.pushZero(frame, -2035375826);
                    break;
                case 853:
                    ScriptOpcodes.setSceneVector(frame, 386337582);
                    break;
                case 854:
                    ResourceIndex.handleSession(frame, -873512418);
                    break;
                case 855:
                    vq.go(frame, 677888068);
                    break;
                case 856:
                    Level.pushValue(frame, (byte) -20);
                    break;
                case 857:
                    ky.are(frame, 1506501054);
                    break;
                case 858:
                    ActionMode.execStackOpA(frame, 268452765);
                    break;
                case 859:
                    ModelSlot.pushStructField(frame, (byte) 4);
                    break;
                case 860:
                    // SlotTable, without the 2, is a separate class from SlotTable2. It serves 860
                    // and 1006.
                    SlotTable.clearStackSlot(frame, (byte) -43);
                    break;
                case 861:
                    je.gs(frame, (byte) 16);
                    break;
                case 862:
                    ChangeTracker.encodeSlot(frame, -1992036937);
                    break;
                case 863:
                    il.ajz(frame, (byte) -106);
                    break;
                case 864:
                    ComponentListener.dispatchCallback(frame, 760087897);
                    break;
                case 865:
                    SceneObjectSlot.pushStringIsValid(frame, 2141913106);
                    break;
                case 866:
                    cq.le(frame, 2079712521);
                    break;
                case 867:
                    IntRect.applyOffsets(frame, 1528356034);
                    break;
                case 868:
                    OpcodeType.pushHashedValue(frame, 533630528);
                    break;
                case 869:
                    if_.amw(frame, (byte) 0);
                    break;
                case 870:
                    fg.apj(frame, 1819415766);
                    break;
                case 871:
                    ScaleMode.pushEqualsCheck(frame, (short) 1024);
                    break;
                case 872:
                    SlotLoader.pushElapsedSeconds(frame, (byte) 1);
                    break;
                case 873:
                    ComponentHelper.refreshComponent(frame, (byte) -19);
                    break;
                case 874:
                    TileLocator.pushGlobals(frame, (byte) -45);
                    break;
                case 875:
                    OutputBuffer.resetActiveWidget(frame, 630512510);
                    break;
                case 876:
                    WidgetRenderer.executeGetName(frame, (byte) 1);
                    break;
                case 878:
                    ClassLoaderUtil.pushWidgetField(frame, (byte) -106);
                    break;
                case 879:
                    ScriptCall.runScript(frame, (byte) 0);
                    break;
                case 880:
                    Variant.runDebugPrint(frame, (byte) 10);
                    break;
                case 881:
                    ScriptDef.randomStackValue(frame, -604581341);
                    break;
                case 882:
                    SpriteCache.storeStateSlot(frame, -1940680606);
                    break;
                case 883:
                    TwitchEventHandler.pushRgbValue(frame, 507832065);
                    break;
                case 884:
                    ScriptState.pushDefaultValue(frame, 869499835);
                    break;
                case 885:
                    a.ag(frame, -1441463213);
                    break;
                case 886:
                    SceneHolder.dispatchOp(frame, 1483327555);
                    break;
                case 887:
                    RenderBackend.pushDefault(frame, (short) -28259);
                    break;
                case 888:
                    TileRotation.updateScene(frame, 1767522417);
                    break;
                case 889:
                    OpcodeGroup.invokeRangeOp(frame, -677161804);
                    break;
                case 890:
                    pa.tl(frame, (byte) 67);
                    break;
                case 891:
                    Variant.runCompareJump(frame, (byte) 9);
                    break;
                case 892:
                    TimeStateHolder.pushHasCategory(frame, -28532491);
                    break;
                case 893:
                    WorldDataLoader.pushArrayLength(frame, 1465351246);
                    break;
                case 894:
                    Category5.pushVarcString(frame, (byte) -120);
                    break;
                case 895:
                    nb.ll(frame, 16711680);
                    break;
                case 896:
                    ScriptOps6.execLookupOp(frame, 724373838);
                    break;
                case 897:
                    ValueHelper.stackCharCheck(frame, 1554174369);
                    break;
                case 898:
                    ParamTable2.executeCallRemote(frame, (byte) 88);
                    break;
                case 899:
                    VarBinder.replaceWithElevation(frame, 728950528);
                    break;
                case 900:
                    jg.fu(frame, -342207470);
                    break;
                case 901:
                    sm.ib(frame, -1907118757);
                    break;
                case 902:
                    ObjectActionTask.openMenu(frame, -1872066421);
                    break;
                case 903:
                    LayoutUtil.resetClientState(frame, 1507455347);
                    break;
                case 904:
                    sm.it(frame, -165524378);
                    break;
                case 905:
                    pz.avy(frame, -171610038);
                    break;
                case 906:
                    ImageDecoder.pushConstant(frame, 2108410596);
                    break;
                case 907:
                    ScriptOps.pushSetting(frame, -409784191);
                    break;
                case 908:
                    WidgetBase.executeFrameOp(frame, -1792083313);
                    break;
                case 909:
                    ObjectHolder.pushCompare(frame, 1293817969);
                    break;
                case 910:
                    OverlayRenderer2.showDialog(frame, -1496224085);
                    break;
                case 911:
                    CameraUpdate.pushLinkedId(frame, -64725854);
                    break;
                case 912:
                    ig.uc(frame, 1246320103);
                    break;
                case 913:
                    DateFormats.pushNpcIndex(frame, 813529381);
                    break;
                case 914:
                    tc.aqx(frame, -1962479676);
                    break;
                case 915:
                    il.uj(frame, 2082408548);
                    break;
                case 916:
                    BufferedStreamWriter.toUpperChar(frame, (byte) -55);
                    break;
                case 917:
                    ArraySorter.pushCounterValue(frame, 39005892);
                    break;
                case 918:
                    pk.akf(frame, 2066385100);
                    break;
                case 919:
                    WidgetFlagTask.pushCompare(frame, (byte) -104);
                    break;
                case 920:
                    UiHelpers.executeBlock(frame, (byte) -111);
                    break;
                case 921:
                    ColorProvider.arrayLoadOp(frame, 35051);
                    break;
                case 922:
                    ConnectionPool.opLookupValue(frame, 1249254897);
                    break;
                case 923:
                    lm.aeq(frame, -61532243);
                    break;
                case 924:
                    FriendTargetFilter.writeHasFlag(frame, (byte) 108);
                    break;
                case 925:
                    OverlayRenderer2.subtract(frame, (byte) 11);
                    break;
                case 926:
                    SizedBuffer.runOpcodeSound(frame, (byte) 7);
                    break;
                case 927:
                    StereoPanner.pushBitwiseAnd(frame, -361746388);
                    break;
                case 928:
                    abu.yx(frame, -1435401952);
                    break;
                case 929:
                    ij.add(frame, 1998421085);
                    break;
                case 930:
                    ScriptOpcode.runScript(frame, 299677964);
                    break;
                case 931:
                    hz.ali(frame, (short) -24670);
                    break;
                case 932:
                    WidgetType.invokeScript(frame, 296883021);
                    break;
                case 933:
                    LinkNode2.pushStringLookup(frame, -452159568);
                    break;
                case 934:
                    ScriptOps5.applyTransform(frame, -1204278702);
                    break;
                case 935:
                    Orientation.updateSelection(frame, (byte) 14);
                    break;
                case 936:
                    ModelCache.pushStringLength(frame, 1590215818);
                    break;
                case 937:
                    ItemRecord2.applyTextFromState(frame, -657933437);
                    break;
                case 938:
                    WidgetDecoder.dispatchOrDraw(frame, 559764204);
                    break;
                case 939:
                    WebcamCommands.jumpRelative(frame, -1688514629);
                    break;
                case 940:
                    AlphaFader.pushItemValue(frame, (byte) -5);
                    break;
                case 941:
                    MapSpawn.pushLoggedIn(frame, (short) 733);
                    break;
                case 942:
                    dj.acy(frame, -846839913);
                    break;
                case 943:
                    ik.s(frame, (byte) -55);
                    break;
                case 944:
                    AbstractActor.pushStringResult(frame, -1207453807);
                    break;
                case 945:
                    fh.iv(frame, (byte) -1);
                    break;
                case 946:
                    ArraySorter.pushComponentAvailable(frame, 121232672);
                    break;
                case 947:
                    wj.aou(frame, 365265737);
                    break;
                case 948:
                    ol.nm(frame, 1776563518);
                    break;
                case 949:
                    CacheDirectory.runLinkOp(frame, -472367019);
                    break;
                case 950:
                    PositionMode.min(frame, 713590961);
                    break;
                case 951:
                    gx.akd(frame, -1270972384);
                    break;
                case 952:
                    ModeKind2.remapStackValue(frame, (byte) 9);
                    break;
                case 953:
                    pg.dx(frame, -311956651);
                    break;
                case 954:
                    RangeState.submitTransform(frame, -1855118661);
                    break;
                case 955:
                    ParamTable2.executeSetTab(frame, 89914021);
                    break;
                case 956:
                    ItemActionHandler.getWidgetValue(frame, -2121595979);
                    break;
                case 957:
                    us.att(frame, 2118740139);
                    break;
                case 958:
                    ConnectionConfig.invokeSetup(frame, -1679938786);
                    break;
                case 959:
                    ProgressTracker.sendChatMessage(frame, 2037391779);
                    break;
                case 960:
                    AssetLoader.syncSelection(frame, -2043436464);
                    break;
                case 961:
                    eo.ajf(frame, (byte) 73);
                    break;
                case 962:
                    PixelBuffer.pushConstant(frame, -767036301);
                    break;
                case 963:
                    ut.auf(frame, 1298697203);
                    break;
                case 964:
                    ComponentFactory.pushFlag(frame, -59104676);
                    break;
                case 965:
                    ClientEventType.dispatchClientCommand(frame, 651524555);
                    break;
                case 966:
                    acz.asm(frame, (byte) 125);
                    break;
                case 967:
                    vj.ahp(frame, (byte) 32);
                    break;
                case 968:
                    Counter3.pushLoggedInFlag(frame, -1657525180);
                    break;
                case 969:
                    if_.abx(frame, 439307987);
                    break;
                case 970:
                    ResourceCache3.handleCallOp(frame, -1654508043);
                    break;
                case 971:
                    AbstractState.layoutStep(frame, -2104903880);
                    break;
                case 972:
                    Category4.parseCommandPrefix(frame, -1572501549);
                    break;
                case 973:
                    ScriptOpcode.pushNameOrEmpty(frame, 1141747461);
                    break;
                case 974:
                    ChatInput.pushWebcamState(frame, 903102334);
                    break;
                case 975:
                    ScriptHandler.resetSession(frame, 1912413749);
                    break;
                case 976:
                    aeh.aca(frame, (byte) 23);
                    break;
                case 977:
                    WorldDataLoader.setMinimapMode(frame, 1850203958);
                    break;
                case 978:
                    WidgetRenderer.executeStringPrefixCheck(frame, (byte) 114);
                    break;
                case 979:
                    TextMeasureHandler.measureText(frame, 16777215);
                    break;
                case 980:
                    vl.acj(frame, 1747152527);
                    break;
                case 981:
                    PingScheduler.handleWidgetClick(frame, -2103333372);
                    break;
                case 982:
                    acv.vt(frame, (byte) 0);
                    break;
                case 983:
                    // ClientSync.updateLink also handles opcode 1050 with false as the first argument.
                    ClientSync.updateLink(true, frame, 47808106);
                    break;
                case 984:
                    ToggleState.runStringCommand(frame, (byte) -6);
                    break;
                case 985:
                    PercentProvider.pushTemplateId(frame, 1709714100);
                    break;
                case 986:
                    PooledNode.writeVersion(frame, (byte) -16);
                    break;
                case 987:
                    StateKind.opRequestReconnect(frame, -272660836);
                    break;
                case 988:
                    VarBinder.pushIsWindows(frame, (short) -13035);
                    break;
                case 989:
                    SpriteCache2.hashStringOp(frame, (byte) -60);
                    break;
                case 990:
                    aab.apk(frame, -2079929174);
                    break;
                case 991:
                    EventType.pushObjectField(frame, 1276423318);
                    break;
                case 992:
                    ModeType2.pushItemInfo(frame, 2062637273);
                    break;
                case 993:
                    // The class called here is the same one handleOp468 calls for opcode 468,
                    // through another method.
                    ud.aka(frame, -1219946951);
                    break;
                case 994:
                    TypeKind.pushEntryAttribute(frame, (byte) 66);
                    break;
                case 995:
                    ValueProvider.pushAttributeValue(frame, -2019375087);
                    break;
                case 996:
                    iw.agt(frame, -1702032860);
                    break;
                case 997:
                    TileGrid2.pushObjectId(frame, (byte) 96);
                    break;
                case 998:
                    SortKeyComparator.loadSelected(frame, (byte) -34);
                    break;
                case 999:
                    EncodedRecord.dispatchAction(frame, -1580610707);
                    break;
                case 1000:
                    WebcamCommands.invokeScript(frame, -1897509363);
                    break;
                case 1001:
                    il.ro(frame, (short) 3951);
                    break;
                case 1002:
                    SlotTable2.pushIndexedValue(frame, false, false, (byte) 96);
                    break;
                case 1003:
                    SyncTask.pushLookupResult(frame, 1313901875);
                    break;
                case 1004:
                    NumberParser.dispatchOpcode(frame, -1440740462);
                    break;
                case 1005:
                    NameHolder.executeOp(frame, 1972989890);
                    break;
                case 1006:
                    SlotTable.pushFieldValue(frame, -1871500233);
                    break;
                case 1007:
                    WorldDataLoader.dispatchInterface(frame, (short) 536);
                    break;
                case 1008:
                    ObjectType.pushStringResult(frame, 709278989);
                    break;
                case 1009:
                    EntryTable2.dispatchWidget(frame, 774408793);
                    break;
                case 1010:
                    y.yq(frame, 392258030);
                    break;
                case 1011:
                    RegionCheck.pushCodecValue(frame, (byte) 48);
                    break;
                case 1012:
                    GameView.renderFrame(frame, 363793824);
                    break;
                case 1013:
                    FileStore.dispatchInterfaceCall(frame, -668576083);
                    break;
                case 1014:
                    ModelRef.callNamedHandler(frame, -975663266);
                    break;
                case 1015:
                    ClientUtil2.executeIf(frame, (short) 255);
                    break;
                case 1016:
                    hi.aqs(frame, -546498980);
                    break;
                case 1017:
                    ComponentListener.runRead(frame, -354008306);
                    break;
                case 1018:
                    SceneObjectSlot.pushNodeField(frame, -389458759);
                    break;
                case 1019:
                    OpcodeGroup.runSizeCommand(frame, (byte) 34);
                    break;
                case 1020:
                    la.acz(frame, (byte) 76);
                    break;
                case 1021:
                    LinkNode2.executeScript(frame, 882958091);
                    break;
                case 1022:
                    TwitchEventHandler.selectStringByFlag(frame, -1186505461);
                    break;
                case 1023:
                    eo.hx(frame, (byte) 24);
                    break;
                case 1024:
                    SlotCache.pushClientFlag(frame, (byte) -118);
                    break;
                case 1025:
                    // hj is the element type of hjItems. Opcodes 1025 and 1130 call its static
                    // methods fq and xc with frame, not with an element of a parsed hv.
                    hj.fq(frame, 109533559);
                    break;
                case 1026:
                    ry.y(frame, 913395830);
                    break;
                case 1027:
                    OverlayPainter.executeBoolOp(frame, -1533677380);
                    break;
                case 1028:
                    ScriptOpcodes.setSceneScale(frame, 1593245380);
                    break;
                case 1029:
                    // ClientHelper handles 1029 and 1035. ClientHelpers, with an s, is a different
                    // class used at 141 and 565.
                    ClientHelper.pushHeightById(frame, -652052768);
                    break;
                case 1030:
                    ActionHandler2.handleLookup(frame, 1007410603);
                    break;
                case 1031:
                    ha.sp(frame, 2093571424);
                    break;
                case 1032:
                    ScaleMode3.pushGameConstants(frame, 350915968);
                    break;
                case 1033:
                    uf.dr(frame, (byte) 50);
                    break;
                case 1034:
                    Renderer.pushValue(frame, (byte) 26);
                    break;
                case 1035:
                    ClientHelper.resetClientState(frame, -1182061473);
                    break;
                case 1036:
                    jb.vz(frame, -1437012513);
                    break;
                case 1037:
                    ao.ak(frame, (byte) -111);
                    break;
                case 1038:
                    ScriptOps10.pushScriptLocal(frame, -158097638);
                    break;
                case 1039:
                    IntObjectSorter.pushField(frame, (byte) 38);
                    break;
                case 1040:
                    Orientation.pushConstant(frame, -1386825028);
                    break;
                case 1041:
                    yo.avh(frame, (byte) 1);
                    break;
                case 1042:
                    MenuListener.runSwapOp(frame, (byte) -13);
                    break;
                case 1043:
                    he.yc(frame, 1460875016);
                    break;
                case 1044:
                    ColorTables.pushDerivedValue(frame, 543391675);
                    break;
                case 1045:
                    lm.ze(frame, 2002688419);
                    break;
                case 1047:
                    ik.tq(frame, -489556073);
                    break;
                case 1048:
                    GzipDecompressor.decodeNoop(frame, 874336321);
                    break;
                case 1049:
                    SizeKind.pushTwoNulls(frame, (byte) 8);
                    break;
                case 1050:
                    ClientSync.updateLink(false, frame, 1613714931);
                    break;
                case 1051:
                    ik.afc(frame, (byte) -29);
                    break;
                case 1052:
                    hi.lk(frame, 266087880);
                    break;
                case 1053:
                    sl.agl(frame, 1046095847);
                    break;
                case 1054:
                    ClientStateUpdater.runLookupOpcode(frame, -1289091057);
                    break;
                case 1055:
                    abp.lj(frame, 588506982);
                    break;
                case 1056:
                    rg.y(frame, (byte) 24);
                    break;
                case 1057:
                    AbstractCacheBase.applyWidgetState(frame, (byte) -91);
                    break;
                case 1058:
                    ObjectDefinition6.updateClientState(frame, (byte) 124);
                    break;
                case 1059:
                    ScriptUtil.pushTableLookup(frame, 576333144);
                    break;
                case 1060:
                    ResourceCache.pushSystemValue(frame, -195411653);
                    break;
                case 1061:
                    ii.qi(frame, -924602888);
                    break;
                case 1062:
                    ry.uo(frame, -219474342);
                    break;
                case 1063:
                    ObjectDefinition3.pushItemId(frame, (short) 682);
                    break;
                case 1064:
                    ScaleMode3.runScriptEvent(frame, (byte) -62);
                    break;
                case 1065:
                    SlotList.pushCachedValue(frame, 2119229737);
                    break;
                case 1066:
                    MessageSender2.pushSceneValue(frame, 798173638);
                    break;
                case 1067:
                    ClientEventType.pushItemFlag(frame, 1329143231);
                    break;
                case 1068:
                    BitFlag.pushLookupString(frame, -2038390987);
                    break;
                case 1069:
                    ub.ax(frame, -808519841);
                    break;
                case 1070:
                    PercentProvider.popInt(frame, 237638909);
                    break;
                case 1071:
                    fg.ch(frame, 1957546447);
                    break;
                case 1072:
                    TextLayoutEntry.invokeAuHandler(frame, -251229172);
                    break;
                case 1073:
                    EventQueue2.dispatchCommand(frame, (short) -1343);
                    break;
                case 1074:
                    sl.adw(frame, -797672222);
                    break;
                case 1075:
                    StreamBuffer.pushLookupResult(frame, -1319948689);
                    break;
                case 1076:
                    SceneModelObject.executeCommand(frame, -263453403);
                    break;
                case 1077:
                    ScriptOps4.setReadyFlag(frame, (byte) -40);
                    break;
                case 1078:
                    RotationOffset.writeBooleanFlag(frame, (byte) 55);
                    break;
                case 1079:
                    td.axn(frame, (byte) -14);
                    break;
                case 1080:
                    StateKind.opGetSetting(frame, 1986939520);
                    break;
                case 1081:
                    ConnectionPool.opSendTypedAction(frame, -1902092046);
                    break;
                case 1082:
                    ArraySorter.pushClientIntValue(frame, (byte) -16);
                    break;
                case 1083:
                    ObjectPool.sendAndClear(frame, -2136630362);
                    break;
                case 1084:
                    vn.pu(frame, (short) 16122);
                    break;
                case 1085:
                    abp.rz(frame, (byte) 38);
                    break;
                case 1086:
                    Orientation2.pushActiveText(frame, (byte) 68);
                    break;
                case 1087:
                    abu.cf(frame, 1470427163);
                    break;
                case 1088:
                    ColourMode.execScriptOpA(frame, -998112593);
                    break;
                case 1089:
                    akj.aps(frame, -1759178393);
                    break;
                case 1090:
                    ii.apy(frame, -337019221);
                    break;
                case 1091:
                    OverlayRenderer2.showPanel(frame, -593268734);
                    break;
                case 1092:
                    vn.aok(frame, (byte) 1);
                    break;
                case 1093:
                    ScriptHandlers.drawModel(frame, (byte) 1);
                    break;
                case 1094:
                    tx.apm(frame, (short) -5303);
                    break;
                case 1095:
                    OpcodeGroup.pushPlayerName(frame, 563295442);
                    break;
                case 1096:
                    yn.akp(frame, (byte) 3);
                    break;
                case 1097:
                    ItemRecord2.pushSharedValue(frame, (byte) -61);
                    break;
                case 1098:
                    TimeStateHolder.pushPlayerState(frame, (short) 6591);
                    break;
                case 1099:
                    Masks.pushClientCounter(frame, 908595666);
                    break;
                case 1100:
                    Placement2.copyStackValue(frame, (byte) 20);
                    break;
                case 1101:
                    Masks.closeAndReset(frame, 295830318);
                    break;
                case 1102:
                    fg.p(frame, 1903617924);
                    break;
                case 1103:
                    jb.wx(frame, -853177503);
                    break;
                case 1104:
                    SlotTable2.pushIndexedValue(frame, true, false, (byte) 110);
                    break;
                case 1105:
                    NodeIterator2.sendMessage(frame, (byte) -10);
                    break;
                case 1106:
                    NetTask.dispatchCommand(frame, (byte) -23);
                    break;
                case 1107:
                    hc.bn(frame, (byte) 53);
                    break;
                case 1108:
                    RenderNode2.drawHintArrow(frame, -1701472227);
                    break;
                case 1109:
                    dj.aoi(frame, 1391524919);
                    break;
                case 1110:
                    di.abr(frame, -1299709251);
                    break;
                case 1111:
                    ms.avb(frame, 333921860);
                    break;
                case 1113:
                    NewsFeed.sendNamedRequest(frame, 739878484);
                    break;
                case 1114:
                    Category4.runScript(frame, (byte) 118);
                    break;
                case 1115:
                    ThreadUtil.pushFlagValue(frame, 1209661935);
                    break;
                case 1116:
                    u.akx(frame, (byte) -69);
                    break;
                case 1117:
                    RangeDecoder.pushEscapedText(frame, 1756630447);
                    break;
                case 1118:
                    ComponentHelper.pushBooleanFlag(frame, -373638023);
                    break;
                case 1119:
                    ObjectListEntry.pushDataField(frame, (byte) 48);
                    break;
                case 1120:
                    ScaleMode.pushFlagValue(frame, 1120183637);
                    break;
                case 1121:
                    Tier.invokeStackPair(frame, -940581110);
                    break;
                case 1122:
                    TaskQueue.pushBoolSetting(frame, 1486433639);
                    break;
                case 1123:
                    XpTable.drawSprite(frame, -102671424);
                    break;
                case 1124:
                    UrlLauncher.drawSprite(frame, 1047038815);
                    break;
                case 1125:
                    NetTask.pushHash(frame, -321748725);
                    break;
                case 1126:
                    aet.atg(frame, (byte) 89);
                    break;
                case 1127:
                    ArrayIterator.runMessage(frame, -1971765619);
                    break;
                case 1128:
                    ModeType2.dispatchCommand(frame, -1071832780);
                    break;
                case 1129:
                    ModelSlot.pushPlayerCount(frame, 1401768651);
                    break;
                case 1130:
                    hj.xc(frame, 1904189870);
                    break;
                case 1131:
                    ParamStore.pushLocalPlayerRef(frame, (byte) -15);
                    break;
                case 1132:
                    fh.vr(frame, -21496836);
                    break;
                case 1133:
                    ChannelRedSource.pushBooleanResult(frame, -923834814);
                    break;
                case 1134:
                    LevelCycler.handleOpcode(frame, 2074700351);
                    break;
                case 1135:
                    LinkNode3.sendEmptyMessage(frame, 631686184);
                    break;
                case 1136:
                    vj.vu(frame, 2093069298);
                    break;
                case 1137:
                    tb.awv(frame, -314945769);
                    break;
                case 1138:
                    ModeType2.checkPair(frame, (short) 255);
                    break;
                case 1139:
                    TimedLayoutEntry.pushLocalPlayerIndex(frame, (byte) 127);
                    break;
                case 1140:
                    ResourceCache2.popArgument(frame, 2019506403);
                    break;
                case 1141:
                    ByteSourceAdapter.pushCompareResult(frame, (short) 255);
                    break;
                case 1142:
                    PercentProvider.invokeScript(frame, -609612384);
                    break;
                case 1143:
                    zz.aoo(frame, (byte) 41);
                    break;
                case 1144:
                    rg.hv(frame, 88063802);
                    break;
                case 1145:
                    ComponentTree.sendPair(frame, 108757300);
                    break;
                case 1146:
                    ModeType2.pushFlag(frame, 1107378164);
                    break;
                case 1147:
                    ModelKind.decodeAndApply(frame, (byte) 8);
                    break;
                case 1148:
                    ScriptOps5.loadItemValue(frame, (byte) -122);
                    break;
                case 1149:
                    RangeDecoder2.processQueue(frame, -955810889);
                    break;
                case 1150:
                    WorldLoader.lookupTopValue(frame, (short) 710);
                    break;
                case 1151:
                    im.axg(frame, 65280);
                    break;
                case 1152:
                    CappedCounter.pushRandomScale(frame, -1973295972);
                    break;
                case 1153:
                    StereoPanner.invokeScript(frame, 1679368011);
                    break;
                case 1154:
                    ClientLoop.pushHostWorld(frame, 1124831962);
                    break;
                case 1155:
                    xg.amm(frame, (short) 3317);
                    break;
                case 1156:
                    RangeDecoder.pushItemLabel(frame, -1488250325);
                    break;
                case 1157:
                    ChannelRedSource.callSetPlayerInfo(frame, -867436373);
                    break;
                case 1158:
                    GraphicsUtil.validateStringArg(frame, 2000914060);
                    break;
                case 1159:
                    ColorTables.runScriptOp(frame, (byte) 47);
                    break;
                case 1160:
                    ClientLoop.applyAnimatorParam(frame, 1900987772);
                    break;
                case 1161:
                    EventType.pushLookupResult(frame, -465938387);
                    break;
                case 1162:
                    TileRegion.pushTileFlag(frame, (byte) -61);
                    break;
                case 1163:
                    RenderNode2.requireMembership(frame, -293671846);
                    break;
                case 1164:
                    aim.ape(frame, (byte) -121);
                    break;
                case 1165:
                    SceneObjectSlot.pushLookupValue(frame, (byte) -28);
                    break;
                case 1166:
                    ArrangementType.pushCharIndex(frame, (byte) -68);
                    break;
                case 1167:
                    ScriptOps6.execApplyOp(frame, -2005949140);
                    break;
                case 1168:
                    CappedCounter.runScriptCall(frame, 1808136363);
                    break;
                case 1169:
                    pb.gi(frame, (byte) 16);
                    break;
                case 1170:
                    ky.wg(frame, (short) 20698);
                    break;
                case 1171:
                    ScriptOps10.runDialogue(frame, -767647116);
                    break;
                case 1172:
                    OutputBuffer.applySettingAndReset(frame, -1885668920);
                    break;
                case 1173:
                    ObjectDefinition4.copyViewerInfo(frame, (byte) -1);
                    break;
                case 1174:
                    TimedEffect.readViewportSize(frame, (byte) 112);
                    break;
                case 1175:
                    FlaggedNode.opPushValue(frame, 1466736779);
                    break;
                case 1176:
                    aim.an(frame, 1910481200);
                    break;
                case 1177:
                    LevelCycler.pushSharedCount(frame, -1231610878);
                    break;
                case 1178:
                    Mode3.processPacket(frame, -657933437);
                    break;
                case 1179:
                    RequestDispatcher.dispatchOp(frame, (byte) -54);
                    break;
                case 1180:
                    ParamTable2.executeGetName(frame, -1653852277);
                    break;
                case 1181:
                    xo.ano(frame, (byte) 76);
                    break;
                case 1182:
                    pa.ba(frame, -1948780969);
                    break;
                case 1183:
                    ModelRef.invokeStackPair(frame, -1922648205);
                    break;
                case 1184:
                    ScaleMode3.resetLayout(frame, -1752330214);
                    break;
                case 1185:
                    la.awe(frame, -817040148);
                    break;
                case 1186:
                    RenderBackend.pushDisplayName(frame, -1281228327);
                    break;
                case 1187:
                    aam.xk(frame, 1102261925);
                    break;
                case 1188:
                    PingScheduler.pushFocusState(frame, 35503721);
                    break;
                case 1189:
                    RequestWorker.handleIntOpcode(frame, 1490794349);
                    break;
                case 1190:
                    TileCoord.pushLocationOp(frame, (short) 18298);
                    break;
                case 1191:
                    LoadingController.opcodeIsLetter(frame, -259948936);
                    break;
                case 1192:
                    he.wj(frame, 2057935438);
                    break;
                case 1193:
                    jc.axo(frame, (byte) 120);
                    break;
                case 1194:
                    ValueProvider.pushOne(frame, -1589049554);
                    break;
                case 1195:
                    ComponentDecoder.pushArrayLength(frame, 1808053033);
                    break;
                case 1196:
                    ScriptOps6.throwTestError(frame, 989786000);
                    break;
                case 1197:
                    ArrayIterator.arr(frame, -1628384926);
                    break;
                case 1198:
                    ov.aob(frame, -564720554);
                    break;
                case 1199:
                    RemoteResource.pushLastValue(frame, -1264297393);
                    break;
                case 1200:
                    TimeStateHolder.sendFrameAction(frame, 1540665071);
                    break;
                case 1201:
                    TaskQueue.processCommand(frame, 472922728);
                    break;
                case 1202:
                    BufferedStreamWriter.testTileFlag(frame, 841070873);
                    break;
                case 1203:
                    SystemInfo.advanceJump(frame, (byte) 60);
                    break;
                case 1204:
                    SizedWidget.writeBgValue(frame, (byte) 94);
                    break;
                case 1205:
                    EventQueue2.resetDisplay(frame, 1141118000);
                    break;
                case 1206:
                    RichText.executeStringCommand(frame, -512311642);
                    break;
                case 1207:
                    ItemRecord.pushItemLabel(frame, 99739384);
                    break;
                case 1208:
                    xg.aaj(frame, 1387438591);
                    break;
                case 1209:
                    MarkupUtil.pushWorldValue(frame, (byte) 17);
                    break;
                case 1210:
                    Category4.handleSlotAction(frame, -373595122);
                    break;
                case 1211:
                    TimeUtils.loadIntoStack(frame, (byte) 98);
                    break;
                case 1212:
                    WorkerQueue.resetCounter(frame, (byte) 14);
                    break;
                case 1213:
                    ActionHandler2.resetSelection(frame, -1889813331);
                    break;
                case 1214:
                    akx.oy(frame, (byte) 120);
                    break;
                case 1215:
                    ModeKind.pushHasEntry(frame, -314234525);
                    break;
                case 1216:
                    jg.asa(frame, (byte) -93);
                    break;
                case 1217:
                    LinkedNode.pushArrayLength(frame, (byte) 17);
                    break;
                case 1218:
                    vs.xf(frame, (byte) 9);
                    break;
                case 1219:
                    TextLayoutEntry.flushOutput(frame, -860927956);
                    break;
                case 1220:
                    pi.dy(frame, -185904669);
                    break;
                case 1221:
                    hb.amk(frame, -1732716824);
                    break;
                case 1222:
                    dh.og(frame, (byte) -49);
                    break;
                case 1223:
                    // This is the highest label. PingTask's other handler, runScriptOp, serves
                    // 341.
                    PingTask.runScriptOpAlt(frame, -1328209457);
                    break;
                // Any case value without a label lands here. That covers values inside the
                // labelled span that have no case of their own, such as 396, 750, 877, 1046 and
                // 1112, as well as any negative value and anything above 1223. The
                // RuntimeException thrown here has no message, so only the tag added below
                // identifies where it came from.
                default:
                    throw new RuntimeException();
            }
        } catch (RuntimeException e) {
            // Handler failures and the default case are both rethrown through ErrorWrapper.wrap with the tag
            // "hv.u()". Only RuntimeExceptions pass through this wrapping.
            throw ErrorWrapper.wrap(e, "hv.u(" + ')');
        }
    }

    /**
     * Handler for opcode 28. Every path that finishes normally pushes exactly two values onto
     * frame.intStack. Each push raises frame.intSp by 1239022665 and then stores at the raised value times
     * 717927929, minus one. A -1 pair stands for no result.
     */
    final static void pushLookup(ScriptContext2 frame, int unused) {
        try {
            // ClientEventListener.getDefaultStats may return null; the branch below handles that without dereferencing it.
            ItemStats cursor = ClientEventListener.getDefaultStats((byte) 33);
            if (null != cursor) {
                // Each of the first two arguments is a base field plus another field times a
                // constant. The third is the array xe.j_2, and its elements 1 and 2 are what the
                // true branch pushes, so those pushes read whatever the array holds once n
                // returns. Element 0 is never pushed.
                if (cursor.n(ClientFlags.padX + EntryFactory.count * -1004126987, ClientFlags.padY + SceneRenderer.cameraHeight * -1160116407, xe.j_2, -797499173)) {
                    // The += runs before the index is worked out, so the slot written comes from
                    // the raised value of frame.intSp, minus one. If the store fails because the index
                    // falls outside frame.intStack, frame.intSp has already been raised and stays raised.
                    frame.intStack[(frame.intSp += 1239022665) * 717927929 - 1] = xe.j_2[1];
                    // This is the second push. It raises frame.intSp again, so it uses the next
                    // derived index rather than overwriting the slot written by the line above.
                    frame.intStack[(frame.intSp += 1239022665) * 717927929 - 1] = xe.j_2[2];
                } else {
                    // Pushing -1 twice, rather than nothing, moves frame.intSp by the same two
                    // steps as the true branch. Code after this opcode therefore finds the stack
                    // at the same depth on either outcome.
                    frame.intStack[(frame.intSp += 1239022665) * 717927929 - 1] = -1;
                    frame.intStack[(frame.intSp += 1239022665) * 717927929 - 1] = -1;
                }
            } else {
                // A null stats object ends the same way as a failed n check. A script cannot tell
                // the two cases apart from the stack contents.
                frame.intStack[(frame.intSp += 1239022665) * 717927929 - 1] = -1;
                frame.intStack[(frame.intSp += 1239022665) * 717927929 - 1] = -1;
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from the lookup or the stores is rethrown through ErrorWrapper.wrap with
            // the tag "hv.ahs()". That tag is what shows up for this method in wrapped traces.
            throw ErrorWrapper.wrap(e, "hv.ahs(" + ')');
        }
    }

    /**
     * Handler for opcode 429. It takes one value off the frame, passes it to ClientSettings2.settings.g together with
     * ClientSettings2.settings.r, calls TileRegion.loadConfigStream, and then clears client.dc, in that order.
     */
    final static void handleOp429(ScriptContext2 frame, int unused) {
        try {
            // This pop lowers frame.intSp by 1239022665, the same step pushLookup adds, and then
            // indexes frame.intStack with the lowered value times 717927929, with no minus one. The value
            // is read while the arguments are evaluated, before g runs. So frame.intSp is already
            // lowered even if g throws.
            ClientSettings2.settings.g(ClientSettings2.settings.r, frame.intStack[(frame.intSp -= 1239022665) * 717927929], 77249022);
            // loadConfigStream runs only after g returns normally. If g throws, neither this call
            // nor the client.dc assignment runs, though the pop has already happened.
            TileRegion.loadConfigStream(2142922004);
            // dc is cleared last. On success it is false after the call, whatever it held before.
            // If g or loadConfigStream throws, dc keeps its old value.
            client.dc = false;
        } catch (RuntimeException e) {
            // Failures are rethrown through ErrorWrapper.wrap with the tag "hv.aox()".
            throw ErrorWrapper.wrap(e, "hv.aox(" + ')');
        }
    }

    /**
     * Handler for opcode 468. Its only work is the ud.el call with a fixed argument, and nothing
     * from frame is passed on. A RuntimeException from that call gets this method's own tag.
     */
    final static void handleOp468(ScriptContext2 frame, int unused) {
        try {
            ud.el(-558770520);
        } catch (RuntimeException e) {
            // Failures are rethrown through ErrorWrapper.wrap with the tag "hv.awp()".
            throw ErrorWrapper.wrap(e, "hv.awp(" + ')');
        }
    }

    /**
     * Keeps TaskQueue.pending short before adding. Removal stops once the size is 10 or less, and only then is
     * the entry added, so the size afterwards can be 11. For example, 15 entries lose 5 and then
     * gain 1, leaving 11. With 10 entries, nothing is removed and the result is again 11.
     */
    static void addToQueue(PacketTask entry, byte unused) {
        try {
            // The size is checked before every removal, so the loop stops as soon as the size
            // reaches 10. With anywhere from 0 to 10 entries the loop body never runs.
            while (TaskQueue.pending.size() > 10) {
                TaskQueue.pending.remove();
            }
            // The new entry is appended after trimming, so this call never removes it. Which end
            // remove() takes from depends on the collection type of TaskQueue.pending.
            TaskQueue.pending.add(entry);
        } catch (RuntimeException e) {
            // Failures are rethrown through ErrorWrapper.wrap with the tag "hv.b()".
            throw ErrorWrapper.wrap(e, "hv.b(" + ')');
        }
    }

    /**
     * The three inputs are scaled by 8 before use. Which fields change depends on the value of
     * ArrayIterator.typeCount times -1860881523. At 6, a pair of matrices is built and handed to a component, and
     * only when rg.uk_2.ac returns it.n. Any other value stores the scaled x and y in client.cameraPitch
     * and client.cameraYaw. At 3 the scaled z is stored as well. On every path that finishes, client.cameraUpdated
     * ends up true.
     */
    public static void setCamera(int x, int y, int z, int unused) {
        try {
            // Shifting left by 3 multiplies by 8 in int arithmetic: x = 100 gives 800 and x = -5
            // gives -40. Large inputs wrap; for example, 268435456 becomes Integer.MIN_VALUE.
            int x8 = x << 3;
            int y8 = y << 3;
            int z8 = z << 3;
            // Mode 6 takes this branch and skips client.cameraPitch, client.cameraYaw and ClientUtil.adjustCamera entirely.
            if (ArrayIterator.typeCount * -1860881523 == 6) {
                // If ac does not return it.n, nothing in this branch runs. The call still falls
                // through to set client.cameraUpdated.
                if (MapScene.sharedBuffer.getHandlerType((byte) -64) == Visibility.NPC) {
                    // The cast throws ClassCastException when the object is not an Npc, and that
                    // exception is wrapped below. A null result passes the cast and fails later at
                    // component.rotation with a NullPointerException. Either way
                    // client.cameraUpdated is not set.
                    Npc component = (Npc) MapScene.sharedBuffer.getMovementHandler(-356446590);
                    Matrix42 matrixA = new Matrix42();
                    Matrix42 matrixB = new Matrix42();
                    // The value passed with the axis (0, 1, 0) is the float pi minus y8 turned
                    // into radians, with 16384 units per full turn. For example, y8 = 4096 gives
                    // pi minus pi/2, that is about 1.5707964, and y8 = 8192 gives 0. The quotient
                    // is computed in double and cast to float before the subtraction.
                    matrixA.setAxisAngle(0.0f, 1.0f, 0.0f, 3.1415927f - (float) (Math.PI * y8 * 2.0 / 16384.0));
                    Coordinates vector = new Coordinates(1.0f, 0.0f, 0.0f);
                    vector.transform(matrixA);
                    // The axis for the second rotation starts as (1, 0, 0) and is passed through
                    // matrixA, so it depends on y8 as well. It is normalized before matrixB uses
                    // it.
                    vector.normalize();
                    // Here x8 times pi times 2 is cast to float before the float division by
                    // 16384. With x8 = 4096 the angle is about 1.5707964, a quarter of 2 pi. y8
                    // reaches this rotation only through the axis.
                    matrixB.setAxisAngle(vector, (float) (x8 * Math.PI * 2.0) / 16384.0f);
                    // component.rotation receives matrixA only after this call, so whatever
                    // multiply leaves in matrixA is what the component gets.
                    matrixA.multiply(matrixB);
                    component.rotation.assign(matrixA);
                }
            } else {
                // Outside mode 6 the scaled x and y always land in client.cameraPitch and client.cameraYaw,
                // whatever the mode.
                client.cameraPitch = x8;
                client.cameraYaw = y8;
                // Only the exact case value 3 stores the three scaled inputs. Other values outside
                // 6, such as 0 or 5, skip the block and go straight to adjustCamera.
                if (3 == ArrayIterator.typeCount * -1860881523) {
                    // Each field receives a scaled input times its own constant, so it holds that
                    // int product, with wraparound, and not x8, y8 or z8 themselves. For example,
                    // x = 10 stores 80 times the first constant.
                    CompassMarker.loadCount = x8 * 2028903323;
                    ScriptOpcodeHandlers.pendingCount = y8 * -1829176741;
                    ClassLoaderUtil.lastGroup = z8 * -1623194183;
                }
                // ClientUtil.adjustCamera runs after the fields above are written, in both mode 3 and the other
                // non-6 modes.
                ClientUtil.adjustCamera((byte) 87);
            }
            // A throw anywhere earlier skips this assignment, so the flag keeps its old value in
            // that case. Examples are the cast in mode 6 or adjustCamera in the other modes.
            client.cameraUpdated = true;
        } catch (RuntimeException e) {
            // Failures are rethrown through ErrorWrapper.wrap with the tag "hv.hv()".
            throw ErrorWrapper.wrap(e, "hv.hv(" + ')');
        }
    }

    /**
     * Every call lowers ConfigCache.nextId by 872855875 before returning. Calling it twice lowers it twice, so
     * it is not a read-only query. The result comes from the lowered value times 1374184597, minus
     * one.
     */
    static int popIndex(int unused) {
        try {
            // The field is lowered first, and the lowered value, not the old one, is multiplied.
            // Two calls in a row therefore return results that differ by 872855875 times
            // 1374184597 in wrapping int arithmetic, not equal results.
            return (ConfigCache.nextId -= 872855875) * 1374184597 - 1;
        } catch (RuntimeException e) {
            // Failures are rethrown through ErrorWrapper.wrap with the tag "hv.t()".
            throw ErrorWrapper.wrap(e, "hv.t(" + ')');
        }
    }
}
