/*
 * Declares an abstract input/view type and a set of static helpers for script commands and the
 * client's staged startup. Each of the three static factories builds a MouseInput over an AWT
 * component. canInteract and isLoaded combine three abstract checks, so their results depend
 * entirely on the subclass. updateLoadingState reads the shared LoadingState.currentStage and, for
 * the current stage, opens archives, builds caches and widgets, or returns partial progress early.
 * Stages hand results to each other only through static fields on other classes, so later stages
 * depend on values that earlier stages stored.
 */
package unnamed;

import java.awt.Component;

/**
 * Subclasses supply every abstract query. The base class adds only the composite checks and the
 * static entry points.
 */
public abstract class GameView {

   public abstract boolean isActive();

   public abstract void setState(int value);

   public abstract void reset();

   public abstract AbstractStatusCodes getSurface();

   public abstract boolean checkFlag(int value);

   /**
    * Returns true as soon as any of the three checks holds. Because || short-circuits, isBusy runs
    * only if hasPending is false, and checkFlag runs only if both are false. The int argument is
    * never read.
    */
   public boolean canInteract(int unused) {
      try {
         return this.hasPending((short)13465) || this.isBusy((byte)117) || this.checkFlag(-1475608953);
      } catch (RuntimeException e) {
         // A RuntimeException from any subclass check is rethrown as the result of
         // ErrorWrapper.wrap, tagged with a label string for this method.
         throw ErrorWrapper.wrap(e, "ta.q(" + ')');
      }
   }

   public abstract boolean hasPending(short value);

   public abstract int getCount(byte value);

   public abstract boolean isBusy(byte value);

   public abstract int getWidth();

   /**
    * Builds a new MouseInput on the given component, passing the flag through unchanged.
    */
   public static GameView create(Component component, boolean enabled) {
      return new MouseInput(component, enabled);
   }

   public abstract int getIndex(int value);

   public abstract AbstractStatusCodes getSurfaceAt(int index);

   /**
    * Has the same body as create: it constructs a MouseInput with the same two arguments.
    */
   public static GameView createWrapped(Component component, boolean enabled) {
      return new MouseInput(component, enabled);
   }

   /**
    * Has the same body as create and createWrapped, so the shown code gives no difference between
    * the three factories.
    */
   public static GameView createDirect(Component component, boolean enabled) {
      return new MouseInput(component, enabled);
   }

   public abstract void dispose();

   public abstract boolean isOpen();

   public abstract boolean isVisible();

   public abstract boolean isEnabled();

   public abstract boolean isFocused();

   public abstract boolean isDirty();

   public abstract boolean isReady();

   public boolean isLoaded() {
      // Uses the same three-way short-circuit check as canInteract but passes a different short to
      // hasPending. It has no try/catch, so exceptions from the checks propagate unwrapped.
      return this.hasPending((short)4401) || this.isBusy((byte)117) || this.checkFlag(-1475608953);
   }

   public abstract int getHeight();

   public abstract int getDepth();

   public abstract int getOffset();

   public abstract void setMode(byte value);

   public abstract void refresh();

   public abstract int getMode();

