package unnamed;

import java.io.IOException;

/**
 * Holds static helpers only; the constructor always throws, so no instance can exist.
 */
public class GameUtil {

    static final int MAX_LAYER;
    static final int MAX_INDEX;

    static {
        MAX_LAYER = 7;
        MAX_INDEX = 127;
    }

    GameUtil() throws Throwable {
        throw new Error();
    }

    /**
     * Draws an 8-row by 128-column colour strip for one level, with row 7 at the top.
     */
    static void paintShape(Renderer renderer, int x, int y, SceneObjectDef def, int level) {
        for (int row = MAX_LAYER; row >= 0; row--) {
            for (int col = MAX_INDEX; col >= 0; col--) {
                // Packs level, row and column into one palette index; level 1, row 2, column 5
                // gives 1024 + 256 + 5 = 1285.
                int idx = (level & 63) << 10 | (row & 7) << 7 | col & 127;
                ActionRegistry.check(false, true, 2095077602);
                int colour = Palette.colors[idx];
                PlayMode.clearPending(false, true, (byte) 2);
                // Each cell is one pixel wider and taller than its share so rounding leaves no
                // gaps; alpha is forced to 255.
                renderer.fillRect(x + (col * (def.computedW * -1352480433) >> 7), ((MAX_LAYER - row) * (1661025435 * def.computedH) >> 3) + y,
                        (-1352480433 * def.computedW >> 7) + 1, (1661025435 * def.computedH >> 3) + 1, 255 << 24 | colour, 0);
            }
        }
    }

    static void resetGameState(int dummy) {
        MessageQueue messageQueue;
        for (messageQueue = (MessageQueue) MenuActions.linkedList.getFirst(-1550587110);
             messageQueue != null;
             messageQueue = (MessageQueue) MenuActions.linkedList.nextCursorNode(1937111734)) {
            // Only queues holding more than one entry are flushed, stamped with the record linked
            // after the queue head.
            if (942428025 * messageQueue.pendingCount > 1) {
                messageQueue.pendingCount = 0;
                MenuActions.actionQueue2.putOne(messageQueue, 5093272884019756687L * ((TimedRecord) messageQueue.queue.head.next2).timestamp);
                messageQueue.queue.clearAll(-2104926281);
            }
        }

        // Counters and lists are cleared only after the loop, since the loop walks linkedList.
        MenuActions.entryCount2 = 0;
        MenuActions.entryCount = 0;
        MenuActions.entryList.clearList((byte) -10);
        MenuActions.entryCache.clearBuckets(2048589549);
        MenuActions.linkedList.clearAll(-1246818333);
        DrawCommand.registerEntry(MenuActions.headEntry, (byte) -42);
    }

    public static void clearReferences(int dummy) {
        MenuActions.titleLeft = null;
        MenuActions.titleRight = null;
        MenuActions.titleMiddle = null;
        OffsetState.leftEdge = null;
        MenuActions.rightEdge = null;
        MenuActions.bottomEdge = null;
        ActGroup.cachedCv = null;
        ComponentListener.cachedView = null;
        ScreenMode.dataSource = null;
        SpriteCache.sharedCache = null;
    }

    static final void conditionalJump(ScriptContext2 state, int dummy) {
        state.intSp -= -1816921966;
        // Pops two values and branches when the first is less than the second.
        if (state.intStack[state.intSp * 717927929] < state.intStack[state.intSp * 717927929 + 1]) {
            state.stateSeed += state.extraInts[state.stateSeed * -630179809] * 1888568287;
        }
    }

    static final void pushInputValue(ScriptContext2 state, byte dummy) {
        state.objSp += 1600226731;
        // The renderer must be a Player, or this cast throws.
        String displayName = ((Player) state.renderer).getDisplayName(true, (short) -2251);
        state.objStack[state.objSp * -520794877 - 1] = displayName;
    }

    static void closeOutputStream(int dummy) {
        if (null != RangeDecoder.debugStream) {
            try {
                RangeDecoder.debugStream.close();
            } catch (IOException ignored) {
            }
        }

        RangeDecoder.debugStream = null;
    }

