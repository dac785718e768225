package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * A right press over the local player hit-tests its model (ClientUtil3.buildMenuForTile -> RenderResult.hitTest ->
 * Player.hitTest): the model built from DataGen's body kit takes part in picking (RenderModel.pickable, which
 * AbstractActor.buildSubModels clears only on the effect models of models[1..5]), so a point on it hits and a point
 * beside it does not.
 */
public class PickingJobTest {

    @Test
    public void pressOverThePlayersModelHitsThePlayer() throws IOException {
        ActorsJobTest actors = new ActorsJobTest();
        actors.setUp();
        ScriptRunner kits = StateRegistry.scriptRunner;
        SceneState settings = ScriptOps7.sharedState;
        short[][] colours = SceneHelper.tileColors;
        short[][] lights = LightTable.lightTable;
        try {
            Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
            for (int archive : new int[] {3, 7, 8, 15, 18}) {
                groups.put(archive, new TreeMap<Integer, byte[]>());
            }
            server.DataGen.maps(groups);
            server.DataGen.body(groups);
            new EntryComparator(ScriptsJobTest.archive(groups.get(15)));
            groups.get(8).put(25, groups.get(3).get(25));
            FileStore models = ScriptsJobTest.archive(groups.get(8));
            StateRegistry.scriptRunner = new ScriptRunner(null, Language.current, models, models);
            Renderer renderer = ActorsJobTest.drawingSetUp();
            // A 512-pixel view from 2048 units south of the player's tile (52, 52), looking north.
            renderer.setViewport(0, 0, 512, 512);
            Matrix43 camera = new Matrix43();
            camera.translate(-(52 * 512 + 256), 0.0F, -(52 * 512 + 256) + 2048);
            renderer.setCameraMatrix(camera);
            Matrix4 projection = renderer.newMatrix();
            projection.setPerspective(256, 256, 512.0F, 512.0F, 50.0F, 10000.0F, 512, 512);
            renderer.setProjection(projection);
            // The stand-in's appearance: slot 0 = kit 0, no animation set (65535).
            byte[] appearance = new byte[26];
            appearance[0] = 1;
            appearance[24] = appearance[25] = -1;
            Player local = client.players[ActorsJobTest.LOCAL];
            local.readPlayerInfo(new PacketBuffer(appearance), (byte) 0, 0);

            // The middle of the model's first face on the screen, found as the hit test projects it.
            assertTrue(local.prepareModel(renderer, 131072, 0));
            SoftwareModel model = (SoftwareModel) local.models[0];
            Matrix43 transform = local.getModelMatrix();
            float[] point = new float[3];
            float x = 0.0F;
            float y = 0.0F;
            for (int corner : new int[] {model.mesh.faceA[0], model.mesh.faceB[0], model.mesh.faceC[0]}) {
                transform.transformPoint(model.vertexX[corner], model.vertexY[corner], model.vertexZ[corner], point);
                ((ClientRenderer) renderer).project(point[0], point[1], point[2], point);
                x += point[0] / 3.0F;
                y += point[1] / 3.0F;
            }
            assertTrue(local.hitTest(renderer, Math.round(x), Math.round(y), (byte) 0));
            assertFalse(local.hitTest(renderer, Math.round(x) + 100000, Math.round(y), (byte) 0));
        } finally {
            StateRegistry.scriptRunner = kits;
            ScriptOps7.sharedState = settings;
            SceneHelper.tileColors = colours;
            LightTable.lightTable = lights;
            actors.tearDown();
        }
    }
}
