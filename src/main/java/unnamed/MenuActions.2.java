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
	static Matrix4 cursorState;
	public static int menuIndex;
	static final int ITEM_HEIGHT = 31;
	public static int entryCount;

	static void processMenuAction(final MobActor actor, final boolean skipActions) {
		// Nothing is added once the entry count reaches 406; queueEvent has its own limit of 501.
		if (-1024340783 * entryCount >= 406) {
         return;
      }
      
      LocType type = actor.definition;
      String label = actor.displayName;
      // The transformed definition supplies the name. A null transform means this actor offers no
      // entries.
      if (null != type.transforms) {
         type = type.transform(TaskQueue.activeSession, TaskQueue.activeSession, -810433179);
         if (type == null) {
            return;
         }

         label = type.name;
      }

      if (!type.interactable) {
         return;
      }
      
      if (0 != -807024423 * actor.level) {
         String levelText;
         if (Config.primary == client.config) {
            levelText = TextLookup.levelLabel.get(ActionHandler.language, (byte) 102);
         } else {
            levelText = TextLookup.levelLabelAlt.get(ActionHandler.language, (byte) 102);
         }

         // The level colour depends on both this actor's level and the local actor's level. The
         // suffix is added only for a nonzero level.
         label = label + AudioMixer.colorForDelta(-807024423 * actor.level, 1305140229 * Placement.localActor.level, 1633266582) + MenuText.levelOpen + levelText + actor.level * -807024423 + MenuText.levelClose;
      }

      if (client.targetMode && !skipActions) {
         ObjectType selected;
         if (-1 != -1138738213 * ActionHandler3.selectedId) {
            selected = ((ObjectType) (ColorSource.renderCache.get(ActionHandler3.selectedId * -1138738213, 1122604450)));
         } else {
            selected = null;
         }

         // A target entry is added only when bit 2 of the flags is set and either nothing is
         // selected or remap gives an id different from the selected one.
         if (0 != (-856748185 * TargetSelection.flags & 2) && (null == selected || type.remap(-1138738213 * ActionHandler3.selectedId, selected.id * 1875093329, -1632157373) != selected.id * 1875093329)) {
            FlagUtil.insertMenuEntry(client.selectedAction, client.selectedTarget + " " + MenuText.separator + " " + AssetKindB.colorTag(16776960, (short) -31997) + label, CacheEntry2.targetCursor * -555764949, 8, -1, actor.key * -34811601, 0, 0, true, false, -34811601 * actor.key, false, 2117982550);
         }
      }

      if (!skipActions) {
         String[] actions = type.actions;
         // The filtered array may be null, which is why line 76 checks it.
         if (client.filterActions) {
            actions = IntPairTable.prefixEntries(actions, 1209978946);
         }

         if (null != actions) {
         	int slot;
         	// Slots are visited from last to first. A set bit (1 << slot) in hiddenActions hides
         	// that slot. Slots 0 to 4 map to opcodes 9 to 13 and slot 5 to 1003; any higher slot
         	// keeps opcode 0.
         	for (slot = actions.length - 1; slot >= 0; --slot) {
         		// When actionMode is not 0, actions matching the primary or secondary label are
         		// skipped here. Only actionMode 1 adds them back below, so any other mode drops
         		// them entirely.
         		if (actions[slot] != null && (actor.hiddenActions * 620032875 & 1 << slot) == 0 && (type.actionMode == 0 || !actions[slot].equalsIgnoreCase(TextLookup.primaryAction.get(ActionHandler.language, (byte) 102)) && !actions[slot].equalsIgnoreCase(TextLookup.secondaryAction.get(ActionHandler.language, (byte) 102)))) {
                     int opcode = 0;
                     int cursor = -1058229845 * client.defaultCursor;
                     if (slot == 0) {
                        opcode = 9;
                     }

 				if (slot == 1) {
                        opcode = 10;
                     }

                     if (2 == slot) {
                        opcode = 11;
                     }

                     if (slot == 3) {
                        opcode = 12;
                     }

                     if (slot == 4) {
                        opcode = 13;
                     }

                     if (5 == slot) {
                        opcode = 1003;
                     }

                     int actionCursor = type.actionCursor(slot, 2146309601);
                     if (actionCursor != -1) {
                        cursor = actionCursor;
                     }

                     // An action matching the primary label always takes the type's primaryCursor,
                     // which overrides any per-slot cursor.
                     FlagUtil.insertMenuEntry(actions[slot], AssetKindB.colorTag(16776960, (short) -9905) + label, actions[slot].equalsIgnoreCase(TextLookup.primaryAction.get(ActionHandler.language, (byte) 102)) ? type.primaryCursor * 897522471 : cursor, opcode, -1, actor.key * -34811601, 0, 0, true, false, actor.key * -34811601, false, 90156353);
                  }
               }

               if (type.actionMode == 1) {
                  for (slot = 0; slot < actions.length; ++slot) {
                     if (null != actions[slot] && 0 == (actor.hiddenActions * 620032875 & 1 << slot) && (actions[slot].equalsIgnoreCase(TextLookup.primaryAction.get(ActionHandler.language, (byte) 102)) || actions[slot].equalsIgnoreCase(TextLookup.secondaryAction.get(ActionHandler.language, (byte) 102)))) {
                        int opcodeOffset = 0;
                        // An actor whose level is above the local actor's gets 2000 added to its
                        // opcode, so slot 1 gives 2010 instead of 10. Opcode 0 is never offset, as
                        // the check at 149 shows.
                        if (actor.level * -807024423 > 1305140229 * Placement.localActor.level) {
                           opcodeOffset = 2000;
                        }

                        short opcode = 0;
                        int cursor = -1058229845 * client.defaultCursor;
                        if (slot == 0) {
                           opcode = 9;
                        }

                        if (slot == 1) {
                           opcode = 10;
                        }

                        if (slot == 2) {
                           opcode = 11;
                        }

                        if (slot == 3) {
                           opcode = 12;
                        }

                        if (slot == 4) {
                           opcode = 13;
                        }

                        if (5 == slot) {
                           opcode = 1003;
                        }

                        if (opcode != 0) {
                           opcode += opcodeOffset;
                        }

                        int actionCursor = type.actionCursor(slot, 2147448286);
                        if (actionCursor != -1) {
                           cursor = actionCursor;
                        }

                        FlagUtil.insertMenuEntry(actions[slot], AssetKindB.colorTag(16776960, (short) 27913) + label, actions[slot].equalsIgnoreCase(TextLookup.primaryAction.get(ActionHandler.language, (byte) 102)) ? type.primaryCursor * 897522471 : cursor, opcode, -1, actor.key * -34811601, 0, 0, true, false, actor.key * -34811601, false, -545123708);
                     }
                  }
               }
            }

         }
      }

	/**
	 * The compact mode uses the shared sprite cache only when both it and FontLoader.instance
	 * exist. rowSpacing is recomputed from the chosen font's ascent and descent on every call.
	 */
	static GameState resolveViewState() {
      GameState font;
      if (compactMode) {
         if (FontLoader.instance != null && SpriteCache.sharedCache != null) {
            font = SpriteCache.sharedCache;
         } else {
            font = ArchiveCache2.archiveLoader;
         }
      } else {
         font = ArchiveCache2.archiveLoader;
      }

		rowSpacing = 207315739 * font.ascent + -906513843 * font.descent;
		return font;
	}

	static void dispatchChat(final Matrix4 entry) {
      cursorState.append(entry);
   }

	static GameState refreshViewState() {
      GameState font;
      if (compactMode) {
         if (FontLoader.instance != null && SpriteCache.sharedCache != null) {
            font = SpriteCache.sharedCache;
         } else {
            font = ArchiveCache2.archiveLoader;
         }
      } else {
         font = ArchiveCache2.archiveLoader;
      }

		rowSpacing = 207315739 * font.ascent + -906513843 * font.descent;
		return font;
	}

   /**
    * This clears the default entry and the second-to-last entry, but ItemRecord.stream keeps its
    * value.
    */
   public static void resetScene() {
      MessageLog.closeSubmenu(-1543540343);
      inputLocked = false;
      Clipping.markOverlaps(-2002292621 * ViewportState.menuX, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, CameraSync.sequence * -1024694809, (byte) -13);
      defaultEntry = null;
      DefinitionList.cacheIndex = null;
   }

   /**
    * This does nothing when no submenu is open; otherwise it clears the submenu and marks its
    * rectangle for redraw.
    */
   static void clearWidgetFirst() {
      if (activeSubmenu == null) {
         return;
      }

      activeSubmenu = null;
      Clipping.markOverlaps(MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, WeakRefNode.queueSize * -2109025023, 1134420047 * NodeListIterator.sharedCounter, (byte) -10);
   }

	static void clearWidgetSecond() {
      if (activeSubmenu == null) {
         return;
      }

      activeSubmenu = null;
      Clipping.markOverlaps(MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, WeakRefNode.queueSize * -2109025023, 1134420047 * NodeListIterator.sharedCounter, (byte) -49);
   }

   static void clearWidgetThird() {
      if (activeSubmenu == null) {
         return;
      }

      activeSubmenu = null;
      Clipping.markOverlaps(MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, WeakRefNode.queueSize * -2109025023, 1134420047 * NodeListIterator.sharedCounter, (byte) 35);
   }

	static void queueEvent(final String action, final String target, final int cursor, final int opcode, final int param, final long identifier, final int argumentX, final int argumentY, final boolean primaryFlag, final boolean secondaryFlag, final long extraKey, final boolean extraFlag) {
      // Entries are dropped while the menu is locked or the count has reached 501. A cursor of -1
      // falls back to client.fallbackCursor.
      if (inputLocked || -1024340783 * entryCount >= 501) {
         return;
      }

      int resolvedCursor = cursor;
      if (-1 != cursor) {
         resolvedCursor = cursor;
      } else {
         resolvedCursor = -1902678583 * client.fallbackCursor;
      }

		DrawCommand.registerEntry(new TimedRecord(action, target, resolvedCursor, opcode, param, identifier, argumentX, argumentY, primaryFlag, secondaryFlag, extraKey, extraFlag), (byte) -64);
   }

	/**
	 * Returns true only for opcodes 2, 3, 4, 5, 6, 1001 and 1002.
	 */
	static boolean isActionType(final int opcode) {
      if (opcode != 3 && opcode != 4 && 5 != opcode && opcode != 6 && 1001 != opcode && 1002 != opcode) {
         if (opcode == 2) {
            return true;
         }

         return false;
      } else {
         return true;
      }
   }

	static void updateInput() {
      // No menu input is processed while a drag index is set.
      if (76543593 * client.dragIndex >= 0) {
         return;
      }

      GameState font = PixelBuffer.pickSettings(-220968233);
      if (!inputLocked) {
         // This is recomputed only while the menu is not locked, so the grouped layout stays fixed
         // while the menu is open. The fit test is rows * spacing plus a header (26 compact, 22
         // normal) against the canvas height. For example, 40 rows at 15 plus 22 gives 622, which
         // does not fit a 600-pixel canvas.
         isMenuOpen = -1 != 1185068787 * menuIndex && entryCount * -1024340783 >= 1185068787 * menuIndex || -812992221 * rowSpacing * (entryCount * -1024340783) + (compactMode ? 26 : 22) > -2142152407 * Config3.canvasHeight;
      }

      TimedRecord entry;
      // Only entries with an opcode below 1000 are unlinked and sorted into the two side lists;
      // entries at 1000 or above stay where they are. Each entry is unlinked while the walk over
      // entryList is still running.
      for (pendingQueue.clearList((byte) -51), deferredEntries.clearList((byte) -7), entry = ((TimedRecord) (entryList.first(923479355))); null != entry; entry = ((TimedRecord) (entryList.stepForward(-1354537953)))) {
         int opcode = entry.slot * 382057983;
         if (opcode < 1000) {
            entry.unlink(-756567832);
            if (59 == opcode || opcode == 2 || opcode == 8 || opcode == 17 || opcode == 15 || 16 == opcode || 58 == opcode) {
               deferredEntries.insertBefore(entry, (byte) -36);
            } else {
               pendingQueue.insertBefore(entry, (byte) 3);
            }
         }
      }

      // The side lists go back with the ordinary entries first and the deferred opcodes (59, 2, 8,
      // 17, 15, 16, 58) second, so the deferred ones end up behind them.
      pendingQueue.moveAllTo(entryList, 1770070806);
      deferredEntries.moveAllTo(entryList, -946842015);
      // A single entry is not enough for a default entry; two or more are needed. With more than
      // two entries and the service ready, the default is the second-to-last entry instead of the
      // last.
      if (entryCount * -1024340783 > 1) {
         if (ItemSorter.isServiceReady((byte) -17) && -1024340783 * entryCount > 2) {
            defaultEntry = ((TimedRecord) (entryList.sentinel.previous.previous));
         } else {
            defaultEntry = ((TimedRecord) (entryList.sentinel.previous));
         }

         ItemRecord.stream = (TimedRecord) entryList.sentinel.previous;
         if (-1024340783 * entryCount > 2) {
            DefinitionList.cacheIndex = ((TimedRecord) (ItemRecord.stream.previous));
         } else {
            DefinitionList.cacheIndex = null;
         }
      } else {
         defaultEntry = null;
         ItemRecord.stream = null;
         DefinitionList.cacheIndex = null;
      }

      // A queued pointer event's position takes precedence over the current pointer position.
      AbstractStatusCodes pointer = (AbstractStatusCodes) client.pointerQueue.peekFirst(1467335604);
      int mouseX;
      int mouseY;
      if (null != pointer) {
         mouseX = pointer.getX(-1236136691);
         mouseY = pointer.getY((byte) 3);
      } else {
         mouseX = NodeTable.Constants.getX(-1278015413);
         mouseY = NodeTable.Constants.getY((byte) 19);
      }

      if (inputLocked) {
         if (LinkedNode.isWidgetVisible(LoadingController.stateHolder.submenuButton, pointer, 1151448973)) {
            if (null != activeSubmenu && mouseX >= MenuLayout.submenuX * 898461861 && mouseX <= 898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize && mouseY >= 1577622393 * Alignment.counter && mouseY <= NodeListIterator.sharedCounter * 1134420047 + Alignment.counter * 1577622393) {
               int hovered = -1;
               for (int row = 0; row < activeSubmenu.pendingCount * 942428025; ++row) {
                  if (compactMode) {
                     // A compact row's baseline is the top + 20 + ascent + 1 + row * spacing, and
                     // the hit band runs from above the ascent down to the descent. With no break
                     // here, the last matching row wins if bands overlap.
                     int rowY = rowSpacing * -812992221 * row + (1 + -55898191 * font.ascent + Alignment.counter * 1577622393 + 20);
                     if (mouseY > rowY - -55898191 * font.ascent - 1 && mouseY < rowY + -46594681 * font.descent) {
                        hovered = row;
                     }
                  } else {
                     // In the normal layout the baseline is top + 31 + row * spacing, and a hit is
                     // strictly between baseline - 13 and baseline + 3. For top 100, spacing 15
                     // and row 2, the baseline is 161 and y from 149 to 163 hits.
                     int rowY = 31 + Alignment.counter * 1577622393 + -812992221 * rowSpacing * row;
                     if (mouseY > rowY - 13 && mouseY < rowY + 3) {
                        hovered = row;
                     }
                  }
               }

               if (hovered != -1) {
                  int position = 0;
                  NodeListIterator iterator = new NodeListIterator(activeSubmenu.queue);
                  for (entry = ((TimedRecord) (iterator.nextChecked(2060522018))); entry != null; entry = ((TimedRecord) (iterator.next()))) {
                     if (position == hovered) {
                        MenuActionHandler.dispatchMenuOption(entry, mouseX, mouseY, true, 1374072686);
                        break;
                     }

                     ++position;
                  }
               }

               AssetKindB.closeMenu(-803879522);
            } else if (mouseX >= ViewportState.menuX * -2002292621 && mouseX <= -2002292621 * ViewportState.menuX + StreamTitleSetter.counter * 385971415 && mouseY >= 684569813 * LazyArrayList.instanceCounter && mouseY <= 684569813 * LazyArrayList.instanceCounter + CameraSync.sequence * -1024694809) {
               if (isMenuOpen) {
                  int hovered = -1;
                  for (int row = 0; row < entryCount2 * 773625589; ++row) {
                     if (compactMode) {
                        int rowY = rowSpacing * -812992221 * row + (1 + (20 + 684569813 * LazyArrayList.instanceCounter + -55898191 * font.ascent));
                        if (mouseY > rowY - -55898191 * font.ascent - 1 && mouseY < rowY + font.descent * -46594681) {
                           hovered = row;
                           break;
                        }
                     } else {
                        int rowY = -812992221 * rowSpacing * row + (31 + 684569813 * LazyArrayList.instanceCounter);
                        if (mouseY > rowY - 13 && mouseY < 3 + rowY) {
                           hovered = row;
                           break;
                        }
                     }
                  }

                  // In the grouped layout, a click that hits no row returns without closing the
                  // menu. The flat layout closes the menu at 416 even when no row was hit.
                  if (hovered != -1) {
                     int position = 0;
                     NodeListIterator iterator = new NodeListIterator(linkedList);
                     for (MessageQueue submenu = (MessageQueue) iterator.nextChecked(1239750840); submenu != null; submenu = ((MessageQueue) (iterator.next()))) {
                        if (hovered == position) {
                           MenuActionHandler.dispatchMenuOption(((TimedRecord) ((LinkNode2) submenu.queue.head).next2), mouseX, mouseY, true, 1374072686);
                           AssetKindB.closeMenu(-1600080516);
                           return;
                        }

                        ++position;
                     }

                     return;
                  }
               } else {
                  int hovered = -1;

                  for (int row = 0; row < -1024340783 * entryCount; ++row) {
                     if (compactMode) {
                        // Main menu rows are laid out bottom-up, so list position 0 is the lowest
                        // row. With 5 entries, row 0 is drawn in the fifth slot from the top.
                        int rowY = 1 + (684569813 * LazyArrayList.instanceCounter + 20 + font.ascent * -55898191) + rowSpacing * -812992221 * (-1024340783 * entryCount - 1 - row);
                        if (mouseY > rowY - -55898191 * font.ascent - 1 && mouseY < font.descent * -46594681 + rowY) {
                           hovered = row;
                        }
                     } else {
                        int rowY = 31 + 684569813 * LazyArrayList.instanceCounter + (-1024340783 * entryCount - 1 - row) * (rowSpacing * -812992221);
                        if (mouseY > rowY - 13 && mouseY < rowY + 3) {
                           hovered = row;
                        }
                     }
                  }

                  if (-1 != hovered) {
                     int position = 0;
                     NodeIterator4 iterator = new NodeIterator4(entryList);
                     for (entry = ((TimedRecord) (iterator.first(1366811899))); null != entry; entry = ((TimedRecord) (iterator.next()))) {
                        if (position == hovered) {
                           MenuActionHandler.dispatchMenuOption(entry, mouseX, mouseY, true, 1374072686);
                           break;
                        }

                        ++position;
                     }
                  }

                  AssetKindB.closeMenu(384223854);
               }
            }
         } else {
            int insideSubmenu = 0;
            if (null != activeSubmenu) {
               // A 10-pixel margin around the submenu keeps it open while the pointer drifts just
               // past its edge. While the pointer is inside that margin, the main menu is not
               // hover-tested.
               if (mouseX >= MenuLayout.submenuX * 898461861 - 10 && mouseX <= 10 + (-2109025023 * WeakRefNode.queueSize + MenuLayout.submenuX * 898461861) && mouseY >= 1577622393 * Alignment.counter - 10 && mouseY <= 10 + (NodeListIterator.sharedCounter * 1134420047 + 1577622393 * Alignment.counter)) {
                  insideSubmenu = 1;
               } else {
                  MessageLog.closeSubmenu(-1543540343);
               }
            }

            if (insideSubmenu == 0) {
               if (mouseX >= -2002292621 * ViewportState.menuX - 10 && mouseX <= StreamTitleSetter.counter * 385971415 + ViewportState.menuX * -2002292621 + 10 && mouseY >= 684569813 * LazyArrayList.instanceCounter - 10 && mouseY <= 10 + (LazyArrayList.instanceCounter * 684569813 + CameraSync.sequence * -1024694809)) {
                  if (isMenuOpen) {
                     int hovered = -1;
                     int hoveredTop = -1;
                     for (int row = 0; row < entryCount2 * 773625589; ++row) {
                        if (compactMode) {
                           int rowY = -812992221 * rowSpacing * row + (-55898191 * font.ascent + (20 + LazyArrayList.instanceCounter * 684569813) + 1);
                           if (mouseY > rowY - -55898191 * font.ascent - 1 && mouseY < rowY + font.descent * -46594681) {
                              hovered = row;
                              hoveredTop = rowY - -55898191 * font.ascent - 1;
                              break;
                           }
                        } else {
                           int rowY = 31 + 684569813 * LazyArrayList.instanceCounter + row * (rowSpacing * -812992221);
                           if (mouseY > rowY - 13 && mouseY < rowY + 3) {
                              hovered = row;
                              hoveredTop = rowY - 13;
                              break;
                           }
                        }
                     }

                     if (hovered != -1) {
                        int position = 0;
                        NodeListIterator iterator = new NodeListIterator(linkedList);
                        for (MessageQueue submenu = (MessageQueue) iterator.nextChecked(55704885); submenu != null; submenu = ((MessageQueue) (iterator.next()))) {
                           if (position == hovered) {
                              // A submenu opens only for groups with more than one entry. A click
                              // on a single-entry group dispatches that group's first entry
                              // directly (376).
                              if (942428025 * submenu.pendingCount > 1) {
                                 ItemActions.openSubmenu(submenu, hoveredTop, -1590541694);
                              }

                              return;
                           }

                           ++position;
                        }

                        return;
                     }

                     return;
                  }
               } else {
                  AssetKindB.closeMenu(-187700420);
               }
            }
         }
      } else {
         boolean primaryPressed = LinkedNode.isWidgetVisible(LoadingController.stateHolder.primaryButton, pointer, 1151448973);
         boolean secondaryPressed = LinkedNode.isWidgetVisible(LoadingController.stateHolder.secondaryButton, pointer, 1151448973);
         boolean menuPressed = LinkedNode.isWidgetVisible(LoadingController.stateHolder.menuButton, pointer, 1151448973);
         // A primary or secondary press counts as a menu press when clickMode is 1 with more than
         // two entries, or when the scene is ready.
         if ((primaryPressed || secondaryPressed) && (-1046544163 * client.clickMode == 1 && entryCount * -1024340783 > 2 || LocTemplate.isSceneReady(717927929))) {
            menuPressed = true;
         }

         if (!menuPressed || -1024340783 * entryCount <= 0) {
            if (secondaryPressed) {
               if (null != DefinitionList.cacheIndex) {
                  MenuActionHandler.dispatchMenuOption(DefinitionList.cacheIndex, mouseX, mouseY, false, 1374072686);
               }
            } else if (primaryPressed) {
               if (defaultEntry != null) {
                  boolean busy;
                  // While a widget or tick countdown is pending, the default entry is not
                  // dispatched. It is parked in selectedEntry with cursorState2 set instead.
                  if (client.pendingWidget != null || 1914299515 * client.pendingTicks > 0) {
                     busy = true;
                  } else {
                     busy = false;
                  }

                  if (busy) {
                     cursorState2 = 102276645;
                     selectedEntry = defaultEntry;
                  } else {
                     MenuActionHandler.dispatchMenuOption(defaultEntry, mouseX, mouseY, false, 1374072686);
                  }
               } else if (client.targetMode) {
                  ParamTable.clearPending(-1187426900);
               }
            }
         } else if (null == client.pendingWidget && 1914299515 * client.pendingTicks == 0) {
            ColourMode.positionPopup(mouseX, mouseY, -165061993);
         } else {
            cursorState2 = 204553290;
         }

         // This runs after every branch, so once nothing is pending any parked entry is dropped.
         if (null == client.pendingWidget && 0 == 1914299515 * client.pendingTicks) {
            cursorState2 = 0;
            selectedEntry = null;
         }
      }

   }

	static void drawFrame(final Renderer renderer, final int x, final int y, final int width, final int height, final int topOffset) {
      // Edge and corner sprites are built once, and only after all three archive entries report
      // loaded. Until then nothing is drawn.
      if ((null == ScriptDefinition.bottomEdge || null == OffsetState.leftEdge || null == ActGroup.cachedCv) && ItemLoader.spriteArchive.isLoaded(RenderHelper.loadCounter * -95461483, (short) -4180) && ItemLoader.spriteArchive.isLoaded(-903078661 * TimedCharEntry.counter, (short) -12816) && ItemLoader.spriteArchive.isLoaded(Category3.sequenceCounter * 31395955, (short) -9981)) {
         BaseBitmap sideBitmap = SpriteFactory2.load(ItemLoader.spriteArchive, TimedCharEntry.counter * -903078661, 0);
         OffsetState.leftEdge = renderer.createSprite(sideBitmap, true);
         // mirror() changes the bitmap in place, so the left edge sprite must be created before
         // the call and the right edge after it. The same order applies to the two corner sprites
         // at 531 and 533.
         sideBitmap.mirror();
         MessageLog.rightEdge = renderer.createSprite(sideBitmap, true);
         ScriptDefinition.bottomEdge = renderer.createSprite(SpriteFactory2.load(ItemLoader.spriteArchive, RenderHelper.loadCounter * -95461483, 0), true);
         BaseBitmap cornerBitmap = SpriteFactory2.load(ItemLoader.spriteArchive, Category3.sequenceCounter * 31395955, 0);
         ActGroup.cachedCv = renderer.createSprite(cornerBitmap, true);
         cornerBitmap.mirror();
         ComponentListener.cachedView = renderer.createSprite(cornerBitmap, true);
      }

      int columns;
      if (ScriptDefinition.bottomEdge != null && OffsetState.leftEdge != null && null != ActGroup.cachedCv) {
         // Integer division leaves any remainder untiled. For a width of 200, corners of 25 and an
         // edge of 32, 4 tiles cover 128 of the 150 pixels between the corners.
         columns = (width - ActGroup.cachedCv.getWidth() * 2) / ScriptDefinition.bottomEdge.getWidth();

         for (int column = 0; column < columns; ++column) {
            ScriptDefinition.bottomEdge.draw(x + ActGroup.cachedCv.getWidth() + column * ScriptDefinition.bottomEdge.getWidth(), y + height - ScriptDefinition.bottomEdge.getHeight());
         }

         // Side edges fill from topOffset down to the corners. The same integer truncation applies
         // here.
         int rows = (height - topOffset - ActGroup.cachedCv.getHeight()) / OffsetState.leftEdge.getHeight();

         for (int row = 0; row < rows; ++row) {
            OffsetState.leftEdge.draw(x, topOffset + y + row * OffsetState.leftEdge.getHeight());
            MessageLog.rightEdge.draw(width + x - MessageLog.rightEdge.getWidth(), topOffset + y + row * OffsetState.leftEdge.getHeight());
         }

         ActGroup.cachedCv.draw(x, height + y - ActGroup.cachedCv.getHeight());
         ComponentListener.cachedView.draw(x + width - ActGroup.cachedCv.getWidth(), height + y - ActGroup.cachedCv.getHeight());
      }
   }

   static void insertWidget(final MessageQueue submenu) {
      int merged = 0;
      submenu.refresh((byte) -38);

      // Only the first existing group with an equal head key absorbs the new submenu. With no
      // match, the submenu is appended at the tail.
      for (MessageQueue existing = (MessageQueue) linkedList.getFirst(-1550587110); null != existing; existing = ((MessageQueue) (linkedList.nextCursorNode(-1674072509)))) {
         if (ArchiveStore.keysEqual(submenu.headKeyOf(-729979427), existing.headKeyOf(-1699684710), (byte) 14)) {
            Config3.mergeEntries(submenu, existing, -1008631727);
            merged = 1;
            break;
         }
      }

      if (merged == 0) {
         linkedList.insertAtTail(submenu, -849660915);
      }

   }
}
