package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The route the game server shows for a walk: the stand-in's type131 (the packet ScriptOpcodeHandler names
 * AMBIENT_SOUND; GameServer.route's bytes), read as GameLoop reads the game connection (ScriptOpcodeHandler.readPacket),
 * fills a route slot (client.ambientSounds = client.sceneHooks); the frame's scene step (VarBinder.drawScene: isCompatible
 * builds the step model, DataGen's route marker, with the renderer, attach) puts one step on each tile of the route past
 * its start, diagonal first as the stand-in walks; a step draws (ShadowActor.render); the next route in the same slot
 * takes the old steps off the scene (the handler's stop, RouteBuilder.drawRoute) before its own go on.
 */
public class RouteJobTest {

    @Test
    public void aServerRouteLaysOneStepATileAndTheNextRouteReplacesIt() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.RouteJobTest$Run");
        assertEquals("[49,52, 50,49, 50,50, 50,51]", seen.get("first route"));
        assertEquals("[51,49, 52,49]", seen.get("second route"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            // An area of the region worker's kind at base (3152, 3152), its map files empty (WorldJobTest's set-up).
            Map<Integer, byte[]> regions = new TreeMap<Integer, byte[]>();
            for (int region : new int[] {49 << 8 | 49, 49 << 8 | 50, 50 << 8 | 49, 50 << 8 | 50}) {
                regions.put(region, new byte[] {0, 0});
            }
            Projectile.sharedCache = ScriptsJobTest.archive(regions);
            World world = WorldJobTest.workerWorld();
            world.handleState(new ScriptBuffer(AccessMode.WRITE_ONLY, WorldJobTest.payload(3152, 3152, 13)), 0);
            world.loadRegion((byte) 0);
            Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
            groups.put(8, new TreeMap<Integer, byte[]>());
            server.DataGen.routeMarker(groups);
            ModelStore.archive = ScriptsJobTest.archive(groups.get(8));
            Canvas canvas = new Canvas();
            canvas.setSize(16, 16);
            DefinitionList.tileSet = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null,
                    (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);

            OutputStream out = stand.getOutputStream();
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            Map<String, Object> seen = new HashMap<String, Object>();
            ObjectCache scene = client.world.getScene((byte) 0);
            send(out, toClient, server.GameServer.route(3200, 3205, 3202, 3201));
            List<ShadowActor> steps = stepsAfterTheFrame(scene);
            seen.put("first route", tiles(steps));
            steps.get(0).render(DefinitionList.tileSet, 0);
            send(out, toClient, server.GameServer.route(3202, 3201, 3204, 3201));
            seen.put("second route", tiles(stepsAfterTheFrame(scene)));
            stand.close();
            return seen;
        }

        /** Type131 (a byte length) from the stand-in, read off the game connection. */
        static void send(OutputStream out, server.GameServer.Isaac cipher, byte[] body) throws Exception {
            ChatJobTest.Run.send(out, cipher, PacketType.AMBIENT_SOUND, -1, body);
            ChatJobTest.Run.readOne();
        }

        /** VarBinder.drawScene's step for the route slots, then the route steps on the scene's tiles of plane 0. */
        static List<ShadowActor> stepsAfterTheFrame(ObjectCache scene) {
            for (int i = 0; i < client.sceneHooks.length; ++i) {
                if (client.sceneHooks[i] != null && !client.sceneHooks[i].isDisabled(0) && client.sceneHooks[i].isCompatible(DefinitionList.tileSet, 0)) {
                    client.sceneHooks[i].attach(client.world.getScene((byte) 0), (byte) 0);
                }
            }
            List<ShadowActor> steps = new ArrayList<ShadowActor>();
            for (SceneTile[] column : scene.tiles[0]) {
                for (SceneTile tile : column) {
                    for (FileStore3 node = tile.parent; node != null; node = node.next) {
                        if (node.entity instanceof ShadowActor) {
                            steps.add((ShadowActor) node.entity);
                        }
                    }
                }
            }
            return steps;
        }

        static String tiles(List<ShadowActor> steps) {
            List<String> tiles = new ArrayList<String>();
            for (ShadowActor step : steps) {
                tiles.add(step.x + "," + step.y);
            }
            return tiles.toString();
        }
    }
}
