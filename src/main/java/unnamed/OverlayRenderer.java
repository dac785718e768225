/*
 * Draws a bar widget made of a two-rectangle frame plus a sprite clipped to a width proportional
 * to computeProgress. Each lifecycle method resets the superclass and then recreates the sprite
 * from spriteStore using the ActionHandler config's spriteId, and readiness waits for both the
 * superclass and that sprite file. The static helpers run script ops on a ScriptContext2's int and
 * object stacks, draw map markers for an entity list, and draw hint markers on players.
 */
package unnamed;

public class OverlayRenderer extends WidgetBase {

	/**
	 * Stays null until the first lifecycle call, so nothing may draw the fill before that.
	 */
	Sprite sprite;
	public static GridWidget spriteCache;


	@Override
	public void start() {
		super.reset((short)-21237);
		// Each of the seven lifecycle methods does the same two steps; config must be an
		// ActionHandler, or the cast throws ClassCastException.
		this.sprite = SpriteFactory.create(this.spriteStore, -565631783 * ((ActionHandler)this.config).spriteId, 1679162331);
	}

	@Override
	public void reset(short dummy) {
		try {
			super.reset((short)-11740);
			this.sprite = SpriteFactory.create(this.spriteStore, -565631783 * ((ActionHandler)this.config).spriteId, 1466145251);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agy.t(" + ')');
		}
	}

	@Override
	void drawFill(boolean flag, int x, int y, int dummy) {
		try {
			// Progress is scaled as parts of 10000: progress 2500 on width 200 gives
			// 2500*200/10000 = 50 pixels. Multiplying before dividing keeps precision for small
			// widths.
			int fillWidth = this.computeProgress(1622417970) * (732946715 * this.config.width) / 10000;
			int[] savedClip = new int[4];
			// Clip the sprite to the filled part, then restore the previous clip
			DefinitionList.tileSet.saveClip(savedClip);
			// The sprite is drawn at full width, but only the columns from x to x+fillWidth land
			// inside this clip.
			DefinitionList.tileSet.setClip(x, y + 2, fillWidth + x, y + this.config.height * -973094999);
			this.sprite.draw(x, y + 2, 732946715 * this.config.width, this.config.height * -973094999);
			// Restoring the saved clip keeps later drawing from being limited to the bar.
			DefinitionList.tileSet.setClip(savedClip[0], savedClip[1], savedClip[2], savedClip[3]);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agy.k(" + ')');
		}
	}

	@Override
	public void unload() {
		super.reset((short)-3754);
		this.sprite = SpriteFactory.create(this.spriteStore, -565631783 * ((ActionHandler)this.config).spriteId, 1154664501);
	}

	@Override
	public void resume() {
		super.reset((short)-227);
		this.sprite = SpriteFactory.create(this.spriteStore, -565631783 * ((ActionHandler)this.config).spriteId, 217158881);
	}

	@Override
	public void load() {
		super.reset((short)-22170);
		this.sprite = SpriteFactory.create(this.spriteStore, -565631783 * ((ActionHandler)this.config).spriteId, 855377456);
	}

	@Override
	void drawGlow(boolean flag, int x, int y) {
		// An outer rectangle in shadowColor reaches 2 pixels past each side, with an inner
		// rectangle in colour 0 inside it: width 100 and height 10 at (50,20) give 48,20 at
		// 104×12, then 49,21 at 102×10. drawIcon, drawShadow, drawLine, drawBackground and
		// drawFrame draw the same two rectangles.
		DefinitionList.tileSet.drawBorderRect(x - 2, y, 732946715 * this.config.width + 4, -973094999 * this.config.height + 2, -1070529251 * ((ActionHandler)this.config).shadowColor, 0);
		DefinitionList.tileSet.drawBorderRect(x - 1, y + 1, this.config.width * 732946715 + 2, this.config.height * -973094999, 0, 0);
	}

	@Override
	public void pause() {
		super.reset((short)-6294);
		this.sprite = SpriteFactory.create(this.spriteStore, -565631783 * ((ActionHandler)this.config).spriteId, 1290451410);
	}

	@Override
	public void stop() {
		super.reset((short)-20842);
		this.sprite = SpriteFactory.create(this.spriteStore, -565631783 * ((ActionHandler)this.config).spriteId, 2091245940);
	}

	OverlayRenderer(FileStore primaryStore, FileStore secondaryStore, ActionHandler handler) {
		super(primaryStore, secondaryStore, handler);
	}

	@Override
	void drawIcon(boolean flag, int x, int y) {
		DefinitionList.tileSet.drawBorderRect(x - 2, y, 732946715 * this.config.width + 4, -973094999 * this.config.height + 2, -1070529251 * ((ActionHandler)this.config).shadowColor, 0);
		DefinitionList.tileSet.drawBorderRect(x - 1, y + 1, this.config.width * 732946715 + 2, this.config.height * -973094999, 0, 0);
	}

	@Override
	public boolean isComplete() {
		// The && short-circuits, so the sprite file is asked about only once the superclass is
		// ready.
		return !super.isReady(-717024906) ? false : this.spriteStore.isSingleFileReady(-565631783 * ((ActionHandler)this.config).spriteId, (short)3452);
	}

	@Override
	void drawCursor(boolean flag, int x, int y) {
		// Same clipped fill as drawFill, without exception wrapping.
		int fillWidth = this.computeProgress(1622417970) * (732946715 * this.config.width) / 10000;
		int[] savedClip = new int[4];
		DefinitionList.tileSet.saveClip(savedClip);
		DefinitionList.tileSet.setClip(x, y + 2, fillWidth + x, y + this.config.height * -973094999);
		this.sprite.draw(x, y + 2, 732946715 * this.config.width, this.config.height * -973094999);
		DefinitionList.tileSet.setClip(savedClip[0], savedClip[1], savedClip[2], savedClip[3]);
	}

	@Override
	void drawShadow(boolean flag, int x, int y) {
		DefinitionList.tileSet.drawBorderRect(x - 2, y, 732946715 * this.config.width + 4, -973094999 * this.config.height + 2, -1070529251 * ((ActionHandler)this.config).shadowColor, 0);
		DefinitionList.tileSet.drawBorderRect(x - 1, y + 1, this.config.width * 732946715 + 2, this.config.height * -973094999, 0, 0);
	}

	@Override
	void drawLine(boolean flag, int x, int y) {
		DefinitionList.tileSet.drawBorderRect(x - 2, y, 732946715 * this.config.width + 4, -973094999 * this.config.height + 2, -1070529251 * ((ActionHandler)this.config).shadowColor, 0);
		DefinitionList.tileSet.drawBorderRect(x - 1, y + 1, this.config.width * 732946715 + 2, this.config.height * -973094999, 0, 0);
	}

	@Override
	public boolean isReady(int dummy) {
		try {
			// Same two-stage check as isComplete, with exceptions wrapped.
			return !super.isReady(-667848744) ? false : this.spriteStore.isSingleFileReady(-565631783 * ((ActionHandler)this.config).spriteId, (short)2474);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agy.p(" + ')');
		}
	}

	@Override
	void drawBackground(boolean flag, int x, int y, byte dummy) {
		try {
			DefinitionList.tileSet.drawBorderRect(x - 2, y, 732946715 * this.config.width + 4, -973094999 * this.config.height + 2, -1070529251 * ((ActionHandler)this.config).shadowColor, 0);
			DefinitionList.tileSet.drawBorderRect(x - 1, y + 1, this.config.width * 732946715 + 2, this.config.height * -973094999, 0, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agy.s(" + ')');
		}
	}

	@Override
	void drawFrame(boolean flag, int x, int y) {
		DefinitionList.tileSet.drawBorderRect(x - 2, y, 732946715 * this.config.width + 4, -973094999 * this.config.height + 2, -1070529251 * ((ActionHandler)this.config).shadowColor, 0);
		DefinitionList.tileSet.drawBorderRect(x - 1, y + 1, this.config.width * 732946715 + 2, this.config.height * -973094999, 0, 0);
	}

	static final void pushIntAsString(ScriptContext2 context, int dummy) {
		try {
			// Decrements the int stack pointer and reads that slot, then increments the object
			// stack pointer and writes the string into the slot just below it.
			int value = context.intStack[(context.intSp -= 1239022665) * 717927929];
			context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = Integer.toString(value);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agy.ack(" + ')');
		}
	}

	static void processEntities(Renderer renderer, NodeList2 entities, int x, int y, int dummy) {
		try {
			// The cache is flushed before the pause check, so it is flushed even while paused.
			OpcodeGroup.pendingCache.flush((byte)-70);
			if (ClientFlags.paused) {
				return;
			}
			for (StreamState streamState = (StreamState)entities.first(853593848); streamState != null; streamState = (StreamState)entities.stepForward(-1239424938)) {

				// Each entity's definition is looked up in fontCache by its sequence value.
				ConfigDefinition localDef = (ConfigDefinition)ColorSource.fontCache.get(streamState.sequence * -123895777, -1000800817);

				// drawMapEntity runs only for interactable definitions, and the marker is drawn
				// only when it returns true.
				if (WidgetFlagTask.isWidgetInteractable(localDef, 497807348) && TargetMarkerSync.drawMapEntity(renderer, streamState, localDef, x, y, 113174987)) {
					CompassMarker.drawMapMarker(renderer, streamState, localDef, (short)702);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agy.dx(" + ')');
		}
	}

	static final void executeGetText(ScriptContext2 context, int dummy) {
		try {
			// For id 327683 (5·65536+3), lookup gets the full id and contexts[5] is used; a
			// negative id shifts to a negative index and throws, and that exception is wrapped.
			int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// The upper 16 bits of the id select the group
			RemoteResource.resetInteraction(ItemLoader.lookup(id, (byte)-20), ModelRef.contexts[id >> 16], context, 429021609);

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agy.gw(" + ')');
		}
	}

	// SyncTask.loadMapRegion's second overlay draw over the view rectangle. Inference (nothing holds it): the
	// hint markers on a player (type 10, client.players[targetIndex], bounds-checked as the default player's direction
	// arrows check it), drawn as the npc markers are (ActionCheck.drawActorMarker).
	static void drawOverlay(int x, int y, int width, int height, int extraA, int extraB, int dummy) {
		try {
			ConfigHolder[] markers = client.markers;
			for (int idx = 0; idx < markers.length; idx++) {
				ConfigHolder marker = markers[idx];
				// Null slots, other types and out-of-range targets are skipped before players is
				// indexed, so no bad index reaches the array.
				if (marker != null && 10 == marker.type * -411936407 && -1637531687 * marker.targetIndex >= 0 && -1637531687 * marker.targetIndex < client.players.length) {
					Player player = client.players[-1637531687 * marker.targetIndex];
					if (player != null) {
						ActionCheck.drawActorMarker(marker, player, x, y);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agy.drawOverlay(" + ')');
		}
	}
}
