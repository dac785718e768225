/*
 * Finds the scene entry at a fixed world tile, and gives scripts and loaders static access to
 * login and rendering state. A TileLocator keeps an anchor tile, a slot and a depth. A lookup
 * makes the anchor's coordinates relative to the world base and returns null if the tile is
 * outside the world or no scene is loaded. Otherwise it uses the slot's entry in client.slotTypes
 * to pick a wall, wall decoration, object or ground decoration. getTile and getValidTile keep the
 * result only when its step equals the stored depth, and the static methods push login values,
 * start a login attempt, check loading state and build a Storage.
 */
package unnamed;

public class TileLocator {

    /**
     * Resolves and returns the renderer for the expected slot type.
     */
    StateTracker resolveCheckedTile() {
        // x and z are taken relative to the world base, so a tile before the base comes out
        // negative and is rejected by the bounds check.
        int plane = anchor.level * -2013577247;
        Tile2 base = client.world.getBase(1273279609);
        int xLocal = anchor.x * 961465569 - base.x * 961465569;
        int zLocal = anchor.y * -173815201 - base.y * -173815201;

        // Valid local coordinates run from 0 to width-1 and length-1, and anything outside returns
        // null before the scene is queried.
        if (xLocal < 0 || zLocal < 0 || xLocal >= client.world.getWidth((short) 30686) || zLocal >= client.world.getLength(1257581948)) {
            return null;
        }

        // When no scene is loaded there is nothing to query, so the result is null.
        if (client.world.getScene((byte) 124) == null) {
            return null;
        }

        // Slot type 0 selects the wall, 1 the wall decoration, 2 the object (which also needs
        // client.sceneContext) and 3 the ground decoration, while any other value gives null. Each
        // result is cast to StateTracker.
        switch (lookupSlot((byte) 8)) {
            case 0: return (StateTracker) client.world.getScene((byte) 43).getWall(plane, xLocal, zLocal, (byte) -22);
            case 1: return (StateTracker) client.world.getScene((byte) 72).getWallDecor(plane, xLocal, zLocal, -881923819);
            case 2: return (StateTracker) client.world.getScene((byte) 59).getObject(plane, xLocal, zLocal, client.sceneContext, 1923846150);
            case 3: return (StateTracker) client.world.getScene((byte) 77).getGroundDecor(plane, xLocal, zLocal, -740298630);
            default: return null;
        }
    }

    /**
     * Resolves and returns the tile at the anchor's position for the current slot type.
     */
    StateTracker resolveBoundTile() {
        // Same conversion, bounds check and layer choice as resolveCheckedTile.
        int plane = anchor.level * -2013577247;
        Tile2 base = client.world.getBase(1273279609);
        int xLocal = anchor.x * 961465569 - base.x * 961465569;
        int zLocal = anchor.y * -173815201 - base.y * -173815201;

        if (xLocal < 0 || zLocal < 0 || xLocal >= client.world.getWidth((short) 25622) || zLocal >= client.world.getLength(-519897512)) {
            return null;
        }

        if (client.world.getScene((byte) 32) == null) {
            return null;
        }

        switch (lookupSlot((byte) 8)) {
            case 0: return (StateTracker) client.world.getScene((byte) 57).getWall(plane, xLocal, zLocal, (byte) -53);
            case 1: return (StateTracker) client.world.getScene((byte) 74).getWallDecor(plane, xLocal, zLocal, -881923819);
            case 2: return (StateTracker) client.world.getScene((byte) 123).getObject(plane, xLocal, zLocal, client.sceneContext, 1996600767);
            case 3: return (StateTracker) client.world.getScene((byte) 4).getGroundDecor(plane, xLocal, zLocal, -1771359638);
            default: return null;
        }
    }

