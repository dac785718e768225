package unnamed;

/**
 * Drives the loading sequence. It steps through LoadingStage values, publishes text and percent to
 * a LoaderTask running on its own thread, and starts loading-screen tasks one after another. Most
 * int fields here are kept in a multiplied form and are multiplied by a matching constant whenever
 * they are read.
 */
public class LoadingController {
	// part start: member added by ui. The id of the menu frame's repeated middle sprite, set by the menu theme op (ScriptHandler.resetSession).
	static int counter;
  /**
   * Null means the stage list has to be rebuilt. The pollProgress methods then restart from
   * stages[0], and restart() relies on this.
   */
  static LoadingStage[] stages;
  static int progressOffset;
  /**
   * Loading-screen tasks, in playback order. Null when there are no entries, after a task fails in
   * pollProgress, or after CLEANUP.
   */
  static PendingTask[] pendingTasks;
  public static LoaderTask activeLoader;
  static Archive indexStore = null;
  static int queueIndex;
  static final String SEPARATOR = " - ";
  static boolean pendingReset = false;
  /**
   * One weight per slot of ArchiveRegistry.indexes, at the same position. The weights add up to
   * 100, so the weighted sum in UPDATE_ARCHIVES is already a percent.
   */
  static final int[] weights = new int[] { 6, 4, 1, 2, 0, 4, 0, 50, 2, 0, 2, 0, 2, 1, 5, 0, 2, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 0, 1, 1, 0, 0, 0, 0 };
  public static String statusMessage;
  public static int statusCount;
  public static StateTable stateHolder;

  // initial values, kept in their encoded (multiplied) form
  static {
   queueIndex = -917526165;
   pendingReset = false;
   progressOffset = 1827142727;
  }

  /**
   * Writes the settings to preference file "2" for the current game type. SettingsStore.writer is
   * only created in the INIT_GAME stage.
   */
  static void sendLoginPacket() {
    PreferenceFile file = PreferenceFiles.openPreferences("2", client.gameType.name, false, (byte)38);
    SettingsStore.writer.write(file, -828902048);
  }

  /**
   * Queues a fresh load. pendingReset makes the COMPLETE branch of pollProgress restore the
   * default credentials copied below. Clearing stages and Startup.check forces the stage list and
   * the startup check to be rebuilt.
   */
  public static void restart() {
    pendingReset = true;
    Login.username = LoginDefaults.username;
    UnderlayDefinitions.password = LoginDefaults.password;
    Session.logout(false, 5126206);
    NetworkState.reset(252703489);
    stages = null;
    Startup.check = null;
    ComponentData.changeClientState(11, 2130003981);
  }
  /**
   * Same steps as restart().
   */
  public static void reinitialize() {
    pendingReset = true;
    Login.username = LoginDefaults.username;
    UnderlayDefinitions.password = LoginDefaults.password;
    Session.logout(false, 5126206);
    NetworkState.reset(252703489);
    stages = null;
    Startup.check = null;
    ComponentData.changeClientState(11, 2130003981);
  }
  public static boolean isPendingReset() { return pendingReset; }
  // Updates the loading text and percentage and starts pending tasks once they are ready.
  public static void pollProgress() {
  // First call, or first call after restart(): start at stage 0 and stamp its start time.
  if(null == stages) {
   stages = LoadingStage.values((byte)125);
   LoadingState.currentStage = stages[0];
   LoadingData.stageStartTime = Clock.now(2043768197) * -5907641532321817611L;
  }
  if(activeLoader == null) {
   LoaderStarter.startLoader(691421421);
  }
  LoadingStage previousStage = LoadingState.currentStage;
  int progress = LoadingProgress.update(-1838192480);
  // LoadingProgress.update may move currentStage forward, so comparing with the stage captured
  // before the call tells whether a stage finished during this poll.
  if(previousStage == LoadingState.currentStage) {
   LoadingLabel.cachedName = LoadingState.currentStage.progressText.get(Language.current, (byte)102);
   LoadingStatus.text = LoadingLabel.cachedName;
   if(LoadingState.currentStage.interpolated) {
    // Percent = start + (end - start) * progress / 100, in read-back values. Example: start 20,
    // end 60, progress 50 gives 20 + 40 * 50 / 100 = 40.
    LoadingPercent.instanceCount = 620165877 * (402322775 * LoadingState.currentStage.startPercent + (-1615773921 * LoadingState.currentStage.endPercent - LoadingState.currentStage.startPercent * 402322775) * progress / 100);
   }
   if(LoadingState.currentStage.showPercent) {
    LoadingStatus.text = LoadingStatus.text + " - " + 712008029 * LoadingPercent.instanceCount + "%";
   }
  } else {
   // Reaching COMPLETE drops the loader reference and switches client state to 8. The credentials
   // saved by restart() are applied only once, because pendingReset is cleared here.
   if(LoadingState.currentStage == LoadingStage.COMPLETE) {
    activeLoader = null;
    ComponentData.changeClientState(8, 2130003981);
    if(LoadingController.pendingReset) {
     LoadingController.pendingReset = false;
     LoginScreen.setCredentials(Login.username, UnderlayDefinitions.password, "", false, -35506827);
    }
   } else {
    // The stage just left shows its completion text and jumps straight to its end percent. The
    // showPercent flag is still taken from the new stage.
    LoadingLabel.cachedName = previousStage.completeText.get(Language.current, (byte)102);
    LoadingStatus.text = LoadingLabel.cachedName;
    if(LoadingState.currentStage.showPercent) {
     LoadingStatus.text = LoadingStatus.text + " - " + -1615773921 * previousStage.endPercent + "%";
    }
    LoadingPercent.instanceCount = previousStage.endPercent * -267407701;
    // The timer restarts only when an interpolated stage is involved on either side of the change.
    if(LoadingState.currentStage.interpolated || previousStage.interpolated) {
     LoadingData.stageStartTime = Clock.now(2078531607) * -5907641532321817611L;
    }
   }
  }
  if(LoadingController.activeLoader != null) {
  // Republished on every poll. Everything below, including the task queue, runs only while a
  // loader exists, so no task starts after COMPLETE.
  LoadingController.activeLoader.setEntryE(LoadingData.stageStartTime * 1189001437578426461L, LoadingLabel.cachedName, LoadingStatus.text, 712008029 * LoadingPercent.instanceCount, LoadingState.currentStage, 919982004);


  if(null != LoadingController.pendingTasks) {
   // Scanning starts just after the current queue position. The index check in the condition below
   // lets only the next task in order start. After a start the position moves forward, so several
   // finished tasks in a row can start within one poll.
   int taskIndex = -470891331 * LoadingController.queueIndex + 1;
   while(taskIndex < LoadingController.pendingTasks.length) {
    // A task starts only when it reports 100 or more, when the client state is not 11 (the state
    // restart() switches to), and when the loader accepts it.
    if(LoadingController.pendingTasks[taskIndex].getProgress(-1085805039) >= 100 && -470891331 * LoadingController.queueIndex == taskIndex - 1 && client.state * 175711435 != 11 && LoadingController.activeLoader.checkState(40309786)) {
    try {
     LoadingController.pendingTasks[taskIndex].notifyLoader(-957274977);
    } catch(Exception exception) {LoadingController.pendingTasks = null; break;}
     LoadingController.activeLoader.setState(LoadingController.pendingTasks[taskIndex], -71390289);
     LoadingController.queueIndex += 917526165;
     // At the last task, with more than one task, the position wraps. It goes to 0 when screens
     // loop, so scanning resumes at task 1; otherwise it goes to -1. Both values are stored in the
     // same multiplied form the increment uses.
     if(LoadingController.queueIndex * -470891331 >= LoadingController.pendingTasks.length - 1 && LoadingController.pendingTasks.length > 1) {
      LoadingController.queueIndex = (LoadingScreens.screens.isLooping(-649157058) ? 0 : -1) * 917526165;
     }
    }
    ++taskIndex;
   }
  }
  }
  }
  /**
   * Same steps as pollProgress, including the task queue handling.
   */
  public static void pollProgressRetry() {
  if(null == stages) {
   stages = LoadingStage.values((byte)107);
   LoadingState.currentStage = stages[0];
   LoadingData.stageStartTime = Clock.now(1917715257) * -5907641532321817611L;
  }
  if(activeLoader == null) {
   LoaderStarter.startLoader(691421421);
  }
  LoadingStage previousStage = LoadingState.currentStage;
  int progress = LoadingProgress.update(-931266652);
  if(previousStage == LoadingState.currentStage) {
   LoadingLabel.cachedName = LoadingState.currentStage.progressText.get(Language.current, (byte)102);
   LoadingStatus.text = LoadingLabel.cachedName;
   if(LoadingState.currentStage.interpolated) {
    LoadingPercent.instanceCount = 620165877 * (402322775 * LoadingState.currentStage.startPercent + (-1615773921 * LoadingState.currentStage.endPercent - LoadingState.currentStage.startPercent * 402322775) * progress / 100);
   }
   if(LoadingState.currentStage.showPercent) {
    LoadingStatus.text = LoadingStatus.text + " - " + 712008029 * LoadingPercent.instanceCount + "%";
   }
  } else {
   if(LoadingState.currentStage == LoadingStage.COMPLETE) {
    activeLoader = null;
    ComponentData.changeClientState(8, 2130003981);
    if(LoadingController.pendingReset) {
     LoadingController.pendingReset = false;
     LoginScreen.setCredentials(Login.username, UnderlayDefinitions.password, "", false, -1123986715);
    }
   } else {
    LoadingLabel.cachedName = previousStage.completeText.get(Language.current, (byte)102);
    LoadingStatus.text = LoadingLabel.cachedName;
    if(LoadingState.currentStage.showPercent) {
     LoadingStatus.text = LoadingStatus.text + " - " + -1615773921 * previousStage.endPercent + "%";
    }
    LoadingPercent.instanceCount = previousStage.endPercent * -267407701;
    if(LoadingState.currentStage.interpolated || previousStage.interpolated) {
     LoadingData.stageStartTime = Clock.now(1897243882) * -5907641532321817611L;
    }
   }
  }
  if(LoadingController.activeLoader != null) {
  LoadingController.activeLoader.setEntryE(LoadingData.stageStartTime * 1189001437578426461L, LoadingLabel.cachedName, LoadingStatus.text, 712008029 * LoadingPercent.instanceCount, LoadingState.currentStage, 2078598448);


  if(null != LoadingController.pendingTasks) {
   int taskIndex = -470891331 * LoadingController.queueIndex + 1;
   while(taskIndex < LoadingController.pendingTasks.length) {
    if(LoadingController.pendingTasks[taskIndex].getProgress(-112298115) >= 100 && -470891331 * LoadingController.queueIndex == taskIndex - 1 && client.state * 175711435 != 11 && LoadingController.activeLoader.checkState(-517074524)) {
    try {
     LoadingController.pendingTasks[taskIndex].notifyLoader(-957274977);
    } catch(Exception exception) {LoadingController.pendingTasks = null; break;}
     LoadingController.activeLoader.setState(LoadingController.pendingTasks[taskIndex], -71390289);
     LoadingController.queueIndex += 917526165;
     if(LoadingController.queueIndex * -470891331 >= LoadingController.pendingTasks.length - 1 && LoadingController.pendingTasks.length > 1) {
      LoadingController.queueIndex = (LoadingScreens.screens.isLooping(-649157058) ? 0 : -1) * 917526165;
     }
    }
    ++taskIndex;
   }
  }
  }
  }
  /**
   * Same steps as pollProgress, including the task queue handling.
   */
  public static void pollProgressLegacy() {
  if(null == stages) {
   stages = LoadingStage.values((byte)77);
   LoadingState.currentStage = stages[0];
   LoadingData.stageStartTime = Clock.now(2034170700) * -5907641532321817611L;
  }
  if(activeLoader == null) {
   LoaderStarter.startLoader(691421421);
  }
  LoadingStage previousStage = LoadingState.currentStage;
  int progress = LoadingProgress.update(-1590764806);
  if(previousStage == LoadingState.currentStage) {
   LoadingLabel.cachedName = LoadingState.currentStage.progressText.get(Language.current, (byte)102);
   LoadingStatus.text = LoadingLabel.cachedName;
   if(LoadingState.currentStage.interpolated) {
    LoadingPercent.instanceCount = 620165877 * (402322775 * LoadingState.currentStage.startPercent + (-1615773921 * LoadingState.currentStage.endPercent - LoadingState.currentStage.startPercent * 402322775) * progress / 100);
   }
   if(LoadingState.currentStage.showPercent) {
    LoadingStatus.text = LoadingStatus.text + " - " + 712008029 * LoadingPercent.instanceCount + "%";
   }
  } else {
   if(LoadingState.currentStage == LoadingStage.COMPLETE) {
    activeLoader = null;
    ComponentData.changeClientState(8, 2130003981);
    if(LoadingController.pendingReset) {
     LoadingController.pendingReset = false;
     LoginScreen.setCredentials(Login.username, UnderlayDefinitions.password, "", false, 71455940);
    }
   } else {
    LoadingLabel.cachedName = previousStage.completeText.get(Language.current, (byte)102);
    LoadingStatus.text = LoadingLabel.cachedName;
    if(LoadingState.currentStage.showPercent) {
     LoadingStatus.text = LoadingStatus.text + " - " + -1615773921 * previousStage.endPercent + "%";
    }
    LoadingPercent.instanceCount = previousStage.endPercent * -267407701;
    if(LoadingState.currentStage.interpolated || previousStage.interpolated) {
     LoadingData.stageStartTime = Clock.now(1989207619) * -5907641532321817611L;
    }
   }
  }
  if(LoadingController.activeLoader != null) {
  LoadingController.activeLoader.setEntryE(LoadingData.stageStartTime * 1189001437578426461L, LoadingLabel.cachedName, LoadingStatus.text, 712008029 * LoadingPercent.instanceCount, LoadingState.currentStage, -644719407);


  if(null != LoadingController.pendingTasks) {
   int taskIndex = -470891331 * LoadingController.queueIndex + 1;
   while(taskIndex < LoadingController.pendingTasks.length) {
    if(LoadingController.pendingTasks[taskIndex].getProgress(128138164) >= 100 && -470891331 * LoadingController.queueIndex == taskIndex - 1 && client.state * 175711435 != 11 && LoadingController.activeLoader.checkState(-2146570571)) {
    try {
     LoadingController.pendingTasks[taskIndex].notifyLoader(-957274977);
    } catch(Exception exception) {LoadingController.pendingTasks = null; break;}
     LoadingController.activeLoader.setState(LoadingController.pendingTasks[taskIndex], -71390289);
     LoadingController.queueIndex += 917526165;
     if(LoadingController.queueIndex * -470891331 >= LoadingController.pendingTasks.length - 1 && LoadingController.pendingTasks.length > 1) {
      LoadingController.queueIndex = (LoadingScreens.screens.isLooping(-649157058) ? 0 : -1) * 917526165;
     }
    }
    ++taskIndex;
   }
  }
  }
  }
  /**
   * Does nothing until a current stage exists. Otherwise it creates the loader, seeds it with the
   * stage's progress text as both label and status, plus its start percent, and runs it on a new
   * thread.
   */
  static void startLoader() {
  if(null == LoadingState.currentStage) {
   return;
  }
  LoadingController.activeLoader = new LoaderTask();
  LoadingController.activeLoader.setEntryE(1189001437578426461L * LoadingData.stageStartTime, LoadingState.currentStage.progressText.get(Language.current, (byte)102), LoadingState.currentStage.progressText.get(Language.current, (byte)102), 402322775 * LoadingState.currentStage.startPercent, LoadingState.currentStage, 1933867135);
  LoaderThread.thread = new Thread(LoadingController.activeLoader, "");
  LoaderThread.thread.start();
  }
  /**
   * Same steps as startLoader.
   */
  static void restartLoader() {
  if(null == LoadingState.currentStage) {
   return;
  }
  LoadingController.activeLoader = new LoaderTask();
  LoadingController.activeLoader.setEntryE(1189001437578426461L * LoadingData.stageStartTime, LoadingState.currentStage.progressText.get(Language.current, (byte)102), LoadingState.currentStage.progressText.get(Language.current, (byte)102), 402322775 * LoadingState.currentStage.startPercent, LoadingState.currentStage, 983415560);
  LoaderThread.thread = new Thread(LoadingController.activeLoader, "");
  LoaderThread.thread.start();
  }
  /**
   * Same steps as startLoader.
   */
  static void launchLoader() {
  if(null == LoadingState.currentStage) {
   return;
  }
  LoadingController.activeLoader = new LoaderTask();
  LoadingController.activeLoader.setEntryE(1189001437578426461L * LoadingData.stageStartTime, LoadingState.currentStage.progressText.get(Language.current, (byte)102), LoadingState.currentStage.progressText.get(Language.current, (byte)102), 402322775 * LoadingState.currentStage.startPercent, LoadingState.currentStage, 1212159170);
  LoaderThread.thread = new Thread(LoadingController.activeLoader, "");
  LoaderThread.thread.start();
  }

