package unnamed;

public class PermissionCheckAlt implements Stage {

    /**
     * Runs a script from its first instruction on ctx, whose local arrays the caller has already
     * sized (ScriptRunner.buildScript, ArraySorter, FriendListHandler). The stacks and the saved
     * call frames start empty; each step advances the pc (stateSeed, the pair pushFrame uses) and
     * hands the instruction to hv.execute. The run ends at the return (495, LocTemplate
     * .popScriptFrame's opcode) reached with no frame saved. More than limit steps, or any failure
     * of an instruction, ends it too and is reported through Widget.reportError with the
     * instruction that was running. Either way the context goes back to the pool.
     */
    static void execute(ScriptDefinition script, int limit, ScriptContext2 ctx, byte unused) {
        ConfigType op = null;
        try {
            ctx.intSp = 0;
            ctx.objSp = 0;
            ctx.depth = 0;
            ctx.count = 0;
            ctx.currentSprite = script;
            ctx.listeners = script.listeners;
            ctx.extraInts = script.extraInts;
            ctx.stateSeed = -1888568287;
            // A var op takes its domain's store from registry: the session's player variables
            // (ResourceIndex.nodes) stand under the player domain; nothing else registers them.
            if (null != TaskQueue.activeSession) {
                ctx.registry.put(VarType.TYPE_P, TaskQueue.activeSession.nodes);
            }
            int steps = 0;
            while (true) {
                if (++steps > limit) {
                    throw new RuntimeException();
                }
                op = ctx.listeners[(ctx.stateSeed += 1888568287) * -630179809];
                if (op.instanceId * -1638294871 == 495 && ctx.count * 823767661 == 0) {
                    return;
                }
                hv.execute(op, ctx, 1436004683);
            }
        } catch (Exception e) {
            Widget.reportError(ctx, op, e, "", 1899440149);
        } finally {
            // Gives back the context the caller took from NamedSlot.acquireEntry.
            ConfigEntry2.resetCounter(-1724526546);
        }
    }

    // The loading screen's sprite element. ComponentFactory builds it for layout type G with the
    // sprite store and its LayoutEntry, and CompassMarker (type C, an ItemTemplate) extends it with a
    // rotating draw. The sprite id is the entry's kindId (decoded * -612309009, as ItemTemplate reads it);
    // it is placed by the entry's alignment and placement within the screen, plus sizeId/flagsIndex as the
    // x/y offsets (decoded * -1928748117 / -1416606471, as ItemTemplate and CompassMarker read them).
    FileStore spriteStore;
    LayoutEntry config;
    Sprite sprite;

    PermissionCheckAlt(FileStore spriteStore, LayoutEntry config) {
        try {
            this.spriteStore = spriteStore;
            this.config = config;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "PermissionCheckAlt.<init>(" + ')');
        }
    }

    /** Draws the sprite at its laid-out position. */
    public void execute(boolean active, byte dummy) {
        try {
            int x = this.config.alignment.alignChecked(this.sprite.getWidth(), client.screenWidth * 473615593, 1181751069) + -1928748117 * this.config.sizeId;
            int y = this.config.placement.computeOffsetChecked(this.sprite.getHeight(), client.screenHeight * -14625703, -1492088194) + -1416606471 * this.config.flagsIndex;
            this.sprite.draw(x, y);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "PermissionCheckAlt.execute(" + ')');
        }
    }

    public void updateMarker(boolean active) { execute(active, (byte) 0); }
    public void drawMarker(boolean active) { execute(active, (byte) 0); }
    public void tickMarker(boolean active) { execute(active, (byte) 0); }

    /** Loads the sprite (every lifecycle call reloads it, as the other stages do). */
    void loadSprite() {
        this.sprite = SpriteFactory.create(this.spriteStore, -612309009 * this.config.kindId, 1679162331);
    }

    @Override
    public void renderOverlay(boolean visible) { updateMarker(visible); }
    @Override
    public void renderHud(boolean visible) { drawMarker(visible); }
    @Override
    public void renderFrame(boolean visible) { tickMarker(visible); }
    @Override
    public void update(boolean visible, byte flag) { execute(visible, flag); }
    @Override
    public void stop() { loadSprite(); }
    @Override
    public void pause() { loadSprite(); }
    @Override
    public void resume() { loadSprite(); }
    @Override
    public void reset(short unused) { loadSprite(); }
    @Override
    public void start() { loadSprite(); }
    @Override
    public void load() { loadSprite(); }
    @Override
    public void unload() { loadSprite(); }
    @Override
    public boolean isReady(int unused) { return this.spriteStore.isSingleFileReady(-612309009 * this.config.kindId, (short) -6971); }
    @Override
    public boolean isComplete() { return this.spriteStore.isSingleFileReady(-612309009 * this.config.kindId, (short) 15866); }

    // The in-game client states (12, 13) under the names ComponentData, ClientLoop and SceneUpdateTask call them by;
    // EntryTable2.isSlotRange holds the check (ScriptOpcodeHandler, same dummy 2130436643).
    static boolean isAllowed(int state, int dummy) { return EntryTable2.isSlotRange(state, dummy); }

    static boolean checkStep(int state, int dummy) { return EntryTable2.isSlotRange(state, dummy); }

    static boolean hasPermission(int state, int dummy) { return EntryTable2.isSlotRange(state, dummy); }

    /** ObjectDefinition4.copyViewerInfo's name for the selected stream (its twin ScriptOps9.pushViewerInfoA). */
    static int currentIndex(byte dummy) { return StreamPermissionHolder.getSelectedIndex(dummy); }

    // ClientLoop's world-login end (status 161) resets the session here where its twin branch
    // (status 203) calls TileGrid2.resetSession, of which Login.resetWorldStateC/D are copies: the reset that enters state 9.
    static void resetPermissions(byte dummy) { TileGrid2.resetSession(dummy); }
}
