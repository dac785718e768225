package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drawing the world as the login's region load has it done: the region payload goes to the region
 * worker's world (RequestWorker.dispatchRequest: World.handleState, then loadRegion until it answers
 * true), which reads the regions' locs from the map archive, builds the scene with SceneBuilder and
 * hands it to client.world; the frame's scene draw (ObjectCache.draw) then draws it into the
 * software renderer's pixels.
 */
public class WorldJobTest {

    static final int BLACK = 0xff000000;

    /** The region payload: base tile x and y, size in chunks. */
    static BitBuffer payload(int baseX, int baseY, int chunks) {
        BitBuffer payload = new BitBuffer(5);
        payload.buffer[0] = (byte) (baseX >> 8);
        payload.buffer[1] = (byte) baseX;
        payload.buffer[2] = (byte) (baseY >> 8);
        payload.buffer[3] = (byte) baseY;
        payload.buffer[4] = (byte) chunks;
        return payload;
    }

    /**
     * A region's locs in loadRegionLocs' layout: loc 0 (id delta 1, a big smart) at (x, y) of plane 0
     * (position delta x << 6 | y plus 1, a two-byte smart), the shape given, orientation 0; the ends.
     */
    static byte[] oneLoc(int x, int y, int shape) {
        int position = 0x8000 | (x << 6 | y) + 1;
        return new byte[] {0, 1, (byte) (position >> 8), (byte) position, (byte) (shape << 2), 0, 0, 0};
    }