  /**
   * Creates the loader on demand before marking it dirty when flush is set.
   */
  public static void flushLoaderFirst(boolean flush) {
  if(null == LoadingController.activeLoader) {
   LoaderStarter.startLoader(691421421);
  }
  if(flush) {
   LoadingController.activeLoader.markDirty(1891635633);
  }
  }
  public static void flushLoaderSecond(boolean flush) {
  if(null == LoadingController.activeLoader) {
   LoaderStarter.startLoader(691421421);
  }
  if(flush) {
   LoadingController.activeLoader.markDirty(1515770980);
  }
  }
  public static void flushLoaderThird(boolean flush) {
  if(null == LoadingController.activeLoader) {
   LoaderStarter.startLoader(691421421);
  }
  if(flush) {
   LoadingController.activeLoader.markDirty(1895069268);
  }
  }

  /**
   * Reads an opcode stream that ends at opcode 0. Opcode 1 carries an int sound id that is queued
   * on Audio.preloader, which the LOAD_DEFAULTS stage creates. Any other opcode reads no payload.
   */
  static void applyConfigBlockA(byte[] data) {
  PacketBuffer buffer = new PacketBuffer(data);
  while(true) {
   int opcode = buffer.readUnsignedByte((byte)5);
   if(0 == opcode) {
    break;
   }
   if(opcode == 1) {
    int value = buffer.readInt(-2032955876);
    Audio.preloader.addSound(value, 1361690044);
   }
  }
  }
  static void sendSessionPacket() {
  PreferenceFile file = PreferenceFiles.openPreferences("2", client.gameType.name, false, (byte)30);
  SettingsStore.writer.write(file, -1228339306);
  }
  /**
   * Stops the loader and then waits for its thread to end. Interrupts are swallowed and the join
   * is retried, so this returns only after the thread has finished.
   */
  public static void waitForLoader() {
  if(null != LoadingController.activeLoader) {
   LoadingController.activeLoader.stop(16837905);
  }
  if(null != LoaderThread.thread) {
   while(true) {
  try {
    LoaderThread.thread.join();
    break;
  } catch(InterruptedException ignored) {}
   }
  }
  }
  /**
   * Same stream format as applyConfigBlockA.
   */
  static void applyConfigBlockB(byte[] data) {
  PacketBuffer buffer = new PacketBuffer(data);
  while(true) {
   int opcode = buffer.readUnsignedByte((byte)19);
   if(0 == opcode) {
    break;
   }
   if(opcode == 1) {
    int value = buffer.readInt(-878504991);
    Audio.preloader.addSound(value, 1751979027);
   }
  }
  }
  /**
   * Moves to the next stage by its index and stays on the last stage. It always reports 100.
   */
  static int advanceStageA() {
  int stageIndex = -2117598397 * LoadingState.currentStage.index;
  if(stageIndex < LoadingController.stages.length - 1) {
   LoadingState.currentStage = LoadingController.stages[1 + stageIndex];
  }
  return 100;
  }
  static int advanceStageB() {
  int stageIndex = -2117598397 * LoadingState.currentStage.index;
  if(stageIndex < LoadingController.stages.length - 1) {
   LoadingState.currentStage = LoadingController.stages[1 + stageIndex];
  }
  return 100;
  }
  static int advanceStageC() {
  int stageIndex = -2117598397 * LoadingState.currentStage.index;
  if(stageIndex < LoadingController.stages.length - 1) {
   LoadingState.currentStage = LoadingController.stages[1 + stageIndex];
  }
  return 100;
  }
  // Does the work of the current loading stage and returns its progress in percent.
  static int handleStateTransition() {
  // While safe mode is off, an 's' or 'S' among this frame's key events turns it on. The loop
  // breaks at the first match, so the SAFE_MODE_KEY event is tracked at most once per call.
  if(ScriptOps7.sharedState.safeMode.getValue(1868526209) == 0) {
   for(int keyIndex = 0; keyIndex < -1384174071 * client.keyEventCount; ++keyIndex) {
    if(client.keyEvents[keyIndex].getKeyChar((byte) -107) == 's' || client.keyEvents[keyIndex].getKeyChar((byte)-60) == 'S') {
     ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.safeMode, 1, 615774168);
     client.safeModeRequested = true;
     ParamDefinitions.trackEvent(LoadEvent.SAFE_MODE_KEY, 1784439644);
     break;
    }
   }
  }

