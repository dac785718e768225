package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;

/**
 * The shader set-up of the programmable OpenGL toolkit (mode 5): a program set asked for by name is decoded from the
 * shader store (hv's record, its hj programs) and built by the renderer (ShaderProgramManager), and the env-mapped
 * water's frame binds its program and uploads its uniforms before its draw.
 */
public class GlShaderJobTest {

	@After
	public void reset() {
		ServiceLocator.service = null;
		DefinitionList.tileSet = null;
		client.renderContext = null;
		Mode3.pool = null;
	}

	/** The toolkit switch (ClientEvent.begin) to the mode over DataGen's shader store, as the start opens it (Mode3.pool). */
	static RenderContext toolkit(int mode) throws IOException {
		Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
		groups.put(44, new TreeMap<Integer, byte[]>());
		server.DataGen.shaders(groups);
		Mode3.pool = new FileStore(new ScriptsJobTest.Groups(groups.get(44), 44, true), false, 0);
		CanvasHolder.canvas = new Canvas();
		CanvasHolder.canvas.setSize(64, 48);
		ScriptOps7.sharedState = new SceneState(new ConfigRef(), 0);
		PoolConfig2 loader = new PoolConfig2(null);
		ServiceLocator.service = loader;
		if (mode == 3)
			loader.writeEntry("jagdx", (byte) 0);
		ClientEvent.begin(mode, null, true, (byte) 0);
		return (RenderContext) DefinitionList.tileSet;
	}

	@Test
	public void waterProgramSetIsBuiltFromTheShaderStoreAndItsFrameUploadsAndDraws() throws Exception {
		GlContext2 context = (GlContext2) toolkit(5);
		assertNull(context.getShader("NoSuchSet"));

		// Nothing in the program makes an environment map yet; the water asks for its programs only with one.
		context.environmentMap = context.createVolumeTexture(AttachmentPoint.TWO_CHANNEL, 4, 4, 4, false, new byte[128]);
		WaterRenderer water = new WaterRenderer(context, new TerrainTextures(context), false);

		assertTrue(water.isEnvMapped(0));
		ShaderProgramManager programs = (ShaderProgramManager) context.getShader("EnvMappedWater");
		assertEquals(2, programs.getSlotCount(0));
		ShaderProgram2 program = (ShaderProgram2) programs.findChildByName("EnvMappedWater", 0);
		assertTrue(program.linked);
		water.bindShaderParameters(0);
		assertSame(program, context.activeProgram);
		assertTrue(((ShaderUniformCache) programs.getUniform("WVPMatrix", 0)).locations[0] >= 0);
	}

	/** Direct3D (3) builds the same set as shader pairs; a program is found by its name and bound on the device. */
	@Test
	public void direct3dFindsAProgramOfTheSetByNameAndBindsIt() throws Exception {
		D3DContext device = (D3DContext) toolkit(3);
		ComponentTree programs = device.getShader("EnvMappedWater");

		DrawCommand sea = programs.loadProgram("EnvMappedSea", 0);
		assertTrue(programs.bind(sea));
		programs.bind();
		assertEquals(sea, device.activeProgram);
	}
}
