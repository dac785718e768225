package unnamed;

/**
 * The viewport of a renderer as a size (RenderContext.getViewport): BitmapFont maps pixels to clip
 * space with its width and height.
 */
public class ViewRect implements Paint {
	final int x;
	final int y;
	final int width;
	final int height;

	ViewRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public int getHeight() {
		return this.height;
	}
}
