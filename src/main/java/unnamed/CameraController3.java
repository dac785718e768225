/*
 * Builds a free-flying camera scene on a RenderContext2 and steers it each frame from a mouse drag
 * and four keys. The setup methods (initScene, setupScene, prepareScene, configureScene) create
 * scene, record the mouse position in lastPitch/lastYaw and set ready. The update methods
 * (updateCamera, refreshCamera, stepCamera) read that shared state and must run only after a setup
 * method, since scene is null until then. The file also holds script-op handlers that highlight a
 * map tile, push 0, and push a variable's value read through a table chosen by key.
 */
package unnamed;

public class CameraController3 {
    /**
     * Set true by each setup method and never cleared here; isReady, isLoaded and isActive all
     * return it.
     */
    static boolean ready = false;
    /**
     * Replaced by each setup call, which discards any earlier scene, entity and controller.
     */
    static RenderContext2 scene;
    /**
     * Holds the mouse X of the previous frame, stored scaled; the update methods multiply it by a
     * different constant before taking the difference.
     */
    static int lastPitch;
    /**
     * Holds the mouse Y of the previous frame, stored scaled in the same way as lastPitch.
     */
    static int lastYaw;

    /**
     * Adds one entity and one free-mode controller, puts the entity at origin with a zero
     * orientation, then sets finite clip and view distances and infinite maxima. A
     * FlagReadException ends the configuration wherever it struck, yet ready still becomes true.
     */
    static void initScene(WorldCoord origin) {
        scene = new RenderContext2(client.renderer);
        scene.setKind(LocTypeKind.standard, 58384044);
        try {
            // The casts expect a MovingEntity and a CameraController2; a ClassCastException is not
            // caught by the FlagReadException handler.
            MovingEntity cam = (MovingEntity) scene.addEntity(Visibility.shown, false, 1704968768);
            CameraController2 cc = (CameraController2) scene.addController(PlayMode.free, false, -1897696483);
            cam.setPosition(origin, -1196843589);
            cc.setOrientation(new Matrix42(0.0f, 0.0f, 0.0f), 1150417838);
            scene.setClipDistance(Coordinates.of(99999.0f, 99999.0f, 99999.0f), -930202295);
            scene.setMaxClipDistance(Coordinates.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), (byte) -4);
            scene.setViewDistance(Coordinates.of(99999.0f, 99999.0f, 99999.0f), 1753760188);
            scene.setMaxViewDistance(Coordinates.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), -1203559901);
        } catch (FlagReadException ignored) {}
        // Recording the mouse now makes the first drag's delta start from here, not from an older
        // position.
        lastPitch = MouseInput.state.getX(-1462027086) * -970742707;
        lastYaw = MouseInput.state.getY((byte) -14) * -1102045891;
        ready = true;
    }

    /**
     * Runs the same steps as initScene.
     */
    static void setupScene(WorldCoord origin) {
        scene = new RenderContext2(client.renderer);
        scene.setKind(LocTypeKind.standard, 58384044);
        try {
            MovingEntity cam = (MovingEntity) scene.addEntity(Visibility.shown, false, -1828866389);
            CameraController2 cc = (CameraController2) scene.addController(PlayMode.free, false, 1059927404);
            cam.setPosition(origin, 1212237086);
            cc.setOrientation(new Matrix42(0.0f, 0.0f, 0.0f), -1035687877);
            scene.setClipDistance(Coordinates.of(99999.0f, 99999.0f, 99999.0f), -1264248774);
            scene.setMaxClipDistance(Coordinates.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), (byte) 41);
            scene.setViewDistance(Coordinates.of(99999.0f, 99999.0f, 99999.0f), 391723418);
            scene.setMaxViewDistance(Coordinates.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), -1258385837);
        } catch (FlagReadException ignored) {}
        lastPitch = MouseInput.state.getX(823195188) * -970742707;
        lastYaw = MouseInput.state.getY((byte) -58) * -1102045891;
        ready = true;
    }

    /**
     * Reports the flag the setup methods set.
     */
    static boolean isReady() {
        return ready;
    }

    static boolean isLoaded() {
        return ready;
    }

    /**
     * Runs once a frame. The field of view comes from the viewport size at depth 1000: a width of
     * 1000 gives 2·atan(0.5) ≈ 0.927 per axis.
     */
    static void updateCamera() {
        MovingEntity cam = (MovingEntity) scene.getEntity(-2021818958);
        CameraController2 cc = (CameraController2) scene.getController((byte) 84);
        Coordinates pos = cam.getPosition((byte) 103);
        Matrix42 mat = cc.getOrientation(-1566466056);
        if (client.viewportWidget != null) {
            int width = client.viewportWidget.computedW * -1352480433;
            int height = client.viewportWidget.computedH * 1661025435;
            float depth = 1000.0f;
            float fovX = (float) (2.0 * Math.atan((float) width / 2.0f / depth));
            float fovY = (float) (2.0 * Math.atan((float) height / 2.0f / depth));
            try {
                scene.setFieldOfView(fovX, fovY, 200548057);
            } catch (FlagReadException ignored) {}
        }
        // During a drag, the matrix named yaw turns about the x axis by the vertical mouse delta
        // divided by 200, so 100 pixels gives 0.5. The matrix named pitch then turns about the
        // controller's transformed y axis by the previous X minus the current X, which reverses
        // the horizontal sign.
        if (MouseInput.state.isButtonDown((byte) 117)) {
            Matrix42 yaw = Matrix42.create();
            yaw.setAxisAngle(1.0f, 0.0f, 0.0f, (MouseInput.state.getY((byte) -3) - 2104599061 * lastYaw) / 200.0f);
            mat.multiply(yaw);
            Coordinates axis = Coordinates.of(0.0f, 1.0f, 0.0f);
            axis.transform(mat);
            Matrix42 pitch = Matrix42.create();
            pitch.setAxisRotation(axis, (-661900155 * lastPitch - MouseInput.state.getX(796630723)) / 200.0f);
            mat.multiply(pitch);
            cc.setOrientation(mat, 1388635169);
        }
        // Updated whether or not the button is down, so mouse motion between drags never builds up
        // into the next drag's delta.
        lastPitch = MouseInput.state.getX(-681594780) * -970742707;
        lastYaw = MouseInput.state.getY((byte) 41) * -1102045891;
        // The matrix is normalized before it turns the movement offsets below.
        mat.normalize();
        // Key 98 moves 25 units along the turned z axis, 99 moves back, and 96 and 97 move along
        // x; the y part is negated after the turn. Holding several keys adds each of their
        // offsets.
        if (WebcamCommands.eventBus.isKeyDown(98, 480651606)) {
            Coordinates offset = Coordinates.of(0.0f, 0.0f, 25.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        if (WebcamCommands.eventBus.isKeyDown(99, 653727070)) {
            Coordinates offset = Coordinates.of(0.0f, 0.0f, -25.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        if (WebcamCommands.eventBus.isKeyDown(96, -410902399)) {
            Coordinates offset = Coordinates.of(-25.0f, 0.0f, 0.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        if (WebcamCommands.eventBus.isKeyDown(97, 199675712)) {
            Coordinates offset = Coordinates.of(25.0f, 0.0f, 0.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        // The position is stored as whole numbers, so a sum such as 112.7 is kept as 112 and the
        // fraction is lost before the next frame.
        cam.setPosition(new WorldCoord(0, (int) pos.x, (int) pos.y, (int) pos.z), 72370593);
        // The base tile is read through a multiplier and shifted left by 9, so tile 3 becomes
        // 1536. The scene then advances by a fixed 0.02 using the world's heights and level.
        Tile2 base = client.world.getBase(1273279609);
        int dx = base.x * 961465569 << 9;
        int dz = -173815201 * base.y << 9;
        scene.update(0.02f, client.world.getSettings(-765386834).heights, client.world.getLevel((byte) 0), dx, dz, -2137352661);
    }

    /**
     * Pops one packed coordinate, for example plane 1, x 3200, y 3200 → (1<<28)|(3200<<14)|3200.
     * The tile is highlighted only when an active map exists and findTile fills tileCoords;
     * entries 1 and 2 are passed on.
     */
    static final void runHighlightTile(ScriptContext2 state, int arg) {
        try {
            int packed = state.intStack[(state.intSp -= 1239022665) * 717927929];
            ItemStats highlight = ClientEventListener.getActiveMap((byte) 71);
            // packed holds plane (bits 28-29), x (bits 14-27) and y (bits 0-13)
            if (null != highlight && highlight.findTile(packed >> 28 & 3, packed >> 14 & 0x3fff, packed & 0x3fff, GameConstants.tileCoords, (byte) 50)) {
                BaseChannel.highlightTile(GameConstants.tileCoords[1], GameConstants.tileCoords[2], -1257480855);
            }
        } catch (RuntimeException e) {
            // Any runtime failure, such as a stack underflow, is rethrown wrapped.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("z.ahz(").append(')').toString());
        }
    }

    /**
     * Returns the same flag as isReady.
     */
    static boolean isActive() {
        return ready;
    }

    /**
     * Construction always ends in an Error, which the RuntimeException handler does not catch, so
     * it propagates.
     */
    CameraController3() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("z.<init>(").append(')').toString());
        }
    }

    /**
     * Returns Resources.twitchState multiplied by a constant; arg is not read.
     */
    public static int getStateValue(int arg) {
        try {
            return Resources.twitchState * -244674793;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("z.d(").append(')').toString());
        }
    }

    /**
     * Advances the int stack pointer and writes 0 into the slot just below the new top.
     */
    static final void runPushInt(ScriptContext2 state, int arg) {
        try {
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("z.agx(").append(')').toString());
        }
    }

    /**
     * Lowers intSp and reads three values upward from it: the table key at sp, a flag at sp+1
     * (only 1 counts as set) and an id at sp+2.
     */
    static final void runLoadOp(ScriptContext2 state, int arg) {
        try {
            state.intSp -= -577899301;
            int key = state.intStack[717927929 * state.intSp];
            int useNode = state.intStack[1 + state.intSp * 717927929] == 1 ? 1 : 0;
            int id = state.intStack[state.intSp * 717927929 + 2];
            // The table's entries are loaded on first use through client.definitionLoader and
            // reused after that.
            ScriptDef table = StateCounter.sharedPalette.setPhase(key, 2145248850);
            if (table.peekEntries(1297729481) == null) {
                table.ensureEntriesAt(client.definitionLoader, 1868816886);
            }
            // With the flag set, the id names a whole variable, and its model kind picks the
            // stack: opcode 0 pushes an int, 3 pushes a long, and any other value pushes an
            // object, each read from the variable's slot.
            if (useNode != 0) {
                BaseDefinition nodeRef = (BaseDefinition) FontRegistry.nodeTable.getNode(id, 271985447);
                switch (1711133271 * nodeRef.model.kind.opcode) {
                    case 0:
                        state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = table.peekEntries(1297729481).getInt(nodeRef.slot * -1285823079, (short) 8774);
                        break;
                    case 3:
                        state.longStack[(state.depth += 232005975) * 683825767 - 1] = table.peekEntries(1297729481).getLong(-1285823079 * nodeRef.slot, -1386574921);
                        break;
                    default:
                        state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = table.peekEntries(1297729481).getObject(nodeRef.slot * -1285823079, (byte) 126);
                        break;
                }
            } else {
                // Without the flag, the id names a bit-field component: the int at its variable's
                // slot is read and the component's bits are extracted and pushed.
                ComponentDecoder comp = (ComponentDecoder) ScriptRunner.sharedCache2.getComponent(id, -1983789351);
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = comp.extractBits(table.peekEntries(1297729481).getInt(-1285823079 * comp.currentObject.slot, (short) 4801), -2014103829);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("z.zr(").append(')').toString());
        }
    }

    /**
     * Runs the same steps as initScene.
     */
    static void prepareScene(WorldCoord origin) {
        scene = new RenderContext2(client.renderer);
        scene.setKind(LocTypeKind.standard, 58384044);
        try {
            MovingEntity cam = (MovingEntity) scene.addEntity(Visibility.shown, false, 1851094184);
            CameraController2 cc = (CameraController2) scene.addController(PlayMode.free, false, 1243447692);
            cam.setPosition(origin, 313803330);
            cc.setOrientation(new Matrix42(0.0f, 0.0f, 0.0f), -405579190);
            scene.setClipDistance(Coordinates.of(99999.0f, 99999.0f, 99999.0f), -1541883618);
            scene.setMaxClipDistance(Coordinates.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), (byte) -1);
            scene.setViewDistance(Coordinates.of(99999.0f, 99999.0f, 99999.0f), 294604820);
            scene.setMaxViewDistance(Coordinates.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), 614984504);
        } catch (FlagReadException ignored) {}
        lastPitch = MouseInput.state.getX(-1986188909) * -970742707;
        lastYaw = MouseInput.state.getY((byte) 27) * -1102045891;
        ready = true;
    }

    /**
     * True when the decoded MenuActions.entryCount is above zero; arg is not read.
     */
    static boolean hasPendingFrames(byte arg) {
        try {
            return MenuActions.entryCount * -1024340783 > 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("z.v(").append(')').toString());
        }
    }

    /**
     * Runs the same steps as initScene.
     */
    static void configureScene(WorldCoord origin) {
        scene = new RenderContext2(client.renderer);
        scene.setKind(LocTypeKind.standard, 58384044);
        try {
            MovingEntity cam = (MovingEntity) scene.addEntity(Visibility.shown, false, -653872711);
            CameraController2 cc = (CameraController2) scene.addController(PlayMode.free, false, -1688941090);
            cam.setPosition(origin, -760501855);
            cc.setOrientation(new Matrix42(0.0f, 0.0f, 0.0f), -36754171);
            scene.setClipDistance(Coordinates.of(99999.0f, 99999.0f, 99999.0f), 860367808);
            scene.setMaxClipDistance(Coordinates.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), (byte) -17);
            scene.setViewDistance(Coordinates.of(99999.0f, 99999.0f, 99999.0f), 1796801003);
            scene.setMaxViewDistance(Coordinates.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), -851453641);
        } catch (FlagReadException ignored) {}
        lastPitch = MouseInput.state.getX(-2108895795) * -970742707;
        lastYaw = MouseInput.state.getY((byte) -11) * -1102045891;
        ready = true;
    }

    /**
     * Runs the same per-frame steps as updateCamera.
     */
    static void refreshCamera() {
        MovingEntity cam = (MovingEntity) scene.getEntity(-1445963731);
        CameraController2 cc = (CameraController2) scene.getController((byte) -12);
        Coordinates pos = cam.getPosition((byte) 76);
        Matrix42 mat = cc.getOrientation(-2021028396);
        if (client.viewportWidget != null) {
            int width = client.viewportWidget.computedW * -1352480433;
            int height = client.viewportWidget.computedH * 1661025435;
            float depth = 1000.0f;
            float fovX = (float) (2.0 * Math.atan((float) width / 2.0f / depth));
            float fovY = (float) (2.0 * Math.atan((float) height / 2.0f / depth));
            try {
                scene.setFieldOfView(fovX, fovY, 200548057);
            } catch (FlagReadException ignored) {}
        }
        if (MouseInput.state.isButtonDown((byte) 117)) {
            Matrix42 yaw = Matrix42.create();
            yaw.setAxisAngle(1.0f, 0.0f, 0.0f, (MouseInput.state.getY((byte) -4) - 2104599061 * lastYaw) / 200.0f);
            mat.multiply(yaw);
            Coordinates axis = Coordinates.of(0.0f, 1.0f, 0.0f);
            axis.transform(mat);
            Matrix42 pitch = Matrix42.create();
            pitch.setAxisRotation(axis, (-661900155 * lastPitch - MouseInput.state.getX(139494287)) / 200.0f);
            mat.multiply(pitch);
            cc.setOrientation(mat, -1378214693);
        }
        lastPitch = MouseInput.state.getX(1713207585) * -970742707;
        lastYaw = MouseInput.state.getY((byte) 39) * -1102045891;
        mat.normalize();
        if (WebcamCommands.eventBus.isKeyDown(98, 1325354505)) {
            Coordinates offset = Coordinates.of(0.0f, 0.0f, 25.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        if (WebcamCommands.eventBus.isKeyDown(99, 1655297874)) {
            Coordinates offset = Coordinates.of(0.0f, 0.0f, -25.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        if (WebcamCommands.eventBus.isKeyDown(96, 1859176222)) {
            Coordinates offset = Coordinates.of(-25.0f, 0.0f, 0.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        if (WebcamCommands.eventBus.isKeyDown(97, -1888635774)) {
            Coordinates offset = Coordinates.of(25.0f, 0.0f, 0.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        cam.setPosition(new WorldCoord(0, (int) pos.x, (int) pos.y, (int) pos.z), 335588189);
        Tile2 base = client.world.getBase(1273279609);
        int dx = base.x * 961465569 << 9;
        int dz = -173815201 * base.y << 9;
        scene.update(0.02f, client.world.getSettings(-765386834).heights, client.world.getLevel((byte) 0), dx, dz, -2137352661);
    }

    /**
     * Runs the same per-frame steps as updateCamera, and likewise needs a prior setup call.
     */
    static void stepCamera() {
        MovingEntity cam = (MovingEntity) scene.getEntity(-1008824253);
        CameraController2 cc = (CameraController2) scene.getController((byte) -65);
        Coordinates pos = cam.getPosition((byte) 78);
        Matrix42 mat = cc.getOrientation(-1369659095);
        if (client.viewportWidget != null) {
            int width = client.viewportWidget.computedW * -1352480433;
            int height = client.viewportWidget.computedH * 1661025435;
            float depth = 1000.0f;
            float fovX = (float) (2.0 * Math.atan((float) width / 2.0f / depth));
            float fovY = (float) (2.0 * Math.atan((float) height / 2.0f / depth));
            try {
                scene.setFieldOfView(fovX, fovY, 200548057);
            } catch (FlagReadException ignored) {}
        }
        if (MouseInput.state.isButtonDown((byte) 117)) {
            Matrix42 yaw = Matrix42.create();
            yaw.setAxisAngle(1.0f, 0.0f, 0.0f, (MouseInput.state.getY((byte) 83) - 2104599061 * lastYaw) / 200.0f);
            mat.multiply(yaw);
            Coordinates axis = Coordinates.of(0.0f, 1.0f, 0.0f);
            axis.transform(mat);
            Matrix42 pitch = Matrix42.create();
            pitch.setAxisRotation(axis, (-661900155 * lastPitch - MouseInput.state.getX(1189012473)) / 200.0f);
            mat.multiply(pitch);
            cc.setOrientation(mat, 1735679555);
        }
        lastPitch = MouseInput.state.getX(-1771860968) * -970742707;
        lastYaw = MouseInput.state.getY((byte) -10) * -1102045891;
        mat.normalize();
        if (WebcamCommands.eventBus.isKeyDown(98, 842879838)) {
            Coordinates offset = Coordinates.of(0.0f, 0.0f, 25.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        if (WebcamCommands.eventBus.isKeyDown(99, -1870561667)) {
            Coordinates offset = Coordinates.of(0.0f, 0.0f, -25.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        if (WebcamCommands.eventBus.isKeyDown(96, -2014416600)) {
            Coordinates offset = Coordinates.of(-25.0f, 0.0f, 0.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        if (WebcamCommands.eventBus.isKeyDown(97, -496400522)) {
            Coordinates offset = Coordinates.of(25.0f, 0.0f, 0.0f);
            offset.transform(mat);
            offset.y *= -1.0f;
            pos.add(offset);
        }
        cam.setPosition(new WorldCoord(0, (int) pos.x, (int) pos.y, (int) pos.z), -689414942);
        Tile2 base = client.world.getBase(1273279609);
        int dx = base.x * 961465569 << 9;
        int dz = -173815201 * base.y << 9;
        scene.update(0.02f, client.world.getSettings(-765386834).heights, client.world.getLevel((byte) 0), dx, dz, -2137352661);
    }
}
