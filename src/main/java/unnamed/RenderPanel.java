/*
 * Draws one news entry as a boxed text panel, taking content from a NewsFeed and placement, size
 * and text settings from a TimedLayoutEntry. renderHud, update, renderOverlay and renderFrame run
 * the same steps. Each fetches the entry by variantId and places the panel against the canvas.
 * When looping is set, it fills a background and draws a separator. It then stacks title, message
 * and footer downward. isComplete and isReady both report loader.ensureLoaded, and the other
 * lifecycle methods do nothing. Static script handlers at the end push channel-member names and a
 * flag, and cache projectile slots.
 */
package unnamed;

public class RenderPanel implements Stage {
	
	/**
	 * Supplies the NewsEntry for each draw and the load check used by isComplete and isReady.
	 */
	final NewsFeed loader;
	/**
	 * Read on every draw. heightHint serves as the panel's horizontal extent and widthHint as its
	 * vertical one, as the fillRect call and the separator line show.
	 */
	final TimedLayoutEntry state;
	
	/**
	 * Draws text inset by pad on every side: the origin moves by pad and both extents shrink by 2
	 * * pad. Callers multiply the result by 12, using it as a count of 12-pixel lines.
	 */
	int measureText(final RichText font, final String text, final int x, final int y, final int pad, final byte b) {
		try {
			return font.drawTextBlock(text, pad + x, pad + y, -755906217 * state.heightHint - 2 * pad, -1535633421 * state.widthHint - 2 * pad, state.durationTicks * 1327103205, -1014707593 * state.repeatCount, 0, 0, 0, null, null, null, 0, 0, -660558529);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "jl.s(" + ')');
		}
	}
	
	@Override
	public void reset(final short i) {
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "jl.t(" + ')');
		}
	}
	
	@Override
	public void renderHud(final boolean fromSetDisplay) {
		final NewsEntry option = loader.getEntry(state.variantId * 1915819395, 2111541932);
		if (option != null) {
			// The position is the stored offset plus what the alignment mode computes from the
			// panel extent and the canvas size: canvasWidth horizontally, canvasHeight vertically.
			final int offsetX = state.offsetX * 791356137 + state.primaryMode.computePosition(-755906217 * state.heightHint, 473615593 * client.canvasWidth, 171933385);
			final int offsetY = state.offsetY * 1538084653 + state.secondaryMode.computePosition(state.widthHint * -1535633421, -14625703 * client.canvasHeight, -393203441);
			// looping controls only the background fill and the separator; the text is drawn
			// either way.
			if (state.looping) {
				DefinitionList.tileSet.fillRect(offsetX, offsetY, -755906217 * state.heightHint, state.widthHint * -1535633421, state.startDelay * 927223791, 0);
			}
			// Traced with a two-line title and a three-line message: nextY becomes offsetY + 24,
			// and adding 8 puts the separator at offsetY + 32. Adding 1 starts the message at
			// offsetY + 33, and the footer follows at offsetY + 33 + 36 + 5 = offsetY + 74.
			int nextY = offsetY + measureText(FontType.defaultFont, option.title, offsetX, offsetY, 5, (byte)2) * 12;
			nextY += 8;
			if (state.looping) {
				DefinitionList.tileSet.drawLine(offsetX, nextY, -755906217 * state.heightHint + offsetX - 1, nextY, state.startDelay * 927223791, 0);
			}
			nextY++;
			nextY += measureText(FontType.defaultFont, option.message, offsetX, nextY, 5, (byte)2) * 12;
			nextY += 5;
			nextY += measureText(FontType.defaultFont, option.footer, offsetX, nextY, 5, (byte)2) * 12;
		}
	}
	
	@Override
	public void update(final boolean fromSetDisplay, final byte b) {
		// Same drawing as renderHud, wrapped so that RuntimeExceptions leave through
		// ErrorWrapper.wrap.
		try {
			final NewsEntry option = loader.getEntry(state.variantId * 1915819395, 1452405647);
			if (option != null) {
				final int offsetX = state.offsetX * 791356137 + state.primaryMode.computePosition(-755906217 * state.heightHint, 473615593 * client.canvasWidth, -1767757844);
				final int offsetY = state.offsetY * 1538084653 + state.secondaryMode.computePosition(state.widthHint * -1535633421, -14625703 * client.canvasHeight, -1338511374);
				if (state.looping) {
					DefinitionList.tileSet.fillRect(offsetX, offsetY, -755906217 * state.heightHint, state.widthHint * -1535633421, state.startDelay * 927223791, 0);
				}
				int nextY = offsetY + measureText(FontType.defaultFont, option.title, offsetX, offsetY, 5, (byte)2) * 12;
				nextY += 8;
				if (state.looping) {
					DefinitionList.tileSet.drawLine(offsetX, nextY, -755906217 * state.heightHint + offsetX - 1, nextY, state.startDelay * 927223791, 0);
				}
				nextY++;
				nextY += measureText(FontType.defaultFont, option.message, offsetX, nextY, 5, (byte)2) * 12;
				nextY += 5;
				nextY += measureText(FontType.defaultFont, option.footer, offsetX, nextY, 5, (byte)2) * 12;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "jl.n(" + ')');
		}
	}
	
	@Override
	public void load() {
	}
	
	@Override
	public void renderOverlay(final boolean fromSetDisplay) {
		final NewsEntry option = loader.getEntry(state.variantId * 1915819395, 249369136);
		if (option != null) {
			final int offsetX = state.offsetX * 791356137 + state.primaryMode.computePosition(-755906217 * state.heightHint, 473615593 * client.canvasWidth, -799433830);
			final int offsetY = state.offsetY * 1538084653 + state.secondaryMode.computePosition(state.widthHint * -1535633421, -14625703 * client.canvasHeight, -794335804);
			if (state.looping) {
				DefinitionList.tileSet.fillRect(offsetX, offsetY, -755906217 * state.heightHint, state.widthHint * -1535633421, state.startDelay * 927223791, 0);
			}
			int nextY = offsetY + measureText(FontType.defaultFont, option.title, offsetX, offsetY, 5, (byte)2) * 12;
			nextY += 8;
			if (state.looping) {
				DefinitionList.tileSet.drawLine(offsetX, nextY, -755906217 * state.heightHint + offsetX - 1, nextY, state.startDelay * 927223791, 0);
			}
			nextY++;
			nextY += measureText(FontType.defaultFont, option.message, offsetX, nextY, 5, (byte)2) * 12;
			nextY += 5;
			nextY += measureText(FontType.defaultFont, option.footer, offsetX, nextY, 5, (byte)2) * 12;
		}
	}
	
	@Override
	public void unload() {
	}
	
	@Override
	public void renderFrame(final boolean fromSetDisplay) {
		final NewsEntry option = loader.getEntry(state.variantId * 1915819395, 949045121);
		if (option != null) {
			final int offsetX = state.offsetX * 791356137 + state.primaryMode.computePosition(-755906217 * state.heightHint, 473615593 * client.canvasWidth, 732413248);
			final int offsetY = state.offsetY * 1538084653 + state.secondaryMode.computePosition(state.widthHint * -1535633421, -14625703 * client.canvasHeight, -217964183);
			if (state.looping) {
				DefinitionList.tileSet.fillRect(offsetX, offsetY, -755906217 * state.heightHint, state.widthHint * -1535633421, state.startDelay * 927223791, 0);
			}
			int nextY = offsetY + measureText(FontType.defaultFont, option.title, offsetX, offsetY, 5, (byte)2) * 12;
			nextY += 8;
			if (state.looping) {
				DefinitionList.tileSet.drawLine(offsetX, nextY, -755906217 * state.heightHint + offsetX - 1, nextY, state.startDelay * 927223791, 0);
			}
			nextY++;
			nextY += measureText(FontType.defaultFont, option.message, offsetX, nextY, 5, (byte)2) * 12;
			nextY += 5;
			nextY += measureText(FontType.defaultFont, option.footer, offsetX, nextY, 5, (byte)2) * 12;
		}
	}
	
	@Override
	public void pause() {
	}
	
	@Override
	public void stop() {
	}
	
	@Override
	public void start() {
	}
	
	@Override
	public void resume() {
	}
	
	@Override
	public boolean isComplete() {
		// Completion means the feed has loaded; isReady returns the same check.
		return loader.ensureLoaded(-562326707);
	}

	@Override
	public boolean isReady(int i) {
		try {
			return loader.ensureLoaded(-1993853209);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "jl.p(" + ')');
		}
	}
	
	/**
	 * Same inset drawing as measureText, without exception wrapping.
	 */
	int measureLine(final RichText font, final String text, final int x, final int y, final int pad) {
		return font.drawTextBlock(text, pad + x, pad + y, -755906217 * state.heightHint - 2 * pad, -1535633421 * state.widthHint - 2 * pad, state.durationTicks * 1327103205, -1014707593 * state.repeatCount, 0, 0, 0, null, null, null, 0, 0, -2097762677);
	}
	
	/**
	 * Both fields are final, so each panel stays bound to one feed and one layout entry.
	 */
	RenderPanel(final NewsFeed def, final TimedLayoutEntry layoutEntry) {
		try {
			this.state = layoutEntry;
			loader = def;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "jl.<init>(" + ')');
		}
	}
	
	/**
	 * Returns the value cached for itemId in SceneManager.cache16. On a miss it looks the id up in
	 * SceneManager.sink and returns -1 unless a projectile exists whose scaled level reads as 2.
	 * Otherwise it caches a new IntValue built from the current counterA, moves counterA and
	 * stores the projectile in eventBuffer. A repeated id then hits the cache and leaves counterA
	 * and eventBuffer alone.
	 */
	static int loadItemSlot(int itemId, byte b) {
		try {
			IntValue p = (IntValue) SceneManager.cache16.lookup(itemId);
			if (null == p) {
				Projectile entityProjectile = SceneManager.sink.lookup(itemId, -1250928300);
				if(entityProjectile == null || 2 != entityProjectile.level * 1035648539) {
					return -1;
				}
				p = new IntValue(-1498418235 * SceneManager.counterA);
				SceneManager.cache16.insertNode(p, itemId);
				SceneManager.eventBuffer[(SceneManager.counterA -= 1398467827) * -1498418235 - 1] = entityProjectile;
			}
			return p.value * 870949851;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "jl.t(" + ')');
		}
	}
	
	static final void pushItemName(ScriptContext2 scriptContext, int b) {
		try {
			int itemId = scriptContext.intStack[(scriptContext.intSp -= 1239022665) * 717927929];
			// Reads the member only when the member list is loaded and the id is below the member
			// count; otherwise an empty string is pushed in its place.
			if(null != client.listData && itemId < ChannelMembers.count * 1502735135) {
				scriptContext.objStack[(scriptContext.objSp += 1600226731) * -520794877 - 1] = ChannelMemberList.members[itemId].name;
			} else {
				scriptContext.objStack[(scriptContext.objSp += 1600226731) * -520794877 - 1] = "";
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "jl.zh(" + ')');
		}
	}
	
	static final void runSceneRefresh(ScriptContext2 scriptContext, byte b) {
		try {
			// Passes the current scene state to ActionHandler.refresh; the script stacks are
			// neither read nor changed.
			ActionHandler.refresh(ClientFlags.sceneState * 509360677, -846226592);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "jl.awc(" + ')');
		}
	}
	
	static final void pushBooleanFlag(ScriptContext2 scriptContext, short i) {
		try {
			// Pushes 1 when client.flagEnabled is set and 0 otherwise.
			scriptContext.intStack[(scriptContext.intSp += 1239022665) * 717927929 - 1] = client.flagEnabled ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "jl.aqt(" + ')');
		}
	}
}
