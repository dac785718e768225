package unnamed;

// Other files call other statics under this name (entries, cachedLog,
// addEntry, drawMapScene); those are not here.
public class MessageLog {

	/** The pointer left the open submenu (AbstractScene.handleInput): MenuActions.clearWidgetFirst closes it. */
	static void closeSubmenu(int dummy) {
		MenuActions.clearWidgetFirst();
	}

	// NodeList2.invokeStringOp's script op (353) pops (int, string, flag) as ChannelRedSource.callSetPlayerInfo
	// does for the login message (MessageRouter.setPlayerInfo, byte dummy); this one has an int dummy, as the
	// (mode, reason, forced) reset that shows such a message has: ModeType2.resetClientState (inference by shape and dummy).
	static void addEntry(int mode, String reason, boolean forced, int dummy) { ModeType2.resetClientState(mode, reason, forced, dummy); }

	// The minimap tile draw (ByteBuffer2.renderTileOverlays) draws a loc's map scene instead of its wall lines:
	// the map scene record of the loc's mapSceneId (OverlayRenderer.spriteCache, as IntObjectSorter.canAccess looks it up),
	// its sprite unturned, with its bottom-left corner on the bottom-left of the loc's 4-pixel tile (x, y). A scene whose
	// sprite is -1 or not loaded yet draws nothing. The loc's rotation is not applied (a choice: nothing turns scenes).
	static void drawMapScene(Renderer renderer, LocType definition, int rotation, int x, int y, byte dummy) {
		try {
			SpriteLoader scene = (SpriteLoader) OverlayRenderer.spriteCache.lookup(2063502347 * definition.mapSceneId, 2039115817);
			if (scene == null || -1 == scene.spriteId * 2038482793) {
				return;
			}
			Sprite sprite = scene.getSpriteChecked(renderer, 0, false, dummy);
			if (sprite != null) {
				sprite.drawAt(x, y + 4 - sprite.getHeight());
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "MessageLog.drawMapScene(" + ')');
		}
	}
}
