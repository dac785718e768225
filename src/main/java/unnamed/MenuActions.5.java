package unnamed;

public class MenuActions {

	static int cursorState2;
	static MenuEntry selectedEntry;
	static final int ITEM_HEIGHT = 31;
	static boolean isMenuOpen;
	public static int entryCount;
	static MenuEntry defaultEntry;
	static MenuEntry headEntry;
	static NodeList2 entryList;
	static NodeList2 pendingQueue;
	static NodeList2 deferredEntries;
	static NodeTable entryCache;
	static NodeList linkedList;
	public static int entryCount2;
	static NodeCache actionQueue2;
	public static boolean inputLocked = false;
	static MenuNode activeSubmenu;
	static Matrix4 cursorState;
	public static boolean compactMode;
	static int seedA;
	static Widget widget;
	static int seedB;
	static final int MODE_NONE2 = 0;
	static int rowSpacing = -1949046608;
	static final int MODE_INTERACT = 1;
	public static int menuIndex;

	/**
	 * Grouped nodes holding more than one entry are stored in actionQueue2, keyed by their first
	 * entry's id. The key is read before the node's queue is cleared. Unlike resetState, this
	 * leaves inputLocked unchanged and also clears headEntry.
	 */
	static void resetAll2() {
		for (MenuNode node = (MenuNode) linkedList.getFirst(-1550587110); node != null; node = (MenuNode) linkedList.nextCursorNode(102621889)) {
			if (942428025 * node.pendingCount > 1) {
				node.pendingCount = 0;
				actionQueue2.putOne(node, 5093272884019756687L * ((MenuEntry) ((LinkNode2) node.queue.head).next2).entryId);
				node.queue.clear(-1561833512);
			}
		}

		entryCount2 = 0;
		entryCount = 0;
		entryList.clearNodes((byte) -50);
		entryCache.clearBuckets(2036168537);
		linkedList.clearAll(-1711270626);
		MiscUtils.clearHeadEntry(headEntry, (byte) -105);
	}

	/**
	 * Runs the action stored during a drag, then clears it so it runs at most once. State 1
	 * dispatches selectedEntry, and state 2 repeats the submitStatus call made for opening the
	 * menu.
	 */
	static void dispatchPending(int mouseX, int mouseY) {
		if (-1428402771 * cursorState2 == MODE_INTERACT) {
			MenuActionHandler.dispatchMenuOption(selectedEntry, mouseX, mouseY, false, 1374072686);
		} else if (2 == cursorState2 * -1428402771) {
			Camera3.submitStatus(mouseX, mouseY, -986445077);
		}

		cursorState2 = 0;
		selectedEntry = null;
	}

    // getTarget: the entry below the default one, if the menu holds more than two entries
    public static MenuEntry getTarget() {
        return null == ActiveTarget.current ? null : ActiveTarget.current;
    }

    // getDisplayName: the entry's text, or an empty string while input is locked
    public static String getDisplayName(MenuEntry entry) {
        return inputLocked || entry == null ? "" : entry.text;
    }

    // getLabel: the entry's text, or an empty string while input is locked
    public static String getLabel(MenuEntry entry) {
        return inputLocked || entry == null ? "" : entry.text;
    }

    // getText: the entry's text, or an empty string while input is locked
    public static String getText(MenuEntry entry) {
        return inputLocked || entry == null ? "" : entry.text;
    }

