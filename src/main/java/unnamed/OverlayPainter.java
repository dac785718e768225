/*
 * Draws a text tooltip box and loads the sprites and text resources it needs, all through static
 * state. One of the configure methods stores the layout handlers, offsets, minimum size and
 * resource ids, clears the cached sprites and sets initialized. ensureResourcesLoaded, or its
 * copy, then fetches each missing sprite, the text state and the script entries once their files
 * are ready. The drawTooltipText methods measure the text, size and place a box, paint background,
 * corners, edges and text, and can flush the renderer; before configuration they draw a plain box
 * with the caller's font instead. The last three methods step a loading stage and run two script
 * actions.
 */
package unnamed;

public class OverlayPainter {
	/**
	 * offsetX, offsetY, minWidth and minHeight are stored multiplied by one constant in configure
	 * and read back through a different constant in the draw methods, so the write and read
	 * constants can only be changed together.
	 */
	static int offsetX;
	static int offsetY;
	/**
	 * Set only by the configure methods, and it chooses between the styled and the plain tooltip.
	 */
	static boolean initialized = false;
	static int minWidth;
	static int minHeight;
	/**
	 * Loaded lazily by ensureResourcesLoaded; its width sets the border thickness and padding, and
	 * drawing transposes it in place.
	 */
	static BaseBitmap borderSprite;
	/**
	 * Places the box vertically, while the horizontal counterpart is kept in
	 * TwitchEventHandler.mediaHandler.
	 */
	static Placement2 layoutSource;

