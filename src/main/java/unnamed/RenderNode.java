package unnamed;

/**
 * Base of the shader materials of the mode-5 renderer (SkyMaterial and its subclasses): the
 * renderer whose matrices, lighting and shader store they read.
 */
public abstract class RenderNode {
	protected final RenderContext renderer;
	/** The same renderer under the name WaterRenderer reads it by. */
	protected final RenderContext camera;

	RenderNode(RenderContext renderer) {
		this.renderer = renderer;
		this.camera = renderer;
	}

	// The frame hooks that a material implements (SkyMaterial overrides each).
	abstract void initAll();
	abstract void onPostRender();
	abstract void resetState();
	abstract void resetStateAlt();
	abstract void resetStateSecondary();
	abstract void resetStateLast();
	abstract void onFinish();
	abstract void renderTerrain();
	abstract void resetStateFinal();
	abstract void renderSky();
	abstract void renderDefault();
	abstract void renderUntransformed();
	abstract void onStop();
	abstract void unbindShader();
	abstract void unbindShaderAlt();
	abstract void renderWater();
}
