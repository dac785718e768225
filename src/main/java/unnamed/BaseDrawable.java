package unnamed;

/**
 * Base of the environment pieces a renderer hands out by id (Renderer.getDrawable), blends two of
 * into a third (Renderer.blendDrawables) and takes back (Renderer.submitDrawable).
 */
public abstract class BaseDrawable {
	static int archiveId;
	static int offsetZ;
	static int imageId;
	static int drawFlag;

	BaseDrawable() {
	}
}
