/*
 * Script interpreter ops, each taking the running ScriptContext2: most pop a fixed number of
 * operands from its int or object stack, call one helper on them, and push the helper's result
 * back. Every op that branches on a failed lookup pushes the same number of values on both
 * branches, -1 for ints and empty strings for objects, so a script can always read a fixed layout
 * of results. Many ops come as lettered copies that differ only in a trailing constant, or not at
 * all. A few members work outside the stacks: a framed-box draw, a Visibility lookup by id, a
 * component flag store and a frame-script step that picks one of the context's two loaders.
 */
package unnamed;

import com.jagex.twitchtv.TwitchWebcamDevice;
import com.jagex.twitchtv.TwitchWebcamDeviceCapability;

public final class ScriptOps9 {

    /**
     * Gate for the assertBoolStack ops: it starts false, so unless it is set elsewhere those ops
     * only pop their three operands.
     */
    static boolean debugChecks = false;

    // Stack pointers are stored multiplied by a constant: (sp += 1239022665) * 717927929 advances by one slot.
    static void pushWebcamCapabilityA(ScriptContext2 ctx) {
        // Subtracting -1816921966 pops two slots: it equals 2 × 1239022665 wrapped to 32 bits
        // (2478045330 − 2^32), so afterwards intSp names the first of the two operands, the one
        // pushed first.
        ctx.intSp -= -1816921966;
        int webcamId = ctx.intStack[ctx.intSp * 717927929];
        // The deeper slot holds the webcam id and the slot above it, the old top of stack, holds
        // the capability index.
        int capIndex = ctx.intStack[ctx.intSp * 717927929 + 1];
        TwitchWebcamDevice dev = ChatInput.findWebcamById(webcamId, (byte)2);
        // With no device found, cap stays null, so the sentinel branch below also covers an
        // unknown webcam id.
        TwitchWebcamDeviceCapability cap = null;
        if(dev != null) {
            cap = dev.n(capIndex);
        }

        // Both branches push five ints in the same order, so the op always leaves five results (a
        // net +3 after the two pops); -1 in every slot means no device or no capability.
        if(cap == null) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
        } else {
            // Each field goes through the multiplier paired with it; reordering the five pushes
            // would make scripts read the values from the wrong slots.
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 555645557 * cap.t;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -847254329 * cap.n;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1987359461 * cap.p;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 119066631 * cap.j;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 2128534695 * cap.g;
        }

    }

    /**
     * Pops nothing and pushes one int, the shape of every zero-operand push op below.
     */
    static void pushPlayerIdCodeA(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = MapSpawn.getPlayerIdCode(1823237966);
    }

    /**
     * pushCountA to pushCountD differ only in the constant passed to ClientUtil.getCount.
     */
    static void pushCountA(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ClientUtil.getCount(-524710768);
    }

    static void pushCountB(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ClientUtil.getCount(1578829833);
    }

    /**
     * Pops the top object as a String (anything else there fails the cast) and finds the device by
     * that name; pushes one int, then two objects, the second object ending on top.
     */
    static void pushWebcamDeviceInfoA(ScriptContext2 ctx) {
        String name = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
        TwitchWebcamDevice dev = WebcamSettings.findDeviceByName(name, 2029519591);
        // With no match it still pushes -1 and two empty strings, so both stacks grow by the same
        // amount as on success.
        if(dev == null) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
        } else {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 1730387545 * dev.p;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = dev.t;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = dev.n;
        }

    }

    /**
     * pushStateValueA to C differ only in the constant they pass.
     */
    static void pushStateValueA(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = CameraController3.getStateValue(-171498754);
    }

    static void pushRequestLiveStreamsA(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = StateKind.requestLiveStreams(2055228149);
    }

    /**
     * Pops two objects, since -1094513834 is 2 × 1600226731 wrapped to 32 bits; the first-pushed
     * string goes in as email, the top one as password, and one int result is pushed.
     */
    static void pushStringPairResultA(ScriptContext2 ctx) {
        ctx.objSp -= -1094513834;
        String email = (String) ctx.objStack[ctx.objSp * -520794877];
        String password = (String) ctx.objStack[ctx.objSp * -520794877 + 1];
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = KeyPair.loginAccount(email, password, -863408854);
    }

    /**
     * The six pushStringPairResult ops differ only in the last constant passed to
     * KeyPair.loginAccount.
     */
    static void pushStringPairResultB(ScriptContext2 ctx) {
        ctx.objSp -= -1094513834;
        String email = (String) ctx.objStack[ctx.objSp * -520794877];
        String password = (String) ctx.objStack[ctx.objSp * -520794877 + 1];
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = KeyPair.loginAccount(email, password, -584494931);
    }

    /**
     * pushStopStreamingA to E are identical, constant included; each hands the renderer in
     * DefinitionList.tileSet to Tier.stopStreaming and pushes its int result.
     */
    static void pushStopStreamingA(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = Tier.stopStreaming(DefinitionList.tileSet, 1645935901);
    }

    /**
     * Scripts read only ints here, so the boolean is pushed as 1 or 0; copies A to C differ only
     * in their constant.
     */
    static void pushIsWindowsA(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ScriptOps5.isWindows(-1557095213)?1:0;
    }

    /**
     * -577899301 is 3 × 1239022665 wrapped to 32 bits, so three ints are popped whether or not
     * debugChecks is set, which keeps the stack balanced when the checks are off.
     */
    static void assertBoolStackA(ScriptContext2 ctx) {
        ctx.intSp -= -577899301;
        if(debugChecks) {
            // Each operand is true when nonzero and is passed in push order, the deepest first.
            ObjectDefinition6.doNothing(0 != ctx.intStack[ctx.intSp * 717927929], 1002859421);
            MiscUtils.reserved(ctx.intStack[ctx.intSp * 717927929 + 1] != 0, -817546365);
            Runner.applyFlag(0 != ctx.intStack[ctx.intSp * 717927929 + 2], (short)10549);
        }

    }

    static void pushStringPairResultC(ScriptContext2 ctx) {
        ctx.objSp -= -1094513834;
        String email = (String) ctx.objStack[ctx.objSp * -520794877];
        String password = (String) ctx.objStack[ctx.objSp * -520794877 + 1];
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = KeyPair.loginAccount(email, password, -1440237916);
    }

    static void pushStringPairResultD(ScriptContext2 ctx) {
        ctx.objSp -= -1094513834;
        String email = (String) ctx.objStack[ctx.objSp * -520794877];
        String password = (String) ctx.objStack[ctx.objSp * -520794877 + 1];
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = KeyPair.loginAccount(email, password, -1342144403);
    }

    static void pushLogoutResult(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = AssetLoader.logout((byte)1);
    }

    /**
     * pushLoginStateA and B differ only in the byte constant.
     */
    static void pushLoginStateA(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = WorldLoader.getLoginState((byte)-12);
    }

    static void pushLoginStateB(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = WorldLoader.getLoginState((byte)3);
    }

    static void pushStreamState(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ItemRecord.getStreamState((byte)67);
    }

    /**
     * Pops four ints (661123364 is 4 × 1239022665 wrapped: 4956090660 − 2^32), op0 being the
     * deepest; with the one push below, the stack shrinks by three.
     */
    static void pushComputeResult(ScriptContext2 ctx) {
        ctx.intSp -= 661123364;
        int op0 = ctx.intStack[ctx.intSp * 717927929];
        int op1 = ctx.intStack[ctx.intSp * 717927929 + 1];
        int op2 = ctx.intStack[ctx.intSp * 717927929 + 2];
        int op3 = ctx.intStack[ctx.intSp * 717927929 + 3];
        // op3 is passed as a boolean, true for any nonzero value.
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = RenderResult.compute(op0, op1, op2, 0 != op3, 1916690782);
    }

    static void pushStopStreamingB(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = Tier.stopStreaming(DefinitionList.tileSet, 1645935901);
    }

    static void pushStringPairResultE(ScriptContext2 ctx) {
        ctx.objSp -= -1094513834;
        String email = (String) ctx.objStack[ctx.objSp * -520794877];
        String password = (String) ctx.objStack[ctx.objSp * -520794877 + 1];
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = KeyPair.loginAccount(email, password, 533266394);
    }

    /**
     * pushViewerCountA and B differ only in the byte constant.
     */
    static void pushViewerCountA(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = SizedBuffer.getViewerCount((byte)100);
    }

    static void pushStopStreamingC(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = Tier.stopStreaming(DefinitionList.tileSet, 1645935901);
    }

    static void pushStateValueB(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = CameraController3.getStateValue(-1154905441);
    }

    static void popVisibilityFlag(ScriptContext2 ctx) {
        // Any nonzero value counts as true here, not only 1, unlike storeFlagFromStack's exact
        // test.
        boolean flag = 0 != ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
        NetworkScripts.updateVisibilityFlag(flag, (byte)23);
    }

    static void pushStopStreamingD(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = Tier.stopStreaming(DefinitionList.tileSet, 1645935901);
    }

    static void pushStringPairResultF(ScriptContext2 ctx) {
        ctx.objSp -= -1094513834;
        String email = (String) ctx.objStack[ctx.objSp * -520794877];
        String password = (String) ctx.objStack[ctx.objSp * -520794877 + 1];
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = KeyPair.loginAccount(email, password, 2092727495);
    }

    static void pushWebcamDeviceIdA(ScriptContext2 ctx) {
        // Pops an int device id and pushes one int in its place, so the depth is unchanged either
        // way.
        int devNum = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
        TwitchWebcamDevice dev = ChatInput.findWebcamById(devNum, (byte)2);
        if(null == dev) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
        } else {
            // Calls the method p() here, while the device-info ops read the field p through a
            // multiplier.
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = dev.p();
        }

    }

    /**
     * Pops one string and pushes the int result of StreamTitleSetter.setStreamTitle;
     * pushSetStreamTitleB is identical.
     */
    static void pushSetStreamTitleA(ScriptContext2 ctx) {
        String str = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = StreamTitleSetter.setStreamTitle(str, 1504842635);
    }

    static void pushPlayerIdCodeB(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = MapSpawn.getPlayerIdCode(1636106553);
    }

    /**
     * Identical to pushWebcamCapabilityA, constants included.
     */
    static void pushWebcamCapabilityB(ScriptContext2 ctx) {
        ctx.intSp -= -1816921966;
        int webcamId = ctx.intStack[ctx.intSp * 717927929];
        int capIndex = ctx.intStack[ctx.intSp * 717927929 + 1];
        TwitchWebcamDevice dev = ChatInput.findWebcamById(webcamId, (byte)2);
        TwitchWebcamDeviceCapability cap = null;
        if(dev != null) {
            cap = dev.n(capIndex);
        }

        if(cap == null) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
        } else {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 555645557 * cap.t;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -847254329 * cap.n;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1987359461 * cap.p;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 119066631 * cap.j;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 2128534695 * cap.g;
        }

    }

    /**
     * pushChatStateA to C differ only in the constant passed to ComponentData.getChatState.
     */
    static void pushChatStateA(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ComponentData.getChatState(818285362);
    }

    static void pushChatStateB(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ComponentData.getChatState(1239306479);
    }

    static void pushChatStateC(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ComponentData.getChatState(2080117353);
    }

    /**
     * Pops a name and pushes the index StreamBuffer.findIndexByName gives for it; B differs only
     * in its constant.
     */
    static void pushResolvedStringA(ScriptContext2 ctx) {
        String str = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = StreamBuffer.findIndexByName(str, -86558823);
    }

    static void pushResolvedStringB(ScriptContext2 ctx) {
        String str = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = StreamBuffer.findIndexByName(str, 1501308553);
    }

    static void pushWebcamState(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ArrayIterator.getWebcamState(660789850);
    }

    static void pushIsWindowsB(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ScriptOps5.isWindows(-1547497213)?1:0;
    }

    static void pushStateValueC(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = CameraController3.getStateValue(-722449036);
    }

    static void pushIsWindowsC(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ScriptOps5.isWindows(-1919336958)?1:0;
    }

    static void pushArrayLength(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = RandomSizes.getArrayLength(1957979021);
    }

    /**
     * Same pushes and sentinels as pushWebcamDeviceInfoA, but the device is found by a popped int
     * id through ChatInput.findWebcamById rather than by name, so the object stack grows by two
     * instead of one.
     */
    static void pushWebcamDeviceInfoB(ScriptContext2 ctx) {
        int devNum = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
        TwitchWebcamDevice dev = ChatInput.findWebcamById(devNum, (byte)2);
        if(dev == null) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
        } else {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 1730387545 * dev.p;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = dev.t;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = dev.n;
        }

    }

    /**
     * Identical to pushWebcamDeviceInfoB.
     */
    static void pushWebcamDeviceInfoC(ScriptContext2 ctx) {
        int devNum = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
        TwitchWebcamDevice dev = ChatInput.findWebcamById(devNum, (byte)2);
        if(dev == null) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
        } else {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 1730387545 * dev.p;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = dev.t;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = dev.n;
        }

    }

    /**
     * Found by name, as in A; D and E differ from A only in the constant passed to
     * findDeviceByName.
     */
    static void pushWebcamDeviceInfoD(ScriptContext2 ctx) {
        String name = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
        TwitchWebcamDevice dev = WebcamSettings.findDeviceByName(name, 1804004534);
        if(dev == null) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
        } else {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 1730387545 * dev.p;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = dev.t;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = dev.n;
        }

    }

    /**
     * The boolean is pushed as 1 or 0; copy B differs only in its constant.
     */
    static void pushHasAudioDriverA(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ClientHelper.hasAudioDriver(-400979990)?1:0;
    }

    static void pushWebcamDeviceInfoE(ScriptContext2 ctx) {
        String name = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
        TwitchWebcamDevice dev = WebcamSettings.findDeviceByName(name, 2126206134);
        if(dev == null) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
        } else {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 1730387545 * dev.p;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = dev.t;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = dev.n;
        }

    }

    static void pushWebcamDeviceIdB(ScriptContext2 ctx) {
        int devNum = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
        TwitchWebcamDevice dev = ChatInput.findWebcamById(devNum, (byte)2);
        if(null == dev) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
        } else {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = dev.p();
        }

    }

    static void pushWebcamCapabilityC(ScriptContext2 ctx) {
        ctx.intSp -= -1816921966;
        int webcamId = ctx.intStack[ctx.intSp * 717927929];
        int capIndex = ctx.intStack[ctx.intSp * 717927929 + 1];
        TwitchWebcamDevice dev = ChatInput.findWebcamById(webcamId, (byte)2);
        TwitchWebcamDeviceCapability cap = null;
        if(dev != null) {
            // Unlike A and B, this asks the device through t(capIndex) instead of n(capIndex); the
            // pops, pushes and sentinels are the same.
            cap = dev.t(capIndex);
        }

        if(cap == null) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
        } else {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 555645557 * cap.t;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -847254329 * cap.n;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1987359461 * cap.p;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 119066631 * cap.j;
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 2128534695 * cap.g;
        }

    }

    static void pushCountC(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ClientUtil.getCount(538803399);
    }

    static void pushViewerCountB(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = SizedBuffer.getViewerCount((byte)-24);
    }

    static void pushCountD(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ClientUtil.getCount(1363905786);
    }

    /**
     * Pops two ints and passes each as a boolean, nonzero being true, the deeper one as the first
     * flag; nothing is pushed, so the stack shrinks by two.
     */
    static void setCacheFlags(ScriptContext2 ctx) {
        ctx.intSp -= -1816921966;
        boolean flagA = 0 != ctx.intStack[ctx.intSp * 717927929];
        boolean flagB = ctx.intStack[ctx.intSp * 717927929 + 1] != 0;
        CacheUtil.setFlags(flagA, flagB, 2107897847);
    }

    static void pushRequestLiveStreamsB(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = StateKind.requestLiveStreams(2016544114);
    }

    /**
     * Throws on any construction, so the class serves only as a holder of static ops.
     */
    ScriptOps9() {
        throw new Error();
    }

    static void pushStopStreamingE(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = Tier.stopStreaming(DefinitionList.tileSet, 1645935901);
    }

    /**
     * Pops nothing; a negative index means no selection, and then one -1 and four empty strings
     * are pushed so the five result slots are always filled.
     */
    static void pushViewerInfoA(ScriptContext2 ctx) {
        int index = StreamPermissionHolder.getSelectedIndex((byte)-21);
        if(index < 0) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
        } else {
            // Otherwise the five values come from the same index of LiveStreamHolder.listing's
            // parallel arrays; the display name is pushed last and so sits on top of the object
            // stack.
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = LiveStreamHolder.listing.viewerCounts[index];
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.channelUrls[index];
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.previewUrlTemplates[index];
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.streamTitles[index];
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.channelDisplayNames[index];
        }

    }

    static void pushSetStreamTitleB(ScriptContext2 ctx) {
        String str = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = StreamTitleSetter.setStreamTitle(str, 1504842635);
    }

    /**
     * Same as pushViewerInfoA except for the constant passed to getSelectedIndex.
     */
    static void pushViewerInfoB(ScriptContext2 ctx) {
        int index = StreamPermissionHolder.getSelectedIndex((byte)-108);
        if(index < 0) {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
        } else {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = LiveStreamHolder.listing.viewerCounts[index];
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.channelUrls[index];
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.previewUrlTemplates[index];
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.streamTitles[index];
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.channelDisplayNames[index];
        }

    }

    static void pushHasAudioDriverB(ScriptContext2 ctx) {
        ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ClientHelper.hasAudioDriver(-872017374)?1:0;
    }

    /**
     * Same as assertBoolStackA except for the constant passed to Runner.applyFlag.
     */
    static void assertBoolStackB(ScriptContext2 ctx) {
        ctx.intSp -= -577899301;
        if(debugChecks) {
            ObjectDefinition6.doNothing(0 != ctx.intStack[ctx.intSp * 717927929], 1002859421);
            MiscUtils.reserved(ctx.intStack[ctx.intSp * 717927929 + 1] != 0, -817546365);
            Runner.applyFlag(0 != ctx.intStack[ctx.intSp * 717927929 + 2], (short)17597);
        }

    }

    /**
     * Pops one int and sets the component's flag only when it is exactly 1; 0, 2 or -1 all give
     * false. The interface and the last argument are not read.
     */
    static final void storeFlagFromStack(SceneObjectDef widget, ScriptContext model, ScriptContext2 ctx, int ignored) {
        try {
            widget.flagged = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929] == 1;
        } catch (RuntimeException e) {
            // Any RuntimeException is rethrown through ErrorWrapper.wrap with this method's tag
            // string.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("xz.cg(").append(')').toString());
        }
    }

    static final void runFrameScript(ScriptContext2 ctx, int ignored) {
        try {
            SlotLoader loader;
            // While the context is active the secondary loader is used, otherwise the primary one;
            // a null choice throws inside the try and is wrapped below.
            if(ctx.active) {
                loader = ctx.secondaryLoader;
            } else {
                loader = ctx.primaryLoader;
            }

            GameFlags.applyServerUpdate(loader.entry, loader.group, ctx, -1519623140);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("xz.fb(").append(')').toString());
        }
    }

    /**
     * Draws a box with a title strip: the whole rectangle in outlineColor, then fill over a
     * 16-pixel strip and over the body below it, so the outline stays as a one-pixel frame and a
     * divider row. For (0, 0, 100, 50), the strip covers x 1–98, y 1–16 and the body y 18–48,
     * while rows 0, 17 and 49 and columns 0 and 99 keep the outline color.
     */
    static void drawFramedBox(Renderer g, int x, int y, int width, int height, int outlineColor, int fillColor, byte ignored) {
        try {
            g.fillTile(x, y, width, height, outlineColor, 583255210);
            // Width − 2 leaves one outline column on each side.
            g.fillTile(x + 1, y + 1, width - 2, 16, fillColor, -476493418);
            // Starting at y + 18 keeps row y + 17 as the divider; height − 19 stops one row short
            // of the bottom edge.
            g.fillTile2(x + 1, y + 18, width - 2, height - 19, fillColor, -2077819425);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("xz.ae(").append(')').toString());
        }
    }

    static final void pushScriptLookup(ScriptContext2 inner, int ignored) {
        try {
            // The pop is written out before the read rather than inside the index expression, with
            // the same effect; the push below then leaves the depth as it was.
            inner.intSp -= 1239022665;
            int value = inner.intStack[inner.intSp * 717927929];
            inner.intStack[(inner.intSp += 1239022665) * 717927929 - 1] = Script.lookup(value, 1041816586);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("xz.afx(").append(')').toString());
        }
    }

    public static Visibility lookupByValue(int value, int ignored) {
        try {
            // Checks FIRST through FIFTH in order and returns the first constant whose decoded id
            // equals value, so an id shared by two constants resolves to the earlier one; no match
            // gives null.
            return value == 1961095325 * Visibility.FIRST.id?Visibility.FIRST:(1961095325 * Visibility.SECOND.id == value? Visibility.SECOND:(value == 1961095325 * Visibility.THIRD.id?Visibility.THIRD:(1961095325 * Visibility.FOURTH.id == value?Visibility.FOURTH:(1961095325 * Visibility.FIFTH.id == value?Visibility.FIFTH:null))));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("xz.t(").append(')').toString());
        }
    }

    // The instance ItemRecord2.pushSharedValue (op 1097) pushes the value of. Which it is is not known
    // (the CappedCounter return type is only the plainest one with getValue()): the program does not carry
    // it; like hv's default case for an opcode the program does not carry, it does not run.
    static CappedCounter getSharedInstance(int dummy) {
        throw new RuntimeException();
    }
}
