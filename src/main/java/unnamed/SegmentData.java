/*
 * Parses a counted list of 3D segments, each an origin point, an end point and a flags value, into
 * seven parallel arrays, and expands them into a row table stored in client.segmentTables. The
 * three store methods build the same table: row 2k holds segment k's origin and row 2k+1 its end,
 * each as x, y, z, flags. The static methods are separate helpers that work on a ScriptContext2
 * int stack, draw blinking markers, create a canvas and set a camera target.
 */
package unnamed;

import java.awt.Canvas;
import java.util.Map;

public class SegmentData {

    final int[] flags;

    final int[] originY;

    final int[] originZ;

    final int[] endZ;

    final int[] endX;

    final int[] endY;

    final int[] originX;

    public static Map cache;

    SegmentData(PacketBuffer buffer) {
        try {
            // All seven arrays share this length, and the store methods use originX.length for
            // every one of them. Each segment is read as origin x, z, y, then end x, z, y, then
            // flags, which is not the order the fields are declared in.
            int count = buffer.readSmart(65280);
            originX = new int[count];
            originY = new int[count];
            originZ = new int[count];
            flags = new int[count];
            endX = new int[count];
            endY = new int[count];
            endZ = new int[count];
            for (int i = 0; i < count; i++) {
                // X and Z come from unsigned shorts shifted down by 5120, so a raw 0 becomes -5120
                // and a raw 5120 becomes 0; Y and flags are read as signed shorts with no offset.
                originX[i] = buffer.readUnsignedShort(-657282130) - 5120;
                originZ[i] = buffer.readUnsignedShort(206531306) - 5120;
                originY[i] = buffer.readSignedShortBE(2081345145);
                endX[i] = buffer.readUnsignedShort(-1168875268) - 5120;
                endZ[i] = buffer.readUnsignedShort(-1014366510) - 5120;
                endY[i] = buffer.readSignedShortBE(1639637349);
                flags[i] = buffer.readSignedShortBE(1909852479);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eb.<init>(" + ')');
        }
    }

    void storeSegments(int index) {
        // Two rows of four ints per segment; with 3 segments this gives 6 rows, rows 0, 2, 4
        // holding origins and 1, 3, 5 ends, and both rows of a segment repeat its flags.
        int[][] segments = new int[originX.length << 1][4];
        for (int k = 0; k < originX.length; k++) {
            segments[k * 2][0] = originX[k];
            segments[2 * k][1] = originY[k];
            segments[k * 2][2] = originZ[k];
            segments[2 * k][3] = flags[k];
            segments[1 + 2 * k][0] = endX[k];
            segments[1 + k * 2][1] = endY[k];
            segments[2 * k + 1][2] = endZ[k];
            segments[k * 2 + 1][3] = flags[k];
        }
        // Replaces whatever table held this slot; index must lie within client.segmentTables.
        client.segmentTables[index] = segments;
    }

    /**
     * Builds the same table as storeSegments, the one difference being that a RuntimeException is
     * rewrapped with this method's tag.
     */
    void storeSegmentsSafe(int index, byte dummy) {
        try {
            int[][] segments = new int[originX.length << 1][4];

            for (int k = 0; k < originX.length; k++) {
                segments[k * 2][0] = originX[k];
                segments[2 * k][1] = originY[k];
                segments[k * 2][2] = originZ[k];
                segments[2 * k][3] = flags[k];
                segments[1 + 2 * k][0] = endX[k];
                segments[1 + k * 2][1] = endY[k];
                segments[2 * k + 1][2] = endZ[k];
                segments[k * 2 + 1][3] = flags[k];
            }
            client.segmentTables[index] = segments;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eb.t(" + ')');
        }
    }

    void storeSegmentsCopy(int index) {
        int[][] segments = new int[originX.length << 1][4];
        for (int k = 0; k < originX.length; k++) {
            segments[k * 2][0] = originX[k];
            segments[2 * k][1] = originY[k];
            segments[k * 2][2] = originZ[k];
            segments[2 * k][3] = flags[k];
            segments[1 + 2 * k][0] = endX[k];
            segments[1 + k * 2][1] = endY[k];
            segments[2 * k + 1][2] = endZ[k];
            segments[k * 2 + 1][3] = flags[k];
        }
        client.segmentTables[index] = segments;
    }

    /**
     * The stack slot is taken only while building the argument array for the TYPE_10 call, so with
     * extensions off nothing is read yet a 0 is still pushed. Any Throwable from the call, or a
     * null result, leaves flag false and pushes 0; a non-null result must be a Boolean or the cast
     * throws.
     */
    static final void pushPlayerFlag(ScriptContext2 scriptState, int arg) {
        try {
            boolean flag = false;
            if (client.extensionsEnabled) {
                try {
                    Object result = CommandType.TYPE_10.invoke(
                            new Object[]{-146114513 * AccountState.responseValue, Engine.settings.displayMode == 1,
                                    scriptState.intStack[(scriptState.intSp -= 1239022665) * 717927929]},
                            902931975);
                    if (null != result) {
                        flag = (Boolean) result;
                    }
                } catch (Throwable throwable) {
                }
            }

            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = flag ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eb.auo(" + ')');
        }
    }

    static final void runSendCommand(ScriptContext2 scriptState, byte flag) {
        try {
            // Moves the pointer back and reads two adjacent slots; nothing is pushed, so the
            // pointer stays lowered afterwards.
            scriptState.intSp -= -1816921966;
            int param1 = scriptState.intStack[717927929 * scriptState.intSp];
            int param2 = scriptState.intStack[717927929 * scriptState.intSp + 1];
            SlotTable.sendMenuAction(10, param1, param2, "", -2133134664);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eb.asx(" + ')');
        }
    }

    static final void drawPendingMarkers(int x, int y, int width, int height, int extraA, int extraB, byte dummy) {
        try {
            ConfigHolder[] markers = client.markers;
            for (int idx = 0; idx < markers.length; idx++) {
                ConfigHolder marker = markers[idx];
                if (marker != null && 2 == marker.type * -411936407) {
                    // projectToScreen hands its result back through client.markerScreenPos, which
                    // the next check reads; a first value of -1 or less means this marker is not
                    // drawn. Example for the blink: cycle 25 gives 5 and draws, cycle 35 gives 15
                    // and skips.
                    SceneProjector.projectToScreen(marker.plane * -912481805, -1857643871 * marker.x,
                            1777883189 * marker.z, 0, marker.height * -716190262, false, false, -431419824);
                    // only drawn during half of every 20 cycles, so it blinks
                    if (client.markerScreenPos[0] > -1.0F && client.cycle % 20 < 10) {
                        // The marker's spriteId indexes ScriptDef.components, which loadModels
                        // fills; the sprite is drawn 12 pixels left of and 28 above the projected
                        // point, shifted by x and y.
                        ScriptDef.components[1574185279 * marker.spriteId].drawAt(
                                (int) (client.markerScreenPos[0] + x - 12.0F),
                                (int) (client.markerScreenPos[1] + y - 28.0F));
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eb.jo(" + ')');
        }
    }

    static BaseCanvas createRenderer(ClientRenderer clientRenderer, Canvas canvas, int width, int height, int dummy) {
        try {
            // A new ImageCanvas on every call; nothing is cached here.
            return new ImageCanvas(clientRenderer, canvas, width, height);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eb.z(" + ')');
        }
    }

    static final void applyCameraTransform(ScriptContext2 scriptState, byte arg) throws FlagReadException {
        try {
            // Reads four adjacent slots as x, y, z and a duration; no result is pushed.
            scriptState.intSp -= 661123364;
            int x = scriptState.intStack[717927929 * scriptState.intSp];
            int y = scriptState.intStack[scriptState.intSp * 717927929 + 1];
            int z = scriptState.intStack[717927929 * scriptState.intSp + 2];
            int duration = scriptState.intStack[scriptState.intSp * 717927929 + 3];
            Coordinates coords = Coordinates.of(x, y, z);
            // A -1 in any coordinate becomes positive infinity before the target is set, each axis
            // checked on its own.
            if (-1.0F == coords.x) {
                coords.x = Float.POSITIVE_INFINITY;
            }

            if (-1.0F == coords.y) {
                coords.y = Float.POSITIVE_INFINITY;
            }

            if (coords.z == -1.0F) {
                coords.z = Float.POSITIVE_INFINITY;
            }

            MapScene.sharedBuffer.setTarget(coords, 13336084);
            // The duration is divided by 1000 as a float, so 1500 becomes 1.5.
            MapScene.sharedBuffer.setDuration(duration / 1000.0F, (byte) 56);
            // Released only after both setTarget and setDuration have used it.
            coords.release();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eb.alr(" + ')');
        }
    }

    /** storeSegmentsSafe as ViewportState calls it: the segments go into client.segmentTables[index]. */
    void assignSlot(int index, byte dummy) {
        this.storeSegmentsSafe(index, dummy);
    }
}
