/*
 * Runs the client's staged start-up. Each poll lets LoadingProgress.update work on or check the
 * current LoadingStage, then turns that stage's texts and its start and end percents into a status
 * line and a percent, and pushes them to a NetTask running on its own thread. The stage work lives
 * in handleStateTransition and its twin: they open cache archives, wait for them to complete,
 * build the definition and widget singletons in a fixed order, and tear the loader down in
 * CLEANUP. Loading-screen tasks built from acts during FETCH_INDEXES are started one at a time
 * from the poll, each only after the one before it in the queue. restart and reinitialize stash
 * the login credentials and clear the stage list, and on reaching COMPLETE the stashed credentials
 * go back to Login. The remaining members are config-block parsers, script opcodes working on an
 * int stack, and a builder for ambient sound emitters.
 */
package unnamed;

/**
 * Drives the loading sequence. It steps through LoadingStage values, publishes text and percent to
 * a NetTask running on its own thread, and starts loading-screen tasks one after another. Most
 * int fields here are kept in a multiplied form and are multiplied by a matching constant whenever
 * they are read.
 */
public class LoadingController {
	// The id of the menu frame's repeated middle sprite, set by the menu theme op (ScriptHandler.resetSession).
	static int menuTitleMiddleSpriteId;
  /**
   * Every stage in declaration order, filled on the first poll. A null value makes the next poll
   * start over from stages[0], which restart and reinitialize rely on.
   */
  static LoadingStage[] stages;
  /**
   * Encoded baseline for the UPDATE_ARCHIVES percent: the weighted progress seen the first time
   * that stage reports less than 100. It is read back through 1048253065 and written with
   * -1827142727.
   */
  static int progressOffset;
  /**
   * Loading-screen tasks built from acts in FETCH_INDEXES, in the order the acts came back. It is
   * null before that stage, when no acts were found, after a task throws while being started, and
   * after CLEANUP.
   */
  static PendingTask[] pendingTasks;
  /**
   * The progress sink running on LoaderThread.thread. Each poll in which it exists publishes into
   * it, and it is set to null on COMPLETE and in CLEANUP.
   */
  public static NetTask activeLoader;
  /**
   * Index archive opened in INIT, primary or fallback depending on ServiceLocator.probeAccess. It
   * feeds the title resource cache and the loading-screen image loader, and CLEANUP sets it back
   * to null.
   */
  static FileStore indexStore = null;
  /**
   * Encoded position of the last task started from pendingTasks, read as -470891331 * queueIndex.
   * The next task that may start is the one right after it.
   */
  static int queueIndex;
  /**
   * Same text as the separator the progress methods put between status text and percent, although
   * those methods write the literal.
   */
  static final String SEPARATOR = " - ";
  /**
   * Set by restart and reinitialize. Cleared at COMPLETE once the stashed credentials have been
   * passed back to Login.
   */
  static boolean pendingReset = false;
  /**
   * Per-archive weights for the UPDATE_ARCHIVES percent, indexed like NodeList.entries. They add
   * up to exactly 100, so the weighted sum can only reach 100 when each weighted archive reports
   * full completion. Archives with weight 0 never move the bar.
   */
  static final int[] weights = new int[] { 6, 4, 1, 2, 0, 4, 0, 50, 2, 0, 2, 0, 2, 1, 5, 0, 2, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 0, 1, 1, 0, 0, 0, 0 };
  public static String statusMessage;
  public static int statusCount;
  /**
   * Built from the defaults archive in the LOAD_CONFIGS stage.
   */
  public static ViewRegistry stateHolder;

  // initial values, kept in their encoded (multiplied) form
  static {
   queueIndex = -917526165;
   pendingReset = false;
   progressOffset = 1827142727;
  }

  /**
   * Opens the preferences handle "2" under the game context's name and hands it to
   * AssetLoader.textMeasurer. INIT_GAME replaces textMeasurer with a ChangeTracker, so a call made
   * before that stage goes to whatever textMeasurer held at the time.
   */
  static void sendLoginPacket() {
    StreamHandle file = TwitchEventHandler.openPreferences("2", client.gameContext.name, false, (byte)38);
    AssetLoader.textMeasurer.applyHandle(file, -828902048);
  }