    /** A mesh in MeshData.load's layout: one flat triangle of the given colour, its corners given as x, y, z. */
    static byte[] triangle(int colour, int... corners) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(0);
        out.writeShort(3);
        out.writeShort(1);
        out.writeByte(0);
        for (int corner : corners) {
            out.writeShort(corner);
        }
        out.writeShort(0);
        out.writeShort(1);
        out.writeShort(2);
        out.writeByte(0);
        out.writeByte(0);
        out.writeShort(colour);
        out.writeByte(0);
        out.writeShort(65535);
        return bytes.toByteArray();
    }

    static Map<Integer, byte[]> files(int id, byte[] data) {
        Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
        files.put(id, data);
        return files;
    }

    FileStore maps;
    FileStore models;
    Renderer renderer;
    World world;
    SceneState settings;

    @Before
    public void setUp() {
        this.maps = Projectile.sharedCache;
        this.models = ModelStore.archive;
        this.renderer = DefinitionList.tileSet;
        this.world = client.world;
        this.settings = ClientSettings2.settings;
        client.world = new World();
        ClientSettings2.settings = new SceneState(new ConfigRef(), 0);
        // the software renderer (mode 0) on a 16 by 16 canvas, as the toolkit switch makes it
        Canvas canvas = new Canvas();
        canvas.setSize(16, 16);
        DefinitionList.tileSet = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null,
                (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
    }

    @After
    public void tearDown() {
        Projectile.sharedCache = this.maps;
        ModelStore.archive = this.models;
        DefinitionList.tileSet.dispose(-1372793801);
        DefinitionList.tileSet = this.renderer;
        client.world = this.world;
        ClientSettings2.settings = this.settings;
    }

    @Test
    public void aLoadedRegionIsBuiltAndDrawn() throws IOException {
        // The area's base tile is (3136, 3200): region (49, 50); a loc of type 0 (one model: a
        // triangle of shape 10) at (5, 6) of that region, so at the area's local tile (5, 6).
        Projectile.sharedCache = ScriptsJobTest.archive(files(49 << 8 | 50, oneLoc(5, 6, 10)));
        ModelStore.archive = ScriptsJobTest.archive(files(0, triangle(127, -100, -100, 0, 100, -100, 0, -100, 100, 0)));
        RequestWorker worker = new RequestWorker();
        // LocType 0: opcode 1 (one model: shape 10, model 0), end.
        worker.register(new LabelWidget(null, Language.current, true, ScriptsJobTest.archive(files(18, new byte[] {1, 1, 10, 0, 0, 0})), null), 0);

        worker.dispatchRequest(new ScriptBuffer(AccessMode.WRITE_ONLY, payload(3136, 3200, 13)), (byte) 0);

        ObjectCache scene = client.world.getScene((byte) 0);
        assertEquals(104, client.world.getSizeX((short) 0));
        assertEquals(3136, client.world.getBase(0).x * 961465569);
        assertEquals(3200, client.world.getBase(0).y * -173815201);
        assertNotNull(scene.getObject(0, 5, 6, null, 0));

        Renderer renderer = DefinitionList.tileSet;
        renderer.fillTile(0, 0, 16, 16, BLACK, 0);
        // An orthographic camera looking along z at the loc's tile centre (2816, 0, 3328): a
        // point (x, y) of the model lands on pixel (8 + x / 25, 8 + y / 25).
        Matrix4 projection = renderer.createProjection();
        projection.setPerspective(8.0F, 8.0F, 8.0F, 8.0F, 0.0F, 1000.0F, 16.0F, 16.0F, 200.0F);
        renderer.setProjection(projection);
        renderer.setViewport(0, 0, 16, 16);
        Matrix43 camera = new Matrix43();
        camera.setTranslation(-2816.0F, 0.0F, 100.0F - 3328.0F);
        renderer.setCameraMatrix(camera);
        scene.draw(renderer, 0, 0, 0, null, null, null, null, null, null, 4, (byte) 0, 5, 6, false, true, 0, true);
        scene.endDraw((byte) 0);
        int lit = 0;
        for (int pixel : renderer.readPixels(0, 0, 16, 16)) {
            if (pixel != BLACK) {
                lit++;
            }
        }
        assertTrue(lit > 0);
    }

    /** A world of the region worker's kind with loc type 0 (one model: shape 10, model 0) in its table. */
    static World workerWorld() throws IOException {
        World world = new World(true);
        world.add(new LabelWidget(null, Language.current, true, ScriptsJobTest.archive(files(18, new byte[] {1, 1, 10, 0, 0, 0})), null), 0);
        return world;
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] both = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    @Test
    public void eachRegionsLocsLandAtTheirOffsetInTheAreaAndThoseOutsideItAreDropped() throws IOException {
        // Area base (3152, 3152), 104 tiles: regions 49..50 by 49..50; (3200, 3200) is region
        // (50, 50)'s origin, local tile (48, 48); its tile (63, 63) lies past the area's edge.
        Map<Integer, byte[]> regions = new TreeMap<Integer, byte[]>();
        regions.put(49 << 8 | 49, oneLoc(20, 30, 10));
        byte[] two = oneLoc(0, 0, 10);
        regions.put(50 << 8 | 50, concat(java.util.Arrays.copyOf(two, two.length - 2), new byte[] {(byte) 0x8f, (byte) 0xff, 10 << 2, 0, 0, 0, 0}));
        Projectile.sharedCache = ScriptsJobTest.archive(regions);
        ModelStore.archive = ScriptsJobTest.archive(files(0, triangle(127, -100, -100, 0, 100, -100, 0, -100, 100, 0)));
        World world = workerWorld();

        world.handleState(new ScriptBuffer(AccessMode.WRITE_ONLY, payload(3152, 3152, 13)), 0);
        assertTrue(world.loadRegion((byte) 0));

        ObjectCache scene = world.getScene((byte) 0);
        assertNotNull(scene.getObject(0, 20 - 16, 30 - 16, null, 0));
        assertNotNull(scene.getObject(0, 48, 48, null, 0));
        int placed = 0;
        for (SceneTile[] column : scene.tiles[0]) {
            for (SceneTile tile : column) {
                placed += tile.parent != null ? 1 : 0;
            }
        }
        assertEquals(2, placed);
        // the worker's world hands the built area to the client's
        assertTrue(client.world.getScene((byte) 0) == scene);
    }

    @Test
    public void theAreaWaitsForItsMapFilesAndARegionTheArchiveLacksHasNoLocs() throws IOException {
        ScriptsJobTest.Groups source = new ScriptsJobTest.Groups(files(49 << 8 | 50, oneLoc(5, 6, 10)));
        byte[] fetched = source.containers.remove(49 << 8 | 50);
        Projectile.sharedCache = new FileStore(source, false, 0);
        ModelStore.archive = ScriptsJobTest.archive(files(0, triangle(127, -100, -100, 0, 100, -100, 0, -100, 100, 0)));
        World world = workerWorld();

        world.handleState(new ScriptBuffer(AccessMode.WRITE_ONLY, payload(3136, 3200, 13)), 0);
        assertFalse(world.loadRegion((byte) 0));
        assertFalse(world.loadRegion((byte) 0));
        source.containers.put(49 << 8 | 50, fetched);
        assertTrue(world.loadRegion((byte) 0));
        // region (49, 50) holds the loc; (50, 50), also in the area, is not in the archive
        assertNotNull(world.getScene((byte) 0).getObject(0, 5, 6, null, 0));
        assertEquals(3200, world.getBase(0).y * -173815201);
    }

    @Test
    public void theAreaWaitsForTheModelsOfItsLocsSoEachLocKeepsItsModel() throws IOException {
        // A loc gets its model once, when it is made; the area is built only once the model is fetched
        Projectile.sharedCache = ScriptsJobTest.archive(files(49 << 8 | 50, oneLoc(5, 6, 10)));
        ScriptsJobTest.Groups source = new ScriptsJobTest.Groups(files(0, triangle(127, -100, -100, 0, 100, -100, 0, -100, 100, 0)));
        byte[] fetched = source.containers.remove(0);
        ModelStore.archive = new FileStore(source, false, 0);
        World world = workerWorld();

        world.handleState(new ScriptBuffer(AccessMode.WRITE_ONLY, payload(3136, 3200, 13)), 0);
        assertFalse(world.loadRegion((byte) 0));
        source.containers.put(0, fetched);
        assertTrue(world.loadRegion((byte) 0));
        assertNotNull(((SceneObject) world.getScene((byte) 0).getObject(0, 5, 6, null, 0)).renderable);
    }

    @Test
    public void aRequestQueuedWhileTheWorkerWasBusyIsTakenOnItsNextPass() throws Exception {
        Projectile.sharedCache = ScriptsJobTest.archive(files(49 << 8 | 50, oneLoc(5, 6, 10)));
        ModelStore.archive = ScriptsJobTest.archive(files(0, triangle(127, -100, -100, 0, 100, -100, 0, -100, 100, 0)));
        final RequestWorker worker = new RequestWorker();
        worker.register(new LabelWidget(null, Language.current, true, ScriptsJobTest.archive(files(18, new byte[] {1, 1, 10, 0, 0, 0})), null), 0);
        // queued while the worker was still dispatching the one before: its notify found no waiter
        worker.enqueue(new ScriptBuffer(AccessMode.WRITE_ONLY, payload(3136, 3200, 13)), 0);
        Thread pass = new Thread(new Runnable() {
            public void run() {
                worker.processNext(0);
            }
        });
        pass.setDaemon(true);
        pass.start();
        pass.join(5000);
        boolean waiting = pass.isAlive();
        pass.interrupt();
        pass.join(5000);
        assertFalse("the worker waits with a request queued", waiting);
        assertEquals(3200, client.world.getBase(0).y * -173815201);
    }

    @Test
    public void aDiagonalWallDecorWithNoWallIsPushedDiagonally() throws IOException {
        // shape 6 (diagonal offset decor), orientation 0, with no wall on its tile: a push of 33 along (+1, -1)
        Projectile.sharedCache = ScriptsJobTest.archive(files(49 << 8 | 50, oneLoc(5, 6, 6)));
        ModelStore.archive = ScriptsJobTest.archive(files(0, triangle(127, -100, -100, 0, 100, -100, 0, -100, 100, 0)));
        World world = workerWorld();

        world.handleState(new ScriptBuffer(AccessMode.WRITE_ONLY, payload(3136, 3200, 13)), 0);
        assertTrue(world.loadRegion((byte) 0));
        AbstractRouteTile decor = (AbstractRouteTile) world.getScene((byte) 0).tiles[0][5][6].wallDecor;
        assertEquals(33, decor.width);
        assertEquals(-33, decor.height);
    }
}
