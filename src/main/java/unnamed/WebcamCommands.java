/*
 * Script-operation handlers that pop and push values on a ScriptContext2's int and object stacks,
 * advance its stateSeed, run a chosen loader target or reset a widget definition. There is also a
 * logout routine that shuts down stream writers and resets client subsystems in a fixed order.
 * Instances only hold the four values set in the constructor.
 */
package unnamed;

import com.jagex.twitchtv.TwitchWebcamDevice;

import java.io.IOException;

public class WebcamCommands {
    public static OpcodeHandler eventBus = new OpcodeHandler();
    final int offset;
    final int count;
    final byte[] data;
    final int kind;

    /**
     * Pops a device id and always pushes one int and then two strings, so the stack has the same
     * shape whether or not a device was found. It pushes -1, "" and "" when none is found, and
     * otherwise values from the device's p, t and n fields.
     */
    static void getWebcamInfo(ScriptContext2 state, int dummy) {
        try {
            TwitchWebcamDevice device = ChatInput.findWebcamById(state.intStack[(state.intSp -= 1239022665) * 717927929],
                    (byte) 2);
            if (device == null) {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
            } else {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1730387545
                        * device.p;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = device.t;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = device.n;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oa.f(").append(')').toString());
        }
    }

    static final void jumpRelative(ScriptContext2 state, int dummy) {
        try {
            // Adds to stateSeed the operand stored in extraInts at the current stateSeed position,
            // scaled by the constant; the index is read before the update.
            state.stateSeed += 1888568287 * state.extraInts[state.stateSeed * -630179809];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oa.v(").append(')').toString());
        }
    }

    static final void invokeScript(ScriptContext2 state, int dummy) {
        try {
            // Runs the secondary loader's entry and group when state.active is set, and the
            // primary loader's otherwise.
            SlotLoader loader = state.active ? state.secondaryLoader : state.primaryLoader;
            PoolConfig2.runTarget(loader.entry, loader.group, state, 562403444);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oa.fm(").append(')').toString());
        }
    }

    static final void resetWidget(SceneObjectDef def, ScriptContext context, ScriptContext2 state, byte dummy) {
        try {
            // Sets the type, stamps modelRef from the current client.stateCounter and zeroes
            // animDuration before the conditional flush below.
            def.objectType = 1746431593;
            def.modelRef = client.stateCounter * -1926636207;
            def.animDuration = 0;
            // WidgetDecoder.flushMessage is called only when the hashSeed check passes and the context
            // is not locked.
            if (-1 == def.hashSeed * 1835803215 && !context.strongReference) {
                WidgetDecoder.flushMessage(306930455 * def.uid, 21531);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oa.gb(").append(')').toString());
        }
    }


    WebcamCommands(int kind, int count, int offset, int unused, byte[] data) {
        try {
            this.kind = 1547475825 * kind;
            this.count = count * 465369291;
            this.offset = 1738106971 * offset;
            this.data = data;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oa.<init>(").append(')').toString());
        }
    }

    /**
     * Flushes and closes each stream writer, resets the subsystems in order and sets
     * client.stateCounter. It then changes the client state to 0 for the login screen or to 8
     * otherwise.
     */
    public static final void logout(boolean toLoginScreen, int dummy) {
        try {
            BufferedStreamWriter[] writers = client.streamWriters;

            for (int i = 0; i < writers.length; ++i) {
                BufferedStreamWriter writer = writers[i];

                // An IOException from flushing is ignored, so close still runs for this writer and
                // the loop moves on to the next.
                try {
                    writer.flushBuffer(-981166862);
                } catch (IOException e) {
                }

                writer.close(1202302624);
            }

            TwitchEventHandler.resetDefaults(-2084556360);
            WindowCloser.closeAll(549850523);
            AssetKindB.release(false, 274535491);
            client.session.clearQueue(1547292948);
            client.session.clearCache(1719110321);
            client.session.reset(2065561127);
            Category2.resetState(-354695735);
            ColorTables.resetState(115096820);
            LoginState.reset(true, (byte) -73);
            PoolConfig3.clear((byte) -35);
            ClientHelper.clearGameState((byte) 2);
            client.stateCounter = 909315087;
            if (toLoginScreen) {
                ComponentData.changeClientState(0, 2130003981);
            } else {
                ComponentData.changeClientState(8, 2130003981);

                // The page notification happens only on the non-login path, and any Throwable from
                // it is swallowed so logout still completes.
                try {
                    JavaScriptBridge.callJsGuarded(ScreenMode.applet, "loggedout",
                            (byte) 4);
                } catch (Throwable e) {
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oa.gu(").append(')').toString());
        }
    }
}