  /**
   * Stashes the current username and password, logs out and reloads the language. It then clears
   * stages and the connection handler so that the next poll rebuilds both from INIT. Last, it puts
   * the client in state 11, which also holds back task starts in the poll loop.
   */
  public static void restart() {
    pendingReset = true;
    // The stash lives in these two fields until the poll that reaches COMPLETE reads them back.
    LazyArrayList.defaultName = Login.username;
    ItemWidget.sourceName = Login.password;
    WebcamCommands.logout(false, 5126206);
    Language.load(252703489);
    // With stages null, the next pollProgress selects stages[0] and stamps a new start time.
    stages = null;
    // INIT builds a fresh ConnectionHandler only while this is null.
    ScriptOpcode.handler = null;
    ComponentData.changeClientState(11, 2130003981);
  }
  /**
   * Performs the same steps in the same order as restart, so either one can be used to start the
   * loading sequence over.
   */
  public static void reinitialize() {
    pendingReset = true;
    LazyArrayList.defaultName = Login.username;
    ItemWidget.sourceName = Login.password;
    WebcamCommands.logout(false, 5126206);
    Language.load(252703489);
    stages = null;
    ScriptOpcode.handler = null;
    ComponentData.changeClientState(11, 2130003981);
  }
  /**
   * Stays true from restart or reinitialize until the poll that reaches COMPLETE.
   */
  public static boolean isPendingReset() { return pendingReset; }
  // Updates the loading text and percentage and starts pending tasks once they are ready.
  public static void pollProgress() {
  // First call, or the first after a restart: start at the first stage and record the start time.
  // The time is stored multiplied by -5907641532321817611L and read back with
  // 1189001437578426461L.
  if(null == stages) {
   stages = LoadingStage.values((byte)125);
   LoadingState.currentStage = stages[0];
   LoadingData.stageStartTime = Clock.now(2043768197) * -5907641532321817611L;
  }
  // Makes sure a progress sink exists before anything is published. COMPLETE and CLEANUP null it,
  // so a later poll starts a new one.
  if(activeLoader == null) {
   LoaderStarter.startLoader(691421421);
  }
  // LoadingProgress.update can move LoadingState.currentStage, so the stage is captured first and
  // compared afterwards. This tells an in-progress tick apart from a stage change.
  LoadingStage previousStage = LoadingState.currentStage;
  // Percent of the current stage's work. Below it is used only for interpolation.
  int progress = LoadingProgress.update(-1838192480);
  if(previousStage == LoadingState.currentStage) {
   // Stage unchanged: show its in-progress text in the current language.
   LoadingLabel.cachedName = LoadingState.currentStage.progressText.get(Language.current, (byte)102);
   LoadingStatus.text = LoadingLabel.cachedName;
   if(LoadingState.currentStage.interpolated) {
    // Linear interpolation between the stage's decoded start and end percents. For example, start
    // 20, end 40 and progress 50 give 20 + 20 * 50 / 100 = 30, which is stored back in multiplied
    // form. Integer division truncates. A stage that is not interpolated keeps whatever percent
    // the last stage change stored.
    LoadingPercent.instanceCount = 620165877 * (402322775 * LoadingState.currentStage.startPercent + (-1615773921 * LoadingState.currentStage.endPercent - LoadingState.currentStage.startPercent * 402322775) * progress / 100);
   }
   if(LoadingState.currentStage.showPercent) {
    // With the numbers above, the status reads the stage text followed by " - 30%".
    LoadingStatus.text = LoadingStatus.text + " - " + 712008029 * LoadingPercent.instanceCount + "%";
   }
  } else {
   // Changed into COMPLETE: the loader reference is dropped before switching to client state 8, so
   // the publish step below is skipped for this call.
   if(LoadingState.currentStage == LoadingStage.COMPLETE) {
    activeLoader = null;
    ComponentData.changeClientState(8, 2130003981);
    // Only restart or reinitialize leaves credentials to restore. They are sent back with an empty
    // third argument, and the flag is cleared so this happens once.
    if(LoadingController.pendingReset) {
     LoadingController.pendingReset = false;
     Login.setCredentialsA(LazyArrayList.defaultName, ItemWidget.sourceName, "", false);
    }
   } else {
    // Any other change shows the finished stage's completion text and sets the percent to that
    // stage's end percent, so the bar jumps to where the finished stage ended.
    LoadingLabel.cachedName = previousStage.completeText.get(Language.current, (byte)102);
    LoadingStatus.text = LoadingLabel.cachedName;
    if(LoadingState.currentStage.showPercent) {
     // Whether a percent is shown follows the new stage, but the number shown is the old stage's
     // end percent.
     LoadingStatus.text = LoadingStatus.text + " - " + -1615773921 * previousStage.endPercent + "%";
    }
    LoadingPercent.instanceCount = previousStage.endPercent * -267407701;
    // The timer restarts when either side of the change is interpolated, which gives an
    // interpolated stage a fresh start time.
    if(LoadingState.currentStage.interpolated || previousStage.interpolated) {
     LoadingData.stageStartTime = Clock.now(2078531607) * -5907641532321817611L;
    }
   }
  }
  // Publishes the decoded start time, label, status text, decoded percent and stage to the task on
  // the loader thread.
  if(LoadingController.activeLoader != null) {
  LoadingController.activeLoader.setEntryE(LoadingData.stageStartTime * 1189001437578426461L, LoadingLabel.cachedName, LoadingStatus.text, 712008029 * LoadingPercent.instanceCount, LoadingState.currentStage, 919982004);


  // Task queue. The scan starts just after the last started task. A task starts only when it is
  // that immediate successor, reports 100, the client is not in state 11 and the loader's
  // checkState agrees. Because queueIndex moves along with taskIndex, several ready tasks in a row
  // can start in one call.
  if(null != LoadingController.pendingTasks) {
   int taskIndex = -470891331 * LoadingController.queueIndex + 1;
   while(taskIndex < LoadingController.pendingTasks.length) {
    if(LoadingController.pendingTasks[taskIndex].getProgress(-1085805039) >= 100 && -470891331 * LoadingController.queueIndex == taskIndex - 1 && client.clientState * 175711435 != 11 && LoadingController.activeLoader.checkState(40309786)) {
    try {
     // A task that throws while starting ends the queue for good. pendingTasks becomes null and
     // the scan stops, so neither this task nor any later one is handed to the loader.
     LoadingController.pendingTasks[taskIndex].notifyLoader(-957274977);
    } catch(Exception exception) {LoadingController.pendingTasks = null; break;}
     // Hands the started task to the loader, then moves the encoded queue position one step
     // forward.
     LoadingController.activeLoader.setState(LoadingController.pendingTasks[taskIndex], -71390289);
     LoadingController.queueIndex += 917526165;
     // Once the last task has started and there are at least two tasks, the queue wraps so the
     // tasks repeat. It goes back to position 0 when the codec has a base defined, which keeps
     // task 0 out of the cycle, and otherwise to the position before task 0. With three tasks and
     // a base, the task after task 2 is task 1. A single task never wraps.
     if(LoadingController.queueIndex * -470891331 >= LoadingController.pendingTasks.length - 1 && LoadingController.pendingTasks.length > 1) {
      LoadingController.queueIndex = (ServerApi.sharedCodec.isBaseDefined(-649157058) ? 0 : -1) * 917526165;
     }
    }
    ++taskIndex;
   }
  }
  }
  }
  /**
   * Runs the same polling steps as pollProgress; only the check arguments passed to the called
   * methods differ.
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
  // Same percent rule: start 0, end 10 and progress 75 give 7, because 10 * 75 / 100 truncates
  // 7.5.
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
   // After COMPLETE, activeLoader is null, so this call publishes nothing and the next poll starts
   // a new loader.
   if(LoadingState.currentStage == LoadingStage.COMPLETE) {
    activeLoader = null;
    ComponentData.changeClientState(8, 2130003981);
    if(LoadingController.pendingReset) {
     LoadingController.pendingReset = false;
     Login.setCredentialsA(LazyArrayList.defaultName, ItemWidget.sourceName, "", false);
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
  // Publishing happens on each poll, whether or not the stage changed, so the loader thread always
  // has the latest text.
  if(LoadingController.activeLoader != null) {
  LoadingController.activeLoader.setEntryE(LoadingData.stageStartTime * 1189001437578426461L, LoadingLabel.cachedName, LoadingStatus.text, 712008029 * LoadingPercent.instanceCount, LoadingState.currentStage, 2078598448);


  if(null != LoadingController.pendingTasks) {
   // Starting at the successor of the last started task means earlier tasks are not checked again
   // in this call.
   int taskIndex = -470891331 * LoadingController.queueIndex + 1;
   while(taskIndex < LoadingController.pendingTasks.length) {
    // All four conditions must hold together. A ready task stays waiting while the client is in
    // state 11 or while checkState returns false.
    if(LoadingController.pendingTasks[taskIndex].getProgress(-112298115) >= 100 && -470891331 * LoadingController.queueIndex == taskIndex - 1 && client.clientState * 175711435 != 11 && LoadingController.activeLoader.checkState(-517074524)) {
    try {
     LoadingController.pendingTasks[taskIndex].notifyLoader(-957274977);
    } catch(Exception exception) {LoadingController.pendingTasks = null; break;}
     LoadingController.activeLoader.setState(LoadingController.pendingTasks[taskIndex], -71390289);
     LoadingController.queueIndex += 917526165;
     // The wrap compares the decoded position with the last index, so with four tasks it fires
     // once the task at index 3 has started. The wrapped tasks can only start on a later call,
     // because taskIndex has already moved past them.
     if(LoadingController.queueIndex * -470891331 >= LoadingController.pendingTasks.length - 1 && LoadingController.pendingTasks.length > 1) {
      LoadingController.queueIndex = (ServerApi.sharedCodec.isBaseDefined(-649157058) ? 0 : -1) * 917526165;
     }
    }
    ++taskIndex;
   }
  }
  }
  }
  /**
   * A third method with the same polling sequence as pollProgress and pollProgressRetry. A change
   * to the stage or task rules has to be made in all three to keep them in step.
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
  // A stage change caused inside update is what moves the text from progressText to completeText.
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
   // COMPLETE is the one stage change that writes no completion text, so the status text keeps the
   // value from the previous poll.
   if(LoadingState.currentStage == LoadingStage.COMPLETE) {
    activeLoader = null;
    ComponentData.changeClientState(8, 2130003981);
    if(LoadingController.pendingReset) {
     LoadingController.pendingReset = false;
     Login.setCredentialsA(LazyArrayList.defaultName, ItemWidget.sourceName, "", false);
    }
   } else {
    LoadingLabel.cachedName = previousStage.completeText.get(Language.current, (byte)102);
    LoadingStatus.text = LoadingLabel.cachedName;
    if(LoadingState.currentStage.showPercent) {
     LoadingStatus.text = LoadingStatus.text + " - " + -1615773921 * previousStage.endPercent + "%";
    }
    // The percent is set to the finished stage's end percent in multiplied form and is read
    // through 712008029 like every other percent write here.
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
    // State 11 is what restart and reinitialize set, so no task starts while a restart is under
    // way.
    if(LoadingController.pendingTasks[taskIndex].getProgress(128138164) >= 100 && -470891331 * LoadingController.queueIndex == taskIndex - 1 && client.clientState * 175711435 != 11 && LoadingController.activeLoader.checkState(-2146570571)) {
    try {
     LoadingController.pendingTasks[taskIndex].notifyLoader(-957274977);
    } catch(Exception exception) {LoadingController.pendingTasks = null; break;}
     LoadingController.activeLoader.setState(LoadingController.pendingTasks[taskIndex], -71390289);
     LoadingController.queueIndex += 917526165;
     // The wrap target depends on isBaseDefined of ServerApi.sharedCodec, which FETCH_INDEXES sets
     // and CLEANUP nulls together with pendingTasks.
     if(LoadingController.queueIndex * -470891331 >= LoadingController.pendingTasks.length - 1 && LoadingController.pendingTasks.length > 1) {
      LoadingController.queueIndex = (ServerApi.sharedCodec.isBaseDefined(-649157058) ? 0 : -1) * 917526165;
     }
    }
    ++taskIndex;
   }
  }
  }
  }
  /**
   * Creates and starts the loader thread, seeding it with the current stage's progress text as
   * both label and status, plus the stage's start percent. It does nothing while no stage has been
   * chosen, as before the first poll.
   */
  static void startLoader() {
  if(null == LoadingState.currentStage) {
   return;
  }
  LoadingController.activeLoader = new NetTask();
  LoadingController.activeLoader.setEntryE(1189001437578426461L * LoadingData.stageStartTime, LoadingState.currentStage.progressText.get(Language.current, (byte)102), LoadingState.currentStage.progressText.get(Language.current, (byte)102), 402322775 * LoadingState.currentStage.startPercent, LoadingState.currentStage, 1933867135);
  // The thread has an empty name. LoaderThread.thread is what waitForLoader and CLEANUP join on.
  LoaderThread.thread = new Thread(LoadingController.activeLoader, "");
  LoaderThread.thread.start();
  }
  /**
   * Same steps as startLoader. Neither method stops a loader already running; activeLoader and
   * LoaderThread.thread are simply reassigned.
   */
  static void restartLoader() {
  if(null == LoadingState.currentStage) {
   return;
  }
  LoadingController.activeLoader = new NetTask();
  LoadingController.activeLoader.setEntryE(1189001437578426461L * LoadingData.stageStartTime, LoadingState.currentStage.progressText.get(Language.current, (byte)102), LoadingState.currentStage.progressText.get(Language.current, (byte)102), 402322775 * LoadingState.currentStage.startPercent, LoadingState.currentStage, 983415560);
  LoaderThread.thread = new Thread(LoadingController.activeLoader, "");
  LoaderThread.thread.start();
  }
  /**
   * Third entry point with the startLoader steps; only the last argument to setEntryE differs.
   */
  static void launchLoader() {
  if(null == LoadingState.currentStage) {
   return;
  }
  LoadingController.activeLoader = new NetTask();
  LoadingController.activeLoader.setEntryE(1189001437578426461L * LoadingData.stageStartTime, LoadingState.currentStage.progressText.get(Language.current, (byte)102), LoadingState.currentStage.progressText.get(Language.current, (byte)102), 402322775 * LoadingState.currentStage.startPercent, LoadingState.currentStage, 1212159170);
  LoaderThread.thread = new Thread(LoadingController.activeLoader, "");
  LoaderThread.thread.start();
  }

  /**
   * Makes sure a loader exists, then marks it dirty when flush is true. With flush false it only
   * starts a missing loader.
   */
  public static void flushLoaderFirst(boolean flush) {
  if(null == LoadingController.activeLoader) {
   LoaderStarter.startLoader(691421421);
  }
  if(flush) {
   LoadingController.activeLoader.markDirty(1891635633);
  }
  }
  /**
   * Same as flushLoaderFirst, with a different argument to markDirty.
   */
  public static void flushLoaderSecond(boolean flush) {
  if(null == LoadingController.activeLoader) {
   LoaderStarter.startLoader(691421421);
  }
  if(flush) {
   LoadingController.activeLoader.markDirty(1515770980);
  }
  }
  /**
   * Same as flushLoaderFirst, with a different argument to markDirty.
   */
  public static void flushLoaderThird(boolean flush) {
  if(null == LoadingController.activeLoader) {
   LoaderStarter.startLoader(691421421);
  }
  if(flush) {
   LoadingController.activeLoader.markDirty(1895069268);
  }
  }