    static final void sendRequestData(ScriptContext2 state, byte dummy) {
        int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
        BufferedStreamWriter writer = ModelData3.getActiveWorld((byte) 20);
        PooledRequest request = PooledRequest.createWithCache(Category2.kind118, writer.sink, -2123115073);
        // size byte is written as 0 first and patched once the body length is known
        request.nodeCache.writeByte(0, (byte) -38);
        // Measured after the placeholder, so the patched size counts only what follows it.
        int start = request.nodeCache.position * -185904669;
        request.nodeCache.writeByte(value, (byte) -49);
        request.nodeCache.writeShort(state.stateMachine.index * -1007414517, (byte) 22);
        state.stateMachine.table.applyValuesChecked(request.nodeCache, state.stateMachine.slots, -803135424);
        // One value byte, two id bytes and five payload bytes patch in a size of 8.
        request.nodeCache.writeByteBackward(-185904669 * request.nodeCache.position - start, (byte) 127);
        writer.transferNode(request, 2137414819);
    }


    /** The camera's tile, encoded: baseX * 1980357015 and baseY * -1890816403 are the tile. */
    static int baseX;
    static int baseY;
    /** Radius of the visibility window, encoded by -117642839: tile (x, y) is visibility[x - baseX + offset][y - baseY + offset]. */
    static int offset;
    /** The scene's size in tiles, encoded by -1102718643 (x) and -532233529 (y), as ObjectCache.width. */
    static int maxX;
    static int maxY;
    static boolean[][] visibility;
    /** Per level and tile, up to four 16-bit light ids packed lowest first; id n is voices[n - 1]. */
    static long[][][] packedRoutes;
    static SynthVoice[] voices;

    /** The first node of the object list of tile (x, y) on plane of the scene, or null. */
    static FileStore3 lookupStore(int plane, int x, int y, int dummy) {
        try {
            return client.world.getScene((byte) 0).tiles[plane][x][y].parent;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "GameUtil.lookupStore(" + ')');
        }
    }

    /** The ground decoration of tile (x, y) on plane of the scene, or null. */
    static MovingEntity2 getMovingEntity(int plane, int x, int y, int dummy) {
        try {
            return (MovingEntity2) client.world.getScene((byte) 0).tiles[plane][x][y].groundDecoration;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "GameUtil.getMovingEntity(" + ')');
        }
    }

    /**
     * The ground of each plane as the scene objects read it, and
     * nearGrids the secondary layer's (a mirrored object pairs nearGrids[plane] with grids[0] above).
     * The same per-plane grids as Constants.planeGrids/heights/secondaryHeights and this class's
     * alternateGrids/planeGridsPrimary (= nearGrids)/planeGridsSecondary (= grids) in the entity files.
     */
    static ScaledGrid[] grids;
    static ScaledGrid[] nearGrids;

    // The scene's occlusion test (visible from the camera's tile past the recorded wall occluders)
    static OcclusionTester reachability = new OcclusionTester();

    /**
     * The effect records of the scene objects (a model's ground record, RenderModel.attachKey)
     * placed in the scene and where: plane, x and z packed by placeEffect, dropped by placeEffectB. One
     * attach/detach pair stands under three names (placeEffect/placeEffectB here, attachRecord/detachRecord,
     * Constants.registerEffect/unregisterEffect), with the same arguments and dummies.
     */
    static final java.util.IdentityHashMap placedEffects = new java.util.IdentityHashMap();

    static void placeEffect(BaseRecord effect, int plane, int x, int z, Object owner, byte dummy) {
        try {
            placedEffects.put(effect, Long.valueOf((long) plane << 56 | ((long) x & 0xfffffffL) << 28 | (long) z & 0xfffffffL));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "GameUtil.placeEffect(" + ')');
        }
    }

    static void placeEffectB(BaseRecord effect, int plane, int x, int z, Object owner, int dummy) {
        try {
            placedEffects.remove(effect);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "GameUtil.placeEffectB(" + ')');
        }
    }

    static void attachRecord(BaseRecord effect, int plane, int x, int z, Object owner, byte dummy) {
        placeEffect(effect, plane, x, z, owner, dummy);
    }

    static void detachRecord(BaseRecord effect, int plane, int x, int z, Object owner, int dummy) {
        placeEffectB(effect, plane, x, z, owner, dummy);
    }

    // Member names AnimatedEntity calls (byte dummy = placeEffect, int dummy = placeEffectB, as above)
    static void attachEffect(BaseRecord effect, int plane, int x, int z, Object owner, byte dummy) {
        placeEffect(effect, plane, x, z, owner, dummy);
    }

    static void detachEffect(BaseRecord effect, int plane, int x, int z, Object owner, int dummy) {
        placeEffectB(effect, plane, x, z, owner, dummy);
    }
}
