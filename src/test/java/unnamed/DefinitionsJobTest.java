package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * Definitions decoded as the game server's packets name them (GameServer's, over DataGen's definitions), read as GameLoop
 * reads the game connection (ScriptOpcodeHandler.readPacket): WIDGET_MODEL shows item 0 on a component with the view of
 * its decoded definition (ClientConstants.modelCache); PARAM_BYTE sets var bit 0, bits 8 to 15 of player variable 0;
 * RUN_SCRIPT runs script 40, which asks NPC type 0 for param 0 and gets the param type's default. A player update's spot
 * animation block starts spot animation 0 on the local player with its sequence, and PROJECTILE flies spot animation 0
 * from the player's tile, stepped by the scene draw's projectile pass (AudioMixer.update) until its end cycle drops it.
 */
public class DefinitionsJobTest {

    @Test
    public void itemVarBitAndParamAreDecodedAsThePacketsNameThem() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.DefinitionsJobTest$Named");
        assertEquals("model 0, zoom 2000", seen.get("item"));
        assertEquals(5 << 8, seen.get("var"));
        assertEquals(7, seen.get("param"));
    }

    @Test
    public void spotAnimationPlaysOnThePlayerAndAProjectileFliesUntilItsEnd() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.DefinitionsJobTest$Flown");
        assertEquals("0 1 true", seen.get("spot animation"));
        assertEquals("0 1", seen.get("projectile"));
        assertEquals(true, seen.get("moved"));
        assertEquals(false, seen.get("listed after its end"));
    }

    /**
     * A timeline's projectile event (KeyPair.createHandler type 10) from its entity 0, here the local player, to a
     * tile two tiles east flies toward that tile.
     */
    @Test
    public void aTimelineProjectileFromAnEntityToATileFliesToTheTile() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.DefinitionsJobTest$Spawned");
        assertEquals("0", seen.get("projectile"));
        assertEquals(true, seen.get("moved east"));
    }

    /** DataGen's archives the packets' definitions come from. */
    static Map<Integer, Map<Integer, byte[]>> groups() throws IOException {
        Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
        for (int archive : new int[] {1, 2, 3, 14, 20, 21, 23, 24}) {
            groups.put(archive, new TreeMap<Integer, byte[]>());
        }
        server.DataGen.scripts(groups);
        server.DataGen.definitions(groups);
        server.DataGen.npcs(groups);
        server.DataGen.animations(groups);
        return groups;
    }

    /** Sends a server packet as the stand-in frames it and reads it off the game connection. */
    static void send(OutputStream out, server.GameServer.Isaac cipher, PacketType type, int size, byte[] body) throws Exception {
        ChatJobTest.Run.send(out, cipher, type, size, body);
        ChatJobTest.Run.readOne();
    }

    public static class Named implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            Map<Integer, Map<Integer, byte[]>> groups = groups();
            FileStore none = ScriptsJobTest.archive(new TreeMap<Integer, byte[]>());
            FileStore configs = ScriptsJobTest.archive(groups.get(3));
            FontRegistry.nodeTable = new PlayerVarDefinitions(client.gameContext, VarType.NODE, Language.current, configs);
            EntityDefinition2.cacheMap = new HashMap();
            EntityDefinition2.cacheMap.put(VarType.NODE, FontRegistry.nodeTable);
            ScriptRunner.sharedCache2 = new ParamCache(client.gameContext, Language.current, configs, EntityDefinition2.cacheMap);
            TaskQueue.activeSession = new ResourceIndex(FontRegistry.nodeTable, ScriptRunner.sharedCache2, 0);
            ColorSource.renderCache = new ItemWidget(client.gameContext, Language.current, configs);
            ClientConstants.modelCache = new AnimatedWidget(client.gameContext, Language.current, true, ColorSource.renderCache,
                    ScriptsJobTest.archive(groups.get(21)), none);
            StateSync.cacheRef = new FlagWidget(client.gameContext, Language.current, true, ScriptsJobTest.archive(groups.get(20)), none);
            ArchiveStore.archive = ScriptsJobTest.archive(groups.get(14));
            RenderHelper.initStores(ScriptsJobTest.archive(InterfacesJobTest.interfaceGroups()), null, null, null, 0);

            OutputStream out = stand.getOutputStream();
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            byte[][] bodies = server.GameServer.definitions();
            Map<String, Object> seen = new HashMap<String, Object>();
            send(out, toClient, PacketType.WIDGET_MODEL, 10, bodies[0]);
            ObjectDefinition item = (ObjectDefinition) ClientConstants.modelCache.get(0, 0);
            seen.put("item", "model " + item.modelId * -1299551003 + ", zoom " + item.height * -1104255557);
            send(out, toClient, PacketType.PARAM_BYTE, 3, bodies[1]);
            // The next packet's handler hands the var's change on (ColorEnum.flushMode) before the script runs.
            send(out, toClient, PacketType.RUN_SCRIPT, -2, bodies[2]);
            seen.put("var", TaskQueue.activeSession.nodes.getInt((BaseDefinition) FontRegistry.nodeTable.getEntry(0, 0), (byte) 0));
            seen.put("param", ((ScriptContext2) GameConstants.contextPool.get(GameConstants.contextPoolIndex * 1184511593)).intStack[0]);
            stand.close();
            return seen;
        }
    }

    /**
     * A game connection on the stand-in with the actors' scene (flat height maps) and the spot animation, projectile
     * and model archives that DataGen writes.
     */
    static Socket withScene() throws Exception {
        Socket stand = ChatJobTest.Run.connect();
        new ActorsJobTest().setUp();
        for (int plane = 0; plane < 4; plane++) {
            client.world.scene.heightMaps[plane] = new HeightSampler(104, 104, new int[105][105]);
        }
        Map<Integer, Map<Integer, byte[]>> groups = groups();
        ScriptOps4.cache = new SceneLayer();
        Orientation2.cachedModel = new LocWidget(null, Language.current, new FileStore(new ScriptsJobTest.Groups(groups.get(23), 23, false), false, 0),
                ScriptsJobTest.archive(groups.get(1)), ScriptsJobTest.archive(groups.get(2)), null);
        CacheKey.sharedTable = new ProgressBarWidget(client.gameContext, Language.current, ScriptsJobTest.archive(groups.get(24)),
                ScriptsJobTest.archive(new TreeMap<Integer, byte[]>()));
        return stand;
    }

    public static class Flown implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = withScene();

            OutputStream out = stand.getOutputStream();
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            Map<String, Object> seen = new HashMap<String, Object>();
            send(out, toClient, PacketType.EXTRA_DATA, -2, server.GameServer.spotAnimation(0));
            PlayerState spot = client.players[ActorsJobTest.LOCAL].hitSplatSlots[0];
            seen.put("spot animation", spot.defaultValue * -1010180883 + " " + spot.channel.getSequenceId(0) + " " + (null != spot.channel.definition));

            send(out, toClient, PacketType.PROJECTILE, 22, server.GameServer.projectile(3200, 3205));
            MobileEntity projectile = ((PanelBinder) client.projectiles.first(0)).view;
            seen.put("projectile", projectile.typeId * -2043330897 + " " + projectile.animator.getSequenceId(0));
            float x = projectile.getTransform().position.x;
            // The scene draw's pass halfway through the flight, stepping it 30 ticks, then one after its end cycle.
            client.cycle += 60;
            client.motionTick = 30 * 1654155741;
            AudioMixer.update((byte) 0);
            seen.put("moved", projectile.getTransform().position.x > x);
            client.cycle += 31;
            AudioMixer.update((byte) 0);
            seen.put("listed after its end", null != client.projectiles.first(0));
            stand.close();
            return seen;
        }
    }

    public static class Spawned implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = withScene();
            // Entity 0 (no loc type, no name) stands for the local player.
            WorldLoader.groupDefs = new ModelSlot[] {new ModelSlot(new PacketBuffer(new byte[] {1, 0}), 0)};
            WorldLoader.groupDefs[0].fallback = client.players[ActorsJobTest.LOCAL];
            float x = client.players[ActorsJobTest.LOCAL].getTransform().position.x;
            // Type 10, id 0; from entity 0 to local tile (54, 52); spot animation 0, width 0, height 0, 60 cycles,
            // rotation 0, brightness 0.
            Widget event = KeyPair.createHandler(new PacketBuffer(new byte[] {10, 0, 0, 0, 0, 0, 54, 0, 52, 0, 0, 0, 0, 0, 0, 60, 0, 0, 0}), 779547913);
            event.fire((byte) 90);
            Map<String, Object> seen = new HashMap<String, Object>();
            MobileEntity projectile = ((PanelBinder) client.projectiles.first(0)).view;
            seen.put("projectile", "" + projectile.typeId * -2043330897);
            client.cycle += 30;
            client.motionTick = 30 * 1654155741;
            AudioMixer.update((byte) 0);
            seen.put("moved east", projectile.getTransform().position.x > x);
            stand.close();
            return seen;
        }
    }
}
