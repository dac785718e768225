/*
 * Tracks startup loading as a percent that callers poll repeatedly, with the static loadState
 * selecting the stage. The first stage waits until the jaclib entry reports 100 and returns 1
 * until then, after which it runs some setup calls. The next stage registers a provider in every
 * LoaderSlot, rejects any slot left empty, and saves the weighted progress made so far in progress
 * as a baseline. Every later call returns the share of weighted work done since that baseline,
 * capped at 99 until all slots reach 100, and then drops loaders so 100 comes back at once. The
 * class also carries small script and decode helpers that pass their work to other classes.
 */
package unnamed;

import jaclib.ping.Ping;

public class AssetLoader {
   /**
    * The slots made at registration, read by the weighted sum on every poll; set to null once
    * every slot reports 100, and that null is what makes later polls return 100 immediately.
    */
   static LoaderSlot[] loaders;
   /**
    * Chooses which stage a poll runs. Zero, as set by reset and resetState, makes the next poll
    * start again from the jaclib stage.
    */
   static int loadState = 0;
   public static ChangeTracker textMeasurer;
   /**
    * Weighted progress recorded when the slots are registered, kept scaled by a multiplier; later
    * polls subtract it from both the total and the loaded weight.
    */
   static int progress;

   static {
      progress = 0;
   }

   /**
    * Does the same as resetState, and restarts the stages without touching loaders.
    */
   public static void reset() {
      loadState = 0;
      progress = 0;
   }