  /**
   * Reads opcode-tagged records until a zero byte. Opcode 1 carries a four-byte int that is passed
   * to ScriptOps4.cache.addSound. Any other nonzero opcode reads nothing more, so the next byte is
   * taken as the next opcode. For example, the sequence 1, a four-byte int, 0 adds one value and
   * stops. ScriptOps4.cache must already exist, which LOAD_DEFAULTS ensures.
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
    ScriptOps4.cache.addSound(value, 1361690044);
   }
  }
  }
  /**
   * Same preferences handle and textMeasurer call as sendLoginPacket, with a different check
   * argument.
   */
  static void sendSessionPacket() {
  StreamHandle file = TwitchEventHandler.openPreferences("2", client.gameContext.name, false, (byte)30);
  AssetLoader.textMeasurer.applyHandle(file, -1228339306);
  }
  /**
   * Asks the loader to stop, then blocks until its thread ends. The join is retried after each
   * interrupt, so the method returns only once the thread has finished. The interrupt is not
   * re-raised, and unlike CLEANUP neither field is cleared.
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
   * Same zero-terminated record format as applyConfigBlockA.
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
    ScriptOps4.cache.addSound(value, 1751979027);
   }
  }
  }
  /**
   * Moves to the next stage in declaration order unless already at the last one, and reports 100
   * either way. For example, at decoded index 3 of 20 it selects stages[4], and at index 19 it
   * stays where it is. stages must already have been filled by a poll.
   */
  static int advanceStageA() {
  int stageIndex = -2117598397 * LoadingState.currentStage.index;
  if(stageIndex < LoadingController.stages.length - 1) {
   LoadingState.currentStage = LoadingController.stages[1 + stageIndex];
  }
  return 100;
  }
  /**
   * Same stage step as advanceStageA.
   */
  static int advanceStageB() {
  int stageIndex = -2117598397 * LoadingState.currentStage.index;
  if(stageIndex < LoadingController.stages.length - 1) {
   LoadingState.currentStage = LoadingController.stages[1 + stageIndex];
  }
  return 100;
  }
  /**
   * Same stage step as advanceStageA.
   */
  static int advanceStageC() {
  int stageIndex = -2117598397 * LoadingState.currentStage.index;
  if(stageIndex < LoadingController.stages.length - 1) {
   LoadingState.currentStage = LoadingController.stages[1 + stageIndex];
  }
  return 100;
  }
  // Does the work of the current loading stage and returns its progress in percent.
  static int handleStateTransition() {
  // Safe-mode hotkey. While the stored safe-mode value is 0, an s or S among this frame's key
  // events sets it to 1, records that the user asked for it and fires KEY_PRESSED. The break makes
  // this happen at most once per call. CLEANUP later reads the stored value.
  if(ScriptOps7.sharedState.safeMode.getValue(1868526209) == 0) {
   for(int keyIndex = 0; keyIndex < -1384174071 * client.keyEventCount; ++keyIndex) {
    if(client.keyEvents[keyIndex].getKeyChar((byte) -107) == 's' || client.keyEvents[keyIndex].getKeyChar((byte)-60) == 'S') {
     ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.safeMode, 1, 615774168);
     client.safeModeRequested = true;
     ObjectPoolFactory.spawnObject(ClientEvent.KEY_PRESSED, 1784439644);
     break;
    }
   }
  }

