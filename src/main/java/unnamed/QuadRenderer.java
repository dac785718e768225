package unnamed;

/**
 * Queues textured, coloured screen quads for a hardware context (RenderContext.quadRenderer) and
 * draws them in one indexed draw per texture: BitmapFont's glyphs on a context without shaders. A
 * quad with another texture, or a full queue, draws what is queued first; flush draws the rest.
 */
public class QuadRenderer {
	static final int MAX_QUADS = 256;
	final RenderContext context;
	/** Per queued quad: x1, y1, x2, y2 and u0, v0, u1, v1. */
	final int[] positions = new int[MAX_QUADS * 4];
	final float[] texCoords = new float[MAX_QUADS * 4];
	final int[] colors = new int[MAX_QUADS];
	int count;
	Tile texture;

	QuadRenderer(RenderContext context) {
		this.context = context;
	}

	void drawQuad(int x1, int y1, int x2, int y2, float u0, float v0, float u1, float v1, Tile texture, int color) {
		try {
			if (this.count == MAX_QUADS || this.count > 0 && texture != this.texture) {
				this.flush();
			}
			this.texture = texture;
			int i = this.count * 4;
			this.positions[i] = x1;
			this.positions[i + 1] = y1;
			this.positions[i + 2] = x2;
			this.positions[i + 3] = y2;
			this.texCoords[i] = u0;
			this.texCoords[i + 1] = v0;
			this.texCoords[i + 2] = u1;
			this.texCoords[i + 3] = v1;
			this.colors[this.count++] = color;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "QuadRenderer.drawQuad(" + ')');
		}
	}

	/** Draws the queued quads, four vertices and two triangles each, with their texture on unit 0. */
	void flush() {
		try {
			if (this.count == 0) {
				return;
			}
			this.context.setActiveTextureUnit(0);
			this.context.setTexture(this.texture);
			this.context.drawIndexed(PrimitiveType.TRIANGLES, 0, this.count * 4, 0, this.count * 2);
			this.count = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "QuadRenderer.flush(" + ')');
		}
	}
}
