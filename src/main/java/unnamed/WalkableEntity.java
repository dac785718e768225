/*
 * An entity with a rectangular footprint of world cells. It can report which voice sources cover
 * the footprint, whether any of its cells is visible, and whether a region check passes for it.
 * The route methods scan the shared packedRoutes grid over the footprint and collect up to four
 * distinct sources into pathBuffer. They can keep only sources also found beside a corner, and
 * cache the result until dirty is set. The visibility methods map each cell into the local
 * visibility grid, and the region methods pass the footprint and a model to the shared
 * reachability check.
 */
package unnamed;

public abstract class WalkableEntity extends BaseEntity {

    /**
     * Footprint bounds in world cells, inclusive at both ends; they are shorts, so the constructor
     * truncates larger ints.
     */
    public short maxX;
    public boolean solid;
    public short minY;
    public short maxY;
    public short minX;
    /**
     * Zero skips the neighbour filter in the route methods; 1 and any other nonzero value each
     * pick their own pair of neighbour cells.
     */
    byte direction;
    // stored encoded; multiply by -596861341 to get the real count
    int count;
    /**
     * Cache of up to four distinct sources filled by the route methods; only the first count slots
     * are valid, and it is reused until dirty is set again.
     */
    Tween[] pathBuffer;

    void onTick() {
    }

