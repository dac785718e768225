/*
 * Builds a tile scene from packed map data. Decoders walk delta-coded loc lists: an id delta, then
 * position deltas that pack level, x and y, each followed by a byte holding shape and orientation.
 * Each kept placement goes to addLoc or one of its copies, which choose a ground decoration, wall,
 * wall decoration or object path by shape and hand the entities to the inherited scene. Opcode
 * readers fill per-chunk TransformFrames, voices and the shared shadows grids from terrain
 * streams. Object placement marks tiles in tileFlags; finishBuild merges those marks into
 * occluders and then drops the array, so it must come after every placement.
 */
package unnamed;

/**
 * Relies on inherited members it never declares: scene, tileFlags, heights, mapData, shadows,
 * sizeX, sizeY, levelCount, showEffects and disabled. The constructor forwards the world, sizes,
 * level count, flag and collision maps to MapLoader.
 */
public class SceneBuilder extends MapLoader {

    /**
     * Of these four constants, only FACE_THREE is read in this class. It stands for layer 3 in
     * getLocAt and the removal methods, and for orientation 3 when they pick which wall occluder
     * to remove.
     */
    static final int FACE_ZERO = 0;
    static final int FACE_ONE = 1;
    static final int FACE_TWO = 2;
    static final int FACE_THREE = 3;
    /**
     * Static, so one setting applies to every builder at once. The placement methods test it
     * before any entity is created, so a change affects only later placements, never entities
     * already in the scene.
     */
    static boolean roofsHidden = false;
    /**
     * When set, wall shapes KIND_ZERO and KIND_TWO treat an occlusionType of -1 as 1 and get wall
     * occluders. KIND_NINE and the removal methods do not consult it. It is static and shared by
     * all builders.
     */
    static boolean specialOverride = false;

    /**
     * Definition table. Each decoded or looked-up loc id goes through getEntry and is cast to
     * LocType, including the id a placed entity reports through getStep when it is removed.
     */
    LabelWidget locDefs;
    /**
     * Receives finished TransformFrames keyed by chunk coordinates (tile >> 3) and is also passed
     * into TransformFrame reads while a stream is decoded.
     */
    Notifier2 tileSource;
    /**
     * Starts at a fixed value set in the constructor. addLoc and the addGroundObject methods
     * compare triggerPlane with it and replace it with triggerPlane when the comparison finds
     * triggerPlane lower.
     */
    int maxLevel;

    /**
     * Unit steps indexed by orientation 0 to 3: (1,0), (0,-1), (-1,0), (0,1). KIND_FIVE
     * decorations multiply the step for their orientation by a distance taken from the wall's
     * decorOffset. An orientation outside 0..3 throws ArrayIndexOutOfBoundsException.
     */
    static final int[] dirDeltaX = {1, 0, -1, 0};
    static final int[] dirDeltaY = {0, -1, 0, 1};
    /**
     * Diagonal steps per orientation: (1,-1), (-1,-1), (-1,1), (1,1). KIND_SIX and KIND_EIGHT
     * decorations scale them, so orientation 1 with a distance of 33 gives an offset of (-33,-33).
     */
    static final int[] diagDeltaX = {1, -1, -1, 1};
    static final int[] diagDeltaY = {-1, -1, 1, 1};

    /**
     * Normalises the shape before asking the LocType whether it supports it: 11 is checked as 10,
     * and 5 through 8 are checked as 4. For example, kind 7 becomes 4, while kind 9 or 22 passes
     * unchanged.
     */
    static final boolean isLocTypeOf(LabelWidget locs, int id, int kind) {
        LocType loc = (LocType) locs.getEntry(id, -526706961);

        if (kind == 11) {
            kind = 10;
        }
        if (kind >= 5 && kind <= 8) {
            kind = 4;
        }

        return loc.supportsShape(kind, 266487628);
    }

    /**
     * Counts the locs of the given area that are not loaded yet; the id of the last one found is stored in result.
     */
    public static final int countUnloadedLocs(LabelWidget locs, byte[] data, int baseX, int baseY, int limitX, int limitY, Counter3 result, Counter3 context) {
        int missing = 0;
        // The data is a list of groups, one per loc id. A big-smart id delta starts a group and 0
        // ends the list. Smart position deltas follow, each with one attribute byte after it, and
        // a 0 position delta ends the group.
        PacketBuffer stream = new PacketBuffer(data);
        // Ids start at -1, so a first delta of 5 names id 4 and a following delta of 3 names id 7.
        int locId = -1;
        while (true) {
            int idDelta = stream.readBigSmart(-473622725);
            // A zero id delta is the only exit from the outer loop; it returns the running total.
            if (idDelta == 0) {
                return missing;
            }
            locId += idDelta;
            // packed restarts at 0 for every id, so position deltas are relative only within one
            // loc's group.
            int packed = 0;
            // Once any placement of this id passes the test, the remaining positions are only read
            // past. Each id therefore adds at most one to missing, however many times it appears.
            boolean counted = false;
            while (true) {
                if (counted) {
                    // the rest of this loc's positions is skipped
                    if (0 == stream.readSmart(65280)) {
                        break;
                    }
                    // The attribute byte is still consumed so that the next smart read lines up
                    // with the next position delta.
                    stream.readUnsignedByte((byte) 60);
                    continue;
                }
                int positionDelta = stream.readSmart(65280);
                if (positionDelta == 0) {
                    break;
                }
                // Deltas are stored one higher so that 0 can end the group. A delta of 66 from
                // packed 0 gives packed 65, which is localY 1 and localX 1.
                packed += positionDelta - 1;
                // Bits 0-5 hold y and bits 6-11 hold x within a 64-tile area. The level bits above
                // 11 are not used by this counter.
                int localY = packed & 0x3f;
                int localX = packed >> 6 & 0x3f;
                int attributes = stream.readUnsignedByte((byte) 2);
                // The low two bits are the orientation and the remaining bits the shape. Attribute
                // 42 (binary 101010) gives orientation 2 and shape 10.
                int orientation = attributes & 3;
                int shape = attributes >> 2;
                int x = baseX + localX;
                int y = localY + baseY;
                LocType loc = (LocType) locs.getEntry(locId, 649439140);
                int width;
                int length;
                // Odd orientations are quarter turns, so the footprint's x and y extents swap.
                if (0 == (orientation & 1)) {
                    width = -267660407 * loc.sizeX;
                    length = loc.sizeY * 423043053;
                } else {
                    width = 423043053 * loc.sizeY;
                    length = -267660407 * loc.sizeX;
                }
                // A placement counts only when its footprint overlaps [0, limitX) by [0, limitY).
                // A KIND_TWENTY_TWO shape also counts only when addLoc would keep it: with
                // groundDecorOption at 0, the loc needs an interactType, blockType 1 or
                // forceShown.
                if (x < limitX && y < limitY && x + width >= 0 && y + length >= 0 && (Category4.KIND_TWENTY_TWO.id * 1922173025 != shape
                        || ClientSettings2.settings.groundDecorOption.getValue((byte) 94) != 0 || loc.interactType * 567849393 != 0 || 1 == loc.blockType * 751199807 || loc.forceShown)) {
                    // isLoaded is asked with the caller's context. Ready or not, the id is then
                    // marked as counted, so none of its other placements is checked again.
                    if (!loc.isLoaded(context, 946725295)) {
                        result.stage = locId * -277978303;
                        missing++;
                    }
                    counted = true;
                }
            }
        }
    }

    /**
     * Runs the same walk as countUnloadedLocs: the same id and position decoding, the same bounds
     * and the same ground-decoration filter. It returns how many ids have an in-bounds placement
     * whose LocType is not yet loaded for context.
     */
    public static final int countUnloadedLocsB(LabelWidget locs, byte[] data, int baseX, int baseY, int limitX, int limitY, Counter3 result, Counter3 context) {
        int missing = 0;
        PacketBuffer stream = new PacketBuffer(data);
        int locId = -1;
        while (true) {
            // Id deltas accumulate from -1; a delta of 0 returns the count at once, even in the
            // middle of the data's last group.
            int idDelta = stream.readBigSmart(-809234711);
            if (idDelta == 0) {
                return missing;
            }
            locId += idDelta;
            int packed = 0;
            boolean counted = false;
            while (true) {
                if (counted) {
                    if (0 == stream.readSmart(65280)) {
                        break;
                    }
                    stream.readUnsignedByte((byte) 124);
                    continue;
                }
                int positionDelta = stream.readSmart(65280);
                if (positionDelta == 0) {
                    break;
                }
                // packed is the running sum of (delta - 1), so a position delta of 1 repeats the
                // previous tile for a second placement of the same id.
                packed += positionDelta - 1;
                int localY = packed & 0x3f;
                int localX = packed >> 6 & 0x3f;
                int attributes = stream.readUnsignedByte((byte) 102);
                int orientation = attributes & 3;
                int shape = attributes >> 2;
                int x = baseX + localX;
                int y = localY + baseY;
                LocType loc = (LocType) locs.getEntry(locId, -654661632);
                int width;
                int length;
                // Even orientations keep sizeX along x; odd ones put sizeY there, so a 1x3 loc at
                // orientation 1 is 3 wide and 1 long.
                if (0 == (orientation & 1)) {
                    width = -267660407 * loc.sizeX;
                    length = loc.sizeY * 423043053;
                } else {
                    width = 423043053 * loc.sizeY;
                    length = -267660407 * loc.sizeX;
                }
                // Uses >= 0 for the footprint's far edges, so a loc that ends exactly at 0 still
                // counts; the loaders instead need the far edge above 0.
                if (x < limitX && y < limitY && x + width >= 0 && y + length >= 0 && (Category4.KIND_TWENTY_TWO.id * 1922173025 != shape
                        || ClientSettings2.settings.groundDecorOption.getValue((byte) 94) != 0 || loc.interactType * 567849393 != 0 || 1 == loc.blockType * 751199807 || loc.forceShown)) {
                    // Only ids that fail isLoaded raise missing, and result.stage ends up naming
                    // the last such id.
                    if (!loc.isLoaded(context, 1775782498)) {
                        result.stage = locId * -277978303;
                        missing++;
                    }
                    counted = true;
                }
            }
        }
    }

    /**
     * A third copy of the countUnloadedLocs walk; only the call arguments differ, so a change to
     * the data format has to be made in all three.
     */
    public static final int countUnloadedLocsC(LabelWidget locs, byte[] data, int baseX, int baseY, int limitX, int limitY, Counter3 result, Counter3 context) {
        int missing = 0;
        PacketBuffer stream = new PacketBuffer(data);
        int locId = -1;
        while (true) {
            // The same id-delta scheme: running id from -1, with 0 ending the whole list.
            int idDelta = stream.readBigSmart(-673215765);
            if (idDelta == 0) {
                return missing;
            }
            locId += idDelta;
            int packed = 0;
            boolean counted = false;
            while (true) {
                if (counted) {
                    if (0 == stream.readSmart(65280)) {
                        break;
                    }
                    // Skipped positions still cost one smart and one byte each, which keeps the
                    // following id delta aligned.
                    stream.readUnsignedByte((byte) 61);
                    continue;
                }
                int positionDelta = stream.readSmart(65280);
                if (positionDelta == 0) {
                    break;
                }
                // Packing is 6 bits of y, then 6 bits of x, then the level; packed 4160 (64 * 65)
                // gives x 1, y 0 and level 1.
                packed += positionDelta - 1;
                int localY = packed & 0x3f;
                int localX = packed >> 6 & 0x3f;
                int attributes = stream.readUnsignedByte((byte) 49);
                int orientation = attributes & 3;
                int shape = attributes >> 2;
                int x = baseX + localX;
                int y = localY + baseY;
                LocType loc = (LocType) locs.getEntry(locId, -451454436);
                int width;
                int length;
                if (0 == (orientation & 1)) {
                    width = -267660407 * loc.sizeX;
                    length = loc.sizeY * 423043053;
                } else {
                    width = 423043053 * loc.sizeY;
                    length = -267660407 * loc.sizeX;
                }
                // The ground-decoration test here matches addLoc's drop rule, so locs addLoc would
                // discard are never waited for.
                if (x < limitX && y < limitY && x + width >= 0 && y + length >= 0 && (Category4.KIND_TWENTY_TWO.id * 1922173025 != shape
                        || ClientSettings2.settings.groundDecorOption.getValue((byte) 21) != 0 || loc.interactType * 567849393 != 0 || 1 == loc.blockType * 751199807 || loc.forceShown)) {
                    if (!loc.isLoaded(context, 189169738)) {
                        result.stage = locId * -277978303;
                        missing++;
                    }
                    counted = true;
                }
            }
        }
    }