    /**
     * Looks up the tile and returns it only if the granularity step matches.
     */
    public StateTracker getValidTile(byte flag) {
        try {
            // A null from lookupTile, whether from bounds, a missing scene or an unknown slot
            // type, passes straight through.
            StateTracker tile = lookupTile(1324201973);
            if (tile == null) {
                return null;
            }
            // A tile whose step differs from the depth given at construction is rejected, so a
            // non-null result always matches it.
            if (tile.getStep((short) 8627) != depth * 2004681743) {
                return null;
            }
            return tile;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xw.n(" + ')');
        }
    }

    /**
     * Looks up the tile and returns it only if the granularity step matches.
     */
    public StateTracker getTile() {
        // Same check as getValidTile, but any RuntimeException escapes without wrapping.
        StateTracker tile = lookupTile(27263806);
        if (tile == null) {
            return null;
        }
        if (tile.getStep((short) 12566) != depth * 2004681743) {
            return null;
        }
        return tile;
    }

    final Tile2 anchor;
    final int depth;
    final int slot;

    public TileLocator(Tile2 anchor, int radius, int padding, int step) {
        try {
            this.anchor = anchor;
            // radius is stored as slot and step as depth, each multiplied by a constant, and the
            // readers apply their own multipliers before use.
            this.slot = radius * 1395212845;
            this.depth = step * 817195759;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xw.<init>(" + ')');
        }
    }

    /**
     * Returns the slot index value from the client registry.
     */
    int readSlot() {
        // The slot indexes client.slotTypes, so an out-of-range slot throws
        // ArrayIndexOutOfBoundsException without wrapping.
        return client.slotTypes[261512613 * slot];
    }

    /**
     * Returns the slot index value from the client registry, wrapping any failure.
     */
    int lookupSlot(byte flag) {
        try {
            // Same lookup as readSlot, but a failure is rethrown through ErrorWrapper.wrap.
            return client.slotTypes[slot * 261512613];
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xw.t(" + ')');
        }
    }

    /**
     * This resolution is the one that getTile and getValidTile rely on.
     */
    StateTracker lookupTile(int ignored) {
        try {
            int plane = anchor.level * -2013577247;
            Tile2 base = client.world.getBase(1273279609);
            int xLocal = anchor.x * 961465569 - base.x * 961465569;
            int zLocal = anchor.y * -173815201 - base.y * -173815201;

            if (xLocal < 0 || zLocal < 0 || xLocal >= client.world.getWidth((short) 28672) || zLocal >= client.world.getLength(-702963548)) {
                return null;
            }

            if (client.world.getScene((byte) 4) == null) {
                return null;
            }

            switch (lookupSlot((byte) 8)) {
                case 0: return (StateTracker) client.world.getScene((byte) 69).getWall(plane, xLocal, zLocal, (byte) -61);
                case 1: return (StateTracker) client.world.getScene((byte) 33).getWallDecor(plane, xLocal, zLocal, -881923819);
                case 2: return (StateTracker) client.world.getScene((byte) 117).getObject(plane, xLocal, zLocal, client.sceneContext, 1965603660);
                case 3: return (StateTracker) client.world.getScene((byte) 85).getGroundDecor(plane, xLocal, zLocal, -1159329523);
                default: return null;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xw.p(" + ')');
        }
    }

    /**
     * Pushes the three buffered session values onto the int stack and resets them.
     */
    static final void pushGlobals(ScriptContext2 state, byte ignored) {
        try {
            // Each push advances intSp and writes below it, so connectTimeout ends up deepest and
            // retryDelay on top.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = Login.connectTimeout * -446398623;
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = Login.buildNumber * 1000687987;
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = Login.retryDelay * -1880432705;
            // Once pushed, the three fields are overwritten with fixed values, so a second call
            // pushes the reset values.
            Login.connectTimeout = -1351928130;
            Login.buildNumber = 1975712837;
            Login.retryDelay = -1451823167;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xw.anu(" + ')');
        }
    }

    /**
     * Sets the login mode and context, then passes the login token on to the worker queue.
     */
    static boolean verifyLinkState(int ignored) {
        try {
            // The mode and connection are set before configure runs, so configure sees them
            // already in place.
            Login.loginMode = 540606397;
            Login.connection = client.activeConnection;

            // A token that reads back as -1 counts as unlinked, and the token is passed to
            // configure either way, with empty strings for both text arguments.
            boolean unlinked = Login.loginToken * -9152589463575654529L == -1L;
            return WorkerQueue.configure(unlinked, true, "", "", Login.loginToken * -9152589463575654529L);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xw.i(" + ')');
        }
    }

    /**
     * Checks the loading controller's current state.
     */
    static boolean isReady(byte ignored) {
        try {
            // The answer comes entirely from ListRemover.checkCompatible applied to the loading
            // controller's current state.
            return ListRemover.checkCompatible(LoadingController.stateHolder.state, 1271473924);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xw.p(" + ')');
        }
    }

    public static Storage createRenderer(FileStore fileSystem, int buffer, LoadListener listener, boolean bool,
                                         NodeCache samples, byte flag) {
        try {
            // Without a current render state no storage can be built, so the result is null.
            if (RenderState.current == null) {
                return null;
            }
            // The flag selects a RegionLoader, which does not take samples, or a ResourceBuffer,
            // which also receives the samples cache, and both get the same file store, buffer,
            // render state and listener.
            return bool
                   ? new RegionLoader(fileSystem, buffer, RenderState.current, listener)
                   : new ResourceBuffer(fileSystem, buffer, RenderState.current, listener, samples);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "xw.p(" + ')');
        }
    }

    // MenuActions's names for isReady (same guard before the same teleport log as MenuActionHandler).
    static boolean isActive(byte ignored) { return isReady(ignored); }
    /**
     * Two more aliases that forward to isReady with the same argument.
     */
    static boolean isModifierHeld(byte ignored) { return isReady(ignored); }
    static boolean isEnabled(byte ignored) { return isReady(ignored); }
}