    void onHit(int value) {
        try {
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "arv.cx(" + ')');
        }
    }

    /**
     * Returns the number of distinct sources for this footprint, at most four, and copies them
     * into buffer, which must have room for that many; idx is not read. The scan runs only when
     * dirty is set, and clearing dirty afterwards makes later calls reuse pathBuffer.
     */
    @Override
    int copyRoutes(Tween[] buffer, int idx) {
        try {
            if(dirty) {
                // Reset to zero here; below, count only moves through fixed steps that change the
                // real count by one.
                count = 0;
                // The y limit is taken from the column at xMin and used for every column, so all
                // columns are treated as equally long.
                int xMin = Math.max(0, minX);
                // With minX 5, maxX 40 and a level grid 32 columns wide, x runs from 5 to 31.
                int xMax = Math.min(GameUtil.packedRoutes[renderLevel].length - 1, maxX);
                int yMin = Math.max(0, minY);
                int yMax = Math.min(GameUtil.packedRoutes[renderLevel][xMin].length - 1, maxY);
                int xIdx = xMin;
                xLoop:
                for(; xIdx <= xMax; ++xIdx) {
                    // yMin is reset for each column because the inner loop advances it.
                    yMin = Math.max(0, minY);
                    while(yMin <= yMax) {
                        long packed = GameUtil.packedRoutes[renderLevel][xIdx][yMin];
                        long shift = 0L;
                        // Each cell packs up to four 16-bit ids, low bits first, at shifts 0, 16,
                        // 32 and 48; an id of 0 ends the list early. For example, a cell of
                        // 0x0000000000070003 yields ids 3 and then 7, and the scan stops at the
                        // zero above them.
                        while(shift <= 48L) {
                            int voiceID = (int) (packed >>> (int) shift & 65535L);
                            if(voiceID <= 0) {
                                break;
                            }

                            // Ids are 1-based, so id 3 names voices[2].
                            SynthVoice voice = GameUtil.voices[voiceID - 1];
                            boolean duplicate = false;
                            // Sources are compared by identity, so two voices sharing one source
                            // add only one entry.
                            for(int i = 0; i < -596861341 * count; ++i) {
                                if(voice.source == pathBuffer[i]) {
                                    duplicate = true;
                                    break;
                                }
                            }

                            if(!duplicate) {
                                // Raises the real count by one and stores at its new last index;
                                // the fourth distinct source ends the whole scan through the xLoop
                                // label.
                                pathBuffer[(count -= 864627893) * -596861341 - 1] = voice.source;
                                if(count * -596861341 == 4) {
                                    break xLoop;
                                }
                            }

                            shift += 16L;
                        }

                        ++yMin;
                    }
                }

                // Nulls the unused tail so slots past count hold no source from an earlier scan.
                for(int i = -596861341 * count; i < 4; ++i) {
                    pathBuffer[i] = null;
                }

                // A nonzero direction keeps only the sources that also appear in one of two
                // neighbour cells of the minX, minY corner.
                if(direction != 0) {
                    // dx and dy place that corner against the baseX and baseY terms; comparing
                    // them picks the neighbours.
                    int dx = minX - 1980357015 * GameUtil.baseX;
                    int dy = minY - -1890816403 * GameUtil.baseY;
                    short startX;
                    int startY;
                    int endX;
                    short endY;
                    // For direction 1, when dy > dx the cells are (minX, minY-1) then (minX+1,
                    // minY), otherwise (minX, minY+1) then (minX-1, minY). For example, dx 4 and
                    // dy 9 gives the first pair. Any other nonzero direction compares dy with -dx
                    // instead and mirrors the x step.
                    if(1 == direction) {
                        if(dy > dx) {
                            startX = minX;
                            startY = minY - 1;
                            endX = minX + 1;
                            endY = minY;
                        } else {
                            startX = minX;
                            startY = minY + 1;
                            endX = minX - 1;
                            endY = minY;
                        }
                    } else if(dy > -dx) {
                        startX = minX;
                        startY = minY - 1;
                        endX = minX - 1;
                        endY = minY;
                    } else {
                        startX = minX;
                        startY = minY + 1;
                        endX = minX + 1;
                        endY = minY;
                    }

                    // Each kept entry is searched for first in the start cell, then in the end
                    // cell; an entry found in neither is removed.
                    for(int i = 0; i < count * -596861341; ++i) {
                        long packed = GameUtil.packedRoutes[renderLevel][startX][startY];

                        while(true) {
                            SynthVoice voice;
                            // A packed value of 0 means the start cell's ids are used up. This
                            // loop stops when packed reaches 0 rather than on a zero id, shifting
                            // ids out 16 bits at a time.
                            if(0L == packed) {
                                packed = GameUtil.packedRoutes[renderLevel][endX][endY];

                                while(true) {
                                    if(0L == packed) {
                                        // Removal shifts later entries down one place; the old
                                        // last slot keeps its reference but lies past the reduced
                                        // count.
                                        for(int j = i; j < count * -596861341 - 1; ++j) {
                                            pathBuffer[j] = pathBuffer[1 + j];
                                        }

                                        count -= -864627893;
                                        // Stepping i back makes the next pass test the entry that
                                        // was shifted into slot i.
                                        --i;
                                        break;
                                    }

                                    // The end cell is read the same way: 1-based ids, low 16 bits
                                    // first.
                                    voice = GameUtil.voices[(int) ((-1L + (packed & 65535L)))];
                                    packed >>>= 16;
                                    if(voice.source == pathBuffer[i]) {
                                        break;
                                    }
                                }
                                break;
                            }

                            // A match in the start cell keeps the entry and moves on to the next
                            // one.
                            voice = GameUtil.voices[(int) ((packed & 65535L) - 1L)];
                            packed >>>= 16;
                            if(voice.source == pathBuffer[i]) {
                                break;
                            }
                        }
                    }
                }

                // Cleared only after the whole rebuild, so an exception during the scan leaves
                // dirty set and the next call starts again from count 0.
                dirty = false;
            }

            // Only the first count entries are copied; buffer slots beyond that keep whatever the
            // caller had there.
            for(int i = 0; i < -596861341 * count; ++i) {
                buffer[i] = pathBuffer[i];
            }

            return -596861341 * count;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "arv.gw(" + ')');
        }
    }

    /**
     * Truncates level and plane to bytes and the bounds to shorts, so values outside those ranges
     * wrap. The route cache starts empty with count 0.
     */
    WalkableEntity(ObjectCache world, int level, int plane, int x, int y, int z, int minX, int maxX, int minY, int maxY, boolean solid, byte direction) {
        super(world);
        try {
            this.count = 0;
            // Four slots match the cap at which the route scan stops.
            this.pathBuffer = new Tween[4];
            this.renderLevel = (byte) level;
            this.plane = (byte) plane;
            this.setPosition(new Coordinates(x, y, z));
            this.minX = (short) minX;
            this.maxX = (short) maxX;
            this.minY = (short) minY;
            this.maxY = (short) maxY;
            this.solid = solid;
            this.direction = direction;

            for(int i = 0; i < 4; ++i) {
                this.pathBuffer[i] = null;
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "arv.<init>(" + ')');
        }
    }

    /**
     * Returns true at the first footprint cell whose local grid position is in range and marked
     * visible. It returns false when no cell is, including when minX > maxX or minY > maxY leaves
     * no cells at all.
     */
    @Override
    boolean isOpenCell(byte flag) {
        try {
            for(int i = minX; i <= maxX; ++i) {
                for(int j = minY; j <= maxY; ++j) {
                    // World x becomes a local index by subtracting the base term and adding the
                    // offset term; with a base term of 3200 and an offset term of 25, cell 3210
                    // maps to 35.
                    int localX = i - 1980357015 * GameUtil.baseX + -117642839 * GameUtil.offset;
                    // Out-of-range cells are skipped rather than counted as visible; the y test
                    // also uses visibility.length, so the grid is taken as square.
                    if(localX >= 0 && localX < GameUtil.visibility.length) {
                        int localY = -117642839 * GameUtil.offset + (j - -1890816403 * GameUtil.baseY);
                        if(localY >= 0 && localY < GameUtil.visibility.length && GameUtil.visibility[localX][localY]) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "arv.gb(" + ')');
        }
    }

    void onMove() {
    }

    void onIdle() {
    }

    /**
     * Tests the footprint with the model from getModel. The canEnter variants differ only in
     * the int passed to getModel.
     */
    @Override
    boolean canEnter(Renderer renderer) {
        return GameUtil.reachability.checkRegion(this.plane, this.minX, this.maxX, this.minY, this.maxY, this.getModel(renderer, -2122065848));
    }

    /**
     * Same steps as copyRoutes, without the error wrapping. All three share pathBuffer, count and
     * dirty, so a change to one belongs in all of them.
     */
    @Override
    int getRoutes(Tween[] buffer) {
        if(dirty) {
            count = 0;
            int xMin = Math.max(0, minX);
            int xMax = Math.min(GameUtil.packedRoutes[renderLevel].length - 1, maxX);
            int yMin = Math.max(0, minY);
            int yMax = Math.min(GameUtil.packedRoutes[renderLevel][xMin].length - 1, maxY);
            int xIdx = xMin;
            xLoop:
            for(; xIdx <= xMax; ++xIdx) {
                yMin = Math.max(0, minY);
                while(yMin <= yMax) {
                    long packed = GameUtil.packedRoutes[renderLevel][xIdx][yMin];
                    long shift = 0L;
                    while(shift <= 48L) {
                        int voiceID = (int) (packed >>> (int) shift & 65535L);
                        if(voiceID <= 0) {
                            break;
                        }

                        SynthVoice voice = GameUtil.voices[voiceID - 1];
                        boolean duplicate = false;
                        for(int i = 0; i < count * -596861341; ++i) {
                            if(voice.source == pathBuffer[i]) {
                                duplicate = true;
                                break;
                            }
                        }

                        if(!duplicate) {
                            pathBuffer[(count -= 864627893) * -596861341 - 1] = voice.source;
                            if(count * -596861341 == 4) {
                                break xLoop;
                            }
                        }

                        shift += 16L;
                    }

                    ++yMin;
                }
            }

            for(int i = -596861341 * count; i < 4; ++i) {
                pathBuffer[i] = null;
            }

            if(direction != 0) {
                int dx = minX - 1980357015 * GameUtil.baseX;
                int dy = minY - -1890816403 * GameUtil.baseY;
                short startX;
                int startY;
                int endX;
                short endY;
                if(1 == direction) {
                    if(dy > dx) {
                        startX = minX;
                        startY = minY - 1;
                        endX = minX + 1;
                        endY = minY;
                    } else {
                        startX = minX;
                        startY = minY + 1;
                        endX = minX - 1;
                        endY = minY;
                    }
                } else if(dy > -dx) {
                    startX = minX;
                    startY = minY - 1;
                    endX = minX - 1;
                    endY = minY;
                } else {
                    startX = minX;
                    startY = minY + 1;
                    endX = minX + 1;
                    endY = minY;
                }

                for(int i = 0; i < count * -596861341; ++i) {
                    long packed = GameUtil.packedRoutes[renderLevel][startX][startY];

                    while(true) {
                        SynthVoice voice;
                        if(0L == packed) {
                            packed = GameUtil.packedRoutes[renderLevel][endX][endY];

                            while(true) {
                                if(0L == packed) {
                                    for(int j = i; j < count * -596861341 - 1; ++j) {
                                        pathBuffer[j] = pathBuffer[1 + j];
                                    }

                                    count -= -864627893;
                                    --i;
                                    break;
                                }

                                voice = GameUtil.voices[(int) ((-1L + (packed & 65535L)))];
                                packed >>>= 16;
                                if(voice.source == pathBuffer[i]) {
                                    break;
                                }
                            }
                            break;
                        }

                        voice = GameUtil.voices[(int) ((packed & 65535L) - 1L)];
                        packed >>>= 16;
                        if(voice.source == pathBuffer[i]) {
                            break;
                        }
                    }
                }
            }

            dirty = false;
        }

        for(int i = 0; i < -596861341 * count; ++i) {
            buffer[i] = pathBuffer[i];
        }

        return -596861341 * count;
    }

    /**
     * Whichever of the three route methods runs first after dirty is set does the scan and filter;
     * the others then only copy from pathBuffer.
     */
    @Override
    int fetchRoutes(Tween[] buffer) {
        if(dirty) {
            count = 0;
            int xMin = Math.max(0, minX);
            int xMax = Math.min(GameUtil.packedRoutes[renderLevel].length - 1, maxX);
            int yMin = Math.max(0, minY);
            int yMax = Math.min(GameUtil.packedRoutes[renderLevel][xMin].length - 1, maxY);
            int xIdx = xMin;
            xLoop:
            for(; xIdx <= xMax; ++xIdx) {
                yMin = Math.max(0, minY);
                while(yMin <= yMax) {
                    long packed = GameUtil.packedRoutes[renderLevel][xIdx][yMin];
                    long shift = 0L;
                    while(shift <= 48L) {
                        int voiceID = (int) (packed >>> (int) shift & 65535L);
                        if(voiceID <= 0) {
                            break;
                        }

                        SynthVoice voice = GameUtil.voices[voiceID - 1];
                        boolean duplicate = false;
                        for(int i = 0; i < count * -596861341; ++i) {
                            if(voice.source == pathBuffer[i]) {
                                duplicate = true;
                                break;
                            }
                        }

                        if(!duplicate) {
                            pathBuffer[(count -= 864627893) * -596861341 - 1] = voice.source;
                            if(count * -596861341 == 4) {
                                break xLoop;
                            }
                        }

                        shift += 16L;
                    }

                    ++yMin;
                }
            }

            for(int i = -596861341 * count; i < 4; ++i) {
                pathBuffer[i] = null;
            }

            if(direction != 0) {
                int dx = minX - 1980357015 * GameUtil.baseX;
                int dy = minY - -1890816403 * GameUtil.baseY;
                short startX;
                int startY;
                int endX;
                short endY;
                if(1 == direction) {
                    if(dy > dx) {
                        startX = minX;
                        startY = minY - 1;
                        endX = minX + 1;
                        endY = minY;
                    } else {
                        startX = minX;
                        startY = minY + 1;
                        endX = minX - 1;
                        endY = minY;
                    }
                } else if(dy > -dx) {
                    startX = minX;
                    startY = minY - 1;
                    endX = minX - 1;
                    endY = minY;
                } else {
                    startX = minX;
                    startY = minY + 1;
                    endX = minX + 1;
                    endY = minY;
                }

                for(int i = 0; i < count * -596861341; ++i) {
                    long packed = GameUtil.packedRoutes[renderLevel][startX][startY];

                    while(true) {
                        SynthVoice voice;
                        if(0L == packed) {
                            packed = GameUtil.packedRoutes[renderLevel][endX][endY];

                            while(true) {
                                if(0L == packed) {
                                    for(int j = i; j < count * -596861341 - 1; ++j) {
                                        pathBuffer[j] = pathBuffer[1 + j];
                                    }

                                    count -= -864627893;
                                    --i;
                                    break;
                                }

                                voice = GameUtil.voices[(int) ((-1L + (packed & 65535L)))];
                                packed >>>= 16;
                                if(voice.source == pathBuffer[i]) {
                                    break;
                                }
                            }
                            break;
                        }

                        voice = GameUtil.voices[(int) ((packed & 65535L) - 1L)];
                        packed >>>= 16;
                        if(voice.source == pathBuffer[i]) {
                            break;
                        }
                    }
                }
            }

            dirty = false;
        }

        for(int i = 0; i < -596861341 * count; ++i) {
            buffer[i] = pathBuffer[i];
        }

        return -596861341 * count;
    }

    @Override
    boolean canLeave(Renderer renderer) {
        return GameUtil.reachability.checkRegion(this.plane, this.minX, this.maxX, this.minY, this.maxY, this.getModel(renderer, 706660317));
    }

    @Override
    boolean canEnterChecked(Renderer renderer, byte flag) {
        try {
            return GameUtil.reachability.checkRegion(this.plane, this.minX, this.maxX, this.minY, this.maxY, this.getModel(renderer, -1186172410));
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "arv.gc(" + ')');
        }
    }

    @Override
    boolean canJump(Renderer renderer) {
        return GameUtil.reachability.checkRegion(this.plane, this.minX, this.maxX, this.minY, this.maxY, this.getModel(renderer, 1969830990));
    }

    /**
     * Same cell walk as isOpenCell without the error wrapping; isCellClear repeats it too, so a
     * change to the mapping belongs in all three.
     */
    @Override
    boolean isOpen() {
        for(int i = minX; i <= maxX; ++i) {
            for(int j = minY; j <= maxY; ++j) {
                int localX = i - 1980357015 * GameUtil.baseX + -117642839 * GameUtil.offset;
                if(localX >= 0 && localX < GameUtil.visibility.length) {
                    int localY = -117642839 * GameUtil.offset + (j - -1890816403 * GameUtil.baseY);
                    if(localY >= 0 && localY < GameUtil.visibility.length && GameUtil.visibility[localX][localY]) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns true as soon as any footprint cell is marked visible, exactly as isOpen does.
     */
    @Override
    boolean isCellClear() {
        for(int i = minX; i <= maxX; ++i) {
            for(int j = minY; j <= maxY; ++j) {
                int localX = i - 1980357015 * GameUtil.baseX + -117642839 * GameUtil.offset;
                if(localX >= 0 && localX < GameUtil.visibility.length) {
                    int localY = -117642839 * GameUtil.offset + (j - -1890816403 * GameUtil.baseY);
                    if(localY >= 0 && localY < GameUtil.visibility.length && GameUtil.visibility[localX][localY]) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // ShadowActor and AnimatedActor are built on the world; their scene is the world's
    WalkableEntity(World world, int level, int plane, int x, int y, int z, int minX, int maxX, int minY, int maxY, boolean solid, byte direction) {
        this(world.getScene((byte) 0), level, plane, x, y, z, minX, maxX, minY, maxY, solid, direction);
    }
}
