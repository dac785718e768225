package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The path camera (camera mode 5): both of its writers, the timeline's ViewportState (paths from the layer tables,
 * values under client.view*) and the script op ClientStateLoader.loadClientState (op 337), set the path the one step
 * ViewMode.updateCameraOrientation follows: the step GameLoop runs each tick in mode 5 (OrbitCamera.update).
 */
public class CameraPathTest {

    /** A path of two segments as WorldLoader reads the layer tables: its first point at x, 0, 2000. */
    static SegmentData path(int x) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(2);
        for (int segment = 0; segment < 2; segment++) {
            int from = x + 200 * segment;
            for (int end = 0; end < 2; end++) {
                out.writeShort(from + 100 * end + 5120);
                out.writeShort(2000 + 5120);
                out.writeShort(0);
            }
            out.writeShort(0);
        }
        return new SegmentData(new PacketBuffer(bytes.toByteArray()));
    }

    @Test
    public void bothPathWritersSetThePathTheCameraStepFollows() throws IOException {
        Tile2 base = client.world.base;
        SegmentData[] layers = WorldLoader.layerDefs;
        int mode = ArrayIterator.typeCount;
        try {
            client.world.base = new Tile2(0, 0, 0);
            WorldLoader.layerDefs = new SegmentData[] {path(1000), path(3000)};

            // The timeline event: position path 0, look path 1, segment 0 of each, speeds 0 (it stays on the first points).
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeShort(0);
            for (int value : new int[] {0, 1, 0, 0, 0, 0}) {
                out.writeInt(value);
            }
            new ViewportState(new PacketBuffer(bytes.toByteArray())).process((byte) 0);
            assertEquals(5, ArrayIterator.typeCount * -1860881523);
            assertEquals(1000 * 1636412895, ClientSync.lastStatus);
            // Looking east (+x): yaw 12288 of 16384.
            assertEquals(12288 * -1829176741, ScriptOpcodeHandlers.pendingCount);

            // The script op, the other way round: position path 1, look path 0.
            ScriptContext2 script = new ScriptContext2();
            int[] args = {1, 0, 0, 0, 0, 0};
            System.arraycopy(args, 0, script.intStack, 0, args.length);
            script.intSp = args.length * 1239022665;
            ClientStateLoader.loadClientState(script, (byte) 0);
            // This writer sets the path only: GameLoop's per-tick step for mode 5 moves the camera onto it.
            OrbitCamera.update(0);
            assertEquals(3000 * 1636412895, ClientSync.lastStatus);
            assertEquals(4096 * -1829176741, ScriptOpcodeHandlers.pendingCount);
        } finally {
            client.world.base = base;
            WorldLoader.layerDefs = layers;
            ArrayIterator.typeCount = mode;
            client.cameraPositionPath = -681116073;
            client.cameraLookPath = 159441195;
            client.pathPoints[0] = client.pathPoints[1] = null;
        }
    }

    /**
     * The game tick's world (ActorsJobTest's area in the game state, MenusJobTest's input) with what GameLoop.processGameTick
     * reads besides; close() restores it and lets the held keys go.
     */
    static class Tick {
        final MenusJobTest menu = new MenusJobTest();
        final ActorsJobTest actors = new ActorsJobTest();
        final SceneBuilder ground;
        final ChangeTracker vars = AssetLoader.textMeasurer;
        final int state = client.clientState;
        final long report = ReportSchedule.nextReportTime;
        final SceneLayer keepAlive = ScriptOps4.cache;
        final MouseInput mouse = MouseInput.state;
        final MouseInput live = NodeTable.Constants;
        final Canvas canvas = new Canvas();

        Tick() throws Exception {
            menu.setUp();
            actors.setUp();
            ground = client.world.sceneBuilder;
            client.clientState = 9 * -779018013;
            ReportSchedule.nextReportTime = (Long.MAX_VALUE / 2) * 1440296647038234043L;
            ScriptOps4.cache = new SceneLayer();
            AssetLoader.textMeasurer = new ChangeTracker(new ArchiveCache(client.gameContext, VarType.PRIMARY, Language.current,
                    ScriptsJobTest.archive(new TreeMap<Integer, byte[]>())));
            client.world.sceneBuilder = new SceneBuilder(client.world.scene, null, 104, 104, 4, false, client.world.tileSettings, null);
            NodeTable.Constants = MouseInput.state = (MouseInput) GameView.create(canvas, true);
        }

        void key(int id, int code) {
            KeyEvent event = new KeyEvent(canvas, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
            if (KeyEvent.KEY_PRESSED == id) {
                WebcamCommands.eventBus.keyPressed(event);
            } else {
                WebcamCommands.eventBus.keyReleased(event);
            }
        }

        void close() {
            java.util.Arrays.fill(WebcamCommands.eventBus.held, false);
            MouseInput.state.dispose();
            MouseInput.state = mouse;
            NodeTable.Constants = live;
            client.clientState = state;
            ReportSchedule.nextReportTime = report;
            ScriptOps4.cache = keepAlive;
            client.world.sceneBuilder = ground;
            AssetLoader.textMeasurer = vars;
            actors.tearDown();
            menu.tearDown();
        }
    }

    /** While the free camera's flag is on, each game tick moves it by the held arrow keys (CameraController3.updateCamera). */
    @Test
    public void whileTheFreeCamerasFlagIsOnTheTickMovesItByTheHeldArrow() throws Exception {
        Tick tick = new Tick();
        try {
            CameraController3.initScene(new WorldCoord(0, 1000, 0, 2000));
            ClientFlags.enabled = true;
            tick.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
            GameLoop.processGameTick(0);
            Coordinates position = ((MovingEntity) CameraController3.scene.getEntity(0)).getPosition((byte) 0);
            assertEquals(1000, (int) position.x);
            assertEquals(2025, (int) position.z);
        } finally {
            ClientFlags.enabled = false;
            ColorTables.resetState(0);
            tick.close();
        }
    }

    /**
     * The follow camera: each game tick sets its turn speeds from the held arrow keys (client.turnFollowCamera: Left a yaw
     * speed of -24, Up a pitch speed of 12) and halves a speed whose keys are not held; each frame's step
     * (FriendTargetFilter.stepCamera) turns the yaw and the pitch the scene draw reads by elapsed / 5 times them, the pitch
     * held to its clamp (3057).
     */
    @Test
    public void heldArrowKeysTurnTheFollowCamera() throws Exception {
        Tick tick = new Tick();
        float yaw = client.cameraYaw;
        float pitch = client.cameraPitch;
        try {
            client.world.scene.heightMaps[0] = new HeightSampler(104, 104, new int[105][105]);
            client.cameraYaw = 8192.0F;
            client.cameraPitch = 2000.0F;
            tick.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
            GameLoop.processGameTick(0);
            FriendTargetFilter.stepCamera(20L);
            assertEquals(8192 - 4 * 24, client.cameraYaw, 0.0F);
            assertEquals(2000, client.cameraPitch, 0.0F);

            tick.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_LEFT);
            tick.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
            GameLoop.processGameTick(0);
            FriendTargetFilter.stepCamera(20L);
            assertEquals(8192 - 4 * 24 - 4 * 12, client.cameraYaw, 0.0F);
            assertEquals(2000 + 4 * 12, client.cameraPitch, 0.0F);
            for (int i = 0; i < 50; i++) {
                GameLoop.processGameTick(0);
                FriendTargetFilter.stepCamera(20L);
            }
            assertEquals(3057, client.cameraPitch, 0.0F);
        } finally {
            client.cameraYaw = yaw;
            client.cameraPitch = pitch;
            client.horizontalVelocity = client.verticalVelocity = 0.0F;
            tick.close();
        }
    }
}