  // The stage blocks are separate ifs, not else-ifs. An early return reports partial progress, and
  // the same block runs again on the next call, so any work before a return has to be repeatable.
  // That is why the check is created only when it is null.
  if(LoadingState.currentStage == LoadingStage.INIT) {
   if(Startup.check == null) {
    Startup.check = new StartupCheck(GameEnvironment.instance, ParameterTable.defaults, CacheFolder.path, Ports.primary, Ports.secondary);
   }
   if(!Startup.check.isReady(-39087087)) {
    return 0;
   }
   LoadEvent.showMessage(0, null, true, (byte) -15);
   SkyboxDefinitions.highDetail = !DisplayInfo.isSupported(1269579082);
   LoadingController.indexStore = ArchiveFactory.open(SkyboxDefinitions.highDetail ? ArchiveId.TITLE_HIGH : ArchiveId.TITLE_LOW, false, 1, true, true, 1304725560);
   LoadingScreenArchive.archive = ArchiveFactory.open(ArchiveId.LOADING_SCREENS, false, 1, true, true, -1047190698);
   SpriteArchive.archive = ArchiveFactory.open(ArchiveId.SPRITES, false, 1, true, true, -1316751246);
   ConfigArchive.archive = ArchiveFactory.open(ArchiveId.CONFIG, true, 1, true, true, -850884736);
  }
  if(LoadingStage.FETCH_INDEXES == LoadingState.currentStage) {
   boolean screensLoaded = LoadingScreenArchive.archive.isComplete((byte) 1);
   boolean configLoaded = ConfigArchive.archive.isComplete((byte) 1);
   // Five parts of 0..100 each: three archive indexes plus the config and loading-screen archives.
   // Example: 100 + 100 + 50 + 100 + 0 = 350, which reports 70%. Only 500 means every part is
   // done.
   int total = ArchiveRegistry.indexes[ArchiveId.LOADING_SCREENS.getIndex(1227924577)].getCompletion(1105522015) + ArchiveRegistry.indexes[SkyboxDefinitions.highDetail ? ArchiveId.TITLE_HIGH.getIndex(985257019) : ArchiveId.TITLE_LOW.getIndex(963654372)].getCompletion(-1218259358) +
    ArchiveRegistry.indexes[ArchiveId.SPRITES.getIndex(-1008502925)].getCompletion(-902704850) +
    (configLoaded ? 100 : ConfigArchive.archive.getProgress(-9958328)) + (screensLoaded ? 100 : LoadingScreenArchive.archive.getProgress(-737329659));
   if(500 != total) {
    return total / 5;
   }
   LoadingData.config = new GameConfig(ConfigArchive.archive);
   ConfigHandler.applyConfig(LoadingData.config, 179286580);
   int screenSetting = ScriptOps7.sharedState.loadingScreen.getValue(-2121596329);
   LoadingScreens.screens = new LoadingScreenList(client.gameType, Language.current, LoadingScreenArchive.archive);
   LoadingScreenEntry[] entries = LoadingScreens.screens.getScreens(screenSetting, 1239022665);
   // If the chosen loading-screen setting has no entries, setting 0 is used. If that is empty too,
   // no task array is built here.
   if(entries.length == 0) {
    entries = LoadingScreens.screens.getScreens(0, 1239022665);
   }
   ImageLoader imageLoader = new ImageLoader(LoadingController.indexStore, SpriteArchive.archive);
   if(entries.length > 0) {
    LoadingController.pendingTasks = new PendingTask[entries.length];
    for(int entryIndex = 0; entryIndex < LoadingController.pendingTasks.length; ++entryIndex) {
     LoadingController.pendingTasks[entryIndex] = new ImageTask(LoadingScreens.screens.getImage(-84363179 * entries[entryIndex].imageId, -870135157), -531571275 * entries[entryIndex].startTime, 932924887 * entries[entryIndex].endTime, imageLoader);
    }
   }
  }
  if(LoadingStage.PREPARE_TITLE == LoadingState.currentStage) {
   TitleLoaders.loader = new TitleScreenLoader(DisplayConfig.display, LoadingController.indexStore, SpriteArchive.archive, TitleFonts.get(-946097297));
  }
  if(LoadingState.currentStage == LoadingStage.LOAD_TITLE) {
   int loaded = TitleLoaders.loader.getLoaded((byte) 90);
   int total = TitleLoaders.loader.getTotal(1428983995);
   // Loaded below total reports a percent. When total is 0 the test fails, so there is no division
   // by zero.
   if(loaded < total) {
    return 100 * loaded / total;
   }
  }
  if(LoadingStage.SHOW_TITLE == LoadingState.currentStage) {
   // With loading screens present, the title waits for the first screen task. When screens loop
   // and there are at least two, it also waits for the second. With no tasks it proceeds at once.
   if(null != LoadingController.pendingTasks && LoadingController.pendingTasks.length > 0) {
    if(LoadingController.pendingTasks[0].getProgress(-101126266) < 100) {
     return 0;
    }
    if(LoadingController.pendingTasks.length > 1 && LoadingScreens.screens.isLooping(-649157058) && LoadingController.pendingTasks[1].getProgress(-1162815133) < 100) {
     return 0;
    }
   }
   TitleLoaders.loader.apply(client.titleTarget, -149270789);
   DisplayRefresher.refresh(DisplayConfig.display, 717927929);
   // Title is shown; client state moves to 5.
   ComponentData.changeClientState(5, 2130003981);
  }
  if(LoadingState.currentStage == LoadingStage.OPEN_ARCHIVES) {
   ModelArchive.archive = ArchiveFactory.open(ArchiveId.MODELS, false, 1, false, true, -2128868059);
   FrameArchive.archive = ArchiveFactory.open(ArchiveId.FRAMES, false, 1, false, true, -262069381);
   FrameBaseArchive.archive = ArchiveFactory.open(ArchiveId.FRAME_BASES, false, 1, false, true, 991279878);
   DefinitionArchive.archive = ArchiveFactory.open(ArchiveId.DEFINITIONS, false, 1, true, true, 576656097);
   InterfaceArchive.archive = ArchiveFactory.open(ArchiveId.INTERFACES, false, 1, true, true, 1176823010);
   MusicArchive.archive = ArchiveFactory.open(ArchiveId.MUSIC, true, 1, false, true, -2022689679);
   TextureArchive.archive = ArchiveFactory.open(ArchiveId.TEXTURES, false, 1, false, true, -188126354);
   TextureDataArchive.archive = ArchiveFactory.open(ArchiveId.TEXTURE_DATA, true, 1, false, true, -1862031215);
   ArchiveRegistry.textureIndexArchive = ArchiveFactory.open(ArchiveId.TEXTURE_INDEX, true, 1, false, true, -58796355);
   BinaryArchive.archive = ArchiveFactory.open(ArchiveId.BINARY, false, 1, false, true, 1327435050);
   MapRenderer.scriptArchive = ArchiveFactory.open(ArchiveId.SCRIPTS, false, 1, true, true, -1864281243);
   MapArchive.archive = ArchiveFactory.open(ArchiveId.MAPS, true, 1, false, false, -2143032753);
   MapIndexArchive.archive = ArchiveFactory.open(ArchiveId.MAP_INDEX, true, 1, false, false, 1219097888);
   FontMetricArchive.archive = ArchiveFactory.open(ArchiveId.FONT_METRICS, false, 1, true, true, -859633716);
   SkyboxArchive.archive = ArchiveFactory.open(ArchiveId.SKYBOXES, false, 1, true, true, 915756210);
   SoundDefinitionArchive.archive = ArchiveFactory.open(ArchiveId.SOUND_DEFINITIONS, false, 1, true, true, -409224514);
   TerrainArchive.archive = ArchiveFactory.open(ArchiveId.TERRAIN, false, 1, true, true, 1422469236);
   SequenceArchive.archive = ArchiveFactory.open(ArchiveId.SEQUENCES, false, 1, true, true, 1283958417);
   MapElementArchive.archive = ArchiveFactory.open(ArchiveId.MAP_ELEMENTS, false, 1, true, true, -1485223163);
   TableArchive.archive = ArchiveFactory.open(ArchiveId.TABLES, false, 1, true, true, -349047938);
   HitmarkSpriteArchive.archive = ArchiveFactory.open(ArchiveId.HITMARK_SPRITES, true, 1, false, true, 560716025);
   HealthBarSpriteArchive.archive = ArchiveFactory.open(ArchiveId.HEALTH_BAR_SPRITES, true, 1, false, true, 582881949);
   WorldMapArchive.archive = ArchiveFactory.open(ArchiveId.WORLD_MAP, false, 1, true, true, -1527776151);
   WorldMapDataArchive.archive = ArchiveFactory.open(ArchiveId.WORLD_MAP_DATA, false, 1, true, true, -1713582982);
   ParticleArchive.archive = ArchiveFactory.open(ArchiveId.PARTICLES, true, 1, true, true, -1210656497);
   ShaderArchive.archive = ArchiveFactory.open(ArchiveId.SHADERS, false, 1, true, true, -887306112);
   LightArchive.archive = ArchiveFactory.open(ArchiveId.LIGHTS, false, 1, true, true, 470660582);
   VideoArchive.archive = ArchiveFactory.open(ArchiveId.VIDEOS, true, 1, false, true, -886796730);
   AudioStreamArchive.archive = ArchiveFactory.open(ArchiveId.AUDIO_STREAMS, true, 1, false, true, -984233815);
   AdditionalArchive.archive = ArchiveFactory.open(ArchiveId.ADDITIONAL, true, 1, true, true, -1966984709);
  }
  if(LoadingStage.UPDATE_ARCHIVES == LoadingState.currentStage) {
   // Weighted sum of archive completions. Each term is completion * weight / 100, truncated, and
   // can equal its weight only at 100% completion, so the total is 100 only when every weighted
   // archive is done.
   int progress = 0;
   for(int archiveIndex = 0; archiveIndex < ArchiveRegistry.indexes.length; ++archiveIndex) {
    if(ArchiveRegistry.indexes[archiveIndex] != null) {
     progress += ArchiveRegistry.indexes[archiveIndex].getCompletion(1718382160) * LoadingController.weights[archiveIndex] / 100;
    }
   }
   if(100 != progress) {
    // A negative read-back offset means no baseline has been captured yet. The first incomplete
    // total becomes the baseline and stays for later calls.
    if(1048253065 * LoadingController.progressOffset < 0) {
     LoadingController.progressOffset = progress * -1827142727;
    }
    // Rescales what remains after the baseline to 0..100. Example: baseline 40, total 70 gives 100
    // * 30 / 60 = 50. The baseline is captured only when the total differs from 100, so the
    // divisor is never 0.
    return 100 * (progress - 1048253065 * LoadingController.progressOffset) / (100 - 1048253065 * LoadingController.progressOffset);
   }
   ConfigInitializer.apply(LoadingData.config, 24499814);
   // The title loader is rebuilt on the full model archive in place of the title-only store.
   TitleLoaders.loader = new TitleScreenLoader(DisplayConfig.display, ModelArchive.archive, SpriteArchive.archive, TitleFonts.get(-530250751));
  }
  if(LoadingStage.LOAD_DEFAULTS == LoadingState.currentStage) {
   byte[] data = ConfigArchive.archive.lookupFileData(-2082684943 * ConfigFile.DEFAULTS.fileId, -1745967824);
   // The defaults file may not be downloaded yet. This stage keeps reporting 0 until it is.
   if(null == data) {
    return 0;
   }
   Audio.preloader = new SoundPreloader();
   Audio.preloader.init(50, 7340032, 708260925);
   TextureDataArchive.parseDefaults(data, (byte) 1);
   ComponentData.changeClientState(15, 2130003981);
  }
  // The null check makes this run once even though the stage block may be entered several times.
  if(LoadingState.currentStage == LoadingStage.CREATE_STREAM_READER && AudioStreams.reader == null) {
   AudioStreams.reader = new StreamReader(AudioStreamArchive.archive);
   StreamRegistry.register(AudioStreams.reader, -745108937);
  }
  if(LoadingStage.LOAD_CONFIGS == LoadingState.currentStage) {
   int configProgress = ConfigLoading.getProgress(1842432370);
   // Partial config progress is passed through until it reaches 100.
   if(configProgress < 100) {
    return configProgress;
   }
   VariableConfig.loadVariables(ConfigArchive.archive.lookupFileData(-2082684943 * ConfigFile.VARIABLES.fileId, -226051770), 16711935);
   TitleScreen.titleColor = LoadingData.config.titleColor;
   BackgroundStyle.color = LoadingData.config.backgroundColor;
   TextStyle.color = LoadingData.config.textColor;
   BorderStyle.color = LoadingData.config.borderColor;
   // The configured start position is applied only when both coordinates are set; -1 on either
   // side leaves the client's position unchanged.
   if(-1 != 2121896615 * LoadingData.config.startX && -1 != LoadingData.config.startY * 663614703) {
    client.startX = LoadingData.config.startX * 597453071;
    client.startY = 540445319 * LoadingData.config.startY;
   }
   Parameters.table = new ParameterTable(ConfigArchive.archive);
   DisplaySettings.config = new DisplayConfig(ConfigArchive.archive);
    LoadingController.stateHolder = new StateTable(ConfigArchive.archive);
    SettingTables.table = new SettingTable(ConfigArchive.archive);
    HudRenderer.layout = new LayoutTable(ConfigArchive.archive);
  }
  if(LoadingState.currentStage == LoadingStage.CREATE_DEFINITIONS) {
   // Reports 99 until the configured loading image is ready. No image (-1) skips the wait.
   if(-28945389 * LoadingData.config.loadingImageId != -1 && !TextureArchive.archive.isFileReady(-28945389 * LoadingData.config.loadingImageId, 0, 88581755)) {
    return 99;
   }
   DisplayManager.particles = new ParticleSystem(ParticleArchive.archive);
   Textures.loader = new TextureLoader(TextureDataArchive.archive, ArchiveRegistry.textureIndexArchive);
   DefinitionStore.underlays = new UnderlayDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   OverlayStore.definitions = new OverlayDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   StreamReader.kitDefinitions = new KitDefinitions(client.gameType, Language.current, DefinitionArchive.archive, ModelArchive.archive);
   SkyboxStore.definitions = new SkyboxDefinitions(client.gameType, Language.current, SkyboxArchive.archive);
   HitmarkStore.definitions = new HitmarkDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   HealthBarStore.definitions = new HealthBarDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   ObjectStore.definitions = new ObjectDefinitions(client.gameType, Language.current, DefinitionArchive.archive, ModelArchive.archive);
   NpcStore.definitions = new NpcDefinitions(client.gameType, Language.current, DefinitionArchive.archive, ModelArchive.archive);
   ItemStore.definitions = new ItemDefinitions(client.gameType, Language.current, DefinitionArchive.archive, TextureArchive.archive);
   EnumStore.definitions = new EnumDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   VariableConfig.structDefinitions = new StructDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   FontStore.loader = new FontLoader(client.gameType, Language.current, true, FontMetricArchive.archive, TextureArchive.archive);
   client.fontRegistry.register(FontStore.loader, 1632598821);
   TitleScreen.fonts.add(new FontLoader(client.gameType, Language.current, true, FontMetricArchive.archive, TextureArchive.archive), 1758291004);
   DefinitionStore.effects = new EffectDefinitions(client.gameType, Language.current, DefinitionArchive.archive, ModelArchive.archive);
   AnimationStore.definitions = new AnimationDefinitions(client.gameType, Language.current, DefinitionArchive.archive, ModelArchive.archive);
   SoundStore.definitions = new SoundDefinitions(client.gameType, Language.current, true, SoundDefinitionArchive.archive, TextureArchive.archive);
   // Takes DefinitionStore.underlays, so the underlay definitions above must be created first.
   TerrainStore.definitions = new TerrainDefinitions(client.gameType, Language.current, true, DefinitionStore.underlays, TerrainArchive.archive, TextureArchive.archive);
   LightStore.definitions = new LightDefinitions(client.gameType, Language.current, DefinitionArchive.archive, true);
   SkeletonStore.definitions = new SkeletonDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   // Takes SkeletonStore.definitions from the line above.
   SequenceStore.definitions = new SequenceDefinitions(client.gameType, Language.current, SequenceArchive.archive, FrameArchive.archive, FrameBaseArchive.archive, SkeletonStore.definitions);
   ParamStore.definitions = new ParamDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   CursorStore.definitions = new CursorDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   MapElementStore.definitions = new MapElementDefinitions(client.gameType, Language.current, MapElementArchive.archive, TextureArchive.archive);
   TableStore.definitions = new TableDefinitions(client.gameType, Language.current, TableArchive.archive, true);
   ClientVarStore.definitions = new VarDefinitions(client.gameType, VarDomain.CLIENT, Language.current, DefinitionArchive.archive);
   PlayerVarStore.definitions = new PlayerVarDefinitions(client.gameType, VarDomain.PLAYER, Language.current, DefinitionArchive.archive);
   NpcVarStore.definitions = new VarDefinitions(client.gameType, VarDomain.NPC, Language.current, DefinitionArchive.archive);
   ObjectVarStore.definitions = new VarDefinitions(client.gameType, VarDomain.OBJECT, Language.current, DefinitionArchive.archive);
   WorldVarStore.definitions = new VarDefinitions(client.gameType, VarDomain.WORLD, Language.current, DefinitionArchive.archive);
   RegionVarStore.definitions = new VarDefinitions(client.gameType, VarDomain.REGION, Language.current, DefinitionArchive.archive);
   // All six variable domains have to exist before they are combined. The var bits and VarState
   // below depend on the combined providers.
   VarRegistry.providers = VarProviders.combine(new VarProvider[] { ClientVarStore.definitions, PlayerVarStore.definitions, NpcVarStore.definitions, ObjectVarStore.definitions, WorldVarStore.definitions, RegionVarStore.definitions }, -1610222511);
   ItemDefinitions.varBits = new VarBitDefinitions(client.gameType, Language.current, DefinitionArchive.archive, VarRegistry.providers);
   Scene.state = new SceneState();
   InterfaceSetup.init(InterfaceArchive.archive, TextureArchive.archive, ModelArchive.archive, SpriteArchive.archive, -870188931);
   Lights.manager = new LightManager(LightArchive.archive);
   Shaders.vertexShaders = new VertexShaderLoader(ShaderArchive.archive);
   ShaderPrograms.programs = new ShaderProgramLoader(ShaderArchive.archive);
   WorldMaps.data = new WorldMapData(Language.current, WorldMapArchive.archive, WorldMapDataArchive.archive);
   WorldMapView.renderer = new MapRenderer(Language.current, WorldMapArchive.archive, WorldMapDataArchive.archive, new MapIcons());
   // Needs DisplaySettings.config from LOAD_CONFIGS and the var bits created just above.
   Vars.state = new VarState(PlayerVarStore.definitions, ItemDefinitions.varBits, DisplaySettings.config.getDefaults(1355935256));
   Models.init(1119281887);
   Animator.init(SequenceStore.definitions, (byte) -13);
   // Needs the shader loaders created a few lines earlier.
   ShaderSetup.init(ShaderPrograms.programs, Shaders.vertexShaders, 883796167);
   // Needs the particle system and texture loader created at the top of this block.
   Rasterizer.init(TextureArchive.archive, DisplayManager.particles, Textures.loader, -873145898);
   BinaryArchive.setHuffman(new HuffmanCodec(BinaryArchive.archive.getFileByName("huffman", "", -1072371880)), 999964556);
   SoundSystem.instance = SoundPreloader.create((byte) 124);
   PreferenceWriter.settings = new ClientSettings(true);

  }
  if(LoadingState.currentStage == LoadingStage.LOAD_MODELS) {
   int loaded = VarDefinitions.getLoadedCount(ModelArchive.archive, (byte) -125) + TitleLoaders.loader.countLoaded(true, 741345816);
   int total = ModelCounter.getTotal((byte) 4) + TitleLoaders.loader.getTotal(1428983995);
   // Same zero-total guard as LOAD_TITLE: when total is 0, nothing is divided.
   if(loaded < total) {
    return 100 * loaded / total;
   }
  }
  if(LoadingStage.INIT_HUD == LoadingState.currentStage) {
   // Vars.state is passed twice, filling two separate parameters.
   HudRenderer.init(HitmarkSpriteArchive.archive, HealthBarSpriteArchive.archive, HitmarkStore.definitions, HealthBarStore.definitions, client.fontRegistry.getDefault((short) 22641), DefinitionStore.effects, AnimationStore.definitions, Vars.state, Vars.state);
  }
  if(LoadingState.currentStage == LoadingStage.INIT_GAME) {
   SettingsStore.writer = new PreferenceWriter(ClientVarStore.definitions);
   InputHandler.reset((byte) 18);
   client.world = WorldFactory.create(-76580904);
   // Music stops being cached while models, sprites and binary data are cached.
   MusicArchive.archive.setCaching(false, true, -423362555);
   ModelArchive.archive.setCaching(true, true, 878522434);
   SpriteArchive.archive.setCaching(true, true, 966278769);
   BinaryArchive.archive.setCaching(true, true, -1176880779);
   client.loaded = true;
  }
  // A component group of -1 skips this stage's wait entirely.
  if(LoadingState.currentStage == LoadingStage.LOAD_COMPONENTS && LoadingData.config.componentGroup * 1531545937 != -1) {
   if(!InterfaceLoader.load(1531545937 * LoadingData.config.componentGroup, null, (byte) 0)) {
    return 0;
   }
   int ready = 1;
   // Every model-type component (type 5) with a model id must have its model file ready. The loop
   // does not stop at the first missing one.
   for(int componentIndex = 0; componentIndex < InterfaceGroups.groups[1531545937 * LoadingData.config.componentGroup].components.length; ++componentIndex) {
    Component component = InterfaceGroups.groups[LoadingData.config.componentGroup * 1531545937].components[componentIndex];
    if(-319431967 * component.type == 5 && component.modelId * -732466261 != -1 && !ModelArchive.archive.isFileReady(-732466261 * component.modelId, 0, -1676043204)) {
     ready = 0;
    }
   }
   if(ready == 0) {
    return 0;
   }
  }

