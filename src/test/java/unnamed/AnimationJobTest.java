package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The local player's stand animation as the client cycles play it: its appearance names animation set 0
 * (DataGen.animations), whose stand sequence the actor step picks while it stands (ObjectDefinition2.updateCameraMovement)
 * and steps frame by frame (ProgressTracker.updateEffects); the appearance cache poses the player's model with the frame
 * of the moment (MessageSender2, PathState over the frame sets EntryTable reads: ToneDecoder frames on a TileDefinitions
 * base). The stand sequence rests for 25 cycles, then moves the model up 256 for 25, then starts again.
 */
public class AnimationJobTest {

    static int[] pose(Player local, Renderer renderer) {
        assertTrue(local.prepareModel(renderer, 2048, 0));
        return ((SoftwareModel) local.models[0]).vertexY.clone();
    }

    @Test
    public void standSequencePosesThePlayersModelFrameByFrame() throws IOException {
        ActorsJobTest actors = new ActorsJobTest();
        actors.setUp();
        ScriptRunner kits = StateRegistry.scriptRunner;
        LocWidget sequences = Orientation2.cachedModel;
        FileStore frames = GlobalModel.sharedPool;
        FileStore bases = ScriptExecutor.defaultLoader;
        SceneLayer sounds = ScriptOps4.cache;
        SceneState settings = ScriptOps7.sharedState;
        short[][] colours = SceneHelper.tileColors;
        short[][] lights = LightTable.lightTable;
        try {
            Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
            for (int archive : new int[] {1, 2, 3, 7, 8, 15, 18, 23}) {
                groups.put(archive, new TreeMap<Integer, byte[]>());
            }
            server.DataGen.maps(groups);
            server.DataGen.body(groups);
            server.DataGen.animations(groups);
            new EntryComparator(ScriptsJobTest.archive(groups.get(15)));
            groups.get(8).put(25, groups.get(3).get(25));
            FileStore models = ScriptsJobTest.archive(groups.get(8));
            StateRegistry.scriptRunner = new ScriptRunner(null, Language.current, models, models);
            OpcodeType.statusWidget = new StatusWidget(null, Language.current, ScriptsJobTest.archive(groups.get(3)));
            // The sequences' group 14 holds the stand sequence first (this store gives a group as one file: the
            // decoder stops at the stand sequence's end byte).
            Orientation2.cachedModel = new LocWidget(null, Language.current, ScriptsJobTest.archive(groups.get(23)),
                    ScriptsJobTest.archive(groups.get(1)), ScriptsJobTest.archive(groups.get(2)), null);
            ScriptOps4.cache = new SceneLayer();
            Renderer renderer = ActorsJobTest.drawingSetUp();

            // The stand-in's appearance: slot 0 = kit 0, no model data, colours and textures 0, animation set 0.
            byte[] appearance = new byte[26];
            appearance[0] = 1;
            Player local = client.players[ActorsJobTest.LOCAL];
            local.readPlayerInfo(new PacketBuffer(appearance), (byte) 0, 0);

            ActorsJobTest.cycle();
            assertEquals(0, local.animationSet.getSequenceId(0));
            int[] rest = pose(local, renderer);
            for (int cycle = 0; cycle < 25; cycle++) {
                ActorsJobTest.cycle();
            }
            assertEquals(1, local.animationSet.getFrame((byte) 0));
            int[] up = pose(local, renderer);
            for (int vertex = 0; vertex < rest.length; vertex++) {
                assertEquals(rest[vertex] - 256, up[vertex]);
            }
            for (int cycle = 0; cycle < 25; cycle++) {
                ActorsJobTest.cycle();
            }
            assertEquals(0, local.animationSet.getFrame((byte) 0));
            assertEquals(0, local.animationSet.getSequenceId(0));
            assertEquals(rest[0], pose(local, renderer)[0]);
        } finally {
            StateRegistry.scriptRunner = kits;
            Orientation2.cachedModel = sequences;
            EntryTable.installProviders(frames, bases, 0);
            ScriptOps4.cache = sounds;
            ScriptOps7.sharedState = settings;
            SceneHelper.tileColors = colours;
            LightTable.lightTable = lights;
            actors.tearDown();
        }
    }

    @Test
    public void frameWhoseValuesDoNotEndWithItsFileCarriesNoTransform() throws IOException {
        FileStore frames = GlobalModel.sharedPool;
        FileStore bases = ScriptExecutor.defaultLoader;
        try {
            Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
            for (int archive : new int[] {1, 2, 3, 23}) {
                groups.put(archive, new TreeMap<Integer, byte[]>());
            }
            server.DataGen.animations(groups);
            // Frame set 3: frame set 1's frame (a move up) with one byte more than its flags ask for.
            byte[] up = groups.get(1).get(1);
            groups.get(1).put(3, java.util.Arrays.copyOf(up, up.length + 1));
            EntryTable.installProviders(ScriptsJobTest.archive(groups.get(1)), ScriptsJobTest.archive(groups.get(2)), 0);
            EntryTable whole = new EntryTable(1);
            assertTrue(whole.loadEntries());
            assertEquals(1, whole.entries[0].channelCount);
            assertEquals(-256, whole.entries[0].pitches[0]);
            EntryTable corrupt = new EntryTable(3);
            assertTrue(corrupt.loadEntries());
            assertEquals(0, corrupt.entries[0].channelCount);
        } finally {
            EntryTable.installProviders(frames, bases, 0);
        }
    }
}
