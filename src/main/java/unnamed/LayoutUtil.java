/*
 * Holds static UI and script helpers: a script op that applies a hidden state to a looked-up
 * definition and its context, a null-preserving short array copy, a mapping from a packed key code
 * to one bit, drawing of the menu and its submenu, and a client reset sequence. Each method
 * rethrows runtime failures wrapped with a short tag. The SLOT constants name each integer from 1
 * to 52 once.
 */
package unnamed;

public class LayoutUtil {

	public static final int SLOT_19 = 19;
	public static final int SLOT_6 = 6;
	static final int SLOT_10 = 10;
	public static final int SLOT_45 = 45;
	public static final int SLOT_43 = 43;
	public static final int SLOT_12 = 12;
	public static final int SLOT_18 = 18;
	public static final int SLOT_15 = 15;
	public static final int SLOT_40 = 40;
	public static final int SLOT_9 = 9;
	public static final int SLOT_7 = 7;
	public static final int SLOT_29 = 29;
	public static final int SLOT_35 = 35;
	public static final int SLOT_4 = 4;
	public static final int SLOT_1 = 1;
	public static final int SLOT_23 = 23;
	public static final int SLOT_25 = 25;
	public static final int SLOT_49 = 49;
	public static final int SLOT_51 = 51;
	public static final int SLOT_17 = 17;
	public static final int SLOT_44 = 44;
	public static final int SLOT_31 = 31;
	public static final int SLOT_34 = 34;
	public static final int SLOT_32 = 32;
	public static final int SLOT_8 = 8;
	public static final int SLOT_39 = 39;
	public static final int SLOT_30 = 30;
	public static final int SLOT_33 = 33;
	public static final int SLOT_28 = 28;
	public static final int SLOT_24 = 24;
	public static final int SLOT_42 = 42;
	public static final int SLOT_52 = 52;
	public static final int SLOT_14 = 14;
	public static final int SLOT_13 = 13;
	public static final int SLOT_46 = 46;
	public static final int SLOT_11 = 11;
	public static final int SLOT_22 = 22;
	public static final int SLOT_48 = 48;
	public static final int SLOT_21 = 21;
	public static final int SLOT_38 = 38;
	public static final int SLOT_5 = 5;
	public static final int SLOT_20 = 20;
	public static final int SLOT_27 = 27;
	public static final int SLOT_37 = 37;
	public static final int SLOT_26 = 26;
	public static final int SLOT_36 = 36;
	public static final int SLOT_2 = 2;
	public static final int SLOT_50 = 50;
	public static final int SLOT_41 = 41;
	public static final int SLOT_3 = 3;
	public static final int SLOT_47 = 47;
	public static final int SLOT_16 = 16;

