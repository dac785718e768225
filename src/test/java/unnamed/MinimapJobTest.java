package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Canvas;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The minimap's image of the scene as the program makes it: ComponentGroup.syncActiveIndex, when the local
 * player's plane is not the one the image was made for, has BitOps.apply draw each tile of the area with the tile
 * draw ByteBuffer2.renderTileOverlays (walls as lines) into a sprite, ClockOverlay.loader, 4 pixels a tile inside a
 * 48-pixel border, north up; the image waits while a tile's map scene is not at hand (Clipping.canPlaceObject). The
 * minimap component's draw (ScaledGrid.drawEntity, after syncActiveIndex, as InterfaceRenderer calls both) lays the
 * image about the local player.
 */
public class MinimapJobTest {

    static final int PLAIN = -1118482;
    static final int INTERACTIVE = -1179648;

    World world;
    World configManager;
    Renderer renderer;
    FileStore maps;
    FileStore models;
    SceneState settings;
    Player target;
    FieldDefinition defaults;
    BodyLayout layout;
    GridWidget scenes;
    Sprite image;
    int stamp;
    int[] camera;

    @Before
    public void setUp() {
        this.world = client.world;
        this.configManager = client.configManager;
        this.renderer = DefinitionList.tileSet;
        this.maps = Projectile.sharedCache;
        this.models = ModelStore.archive;
        this.settings = ClientSettings2.settings;
        this.target = Placement.defaultTarget;
        this.defaults = ListRemover.sharedHandler;
        this.layout = BodyLayout.current;
        this.scenes = OverlayRenderer.spriteCache;
        this.image = ClockOverlay.loader;
        this.stamp = SceneRenderer.stateStamp;
        this.camera = new int[] {(int) client.cameraYaw, client.minimapAngleOffset, client.minimapZoom, SceneRenderer.overlayX, SceneRenderer.overlayY};
        client.cameraYaw = client.minimapAngleOffset = client.minimapZoom = 0;
        SceneRenderer.overlayX = 713309193; // no destination flag
        SceneRenderer.overlayY = -620673979;
        ClientSettings2.settings = new SceneState(new ConfigRef(), 0);
        Canvas canvas = new Canvas();
        canvas.setSize(32, 32);
        DefinitionList.tileSet = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null,
                (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
        ClockOverlay.loader = null;
        SceneRenderer.stateStamp = 1291913929; // no plane yet
    }

    @After
    public void tearDown() {
        DefinitionList.tileSet.dispose(-1372793801);
        DefinitionList.tileSet = this.renderer;
        client.world = this.world;
        client.configManager = this.configManager;
        Projectile.sharedCache = this.maps;
        ModelStore.archive = this.models;
        ClientSettings2.settings = this.settings;
        Placement.defaultTarget = this.target;
        ListRemover.sharedHandler = this.defaults;
        BodyLayout.current = this.layout;
        OverlayRenderer.spriteCache = this.scenes;
        ClockOverlay.loader = this.image;
        SceneRenderer.stateStamp = this.stamp;
        client.cameraYaw = this.camera[0];
        client.minimapAngleOffset = this.camera[1];
        client.minimapZoom = this.camera[2];
        SceneRenderer.overlayX = this.camera[3];
        SceneRenderer.overlayY = this.camera[4];
    }

    /** DataGen's map and models: regions (49..50, 49..50), its loc 0 and the wall (loc 1) at 3203, 3203. */
    static Map<Integer, Map<Integer, byte[]>> dataGen() throws IOException {
        Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
        for (int archive : new int[] {7, 8, 18}) {
            groups.put(archive, new TreeMap<Integer, byte[]>());
        }
        server.DataGen.maps(groups);
        server.DataGen.walls(groups);
        return groups;
    }

    /** The area at base (3152, 3152), 104 tiles, built by the region worker's world with these groups, the local player on it. */
    static void buildArea(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
        Projectile.sharedCache = ScriptsJobTest.archive(groups.get(7));
        ModelStore.archive = ScriptsJobTest.archive(groups.get(8));
        LabelWidget locs = new LabelWidget(null, Language.current, true, new FileStore(new ScriptsJobTest.Groups(groups.get(18), 18, false), false, 0), null);
        World worker = new World(true);
        worker.add(locs, 0);
        client.world = new World();
        client.world.add(locs, 0);
        client.configManager = client.world;
        worker.handleState(new ScriptBuffer(AccessMode.WRITE_ONLY, WorldJobTest.payload(3152, 3152, 13)), 0);
        worker.loadRegion((byte) 0);
        Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
        files.put(2, new byte[] {0});
        files.put(6, new byte[] {1, 0, 0});
        ListRemover.sharedHandler = new FieldDefinition(ScriptsJobTest.archive(files));
        new EntryComparator(ScriptsJobTest.archive(files));
        Placement.defaultTarget = new Player(client.world.getScene((byte) 0));
    }

    /** The image's pixel at (x, y) of local tile (tileX, tileY)'s 4 by 4 cell (tile y grows north, image y south). */
    static int cell(int tileX, int tileY, int x, int y) {
        PixelSprite image = (PixelSprite) ClockOverlay.loader;
        return image.pixels[48 + tileX * 4 + x + (48 + (103 - tileY) * 4 + y) * image.width];
    }

    @Test
    public void theAreasImageShowsDataGensWallAndIsMadeOncePerPlane() throws IOException {
        buildArea(dataGen());

        ComponentGroup.syncActiveIndex(DefinitionList.tileSet, 0);

        Sprite image = ClockOverlay.loader;
        assertEquals(512, image.getWidth());
        assertEquals(512, image.getHeight());
        // the wall (loc 1, interactive by default) on the west side of local tile (51, 51): the cell's left column
        for (int y = 0; y < 4; y++) {
            assertEquals(INTERACTIVE, cell(51, 51, 0, y));
            assertEquals(0, cell(51, 51, 1, y));
        }
        assertEquals(0, SceneRenderer.stateStamp * 1446039687);
        // the minimap component (32 by 32 at 0, 0), as the frame draws it (ScaledGrid.drawEntity): the image about the
        // local player at local (48, 53), camera unturned, 1:1; the wall 3 tiles east and 2 south of it
        Coordinates position = Placement.defaultTarget.getTransform().position;
        position.x = 48 * 512 + 256;
        position.z = 53 * 512 + 256;
        SceneObjectDef minimap = new SceneObjectDef();
        minimap.computedW = 32 * 2016587183;
        minimap.computedH = 32 * -1222227565;
        DefinitionList.tileSet.fillTile(0, 0, 32, 32, WorldJobTest.BLACK, 0);
        ScaledGrid.drawEntity(DefinitionList.tileSet, minimap, 0, 0, 0);
        int[] pixels = DefinitionList.tileSet.readPixels(0, 0, 32, 32);
        for (int y = 22; y < 26; y++) {
            assertEquals(INTERACTIVE, pixels[26 + y * 32]);
            assertEquals(WorldJobTest.BLACK, pixels[27 + y * 32]);
        }
        assertEquals(-1, pixels[16 + 16 * 32]); // the player's dot
        // the camera turned a quarter (client.cameraYaw, the scene's yaw): the image turns with it, the wall north-east
        client.cameraYaw = 4096;
        DefinitionList.tileSet.fillTile(0, 0, 32, 32, WorldJobTest.BLACK, 0);
        ScaledGrid.drawEntity(DefinitionList.tileSet, minimap, 0, 0, 0);
        pixels = DefinitionList.tileSet.readPixels(0, 0, 32, 32);
        for (int x = 22; x < 26; x++) {
            assertEquals(INTERACTIVE, pixels[x + 5 * 32]);
            assertEquals(WorldJobTest.BLACK, pixels[x + 6 * 32]);
        }
        // the same plane: nothing is made again; another plane: a new image, of that plane's walls (none)
        ComponentGroup.syncActiveIndex(DefinitionList.tileSet, 0);
        assertSame(image, ClockOverlay.loader);
        Placement.defaultTarget.plane = 1;
        ComponentGroup.syncActiveIndex(DefinitionList.tileSet, 0);
        assertNotSame(image, ClockOverlay.loader);
        assertEquals(0, cell(51, 51, 0, 0));
        assertEquals(1, SceneRenderer.stateStamp * 1446039687);
    }

    /** A region (50, 50) map file: loc 0 as shape 2 (orientation 0) at (10, 10) and shape 3 (2) at (11, 10), loc 1 as shape 9 at (12, 10). */
    static byte[] threeLocs() {
        return new byte[] {0, 1, (byte) 0x82, (byte) ((10 << 6 | 10) + 1), 2 << 2, 65, 3 << 2 | 2, 0,
                0, 1, (byte) 0x83, (byte) ((12 << 6 | 10) + 1), 9 << 2, 0, 0, 0};
    }

    @Test
    public void theTileDrawGivesEachWallShapeItsLinesAndAPlainLocThePlainColour() throws IOException {
        Map<Integer, Map<Integer, byte[]>> groups = dataGen();
        groups.get(7).put(50 << 8 | 50, threeLocs());
        // loc 0: models for shapes 2 and 3, interaction 0 (opcode 5); loc 1: a model for shape 9, interactive by default
        groups.get(18).put(18, CacheStoreTest.twoFileGroup(new byte[] {1, 2, 2, 0, 0, 3, 0, 0, 5, 0, 0}, new byte[] {1, 1, 9, 0, 0, 0}));
        buildArea(groups);

        ComponentGroup.syncActiveIndex(DefinitionList.tileSet, 0);

        // shape 2 (a corner of two walls) at local (58, 58): its west and north sides, in the plain colour
        assertEquals(PLAIN, cell(58, 58, 0, 3));
        assertEquals(PLAIN, cell(58, 58, 3, 0));
        assertEquals(0, cell(58, 58, 1, 1));
        // shape 3 (a corner post) turned twice at (59, 58): the south-east pixel only
        assertEquals(PLAIN, cell(59, 58, 3, 3));
        assertEquals(0, cell(59, 58, 0, 0));
        // shape 9 (a diagonal wall) unturned at (60, 58): south-west to north-east, in the interactive colour
        assertEquals(INTERACTIVE, cell(60, 58, 0, 3));
        assertEquals(INTERACTIVE, cell(60, 58, 3, 0));
        assertEquals(0, cell(60, 58, 0, 0));
    }

    @Test
    public void theImageWaitsUntilTheMapScenesOfItsTilesAreAtHand() throws IOException {
        Map<Integer, Map<Integer, byte[]>> groups = dataGen();
        // loc 1 (the wall) shows map scene 0 (opcode 45), whose record names sprite 5 (opcode 1, a u16)
        groups.get(18).put(18, CacheStoreTest.twoFileGroup(new byte[] {1, 1, 10, 0, 0, 0}, new byte[] {1, 1, 0, 0, 0, 45, 0, 0, 0}));
        buildArea(groups);
        Map<Integer, byte[]> sprites = new TreeMap<Integer, byte[]>();
        sprites.put(5, server.DataGen.sprite(1));
        ScriptsJobTest.Groups source = new ScriptsJobTest.Groups(sprites);
        byte[] fetched = source.containers.remove(5);
        OverlayRenderer.spriteCache = new GridWidget(null, Language.current, ScriptsJobTest.archive(WorldJobTest.files(23, new byte[] {1, 0, 5, 0})),
                new FileStore(source, false, 0));

        ComponentGroup.syncActiveIndex(DefinitionList.tileSet, 0);
        assertNull(ClockOverlay.loader);
        assertEquals(-1, SceneRenderer.stateStamp * 1446039687);

        source.containers.put(5, fetched);
        ComponentGroup.syncActiveIndex(DefinitionList.tileSet, 0);
        assertEquals(0, SceneRenderer.stateStamp * 1446039687);
        // the map scene's sprite (8 by 8, white at its top-left) stands for the wall's line: its bottom on the cell's
        assertEquals(-1, cell(51, 51, 0, -4));
        assertEquals(0, cell(51, 51, 0, 3));
    }

    @Test
    public void aMapScenesTintColoursItsSprite() throws IOException {
        Map<Integer, Map<Integer, byte[]>> groups = dataGen();
        groups.get(18).put(18, CacheStoreTest.twoFileGroup(new byte[] {1, 1, 10, 0, 0, 0}, new byte[] {1, 1, 0, 0, 0, 45, 0, 0, 0}));
        buildArea(groups);
        Map<Integer, byte[]> sprites = new TreeMap<Integer, byte[]>();
        sprites.put(5, server.DataGen.sprite(1));
        // map scene 0 names sprite 5 and the tint 0x80ff00 (opcode 2, a medium: bits 8-15, 16-23, then 0-7)
        OverlayRenderer.spriteCache = new GridWidget(null, Language.current, ScriptsJobTest.archive(WorldJobTest.files(23, new byte[] {1, 0, 5, 2, (byte) 0xff, (byte) 0x80, 0, 0})),
                new FileStore(new ScriptsJobTest.Groups(sprites), false, 0));

        ComponentGroup.syncActiveIndex(DefinitionList.tileSet, 0);

        // the sprite's white pixel, each channel scaled by the tint's (255 * 0x80 >> 8 = 0x7f), still opaque
        assertEquals(0xff7ffe00, cell(51, 51, 0, -4));
    }
}