	/**
	 * Always false while input is unlocked. id packs the group in the high 16 bits and the child
	 * in the low 16, so 0x00050003 is group 5, child 3.
	 */
	public static boolean hasMatchingEntry(int id, int type) {
		if (!inputLocked)
			return false;
		else {
			int groupId = id >> 16;
			int childId = id & 65535;
			if (null == ModelRef.groups[groupId] || null == ModelRef.groups[groupId].children[childId])
				return false;
			else {
				Widget target = ModelRef.groups[groupId].children[childId];
				// For type -1 on a type-0 widget, it walks the widget chain from each entry's
				// widget looking for the target. Otherwise it needs an exact slot and widget
				// match. Only entry types 58, 1007, 25, 57 and 30 count.
				if (type == -1 && 0 == target.type * -319431967) {
					for (MenuEntry entry = (MenuEntry) entryList.pollFirst(1738808921); null != entry; entry = (MenuEntry) entryList.removeFirst(1298893101)) {
						if (58 == 382057983 * entry.type || 382057983 * entry.type == 1007 || 382057983 * entry.type == 25 || 57 == 382057983 * entry.type || 30 == entry.type * 382057983) {
							for (Widget child = WidgetLoader.get(1000490939 * entry.widgetId, (byte) 31); child != null; child = GlobalsTwo.nextWidget(ModelRef.groups[306930455 * child.id >> 16], child, (byte) -13)) {
								if (306930455 * child.id == target.id * 306930455)
									return true;
							}
						}
					}
				} else {
					for (MenuEntry entry = (MenuEntry) entryList.pollFirst(664701118); null != entry; entry = (MenuEntry) entryList.removeFirst(-1100257153)) {
						if (entry.slot * 517389195 == type && 1000490939 * entry.widgetId == 306930455 * target.id && (58 == 382057983 * entry.type || 1007 == 382057983 * entry.type || 25 == 382057983 * entry.type || 57 == 382057983 * entry.type || 382057983 * entry.type == 30))
							return true;
					}
				}

				return false;
			}
		}
	}

	/**
	 * Empty when input is locked, the entry is null, or it has no ids.
	 */
	public static String getInfoText(MenuEntry entry) {
		if (!inputLocked && null != entry) {
			int[] ids = ClientUtil.getIds(entry, (byte) 24);
			if (null == ids)
				return "";
			else
				return MiscUtils.formatIds(ids, (byte) 52);
		} else
			return "";
	}

	public static String getInfoLabel(MenuEntry entry) {
		if (!inputLocked && null != entry) {
			int[] ids = ClientUtil.getIds(entry, (byte) 113);
			if (null == ids)
				return "";
			else
				return MiscUtils.formatIds(ids, (byte) 52);
		} else
			return "";
	}

	/**
	 * Same clearing as resetAll2, but it also unlocks input and leaves headEntry alone.
	 */
	public static void resetState() {
		for (MenuNode node = (MenuNode) linkedList.getFirst(-1550587110); null != node; node = (MenuNode) linkedList.nextCursorNode(-1283917775)) {
			if (942428025 * node.pendingCount > 1) {
				node.pendingCount = 0;
				actionQueue2.putOne(node, 5093272884019756687L * ((MenuEntry) ((LinkNode2) node.queue.head).next2).entryId);
				node.queue.clear(-1142671476);
			}
		}

		entryCount2 = 0;
		entryCount = 0;
		entryList.clearNodes((byte) -50);
		entryCache.clearBuckets(2100824330);
		linkedList.clearAll(-2109622349);
		inputLocked = false;
	}