	/**
	 * Construction always throws an Error, so only the static members are usable.
	 */
	LayoutUtil() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nn.<init>(" + ')');
		}
	}

	/**
	 * One stack value supplies both the definition id and, through its high 16 bits, the index of
	 * the context passed along with it.
	 */
	static final void executeFrameOp(ScriptContext2 scriptContext2,
            int i) {
		try {
			int id = (scriptContext2.intStack[((scriptContext2.intSp
					-= 1239022665) * 717927929)]);
			AccessMode.applyHidden(
					ItemLoader.lookup(id, (byte) 28),
					ModelRef.contexts[id >> 16],
					scriptContext2, (byte) -106);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("nn.fv(").append(')').toString());
		}
	}

	/**
	 * Returns a new array with the same elements, or null for null; an empty source gives a new
	 * empty array.
	 */
	public static short[] copyShortArray(short[] sourceArray, int dummy) {
		try {
			if (sourceArray == null)
				return null;
			short[] newArray = new short[sourceArray.length];
			System.arraycopy(sourceArray, 0, newArray, 0,
					sourceArray.length);
			return newArray;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nn.n(").append(')').toString());
		}
	}

	/**
	 * The low 6 bits pick the key and bits 6 and 7 the stage. Key 18 maps stages 0 to 3 to bits 1,
	 * 2, 4 and 8; keys 19 and 21 map them to 16, 32, 64 and 128. For 146, the key is 146 & 63 = 18
	 * and the stage is (146 >> 6) & 3 = 2, giving 4.
	 */
	static final int getBitMask(int value, int dummy) {
		try {
			int key = value & 0x3f;
			int keyStage = value >> 6 & 0x3;
			if (key == 18) {
				if (0 == keyStage)
					return 1;
				else if (1 == keyStage)
					return 2;
				else if (2 == keyStage)
					return 4;
				else if (3 == keyStage)
					return 8;
			} else if (key == 19 || key == 21) {
				if (keyStage == 0)
					return 16;
				else if (keyStage == 1)
					return 32;
				else if (2 == keyStage)
					return 64;
				else if (keyStage == 3)
					return 128;
			}
			// Reached only for other keys, since the mask keeps the stage within 0..3 and every
			// stage is handled above.
			return 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nn.ip(").append(')').toString());
		}
	}

	/**
	 * Draws the menu frame and title, then its entries. When MenuActions.isMenuOpen is false, it
	 * draws a flat list bottom-up; otherwise it draws grouped rows top-down and, if present, a
	 * submenu panel. The two entry colours come from NodeTable.Constants and are shared by every
	 * row.
	 */
	static void drawWidgetList(Renderer renderer, byte dummy) {
		try {
			int backgroundColor = -10660793;
			int textOffset = 3;
			int headerTextY = 14;
			// Each row's y is the frame top plus 31 plus its slot times the row spacing; this rule
			// is used for all three lists.
			int entriesStartY = 31;
			ScriptOps9.drawFramedBox(renderer,
					MenuLayout.menuX * -2002292621,
					LazyArrayList.instanceCounter * 684569813,
					StreamTitleSetter.counter * 385971415,
					-1024694809 * CameraSync.sequence, backgroundColor, -16777216,
					(byte) -51);
			FontType.defaultFont.drawText(ColorPalette.textLookup.get(Language.current, (byte) 102),
					-2002292621 * MenuLayout.menuX + textOffset,
					LazyArrayList.instanceCounter * 684569813 + headerTextY, backgroundColor, -1, (byte) 37);
			int unlockedActionColor = NodeTable.Constants.getX(801797161);
			int lockedActionColor = NodeTable.Constants.getY((byte) 38);
			if (!MenuActions.isMenuOpen) {
				int rowIndex = 0;
				for (TimedRecord action = (TimedRecord) MenuActions.entryList.first(1760887392);
						null != action;
						action = (TimedRecord) MenuActions.entryList.stepForward(1059151527)) {
					// entries are listed bottom-up
					int rowY = (entriesStartY + LazyArrayList.instanceCounter * 684569813)
							+ (-1024340783 * MenuActions.entryCount - 1 - rowIndex)
							* (-812992221 * MenuActions.rowSpacing);
					CacheDefaults.drawEntry(unlockedActionColor,
							lockedActionColor, -2002292621 * MenuLayout.menuX,
							LazyArrayList.instanceCounter * 684569813,
							StreamTitleSetter.counter * 385971415,
							CameraSync.sequence * -1024694809,
							rowY, action, FontType.defaultFont, ArchiveCache2.archiveLoader,
							-1, -256, -1718416888);
					rowIndex++;
				}
			} else {
				int rowIndex = 0;
				for (MessageQueue row = (MessageQueue) MenuActions.linkedList
						.getFirst(-1550587110);
						null != row;
						row = (MessageQueue) MenuActions.linkedList
								.nextCursorNode(1560837659)) {
					int rowY = (entriesStartY + LazyArrayList.instanceCounter * 684569813)
							+ MenuActions.rowSpacing * -812992221 * rowIndex;
					// A row whose count test gives 1 is drawn as the single record after its queue
					// head; other rows are drawn through drawGroupEntry.
					if (1 == 942428025 * row.pendingCount)
						CacheDefaults.drawEntry(unlockedActionColor,
								lockedActionColor,
								MenuLayout.menuX * -2002292621,
								LazyArrayList.instanceCounter * 684569813,
								385971415 * StreamTitleSetter.counter,
								-1024694809 * CameraSync.sequence,
								rowY, ((TimedRecord) row.queue.head.next2),
								FontType.defaultFont,
								ArchiveCache2.archiveLoader, -1, -256,
								-1177244323);
					else
						ScriptRegistry.drawGroupEntry(unlockedActionColor,
								lockedActionColor,
								-2002292621 * MenuLayout.menuX,
								LazyArrayList.instanceCounter * 684569813,
								385971415 * StreamTitleSetter.counter,
								CameraSync.sequence * -1024694809,
								rowY, row, FontType.defaultFont, ArchiveCache2.archiveLoader,
								-1, -256, 2105218498);
					rowIndex++;
				}
				// The submenu uses its own position and size fields and lists its entries top-down
				// from the panel top, using the same colours and fonts.
				if (null != MenuActions.activeSubmenu) {
					int panelX = 898461861 * MenuLayout.submenuX;
					int panelY = Alignment.counter * 1577622393;
					int panelWidth = WeakRefNode.queueSize * -2109025023;
					int panelHeight = ListIterator2.sharedCounter * 1134420047;
					ScriptOps9.drawFramedBox(renderer, panelX, panelY,
							panelWidth, panelHeight, backgroundColor, -16777216,
							(byte) -82);
					FontType.defaultFont.drawText(
							MenuActions.activeSubmenu.name,
							panelX + textOffset,
							panelY + headerTextY, backgroundColor, -1, (byte) 52);
					int submenuRowIndex = 0;
					for (TimedRecord action = (TimedRecord) MenuActions.activeSubmenu.queue
							.getFirst(-1550587110);
							null != action;
							action = (TimedRecord) MenuActions.activeSubmenu.queue
									.nextCursorNode(1736293362)) {
						int rowY = (entriesStartY + panelY)
								+ submenuRowIndex * -812992221
										* MenuActions.rowSpacing;
						CacheDefaults.drawEntry(unlockedActionColor,
								lockedActionColor, panelX, panelY,
								WeakRefNode.queueSize * -2109025023,
								ListIterator2.sharedCounter * 1134420047,
								rowY, action, FontType.defaultFont,
								ArchiveCache2.archiveLoader, -1, -256,
								-2133323730);
						submenuRowIndex++;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nn.ad(").append(')').toString());
		}
	}

	/**
	 * Runs four reset steps in a fixed order and clears client.pendingRefresh only after they
	 * finish, so a failing step leaves the flag as it was. The scriptContext argument is not read.
	 */
	static final void resetClientState(ScriptContext2 scriptContext, int dummy) {
		try {
			TileGrid2.registerSettings(1050530982);
			InputHandler.resetInput((byte) 1);
			client.world.reset(2016078152);
			TileRegion.loadConfigStream(2144736072);
			client.pendingRefresh = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nn.atp(")
					.append(')').toString());
		}
	}
}