   /**
    * Package-private, so only classes in package unnamed can extend GameView.
    */
   GameView() {
      try {
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ta.<init>(" + ')');
      }
   }

   public abstract int getX();

   public abstract void flush();

   public abstract void repaint();

   static final void renderFrame(ScriptContext2 context, int unused) {
      try {
         // Uses secondaryLoader when context.active is true and primaryLoader otherwise. A null
         // loader makes the next line throw NullPointerException, which the catch below wraps.
         SlotLoader loader = context.active?context.secondaryLoader:context.primaryLoader;
         // Passes the chosen loader's entry and group, together with the context, to
         // ContainerHeader.handleEntry.
         ContainerHeader.handleEntry(loader.entry, loader.group, context, -598683639);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ta.mp(" + ')');
      }
   }

   static final void processCommand(ScriptContext2 context, int unused) {
      try {
         // Pops a value from the context's int stack. intSp is updated in place before the read,
         // and the updated value, after scaling, picks the slot whose value is taken as the
         // component id.
         int componentId = context.intStack[(context.intSp -= 1239022665) * 717927929];
         // The full id goes to ItemLoader.lookup, while the id shifted right by 16 indexes
         // ModelRef.contexts. For example, 0x00050003 selects contexts[5]. A negative id gives a
         // negative index, and the resulting exception is wrapped below.
         RenderStage.initButtonState(ItemLoader.lookup(componentId, (byte)-26), ModelRef.contexts[componentId >> 16], context, -1551524716);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ta.cr(" + ')');
      }
   }

   public static CharSequenceUtil findEntry(int id, byte unused) {
      try {
         // Returns null when RenderState.current is null. Otherwise it looks the id up in the
         // table that current.getTable returns.
         return RenderState.current != null?RenderState.current.getTable((byte)98).lookup(id, (byte)45):null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ta.g(" + ')');
      }
   }

   // Runs the current loading stage and returns its progress in percent.
   static int updateLoadingState(int unused) {
      // Each stage below is a separate if on LoadingState.currentStage. An unfinished stage
      // returns its progress early. A finished stage falls through the remaining checks to
      // advanceSequence at the end.
      try {
         int current;
         // Key events are scanned only while the safe-mode setting reads 0.
         if(ScriptOps7.sharedState.safeMode.getValue(1553858538) == 0) {
            // On the first matching key, the loop sets safe mode to 1, records the request, spawns
            // KEY_PRESSED and breaks. The event therefore fires at most once per call.
            for(current = 0; current < client.keyEventCount * -1384174071; ++current) {
               // A key matches if its character equals either of the two compared values.
               if(client.keyEvents[current].getKeyChar((byte)-53) == 115 || client.keyEvents[current].getKeyChar((byte)-66) == 83) {
                  ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.safeMode, 1, 244025205);
                  client.safeModeRequested = true;
                  ObjectPoolFactory.spawnObject(ClientEvent.KEY_PRESSED, 15705086);
                  break;
               }
            }
         }

         if(LoadingState.currentStage == LoadingStage.INIT) {
            // The connection handler is created lazily once and then kept across calls.
            if(null == ScriptOpcode.handler) {
               ScriptOpcode.handler = new ConnectionHandler(ResourceLoader.mainPanel, EntryComparator.connectionInfo, UpdateTask.sharedCache, RsaKeys.publicExponent, RsaKeys.signingExponent);
            }

            // Until the handler reports ready, INIT returns 0 and is retried on the next call.
            if(!ScriptOpcode.handler.isReady(410007744)) {
               return 0;
            }

            ClientEvent.begin(0, null, true, (byte)-39);
            // initialized is the negation of probeAccess. It decides whether PRIMARY_INDEX or
            // FALLBACK_INDEX is opened, and FETCH_INDEXES reuses the same choice when it picks an
            // entry.
            MinimapWidget.initialized = !ServiceLocator.probeAccess(-1435643868);
            LoadingController.indexStore = Node.openArchive(MinimapWidget.initialized?ColorEnum.PRIMARY_INDEX:ColorEnum.FALLBACK_INDEX, false, 1, true, true, -879681014);
            NodeCache.sharedConfig = Node.openArchive(ColorEnum.SHARED_CONFIG, false, 1, true, true, 681350699);
            ModelCache2.cacheRef = Node.openArchive(ColorEnum.MODEL_CACHE, false, 1, true, true, 1308444428);
            CacheDefaults.defaultsArchive = Node.openArchive(ColorEnum.DEFAULTS, true, 1, true, true, 1090735856);
         }

         if(LoadingStage.FETCH_INDEXES == LoadingState.currentStage) {
            boolean configLoaded = NodeCache.sharedConfig.loadAll((byte)1);
            boolean defaultsLoaded = CacheDefaults.defaultsArchive.loadAll((byte)1);
            // Progress is the sum of five parts: three entry completions and the loaded percent of
            // the defaults and shared-config archives. Each archive counts as 100 once loadAll
            // returns true.
            int count = NodeList.entries[ColorEnum.SHARED_CONFIG.getIndex(-134625054)].getCompletion(473729759) + NodeList.entries[MinimapWidget.initialized?ColorEnum.PRIMARY_INDEX.getIndex(-1332694309):ColorEnum.FALLBACK_INDEX.getIndex(-177892113)].getCompletion(1202572894) + NodeList.entries[ColorEnum.MODEL_CACHE.getIndex(1320132615)].getCompletion(-262413066) + (defaultsLoaded?100:CacheDefaults.defaultsArchive.getLoadedPercent(558469898)) + (configLoaded?100:NodeCache.sharedConfig.getLoadedPercent(2092281));
            // The stage finishes only when the sum is exactly 500. Otherwise the average is
            // returned: for example, parts of 100, 100, 80, 60 and 100 sum to 440 and give 88.
            if(500 != count) {
               return count / 5;
            }

            // The handler built from the defaults archive stays in ListRemover.sharedHandler.
            // LOAD_CONFIGS, CREATE_DEFINITIONS and LOAD_COMPONENTS later read its tile tables,
            // sizes, model id and offset from there.
            ListRemover.sharedHandler = new FieldDefinition(CacheDefaults.defaultsArchive);
            Particle.applyConfig(ListRemover.sharedHandler, 1846046817);
            int selection = ScriptOps7.sharedState.loadingScreen.getValue(-107068622);
            ServerApi.sharedCodec = new ModelDataLoader(client.gameContext, Language.current, NodeCache.sharedConfig);
            Act[] actions = ServerApi.sharedCodec.getShuffledActs(selection, 1239022665);
            // If the selected loading screen yields no acts, selection 0 is tried as a fallback.
            // If that is also empty, pendingTasks is left as it was.
            if(actions.length == 0) {
               actions = ServerApi.sharedCodec.getShuffledActs(0, 1239022665);
            }

            ComponentFactory factory = new ComponentFactory(LoadingController.indexStore, ModelCache2.cacheRef);
            if(actions.length > 0) {
               LoadingController.pendingTasks = new PendingTask[actions.length];

               // count is reused as the loop index. Its progress value is no longer needed,
               // because the stage has already passed the 500 check.
               for(count = 0; count < LoadingController.pendingTasks.length; ++count) {
                  // One TaskRequest is created per act, in the same order as the acts. Each is
                  // built from the act's archive, its two scaled values and the shared
                  // ComponentFactory.
                  LoadingController.pendingTasks[count] = new TaskRequest(ServerApi.sharedCodec.loadArchive(-84363179 * actions[count].archiveId, -1752478515), -531571275 * actions[count].primaryValue, 932924887 * actions[count].secondaryValue, factory);
               }
            }
         }

         if(LoadingStage.PREPARE_TITLE == LoadingState.currentStage) {
            // LOAD_TITLE and SHOW_TITLE read the resource cache created here over the index store
            // and model cache.
            ClientEventListener.resourceCache = new ResourceCache2(DefinitionList.tileSet, LoadingController.indexStore, ModelCache2.cacheRef, ModelData2.current(-1039568429));
         }

         if(LoadingState.currentStage == LoadingStage.LOAD_TITLE) {
            current = ClientEventListener.resourceCache.getReadyCount((byte)94);
            int total = ClientEventListener.resourceCache.getTotalCount(1428983995);
            // Returns the integer percent until the ready count reaches the total; for example, 30
            // ready of 120 returns 25. When both counts are 0 the comparison is false, so there is
            // no division by zero.
            if(current < total) {
               return 100 * current / total;
            }
         }

         if(LoadingStage.SHOW_TITLE == LoadingState.currentStage) {
            // Waits for the first pending task, and also for the second when there are at least
            // two and isBaseDefined is true. If either is below 100, the stage returns 0. With no
            // tasks, the title starts immediately.
            if(null != LoadingController.pendingTasks && LoadingController.pendingTasks.length > 0) {
               if(LoadingController.pendingTasks[0].getProgress(-901967364) < 100) {
                  return 0;
               }

               if(LoadingController.pendingTasks.length > 1 && ServerApi.sharedCodec.isBaseDefined(-649157058) && LoadingController.pendingTasks[1].getProgress(280876241) < 100) {
                  return 0;
               }
            }

            // Once the tasks are ready, the resource cache is started, the sprites are loaded and
            // the client state is changed to 5.
            ClientEventListener.resourceCache.start(client.cacheContext, -1231318950);
            Dimension2.loadCacheSprites(DefinitionList.tileSet, 717927929);
            ComponentData.changeClientState(5, 2130003981);
         }

         if(LoadingState.currentStage == LoadingStage.OPEN_ARCHIVES) {
            // Opens the remaining archives into static fields that CREATE_DEFINITIONS and later
            // stages read. The boolean flags differ per archive and are passed through unchanged.
            ItemLoader.itemArchive = Node.openArchive(ColorEnum.ITEMS, false, 1, false, true, -511041940);
            ScriptState.factory = Node.openArchive(ColorEnum.SCRIPT_STATE, false, 1, false, true, 231623846);
            ItemRecord.handler = Node.openArchive(ColorEnum.RECORDS, false, 1, false, true, 630853344);
            AbstractByteCodec.sharedBuffer = Node.openArchive(ColorEnum.SHARED_BUFFER, false, 1, true, true, 839592139);
            WidgetEffect.sharedCanvas = Node.openArchive(ColorEnum.CANVAS, false, 1, true, true, -1610977611);
            Projectile.sharedCache = Node.openArchive(ColorEnum.PROJECTILES, true, 1, false, true, -343606271);
            Archives.definitionArchive = Node.openArchive(ColorEnum.DEFINITIONS, false, 1, false, true, 338846678);
            ImageDecoder.spriteLoader = Node.openArchive(ColorEnum.SPRITES, true, 1, false, true, -804995302);
            NodeList.instanceCache = Node.openArchive(ColorEnum.INSTANCES, true, 1, false, true, -1995833337);
            ClassLoaderUtil.defaultPool = Node.openArchive(ColorEnum.POOL, false, 1, false, true, -442202743);
            ArchiveStore.archive = Node.openArchive(ColorEnum.STORE, false, 1, true, true, 835520143);
            ParamTypes.loader = Node.openArchive(ColorEnum.PARAM_TYPES, true, 1, false, false, 494129222);
            Region.sharedCache = Node.openArchive(ColorEnum.REGIONS, true, 1, false, false, 435748777);
            VoiceBank.sharedHandle = Node.openArchive(ColorEnum.VOICES, false, 1, true, true, -15937443);
            StateKind2.cacheFile = Node.openArchive(ColorEnum.CACHE_FILE, false, 1, true, true, -592107969);
            ScriptCache.scriptArchive = Node.openArchive(ColorEnum.SCRIPTS, false, 1, true, true, -1171674956);
            ModeKind2.sharedStore = Node.openArchive(ColorEnum.MODES, false, 1, true, true, 1533168674);
            ItemSorter.webcamState = Node.openArchive(ColorEnum.ITEM_SORTER, false, 1, true, true, 106442966);
            SoundController.configRef = Node.openArchive(ColorEnum.SOUNDS, false, 1, true, true, -1212471342);
            PoolConfig.poolArchive = Node.openArchive(ColorEnum.POOL_CONFIG, false, 1, true, true, -10696411);
            ViewState.viewArchive = Node.openArchive(ColorEnum.VIEWS, true, 1, false, true, -1012888204);
            SessionManager.activeSession = Node.openArchive(ColorEnum.SESSIONS, true, 1, false, true, -1431651978);
            CacheEntry.entryArchive = Node.openArchive(ColorEnum.ENTRIES, false, 1, true, true, 826998497);
            ConfigTypeResolver.sharedTable = Node.openArchive(ColorEnum.CONFIG_TYPES, false, 1, true, true, 492360621);
            DefaultFactory.cacheLoader = Node.openArchive(ColorEnum.DEFAULT_FACTORY, true, 1, true, true, 534783383);
            Sprite2.spriteArchive = Node.openArchive(ColorEnum.SPRITE_DATA, false, 1, true, true, -721573116);
            Notifier2.notifierArchive = Node.openArchive(ColorEnum.NOTIFIER, false, 1, true, true, -1350844112);
            MessageDispatcher.loginMessage = Node.openArchive(ColorEnum.MESSAGES, true, 1, false, true, -1143683580);
            ChatState.chatArchive = Node.openArchive(ColorEnum.CHAT, true, 1, false, true, -893339622);
            Mode3.pool = Node.openArchive(ColorEnum.MODE_POOL, true, 1, true, true, -2002823929);
         }

         int target;
         if(LoadingStage.UPDATE_ARCHIVES == LoadingState.currentStage) {
            // current is reset here to accumulate a weighted total across all entries.
            current = 0;

            for(int i = 0; i < NodeList.entries.length; ++i) {
               if(null != NodeList.entries[i]) {
                  // Each non-null entry adds its completion times its weight, divided by 100 with
                  // integer division; null entries add nothing. For example, weights 60 and 40 at
                  // completions 50 and 100 give 30 + 40 = 70.
                  current += NodeList.entries[i].getCompletion(-589687678) * LoadingController.weights[i] / 100;
               }
            }

            // The stage completes only when the weighted total is exactly 100.
            if(100 != current) {
               // While the stored offset reads as negative, the first progress value seen is
               // recorded as the offset. Later reports are then rescaled to start from that point.
               if(LoadingController.progressOffset * 1048253065 < 0) {
                  LoadingController.progressOffset = current * -1827142727;
               }

               // Rescales progress so it starts at 0 from the recorded offset. For example, if the
               // scaled offset is 40 and current is 70, the result is 100 * (70 - 40) / (100 - 40)
               // = 50.
               return 100 * (current - LoadingController.progressOffset * 1048253065) / (100 - 1048253065 * LoadingController.progressOffset);
            }

            StereoPanner.applyConfig(ListRemover.sharedHandler, 1176771364);
            // After applying the config, the resource cache is rebuilt over the item archive
            // instead of the index store used in PREPARE_TITLE.
            ClientEventListener.resourceCache = new ResourceCache2(DefinitionList.tileSet, ItemLoader.itemArchive, ModelCache2.cacheRef, ModelData2.current(-481029449));
         }

         if(LoadingStage.LOAD_DEFAULTS == LoadingState.currentStage) {
            // Reads one file of the defaults archive. Null means the file is not yet available, so
            // the stage returns 0 and retries.
            byte[] data = CacheDefaults.defaultsArchive.getData(-2082684943 * Tier3.TIER_FOUR.value, -418646502);
            if(null == data) {
               return 0;
            }

            // A new SceneLayer is created and initialised before the sprite list is decoded from
            // the data. The client state is then changed to 15.
            ScriptOps4.cache = new SceneLayer();
            ScriptOps4.cache.initScene(50, 7340032, 2133108016);
            ImageDecoder.loadSpriteList(data, (byte)1);
            ComponentData.changeClientState(15, 2130003981);
         }

         // The null check limits this stage's work to its first call: decodeBuffer and its render
         // target are set up only once.
         if(LoadingState.currentStage == LoadingStage.CREATE_STREAM_READER && null == Category4.decodeBuffer) {
            Category4.decodeBuffer = new PoolConfig2(ChatState.chatArchive);
            AlphaFader.setRenderTarget(Category4.decodeBuffer, -820499907);
         }

         if(LoadingStage.LOAD_CONFIGS == LoadingState.currentStage) {
            // Progress comes from RendererFactory. Any value below 100 is returned unchanged.
            current = RendererFactory.getLoadProgress(-418029805);
            if(current < 100) {
               return current;
            }

            // Parses the header of another defaults file, then publishes the handler's tile ids
            // and three tile tables to static fields.
            MiscUtils.parseHeader(CacheDefaults.defaultsArchive.getData(-2082684943 * Tier3.TIER_ONE.value, -579985993), 16711935);
            SceneHelper.tileColors = ListRemover.sharedHandler.tileIds;
            ShadeTable.shadeTable = ListRemover.sharedHandler.tileTableA;
            LightTable.lightTable = ListRemover.sharedHandler.tileTableB;
            BrightnessTable.brightnessTable = ListRemover.sharedHandler.tileTableC;
            // The client size is overwritten only when both configured sizes differ from -1. A -1
            // on either side keeps the current size.
            if(-1 != 2121896615 * ListRemover.sharedHandler.sizeX && -1 != ListRemover.sharedHandler.sizeY * 663614703) {
               client.sizeX = ListRemover.sharedHandler.sizeX * 597453071;
               client.sizeY = 540445319 * ListRemover.sharedHandler.sizeY;
            }

            // The five definition stores created here all read from the defaults archive.
            ClientStore.comparator = new EntryComparator(CacheDefaults.defaultsArchive);
            SpriteLoader.sharedLoader = new DefinitionList(CacheDefaults.defaultsArchive);
            LoadingController.stateHolder = new ViewRegistry(CacheDefaults.defaultsArchive);
            ClientRenderer.modelDefinitions = new ModelDefinition2(CacheDefaults.defaultsArchive);
            ItemDefinitions.objectDefinitions = new ObjectDefinition6(CacheDefaults.defaultsArchive);
         }

         if(LoadingState.currentStage == LoadingStage.CREATE_DEFINITIONS) {
            // Returns 99 while the configured model file is not yet ready, so progress pauses just
            // short of done. A model id of -1 skips this wait.
            if(-28945389 * ListRemover.sharedHandler.modelId != -1 && !Archives.definitionArchive.isFileReady(-28945389 * ListRemover.sharedHandler.modelId, 0, -906486240)) {
               return 99;
            }

            // Widgets and caches are built in dependency order, with later constructors taking
            // earlier results. For example, LocWidget takes the PoseHandler created just before
            // it, and AnimatedWidget takes renderCache.
            DisplayMode.displayHandler = new RenderConfig(DefaultFactory.cacheLoader);
            NewsFeed.shared = new LayerPredicate(ImageDecoder.spriteLoader, NodeList.instanceCache);
            ColorSource.renderCache = new ItemWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
            OpcodeType.statusWidget = new StatusWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
            PoolConfig2.playerSlotWidget = new PlayerSlotWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
            SocketAdapter.instance = new MinimapWidget(client.gameContext, Language.current, StateKind2.cacheFile);
            CacheEntry2.hookType = new SpriteCache(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, Archive.CONFIG_ENTRIES, 64, new ClassFactory(ConfigEntry.class));
            EntityDefinition.sharedCache = new MenuWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
            ActionRegistry.worldSelectWidget = new WorldSelectWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
            MembershipState.itemSlotWidget = new ItemSlotWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
            ConfigIndex.cache = new SceneWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
            StateRegistry.scriptRunner = new ScriptRunner(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, Archives.definitionArchive);
            TextHolder.bankSlotWidget = new BankSlotWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
            MiscUtils.searchWidget = new SearchWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
            ClientFlags3.labelWidget = new LabelWidget(client.gameContext, Language.current, true, VoiceBank.sharedHandle, Archives.definitionArchive);
            // The labelWidget is added to client.world. The key map registers a second LabelWidget
            // built with identical arguments, so the two are separate objects.
            client.world.add(ClientFlags3.labelWidget, -592052694);
            SceneHelper.keyMap.register(new LabelWidget(client.gameContext, Language.current, true, VoiceBank.sharedHandle, Archives.definitionArchive), 1758291004);
            ColorSource.fontCache = new ByteBufferWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
            OverlayRenderer.spriteCache = new GridWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
            StateSync.cacheRef = new FlagWidget(client.gameContext, Language.current, true, ScriptCache.scriptArchive, Archives.definitionArchive);
            ClientConstants.modelCache = new AnimatedWidget(client.gameContext, Language.current, true, ColorSource.renderCache, ModeKind2.sharedStore, Archives.definitionArchive);
            ScriptRegistry.pendingQueue = new PendingQueue(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, true);
            ActionHandler2.sharedModel = new PoseHandler(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
            Orientation2.cachedModel = new LocWidget(client.gameContext, Language.current, ItemSorter.webcamState, ScriptState.factory, ItemRecord.handler, ActionHandler2.sharedModel);
            ChatRegistry.poolFactory = new ObjectPoolFactory(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
            TileRegion.sharedCanvas = new TextMeasureHandler(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
            CacheKey.sharedTable = new ProgressBarWidget(client.gameContext, Language.current, SoundController.configRef, Archives.definitionArchive);
            EventQueue2.cachedHandle = new TextListWidget(client.gameContext, Language.current, PoolConfig.poolArchive, true);
            RouteBuilder.webcamHandler = new ArchiveCache(client.gameContext, VarType.PRIMARY, Language.current, AbstractByteCodec.sharedBuffer);
            FontRegistry.nodeTable = new PlayerVarDefinitions(client.gameContext, VarType.NODE, Language.current, AbstractByteCodec.sharedBuffer);
            TextureRegistry.archiveCache = new ArchiveCache(client.gameContext, VarType.TEXTURE, Language.current, AbstractByteCodec.sharedBuffer);
            RenderStage.sceneCache = new ArchiveCache(client.gameContext, VarType.SCENE, Language.current, AbstractByteCodec.sharedBuffer);
            ActionDispatcher.sharedHandler = new ArchiveCache(client.gameContext, VarType.ACTION, Language.current, AbstractByteCodec.sharedBuffer);
            DateFormats.cacheHolder = new ArchiveCache(client.gameContext, VarType.DATE, Language.current, AbstractByteCodec.sharedBuffer);
            // The six record codecs are combined, in this array order, into cacheMap, which the
            // ParamCache on the next line takes.
            EntityDefinition2.cacheMap = PhaseConfig.combine(new AbstractRecordCodec[]{RouteBuilder.webcamHandler, FontRegistry.nodeTable, TextureRegistry.archiveCache, RenderStage.sceneCache, ActionDispatcher.sharedHandler, DateFormats.cacheHolder}, 200182526);
            ScriptRunner.sharedCache2 = new ParamCache(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, EntityDefinition2.cacheMap);
            SceneModelObject.sharedCache = new DefinitionSource();
            RenderHelper.initStores(WidgetEffect.sharedCanvas, Archives.definitionArchive, ItemLoader.itemArchive, ModelCache2.cacheRef, 1569204704);
            ScriptHandlers.inputState = new EntryCache(Notifier2.notifierArchive);
            ClientHelper.sharedLog = new ProjectileCache(Sprite2.spriteArchive);
            SlotLoader.sharedStore = new ArchiveCache2(Sprite2.spriteArchive);
            Layouts.renderer = new LayoutRenderer(Language.current, CacheEntry.entryArchive, ConfigTypeResolver.sharedTable);
            ConnectionConfig.fontRegistry = new ArchiveStore(Language.current, CacheEntry.entryArchive, ConfigTypeResolver.sharedTable, new NameResolver());
            // Needs nodeTable, the ParamCache built above, and the size from
            // SpriteLoader.sharedLoader. That loader is only created in LOAD_CONFIGS, so that
            // stage must already have run.
            TaskQueue.activeSession = new ResourceIndex(FontRegistry.nodeTable, ScriptRunner.sharedCache2, SpriteLoader.sharedLoader.getSize(1653583494));
            DateUtil.initialize(1119281887);
            BaseEntry.setActiveRenderer(Orientation2.cachedModel, (byte)-29);
            CacheEntry2.bind(SlotLoader.sharedStore, ClientHelper.sharedLog, -589441087);
            ViewManager.init(Archives.definitionArchive, DisplayMode.displayHandler, NewsFeed.shared, -523742777);
            // Looks up the file named "huffman" in the default pool archive and installs a
            // FileLoader on it.
            ClassLoaderUtil.setTarget(new FileLoader(ClassLoaderUtil.defaultPool.getFileByName("huffman", "", -1072371880)), 999964556);
            Config3.renderer = SceneLayer.createRenderer((byte)124);
            SyncTracker.defaultCodec = new SyncCodec(true);
         }

         if(LoadingState.currentStage == LoadingStage.LOAD_MODELS) {
            // Progress counts ready flags in the item archive plus loaded resources, measured
            // against getTen plus the resource total. For example, 6 + 44 of 10 + 90 returns 50.
            current = ArchiveCache.countFlags(ItemLoader.itemArchive, (byte)-106) + ClientEventListener.resourceCache.getLoadedCount(true, 93288188);
            target = ObjectHolder.getTen((byte)4) + ClientEventListener.resourceCache.getTotalCount(1428983995);
            if(current < target) {
               return current * 100 / target;
            }
         }

         if(LoadingStage.INIT_HUD == LoadingState.currentStage) {
            // The same ResourceIndex is passed as both of the last two arguments.
            ItemDefinitions.setup(ViewState.viewArchive, SessionManager.activeSession, EntityDefinition.sharedCache, ActionRegistry.worldSelectWidget, client.world.getPrimary((short)24568), ColorSource.fontCache, OverlayRenderer.spriteCache, TaskQueue.activeSession, TaskQueue.activeSession);
         }

         if(LoadingState.currentStage == LoadingStage.INIT_GAME) {
            AssetLoader.textMeasurer = new ChangeTracker(RouteBuilder.webcamHandler);
            ComponentType.openSettings((byte)38);
            ModelLoader.recentCache = DefinitionDecoder.loadOverlayDefinition(-1082327009);
            // Four archives get dropTables with different flags before client.loaded is set to
            // true.
            Projectile.sharedCache.dropTables(false, true, -1936015864);
            ItemLoader.itemArchive.dropTables(true, true, -782171352);
            ModelCache2.cacheRef.dropTables(true, true, 1018198955);
            ClassLoaderUtil.defaultPool.dropTables(true, true, -725074970);
            client.loaded = true;
         }

         // Runs only when the handler names a component group, meaning offsetA does not read -1.
         if(LoadingState.currentStage == LoadingStage.LOAD_COMPONENTS && -1 != 1531545937 * ListRemover.sharedHandler.offsetA) {
            // Returns 0 until loadIfAbsent reports that the group is loaded.
            if(!ObjectConfig.loadIfAbsent(1531545937 * ListRemover.sharedHandler.offsetA, null, (byte)0)) {
               return 0;
            }

            // target serves as a flag here: any blocking def clears it to 0. The scan still visits
            // every def.
            target = 1;

            for(current = 0; current < ModelRef.contexts[1531545937 * ListRemover.sharedHandler.offsetA].defs.length; ++current) {
               SceneObjectDef def = ModelRef.contexts[ListRemover.sharedHandler.offsetA * 1531545937].defs[current];
               // A def blocks the stage when its type is 5, its animation base is not -1, and that
               // item file is not ready.
               if(-319431967 * def.type == 5 && -732466261 * def.animBaseA != -1 && !ItemLoader.itemArchive.isFileReady(-732466261 * def.animBaseA, 0, 743679765)) {
                  target = 0;
               }
            }

            if(0 == target) {
               return 0;
            }
         }

         if(LoadingState.currentStage == LoadingStage.PREPARE_MAP_ICONS) {
            NameResolver.loadWorldState(true, -397385020);
         }

         if(LoadingState.currentStage == LoadingStage.CLEANUP) {
            // The loader is asked to stop, then join waits for its thread to end. If the wait is
            // interrupted, the stage returns 0 without clearing any fields.
            LoadingController.activeLoader.stop(16837905);

            try {
               LoaderThread.thread.join();
            } catch (InterruptedException interrupted) {
               return 0;
            }

            // Only after the thread has ended are the loader, the thread and the startup-only
            // stores released. The three index segments are also removed from SegmentData.cache.
            LoadingController.activeLoader = null;
            LoaderThread.thread = null;
            LoadingController.indexStore = null;
            NodeCache.sharedConfig = null;
            ServerApi.sharedCodec = null;
            LoadingController.pendingTasks = null;
            SegmentData.cache.remove(ColorEnum.SHARED_CONFIG);
            SegmentData.cache.remove(ColorEnum.FALLBACK_INDEX);
            SegmentData.cache.remove(ColorEnum.PRIMARY_INDEX);
            FrameUpdater.resetTimer(-1960974815);
            // safeMode is read before the next line writes the setting to 1, so it reflects the
            // value stored before this stage ran.
            client.safeMode = ScriptOps7.sharedState.safeMode.getValue(1354984176) == 1;
            ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.safeMode, 1, 1482366248);
            // In safe mode the inventory table is written as 0. Otherwise it is reset only when it
            // is dirty and the scaled codec level is below 512 and not 0.
            if(client.safeMode) {
               ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, 0, 1129972008);
            } else if(ScriptOps7.sharedState.inventoryTable.dirty && SyncTracker.defaultCodec.level * 428595037 < 512 && 0 != 428595037 * SyncTracker.defaultCodec.level) {
               ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, 0, 1898346575);
            }

            TileRegion.loadConfigStream(2134629343);
            if(client.safeMode) {
               // Safe mode plays sound 0 and spawns FLAG_SET only when safe mode was not requested
               // by a key press.
               NodeCache.playSound(0, false, 76850892);
               if(!client.safeModeRequested) {
                  ObjectPoolFactory.spawnObject(ClientEvent.FLAG_SET, 90416756);
               }
            } else {
               // Outside safe mode, the table's state selects the sound, and a state of 0 also
               // spawns SETTING_CLEARED.
               NodeCache.playSound(ScriptOps7.sharedState.inventoryTable.getState(-1824619963), false, 1556602411);
               if(ScriptOps7.sharedState.inventoryTable.getState(-1824619963) == 0) {
                  ObjectPoolFactory.spawnObject(ClientEvent.SETTING_CLEARED, 1186402253);
               }
            }

            // Applies the stored window mode, then restarts the resource cache and reloads sprites
            // and models.
            DisplayMode.applyDisplayMode(ScriptOps7.sharedState.windowMode.getMode((byte)54), -1, -1, false, 2130003981);
            ClientEventListener.resourceCache.start(client.cacheContext, -1658593759);
            Dimension2.loadCacheSprites(DefinitionList.tileSet, 717927929);
            ModelLoader.loadModels(DefinitionList.tileSet, ItemLoader.itemArchive, 1798754680);
         }

         // Reached only when no stage returned early. advanceSequence's result becomes the return
         // value.
         return OverlayPainter.advanceSequence((byte)26);
      } catch (RuntimeException e) {
         // Any RuntimeException from any stage is rethrown through ErrorWrapper.wrap with this
         // method's tag.
         throw ErrorWrapper.wrap(e, "ta.l(" + ')');
      }
   }
}
