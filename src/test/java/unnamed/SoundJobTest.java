package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/**
 * Sound as the program joins it: the sound layer made at LOAD_DEFAULTS (initScene) picks the mixer
 * backend for the output line, the defaults' preload list loads effect 0 from the effects archive,
 * the SOUND_QUEUED packet's spawn and queue start it (SET_TRACK a music track), and the layer's tick feeds the player, whose
 * decoded frames the mixer thread writes to its output.
 */
public class SoundJobTest {
	private final FileStore savedLoader = ParamTypes.loader;
	private final FileStore savedTracks = Region.sharedCache;
	private final SceneLayer savedLayer = ScriptOps4.cache;
	private final RenderBackend savedBackend = RenderState.current;
	private final SceneState savedSettings = ScriptOps7.sharedState;
	private final SceneState savedOptions = ClientSettings2.settings;

	@After
	public void restore() {
		if (RenderState.current != null && RenderState.current != savedBackend) {
			RenderState.current.setLayer(0);
		}
		ParamTypes.loader = savedLoader;
		Region.sharedCache = savedTracks;
		ScriptOps4.cache = savedLayer;
		RenderState.current = savedBackend;
		ScriptOps7.sharedState = savedSettings;
		ClientSettings2.settings = savedOptions;
	}

	/** A track (DataGen's writer) of as many chunks as ids, each the frames of the value first. */
	static byte[] track(int frames, int first, int... ids) throws IOException {
		return server.DataGen.track(frames(frames, first), ids);
	}

	static byte[] frames(int frames, int value) {
		byte[] pcm = new byte[frames * 4];
		for (int i = 0; i < pcm.length; i += 2) {
			pcm[i] = (byte) value;
			pcm[i + 1] = (byte) (value >> 8);
		}
		return pcm;
	}

	/** Ticks the layer until the outputs have carried a sample above 0 and, when asked, one below. */
	static boolean heard(SceneLayer layer, boolean negativeToo) throws InterruptedException {
		boolean positive = false, negative = !negativeToo;
		for (int tick = 0; tick < 500 && !(positive && negative); tick++) {
			layer.update(0);
			Thread.sleep(10L);
			for (Object output : ((AudioMixer) RenderState.current).buffers) {
				Painter painter = (Painter) output;
				synchronized (painter) {
					for (int i = 0; i < painter.out.length; i += 2) {
						int sample = painter.out[i] & 0xff | painter.out[i + 1] << 8;
						positive |= sample > 0;
						negative |= sample < 0;
					}
				}
			}
		}
		return positive && negative;
	}

	static SceneLayer start() {
		ScriptOps7.sharedState = ClientSettings2.settings = new SceneState(new ConfigRef(), 0);
		SceneLayer layer = ScriptOps4.cache = new SceneLayer();
		layer.initScene(50, 7340032, 0);
		assertTrue("the mixer is the backend", RenderState.current instanceof AudioMixer);
		return layer;
	}

	@Test
	public void queuedEffectIsDecodedMixedAndWritten() throws Exception {
		assertEquals(true, LoginJobTest.run("unnamed.SoundJobTest$Effect").get("heard"));
	}

