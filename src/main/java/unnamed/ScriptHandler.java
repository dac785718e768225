/*
 * Acts as a component action whose press, release, hover and activate callbacks only mark the
 * component group dirty; it also keeps the message router it was built with. Its static helpers
 * serve scripts and rendering. One pops a toggle flag and applies it to whichever loader the
 * context has active. One paints a palette strip of 128 by 8 cells, scaled to a definition's size.
 * One pops menu style settings into global fields, asks the archives about the listed sprite and
 * font files, and drops cached menu pieces.
 */
package unnamed;

public class ScriptHandler implements ComponentAction {

	ScriptHandler(MessageRouter router) {
		try {
			this.router = router;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.<init>(" + ')');
		}
	}

	@Override
	public void onActivate(ComponentGroup group, int ignored) {
		try {
			group.markDirty(339196614);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.t(" + ')');
		}
	}

	@Override
	public void onRelease(ComponentGroup group) {
		group.markDirty(-1900897592);
	}

	@Override
	public void onPress(ComponentGroup group) {
		group.markDirty(-2056546207);
	}

	@Override
	public void onHover(ComponentGroup group) {
		group.markDirty(-2051909482);
	}

	static final void runTrigger(ScriptContext2 context, int ignored) {
		try {
			// When active is set, the entry and group come from secondaryLoader; otherwise they
			// come from primaryLoader.
			SlotLoader loader = context.active ? context.secondaryLoader
					: context.primaryLoader;
			// the popped int selects the toggle state (1 = on)
			ScriptOpcodes.applyToggle(loader.entry, loader.group, context,
					context.intStack[(context.intSp -= 1239022665)
							* 717927929] == 1 ? ToggleState.ON
									: ToggleState.OFF,
					(byte) 6);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.ii(" + ')');
		}
	}

	static void renderTiles(Renderer renderer, int x, int y,
			SceneObjectDef def, int tileGroup, int ignored) {
		try {
			// fills a 128 x 8 grid of palette colours scaled to the definition's size
			for (int row = 7; row >= 0; --row) {
				for (int column = 127; column >= 0; --column) {
					// The palette index is built from six bits of tileGroup, three of row and
					// seven of column; tileGroup 2, row 3 and column 5 give 2048 + 384 + 5 = 2437.
					int colorIndex = (tileGroup & 63) << 10 | (row & 7) << 7
							| column & 127;
					ActionRegistry.check(false, true, 80010517);
					int color = Palette.colors[colorIndex];
					PlayMode.clearPending(false, true, (byte) 2);
					// Offsets multiply before shifting, so the cells span the full width and
					// height, and (7 - row) puts row 7 at the top. Each cell is one unit larger so
					// that truncated sizes leave no gaps, and OR-ing in a full alpha byte makes
					// the colour opaque.
					renderer.fillRect(
						x + (column * (def.computedW * -1352480433) >> 7),
						((7 - row) * (1661025435 * def.computedH) >> 3) + y,
						(-1352480433 * def.computedW >> 7) + 1,
						(1661025435 * def.computedH >> 3) + 1, 0xff000000 | color,
						0);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.n(" + ')');
		}
	}

	static final void resetSession(ScriptContext2 context, int ignored) {
		try {
			// pops twelve ints from the script stack
			context.intSp -= 1983370092;
			AssetKindB.reset(523367467);
			GameUtil.clearReferences(462513135);
			MenuActions.backgroundRgb = context.intStack[context.intSp
					* 717927929] * 801151319;
			DrawableComponent.menuBackgroundTransparency = context.intStack[1
					+ 717927929 * context.intSp] * 1351934499;
			ModelRef.menuHighlightColour = context.intStack[2
					+ context.intSp * 717927929] * -1286756519;
			ScriptOps2.menuHighlightTransparency = context.intStack[context.intSp
					* 717927929 + 3] * -1689848469;
			LoadingController.menuTitleMiddleSpriteId = 663349833 * context.intStack[4
					+ 717927929 * context.intSp];
			ScriptContext.menuTitleEdgeSpriteId = 1971668147 * context.intStack[context.intSp
					* 717927929 + 5];
			RenderHelper.menuBottomEdgeSpriteId = 1912402877 * context.intStack[6
					+ context.intSp * 717927929];
			TimedCharEntry.menuSideEdgeSpriteId = context.intStack[7
					+ 717927929 * context.intSp] * 1677299251;
			Category3.menuCornerSpriteId = context.intStack[8
					+ 717927929 * context.intSp] * 77731003;
			OverlayRenderer2.menuTextColour = 2028247763 * context.intStack[9
					+ context.intSp * 717927929];
			VarType.menuHoverColour = 169973267 * context.intStack[context.intSp
					* 717927929 + 10];
			FlatTileRenderer.menuFontId = -688062747 * context.intStack[717927929
					* context.intSp + 11];
			// These readiness calls read the sprite and font ids back from the fields just
			// written, so the assignments above must come first.
			ItemLoader.itemArchive.isSingleFileReady(-690345991 * LoadingController.menuTitleMiddleSpriteId,
					(short) 1651);
			ItemLoader.itemArchive.isSingleFileReady(1494420091 * ScriptContext.menuTitleEdgeSpriteId,
					(short) -5295);
			ItemLoader.itemArchive.isSingleFileReady(-95461483 * RenderHelper.menuBottomEdgeSpriteId,
					(short) 871);
			ItemLoader.itemArchive.isSingleFileReady(-903078661 * TimedCharEntry.menuSideEdgeSpriteId,
					(short) 21513);
			ItemLoader.itemArchive.isSingleFileReady(31395955 * Category3.menuCornerSpriteId,
					(short) -4707);
			ItemLoader.itemArchive.isSingleFileReady(1568771821 * FlatTileRenderer.menuFontId,
					(short) -10901);
			ModelCache2.cacheRef.isSingleFileReady(1568771821 * FlatTileRenderer.menuFontId,
					(short) -984);
			// Clearing these cached menu pieces means nothing built under the previous settings is
			// reused through these fields.
			MenuActions.bottomEdge = null;
			ComponentListener.cachedView = null;
			ActGroup.cachedCv = null;
			MenuActions.titleRight = null;
			MenuActions.titleLeft = null;
			MenuActions.titleMiddle = null;
			MenuActions.rightEdge = null;
			OffsetState.leftEdge = null;
			MenuActions.compactMode = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.ajq(" + ')');
		}
	}

	final MessageRouter router;

	public static byte pendingFlag;

	static int packedCount;
}
