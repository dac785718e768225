package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;

import org.junit.After;
import org.junit.Test;

/**
 * The OpenGL toolkit (mode 5) as the toolkit switch (ClientEvent.begin) creates it over the canvas, the native
 * library taken through the loader the loading stage installs (PoolConfig2: the jaggl stand-in counts as loaded),
 * and one frame drawn with it: text in a font the renderer makes, then the frame shown.
 */
public class GlToolkitJobTest {

	/** A font's metrics: every glyph 4 pixels wide, 8 high. */
	static GameState metrics() {
		byte[] data = new byte[2 + 256 + 5];
		java.util.Arrays.fill(data, 2, 258, (byte) 4);
		data[258] = 8;
		return new GameState(data, null);
	}

	/** 256 glyphs of 4 x 8 opaque pixels, the form the font file decoder hands the renderer. */
	static BaseBitmap[] glyphs() {
		BaseBitmap[] glyphs = new BaseBitmap[256];
		for (int i = 0; i < glyphs.length; i++) {
			int[] pixels = new int[32];
			java.util.Arrays.fill(pixels, 0xffffff);
			glyphs[i] = new PixelBitmap(4, 8, pixels);
		}
		return glyphs;
	}

	@After
	public void reset() {
		ServiceLocator.service = null;
		if (null != DefinitionList.tileSet) {
			DefinitionList.tileSet.dispose(-1372793801);
		}
		DefinitionList.tileSet = null;
		client.renderContext = null;
	}

	@Test
	public void toolkitSwitchCreatesTheGlRendererWhoseFrameReachesTheDevice() throws Exception {
		CanvasHolder.canvas = new Canvas();
		CanvasHolder.canvas.setSize(64, 48);
		ScriptOps7.sharedState = new SceneState(new ConfigRef(), 0);
		ServiceLocator.service = new PoolConfig2(null);

		ClientEvent.begin(5, null, true, (byte) 0);

		assertTrue(DefinitionList.tileSet instanceof GlContext2);
		assertEquals(5, ScriptOps7.sharedState.activeToolkit.getState(0));
		Renderer renderer = DefinitionList.tileSet;
		BitmapFont font = (BitmapFont) renderer.createRichText(metrics(), glyphs(), true);
		font.drawString("ab", 2, 10, 0xffffff, -1, (byte) 0);
		renderer.present(0);
		// The text shader drew the last glyph's quad ('b', four vertices a glyph) from the font's glyph sheet.
		TextShader shader = (TextShader) ((RenderContext) renderer).textShader;
		assertEquals('b' * 4, shader.priority);
		assertSame(font.texture, ((RenderContext) renderer).boundTextures[0]);
	}

	/**
	 * A toolkit whose library cannot be loaded (here: no library loader installed), or a mode no renderer has (2), falls
	 * back to the software one, which runs.
	 */
	@Test
	public void toolkitWhoseLibraryFailsFallsBackToSoftware() {
		for (int mode : new int[] {5, 2}) {
			CanvasHolder.canvas = new Canvas();
			CanvasHolder.canvas.setSize(64, 48);
			ScriptOps7.sharedState = new SceneState(new ConfigRef(), 0);
			ServiceLocator.service = null;

			ClientEvent.begin(mode, null, true, (byte) 0);

			assertFalse(DefinitionList.tileSet.isAccelerated());
			assertEquals(0, ScriptOps7.sharedState.activeToolkit.getState(0));
			reset();
		}
	}

	/** Mode 1 builds the fixed-function GL renderer (Renderer.createInternal); its 2D drawing is the software renderer's. */
	@Test
	public void modeOneBuildsAnAcceleratedRendererThatDraws() {
		Canvas canvas = new Canvas();
		canvas.setSize(10, 8);
		Renderer renderer = Renderer.createInternal(1, canvas, null, null, null, null, null, null, 0, 10, 8, (byte) 0);
		assertTrue(renderer instanceof GlRenderer);
		assertTrue(renderer.isAccelerated());
		renderer.fillTile(0, 0, 10, 8, 0xffff0000, 0);
		assertEquals(0xffff0000, renderer.readPixels(3, 3, 1, 1)[0]);
		renderer.dispose(-1372793801);
	}

	/** Direct3D (3) can be asked for only once its library is loaded; another toolkit can be asked for at any time. */
	@Test
	public void direct3dIsRefusedUntilItsLibraryIsLoaded() throws Exception {
		PoolConfig2 loader = new PoolConfig2(null);
		ServiceLocator.service = loader;
		SceneState settings = new SceneState(new ConfigRef(), 0);
		settings.writeTableD(settings.inventoryTable, 5, 0);
		settings.writeTableD(settings.inventoryTable, 3, 0);
		assertEquals(5, settings.inventoryTable.getState(0));
		loader.writeEntry("jagdx", (byte) 0);
		settings.writeTableD(settings.inventoryTable, 3, 0);
		assertEquals(3, settings.inventoryTable.getState(0));
	}

	/**
	 * The machine check (op 584: SysInfoProbe.probeSystem, whose probes leave the setting at 0) run on the toolkit it
	 * chooses (1: with no benchmark model no probe switches) keeps that toolkit as the setting the preferences file
	 * carries, so the next start begins on it.
	 */
	@Test
	public void theCheckOnTheToolkitItChoosesKeepsItForTheNextStart() throws Exception {
		ConfigRef game = new ConfigRef();
		SceneState settings = new SceneState(game, 0);
		ScriptOps7.sharedState = settings;
		ClientSettings2.settings = settings;
		settings.writeTableD(settings.inventoryTable, 1, 0);
		settings.writeTableD(settings.activeToolkit, 1, 0);
		ListRemover.sharedHandler = new FieldDefinition(ScriptsJobTest.archive(LoginJobTest.file(Tier3.active.id * -2082684943, new byte[] {0})));
		TimedLruCache.computeChecksum((byte) 0);
		assertEquals(1, settings.activeToolkit.getState(0));
		assertEquals(1, new SceneState(new PacketBuffer(bytes(settings.toBuffer(0))), game, 0).inventoryTable.getState(0));
	}

	static byte[] bytes(PacketBuffer buffer) {
		return java.util.Arrays.copyOf(buffer.buffer, buffer.position * -185904669);
	}

	/**
	 * The preferences file the start reads carries the toolkit asked for, and the toolkit running starts as it; an
	 * invalid toolkit (2) read back is replaced by the machine's default and marked as not chosen (dirty).
	 */
	@Test
	public void preferencesCarryTheToolkitAndReplaceAnInvalidOne() {
		ConfigRef game = new ConfigRef();
		SceneState settings = new SceneState(game, 0);
		settings.writeTableD(settings.inventoryTable, 0, 0);
		byte[] software = bytes(settings.toBuffer(0));
		settings.writeTableD(settings.inventoryTable, 5, 0);
		byte[] opengl = bytes(settings.toBuffer(0));

		SceneState read = new SceneState(new PacketBuffer(opengl), game, 0);
		assertEquals(5, read.inventoryTable.getState(0));
		assertEquals(5, read.activeToolkit.getState(0));
		assertFalse(read.inventoryTable.dirty);

		int at = 0;
		while (software[at] == opengl[at])
			at++;
		opengl[at] = 2;
		SceneState invalid = new SceneState(new PacketBuffer(opengl), game, 0);
		assertEquals(new SceneState(game, 0).inventoryTable.getState(0), invalid.inventoryTable.getState(0));
		assertTrue(invalid.inventoryTable.dirty);
	}
}
