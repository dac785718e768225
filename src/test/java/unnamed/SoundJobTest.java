package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;

/**
 * Sound as the program joins it: the sound layer made at LOAD_DEFAULTS (initScene) picks the mixer
 * backend for the output line, the defaults' preload list loads effect 0 from the effects archive,
 * the SOUND_QUEUED packet's spawn and queue start it, and the layer's tick feeds the player, whose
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

	/**
	 * A track: "JAGA", loop start and end 0, rate 22050, 2 buffers, the chunk table (length, id) and
	 * the first chunk's 16-bit stereo frames, all of the value first.
	 */
	static byte[] track(int frames, int first, int... ids) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeBytes("JAGA");
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(22050);
		out.writeInt(2);
		out.writeInt(ids.length);
		for (int id : ids) {
			out.writeInt(frames * 4);
			out.writeInt(id);
		}
		out.write(frames(frames, first));
		return bytes.toByteArray();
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

	SceneLayer start() {
		ScriptOps7.sharedState = ClientSettings2.settings = new SceneState(new ConfigRef(), 0);
		SceneLayer layer = ScriptOps4.cache = new SceneLayer();
		layer.initScene(50, 7340032, 0);
		assertTrue("the mixer is the backend", RenderState.current instanceof AudioMixer);
		return layer;
	}

	@Test
	public void queuedEffectIsDecodedMixedAndWritten() throws Exception {
		Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
		files.put(0, track(4410, 8000, 0));
		ParamTypes.loader = new FileStore(new ScriptsJobTest.Groups(files), false, 0);
		SceneLayer layer = start();
		ImageDecoder.loadSpriteList(new byte[] { 1, 0, 0, 0 }, (byte) 1);

		ActorController sound = layer.spawnEntity(ScreenMode.DEFAULT, layer, 0, 0, 255, TypeKind.KIND_0.getTypeBitsWith(0), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, false, 0);
		layer.addToGroup(sound, 0, 0, 0);
		assertTrue("non-silent samples reach the output", heard(layer, false));
	}

	/**
	 * A music track (SET_TRACK) is a secondary storage of the tracks archive, which streams: the
	 * first chunk follows the table in the track's own file, the next is read from its own file.
	 */
	@Test
	public void trackStreamsItsChunksFromTheirFiles() throws Exception {
		Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
		files.put(5, track(2205, 9000, 5, 6));
		files.put(6, frames(2205, -9000));
		Region.sharedCache = new FileStore(new ScriptsJobTest.Groups(files), false, 0);
		SceneLayer layer = start();
		layer.setTrack(5, 0);
		assertTrue("both chunks reach the output", heard(layer, true));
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
