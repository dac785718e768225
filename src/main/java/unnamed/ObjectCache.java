package unnamed;

/**
 * The scene of the loaded map area (client.world.getScene): its size in tiles, its tiles per
 * plane with the entities placed on them, and, per plane, its ground (heightMaps). The entities
 * placed in it keep it as their scene.
 */
public class ObjectCache {
    /** Size of the area in tiles, encoded: width * -1102718643 and length * -532233529. */
    int width;
    int length;
    /** The ground of each plane; a plane whose terrain is not loaded yet is null. */
    HeightSampler[] heightMaps;
    /** The tiles, [plane][x][y]. */
    SceneTile[][][] tiles;
    /** The occluders SceneBuilder records while it places locs. */
    OccluderSet occluders = new OccluderSet();
    /** log2 of the scene units in a tile (9: 512 units), encoded by -1532596617 as GameUtil.MAX_INDEX. */
    int worldId = -565697153;
    /**
     * The roof pass's stamps, [plane][x][y] (World.getTileData makes them): BitBuffer.walkToTarget ages one column a
     * cycle to (cycle - 4) and GameInit.queueWalk stamps the tiles it finds with the cycle. Nothing reads it.
     */
    byte[][][] handle;

    ObjectCache(int planeCount, int width, int length) {
        try {
            this.width = width * -178714747;
            this.length = length * 153313015;
            this.heightMaps = new HeightSampler[planeCount];
            this.tiles = new SceneTile[planeCount][width][length];
            for (int plane = 0; plane < planeCount; ++plane) {
                for (int x = 0; x < width; ++x) {
                    for (int y = 0; y < length; ++y) {
                        this.tiles[plane][x][y] = new SceneTile(plane, x, y);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.<init>(" + ')');
        }
    }

    /** Places up to two walls on tile (x, y) of plane; wall2 may be null. */
    void placeWall(int plane, int x, int y, BaseEntity wall, BaseEntity wall2, int dummy) {
        try {
            SceneTile tile = this.tiles[plane][x][y];
            tile.wall = wall;
            tile.wall2 = wall2;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.placeWall(" + ')');
        }
    }

    /** Places up to two wall decorations on tile (x, y) of plane; decor2 may be null. */
    void placeWallDecor(int plane, int x, int y, BaseEntity decor, BaseEntity decor2, int dummy) {
        try {
            SceneTile tile = this.tiles[plane][x][y];
            tile.wallDecor = decor;
            tile.wallDecor2 = decor2;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.placeWallDecor(" + ')');
        }
    }

    void setWallDecorOffset(int plane, int x, int y, int offset, short dummy) {
        try {
            this.tiles[plane][x][y].wallDecorOffset = offset;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.setWallDecorOffset(" + ')');
        }
    }

    void placeGroundDecor(int plane, int x, int y, BaseEntity decor, int dummy) {
        try {
            this.tiles[plane][x][y].groundDecoration = decor;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.placeGroundDecor(" + ')');
        }
    }

    /**
     * Adds object to the object list of every tile of its footprint (minX..maxX by minY..maxY on
     * its renderLevel), after the objects already there. The object is refused, and nothing
     * changes, when its footprint leaves the area.
     */
    boolean placeObject(WalkableEntity object, boolean temporary, int dummy) {
        try {
            SceneTile[][] plane = this.tiles[object.renderLevel];
            if (object.minX < 0 || object.minY < 0 || object.maxX >= plane.length || object.maxY >= plane[0].length) {
                return false;
            }

            for (int x = object.minX; x <= object.maxX; ++x) {
                for (int y = object.minY; y <= object.maxY; ++y) {
                    SceneTile tile = plane[x][y];
                    FileStore3 node = Mode3.obtainNode(object, 0);
                    if (tile.parent == null) {
                        tile.parent = node;
                    } else {
                        FileStore3 last = tile.parent;
                        while (last.next != null) {
                            last = last.next;
                        }
                        last.next = node;
                    }
                    if (temporary && !(object instanceof AbstractActor)) {
                        this.frameNodes.add(tile);
                        this.frameNodes.add(node);
                    }
                }
            }

            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.placeObject(" + ')');
        }
    }

    /**
     * The first location (an object that is a StateTracker) in the object list of tile (x, y) of
     * plane, or null; actors standing on the tile are passed over. filter is the callers'
     * selector (client.objectKey, client.sceneContext), which nothing assigns.
     */
    BaseEntity getObject(int plane, int x, int y, Object filter, int dummy) {
        try {
            for (FileStore3 node = this.tiles[plane][x][y].parent; node != null; node = node.next) {
                if (node.entity instanceof StateTracker) {
                    return node.entity;
                }
            }

            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.getObject(" + ')');
        }
    }

    /**
     * Takes the location that getObject finds on tile (x, y) of plane off every tile of its
     * footprint, and returns the freed list nodes to the pool (BufferUtils.freeNodes).
     */
    void removeObject(int plane, int x, int y, Object filter, int dummy) {
        try {
            WalkableEntity object = (WalkableEntity) this.getObject(plane, x, y, filter, 0);
            if (object == null) {
                return;
            }
            this.unlinkObject(object, plane);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.removeObject(" + ')');
        }
    }

    /** Takes object off every tile of its footprint on plane (removeObject; addRouteNode for a route step). */
    void unlinkObject(WalkableEntity object, int plane) {
        try {
            for (int tileX = object.minX; tileX <= object.maxX; ++tileX) {
                for (int tileY = object.minY; tileY <= object.maxY; ++tileY) {
                    unlink(this.tiles[plane][tileX][tileY], null, object);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.unlinkObject(" + ')');
        }
    }

    /**
     * Takes the first list node of tile that is taken (or, where taken is null, that holds entity) off the tile's list
     * and gives it back to the pool (BufferUtils.freeNodes).
     */
    static void unlink(SceneTile tile, FileStore3 taken, Object entity) {
        FileStore3 previous = null;
        for (FileStore3 node = tile.parent; node != null; node = node.next) {
            if (taken != null ? node == taken : node.entity == entity) {
                if (previous == null) {
                    tile.parent = node.next;
                } else {
                    previous.next = node.next;
                }
                node.entity = null;
                node.next = BufferUtils.freeNodes;
                BufferUtils.freeNodes = node;
                FileStore3.pooledCount += -1831602539;
                return;
            }
            previous = node;
        }
    }

    BaseEntity getWall(int plane, int x, int y, byte dummy) {
        try {
            return this.tiles[plane][x][y].wall;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.getWall(" + ')');
        }
    }

    BaseEntity getWallDecor(int plane, int x, int y, int dummy) {
        try {
            return this.tiles[plane][x][y].wallDecor;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.getWallDecor(" + ')');
        }
    }

    BaseEntity getGroundDecor(int plane, int x, int y, int dummy) {
        try {
            return this.tiles[plane][x][y].groundDecoration;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.getGroundDecor(" + ')');
        }
    }

    /** Takes both walls off tile (x, y) of plane. */
    void removeWall(int plane, int x, int y, int dummy) {
        try {
            SceneTile tile = this.tiles[plane][x][y];
            tile.wall = null;
            tile.wall2 = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.removeWall(" + ')');
        }
    }

    /** Takes both wall decorations off tile (x, y) of plane. */
    void removeWallDecor(int plane, int x, int y, byte dummy) {
        try {
            SceneTile tile = this.tiles[plane][x][y];
            tile.wallDecor = null;
            tile.wallDecor2 = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.removeWallDecor(" + ')');
        }
    }

    void removeGroundDecor(int plane, int x, int y, byte dummy) {
        try {
            this.tiles[plane][x][y].groundDecoration = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.removeGroundDecor(" + ')');
        }
    }

    /**
     * Links a bridge over (x, y): every tile from plane 1 up moves one plane down, the top plane
     * gets an empty tile, and the old plane-0 tile stays reachable as the bridge's underside.
     */
    void linkBridge(int x, int y, int dummy) {
        try {
            SceneTile under = this.tiles[0][x][y];
            int top = this.tiles.length - 1;
            for (int plane = 0; plane < top; ++plane) {
                SceneTile tile = this.tiles[plane + 1][x][y];
                tile.plane = plane;
                this.tiles[plane][x][y] = tile;
            }

            this.tiles[top][x][y] = new SceneTile(top, x, y);
            this.tiles[0][x][y].bridge = under;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.linkBridge(" + ')');
        }
    }

    /** Lays a stack of ground items on tile (x, y) of plane; its height is already its position's. */
    void addLocation(int plane, int x, int y, int height, BaseEntity pile, int dummy) {
        try {
            this.tiles[plane][x][y].itemPile = pile;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.addLocation(" + ')');
        }
    }

    /** Takes the stack of ground items off tile (x, y) of plane and returns it, or null. */
    BaseEntity removeLocation(int plane, int x, int y, int dummy) {
        try {
            SceneTile tile = this.tiles[plane][x][y];
            BaseEntity pile = tile.itemPile;
            tile.itemPile = null;
            return pile;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.removeLocation(" + ')');
        }
    }

    /** Adds a light that SceneBuilder read with the locs to the scene's lights (GameUtil.voices). */
    void addVoice(SynthVoice voice, byte dummy) {
        try {
            SynthVoice[] lights = GameUtil.voices == null ? new SynthVoice[1] : java.util.Arrays.copyOf(GameUtil.voices, GameUtil.voices.length + 1);
            lights[lights.length - 1] = voice;
            GameUtil.voices = lights;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.addVoice(" + ')');
        }
    }

    // Other files' names for these (ByteBuffer2, LocTemplate); -881923819 is getWallDecor's dummy
    // at every site that passes it.
    BaseEntity getInteractiveObject(int plane, int x, int y, Object filter, int dummy) {
        return this.getObject(plane, x, y, filter, dummy);
    }

    BaseEntity getWallDecoration(int plane, int x, int y, int dummy) {
        return this.getWallDecor(plane, x, y, dummy);
    }

    BaseEntity getGroundDecoration(int plane, int x, int y, int dummy) {
        return this.getGroundDecor(plane, x, y, dummy);
    }


    /**
     * Starts finishing a build: the flat occluders of an earlier build are dropped, since
     * SceneBuilder.finishBuild records them again from the tile flags; wall occluders stay.
     */
    void beginBuild() {
        try {
            for (int i = this.occluders.records.size() - 1; i >= 0; --i) {
                if (((int[]) this.occluders.records.get(i))[0] == 4) {
                    this.occluders.records.remove(i);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.beginBuild(" + ')');
        }
    }

    /** After a wall is taken off: the wall decoration offset that wall recorded on the tile goes with it. */
    void resetWall(int plane, int x, int y, byte dummy) {
        try {
            this.tiles[plane][x][y].wallDecorOffset = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.resetWall(" + ')');
        }
    }

    /** The wall-decor side of resetWall, called right after removeWallDecor: the tile's decor offset back to 0. */
    void resetWallDecor(int plane, int x, int y, int dummy) {
        this.resetWall(plane, x, y, (byte) dummy);
    }


    /** The second wall of tile (x, y) of plane, or null (placeWall's wall2). */
    BaseEntity getWallExtra(int plane, int x, int y, int dummy) {
        try {
            return this.tiles[plane][x][y].wall2;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.getWallExtra(" + ')');
        }
    }


    /** Clipping's names for the ground decoration, object and wall lookups (the same three arguments, in order). */
    BaseEntity getGround(int plane, int x, int y, byte dummy) {
        return this.getGroundDecor(plane, x, y, dummy);
    }

    BaseEntity getEntity(int plane, int x, int y, Object filter, int dummy) {
        return this.getObject(plane, x, y, filter, dummy);
    }

    BaseEntity getVertical(int plane, int x, int y, int dummy) {
        return this.getWall(plane, x, y, (byte) dummy);
    }

    // The TILE_UPDATE packet's call (ScriptOpcodeHandler). A packet action the program does not carry; like hv's default
    // case for an opcode the program does not carry, it does not run.
    void updateTile(int x, int y, int value, byte dummy) {
        throw new RuntimeException();
    }

    // OverlayEntry.updateDerived's names for the four per-kind lookups (entry kinds 0..3).
    BaseEntity findWallObject(int plane, int x, int y, byte dummy) { return this.getWall(plane, x, y, dummy); }

    BaseEntity findWallDecoration(int plane, int x, int y, int dummy) { return this.getWallDecor(plane, x, y, dummy); }

    BaseEntity findSceneObject(int plane, int x, int y, Object filter, int dummy) { return this.getObject(plane, x, y, filter, dummy); }

    BaseEntity findFloorDecoration(int plane, int x, int y, int dummy) { return this.getGroundDecor(plane, x, y, dummy); }

    /** RouteBuilder.renderRoute's name for placeObject: a route step joins the objects of its tiles. */
    boolean addRouteActor(WalkableEntity step, boolean temporary, int dummy) {
        return this.placeObject(step, temporary, dummy);
    }

    /**
     * RouteBuilder.drawRoute, which the packet handler calls (as stop) on a route before it drops the route's slot: takes
     * the step that view picks off the tiles of plane it covers, as removeObject takes a location by its filter (the same
     * (x, y, plane, filter, dummy) shape as getEntity/getObject). addRouteActor (placeObject) put the step there.
     */
    void addRouteNode(int x, int y, int plane, RouteStepView view, int dummy) {
        try {
            this.unlinkObject(view.step, plane);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.addRouteNode(" + ')');
        }
    }

    /**
     * Effect placement as EntityRenderer calls it on the scene: the same attach/detach pair as
     * GameUtil.placeEffect/placeEffectB, told apart by the same dummies (int ~2.14e9 drops the
     * previous key, byte places the new one). flags are the model's per-plane marks.
     */
    void attachEffect(BaseRecord effect, int plane, int x, int z, boolean[] flags, int dummy) {
        GameUtil.placeEffectB(effect, plane, x, z, flags, dummy);
    }

    void detachEffect(BaseRecord effect, int plane, int x, int z, boolean[] flags, byte dummy) {
        GameUtil.placeEffect(effect, plane, x, z, flags, dummy);
    }

    // Read by RegionLoader.handleCommand. debugOptions is the scene's debug switch that console command 22
    // flips; collisionMaps the walk flags of each plane that command 8 prints for the player's tile (the region builder gives
    // each plane one; nothing does).
    DebugOptions debugOptions = new DebugOptions();
    CollisionMap[] collisionMaps;

    // AudioMixer.updateLocations' name for placeObject (a projectile joins the objects of its tiles each tick).
    boolean placeEntity(WalkableEntity entity, boolean temporary, int dummy) { return this.placeObject(entity, temporary, dummy); }

    // The frame's scene draw (VarBinder: getScene().draw(...), then endDraw), in its plainest working form.
    // Each entity is drawn through its own draw (BaseEntity.render) with the renderer's
    // current camera and projection, which VarBinder sets before. The results go into entries, the pick list ClientUtil3
    // hit-tests (EventQueue2.insertSorted keeps those with an active draw slot); the others are given back to the pool
    // at endDraw. The roof pass's stamps (World.getLevelIndex = getTileData) hide a tile of a plane from roofPlane up
    // whose stamp is the frame's roofStamp (VarBinder's flashState: the frame counter in roof mode 2, as GameInit.queueWalk
    // stamps, and +-1 in mode 3, HashState.applyAltMode). The visibility buffers (client.visibleTiles .. horizonZ) and the
    // trailing flags are taken as passed: their layout and use are not known.
    EventQueue2 entries = new EventQueue2(true);
    final java.util.ArrayList unqueued = new java.util.ArrayList();
    final java.util.IdentityHashMap drawnThisFrame = new java.util.IdentityHashMap();

    void draw(Renderer renderer, int cameraX, int cameraY, int cameraZ, byte[][][] roofStamps, Object visibleTiles, Object tileMasks,
            Object tileLevels, Object horizonX, Object horizonZ, int roofPlane, byte roofStamp, int focusX, int focusZ, boolean option,
            boolean flagB, int value, boolean flagC) {
        try {
            this.entries.removeAll(0);
            this.drawnThisFrame.clear();
            for (int plane = 0; plane < this.tiles.length; ++plane) {
                SceneTile[][] planeTiles = this.tiles[plane];
                for (int x = 0; x < planeTiles.length; ++x) {
                    for (int y = 0; y < planeTiles[x].length; ++y) {
                        if (plane >= roofPlane && roofStamps != null && plane < roofStamps.length && x < roofStamps[plane].length
                                && y < roofStamps[plane][x].length && roofStamps[plane][x][y] == roofStamp) {
                            continue;
                        }
                        SceneTile tile = planeTiles[x][y];
                        if (tile.bridge != null) {
                            this.drawTile(renderer, tile.bridge);
                        }
                        this.drawTile(renderer, tile);
                    }
                }
            }
            // the world texts (BasePlayer) over the scene, with the same camera
            BasePlayer.drawAll(renderer);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.draw(" + ')');
        }
    }

    /** The tile's ground decoration, walls, wall decorations, item pile and the objects whose footprint starts on it. */
    void drawTile(Renderer renderer, SceneTile tile) {
        this.drawEntity(renderer, tile.groundDecoration);
        this.drawEntity(renderer, tile.wall);
        this.drawEntity(renderer, tile.wall2);
        this.drawEntity(renderer, tile.wallDecor);
        this.drawEntity(renderer, tile.wallDecor2);
        this.drawEntity(renderer, tile.itemPile);
        for (FileStore3 node = tile.parent; node != null; node = node.next) {
            // an object covering several tiles is drawn once, from its first tile
            if (node.entity != null && node.entity.minX == tile.x && node.entity.minY == tile.y) {
                this.drawEntity(renderer, node.entity);
            }
        }
    }

    void drawEntity(Renderer renderer, BaseEntity entity) {
        // once a frame: an entity may stand in a tile's list more than once (placed again before it was taken off)
        if (entity == null || this.drawnThisFrame.put(entity, entity) != null) {
            return;
        }
        RenderResult result = entity.render(renderer, 0);
        if (result != null) {
            result.entity = entity;
            this.entries.insertSorted(result, 0);
            if (result.owner == null) {
                this.unqueued.add(result);
            }
        }
    }

    void endDraw(byte dummy) {
        try {
            for (int i = 0; i < this.unqueued.size(); ++i) {
                RegionCheck.releaseNode((RenderResult) this.unqueued.get(i), (short) 128);
            }
            this.unqueued.clear();
            this.takeOffFrameNodes();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.endDraw(" + ')');
        }
    }

    // The temporary placements of the frame that are not actors (AudioMixer.updateLocations places each live
    // projectile anew each frame; ActorPlacement takes its actors off itself), tile then node. VarBinder calls endDraw
    // once a frame after the scene's draw: they are taken off there, so an expired projectile (no longer placed) leaves the
    // scene and the tiles' lists do not grow a node a frame.
    final java.util.ArrayList frameNodes = new java.util.ArrayList();

    void takeOffFrameNodes() {
        for (int i = 0; i < this.frameNodes.size(); i += 2) {
            unlink((SceneTile) this.frameNodes.get(i), (FileStore3) this.frameNodes.get(i + 1), null);
        }
        this.frameNodes.clear();
    }

    // ClientHelpers.updateInteractables' name for placeObject (an AnimatedActor, temporary, for this frame).
    boolean track(WalkableEntity entity, boolean temporary, int dummy) { return this.placeObject(entity, temporary, dummy); }

    // What ScriptRunner2.collectTiles (uncalled) hands TileFlags.tryAdd for each tile. Nothing sets it and what it
    // holds is not known, so it stays unset and untyped.
    Object data;
}
