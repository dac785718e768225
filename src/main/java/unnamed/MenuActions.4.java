package unnamed;

public class MenuActions {
	public static int entryCount;
	public static int entryCount2;
	static Camera3 cursorState;
	static int menuX;
	static int menuY;
	static int seedA;
	static int seedB;
	static SceneObjectDef lastInput;
	static NodeList linkedList;
	static NodeList2 entryList;
	static TimedRecord defaultEntry;
	public static boolean inputLocked;
	static boolean isMenuOpen;
	static int cursorState2;
	static MessageQueue activeSubmenu;
	public static boolean compactMode;
	static int rowSpacing;

	static {
		inputLocked = false;
		rowSpacing = -1949046608;
	}

	public static void clearCaches() {
		ConfigHolder.cachedStateA = null;
		VarpReader.shared = null;
		ScriptHandlers.cursorLayer = null;
		OffsetState.offsetHolder = null;
		MessageLog.pendingLog = null;
		ScriptDefinition.scriptEntry = null;
		ActGroup.cachedCv = null;
		ComponentListener.cachedView = null;
		ScreenMode.dataSource = null;
		SpriteCache.sharedCache = null;
	}

	/**
	 * Adds the menu entries for one actor. Nothing is added once the menu already holds 406
	 * entries. If the actor's type has child ids, the resolved child supplies both the type and
	 * the name. A null child, or a type without canDecorate, adds nothing.
	 */
	static void addActorEntries(MobActor actor, boolean hideSelf) {
		// Hard cap on menu size. Each entry added below counts toward it, so the cap is checked
		// only once on entry.
		if (entryCount * -1024340783 >= 406) {
			return;
		}
		LocType loc = actor.current;
		String currentName = actor.currentName;
		if (null != loc.childIds) {
			loc = loc.getChild(UnusedKey.stateTable, UnusedKey.stateTable, -511478649);
			if (loc == null) {
				return;
			}
			currentName = loc.name;
		}
		if (!loc.canDecorate) {
			return;
		}
		// A nonzero lastFrame appends a coloured bracketed suffix after the name: colour, open
		// bracket, mode label, the value, close bracket. The colour depends on how lastFrame
		// compares with the target's tickCount.
		if (0 != -807024423 * actor.lastFrame) {
			String suffix = ConfigRef.primaryMode == client.currentMode ? TextLookup.modeLabel
					.translate(CheckboxDef.languageId, (byte) 102)
					: TextLookup.localizedLabel.translate(
							CheckboxDef.languageId, (byte) 102);
			currentName = currentName
					+ AudioMixer.colorForDelta(-807024423 * actor.lastFrame,
							Placement.defaultTarget.tickCount * 1305140229,
							1606826289) + Config.openBracket + suffix
					+ actor.lastFrame * -807024423 + Config.closeBracket;
		}
		if (client.debugOverlay && !hideSelf) {
			ObjectType objType = -1 != ActionHandler3.pendingIndex * -1138738213 ? (ObjectType) ComponentRegistry.table
					.lookup(-1138738213 * ActionHandler3.pendingIndex,
							-754779487) : null;
			// The debug entry needs bit 2 of instanceCount. When a pending object type exists, the
			// entry is also skipped if this type's param already equals that type's value.
			if (0 != (-856748185 * FieldDecoder2.instanceCount & 2)
					&& (null == objType || loc.getIntParam(
							-1138738213 * ActionHandler3.pendingIndex,
							1875093329 * objType.intValue, -1632157373) != 1875093329 * objType.intValue)) {
				FlagUtil.addMenuEntry(client.actionVerb, client.targetName
						+ " " + Config.labelSeparator + " "
						+ AssetKindB.wrapColor(16776960, (short) 13003)
						+ currentName, CacheEntry2.mouseX * -555764949, 8, -1,
						-34811601 * actor.worldId, 0, 0, true, false,
						-34811601 * actor.worldId, false, 1197175676);
			}
		}
		if (!hideSelf) {
			String[] modelNames = loc.modelNames;
			if (client.hasFilters) {
				modelNames = OptionFilter.prefixEntries(modelNames, 735684054);
			}
			if (null != modelNames) {
				// Options are added from the highest index down. The final order therefore depends
				// on how addMenuEntry stacks entries.
				for (int idx = modelNames.length - 1; idx >= 0; idx--) {
					// Bit idx of queuedCount hides option idx. With loadState 1, walk and cancel
					// labels are held back here and added by the second pass below.
					if (modelNames[idx] != null
							&& (actor.queuedCount * 620032875 & 1 << idx) == 0
							&& (loc.loadState == 0 || !modelNames[idx]
									.equalsIgnoreCase(TextLookup.walkHere
											.translate(CheckboxDef.languageId,
													(byte) 102))
									&& !modelNames[idx]
											.equalsIgnoreCase(TextLookup.cancelLabel
													.translate(
															CheckboxDef.languageId,
															(byte) 102)))) {
						// Indices 0 to 4 map to codes 9 to 13 and index 5 maps to 1003. Any higher
						// index keeps 0.
						int iconId = 0;
						int colour = -1058229845 * client.defaultColor;
						if (idx == 0) {
							iconId = 9;
						}
						if (idx == 1) {
							iconId = 10;
						}
						if (2 == idx) {
							iconId = 11;
						}
						if (idx == 3) {
							iconId = 12;
						}
						if (idx == 4) {
							iconId = 13;
						}
						if (5 == idx) {
							iconId = 1003;
						}
						int paramValue = loc.getOpcodeParam(idx, 2143235614);
						if (paramValue != -1) {
							colour = paramValue;
						}
						// The walk label takes its colour from ambientScale. Every other label
						// uses the param colour, or the default when the param is -1.
						FlagUtil.addMenuEntry(
								modelNames[idx],
								AssetKindB.wrapColor(16776960, (short) 23620)
										+ currentName,
								modelNames[idx]
										.equalsIgnoreCase(
												TextLookup.walkHere
														.translate(
																CheckboxDef.languageId,
																(byte) 102)) ? loc.ambientScale * 897522471
										: colour, iconId, -1, -34811601 * actor.worldId,
								0, 0, true, false, actor.worldId * -34811601,
								false, -800814615);
					}
				}
				// Second pass, only when loadState is 1. It adds the walk and cancel labels that
				// the first pass skipped, this time in ascending index order.
				if (loc.loadState == 1) {
					for (int idx = 0; idx < modelNames.length; idx++) {
						if (null != modelNames[idx]
								&& 0 == (620032875 * actor.queuedCount & 1 << idx)
								&& (modelNames[idx]
										.equalsIgnoreCase(TextLookup.walkHere
												.translate(
														CheckboxDef.languageId,
														(byte) 102))
										|| modelNames[idx]
												.equalsIgnoreCase(TextLookup.cancelLabel
														.translate(
																CheckboxDef.languageId,
																(byte) 102)))) {
							int iconId = 0;
							// When lastFrame exceeds the target's tickCount, 2000 is added to the
							// code, for example 9 becomes 2009.
							if (-807024423 * actor.lastFrame > 1305140229
									* Placement.defaultTarget.tickCount) {
								iconId = 2000;
							}
							short iconCode = 0;
							int colour = -1058229845 * client.defaultColor;
							if (idx == 0) {
								iconCode = 9;
							}
							if (idx == 1) {
								iconCode = 10;
							}
							if (idx == 2) {
								iconCode = 11;
							}
							if (idx == 3) {
								iconCode = 12;
							}
							if (idx == 4) {
								iconCode = 13;
							}
							if (5 == idx) {
								iconCode = 1003;
							}
							// An index above 5 keeps code 0 and gets no offset.
							if (iconCode != 0) {
								iconCode += iconId;
							}
							int paramValue = loc.getOpcodeParam(idx, 2143019429);
							if (paramValue != -1) {
								colour = paramValue;
							}
							FlagUtil.addMenuEntry(
									modelNames[idx],
									AssetKindB.wrapColor(16776960, (short) -13913)
											+ currentName,
									modelNames[idx]
											.equalsIgnoreCase(
													TextLookup.walkHere
															.translate(
																	CheckboxDef.languageId,
																	(byte) 102)) ? loc.ambientScale * 897522471
											: colour,
									iconCode, -1, actor.worldId * -34811601, 0, 0,
									true, false, actor.worldId * -34811601, false,
									-249661553);
						}
					}
				}
			}
		}
	}