  if(LoadingState.currentStage == LoadingStage.PREPARE_MAP_ICONS) {
   MapIcons.prepare(true, -1820168523);
  }
  if(LoadingState.currentStage == LoadingStage.CLEANUP) {
   // The loader thread must have ended before its references are dropped. If the join is
   // interrupted, the stage reports 0 and is tried again on the next call.
   LoadingController.activeLoader.stop(16837905);
   try {
    LoaderThread.thread.join();
   } catch(InterruptedException interrupted) {
    return 0;
   }
   LoadingController.activeLoader = null;
   LoaderThread.thread = null;
   LoadingController.indexStore = null;
   LoadingScreenArchive.archive = null;
   LoadingScreens.screens = null;
   LoadingController.pendingTasks = null;
   // The title and loading-screen archives are needed only during loading, so they leave the
   // open-archive cache here.
   ArchiveCache.openArchives.remove(ArchiveId.LOADING_SCREENS);
   ArchiveCache.openArchives.remove(ArchiveId.TITLE_LOW);
   ArchiveCache.openArchives.remove(ArchiveId.TITLE_HIGH);
   LoaderCleanup.run(726803394);
   // Safe mode is read from the preference first, and the preference is set to 1 afterwards.
   client.safeMode = ScriptOps7.sharedState.safeMode.getValue(2084353183) == 1;
   ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.safeMode, 1, 1733645938);
   if(client.safeMode) {
    ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsLevel, 0, 1538424129);
   } else if(ScriptOps7.sharedState.graphicsLevel.isDefault && 428595037 * PreferenceWriter.settings.memory < 512 && 0 != 428595037 * PreferenceWriter.settings.memory) {
    ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsLevel, 0, 1458016535);
   }
   CursorStore.reset(2137419544);
   if(client.safeMode) {
    LoadingScreenArchive.applyGraphicsLevel(0, false, 1613140395);
    // When safe mode came from the key press, SAFE_MODE_KEY was already tracked, so SAFE_MODE is
    // tracked only for other causes.
    if(!client.safeModeRequested) {
     ParamDefinitions.trackEvent(LoadEvent.SAFE_MODE, -338668239);
    }
   } else {
    LoadingScreenArchive.applyGraphicsLevel(ScriptOps7.sharedState.graphicsLevel.getLevel(-1824619963), false, 1307911813);
    if(ScriptOps7.sharedState.graphicsLevel.getLevel(-1824619963) == 0) {
     ParamDefinitions.trackEvent(LoadEvent.LOW_DETAIL, 832572131);
    }
   }
   DisplayManager.setWindowMode(ScriptOps7.sharedState.windowMode.getMode((byte) 62), -1, -1, false, 2130003981);
   TitleLoaders.loader.apply(client.titleTarget, -257555784);
   DisplayRefresher.refresh(DisplayConfig.display, 717927929);
   World.initDisplay(DisplayConfig.display, ModelArchive.archive, 2135433817);
  }
  // Stages with nothing to wait on fall through to here.
  return StageProgress.get((byte) 26);
  }
  /**
   * Same preference write as sendLoginPacket.
   */
  static void sendKeepAlive() {
  PreferenceFile file = PreferenceFiles.openPreferences("2", client.gameType.name, false, (byte)5);
  SettingsStore.writer.write(file, -1710474113);
  }
  /**
   * Opcode 1 stores an int into LightArchive.setting in multiplied form. Opcode 10 reads an int
   * and discards it, so the next opcode is read at the right position. Opcode 0 ends the stream.
   */
  static void applyConfigBlockC(byte[] data) {
  PacketBuffer buffer = new PacketBuffer(data);
  while(true) {
   int opcode = buffer.readUnsignedByte((byte)97);
   if(opcode == 0)
    break;
   if(1 == opcode) {
    LightArchive.setting = buffer.readInt(769320356) * -2132463817;
   } else if(10 == opcode) {
    buffer.readInt(-1915983228);
   }
  }
  }
  /**
   * Same preference write as sendLoginPacket.
   */
  static void sendOverlayTextKeepAliveB() {
  PreferenceFile file = PreferenceFiles.openPreferences("2", client.gameType.name, false, (byte)56);
  SettingsStore.writer.write(file, -84356453);
  }

  LoadingController() throws Throwable {
  try {
  throw new Error();
  } catch(RuntimeException exception) {
   throw ErrorWrapper.wrap(exception, "io.<init>(" + ')');
  }
  }


  /**
   * Same stream format as applyConfigBlockA.
   */
  static void applyConfigBlockD(byte[] data) {
  PacketBuffer buffer = new PacketBuffer(data);
  while(true) {
   int opcode = buffer.readUnsignedByte((byte)94);
   if(0 == opcode) {
    break;
   }
   if(opcode == 1) {
    int value = buffer.readInt(-720404888);
    Audio.preloader.addSound(value, 1663221233);
   }
  }
  }

  /**
   * Same stream format as applyConfigBlockA.
   */
  static void applyConfigBlockE(byte[] data) {
  PacketBuffer buffer = new PacketBuffer(data);
  while(true) {
   int opcode = buffer.readUnsignedByte((byte)108);
   if(0 == opcode) {
    break;
   }
   if(opcode == 1) {
    int value = buffer.readInt(-1070027690);
    Audio.preloader.addSound(value, 1843762091);
   }
  }
  }

  /**
   * Notifies every loading-screen task. With no task array it does nothing.
   */
  public static void notifyAllLoaders() {
  if(null != LoadingController.pendingTasks) {
   for(PendingTask task: LoadingController.pendingTasks) {
    task.notifyLoader(-957274977);
   }
  }
  }
  /**
   * Same as notifyAllLoaders.
   */
  public static void notifyAllLoadersAgain() {
  if(null != LoadingController.pendingTasks) {
   for(PendingTask task: LoadingController.pendingTasks) {
    task.notifyLoader(-957274977);
   }
  }
  }


  /**
   * Same stage steps as handleStateTransition.
   */
  static int handleStateTransitionAlt() {
  if(ScriptOps7.sharedState.safeMode.getValue(1361435431) == 0) {
   for(int keyIndex = 0; keyIndex < -1384174071 * client.keyEventCount; ++keyIndex) {
    if(client.keyEvents[keyIndex].getKeyChar((byte) -121) == 's' || client.keyEvents[keyIndex].getKeyChar((byte)-20) == 'S') {
     ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.safeMode, 1, 1127630168);
     client.safeModeRequested = true;
     ParamDefinitions.trackEvent(LoadEvent.SAFE_MODE_KEY, 1222358165);
     break;
    }
   }
  }

  if(LoadingState.currentStage == LoadingStage.INIT) {
   if(Startup.check == null) {
    Startup.check = new StartupCheck(GameEnvironment.instance, ParameterTable.defaults, CacheFolder.path, Ports.primary, Ports.secondary);
   }
   if(!Startup.check.isReady(54248887)) {
    return 0;
   }
   LoadEvent.showMessage(0, null, true, (byte) -39);
   SkyboxDefinitions.highDetail = !DisplayInfo.isSupported(-712913083);
   LoadingController.indexStore = ArchiveFactory.open(SkyboxDefinitions.highDetail ? ArchiveId.TITLE_HIGH : ArchiveId.TITLE_LOW, false, 1, true, true, 1428850134);
   LoadingScreenArchive.archive = ArchiveFactory.open(ArchiveId.LOADING_SCREENS, false, 1, true, true, -467347980);
   SpriteArchive.archive = ArchiveFactory.open(ArchiveId.SPRITES, false, 1, true, true, -1556968086);
   ConfigArchive.archive = ArchiveFactory.open(ArchiveId.CONFIG, true, 1, true, true, 1052890330);
  }
  if(LoadingStage.FETCH_INDEXES == LoadingState.currentStage) {
   boolean screensLoaded = LoadingScreenArchive.archive.isComplete((byte) 1);
   boolean configLoaded = ConfigArchive.archive.isComplete((byte) 1);
   int total = ArchiveRegistry.indexes[ArchiveId.LOADING_SCREENS.getIndex(-1968708967)].getCompletion(-825682008) +
    ArchiveRegistry.indexes[SkyboxDefinitions.highDetail ? ArchiveId.TITLE_HIGH.getIndex(-1508396400) : ArchiveId.TITLE_LOW.getIndex(-1070838282)]
    .getCompletion(595141389) +
    ArchiveRegistry.indexes[ArchiveId.SPRITES.getIndex(243296690)].getCompletion(1136581718) +
    (configLoaded ? 100 : ConfigArchive.archive.getProgress(-1800354601)) + (screensLoaded ? 100 : LoadingScreenArchive.archive.getProgress(121934169));
   // Same as the check in handleStateTransition: only a total of 500 means all five parts are
   // complete. Example: 350 reports 70%.
   if(500 != total) {
    return total / 5;
   }
   LoadingData.config = new GameConfig(ConfigArchive.archive);
   ConfigHandler.applyConfig(LoadingData.config, 1664085109);
   int screenSetting = ScriptOps7.sharedState.loadingScreen.getValue(-328969215);
   LoadingScreens.screens = new LoadingScreenList(client.gameType, Language.current, LoadingScreenArchive.archive);
   LoadingScreenEntry[] entries = LoadingScreens.screens.getScreens(screenSetting, 1239022665);
   if(entries.length == 0) {
    entries = LoadingScreens.screens.getScreens(0, 1239022665);
   }
   ImageLoader imageLoader = new ImageLoader(LoadingController.indexStore, SpriteArchive.archive);
   if(entries.length > 0) {
    LoadingController.pendingTasks = new PendingTask[entries.length];
    for(int entryIndex = 0; entryIndex < LoadingController.pendingTasks.length; ++entryIndex) {
     LoadingController.pendingTasks[entryIndex] = new ImageTask(LoadingScreens.screens.getImage(-84363179 * entries[entryIndex].imageId, -1751943625), -531571275 * entries[entryIndex].startTime, 932924887 * entries[entryIndex].endTime, imageLoader);
    }
   }
  }
  if(LoadingStage.PREPARE_TITLE == LoadingState.currentStage) {
   TitleLoaders.loader = new TitleScreenLoader(DisplayConfig.display, LoadingController.indexStore, SpriteArchive.archive, TitleFonts.get(-1252063816));
  }
  if(LoadingState.currentStage == LoadingStage.LOAD_TITLE) {
   int loaded = TitleLoaders.loader.getLoaded((byte) 42);
   int total = TitleLoaders.loader.getTotal(1428983995);
   if(loaded < total) {
    return 100 * loaded / total;
   }
  }
  if(LoadingStage.SHOW_TITLE == LoadingState.currentStage) {
   if(null != LoadingController.pendingTasks && LoadingController.pendingTasks.length > 0) {
    if(LoadingController.pendingTasks[0].getProgress(-664503644) < 100) {
     return 0;
    }
    if(LoadingController.pendingTasks.length > 1 && LoadingScreens.screens.isLooping(-649157058) && LoadingController.pendingTasks[1].getProgress(-798671923) < 100) {
     return 0;
    }
   }
   TitleLoaders.loader.apply(client.titleTarget, 639295209);
   DisplayRefresher.refresh(DisplayConfig.display, 717927929);
   ComponentData.changeClientState(5, 2130003981);
  }
  if(LoadingState.currentStage == LoadingStage.OPEN_ARCHIVES) {
   ModelArchive.archive = ArchiveFactory.open(ArchiveId.MODELS, false, 1, false, true, 571790165);
   FrameArchive.archive = ArchiveFactory.open(ArchiveId.FRAMES, false, 1, false, true, 1333515794);
   FrameBaseArchive.archive = ArchiveFactory.open(ArchiveId.FRAME_BASES, false, 1, false, true, 660141648);
   DefinitionArchive.archive = ArchiveFactory.open(ArchiveId.DEFINITIONS, false, 1, true, true, -132644150);
   InterfaceArchive.archive = ArchiveFactory.open(ArchiveId.INTERFACES, false, 1, true, true, 627994283);
   MusicArchive.archive = ArchiveFactory.open(ArchiveId.MUSIC, true, 1, false, true, 336195290);
   TextureArchive.archive = ArchiveFactory.open(ArchiveId.TEXTURES, false, 1, false, true, -620403678);
   TextureDataArchive.archive = ArchiveFactory.open(ArchiveId.TEXTURE_DATA, true, 1, false, true, 271610231);
   ArchiveRegistry.textureIndexArchive = ArchiveFactory.open(ArchiveId.TEXTURE_INDEX, true, 1, false, true, 366191421);
   BinaryArchive.archive = ArchiveFactory.open(ArchiveId.BINARY, false, 1, false, true, -969058450);
   MapRenderer.scriptArchive = ArchiveFactory.open(ArchiveId.SCRIPTS, false, 1, true, true, -2137019382);
   MapArchive.archive = ArchiveFactory.open(ArchiveId.MAPS, true, 1, false, false, -1552556593);
   MapIndexArchive.archive = ArchiveFactory.open(ArchiveId.MAP_INDEX, true, 1, false, false, 1142629484);
   FontMetricArchive.archive = ArchiveFactory.open(ArchiveId.FONT_METRICS, false, 1, true, true, 293123603);
   SkyboxArchive.archive = ArchiveFactory.open(ArchiveId.SKYBOXES, false, 1, true, true, 509241022);
   SoundDefinitionArchive.archive = ArchiveFactory.open(ArchiveId.SOUND_DEFINITIONS, false, 1, true, true, -686155121);
   TerrainArchive.archive = ArchiveFactory.open(ArchiveId.TERRAIN, false, 1, true, true, -1575071581);
   SequenceArchive.archive = ArchiveFactory.open(ArchiveId.SEQUENCES, false, 1, true, true, -1306267215);
   MapElementArchive.archive = ArchiveFactory.open(ArchiveId.MAP_ELEMENTS, false, 1, true, true, 1216468696);
   TableArchive.archive = ArchiveFactory.open(ArchiveId.TABLES, false, 1, true, true, 381472515);
   HitmarkSpriteArchive.archive = ArchiveFactory.open(ArchiveId.HITMARK_SPRITES, true, 1, false, true, -1324342957);
   HealthBarSpriteArchive.archive = ArchiveFactory.open(ArchiveId.HEALTH_BAR_SPRITES, true, 1, false, true, -497511814);
   WorldMapArchive.archive = ArchiveFactory.open(ArchiveId.WORLD_MAP, false, 1, true, true, 245393776);
   WorldMapDataArchive.archive = ArchiveFactory.open(ArchiveId.WORLD_MAP_DATA, false, 1, true, true, -1964693490);
   ParticleArchive.archive = ArchiveFactory.open(ArchiveId.PARTICLES, true, 1, true, true, -493555116);
   ShaderArchive.archive = ArchiveFactory.open(ArchiveId.SHADERS, false, 1, true, true, 1150984781);
   LightArchive.archive = ArchiveFactory.open(ArchiveId.LIGHTS, false, 1, true, true, -6598274);
   VideoArchive.archive = ArchiveFactory.open(ArchiveId.VIDEOS, true, 1, false, true, 456486568);
   AudioStreamArchive.archive = ArchiveFactory.open(ArchiveId.AUDIO_STREAMS, true, 1, false, true, 933951787);
   AdditionalArchive.archive = ArchiveFactory.open(ArchiveId.ADDITIONAL, true, 1, true, true, 1077483730);
  }
  if(LoadingStage.UPDATE_ARCHIVES == LoadingState.currentStage) {
   int progress = 0;
   for(int archiveIndex = 0; archiveIndex < ArchiveRegistry.indexes.length; ++archiveIndex) {
    if(ArchiveRegistry.indexes[archiveIndex] != null) {
     progress += ArchiveRegistry.indexes[archiveIndex].getCompletion(-866871362) * LoadingController.weights[archiveIndex] / 100;
    }
   }
   if(100 != progress) {
    if(1048253065 * LoadingController.progressOffset < 0) {
     LoadingController.progressOffset = progress * -1827142727;
    }
    // Same baseline rescaling as in handleStateTransition. Example: baseline 40 and total 70 give
    // 50.
    return 100 * (progress - 1048253065 * LoadingController.progressOffset) / (100 - 1048253065 * LoadingController.progressOffset);
   }
   ConfigInitializer.apply(LoadingData.config, 424786693);
   TitleLoaders.loader = new TitleScreenLoader(DisplayConfig.display, ModelArchive.archive, SpriteArchive.archive, TitleFonts.get(-1689262337));
  }
  if(LoadingStage.LOAD_DEFAULTS == LoadingState.currentStage) {
   byte[] data = ConfigArchive.archive.lookupFileData(-2082684943 * ConfigFile.DEFAULTS.fileId, -1263411006);
   if(null == data) {
    return 0;
   }
   Audio.preloader = new SoundPreloader();
   Audio.preloader.init(50, 7340032, 1244739306);
   TextureDataArchive.parseDefaults(data, (byte) 1);
   ComponentData.changeClientState(15, 2130003981);
  }
  if(LoadingState.currentStage == LoadingStage.CREATE_STREAM_READER && AudioStreams.reader == null) {
   AudioStreams.reader = new StreamReader(AudioStreamArchive.archive);
   StreamRegistry.register(AudioStreams.reader, -1647967534);
  }
  if(LoadingStage.LOAD_CONFIGS == LoadingState.currentStage) {
   int configProgress = ConfigLoading.getProgress(294796921);
   if(configProgress < 100) {
    return configProgress;
   }
   VariableConfig.loadVariables(ConfigArchive.archive.lookupFileData(-2082684943 * ConfigFile.VARIABLES.fileId, -1777102029), 16711935);
   TitleScreen.titleColor = LoadingData.config.titleColor;
   BackgroundStyle.color = LoadingData.config.backgroundColor;
   TextStyle.color = LoadingData.config.textColor;
   BorderStyle.color = LoadingData.config.borderColor;
   if(-1 != 2121896615 * LoadingData.config.startX && -1 != LoadingData.config.startY * 663614703) {
    client.startX = LoadingData.config.startX * 597453071;
    client.startY = 540445319 * LoadingData.config.startY;
   }
   Parameters.table = new ParameterTable(ConfigArchive.archive);
   DisplaySettings.config = new DisplayConfig(ConfigArchive.archive);
    LoadingController.stateHolder = new StateTable(ConfigArchive.archive);
    SettingTables.table = new SettingTable(ConfigArchive.archive);
    HudRenderer.layout = new LayoutTable(ConfigArchive.archive);
  }
  if(LoadingState.currentStage == LoadingStage.CREATE_DEFINITIONS) {
   if(-28945389 * LoadingData.config.loadingImageId != -1 && !TextureArchive.archive.isFileReady(-28945389 * LoadingData.config.loadingImageId, 0, 48734990)) {
    return 99;
   }
   DisplayManager.particles = new ParticleSystem(ParticleArchive.archive);
   Textures.loader = new TextureLoader(TextureDataArchive.archive, ArchiveRegistry.textureIndexArchive);
   DefinitionStore.underlays = new UnderlayDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   OverlayStore.definitions = new OverlayDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   StreamReader.kitDefinitions = new KitDefinitions(client.gameType, Language.current, DefinitionArchive.archive, ModelArchive.archive);
   SkyboxStore.definitions = new SkyboxDefinitions(client.gameType, Language.current, SkyboxArchive.archive);
   HitmarkStore.definitions = new HitmarkDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   HealthBarStore.definitions = new HealthBarDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   ObjectStore.definitions = new ObjectDefinitions(client.gameType, Language.current, DefinitionArchive.archive, ModelArchive.archive);
   NpcStore.definitions = new NpcDefinitions(client.gameType, Language.current, DefinitionArchive.archive, ModelArchive.archive);
   ItemStore.definitions = new ItemDefinitions(client.gameType, Language.current, DefinitionArchive.archive, TextureArchive.archive);
   EnumStore.definitions = new EnumDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   VariableConfig.structDefinitions = new StructDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   FontStore.loader = new FontLoader(client.gameType, Language.current, true, FontMetricArchive.archive, TextureArchive.archive);
   client.fontRegistry.register(FontStore.loader, -786413719);
   TitleScreen.fonts.add(new FontLoader(client.gameType, Language.current, true, FontMetricArchive.archive, TextureArchive.archive), 1758291004);
   DefinitionStore.effects = new EffectDefinitions(client.gameType, Language.current, DefinitionArchive.archive, ModelArchive.archive);
   AnimationStore.definitions = new AnimationDefinitions(client.gameType, Language.current, DefinitionArchive.archive, ModelArchive.archive);
   SoundStore.definitions = new SoundDefinitions(client.gameType, Language.current, true, SoundDefinitionArchive.archive, TextureArchive.archive);
   TerrainStore.definitions = new TerrainDefinitions(client.gameType, Language.current, true, DefinitionStore.underlays, TerrainArchive.archive, TextureArchive.archive);
   LightStore.definitions = new LightDefinitions(client.gameType, Language.current, DefinitionArchive.archive, true);
   SkeletonStore.definitions = new SkeletonDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   SequenceStore.definitions = new SequenceDefinitions(client.gameType, Language.current, SequenceArchive.archive, FrameArchive.archive, FrameBaseArchive.archive, SkeletonStore.definitions);
   ParamStore.definitions = new ParamDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   CursorStore.definitions = new CursorDefinitions(client.gameType, Language.current, DefinitionArchive.archive);
   MapElementStore.definitions = new MapElementDefinitions(client.gameType, Language.current, MapElementArchive.archive, TextureArchive.archive);
   TableStore.definitions = new TableDefinitions(client.gameType, Language.current, TableArchive.archive, true);
   ClientVarStore.definitions = new VarDefinitions(client.gameType, VarDomain.CLIENT, Language.current, DefinitionArchive.archive);
   PlayerVarStore.definitions = new PlayerVarDefinitions(client.gameType, VarDomain.PLAYER, Language.current, DefinitionArchive.archive);
   NpcVarStore.definitions = new VarDefinitions(client.gameType, VarDomain.NPC, Language.current, DefinitionArchive.archive);
   ObjectVarStore.definitions = new VarDefinitions(client.gameType, VarDomain.OBJECT, Language.current, DefinitionArchive.archive);
   WorldVarStore.definitions = new VarDefinitions(client.gameType, VarDomain.WORLD, Language.current, DefinitionArchive.archive);
   RegionVarStore.definitions = new VarDefinitions(client.gameType, VarDomain.REGION, Language.current, DefinitionArchive.archive);
   VarRegistry.providers = VarProviders.combine(new VarProvider[] { ClientVarStore.definitions, PlayerVarStore.definitions, NpcVarStore.definitions, ObjectVarStore.definitions, WorldVarStore.definitions, RegionVarStore.definitions }, -1632516661);
   ItemDefinitions.varBits = new VarBitDefinitions(client.gameType, Language.current, DefinitionArchive.archive, VarRegistry.providers);
   Scene.state = new SceneState();
   InterfaceSetup.init(InterfaceArchive.archive, TextureArchive.archive, ModelArchive.archive, SpriteArchive.archive, -705768000);
   Lights.manager = new LightManager(LightArchive.archive);
   Shaders.vertexShaders = new VertexShaderLoader(ShaderArchive.archive);
   ShaderPrograms.programs = new ShaderProgramLoader(ShaderArchive.archive);
   WorldMaps.data = new WorldMapData(Language.current, WorldMapArchive.archive, WorldMapDataArchive.archive);
   WorldMapView.renderer = new MapRenderer(Language.current, WorldMapArchive.archive, WorldMapDataArchive.archive, new MapIcons());
   Vars.state = new VarState(PlayerVarStore.definitions, ItemDefinitions.varBits, DisplaySettings.config.getDefaults(19385177));
   Models.init(1119281887);
   Animator.init(SequenceStore.definitions, (byte) -114);
   ShaderSetup.init(ShaderPrograms.programs, Shaders.vertexShaders, -1743026993);
   Rasterizer.init(TextureArchive.archive, DisplayManager.particles, Textures.loader, 1874138796);
   BinaryArchive.setHuffman(new HuffmanCodec(BinaryArchive.archive.getFileByName("huffman", "", -1072371880)), 999964556);
   SoundSystem.instance = SoundPreloader.create((byte) 124);
   PreferenceWriter.settings = new ClientSettings(true);

  }
  if(LoadingState.currentStage == LoadingStage.LOAD_MODELS) {
   int loaded = VarDefinitions.getLoadedCount(ModelArchive.archive, (byte) -64) + TitleLoaders.loader.countLoaded(true, 1376891932);
   int total = ModelCounter.getTotal((byte) 4) + TitleLoaders.loader.getTotal(1428983995);
   if(loaded < total) {
    return 100 * loaded / total;
   }
  }
  if(LoadingStage.INIT_HUD == LoadingState.currentStage) {
   HudRenderer.init(HitmarkSpriteArchive.archive, HealthBarSpriteArchive.archive, HitmarkStore.definitions, HealthBarStore.definitions, client.fontRegistry.getDefault((short) 14323), DefinitionStore.effects, AnimationStore.definitions, Vars.state, Vars.state);
  }
  if(LoadingState.currentStage == LoadingStage.INIT_GAME) {
   SettingsStore.writer = new PreferenceWriter(ClientVarStore.definitions);
   InputHandler.reset((byte) 78);
   client.world = WorldFactory.create(854639929);
   MusicArchive.archive.setCaching(false, true, -1470765121);
   ModelArchive.archive.setCaching(true, true, -2144157090);
   SpriteArchive.archive.setCaching(true, true, -710517235);
   BinaryArchive.archive.setCaching(true, true, 506134387);
   client.loaded = true;
  }
  if(LoadingState.currentStage == LoadingStage.LOAD_COMPONENTS && LoadingData.config.componentGroup * 1531545937 != -1) {
   if(!InterfaceLoader.load(1531545937 * LoadingData.config.componentGroup, null, (byte) 0)) {
    return 0;
   }
   int ready = 1;
   for(int componentIndex = 0; componentIndex < InterfaceGroups.groups[1531545937 * LoadingData.config.componentGroup].components.length; ++componentIndex) {
    Component component = InterfaceGroups.groups[LoadingData.config.componentGroup * 1531545937].components[componentIndex];
    if(-319431967 * component.type == 5 && component.modelId * -732466261 != -1 && !ModelArchive.archive.isFileReady(-732466261 * component.modelId, 0, 842767357)) {
     ready = 0;
    }
   }
   if(ready == 0) {
    return 0;
   }
  }

  if(LoadingState.currentStage == LoadingStage.PREPARE_MAP_ICONS) {
   MapIcons.prepare(true, -355575539);
  }
  if(LoadingState.currentStage == LoadingStage.CLEANUP) {
   LoadingController.activeLoader.stop(16837905);
   try {
    LoaderThread.thread.join();
   } catch(InterruptedException interrupted) {
    return 0;
   }
   LoadingController.activeLoader = null;
   LoaderThread.thread = null;
   LoadingController.indexStore = null;
   LoadingScreenArchive.archive = null;
   LoadingScreens.screens = null;
   LoadingController.pendingTasks = null;
   ArchiveCache.openArchives.remove(ArchiveId.LOADING_SCREENS);
   ArchiveCache.openArchives.remove(ArchiveId.TITLE_LOW);
   ArchiveCache.openArchives.remove(ArchiveId.TITLE_HIGH);
   LoaderCleanup.run(1932730893);
   client.safeMode = ScriptOps7.sharedState.safeMode.getValue(1703171688) == 1;
   ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.safeMode, 1, -89244728);
   if(client.safeMode) {
    ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsLevel, 0, 455463916);
   } else if(ScriptOps7.sharedState.graphicsLevel.isDefault && 428595037 * PreferenceWriter.settings.memory < 512 && 0 != 428595037 * PreferenceWriter.settings.memory) {
    ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsLevel, 0, 541745102);
   }
   CursorStore.reset(2142728611);
   if(client.safeMode) {
    LoadingScreenArchive.applyGraphicsLevel(0, false, 1810008075);
    if(!client.safeModeRequested) {
     ParamDefinitions.trackEvent(LoadEvent.SAFE_MODE, 735731370);
    }
   } else {
    LoadingScreenArchive.applyGraphicsLevel(ScriptOps7.sharedState.graphicsLevel.getLevel(-1824619963), false, 593085850);
    if(ScriptOps7.sharedState.graphicsLevel.getLevel(-1824619963) == 0) {
     ParamDefinitions.trackEvent(LoadEvent.LOW_DETAIL, 873877970);
    }
   }
   DisplayManager.setWindowMode(ScriptOps7.sharedState.windowMode.getMode((byte) 113), -1, -1, false, 2130003981);
   TitleLoaders.loader.apply(client.titleTarget, -2091291977);
   DisplayRefresher.refresh(DisplayConfig.display, 717927929);
   World.initDisplay(DisplayConfig.display, ModelArchive.archive, 1862031987);
  }
  return StageProgress.get((byte) 26);
  }
