package unnamed;

public class MenuActions {
	public static boolean compactMode;
	static int cursorState2;
	static TimedRecord headEntry;
	static int rowSpacing = -1949046608;
	public static int entryCount2;
	static boolean isMenuOpen;
	static MessageQueue activeSubmenu;
	static final int MODE_INTERACT = 1;
	static TimedRecord selectedEntry;
	static TimedRecord defaultEntry;
	public static boolean inputLocked = false;
	static NodeList2 entryList;
	static NodeList linkedList;
	static NodeList2 pendingQueue;
	static NodeList2 deferredEntries;
	static final int MODE_NONE2 = 0;
	public static int menuIndex;
	static final int ITEM_HEIGHT = 31;
	public static int entryCount;

	static void showEntryMenu(Player player, boolean bool) {
		// At 406 or more entries, no further entries are added.
		if ((entryCount * -1024340783) >= 406) return;
		// For the default target itself, only a self-targeted spell entry can be added, and only
		// when flag bit 0x10 is set.
		if (Placement.defaultTarget == player) {
			if ((client.spellSelected) && (0 != ((-856748185 * FieldDecoder2.instanceCount) & 0x10))) AudioController.insertMenuItem(client.selectedSpellAction, ((client.selectedSpellName) + " ") + (Config.arrow) + " " + AssetKindB.colorTag(16777215, (short) 14861) + (TextLookup.targetSelfText.get(ActionHandler.language, (byte) 102)), CursorIds.spellCursor * -555764949, 16, -1, 0L, 0, 0, true, false, player.index * -34811601, false, -1900752505);
			return;
		} else {
			String menuText;
			if (0 == (player.targetIndex * 1977163315)) {
				int finalLevel = 1;
				// The level colour is dropped when both timeouts are set (not -1) and the level
				// gap exceeds the smaller timeout. Example: timeouts 10 and 15 with offsets 50 and
				// 62 give a gap of 12, which is over 10, so finalLevel becomes 0.
				if ((-1 != (Placement.defaultTarget.timeout * 1543970045)) && (-1 != (player.timeout * 1543970045))) {
					int maxLevel = ((Placement.defaultTarget.timeout * 1543970045) < (player.timeout * 1543970045)) ? (Placement.defaultTarget.timeout * 1543970045) : (player.timeout * 1543970045);
					int delta = ((Placement.defaultTarget.levelOffset * 1305140229) - ((player.levelOffset * 1305140229)));
					if (delta < 0) delta = -delta;

					if (delta > maxLevel) finalLevel = 0;
				}
				String t = ((ClientMode.LEGACY == client.gameMode) ? TextLookup.levelTextShort.get(ActionHandler.language, (byte) 102) : TextLookup.levelText.get(ActionHandler.language, (byte) 102));
				// Below baseLevel the text shows the offset plus the remainder. Example: offset 40
				// and base 45 give "40+5".
				if ((player.levelOffset * 1305140229) >= (1715795123 * player.baseLevel)) menuText = (player.getDisplayName(true, (short) -28814)) + (finalLevel == 0 ? AssetKindB.colorTag(16777215, (short) -29941) : AudioMixer.colorForDelta(1305140229 * player.levelOffset, 1305140229 * Placement.defaultTarget.levelOffset, -584994191)) + Config.levelPrefix + t + (1305140229 * player.levelOffset) + Config.levelSuffix;
				else menuText = (player.getDisplayName(true, (short) -16252)) + (finalLevel == 0 ? AssetKindB.colorTag(16777215, (short) -27611) : AudioMixer.colorForDelta(1305140229 * player.levelOffset, (1305140229 * Placement.defaultTarget.levelOffset), 546659759)) + Config.levelPrefix + t + (player.levelOffset * 1305140229) + "+" + (player.baseLevel * 1715795123 - (player.levelOffset * 1305140229)) + Config.levelSuffix;
			} else if (-1 == (1977163315 * player.targetIndex)) {
				menuText = (player.getDisplayName(true, (short) -28908));
			} else {
				menuText = (player.getDisplayName(true, (short) -23755)) + Config.levelPrefix + TextLookup.skillText.get(ActionHandler.language, (byte) 102) + (1977163315 * player.targetIndex) + Config.levelSuffix;
			}
			boolean isTargetable = false;
			// An animator id of -1 means none. A solid loc replaces the text with its name and
			// marks the entry targetable, which changes the option colour and skips both the
			// fallback entry and the retag below.
			if ((null != player.animator && (-1 != (674438203 * player.animator.id)))) {
				LocType loc = (LocType) StateSync.cacheRef.get(674438203 * player.animator.id, 492427025);
				if (loc.isSolidLoc) {
					isTargetable = true;
					menuText = (((LocType) StateSync.cacheRef.get((player.animator.id * 674438203), -1105204048)).name);
					if (1767413015 * loc.lightAmbient != 0) menuText += AudioMixer.colorForDelta((1767413015 * loc.lightAmbient), (Placement.defaultTarget.levelOffset * 1305140229), 287049812) + Config.levelPrefix + ((ClientMode.LEGACY == client.gameMode) ? TextLookup.levelTextShort.get(ActionHandler.language, (byte) 102) : TextLookup.levelText.get(ActionHandler.language, (byte) 102)) + (1767413015 * loc.lightAmbient) + Config.levelSuffix;
				}
			}
			if (((client.spellSelected) && (!bool)) && (0 != ((FieldDecoder2.instanceCount * -856748185) & 8))) {
				AudioController.insertMenuItem(client.selectedSpellAction, ((client.selectedSpellName) + " ") + (Config.arrow) + " " + AssetKindB.colorTag(16777215, (short) 27984) + menuText, CursorIds.spellCursor * -555764949, 15, -1, player.index * -34811601, 0, 0, true, false, player.index * -34811601, false, 476491651);
			}
			if (!bool) {
				// Options are inserted from index 7 down to 0.
				for (int op = 7; op >= 0; --op) {
					if (client.playerOptions[op] != null) {
						short priorityOffset = 0;
						// Attack gets 2000 added to its opcode. With ScaleMode3.TWO that always
						// happens. With ONE it happens only when this player's level offset is
						// higher. The hit-count check then overrides both cases: if either hit
						// count is zero, busy forces 2000; if both are non-zero, the offset
						// becomes exactly 2000 when they match and 0 otherwise.
						if ((ClientMode.COMBAT == client.gameMode) && (client.playerOptions[op].equalsIgnoreCase(TextLookup.attackText.get(ActionHandler.language, (byte) 102))) == true) {
							if (client.playerAttackOption == ScaleMode3.TWO) priorityOffset = 2000;
							else if (client.playerAttackOption == ScaleMode3.ONE) if ((player.levelOffset * 1305140229) > (1305140229 * Placement.defaultTarget.levelOffset)) priorityOffset = 2000;
							if (0 == (1050310403 * Placement.defaultTarget.hitCount) || (0 == (1050310403 * player.hitCount))) {
								if (player.busy) priorityOffset = 2000;
							} else {
								priorityOffset = (1050310403 * Placement.defaultTarget.hitCount == (player.hitCount * 1050310403)) ? (short) 2000 : 0;
							}
						} else if (client.playerOptionsDeprioritized[op]) priorityOffset = 2000;
						short opcode = (short) (priorityOffset + client.playerOptionOpcodes[op]);
						// A cursor of -1 falls back to the client default.
						int start = ((-1 != (client.playerOptionCursors[op])) ? (client.playerOptionCursors[op]) : ((-1058229845 * client.defaultCursor)));
						int color = ((isTargetable == true) ? 16776960 : 16777215);
						AudioController.insertMenuItem(client.playerOptions[op], ((AssetKindB.colorTag(color, (short) -8213) + menuText)), start, opcode, -1, player.index * -34811601, 0, 0, true, false, player.index * -34811601, false, -1663723587);
					}
				}
			} else if (isTargetable == false) AudioController.insertMenuItem(AssetKindB.colorTag(13421772, (short) -7939) + menuText, "", -1, -1, 0, 0L, 0, 0, false, true, player.index * -34811601, false, 826388168);
			if (!bool && (isTargetable == false)) {
				// Only the first entry with slot 23 is retagged.
				for (TimedRecord entry = (TimedRecord) entryList.first(2028550239); entry != null; entry = (TimedRecord) entryList.stepForward(1396039082)) if (23 == (entry.slot * 382057983)) {
					entry.tag = (AssetKindB.colorTag(16777215, (short) 1309)) + menuText;
					break;
				}
			}
		}
	}