	public static void clearMenuReferences() {
		GameUtil.clearReferences(462513135);
	}

	/**
	 * Adds a widget's entries in a fixed order: debug (58), options 9 down to 5 (1007), phase
	 * label (25), options 4 down to 0 (57), then alt text (30). hasMatchingEntry recognises widget
	 * entries only by these five codes, so a new code must be added there too.
	 */
	static void addObjectEntries(SceneObjectDef widget, int ignoredA, int ignoredB) {
		if (client.debugOverlay) {
			ObjectType objType = -1 != ActionHandler3.pendingIndex * -1138738213 ? (ObjectType) ComponentRegistry.table
					.lookup(ActionHandler3.pendingIndex * -1138738213,
							234246963) : null;
			// The debug entry needs the widget filter enabled and bit 32 of instanceCount. It is
			// skipped when the widget's param already equals the pending type's value.
			if (client.getFilter(widget).isEnabled(-456791935)
					&& 0 != (-856748185 * FieldDecoder2.instanceCount & 32)
					&& (null == objType
					|| widget.getIntParam(
							ActionHandler3.pendingIndex * -1138738213,
							1875093329 * objType.intValue, 1595813910) != objType.intValue
							* 1875093329)) {
				FlagUtil.addMenuEntry(client.actionVerb, client.targetName
						+ " " + Config.labelSeparator + " "
						+ widget.displayName, CacheEntry2.mouseX * -555764949,
						58, widget.sortKey * 1272672363, 0L, 1835803215
						* widget.groupId, widget.uid * 306930455, true, false,
						1835803215 * widget.groupId << 32 | widget.uid * 306930455,
						false, 1908955782);
			}
		}
		for (int slot = 9; slot >= 5; slot--) {
			String label = Opcode.getOption(widget, slot, (byte) -13);
			if (label != null) {
				// The stored param is slot + 1, so option 9 is stored as 10 and option 0 as 1.
				FlagUtil.addMenuEntry(label, widget.displayName,
						SizedWidget.getEntryValue(widget, slot, (short) 9970),
						1007, widget.sortKey * 1272672363, 1 + slot, 1835803215
								* widget.groupId, widget.uid * 306930455, true,
						false, 1835803215 * widget.groupId << 32 | widget.uid
								* 306930455, false, 19938417);
			}
		}
		String phaseLabel = PhaseConfig.getLabel(widget, -1745869207);
		if (phaseLabel != null) {
			FlagUtil.addMenuEntry(phaseLabel, widget.displayName, widget.value
					* -299400847, 25, widget.sortKey * 1272672363, 0L, 1835803215
					* widget.groupId, widget.uid * 306930455, true, false, 1835803215
					* widget.groupId << 32 | widget.uid * 306930455, false,
					156516738);
		}
		for (int slot = 4; slot >= 0; slot--) {
			String label = Opcode.getOption(widget, slot, (byte) -60);
			if (null != label) {
				FlagUtil.addMenuEntry(label, widget.displayName,
						SizedWidget.getEntryValue(widget, slot, (short) 17433),
						57, 1272672363 * widget.sortKey, slot + 1,
						1835803215 * widget.groupId, widget.uid * 306930455, true,
						false, 1835803215 * widget.groupId << 32 | widget.uid
								* 306930455, false, -976840214);
			}
		}
		// With the alt flag set, an entry is always added. Missing altText falls back to the
		// translated default label.
		if (client.getFilter(widget).isEnabledAlt(-1109887383)) {
			if (widget.altText != null) {
				FlagUtil.addMenuEntry(widget.altText, "", -1, 30,
						widget.sortKey * 1272672363, 0L, widget.groupId * 1835803215,
						306930455 * widget.uid, true, false, 1835803215
								* widget.groupId << 32 | 306930455 * widget.uid,
						false, -560819628);
			} else {
				FlagUtil.addMenuEntry(TextLookup.defaultLabel.translate(
						CheckboxDef.languageId, (byte) 102), "", -1, 30,
						1272672363 * widget.sortKey, 0L, 1835803215 * widget.groupId,
						306930455 * widget.uid, true, false, widget.groupId
								* 1835803215 << 32 | widget.uid * 306930455,
						false, -2028792897);
			}
		}
	}

