package unnamed;

// Built by ComponentFactory for layout type I with a SceneryDefinition;
// PaddedSlider, type J, extends it and overrides the six bar hooks to scroll the bar.
/**
 * Loading-screen progress bar drawn with sprites. The definition's six nullable sprite ids are read in
 * the order the bar is drawn: the track's left end, middle (tiled) and right end, then the fill's left
 * end, middle (barSprite, tiled by the bar hooks) and right end. The fill is cut to the loading progress
 * by a clip, as OverlayRenderer cuts its sprite. (The order of the six ids is a choice: nothing names them.)
 */
public class SliderBase extends WidgetBase {

	final SceneryDefinition definition;
	Sprite trackLeft;
	Sprite trackSprite;
	Sprite trackRight;
	Sprite fillLeft;
	Sprite barSprite;
	Sprite fillRight;

	SliderBase(FileStore spriteStore, FileStore textureStore, SceneryDefinition definition) {
		super(spriteStore, textureStore, definition);
		try {
			this.definition = definition;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SliderBase.<init>(" + ')');
		}
	}

	/** A sprite id of -1 (no sprite) gives null. */
	Sprite loadSprite(int id) {
		return id == -1 ? null : SpriteFactory.create(this.spriteStore, id, 1679162331);
	}

	void loadSprites() {
		this.trackLeft = loadSprite(this.definition.maxWidth * -1914317099);
		this.trackSprite = loadSprite(this.definition.height2 * -1427410889);
		this.trackRight = loadSprite(this.definition.anchorX * 236426663);
		this.fillLeft = loadSprite(this.definition.colorCount * 679036289);
		this.barSprite = loadSprite(this.definition.scale * 691014483);
		this.fillRight = loadSprite(this.definition.lastFrame * 1206546969);
	}

	// Every lifecycle hook rebuilds the base's text drawer and the sprites, as OverlayRenderer does.
	@Override
	public void reset(short dummy) { super.reset(dummy); loadSprites(); }
	@Override
	public void start() { super.start(); loadSprites(); }
	@Override
	public void load() { super.load(); loadSprites(); }
	@Override
	public void unload() { super.unload(); loadSprites(); }
	@Override
	public void resume() { super.resume(); loadSprites(); }

	/** Draws one row of sprite: the left end, the middle tiled over the rest, the right end. */
	void drawRow(Sprite left, Sprite middle, Sprite right, int x, int y, int width, int height) {
		int leftWidth = left == null ? 0 : left.getWidth();
		int rightWidth = right == null ? 0 : right.getWidth();
		if (left != null) {
			left.draw(x, y);
		}
		if (middle != null) {
			int[] savedClip = new int[4];
			DefinitionList.tileSet.saveClip(savedClip);
			DefinitionList.tileSet.setClip(x + leftWidth, y, x + width - rightWidth, y + height);
			middle.drawTiled(x + leftWidth, y, width - leftWidth - rightWidth, height);
			DefinitionList.tileSet.setClip(savedClip[0], savedClip[1], savedClip[2], savedClip[3]);
		}
		if (right != null) {
			right.draw(x + width - rightWidth, y);
		}
	}

	/** The track, drawn by every frame hook. */
	void drawTrack(int x, int y) {
		drawRow(this.trackLeft, this.trackSprite, this.trackRight, x, y, this.config.width * 732946715, this.config.height * -973094999);
	}

	/** The fill, cut to the progress; its middle is drawn by layoutBar. */
	void drawProgress(int x, int y) {
		int width = this.config.width * 732946715;
		int height = this.config.height * -973094999;
		int filled = this.getProgress(1622417970) * width / 10000;
		int[] savedClip = new int[4];
		DefinitionList.tileSet.saveClip(savedClip);
		DefinitionList.tileSet.setClip(x, y, x + filled, y + height);
		int leftWidth = this.fillLeft == null ? 0 : this.fillLeft.getWidth();
		int rightWidth = this.fillRight == null ? 0 : this.fillRight.getWidth();
		if (this.fillLeft != null) {
			this.fillLeft.draw(x, y);
		}
		if (this.barSprite != null) {
			DefinitionList.tileSet.setClip(x + leftWidth, y, Math.min(x + filled, x + width - rightWidth), y + height);
			this.layoutBar(x + leftWidth, y, width - leftWidth - rightWidth, height);
			DefinitionList.tileSet.setClip(x, y, x + filled, y + height);
		}
		if (this.fillRight != null) {
			this.fillRight.draw(x + width - rightWidth, y);
		}
		DefinitionList.tileSet.setClip(savedClip[0], savedClip[1], savedClip[2], savedClip[3]);
	}

	/** The fill's middle over x..x+width; PaddedSlider scrolls it. The other five names are the same hook. */
	void layoutBar(int x, int y, int width, int height) {
		this.barSprite.drawTiled(x, y, width, height);
	}
	void layoutBarAt(int x, int y, int width, int height, byte ctx) { layoutBar(x, y, width, height); }
	void layoutTrack(int x, int y, int width, int height) { layoutBar(x, y, width, height); }
	void layoutThumb(int x, int y, int width, int height) { layoutBar(x, y, width, height); }
	void layoutLabel(int x, int y, int width, int height) { layoutBar(x, y, width, height); }
	void layoutButton(int x, int y, int width, int height) { layoutBar(x, y, width, height); }

	@Override
	void drawBackground(boolean visible, int x, int y, byte dummy) { drawTrack(x, y); }
	@Override
	void drawFrame(boolean visible, int x, int y) { drawTrack(x, y); }
	@Override
	void drawGlow(boolean visible, int x, int y) { drawTrack(x, y); }
	@Override
	void drawIcon(boolean visible, int x, int y) { drawTrack(x, y); }
	@Override
	void drawLine(boolean visible, int x, int y) { drawTrack(x, y); }
	@Override
	void drawShadow(boolean visible, int x, int y) { drawTrack(x, y); }
	@Override
	void drawFill(boolean visible, int x, int y, int dummy) { drawProgress(x, y); }
	@Override
	void drawCursor(boolean visible, int x, int y) { drawProgress(x, y); }
}