    /**
     * Stores the loc table and the frame sink after the superclass has set up sizes, levels and
     * collision maps. A RuntimeException is rethrown through ErrorWrapper.wrap with a tag for the
     * constructor.
     */
    public SceneBuilder(ObjectCache world, LabelWidget locTable, int sizeX, int sizeY, int levelCount, boolean flag, CollisionMap collisionMaps, Notifier2 notifier) {
        super(world, sizeX, sizeY, levelCount, flag, collisionMaps);
        try {
            maxLevel = 1635039933;
            locDefs = locTable;
            tileSource = notifier;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahj.<init>(" + ')');
        }
    }

    /**
     * Closes a build in order: scene.beginBuild, bridge links, merging of flagged tiles into
     * occluders, occluders.finish, and finally dropping tileFlags. With skipOccluders set, only
     * beginBuild runs before tileFlags is dropped.
     */
    public final void finishBuild(Renderer renderer, boolean skipOccluders, byte flag) {
        try {
            // beginBuild comes first, before any bridge link or occluder is added to the scene.
            scene.beginBuild();
            if (!skipOccluders) {
                // Bridge linking needs more than one level, because the flags it reads come from
                // level 1.
                if (levelCount * -1767130973 > 1) {
                    for (int x = 0; x < -2112239803 * sizeX; x++) {
                        for (int y = 0; y < -828725691 * sizeY; y++) {
                            // Each level-1 tile whose mapData flag has the 2 bit is handed to
                            // linkBridge with its x and y.
                            if (2 == (mapData.flags[1][x][y] & 2)) {
                                scene.linkBridge(x, y, 297444842);
                            }
                        }
                    }
                }
                // merges neighbouring flagged tiles into rectangular occluders
                for (int level = 0; level < -1767130973 * levelCount; level++) {
                    // y is the outer loop and x the inner one, both running up to and including
                    // sizeY and sizeX, so each level of tileFlags must have one extra row and
                    // column.
                    for (int y = 0; y <= sizeY * -828725691; y++) {
                        for (int x = 0; x <= -2112239803 * sizeX; x++) {
                            // The 4 bit is set by object placement on levels above 0 (see addLoc).
                            // Each tile still carrying it seeds a rectangle.
                            if (0 != (tileFlags[level][x][y] & 4)) {
                                int minX = x;
                                int maxX = x;
                                int minY = y;
                                int maxY = y;
                                // Grows toward lower y while the next tile is flagged. The run
                                // stops once maxY - minY reaches 10, so a rectangle spans at most
                                // 11 rows.
                                for (; minY > 0 && 0 != (tileFlags[level][x][minY - 1] & 4) && maxY - minY < 10; minY--) {}
                                // Then grows toward higher y under the same 11-row cap; maxY may
                                // reach sizeY itself.
                                for (; maxY < sizeY * -828725691 && (tileFlags[level][x][maxY + 1] & 4) != 0 && maxY - minY < 10; maxY++) {}
                                // Extends one column toward lower x only when every row from minY
                                // to maxY in that column carries the 4 bit. A single gap stops the
                                // extension, and the width is capped at 11 columns.
                                extendWest: while (minX > 0 && maxX - minX < 10) {
                                    int row = minY;
                                    while (true) {
                                        if (row > maxY) {
                                            minX--;
                                            continue extendWest;
                                        }
                                        if ((tileFlags[level][minX - 1][row] & 4) == 0) {
                                            break;
                                        }
                                        row++;
                                    }
                                    break;
                                }
                                // Extends toward higher x under the same whole-column rule; maxX
                                // may reach sizeX.
                                extendEast: while (maxX < sizeX * -2112239803 && maxX - minX < 10) {
                                    int row = minY;
                                    while (true) {
                                        if (row > maxY) {
                                            maxX++;
                                            continue extendEast;
                                        }
                                        if ((tileFlags[level][maxX + 1][row] & 4) == 0) {
                                            break;
                                        }
                                        row++;
                                    }
                                    break;
                                }
                                // Only rectangles of at least 4 tiles become occluders; smaller
                                // groups keep their bits and may join a rectangle seeded later.
                                // Example: flagged tiles x 10..12, y 5..6 seed at (10,5), grow to
                                // y 6, extend to x 12 and give 2 * 3 = 6 tiles.
                                if ((1 + (maxY - minY)) * (1 + (maxX - minX)) >= 4) {
                                    // The whole occluder uses the height at its minX/minY corner
                                    // for both of its height arguments.
                                    int tileHeight = heights[level][minX][minY];
                                    // Tile coordinates times 512 give world units, and the far
                                    // edge adds 512 to cover the last tile: x 10..12 becomes 5120
                                    // to 6656.
                                    scene.occluders.addOccluder(4, level, minX << 9, 512 + (maxX << 9), minY << 9, (maxY << 9) + 512, tileHeight, tileHeight);
                                    // Clearing the 4 bit on covered tiles keeps them from seeding
                                    // or joining another occluder later in the scan.
                                    for (int tx = minX; tx <= maxX; tx++) {
                                        for (int ty = minY; ty <= maxY; ty++) {
                                            tileFlags[level][tx][ty] &= ~4;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // finish is called once, after every level has been merged.
                scene.occluders.finish();
            }
            // tileFlags is dropped whether or not occluders were built. Any later placement that
            // sets the 4 bit would then dereference null, so this runs only after all locs are
            // added.
            tileFlags = null;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahj.cl(" + ')');
        }
    }

    /**
     * Runs the same sequence as finishBuild without the exception wrapping: beginBuild, bridge
     * links, occluder merging with an 11-tile cap and a 4-tile minimum, finish, then tileFlags set
     * to null.
     */
    public final void finishBuildB(Renderer renderer, boolean skipOccluders) {
        // The scene's build step starts before any occluder work, whatever skipOccluders says.
        scene.beginBuild();
        if (!skipOccluders) {
            // With a single level there is no level-1 flag data to read, so bridge linking is
            // skipped.
            if (levelCount * -1767130973 > 1) {
                for (int x = 0; x < -2112239803 * sizeX; x++) {
                    for (int y = 0; y < -828725691 * sizeY; y++) {
                        if (2 == (mapData.flags[1][x][y] & 2)) {
                            scene.linkBridge(x, y, 297444842);
                        }
                    }
                }
            }
            // Merging runs for every level up to levelCount, including level 0; in practice only
            // levels whose tiles received the 4 bit produce occluders.
            for (int level = 0; level < -1767130973 * levelCount; level++) {
                for (int y = 0; y <= sizeY * -828725691; y++) {
                    for (int x = 0; x <= -2112239803 * sizeX; x++) {
                        if (0 != (tileFlags[level][x][y] & 4)) {
                            int minX = x;
                            int maxX = x;
                            int minY = y;
                            int maxY = y;
                            // A vertical run seeded at y = 0 cannot grow lower, because minY > 0
                            // is checked before the neighbour is read.
                            for (; minY > 0 && 0 != (tileFlags[level][x][minY - 1] & 4) && maxY - minY < 10; minY--) {}
                            for (; maxY < sizeY * -828725691 && (tileFlags[level][x][maxY + 1] & 4) != 0 && maxY - minY < 10; maxY++) {}
                            // The labelled continue restarts the column test after each successful
                            // step; the plain break leaves the loop as soon as a column has a gap.
                            extendWest: while (minX > 0 && maxX - minX < 10) {
                                int row = minY;
                                while (true) {
                                    if (row > maxY) {
                                        minX--;
                                        continue extendWest;
                                    }
                                    if ((tileFlags[level][minX - 1][row] & 4) == 0) {
                                        break;
                                    }
                                    row++;
                                }
                                break;
                            }
                            // Eastward growth is checked after westward growth, so the west side
                            // takes columns first when both could reach the 11-column cap.
                            extendEast: while (maxX < sizeX * -2112239803 && maxX - minX < 10) {
                                int row = minY;
                                while (true) {
                                    if (row > maxY) {
                                        maxX++;
                                        continue extendEast;
                                    }
                                    if ((tileFlags[level][maxX + 1][row] & 4) == 0) {
                                        break;
                                    }
                                    row++;
                                }
                                break;
                            }
                            // Rectangles under 4 tiles stay flagged; a lone 1 * 3 strip gives 3
                            // and is skipped.
                            if ((1 + (maxY - minY)) * (1 + (maxX - minX)) >= 4) {
                                int tileHeight = heights[level][minX][minY];
                                // x and y bounds are converted to world units of 512 per tile; the
                                // +512 includes the far tile.
                                scene.occluders.addOccluder(4, level, minX << 9, 512 + (maxX << 9), minY << 9, (maxY << 9) + 512, tileHeight, tileHeight);
                                for (int tx = minX; tx <= maxX; tx++) {
                                    for (int ty = minY; ty <= maxY; ty++) {
                                        tileFlags[level][tx][ty] &= ~4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Called only when occluders were built in this call.
            scene.occluders.finish();
        }
        // Cleared on both branches, so calling a finish method twice, or placing an object
        // afterwards, meets a null tileFlags.
        tileFlags = null;
    }

    /**
     * A third copy of the finish sequence; a change to the merge rules must be repeated in
     * finishBuild and finishBuildB.
     */
    public final void finishBuildC(Renderer renderer, boolean skipOccluders) {
        scene.beginBuild();
        // skipOccluders bypasses bridge links as well as occluders; only beginBuild and the final
        // clearing remain.
        if (!skipOccluders) {
            if (levelCount * -1767130973 > 1) {
                for (int x = 0; x < -2112239803 * sizeX; x++) {
                    for (int y = 0; y < -828725691 * sizeY; y++) {
                        if (2 == (mapData.flags[1][x][y] & 2)) {
                            scene.linkBridge(x, y, 297444842);
                        }
                    }
                }
            }
            for (int level = 0; level < -1767130973 * levelCount; level++) {
                // Only the 4 bit matters here; other tileFlags bits neither seed nor block a
                // rectangle.
                for (int y = 0; y <= sizeY * -828725691; y++) {
                    for (int x = 0; x <= -2112239803 * sizeX; x++) {
                        if (0 != (tileFlags[level][x][y] & 4)) {
                            int minX = x;
                            int maxX = x;
                            int minY = y;
                            int maxY = y;
                            // Scanning rows in increasing y means a seed usually has no flagged
                            // tile below it, unless that tile was left over from a rectangle under
                            // 4 tiles.
                            for (; minY > 0 && 0 != (tileFlags[level][x][minY - 1] & 4) && maxY - minY < 10; minY--) {}
                            for (; maxY < sizeY * -828725691 && (tileFlags[level][x][maxY + 1] & 4) != 0 && maxY - minY < 10; maxY++) {}
                            // West and east growth each test a whole column from minY to maxY,
                            // which keeps the result a full rectangle.
                            extendWest: while (minX > 0 && maxX - minX < 10) {
                                int row = minY;
                                while (true) {
                                    if (row > maxY) {
                                        minX--;
                                        continue extendWest;
                                    }
                                    if ((tileFlags[level][minX - 1][row] & 4) == 0) {
                                        break;
                                    }
                                    row++;
                                }
                                break;
                            }
                            // The bound allows maxX + 1 to reach sizeX, one past the last scene
                            // column, which the extra tileFlags column covers.
                            extendEast: while (maxX < sizeX * -2112239803 && maxX - minX < 10) {
                                int row = minY;
                                while (true) {
                                    if (row > maxY) {
                                        maxX++;
                                        continue extendEast;
                                    }
                                    if ((tileFlags[level][maxX + 1][row] & 4) == 0) {
                                        break;
                                    }
                                    row++;
                                }
                                break;
                            }
                            // A 2x2 block (4 tiles) is the smallest group that becomes an
                            // occluder.
                            if ((1 + (maxY - minY)) * (1 + (maxX - minX)) >= 4) {
                                int tileHeight = heights[level][minX][minY];
                                // Every merged rectangle is added with type 4 and the same height
                                // twice.
                                scene.occluders.addOccluder(4, level, minX << 9, 512 + (maxX << 9), minY << 9, (maxY << 9) + 512, tileHeight, tileHeight);
                                for (int tx = minX; tx <= maxX; tx++) {
                                    for (int ty = minY; ty <= maxY; ty++) {
                                        tileFlags[level][tx][ty] &= ~4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // finish is reached only on the occluder branch.
            scene.occluders.finish();
        }
        // After this, tileFlags is unavailable to any method until something assigns it again.
        tileFlags = null;
    }

    /**
     * Copies locs from one 8x8 chunk of a stored 64x64 area into a rotated target chunk. It keeps
     * placements on sourcePlane inside the window at sourceX/sourceY, rotates their offsets within
     * the chunk, shifts them to tileX/tileY and adds them on plane through addLoc.
     */
    public final void addLocsFromBytes(Renderer renderer, byte[] data, int plane, int tileX, int tileY, int sourcePlane, int sourceX, int sourceY, int rotation) {
        // The stream holds id groups of position deltas exactly as the count methods read them,
        // with the level packed above bit 11.
        PacketBuffer stream = new PacketBuffer(data);
        // Loc ids start at -1 and grow by each big-smart delta; 0 ends the data.
        int objIndex = -1;
        for (; ; ) {
            int idDelta = stream.readBigSmart(1968812265);
            if (idDelta == 0) {
                return;
            }
            objIndex += idDelta;
            int locIndex = 0;
            for (; ; ) {
                // A zero smart ends this id's positions; any other value is one more than the step
                // to the next packed position.
                int topProperty = stream.readSmart(65280);
                if (topProperty == 0) {
                    break;
                }
                // locIndex accumulates (delta - 1), so positions within a group must appear in
                // non-decreasing packed order.
                locIndex += topProperty - 1;
                // The low 6 bits are y and the next 6 are x within the 64-tile area.
                int localY = locIndex & 63;
                int localX = locIndex >> 6 & 63;
                // Bits from 12 up hold the stored level, which is compared with sourcePlane.
                int group = locIndex >> 12;
                // The byte after each position holds the shape in its upper bits and the
                // orientation in its low two bits.
                int mdata = stream.readUnsignedByte((byte) 127);
                int objectType = mdata >> 2;
                int objectOrientation = mdata & 3;
                // Window test: localX in [sourceX, sourceX + 8) and localY in [sourceY, sourceY +
                // 8) on level sourcePlane. Placements outside are read and dropped.
                if (group == sourcePlane && localX >= sourceX && localX < 8 + sourceX && localY >= sourceY && localY < 8 + sourceY) {
                    // The definition is fetched only for placements inside the window.
                    LocType loc = (LocType) locDefs.getEntry(objIndex, 1326722015);
                    int dx;
                    int dy;
                    // dx and dy are the footprint after orientation; they serve only in the bounds
                    // test, because the rotation helpers take the unrotated sizes.
                    if ((objectOrientation & 1) == 0) {
                        dx = -267660407 * loc.sizeX;
                        dy = 423043053 * loc.sizeY;
                    } else {
                        dx = loc.sizeY * 423043053;
                        dy = loc.sizeX * -267660407;
                    }

                    // The low three bits are the tile's offset inside its 8-tile chunk (localX 21
                    // gives 5). rotateBounds maps that offset, the unrotated size and the
                    // orientation to an x offset in the target chunk, which tileX turns into a
                    // scene tile.
                    int absX = tileX + TileRotation.rotateBounds(localX & 7, localY & 7, rotation, loc.sizeX * -267660407, loc.sizeY * 423043053, objectOrientation);
                    // The y offset comes from rotateBoundsAlt with the same inputs.
                    int absY = tileY + TileRotation.rotateBoundsAlt(localX & 7, localY & 7, rotation, -267660407 * loc.sizeX, loc.sizeY * 423043053, objectOrientation);
                    // Keeps a placement when its footprint reaches into the scene (absX < sizeX,
                    // absX + dx > 0, and likewise for y). Its shape must also be KIND_TEN or
                    // KIND_ELEVEN, or its anchor tile must lie off the scene's outer border rows
                    // and columns.
                    if (absX < sizeX * -2112239803 && absY < sizeY * -828725691 && dx + absX > 0 && absY + dy > 0 && (Category4.KIND_TEN.id
                            * 1922173025 == objectType || objectType == Category4.KIND_ELEVEN.id * 1922173025
                            || absX > 0 && absY > 0 && absX < sizeX * -2112239803 - 1 && absY < sizeY * -828725691 - 1)) {
                        // Both planes are set to the target plane, with groupId -1 and tickDelta
                        // 0. The orientation adds the chunk rotation mod 4, so orientation 3 with
                        // rotation 2 becomes 1.
                        addLoc(renderer, plane, plane, absX, absY, objIndex, objectOrientation + rotation & 3, objectType, -1, 0, (byte) 0);
                    }
                }
            }
        }
    }

    /**
     * Runs the same chunk-copy decoding as addLocsFromBytes, wrapped so that a RuntimeException is
     * rethrown through ErrorWrapper.wrap with a tag.
     */
    public final void loadChunkLocs(Renderer renderer, byte[] data, int plane, int tileX, int tileY, int sourcePlane, int sourceX, int sourceY, int rotation, int flag) {
        try {
            // The stream is private to this call; nothing here reads the data array's length, so
            // the terminating zero id delta is what ends the work.
            PacketBuffer stream = new PacketBuffer(data);
            int locId = -1;
            while (true) {
                int idDelta = stream.readBigSmart(1240759072);
                if (idDelta == 0) {
                    return;
                }
                // A group's id is the previous id plus the delta, so a delta of 1 moves to the
                // next id.
                locId += idDelta;
                int packed = 0;
                while (true) {
                    int positionDelta = stream.readSmart(65280);
                    if (0 == positionDelta) {
                        break;
                    }
                    // The first position of a group is its delta minus 1, counted from 0.
                    packed += positionDelta - 1;
                    int localY = packed & 0x3f;
                    int localX = packed >> 6 & 0x3f;
                    // The stored level occupies the bits above x and y, so packed 8192 is level 2
                    // at x 0, y 0.
                    int level = packed >> 12;
                    int attributes = stream.readUnsignedByte((byte) 31);
                    int shape = attributes >> 2;
                    int orientation = attributes & 3;
                    // A placement whose stored level is not sourcePlane is skipped even when it
                    // lies inside the window.
                    if (level == sourcePlane && localX >= sourceX && localX < 8 + sourceX && localY >= sourceY && localY < 8 + sourceY) {
                        LocType loc = (LocType) locDefs.getEntry(locId, 127589644);
                        int width;
                        int length;
                        // For orientations 1 and 3 the extents swap, which matters only for the
                        // bounds test below.
                        if ((orientation & 1) == 0) {
                            width = -267660407 * loc.sizeX;
                            length = 423043053 * loc.sizeY;
                        } else {
                            width = loc.sizeY * 423043053;
                            length = loc.sizeX * -267660407;
                        }
                        // Rotation works on chunk-local offsets (0..7), so the source window's
                        // base position does not enter the result.
                        int absX = tileX
                                + TileRotation.rotateBounds(localX & 7, localY & 7, rotation, loc.sizeX * -267660407, loc.sizeY * 423043053, orientation);
                        int absY = tileY + TileRotation.rotateBoundsAlt(localX & 7, localY & 7, rotation, -267660407 * loc.sizeX, loc.sizeY * 423043053, orientation);
                        // The anchor may sit on the border only for KIND_TEN and KIND_ELEVEN.
                        // Every other shape needs 0 < absX < sizeX - 1 and 0 < absY < sizeY - 1.
                        if (absX < sizeX * -2112239803 && absY < sizeY * -828725691 && width + absX > 0 && absY + length > 0 && (Category4.KIND_TEN.id
                                * 1922173025 == shape || shape == Category4.KIND_ELEVEN.id * 1922173025
                                || absX > 0 && absY > 0 && absX < sizeX * -2112239803 - 1 && absY < sizeY * -828725691 - 1)) {
                            // addLoc receives the target plane as both tile and trigger plane; the
                            // stored level only selects placements and is not kept.
                            addLoc(renderer, plane, plane, absX, absY, locId, orientation + rotation & 3, shape, -1, 0, (byte) 0);
                        }
                    }
                }
            }
        } catch (RuntimeException ex) {
            // The tag identifies this method in the wrapped exception.
            throw ErrorWrapper.wrap(ex, "ahj.bt(" + ')');
        }
    }

    /**
     * An unwrapped copy of loadChunkLocs; a RuntimeException here reaches the caller unchanged.
     */
    public final void loadChunkLocsB(Renderer renderer, byte[] data, int plane, int tileX, int tileY, int sourcePlane, int sourceX, int sourceY, int rotation) {
        PacketBuffer stream = new PacketBuffer(data);
        int locId = -1;
        while (true) {
            // As in the other decoders, a zero id delta ends the data.
            int idDelta = stream.readBigSmart(1362821180);
            if (idDelta == 0) {
                return;
            }
            locId += idDelta;
            int packed = 0;
            while (true) {
                int positionDelta = stream.readSmart(65280);
                if (0 == positionDelta) {
                    break;
                }
                // Position deltas are one-based so that 0 can end a group; a delta of 1 keeps the
                // same packed value.
                packed += positionDelta - 1;
                int localY = packed & 0x3f;
                int localX = packed >> 6 & 0x3f;
                int level = packed >> 12;
                int attributes = stream.readUnsignedByte((byte) 84);
                int shape = attributes >> 2;
                int orientation = attributes & 3;
                // The window is 8 by 8 tiles on the stored level sourcePlane; x and y must both
                // fall inside it.
                if (level == sourcePlane && localX >= sourceX && localX < 8 + sourceX && localY >= sourceY && localY < 8 + sourceY) {
                    LocType loc = (LocType) locDefs.getEntry(locId, -584519447);
                    int width;
                    int length;
                    if ((orientation & 1) == 0) {
                        width = -267660407 * loc.sizeX;
                        length = 423043053 * loc.sizeY;
                    } else {
                        width = loc.sizeY * 423043053;
                        length = loc.sizeX * -267660407;
                    }
                    // The target tile is tileX plus the rotated chunk offset, so a rotation of 0
                    // keeps the offset as it is only if the helpers return it unchanged for
                    // rotation 0.
                    int absX = tileX + TileRotation.rotateBounds(localX & 7, localY & 7, rotation, loc.sizeX * -267660407, loc.sizeY * 423043053, orientation);
                    int absY = tileY + TileRotation.rotateBoundsAlt(localX & 7, localY & 7, rotation, -267660407 * loc.sizeX, loc.sizeY * 423043053, orientation);
                    // The footprint test uses the rotated extents, so a loc anchored left of the
                    // scene can still be kept when it reaches over x = 0.
                    if (absX < sizeX * -2112239803 && absY < sizeY * -828725691 && width + absX > 0 && absY + length > 0 && (Category4.KIND_TEN.id
                            * 1922173025 == shape || shape == Category4.KIND_ELEVEN.id * 1922173025
                            || absX > 0 && absY > 0 && absX < sizeX * -2112239803 - 1 && absY < sizeY * -828725691 - 1)) {
                        // The stored orientation turns with the chunk by (orientation + rotation)
                        // & 3.
                        addLoc(renderer, plane, plane, absX, absY, locId, orientation + rotation & 3, shape, -1, 0, (byte) 0);
                    }
                }
            }
        }
    }

    /**
     * Places every loc of a 64x64 area without rotation. Each placement lands at baseX + localX,
     * baseY + localY on its stored level, under the same scene-bounds and border rule as the chunk
     * loaders.
     */
    public final void loadRegionLocs(Renderer renderer, byte[] data, int baseX, int baseY, short flag) {
        try {
            PacketBuffer stream = new PacketBuffer(data);
            int locId = -1;
            while (true) {
                // Ids are rebuilt by summing deltas from -1; a zero delta returns.
                int idDelta = stream.readBigSmart(1253501506);
                if (idDelta == 0) {
                    return;
                }
                locId += idDelta;
                int packed = 0;
                while (true) {
                    int positionDelta = stream.readSmart(65280);
                    if (0 == positionDelta) {
                        break;
                    }
                    // packed carries level, x and y together, so a single position delta can move
                    // to another level.
                    packed += positionDelta - 1;
                    int localY = packed & 0x3f;
                    int localX = packed >> 6 & 0x3f;
                    // The stored level is used as both tile and trigger plane.
                    int level = packed >> 12;
                    int attributes = stream.readUnsignedByte((byte) 101);
                    int shape = attributes >> 2;
                    int orientation = attributes & 3;
                    // baseX and baseY place the area within the scene; x may be negative when the
                    // area starts left of it.
                    int x = baseX + localX;
                    int y = localY + baseY;
                    LocType loc = (LocType) locDefs.getEntry(locId, -1277418722);
                    int width;
                    int length;
                    // Extents swap for odd orientations and are used only for the bounds test.
                    if (0 == (orientation & 1)) {
                        width = loc.sizeX * -267660407;
                        length = loc.sizeY * 423043053;
                    } else {
                        width = 423043053 * loc.sizeY;
                        length = -267660407 * loc.sizeX;
                    }
                    // Border rule: only KIND_TEN and KIND_ELEVEN shapes may be anchored on row or
                    // column 0 or on the last row or column. Any other shape anchored at x = 0 is
                    // dropped.
                    if (x < -2112239803 * sizeX && y < -828725691 * sizeY && x + width > 0 && length + y > 0 && (1922173025
                            * Category4.KIND_TEN.id == shape || Category4.KIND_ELEVEN.id * 1922173025 == shape
                            || x > 0 && y > 0 && x < sizeX * -2112239803 - 1 && y < sizeY * -828725691 - 1)) {
                        // The orientation is passed as stored, with groupId -1 and tickDelta 0.
                        addLoc(renderer, level, level, x, y, locId, orientation, shape, -1, 0, (byte) 0);
                    }
                }
            }
        } catch (RuntimeException ex) {
            // The tag names this method in the wrapped exception.
            throw ErrorWrapper.wrap(ex, "ahj.bb(" + ')');
        }
    }

    /**
     * An unwrapped copy of loadRegionLocs with the same decoding and placement rules.
     */
    public final void loadRegionLocsB(Renderer renderer, byte[] data, int baseX, int baseY) {
        PacketBuffer stream = new PacketBuffer(data);
        int locId = -1;
        while (true) {
            // The id stream ends at the first zero delta.
            int idDelta = stream.readBigSmart(291894985);
            if (idDelta == 0) {
                return;
            }
            locId += idDelta;
            int packed = 0;
            while (true) {
                int positionDelta = stream.readSmart(65280);
                if (0 == positionDelta) {
                    break;
                }
                // Level, x and y come out of packed as bits 12 and up, 6-11 and 0-5.
                packed += positionDelta - 1;
                int localY = packed & 0x3f;
                int localX = packed >> 6 & 0x3f;
                int level = packed >> 12;
                int attributes = stream.readUnsignedByte((byte) 50);
                int shape = attributes >> 2;
                int orientation = attributes & 3;
                // Coordinates are shifted by the area's base; no rotation is applied.
                int x = baseX + localX;
                int y = localY + baseY;
                LocType loc = (LocType) locDefs.getEntry(locId, -1674444843);
                int width;
                int length;
                if (0 == (orientation & 1)) {
                    width = loc.sizeX * -267660407;
                    length = loc.sizeY * 423043053;
                } else {
                    width = 423043053 * loc.sizeY;
                    length = -267660407 * loc.sizeX;
                }
                // The anchor must be inside the scene, and for shapes other than KIND_TEN and
                // KIND_ELEVEN also off its border.
                if (x < -2112239803 * sizeX && y < -828725691 * sizeY && x + width > 0 && length + y > 0 && (1922173025
                        * Category4.KIND_TEN.id == shape || Category4.KIND_ELEVEN.id * 1922173025 == shape
                        || x > 0 && y > 0 && x < sizeX * -2112239803 - 1 && y < sizeY * -828725691 - 1)) {
                    // Tile plane and trigger plane are both the stored level.
                    addLoc(renderer, level, level, x, y, locId, orientation, shape, -1, 0, (byte) 0);
                }
            }
        }
    }

    /**
     * A further unwrapped copy of the region loader.
     */
    public final void loadRegionLocsC(Renderer renderer, byte[] data, int baseX, int baseY) {
        PacketBuffer stream = new PacketBuffer(data);
        int locId = -1;
        while (true) {
            // Decoding starts at id -1; the first delta names the first id.
            int idDelta = stream.readBigSmart(-588927577);
            if (idDelta == 0) {
                return;
            }
            locId += idDelta;
            int packed = 0;
            while (true) {
                int positionDelta = stream.readSmart(65280);
                if (0 == positionDelta) {
                    break;
                }
                // A smart delta of 1 after position 65 gives 65 again, a second placement of the
                // same loc on the same tile.
                packed += positionDelta - 1;
                int localY = packed & 0x3f;
                int localX = packed >> 6 & 0x3f;
                int level = packed >> 12;
                int attributes = stream.readUnsignedByte((byte) 66);
                int shape = attributes >> 2;
                int orientation = attributes & 3;
                // The area's base offset turns local tiles into scene tiles.
                int x = baseX + localX;
                int y = localY + baseY;
                LocType loc = (LocType) locDefs.getEntry(locId, -135558223);
                int width;
                int length;
                if (0 == (orientation & 1)) {
                    width = loc.sizeX * -267660407;
                    length = loc.sizeY * 423043053;
                } else {
                    width = 423043053 * loc.sizeY;
                    length = -267660407 * loc.sizeX;
                }
                // width + x > 0 lets a loc anchored at a negative x through when its footprint
                // reaches tile 0 or beyond, but the border rule then still rejects shapes other
                // than KIND_TEN and KIND_ELEVEN.
                if (x < -2112239803 * sizeX && y < -828725691 * sizeY && x + width > 0 && length + y > 0 && (1922173025
                        * Category4.KIND_TEN.id == shape || Category4.KIND_ELEVEN.id * 1922173025 == shape
                        || x > 0 && y > 0 && x < sizeX * -2112239803 - 1 && y < sizeY * -828725691 - 1)) {
                    // addLoc performs the remaining filtering (optional locs, ground decoration
                    // settings, roofsHidden).
                    addLoc(renderer, level, level, x, y, locId, orientation, shape, -1, 0, (byte) 0);
                }
            }
        }
    }

    /**
     * A fourth copy of the region loader with the same rules.
     */
    public final void loadRegionLocsD(Renderer renderer, byte[] data, int baseX, int baseY) {
        PacketBuffer stream = new PacketBuffer(data);
        int locId = -1;
        while (true) {
            // A zero id delta marks the end of the list.
            int idDelta = stream.readBigSmart(-548551028);
            if (idDelta == 0) {
                return;
            }
            locId += idDelta;
            int packed = 0;
            while (true) {
                int positionDelta = stream.readSmart(65280);
                if (0 == positionDelta) {
                    break;
                }
                // Accumulating (delta - 1) lets one group walk through every tile in packed order.
                packed += positionDelta - 1;
                int localY = packed & 0x3f;
                int localX = packed >> 6 & 0x3f;
                int level = packed >> 12;
                int attributes = stream.readUnsignedByte((byte) 102);
                int shape = attributes >> 2;
                int orientation = attributes & 3;
                // No window or level filter applies; every decoded placement is tried.
                int x = baseX + localX;
                int y = localY + baseY;
                LocType loc = (LocType) locDefs.getEntry(locId, 513936869);
                int width;
                int length;
                if (0 == (orientation & 1)) {
                    width = loc.sizeX * -267660407;
                    length = loc.sizeY * 423043053;
                } else {
                    width = 423043053 * loc.sizeY;
                    length = -267660407 * loc.sizeX;
                }
                // The anchor needs x < sizeX and y < sizeY, so only the footprint's far side can
                // lie outside the scene's low edge.
                if (x < -2112239803 * sizeX && y < -828725691 * sizeY && x + width > 0 && length + y > 0 && (1922173025
                        * Category4.KIND_TEN.id == shape || Category4.KIND_ELEVEN.id * 1922173025 == shape
                        || x > 0 && y > 0 && x < sizeX * -2112239803 - 1 && y < sizeY * -828725691 - 1)) {
                    // The loc is added on its own stored level.
                    addLoc(renderer, level, level, x, y, locId, orientation, shape, -1, 0, (byte) 0);
                }
            }
        }
    }

    /**
     * Creates and places the scene entity for one loc. It derives the rotated footprint, a height
     * averaged from four samples around the footprint's centre and a world position, and registers
     * any ambient sound. It then picks a path by shape: ground decoration for KIND_TWENTY_TWO,
     * walls then wall decorations for shapes outside the NewsFeed and HealthBarRenderer ranges, a
     * spanning object for those ranges, and a shadow-casting object for KIND_TEN and KIND_ELEVEN.
     */
    final void addLoc(Renderer renderer, int tilePlane, int triggerPlane, int tileX, int tileY, int locId, int locOrientation, int locShape, int groupId, int tickDelta, byte flag) {
        try {
            // maxLevel is replaced by triggerPlane when the comparison finds triggerPlane lower;
            // the trigger plane is used, not the tile plane.
            if (triggerPlane < -1303189089 * maxLevel) {
                maxLevel = triggerPlane * 146666079;
            }

            LocType loc = (LocType) locDefs.getEntry(locId, 1991793722);

            // Optional locs are dropped before anything is created when extraLocsOption reads 0;
            // nothing else is recorded for them.
            if (ClientSettings2.settings.extraLocsOption.getValue((byte) 1) == 0 && loc.optional) {
                return;
            }

            int width;
            int length;

            // Orientations 1 and 3 swap the footprint, so a 2x3 loc turned once covers 3 in x and
            // 2 in y.
            if (1 != locOrientation && 3 != locOrientation) {
                width = loc.sizeX * -267660407;
                length = 423043053 * loc.sizeY;
            } else {
                width = 423043053 * loc.sizeY;
                length = loc.sizeX * -267660407;
            }

            int minW;
            int maxW;
            // Height samples bracket the footprint's centre: minW = tileX + width/2 and maxW =
            // tileX + (width+1)/2. Width 1 samples tileX and tileX+1, width 2 samples tileX+1
            // twice, and width 3 samples tileX+1 and tileX+2. A footprint running past the scene
            // edge falls back to the anchor tile's two edges.
            if (tileX + width <= -2112239803 * sizeX) {
                minW = tileX + (width >> 1);
                maxW = (1 + width >> 1) + tileX;
            } else {
                minW = tileX;
                maxW = 1 + tileX;
            }

            int minH;
            int maxH;
            // The y samples follow the same rule with length; a 1-long loc at tileY 7 samples 7
            // and 8.
            if (tileY + length <= -828725691 * sizeY) {
                minH = (length >> 1) + tileY;
                maxH = (1 + length >> 1) + tileY;
            } else {
                minH = tileY;
                maxH = tileY + 1;
            }

            // tilePlane picks the height map, while triggerPlane is the level the scene stores the
            // entity under.
            HeightSampler sampler = scene.heightMaps[tilePlane];
            int height;
            // KIND_TEN and KIND_ELEVEN read getGroundHeight; all other shapes read getTileHeight.
            // The four samples are summed and then shifted right by 2, because >> applies after
            // the additions, which gives their average rounded down.
            if (Category4.KIND_TEN.id * 1922173025 != locShape && Category4.KIND_ELEVEN.id * 1922173025 != locShape) {
                height = sampler.getTileHeight(minW, minH, (byte) 0) + sampler.getTileHeight(maxW, minH, (byte) 0) + sampler.getTileHeight(minW, maxH, (byte) 0)
                        + sampler.getTileHeight(maxW, maxH, (byte) 0) >> 2;
            } else {
                height = sampler.getGroundHeight(minW, minH, 708482385) + sampler.getGroundHeight(maxW, minH, -2047828183) + sampler.getGroundHeight(minW, maxH, -1243921651)
                        + sampler.getGroundHeight(maxW, maxH, -1387458975) >> 2;
            }

            // World units are 512 per tile, and width << 8 adds half the footprint. tileX 10 with
            // width 2 gives 5120 + 512 = 5632, the line between the loc's two tiles.
            int worldX = (tileX << 9) + (width << 8);
            int worldY = (length << 8) + (tileY << 9);

            // Sound is enabled only when effects are shown, the builder is not disabled and the
            // loc has a sound.
            boolean enableSound = showEffects && !disabled && loc.hasSound;

            // Ambient-sound locs are registered with their trigger plane, tile and orientation
            // before the filters below, so one that roofsHidden or the ground-decoration setting
            // then drops still keeps its sound.
            if (loc.hasAmbientSound(733024846)) {
                LoadingController.spawnSprite(triggerPlane, tileX, tileY, locOrientation, loc, null, null, (short) 857);
            }

            // simpleLoc holds only for ungrouped locs (groupId -1) with no variants, effects or
            // lights, and with either no animation or an optional one while animatedLocsOption is
            // 0. Simple locs get the static entity classes, attached to the renderer when isReady;
            // others get the classes that take groupId and tickDelta.
            boolean simpleLoc = -1 == groupId && (!loc.hasAnimation(1724344809) || loc.optionalAnimation && ClientSettings2.settings.animatedLocsOption.getValue((byte) 26) == 0) && loc.variants == null
                    && !loc.hasEffects && !loc.hasLights;
            // With roofsHidden set, shapes in the Tier2 range are dropped unless occlusionType is
            // 1. Shapes in the NewsFeed.isInRange group are dropped when occlusionType is 0.
            if (roofsHidden && (Tier2.inRange(locShape, 1212420052) && 1 != loc.occlusionType * -1830612759
                    || NewsFeed.isInRange(locShape, (byte) 0) && 0 == -1830612759 * loc.occlusionType)) {
                return;
            }
            // Ground decoration skips the wall and object paths entirely and has no footprint.
            if (locShape == Category4.KIND_TWENTY_TWO.id * 1922173025) {
                // Ground decoration is dropped when groundDecorOption is 0, unless the loc has an
                // interactType, blockType 1 or forceShown. countUnloadedLocs applies the same
                // test, so it waits only for what will be placed.
                if (ClientSettings2.settings.groundDecorOption.getValue((byte) 104) == 0 && loc.interactType * 567849393 == 0 && loc.blockType * 751199807 != 1 && !loc.forceShown) {
                    return;
                }
                BaseEntity entity;
                if (simpleLoc) {
                    LocObject locObject = new LocObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locOrientation, enableSound);
                    if (locObject.isReady((byte) 135595286)) {
                        locObject.attach(renderer, 319171115);
                    }

                    entity = locObject;
                } else {
                    entity = new ObjectView(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locOrientation, groupId, tickDelta);
                }

                // The entity goes into the tile's ground-decoration slot on the trigger plane.
                scene.placeGroundDecor(triggerPlane, tileX, tileY, entity, 632719237);
                return;
            }
            if (1922173025 * Category4.KIND_TEN.id != locShape && locShape != Category4.KIND_ELEVEN.id * 1922173025) {
                // Shapes outside both the NewsFeed.isInRange group and the ListComponent range go to the
                // wall path, then to the decor path. The method returns either way, so a shape
                // neither path handles places nothing.
                if (!NewsFeed.isInRange(locShape, (byte) 0) && !HealthBarRenderer.isInRange(locShape, -1401997950)) {
                    if (addWallDecor(renderer, locShape, locOrientation, simpleLoc, loc, groupId, tickDelta, triggerPlane, tilePlane, worldX, height, worldY, tileX, tileY, enableSound, sampler, width, length, -432625356)) {
                        return;
                    }

                    if (addCornerObject(renderer, locShape, locOrientation, simpleLoc, loc, groupId, tickDelta, triggerPlane, tilePlane, worldX, height, worldY, tileX, tileY, (byte) 65)) {
                        return;
                    }
                    return;
                }
                // This path is reached for shapes in the NewsFeed or HealthBarRenderer range. The
                // entity spans tileX..tileX+width-1 by tileY..tileY+length-1, and the simple one
                // is attached before it is placed.
                WalkableEntity groundObject;
                if (simpleLoc) {
                    SceneObject staticObject = new SceneObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, tileX + width - 1, tileY, length + tileY - 1, locShape,
                            locOrientation, enableSound, true);
                    if (staticObject.isReady((byte) 1645876992)) {
                        staticObject.attach(renderer, 912429050);
                    }

                    groundObject = staticObject;
                } else {
                    groundObject = new AnimableEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, tileY + length - 1, locShape, locOrientation,
                            groupId, tickDelta, true);
                }

                scene.placeObject(groundObject, false, 1811908003);
                // Marks the anchor tile with the 4 bit for finishBuild's occluder merging. This
                // happens only for NewsFeed-range shapes other than KIND_THIRTEEN, on trigger
                // planes above 0, with a nonzero occlusionType, while effects are shown and the
                // builder is not disabled.
                if (showEffects && !disabled && NewsFeed.isInRange(locShape, (byte) 0) && locShape != Category4.KIND_THIRTEEN.id * 1922173025 && triggerPlane > 0
                        && 0 != loc.occlusionType * -1830612759) {
                    tileFlags[triggerPlane][tileX][tileY] |= 4;
                }
                return;
            }
            // KIND_TEN and KIND_ELEVEN path: the object gets a final flag that is true when the
            // loc's timeSource differs from TimeSource.defaultSource.
            StateTracker playerObject = null;
            int woo;
            WalkableEntity groundObject;
            if (simpleLoc) {
                SceneObject staticObject = new SceneObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, tileY + length - 1, locShape, locOrientation,
                        enableSound, TimeSource.defaultSource != loc.timeSource);
                // The shadow strength comes from the static entity's getBlockValue; the animated
                // entity uses a fixed 15.
                woo = staticObject.getBlockValue(136412252);
                groundObject = staticObject;
                playerObject = staticObject;
            } else {
                groundObject = new AnimableEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, length + tileY - 1, locShape, locOrientation, groupId,
                        tickDelta, loc.timeSource != TimeSource.defaultSource);
                woo = 15;
            }

            // Unlike the other paths, attaching and shadow writing happen only after placeObject
            // accepts the object.
            if (scene.placeObject(groundObject, false, 1459621960)) {
                if (null != playerObject && playerObject.isReady((byte) -349236752)) {
                    playerObject.attach(renderer, 1371305487);
                }

                if (loc.castsShadow && showEffects) {
                    // The strength is capped at 30 before it is written.
                    if (woo > 30) {
                        woo = 30;
                    }

                    // Writes the value at (width+1) * (length+1) points covering the footprint's
                    // edges, so a 2x1 loc writes 3 * 2 = 6 points.
                    for (int i = 0; i <= width; i++) {
                        for (int j = 0; j <= length; j++) {
                            sampler.setTileValue(tileX + i, j + tileY, woo);
                        }
                    }
                }
            }
        } catch (RuntimeException ex) {
            // The tag identifies addLoc in the wrapped exception.
            throw ErrorWrapper.wrap(ex, "ahj.cz(" + ')');
        }
    }

    /**
     * Places wall shapes: KIND_ZERO, KIND_ONE, KIND_TWO and KIND_THREE through placeWall, and
     * KIND_NINE through placeObject. It writes shadow values of 50 along the occupied edge, adds
     * wall occluders as occlusionType calls for, and passes a decorOffset other than 64 to the
     * scene. Any other shape returns false with nothing placed. addLoc uses addWallDecor, which
     * has the same cases.
     */
    boolean addWallObjectAlt(Renderer renderer, int locShape, int locOrientation, boolean simpleLoc, LocType loc, int groupId, int tickDelta, int triggerPlane, int tilePlane, int worldX, int height, int worldY, int tileX, int tileY, boolean enableSound, HeightSampler heightSampler, int width, int length) {
        // Shape tests run in order; the first match places and returns true.
        if ((1922173025 * Category4.KIND_ZERO.id) == locShape) {
            // occSide decides whether this single wall gets an occluder; only the value 1 adds
            // one.
            int occSide = loc.occlusionType * -1830612759;
            if (specialOverride && loc.occlusionType * -1830612759 == -1) {
                occSide = 1;
            }

            AbstractDirectionalTile locObject1;
            // Simple walls are built as AnimatedEntity and attached once ready; others become
            // SceneModelObject with groupId and tickDelta.
            if (simpleLoc) {
                AnimatedEntity wallObject = new AnimatedEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, enableSound);
                if (wallObject.isReady((byte) 1945660254)) {
                    wallObject.attach(renderer, 992123357);
                }

                locObject1 = wallObject;
            } else {
                locObject1 = new SceneModelObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, groupId, tickDelta);
            }

            // A single-sided wall fills the first slot and leaves the second null.
            scene.placeWall(triggerPlane, tileX, tileY, locObject1, null, 2143379494);
            // Each orientation names one edge of the tile: 0 is the edge at x = tileX, 1 the edge
            // at y = tileY + 1, 2 the edge at x = tileX + 1 and 3 the edge at y = tileY. Shadow
            // values go on that edge's two end points. The occluder is type 1 for an x edge and
            // type 2 for a y edge, placed at the edge's coordinates.
            if (0 == locOrientation) {
                if (showEffects && loc.castsShadow) {
                    heightSampler.setTileValue(tileX, tileY, 50);
                    heightSampler.setTileValue(tileX, tileY + 1, 50);
                }

                if (occSide == 1 && !disabled) {
                    scene.occluders.addWallOccluder(1, triggerPlane, tileX, tileY, loc.occluderHeight * -195683637, loc.occluderOffset * -1611621153);
                }
            } else if (1 == locOrientation) {
                if (showEffects && loc.castsShadow) {
                    heightSampler.setTileValue(tileX, tileY + 1, 50);
                    heightSampler.setTileValue(1 + tileX, 1 + tileY, 50);
                }

                if (1 == occSide && !disabled) {
                    // Orientations 1 and 2 pass the negated occluder offset, while 0 and 3 pass it
                    // unchanged.
                    scene.occluders.addWallOccluder(2, triggerPlane, tileX, 1 + tileY, -195683637 * loc.occluderHeight, -(-1611621153 * loc.occluderOffset));
                }
            } else if (locOrientation == 2) {
                if (showEffects && loc.castsShadow) {
                    heightSampler.setTileValue(1 + tileX, tileY, 50);
                    heightSampler.setTileValue(tileX + 1, 1 + tileY, 50);
                }

                if (1 == occSide && !disabled) {
                    scene.occluders.addWallOccluder(1, triggerPlane, tileX + 1, tileY, -195683637 * loc.occluderHeight, -(-1611621153 * loc.occluderOffset));
                }
            } else if (3 == locOrientation) {
                if (showEffects && loc.castsShadow) {
                    heightSampler.setTileValue(tileX, tileY, 50);
                    heightSampler.setTileValue(1 + tileX, tileY, 50);
                }

                if (occSide == 1 && !disabled) {
                    scene.occluders.addWallOccluder(2, triggerPlane, tileX, tileY, loc.occluderHeight * -195683637, -1611621153 * loc.occluderOffset);
                }
            }

            // A decorOffset of 64 is not passed on; any other value is stored for the tile through
            // setWallDecorOffset.
            if (64 != -1353373471 * loc.decorOffset) {
                scene.setWallDecorOffset(triggerPlane, tileX, tileY, loc.decorOffset * -1353373471, (short) 330);
            }

            return true;
        }

        // KIND_ONE writes one shadow point per orientation: (tileX, tileY+1), (tileX+1, tileY+1),
        // (tileX+1, tileY) or (tileX, tileY) for 0 to 3. It adds no occluder and no decorOffset.
        if ((Category4.KIND_ONE.id * 1922173025) == locShape) {
            AbstractDirectionalTile locObject2;
            if (simpleLoc) {
                AnimatedEntity wallObject = new AnimatedEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, enableSound);
                if (wallObject.isReady((byte) -431547851)) {
                    wallObject.attach(renderer, -238523790);
                }

                locObject2 = wallObject;
            } else {
                locObject2 = new SceneModelObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, groupId, tickDelta);
            }

            scene.placeWall(triggerPlane, tileX, tileY, locObject2, null, 1386924708);
            // Shadows need both castsShadow and showEffects; disabled does not affect them.
            if (loc.castsShadow && showEffects) {
                if (locOrientation == 0) {
                    heightSampler.setTileValue(tileX, tileY + 1, 50);
                } else if (locOrientation == 1) {
                    heightSampler.setTileValue(1 + tileX, 1 + tileY, 50);
                } else if (2 == locOrientation) {
                    heightSampler.setTileValue(1 + tileX, tileY, 50);
                } else if (3 == locOrientation) {
                    heightSampler.setTileValue(tileX, tileY, 50);
                }
            }

            return true;
        }

        // KIND_TWO places two entities in one wall slot.
        if (locShape == Category4.KIND_TWO.id * 1922173025) {
            // The second entity takes the next orientation mod 4, while the first takes
            // orientation + 4, so orientation 3 gives 7 and 0.
            int toggledOrientation = 1 + locOrientation & 3;
            AbstractDirectionalTile locObject1;
            AbstractDirectionalTile locObject2;
            if (simpleLoc) {
                AnimatedEntity lookup1 = new AnimatedEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation + 4, enableSound);
                AnimatedEntity lookup2 = new AnimatedEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, toggledOrientation, enableSound);
                if (lookup1.isReady((byte) 689917699)) {
                    lookup1.attach(renderer, 2078643324);
                }

                if (lookup2.isReady((byte) -172329220)) {
                    lookup2.attach(renderer, 1055212286);
                }

                locObject1 = lookup1;
                locObject2 = lookup2;
            } else {
                locObject1 = new SceneModelObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation + 4, groupId, tickDelta);
                locObject2 = new SceneModelObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, toggledOrientation, groupId, tickDelta);
            }

            // Both entities share one placeWall call, filling both slots.
            scene.placeWall(triggerPlane, tileX, tileY, locObject1, locObject2, 576980457);
            // Two occluders, one per edge, are added for occlusionType 1, or -1 with
            // specialOverride, unless the builder is disabled. This shape writes no shadow values.
            if ((-1830612759 * loc.occlusionType == 1 || specialOverride && -1 == loc.occlusionType * -1830612759) && !disabled) {
                if (locOrientation == 0) {
                    scene.occluders.addWallOccluder(1, triggerPlane, tileX, tileY, loc.occluderHeight * -195683637, loc.occluderOffset * -1611621153);
                    scene.occluders.addWallOccluder(2, triggerPlane, tileX, 1 + tileY, -195683637 * loc.occluderHeight, -1611621153 * loc.occluderOffset);
                } else if (locOrientation == 1) {
                    scene.occluders.addWallOccluder(1, triggerPlane, tileX + 1, tileY, -195683637 * loc.occluderHeight, loc.occluderOffset * -1611621153);
                    scene.occluders.addWallOccluder(2, triggerPlane, tileX, 1 + tileY, loc.occluderHeight * -195683637, -1611621153 * loc.occluderOffset);
                } else if (2 == locOrientation) {
                    scene.occluders.addWallOccluder(1, triggerPlane, 1 + tileX, tileY, -195683637 * loc.occluderHeight, loc.occluderOffset * -1611621153);
                    scene.occluders.addWallOccluder(2, triggerPlane, tileX, tileY, -195683637 * loc.occluderHeight, loc.occluderOffset * -1611621153);
                } else if (3 == locOrientation) {
                    scene.occluders.addWallOccluder(1, triggerPlane, tileX, tileY, loc.occluderHeight * -195683637, -1611621153 * loc.occluderOffset);
                    scene.occluders.addWallOccluder(2, triggerPlane, tileX, tileY, -195683637 * loc.occluderHeight, loc.occluderOffset * -1611621153);
                }
            }

            if (loc.decorOffset * -1353373471 != 64) {
                scene.setWallDecorOffset(triggerPlane, tileX, tileY, -1353373471 * loc.decorOffset, (short) 330);
            }

            return true;
        }

        // KIND_THREE marks the same single shadow point per orientation as KIND_ONE and has no
        // occluder.
        if (Category4.KIND_THREE.id * 1922173025 == locShape) {
            AbstractDirectionalTile locObject1;
            if (simpleLoc) {
                AnimatedEntity wallObject = new AnimatedEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, enableSound);
                if (wallObject.isReady((byte) -1726604686)) {
                    wallObject.attach(renderer, 1932162325);
                }

                locObject1 = wallObject;
            } else {
                locObject1 = new SceneModelObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, groupId, tickDelta);
            }

            scene.placeWall(triggerPlane, tileX, tileY, locObject1, null, -168666115);
            // The shadow corner follows the orientation: 0 puts it at (tileX, tileY+1), 3 at
            // (tileX, tileY).
            if (loc.castsShadow && showEffects) {
                if (0 == locOrientation) {
                    heightSampler.setTileValue(tileX, 1 + tileY, 50);
                } else if (locOrientation == 1) {
                    heightSampler.setTileValue(tileX + 1, tileY + 1, 50);
                } else if (2 == locOrientation) {
                    heightSampler.setTileValue(tileX + 1, tileY, 50);
                } else if (3 == locOrientation) {
                    heightSampler.setTileValue(tileX, tileY, 50);
                }
            }

            return true;
        }

        // KIND_NINE goes in the object layer, not the wall slot.
        if (1922173025 * Category4.KIND_NINE.id == locShape) {
            WalkableEntity groundObject;
            if (simpleLoc) {
                // The simple object covers only the anchor tile, while the animated one spans the
                // full footprint.
                SceneObject staticObject = new SceneObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, tileX, tileY, tileY, locShape, locOrientation, enableSound, true);
                if (staticObject.isReady((byte) 1542726271)) {
                    staticObject.attach(renderer, 1417791353);
                }

                groundObject = staticObject;
            } else {
                groundObject = new AnimableEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, length + tileY - 1, locShape, locOrientation, groupId,
                        tickDelta, true);
            }

            scene.placeObject(groundObject, false, 2145420799);
            // The occluder is type 8 for even orientations and type 16 for odd ones, with offset
            // 0. It is added only for occlusionType 1; specialOverride is not consulted.
            if (-1830612759 * loc.occlusionType == 1 && !disabled) {
                int occluderType;
                if ((locOrientation & 1) == 0) {
                    occluderType = 8;
                } else {
                    occluderType = 16;
                }
                scene.occluders.addWallOccluder(occluderType, triggerPlane, tileX, tileY, -195683637 * loc.occluderHeight, 0);
            }

            // KIND_NINE also forwards a decorOffset other than 64 to the tile.
            if (64 != loc.decorOffset * -1353373471) {
                scene.setWallDecorOffset(triggerPlane, tileX, tileY, loc.decorOffset * -1353373471, (short) 330);
            }

            return true;
        }
        // No wall shape matched; callers then try the decoration shapes.
        return false;
    }

    /**
     * Wall placement used by addLoc and the addGroundObject methods. It has the same shape cases
     * as addWallObjectAlt and rethrows a RuntimeException through ErrorWrapper.wrap. A false
     * result means the shape is not a wall shape and nothing was placed.
     */
    boolean addWallDecor(Renderer renderer, int locShape, int locOrientation, boolean simpleLoc, LocType loc, int groupId, int tickDelta, int triggerPlane, int tilePlane, int worldX, int height, int worldY, int tileX, int tileY, boolean enableSound, HeightSampler heightSampler, int width, int length, int flag) {
        try {
            // KIND_ZERO is a single wall on one tile edge, optionally with an occluder.
            if ((1922173025 * Category4.KIND_ZERO.id) == locShape) {
                int occSide = loc.occlusionType * -1830612759;
                // specialOverride only lifts an occlusionType of -1 to 1; a 0 stays 0 and gets no
                // occluder.
                if (specialOverride && loc.occlusionType * -1830612759 == -1) {
                    occSide = 1;
                }

                // The slot type is AbstractDirectionalTile for both the static and the animated
                // wall.
                AbstractDirectionalTile locObject1;
                if (simpleLoc) {
                    AnimatedEntity wallObject = new AnimatedEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, enableSound);
                    if (wallObject.isReady((byte) -1074484794)) {
                        wallObject.attach(renderer, 1355131459);
                    }

                    locObject1 = wallObject;
                } else {
                    locObject1 = new SceneModelObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, groupId, tickDelta);
                }

                // The wall is placed before shadows and occluders are added, whatever its
                // orientation.
                scene.placeWall(triggerPlane, tileX, tileY, locObject1, null, 1263750053);
                // Orientation 0 shades (tileX, tileY) and (tileX, tileY+1) and occludes the edge
                // at x = tileX.
                if (0 == locOrientation) {
                    if (showEffects && loc.castsShadow) {
                        heightSampler.setTileValue(tileX, tileY, 50);
                        heightSampler.setTileValue(tileX, tileY + 1, 50);
                    }

                    // disabled suppresses occluders but not shadow values, which depend on
                    // showEffects instead.
                    if (occSide == 1 && !disabled) {
                        scene.occluders.addWallOccluder(1, triggerPlane, tileX, tileY, loc.occluderHeight * -195683637, loc.occluderOffset * -1611621153);
                    }
                } else if (1 == locOrientation) {
                    if (showEffects && loc.castsShadow) {
                        heightSampler.setTileValue(tileX, tileY + 1, 50);
                        heightSampler.setTileValue(1 + tileX, 1 + tileY, 50);
                    }

                    if (1 == occSide && !disabled) {
                        // Orientation 1 occludes the edge at y = tileY + 1 with a negated offset.
                        scene.occluders.addWallOccluder(2, triggerPlane, tileX, 1 + tileY, -195683637 * loc.occluderHeight, -(-1611621153 * loc.occluderOffset));
                    }
                } else if (locOrientation == 2) {
                    if (showEffects && loc.castsShadow) {
                        heightSampler.setTileValue(1 + tileX, tileY, 50);
                        heightSampler.setTileValue(tileX + 1, 1 + tileY, 50);
                    }

                    if (1 == occSide && !disabled) {
                        scene.occluders.addWallOccluder(1, triggerPlane, tileX + 1, tileY, -195683637 * loc.occluderHeight, -(-1611621153 * loc.occluderOffset));
                    }
                } else if (3 == locOrientation) {
                    if (showEffects && loc.castsShadow) {
                        heightSampler.setTileValue(tileX, tileY, 50);
                        heightSampler.setTileValue(1 + tileX, tileY, 50);
                    }

                    if (occSide == 1 && !disabled) {
                        scene.occluders.addWallOccluder(2, triggerPlane, tileX, tileY, loc.occluderHeight * -195683637, -1611621153 * loc.occluderOffset);
                    }
                }

                // Only decorOffset values other than 64 reach the scene, so an existing setting is
                // left as it is for the default.
                if (64 != -1353373471 * loc.decorOffset) {
                    scene.setWallDecorOffset(triggerPlane, tileX, tileY, loc.decorOffset * -1353373471, (short) 330);
                }

                return true;
            }

            // KIND_ONE has no occluder and no decorOffset, only a shadow point.
            if (Category4.KIND_ONE.id * 1922173025 == locShape) {
                AbstractDirectionalTile locObject2;
                if (simpleLoc) {
                    AnimatedEntity wallObject = new AnimatedEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, enableSound);
                    if (wallObject.isReady((byte) 824624817)) {
                        wallObject.attach(renderer, 851791488);
                    }

                    locObject2 = wallObject;
                } else {
                    locObject2 = new SceneModelObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, groupId, tickDelta);
                }

                scene.placeWall(triggerPlane, tileX, tileY, locObject2, null, -539378168);
                // The four orientations shade the four corners in turn: tileY+1 first, then both
                // +1, then tileX+1, then the anchor.
                if (loc.castsShadow && showEffects) {
                    if (locOrientation == 0) {
                        heightSampler.setTileValue(tileX, tileY + 1, 50);
                    } else if (locOrientation == 1) {
                        heightSampler.setTileValue(1 + tileX, 1 + tileY, 50);
                    } else if (2 == locOrientation) {
                        heightSampler.setTileValue(1 + tileX, tileY, 50);
                    } else if (3 == locOrientation) {
                        heightSampler.setTileValue(tileX, tileY, 50);
                    }
                }

                return true;
            }

            // KIND_TWO fills both wall slots with entities built from the same loc.
            if (locShape == Category4.KIND_TWO.id * 1922173025) {
                // toggledOrientation is (orientation + 1) & 3, so orientation 2 pairs an entity at
                // 6 with one at 3.
                int toggledOrientation = 1 + locOrientation & 3;
                AbstractDirectionalTile locObject1;
                AbstractDirectionalTile locObject2;
                if (simpleLoc) {
                    AnimatedEntity lookup1 = new AnimatedEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation + 4, enableSound);
                    AnimatedEntity lookup2 = new AnimatedEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, toggledOrientation, enableSound);
                    if (lookup1.isReady((byte) 1393496804)) {
                        lookup1.attach(renderer, 1850521889);
                    }

                    if (lookup2.isReady((byte) -1718325763)) {
                        lookup2.attach(renderer, 1729170435);
                    }

                    locObject1 = lookup1;
                    locObject2 = lookup2;
                } else {
                    // The grouped version builds both entities with the same groupId and
                    // tickDelta.
                    locObject1 = new SceneModelObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation + 4, groupId, tickDelta);
                    locObject2 = new SceneModelObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, toggledOrientation, groupId, tickDelta);
                }

                // Both entities go in one placeWall call, first and second slot.
                scene.placeWall(triggerPlane, tileX, tileY, locObject1, locObject2, -83292513);
                // Orientation 0 occludes the edges at x = tileX and y = tileY + 1. Orientation 3
                // adds both types at (tileX, tileY).
                if ((-1830612759 * loc.occlusionType == 1 || specialOverride && -1 == loc.occlusionType * -1830612759) && !disabled) {
                    if (locOrientation == 0) {
                        scene.occluders.addWallOccluder(1, triggerPlane, tileX, tileY, loc.occluderHeight * -195683637, loc.occluderOffset * -1611621153);
                        scene.occluders.addWallOccluder(2, triggerPlane, tileX, 1 + tileY, -195683637 * loc.occluderHeight, -1611621153 * loc.occluderOffset);
                    } else if (locOrientation == 1) {
                        scene.occluders.addWallOccluder(1, triggerPlane, tileX + 1, tileY, -195683637 * loc.occluderHeight, loc.occluderOffset * -1611621153);
                        scene.occluders.addWallOccluder(2, triggerPlane, tileX, 1 + tileY, loc.occluderHeight * -195683637, -1611621153 * loc.occluderOffset);
                    } else if (2 == locOrientation) {
                        scene.occluders.addWallOccluder(1, triggerPlane, 1 + tileX, tileY, -195683637 * loc.occluderHeight, loc.occluderOffset * -1611621153);
                        scene.occluders.addWallOccluder(2, triggerPlane, tileX, tileY, -195683637 * loc.occluderHeight, loc.occluderOffset * -1611621153);
                    } else if (3 == locOrientation) {
                        scene.occluders.addWallOccluder(1, triggerPlane, tileX, tileY, loc.occluderHeight * -195683637, -1611621153 * loc.occluderOffset);
                        scene.occluders.addWallOccluder(2, triggerPlane, tileX, tileY, -195683637 * loc.occluderHeight, loc.occluderOffset * -1611621153);
                    }
                }

                if (loc.decorOffset * -1353373471 != 64) {
                    scene.setWallDecorOffset(triggerPlane, tileX, tileY, -1353373471 * loc.decorOffset, (short) 330);
                }

                return true;
            }