	/**
	 * cursorState must already be set, or this throws.
	 */
	static void setCameraRef(Camera3 camera) {
		cursorState.apply(camera);
	}

	static void setMenuCoords(int x, int y) {
		menuX = x * -1450083987;
		menuY = y * 2418583;
	}

	static void setInputTarget(SceneObjectDef input, int x, int y) {
		lastInput = input;
		seedA = x * -1526737831;
		seedB = -1900480519 * y;
	}

	/**
	 * Same as setInputTarget; both must keep writing the same fields.
	 */
	static void setInputTargetAlt(SceneObjectDef input, int x, int y) {
		lastInput = input;
		seedA = x * -1526737831;
		seedB = -1900480519 * y;
	}

	/**
	 * Returns the port of the entry under the pointer, or -1. A non-null activeScene always gives
	 * -1. When input is not locked, the hover cache is used if the state is loaded, otherwise
	 * defaultEntry. When locked, rows are hit-tested in the closed list, the open list, or the
	 * active submenu.
	 */
	static int findEntryValue() {
		if (client.activeScene == null) {
			if (!inputLocked) {
				if (StateHolder.current.loaded) {
					if (null != HoverState.cacheIndex) {
						return 918413423 * HoverState.cacheIndex.port;
					}
				} else if (null != defaultEntry) {
					return 918413423 * defaultEntry.port;
				}
			} else {
				GameState metrics = PixelBuffer
						.pickSettings(-220968233);
				int elapsed = NodeTable.Constants
						.elapsedTicks(2043620307);
				int pointer = NodeTable.Constants
						.pendingTicks((byte) 84);
				if (!isMenuOpen) {
					// Both bounds are exclusive, so a value exactly on the edge misses.
					if (elapsed > ViewportState.top * -2002292621
							&& elapsed < -2002292621 * ViewportState.top + StreamTitleSetter.counter
									* 385971415) {
						int hit = -1;
						for (int idx = 0; idx < -1024340783 * entryCount; idx++) {
							if (compactMode) {
								// In the closed list idx 0 is the bottom row. For example, with 3
								// entries and spacing 15, idx 0 is 30 below idx 2.
								int rowY = 1
										+ (-55898191 * metrics.ascent + (684569813 * LazyArrayList.instanceCounter + 20))
										+ (-1024340783 * entryCount - 1 - idx)
										* (-812992221 * rowSpacing);
								// A row is hit when the pointer lies strictly between rowY -
								// ascent - 1 and rowY + descent. The loop does not stop at the
								// first hit, so the highest matching idx wins.
								if (pointer > rowY
										- -55898191
										* metrics.ascent
										- 1
										&& pointer < metrics.descent
												* -46594681 + rowY) {
									hit = idx;
								}
							} else {
								int rowY = 31
										+ 684569813 * LazyArrayList.instanceCounter
										+ rowSpacing
										* -812992221
										* (-1024340783 * entryCount - 1 - idx);
								if (pointer > rowY - -55898191 * metrics.ascent
										- 1 && pointer < rowY + metrics.descent
										* -46594681) {
									hit = idx;
								}
							}
						}
						if (hit != -1) {
							int idx = 0;
							NodeIterator4 iterator = new NodeIterator4(
									entryList);
							for (TimedRecord record = (TimedRecord) iterator
									.first(1853211386); null != record; record = (TimedRecord) iterator
									.next()) {
								// If the list holds fewer records than entryCount, the walk ends
								// without a match and the method returns -1.
								if (idx++ == hit) {
									return record.port * 918413423;
								}
							}
						}
					}
				} else if (elapsed > -2002292621 * ViewportState.top
						&& elapsed < 385971415 * StreamTitleSetter.counter
								+ ViewportState.top * -2002292621) {
					int hit = -1;
					for (int idx = 0; idx < 773625589 * entryCount2; idx++) {
						if (compactMode) {
							// In the open list rows run downward from the top, so idx 0 is the top
							// row.
							int rowY = rowSpacing * -812992221 * idx
									+ (1 + (-55898191 * metrics.ascent + (20 + LazyArrayList.instanceCounter * 684569813)));
							if (pointer > rowY - -55898191 * metrics.ascent
									- 1 && pointer < rowY + -46594681
									* metrics.descent) {
								hit = idx;
							}
						} else {
							int rowY = rowSpacing * -812992221 * idx
									+ (684569813 * LazyArrayList.instanceCounter + 31);
							if (pointer > rowY - metrics.ascent * -55898191 - 1
									&& pointer < rowY + metrics.descent
									* -46594681) {
								hit = idx;
							}
						}
					}
					if (hit != -1) {
						int idx = 0;
						NodeListIterator iterator = new NodeListIterator(
								linkedList);
						for (MessageQueue queued = (MessageQueue) iterator
								.nextChecked(-1261081787); queued != null; queued = (MessageQueue) iterator
								.next()) {
							if (idx++ == hit) {
								// Each group in linkedList reports the port of the first record in
								// its own queue.
								return 918413423
										* ((TimedRecord) ((LinkNode2) queued.queue.sentinel).next2).port;
							}
						}
					}
				} else if (null != activeSubmenu
						&& elapsed > 898461861 * MenuLayout.width
						&& elapsed < 898461861 * MenuLayout.width
								+ WeakRefNode.queueSize * -2109025023) {
					int hit = -1;
					// Submenu rows are measured from Alignment.counter, not from the main menu's
					// top.
					for (int idx = 0; idx < 942428025 * activeSubmenu.pendingCount; idx++) {
						if (compactMode) {
							int rowY = 1
									+ (metrics.ascent * -55898191 + (1577622393 * Alignment.counter + 20))
									+ idx * (rowSpacing * -812992221);
							if (pointer > rowY - -55898191 * metrics.ascent
									- 1 && pointer < rowY + metrics.descent
									* -46594681) {
								hit = idx;
							}
						} else {
							int rowY = -812992221
									* rowSpacing
									* idx
									+ (Alignment.counter * 1577622393 + 31);
							if (pointer > rowY - -55898191 * metrics.ascent
									- 1 && pointer < rowY + metrics.descent
									* -46594681) {
								hit = idx;
							}
						}
					}
					if (hit != -1) {
						int idx = 0;
						NodeListIterator iterator = new NodeListIterator(
								activeSubmenu.queue);
						for (TimedRecord record = (TimedRecord) iterator
								.nextChecked(-197906434); record != null; record = (TimedRecord) iterator
								.next()) {
							if (idx++ == hit) {
								return record.port * 918413423;
							}
						}
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Same logic as findEntryValue; change both together.
	 */
	static int findEntryValueAlt() {
		if (client.activeScene == null) {
			if (!inputLocked) {
				if (StateHolder.current.loaded) {
					if (null != HoverState.cacheIndex) {
						return 918413423 * HoverState.cacheIndex.port;
					}
				} else if (null != defaultEntry) {
					return 918413423 * defaultEntry.port;
				}
			} else {
				GameState metrics = PixelBuffer
						.pickSettings(-220968233);
				int elapsed = NodeTable.Constants
						.elapsedTicks(-647204933);
				int pointer = NodeTable.Constants
						.pendingTicks((byte) 1);
				if (!isMenuOpen) {
					if (elapsed > ViewportState.top * -2002292621
							&& elapsed < -2002292621 * ViewportState.top + StreamTitleSetter.counter
									* 385971415) {
						int hit = -1;
						for (int idx = 0; idx < -1024340783 * entryCount; idx++) {
							if (compactMode) {
								int rowY = 1
										+ (-55898191 * metrics.ascent + (684569813 * LazyArrayList.instanceCounter + 20))
										+ (-1024340783 * entryCount - 1 - idx)
										* (-812992221 * rowSpacing);
								if (pointer > rowY
										- -55898191
										* metrics.ascent
										- 1
										&& pointer < metrics.descent
												* -46594681 + rowY) {
									hit = idx;
								}
							} else {
								int rowY = 31
										+ 684569813 * LazyArrayList.instanceCounter
										+ rowSpacing
										* -812992221
										* (-1024340783 * entryCount - 1 - idx);
								if (pointer > rowY - -55898191 * metrics.ascent
										- 1 && pointer < rowY + metrics.descent
										* -46594681) {
									hit = idx;
								}
							}
						}
						if (hit != -1) {
							int idx = 0;
							NodeIterator4 iterator = new NodeIterator4(
									entryList);
							for (TimedRecord record = (TimedRecord) iterator
									.first(1731427280); null != record; record = (TimedRecord) iterator
									.next()) {
								if (idx++ == hit) {
									return record.port * 918413423;
								}
							}
						}
					}
				} else if (elapsed > -2002292621 * ViewportState.top
						&& elapsed < 385971415 * StreamTitleSetter.counter
								+ ViewportState.top * -2002292621) {
					int hit = -1;
					for (int idx = 0; idx < 773625589 * entryCount2; idx++) {
						if (compactMode) {
							int rowY = rowSpacing * -812992221 * idx
									+ (1 + (-55898191 * metrics.ascent + (20 + LazyArrayList.instanceCounter * 684569813)));
							if (pointer > rowY - -55898191 * metrics.ascent
									- 1 && pointer < rowY + -46594681
									* metrics.descent) {
								hit = idx;
							}
						} else {
							int rowY = rowSpacing * -812992221 * idx
									+ (684569813 * LazyArrayList.instanceCounter + 31);
							if (pointer > rowY - metrics.ascent * -55898191 - 1
									&& pointer < rowY + metrics.descent
									* -46594681) {
								hit = idx;
							}
						}
					}
					if (hit != -1) {
						int idx = 0;
						NodeListIterator iterator = new NodeListIterator(
								linkedList);
						for (MessageQueue queued = (MessageQueue) iterator
								.nextChecked(-1808351245); queued != null; queued = (MessageQueue) iterator
								.next()) {
							if (idx++ == hit) {
								return 918413423
										* ((TimedRecord) ((LinkNode2) queued.queue.sentinel).next2).port;
							}
						}
					}
				} else if (null != activeSubmenu
						&& elapsed > 898461861 * MenuLayout.width
						&& elapsed < 898461861 * MenuLayout.width
								+ WeakRefNode.queueSize * -2109025023) {
					int hit = -1;
					for (int idx = 0; idx < 942428025 * activeSubmenu.pendingCount; idx++) {
						if (compactMode) {
							int rowY = 1
									+ (metrics.ascent * -55898191 + (1577622393 * Alignment.counter + 20))
									+ idx * (rowSpacing * -812992221);
							if (pointer > rowY - -55898191 * metrics.ascent
									- 1 && pointer < rowY + metrics.descent
									* -46594681) {
								hit = idx;
							}
						} else {
							int rowY = -812992221
									* rowSpacing
									* idx
									+ (Alignment.counter * 1577622393 + 31);
							if (pointer > rowY - -55898191 * metrics.ascent
									- 1 && pointer < rowY + metrics.descent
									* -46594681) {
								hit = idx;
							}
						}
					}
					if (hit != -1) {
						int idx = 0;
						NodeListIterator iterator = new NodeListIterator(
								activeSubmenu.queue);
						for (TimedRecord record = (TimedRecord) iterator
								.nextChecked(1262609593); record != null; record = (TimedRecord) iterator
								.next()) {
							if (idx++ == hit) {
								return record.port * 918413423;
							}
						}
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Checks whether a widget entry in entryList belongs to the widget given by the packed id.
	 * Always false when input is not locked, or when the group or child is absent.
	 */
	public static boolean hasMatchingEntry(int packed, int action) {
		if (!inputLocked) {
			return false;
		}
		// packed id: group in the high 16 bits, child index in the low 16 bits
		int group = packed >> 16;
		int index = packed & '\uffff';
		if (null != ModelRef.contexts[group]
				&& null != ModelRef.contexts[group].index[index]) {
			SceneObjectDef widget = ModelRef.contexts[group].index[index];
			// With action -1 and a zero skipFlag, any widget entry matches if walking from its
			// host via resolveActor reaches this widget's uid. An entry hosted on a descendant
			// therefore counts.
			if (action == -1 && widget.skipFlag * -319431967 == 0) {
				for (TimedRecord record = (TimedRecord) entryList.first(1577820304); null != record; record = (TimedRecord) entryList
						.stepForward(-349365700)) {
					if (58 == 382057983 * record.slot || 382057983 * record.slot == 1007
							|| 382057983 * record.slot == 25 || 57 == 382057983
							* record.slot || 30 == record.slot * 382057983) {
						for (SceneObjectDef widgetB = ItemLoader.findFirstEntry(
								record.host * 1000490939, (byte) 20); widgetB != null; widgetB = ThreadUtil
								.resolveActor(
										ModelRef.contexts[widgetB.uid * 306930455 >> 16],
										widgetB, (byte) 89)) {
							if (widgetB.uid * 306930455 == widget.uid * 306930455) {
								return true;
							}
						}
					}
				}
			} else {
				// Otherwise only an exact match counts: same level as action, same host uid, and
				// one of the widget codes.
				for (TimedRecord record = (TimedRecord) entryList.first(644538249); record != null; record = (TimedRecord) entryList
						.stepForward(-384998926)) {
					if (record.level * 517389195 == action
							&& 1000490939 * record.host == 306930455
									* widget.uid
							&& (382057983 * record.slot == 58
									|| 1007 == 382057983 * record.slot
									|| record.slot * 382057983 == 25
									|| 57 == 382057983 * record.slot || 382057983
									* record.slot == 30)) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Same logic as hasMatchingEntry; change both together.
	 */
	public static boolean hasMatchingEntryAlt(int packed, int action) {
		if (!inputLocked) {
			return false;
		}
		// packed id: group in the high 16 bits, child index in the low 16 bits
		int group = packed >> 16;
		int index = packed & '\uffff';
		if (null != ModelRef.contexts[group]
				&& null != ModelRef.contexts[group].index[index]) {
			SceneObjectDef widget = ModelRef.contexts[group].index[index];
			if (action == -1 && widget.skipFlag * -319431967 == 0) {
				for (TimedRecord record = (TimedRecord) entryList.first(1834471111); null != record; record = (TimedRecord) entryList
						.stepForward(1053284038)) {
					if (58 == 382057983 * record.slot || 382057983 * record.slot == 1007
							|| 382057983 * record.slot == 25 || 57 == 382057983
							* record.slot || 30 == record.slot * 382057983) {
						for (SceneObjectDef widgetB = ItemLoader.findFirstEntry(
								record.host * 1000490939, (byte) 74); widgetB != null; widgetB = ThreadUtil
								.resolveActor(
										ModelRef.contexts[widgetB.uid * 306930455 >> 16],
										widgetB, (byte) -23)) {
							if (widgetB.uid * 306930455 == widget.uid * 306930455) {
								return true;
							}
						}
					}
				}
			} else {
				for (TimedRecord record = (TimedRecord) entryList.first(1967194087); record != null; record = (TimedRecord) entryList
						.stepForward(-1785877025)) {
					if (record.level * 517389195 == action
							&& 1000490939 * record.host == 306930455
									* widget.uid
							&& (382057983 * record.slot == 58
									|| 1007 == 382057983 * record.slot
									|| record.slot * 382057983 == 25
									|| 57 == 382057983 * record.slot || 382057983
									* record.slot == 30)) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}
}
