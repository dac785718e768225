/*
 * Builds a hardware renderer on an AWT canvas through the jaggl OpenGL binding. Each factory
 * method runs the same sequence: initialize RenderContext, record a "jaggl" entry through
 * ItemActionHandler, make the canvas ignore repaint, create an OpenGL context with fixed arguments
 * and the caller's buffer flags, then wrap it in a GlContext2 and call setUp. A zero context
 * handle throws. RuntimeExceptions pass through unchanged, while any other Throwable becomes a
 * RuntimeException with an empty message. The constructor always throws, so the class is used only
 * through its static methods.
 */
package unnamed;

import jaggl.OpenGL;

import java.awt.Canvas;

/**
 * A class with a factory method for creating 3D graphics hardware renderers.
 */
public class GlRendererFactory {
	/**
	 * Creates a 3D graphics hardware renderer backed by the Jaggl OpenGL library.
	 * 
	 * @param canvas			Canvas to render to
	 * @return				A hardware renderer
	 */
	public static Renderer createJagglRendererOne(Canvas canvas, RenderConfig environment,
													PixelSource loader, ComponentFactory2 spriteLoader,
													RecordFactory voxelLoader, SpriteFactory3 modelLoader,
													FileStore heightLoader, int bufferFlags) {
		try {
			// Runs on every call, before any OpenGL object is created.
			RenderContext.initialize();
			// Records the library name through the shared ItemActionHandler instance before the
			// context exists.
			ItemActionHandler.getInstance(783300683).writeEntry("jaggl", (byte)-14);
			TransformFrame.setCanvasIgnoreRepaint(canvas, 1995579335);
			OpenGL openGL = new OpenGL();
			// A returned handle of 0 means no context was made; the next line rejects it before
			// GlContext2 ever receives it.
			long glctx = openGL.init(canvas, 8, 8, 8, 24, 0, bufferFlags);
			if (glctx == 0)
				throw new RuntimeException("");
			GlContext2 glRenderer = new GlContext2(openGL, canvas, glctx, environment, loader, spriteLoader,
												voxelLoader, modelLoader, heightLoader, bufferFlags);
			// The renderer is returned only after setUp completes; if setUp throws, the exception
			// leaves through the catch blocks below.
			glRenderer.setUp();
			return glRenderer;
		}
		catch (RuntimeException re) {
			// Rethrown as is, so the original exception type and message reach the caller.
			throw re;
		}
		catch (Throwable t) {
			// Any other Throwable, Errors included, is replaced by a RuntimeException with an
			// empty message, and the cause is not attached.
			throw new RuntimeException("");
		}
	}

	/**
	 * Creates a 3D graphics hardware renderer backed by the Jaggl OpenGL library.
	 * 
	 * @param canvas			Canvas to render to
	 * @return				A hardware renderer
	 */
	public static Renderer createJagglRenderer(Canvas canvas, RenderConfig environment,
											PixelSource loader, ComponentFactory2 spriteLoader,
											RecordFactory voxelLoader, SpriteFactory3 modelLoader,
											FileStore heightLoader, int bufferFlags) {
		try {
			// Same steps as createJagglRendererOne; only the arguments to getInstance, writeEntry
			// and setCanvasIgnoreRepaint differ.
			RenderContext.initialize();
			ItemActionHandler.getInstance(-836565691).writeEntry("jaggl", (byte)-13);
			TransformFrame.setCanvasIgnoreRepaint(canvas, 1519425409);
			OpenGL openGL = new OpenGL();
			long glctx = openGL.init(canvas, 8, 8, 8, 24, 0, bufferFlags);
			if (glctx == 0)
				throw new RuntimeException("");
			GlContext2 glRenderer = new GlContext2(openGL, canvas, glctx, environment, loader, spriteLoader,
												voxelLoader, modelLoader, heightLoader, bufferFlags);
			glRenderer.setUp();
			return glRenderer;
		}
		catch (RuntimeException re) {
			throw re;
		}
		catch (Throwable t) {
			throw new RuntimeException("");
		}
	}

	/**
	 * Same sequence as the other factories, with its own arguments to getInstance, writeEntry and
	 * setCanvasIgnoreRepaint.
	 */
	public static Renderer createJagglRendererTwo(Canvas canvas, RenderConfig environment,
												  PixelSource loader, ComponentFactory2 spriteLoader,
												  RecordFactory voxelLoader, SpriteFactory3 modelLoader,
												  FileStore heightLoader, int bufferFlags) {
		try {
			RenderContext.initialize();
			ItemActionHandler.getInstance(1632338979).writeEntry("jaggl", (byte)3);
			TransformFrame.setCanvasIgnoreRepaint(canvas, 1819658037);
			OpenGL openGL = new OpenGL();
			long glctx = openGL.init(canvas, 8, 8, 8, 24, 0, bufferFlags);
			if (glctx == 0)
				throw new RuntimeException("");
			GlContext2 glRenderer = new GlContext2(openGL, canvas, glctx, environment, loader, spriteLoader,
					voxelLoader, modelLoader, heightLoader, bufferFlags);
			glRenderer.setUp();
			return glRenderer;
		}
		catch (RuntimeException re) {
			throw re;
		}
		catch (Throwable t) {
			throw new RuntimeException("");
		}
	}

	/**
	 * Same sequence again; only the three helper-call arguments differ from the other factories.
	 */
	public static Renderer createJagglRendererThree(Canvas canvas, RenderConfig environment,
													  PixelSource loader, ComponentFactory2 spriteLoader,
													  RecordFactory voxelLoader, SpriteFactory3 modelLoader,
													  FileStore heightLoader, int bufferFlags) {
		try {
			RenderContext.initialize();
			ItemActionHandler.getInstance(1803622367).writeEntry("jaggl", (byte)-65);
			TransformFrame.setCanvasIgnoreRepaint(canvas, 1941202156);
			OpenGL openGL = new OpenGL();
			long glctx = openGL.init(canvas, 8, 8, 8, 24, 0, bufferFlags);
			if (glctx == 0)
				throw new RuntimeException("");
			GlContext2 glRenderer = new GlContext2(openGL, canvas, glctx, environment, loader, spriteLoader,
					voxelLoader, modelLoader, heightLoader, bufferFlags);
			glRenderer.setUp();
			return glRenderer;
		}
		catch (RuntimeException re) {
			throw re;
		}
		catch (Throwable t) {
			throw new RuntimeException("");
		}
	}
	
	GlRendererFactory() throws Throwable {
		// Always throws an Error, so no instance can be constructed.
		throw new Error();
	}

}