  // Each stage block below is a separate if, not else-if, and each checks currentStage itself. A
  // block that returns early reports partial progress, and the same stage is tried again on the
  // next call.
  if(LoadingState.currentStage == LoadingStage.INIT) {
   // The connection handler is kept across calls until it reports ready. restart clears it so a
   // new one gets built.
   if(ScriptOpcode.handler == null) {
    ScriptOpcode.handler = new ConnectionHandler(ResourceLoader.mainPanel, EntryComparator.connectionInfo, UpdateTask.sharedCache, RsaKeys.publicExponent, RsaKeys.signingExponent);
   }
   if(!ScriptOpcode.handler.isReady(-39087087)) {
    return 0;
   }
   ClientEvent.begin(0, null, true, (byte) -15);
   // initialized is true when probeAccess returns false. It picks which index archive is opened
   // here, and FETCH_INDEXES counts the completion of that same one.
   MinimapWidget.initialized = !ServiceLocator.probeAccess(1269579082);
   LoadingController.indexStore = Node.openArchive(MinimapWidget.initialized ? ColorEnum.PRIMARY_INDEX : ColorEnum.FALLBACK_INDEX, false, 1, true, true, 1304725560);
   NodeCache.sharedConfig = Node.openArchive(ColorEnum.SHARED_CONFIG, false, 1, true, true, -1047190698);
   ModelCache2.cacheRef = Node.openArchive(ColorEnum.MODEL_CACHE, false, 1, true, true, -1316751246);
   // Unlike the three archives above, the defaults archive is opened with the first flag set to
   // true.
   CacheDefaults.defaultsArchive = Node.openArchive(ColorEnum.DEFAULTS, true, 1, true, true, -850884736);
  }
  if(LoadingStage.FETCH_INDEXES == LoadingState.currentStage) {
   // Both loadAll calls run on each pass, as separate statements, so neither is skipped when the
   // other already reports done.
   boolean screensLoaded = NodeCache.sharedConfig.loadAll((byte) 1);
   boolean configLoaded = CacheDefaults.defaultsArchive.loadAll((byte) 1);
   // Five parts of at most 100 each: three archive completions and two loaded percents, with a
   // fully loaded archive counted as 100. Below 500 the average is returned; for example, 100 +
   // 100 + 100 + 50 + 0 = 350 reports 70.
   int total = NodeList.entries[ColorEnum.SHARED_CONFIG.getIndex(1227924577)].getCompletion(1105522015) + NodeList.entries[MinimapWidget.initialized ? ColorEnum.PRIMARY_INDEX.getIndex(985257019) : ColorEnum.FALLBACK_INDEX.getIndex(963654372)].getCompletion(-1218259358) +
    NodeList.entries[ColorEnum.MODEL_CACHE.getIndex(-1008502925)].getCompletion(-902704850) +
    (configLoaded ? 100 : CacheDefaults.defaultsArchive.getLoadedPercent(-9958328)) + (screensLoaded ? 100 : NodeCache.sharedConfig.getLoadedPercent(-737329659));
   if(500 != total) {
    return total / 5;
   }
   // Reached only when the total is 500. From here on the defaults archive backs the field
   // definition.
   ListRemover.sharedHandler = new FieldDefinition(CacheDefaults.defaultsArchive);
   Particle.applyConfig(ListRemover.sharedHandler, 179286580);
   int screenSetting = ScriptOps7.sharedState.loadingScreen.getValue(-2121596329);
   ServerApi.sharedCodec = new ModelDataLoader(client.gameContext, Language.current, NodeCache.sharedConfig);
   // Acts for the stored loading-screen setting. When that setting has none, setting 0 is used
   // instead.
   Act[] entries = ServerApi.sharedCodec.getShuffledActs(screenSetting, 1239022665);
   if(entries.length == 0) {
    entries = ServerApi.sharedCodec.getShuffledActs(0, 1239022665);
   }
   ComponentFactory imageLoader = new ComponentFactory(LoadingController.indexStore, ModelCache2.cacheRef);
   // Without any acts, pendingTasks keeps its earlier value, which is null on a first run.
   // SHOW_TITLE and the poll loop both accept null.
   if(entries.length > 0) {
    LoadingController.pendingTasks = new PendingTask[entries.length];
    for(int entryIndex = 0; entryIndex < LoadingController.pendingTasks.length; ++entryIndex) {
     // One task per act, each built from the act's archive and its two decoded values, all sharing
     // one image loader.
     LoadingController.pendingTasks[entryIndex] = new TaskRequest(ServerApi.sharedCodec.loadArchive(-84363179 * entries[entryIndex].archiveId, -870135157), -531571275 * entries[entryIndex].primaryValue, 932924887 * entries[entryIndex].secondaryValue, imageLoader);
    }
   }
  }
  if(LoadingStage.PREPARE_TITLE == LoadingState.currentStage) {
   // Title resources read from the index and model archives opened in INIT.
   ClientEventListener.resourceCache = new ResourceCache2(DefinitionList.tileSet, LoadingController.indexStore, ModelCache2.cacheRef, ModelData2.current(-946097297));
  }
  if(LoadingState.currentStage == LoadingStage.LOAD_TITLE) {
   // While incomplete, reports loaded / total as a percent; for example, 3 of 12 gives 25. When
   // total is 0 the check fails, so no division happens.
   int loaded = ClientEventListener.resourceCache.getReadyCount((byte) 90);
   int total = ClientEventListener.resourceCache.getTotalCount(1428983995);
   if(loaded < total) {
    return 100 * loaded / total;
   }
  }
  if(LoadingStage.SHOW_TITLE == LoadingState.currentStage) {
   // Waits for the first loading-screen task, and also the second one when the codec has a base
   // defined. With no tasks at all, the title starts at once.
   if(null != LoadingController.pendingTasks && LoadingController.pendingTasks.length > 0) {
    if(LoadingController.pendingTasks[0].getProgress(-101126266) < 100) {
     return 0;
    }
    if(LoadingController.pendingTasks.length > 1 && ServerApi.sharedCodec.isBaseDefined(-649157058) && LoadingController.pendingTasks[1].getProgress(-1162815133) < 100) {
     return 0;
    }
   }
   // Starts the title resources and sprites, then switches to client state 5.
   ClientEventListener.resourceCache.start(client.cacheContext, -149270789);
   Dimension2.loadCacheSprites(DefinitionList.tileSet, 717927929);
   ComponentData.changeClientState(5, 2130003981);
  }
  if(LoadingState.currentStage == LoadingStage.OPEN_ARCHIVES) {
   // Opens the bulk of the game archives in a single pass. UPDATE_ARCHIVES then waits on the
   // completion reported by NodeList.entries.
   ItemLoader.itemArchive = Node.openArchive(ColorEnum.ITEMS, false, 1, false, true, -2128868059);
   ScriptState.factory = Node.openArchive(ColorEnum.SCRIPT_STATE, false, 1, false, true, -262069381);
   ItemRecord.handler = Node.openArchive(ColorEnum.RECORDS, false, 1, false, true, 991279878);
   AbstractByteCodec.sharedBuffer = Node.openArchive(ColorEnum.SHARED_BUFFER, false, 1, true, true, 576656097);
   WidgetEffect.sharedCanvas = Node.openArchive(ColorEnum.CANVAS, false, 1, true, true, 1176823010);
   Projectile.sharedCache = Node.openArchive(ColorEnum.PROJECTILES, true, 1, false, true, -2022689679);
   Archives.definitionArchive = Node.openArchive(ColorEnum.DEFINITIONS, false, 1, false, true, -188126354);
   ImageDecoder.spriteLoader = Node.openArchive(ColorEnum.SPRITES, true, 1, false, true, -1862031215);
   NodeList.instanceCache = Node.openArchive(ColorEnum.INSTANCES, true, 1, false, true, -58796355);
   ClassLoaderUtil.defaultPool = Node.openArchive(ColorEnum.POOL, false, 1, false, true, 1327435050);
   ArchiveStore.archive = Node.openArchive(ColorEnum.STORE, false, 1, true, true, -1864281243);
   ParamTypes.loader = Node.openArchive(ColorEnum.PARAM_TYPES, true, 1, false, false, -2143032753);
   Region.sharedCache = Node.openArchive(ColorEnum.REGIONS, true, 1, false, false, 1219097888);
   VoiceBank.sharedHandle = Node.openArchive(ColorEnum.VOICES, false, 1, true, true, -859633716);
   StateKind2.cacheFile = Node.openArchive(ColorEnum.CACHE_FILE, false, 1, true, true, 915756210);
   ScriptCache.scriptArchive = Node.openArchive(ColorEnum.SCRIPTS, false, 1, true, true, -409224514);
   ModeKind2.sharedStore = Node.openArchive(ColorEnum.MODES, false, 1, true, true, 1422469236);
   ItemSorter.webcamState = Node.openArchive(ColorEnum.ITEM_SORTER, false, 1, true, true, 1283958417);
   SoundController.configRef = Node.openArchive(ColorEnum.SOUNDS, false, 1, true, true, -1485223163);
   PoolConfig.poolArchive = Node.openArchive(ColorEnum.POOL_CONFIG, false, 1, true, true, -349047938);
   ViewState.viewArchive = Node.openArchive(ColorEnum.VIEWS, true, 1, false, true, 560716025);
   SessionManager.activeSession = Node.openArchive(ColorEnum.SESSIONS, true, 1, false, true, 582881949);
   CacheEntry.entryArchive = Node.openArchive(ColorEnum.ENTRIES, false, 1, true, true, -1527776151);
   ConfigTypeResolver.sharedTable = Node.openArchive(ColorEnum.CONFIG_TYPES, false, 1, true, true, -1713582982);
   DefaultFactory.cacheLoader = Node.openArchive(ColorEnum.DEFAULT_FACTORY, true, 1, true, true, -1210656497);
   Sprite2.spriteArchive = Node.openArchive(ColorEnum.SPRITE_DATA, false, 1, true, true, -887306112);
   Notifier2.notifierArchive = Node.openArchive(ColorEnum.NOTIFIER, false, 1, true, true, 470660582);
   MessageDispatcher.loginMessage = Node.openArchive(ColorEnum.MESSAGES, true, 1, false, true, -886796730);
   ChatState.chatArchive = Node.openArchive(ColorEnum.CHAT, true, 1, false, true, -984233815);
   Mode3.pool = Node.openArchive(ColorEnum.MODE_POOL, true, 1, true, true, -1966984709);
  }
  if(LoadingStage.UPDATE_ARCHIVES == LoadingState.currentStage) {
   int progress = 0;
   // Weighted completion: each present entry adds completion * weight / 100, truncated. A
   // weight-50 archive at 99 adds 49, and a weight-1 archive adds nothing until it is complete.
   // Null entries add nothing.
   for(int archiveIndex = 0; archiveIndex < NodeList.entries.length; ++archiveIndex) {
    if(NodeList.entries[archiveIndex] != null) {
     progress += NodeList.entries[archiveIndex].getCompletion(1718382160) * LoadingController.weights[archiveIndex] / 100;
    }
   }
   if(100 != progress) {
    // The first incomplete reading becomes the baseline, so this stage's bar starts at 0 instead
    // of at the progress already made. With a baseline of 40 and progress now 70, it shows 100 *
    // 30 / 60 = 50. The baseline is taken only while the decoded offset is negative, and nothing
    // here resets it.
    if(1048253065 * LoadingController.progressOffset < 0) {
     LoadingController.progressOffset = progress * -1827142727;
    }
    return 100 * (progress - 1048253065 * LoadingController.progressOffset) / (100 - 1048253065 * LoadingController.progressOffset);
   }
   // Once every weighted archive is complete, the settings are applied and the resource cache is
   // rebuilt over the item archive, instead of the index archive the title used.
   StereoPanner.applyConfig(ListRemover.sharedHandler, 24499814);
   ClientEventListener.resourceCache = new ResourceCache2(DefinitionList.tileSet, ItemLoader.itemArchive, ModelCache2.cacheRef, ModelData2.current(-530250751));
  }
  if(LoadingStage.LOAD_DEFAULTS == LoadingState.currentStage) {
   // Reports 0 and waits until the defaults file is available.
   byte[] data = CacheDefaults.defaultsArchive.lookupFileData(-2082684943 * Tier3.TIER_FOUR.value, -1745967824);
   if(null == data) {
    return 0;
   }
   ScriptOps4.cache = new SceneLayer();
   // Sets up the scene layer that the config-block parsers and spawnSprite later reach through
   // ScriptOps4.cache. Then it loads the sprite list from the file and enters client state 15.
   ScriptOps4.cache.initScene(50, 7340032, 708260925);
   ImageDecoder.loadSpriteList(data, (byte) 1);
   ComponentData.changeClientState(15, 2130003981);
  }
  // The null check makes this block run only once, even if the stage is visited again.
  if(LoadingState.currentStage == LoadingStage.CREATE_STREAM_READER && Category4.decodeBuffer == null) {
   Category4.decodeBuffer = new PoolConfig2(ChatState.chatArchive);
   AlphaFader.setRenderTarget(Category4.decodeBuffer, -745108937);
   // The stream service starts loading (state 1) over this loader: LayoutEntry.tickTwitchEvents waits for its
   // library, then ModeKind.initTwitch loads it and creates the service. Its one library, "twitchtv" (the name of its
   // package), is this program's choice: no data names it.
   Resources.pendingLoads = Resources.libraries = new String[] {"twitchtv"};
   Resources.libraryEnabled = new boolean[] {true};
   Resources.twitchState = -233727833;
  }
  if(LoadingStage.LOAD_CONFIGS == LoadingState.currentStage) {
   // Reports the renderer factory's percent until it reaches 100.
   int configProgress = RendererFactory.getLoadProgress(1842432370);
   if(configProgress < 100) {
    return configProgress;
   }
   // Parses the other defaults file, then copies the tile tables out of the field definition built
   // in FETCH_INDEXES.
   MiscUtils.parseHeader(CacheDefaults.defaultsArchive.lookupFileData(-2082684943 * Tier3.TIER_ONE.value, -226051770), 16711935);
   SceneHelper.tileColors = ListRemover.sharedHandler.tileIds;
   ShadeTable.shadeTable = ListRemover.sharedHandler.tileTableA;
   LightTable.lightTable = ListRemover.sharedHandler.tileTableB;
   BrightnessTable.brightnessTable = ListRemover.sharedHandler.tileTableC;
   // The client size comes from the definition only when both decoded sizes are set. A -1 in
   // either one leaves the client size as it was.
   if(-1 != 2121896615 * ListRemover.sharedHandler.sizeX && -1 != ListRemover.sharedHandler.sizeY * 663614703) {
    client.sizeX = ListRemover.sharedHandler.sizeX * 597453071;
    client.sizeY = 540445319 * ListRemover.sharedHandler.sizeY;
   }
   // Definition loaders, each built over the defaults archive.
   ClientStore.comparator = new EntryComparator(CacheDefaults.defaultsArchive);
   SpriteLoader.sharedLoader = new DefinitionList(CacheDefaults.defaultsArchive);
    LoadingController.stateHolder = new ViewRegistry(CacheDefaults.defaultsArchive);
    ClientRenderer.modelDefinitions = new ModelDefinition2(CacheDefaults.defaultsArchive);
    ItemDefinitions.objectDefinitions = new ObjectDefinition6(CacheDefaults.defaultsArchive);
  }
  if(LoadingState.currentStage == LoadingStage.CREATE_DEFINITIONS) {
   // Reports 99 rather than 0 while the model file named by the definition is missing, so the bar
   // waits just short of full. An id of -1 skips the wait.
   if(-28945389 * ListRemover.sharedHandler.modelId != -1 && !Archives.definitionArchive.isFileReady(-28945389 * ListRemover.sharedHandler.modelId, 0, 88581755)) {
    return 99;
   }
   // Order matters below, because several objects are built from ones created a few lines earlier.
   // For example, scriptRunner is assigned before SeededMixer shares it, and the six var caches
   // are combined before ParamCache receives the result.
   DisplayMode.displayHandler = new RenderConfig(DefaultFactory.cacheLoader);
   NewsFeed.shared = new LayerPredicate(ImageDecoder.spriteLoader, NodeList.instanceCache);
   ColorSource.renderCache = new ItemWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   OpcodeType.statusWidget = new StatusWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   PoolConfig2.playerSlotWidget = new PlayerSlotWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
   SocketAdapter.instance = new MinimapWidget(client.gameContext, Language.current, StateKind2.cacheFile);
   EntityDefinition.sharedCache = new MenuWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   ActionRegistry.worldSelectWidget = new WorldSelectWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   Resources.barDefinitions = MembershipState.itemSlotWidget = new ItemSlotWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
   ConfigIndex.cache = new SceneWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
   StateRegistry.scriptRunner = new ScriptRunner(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, Archives.definitionArchive);
   SeededMixer.sharedHolder = StateRegistry.scriptRunner;
   ScreenMode.renderer = new ScreenRenderer(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   TextHolder.bankSlotWidget = new BankSlotWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   GameState.structs = MiscUtils.searchWidget = new SearchWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   // One label widget joins client.labelWidgets, which INIT_HUD reads through getPrimary. A
   // second, separate instance is registered in the key map.
   ClientFlags3.labelWidget = new LabelWidget(client.gameContext, Language.current, true, VoiceBank.sharedHandle, Archives.definitionArchive);
   client.labelWidgets.add(ClientFlags3.labelWidget, 1632598821);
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
   // The six var caches are combined, in this order, into the map that the param cache on the next
   // line reads.
   EntityDefinition2.cacheMap = PhaseConfig.combine(new AbstractRecordCodec[] { RouteBuilder.webcamHandler, FontRegistry.nodeTable, TextureRegistry.archiveCache, RenderStage.sceneCache, ActionDispatcher.sharedHandler, DateFormats.cacheHolder }, -1610222511);
   ScriptRunner.sharedCache2 = new ParamCache(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, EntityDefinition2.cacheMap);
   SceneModelObject.sharedCache = new DefinitionSource();
   RenderHelper.initStores(WidgetEffect.sharedCanvas, Archives.definitionArchive, ItemLoader.itemArchive, ModelCache2.cacheRef, -870188931);
   ScriptHandlers.inputState = new EntryCache(Notifier2.notifierArchive);
   ClientHelper.sharedLog = new ProjectileCache(Sprite2.spriteArchive);
   SlotLoader.sharedStore = new ArchiveCache2(Sprite2.spriteArchive);
   Layouts.renderer = new LayoutRenderer(Language.current, CacheEntry.entryArchive, ConfigTypeResolver.sharedTable);
   ConnectionConfig.fontRegistry = new ArchiveStore(Language.current, CacheEntry.entryArchive, ConfigTypeResolver.sharedTable, new NameResolver());
   // Needs nodeTable and sharedCache2 from above. INIT_HUD passes this same instance twice to
   // ItemDefinitions.setup, and spawnSprite uses it for npc transforms.
   TaskQueue.activeSession = new ResourceIndex(FontRegistry.nodeTable, ScriptRunner.sharedCache2, SpriteLoader.sharedLoader.getSize(1355935256));
   DateUtil.initialize(1119281887);
   BaseEntry.setActiveRenderer(Orientation2.cachedModel, (byte) -13);
   CacheEntry2.bind(SlotLoader.sharedStore, ClientHelper.sharedLog, 883796167);
   ViewManager.init(Archives.definitionArchive, DisplayMode.displayHandler, NewsFeed.shared, -873145898);
   // Loads the file named "huffman" from the pool archive opened in OPEN_ARCHIVES.
   ClassLoaderUtil.setTarget(new FileLoader(ClassLoaderUtil.defaultPool.getFileByName("huffman", "", -1072371880)), 999964556);
   Config3.renderer = SceneLayer.createRenderer((byte) 124);
   SyncTracker.defaultCodec = new SyncCodec(true);

  }
  if(LoadingState.currentStage == LoadingStage.LOAD_MODELS) {
   // Counts item-archive flags plus loaded resources against getTen plus the resource total, using
   // the same percent rule as LOAD_TITLE.
   int loaded = ArchiveCache.countFlags(ItemLoader.itemArchive, (byte) -125) + ClientEventListener.resourceCache.getLoadedCount(true, 741345816);
   int total = ObjectHolder.getTen((byte) 4) + ClientEventListener.resourceCache.getTotalCount(1428983995);
   if(loaded < total) {
    return 100 * loaded / total;
   }
  }
  if(LoadingStage.INIT_HUD == LoadingState.currentStage) {
   // Wires the HUD from the view and session archives and from widgets built in
   // CREATE_DEFINITIONS, so it must come after that stage.
   ItemDefinitions.setup(ViewState.viewArchive, SessionManager.activeSession, EntityDefinition.sharedCache, ActionRegistry.worldSelectWidget, client.labelWidgets.getPrimary((short) 22641), ColorSource.fontCache, OverlayRenderer.spriteCache, TaskQueue.activeSession, TaskQueue.activeSession);
  }
  if(LoadingState.currentStage == LoadingStage.INIT_GAME) {
   // From here on, textMeasurer is a ChangeTracker over the primary var cache, and the preference
   // helpers in this class write through it.
   AssetLoader.textMeasurer = new ChangeTracker(RouteBuilder.webcamHandler);
   ComponentType.openSettings((byte) 18);
   ModelLoader.recentCache = DefinitionDecoder.loadOverlayDefinition(-76580904);
   // Four archives drop their tables. The projectile cache is the one passed false as the first
   // flag.
   Projectile.sharedCache.dropTables(false, true, -423362555);
   ItemLoader.itemArchive.dropTables(true, true, 878522434);
   ModelCache2.cacheRef.dropTables(true, true, 966278769);
   ClassLoaderUtil.defaultPool.dropTables(true, true, -1176880779);
   client.loaded = true;
  }
  // Skipped entirely when the definition's decoded offsetA is -1.
  if(LoadingState.currentStage == LoadingStage.LOAD_COMPONENTS && ListRemover.sharedHandler.offsetA * 1531545937 != -1) {
   // Reports 0 until the component context for offsetA is loaded.
   if(!ObjectConfig.loadIfAbsent(1531545937 * ListRemover.sharedHandler.offsetA, null, (byte) 0)) {
    return 0;
   }
   int ready = 1;
   // Every component is checked; the loop does not stop early. A type-5 component whose animation
   // base is not yet in the item archive holds the stage at 0.
   for(int componentIndex = 0; componentIndex < ModelRef.contexts[1531545937 * ListRemover.sharedHandler.offsetA].defs.length; ++componentIndex) {
    SceneObjectDef component = ModelRef.contexts[ListRemover.sharedHandler.offsetA * 1531545937].defs[componentIndex];
    if(-319431967 * component.type == 5 && component.animBaseA * -732466261 != -1 && !ItemLoader.itemArchive.isFileReady(-732466261 * component.animBaseA, 0, -1676043204)) {
     ready = 0;
    }
   }
   if(ready == 0) {
    return 0;
   }
  }

  if(LoadingState.currentStage == LoadingStage.PREPARE_MAP_ICONS) {
   NameResolver.loadWorldState(true, -1820168523);
  }
  if(LoadingState.currentStage == LoadingStage.CLEANUP) {
   // Stops the loader and waits for its thread. An interrupt returns 0, and the whole CLEANUP
   // block, stop included, runs again on the next call, because activeLoader is still set.
   LoadingController.activeLoader.stop(16837905);
   try {
    LoaderThread.thread.join();
   } catch(InterruptedException interrupted) {
    return 0;
   }
   // Drops the loader and the loading-screen state. With pendingTasks null, the poll loop's task
   // scan no longer runs.
   LoadingController.activeLoader = null;
   LoaderThread.thread = null;
   LoadingController.indexStore = null;
   NodeCache.sharedConfig = null;
   ServerApi.sharedCodec = null;
   LoadingController.pendingTasks = null;
   // Removes the three archives used only by the loading screen from the segment cache.
   SegmentData.cache.remove(ColorEnum.SHARED_CONFIG);
   SegmentData.cache.remove(ColorEnum.FALLBACK_INDEX);
   SegmentData.cache.remove(ColorEnum.PRIMARY_INDEX);
   FrameUpdater.resetTimer(726803394);
   // The stored safe-mode value is read into client.safeMode before the next line writes 1.
   client.safeMode = ScriptOps7.sharedState.safeMode.getValue(2084353183) == 1;
   ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.safeMode, 1, 1733645938);
   // The inventory setting is reset to 0 in safe mode. It is also reset when it is dirty and the
   // decoded codec level is between 1 and 511 inclusive.
   if(client.safeMode) {
    ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, 0, 1538424129);
   } else if(ScriptOps7.sharedState.inventoryTable.dirty && 428595037 * SyncTracker.defaultCodec.level < 512 && 0 != 428595037 * SyncTracker.defaultCodec.level) {
    ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, 0, 1458016535);
   }
   TileRegion.loadConfigStream(2137419544);
   // In safe mode, sound starts with 0, and FLAG_SET fires only when safe mode did not come from
   // the s key. Otherwise the stored setting is used, and SETTING_CLEARED fires when that setting
   // is 0.
   if(client.safeMode) {
    NodeCache.playSound(0, false, 1613140395);
    if(!client.safeModeRequested) {
     ObjectPoolFactory.spawnObject(ClientEvent.FLAG_SET, -338668239);
    }
   } else {
    NodeCache.playSound(ScriptOps7.sharedState.inventoryTable.getState(-1824619963), false, 1307911813);
    if(ScriptOps7.sharedState.inventoryTable.getState(-1824619963) == 0) {
     ObjectPoolFactory.spawnObject(ClientEvent.SETTING_CLEARED, 832572131);
    }
   }
   // Applies the stored window mode with -1 for both sizes, then restarts resource loading and
   // loads models over the item archive.
   DisplayMode.applyDisplayMode(ScriptOps7.sharedState.windowMode.getMode((byte) 62), -1, -1, false, 2130003981);
   ClientEventListener.resourceCache.start(client.cacheContext, -257555784);
   Dimension2.loadCacheSprites(DefinitionList.tileSet, 717927929);
   ModelLoader.loadModels(DefinitionList.tileSet, ItemLoader.itemArchive, 2135433817);
  }
  // Reached whenever the current stage's block did not return early. The method then returns
  // whatever OverlayPainter.advanceSequence gives.
  return OverlayPainter.advanceSequence((byte) 26);
  }
  /**
   * Same preferences handle and textMeasurer call as sendLoginPacket.
   */
  static void sendKeepAlive() {
  StreamHandle file = TwitchEventHandler.openPreferences("2", client.gameContext.name, false, (byte)5);
  AssetLoader.textMeasurer.applyHandle(file, -1710474113);
  }
  /**
   * Same zero-terminated opcode stream with other opcodes. Opcode 1 reads an int and stores it,
   * multiplied, in LightArchive.setting. Opcode 10 reads an int and discards it so the following
   * opcode is read from the right place. Any other nonzero opcode reads nothing.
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
   * Same preferences handle and textMeasurer call as sendLoginPacket.
   */
  static void sendOverlayTextKeepAliveB() {
  StreamHandle file = TwitchEventHandler.openPreferences("2", client.gameContext.name, false, (byte)56);
  AssetLoader.textMeasurer.applyHandle(file, -84356453);
  }

  /**
   * Constructing always throws. The Error is not a RuntimeException, so the catch never runs and
   * the Error itself propagates; all use of the class goes through its static members.
   */
  LoadingController() throws Throwable {
  try {
  throw new Error();
  } catch(RuntimeException exception) {
   throw ErrorWrapper.wrap(exception, "io.<init>(" + ')');
  }
  }


  /**
   * Same zero-terminated record format as applyConfigBlockA.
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
    ScriptOps4.cache.addSound(value, 1663221233);
   }
  }
  }

  /**
   * Same zero-terminated record format as applyConfigBlockA.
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
    ScriptOps4.cache.addSound(value, 1843762091);
   }
  }
  }

  /**
   * Calls notifyLoader on every task. Unlike the poll loop, an exception here propagates and
   * pendingTasks is left as it was.
   */
  public static void notifyAllLoaders() {
  if(null != LoadingController.pendingTasks) {
   for(PendingTask task: LoadingController.pendingTasks) {
    task.notifyLoader(-957274977);
   }
  }
  }
  /**
   * Same loop as notifyAllLoaders.
   */
  public static void notifyAllLoadersAgain() {
  if(null != LoadingController.pendingTasks) {
   for(PendingTask task: LoadingController.pendingTasks) {
    task.notifyLoader(-957274977);
   }
  }
  }


  /**
   * Runs the same stage sequence as handleStateTransition. The one difference is that
   * CREATE_STREAM_READER only builds the decode buffer and leaves the Resources library fields
   * unset.
   */
  static int handleStateTransitionAlt() {
  if(ScriptOps7.sharedState.safeMode.getValue(1361435431) == 0) {
   for(int keyIndex = 0; keyIndex < -1384174071 * client.keyEventCount; ++keyIndex) {
    if(client.keyEvents[keyIndex].getKeyChar((byte) -121) == 's' || client.keyEvents[keyIndex].getKeyChar((byte)-20) == 'S') {
     ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.safeMode, 1, 1127630168);
     client.safeModeRequested = true;
     ObjectPoolFactory.spawnObject(ClientEvent.KEY_PRESSED, 1222358165);
     break;
    }
   }
  }

  // As in the other method, INIT opens nothing until the connection handler is ready, and reports
  // 0 until then.
  if(LoadingState.currentStage == LoadingStage.INIT) {
   if(ScriptOpcode.handler == null) {
    ScriptOpcode.handler = new ConnectionHandler(ResourceLoader.mainPanel, EntryComparator.connectionInfo, UpdateTask.sharedCache, RsaKeys.publicExponent, RsaKeys.signingExponent);
   }
   if(!ScriptOpcode.handler.isReady(54248887)) {
    return 0;
   }
   ClientEvent.begin(0, null, true, (byte) -39);
   MinimapWidget.initialized = !ServiceLocator.probeAccess(-712913083);
   LoadingController.indexStore = Node.openArchive(MinimapWidget.initialized ? ColorEnum.PRIMARY_INDEX : ColorEnum.FALLBACK_INDEX, false, 1, true, true, 1428850134);
   NodeCache.sharedConfig = Node.openArchive(ColorEnum.SHARED_CONFIG, false, 1, true, true, -467347980);
   ModelCache2.cacheRef = Node.openArchive(ColorEnum.MODEL_CACHE, false, 1, true, true, -1556968086);
   CacheDefaults.defaultsArchive = Node.openArchive(ColorEnum.DEFAULTS, true, 1, true, true, 1052890330);
  }
  // Same 500-point rule; for example, all five parts at 80 give 400 and report 80.
  if(LoadingStage.FETCH_INDEXES == LoadingState.currentStage) {
   boolean screensLoaded = NodeCache.sharedConfig.loadAll((byte) 1);
   boolean configLoaded = CacheDefaults.defaultsArchive.loadAll((byte) 1);
   int total = NodeList.entries[ColorEnum.SHARED_CONFIG.getIndex(-1968708967)].getCompletion(-825682008) +
    NodeList.entries[MinimapWidget.initialized ? ColorEnum.PRIMARY_INDEX.getIndex(-1508396400) : ColorEnum.FALLBACK_INDEX.getIndex(-1070838282)]
    .getCompletion(595141389) +
    NodeList.entries[ColorEnum.MODEL_CACHE.getIndex(243296690)].getCompletion(1136581718) +
    (configLoaded ? 100 : CacheDefaults.defaultsArchive.getLoadedPercent(-1800354601)) + (screensLoaded ? 100 : NodeCache.sharedConfig.getLoadedPercent(121934169));
   if(500 != total) {
    return total / 5;
   }
   ListRemover.sharedHandler = new FieldDefinition(CacheDefaults.defaultsArchive);
   Particle.applyConfig(ListRemover.sharedHandler, 1664085109);
   int screenSetting = ScriptOps7.sharedState.loadingScreen.getValue(-328969215);
   ServerApi.sharedCodec = new ModelDataLoader(client.gameContext, Language.current, NodeCache.sharedConfig);
   Act[] entries = ServerApi.sharedCodec.getShuffledActs(screenSetting, 1239022665);
   if(entries.length == 0) {
    entries = ServerApi.sharedCodec.getShuffledActs(0, 1239022665);
   }
   ComponentFactory imageLoader = new ComponentFactory(LoadingController.indexStore, ModelCache2.cacheRef);
   if(entries.length > 0) {
    LoadingController.pendingTasks = new PendingTask[entries.length];
    for(int entryIndex = 0; entryIndex < LoadingController.pendingTasks.length; ++entryIndex) {
     LoadingController.pendingTasks[entryIndex] = new TaskRequest(ServerApi.sharedCodec.loadArchive(-84363179 * entries[entryIndex].archiveId, -1751943625), -531571275 * entries[entryIndex].primaryValue, 932924887 * entries[entryIndex].secondaryValue, imageLoader);
    }
   }
  }
  if(LoadingStage.PREPARE_TITLE == LoadingState.currentStage) {
   ClientEventListener.resourceCache = new ResourceCache2(DefinitionList.tileSet, LoadingController.indexStore, ModelCache2.cacheRef, ModelData2.current(-1252063816));
  }
  if(LoadingState.currentStage == LoadingStage.LOAD_TITLE) {
   int loaded = ClientEventListener.resourceCache.getReadyCount((byte) 42);
   int total = ClientEventListener.resourceCache.getTotalCount(1428983995);
   if(loaded < total) {
    return 100 * loaded / total;
   }
  }
  // The title is not shown while a required loading-screen task is below 100.
  if(LoadingStage.SHOW_TITLE == LoadingState.currentStage) {
   if(null != LoadingController.pendingTasks && LoadingController.pendingTasks.length > 0) {
    if(LoadingController.pendingTasks[0].getProgress(-664503644) < 100) {
     return 0;
    }
    if(LoadingController.pendingTasks.length > 1 && ServerApi.sharedCodec.isBaseDefined(-649157058) && LoadingController.pendingTasks[1].getProgress(-798671923) < 100) {
     return 0;
    }
   }
   ClientEventListener.resourceCache.start(client.cacheContext, 639295209);
   Dimension2.loadCacheSprites(DefinitionList.tileSet, 717927929);
   ComponentData.changeClientState(5, 2130003981);
  }
  // The archives opened here must all exist before CREATE_DEFINITIONS, which reads them without
  // null checks.
  if(LoadingState.currentStage == LoadingStage.OPEN_ARCHIVES) {
   ItemLoader.itemArchive = Node.openArchive(ColorEnum.ITEMS, false, 1, false, true, 571790165);
   ScriptState.factory = Node.openArchive(ColorEnum.SCRIPT_STATE, false, 1, false, true, 1333515794);
   ItemRecord.handler = Node.openArchive(ColorEnum.RECORDS, false, 1, false, true, 660141648);
   AbstractByteCodec.sharedBuffer = Node.openArchive(ColorEnum.SHARED_BUFFER, false, 1, true, true, -132644150);
   WidgetEffect.sharedCanvas = Node.openArchive(ColorEnum.CANVAS, false, 1, true, true, 627994283);
   Projectile.sharedCache = Node.openArchive(ColorEnum.PROJECTILES, true, 1, false, true, 336195290);
   Archives.definitionArchive = Node.openArchive(ColorEnum.DEFINITIONS, false, 1, false, true, -620403678);
   ImageDecoder.spriteLoader = Node.openArchive(ColorEnum.SPRITES, true, 1, false, true, 271610231);
   NodeList.instanceCache = Node.openArchive(ColorEnum.INSTANCES, true, 1, false, true, 366191421);
   ClassLoaderUtil.defaultPool = Node.openArchive(ColorEnum.POOL, false, 1, false, true, -969058450);
   ArchiveStore.archive = Node.openArchive(ColorEnum.STORE, false, 1, true, true, -2137019382);
   ParamTypes.loader = Node.openArchive(ColorEnum.PARAM_TYPES, true, 1, false, false, -1552556593);
   Region.sharedCache = Node.openArchive(ColorEnum.REGIONS, true, 1, false, false, 1142629484);
   VoiceBank.sharedHandle = Node.openArchive(ColorEnum.VOICES, false, 1, true, true, 293123603);
   StateKind2.cacheFile = Node.openArchive(ColorEnum.CACHE_FILE, false, 1, true, true, 509241022);
   ScriptCache.scriptArchive = Node.openArchive(ColorEnum.SCRIPTS, false, 1, true, true, -686155121);
   ModeKind2.sharedStore = Node.openArchive(ColorEnum.MODES, false, 1, true, true, -1575071581);
   ItemSorter.webcamState = Node.openArchive(ColorEnum.ITEM_SORTER, false, 1, true, true, -1306267215);
   SoundController.configRef = Node.openArchive(ColorEnum.SOUNDS, false, 1, true, true, 1216468696);
   PoolConfig.poolArchive = Node.openArchive(ColorEnum.POOL_CONFIG, false, 1, true, true, 381472515);
   ViewState.viewArchive = Node.openArchive(ColorEnum.VIEWS, true, 1, false, true, -1324342957);
   SessionManager.activeSession = Node.openArchive(ColorEnum.SESSIONS, true, 1, false, true, -497511814);
   CacheEntry.entryArchive = Node.openArchive(ColorEnum.ENTRIES, false, 1, true, true, 245393776);
   ConfigTypeResolver.sharedTable = Node.openArchive(ColorEnum.CONFIG_TYPES, false, 1, true, true, -1964693490);
   DefaultFactory.cacheLoader = Node.openArchive(ColorEnum.DEFAULT_FACTORY, true, 1, true, true, -493555116);
   Sprite2.spriteArchive = Node.openArchive(ColorEnum.SPRITE_DATA, false, 1, true, true, 1150984781);
   Notifier2.notifierArchive = Node.openArchive(ColorEnum.NOTIFIER, false, 1, true, true, -6598274);
   MessageDispatcher.loginMessage = Node.openArchive(ColorEnum.MESSAGES, true, 1, false, true, 456486568);
   ChatState.chatArchive = Node.openArchive(ColorEnum.CHAT, true, 1, false, true, 933951787);
   Mode3.pool = Node.openArchive(ColorEnum.MODE_POOL, true, 1, true, true, 1077483730);
  }
  // Because the weights add up to 100, the loop result is already a percent; the baseline then
  // maps it onto the part still left.
  if(LoadingStage.UPDATE_ARCHIVES == LoadingState.currentStage) {
   int progress = 0;
   for(int archiveIndex = 0; archiveIndex < NodeList.entries.length; ++archiveIndex) {
    if(NodeList.entries[archiveIndex] != null) {
     progress += NodeList.entries[archiveIndex].getCompletion(-866871362) * LoadingController.weights[archiveIndex] / 100;
    }
   }
   if(100 != progress) {
    if(1048253065 * LoadingController.progressOffset < 0) {
     LoadingController.progressOffset = progress * -1827142727;
    }
    return 100 * (progress - 1048253065 * LoadingController.progressOffset) / (100 - 1048253065 * LoadingController.progressOffset);
   }
   StereoPanner.applyConfig(ListRemover.sharedHandler, 424786693);
   ClientEventListener.resourceCache = new ResourceCache2(DefinitionList.tileSet, ItemLoader.itemArchive, ModelCache2.cacheRef, ModelData2.current(-1689262337));
  }
  if(LoadingStage.LOAD_DEFAULTS == LoadingState.currentStage) {
   byte[] data = CacheDefaults.defaultsArchive.lookupFileData(-2082684943 * Tier3.TIER_FOUR.value, -1263411006);
   if(null == data) {
    return 0;
   }
   ScriptOps4.cache = new SceneLayer();
   ScriptOps4.cache.initScene(50, 7340032, 1244739306);
   ImageDecoder.loadSpriteList(data, (byte) 1);
   ComponentData.changeClientState(15, 2130003981);
  }
  if(LoadingState.currentStage == LoadingStage.CREATE_STREAM_READER && Category4.decodeBuffer == null) {
   Category4.decodeBuffer = new PoolConfig2(ChatState.chatArchive);
   AlphaFader.setRenderTarget(Category4.decodeBuffer, -1647967534);
  }
  if(LoadingStage.LOAD_CONFIGS == LoadingState.currentStage) {
   int configProgress = RendererFactory.getLoadProgress(294796921);
   if(configProgress < 100) {
    return configProgress;
   }
   MiscUtils.parseHeader(CacheDefaults.defaultsArchive.lookupFileData(-2082684943 * Tier3.TIER_ONE.value, -1777102029), 16711935);
   SceneHelper.tileColors = ListRemover.sharedHandler.tileIds;
   ShadeTable.shadeTable = ListRemover.sharedHandler.tileTableA;
   LightTable.lightTable = ListRemover.sharedHandler.tileTableB;
   BrightnessTable.brightnessTable = ListRemover.sharedHandler.tileTableC;
   if(-1 != 2121896615 * ListRemover.sharedHandler.sizeX && -1 != ListRemover.sharedHandler.sizeY * 663614703) {
    client.sizeX = ListRemover.sharedHandler.sizeX * 597453071;
    client.sizeY = 540445319 * ListRemover.sharedHandler.sizeY;
   }
   ClientStore.comparator = new EntryComparator(CacheDefaults.defaultsArchive);
   SpriteLoader.sharedLoader = new DefinitionList(CacheDefaults.defaultsArchive);
    LoadingController.stateHolder = new ViewRegistry(CacheDefaults.defaultsArchive);
    ClientRenderer.modelDefinitions = new ModelDefinition2(CacheDefaults.defaultsArchive);
    ItemDefinitions.objectDefinitions = new ObjectDefinition6(CacheDefaults.defaultsArchive);
  }
  if(LoadingState.currentStage == LoadingStage.CREATE_DEFINITIONS) {
   // The 99 keeps this stage from reporting complete while the model file is pending.
   if(-28945389 * ListRemover.sharedHandler.modelId != -1 && !Archives.definitionArchive.isFileReady(-28945389 * ListRemover.sharedHandler.modelId, 0, 48734990)) {
    return 99;
   }
   DisplayMode.displayHandler = new RenderConfig(DefaultFactory.cacheLoader);
   NewsFeed.shared = new LayerPredicate(ImageDecoder.spriteLoader, NodeList.instanceCache);
   ColorSource.renderCache = new ItemWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   OpcodeType.statusWidget = new StatusWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   PoolConfig2.playerSlotWidget = new PlayerSlotWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
   SocketAdapter.instance = new MinimapWidget(client.gameContext, Language.current, StateKind2.cacheFile);
   EntityDefinition.sharedCache = new MenuWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   ActionRegistry.worldSelectWidget = new WorldSelectWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   Resources.barDefinitions = MembershipState.itemSlotWidget = new ItemSlotWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
   ConfigIndex.cache = new SceneWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, ItemLoader.itemArchive);
   StateRegistry.scriptRunner = new ScriptRunner(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, Archives.definitionArchive);
   SeededMixer.sharedHolder = StateRegistry.scriptRunner;
   ScreenMode.renderer = new ScreenRenderer(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   TextHolder.bankSlotWidget = new BankSlotWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   GameState.structs = MiscUtils.searchWidget = new SearchWidget(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer);
   ClientFlags3.labelWidget = new LabelWidget(client.gameContext, Language.current, true, VoiceBank.sharedHandle, Archives.definitionArchive);
   client.labelWidgets.add(ClientFlags3.labelWidget, -786413719);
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
   EntityDefinition2.cacheMap = PhaseConfig.combine(new AbstractRecordCodec[] { RouteBuilder.webcamHandler, FontRegistry.nodeTable, TextureRegistry.archiveCache, RenderStage.sceneCache, ActionDispatcher.sharedHandler, DateFormats.cacheHolder }, -1632516661);
   ScriptRunner.sharedCache2 = new ParamCache(client.gameContext, Language.current, AbstractByteCodec.sharedBuffer, EntityDefinition2.cacheMap);
   SceneModelObject.sharedCache = new DefinitionSource();
   RenderHelper.initStores(WidgetEffect.sharedCanvas, Archives.definitionArchive, ItemLoader.itemArchive, ModelCache2.cacheRef, -705768000);
   ScriptHandlers.inputState = new EntryCache(Notifier2.notifierArchive);
   ClientHelper.sharedLog = new ProjectileCache(Sprite2.spriteArchive);
   SlotLoader.sharedStore = new ArchiveCache2(Sprite2.spriteArchive);
   Layouts.renderer = new LayoutRenderer(Language.current, CacheEntry.entryArchive, ConfigTypeResolver.sharedTable);
   ConnectionConfig.fontRegistry = new ArchiveStore(Language.current, CacheEntry.entryArchive, ConfigTypeResolver.sharedTable, new NameResolver());
   TaskQueue.activeSession = new ResourceIndex(FontRegistry.nodeTable, ScriptRunner.sharedCache2, SpriteLoader.sharedLoader.getSize(19385177));
   DateUtil.initialize(1119281887);
   BaseEntry.setActiveRenderer(Orientation2.cachedModel, (byte) -114);
   CacheEntry2.bind(SlotLoader.sharedStore, ClientHelper.sharedLog, -1743026993);
   ViewManager.init(Archives.definitionArchive, DisplayMode.displayHandler, NewsFeed.shared, 1874138796);
   ClassLoaderUtil.setTarget(new FileLoader(ClassLoaderUtil.defaultPool.getFileByName("huffman", "", -1072371880)), 999964556);
   Config3.renderer = SceneLayer.createRenderer((byte) 124);
   SyncTracker.defaultCodec = new SyncCodec(true);

  }
  // When total is 0, loaded is never below it, so the stage passes without a division.
  if(LoadingState.currentStage == LoadingStage.LOAD_MODELS) {
   int loaded = ArchiveCache.countFlags(ItemLoader.itemArchive, (byte) -64) + ClientEventListener.resourceCache.getLoadedCount(true, 1376891932);
   int total = ObjectHolder.getTen((byte) 4) + ClientEventListener.resourceCache.getTotalCount(1428983995);
   if(loaded < total) {
    return 100 * loaded / total;
   }
  }
  if(LoadingStage.INIT_HUD == LoadingState.currentStage) {
   ItemDefinitions.setup(ViewState.viewArchive, SessionManager.activeSession, EntityDefinition.sharedCache, ActionRegistry.worldSelectWidget, client.labelWidgets.getPrimary((short) 14323), ColorSource.fontCache, OverlayRenderer.spriteCache, TaskQueue.activeSession, TaskQueue.activeSession);
  }
  if(LoadingState.currentStage == LoadingStage.INIT_GAME) {
   AssetLoader.textMeasurer = new ChangeTracker(RouteBuilder.webcamHandler);
   ComponentType.openSettings((byte) 78);
   ModelLoader.recentCache = DefinitionDecoder.loadOverlayDefinition(854639929);
   Projectile.sharedCache.dropTables(false, true, -1470765121);
   ItemLoader.itemArchive.dropTables(true, true, -2144157090);
   ModelCache2.cacheRef.dropTables(true, true, -710517235);
   ClassLoaderUtil.defaultPool.dropTables(true, true, 506134387);
   client.loaded = true;
  }
  // Same component check as handleStateTransition: any type-5 component with a pending animation
  // base keeps the result at 0.
  if(LoadingState.currentStage == LoadingStage.LOAD_COMPONENTS && ListRemover.sharedHandler.offsetA * 1531545937 != -1) {
   if(!ObjectConfig.loadIfAbsent(1531545937 * ListRemover.sharedHandler.offsetA, null, (byte) 0)) {
    return 0;
   }
   int ready = 1;
   for(int componentIndex = 0; componentIndex < ModelRef.contexts[1531545937 * ListRemover.sharedHandler.offsetA].defs.length; ++componentIndex) {
    SceneObjectDef component = ModelRef.contexts[ListRemover.sharedHandler.offsetA * 1531545937].defs[componentIndex];
    if(-319431967 * component.type == 5 && component.animBaseA * -732466261 != -1 && !ItemLoader.itemArchive.isFileReady(-732466261 * component.animBaseA, 0, 842767357)) {
     ready = 0;
    }
   }
   if(ready == 0) {
    return 0;
   }
  }

  if(LoadingState.currentStage == LoadingStage.PREPARE_MAP_ICONS) {
   NameResolver.loadWorldState(true, -355575539);
  }
  // An interrupted join leaves activeLoader set, so the retry can stop and join again.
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
   NodeCache.sharedConfig = null;
   ServerApi.sharedCodec = null;
   LoadingController.pendingTasks = null;
   SegmentData.cache.remove(ColorEnum.SHARED_CONFIG);
   SegmentData.cache.remove(ColorEnum.FALLBACK_INDEX);
   SegmentData.cache.remove(ColorEnum.PRIMARY_INDEX);
   FrameUpdater.resetTimer(1932730893);
   // client.safeMode reflects the value stored before this block overwrites it.
   client.safeMode = ScriptOps7.sharedState.safeMode.getValue(1703171688) == 1;
   ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.safeMode, 1, -89244728);
   if(client.safeMode) {
    ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, 0, 455463916);
   } else if(ScriptOps7.sharedState.inventoryTable.dirty && 428595037 * SyncTracker.defaultCodec.level < 512 && 0 != 428595037 * SyncTracker.defaultCodec.level) {
    ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, 0, 541745102);
   }
   TileRegion.loadConfigStream(2142728611);
   if(client.safeMode) {
    NodeCache.playSound(0, false, 1810008075);
    if(!client.safeModeRequested) {
     ObjectPoolFactory.spawnObject(ClientEvent.FLAG_SET, 735731370);
    }
   } else {
    NodeCache.playSound(ScriptOps7.sharedState.inventoryTable.getState(-1824619963), false, 593085850);
    if(ScriptOps7.sharedState.inventoryTable.getState(-1824619963) == 0) {
     ObjectPoolFactory.spawnObject(ClientEvent.SETTING_CLEARED, 873877970);
    }
   }
   DisplayMode.applyDisplayMode(ScriptOps7.sharedState.windowMode.getMode((byte) 113), -1, -1, false, 2130003981);
   ClientEventListener.resourceCache.start(client.cacheContext, -2091291977);
   Dimension2.loadCacheSprites(DefinitionList.tileSet, 717927929);
   ModelLoader.loadModels(DefinitionList.tileSet, ItemLoader.itemArchive, 1862031987);
  }
  return OverlayPainter.advanceSequence((byte) 26);
  }
