package unnamed;

/**
 * Whether a hardware context draws through shader programs (PROGRAMMABLE: BitmapFont draws a glyph
 * with the context's text shader) or through fixed-function state (FIXED: glyphs are queued on the
 * context's quad renderer). RenderContext.getRendererType answers it.
 */
public enum RendererType {
	FIXED, PROGRAMMABLE;
}