	static void updateMenu() {
		if (client.menuLockTicks * 76543593 < 0) {
			GameState state = FontLoader.get(-220968233);
			// Recomputed only while the menu is closed, so a menu's layout stays fixed while it is
			// open. It is grouped when menuIndex is set and the count reaches it, or when the rows
			// plus a header of 22 (26 compact) overflow the viewport. For example, 10 rows of 15
			// plus 22 gives 172, which exceeds a height of 160.
			if (!inputLocked)
				isMenuOpen = -1 != 1185068787 * menuIndex && entryCount * -1024340783 >= 1185068787 * menuIndex
						|| -812992221 * rowSpacing * (entryCount * -1024340783) + (compactMode ? 26 : 22) > Viewport.height * -2142152407;

			pendingQueue.clearNodes((byte) 3);
			deferredEntries.clearNodes((byte) 8);

			int entryId;
			// Only entries with a type below 1000 are reset and re-sorted here. Types 59, 2, 8,
			// 17, 15, 16 and 58 go to deferredEntries and all others to pendingQueue, so each
			// group keeps together when both are moved back.
			for (MenuEntry entry = (MenuEntry) entryList.pollFirst(1393021420); entry != null; entry = (MenuEntry) entryList.removeFirst(-605946044)) {
				entryId = entry.type * 382057983;
				if (entryId < 1000) {
					entry.reset(137344837);
					if (59 == entryId || entryId == 2 || entryId == 8 || entryId == 17 || entryId == 15 || 16 == entryId || 58 == entryId)
						deferredEntries.insertOrMerge(entry, (byte) 103);
					else
						pendingQueue.insertOrMerge(entry, (byte) 28);
				}
			}

			// The order of these two moves decides which group sits nearer the head of entryList,
			// and so which entry becomes the default below.
			pendingQueue.moveAllTo(entryList, 1306973058);
			deferredEntries.moveAllTo(entryList, -2061849066);
			// A menu with zero or one entry has no default, tooltip entry or target. With exactly
			// two entries only the target is cleared.
			if (entryCount * -1024340783 > 1) {
				if (ItemSorter.isServiceReady((byte) 70) && -1024340783 * entryCount > 2)
					defaultEntry = (MenuEntry) entryList.head.sentinel.sentinel;
				else
					defaultEntry = (MenuEntry) entryList.head.sentinel;

				TimedRecord.entry = (MenuEntry) entryList.head.sentinel;
				if (-1024340783 * entryCount > 2)
					ActiveTarget.current = (MenuEntry) TimedRecord.entry.sentinel;
				else
					ActiveTarget.current = null;
			} else {
				defaultEntry = null;
				TimedRecord.entry = null;
				ActiveTarget.current = null;
			}

			// A queued mouse event's position is preferred over the live cursor, so the click is
			// resolved where it happened.
			AbstractStatusCodes statusCodes = (AbstractStatusCodes) client.mouseEvents.peek(1219818833);
			int mouseX;
			int mouseY;
			if (null != statusCodes) {
				mouseX = statusCodes.getStateA(-1236136691);
				mouseY = statusCodes.getStateB((byte) 3);
			} else {
				mouseX = Constants.mouse.getX(-1504210534);
				mouseY = Constants.mouse.getY((byte) -105);
			}

			if (inputLocked) {
				if (InputBindings.isActive(ItemLoader.bindings.select, statusCodes, 1151448973)) {
					if (null != activeSubmenu && mouseX >= ClientFlags.submenuX * 898461861 && mouseX <= 898461861 * ClientFlags.submenuX + -2109025023 * PixelBuffer.submenuWidth && mouseY >= 1577622393 * MessageLog.submenuY && mouseY <= ListIterator2.submenuHeight * 1134420047 + MessageLog.submenuY * 1577622393) {
						int index = -1;

						// This loop has no break, so when rows overlap the last matching row wins.
						// The grouped main-menu loop below breaks on the first match.
						for (entryId = 0; entryId < activeSubmenu.pendingCount * 942428025; ++entryId) {
							if (compactMode) {
								int y = rowSpacing * -812992221 * entryId + (1 + (-55898191 * state.ascent + (MessageLog.submenuY * 1577622393 + 20)));
								if (mouseY > y - -55898191 * state.ascent - 1 && mouseY < y + -46594681 * state.descent)
									index = entryId;
							} else {
								int y = 31 + MessageLog.submenuY * 1577622393 + -812992221 * rowSpacing * entryId;
								if (mouseY > y - 13 && mouseY < y + 3)
									index = entryId;
							}
						}

						if (-1 != index) {
							entryId = 0;
							ListIterator2 it = new ListIterator2(activeSubmenu.queue);

							for (MenuEntry entry = (MenuEntry) it.first(-1440571487); entry != null; entry = (MenuEntry) it.next()) {
								if (entryId == index) {
									MenuActionHandler.dispatchMenuOption(entry, mouseX, mouseY, true, 1374072686);
									break;
								}

								++entryId;
							}
						}

						// The menu closes after any click inside the submenu, whether or not a row
						// was hit.
						ColorText.closeMenu(1939210408);
					} else if (mouseX >= MenuPosition.menuX * -2002292621 && mouseX <= -2002292621 * MenuPosition.menuX + MenuSize.menuWidth * 385971415 && mouseY >= 684569813 * LazyArrayList.menuY && mouseY <= 684569813 * LazyArrayList.menuY + CameraSync.menuHeight * -1024694809) {
						int index;
						int y;
						if (isMenuOpen) {
							index = -1;

							for (entryId = 0; entryId < entryCount2 * 773625589; ++entryId) {
								if (compactMode) {
									y = rowSpacing * -812992221 * entryId + (1 + (20 + 684569813 * LazyArrayList.menuY + -55898191 * state.ascent));
									if (mouseY > y - -55898191 * state.ascent - 1 && mouseY < y + state.descent * -46594681) {
										index = entryId;
										break;
									}
								} else {
									y = -812992221 * rowSpacing * entryId + (31 + 684569813 * LazyArrayList.menuY);
									if (mouseY > y - 13 && mouseY < y + 3) {
										index = entryId;
										break;
									}
								}
							}

							// When no row is hit in grouped mode, the method falls through without
							// closing the menu, unlike the ungrouped branch.
							if (index != -1) {
								entryId = 0;
								ListIterator2 it = new ListIterator2(linkedList);

								for (MenuNode node = (MenuNode) it.first(-1995532438); node != null; node = (MenuNode) it.next()) {
									if (index == entryId) {
										// A grouped row dispatches the first entry queued on its
										// node.
										MenuActionHandler.dispatchMenuOption((MenuEntry) ((LinkNode2) node.queue.head).next2, mouseX, mouseY, true, 1374072686);
										ColorText.closeMenu(-924163999);
										return;
									}

									++entryId;
								}

								return;
							}
						} else {
							index = -1;

							// Ungrouped rows are drawn bottom-up: entryList item i sits in row
							// (count - 1 - i). With 4 entries, item 0 is the bottom row 3.
							for (entryId = 0; entryId < -1024340783 * entryCount; ++entryId) {
								if (compactMode) {
									y = 1 + (684569813 * LazyArrayList.menuY + 20 + state.ascent * -55898191) + rowSpacing * -812992221 * (-1024340783 * entryCount - 1 - entryId);
									if (mouseY > y - -55898191 * state.ascent - 1 && mouseY < state.descent * -46594681 + y) {
										index = entryId;
									}
								} else {
									// Row baseline is menuY + 31 + spacing * row, and a hit needs
									// mouseY strictly between baseline - 13 and baseline + 3. With
									// menuY 100, row 0 accepts 119 to 133.
									y = 31 + 684569813 * LazyArrayList.menuY + (-1024340783 * entryCount - 1 - entryId) * (rowSpacing * -812992221);
									if (mouseY > y - 13 && mouseY < y + 3) {
										index = entryId;
									}
								}
							}

							if (-1 != index) {
								entryId = 0;
								NodeListIterator it = new NodeListIterator(entryList);

								for (MenuEntry entry = (MenuEntry) it.first(1713709203); null != entry; entry = (MenuEntry) it.next()) {
									if (entryId == index) {
										MenuActionHandler.dispatchMenuOption(entry, mouseX, mouseY, true, 1374072686);
										break;
									}

									++entryId;
								}
							}

							ColorText.closeMenu(1460792494);
						}
					}
				} else {
					boolean clicked = false;
					if (null != activeSubmenu) {
						// Leaving the submenu by more than 10 pixels closes it. Staying inside
						// sets clicked, which skips the main-menu checks.
						if (mouseX < ClientFlags.submenuX * 898461861 - 10 || mouseX > ClientFlags.submenuX * 898461861 + -2109025023 * PixelBuffer.submenuWidth + 10 || mouseY < MessageLog.submenuY * 1577622393 - 10 || mouseY > MessageLog.submenuY * 1577622393 + ListIterator2.submenuHeight * 1134420047 + 10)
							SubmenuState.close(-1543540343);
						else
							clicked = true;
					}

					if (!clicked) {
						if (mouseX < MenuPosition.menuX * -2002292621 - 10 || mouseX > -2002292621 * MenuPosition.menuX + MenuSize.menuWidth * 385971415 + 10 || mouseY < 684569813 * LazyArrayList.menuY - 10 || mouseY > LazyArrayList.menuY * 684569813 + CameraSync.menuHeight * -1024694809 + 10)
							ColorText.closeMenu(-1958952677);
						else if (isMenuOpen) {
							int hit = -1;
							int refY = -1;
							int entryIndex;
							int yCoord;
							if (compactMode) {
								for (entryIndex = 0; entryIndex < entryCount2 * 773625589; ++entryIndex) {
									yCoord = -812992221 * rowSpacing * entryIndex + (-55898191 * state.ascent + (20 + LazyArrayList.menuY * 684569813) + 1);
									if (mouseY > yCoord - -55898191 * state.ascent - 1 && mouseY < yCoord + state.descent * -46594681) {
										hit = entryIndex;
										refY = yCoord - (-55898191 * state.ascent) - 1;
										break;
									}
								}
							} else {
								for (entryIndex = 0; entryIndex < entryCount2 * 773625589; ++entryIndex) {
									yCoord = 31 + 684569813 * LazyArrayList.menuY + entryIndex * (rowSpacing * -812992221);
									if (mouseY > yCoord - 13 && mouseY < yCoord + 3) {
										hit = entryIndex;
										refY = yCoord - 13;
										break;
									}
								}
							}

							if (-1 != hit) {
								entryIndex = 0;
								ListIterator2 it = new ListIterator2(linkedList);

								for (MenuNode node = (MenuNode) it.first(406317556); node != null; node = (MenuNode) it.next()) {
									if (entryIndex == hit) {
										// Only a row grouping more than one entry opens a submenu,
										// placed at the top edge of the hovered row (refY).
										if (942428025 * node.pendingCount > 1)
											MessageSender.openSubmenu(node, refY, 2064987867);

										return;
									}

									++entryIndex;
								}
							}
						}
					}
				}
			} else {
				boolean interact = InputBindings.isActive(ItemLoader.bindings.primary, statusCodes, 1151448973);
				boolean examine = InputBindings.isActive(ItemLoader.bindings.secondary, statusCodes, 1151448973);
				boolean walkOnly = InputBindings.isActive(ItemLoader.bindings.openMenu, statusCodes, 1151448973);
				// Primary or secondary presses open the menu instead when menuOptionMode is 1 with
				// more than two entries, or when Layout.isSceneReady holds.
				if ((interact || examine) && (-1046544163 * client.menuOptionMode == 1 && entryCount * -1024340783 > 2 || Layout.isSceneReady(717927929)))
					walkOnly = true;

				if (walkOnly && -1024340783 * entryCount > 0) {
					// While a widget is dragged or drag ticks remain, the action is stored in
					// cursorState2 (and selectedEntry) for dispatchPending instead of running now.
					if (null == client.draggedWidget && 0 == client.dragTicks * 1914299515)
						Camera3.submitStatus(mouseX, mouseY, -1298033025);
					else
						// encoded form of pending action 2
						cursorState2 = 204553290;
				} else if (examine) {
					if (null != ActiveTarget.current)
						MenuActionHandler.dispatchMenuOption(ActiveTarget.current, mouseX, mouseY, false, 1374072686);
				} else if (interact) {
					if (defaultEntry != null) {
						if (null != client.draggedWidget || client.dragTicks * 1914299515 > 0) {
							// encoded form of pending action 1
							cursorState2 = 102276645;
							selectedEntry = defaultEntry;
						} else {
							MenuActionHandler.dispatchMenuOption(defaultEntry, mouseX, mouseY, false, 1374072686);
						}
					} else if (client.isSelecting) {
						PacketSender.cancelSelection(-1187426900);
					}
				}

				// A stored action survives only while dragging continues. Once the drag ends, it
				// is dropped here unless dispatchPending ran it first.
				if (null == client.draggedWidget && 0 == 1914299515 * client.dragTicks) {
					cursorState2 = MODE_NONE2;
					selectedEntry = null;
				}
			}

		}
	}

