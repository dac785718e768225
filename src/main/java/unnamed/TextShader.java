package unnamed;

/**
 * The program a programmable context draws text with (RenderContext.textShader): BitmapFont sets
 * the glyph texture (secondaryLayer), the colour (setBounds), the pixel-to-clip transform
 * (frontBuffer, then backBuffer), the glyph vertices (cursor, from vertex priority) and the quad
 * index buffer (listener), then draws one glyph quad.
 */
public class TextShader extends WidgetBase2 {
	/** The mode and the ARGB colour setBounds was given last. */
	int mode;
	int color;

	TextShader(RenderContext context) {
		super(context);
	}

	@Override
	public void setBounds(int mode, int color) {
		this.mode = mode;
		this.color = color;
	}

	/** One quad: the four vertices from priority, two triangles, the texture on unit 0. */
	@Override
	public void draw() {
		try {
			this.tempBuffer.multiply(this.frontBuffer, this.backBuffer);
			this.context.combinedTransform.set(this.tempBuffer);
			this.context.setActiveTextureUnit(0);
			this.context.setTexture(this.secondaryLayer);
			this.context.drawIndexed(PrimitiveType.TRIANGLES, this.priority, 4, 0, 2);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TextShader.draw(" + ')');
		}
	}

	// WidgetBase2's other abstract names, one-line delegates to the method of the same shape (nothing calls them).
	@Override
	public void layout() { this.draw(); }

	@Override
	public void handleInput() { this.draw(); }

	@Override
	public void reset() { this.draw(); }

	@Override
	public void scrollTo(int x, int y) { this.setBounds(x, y); }
}
