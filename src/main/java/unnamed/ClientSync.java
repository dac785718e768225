/*
 * Gathers client-side input and sends it on the server connection. Click events collected in
 * requestQueue are drained under its lock, shifted by the canvas's screen position, filtered
 * against the canvas size and handed to secondaryHandler. Status requests go to requestHandler
 * when the client state allows it. sendClientUpdates first flushes those handlers, then writes
 * packets for buffered input timings, throttled camera angles, focus changes, a one-time
 * preferences block and a one-time id list. The remaining static methods are small script-stack
 * and linking helpers that touch none of these fields.
 */
package unnamed;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public class ClientSync {
    /**
     * Time of the last input event sent, kept in scaled form: it is written multiplied by one
     * constant and read back multiplied by another before deltas are computed from it.
     */
    static long lastValue = 4060486017398311383L;
    /**
     * Countdown, also stored scaled, that spaces out camera packets; sendClientUpdates lowers it
     * on each call and resets it after sending one.
     */
    static int delayTimer = 0;
    /**
     * Focus state last reported to the server; starting at true means the first focus packet goes
     * out only once the window is seen unfocused.
     */
    static boolean lastFocused = true;
    static final TargetMarkerSync requestHandler = new TargetMarkerSync();
    static final EventChannel secondaryHandler = new EventChannel();
    /**
     * Raw click events waiting to be drained; every drain method holds this queue's lock while
     * polling it.
     */
    static Queue requestQueue = new LinkedList();
    public static int lastStatus;

    public static void flushPending() {
        TimeUtils.stopPlayer(-247954101);
    }

    public static void sendPendingUpdate() {
        if (FontType.isActive(-789745823)) {
            ScriptBuffer.dispatch(new ClientEventListener(), -974583400);
        }
    }

    /**
     * Construction always ends in an Error, which the RuntimeException handler does not catch, so
     * the class is used only through its static members.
     */
    ClientSync() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ww.<init>(" + ')');
        }
    }

    public static void sendDelayedUpdate() {
        if (FontType.isActive(-789745823)) {
            ScriptBuffer.dispatch(new ClientEventListener(), -501326054);
        }
    }

    /**
     * A request goes to requestHandler only when the client state passes the isTypeFlag test;
     * otherwise setStateM is applied to it and it is not queued. queueRequestAlt follows the same
     * rule.
     */
    public static void queueRequest(AbstractStatusCodes request) {
        if (!FieldDefinition.isTypeFlag(175711435 * client.clientState, (byte) -86)) {
            request.setStateM((byte) -114);
        } else {
            requestHandler.enqueue(request, -872860961);
        }
    }

    public static void queueRequestAlt(AbstractStatusCodes request) {
        if (!FieldDefinition.isTypeFlag(175711435 * client.clientState, (byte) -82)) {
            request.setStateM((byte) -43);
        } else {
            requestHandler.enqueue(request, -872860961);
        }
    }

    /**
     * Empties requestQueue completely. The canvas screen location is read once before the loop, so
     * every event in one drain is shifted by the same point.
     */
    static void drainQueueWithLocation() {
        synchronized (requestQueue) {
            Point screenLocation;
            if (CanvasHolder.canvas.isShowing()) {
                screenLocation = CanvasHolder.canvas.getLocationOnScreen();
            } else {
                screenLocation = null;
            }

            while (true) {
                ClickEvent event = (ClickEvent) requestQueue.poll();
                if (event == null) {
                    return;
                }

                // Events are routed only while the canvas still shows and the game has focus;
                // otherwise they fall through to setStateM below, and so does every event when the
                // location was null.
                if (null != screenLocation && CanvasHolder.canvas.isShowing() && GameShell.focused) {
                    event.offsetByChecked(screenLocation, 1755406775);
                    // drop events outside the canvas bounds
                    if (event.isKnownKind(1900160068) || event.getStateA(-1236136691) >= ValueHolder.canvasWidth * -1117838587 || event.getStateB((byte) 3) >= Config3.canvasHeight * -2142152407 || event.getStateA(-1236136691) < 0 || event.getStateB((byte) 3) < 0) {
                        continue;
                    }

                    int kind = event.getStateK((byte) -84);
                    // An event whose kind is -1 is appended to secondaryHandler, kinds that pass
                    // isBelowSeven go to its front, and any other kind is dropped.
                    if (event.getStateK((byte) -27) == -1) {
                        secondaryHandler.enqueueEvent(event, -872860961);
                        continue;
                    }

                    if (LinkNode.isBelowSeven(kind, -370967200)) {
                        secondaryHandler.enqueueEventFirst(event, -707974131);
                    }
                    continue;
                }

                event.setStateM((byte) -92);
            }
        }
    }

    /**
     * Same steps as drainQueueWithLocation.
     */
    static void drainQueueWithLocationAlt() {
        synchronized (requestQueue) {
            Point screenLocation;
            if (CanvasHolder.canvas.isShowing()) {
                screenLocation = CanvasHolder.canvas.getLocationOnScreen();
            } else {
                screenLocation = null;
            }

            while (true) {
                ClickEvent event = (ClickEvent) requestQueue.poll();
                if (event == null) {
                    return;
                }

                if (null != screenLocation && CanvasHolder.canvas.isShowing() && GameShell.focused) {
                    event.offsetByChecked(screenLocation, 1791564175);
                    // drop events outside the canvas bounds
                    if (event.isKnownKind(746756890) || event.getStateA(-1236136691) >= ValueHolder.canvasWidth * -1117838587 || event.getStateB((byte) 3) >= Config3.canvasHeight * -2142152407 || event.getStateA(-1236136691) < 0 || event.getStateB((byte) 3) < 0) {
                        continue;
                    }

                    int kind = event.getStateK((byte) -78);
                    if (event.getStateK((byte) -123) == -1) {
                        secondaryHandler.enqueueEvent(event, -872860961);
                        continue;
                    }

                    if (LinkNode.isBelowSeven(kind, -1721110929)) {
                        secondaryHandler.enqueueEventFirst(event, -1102800148);
                    }
                    continue;
                }

                event.setStateM((byte) -103);
            }
        }
    }

    /**
     * Empties requestQueue without routing anything, applying setStateM to each event.
     */
    public static void drainQueue() {
        synchronized (requestQueue) {
            while (true) {
                ClickEvent event = (ClickEvent) requestQueue.poll();
                if (null == event) {
                    return;
                }

                event.setStateM((byte) -12);
            }
        }
    }

    /**
     * Flushes the click queue and both handlers first, then builds each packet only when its
     * condition holds; each packet is created, filled and passed to transferNode before the next
     * one starts.
     */
    public static void sendClientUpdates() {
        ScriptOps8.flushClickQueue(-803773091);
        requestHandler.flush((byte) 56);
        secondaryHandler.flushEvents((byte) 31);

        PooledRequest request;
        // Input packet: a short count, then for each event a code byte and a 3-byte time delta.
        // Example: a previous time of 1000 and an event time of 1250 give a delta of 250; a gap of
        // 20,000,000 is clamped to 16777215, the largest value three bytes hold.
        if (691559213 * client.inputEventCount > 0) {
            request = PooledRequest.createWithCache(Category2.kind1, client.serverConnection.sink, -2134675275);
            request.nodeCache.writeShort(client.inputEventCount * -1528730444, (byte) -4);

            for (int index = 0; index < client.inputEventCount * 691559213; ++index) {
                ValueSource event = client.inputEvents[index];
                // time since the previous event, capped to 24 bits
                long delta = event.getTime(-793355573) - lastValue * -5857562326796106215L;
                if (delta > 16777215L) {
                    delta = 16777215L;
                }

                // The stored time moves to this event even when its delta was clamped, so the next
                // delta is measured from here.
                lastValue = event.getTime(-698733056) * -4060486017398311383L;
                request.nodeCache.writeByte(event.getCode(1881096024), (byte) -64);
                request.nodeCache.writeMedium((int) delta, (byte) 28);
            }

            client.serverConnection.transferNode(request, 1158331189);
        }

        if (-1978495491 * delayTimer > 0) {
            delayTimer -= 31700821;
        }

        // Camera angles go out only once the countdown has reached zero; sending resets the timer
        // and clears cameraMoved, so moves made in between wait for the next allowed call.
        if (client.cameraMoved && -1978495491 * delayTimer <= 0) {
            delayTimer = 634016420;
            client.cameraMoved = false;
            int pitch;
            int yaw;
            // In the type checked here the angles come from the tracked NPC's rotation rather than
            // from the camera; with no active target both are sent as 0.
            if (6 == ArrayIterator.typeCount * -1860881523) {
                if (MapScene.sharedBuffer.getKind((byte) -97) == Visibility.ACTIVE) {
                    Npc npc = (Npc) MapScene.sharedBuffer.getTarget(-1457253251);
                    pitch = Segment.convertX(npc.rotation, -252800462) >> 3;
                    // Both converted rotations are shifted right by 3, which divides them by 8,
                    // and yaw is then mirrored and wrapped with % 2048. Example: a converted value
                    // of 4096 becomes 512, and (3072 - 512) % 2048 = 512.
                    yaw = (3 * 1024 - (ScriptRunner2.convertY(npc.rotation, -1129177134) >> 3)) % 2048;
                } else {
                    pitch = 0;
                    yaw = 0;
                }
            } else {
                pitch = (int) client.cameraPitch >> 3;
                yaw = (int) client.cameraYaw >> 3;
            }

            PooledRequest cameraRequest = PooledRequest.createWithCache(Category2.kind100, client.serverConnection.sink, -2054882281);
            cameraRequest.nodeCache.writeShortMixed(pitch, -1201132239);
            cameraRequest.nodeCache.writeShortLE(yaw, 612628988);
            client.serverConnection.transferNode(cameraRequest, 1352673408);
        }

        // Sends one byte, 1 or 0, and only when focus differs from the last value sent.
        if (GameShell.focused != lastFocused) {
            lastFocused = GameShell.focused;
            request = PooledRequest.createWithCache(Category2.kind47, client.serverConnection.sink, -2137732648);
            request.nodeCache.writeByte(GameShell.focused ? 1 : 0, (byte) 70);
            client.serverConnection.transferNode(request, 1855035474);
        }

        // preferencesSent stops this block from being sent again. A zero byte is written before
        // start is taken, and the serialized settings follow it.
        if (!client.preferencesSent) {
            request = PooledRequest.createWithCache(Category2.kind56, client.serverConnection.sink, -1933517882);
            request.nodeCache.writeByte(0, (byte) -54);
            int start = request.nodeCache.position * -185904669;
            PacketBuffer data = ScriptOps7.sharedState.serialize(-625184959);
            request.nodeCache.writeBytes(data.buffer, 0, -185904669 * data.position, -1070571688);
            // length prefix written after the payload
            request.nodeCache.writeByteBackward(-185904669 * request.nodeCache.position - start, (byte) 87);
            client.serverConnection.transferNode(request, 399259254);
            client.preferencesSent = true;
        }

        // Sent once, and only when the settings mode is 1. A zero short is reserved before start,
        // then overwritten backward with the body length measured from start.
        if (!client.idListSent && ScriptOps7.sharedState.settings.getMode(-1824619963) == 1) {
            int[] ids = DefinitionList.tileSet.getIds();
            request = PooledRequest.createWithCache(Category2.kind109, client.serverConnection.sink, -2065566976);
            request.nodeCache.writeShort(0, (byte) -46);
            int start = -185904669 * request.nodeCache.position;
            // A flag byte tells whether ids follow; a null or empty id list sends only the flag 0.
            if (null != ids && 0 != ids.length) {
                request.nodeCache.writeByte(1, (byte) 28);
                ItemDef[] defs = ItemDef.values((byte) 4);
                Set matched = new HashSet();
                ArrayList unmatched = new ArrayList();

                // Each id is matched by a linear scan over the ItemDef values, and the first def
                // with that id wins; because matched is a set, repeated ids collapse into a single
                // entry.
                for (int idIndex = 0; idIndex < ids.length; ++idIndex) {
                    boolean found = false;

                    for (int defIndex = 0; defIndex < defs.length; ++defIndex) {
                        ItemDef def = defs[defIndex];
                        if (def.id == ids[idIndex]) {
                            matched.add(defs[defIndex]);
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        unmatched.add(Integer.valueOf(ids[idIndex]));
                    }
                }

                XpTable.writeBitset(matched, request.nodeCache, -1528805483);
                request.nodeCache.writeSmartSigned(unmatched.size(), -1900457387);
                if (unmatched.size() > 0) {
                    // unmatched ids are sent as offsets from the smallest one
                    int min = Integer.MAX_VALUE;
                    for (Integer id : (ArrayList<Integer>) unmatched) {
                        if (id.intValue() < min) {
                            min = id;
                        }
                    }

                    // Example: unmatched ids 40, 42 and 45 are written as 40, then 2 and 5. Every
                    // id equal to the minimum is skipped in the loop below, so a repeated minimum
                    // is written once, while repeats of other ids are each written.
                    request.nodeCache.writeNullableSmart(min, -1538263952);
                    for (Integer id : (ArrayList<Integer>) unmatched) {
                        if (id.intValue() != min) {
                            request.nodeCache.writeNullableSmart(id.intValue() - min, 209213839);
                        }
                    }
                }
            } else {
                request.nodeCache.writeByte(0, (byte) -16);
            }

            int end = request.nodeCache.position * -185904669;
            request.nodeCache.writeShortBackward(end - start, 1979701407);
            client.serverConnection.transferNode(request, 1688431446);
            client.idListSent = true;
        }

    }

    /**
     * Uses secondaryLoader when the context is active and primaryLoader otherwise, then unlinks
     * that loader's entry from its group or inserts it into the group's chain.
     */
    static final void updateLink(boolean remove, ScriptContext2 context, int guard) {
        try {
            SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
            SceneObjectDef entry = loader.entry;
            ScriptContext group = loader.group;
            if (remove) {
                MiscUtils.removeLinkedNode(group, entry, 1211650902);
            } else {
                UpdateTask.insertIntoChain(group, entry, -1745969476);
            }

        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ww.bh(" + ')');
        }
    }

    /**
     * Scans the inclusive rectangle minX..maxX by minY..maxY and returns true at the first cell
     * whose value equals target with a cost of at most 1. Example: minX = maxX = 2 with minY = 0
     * and maxY = 1 checks only cells [2][0] and [2][1]. An index outside the arrays ends in an
     * exception wrapped by ErrorWrapper.
     */
    static final boolean hasMatchInRange(int[][] values, int[][] costs, int target, int minX, int minY, int maxX, int maxY, int guard) {
        try {
            for (int x = minX; x <= maxX; ++x) {
                for (int y = minY; y <= maxY; ++y) {
                    if (target == values[x][y] && costs[x][y] <= 1) {
                        return true;
                    }
                }
            }

            return false;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ww.ih(" + ')');
        }
    }

    /**
     * Moves both stack pointers down first, then reads the arguments from the freed slots: three
     * strings from the object stack and two ints, the second passed on as a boolean that is true
     * only when it equals 1.
     */
    static final void runAccountRequest(ScriptContext2 context, int guard) {
        try {
            context.objSp -= 505712897;
            context.intSp -= -1816921966;
            NetworkScripts.sendAccountRequest((String) context.objStack[-520794877 * context.objSp], (String) context.objStack[-520794877 * context.objSp + 1], context.intStack[717927929 * context.intSp], context.intStack[context.intSp * 717927929 + 1] == 1, (String) context.objStack[context.objSp * -520794877 + 2], -1517612725);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ww.amz(" + ')');
        }
    }

    /**
     * Fetches the cached event of kind 6 for this id, resets it, then stores the value in scaled
     * form in valueA.
     */
    static void setFrameSize(int id, int value, int guard) {
        try {
            Message2 event = ObjectType.getCachedEvent(6, id);
            event.reset(2123898866);
            event.valueA = value * 1959780981;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ww.ax(" + ')');
        }
    }
}
