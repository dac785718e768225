package unnamed;

import jagdx.IDirect3D;
import jagdx.IUnknown;

import java.awt.Canvas;

/**
 * Builds the Direct3D renderer (Renderer mode 3, D3DContext) in the steps GlRendererFactory takes
 * for OpenGL: load the native library, make the device on the canvas, build the renderer. A device
 * that cannot be made fails with a RuntimeException, which the renderer selection treats as
 * "mode not available".
 */
public class RendererFactory3 {

	RendererFactory3() throws Throwable {
		throw new Error();
	}

	public static Renderer create(Canvas canvas, RenderConfig config, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory, FileStore fileStore, int flags) {
		try {
			RenderContext.initialize();
			ItemActionHandler.getInstance(783300683).writeEntry("jagdx", (byte) -14);
			TransformFrame.setCanvasIgnoreRepaint(canvas, 1995579335);
			long direct3D = IDirect3D.Direct3DCreate();
			long device = IDirect3D.CreateDevice(direct3D, 0, canvas, flags);
			IUnknown.Release(direct3D);
			if (device == 0L)
				throw new RuntimeException("");
			return new D3DContext(canvas, device, config, pixelSource, componentFactory, recordFactory, spriteFactory, fileStore, flags);
		} catch (RuntimeException re) {
			throw re;
		} catch (Throwable t) {
			// A linkage error from a missing native library, as for OpenGL.
			throw new RuntimeException("");
		}
	}
}