	public static void drawTooltipTextA(String text, boolean flush, Renderer renderer, RichText fallbackRichText, GameState measureState) {
		// The method returns here when configured and needsRefresh reports false, so nothing is
		// drawn. Past this point readyState is always 1, so the branch below depends only on
		// initialized.
		int readyState = OverlayPainter.initialized && !BaseDrawable.needsRefresh(-1056711606) ? 0 : 1;
		if(readyState == 0) {
			return;
		}
		if(OverlayPainter.initialized && readyState != 0) {
			// ClientUtil.state, borderSprite and cornerSprite are dereferenced below, so they must
			// already be loaded, which a true result from ensureResourcesLoaded reports.
			GameState gameState = ClientUtil.state;
			RichText richText = renderer.createRichText(gameState, ScriptOpcodeHandlers.scriptEntries, true);
			// Both measurements pass the same 250 limit, so the width and height describe the same
			// wrapped text.
			int textWidth = gameState.maxLineWidth(text, 250, (Sprite[])null, (short)2066);
			int textHeight = gameState.getTextBlockHeight(text, 250, gameState.lineSpacing * -167621951, (Sprite[])null, 1060580522);
			int borderSize = OverlayPainter.borderSprite.getWidth();
			// The padding is the border width plus 4 on each side. For a border 6 wide and text
			// 100 by 30, pad is 10 and the box is 120 by 50 before the minimums apply.
			int pad = borderSize + 4;
			int boxWidth = textWidth + 2 * pad;
			int boxHeight = textHeight + 2 * pad;
			// The minimums can only enlarge the box, never shrink it.
			if(boxWidth < minWidth * -1082844629) {
				boxWidth = minWidth * -1082844629;
			}
			if(boxHeight < minHeight * 1029073419) {
				boxHeight = minHeight * 1029073419;
			}
			// The alignment handlers position the box within the viewport size, and the configured
			// offsets are added afterwards.
			int boxX = TwitchEventHandler.mediaHandler.alignChecked(boxWidth, client.viewportWidth * 473615593, -1097428334) + OverlayPainter.offsetX * -1310891071;
			int boxY = layoutSource.computeOffsetChecked(boxHeight, client.viewportHeight * -14625703, -1620077587) + -1621908111 * OverlayPainter.offsetY;
			// The background fills the box inset by the corner sprite size. With a 120 by 50 box
			// and 8 by 8 corners, it covers 104 by 34 starting at boxX+8, boxY+8.
			renderer.bind(LineRenderer.texture, false).drawTextured(boxX + TooltipFrame.cornerSprite.getWidth(), boxY + TooltipFrame.cornerSprite.getRawHeight(), boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2, 1, -1, 0);
			// The single corner sprite is transformed in place between the four draws, so each
			// draw depends on the earlier transforms, and the next call starts from whatever state
			// this sequence leaves. The right and bottom corners are placed at boxWidth -
			// borderSize and boxHeight - borderSize.
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX, boxY);
			TooltipFrame.cornerSprite.flipHorizontal();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxWidth + boxX - borderSize, boxY);
			TooltipFrame.cornerSprite.rotate180();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX + boxWidth - borderSize, boxY + boxHeight - borderSize);
			TooltipFrame.cornerSprite.flipHorizontal();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX, boxY + boxHeight - borderSize);
			TooltipFrame.cornerSprite.rotate180();
			// The edges are drawn left, top, right, bottom, each spanning the gap between corners.
			// The border sprite turns a quarter (transpose) after every slice, so after four slices it is
			// back as loaded; keep one turn paired with each drawSlice.
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX, TooltipFrame.cornerSprite.getRawHeight() + boxY, borderSize, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + TooltipFrame.cornerSprite.getWidth(), boxY, boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, borderSize);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + boxWidth - borderSize, TooltipFrame.cornerSprite.getRawHeight() + boxY, borderSize, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + TooltipFrame.cornerSprite.getWidth(), boxY + boxHeight - borderSize, boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, borderSize);
			OverlayPainter.borderSprite.transpose();
			// Text goes inside the padding. The value derived from NamedStamp.instanceCount, set
			// by configure from spriteId3, has its top 8 bits forced on, so 0x00FFFFFF becomes
			// 0xFFFFFFFF.
			richText.drawTextBlock(text, boxX + pad, boxY + pad, boxWidth - 2 * pad, boxHeight - 2 * pad, 1669855327 * NamedStamp.instanceCount | 255 << 24, -1, 1, 1, 0, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -1920191618);
			// The rectangle passed to Clipping.markOverlaps is the full box, border included.
			Clipping.markOverlaps(boxX, boxY, boxWidth, boxHeight, (byte)-48);
		} else {
			// Before configuration, the caller's GameState and RichText are used instead of the
			// loaded resources.
			int textWidth = measureState.maxLineWidth(text, 250, (Sprite[])null, (short)21391);
			// Height here is a line count times a fixed 13, not the measured block height, so 3
			// lines give 39.
			int textHeight = measureState.lineCountForWidth(text, 250, (Sprite[])null, (byte)14) * 13;
			int margin = 4;
			// The text starts 10 in from the origin and the box 4 further out, at 6,6; for text
			// 120 by 39 the box is 128 by 47.
			int textX = 6 + margin;
			int textY = 6 + margin;
			renderer.fillRect(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, -16777216, 0);
			renderer.drawRectOutline(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, -1, 0);
			fallbackRichText.drawTextBlock(text, textX, textY, textWidth, textHeight, -1, -1, 1, 1, 0, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -1970442407);
			// The rectangle reported here matches the filled box, margins included.
			Clipping.markOverlaps(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, (byte)-6);
		}

		// Flushing is optional, and an IndexedException from it is swallowed, so the caller sees
		// no error when it fails.
		if(flush) {
			try {
				renderer.noop3();
				renderer.flushQueue(1956128100);
			} catch (IndexedException ignored) {
				;
			}
		}

	}

	/**
	 * Stores the two layout handlers, the scaled offsets and minimums, and the resource ids in
	 * static fields of other classes. fontSprite selects the corner sprite, spriteId1 the border,
	 * spriteId2 the background, spriteId3 the text value, and archiveIndex both the text state and
	 * the script entries.
	 */
	public static void configure(Alignment align, Placement2 placement, int offsetX, int offsetY, int minWidth, int minHeight, int fontSprite, int spriteId1, int spriteId2, int spriteId3, int archiveIndex) {
		TwitchEventHandler.mediaHandler = align;
		OverlayPainter.layoutSource = placement;
		OverlayPainter.offsetX = offsetX * -1195070399;
		OverlayPainter.offsetY = offsetY * -1975354479;
		OverlayPainter.minWidth = minWidth * -63384445;
		OverlayPainter.minHeight = minHeight * -798535261;
		LabelWidget.fontIndex = fontSprite * 1707389633;
		GameConstants.counter = spriteId1 * -1089719519;
		GameState.instanceCount = spriteId2 * -282078177;
		// Clearing the three sprites makes ensureResourcesLoaded fetch them again under the new
		// ids. ClientUtil.state and the script entries are not cleared, so once loaded they are
		// kept.
		TooltipFrame.cornerSprite = null;
		borderSprite = null;
		LineRenderer.texture = null;
		NamedStamp.instanceCount = spriteId3 * -696228961;
		StringException.errorCount = archiveIndex * -1113653045;
		BaseDrawable.needsRefresh(1493337360);
		// Setting initialized switches later draws from the plain box to the styled one.
		initialized = true;
	}

	/**
	 * Makes the same stores as configure; only the constant passed to needsRefresh differs.
	 */
	public static void configureAlt(Alignment align, Placement2 placement, int offsetX, int offsetY, int minWidth, int minHeight, int fontSprite, int spriteId1, int spriteId2, int spriteId3, int archiveIndex) {
		TwitchEventHandler.mediaHandler = align;
		OverlayPainter.layoutSource = placement;
		OverlayPainter.offsetX = offsetX * -1195070399;
		OverlayPainter.offsetY = offsetY * -1975354479;
		OverlayPainter.minWidth = minWidth * -63384445;
		OverlayPainter.minHeight = minHeight * -798535261;
		LabelWidget.fontIndex = fontSprite * 1707389633;
		GameConstants.counter = spriteId1 * -1089719519;
		GameState.instanceCount = spriteId2 * -282078177;
		TooltipFrame.cornerSprite = null;
		borderSprite = null;
		LineRenderer.texture = null;
		NamedStamp.instanceCount = spriteId3 * -696228961;
		StringException.errorCount = archiveIndex * -1113653045;
		BaseDrawable.needsRefresh(-536339261);
		initialized = true;
	}

	/**
	 * Another copy of configure that differs only in the needsRefresh constant.
	 */
	public static void configureBackup(Alignment align, Placement2 placement, int offsetX, int offsetY, int minWidth, int minHeight, int fontSprite, int spriteId1, int spriteId2, int spriteId3, int archiveIndex) {
		TwitchEventHandler.mediaHandler = align;
		OverlayPainter.layoutSource = placement;
		OverlayPainter.offsetX = offsetX * -1195070399;
		OverlayPainter.offsetY = offsetY * -1975354479;
		OverlayPainter.minWidth = minWidth * -63384445;
		OverlayPainter.minHeight = minHeight * -798535261;
		LabelWidget.fontIndex = fontSprite * 1707389633;
		GameConstants.counter = spriteId1 * -1089719519;
		GameState.instanceCount = spriteId2 * -282078177;
		TooltipFrame.cornerSprite = null;
		borderSprite = null;
		LineRenderer.texture = null;
		NamedStamp.instanceCount = spriteId3 * -696228961;
		StringException.errorCount = archiveIndex * -1113653045;
		BaseDrawable.needsRefresh(1448934376);
		initialized = true;
	}

	/**
	 * Construction always ends in an Error, which the RuntimeException handler does not catch, and
	 * every other member is static.
	 */
	OverlayPainter() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ab.<init>(" + ')');
		}
	}

	/**
	 * Checks each of five resources in turn and fetches only those still null whose file is ready,
	 * so it never waits on a load. Every slot is tried on every call, and the result is true only
	 * when nothing was missing or unready. If only the border file is not ready, the other four
	 * are loaded and false is returned, and a later call loads the border and returns true.
	 */
	static boolean ensureResourcesLoaded() {
		boolean allLoaded = true;
		if(TooltipFrame.cornerSprite == null) {
			// The readiness check and the fetch use the same computed id, so the sprite loaded is
			// the file that was checked.
			if(ItemLoader.itemArchive.isSingleFileReady(272555329 * LabelWidget.fontIndex, (short)16028)) {
				TooltipFrame.cornerSprite = SpriteFactory2.createBitmap(ItemLoader.itemArchive, 272555329 * LabelWidget.fontIndex);
			} else {
				allLoaded = false;
			}
		}

		if(null == borderSprite) {
			if(ItemLoader.itemArchive.isSingleFileReady(1433735393 * GameConstants.counter, (short)-4121)) {
				borderSprite = SpriteFactory2.createBitmap(ItemLoader.itemArchive, 1433735393 * GameConstants.counter);
			} else {
				allLoaded = false;
			}
		}

		if(null == LineRenderer.texture) {
			if(ItemLoader.itemArchive.isSingleFileReady(-1085626401 * GameState.instanceCount, (short)-11150)) {
				LineRenderer.texture = SpriteFactory2.createBitmap(ItemLoader.itemArchive, -1085626401 * GameState.instanceCount);
			} else {
				allLoaded = false;
			}
		}

		// Availability of the text state is checked against ModelLoader2.cacheRef. The script
		// entries below use the same index but check ItemLoader.itemArchive.
		if(ClientUtil.state == null) {
			if(ModelCache2.cacheRef.isSingleFileReady(-407280413 * StringException.errorCount, (short)5235)) {
				ClientUtil.state = ClientEventListener.resourceCache.getEntry(client.cacheContext, -407280413 * StringException.errorCount, 417959487);
			} else {
				allLoaded = false;
			}
		}

		if(ScriptOpcodeHandlers.scriptEntries == null) {
			if(ItemLoader.itemArchive.isSingleFileReady(-407280413 * StringException.errorCount, (short)-24692)) {
				ScriptOpcodeHandlers.scriptEntries = SpriteFactory2.loadArray(ItemLoader.itemArchive, -407280413 * StringException.errorCount);
			} else {
				allLoaded = false;
			}
		}

		return allLoaded;
	}

	/**
	 * Same steps and guards as drawTooltipTextA, differing only in the constants passed to its
	 * helpers, so a change to the layout or draw order belongs in all four copies.
	 */
	public static void drawTooltipTextB(String text, boolean flush, Renderer renderer, RichText fallbackRichText, GameState measureState) {
		int readyState = OverlayPainter.initialized && !BaseDrawable.needsRefresh(-249311634) ? 0 : 1;
		if(readyState == 0) {
			return;
		}
		if(OverlayPainter.initialized && readyState != 0) {
			GameState gameState = ClientUtil.state;
			RichText richText = renderer.createRichText(gameState, ScriptOpcodeHandlers.scriptEntries, true);
			int textWidth = gameState.maxLineWidth(text, 250, (Sprite[])null, (short)13346);
			int textHeight = gameState.getTextBlockHeight(text, 250, gameState.lineSpacing * -167621951, (Sprite[])null, 1293040562);
			int borderSize = OverlayPainter.borderSprite.getWidth();
			int pad = borderSize + 4;
			int boxWidth = textWidth + 2 * pad;
			int boxHeight = textHeight + 2 * pad;
			if(boxWidth < minWidth * -1082844629) {
				boxWidth = minWidth * -1082844629;
			}
			if(boxHeight < minHeight * 1029073419) {
				boxHeight = minHeight * 1029073419;
			}
			int boxX = TwitchEventHandler.mediaHandler.alignChecked(boxWidth, client.viewportWidth * 473615593, -1901196612) + OverlayPainter.offsetX * -1310891071;
			int boxY = layoutSource.computeOffsetChecked(boxHeight, client.viewportHeight * -14625703, -1391099438) + -1621908111 * OverlayPainter.offsetY;
			// The corner and border sprites are the same shared objects the other copies
			// transform, so the next call of any copy starts from the state these transforms
			// leave.
			renderer.bind(LineRenderer.texture, false).drawTextured(boxX + TooltipFrame.cornerSprite.getWidth(), boxY + TooltipFrame.cornerSprite.getRawHeight(), boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2, 1, -1, 0);
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX, boxY);
			TooltipFrame.cornerSprite.flipHorizontal();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxWidth + boxX - borderSize, boxY);
			TooltipFrame.cornerSprite.rotate180();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX + boxWidth - borderSize, boxY + boxHeight - borderSize);
			TooltipFrame.cornerSprite.flipHorizontal();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX, boxY + boxHeight - borderSize);
			TooltipFrame.cornerSprite.rotate180();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX, TooltipFrame.cornerSprite.getRawHeight() + boxY, borderSize, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + TooltipFrame.cornerSprite.getWidth(), boxY, boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, borderSize);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + boxWidth - borderSize, TooltipFrame.cornerSprite.getRawHeight() + boxY, borderSize, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + TooltipFrame.cornerSprite.getWidth(), boxY + boxHeight - borderSize, boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, borderSize);
			OverlayPainter.borderSprite.transpose();
			richText.drawTextBlock(text, boxX + pad, boxY + pad, boxWidth - 2 * pad, boxHeight - 2 * pad, 1669855327 * NamedStamp.instanceCount | 255 << 24, -1, 1, 1, 0, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -722663427);
			Clipping.markOverlaps(boxX, boxY, boxWidth, boxHeight, (byte)47);
		} else {
			int textWidth = measureState.maxLineWidth(text, 250, (Sprite[])null, (short)32590);
			int textHeight = measureState.lineCountForWidth(text, 250, (Sprite[])null, (byte)14) * 13;
			int margin = 4;
			int textX = 6 + margin;
			int textY = 6 + margin;
			renderer.fillRect(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, -16777216, 0);
			renderer.drawRectOutline(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, -1, 0);
			fallbackRichText.drawTextBlock(text, textX, textY, textWidth, textHeight, -1, -1, 1, 1, 0, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -1365191815);
			Clipping.markOverlaps(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, (byte)-90);
		}

		if(flush) {
			try {
				renderer.noop3();
				renderer.flushQueue(1956128100);
			} catch (IndexedException ignored) {
				;
			}
		}

	}

	/**
	 * Performs the same five checks and loads as ensureResourcesLoaded, with only the readiness
	 * constants differing, and both fill the same static slots.
	 */
	static boolean ensureResourcesLoadedAlt() {
		boolean allLoaded = true;
		if(TooltipFrame.cornerSprite == null) {
			if(ItemLoader.itemArchive.isSingleFileReady(272555329 * LabelWidget.fontIndex, (short)-713)) {
				TooltipFrame.cornerSprite = SpriteFactory2.createBitmap(ItemLoader.itemArchive, 272555329 * LabelWidget.fontIndex);
			} else {
				allLoaded = false;
			}
		}

		if(null == borderSprite) {
			if(ItemLoader.itemArchive.isSingleFileReady(1433735393 * GameConstants.counter, (short)-17352)) {
				borderSprite = SpriteFactory2.createBitmap(ItemLoader.itemArchive, 1433735393 * GameConstants.counter);
			} else {
				allLoaded = false;
			}
		}

		if(null == LineRenderer.texture) {
			if(ItemLoader.itemArchive.isSingleFileReady(-1085626401 * GameState.instanceCount, (short)8752)) {
				LineRenderer.texture = SpriteFactory2.createBitmap(ItemLoader.itemArchive, -1085626401 * GameState.instanceCount);
			} else {
				allLoaded = false;
			}
		}

		// As in ensureResourcesLoaded, readiness of the text state is asked of
		// ModelCache2.cacheRef, while the entry itself is fetched from
		// ClientEventListener.resourceCache.
		if(ClientUtil.state == null) {
			if(ModelCache2.cacheRef.isSingleFileReady(-407280413 * StringException.errorCount, (short)-4664)) {
				ClientUtil.state = ClientEventListener.resourceCache.getEntry(client.cacheContext, -407280413 * StringException.errorCount, 744539985);
			} else {
				allLoaded = false;
			}
		}

		if(ScriptOpcodeHandlers.scriptEntries == null) {
			if(ItemLoader.itemArchive.isSingleFileReady(-407280413 * StringException.errorCount, (short)-14224)) {
				ScriptOpcodeHandlers.scriptEntries = SpriteFactory2.loadArray(ItemLoader.itemArchive, -407280413 * StringException.errorCount);
			} else {
				allLoaded = false;
			}
		}

		return allLoaded;
	}

	/**
	 * A further copy of drawTooltipTextA in which only the helper constants differ.
	 */
	public static void drawTooltipTextC(String text, boolean flush, Renderer renderer, RichText fallbackRichText, GameState measureState) {
		// needsRefresh is called only when initialized is true, because && short-circuits.
		int readyState = OverlayPainter.initialized && !BaseDrawable.needsRefresh(169331229) ? 0 : 1;
		if(readyState == 0) {
			return;
		}
		if(OverlayPainter.initialized && readyState != 0) {
			GameState gameState = ClientUtil.state;
			RichText richText = renderer.createRichText(gameState, ScriptOpcodeHandlers.scriptEntries, true);
			int textWidth = gameState.maxLineWidth(text, 250, (Sprite[])null, (short)9454);
			int textHeight = gameState.getTextBlockHeight(text, 250, gameState.lineSpacing * -167621951, (Sprite[])null, -712091128);
			int borderSize = OverlayPainter.borderSprite.getWidth();
			int pad = borderSize + 4;
			int boxWidth = textWidth + 2 * pad;
			int boxHeight = textHeight + 2 * pad;
			if(boxWidth < minWidth * -1082844629) {
				boxWidth = minWidth * -1082844629;
			}
			if(boxHeight < minHeight * 1029073419) {
				boxHeight = minHeight * 1029073419;
			}
			int boxX = TwitchEventHandler.mediaHandler.alignChecked(boxWidth, client.viewportWidth * 473615593, 1111965745) + OverlayPainter.offsetX * -1310891071;
			int boxY = layoutSource.computeOffsetChecked(boxHeight, client.viewportHeight * -14625703, -2145150767) + -1621908111 * OverlayPainter.offsetY;
			renderer.bind(LineRenderer.texture, false).drawTextured(boxX + TooltipFrame.cornerSprite.getWidth(), boxY + TooltipFrame.cornerSprite.getRawHeight(), boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2, 1, -1, 0);
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX, boxY);
			TooltipFrame.cornerSprite.flipHorizontal();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxWidth + boxX - borderSize, boxY);
			TooltipFrame.cornerSprite.rotate180();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX + boxWidth - borderSize, boxY + boxHeight - borderSize);
			TooltipFrame.cornerSprite.flipHorizontal();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX, boxY + boxHeight - borderSize);
			TooltipFrame.cornerSprite.rotate180();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX, TooltipFrame.cornerSprite.getRawHeight() + boxY, borderSize, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + TooltipFrame.cornerSprite.getWidth(), boxY, boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, borderSize);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + boxWidth - borderSize, TooltipFrame.cornerSprite.getRawHeight() + boxY, borderSize, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + TooltipFrame.cornerSprite.getWidth(), boxY + boxHeight - borderSize, boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, borderSize);
			OverlayPainter.borderSprite.transpose();
			richText.drawTextBlock(text, boxX + pad, boxY + pad, boxWidth - 2 * pad, boxHeight - 2 * pad, 1669855327 * NamedStamp.instanceCount | 255 << 24, -1, 1, 1, 0, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -824229232);
			Clipping.markOverlaps(boxX, boxY, boxWidth, boxHeight, (byte)-25);
		} else {
			int textWidth = measureState.maxLineWidth(text, 250, (Sprite[])null, (short)26225);
			int textHeight = measureState.lineCountForWidth(text, 250, (Sprite[])null, (byte)14) * 13;
			// The plain box uses fixed margins of 4 and ignores the configured offsets and
			// minimums.
			int margin = 4;
			int textX = 6 + margin;
			int textY = 6 + margin;
			renderer.fillRect(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, -16777216, 0);
			renderer.drawRectOutline(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, -1, 0);
			fallbackRichText.drawTextBlock(text, textX, textY, textWidth, textHeight, -1, -1, 1, 1, 0, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -1691664912);
			Clipping.markOverlaps(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, (byte)-53);
		}

		// noop3 is called before flushQueue, and both sit inside the same catch.
		if(flush) {
			try {
				renderer.noop3();
				renderer.flushQueue(1956128100);
			} catch (IndexedException ignored) {
				;
			}
		}

	}

	/**
	 * The fourth copy of drawTooltipTextA, again differing only in the helper constants.
	 */
	public static void drawTooltipTextD(String text, boolean flush, Renderer renderer, RichText fallbackRichText, GameState measureState) {
		int readyState = OverlayPainter.initialized && !BaseDrawable.needsRefresh(546313296) ? 0 : 1;
		if(readyState == 0) {
			return;
		}
		if(OverlayPainter.initialized && readyState != 0) {
			GameState gameState = ClientUtil.state;
			RichText richText = renderer.createRichText(gameState, ScriptOpcodeHandlers.scriptEntries, true);
			int textWidth = gameState.maxLineWidth(text, 250, (Sprite[])null, (short)7084);
			int textHeight = gameState.getTextBlockHeight(text, 250, gameState.lineSpacing * -167621951, (Sprite[])null, 157268773);
			// borderSize is the border sprite width, used both as the edge thickness and for the
			// corner offsets.
			int borderSize = OverlayPainter.borderSprite.getWidth();
			int pad = borderSize + 4;
			int boxWidth = textWidth + 2 * pad;
			int boxHeight = textHeight + 2 * pad;
			if(boxWidth < minWidth * -1082844629) {
				boxWidth = minWidth * -1082844629;
			}
			if(boxHeight < minHeight * 1029073419) {
				boxHeight = minHeight * 1029073419;
			}
			int boxX = TwitchEventHandler.mediaHandler.alignChecked(boxWidth, client.viewportWidth * 473615593, -2090427210) + OverlayPainter.offsetX * -1310891071;
			int boxY = layoutSource.computeOffsetChecked(boxHeight, client.viewportHeight * -14625703, -1792659934) + -1621908111 * OverlayPainter.offsetY;
			renderer.bind(LineRenderer.texture, false).drawTextured(boxX + TooltipFrame.cornerSprite.getWidth(), boxY + TooltipFrame.cornerSprite.getRawHeight(), boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2, 1, -1, 0);
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX, boxY);
			TooltipFrame.cornerSprite.flipHorizontal();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxWidth + boxX - borderSize, boxY);
			TooltipFrame.cornerSprite.rotate180();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX + boxWidth - borderSize, boxY + boxHeight - borderSize);
			TooltipFrame.cornerSprite.flipHorizontal();
			renderer.bind(TooltipFrame.cornerSprite, true).drawAt(boxX, boxY + boxHeight - borderSize);
			TooltipFrame.cornerSprite.rotate180();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX, TooltipFrame.cornerSprite.getRawHeight() + boxY, borderSize, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + TooltipFrame.cornerSprite.getWidth(), boxY, boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, borderSize);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + boxWidth - borderSize, TooltipFrame.cornerSprite.getRawHeight() + boxY, borderSize, boxHeight - TooltipFrame.cornerSprite.getRawHeight() * 2);
			OverlayPainter.borderSprite.transpose();
			renderer.bind(OverlayPainter.borderSprite, true).drawSlice(boxX + TooltipFrame.cornerSprite.getWidth(), boxY + boxHeight - borderSize, boxWidth - TooltipFrame.cornerSprite.getWidth() * 2, borderSize);
			OverlayPainter.borderSprite.transpose();
			// The text area is the box less the padding on each side, so a box raised to the
			// minimum size gives the text more room than it measured.
			richText.drawTextBlock(text, boxX + pad, boxY + pad, boxWidth - 2 * pad, boxHeight - 2 * pad, 1669855327 * NamedStamp.instanceCount | 255 << 24, -1, 1, 1, 0, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -1961174026);
			Clipping.markOverlaps(boxX, boxY, boxWidth, boxHeight, (byte)-11);
		} else {
			int textWidth = measureState.maxLineWidth(text, 250, (Sprite[])null, (short)12611);
			int textHeight = measureState.lineCountForWidth(text, 250, (Sprite[])null, (byte)14) * 13;
			int margin = 4;
			int textX = 6 + margin;
			int textY = 6 + margin;
			renderer.fillRect(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, -16777216, 0);
			renderer.drawRectOutline(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, -1, 0);
			fallbackRichText.drawTextBlock(text, textX, textY, textWidth, textHeight, -1, -1, 1, 1, 0, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -1535342198);
			Clipping.markOverlaps(textX - margin, textY - margin, textWidth + margin + margin, textHeight + margin + margin, (byte)21);
		}

		if(flush) {
			try {
				renderer.noop3();
				renderer.flushQueue(1956128100);
			} catch (IndexedException ignored) {
				;
			}
		}

	}

	/**
	 * Moves LoadingState.currentStage to the next entry of LoadingController.stages unless it is
	 * already the last, and always returns 100. With 5 stages, index 2 moves to 3 and index 4
	 * stays.
	 */
	static int advanceSequence(byte flags) {
		try {
			int currentStage = -2117598397 * LoadingState.currentStage.index;
			if(currentStage < LoadingController.stages.length - 1) {
				LoadingState.currentStage = LoadingController.stages[currentStage + 1];
			}

			return 100;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ab.d(" + ')');
		}
	}

	/**
	 * Uses the top two int stack slots: with the read pointer sp, slot sp-2 holds an id looked up
	 * in ScriptRegistry.pendingQueue, and sp-1 holds the value passed with TaskQueue.activeSession
	 * to meetsStatRequirement. The 1 or 0 result overwrites slot sp-2, and intSp is then changed
	 * by a fixed step. A lookup result that is not an ObjectConfig fails the cast and is rethrown
	 * through ErrorWrapper.
	 */
	static void executeBoolOp(ScriptContext2 context, int operand) {
		try {
			context.intStack[-2 + context.intSp * 717927929] = ((ObjectConfig)ScriptRegistry.pendingQueue.getEntry(context.intStack[context.intSp * 717927929 - 2], -2070856320)).meetsStatRequirement(TaskQueue.activeSession, context.intStack[context.intSp * 717927929 - 1], -88833921)?1:0;
			context.intSp -= 1239022665;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ab.k(" + ')');
		}
	}

	/**
	 * Runs the entry of secondaryLoader when context.active is true and of primaryLoader
	 * otherwise, passing the context to SteeringBehaviors.runScript; failures are rethrown through
	 * ErrorWrapper.
	 */
	static final void executeScript(ScriptContext2 context, int mode) {
		try {
			SteeringBehaviors.runScript((context.active?context.secondaryLoader:context.primaryLoader).entry, context, -151338869);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ab.kt(" + ')');
		}
	}
}
