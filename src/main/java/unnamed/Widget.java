/*
 * Base type for events decoded from a PacketBuffer: the constructor reads an id, and
 * readFromStream reads a kind byte, resolves it through Region.findTypeByIndex and builds the
 * subclass that matches that kind's typeIndex. Subclasses must implement process, execute and
 * finish; the other hooks do nothing or return true unless overridden. The static methods are
 * helpers that report script errors, test state conditions and replace the top of a ScriptContext2
 * int stack.
 */
package unnamed;

public abstract class Widget {

    public final int id;

    protected static DataTable sharedTable;

    void resetState() {
    }

    public abstract void process(byte arg);

    void onTick(byte arg) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ed.p(" + ')');
        }
    }

    Widget(PacketBuffer buffer) {
        try {
            // This is the only constructor, so every subclass performs this read before its own
            // fields.
            id = buffer.readUnsignedShort(-1952170896) * -1801043539;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ed.<init>(" + ')');
        }
    }

    boolean isEnabled(byte arg) {
        try {
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ed.j(" + ')');
        }
    }

    public abstract void execute();

    boolean canSkip() {
        return true;
    }

    boolean isVisible() {
        return true;
    }

    public abstract void finish();

    void clearState() {
    }

    static Widget readFromStream(PacketBuffer byteBuf) {
        OrbType kind = Region.findTypeByIndex(byteBuf.readUnsignedByte((byte) 25), -1502149524);
        Widget widget = null;
        // Kinds 7, 8, 22 and any value outside 0 to 30 have no case, so null is returned and
        // callers must check for it.
        switch (kind.typeIndex * 1761095857) {
            case 0:
                widget = new SpawnTask(byteBuf);
                break;
            case 1:
                widget = new StatusUpdate(byteBuf);
                break;
            case 2:
                widget = new EntityUpdate(byteBuf);
                break;
            case 3:
                widget = new SoundController(byteBuf);
                break;
            case 4:
                widget = new StoredValue(byteBuf, false);
                break;
            case 5:
                widget = new ColorMath(byteBuf);
                break;
            case 6:
                // EffectSpawner serves four kinds through its two int flags: 6 is (1, 1), 10 is
                // (1, 0), 12 is (0, 1), 14 is (0, 0); StoredValue likewise takes false for kind 4
                // and true for kind 23.
                widget = new EffectSpawner(byteBuf, 1, 1);
                break;
            case 9:
                widget = new SpriteRenderer(byteBuf);
                break;
            case 10:
                widget = new EffectSpawner(byteBuf, 1, 0);
                break;
            case 11:
                widget = new ScriptButton(byteBuf);
                break;
            case 12:
                widget = new EffectSpawner(byteBuf, 0, 1);
                break;
            case 13:
                widget = new SoundEffect(byteBuf);
                break;
            case 14:
                widget = new EffectSpawner(byteBuf, 0, 0);
                break;
            case 15:
                widget = new SyncTask(byteBuf);
                break;
            case 16:
                widget = new ViewportState(byteBuf);
                break;
            case 17:
                widget = new ScriptCall(byteBuf);
                break;
            case 18:
                widget = new MessageTrigger(byteBuf);
                break;
            case 19:
                widget = new SlotReset(byteBuf);
                break;
            case 20:
                widget = new WidgetCommand(byteBuf);
                break;
            case 21:
                widget = new SlotTrigger(byteBuf);
                break;
            case 23:
                widget = new StoredValue(byteBuf, true);
                break;
            case 24:
                widget = new WidgetUpdate(byteBuf);
                break;
            case 25:
                widget = new WidgetEffect(byteBuf);
                break;
            case 26:
                widget = new ActionDispatcher(byteBuf);
                break;
            case 27:
                widget = new TrackPlayer(byteBuf);
                break;
            case 28:
                widget = new ModelTransform(byteBuf);
                break;
            case 29:
                widget = new TimedEffect(byteBuf);
                break;
            case 30:
                widget = new TextWidget(byteBuf);
                break;
        }

        return widget;
    }

    static boolean isMembersWorld(byte dummy) {
        try {
            // True when ListRemover.checkCompatible accepts LoadingController's current state.
            return ListRemover.checkCompatible(LoadingController.stateHolder.currentState, 1271473924);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ed.t(" + ')');
        }
    }

    /** ed.t under the names MenuActions' click packets call it. */
    static boolean t(byte dummy) { return isMembersWorld(dummy); }
    static boolean isControlHeld(byte dummy) { return isMembersWorld(dummy); }
    static boolean isModifierDown(byte dummy) { return isMembersWorld(dummy); }

    static void reportError(ScriptContext2 scriptState, ConfigType config, Exception exception, String message, int dummy) {
        try {
            StringBuilder s = new StringBuilder(30);
            // The text is built as the message, the current sprite's key, each handler owner's key
            // from the last handler down to the first, then the config instance id, all space
            // separated; with two handlers this gives message, current, handler 1, handler 0, id,
            // each key multiplied by the same long constant.
            s.append(message + " ").append(-4849232331708333273L * scriptState.currentSprite.key).append(" ");

            for (int idx = scriptState.count * 823767661 - 1; idx >= 0; --idx) {
                s.append("").append(-4849232331708333273L * scriptState.handlers[idx].owner.key).append(" ");
            }

            s.append("").append(Integer.valueOf(-1638294871 * config.instanceId));
            VarType.reportError(s.toString(), exception, 1899440149);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ed.k(" + ')');
        }
    }

    static final void pushGetValue(ScriptContext2 scriptState, int arg) {
        try {
            // Reads the top slot, looks it up in fontRegistry and writes the looked-up value into
            // the slot just below the restored pointer.
            int value = scriptState.intStack[(scriptState.intSp -= 1239022665) * 717927929];
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = ConnectionConfig.fontRegistry
                    .get(value, (byte) -20).value(-1128287196);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ed.agq(" + ')');
        }
    }

    public static final boolean isNotLowDetail(int arg) {
        try {
            // False only when the login status, multiplied by its constant, equals 4.
            return 4 != Login.loginStatus * -111028825;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ed.b(" + ')');
        }
    }

    /**
     * Defaults to isEnabled, which returns true unless a subclass overrides it.
     */
    boolean isReady(byte arg) { return this.isEnabled(arg); }
    // GameLoop.processGameTick fires each timeline event (AssetUtils.widgets) once its time (id) has come:
    // process, the one abstract step every event kind implements.
    void fire(byte dummy) { this.process(dummy); }
}
