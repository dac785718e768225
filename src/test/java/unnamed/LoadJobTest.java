package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.security.KeyPair;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The loading job: the stages of LoadingController run, as client.mainLogic polls them, on the data
 * set DataGen writes, fetched from the update server stand-in on loopback into a fresh cache folder.
 * The last stage's second half (CLEANUP: the display mode) needs a window, which a headless run has
 * not, so the run is followed up to CLEANUP.
 */
public class LoadJobTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void stagesRunOnTheStandInDataUpToCleanup() throws Exception {
		File data = folder.newFolder("data");
		server.DataGen.main(new String[] {data.getPath()});
		KeyPair keys = CacheUpdateServerTest.keys();
		RSAPrivateKey key = (RSAPrivateKey) keys.getPrivate();
		File keyFile = folder.newFile("key");
		Writer writer = new FileWriter(keyFile);
		writer.write(key.getModulus().toString(16) + "\n" + key.getPrivateExponent().toString(16) + "\n");
		writer.close();
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		final String[] args = {data.getPath(), "port=" + port, "key=" + keyFile.getPath()};
		Thread updateServer = new Thread() {
			public void run() {
				try {
					server.UpdateServer.main(args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		updateServer.setDaemon(true);
		updateServer.start();

		// The start as client.main makes it, its cache in a fresh folder; what GameShell.init sets (no window here).
		client.hostStub = client.launchStub(new String[] {"cachedir=" + folder.newFolder("cache")}, null);
		client.openStart();
		Language.current = Language.forId(0);
		CanvasHolder.canvas = new java.awt.Canvas();
		CanvasHolder.canvas.setSize(765, 503);
		AbstractScene.activeClient = new client();
		NodeTable.Constants = MouseInput.state = (MouseInput) GameView.create(CanvasHolder.canvas, true);
		// The update server stand-in on its free port, its checksum table signed with the test's key.
		EntryComparator.connectionInfo.port = port * -792516699;
		ScriptOpcode.handler = new ConnectionHandler(ResourceLoader.mainPanel, EntryComparator.connectionInfo, null, ((RSAPublicKey) keys.getPublic()).getPublicExponent(), key.getModulus());
		LoadingController.stages = null;
		try {
			long end = System.currentTimeMillis() + 20000;
			do {
				ScriptOpcode.handler.process(0);
				LoadingController.pollProgress();
				Thread.sleep(2);
			} while (LoadingState.currentStage != LoadingStage.CLEANUP && System.currentTimeMillis() < end);

			assertSame(LoadingStage.CLEANUP, LoadingState.currentStage);
			assertEquals(15, client.clientState * 175711435);
			// SHOW_TITLE decoded the title fonts with the renderer INIT created.
			assertNotNull(SpriteDefinition.richText);
			// LOAD_CONFIGS' body layout (defaults file 6, no slot opcodes: both slots -1).
			assertEquals(-1, BodyLayout.current.primarySlot * -635588361);
			// PREPARE_MAP_ICONS placed the local player at the centre of the empty area.
			assertNotNull(Placement.defaultTarget);
			// OPEN_ARCHIVES opened archive 41 as the store GameLoop's timeline load reads (TimelineJobTest runs that load).
			assertSame(SegmentData.cache.get(ColorEnum.MESSAGES), MessageDispatcher.loginMessage);
			// CREATE_DEFINITIONS built the stores script op 1006 (structs) and the actors' hit marks (their types) read.
			assertSame(Archive.STRUCTS, GameState.structs.archive);
			assertSame(Archive.HITMARKS, Resources.barDefinitions.archive);
			// CREATE_STREAM_READER began the stream service's load over the library loader; the frame's tick loads its
			// library, creates the stand-in service (state 2) and, next, takes its webcam list: none to start (op 849),
			// no live streams for a user who is not signed in (op 314).
			ClientEvents.advance(0);
			ClientEvents.advance(0);
			assertEquals(2, CameraController3.getStateValue(0));
			assertEquals(-1, RouteBuilder.startWebcam(0, 0, (byte) 0));
			assertEquals(3, StateKind.requestLiveStreams(0));
			// CLEANUP's font cache started and its fonts taken, then a toolkit switch (as NodeCache.playSound makes it):
			// the fonts text is drawn with are the new renderer's.
			ClientEventListener.resourceCache.start(client.cacheContext, 0);
			Dimension2.loadCacheSprites(DefinitionList.tileSet, 0);
			Renderer before = DefinitionList.tileSet;
			NodeCache.playSound(0, false, 0);
			assertNotSame(before, DefinitionList.tileSet);
			assertSame(DefinitionList.tileSet, SpriteDefinition.richText.surface);
			assertSame(DefinitionList.tileSet, FontType.defaultFont.surface);
		} finally {
			if (null != LoadingController.activeLoader) {
				LoadingController.activeLoader.stop(16837905);
				LoadingController.activeLoader = null;
			}
			LoadingController.stages = null;
			ScriptOpcode.handler = null;
			// CREATE_STREAM_READER set the library loader once; other tests start without one.
			ServiceLocator.service = null;
			Category4.decodeBuffer = null;
			Resources.twitchState = 0;
			Node.diskWorker.stopWorker();
		}
	}

	/**
	 * CLEANUP's toolkit switch reloads the title fonts before the stage starts the new font cache: a preloaded id asked
	 * for then is decoded from the stores like any other id; once started, the preloaded value is served (not decoded).
	 */
	@Test
	public void preloadedFontAskedForBeforeTheCacheStartsIsDecodedFromTheStores() throws Exception {
		Map<Integer, byte[]> glyphs = new TreeMap<Integer, byte[]>();
		glyphs.put(0, new byte[] {7});
		Map<Integer, byte[]> entries = new TreeMap<Integer, byte[]>();
		entries.put(0, server.DataGen.metrics());
		final int[] decoded = {0};
		DecodeStrategy strategy = new DecodeStrategy() {
			public Object decodeChecked(byte[] data, GameState bounds, boolean flag, int dummy) {
				decoded[0]++;
				return data.clone();
			}

			public Object decodeValue(byte[] data, GameState bounds, boolean flag) {
				return decodeChecked(data, bounds, flag, 0);
			}

			public Object decodeRaw(byte[] data, GameState bounds, boolean flag) {
				return decodeChecked(data, bounds, flag, 0);
			}
		};
		ResourceCache2 fonts = new ResourceCache2(null, ScriptsJobTest.archive(glyphs), ScriptsJobTest.archive(entries), new int[] {0});
		byte[] early = (byte[]) fonts.loadRichText(strategy, 0, true, true, (byte) 0);
		assertEquals(7, early[0]);
		assertNotNull(fonts.loadGameState(strategy, 0, 0));
		fonts.start(strategy, 0);
		int afterStart = decoded[0];
		Object served = fonts.loadRichText(strategy, 0, true, true, (byte) 0);
		assertEquals(afterStart, decoded[0]);
		assertSame(served, fonts.loadRichText(strategy, 0, false, false, (byte) 0));
	}

	/** Op 1105 opens a page of the game's site: its domain is the game's name, as the start takes it. */
	@Test
	public void op1105OpensAPageOnTheGamesDomain() throws Exception {
		client.hostStub = client.launchStub(new String[] {"cachedir=" + folder.newFolder("cache")}, null);
		client.openStart();
		try {
			Language.current = Language.forId(0);
			assertEquals("http://www.unnamed.com/l=0/a=0/", Player.getHost((byte) 0));
			ScriptContext2 frame = new ScriptContext2();
			frame.objStack[0] = "news";
			frame.objSp = 1600226731;
			frame.intSp = 1239022665;
			NodeIterator2.sendMessage(frame, (byte) 0);
			assertEquals(0, frame.objSp * -520794877);
		} finally {
			Node.diskWorker.stopWorker();
		}
	}

	/**
	 * The body layout is the defaults file EntryComparator decodes: opcode 3 and 4 the two slots (read back with the
	 * constants the model builder decodes them with), 5 and 6 the slots each hides; a file without the slot kinds
	 * (opcode 1) is refused.
	 */
	@Test
	public void bodyLayoutComesFromTheDefaultsFileAndNeedsTheSlotKinds() throws Exception {
		int file = Tier3.TIER_SIX.value * -2082684943;
		Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
		files.put(file, new byte[] {1, 3, 0, 1, 0, 3, 4, 4, 2, 5, 1, 2, 6, 2, 0, 1, 0});
		new EntryComparator(ScriptsJobTest.archive(files));
		BodyLayout layout = BodyLayout.current;
		assertEquals(3, layout.slotTypes.length);
		assertEquals(4, layout.primarySlot * -635588361);
		assertEquals(2, layout.secondarySlot * 964526417);
		assertEquals(1, layout.primaryAffected.length);
		assertEquals(2, layout.secondaryAffected.length);

		files.put(file, new byte[] {3, 4, 0});
		try {
			new EntryComparator(ScriptsJobTest.archive(files));
			fail();
		} catch (RuntimeException expected) {
			assertSame(layout, BodyLayout.current);
		}
	}
}