    // getActionType: return a numeric code indicating an entry's action type
    public static int getActionType(MenuEntry entry) {
        if (inputLocked) return 6;
        if (null == entry) return 0;

        int type = entry.type * 382057983;
        if (TypeFilter.isSpecialKey(type, 632928322)) return 1;
        if (Codes.isSpecialCode(type, -908068580)) return 2;
        if (FetchCache.isSpecialId(type, (byte) -65)) return 3;
        if (ItemSorter.isSpecialKey(type, (byte) 0)) return 4;
        if (ClientEventListener.isSpecialCode(type, (byte) -12)) return 7;
        return type == 16 ? 8 : 5;
    }

	/**
	 * Samples the segment at t = 0, 0.1, ... about eleven times and returns the first t where the
	 * point lies above the terrain height. Returns -1 if none does.
	 */
	static float findTerrainIntersect(float x1, float y1, float z1, float x2, float y2, float z2, int depth) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		float dz = z2 - z1;
		float px = 0.0F;
		float py = 0.0F;
		float pz = 0.0F;
		TextState state = client.scene.getHeightmaps((byte) 78);

		for (float t = 0.0F; t < 1.1F; t += 0.1F) {
			float cx = x1 + t * dx;
			float cy = y1 + dy * t;
			float cz = z1 + t * dz;
			// Shifting by 9 maps world units to tiles of 512. Tiles on the 0 edge or beyond the
			// scene size are skipped.
			int sceneX = (int) cx >> 9;
			int sceneY = (int) cz >> 9;
			if (sceneX > 0 && sceneY > 0 && sceneX < client.scene.getSizeX((short) 198) && sceneY < client.scene.getSizeY(-603309947)) {
				int level = ((Player) Engine.localPlayer).plane;
				// When this tile's settings bit 2 is set, the height of the plane above is used,
				// capped at plane 3.
				if (level < 3 && (client.scene.getTileData((byte) 0).settings[1][sceneX][sceneY] & 2) != 0)
					++level;

				if (state.planes[level].getHeight((int) cx, (int) cz, 1223615987) < cy) {
					if (depth < 2)
						return t;
					else
						return t - 0.1F + 0.1F * ConfigHolder.refineIntersect(px, py, pz, cx, cy, cz, depth - 1, (byte) -124);
				}
			}

			px = cx;
			py = cy;
			pz = cz;
		}