/**
 * Reads the loader's value. activeLoader must be non-null, which it is not after COMPLETE or
 * CLEANUP.
 */
public static int getLoaderValue() {
  return LoadingController.activeLoader.getValue(1135772804);
  }
  public static int getLoaderValueAlt() {
  return LoadingController.activeLoader.getValue(1135772804);
  }
  /**
   * Same stop-and-join loop as waitForLoader.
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

  /**
   * Pops one int and narrows it to a char, so only its low 16 bits count: 65 and 65601 both become
   * 'A'. It pushes 1 when CharUtil.isLetter accepts the char, else 0. The stack pointer is kept in
   * multiplied form and read through 717927929.
   */
  static final void opcodeIsLetter(ScriptContext2 state, int ignored) {
  try {
  int character = state.intStack[(state.intSp -= 1239022665) * 717927929];
  state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = CharUtil.isLetter((char)character, (byte)108) ? 1 : 0;
  } catch(RuntimeException exception) {
  throw ErrorWrapper.wrap(exception, "io.adu(" + ')');
  }
  }

  /**
   * Builds one ambient sound emitter anchored at tile (x, y) on plane and files it by source. A
   * loc type wins over an npc, and an npc over a player; with all three null the emitter is built
   * and then discarded. Positions are tile coordinates shifted left by 9, that is, times 512, so
   * tile 10 becomes 5120.
   */
  public static void spawnSprite(int plane, int x, int y, int rotation, LocType locType, MobActor npc, Player player, short ignored) {
  try {
  AmbientSound sound = new AmbientSound();
  sound.plane = -855681369 * plane;
  sound.x = (x << 9) * -1170201631;
  sound.y = (y << 9) * 736859269;
  if(locType != null) {
   sound.locType = locType;
   int sizeX = 1 * (locType.sizeX * -267660407) * 1;
   int sizeY = locType.sizeY * 423043053 * 1;
   // Rotations 1 and 3 turn the footprint, so width and height swap. A 2 by 1 loc at x 10 with
   // rotation 1 ends at (1 + 10) << 9 = 5632 on x, because + binds before <<.
   if(rotation == 1 || rotation == 3) {
    sizeX = 1 * locType.sizeY * 423043053 * 1;
    sizeY = 1 * locType.sizeX * -267660407 * 1;
   }
   sound.endX = (sizeX + x << 9) * -1794932067;
   sound.endY = (sizeY + y << 9) * 1620421083;
   sound.soundId = locType.ambientSoundId * -1266024123;
   // Ranges are given in tiles and shifted the same way as positions.
   sound.range = 1515624751 * (locType.ambientRange * -1450576049 << 9);
   sound.volume = -533943287 * locType.ambientVolume;
   sound.minDelay = 789971103 * locType.ambientMinDelay;
   sound.maxDelay = -1610491437 * locType.ambientMaxDelay;
   sound.sounds = locType.ambientSounds;
   sound.fadeIn = -1535679901 * locType.ambientFadeIn;
   sound.fadeOut = 1877613441 * locType.ambientFadeOut;
   sound.innerRange = 596733547 * (locType.ambientInnerRange * -670412735 << 9);
   // A loc with transforms is marked as transformed and resolved right away.
   if(locType.transforms != null) {
    sound.transformed = true;
    sound.updateTransform(-1740951413);
   }
   if(sound.sounds != null) {
    // Emitters with a sound list get a random first delay from minDelay up to just below maxDelay.
    // Decoded min 100 and max 300 give 100 + (int)(random * 200), so 100 to 299.
    sound.delay = (417408837 * sound.minDelay + (int)(Math.random() * ((double)(sound.maxDelay * -524649157 - sound.minDelay * 417408837)))) * 1285775029;
   }
   // Filed in the loc list, then its sound and list are requested from the scene layer set up in
   // LOAD_DEFAULTS.
   AmbientSound.locSounds.add(sound, (byte) 47);
   ScriptOps4.cache.request(sound.soundId * -389624731, -403408762);
   ScriptOps4.cache.requestAll(sound.sounds, 1239022665);
  } else if(null != npc) {
   sound.npc = npc;
   LocType definition = npc.current;
   // An npc's current type may transform, and the transformed type can be null. In that case the
   // emitter keeps only its start position and npc, yet it is still added to npcSounds.
   if(definition.transforms != null) {
    sound.transformed = true;
    definition = definition.transform(TaskQueue.activeSession, TaskQueue.activeSession, -120237205);
   }
   if(definition != null) {
    // A single size value extends both axes for an npc.
    sound.endX = (1 * x + -2134279851 * definition.size << 9) * 1 * -1794932067;
    sound.endY = 1620421083 * (1 * (definition.size * -2134279851 * 1) + y << 9);
    sound.soundId = 1 * KeyPair.computeSlot(npc, -690547713) * 1 * 1704527213;
    sound.range = 1515624751 * (definition.soundRange * -1125421609 << 9);
    sound.volume = 1 * definition.priority * 1 * 1937393747;
    sound.fadeIn = definition.soundFadeIn * -362713459;
    sound.fadeOut = 1 * -714684605 * definition.soundFadeOut;
    sound.innerRange = (-1472670161 * definition.soundInnerRange << 9) * 596733547;
    // Requests four sound ids taken from the npc's resolved type.
    ScriptOps4.cache.request(definition.xMin * 1163904713, -1480085902);
    ScriptOps4.cache.request(definition.maxX * -58040955, -1392293161);
    ScriptOps4.cache.request(-187353901 * definition.yMin, -253264688);
    ScriptOps4.cache.request(definition.zMin * -1701765647, -1945480234);
   }
   AmbientSound.npcSounds.add(sound, (byte) -13);
  } else if(null != player) {
   sound.player = player;
   // Players take their size from getSize and their sound from selectItemIndex. They get fixed
   // fade values and no inner range, and the emitter is keyed by the player's decoded index.
   sound.endX = (x + player.getSize((byte) -57) << 9) * -1794932067;
   sound.endY = (y + player.getSize((byte) -3) << 9) * 1620421083;
   sound.soundId = Placement2.selectItemIndex(player, -395917888) * 1 * 1704527213;
   sound.range = 1515624751 * (player.moveFlag * -645857965 << 9);
   sound.volume = player.mana * -2135058741;
   sound.fadeIn = -438432000;
   sound.fadeOut = 106846976;
   sound.innerRange = 0;
   AmbientSound.playerSounds.put(sound, -34811601 * player.index);
   // Requests four sound ids read from the player's fields.
   ScriptOps4.cache.request(-1616325767 * player.health, -237771350);
   ScriptOps4.cache.request(-50209973 * player.energy2, -438409450);
   ScriptOps4.cache.request(player.maxHealth * 1707492535, -1377784209);
   ScriptOps4.cache.request(player.stamina * 303614391, -272742154);
  }
  } catch(RuntimeException exception) {
  throw ErrorWrapper.wrap(exception, "io.j(" + ')');
  }
  }

  /**
   * Pops a base and an exponent and pushes base raised to exponent, truncated to int. For example,
   * 3 and 4 give 81; 2 and -1 give 0, since 0.5 truncates; and 2 and 31 give 2147483647, because
   * Java clamps an out-of-range double on the cast. A base of 0 always pushes 0, even with
   * exponent 0, where Math.pow would give 1.
   */
  static final void opcodePow(ScriptContext2 state, int ignored) {
  try {
  // Lowers the multiplied stack pointer. The base is read at the lowered position and the exponent
  // one slot above it.
  state.intSp -= -1816921966;
  int base = state.intStack[state.intSp * 717927929];
  int exponent = state.intStack[1 + state.intSp * 717927929];
  if(0 == base) {
   state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
  } else {
   state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = (int)Math.pow((double)base, (double)exponent);
  }
  } catch(RuntimeException exception) {
  throw ErrorWrapper.wrap(exception, "io.acu(" + ')');
  }
  }

  /**
   * Pushes SystemInfo.get(...).getValue() without popping anything.
   */
  static final void opcodeGetValue(ScriptContext2 state, int ignored) {
  try {
  state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = SystemInfo.get(679895371).getValue();
  } catch(RuntimeException exception) {
  throw ErrorWrapper.wrap(exception, "io.anw(" + ')');
  } 
  }
}