   // not meant to be instantiated
   AssetLoader() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.<init>(").append(')').toString());
      }
   }

   /**
    * Each stage runs only when loadState holds its value, so a single call can fall through from
    * the jaclib stage into registration and then into the percent step.
    */
   public static int getLoadPercent() {
      // stage 0: native library
      if(0 == 1563043821 * loadState) {
         // The jaclib entry is registered on every poll of this stage, until its provider reaches
         // 100.
         LoaderSlot.jaclibSlot.register(new ArchiveEntry("jaclib"), (byte)20);
         if(LoaderSlot.jaclibSlot.getProvider(16711680).getPercent(2020372359) != 100) {
            return 1;
         }

         // The setup calls run only when the jaclib entry is not loaded and the renderer is off. A
         // CodedException is turned into a queued error report, and any other Throwable is
         // swallowed, so a failed setup never blocks loading.
         if(!((ArchiveEntry)LoaderSlot.jaclibSlot.getProvider(16711680)).isLoaded(65535) && !Renderer.isEnabled(-2130573904)) {
            try {
               AbstractScene.activeClient.enable((byte)118);
               TwitchEventHandler.openTwitchPanel((byte)13);
               Ping.init();
            } catch (CodedException error) {
               TaskQueue.queueErrorReport(PoolConfig.errorContext, error.message, error.code * 1714586193, error.getCause());
            } catch (Throwable ignored) {
               ;
            }
         }

         // The new loadState is set even if setup failed, so the registration check below can run
         // in this same call.
         loadState = 1869106661;
      }

      // stage 1: register every slot and remember the progress already made
      if(1 == loadState * 1563043821) {
         // createSlots supplies the array, and the registrations below fill its providers through
         // the shared static slot fields.
         loaders = LoaderSlot.createSlots(2010848531);
         LoaderSlot.primarySlot.register(new PercentProvider(LoadingController.indexStore), (byte)-18);
         LoaderSlot.jagglSlot.register(new ArchiveEntry("jaggl"), (byte)15);
         ArchiveEntry jagdxEntry = new ArchiveEntry("jagdx");
         // jagdx is marked optional whenever ComponentType.label does not start with "win", and is
         // registered either way.
         if(!ComponentType.label.startsWith("win")) {
            jagdxEntry.markOptional(-605959546);
         }

         LoaderSlot.jagdxSlot.register(jagdxEntry, (byte)-15);
         LoaderSlot.sw3dSlot.register(new ArchiveEntry("sw3d"), (byte)-88);
         LoaderSlot.hw3dSlot.register(new ArchiveEntry("hw3d"), (byte)53);
         LoaderSlot.poolSlot.register(new PercentProvider(Mode3.pool), (byte)93);
         LoaderSlot.cacheSlot.register(new PercentProvider(DefaultFactory.cacheLoader), (byte)21);
         LoaderSlot.sharedBufferSlot.register(new PercentProvider(AbstractByteCodec.sharedBuffer), (byte)-53);
         LoaderSlot.voiceBankSlot.register(new PercentProvider(VoiceBank.sharedHandle), (byte)-14);
         LoaderSlot.cacheFileSlot.register(new PercentProvider(StateKind2.cacheFile), (byte)-9);
         LoaderSlot.sharedFileSlot.register(new PercentProvider(ScriptCache.scriptArchive), (byte)18);
         LoaderSlot.sharedStoreSlot.register(new PercentProvider(ModeKind2.sharedStore), (byte)12);
         LoaderSlot.webcamSlot.register(new PercentProvider(ItemSorter.webcamState), (byte)1);
         LoaderSlot.soundConfigSlot.register(new PercentProvider(SoundController.configRef), (byte)-12);
         LoaderSlot.poolRefSlot.register(new PercentProvider(PoolConfig.poolArchive), (byte)-7);
         LoaderSlot.entrySlot.register(new PercentProvider(CacheEntry.entryArchive), (byte)58);
         LoaderSlot.configTableSlot.register(new PercentProvider(ConfigTypeResolver.sharedTable), (byte)43);
         LoaderSlot.dropdownSlot.register(new PercentProvider(Sprite2.spriteArchive), (byte)-66);
         LoaderSlot.notifierSlot.register(new PercentProvider(Notifier2.notifierArchive), (byte)-8);
         LoaderSlot.huffmanSlot.register(new SysInfoProbe(ClassLoaderUtil.defaultPool, "huffman"), (byte)21);
         LoaderSlot.canvasSlot.register(new PercentProvider(WidgetEffect.sharedCanvas), (byte)42);
         LoaderSlot.archiveFileSlot.register(new PercentProvider(ArchiveStore.archive), (byte)68);
         LoaderSlot.modelCacheSlot.register(new PercentProvider(ModelCache2.cacheRef), (byte)-66);
         LoaderSlot.progressSlot.register(new ProgressTracker(CacheDefaults.defaultsArchive, 0), (byte)-66);

         // Every slot from createSlots needs a provider by now. A slot with none throws here,
         // before any weight is summed.
         for(int index = 0; index < loaders.length; ++index) {
            if(loaders[index].getProvider(16711680) == null) {
               throw new RuntimeException();
            }
         }

         // The baseline is the integer sum of percent*weight/100, truncated per slot. For example,
         // weight 30 at 50% adds 15.
         int loaded = 0;
         LoaderSlot[] slots = loaders;

         for(int index = 0; index < slots.length; ++index) {
            LoaderSlot slot = slots[index];
            int weight = slot.getWeight(-250091026);
            loaded += slot.getProvider(16711680).getPercent(1843966732) * weight / 100;
         }

         progress = loaded * 682792441;
         // Moves past registration so later polls go straight to the percent step.
         loadState = -556753974;
      }

      // weighted progress since stage 1, held at 99 until every slot is done
      if(null == loaders) {
         // Null here means an earlier poll saw every slot at 100.
         return 100;
      } else {
         int totalWeight = 0;
         int loadedWeight = 0;
         // Stays true only if no slot reports below 100.
         boolean complete = true;
         LoaderSlot[] slots = loaders;

         for(int index = 0; index < slots.length; ++index) {
            LoaderSlot slot = slots[index];
            int weight = slot.getWeight(-2023223864);
            int percent = slot.getProvider(16711680).getPercent(707546309);
            if(percent < 100) {
               complete = false;
            }

            totalWeight += weight;
            loadedWeight += weight * percent / 100;
         }

         if(complete) {
            loaders = null;
         }

         // The baseline is taken from both sums, so progress counts only work done after
         // registration. With weights 50 and 50, a baseline that reads back as 50 and percents 100
         // and 60, loadedWeight is 80 and the result is 100*(80-50)/(100-50) = 60.
         int result = loadedWeight - progress * -1123279799;
         totalWeight -= progress * -1123279799;
         if(totalWeight > 0) {
            result = 100 * result / totalWeight;
         } else {
            // Returns 100 when nothing is left to load beyond the baseline, which also avoids
            // dividing by zero.
            result = 100;
         }

         // A rounded-up or baseline-free figure can reach 100 while a slot is still loading. The
         // cap keeps 100 for the call that saw every slot complete.
         if(!complete && result > 99) {
            result = 99;
         }

         return result;
      }
   }

   public static void resetState() {
      loadState = 0;
      progress = 0;
   }

   /**
    * Runs the same stages and arithmetic as getLoadPercent and shares its static state, so the two
    * can be mixed; only the passed byte and int arguments differ.
    */
   public static int pollLoadPercent() {
      // stage 0: native library
      if(0 == 1563043821 * loadState) {
         LoaderSlot.jaclibSlot.register(new ArchiveEntry("jaclib"), (byte)3);
         if(LoaderSlot.jaclibSlot.getProvider(16711680).getPercent(681201444) != 100) {
            return 1;
         }

         if(!((ArchiveEntry)LoaderSlot.jaclibSlot.getProvider(16711680)).isLoaded(65535) && !Renderer.isEnabled(-2130573904)) {
            try {
               AbstractScene.activeClient.enable((byte)96);
               TwitchEventHandler.openTwitchPanel((byte)71);
               Ping.init();
            } catch (CodedException error) {
               TaskQueue.queueErrorReport(PoolConfig.errorContext, error.message, error.code * 1714586193, error.getCause());
            } catch (Throwable ignored) {
               ;
            }
         }

         loadState = 1869106661;
      }

      // stage 1: register every slot and remember the progress already made
      if(1 == loadState * 1563043821) {
         loaders = LoaderSlot.createSlots(1623337639);
         LoaderSlot.primarySlot.register(new PercentProvider(LoadingController.indexStore), (byte)-63);
         LoaderSlot.jagglSlot.register(new ArchiveEntry("jaggl"), (byte)-32);
         ArchiveEntry jagdxEntry = new ArchiveEntry("jagdx");
         if(!ComponentType.label.startsWith("win")) {
            jagdxEntry.markOptional(420422021);
         }

         LoaderSlot.jagdxSlot.register(jagdxEntry, (byte)-12);
         LoaderSlot.sw3dSlot.register(new ArchiveEntry("sw3d"), (byte)34);
         LoaderSlot.hw3dSlot.register(new ArchiveEntry("hw3d"), (byte)-78);
         LoaderSlot.poolSlot.register(new PercentProvider(Mode3.pool), (byte)-44);
         LoaderSlot.cacheSlot.register(new PercentProvider(DefaultFactory.cacheLoader), (byte)-8);
         LoaderSlot.sharedBufferSlot.register(new PercentProvider(AbstractByteCodec.sharedBuffer), (byte)26);
         LoaderSlot.voiceBankSlot.register(new PercentProvider(VoiceBank.sharedHandle), (byte)26);
         LoaderSlot.cacheFileSlot.register(new PercentProvider(StateKind2.cacheFile), (byte)19);
         LoaderSlot.sharedFileSlot.register(new PercentProvider(ScriptCache.scriptArchive), (byte)-46);
         LoaderSlot.sharedStoreSlot.register(new PercentProvider(ModeKind2.sharedStore), (byte)42);
         LoaderSlot.webcamSlot.register(new PercentProvider(ItemSorter.webcamState), (byte)-1);
         LoaderSlot.soundConfigSlot.register(new PercentProvider(SoundController.configRef), (byte)-63);
         LoaderSlot.poolRefSlot.register(new PercentProvider(PoolConfig.poolArchive), (byte)68);
         LoaderSlot.entrySlot.register(new PercentProvider(CacheEntry.entryArchive), (byte)-71);
         LoaderSlot.configTableSlot.register(new PercentProvider(ConfigTypeResolver.sharedTable), (byte)77);
         LoaderSlot.dropdownSlot.register(new PercentProvider(Sprite2.spriteArchive), (byte)-69);
         LoaderSlot.notifierSlot.register(new PercentProvider(Notifier2.notifierArchive), (byte)-71);
         LoaderSlot.huffmanSlot.register(new SysInfoProbe(ClassLoaderUtil.defaultPool, "huffman"), (byte)25);
         LoaderSlot.canvasSlot.register(new PercentProvider(WidgetEffect.sharedCanvas), (byte)41);
         LoaderSlot.archiveFileSlot.register(new PercentProvider(ArchiveStore.archive), (byte)-39);
         LoaderSlot.modelCacheSlot.register(new PercentProvider(ModelCache2.cacheRef), (byte)7);
         LoaderSlot.progressSlot.register(new ProgressTracker(CacheDefaults.defaultsArchive, 0), (byte)23);

         for(int index = 0; index < loaders.length; ++index) {
            if(loaders[index].getProvider(16711680) == null) {
               throw new RuntimeException();
            }
         }

         int loaded = 0;
         LoaderSlot[] slots = loaders;

         for(int index = 0; index < slots.length; ++index) {
            LoaderSlot slot = slots[index];
            int weight = slot.getWeight(-1899221632);
            loaded += slot.getProvider(16711680).getPercent(742036610) * weight / 100;
         }

         progress = loaded * 682792441;
         loadState = -556753974;
      }

      // weighted progress since stage 1, held at 99 until every slot is done
      if(null == loaders) {
         return 100;
      } else {
         int totalWeight = 0;
         int loadedWeight = 0;
         boolean complete = true;
         LoaderSlot[] slots = loaders;

         for(int index = 0; index < slots.length; ++index) {
            LoaderSlot slot = slots[index];
            int weight = slot.getWeight(-1873211121);
            int percent = slot.getProvider(16711680).getPercent(1316680673);
            if(percent < 100) {
               complete = false;
            }

            totalWeight += weight;
            loadedWeight += weight * percent / 100;
         }

         if(complete) {
            loaders = null;
         }

         int result = loadedWeight - progress * -1123279799;
         totalWeight -= progress * -1123279799;
         if(totalWeight > 0) {
            result = 100 * result / totalWeight;
         } else {
            result = 100;
         }

         if(!complete && result > 99) {
            result = 99;
         }

         return result;
      }
   }

   /**
    * Returns 12 without stopping anything when Resources.twitchReady is false. Otherwise it stops
    * streaming first and then returns the Logout result.
    */
   public static int logout(byte unused) {
      try {
         if(!Resources.twitchReady) {
            return 12;
         } else {
            Tier.stopStreaming(DefinitionList.tileSet, 1645935901);
            return CanvasWrapper.twitchTv.Logout();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.c(").append(')').toString());
      }
   }

   /**
    * Takes the top int off the script's int stack. Only when it differs from the current value
    * does it store it, reload the config stream and clear client.dirtyFlag, so a repeated value
    * costs nothing.
    */
   static final void syncSelection(ScriptContext2 state, int unused) {
      try {
         int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
         if(ScriptOps7.sharedState.currentState.getValue((byte)59) != value) {
            ScriptOps7.sharedState.setValue(ScriptOps7.sharedState.currentState, value, 1977559945);
            TileRegion.loadConfigStream(2143063390);
            client.dirtyFlag = false;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.apo(").append(')').toString());
      }
   }

   public static void sendMenuAction(ScriptContext context, SceneObjectDef widget, boolean flag, int unused) {
      try {
         PositionMode.redrawWidget(context.defs, widget, flag, (byte)-1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.km(").append(')').toString());
      }
   }

   // The packet handlers' name for sendMenuAction (same arguments; ComponentDecoder calls it the same way)
   public static void attachWidget(ScriptContext context, SceneObjectDef widget, boolean flag, int unused) { sendMenuAction(context, widget, flag, unused); }

   public static GameState loadSprite(FileStore store, int archiveId, int memberId, int unused) {
      try {
         // Passes null and 16383 as fixed extra arguments to loadArchive.
         return RenderNode2.loadArchive(store, archiveId, memberId, null, (short)16383);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.t(").append(')').toString());
      }
   }

   public static MapSpawn decodeSpriteDefinition(PacketBuffer buffer, int unused) {
      try {
         // The definition has to be read before the trailing short, since both come from the same
         // buffer position. A non-scenery result fails the cast and is rethrown wrapped.
         SceneryDefinition definition = (SceneryDefinition)SceneryDefinition.readDefinition(buffer);
         int trailing = buffer.readSignedShortBE(-60073479);
         // Copies every field of the read definition, each scaled by its multiplier, and adds the
         // trailing short as the last argument.
         return new SpriteDefinition(definition.category, definition.placement, -1658519425 * definition.originX, -1924139657 * definition.originY, 732946715 * definition.width, -973094999 * definition.height, 2021621295 * definition.tileX, 201912255 * definition.tileY, -1503629071 * definition.rotation, -1914317099 * definition.maxWidth, -1427410889 * definition.height2, 236426663 * definition.anchorX, 679036289 * definition.colorCount, 691014483 * definition.scale, 1206546969 * definition.lastFrame, trailing);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.l(").append(')').toString());
      }
   }

}
