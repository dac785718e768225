/*
 * Defines three view mode constants, each keeping a code and a value in encoded form; every
 * IdEntity accessor returns the same decoded value. Several static methods return a fresh array of
 * the three constants in one fixed order, whatever argument they are given. The class also holds
 * client helpers: advancing a scripted camera along cubic curves and writing the resulting
 * position and angles into shared static fields, and setting the zoom level with a fallback for
 * values below 1.
 */
package unnamed;

public class ViewMode implements IdEntity {

    public static final ViewMode RELATIVE = new ViewMode(1, 0);

    public static final ViewMode ABSOLUTE = new ViewMode(0, 1);

    public static final ViewMode FIXED = new ViewMode(2, 2);

    /**
     * Stored multiplied by 145027661; the shown code never reads it back.
     */
    final int code;

    /**
     * Stored multiplied by -888042867; each accessor multiplies it by -301578171.
     */
    final int value;

    static boolean dirty;

    /**
     * The arrays list constants by code (0, 1, 2): ABSOLUTE, RELATIVE, FIXED, not by declaration
     * order or value. Each call builds a new array, so callers may change it freely.
     */
    public static ViewMode[] values() {
        return new ViewMode[]{ABSOLUTE, RELATIVE, FIXED};
    }

    ViewMode(int code, int value) {
        try {
            this.code = code * 145027661;
            this.value = -888042867 * value;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fl.<init>(" + ')');
        }
    }

    @Override
    public int getId() {
        try {
            return value * -301578171;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fl.n(" + ')');
        }
    }

    @Override
    public int getSlot() {
        // getSlot, getHash, getBits, getMask and getLevel all return the same expression as getId.
        return value * -301578171;
    }

    @Override
    public int getHash() {
        return value * -301578171;
    }

    @Override
    public int getBits() {
        return value * -301578171;
    }

    @Override
    public int getMask() {
        return value * -301578171;
    }

    public static ViewMode[] copyValues() {
        return new ViewMode[]{ABSOLUTE, RELATIVE, FIXED};
    }

    public static ViewMode[] valueList() {
        return new ViewMode[]{ABSOLUTE, RELATIVE, FIXED};
    }

    /**
     * The code argument is ignored; the result is always the same three-element array.
     */
    public static ViewMode[] valuesFor(int code) {
        try {
            return new ViewMode[]{ABSOLUTE, RELATIVE, FIXED};
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fl.t(" + ')');
        }
    }

    @Override
    public int getLevel() {
        return value * -301578171;
    }

    // Moves the camera along its scripted position and look-at curves.
    public static final void updateCameraOrientation(int dummy) {
        try {
            // Runs only while both a position path and a look path are set, each decoded value
            // differing from -1.
            if (-213699943 * client.cameraPositionPath != -1 && -1 != client.cameraLookPath * -1427953027) {
                // The step grows linearly from start speed to end speed with progress: step =
                // start + ((end - start) * progress >> 16). For example, start 100, end 300 and
                // progress 32768 give 100 + 100 = 200.
                int step = (client.cameraPathProgress * 1414509155 * (-1206937049 * client.cameraPathEndSpeed - 1505565631 * client.cameraPathStartSpeed) >> 16)
                        + client.cameraPathStartSpeed * 1505565631;
                client.cameraPathProgress += 1627152203 * step;
                // Reaching 65535 finishes the path. cameraPathJustFinished is true only on the
                // first frame that finishes and false on later ones; while progress stays below
                // 65535, both flags are cleared.
                if (1414509155 * client.cameraPathProgress >= 65535) {
                    client.cameraPathProgress = -28401483;
                    if (!client.cameraPathFinished) {
                        client.cameraPathJustFinished = true;
                    } else {
                        client.cameraPathJustFinished = false;
                    }
                    client.cameraPathFinished = true;
                } else {
                    client.cameraPathJustFinished = false;
                    client.cameraPathFinished = false;
                }
                float progress = 1414509155 * client.cameraPathProgress / 65535.0F;
                float[] position = new float[3];
                // Each axis reads four consecutive path points starting here, so the path must
                // hold at least positionPoint + 4 points.
                int positionPoint = 1320502914 * client.cameraPositionSegment;
                for (int axis = 0; axis < 3; axis++) {
                    int first3 = client.cameraPaths[client.cameraPositionPath * -213699943][positionPoint][axis] * 3;
                    int second3 = 3 * client.cameraPaths[-213699943 * client.cameraPositionPath][positionPoint + 1][axis];
                    int third3 = 3 * (client.cameraPaths[-213699943 * client.cameraPositionPath][2 + positionPoint][axis] - (client.cameraPaths[-213699943 * client.cameraPositionPath][positionPoint
                            + 3][axis] - client.cameraPaths[client.cameraPositionPath * -213699943][2 + positionPoint][axis]));
                    int first = client.cameraPaths[-213699943 * client.cameraPositionPath][positionPoint][axis];
                    // This is a cubic Bézier with control points p0, p1, 2·p2 − p3 and p2, where
                    // p0..p3 are the four points. At t = 0 it gives p0 and at t = 1 it gives p2,
                    // so each segment runs from its first point to its third.
                    position[axis] = (second3 - first3 + progress * (progress * (second3 + (client.cameraPaths[client.cameraPositionPath * -213699943][positionPoint + 2][axis] - first) - third3)
                            + (first3 - 2 * second3 + third3))) * progress + first;
                }
                Tile2 origin = client.world.getOrigin(1273279609);
                // The x and z values have an offset taken from the world origin subtracted, while
                // y is stored as it is.
                ClientSync.lastStatus = ((int) position[0] - -1650867712 * origin.x) * 1636412895;
                ScaledGrid.lastValue = -1124026061 * (int) position[1];
                Priority.instanceCount = ((int) position[2] - 1200930304 * origin.y) * 397871753;
                float[] look = new float[3];
                int lookPoint = -607210462 * client.cameraLookSegment;
                for (int axis = 0; axis < 3; axis++) {
                    int first3 = client.cameraPaths[-1427953027 * client.cameraLookPath][lookPoint][axis] * 3;
                    int second3 = client.cameraPaths[client.cameraLookPath * -1427953027][1 + lookPoint][axis] * 3;
                    int third3 = (client.cameraPaths[-1427953027 * client.cameraLookPath][lookPoint + 2][axis] - (client.cameraPaths[client.cameraLookPath * -1427953027][lookPoint
                            + 3][axis] - client.cameraPaths[client.cameraLookPath * -1427953027][2 + lookPoint][axis])) * 3;
                    int first = client.cameraPaths[-1427953027 * client.cameraLookPath][lookPoint][axis];
                    // The look target uses the same Bézier as the position, over the look path and
                    // its own segment.
                    look[axis] = (progress * ((client.cameraPaths[-1427953027 * client.cameraLookPath][2 + lookPoint][axis] - first + second3 - third3) * progress
                            + (third3 + (first3 - second3 * 2))) + (second3 - first3)) * progress + first;
                }
                float dx = look[0] - position[0];
                // The vertical difference is negated before the pitch is taken from it against the
                // horizontal distance.
                float dy = (look[1] - position[1]) * -1.0F;
                float dz = look[2] - position[2];
                // 2607.59... converts radians to 14-bit angle units.
                CompassMarker.loadCount = ((int) (Math.atan2(dy, Math.sqrt(dz * dz + dx * dx)) * 2607.5945876176133) & 0x3fff)
                        * 2028903323;
                // The yaw comes from the negated atan2(dx, dz); masking with 0x3fff wraps negative
                // angles into 0..16383, so -1 becomes 16383.
                ScriptOpcodeHandlers.pendingCount = ((int) (-Math.atan2(dx, dz) * 2607.5945876176133) & 0x3fff) * -1829176741;
                // The fourth component of the position points is interpolated linearly from the
                // first point to the third by progress >> 16, unlike the cubic used for x, y and
                // z.
                ClassLoaderUtil.lastGroup = -1623194183 * (((client.cameraPaths[client.cameraPositionPath * -213699943][2 + positionPoint][3]
                        - client.cameraPaths[-213699943 * client.cameraPositionPath][positionPoint][3]) * (1414509155 * client.cameraPathProgress) >> 16)
                        + client.cameraPaths[client.cameraPositionPath * -213699943][positionPoint][3]);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fl.gr(" + ')');
        }
    }

    public static void setZoomLevel(int zoom, int dummy) {
        try {
            // Zero and negative values fall back to ClientFlags.defaultZoomLevel, re-stored with
            // 1398074233; any other value is stored multiplied by -573999957.
            if (zoom < 1) {
                ClientFlags.zoomLevel = ClientFlags.defaultZoomLevel * 1398074233;
            } else {
                ClientFlags.zoomLevel = zoom * -573999957;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fl.en(" + ')');
        }
    }

    // PlayerSync's name for the mode a fresh snapshot and a reset player take (as
    // ClassLoaderUtil's constructor and Player's reset do).
    static final ViewMode defaultMode = RELATIVE;

    public static ViewMode[] values(int dummy) {
        // Forwards to valuesFor, which ignores its argument.
        return valuesFor(dummy);
    }

    // ModelCache.pushDefaultTarget's name for getId.
    public int getIndex(int dummy) {
        return this.getId();
    }
}
