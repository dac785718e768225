package unnamed;

public class MenuActions {
    public static boolean compactMode;
    static int cursorState2;
    static TimedRecord headEntry;
    static int rowSpacing = -1949046608;
    public static int entryCount2;
    static final int MENU_STATE_ONE = 1;
    static final int MENU_STATE_THREE = 3;
    static boolean menuShowing;
    static MessageQueue activeSubmenu;
    static final int ACTION_ID_501 = 501;
    static final int FLAG_ONE = 1;
    static final int FLAG_TWO = 2;
    static final int ACTION_ID_406 = 406;
    static TimedRecord selectedEntry;
    static TimedRecord defaultEntry;
    static int menuHeight;
    public static boolean inputLocked = false;
    static NodeList2 entryList;
    static NodeHashTable entryCache;
    static NodeList linkedList;
    static NodeList2 pendingQueue;
    static NodeList2 deferredEntries;
    static NodeCache actionQueue2;
    static InputRecord lastInput;
    static int seedA;
    static int seedB;
    static final int FLAG_ZERO = 0;
    static int menuY;
    static int dragStart;
    static int menuX;
    static Matrix4 hoverTarget;
    static Matrix4 cursorState;
    static Matrix43 actionQueue;
    static final int MENU_STATE_EIGHT = 8;
    public static int auxValue;
    static int fadeLevel;
    public static int menuIndex;
    static final int TEXT_OFFSET = 31;
    static final int MENU_STATE_ZERO = 0;
    static float[] floatScratch;
    static final int MENU_STATE_TWO = 2;
    public static final int MENU_STATE_FOUR = 4;
    static final int ROW_OFFSET = 31;
    static final int MENU_STATE_FIVE = 5;
    static final int MENU_STATE_SIX = 6;
    public static final int MENU_STATE_SEVEN = 7;
    public static int entryCount;
    static PendingState pendingState;

    // Ordering rule for menu options: codes of 1000 and above are placed differently from lower ones
    static boolean hasPriority(int optionOrder, int id) {
        if (id >= 1000 && optionOrder < 1000) {
            return true;
        } else if (id < 1000 && optionOrder < 1000) {
            if (ColorSource.isControlKey(optionOrder, -1779101680)) {
                return true;
            } else {
                return ColorSource.isControlKey(id, -1617667543) ? false : true;
            }
        } else if (id >= 1000 && optionOrder >= 1000) {
            return true;
        } else {
            return false;
        }
    }

    static boolean isSecondaryKeyActive() {
        return ListRemover.checkCompatible(Actions.stateHolder.secondaryKey, 1271473924);
    }

