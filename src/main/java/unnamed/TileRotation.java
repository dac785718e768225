/*
 * Maps local coordinates through one of four quarter-turn rotations, using the low two bits of
 * rotation. The 8-unit tile space mirrors with 7 and the 4096-unit fine space with 4095. The plain
 * methods return the rotated x and the Alt ones the rotated y. Several methods compute exactly the
 * same thing as others. The class cannot be instantiated, and it also holds script helpers, an
 * archive file lookup and a fixed list of ShortLevel values.
 */
package unnamed;

public class TileRotation {
    /**
     * Example: x 100 with rotation 6 masks to 2 and returns 4095 - 100 = 3995.
     */
    public static int rotateCoordinate4095(int x, int y, int rotation) {
        int r = rotation & 3;
        if (0 == r) {
            return x;
        } else if (1 == r) {
            return y;
        } else if (2 == r) {
            return 4095 - x;
        } else {
            return 4095 - y;
        }
    }

    /**
     * For multi-tile objects, mirrored cases subtract size - 1 so the result is the start of the
     * mirrored span. Example: x 2, sizeX 3, rotation 2 gives 7 - 2 - 2 = 3, so tiles 2..4 map to
     * 3..5. Flag bit 0 swaps sizeX and sizeY first.
     */
    public static int rotateBounds(int x, int y, int rotation, int sizeX, int sizeY, int flags) {
        if ((flags & 1) == 1) {
            int swap = sizeX;
            sizeX = sizeY;
            sizeY = swap;
        }
        int r = rotation & 3;
        if (r == 0) {
            return x;
        } else if (1 == r) {
            return y;
        } else if (r == 2) {
            return 7 - x - (sizeX - 1);
        } else {
            return 7 - y - (sizeY - 1);
        }
    }

    /**
     * Construction always throws an Error; Error is not a RuntimeException, so the catch never
     * wraps it.
     */
    TileRotation() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pq.<init>(" + ')');
        }
    }

    public static int rotateCoordinate7(int x, int y, int rotation) {
        int r = rotation & 3;
        if (r == 0) {
            return x;
        } else if (r == 1) {
            return y;
        } else if (r == 2) {
            return 7 - x;
        } else {
            return 7 - y;
        }
    }


    /**
     * The y counterpart of rotateCoordinate7; together they turn (1, 5) under rotation 1 into (5,
     * 6).
     */
    public static int rotateAltY(int x, int y, int rotation) {
        int r = rotation & 3;
        if (r == 0) {
            return y;
        } else if (1 == r) {
            return 7 - x;
        } else if (2 == r) {
            return 7 - y;
        } else {
            return x;
        }
    }

    public static int rotateAlt4095(int x, int y, int rotation) {
        int r = rotation & 3;
        if (0 == r) {
            return y;
        } else if (1 == r) {
            return 4095 - x;
        } else if (r == 2) {
            return 4095 - y;
        } else {
            return x;
        }
    }

    public static int rotateCoordinateWrapA(int x, int y, int rotation) {
        int r = rotation & 3;
        if (0 == r) {
            return x;
        } else if (1 == r) {
            return y;
        } else if (2 == r) {
            return 4095 - x;
        } else {
            return 4095 - y;
        }
    }

    public static int rotateCoordinateWrapB(int x, int y, int rotation) {
        int r = rotation & 3;
        if (0 == r) {
            return x;
        } else if (1 == r) {
            return y;
        } else if (2 == r) {
            return 4095 - x;
        } else {
            return 4095 - y;
        }
    }

    public static int rotateCoordinateWrapC(int x, int y, int rotation) {
        int r = rotation & 3;
        if (0 == r) {
            return x;
        } else if (1 == r) {
            return y;
        } else if (2 == r) {
            return 4095 - x;
        } else {
            return 4095 - y;
        }
    }

    public static int rotateAltX4095(int x, int y, int rotation) {
        int r = rotation & 3;
        if (0 == r) {
            return y;
        } else if (1 == r) {
            return 4095 - x;
        } else if (r == 2) {
            return 4095 - y;
        } else {
            return x;
        }
    }

    public static int rotateCoordinate7Alt(int x, int y, int rotation) {
        int r = rotation & 3;
        if (r == 0) {
            return x;
        } else if (r == 1) {
            return y;
        } else if (r == 2) {
            return 7 - x;
        } else {
            return 7 - y;
        }
    }

    public static int rotateAlt4095Alt(int x, int y, int rotation) {
        int r = rotation & 3;
        if (0 == r) {
            return y;
        } else if (1 == r) {
            return 4095 - x;
        } else if (r == 2) {
            return 4095 - y;
        } else {
            return x;
        }
    }

    public static int rotateCoordinate7Wrap(int x, int y, int rotation) {
        int r = rotation & 3;
        if (r == 0) {
            return x;
        } else if (r == 1) {
            return y;
        } else if (r == 2) {
            return 7 - x;
        } else {
            return 7 - y;
        }
    }

    /**
     * The y counterpart of rotateBounds. Size is subtracted where this result mirrors x (rotation
     * 1, using sizeX) or y (rotation 2, using sizeY).
     */
    public static int rotateBoundsAlt(int x, int y, int rotation, int sizeX, int sizeY, int flags) {
        if (1 == (flags & 1)) {
            int swap = sizeX;
            sizeX = sizeY;
            sizeY = swap;
        }
        int r = rotation & 3;
        if (r == 0) {
            return y;
        } else if (r == 1) {
            return 7 - x - (sizeX - 1);
        } else if (2 == r) {
            return 7 - y - (sizeY - 1);
        } else {
            return x;
        }
    }

    static final void updateScene(ScriptContext2 script, int ignored) {
        try {
            SlotLoader loader = script.active ? script.secondaryLoader : script.primaryLoader;
            SysInfoProbe.setWidgetText(loader.entry, loader.group, script, -599700575);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pq.oo(" + ')');
        }
    }

    /**
     * With more than one group, fileSize is split by the archive into a group id and a file id.
     * With a single group, the archive's single group id is used and fileSize is the file id
     * directly.
     */
    static byte[] readCompressedBytes(FileStore fileStore, Archive archive, int fileSize, byte mode) {
        try {
            if (archive.getGroupCount((byte) -38) > 1) {
                return fileStore.getFileData(archive.getGroupId(fileSize, (byte) 6), archive.getFileId(fileSize, -2018485968), -1683311259);
            } else {
                return fileStore.getFileData(archive.singleGroupId * -787098075, fileSize, -1886032510);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pq.n(" + ')');
        }
    }

    static final void pushBooleanResult(ScriptContext2 script, byte ignored) {
        try {
            // Pushes 1 when the shared settings flag is set, else 0.
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.settings.isSet(-1296323664) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pq.auy(" + ')');
        }
    }

    /**
     * Builds a new array on each call, always in this order.
     */
    public static ShortLevel[] getSixDirections(int ignored) {
        try {
            return new ShortLevel[]{ShortLevel.TWO, ShortLevel.TWENTY_ONE, ShortLevel.TWENTY, ShortLevel.MINUS_TWO, ShortLevel.THREE, ShortLevel.MINUS_THREE};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pq.t(" + ')');
        }
    }
}