		return -1.0F;
	}

	static void drawTooltip(Renderer renderer) {
		// Shown only with at least two entries or during a selection, and never while dragging.
		if (-1024340783 * entryCount >= 2 || client.isSelecting) {
			if (null == client.draggedWidget) {
				String text;
				if (client.isSelecting && entryCount * -1024340783 < 2)
					text = client.selectedActionName + ColorPalette.selectionSeparator.get(ItemActions.language, (byte) 102) + client.selectedTargetName + " " + Strings.selectedSuffix;
				else if (ItemSorter.isServiceReady((byte) -83) && entryCount * -1024340783 > 2)
					text = EntryFormatter.format(defaultEntry, (byte) -34);
				else {
					MenuEntry entry = defaultEntry;
					if (entry == null)
						return;

					text = EntryFormatter.format(entry, (byte) -81);
					int[] ids = ClientUtil.getIds(entry, (byte) 104);
					if (null != ids)
						text = text + MiscUtils.formatIds(ids, (byte) 52);
				}

				if (-1024340783 * entryCount > 2)
					text = text + ColorText.colorTag(16777215, (short) 17841) + " / " + (-1024340783 * entryCount - 2) + ColorPalette.moreOptionsSuffix.get(ItemActions.language, (byte) 102);

				if (null != widget) {
					Font2 font = widget.getFont(Fonts.cache, client.fontIds, 2144328260);
					if (font == null)
						font = DefaultFonts.plain;

					font.drawText(text, -2023083031 * seedA, 2099386953 * seedB, -1352480433 * widget.width, 1661025435 * widget.height, -696699221 * widget.textColor, widget.textShadowColor * -1357003215, widget.textXAlignment * 339120349, widget.textYAlignment * -463395969, client.drawBuffer, RenderState.drawSettings, client.textBounds, Actions.icons, null, -2128534450);
					// Clipping is narrowed to the bounds the text was just drawn in.
					ClipState.setClip(client.textBounds[0], client.textBounds[1], client.textBounds[2], client.textBounds[3], (byte) 12);
				}

			}
		}
	}

	static void submitAction(Matrix4 matrix) {
		cursorState.apply(matrix);
	}

	static int measureEntry(MenuNode node, GameState state) {
		int width = state.stringWidth(Debug.entryText(node, 1148004559), Actions.icons, (byte) 114);
		return width;
	}

	static void drawOverlay2(Renderer renderer) {
		if (!compactMode)
			WidgetList.drawMenu(renderer, (byte) 44);
		else
			ItemRecord.drawCompactMenu(renderer, 1423196939);

	}

	static void submitDeferred(Matrix4 matrix) {
		cursorState.apply(matrix);
	}

}
