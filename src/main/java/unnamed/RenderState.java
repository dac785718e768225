// part scene: members added by audio
package unnamed;

public class RenderState {
	/** The sound backend that PoolRegistry.register made; null until then, which means no sound. */
	static RenderBackend current;
}