    // Not meant to be instantiated
    MenuActions() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("c.<init>(").append(')').toString());
        }
    }

    static boolean isSecondaryKeyPressed() {
        return ListRemover.checkCompatible(Actions.stateHolder.secondaryKey, 1271473924);
    }

    static boolean isShiftKeyActive() {
        return ListRemover.checkCompatible(Actions.stateHolder.shiftKey, 1271473924);
    }

    /**
     * Picks the model id array by the entry's code group. Returns null when no group matches, a
     * payload or child variant is missing, or the definition has none.
     */
    static int[] getEntryModelIds(TimedRecord entry) {
        int[] modelIds = null;
        if (ActGroup.isSpecialCode(entry.slot * 382057983, -1627043645)) {
            EntityDef definition = (EntityDef)DefinitionCaches.entityTypeCache.getEntry((int)(entry.duration * 1856775008213551683L), -1231439099);
            modelIds = definition.extraModelIds;
        } else if (-1 != entry.retries * -404794681) {
            EntityDef definition = (EntityDef)DefinitionCaches.entityTypeCache.getEntry(entry.retries * -404794681, -1870429366);
            modelIds = definition.extraModelIds;
        } else if (ItemSorter.isSpecialKey(entry.slot * 382057983, (byte)0)) {
            // Payload may be absent, in which case no ids are returned.
            PayloadHolder holder = (PayloadHolder)client.payloadStore.getEntry((int)(entry.duration * 1856775008213551683L));
            if (null != holder) {
                LocType locType = ((MobActor)holder.payload).current;
                // When child ids exist, the resolved variant replaces the base definition and may
                // be null.
                if (locType.childIds != null) {
                    locType = locType.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -882926746);
                }

                if (locType != null) {
                    modelIds = locType.paramIds;
                }
            }
        } else if (SlotList.isSpecialId(entry.slot * 382057983, (byte)-112)) {
            // The object id comes from the upper 32 bits of duration, masked to 31 bits so it
            // stays non-negative.
            SceneObjectDef objectDef = (SceneObjectDef)client.definitionArchives.getArchive((short)21333).getEntry((int)(entry.duration * 1856775008213551683L >>> 32 & 2147483647L), 320772184);
            if (objectDef.childRefs != null) {
                objectDef = objectDef.getChild(TaskQueue.activeSession, TaskQueue.activeSession, 1314037306);
            }

            if (null != objectDef) {
                modelIds = objectDef.modelIds;
            }
        }

        return modelIds;
    }

    static boolean isHoverKeyActive() {
        return ListRemover.checkCompatible(Actions.stateHolder.hoverKey, 1271473924);
    }

    // Stores the menu position in its encoded form
    static void setMenuPosition(int x, int y) {
        // Each write must use the same multiplier that every read of the field applies, or the
        // position reads back wrong.
        menuX = x * -1450083987;
        menuY = y * 2418583;
    }

    static boolean isHoverKeyPressed() {
        return ListRemover.checkCompatible(Actions.stateHolder.hoverKey, 1271473924);
    }

    static boolean isWidgetActive(UiNode node) {
        return LinkedNode.isWidgetVisible(node, null, 1151448973);
    }

    static boolean isValueHovered(Value value, AbstractStatusCodes input) {
        // A null value never matches.
        return null == value?false:value.matches(input, client.mouseX, client.mouseY * 691559213, WebcamCommands.eventBus, (byte)122);
    }

    static boolean isValueUnderMouse(Value value, AbstractStatusCodes input) {
        return null == value?false:value.matches(input, client.mouseX, client.mouseY * 691559213, WebcamCommands.eventBus, (byte)46);
    }

    static boolean isValueUnderCursor(Value value, AbstractStatusCodes input) {
        return null == value?false:value.matches(input, client.mouseX, client.mouseY * 691559213, WebcamCommands.eventBus, (byte)70);
    }

    static boolean isValueAtPointer(Value value, AbstractStatusCodes input) {
        return null == value?false:value.matches(input, client.mouseX, client.mouseY * 691559213, WebcamCommands.eventBus, (byte)116);
    }

    static boolean isValueAtMouse(Value value, AbstractStatusCodes input) {
        return null == value?false:value.matches(input, client.mouseX, client.mouseY * 691559213, WebcamCommands.eventBus, (byte)61);
    }

    static void resetHoverEntry() {
        // Placeholder entry with an empty label and code 1006.
        headEntry = new TimedRecord(ArrayStore.shared.lookup(ActionHandler.defaultKind, (byte)102), "", client.pendingTypeCode * -1902678583, 1006, -1, 0L, 0, 0, true, false, 0L, true);
    }

    static boolean isHoverKeyHeld() {
        return ListRemover.checkCompatible(Actions.stateHolder.hoverKey, 1271473924);
    }

    /**
     * The row is highlighted only when the pointer is strictly inside the row box and the entry is
     * enabled.
     */
    static void drawEntryText(int x, int y, int column, int rowTop, int rowHeight, int hoverColor, int ey, TimedRecord entry, RichText virtualFont, MetricsText textRenderer, int baseColor, int colorOverride) {
        if (x > column && x < column + rowHeight && y > ey - -55898191 * textRenderer.ascent - 1 && y < ey + -46594681 * textRenderer.descent && entry.enabled) {
            baseColor = colorOverride;
        }

        int[] modelIds = ModelLookup.getModelIndices(entry, (byte)115);
        String label = ErrorWrapper.getDisplayName(entry, (byte)-31);
        if (modelIds != null) {
            // Sprite tags for the entry's models are appended to the label text, so measured width
            // includes them.
            label = label + DrawCommand.buildSpriteTags(modelIds, (byte)52);
        }

        virtualFont.drawLabel(label, 3 + column, ey, baseColor, 0, client.fontColor, IntIntSorter.fontStyle, UrlLauncher.frames, null, 1651732374);
        // The marker is drawn 5 pixels past the end of the measured label, aligned with the row
        // top.
        if (entry.visible) {
            SceneState2.activeSession.drawAt(5 + column + textRenderer.measureTaggedWidth(label, UrlLauncher.frames, (byte)115), ey - -55898191 * textRenderer.ascent);
        }

    }

    public static TimedRecord getFirstEntry() {
        return defaultEntry;
    }

    // Reorders the menu entries, then handles a click on the open menu or the default action
    static void processInput() {
        // Menu input is processed only while menuCheckTick reads negative.
        if (client.menuCheckTick * 76543593 < 0) {
            MetricsText font = PixelBuffer.pickSettings(-220968233);
            if (!inputLocked) {
                // Recomputed only while the menu is closed, so the layout cannot switch mode under
                // an open menu. It is set when menuIndex is not -1 and at most entryCount, or when
                // entryCount rows plus a 26 (compact) or 22 pixel frame exceed Config3.limit. For
                // example, 20 rows of 15 pixels plus 22 gives 322, which is over a limit of 300.
                menuShowing = -1 != menuIndex * 1185068787 && 1185068787 * menuIndex <= entryCount * -1024340783 || -812992221 * rowSpacing * (-1024340783 * entryCount) + (compactMode?26:22) > -2142152407 * Config3.limit;
            }

            pendingQueue.clearList((byte)-106);
            deferredEntries.clearList((byte)-30);

            TimedRecord entry;
            // Only codes below 1000 are regrouped, and their flags are cleared first. The listed
            // codes go to deferredEntries, which is moved back after pendingQueue, so those codes
            // come after the other low codes in the rebuilt list. Codes of 1000 and above are not
            // moved.
            for (entry = (TimedRecord)entryList.first(1453089433); entry != null; entry = (TimedRecord)entryList.stepForward(-1040004631)) {
                int entryType = entry.slot * 382057983;
                if (entryType < 1000) {
                    entry.clearFlags(-1104005161);
                    if (59 == entryType || entryType == 2 || entryType == 8 || entryType == 17
                            || entryType == 15 || 16 == entryType || 58 == entryType) {
                        deferredEntries.insertBefore(entry, (byte)-53);
                    } else {
                        pendingQueue.insertBefore(entry, (byte)-23);
                    }
                }
            }

            pendingQueue.moveAllTo(entryList, -1274903352);
            deferredEntries.moveAllTo(entryList, 779583074);
            // The list tail is the default action. With entries A,B,C, stream is C and cacheIndex
            // is B. defaultEntry is B when the service is ready, otherwise C. With one entry or
            // none, all three are null, so a single entry gives no default click.
            if (entryCount * -1024340783 > 1) {
                if (ItemSorter.isServiceReady((byte)68) && -1024340783 * entryCount > 2) {
                    defaultEntry = (TimedRecord)entryList.sentinel.previous.previous;
                } else {
                    defaultEntry = (TimedRecord)entryList.sentinel.previous;
                }

                ItemRecord.stream = (TimedRecord)entryList.sentinel.previous;
                if (-1024340783 * entryCount > 2) {
                    DefinitionList.cacheIndex = (TimedRecord)ItemRecord.stream.previous;
                } else {
                    DefinitionList.cacheIndex = null;
                }
            } else {
                defaultEntry = null;
                ItemRecord.stream = null;
                DefinitionList.cacheIndex = null;
            }

            AbstractStatusCodes activeInput = (AbstractStatusCodes)client.valueHandler.current(638915473);
            int pointerX;
            int pointerY;
            if (null != activeInput) {
                pointerX = activeInput.getStateA(-1236136691);
                pointerY = activeInput.getStateB((byte)3);
            } else {
                pointerX = FetchCache.pointer.getTickCount(193062716);
                pointerY = FetchCache.pointer.getTickPhase((byte)-18);
            }

            MessageQueue submenu;
            if (inputLocked) {
                if (LinkedNode.isWidgetVisible(Actions.stateHolder.primaryKey, activeInput, 1151448973)) {
                    if (null != activeSubmenu && pointerX >= MenuLayout.layoutBase * 898461861 && pointerX <= 898461861 * MenuLayout.layoutBase + -2109025023 * WeakRefNode.queueSize && pointerY >= 1577622393 * Alignment.counter && pointerY <= NodeListIterator.sharedCounter * 1134420047 + Alignment.counter * 1577622393) {
                        int hoveredRow = -1;

                        // There is no break here, so if row bands overlap the later row wins. The
                        // grouped-rows loops below stop at the first hit instead.
                        for (int row = 0; row < activeSubmenu.pendingCount * 942428025; ++row) {
                            if (compactMode) {
                                // Compact rows place the baseline at top+20+ascent+1. They hit
                                // between one pixel above the ascent and the descent below the
                                // baseline, both exclusive.
                                int rowY = rowSpacing * -812992221 * row + (1 + (-55898191 * font.ascent + (Alignment.counter * 1577622393 + 20)));
                                if (pointerY > rowY - -55898191 * font.ascent - 1 && pointerY < rowY + -46594681 * font.descent) {
                                    hoveredRow = row;
                                }
                            } else {
                                // Non-compact rows have their baseline 31 pixels below the top
                                // plus row times the spacing. A row is hit when the pointer is
                                // strictly within 13 above and 3 below the baseline. With top 100,
                                // spacing 15 and row 2, the baseline is 160 and y 148..162 hits.
                                int rowY = 31 + 1577622393 * Alignment.counter + -812992221 * rowSpacing * row;
                                if (pointerY > rowY - 13 && pointerY < rowY + 3) {
                                    hoveredRow = row;
                                }
                            }
                        }

                        if (-1 != hoveredRow) {
                            int index = 0;
                            NodeListIterator iterator = new NodeListIterator(activeSubmenu.queue);

                            for (entry = (TimedRecord)iterator.nextChecked(1250312304); null != entry; entry = (TimedRecord)iterator.next()) {
                                if (index == hoveredRow) {
                                    MenuActionHandler.dispatchMenuOption(entry, pointerX, pointerY, true, 1374072686);
                                    break;
                                }

                                ++index;
                            }
                        }

                        ColorText.clearSelection(-2041121701);
                    } else if (pointerX >= ViewportState.viewportBase * -2002292621 && pointerX <= -2002292621 * ViewportState.viewportBase + StreamTitleSetter.counter * 385971415 && pointerY >= 684569813 * LazyArrayList.instanceCounter && pointerY <= 684569813 * LazyArrayList.instanceCounter + CameraSync.sequence * -1024694809) {
                        if (menuShowing) {
                            int hoveredRow = -1;

                            for (int row = 0; row < entryCount2 * 773625589; ++row) {
                                if (compactMode) {
                                    int rowY = rowSpacing * -812992221 * row + (1 + (20 + 684569813 * LazyArrayList.instanceCounter + -55898191 * font.ascent));
                                    if (pointerY > rowY - -55898191 * font.ascent - 1 && pointerY < rowY + font.descent * -46594681) {
                                        hoveredRow = row;
                                        break;
                                    }
                                } else {
                                    int rowY = -812992221 * rowSpacing * row + (31 + 684569813 * LazyArrayList.instanceCounter);
                                    if (pointerY > rowY - 13 && pointerY < rowY + 3) {
                                        hoveredRow = row;
                                        break;
                                    }
                                }
                            }

                            if (-1 != hoveredRow) {
                                int index = 0;
                                NodeListIterator iterator = new NodeListIterator(linkedList);

                                for (submenu = (MessageQueue)iterator.nextChecked(1259925665); null != submenu; submenu = (MessageQueue)iterator.next()) {
                                    if (hoveredRow == index) {
                                        MenuActionHandler.dispatchMenuOption((TimedRecord)((EntryNode)submenu.queue.head).next2, pointerX, pointerY, true, 1374072686);
                                        ColorText.clearSelection(1936661669);
                                        return;
                                    }

                                    ++index;
                                }
                            }

                            // Returns before the clearSelection call below, so a click inside the
                            // grouped menu that lands on no row leaves the selection as it is.
                            return;
                        } else {
                            int hoveredRow = -1;

                            // Rows count from the bottom (entryCount-1-row), so the last list
                            // entry, the default, sits in the top row. Row 0 on screen matches
                            // index entryCount-1 in the iteration below.
                            for (int row = 0; row < -1024340783 * entryCount; ++row) {
                                if (compactMode) {
                                    int rowY = 1 + (684569813 * LazyArrayList.instanceCounter + 20 + -55898191 * font.ascent) + rowSpacing * -812992221 * (-1024340783 * entryCount - 1 - row);
                                    if (pointerY > rowY - -55898191 * font.ascent - 1 && pointerY < font.descent * -46594681 + rowY) {
                                        hoveredRow = row;
                                    }
                                } else {
                                    int rowY = 31 + 684569813 * LazyArrayList.instanceCounter + (-1024340783 * entryCount - 1 - row) * (rowSpacing * -812992221);
                                    if (pointerY > rowY - 13 && pointerY < rowY + 3) {
                                        hoveredRow = row;
                                    }
                                }
                            }

                            if (-1 != hoveredRow) {
                                int index = 0;
                                NodeIterator4 iterator = new NodeIterator4(entryList);

                                for (entry = (TimedRecord)iterator.start(1882314292); null != entry; entry = (TimedRecord)iterator.next()) {
                                    if (index == hoveredRow) {
                                        MenuActionHandler.dispatchMenuOption(entry, pointerX, pointerY, true, 1374072686);
                                        break;
                                    }

                                    ++index;
                                }
                            }
                        }

                        ColorText.clearSelection(-895133665);
                    }
                } else {
                    boolean insideSubmenu = false;
                    if (null != activeSubmenu) {
                        // Both boxes get a 10-pixel margin, so a pointer slightly outside still
                        // counts as inside. Leaving the padded submenu box calls flushLog.
                        if (pointerX >= MenuLayout.layoutBase * 898461861 - 10 && pointerX <= 10 + (-2109025023 * WeakRefNode.queueSize + MenuLayout.layoutBase * 898461861) && pointerY >= 1577622393 * Alignment.counter - 10 && pointerY <= 10 + (NodeListIterator.sharedCounter * 1134420047 + 1577622393 * Alignment.counter)) {
                            insideSubmenu = true;
                        } else {
                            MessageLog.flushLog(-1543540343);
                        }
                    }

                    if (!insideSubmenu) {
                        if (pointerX >= -2002292621 * ViewportState.viewportBase - 10 && pointerX <= StreamTitleSetter.counter * 385971415 + ViewportState.viewportBase * -2002292621 + 10 && pointerY >= 684569813 * LazyArrayList.instanceCounter - 10 && pointerY <= 10 + (LazyArrayList.instanceCounter * 684569813 + CameraSync.sequence * -1024694809)) {
                            if (menuShowing) {
                                int hoveredRow = -1;
                                int rowTop = -1;

                                for (int row = 0; row < entryCount2 * 773625589; ++row) {
                                    if (compactMode) {
                                        int rowY = -812992221 * rowSpacing * row + (-55898191 * font.ascent + (20 + LazyArrayList.instanceCounter * 684569813) + 1);
                                        if (pointerY > rowY - -55898191 * font.ascent - 1 && pointerY < rowY + font.descent * -46594681) {
                                            hoveredRow = row;
                                            rowTop = rowY - -55898191 * font.ascent - 1;
                                            break;
                                        }
                                    } else {
                                        int rowY = 31 + 684569813 * LazyArrayList.instanceCounter + row * (rowSpacing * -812992221);
                                        if (pointerY > rowY - 13 && pointerY < rowY + 3) {
                                            hoveredRow = row;
                                            rowTop = rowY - 13;
                                            break;
                                        }
                                    }
                                }

                                if (hoveredRow != -1) {
                                    int index = 0;
                                    NodeListIterator iterator = new NodeListIterator(linkedList);

                                    for (submenu = (MessageQueue)iterator.nextChecked(1552854875); null != submenu; submenu = (MessageQueue)iterator.next()) {
                                        if (index == hoveredRow) {
                                            // Only a group with more than one entry is applied, at
                                            // the top edge of the hovered row. A single-entry
                                            // group does nothing on hover.
                                            if (942428025 * submenu.pendingCount > 1) {
                                                ItemActions.applyEntry(submenu, rowTop, -1953796436);
                                            }
                                            break;
                                        }

                                        ++index;
                                    }
                                }
                            }
                        } else {
                            ColorText.clearSelection(354587399);
                        }
                    }
                }
            } else {
                boolean queuePressed = LinkedNode.isWidgetVisible(Actions.stateHolder.queueKey, activeInput, 1151448973);
                boolean altPressed = LinkedNode.isWidgetVisible(Actions.stateHolder.altKey, activeInput, 1151448973);
                boolean ctrlPressed = LinkedNode.isWidgetVisible(Actions.stateHolder.ctrlKey, activeInput, 1151448973);
                // Queue or alt is treated as ctrl when chat mode is 1 with more than two entries,
                // or when the scene is ready. Either way the full menu opens instead of a direct
                // action.
                if ((queuePressed || altPressed) && (-1046544163 * client.chatMode == 1 && entryCount * -1024340783 > 2 || LocTemplate.isSceneReady(717927929))) {
                    ctrlPressed = true;
                }

                if (ctrlPressed && -1024340783 * entryCount > 0) {
                    // The menu is not opened during a drag; cursorState2 is set instead.
                    if (null == client.activeDrag && client.dragCount * 1914299515 == 0) {
                        ContextMenu.open(pointerX, pointerY, -2045670607);
                    } else {
                        cursorState2 = 204553290;
                    }
                } else if (altPressed) {
                    if (null != DefinitionList.cacheIndex) {
                        MenuActionHandler.dispatchMenuOption(DefinitionList.cacheIndex, pointerX, pointerY, false, 1374072686);
                    }
                } else if (queuePressed) {
                    if (defaultEntry != null) {
                        // During a drag the default entry is kept in selectedEntry rather than
                        // dispatched.
                        boolean dragging = null != client.activeDrag || 0 < 1914299515 * client.dragCount;
                        if (dragging) {
                            cursorState2 = 102276645;
                            selectedEntry = defaultEntry;
                        } else {
                            MenuActionHandler.dispatchMenuOption(defaultEntry, pointerX, pointerY, false, 1374072686);
                        }
                    } else if (client.showDebug) {
                        ParamTable.clearPending(-1187426900);
                    }
                }

                // The cursor state and remembered entry are cleared only once no drag is active,
                // so a value set during a drag survives until it ends.
                if (null == client.activeDrag && 0 == 1914299515 * client.dragCount) {
                    cursorState2 = 0;
                    selectedEntry = null;
                }
            }

        }
    }

    public static void releaseReferences() {
        GameUtil.clearReferences(462513135);
    }

    /**
     * Mutates the last entry: a code of 2000 or above is rewritten in place before the test. A
     * second call can therefore see a different code. True only for 1007.
     */
    static boolean isSelectedEntryDone() {
        if (null == ItemRecord.stream) {
            return false;
        } else {
            if (ItemRecord.stream.slot * 382057983 >= 2000) {
                ItemRecord.stream.slot -= 669227056;
            }

            if (1007 == ItemRecord.stream.slot * 382057983) {
                return true;
            } else {
                return false;
            }
        }
    }

    static void refreshDisplay(AbstractActor playerCharacter) {
        if (playerCharacter instanceof MobActor) {
            MobActor mob = (MobActor)playerCharacter;
            if (mob.current != null) {
                // The flag passed is whether this actor's stateToken differs from the default
                // target's. Mobs without a current definition are skipped.
                ActionRegistry.refreshMob(mob, mob.stateToken != ((Player)Placement.defaultTarget).stateToken, 606630488);
            }
        } else if (playerCharacter instanceof Player) {
            Player player = (Player)playerCharacter;
            FrameCallback.refreshPlayer(player, player.stateToken != ((Player)Placement.defaultTarget).stateToken, 976135339);
        }
    }

    static {
        menuShowing = false;
        activeSubmenu = null;
        cursorState2 = 0;
        entryCount = 0;
        entryCount2 = 0;
        // Lists are created once here and reused each frame. pendingQueue and deferredEntries are
        // cleared before each regroup.
        entryList = new NodeList2();
        entryCache = new NodeHashTable(16);
        linkedList = new NodeList();
        pendingQueue = new NodeList2();
        deferredEntries = new NodeList2();
        actionQueue2 = new NodeCache(30);
        lastInput = null;
        seedA = 1526737831;
        seedB = 1900480519;
        menuX = 1450083987;
        menuY = -2418583;
        dragStart = 0;
        menuHeight = 0;
        hoverTarget = null;
        cursorState = new Matrix4();
        actionQueue = new Matrix43();
        compactMode = false;
        fadeLevel = 0;
        menuIndex = -604131899;
        floatScratch = new float[4];
    }
}