	/** SOUND_QUEUED (GameServer.soundQueued) over the game connection plays DataGen's effect 0, preloaded from the defaults' list. */
	public static class Effect implements Callable<Map<String, Object>> {
		public Map<String, Object> call() throws Exception {
			Socket stand = ChatJobTest.Run.connect();
			Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
			groups.put(15, new TreeMap<Integer, byte[]>());
			groups.put(16, new TreeMap<Integer, byte[]>());
			server.DataGen.sounds(groups);
			ParamTypes.loader = new FileStore(new ScriptsJobTest.Groups(groups.get(16)), false, 0);
			SceneLayer layer = start();
			ImageDecoder.loadSpriteList(groups.get(15).get(4), (byte) 1);
			ChatJobTest.Run.send(stand.getOutputStream(), new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds()), PacketType.SOUND_QUEUED, 10,
					server.GameServer.soundQueued());
			ChatJobTest.Run.readOne();
			return stop(stand, heard(layer, false));
		}
	}

	/** The run's result; the mixer thread is stopped and the game connection closed. */
	static Map<String, Object> stop(Socket stand, boolean heard) throws IOException {
		RenderState.current.setLayer(0);
		stand.close();
		Map<String, Object> seen = new HashMap<String, Object>();
		seen.put("heard", heard);
		return seen;
	}

	/**
	 * A music track (SET_TRACK, GameServer.setTrack: track 0) is a secondary storage of the tracks archive, which
	 * streams: the first chunk follows the table in the track's own file, the next is read from its own file.
	 */
	@Test
	public void trackStreamsItsChunksFromTheirFiles() throws Exception {
		assertEquals(true, LoginJobTest.run("unnamed.SoundJobTest$Track").get("heard"));
	}

	public static class Track implements Callable<Map<String, Object>> {
		public Map<String, Object> call() throws Exception {
			Socket stand = ChatJobTest.Run.connect();
			Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
			files.put(0, track(2205, 9000, 0, 1));
			files.put(1, frames(2205, -9000));
			Region.sharedCache = new FileStore(new ScriptsJobTest.Groups(files), false, 0);
			SceneLayer layer = start();
			ChatJobTest.Run.send(stand.getOutputStream(), new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds()), PacketType.SET_TRACK, 2,
					server.GameServer.setTrack());
			ChatJobTest.Run.readOne();
			return stop(stand, heard(layer, true));
		}
	}

	/** Music runs while its group (KIND_6) is audible: set to volume 0 (the sound packets' setScale), it is stopped. */
	@Test
	public void musicAtVolumeZeroIsStopped() throws Exception {
		Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
		// Ten seconds: the first chunk and nineteen more read from file 6.
		files.put(5, track(11025, 9000, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6));
		files.put(6, frames(11025, 9000));
		Region.sharedCache = new FileStore(new ScriptsJobTest.Groups(files), false, 0);
		SceneLayer layer = start();
		layer.setTrack(5, 0);
		ActorController music = layer.selectedEntity;
		for (int tick = 0; tick < 500 && music.getState((byte) 0) != ActionMode.FOUR; tick++) {
			layer.update(0);
			Thread.sleep(5L);
		}
		assertSame(ActionMode.FOUR, music.getState((byte) 0));
		layer.setScale(TypeKind.KIND_6.getTypeBitsWith(0), 0, 0);
		for (int tick = 0; tick < 200 && music.getState((byte) 0) != ActionMode.SIX; tick++) {
			layer.update(0);
			Thread.sleep(5L);
		}
		// Stopped, and kept for the volume's return (update resumes a waiting music entry).
		assertSame(ActionMode.SIX, music.getState((byte) 0));
	}

	/** Script op 1183 (ModelRef.invokeStackPair) pops a track and its volume, starts that track and leaves the value below them. */
	@Test
	public void theScriptMusicOpPopsTheTrackAndItsVolume() throws Exception {
		Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
		files.put(5, track(2205, 9000, 5));
		Region.sharedCache = new FileStore(new ScriptsJobTest.Groups(files), false, 0);
		SceneLayer layer = start();
		ScriptContext2 ctx = NamedSlot.acquireEntry((byte) 10);
		PermissionCheckAlt.execute(new ScriptDefinition(new PacketBuffer(ScriptsJobTest.script(0, 0, 0, 0, new int[] {104, 0, 7}, new int[] {104, 0, 5},
				new int[] {104, 0, 255}, new int[] {1183, 0, 0}, new int[] {495, 0, 0})), null), 100, ctx, (byte) 3);
		assertEquals(5, layer.pendingId * -1461364571);
		assertEquals(1, ctx.intSp * 717927929);
		assertEquals(7, ctx.intStack[0]);
	}

	/** A file that does not start with the track magic is refused. */
	@Test
	public void fileWithoutTheMagicIsRefused() throws Exception {
		start();
		MusicTrackPlayer player = RenderState.current.createPlayer(OpcodeGroup.ONE, (byte) 0);
		byte[] file = track(4, 1, 0);
		file[3] = 'B';
		try {
			player.loadTrackData(file, null, 0, 1.0F, false, false, 0, 1.0F, null, (byte) 0);
			fail("a file without the magic was taken as a track");
		} catch (RuntimeException expected) {
		}
	}
}