/**
 * Only valid while activeLoader is set; it is used without a null check.
 */
public static int getLoaderValue() {
  return LoadingController.activeLoader.getValue(1135772804);
  }
  public static int getLoaderValueAlt() {
  return LoadingController.activeLoader.getValue(1135772804);
  }
  /**
   * Same as waitForLoader.
   */
  public static void waitForLoaderAlt() {
  if(null != LoadingController.activeLoader) {
   LoadingController.activeLoader.stop(16837905);
  }
  if(null != LoaderThread.thread) {
   while(true) {
  try {
    LoaderThread.thread.join();
    break;
  } catch(InterruptedException ignored) {}
   }
  }
  }

  static final void opcodeIsLetter(ScriptContext2 state, int ignored) {
  try {
  // Pops one value, treats it as a char, and pushes 1 for a letter or 0 otherwise. Stack size
  // changes by one entry per step, in the multiplied form.
  int character = state.intStack[(state.intSp -= 1239022665) * 717927929];
  state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = CharUtil.isLetter((char)character, (byte)108) ? 1 : 0;
  } catch(RuntimeException exception) {
  throw ErrorWrapper.wrap(exception, "io.adu(" + ')');
  }
  }

  /**
   * Registers an ambient sound for a loc, an NPC or a player, checked in that order. If all three
   * are null, the sound is built but never registered. Tile coordinates are shifted left by 9 into
   * fine units; for example, tile 3 becomes 1536.
   */
  public static void spawnSprite(int plane, int x, int y, int rotation, LocType locType, Npc npc, Player player, short ignored) {
  try {
  AmbientSound sound = new AmbientSound();
  sound.plane = -855681369 * plane;
  sound.x = (x << 9) * -1170201631;
  sound.y = (y << 9) * 736859269;
  if(locType != null) {
   sound.locType = locType;
   int sizeX = 1 * (locType.sizeX * -267660407) * 1;
   int sizeY = locType.sizeY * 423043053 * 1;
   // Rotations 1 and 3 swap width and height, so a 2x1 loc spans 1x2 tiles.
   if(rotation == 1 || rotation == 3) {
    sizeX = 1 * locType.sizeY * 423043053 * 1;
    sizeY = 1 * locType.sizeX * -267660407 * 1;
   }
   sound.endX = (sizeX + x << 9) * -1794932067;
   sound.endY = (sizeY + y << 9) * 1620421083;
   sound.soundId = locType.ambientSoundId * -1266024123;
   sound.range = 1515624751 * (locType.ambientRange * -1450576049 << 9);
   sound.volume = -533943287 * locType.ambientVolume;
   sound.minDelay = 789971103 * locType.ambientMinDelay;
   sound.maxDelay = -1610491437 * locType.ambientMaxDelay;
   sound.sounds = locType.ambientSounds;
   sound.fadeIn = -1535679901 * locType.ambientFadeIn;
   sound.fadeOut = 1877613441 * locType.ambientFadeOut;
   sound.innerRange = 596733547 * (locType.ambientInnerRange * -670412735 << 9);
   if(locType.transforms != null) {
    sound.transformed = true;
    sound.updateTransform(-1740951413);
   }
   if(sound.sounds != null) {
    // The delay is random between the minimum and maximum delays. Example: min 100, max 300 gives
    // a value from 100 up to 299.
    sound.delay = (417408837 * sound.minDelay + (int)(Math.random() * ((double)(sound.maxDelay * -524649157 - sound.minDelay * 417408837)))) * 1285775029;
   }
   AmbientSound.locSounds.add(sound, (byte) 47);
   Audio.preloader.request(sound.soundId * -389624731, -403408762);
   Audio.preloader.requestAll(sound.sounds, 1239022665);
  } else if(null != npc) {
   sound.npc = npc;
   NpcType definition = npc.definition;
   if(definition.transforms != null) {
    sound.transformed = true;
    definition = definition.transform(Vars.state, Vars.state, -120237205);
   }
   // A transform can yield a null definition. In that case the extents, sound id and requests are
   // skipped, but the sound is still added to npcSounds.
   if(definition != null) {
    sound.endX = (1 * x + -2134279851 * definition.size << 9) * 1 * -1794932067;
    sound.endY = 1620421083 * (1 * (definition.size * -2134279851 * 1) + y << 9);
    sound.soundId = 1 * NpcSounds.getSound(npc, -690547713) * 1 * 1704527213;
    sound.range = 1515624751 * (definition.soundRange * -1125421609 << 9);
    sound.volume = 1 * definition.soundVolume * 1 * 1937393747;
    sound.fadeIn = definition.soundFadeIn * -362713459;
    sound.fadeOut = 1 * -714684605 * definition.soundFadeOut;
    sound.innerRange = (-1472670161 * definition.soundInnerRange << 9) * 596733547;
    Audio.preloader.request(definition.idleSound * 1163904713, -1480085902);
    Audio.preloader.request(definition.walkSound * -58040955, -1392293161);
    Audio.preloader.request(-187353901 * definition.crawlSound, -253264688);
    Audio.preloader.request(definition.runSound * -1701765647, -1945480234);
   }
   AmbientSound.npcSounds.add(sound, (byte) -13);
  } else if(null != player) {
   sound.player = player;
   sound.endX = (x + player.getSize((byte) -57) << 9) * -1794932067;
   sound.endY = (y + player.getSize((byte) -3) << 9) * 1620421083;
   sound.soundId = PlayerSounds.getSound(player, -395917888) * 1 * 1704527213;
   sound.range = 1515624751 * (player.soundRange * -645857965 << 9);
   sound.volume = player.soundVolume * -2135058741;
   sound.fadeIn = -438432000;
   sound.fadeOut = 106846976;
   sound.innerRange = 0;
   // Player sounds are keyed by player index, so each player holds at most one entry.
   AmbientSound.playerSounds.put(sound, -34811601 * player.index);
   Audio.preloader.request(-1616325767 * player.idleSound, -237771350);
   Audio.preloader.request(-50209973 * player.walkSound, -438409450);
   Audio.preloader.request(player.crawlSound * 1707492535, -1377784209);
   Audio.preloader.request(player.runSound * 303614391, -272742154);
  }
  } catch(RuntimeException exception) {
  throw ErrorWrapper.wrap(exception, "io.j(" + ')');
  }
  }

  static final void opcodePow(ScriptContext2 state, int ignored) {
  try {
  // Drops two entries at once: 2 × 1239022665 wraps to -1816921966. The base sits below the
  // exponent.
  state.intSp -= -1816921966;
  int base = state.intStack[state.intSp * 717927929];
  int exponent = state.intStack[1 + state.intSp * 717927929];
  // A base of 0 always yields 0. Without this check, Math.pow would give 1 for 0^0, and Infinity
  // for a negative exponent, which the cast turns into Integer.MAX_VALUE.
  if(0 == base) {
   state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
  } else {
   // The double-to-int cast truncates and saturates. For example, 2^10 = 1024, 2^-1 = 0, and
   // results above the int range become Integer.MAX_VALUE.
   state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = (int)Math.pow((double)base, (double)exponent);
  }
  } catch(RuntimeException exception) {
  throw ErrorWrapper.wrap(exception, "io.acu(" + ')');
  }
  }

  static final void opcodeGetValue(ScriptContext2 state, int ignored) {
  try {
  // Pushes one value and leaves the existing stack entries in place.
  state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = SystemInfo.get(679895371).getValue();
  } catch(RuntimeException exception) {
  throw ErrorWrapper.wrap(exception, "io.anw(" + ')');
  } 
  }
}