            // KIND_THREE builds one wall entity with the plain orientation.
            if (Category4.KIND_THREE.id * 1922173025 == locShape) {
                AbstractDirectionalTile locObject1;
                if (simpleLoc) {
                    AnimatedEntity wallObject = new AnimatedEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, enableSound);
                    if (wallObject.isReady((byte) -469992065)) {
                        wallObject.attach(renderer, 1606452474);
                    }

                    locObject1 = wallObject;
                } else {
                    locObject1 = new SceneModelObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locShape, locOrientation, groupId, tickDelta);
                }

                scene.placeWall(triggerPlane, tileX, tileY, locObject1, null, 952166580);
                // The shadow point moves round the tile with the orientation, the same as for
                // KIND_ONE.
                if (loc.castsShadow && showEffects) {
                    if (0 == locOrientation) {
                        heightSampler.setTileValue(tileX, 1 + tileY, 50);
                    } else if (locOrientation == 1) {
                        heightSampler.setTileValue(tileX + 1, tileY + 1, 50);
                    } else if (2 == locOrientation) {
                        heightSampler.setTileValue(tileX + 1, tileY, 50);
                    } else if (3 == locOrientation) {
                        heightSampler.setTileValue(tileX, tileY, 50);
                    }
                }

                return true;
            }

            // KIND_NINE is placed as an object and handled like the wall shapes for occluders and
            // decorOffset.
            if (1922173025 * Category4.KIND_NINE.id == locShape) {
                WalkableEntity groundObject;
                if (simpleLoc) {
                    // The simple entity spans tileX..tileX and tileY..tileY, a single tile
                    // whatever the footprint.
                    SceneObject staticObject = new SceneObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, tileX, tileY, tileY, locShape, locOrientation, enableSound, true);
                    if (staticObject.isReady((byte) 340591747)) {
                        staticObject.attach(renderer, 1288361275);
                    }

                    groundObject = staticObject;
                } else {
                    groundObject = new AnimableEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, length + tileY - 1, locShape, locOrientation,
                            groupId, tickDelta, true);
                }

                scene.placeObject(groundObject, false, 1892522546);
                // Parity picks the occluder type: orientations 0 and 2 give 8, and 1 and 3 give
                // 16.
                if (-1830612759 * loc.occlusionType == 1 && !disabled) {
                    int occluderType;
                    if ((locOrientation & 1) == 0) {
                        occluderType = 8;
                    } else {
                        occluderType = 16;
                    }
                    scene.occluders.addWallOccluder(occluderType, triggerPlane, tileX, tileY, -195683637 * loc.occluderHeight, 0);
                }

                // The decorOffset is stored for the anchor tile only.
                if (64 != loc.decorOffset * -1353373471) {
                    scene.setWallDecorOffset(triggerPlane, tileX, tileY, loc.decorOffset * -1353373471, (short) 330);
                }

                return true;
            }

            // Any other shape falls through to the decoration dispatch in the caller.
            return false;
        } catch (RuntimeException ex) {
            // The tag identifies this method in the wrapped exception.
            throw ErrorWrapper.wrap(ex, "ahj.co(" + ')');
        }
    }

    /**
     * Removes the loc in one layer of a tile and undoes what placement registered: ambient sound,
     * renderer attachment, the scene slot and, for walls and KIND_NINE objects, the occluders.
     * mode 0 is the wall slot, 1 wall decoration, 2 objects and 3 ground decoration. An empty slot
     * or any other mode does nothing.
     */
    void deleteLocAt(Renderer renderer, int typeId, int mode, int tileX, int tileY, byte flag) {
        try {
            // The entity is looked up with the same layer numbering that getLocAt uses.
            StateTracker groundObject = getLocAt(typeId, mode, tileX, tileY, (short) 18895);
            if (null != groundObject) {
                // getStep is used as the loc id, getLimit as the shape and getCount as the
                // orientation.
                LocType loc = (LocType) locDefs.getEntry(groundObject.getStep((short) 15443), 1552150914);
                int locShape = groundObject.getLimit(489071264);
                int counter = groundObject.getCount(905768587);
                // Ambient sound is removed by plane, tile and loc, matching what spawnSprite
                // registered at placement.
                if (loc.hasAmbientSound(-450022163)) {
                    ConfigType.removeMatching(typeId, tileX, tileY, loc, -532637456);
                }

                // Detaching uses the same isReady test that placement used before attaching.
                if (groundObject.isReady((byte) -905272315)) {
                    groundObject.detach(renderer, (byte) 86);
                }

                // Wall occluders are removed with the edge rule addWallDecor used for KIND_ZERO:
                // orientation 0 type 1 at (tileX, tileY), 1 type 2 at (tileX, tileY+1), 2 type 1
                // at (tileX+1, tileY) and 3 type 2 at (tileX, tileY).
                if (0 == mode) {
                    scene.removeWall(typeId, tileX, tileY, 1943878744);
                    scene.resetWall(typeId, tileX, tileY, (byte) 4);
                    // Only locs whose occlusionType is 1 have an occluder removed.
                    if (1 == loc.occlusionType * -1830612759) {
                        if (counter == 0) {
                            scene.occluders.removeWallOccluder(1, typeId, tileX, tileY);
                        } else if (1 == counter) {
                            scene.occluders.removeWallOccluder(2, typeId, tileX, tileY + 1);
                        } else if (counter == 2) {
                            scene.occluders.removeWallOccluder(1, typeId, tileX + 1, tileY);
                        } else if (FACE_THREE == counter) {
                            scene.occluders.removeWallOccluder(2, typeId, tileX, tileY);
                        }
                    }
                } else if (1 == mode) {
                    // Wall decoration is removed and its tile state reset; no occluders are
                    // involved.
                    scene.removeWallDecor(typeId, tileX, tileY, (byte) -43);
                    scene.resetWallDecor(typeId, tileX, tileY, 1250138390);
                } else if (2 == mode) {
                    // Objects are looked up by tile and client.objectKey.
                    scene.removeObject(typeId, tileX, tileY, client.objectKey, -1972410896);

                    // KIND_NINE objects received a type 8 or 16 occluder by orientation parity,
                    // and the same parity picks the one to remove.
                    if (locShape == 1922173025 * Category4.KIND_NINE.id) {
                        if (0 == (counter & 1)) {
                            scene.occluders.removeWallOccluder(8, typeId, tileX, tileY);
                        } else {
                            scene.occluders.removeWallOccluder(16, typeId, tileX, tileY);
                        }
                    }
                } else if (FACE_THREE == mode) {
                    // Ground decoration needs only its slot cleared.
                    scene.removeGroundDecor(typeId, tileX, tileY, (byte) -122);
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahj.cx(" + ')');
        }
    }

    /**
     * Performs the same removal as deleteLocAt, without exception wrapping or the flag argument.
     */
    void clearLocAt(Renderer renderer, int typeId, int mode, int tileX, int tileY) {
        // A null result, from an empty slot or a mode outside 0..3, ends the call with nothing
        // changed.
        StateTracker groundObject = getLocAt(typeId, mode, tileX, tileY, (short) 14490);
        if (null != groundObject) {
            // The loc definition is reached through the id the entity reports, not through the
            // caller.
            LocType loc = (LocType) locDefs.getEntry(groundObject.getStep((short) 14890), -105843102);
            int locShape = groundObject.getLimit(-2002770553);
            int counter = groundObject.getCount(1705624874);
            // Sound removal runs before detaching or slot clearing.
            if (loc.hasAmbientSound(254707763)) {
                ConfigType.removeMatching(typeId, tileX, tileY, loc, -1857532823);
            }

            if (groundObject.isReady((byte) 1464743034)) {
                groundObject.detach(renderer, (byte) 15);
            }

            // Layer 0 clears the wall and resets the tile's wall state before the occluder choice.
            if (0 == mode) {
                scene.removeWall(typeId, tileX, tileY, -845079754);
                scene.resetWall(typeId, tileX, tileY, (byte) 1);
                if (1 == loc.occlusionType * -1830612759) {
                    if (counter == 0) {
                        scene.occluders.removeWallOccluder(1, typeId, tileX, tileY);
                    } else if (1 == counter) {
                        scene.occluders.removeWallOccluder(2, typeId, tileX, tileY + 1);
                    } else if (counter == 2) {
                        scene.occluders.removeWallOccluder(1, typeId, tileX + 1, tileY);
                    } else if (FACE_THREE == counter) {
                        scene.occluders.removeWallOccluder(2, typeId, tileX, tileY);
                    }
                }
            } else if (1 == mode) {
                scene.removeWallDecor(typeId, tileX, tileY, (byte) -81);
                scene.resetWallDecor(typeId, tileX, tileY, 1250138390);
            } else if (2 == mode) {
                // The object slot is cleared with the same key used for lookup.
                scene.removeObject(typeId, tileX, tileY, client.objectKey, -1683850628);
                if (locShape == 1922173025 * Category4.KIND_NINE.id) {
                    if (0 == (counter & 1)) {
                        scene.occluders.removeWallOccluder(8, typeId, tileX, tileY);
                    } else {
                        scene.occluders.removeWallOccluder(16, typeId, tileX, tileY);
                    }
                }
            } else if (FACE_THREE == mode) {
                // Layer 3 uses FACE_THREE as its mode value.
                scene.removeGroundDecor(typeId, tileX, tileY, (byte) -50);
            }
        }
    }

    /**
     * A further copy of the removal sequence; like clearLocAt, it lets a RuntimeException through
     * unwrapped.
     */
    void removeLocAt(Renderer renderer, int typeId, int mode, int tileX, int tileY) {
        // Lookup and removal use one layer per call, so removing a wall leaves the tile's
        // decoration in place.
        StateTracker groundObject = getLocAt(typeId, mode, tileX, tileY, (short) 5470);
        if (null != groundObject) {
            LocType loc = (LocType) locDefs.getEntry(groundObject.getStep((short) 3073), 1338085057);
            int locShape = groundObject.getLimit(785177148);
            // The stored orientation drives which occluder edge is removed for walls and which
            // type for KIND_NINE.
            int counter = groundObject.getCount(1251253184);
            if (loc.hasAmbientSound(393060292)) {
                ConfigType.removeMatching(typeId, tileX, tileY, loc, -1804719789);
            }

            if (groundObject.isReady((byte) 1782351027)) {
                groundObject.detach(renderer, (byte) 107);
            }

            // The occluder removal mirrors the single-wall edges: orientation 2, for instance,
            // removes type 1 at tileX + 1.
            if (0 == mode) {
                scene.removeWall(typeId, tileX, tileY, -1210295907);
                scene.resetWall(typeId, tileX, tileY, (byte) 10);
                if (1 == loc.occlusionType * -1830612759) {
                    if (counter == 0) {
                        scene.occluders.removeWallOccluder(1, typeId, tileX, tileY);
                    } else if (1 == counter) {
                        scene.occluders.removeWallOccluder(2, typeId, tileX, tileY + 1);
                    } else if (counter == 2) {
                        scene.occluders.removeWallOccluder(1, typeId, tileX + 1, tileY);
                    } else if (FACE_THREE == counter) {
                        scene.occluders.removeWallOccluder(2, typeId, tileX, tileY);
                    }
                }
            } else if (1 == mode) {
                scene.removeWallDecor(typeId, tileX, tileY, (byte) -92);
                scene.resetWallDecor(typeId, tileX, tileY, 1250138390);
            } else if (2 == mode) {
                // Objects other than KIND_NINE have no occluder to remove.
                scene.removeObject(typeId, tileX, tileY, client.objectKey, -1865292252);
                if (locShape == 1922173025 * Category4.KIND_NINE.id) {
                    if (0 == (counter & 1)) {
                        scene.occluders.removeWallOccluder(8, typeId, tileX, tileY);
                    } else {
                        scene.occluders.removeWallOccluder(16, typeId, tileX, tileY);
                    }
                }
            } else if (FACE_THREE == mode) {
                // Ground decoration removal has no follow-up steps.
                scene.removeGroundDecor(typeId, tileX, tileY, (byte) -120);
            }
        }
    }

    /**
     * Fetches the entity in one of four layers of a tile as a StateTracker; modes outside 0..3
     * give null. The cast throws ClassCastException if the slot holds an object of another type.
     */
    StateTracker getLocAt(int typeId, int mode, int tileX, int tileY, short flag) {
        try {
            // Each mode is tested on its own, and at most one can match.
            StateTracker groundObject = null;
            if (mode == 0) {
                groundObject = (StateTracker) scene.getWall(typeId, tileX, tileY, (byte) -128);
            }

            if (mode == 1) {
                groundObject = (StateTracker) scene.getWallDecor(typeId, tileX, tileY, -881923819);
            }

            if (2 == mode) {
                // Objects need client.objectKey as well as plane and tile.
                groundObject = (StateTracker) scene.getObject(typeId, tileX, tileY, client.objectKey, 1996351321);
            }

            if (mode == FACE_THREE) {
                groundObject = (StateTracker) scene.getGroundDecor(typeId, tileX, tileY, -556442327);
            }

            // The result may be null when the slot is empty.
            return groundObject;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahj.cb(" + ')');
        }
    }

    // ScriptOps5.applyTileObject's name (plane, layer 0-3, x, y) for getLocAt.
    StateTracker getEntityAt(int plane, int layer, int tileX, int tileY, short flag) {
        return this.getLocAt(plane, layer, tileX, tileY, flag);
    }

    /**
     * An unwrapped copy of getLocAt, with 3 written as a literal instead of FACE_THREE.
     */
    StateTracker findLocAt(int typeId, int mode, int tileX, int tileY) {
        StateTracker groundObject = null;
        if (mode == 0) {
            groundObject = (StateTracker) scene.getWall(typeId, tileX, tileY, (byte) -95);
        }
        if (mode == 1) {
            groundObject = (StateTracker) scene.getWallDecor(typeId, tileX, tileY, -881923819);
        }
        if (2 == mode) {
            groundObject = (StateTracker) scene.getObject(typeId, tileX, tileY, client.objectKey, 2135096954);
        }
        // Layer 3 reads the ground-decoration slot.
        if (mode == 3) {
            groundObject = (StateTracker) scene.getGroundDecor(typeId, tileX, tileY, -1193358268);
        }
        // Returns null for an empty slot or an unknown mode.
        return groundObject;
    }

    /**
     * Reads one chunk's terrain extras from an opcode stream: TransformFrame data, positioned
     * voices and shadow bytes. Those belonging to source chunk (chunkX & 7, chunkY & 7) on
     * sourcePlane go to the rotated target chunk at tileX/tileY on plane. Afterwards the frame is
     * stored for the target chunk, the chunk flag is set, and the target's shadows are cleared if
     * none were written. It does nothing when disabled.
     */
    public final void readLocalRegion(Renderer renderer, PacketBuffer stream, int plane, int tileX, int tileY, int sourcePlane, int chunkX, int chunkY, int rotation, int flag) {
        try {
            if (disabled) {
                return;
            }

            // The read position is moved before decoding begins; the loop then consumes opcodes
            // until the buffer's end.
            stream.position -= 1059856808;
            boolean shouldLoad = false;
            TransformFrame transformFrame = null;
            boolean useShadows = false;
            // This is the source window inside the 64x64 area: chunkX 13 gives 13 & 7 = 5 and minX
            // 40, so tiles 40..47 are kept.
            int minX = 8 * (chunkX & 7);
            int minY = (chunkY & 7) * 8;
            while (-185904669 * stream.position < stream.buffer.length) {
                int opcode = stream.readUnsignedByte((byte) 97);
                // The first opcode 0 builds the frame from the stream, and later 0 opcodes append
                // to the same frame. Opcodes 2, 3 and 128 create an empty frame if none exists
                // yet.
                if (opcode == 0) {
                    if (null == transformFrame) {
                        transformFrame = new TransformFrame(stream, tileSource);
                        continue;
                    }
                    transformFrame.append(stream, tileSource, 1151429555);
                    continue;
                }
                if (opcode == 1) {
                    // Each voice is built from the stream whether or not it is kept, so the stream
                    // stays aligned for the next opcode.
                    int voiceCount = stream.readUnsignedByte((byte) 120);
                    if (voiceCount > 0) {
                        for (int n = 0; n < voiceCount; n++) {
                            SynthVoice voice = new SynthVoice(renderer, scene.worldId * -1532596617, stream, 2);
                            // A voice whose presetIndex reads 31 carries an extra unsigned short.
                            // It is the key of a ConfigEntry whose min, step, default and max
                            // values configure the voice.
                            if (-1768642449 * voice.presetIndex == 31) {
                                ConfigEntry heightDefinition = (ConfigEntry) CacheEntry2.hookType.lookup(stream.readUnsignedShort(238745494), 790345264);
                                voice.configure(-445573679 * heightDefinition.minValue, 1702325391 * heightDefinition.stepValue, 451892221 * heightDefinition.defaultValue, 2104842343 * heightDefinition.maxValue, (byte) 32);
                            }

                            // Voices are positioned only when renderer quality is above 0;
                            // otherwise they are read and discarded.
                            if (renderer.getQuality() > 0) {
                                Tween tween = voice.source;
                                // Grid width and depth are in world units; >> 9 turns them into
                                // tiles within the 64-tile area.
                                int localX = tween.getGridWidth(1876719022) >> 9;
                                int localY = tween.getGridDepth(1221114533) >> 9;
                                if (264933169 * voice.flags == sourcePlane && localX >= minX && localX < 8 + minX && localY >= minY && localY < 8 + minY) {
                                    // The low 12 bits are the offset within an 8-tile chunk, since
                                    // 8 * 512 = 4096. That offset is rotated and added to the
                                    // target chunk's world origin.
                                    int x = (tileX << 9) + TileRotation.rotateCoordinate4095(tween.getGridWidth(1523119758) & 0xfff, tween.getGridDepth(1221114533) & 0xfff, rotation);
                                    int y = (tileY << 9) + NumberParser.rotateCoordinate(tween.getGridWidth(1610550285) & 0xfff, tween.getGridDepth(1221114533) & 0xfff, rotation, 1234694097);
                                    int destX = x >> 9;
                                    int destY = y >> 9;
                                    // A voice whose rotated tile falls outside the scene is
                                    // dropped.
                                    if (destX >= 0 && destY >= 0 && destX < sizeX * -2112239803 && destY < -828725691 * sizeY) {
                                        // The voice moves to plane, and its height is the ground
                                        // height there minus the tween's inner width.
                                        voice.flags = plane * -137991727;
                                        tween.setup(x, heights[voice.flags * 264933169][destX][destY] - tween.getInnerWidth(-1375654801), y, 1813332092);
                                        scene.addVoice(voice, (byte) 103);
                                    }
                                }
                            }
                        }
                    }
                    continue;
                }
                if (2 == opcode) {
                    if (null == transformFrame) {
                        transformFrame = new TransformFrame();
                    }

                    transformFrame.readExtra(stream, 854811268);
                    continue;
                }
                if (3 == opcode) {
                    if (transformFrame == null) {
                        transformFrame = new TransformFrame();
                    }

                    transformFrame.readOverrides(stream, (byte) 127);
                    continue;
                }
                if (opcode == 128) {
                    if (null == transformFrame) {
                        transformFrame = new TransformFrame();
                    }

                    transformFrame.readWithSource(stream, tileSource, (short) 21626);
                    continue;
                }
                if (129 == opcode) {
                    // The shadows grid holds four levels, each allocated on first use at (sizeX +
                    // 1) by (sizeY + 1).
                    if (null == shadows) {
                        shadows = new byte[4][][];
                    }

                    for (int level = 0; level < 4; level++) {
                        // Each of the four levels carries a mode byte: 0 clears, and 1 is followed
                        // by 256 bytes, one per 4x4 block of the 64x64 area. Other values read
                        // nothing more.
                        byte modeVar = stream.readByte(-1610693210);
                        if (0 == modeVar && null != shadows[plane]) {
                            // Levels above sourcePlane are skipped, and every kept level writes
                            // into shadows[plane], so where they overlap the last kept level read
                            // wins.
                            if (level <= sourcePlane) {
                                int startX = tileX;
                                int endX = 7 + tileX;
                                int startY = tileY;
                                int endY = tileY + 7;
                                // The cleared range runs from tileX up to but not including tileX
                                // + 7, with both ends limited to [0, sizeX], and likewise for y.
                                if (startX < 0) {
                                    startX = 0;
                                } else if (startX >= sizeX * -2112239803) {
                                    startX = sizeX * -2112239803;
                                }
                                if (endX < 0) {
                                    endX = 0;
                                } else if (endX >= -2112239803 * sizeX) {
                                    endX = sizeX * -2112239803;
                                }
                                if (startY < 0) {
                                    startY = 0;
                                } else if (startY >= -828725691 * sizeY) {
                                    startY = sizeY * -828725691;
                                }
                                if (endY < 0) {
                                    endY = 0;
                                } else if (endY >= sizeY * -828725691) {
                                    endY = sizeY * -828725691;
                                }
                                for (; startX < endX; startX++) {
                                    for (int y = startY; y < endY; y++) {
                                        shadows[plane][startX][y] = 0;
                                    }
                                }
                            }
                        } else if (modeVar == 1) {
                            if (null == shadows[plane]) {
                                shadows[plane] = new byte[1 + -2112239803 * sizeX][1 + -828725691 * sizeY];
                            }

                            // All 256 block bytes are read even when the level is skipped, which
                            // keeps the stream aligned.
                            for (int faceX = 0; faceX < 64; faceX += 4) {
                                for (int faceY = 0; faceY < 64; faceY += 4) {
                                    byte px = stream.readByte(-2095525600);
                                    if (level <= sourcePlane) {
                                        for (int dx = faceX; dx < 4 + faceX; dx++) {
                                            for (int dy = faceY; dy < 4 + faceY; dy++) {
                                                // Only cells of the 4x4 block inside the source
                                                // window are copied; their chunk offsets are rotated
                                                // into the target chunk.
                                                if (dx >= minX && dx < 8 + minX && dy >= minY && dy < minY + 8) {
                                                    int absoluteX = tileX + Orientation2.rotateIndex(dx & 7, dy & 7, rotation, (byte) 52);
                                                    int absoluteY = tileY + TileRotation.rotateAltY(dx & 7, dy & 7, rotation);
                                                    if (absoluteX >= 0 && absoluteX < sizeX * -2112239803 && absoluteY >= 0
                                                            && absoluteY < -828725691 * sizeY) {
                                                        shadows[plane][absoluteX][absoluteY] = px;
                                                        // shouldLoad records that at least one shadow byte
                                                        // reached the target.
                                                        shouldLoad = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    continue;
                }
                // Opcode 130 only sets useShadows. Any opcode not handled above ends the read with
                // IllegalStateException, and voices and shadows already applied stay in place.
                if (opcode != 130) {
                    throw new IllegalStateException("");
                }
                useShadows = true;
            }

            if (null != transformFrame) {
                // The frame is stored under the target chunk's coordinates, tileX >> 3 and tileY
                // >> 3.
                tileSource.put(tileX >> 3, tileY >> 3, transformFrame, 516967641);
            }

            // The chunk flag is always written, as false when no 130 opcode appeared.
            ChunkFlags.setFlag(tileX >> 3, tileY >> 3, useShadows, -809265232);
            // With no shadow byte written, the target's earlier values on plane are zeroed from
            // tileX and tileY up to but not including tileX + 7 and tileY + 7.
            if (!shouldLoad && shadows != null && shadows[plane] != null) {
                int endX = 7 + tileX;
                int endY = tileY + 7;
                for (int x = tileX; x < endX; x++) {
                    for (int y = tileY; y < endY; y++) {
                        shadows[plane][x][y] = 0;
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahj.bp(" + ')');
        }
    }

    /**
     * An unwrapped copy of readLocalRegion that takes the renderer as src.
     */
    public final void readTerrainDataOffset(Renderer src, PacketBuffer stream, int plane, int tileX, int tileY, int sourcePlane, int chunkX, int chunkY, int rotation) {
        if (disabled) {
            return;
        }

        // The position shift and the loop bound are the same as in readLocalRegion.
        stream.position -= 1059856808;
        boolean shouldLoad = false;
        TransformFrame transformFrame = null;
        boolean useShadows = false;
        // minX and minY pick the source chunk's 8x8 window: chunkY 3 gives minY 24.
        int minX = 8 * (chunkX & 7);
        int minY = (chunkY & 7) * 8;

        while (-185904669 * stream.position < stream.buffer.length) {
            int opcode = stream.readUnsignedByte((byte) 108);
            if (opcode == 0) {
                if (null == transformFrame) {
                    transformFrame = new TransformFrame(stream, tileSource);
                    continue;
                }
                transformFrame.append(stream, tileSource, 1158293977);
                continue;
            }
            if (opcode == 1) {
                // A voice count of 0 reads nothing further for this opcode.
                int voiceCount = stream.readUnsignedByte((byte) 11);
                if (voiceCount > 0) {
                    for (int i = 0; i < voiceCount; i++) {
                        SynthVoice voice = new SynthVoice(src, scene.worldId * -1532596617, stream, 2);
                        if (-1768642449 * voice.presetIndex == 31) {
                            ConfigEntry heightDefinition = (ConfigEntry) CacheEntry2.hookType.lookup(stream.readUnsignedShort(-284066307), -1792501058);
                            voice.configure(-445573679 * heightDefinition.minValue, 1702325391 * heightDefinition.stepValue, 451892221 * heightDefinition.defaultValue, 2104842343 * heightDefinition.maxValue, (byte) 32);
                        }

                        // The quality check comes after the voice is read, so low quality skips
                        // only placement.
                        if (src.getQuality() > 0) {
                            Tween tween = voice.source;
                            int localX = tween.getGridWidth(1434701197) >> 9;
                            int localY = tween.getGridDepth(1221114533) >> 9;
                            if (264933169 * voice.flags == sourcePlane && localX >= minX && localX < 8 + minX && localY >= minY && localY < 8 + minY) {
                                // The rotation helpers receive offsets within 0..4095 world units
                                // and the chunk rotation.
                                int absoluteX = (tileX << 9) + TileRotation.rotateCoordinate4095(tween.getGridWidth(2137976542) & 0xfff, tween.getGridDepth(1221114533) & 0xfff, rotation);
                                int absoluteY = (tileY << 9) + NumberParser.rotateCoordinate(tween.getGridWidth(1837862669) & 0xfff, tween.getGridDepth(1221114533) & 0xfff, rotation, 1234694097);
                                int destX = absoluteX >> 9;
                                int destY = absoluteY >> 9;
                                if (destX >= 0 && destY >= 0 && destX < sizeX * -2112239803 && destY < -828725691 * sizeY) {
                                    voice.flags = plane * -137991727;
                                    tween.setup(absoluteX, heights[voice.flags * 264933169][destX][destY] - tween.getInnerWidth(-1375654801), absoluteY, 1813332092);
                                    scene.addVoice(voice, (byte) 122);
                                }
                            }
                        }
                    }
                }
                continue;
            }
            if (2 == opcode) {
                if (null == transformFrame) {
                    transformFrame = new TransformFrame();
                }

                transformFrame.readExtra(stream, 1759389588);
                continue;
            }
            if (3 == opcode) {
                if (transformFrame == null) {
                    transformFrame = new TransformFrame();
                }

                transformFrame.readOverrides(stream, (byte) 32);
                continue;
            }
            if (opcode == 128) {
                if (null == transformFrame) {
                    transformFrame = new TransformFrame();
                }

                transformFrame.readWithSource(stream, tileSource, (short) 31653);
                continue;
            }
            if (129 == opcode) {
                // The outer array is created once, and each level's grid only when data arrives
                // for it.
                if (null == shadows) {
                    shadows = new byte[4][][];
                }

                // Four mode bytes are read in level order; no count precedes them.
                for (int level = 0; level < 4; level++) {
                    byte modeVar = stream.readByte(-1630481285);
                    if (0 == modeVar && null != shadows[plane]) {
                        if (level <= sourcePlane) {
                            int startX = tileX;
                            int endX = 7 + tileX;
                            int startY = tileY;
                            int endY = tileY + 7;
                            if (startX < 0) {
                                startX = 0;
                            } else if (startX >= sizeX * -2112239803) {
                                startX = sizeX * -2112239803;
                            }
                            if (endX < 0) {
                                endX = 0;
                            } else if (endX >= -2112239803 * sizeX) {
                                endX = sizeX * -2112239803;
                            }
                            if (startY < 0) {
                                startY = 0;
                            } else if (startY >= -828725691 * sizeY) {
                                startY = sizeY * -828725691;
                            }
                            if (endY < 0) {
                                endY = 0;
                            } else if (endY >= sizeY * -828725691) {
                                endY = sizeY * -828725691;
                            }
                            for (; startX < endX; startX++) {
                                for (int y = startY; y < endY; y++) {
                                    shadows[plane][startX][y] = 0;
                                }
                            }
                        }
                    } else if (modeVar == 1) {
                        if (null == shadows[plane]) {
                            shadows[plane] = new byte[1 + -2112239803 * sizeX][1 + -828725691 * sizeY];
                        }

                        // Blocks step by 4 in both axes, 16 * 16 blocks in all.
                        for (int faceX = 0; faceX < 64; faceX += 4) {
                            for (int faceY = 0; faceY < 64; faceY += 4) {
                                byte px = stream.readByte(-1406184302);
                                if (level <= sourcePlane) {
                                    for (int dx = faceX; dx < 4 + faceX; dx++) {
                                        for (int dy = faceY; dy < 4 + faceY; dy++) {
                                            if (dx >= minX && dx < 8 + minX && dy >= minY && dy < minY + 8) {
                                                int absoluteX = tileX + Orientation2.rotateIndex(dx & 7, dy & 7, rotation, (byte) 29);
                                                int absoluteY = tileY + TileRotation.rotateAltY(dx & 7, dy & 7, rotation);
                                                if (absoluteX >= 0 && absoluteX < sizeX * -2112239803 && absoluteY >= 0
                                                        && absoluteY < -828725691 * sizeY) {
                                                    shadows[plane][absoluteX][absoluteY] = px;
                                                    shouldLoad = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                continue;
            }
            // Reaching an unknown opcode leaves the frame unstored and the chunk flag untouched.
            if (opcode != 130) {
                throw new IllegalStateException("");
            }
            useShadows = true;
        }

        // Only a frame that was actually read is stored.
        if (null != transformFrame) {
            tileSource.put(tileX >> 3, tileY >> 3, transformFrame, -237785822);
        }

        // useShadows reflects whether opcode 130 appeared anywhere in the stream.
        ChunkFlags.setFlag(tileX >> 3, tileY >> 3, useShadows, -97873924);
        // The fallback clearing happens only if a shadows grid already exists for plane.
        if (!shouldLoad && shadows != null && shadows[plane] != null) {
            int endX = 7 + tileX;
            int endY = tileY + 7;
            for (int i = tileX; i < endX; i++) {
                for (int j = tileY; j < endY; j++) {
                    shadows[plane][i][j] = 0;
                }
            }
        }

    }

    /**
     * Reads a whole 64x64 area's terrain extras at regionX/regionY with no rotation: frames,
     * voices placed on their own level, and shadow bytes per level. It then stores the frame and
     * chunk flag for each of the area's 8 * 8 chunks that lie inside the scene.
     */
    public final void readRegionData(Renderer renderer, PacketBuffer stream, int regionX, int regionY, byte flag) {
        try {
            if (disabled) {
                return;
            }
            // The stream is rewound the same way as in the chunk readers before the opcode loop.
            stream.position -= 1059856808;
            boolean shadowsRead = false;
            TransformFrame transformFrame = null;
            boolean useShadows = false;
            // Each pass reads one opcode byte; decoding ends at the buffer's end or at an unknown
            // opcode.
            while (stream.position * -185904669 < stream.buffer.length) {
                int opcode = stream.readUnsignedByte((byte) 102);
                if (0 == opcode) {
                    if (transformFrame == null) {
                        transformFrame = new TransformFrame(stream, tileSource);
                        continue;
                    }
                    transformFrame.append(stream, tileSource, 1451555060);
                    continue;
                }
                if (opcode == 1) {
                    int voiceCount = stream.readUnsignedByte((byte) 98);
                    if (voiceCount > 0) {
                        for (int n = 0; n < voiceCount; n++) {
                            SynthVoice voice = new SynthVoice(renderer, scene.worldId * -1532596617, stream, 2);
                            if (-1768642449 * voice.presetIndex == 31) {
                                ConfigEntry heightDefinition = (ConfigEntry) CacheEntry2.hookType.lookup(stream.readUnsignedShort(479665503), 2029747065);
                                voice.configure(heightDefinition.minValue * -445573679, heightDefinition.stepValue * 1702325391, heightDefinition.defaultValue * 451892221, heightDefinition.maxValue * 2104842343, (byte) 32);
                            }
                            if (renderer.getQuality() > 0) {
                                Tween tween = voice.source;
                                // Voice positions are in area-relative world units, offset by
                                // regionX * 512.
                                int absoluteX = tween.getGridWidth(1592536620) + (regionX << 9);
                                int absoluteY = tween.getGridDepth(1221114533) + (regionY << 9);
                                int localX = absoluteX >> 9;
                                int localY = absoluteY >> 9;
                                if (localX >= 0 && localY >= 0 && localX < -2112239803 * sizeX && localY < -828725691 * sizeY) {
                                    // The voice keeps its stored level, which also selects the row
                                    // of heights.
                                    tween.setup(absoluteX, heights[voice.flags * 264933169][localX][localY] - tween.getInnerWidth(-1375654801), absoluteY, 1813332092);
                                    scene.addVoice(voice, (byte) 124);
                                }
                            }
                        }
                    }
                    continue;
                }
                if (opcode == 2) {
                    if (null == transformFrame) {
                        transformFrame = new TransformFrame();
                    }
                    transformFrame.readExtra(stream, 1875278640);
                    continue;
                }
                if (opcode == 3) {
                    if (null == transformFrame) {
                        transformFrame = new TransformFrame();
                    }
                    transformFrame.readOverrides(stream, (byte) 43);
                    continue;
                }
                if (opcode == 128) {
                    if (transformFrame == null) {
                        transformFrame = new TransformFrame();
                    }
                    transformFrame.readWithSource(stream, tileSource, (short) 31516);
                    continue;
                }
                if (opcode == 129) {
                    if (shadows == null) {
                        shadows = new byte[4][][];
                    }
                    for (int level = 0; level < 4; level++) {
                        byte modeVar = stream.readByte(-1484179077);
                        // Mode 0 clears the area's tiles on this level, limited to the scene.
                        // Unlike the chunk reader, it indexes shadows by level.
                        if (modeVar == 0 && shadows[level] != null) {
                            int startX = regionX;
                            int endX = 64 + regionX;
                            int startY = regionY;
                            int endY = 64 + regionY;
                            if (startX < 0) {
                                startX = 0;
                            } else if (startX >= -2112239803 * sizeX) {
                                startX = -2112239803 * sizeX;
                            }
                            if (endX < 0) {
                                endX = 0;
                            } else if (endX >= -2112239803 * sizeX) {
                                endX = sizeX * -2112239803;
                            }
                            if (startY < 0) {
                                startY = 0;
                            } else if (startY >= sizeY * -828725691) {
                                startY = -828725691 * sizeY;
                            }
                            if (endY < 0) {
                                endY = 0;
                            } else if (endY >= -828725691 * sizeY) {
                                endY = sizeY * -828725691;
                            }
                            for (; startX < endX; startX++) {
                                for (int y = startY; y < endY; y++) {
                                    shadows[level][startX][y] = 0;
                                }
                            }
                        } else if (modeVar == 1) {
                            if (null == shadows[level]) {
                                shadows[level] = new byte[1 + -2112239803 * sizeX][1 + sizeY * -828725691];
                            }
                            // Mode 1 spreads each byte over a 4x4 tile block and skips cells
                            // outside the scene: block (4, 8) covers regionX + 4..7 by regionY +
                            // 8..11.
                            for (int blockX = 0; blockX < 64; blockX += 4) {
                                for (int blockY = 0; blockY < 64; blockY += 4) {
                                    byte px = stream.readByte(-2083255640);
                                    for (int x = regionX + blockX; x < blockX + regionX + 4; x++) {
                                        for (int y = blockY + regionY; y < 4 + (regionY + blockY); y++) {
                                            if (x >= 0 && x < -2112239803 * sizeX && y >= 0 && y < -828725691 * sizeY) {
                                                shadows[level][x][y] = px;
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (modeVar == 2) {
                            // Mode 2 allocates the level if needed; on level 0 there is no level
                            // below, so it leaves the grid as it is.
                            if (shadows[level] == null) {
                                shadows[level] = new byte[1 + -2112239803 * sizeX][-828725691 * sizeY + 1];
                            }
                            // copies the region from the level below
                            if (level > 0) {
                                int startX = regionX;
                                int endX = 64 + regionX;
                                int startY = regionY;
                                int endY = regionY + 64;
                                if (startX < 0) {
                                    startX = 0;
                                } else if (startX >= -2112239803 * sizeX) {
                                    startX = sizeX * -2112239803;
                                }
                                if (endX < 0) {
                                    endX = 0;
                                } else if (endX >= -2112239803 * sizeX) {
                                    endX = -2112239803 * sizeX;
                                }
                                if (startY < 0) {
                                    startY = 0;
                                } else if (startY >= -828725691 * sizeY) {
                                    startY = -828725691 * sizeY;
                                }
                                if (endY < 0) {
                                    endY = 0;
                                } else if (endY >= sizeY * -828725691) {
                                    endY = sizeY * -828725691;
                                }
                                for (; startX < endX; startX++) {
                                    for (int y = startY; y < endY; y++) {
                                        shadows[level][startX][y] = shadows[level - 1][startX][y];
                                    }
                                }
                            }
                        }
                    }
                    // shadowsRead is set once any 129 opcode appears, whatever modes it carried.
                    shadowsRead = true;
                    continue;
                }
                if (130 != opcode) {
                    throw new IllegalStateException("");
                }
                useShadows = true;
            }
            // Every chunk of the area inside the scene gets the same frame object and flag; chunk
            // (regionX >> 3) + chunkX must be below sizeX >> 3.
            for (int chunkX = 0; chunkX < 8; chunkX++) {
                for (int chunkY = 0; chunkY < 8; chunkY++) {
                    int x = chunkX + (regionX >> 3);
                    int y = (regionY >> 3) + chunkY;
                    if (x >= 0 && x < -2112239803 * sizeX >> 3 && y >= 0 && y < sizeY * -828725691 >> 3) {
                        if (null != transformFrame) {
                            tileSource.put(x, y, transformFrame, 491389396);
                        }
                        ChunkFlags.setFlag(x, y, useShadows, 1811255603);
                    }
                }
            }
            if (!shadowsRead && shadows != null) {
                for (int level = 0; level < 4; level++) {
                    if (shadows[level] != null) {
                        for (int dx = 0; dx < 16; dx++) {
                            for (int dy = 0; dy < 16; dy++) {
                                int x = (regionX >> 2) + dx;
                                int y = (regionY >> 2) + dy;
                                if (x >= 0 && x < 26 && y >= 0 && y < 26) {
                                    shadows[level][x][y] = 0;
                                }
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException ex) {
            // The tag identifies this method in the wrapped exception.
            throw ErrorWrapper.wrap(ex, "ahj.bk(" + ')');
        }
    }

    /**
     * An unwrapped copy of readRegionData.
     */
    public final void readRegionDataB(Renderer renderer, PacketBuffer stream, int regionX, int regionY) {
        if (disabled) {
            return;
        }
        // The rewind and end-of-buffer loop match the other readers.
        stream.position -= 1059856808;
        boolean shadowsRead = false;
        TransformFrame transformFrame = null;
        boolean useShadows = false;
        while (stream.position * -185904669 < stream.buffer.length) {
            int opcode = stream.readUnsignedByte((byte) 110);
            if (0 == opcode) {
                if (transformFrame == null) {
                    transformFrame = new TransformFrame(stream, tileSource);
                    continue;
                }
                transformFrame.append(stream, tileSource, 2113999732);
                continue;
            }
            if (opcode == 1) {
                // The voice count is one unsigned byte, so at most 255 voices per opcode.
                int voiceCount = stream.readUnsignedByte((byte) 101);
                if (voiceCount > 0) {
                    for (int n = 0; n < voiceCount; n++) {
                        SynthVoice voice = new SynthVoice(renderer, scene.worldId * -1532596617, stream, 2);
                        if (-1768642449 * voice.presetIndex == 31) {
                            ConfigEntry heightDefinition = (ConfigEntry) CacheEntry2.hookType.lookup(stream.readUnsignedShort(-2099620826), 386990862);
                            voice.configure(heightDefinition.minValue * -445573679, heightDefinition.stepValue * 1702325391, heightDefinition.defaultValue * 451892221, heightDefinition.maxValue * 2104842343, (byte) 32);
                        }
                        if (renderer.getQuality() > 0) {
                            Tween tween = voice.source;
                            // Area-relative positions plus the region's world origin give scene
                            // world units; >> 9 gives the tile.
                            int absoluteX = tween.getGridWidth(1523258449) + (regionX << 9);
                            int absoluteY = tween.getGridDepth(1221114533) + (regionY << 9);
                            int localX = absoluteX >> 9;
                            int localY = absoluteY >> 9;
                            if (localX >= 0 && localY >= 0 && localX < -2112239803 * sizeX && localY < -828725691 * sizeY) {
                                tween.setup(absoluteX, heights[voice.flags * 264933169][localX][localY] - tween.getInnerWidth(-1375654801), absoluteY, 1813332092);
                                scene.addVoice(voice, (byte) 54);
                            }
                        }
                    }
                }
                continue;
            }
            if (opcode == 2) {
                if (null == transformFrame) {
                    transformFrame = new TransformFrame();
                }
                transformFrame.readExtra(stream, 1949844025);
                continue;
            }
            if (opcode == 3) {
                if (null == transformFrame) {
                    transformFrame = new TransformFrame();
                }
                transformFrame.readOverrides(stream, (byte) 114);
                continue;
            }
            if (opcode == 128) {
                if (transformFrame == null) {
                    transformFrame = new TransformFrame();
                }
                transformFrame.readWithSource(stream, tileSource, (short) 25583);
                continue;
            }
            // Shadow data always covers four levels in one opcode.
            if (opcode == 129) {
                if (shadows == null) {
                    shadows = new byte[4][][];
                }
                for (int level = 0; level < 4; level++) {
                    byte modeVar = stream.readByte(-1616205584);
                    // Clearing applies only to levels that already have a grid.
                    if (modeVar == 0 && shadows[level] != null) {
                        int startX = regionX;
                        int endX = 64 + regionX;
                        int startY = regionY;
                        int endY = 64 + regionY;
                        if (startX < 0) {
                            startX = 0;
                        } else if (startX >= -2112239803 * sizeX) {
                            startX = -2112239803 * sizeX;
                        }
                        if (endX < 0) {
                            endX = 0;
                        } else if (endX >= -2112239803 * sizeX) {
                            endX = sizeX * -2112239803;
                        }
                        if (startY < 0) {
                            startY = 0;
                        } else if (startY >= sizeY * -828725691) {
                            startY = -828725691 * sizeY;
                        }
                        if (endY < 0) {
                            endY = 0;
                        } else if (endY >= -828725691 * sizeY) {
                            endY = sizeY * -828725691;
                        }
                        for (; startX < endX; startX++) {
                            for (int y = startY; y < endY; y++) {
                                shadows[level][startX][y] = 0;
                            }
                        }
                    } else if (modeVar == 1) {
                        // A level's grid is created at (sizeX + 1) by (sizeY + 1) before its bytes
                        // are spread.
                        if (null == shadows[level]) {
                            shadows[level] = new byte[1 + -2112239803 * sizeX][1 + sizeY * -828725691];
                        }
                        for (int blockX = 0; blockX < 64; blockX += 4) {
                            for (int blockY = 0; blockY < 64; blockY += 4) {
                                byte px = stream.readByte(-1511870028);
                                for (int x = regionX + blockX; x < blockX + regionX + 4; x++) {
                                    for (int y = blockY + regionY; y < 4 + (regionY + blockY); y++) {
                                        if (x >= 0 && x < -2112239803 * sizeX && y >= 0 && y < -828725691 * sizeY) {
                                            shadows[level][x][y] = px;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (modeVar == 2) {
                        // Copy mode creates the target grid first, so shadows[level - 1] must
                        // exist when level is above 0.
                        if (shadows[level] == null) {
                            shadows[level] = new byte[1 + -2112239803 * sizeX][-828725691 * sizeY + 1];
                        }
                        // Level 0 has nothing to copy from.
                        if (level > 0) {
                            int startX = regionX;
                            int endX = 64 + regionX;
                            int startY = regionY;
                            int endY = regionY + 64;
                            if (startX < 0) {
                                startX = 0;
                            } else if (startX >= -2112239803 * sizeX) {
                                startX = sizeX * -2112239803;
                            }
                            if (endX < 0) {
                                endX = 0;
                            } else if (endX >= -2112239803 * sizeX) {
                                endX = -2112239803 * sizeX;
                            }
                            if (startY < 0) {
                                startY = 0;
                            } else if (startY >= -828725691 * sizeY) {
                                startY = -828725691 * sizeY;
                            }
                            if (endY < 0) {
                                endY = 0;
                            } else if (endY >= sizeY * -828725691) {
                                endY = sizeY * -828725691;
                            }
                            for (; startX < endX; startX++) {
                                for (int y = startY; y < endY; y++) {
                                    shadows[level][startX][y] = shadows[level - 1][startX][y];
                                }
                            }
                        }
                    }
                }
                shadowsRead = true;
                continue;
            }
            // Unknown opcodes throw IllegalStateException.
            if (130 != opcode) {
                throw new IllegalStateException("");
            }
            useShadows = true;
        }
        // Chunks of the area that fall outside the scene receive neither the frame nor the flag.
        for (int chunkX = 0; chunkX < 8; chunkX++) {
            for (int chunkY = 0; chunkY < 8; chunkY++) {
                int x = chunkX + (regionX >> 3);
                int y = (regionY >> 3) + chunkY;
                if (x >= 0 && x < -2112239803 * sizeX >> 3 && y >= 0 && y < sizeY * -828725691 >> 3) {
                    if (null != transformFrame) {
                        tileSource.put(x, y, transformFrame, 385100121);
                    }
                    ChunkFlags.setFlag(x, y, useShadows, 202125861);
                }
            }
        }
        if (!shadowsRead && shadows != null) {
            for (int level = 0; level < 4; level++) {
                if (shadows[level] != null) {
                    for (int dx = 0; dx < 16; dx++) {
                        for (int dy = 0; dy < 16; dy++) {
                            int x = (regionX >> 2) + dx;
                            int y = (regionY >> 2) + dy;
                            if (x >= 0 && x < 26 && y >= 0 && y < 26) {
                                shadows[level][x][y] = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An unwrapped copy of addLoc's placement logic without the flag argument. It calls
     * addWallDecor, then addCornerObject, in the same order.
     */
    final void addGroundObject(Renderer renderer, int tilePlane, int triggerPlane, int tileX, int tileY, int locId, int locOrientation, int shape, int groupId, int tickDelta) {
        // maxLevel follows the same comparison as in addLoc.
        if (triggerPlane < -1303189089 * maxLevel) {
            maxLevel = triggerPlane * 146666079;
        }

        LocType loc = (LocType) locDefs.getEntry(locId, -212756803);

        // extraLocsOption 0 drops optional locs here too.
        if (ClientSettings2.settings.extraLocsOption.getValue((byte) 1) == 0 && loc.optional) {
            return;
        }

        int width;
        int length;

        // Even orientations keep sizeX along x; orientation 1 or 3 swaps in sizeY.
        if (1 != locOrientation && 3 != locOrientation) {
            width = loc.sizeX * -267660407;
            length = 423043053 * loc.sizeY;
        } else {
            width = 423043053 * loc.sizeY;
            length = loc.sizeX * -267660407;
        }

        int minW;
        int maxW;
        // Falls back to the anchor tile's two samples when the footprint runs past the scene's x
        // edge.
        if (tileX + width <= sizeX * -2112239803) {
            minW = tileX + (width >> 1);
            maxW = (1 + width >> 1) + tileX;
        } else {
            minW = tileX;
            maxW = 1 + tileX;
        }

        int minH;
        int maxH;
        if (tileY + length <= -828725691 * sizeY) {
            minH = (length >> 1) + tileY;
            maxH = (1 + length >> 1) + tileY;
        } else {
            minH = tileY;
            maxH = tileY + 1;
        }

        HeightSampler sampler = scene.heightMaps[tilePlane];
        int height;
        // The sampling method depends on shape, as in addLoc.
        if (Category4.KIND_TEN.id * 1922173025 != shape && Category4.KIND_ELEVEN.id * 1922173025 != shape) {
            height = sampler.getTileHeight(minW, minH, (byte) 0) + sampler.getTileHeight(maxW, minH, (byte) 0) + sampler.getTileHeight(minW, maxH, (byte) 0)
                    + sampler.getTileHeight(maxW, maxH, (byte) 0) >> 2;
        } else {
            height = sampler.getGroundHeight(minW, minH, 1184927029) + sampler.getGroundHeight(maxW, minH, 1123592769)
                    + sampler.getGroundHeight(minW, maxH, -1718118613) + sampler.getGroundHeight(maxW, maxH, 2093410114) >> 2;
        }

        // Example: tileY 4 with length 3 gives 2048 + 768 = 2816, the middle of rows 4..6.
        int worldX = (tileX << 9) + (width << 8);
        int worldY = (length << 8) + (tileY << 9);

        boolean enableSound = showEffects && !disabled && loc.hasSound;

        // Ambient sound is registered before the filters decide whether the loc is placed.
        if (loc.hasAmbientSound(-163254979)) {
            LoadingController.spawnSprite(triggerPlane, tileX, tileY, locOrientation, loc, null, null, (short) 857);
        }

        // Grouped locs (groupId other than -1) are never simple.
        boolean simpleLoc = -1 == groupId && (!loc.hasAnimation(1134572461) || loc.optionalAnimation && ClientSettings2.settings.animatedLocsOption.getValue((byte) -50) == 0) && loc.variants == null
                && !loc.hasEffects && !loc.hasLights;

        if (roofsHidden && (Tier2.inRange(shape, 1189380267) && 1 != loc.occlusionType * -1830612759
                || NewsFeed.isInRange(shape, (byte) 0) && 0 == -1830612759 * loc.occlusionType)) {
            return;
        }

        // Ground decoration returns after placement without touching tileFlags or shadows.
        if (shape == Category4.KIND_TWENTY_TWO.id * 1922173025) {
            if (ClientSettings2.settings.groundDecorOption.getValue((byte) 30) == 0 && loc.interactType * 567849393 == 0 && loc.blockType * 751199807 != 1 && !loc.forceShown) {
                return;
            }

            BaseEntity entity;
            if (simpleLoc) {
                LocObject locObject = new LocObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locOrientation, enableSound);
                if (locObject.isReady((byte) -1412504259)) {
                    locObject.attach(renderer, 133718476);
                }

                entity = locObject;
            } else {
                entity = new ObjectView(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locOrientation, groupId, tickDelta);
            }
            scene.placeGroundDecor(triggerPlane, tileX, tileY, entity, 632719237);
            return;
        }
        // Shapes other than KIND_TEN and KIND_ELEVEN either become walls or decorations or, in the
        // two ranges, spanning objects.
        if (1922173025 * Category4.KIND_TEN.id != shape && shape != Category4.KIND_ELEVEN.id * 1922173025) {
            if (!NewsFeed.isInRange(shape, (byte) 0) && !HealthBarRenderer.isInRange(shape, 1102260356)) {
                if (addWallDecor(renderer, shape, locOrientation, simpleLoc, loc, groupId, tickDelta, triggerPlane, tilePlane, worldX, height, worldY, tileX, tileY, enableSound, sampler, width, length, 692295389)) {
                    return;
                }

                if (addCornerObject(renderer, shape, locOrientation, simpleLoc, loc, groupId, tickDelta, triggerPlane, tilePlane, worldX, height, worldY, tileX, tileY, (byte) 107)) {
                    return;
                }
                return;
            }
            // Spanning objects are placed without checking placeObject's result.
            WalkableEntity groundObject;
            if (simpleLoc) {
                SceneObject woo = new SceneObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, tileX + width - 1, tileY, length + tileY - 1, shape, locOrientation,
                        enableSound, true);
                if (woo.isReady((byte) 529239562)) {
                    woo.attach(renderer, 42634952);
                }

                groundObject = woo;
            } else {
                groundObject = new AnimableEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, tileY + length - 1, shape, locOrientation, groupId,
                        tickDelta, true);
            }

            scene.placeObject(groundObject, false, 1528596091);
            // This 4 bit is what finishBuild later merges into occluders.
            if (showEffects && !disabled && NewsFeed.isInRange(shape, (byte) 0) && shape != Category4.KIND_THIRTEEN.id * 1922173025 && triggerPlane > 0 && 0 != loc.occlusionType * -1830612759) {
                tileFlags[triggerPlane][tileX][tileY] |= 4;
            }
            return;
        }
        StateTracker attachable = null;
        int blockValue;
        WalkableEntity groundObject;
        // The simple object can be attached only after placement is confirmed.
        if (simpleLoc) {
            SceneObject pig = new SceneObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, tileY + length - 1, shape, locOrientation, enableSound,
                    TimeSource.defaultSource != loc.timeSource);
            blockValue = pig.getBlockValue(-393935845);
            groundObject = pig;
            attachable = pig;
        } else {
            groundObject = new AnimableEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, length + tileY - 1, shape, locOrientation, groupId, tickDelta,
                    loc.timeSource != TimeSource.defaultSource);
            blockValue = 15;
        }

        // Shadows and attachment both wait on a successful placeObject.
        if (scene.placeObject(groundObject, false, 2141777946)) {
            if (null != attachable && attachable.isReady((byte) 762098950)) {
                attachable.attach(renderer, 1761189288);
            }

            if (loc.castsShadow && showEffects) {
                if (blockValue > 30) {
                    blockValue = 30;
                }

                // Loops include both ends, so a 1x1 loc writes 4 points.
                for (int i = 0; i <= width; ++i) {
                    for (int j = 0; j <= length; ++j) {
                        sampler.setTileValue(tileX + i, j + tileY, blockValue);
                    }
                }
            }
        }
    }

    /**
     * A second unwrapped copy of addLoc's logic.
     */
    final void addGroundObjectB(Renderer renderer, int tilePlane, int triggerPlane, int tileX, int tileY, int locId, int locOrientation, int shape, int groupId, int tickDelta) {
        // The comparison uses triggerPlane, not tilePlane.
        if (triggerPlane < -1303189089 * maxLevel) {
            maxLevel = triggerPlane * 146666079;
        }

        LocType loc = (LocType) locDefs.getEntry(locId, 682279183);

        if (ClientSettings2.settings.extraLocsOption.getValue((byte) 1) == 0 && loc.optional) {
            return;
        }

        int width;
        int length;

        // Swapping applies only to orientations 1 and 3.
        if (1 != locOrientation && 3 != locOrientation) {
            width = loc.sizeX * -267660407;
            length = 423043053 * loc.sizeY;
        } else {
            width = 423043053 * loc.sizeY;
            length = loc.sizeX * -267660407;
        }

        int minW;
        int maxW;
        // A 3-wide loc at tileX 5 samples x 6 and 7 when it fits inside the scene.
        if (tileX + width <= sizeX * -2112239803) {
            minW = tileX + (width >> 1);
            maxW = (1 + width >> 1) + tileX;
        } else {
            minW = tileX;
            maxW = 1 + tileX;
        }

        int minH;
        int maxH;
        if (tileY + length <= -828725691 * sizeY) {
            minH = (length >> 1) + tileY;
            maxH = (1 + length >> 1) + tileY;
        } else {
            minH = tileY;
            maxH = tileY + 1;
        }

        HeightSampler sampler = scene.heightMaps[tilePlane];
        int height;
        // The four samples are averaged with a right shift by 2.
        if (Category4.KIND_TEN.id * 1922173025 != shape && Category4.KIND_ELEVEN.id * 1922173025 != shape) {
            height = sampler.getTileHeight(minW, minH, (byte) 0) + sampler.getTileHeight(maxW, minH, (byte) 0) + sampler.getTileHeight(minW, maxH, (byte) 0)
                    + sampler.getTileHeight(maxW, maxH, (byte) 0) >> 2;
        } else {
            height = sampler.getGroundHeight(minW, minH, -20585519) + sampler.getGroundHeight(maxW, minH, 1057310242) + sampler.getGroundHeight(minW, maxH, 949661783)
                    + sampler.getGroundHeight(maxW, maxH, 2105914165) >> 2;
        }

        // Centre position: the tile origin plus half the footprint, in 256 units per half tile.
        int worldX = (tileX << 9) + (width << 8);
        int worldY = (length << 8) + (tileY << 9);

        boolean enableSound = showEffects && !disabled && loc.hasSound;

        if (loc.hasAmbientSound(-1108357586)) {
            LoadingController.spawnSprite(triggerPlane, tileX, tileY, locOrientation, loc, null, null, (short) 857);
        }

        // An optional animation counts as no animation when animatedLocsOption is 0.
        boolean simpleLoc = -1 == groupId && (!loc.hasAnimation(86715241) || loc.optionalAnimation && ClientSettings2.settings.animatedLocsOption.getValue((byte) 3) == 0) && loc.variants == null && !loc.hasEffects
                && !loc.hasLights;

        if (roofsHidden && (Tier2.inRange(shape, 957334338) && 1 != loc.occlusionType * -1830612759
                || NewsFeed.isInRange(shape, (byte) 0) && 0 == -1830612759 * loc.occlusionType)) {
            return;
        }

        // Dropped ground decoration returns before any entity is created.
        if (shape == Category4.KIND_TWENTY_TWO.id * 1922173025) {
            if (ClientSettings2.settings.groundDecorOption.getValue((byte) 90) == 0 && loc.interactType * 567849393 == 0 && loc.blockType * 751199807 != 1 && !loc.forceShown) {
                return;
            }

            BaseEntity entity;
            if (simpleLoc) {
                LocObject locObject = new LocObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locOrientation, enableSound);
                if (locObject.isReady((byte) -249098677)) {
                    locObject.attach(renderer, 828444438);
                }
                entity = locObject;
            } else {
                entity = new ObjectView(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locOrientation, groupId, tickDelta);
            }
            scene.placeGroundDecor(triggerPlane, tileX, tileY, entity, 632719237);
            return;
        }
        // Shapes outside both ranges return after the wall and decoration attempts, placed or not.
        if (1922173025 * Category4.KIND_TEN.id != shape && shape != Category4.KIND_ELEVEN.id * 1922173025) {
            if (!NewsFeed.isInRange(shape, (byte) 0) && !HealthBarRenderer.isInRange(shape, -1932917244)) {
                if (addWallDecor(renderer, shape, locOrientation, simpleLoc, loc, groupId, tickDelta, triggerPlane, tilePlane, worldX, height, worldY, tileX, tileY, enableSound, sampler, width, length, 2075796775)) {
                    return;
                }

                if (addCornerObject(renderer, shape, locOrientation, simpleLoc, loc, groupId, tickDelta, triggerPlane, tilePlane, worldX, height, worldY, tileX, tileY, (byte) 66)) {
                    return;
                }
                return;
            }
            WalkableEntity groundObject;
            if (simpleLoc) {
                SceneObject woo = new SceneObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, tileX + width - 1, tileY, length + tileY - 1, shape, locOrientation,
                        enableSound, true);
                if (woo.isReady((byte) -793338765)) {
                    woo.attach(renderer, -156968516);
                }

                groundObject = woo;
            } else {
                groundObject = new AnimableEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, tileY + length - 1, shape, locOrientation, groupId,
                        tickDelta, true);
            }

            scene.placeObject(groundObject, false, 1961857595);
            // Level 0 is never flagged for occluder merging.
            if (showEffects && !disabled && NewsFeed.isInRange(shape, (byte) 0) && shape != Category4.KIND_THIRTEEN.id * 1922173025 && triggerPlane > 0 && 0 != loc.occlusionType * -1830612759) {
                tileFlags[triggerPlane][tileX][tileY] |= 4;
            }
            return;
        }
        StateTracker attachable = null;
        int blockValue;
        WalkableEntity groundObject;
        if (simpleLoc) {
            SceneObject pig = new SceneObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, tileY + length - 1, shape, locOrientation, enableSound,
                    TimeSource.defaultSource != loc.timeSource);
            blockValue = pig.getBlockValue(1995918358);
            groundObject = pig;
            attachable = pig;
        } else {
            groundObject = new AnimableEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, length + tileY - 1, shape, locOrientation, groupId, tickDelta,
                    loc.timeSource != TimeSource.defaultSource);
            blockValue = 15;
        }

        // A rejected object gets neither attachment nor shadow values.
        if (scene.placeObject(groundObject, false, 1651156829)) {
            if (null != attachable && attachable.isReady((byte) -1803230522)) {
                attachable.attach(renderer, 468857804);
            }

            // Shadow strength above 30 is clamped, so getBlockValue 45 writes 30.
            if (loc.castsShadow && showEffects) {
                if (blockValue > 30) {
                    blockValue = 30;
                }

                for (int i = 0; i <= width; ++i) {
                    for (int j = 0; j <= length; ++j) {
                        sampler.setTileValue(tileX + i, j + tileY, blockValue);
                    }
                }
            }
        }
    }

    /**
     * A third unwrapped copy of addLoc's logic.
     */
    final void addGroundObjectC(Renderer renderer, int tilePlane, int triggerPlane, int tileX, int tileY, int locId, int locOrientation, int shape, int groupId, int tickDelta) {
        // Tracks the trigger plane in maxLevel before any filter can return.
        if (triggerPlane < -1303189089 * maxLevel) {
            maxLevel = triggerPlane * 146666079;
        }

        LocType loc = (LocType) locDefs.getEntry(locId, 2141284144);

        if (ClientSettings2.settings.extraLocsOption.getValue((byte) 1) == 0 && loc.optional) {
            return;
        }

        int width;
        int length;

        // Width and length are read from the definition and swapped for odd orientations.
        if (1 != locOrientation && 3 != locOrientation) {
            width = loc.sizeX * -267660407;
            length = 423043053 * loc.sizeY;
        } else {
            width = 423043053 * loc.sizeY;
            length = loc.sizeX * -267660407;
        }

        int minW;
        int maxW;
        // A footprint that ends beyond sizeX uses the anchor tile's samples instead.
        if (tileX + width <= sizeX * -2112239803) {
            minW = tileX + (width >> 1);
            maxW = (1 + width >> 1) + tileX;
        } else {
            minW = tileX;
            maxW = 1 + tileX;
        }

        int minH;
        int maxH;
        if (tileY + length <= -828725691 * sizeY) {
            minH = (length >> 1) + tileY;
            maxH = (1 + length >> 1) + tileY;
        } else {
            minH = tileY;
            maxH = tileY + 1;
        }

        HeightSampler sampler = scene.heightMaps[tilePlane];
        int height;
        // KIND_TEN and KIND_ELEVEN read getGroundHeight samples.
        if (Category4.KIND_TEN.id * 1922173025 != shape && Category4.KIND_ELEVEN.id * 1922173025 != shape) {
            height = sampler.getTileHeight(minW, minH, (byte) 0) + sampler.getTileHeight(maxW, minH, (byte) 0) + sampler.getTileHeight(minW, maxH, (byte) 0)
                    + sampler.getTileHeight(maxW, maxH, (byte) 0) >> 2;
        } else {
            height = sampler.getGroundHeight(minW, minH, -1360450551) + sampler.getGroundHeight(maxW, minH, 409832116) + sampler.getGroundHeight(minW, maxH, -201564898)
                    + sampler.getGroundHeight(maxW, maxH, 1179554315) >> 2;
        }

        // World coordinates place the entity at the footprint's centre.
        int worldX = (tileX << 9) + (width << 8);
        int worldY = (length << 8) + (tileY << 9);

        // Sound depends on showEffects, on disabled and on the loc's hasSound.
        boolean enableSound = showEffects && !disabled && loc.hasSound;

        if (loc.hasAmbientSound(-990748583)) {
            LoadingController.spawnSprite(triggerPlane, tileX, tileY, locOrientation, loc, null, null, (short) 857);
        }

        boolean simpleLoc = -1 == groupId && (!loc.hasAnimation(1151324630) || loc.optionalAnimation && ClientSettings2.settings.animatedLocsOption.getValue((byte) -26) == 0) && loc.variants == null
                && !loc.hasEffects && !loc.hasLights;

        if (roofsHidden && (Tier2.inRange(shape, 1417035452) && 1 != loc.occlusionType * -1830612759
                || NewsFeed.isInRange(shape, (byte) 0) && 0 == -1830612759 * loc.occlusionType)) {
            return;
        }

        // Ground decoration follows the groundDecorOption filter, then the slot placement.
        if (shape == Category4.KIND_TWENTY_TWO.id * 1922173025) {
            if (ClientSettings2.settings.groundDecorOption.getValue((byte) 125) == 0 && loc.interactType * 567849393 == 0 && loc.blockType * 751199807 != 1 && !loc.forceShown) {
                return;
            }

            BaseEntity entity;
            if (simpleLoc) {
                LocObject locObject = new LocObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locOrientation, enableSound);
                if (locObject.isReady((byte) 1696343886)) {
                    locObject.attach(renderer, 1508908853);
                }
                entity = locObject;
            } else {
                entity = new ObjectView(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, locOrientation, groupId, tickDelta);
            }
            scene.placeGroundDecor(triggerPlane, tileX, tileY, entity, 632719237);
            return;
        }
        // Wall and decoration shapes are tried before the range-based object path.
        if (1922173025 * Category4.KIND_TEN.id != shape && shape != Category4.KIND_ELEVEN.id * 1922173025) {
            if (!NewsFeed.isInRange(shape, (byte) 0) && !HealthBarRenderer.isInRange(shape, 1759617027)) {
                if (addWallDecor(renderer, shape, locOrientation, simpleLoc, loc, groupId, tickDelta, triggerPlane, tilePlane, worldX, height, worldY, tileX, tileY, enableSound, sampler, width, length, 728652109)) {
                    return;
                }

                if (addCornerObject(renderer, shape, locOrientation, simpleLoc, loc, groupId, tickDelta, triggerPlane, tilePlane, worldX, height, worldY, tileX, tileY, (byte) 2)) {
                    return;
                }
                return;
            }
            WalkableEntity groundObject;
            if (simpleLoc) {
                SceneObject woo = new SceneObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, tileX + width - 1, tileY, length + tileY - 1, shape, locOrientation,
                        enableSound, true);
                if (woo.isReady((byte) -2114267704)) {
                    woo.attach(renderer, 1901483722);
                }

                groundObject = woo;
            } else {
                groundObject = new AnimableEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, tileY + length - 1, shape, locOrientation, groupId,
                        tickDelta, true);
            }

            scene.placeObject(groundObject, false, 2047816860);
            // Tiles are flagged only on trigger planes above 0 and for nonzero occlusionType.
            if (showEffects && !disabled && NewsFeed.isInRange(shape, (byte) 0) && shape != Category4.KIND_THIRTEEN.id * 1922173025 && triggerPlane > 0 && 0 != loc.occlusionType * -1830612759) {
                tileFlags[triggerPlane][tileX][tileY] |= 4;
            }
            return;
        }
        // attachable stays null for the animated object, which skips the attach step.
        StateTracker attachable = null;
        int blockValue;
        WalkableEntity groundObject;
        if (simpleLoc) {
            SceneObject pig = new SceneObject(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, tileY + length - 1, shape, locOrientation, enableSound,
                    TimeSource.defaultSource != loc.timeSource);
            blockValue = pig.getBlockValue(-1014279901);
            groundObject = pig;
            attachable = pig;
        } else {
            groundObject = new AnimableEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, tileX, width + tileX - 1, tileY, length + tileY - 1, shape, locOrientation, groupId, tickDelta,
                    loc.timeSource != TimeSource.defaultSource);
            blockValue = 15;
        }

        // placeObject's result gates everything that follows.
        if (scene.placeObject(groundObject, false, 2106695806)) {
            if (null != attachable && attachable.isReady((byte) -419635970)) {
                attachable.attach(renderer, 707619077);
            }

            if (loc.castsShadow && showEffects) {
                if (blockValue > 30) {
                    blockValue = 30;
                }

                // Points run from tileX to tileX + width inclusive.
                for (int i = 0; i <= width; ++i) {
                    for (int j = 0; j <= length; ++j) {
                        sampler.setTileValue(tileX + i, j + tileY, blockValue);
                    }
                }
            }
        }
    }

    /**
     * Places wall-decoration shapes KIND_FOUR to KIND_EIGHT into the tile's wall-decoration slot
     * and returns false for any other shape. Offset shapes step away from the wall along
     * dirDeltaX/Y or diagDeltaX/Y by a distance taken from the wall already on the tile, or by a
     * default when there is none.
     */
    boolean addCornerObject(Renderer renderer, int locShape, int locOrientation, boolean simpleLoc, LocType loc, int groupId, int tickDelta, int triggerPlane, int tilePlane, int worldX, int height, int worldY, int tileX, int tileY, byte flag) {
        try {
            // KIND_FOUR sits at offset (0, 0) with the loc's own orientation.
            if (locShape == Category4.KIND_FOUR.id * 1922173025) {
                AbstractRouteTile decor;
                // Simple decorations are built as LocEntity and attached when ready; others are
                // SceneActor with groupId and tickDelta.
                if (simpleLoc) {
                    LocEntity locObject1 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation);
                    if (locObject1.isReady((byte) -2028623037)) {
                        locObject1.attach(renderer, -10095615);
                    }

                    decor = locObject1;
                } else {
                    decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation, groupId, tickDelta);
                }

                // One decoration fills the first slot; the second is null.
                scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -1940392702);
                return true;
            }
            if (1922173025 * Category4.KIND_FIVE.id == locShape) {
                // The distance is the wall loc's decorOffset + 1, or 65 with no wall; a wall with
                // decorOffset 64 gives the same 65. Orientation 2 then gives offset (-65, 0).
                int eventMask = 65;
                // The wall is read from the same plane and tile, so it must be placed before its
                // decorations for its decorOffset to count.
                StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -118);
                if (currentWall != null) {
                    // The wall's definition is found through the id it reports with getStep.
                    eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) -25611), 1133425715)).decorOffset * -1353373471 + 1;
                }

                AbstractRouteTile decor;
                if (simpleLoc) {
                    // The offset is the orientation's unit step times the distance.
                    LocEntity widenedDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, dirDeltaX[locOrientation] * eventMask, dirDeltaY[locOrientation] * eventMask, locShape, locOrientation);
                    if (widenedDecor.isReady((byte) -269577414)) {
                        widenedDecor.attach(renderer, 233126419);
                    }

                    decor = widenedDecor;
                } else {
                    decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, locOrientation, groupId, tickDelta);
                }

                scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, 665599217);
                return true;
            }
            if (locShape == Category4.KIND_SIX.id * 1922173025) {
                // The diagonal distance is decorOffset / 2 + 1, or 33 with no wall; decorOffset 64
                // also gives 33.
                int eventMask = 33;
                StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -64);
                if (null != currentWall) {
                    // Integer division rounds down, so a decorOffset of 15 gives 8.
                    eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) -15887), 800858489)).decorOffset * -1353373471 / 2 + 1;
                }

                AbstractRouteTile decor;
                if (simpleLoc) {
                    // The entity's orientation is raised by 4, and the offset follows diagDeltaX/Y
                    // for the plain orientation.
                    LocEntity wallDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * diagDeltaX[locOrientation], eventMask * diagDeltaY[locOrientation], locShape, 4 + locOrientation);
                    if (wallDecor.isReady((byte) 362542424)) {
                        wallDecor.attach(renderer, 47637654);
                    }

                    decor = wallDecor;
                } else {
                    decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * diagDeltaX[locOrientation], eventMask * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId, tickDelta);
                }

                scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -1591316746);
                return true;
            }
            if (locShape == 1922173025 * Category4.KIND_SEVEN.id) {
                // KIND_SEVEN uses the opposite orientation plus 4 with no offset: orientation 1
                // gives 3 + 4 = 7.
                int oppositeOrientation = locOrientation + 2 & 3;
                AbstractRouteTile decor;
                if (simpleLoc) {
                    // No wall lookup is needed, since the offset is always zero.
                    LocEntity locObject2 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                    if (locObject2.isReady((byte) -657960701)) {
                        locObject2.attach(renderer, 1500447077);
                    }

                    decor = locObject2;
                } else {
                    decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, 4 + oppositeOrientation, groupId, tickDelta);
                }

                scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, 47853361);
                return true;
            }
            // KIND_EIGHT places two entities in one slot: the diagonally offset one at orientation
            // + 4 and an unoffset one at the opposite orientation + 4.
            if (Category4.KIND_EIGHT.id * 1922173025 == locShape) {
                int oppositeOrientation = 2 + locOrientation & 3;
                // objectShape is the diagonal distance, defaulting to 33 as for KIND_SIX.
                int objectShape = 33;
                StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -95);
                if (currentWall != null) {
                    objectShape = ((LocType) locDefs.getEntry(currentWall.getStep((short) -14454), 1467694357)).decorOffset * -1353373471 / 2 + 1;
                }

                AbstractRouteTile locObject1;
                AbstractRouteTile locObject2;
                if (simpleLoc) {
                    // For orientation 0 the offset entity sits at (33, -33) with orientation 4,
                    // and the other at orientation 6.
                    LocEntity locObject3 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, locOrientation + 4);
                    // The second entity has no offset.
                    LocEntity locObject4 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                    if (locObject3.isReady((byte) -844651654)) {
                        locObject3.attach(renderer, 1369635788);
                    }

                    if (locObject4.isReady((byte) -1492977607)) {
                        locObject4.attach(renderer, 1936713480);
                    }

                    locObject1 = locObject3;
                    locObject2 = locObject4;
                } else {
                    SceneActor locObject3 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, 4 + locOrientation,
                            groupId, tickDelta);
                    SceneActor locObject4 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4, groupId, tickDelta);
                    locObject1 = locObject3;
                    locObject2 = locObject4;
                }

                // Both entities share one placeWallDecor call.
                scene.placeWallDecor(triggerPlane, tileX, tileY, locObject1, locObject2, -812526748);
                return true;
            }
            // The caller returns either way; an unmatched shape simply places nothing.
            return false;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahj.cu(" + ')');
        }
    }

    /**
     * Follows addCornerObject's shape cases for KIND_FOUR to KIND_EIGHT, without exception
     * wrapping, and returns false for other shapes.
     */
    boolean addCornerObjectNoRoof(Renderer renderer, int locShape, int locOrientation, boolean simpleLoc, LocType loc, int groupId, int tickDelta, int triggerPlane, int tilePlane, int worldX, int height, int worldY, int tileX, int tileY) {
        if (locShape == Category4.KIND_FOUR.id * 1922173025) {
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity locObject1 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation);
                if (locObject1.isReady((byte) 1579150158)) {
                    locObject1.attach(renderer, 658076861);
                }

                decor = locObject1;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation, groupId, tickDelta);
            }

            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -317398011);
            return true;
        }
        if (1922173025 * Category4.KIND_FIVE.id == locShape) {
            // With no wall on the tile the KIND_FIVE distance stays 65. A wall whose decorOffset
            // is 20 makes it 21, so orientation 3 gives offset (0, 21).
            int eventMask = 65;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -84);
            if (currentWall != null) {
                eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) 13298), -1092162587)).decorOffset * -1353373471 + 1;
            }
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity widenedDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, dirDeltaX[locOrientation] * eventMask, dirDeltaY[locOrientation] * eventMask, locShape, locOrientation);
                if (widenedDecor.isReady((byte) 1986637226)) {
                    widenedDecor.attach(renderer, 1670000622);
                }
                decor = widenedDecor;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, 2085466368);
            return true;
        }
        if (locShape == Category4.KIND_SIX.id * 1922173025) {
            // The KIND_SIX distance is half the wall's decorOffset plus 1: decorOffset 40 gives
            // 21.
            int eventMask = 33;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -40);
            if (null != currentWall) {
                eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) -15241), -802344824)).decorOffset * -1353373471 / 2 + 1;
            }
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity wallDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, 4 + locOrientation);
                if (wallDecor.isReady((byte) -1437312147)) {
                    wallDecor.attach(renderer, 2104446129);
                }
                decor = wallDecor;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * diagDeltaX[locOrientation], eventMask * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -332201132);
            return true;
        }
        if (locShape == 1922173025 * Category4.KIND_SEVEN.id) {
            // The opposite orientation wraps mod 4, so orientation 2 becomes 0 and the entity gets
            // 4.
            int oppositeOrientation = locOrientation + 2 & 3;
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity locObject2 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                if (locObject2.isReady((byte) 1005683582)) {
                    locObject2.attach(renderer, 1050071583);
                }
                decor = locObject2;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, 4 + oppositeOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -1346246249);
            return true;
        }
        if (Category4.KIND_EIGHT.id * 1922173025 == locShape) {
            int oppositeOrientation = 2 + locOrientation & 3;
            // The KIND_EIGHT distance defaults to 33 when the tile has no wall.
            int objectShape = 33;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -75);
            if (currentWall != null) {
                objectShape = ((LocType) locDefs.getEntry(currentWall.getStep((short) 6288), -1657141840)).decorOffset * -1353373471 / 2 + 1;
            }
            AbstractRouteTile locObject1;
            AbstractRouteTile locObject2;
            if (simpleLoc) {
                LocEntity locObject3 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, locOrientation + 4);
                LocEntity locObject4 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                if (locObject3.isReady((byte) -1100385563)) {
                    locObject3.attach(renderer, 765794036);
                }
                if (locObject4.isReady((byte) -552873558)) {
                    locObject4.attach(renderer, 779802522);
                }
                locObject1 = locObject3;
                locObject2 = locObject4;
            } else {
                SceneActor locObject3 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId,
                        tickDelta);
                SceneActor locObject4 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4, groupId, tickDelta);
                locObject1 = locObject3;
                locObject2 = locObject4;
            }
            // Two decorations occupy the slot's first and second positions.
            scene.placeWallDecor(triggerPlane, tileX, tileY, locObject1, locObject2, 572529313);
            return true;
        }
        return false;
    }

    /**
     * Another copy of addCornerObject's shape cases, returning true once a KIND_FOUR to KIND_EIGHT
     * decoration is placed.
     */
    boolean addCornerObjectShifted(Renderer renderer, int locShape, int locOrientation, boolean simpleLoc, LocType loc, int groupId, int tickDelta, int triggerPlane, int tilePlane, int worldX, int height, int worldY, int tileX, int tileY) {
        if (locShape == Category4.KIND_FOUR.id * 1922173025) {
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity locObject1 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation);
                if (locObject1.isReady((byte) -927945957)) {
                    locObject1.attach(renderer, -234910170);
                }
                decor = locObject1;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, 1187032664);
            return true;
        }
        if (1922173025 * Category4.KIND_FIVE.id == locShape) {
            // KIND_FIVE reads the wall on the same trigger plane and tile to size its offset.
            int eventMask = 65;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -32);
            if (currentWall != null) {
                eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) -22360), -1007257515)).decorOffset * -1353373471 + 1;
            }
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity widenedDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, dirDeltaX[locOrientation] * eventMask, dirDeltaY[locOrientation] * eventMask, locShape, locOrientation);
                if (widenedDecor.isReady((byte) -1949865455)) {
                    widenedDecor.attach(renderer, 1126078469);
                }
                decor = widenedDecor;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -1050920482);
            return true;
        }
        if (locShape == Category4.KIND_SIX.id * 1922173025) {
            // An empty wall slot leaves the KIND_SIX distance at 33.
            int eventMask = 33;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -3);
            if (null != currentWall) {
                eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) -8257), 367615932)).decorOffset * -1353373471 / 2 + 1;
            }
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity wallDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, 4 + locOrientation);
                if (wallDecor.isReady((byte) -1899556134)) {
                    wallDecor.attach(renderer, 2069078487);
                }
                decor = wallDecor;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * diagDeltaX[locOrientation], eventMask * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, 1157493034);
            return true;
        }
        if (locShape == 1922173025 * Category4.KIND_SEVEN.id) {
            // KIND_SEVEN is placed without any wall lookup.
            int oppositeOrientation = locOrientation + 2 & 3;
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity locObject2 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                if (locObject2.isReady((byte) -1469502108)) {
                    locObject2.attach(renderer, 1033691024);
                }
                decor = locObject2;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, 4 + oppositeOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, 1214680377);
            return true;
        }
        if (Category4.KIND_EIGHT.id * 1922173025 == locShape) {
            int oppositeOrientation = 2 + locOrientation & 3;
            // KIND_EIGHT needs the wall's decorOffset for its offset entity only.
            int objectShape = 33;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -28);
            if (currentWall != null) {
                objectShape = ((LocType) locDefs.getEntry(currentWall.getStep((short) -25001), -1967751889)).decorOffset * -1353373471 / 2 + 1;
            }
            AbstractRouteTile locObject1;
            AbstractRouteTile locObject2;
            if (simpleLoc) {
                LocEntity locObject3 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, locOrientation + 4);
                LocEntity locObject4 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                if (locObject3.isReady((byte) -1301699752)) {
                    locObject3.attach(renderer, 1807077199);
                }
                if (locObject4.isReady((byte) -2116710742)) {
                    locObject4.attach(renderer, -217031681);
                }
                locObject1 = locObject3;
                locObject2 = locObject4;
            } else {
                SceneActor locObject3 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId,
                        tickDelta);
                SceneActor locObject4 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4, groupId, tickDelta);
                locObject1 = locObject3;
                locObject2 = locObject4;
            }
            // The pair is placed in one call.
            scene.placeWallDecor(triggerPlane, tileX, tileY, locObject1, locObject2, 1271569141);
            return true;
        }
        return false;
    }

    /**
     * A further copy of the decoration dispatch for KIND_FOUR to KIND_EIGHT.
     */
    boolean addCornerObjectFlagged(Renderer renderer, int locShape, int locOrientation, boolean simpleLoc, LocType loc, int groupId, int tickDelta, int triggerPlane, int tilePlane, int worldX, int height, int worldY, int tileX, int tileY) {
        if (locShape == Category4.KIND_FOUR.id * 1922173025) {
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity locObject1 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation);
                if (locObject1.isReady((byte) 501208659)) {
                    locObject1.attach(renderer, 659569863);
                }
                decor = locObject1;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, 581288940);
            return true;
        }
        if (1922173025 * Category4.KIND_FIVE.id == locShape) {
            // The KIND_FIVE distance defaults to 65, the value a wall with decorOffset 64 would
            // also give.
            int eventMask = 65;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -35);
            if (currentWall != null) {
                eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) 10614), 1286583208)).decorOffset * -1353373471 + 1;
            }
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity widenedDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, dirDeltaX[locOrientation] * eventMask, dirDeltaY[locOrientation] * eventMask, locShape, locOrientation);
                if (widenedDecor.isReady((byte) 1931788243)) {
                    widenedDecor.attach(renderer, 1719327307);
                }
                decor = widenedDecor;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, 2070599419);
            return true;
        }
        if (locShape == Category4.KIND_SIX.id * 1922173025) {
            // The KIND_SIX distance uses integer halving of the wall's decorOffset.
            int eventMask = 33;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -116);
            if (null != currentWall) {
                eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) 24347), -1220437360)).decorOffset * -1353373471 / 2 + 1;
            }
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity wallDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, 4 + locOrientation);
                if (wallDecor.isReady((byte) -8418030)) {
                    wallDecor.attach(renderer, 498129827);
                }
                decor = wallDecor;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * diagDeltaX[locOrientation], eventMask * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -239201265);
            return true;
        }
        if (locShape == 1922173025 * Category4.KIND_SEVEN.id) {
            // KIND_SEVEN turns the orientation by two steps before adding 4.
            int oppositeOrientation = locOrientation + 2 & 3;
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity locObject2 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                if (locObject2.isReady((byte) 465770313)) {
                    locObject2.attach(renderer, 1023889255);
                }
                decor = locObject2;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, 4 + oppositeOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -1853635810);
            return true;
        }
        if (Category4.KIND_EIGHT.id * 1922173025 == locShape) {
            int oppositeOrientation = 2 + locOrientation & 3;
            // KIND_EIGHT offsets its first entity diagonally by this distance.
            int objectShape = 33;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -34);
            if (currentWall != null) {
                objectShape = ((LocType) locDefs.getEntry(currentWall.getStep((short) 18977), 1365717943)).decorOffset * -1353373471 / 2 + 1;
            }
            AbstractRouteTile locObject1;
            AbstractRouteTile locObject2;
            if (simpleLoc) {
                LocEntity locObject3 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, locOrientation + 4);
                LocEntity locObject4 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                if (locObject3.isReady((byte) -1762764668)) {
                    locObject3.attach(renderer, 1388880734);
                }
                if (locObject4.isReady((byte) 1644707453)) {
                    locObject4.attach(renderer, 508767847);
                }
                locObject1 = locObject3;
                locObject2 = locObject4;
            } else {
                SceneActor locObject3 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId,
                        tickDelta);
                SceneActor locObject4 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4, groupId, tickDelta);
                locObject1 = locObject3;
                locObject2 = locObject4;
            }
            // Nothing else is recorded for decorations: no occluders, shadows or tileFlags.
            scene.placeWallDecor(triggerPlane, tileX, tileY, locObject1, locObject2, -1351505049);
            return true;
        }
        return false;
    }

    /**
     * A further copy of the decoration dispatch for KIND_FOUR to KIND_EIGHT.
     */
    boolean addCornerObjectRotated(Renderer renderer, int locShape, int locOrientation, boolean simpleLoc, LocType loc, int groupId, int tickDelta, int triggerPlane, int tilePlane, int worldX, int height, int worldY, int tileX, int tileY) {
        if (locShape == Category4.KIND_FOUR.id * 1922173025) {
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity locObject1 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation);
                if (locObject1.isReady((byte) -487247292)) {
                    locObject1.attach(renderer, -197432115);
                }
                decor = locObject1;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, 546428216);
            return true;
        }
        if (1922173025 * Category4.KIND_FIVE.id == locShape) {
            // The KIND_FIVE offset is the orientation's step scaled by the distance: orientation 0
            // with 65 gives (65, 0).
            int eventMask = 65;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -70);
            if (currentWall != null) {
                eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) -18726), 837491099)).decorOffset * -1353373471 + 1;
            }
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity widenedDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, dirDeltaX[locOrientation] * eventMask, dirDeltaY[locOrientation] * eventMask, locShape, locOrientation);
                if (widenedDecor.isReady((byte) -1438074500)) {
                    widenedDecor.attach(renderer, 746413897);
                }
                decor = widenedDecor;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, 1260739894);
            return true;
        }
        if (locShape == Category4.KIND_SIX.id * 1922173025) {
            // The distance for KIND_SIX comes from whichever wall occupies the tile when the call
            // is made.
            int eventMask = 33;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -122);
            if (null != currentWall) {
                eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) 2218), -14528476)).decorOffset * -1353373471 / 2 + 1;
            }
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity wallDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, 4 + locOrientation);
                if (wallDecor.isReady((byte) -50547022)) {
                    wallDecor.attach(renderer, 1894080862);
                }
                decor = wallDecor;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * diagDeltaX[locOrientation], eventMask * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -937540248);
            return true;
        }
        if (locShape == 1922173025 * Category4.KIND_SEVEN.id) {
            // The opposite orientation is (orientation + 2) & 3.
            int oppositeOrientation = locOrientation + 2 & 3;
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity locObject2 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                if (locObject2.isReady((byte) 1024350076)) {
                    locObject2.attach(renderer, 1021614053);
                }
                decor = locObject2;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, 4 + oppositeOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -336569077);
            return true;
        }
        if (Category4.KIND_EIGHT.id * 1922173025 == locShape) {
            int oppositeOrientation = 2 + locOrientation & 3;
            // Without a wall, both KIND_EIGHT entities use the default distance of 33 for the
            // offset one.
            int objectShape = 33;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -102);
            if (currentWall != null) {
                objectShape = ((LocType) locDefs.getEntry(currentWall.getStep((short) -2443), -278708492)).decorOffset * -1353373471 / 2 + 1;
            }
            AbstractRouteTile locObject1;
            AbstractRouteTile locObject2;
            if (simpleLoc) {
                LocEntity locObject3 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, locOrientation + 4);
                LocEntity locObject4 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                if (locObject3.isReady((byte) -1332154372)) {
                    locObject3.attach(renderer, 828679827);
                }
                if (locObject4.isReady((byte) 1264393319)) {
                    locObject4.attach(renderer, 1793793837);
                }
                locObject1 = locObject3;
                locObject2 = locObject4;
            } else {
                SceneActor locObject3 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId,
                        tickDelta);
                SceneActor locObject4 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4, groupId, tickDelta);
                locObject1 = locObject3;
                locObject2 = locObject4;
            }
            // placeWallDecor receives both entities together.
            scene.placeWallDecor(triggerPlane, tileX, tileY, locObject1, locObject2, 947834209);
            return true;
        }
        return false;
    }

    /**
     * A further copy of the decoration dispatch for KIND_FOUR to KIND_EIGHT.
     */
    boolean addCornerObjectMirrored(Renderer renderer, int locShape, int locOrientation, boolean simpleLoc, LocType loc, int groupId, int tickDelta, int triggerPlane, int tilePlane, int worldX, int height, int worldY, int tileX, int tileY) {
        if (locShape == Category4.KIND_FOUR.id * 1922173025) {
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity locObject1 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation);
                if (locObject1.isReady((byte) -1024671183)) {
                    locObject1.attach(renderer, 1958376468);
                }
                decor = locObject1;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -172304751);
            return true;
        }
        if (1922173025 * Category4.KIND_FIVE.id == locShape) {
            // KIND_FIVE falls back to a distance of 65 when getWall returns null.
            int eventMask = 65;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -15);
            if (currentWall != null) {
                eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) 3425), 399081836)).decorOffset * -1353373471 + 1;
            }
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity widenedDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, dirDeltaX[locOrientation] * eventMask, dirDeltaY[locOrientation] * eventMask, locShape, locOrientation);
                if (widenedDecor.isReady((byte) -558681225)) {
                    widenedDecor.attach(renderer, 2114112039);
                }
                decor = widenedDecor;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -1404040006);
            return true;
        }
        if (locShape == Category4.KIND_SIX.id * 1922173025) {
            // KIND_SIX falls back to 33 when getWall returns null.
            int eventMask = 33;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -59);
            if (null != currentWall) {
                eventMask = ((LocType) locDefs.getEntry(currentWall.getStep((short) -11522), -1940494968)).decorOffset * -1353373471 / 2 + 1;
            }
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity wallDecor = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * dirDeltaX[locOrientation], eventMask * dirDeltaY[locOrientation], locShape, 4 + locOrientation);
                if (wallDecor.isReady((byte) -1742862252)) {
                    wallDecor.attach(renderer, 539277920);
                }
                decor = wallDecor;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, eventMask * diagDeltaX[locOrientation], eventMask * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -2107887007);
            return true;
        }
        if (locShape == 1922173025 * Category4.KIND_SEVEN.id) {
            // KIND_SEVEN's orientation ends up in the range 4..7.
            int oppositeOrientation = locOrientation + 2 & 3;
            AbstractRouteTile decor;
            if (simpleLoc) {
                LocEntity locObject2 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                if (locObject2.isReady((byte) 1691056825)) {
                    locObject2.attach(renderer, 10020657);
                }
                decor = locObject2;
            } else {
                decor = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, 4 + oppositeOrientation, groupId, tickDelta);
            }
            scene.placeWallDecor(triggerPlane, tileX, tileY, decor, null, -762322365);
            return true;
        }
        if (Category4.KIND_EIGHT.id * 1922173025 == locShape) {
            int oppositeOrientation = 2 + locOrientation & 3;
            // KIND_EIGHT's distance is decorOffset / 2 + 1 when a wall is present.
            int objectShape = 33;
            StateTracker currentWall = (StateTracker) scene.getWall(triggerPlane, tileX, tileY, (byte) -29);
            if (currentWall != null) {
                objectShape = ((LocType) locDefs.getEntry(currentWall.getStep((short) 18258), -1654036573)).decorOffset * -1353373471 / 2 + 1;
            }
            AbstractRouteTile locObject1;
            AbstractRouteTile locObject2;
            if (simpleLoc) {
                LocEntity locObject3 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, locOrientation + 4);
                LocEntity locObject4 = new LocEntity(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4);
                if (locObject3.isReady((byte) -1248562585)) {
                    locObject3.attach(renderer, 1019232437);
                }
                if (locObject4.isReady((byte) 370358184)) {
                    locObject4.attach(renderer, 837007966);
                }
                locObject1 = locObject3;
                locObject2 = locObject4;
            } else {
                SceneActor locObject3 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, objectShape * diagDeltaX[locOrientation], objectShape * diagDeltaY[locOrientation], locShape, 4 + locOrientation, groupId,
                        tickDelta);
                SceneActor locObject4 = new SceneActor(scene, renderer, locDefs, loc, triggerPlane, tilePlane, worldX, height, worldY, disabled, 0, 0, locShape, oppositeOrientation + 4, groupId, tickDelta);
                locObject1 = locObject3;
                locObject2 = locObject4;
            }
            // Returns true once the pair is placed.
            scene.placeWallDecor(triggerPlane, tileX, tileY, locObject1, locObject2, 736548816);
            return true;
        }
        return false;
    }

    /**
     * Script operation: reads two ints from the int stack, passes them to
     * ModeKind.countMatchingItems with false, and stores the count back on the stack.
     */
    static final void evalOp(ScriptContext2 state, int flag) {
        try {
            // The stack pointer is lowered first, so the two operands sit at the new top index and
            // the slot after it.
            state.intSp -= -1816921966;
            int left = state.intStack[state.intSp * 717927929];
            int right = state.intStack[1 + 717927929 * state.intSp];
            // The pointer is then raised, and the result goes into the slot just below it.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ModeKind.countMatchingItems(left, right, false, (short) -25372);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahj.ut(" + ')');
        }
    }

    // The loc-change packets' names (OverlayEntry, RenderHelper) for deleteLocAt and addLoc, same arguments.
    void removeObject(Renderer renderer, int level, int mode, int tileX, int tileY, byte flag) {
        this.deleteLocAt(renderer, level, mode, tileX, tileY, flag);
    }

    void addObject(Renderer renderer, int tilePlane, int triggerPlane, int tileX, int tileY, int locId, int locOrientation, int locShape, int groupId, int tickDelta, byte flag) {
        this.addLoc(renderer, tilePlane, triggerPlane, tileX, tileY, locId, locOrientation, locShape, groupId, tickDelta, flag);
    }
}