	static void handleMenuClick() {
		if ((client.modalInterfaceId * 76543593) >= 0) return; //its under modal window
		GameState pickSettings = PixelBuffer.pickSettings(-220968233);
		// This is recomputed only while input is unlocked, so the grouped mode stays fixed while a
		// menu is open. Grouped mode is on when menuIndex is set and reached, or when the rows
		// plus a 26 or 22 pixel header would not fit the canvas.
		if (!inputLocked) isMenuOpen = (((-1 != (1185068787 * menuIndex)) && ((((entryCount * -1024340783) >= 1185068787 * menuIndex)))) || (((-812992221 * rowSpacing * (entryCount * -1024340783)) + ((compactMode) ? 26 : 22)) > (-2142152407 * Config3.canvasHeight)));
		pendingQueue.clearList((byte) -64);
		deferredEntries.clearList((byte) -99);
		// Only entries with slot below 1000 are pulled out and re-added, the pending queue first
		// and then the deferred one. Entries with slot 1000 or above stay where they are.
		for (TimedRecord entry = (TimedRecord) entryList.first(2004736620); entry != null; entry = (TimedRecord) entryList.stepForward(1723261299)) {
			int slot = entry.slot * 382057983;
			if (slot < 1000) {
				entry.unlink(-77207970);
				// These seven slots go into the deferred queue, so after the re-add they come
				// after every other re-added entry.
				if ((59 == slot) || ((2 == slot) || ((8 == slot) || ((17 == slot) || ((15 == slot) || ((16 == slot) || (58 == slot))))))) deferredEntries.insertBefore(entry, (byte) -99);
				else pendingQueue.insertBefore(entry, (byte) -21);
			}
		}
		pendingQueue.moveAllTo(entryList, 544153438);
		deferredEntries.moveAllTo(entryList, 406915299);
		// The last entry in the list is the left-click default. When the service is ready and
		// there are more than two entries, the one before it is the default instead. The
		// second-to-last entry is kept for the secondary press and is only set with more than two
		// entries.
		if ((entryCount * -1024340783) > 1) {
			if (ItemSorter.isServiceReady((byte) 39) && ((-1024340783 * entryCount) > 2)) defaultEntry = (TimedRecord) entryList.sentinel.previous.previous;
			else defaultEntry = (TimedRecord) entryList.sentinel.previous;
			ItemRecord.stream = (TimedRecord) entryList.sentinel.previous;
			if (-1024340783 * entryCount > 2) DefinitionList.cacheIndex = (TimedRecord) ItemRecord.stream.previous;
			else DefinitionList.cacheIndex = null;
		} else {
			defaultEntry = null;
			ItemRecord.stream = null;
			DefinitionList.cacheIndex = null;
		}
		// A queued mouse event takes precedence over the live pointer position.
		AbstractStatusCodes status = (AbstractStatusCodes) client.mouseEvents.peek(1764899248);
		int mouseX;
		int mouseY;
		if (null != status) {
			mouseX = status.getStateA(-1236136691);
			mouseY = status.getStateB((byte) 3);
		} else {
			mouseX = NodeTable.mouse.getX(1706220569);
			mouseY = NodeTable.mouse.getY((byte) 36);
		}
		if (inputLocked) {
			if (LinkedNode.isWidgetVisible(LoadingController.stateHolder.selectBinding, status, 1151448973)) {
				if ((null != activeSubmenu) && (mouseX >= (MenuLayout.submenuX * 898461861)) && (mouseX <= (898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize)) && (mouseY >= (1577622393 * Alignment.counter)) && (mouseY <= (NodeListIterator.sharedCounter * 1134420047 + Alignment.counter * 1577622393))) {
					int index = -1;
					// This loop has no break, so if row bands overlap, the last matching row wins.
					// The grouped loops below stop at the first match.
					for (int i = 0; i < (activeSubmenu.pendingCount * 942428025); i++) {
						if (compactMode) {
							int offset = (rowSpacing * -812992221 * i) + (1 + ((pickSettings.ascent * -55898191) + (Alignment.counter * 1577622393 + 20)));
							if ((mouseY > (offset - (pickSettings.ascent * -55898191) - 1)) && mouseY < (offset + pickSettings.descent * -46594681)) index = i;
						} else {
							int offset = 31 + (1577622393 * Alignment.counter) + ((-812992221) * rowSpacing * i);
							// Without compact mode each row is hit from 13 pixels above its offset
							// to 3 below, both ends excluded.
							if ((mouseY > (offset - 13)) && (mouseY < (offset + 3))) index = i;
						}
					}
					if (index != -1) {
						int position = 0;
						NodeListIterator iterator = new NodeListIterator(activeSubmenu.queue);
						for (TimedRecord entry = (TimedRecord) iterator.first(-283816432); null != entry; entry = (TimedRecord) iterator.next()) {
							if (position == index) {
								MenuActionHandler.dispatchMenuOption(entry, mouseX, mouseY, true, 1374072686);
								break;
							}
							++position;
						}
					}
					// The menu closes after any click inside the submenu rectangle, whether or not
					// a row was hit.
					AssetKindB.closeMenu(1097186183);
				} else if ((mouseX >= (-2002292621 * ViewportState.menuX)) && (mouseX <= (-2002292621 * ViewportState.menuX + StreamTitleSetter.counter * 385971415)) && (mouseY >= (684569813 * LazyArrayList.instanceCounter)) && (mouseY <= (684569813 * LazyArrayList.instanceCounter + CameraSync.sequence * -1024694809))) {
					if (isMenuOpen) {
						int index = -1;
						for (int i = 0; i < (entryCount2 * 773625589); ++i) {
							if (compactMode) {
								int offset = (rowSpacing * -812992221 * i) + (1 + (20 + LazyArrayList.instanceCounter * 684569813 + (pickSettings.ascent * -55898191)));
								if ((mouseY > (offset - (pickSettings.ascent * -55898191) - 1)) && (mouseY < (offset + (pickSettings.descent * -46594681)))) {
									index = i;
									break;
								}
							} else {
								int offset = ((rowSpacing * -812992221) * i) + (31 + LazyArrayList.instanceCounter * 684569813);
								if ((mouseY > (offset - 13)) && (mouseY < (3 + offset))) {
									index = i;
									break;
								}
							}
						}
						if (index != -1) {
							int position = 0;
							NodeListIterator iterator = new NodeListIterator(linkedList);
							for (MessageQueue group = (MessageQueue) iterator.first(1032136033); null != group; group = (MessageQueue) iterator.next()) {
								if (index == position) {
									// A group dispatches the entry that follows its queue head.
									MenuActionHandler.dispatchMenuOption((TimedRecord) ((LinkNode2) (group.queue.head)).next2, mouseX, mouseY, true, 1374072686);
									AssetKindB.closeMenu(280794812);
									return;
								}
								++position;
							}
						}
						// In grouped mode, a click that hits no row returns here and leaves the
						// menu open.
						return;
					}
					int index = -1;
					for (int i = 0; i < -1024340783 * entryCount; ++i) {
						if (compactMode) {
							// rows are laid out bottom-up, so the last entry is drawn first
							int offset = (1 + (LazyArrayList.instanceCounter * 684569813 + 20 + pickSettings.ascent * -55898191)) + (rowSpacing * -812992221 * (-1024340783 * entryCount - 1 - i));
							if ((mouseY > (offset - (pickSettings.ascent * -55898191) - 1)) && mouseY < ((pickSettings.descent * -46594681) + offset)) index = i;
						} else {
							// Example: with 5 entries, entry 0 sits in row 4 and entry 4 in row 0.
							int offset = 31 + LazyArrayList.instanceCounter * 684569813 + ((-1024340783 * entryCount - 1 - i) * (rowSpacing * -812992221));
							if ((mouseY > (offset - 13)) && mouseY < (offset + 3)) index = i;
						}
					}
					if (-1 != index) {
						int position = 0;
						NodeIterator4 iterator = new NodeIterator4(entryList);
						for (TimedRecord entry = (TimedRecord) iterator.first(2071838557); null != entry; entry = (TimedRecord) iterator.next()) if (position == index) {
							MenuActionHandler.dispatchMenuOption(entry, mouseX, mouseY, true, 1374072686);
							break;
						} else ++position;
					}
					AssetKindB.closeMenu(1700417896);
				}
			} else {
				boolean insideSubmenu = false;
				if (null != activeSubmenu) {
					// Hover checks use a 10 pixel margin around each rectangle. Leaving the
					// submenu closes only the submenu, while leaving the main menu closes the
					// whole menu.
					if ((mouseX >= (MenuLayout.submenuX * 898461861 - 10)) && (mouseX <= 10 + ((-2109025023 * WeakRefNode.queueSize) + (MenuLayout.submenuX * 898461861))) && (mouseY >= 1577622393 * Alignment.counter - 10) && (mouseY <= 10 + ((NodeListIterator.sharedCounter * 1134420047) + (1577622393 * Alignment.counter)))) insideSubmenu = true;
					else MessageLog.closeSubmenu(-1543540343);
				}
				if (insideSubmenu == false) {
					if ((mouseX >= (-2002292621 * ViewportState.menuX - 10)) && (mouseX <= ((StreamTitleSetter.counter * 385971415) + (ViewportState.menuX * -2002292621) + 10)) && (mouseY >= (684569813 * LazyArrayList.instanceCounter - 10)) && (mouseY <= 10 + (LazyArrayList.instanceCounter * 684569813 + CameraSync.sequence * -1024694809))) {
						if (isMenuOpen) {
							int index = -1;
							int rowTop = -1;
							for (int i = 0; i < (entryCount2 * 773625589); i++) {
								if (compactMode) {
									int offset = ((rowSpacing * -812992221) * i) + ((pickSettings.ascent * -55898191) + (20 + LazyArrayList.instanceCounter * 684569813) + 1);
									if ((mouseY > (offset - (pickSettings.ascent * -55898191) - 1)) && (mouseY < (offset + (pickSettings.descent * -46594681)))) {
										index = i;
										rowTop = (offset - (pickSettings.ascent * -55898191) - 1);
										break;
									}
								} else {
									int offset = 31 + (LazyArrayList.instanceCounter * 684569813) + i * (rowSpacing * -812992221);
									if ((mouseY > (offset - 13)) && (mouseY < (offset + 3))) {
										index = i;
										rowTop = offset - 13;
										break;
									}
								}
							}
							if (index != -1) {
								int position = 0;
								NodeListIterator iterator = new NodeListIterator(linkedList);
								for (MessageQueue group = (MessageQueue) iterator.first(1249943518); null != group; group = (MessageQueue) iterator.next()) {
									if (position == index) {
										// Only groups with more than one entry open a submenu,
										// placed at the hovered row's top.
										if ((942428025 * group.pendingCount) > 1) ItemActions.openSubmenu(group, rowTop, -1153911183);
										return;
									}
									++position;
								}
							}
						}
					} else AssetKindB.closeMenu(324589126);
				}
			}
		} else {
			boolean primaryPressed = (LinkedNode.isWidgetVisible(((LoadingController.stateHolder.primaryBinding)), status, (1151448973)));
			boolean secondaryPressed = (LinkedNode.isWidgetVisible(((LoadingController.stateHolder.secondaryBinding)), status, (1151448973)));
			boolean menuPressed = (LinkedNode.isWidgetVisible(((LoadingController.stateHolder.menuBinding)), status, (1151448973)));
			// A primary or secondary press becomes a menu press when the click mode is 1 and there
			// are more than two entries, or when the scene is ready.
			if ((primaryPressed == true || (secondaryPressed == true)) && ((((-1046544163 * client.menuClickMode) == 1) && ((-1024340783 * entryCount) > 2)) || LocTemplate.isSceneReady(717927929))) {
				menuPressed = true;
			}
			if ((menuPressed == true) && (-1024340783 * entryCount > 0)) {
				// While a widget is clicked or being dragged, the popup is not positioned and only
				// the cursor state is set.
				if (null == client.clickedWidget && (1914299515 * client.widgetDragCycle) == 0) ColourMode.positionPopup(mouseX, mouseY, -1874434513);
				else cursorState2 = 204553290;
			} else if (secondaryPressed == true) {
				if (null != DefinitionList.cacheIndex) MenuActionHandler.dispatchMenuOption(DefinitionList.cacheIndex, mouseX, mouseY, false, 1374072686);
			} else if (primaryPressed == true) if (defaultEntry != null) {
				// During widget interaction, the default entry is stored in selectedEntry instead
				// of being dispatched.
				if ((client.clickedWidget == null && (1914299515 * client.widgetDragCycle) <= 0) == false) {
					cursorState2 = 102276645;
					selectedEntry = defaultEntry;
				} else MenuActionHandler.dispatchMenuOption(defaultEntry, mouseX, mouseY, false, 1374072686);
			} else if (client.spellSelected) {
				ParamTable.clearPending(-1187426900);
			}
			// Both selection fields are cleared whenever no widget interaction is in progress.
			if (null == client.clickedWidget && 0 == (1914299515 * client.widgetDragCycle)) {
				cursorState2 = 0;
				selectedEntry = null;
			}
		}
	}

	static String colorForLevelDiff(int levelA, int levelB) {
		// The difference is levelB minus levelA and maps to nine bands: below -9, -9..-7, -6..-4,
		// -3..-1, 0, 1..3, 4..6, 7..9, and above 9. Example: levels 50 and 44 give -6, which falls
		// in the -6..-4 band.
		int diff = levelB - levelA;
		if (diff < -9) return AssetKindB.colorTag(16711680, (short) -24462);
		if (diff < -6) return AssetKindB.colorTag(16723968, (short) 15430);
		if (diff < -3) return AssetKindB.colorTag(16740352, (short) 10248);
		if (diff < 0) return AssetKindB.colorTag(16756736, (short) -19908);
		if (diff > 9) return AssetKindB.colorTag(65280, (short) 21687);
		if (diff > 6) return AssetKindB.colorTag(4259584, (short) -23859);
		if (diff > 3) return AssetKindB.colorTag(8453888, (short) -2547);
		return diff > 0 ? AssetKindB.colorTag(12648192, (short) -18057) : AssetKindB.colorTag(16776960, (short) -24135);
	}

}
