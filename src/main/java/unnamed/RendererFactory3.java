package unnamed;

import java.awt.Canvas;

/**
 * Builds the Direct3D renderer (Renderer mode 3). That renderer class (D3DContext, part gl) is not
 * in the sources yet, so creation fails the way a failed device creation does: with a
 * RuntimeException, which the renderer selection treats as "mode not available".
 */
public class RendererFactory3 {

	RendererFactory3() throws Throwable {
		throw new Error();
	}

	public static Renderer create(Canvas canvas, RenderConfig config, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory, FileStore fileStore, int flags) {
		throw new RuntimeException("");
	}
}
