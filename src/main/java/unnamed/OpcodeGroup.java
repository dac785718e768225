/*
 * Defines nine OpcodeGroup constants numbered 0 to 8; those numbered 5 and above are flagged.
 * Alongside them are script handlers that pop values from ScriptContext2 and call into other
 * client systems. Handlers that need a frame pick the secondary loader when state.active is set
 * and the primary loader otherwise.
 */
package unnamed;

public class OpcodeGroup {
    final int ordinalValue;
    public final boolean flagged;

    public static final OpcodeGroup ONE = new OpcodeGroup(1, false);
    static final OpcodeGroup TWO = new OpcodeGroup(2, false);
    static final OpcodeGroup ZERO = new OpcodeGroup(0, false);
    static final OpcodeGroup THREE = new OpcodeGroup(3, false);
    static final OpcodeGroup FOUR = new OpcodeGroup(4, false);
    static final OpcodeGroup FIVE = new OpcodeGroup(5, true);
    static final OpcodeGroup SIX = new OpcodeGroup(6, true);
    static final OpcodeGroup SEVEN = new OpcodeGroup(7, true);
    static final OpcodeGroup EIGHT = new OpcodeGroup(8, true);
    static ClientResource resource;
    static int counter;

    OpcodeGroup(int value, boolean flagged) {
        try {
            // The value is stored multiplied by a constant, so the raw field does not equal the
            // constructor argument.
            this.ordinalValue = -1297303557 * value;
            this.flagged = flagged;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qp.<init>(" + ')');
        }
    }

    static final void invokeRangeOp(ScriptContext2 state, int dummy) {
        try {
            int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // The popped value is resolved through ItemLoader.lookup, and executeRangeOp receives
            // that result together with the whole script state.
            RequestWorker.executeRangeOp(ItemLoader.lookup(value, (byte) 22), state, 1619506894);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qp.kw(" + ')');
        }
    }

    static final void openDialog(ScriptContext2 state, int dummy) {
        try {
            SlotLoader frame;
            // state.active selects the secondary frame; otherwise the primary frame supplies the
            // entry and group.
            if (state.active) {
                frame = state.secondaryLoader;
            } else {
                frame = state.primaryLoader;
            }
            SceneObjectDef entry = frame.entry;
            EventQueue2.setFromStack(entry, frame.group, state, -2121899586);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qp.ow(" + ')');
        }
    }

    static final void pushPlayerName(ScriptContext2 state, int dummy) {
        try {
            int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
            ItemStats stats = ItemDefinitions.get(id);
            // A missing stats entry or a null name pushes an empty string, so a string is pushed
            // in both cases.
            if (null != stats && stats.name != null) {
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = stats.name;
            } else {
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qp.ahn(" + ')');
        }
    }

    static final void sendOnConnect(ScriptContext2 state, int dummy) {
        try {
            // Sends only when clientState reads as 10; in any other state the call does nothing.
            if (175711435 * client.clientState != 10) {
                return;
            }
            PooledRequest request = PooledRequest.createWithCache(Category2.kind76, client.gameConnection.sink, -1893571374);
            // The request is built with Category2.kind76 and the game connection's sink, then
            // handed to that same connection.
            client.gameConnection.transferNode(request, 651345907);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qp.anj(" + ')');
        }
    }

    static final void runSizeCommand(ScriptContext2 state, byte dummy) {
        try {
            int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // The top 16 bits of the popped value index ModelRef.contexts, and the full value goes
            // to ItemLoader.lookup. Example: 0x00030005 selects contexts[3].
            SizeMode.setCoordinates(ItemLoader.lookup(value, (byte) -90), ModelRef.contexts[value >> 16], state, (byte) 1);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qp.jg(" + ')');
        }
    }


	/** Camera ease rate per 1000 of the remaining step (KeyTable reads -1329360119 * tickCounter; ConfigIndex.resetClientState clears it). */
	static int tickCounter;

    // The map elements' hover boxes of this frame (RegionCheck; CompassMarker/TargetMarkerSync add,
    // OverlayRenderer empties it each frame, CameraController sends the highlight events for them).
    static NodeList2 pendingCache = new NodeList2();
}
