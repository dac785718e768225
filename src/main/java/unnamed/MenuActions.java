package unnamed;

public class MenuActions {
    /** When set, selectFont prefers the alternate font if it is loaded. */
    public static boolean compactMode;
    /**
     * Pending click left over from a drag. When a click arrives while a widget drag is under way,
     * the input methods store an encoded code here; when no drag is under way they reset it to 0.
     * dispatchPending reads it back as cursorState2 * -1428402771, acts on the values 1 and 2, and
     * clears it afterwards.
     */
    static int cursorState2;
    /**
     * Base entry built by resetHoverEntry from the localized cancel label with opcode 1006.
     * clearMenu and resetAll2 register it again right after they empty every list, so a cleared
     * menu keeps this one entry.
     */
    static TimedRecord headEntry;

    /** Line metric derived from the font chosen by selectFont. */
    static int rowSpacing = -1949046608;
    /**
     * Number of groups, raised by addCacheEntry each time it starts a group and read as
     * entryCount2 * 773625589. In the grouped layout this is the row count for the hit tests, for
     * findEntryValue and for the height in layoutMenuBounds. entryCount counts single entries
     * instead.
     */
    public static int entryCount2;
    static final int MENU_STATE_ONE = 1;
    static final int MENU_STATE_THREE = 3;
    /**
     * Grouped-layout flag written and read only by processInput. The other input methods,
     * findEntryValue and every draw method read isMenuOpen, which processInput's rule computes in
     * the same way.
     */
    static boolean menuShowing;
    /**
     * Group whose submenu is showing, or null. openSubmenu sets it together with the submenu box
     * held in MenuLayout.submenuX, Alignment.counter, WeakRefNode.queueSize and
     * ListIterator2.sharedCounter. The clearWidget methods, and closeMenu through
     * clearWidgetFirst, set it back to null and mark that box for redraw.
     */
    static MessageQueue activeSubmenu;
    static final int ACTION_ID_501 = 501;
    static final int FLAG_ONE = 1;
    static final int FLAG_TWO = 2;
    static final int ACTION_ID_406 = 406;
    /**
     * Default entry saved when a primary click comes in during a drag, so that dispatchPending can
     * run it once cursorState2 reads 1. The input methods set it back to null whenever no drag is
     * under way.
     */
    static TimedRecord selectedEntry;
    /**
     * Entry run by a plain primary click and shown in the tooltip. After each reorder it is the
     * last entry of entryList, or the one before it when ItemSorter.isServiceReady holds and there
     * are more than two entries. It is null with fewer than two entries and after closeMenu.
     */
    static TimedRecord defaultEntry;
    /**
     * Encoded height of the rectangle that drawBorder and drawOutline clip to and clear.
     * setMenuTarget writes it together with dragStart, which holds the width.
     */
    static int menuHeight;
    /**
     * True while the menu is open. layoutMenuBounds sets it, and closeMenu, resetMenu, resetAll
     * and resetState clear it. While it is set, addEntry, queueEvent and the two removal methods
     * ignore their calls, the text getters return empty strings, and the input methods take their
     * open-menu branch.
     */
    public static boolean inputLocked = false;

    /**
     * All menu entries in one list. The flat layout places rows bottom-up, so the first entry is
     * drawn lowest and the last one at the top. Each input pass leaves opcodes of 1000 and above
     * in place and moves the lower ones to the tail.
     */
    static NodeList2 entryList;
    /**
     * Hash table of groups keyed by an entry's timestamp read back with its constant. One bucket
     * can hold groups with different names, so every lookup walks the bucket with lookupNext until
     * a group's name equals the entry's path.
     */
    static NodeTable entryCache;
    /**
     * Groups in display order for the grouped layout, top to bottom. insertWidget, insertEntry and
     * insertMerged place a group by comparing head opcodes with hasPriority; the reset methods
     * empty this list.
     */
    static NodeList linkedList;
    /**
     * Scratch list for entries below opcode 1000 that are not targeting opcodes. Each reorder
     * empties it first and later moves its content back into entryList ahead of deferredEntries.
     */
    static NodeList2 pendingQueue;
    /**
     * Scratch list for opcodes 59, 2, 8, 17, 15, 16 and 58 during a reorder. It is moved back into
     * entryList last, so these entries end at the tail, where defaultEntry and
     * DefinitionList.cacheIndex are taken from.
     */
    static NodeList2 deferredEntries;
    /**
     * Emptied multi-entry groups, parked by the reset methods under their head entry's timestamp.
     * addCacheEntry takes one back with takeValue when a new entry has that timestamp, but keeps
     * it only if the group's name equals the entry's path.
     */
    static NodeCache actionQueue2;
    /**
     * Component whose font, colours and box drawTooltip uses for the default-entry text. While it
     * is null, drawTooltip builds the text but draws nothing.
     */
    static SceneObjectDef lastInput;
    /**
     * Tooltip anchor set by setInputTarget. drawTooltip reads seedA as seedA * -2023083031 and
     * seedB as seedB * 2099386953, the inverse steps of the multipliers used when the values are
     * stored.
     */
    static int seedA;
    static int seedB;
    static final int FLAG_ZERO = 0;
    /**
     * menuX, menuY, dragStart and menuHeight give the rectangle that drawBorder and drawOutline
     * clip to and clear. setMenuPosition and setMenuCoords write the corner, and setMenuTarget
     * writes the size.
     */
    static int menuY;
    static int dragStart;
    static int menuX;
    /**
     * Render target that drawBorder and drawOutline bind. setMenuTarget creates it from a matrix
     * on its first call and hands later matrices to this same object's assign method.
     */
    static Matrix4 hoverTarget;
    /**
     * Matrix that dispatchChat appends to, and that setCameraRef, submitAction and submitDeferred
     * apply their argument to.
     */
    static Matrix4 cursorState;
    /**
     * Camera transform copied in by setMenuTarget. drawBorder and drawOutline set it on the
     * renderer before they clip and clear.
     */
    static Matrix43 actionQueue;
    static final int MENU_STATE_EIGHT = 8;
    public static int auxValue;
    /**
     * Random fade picked by layoutMenuBounds each time the menu opens; read back as fadeLevel *
     * -1078323881 it lies between 0 and 23. It is subtracted from the background alpha and the
     * highlight alpha, so two openings of the menu can differ slightly in opacity.
     */
    static int fadeLevel;
    /**
     * Entry-count threshold for the grouped layout. When it reads other than -1 and entryCount has
     * reached it, the input methods switch the menu to one row per group. The static block starts
     * it from an encoded constant.
     */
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

    /** Number of menu entries; no options are added once it reaches 406. */
    public static int entryCount;
    static PendingState pendingState;
    /** The menu frame's sprites: bottom and right edges, and the title bar's caps and middle. */
    static Sprite bottomEdge;
    static Sprite rightEdge;
    /**
     * titleLeft, titleMiddle and titleRight are built by drawLabelBox once their two archive files
     * are ready. clearCaches sets them to null, so the next call builds them again.
     */
    static Sprite titleLeft;
    static Sprite titleMiddle;
    static Sprite titleRight;

    // Ordering rule for menu options: codes of 1000 and above are placed differently from lower
    // ones. The entry lists call it when they file an entry or a group before another.
    static boolean hasPriority(int optionOrder, int id, byte unused) {
        // optionOrder is the head opcode of the group being placed and id that of the group it is
        // compared with. A low code against a code of 1000 or more favours the group being placed;
        // for example 9 against 1007 gives true.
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
            // Left over is a code of 1000 or more being placed against a lower code. That gives
            // false, so the loop in insertWidget moves on past every low-code group.
            return false;
        }
    }

    /**
     * Tests the LoadingController.stateHolder.secondaryKey binding with
     * ListRemover.checkCompatible. isSecondaryKeyPressed makes the same call.
     */
    static boolean isSecondaryKeyActive() {
        return ListRemover.checkCompatible(LoadingController.stateHolder.secondaryKey, 1271473924);
    }

    // Not meant to be instantiated
    MenuActions() throws Throwable {
        try {
            // Error is not a RuntimeException, so the catch below does not take it. Every
            // construction therefore ends by throwing this Error.
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("c.<init>(").append(')').toString());
        }
    }

    /**
     * Same test as isSecondaryKeyActive.
     */
    static boolean isSecondaryKeyPressed() {
        return ListRemover.checkCompatible(LoadingController.stateHolder.secondaryKey, 1271473924);
    }

    /**
     * Tests the LoadingController.stateHolder.shiftKey binding with ListRemover.checkCompatible.
     */
    static boolean isShiftKeyActive() {
        return ListRemover.checkCompatible(LoadingController.stateHolder.shiftKey, 1271473924);
    }

    /**
     * Finds the ids whose sprites are added to an entry's label and tries four sources in order.
     * First, when ActGroup.isSpecialCode accepts the opcode, it is a definition from
     * ClientConstants.modelCache keyed by the identifier. Next, when retries reads other than -1,
     * it is a definition keyed by retries. Then it is the npc in client.npcTable for opcodes that
     * ItemSorter.isSpecialKey accepts, and last a world entity for opcodes that
     * SlotList.isSpecialId accepts. It returns null when no source applies or the npc is missing,
     * and every caller treats null as no tags.
     */
    static int[] getEntryModelIds(TimedRecord entry) {
        int[] modelIds = null;
        if (ActGroup.isSpecialCode(entry.slot * 382057983, -1627043645)) {
            // The identifier is the 64-bit duration field, read back with its constant and
            // narrowed to int, so only its low 32 bits select the definition.
            ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.fetchDefinition((int)(entry.duration * 1856775008213551683L), -1231439099);
            modelIds = definition.extraModelIds;
        } else if (-1 != entry.retries * -404794681) {
            ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.fetchDefinition(entry.retries * -404794681, -1870429366);
            modelIds = definition.extraModelIds;
        } else if (ItemSorter.isSpecialKey(entry.slot * 382057983, (byte)0)) {
            // An npc missing from the table leaves modelIds null instead of failing.
            PayloadHolder holder = (PayloadHolder)client.npcTable.lookup((int)(entry.duration * 1856775008213551683L));
            if (null != holder) {
                LocType locType = ((MobActor)holder.payload).current;
                if (locType.childIds != null) {
                    // A type with childIds is replaced by the child picked for the active session.
                    // That child can be null, and the check below covers that case.
                    locType = locType.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -882926746);
                }

                if (locType != null) {
                    modelIds = locType.paramIds;
                }
            }
        } else if (SlotList.isSpecialId(entry.slot * 382057983, (byte)-112)) {
            // The key is the identifier's high 32 bits with the sign bit cleared. For example, an
            // identifier of (5L << 32) | 7 looks up entity 5.
            LocType objectDef = (LocType) client.world.getEntityTable((short)21333).getEntry((int)(entry.duration * 1856775008213551683L >>> 32 & 2147483647L), 320772184);
            if (objectDef.childIds != null) {
                objectDef = objectDef.getChild(TaskQueue.activeSession, TaskQueue.activeSession, 1314037306);
            }

            if (null != objectDef) {
                modelIds = objectDef.paramIds;
            }
        }

        return modelIds;
    }

    /**
     * Tests the LoadingController.stateHolder.hoverKey binding with ListRemover.checkCompatible.
     * isHoverKeyPressed and isHoverKeyHeld make the same call.
     */
    static boolean isHoverKeyActive() {
        return ListRemover.checkCompatible(LoadingController.stateHolder.hoverKey, 1271473924);
    }

    // Stores the menu position in its encoded form
    static void setMenuPosition(int x, int y) {
        // drawBorder and drawOutline read these back as menuX * 1299216485 and menuY * 1249642535.
        menuX = x * -1450083987;
        menuY = y * 2418583;
    }

    static boolean isHoverKeyPressed() {
        return ListRemover.checkCompatible(LoadingController.stateHolder.hoverKey, 1271473924);
    }

    /**
     * Delegates to LinkedNode.isWidgetVisible with no input event, whereas the input methods pass
     * the first queued mouse event.
     */
    static boolean isWidgetActive(Value node) {
        return LinkedNode.isWidgetVisible(node, null, 1151448973);
    }

    /**
     * A null value gives false. Otherwise Value.matches gets the input, client.mouseX,
     * client.mouseY read back with its constant, and WebcamCommands.eventBus. isValueUnderMouse,
     * isValueUnderCursor, isValueAtPointer and isValueAtMouse differ from this method only in the
     * last byte argument.
     */
    static boolean isValueHovered(Value value, AbstractStatusCodes input) {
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

    /**
     * Rebuilds headEntry with the localized cancel label, an empty target, the cursor read from
     * client.pendingTypeCode, opcode 1006, param -1 and a zero identifier, marked clickable.
     * clearMenu and resetAll2 register this entry after emptying the lists.
     */
    static void resetHoverEntry() {
        headEntry = new TimedRecord(TextLookup.cancelLabel.lookup(Language.current, (byte)102), "", client.pendingTypeCode * -1902678583, 1006, -1, 0L, 0, 0, true, false, 0L, true);
    }

    static boolean isHoverKeyHeld() {
        return ListRemover.checkCompatible(LoadingController.stateHolder.hoverKey, 1271473924);
    }

    /**
     * Draws one entry row whose text baseline is ey, with textRenderer giving the metrics and
     * virtualFont doing the drawing. In the hover test, column is the row's left edge, rowHeight
     * its width, and x, y the pointer. drawLabel does the same work with its arguments in another
     * order.
     */
    static void drawEntryText(int x, int y, int column, int rowTop, int rowHeight, int hoverColor, int ey, TimedRecord entry, RichText virtualFont, GameState textRenderer, int baseColor, int colorOverride) {
        // The row band runs from ey minus ascent minus 1 to ey plus descent, with both ends open.
        // With ascent 12, descent 3 and ey 100, a pointer y from 88 to 102 highlights the row, and
        // only enabled entries switch colour.
        if (x > column && x < column + rowHeight && y > ey - -55898191 * textRenderer.ascent - 1 && y < ey + -46594681 * textRenderer.descent && entry.enabled) {
            baseColor = colorOverride;
        }

        // Sprite tags are added to the label before drawing, so the width measured below for the
        // icon position includes them.
        int[] modelIds = getEntryModelIds(entry);
        String label = ErrorWrapper.buildLabel(entry, (byte)-31);
        if (modelIds != null) {
            label = label + DrawCommand.buildSpriteTags(modelIds, (byte)52);
        }

        // The text starts 3 pixels right of the row's left edge, and its jitter comes from
        // client.random and textSeed.
        virtualFont.drawRandomText(label, 3 + column, ey, baseColor, 0, client.random, textSeed, UrlLauncher.frames, null, 1651732374);
        if (entry.visible) {
            // For entries flagged visible, SceneState2.activeSession draws an icon 5 pixels past
            // the tagged text width, level with the row top (baseline minus ascent).
            // measureEntryWidth adds the icon's width plus 4 when it sizes the menu.
            SceneState2.activeSession.drawAt(5 + column + textRenderer.measureTaggedWidth(label, UrlLauncher.frames, (byte)115), ey - -55898191 * textRenderer.ascent);
        }

    }

    /**
     * Returns defaultEntry as last chosen by an input method. It is null with fewer than two
     * entries and after closeMenu.
     */
    public static TimedRecord getFirstEntry() {
        return defaultEntry;
    }

    // Reorders the menu entries, then handles a click on the open menu or the default action
    static void processInput() {
        // Nothing runs while client.timelineId reads 0 or more. The other input methods guard on
        // their own field in the same way.
        if (client.timelineId * 76543593 < 0) {
            // Font metrics for the compact-mode row bands below.
            GameState font = PixelBuffer.pickSettings(-220968233);
            if (!inputLocked) {
                // Recomputed only while the menu is closed, so the layout cannot switch mode under
                // an open menu. It is set when menuIndex is not -1 and at most entryCount, or when
                // entryCount rows plus a 26 (compact) or 22 pixel frame exceed Config3.canvasHeight. For
                // example, 20 rows of 15 pixels plus 22 gives 322, which is over a limit of 300.
                menuShowing = -1 != menuIndex * 1185068787 && 1185068787 * menuIndex <= entryCount * -1024340783 || -812992221 * rowSpacing * (-1024340783 * entryCount) + (compactMode?26:22) > -2142152407 * Config3.canvasHeight;
            }

            // Both scratch lists are emptied first, because the moves below hand their content
            // back to entryList.
            pendingQueue.clearList((byte)-106);
            deferredEntries.clearList((byte)-30);

            TimedRecord entry;
            // Walks the entries. Opcodes of 1000 and above stay where they are, so they keep their
            // order ahead of everything moved below.
            for (entry = (TimedRecord)entryList.first(1453089433); entry != null; entry = (TimedRecord)entryList.stepForward(-1040004631)) {
                int entryType = entry.slot * 382057983;
                if (entryType < 1000) {
                    entry.clearFlags(-1104005161);
                    // The seven targeting opcodes are kept apart from the rest; isSpecialOpcode
                    // tests the same set.
                    if (59 == entryType || entryType == 2 || entryType == 8 || entryType == 17
                            || entryType == 15 || 16 == entryType || 58 == entryType) {
                        deferredEntries.insertBefore(entry, (byte)-53);
                    } else {
                        pendingQueue.insertBefore(entry, (byte)-23);
                    }
                }
            }

            // Pending entries go back first and deferred ones last. For example [1007, 9, 8] stays
            // [1007, 9, 8], while [8, 1007, 9] becomes [1007, 9, 8], so the targeting entry ends
            // last and becomes the default.
            pendingQueue.moveAllTo(entryList, -1274903352);
            deferredEntries.moveAllTo(entryList, 779583074);
            // With two or more entries, the last one, which is the top row of the flat layout, is
            // the default.
            if (entryCount * -1024340783 > 1) {
                // When ItemSorter.isServiceReady holds and more than two entries exist, the
                // default steps down one place. In that case defaultEntry and
                // DefinitionList.cacheIndex below name the same entry.
                if (ItemSorter.isServiceReady((byte)68) && -1024340783 * entryCount > 2) {
                    defaultEntry = (TimedRecord)entryList.sentinel.previous.previous;
                } else {
                    defaultEntry = (TimedRecord)entryList.sentinel.previous;
                }

                // ItemRecord.stream keeps the last entry in both cases; isSelectedEntryDone and
                // layoutMenuBounds read it.
                ItemRecord.stream = (TimedRecord)entryList.sentinel.previous;
                // DefinitionList.cacheIndex is the second-last entry when there are at least
                // three, and it is what a secondary click runs. With entries [A, B, C] and the
                // service ready, defaultEntry and cacheIndex are both B and stream is C.
                if (-1024340783 * entryCount > 2) {
                    DefinitionList.cacheIndex = (TimedRecord)ItemRecord.stream.previous;
                } else {
                    DefinitionList.cacheIndex = null;
                }
            } else {
                // Zero entries or one entry leave nothing to run by default and nothing for a
                // secondary click.
                defaultEntry = null;
                ItemRecord.stream = null;
                DefinitionList.cacheIndex = null;
            }

            // The first queued mouse event gives the click position. With none queued, the live
            // pointer from NodeTable.Constants is used.
            AbstractStatusCodes activeInput = (AbstractStatusCodes)client.mouseEvents.first(638915473);
            int pointerX;
            int pointerY;
            if (null != activeInput) {
                pointerX = activeInput.getStateA(-1236136691);
                pointerY = activeInput.getStateB((byte)3);
            } else {
                pointerX = NodeTable.Constants.getX(193062716);
                pointerY = NodeTable.Constants.getY((byte)-18);
            }

            MessageQueue submenu;
            // Open menu: a primary press acts inside a box; any other pass only tracks hovering.
            if (inputLocked) {
                // Press of the primary binding, tested against the queued event, or against null
                // when none is queued.
                if (LinkedNode.isWidgetVisible(LoadingController.stateHolder.primaryKey, activeInput, 1151448973)) {
                    // The submenu is tested first because it can overlap the main menu. Its edges
                    // count as inside.
                    if (null != activeSubmenu && pointerX >= MenuLayout.submenuX * 898461861 && pointerX <= 898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize && pointerY >= 1577622393 * Alignment.counter && pointerY <= ListIterator2.sharedCounter * 1134420047 + Alignment.counter * 1577622393) {
                        int hoveredRow = -1;

                        // Row hit test. Non-compact rows have their baseline at top + 31 + row *
                        // spacing and accept a y strictly between baseline - 13 and baseline + 3.
                        // With top 100 and spacing 15, row 0 takes 119 to 133 and row 1 takes 134
                        // to 148.
                        for (int row = 0; row < activeSubmenu.pendingCount * 942428025; ++row) {
                            if (compactMode) {
                                // Compact rows put the first baseline at top + 20 + ascent + 1 and
                                // use the font's ascent and descent for the band, as drawMenu
                                // does.
                                int rowY = rowSpacing * -812992221 * row + (1 + (-55898191 * font.ascent + (Alignment.counter * 1577622393 + 20)));
                                if (pointerY > rowY - -55898191 * font.ascent - 1 && pointerY < rowY + -46594681 * font.descent) {
                                    hoveredRow = row;
                                }
                            } else {
                                int rowY = 31 + 1577622393 * Alignment.counter + -812992221 * rowSpacing * row;
                                if (pointerY > rowY - 13 && pointerY < rowY + 3) {
                                    hoveredRow = row;
                                }
                            }
                        }

                        // The loop does not stop at a hit, so if bands overlapped, the last
                        // matching row would win.
                        if (-1 != hoveredRow) {
                            int index = 0;
                            ListIterator2 iterator = new ListIterator2(activeSubmenu.queue);

                            // Walks the group's entries up to the hit index, in the order the
                            // submenu draws them.
                            for (entry = (TimedRecord)iterator.nextChecked(1250312304); null != entry; entry = (TimedRecord)iterator.next()) {
                                if (index == hoveredRow) {
                                    // true marks a choice made from the open menu; the closed-menu
                                    // branch passes false.
                                    MenuActionHandler.dispatchMenuOption(entry, pointerX, pointerY, true, 1374072686);
                                    break;
                                }

                                ++index;
                            }
                        }

                        // Any click inside the submenu closes the whole menu, including a click on
                        // its title or between rows.
                        MenuActions.closeMenu(-2041121701);
                    } else if (pointerX >= MenuLayout.menuX * -2002292621 && pointerX <= -2002292621 * MenuLayout.menuX + StreamTitleSetter.counter * 385971415 && pointerY >= 684569813 * LazyArrayList.instanceCounter && pointerY <= 684569813 * LazyArrayList.instanceCounter + CameraSync.sequence * -1024694809) {
                        // Grouped layout: one row per group from the top, counted by entryCount2.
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
                                ListIterator2 iterator = new ListIterator2(linkedList);

                                for (submenu = (MessageQueue)iterator.nextChecked(1259925665); null != submenu; submenu = (MessageQueue)iterator.next()) {
                                    if (hoveredRow == index) {
                                        // A group row runs the group's first entry even when the
                                        // group has several; submenus are reached by hovering
                                        // instead.
                                        MenuActionHandler.dispatchMenuOption((TimedRecord)submenu.queue.head.next2, pointerX, pointerY, true, 1374072686);
                                        MenuActions.closeMenu(1936661669);
                                        return;
                                    }

                                    ++index;
                                }
                            }

                            // Without a row hit the menu stays open, for example after a click in
                            // the title bar.
                            return;
                        } else {
                            // Flat layout: entry i sits in row entryCount - 1 - i counted from the
                            // top. With three entries, top 100 and spacing 15 in non-compact mode,
                            // entry 0 has its baseline at 161 and entry 2 at 131.
                            int hoveredRow = -1;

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

                        // The flat layout closes after any click inside the box, whether or not a
                        // row was hit.
                        MenuActions.closeMenu(-895133665);
                    }
                } else {
                    // No primary press: the submenu is kept while the pointer stays within 10
                    // pixels of it and is dropped otherwise.
                    boolean insideSubmenu = false;
                    if (null != activeSubmenu) {
                        if (pointerX >= MenuLayout.submenuX * 898461861 - 10 && pointerX <= 10 + (-2109025023 * WeakRefNode.queueSize + MenuLayout.submenuX * 898461861) && pointerY >= 1577622393 * Alignment.counter - 10 && pointerY <= 10 + (ListIterator2.sharedCounter * 1134420047 + 1577622393 * Alignment.counter)) {
                            insideSubmenu = true;
                        } else {
                            clearWidgetFirst();
                        }
                    }

                    if (!insideSubmenu) {
                        // The main menu gets the same 10-pixel margin; moving beyond it closes the
                        // menu without running anything.
                        if (pointerX >= -2002292621 * MenuLayout.menuX - 10 && pointerX <= StreamTitleSetter.counter * 385971415 + MenuLayout.menuX * -2002292621 + 10 && pointerY >= 684569813 * LazyArrayList.instanceCounter - 10 && pointerY <= 10 + (LazyArrayList.instanceCounter * 684569813 + CameraSync.sequence * -1024694809)) {
                            // In the grouped layout, hovering a row whose group has more than one
                            // entry hands the group and the row's top edge to
                            // ItemActions.applyEntry. The top is baseline - ascent - 1 in compact
                            // mode and baseline - 13 otherwise.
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
                                    ListIterator2 iterator = new ListIterator2(linkedList);

                                    for (submenu = (MessageQueue)iterator.nextChecked(1552854875); null != submenu; submenu = (MessageQueue)iterator.next()) {
                                        if (index == hoveredRow) {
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
                            // Leaving the margin closes the menu.
                            MenuActions.closeMenu(354587399);
                        }
                    }
                }
            } else {
                // Closed menu: the three bindings are read against the queued event.
                boolean queuePressed = LinkedNode.isWidgetVisible(LoadingController.stateHolder.queueKey, activeInput, 1151448973);
                boolean altPressed = LinkedNode.isWidgetVisible(LoadingController.stateHolder.altKey, activeInput, 1151448973);
                boolean ctrlPressed = LinkedNode.isWidgetVisible(LoadingController.stateHolder.ctrlKey, activeInput, 1151448973);
                // A queue or alt press also counts as the menu binding when primaryVarpValue reads
                // 1 with more than two entries, or when LocTemplate.isSceneReady holds.
                if ((queuePressed || altPressed) && (-1046544163 * client.primaryVarpValue == 1 && entryCount * -1024340783 > 2 || LocTemplate.isSceneReady(717927929))) {
                    ctrlPressed = true;
                }

                // Opening the menu needs at least one entry. During a widget drag the request is
                // stored as a pending code for dispatchPending to replay.
                if (ctrlPressed && -1024340783 * entryCount > 0) {
                    if (null == client.activeDrag && client.dragCount * 1914299515 == 0) {
                        ColourMode.positionPopup(pointerX, pointerY, -2045670607);
                    } else {
                        cursorState2 = 204553290;
                    }
                } else if (altPressed) {
                    // alt runs DefinitionList.cacheIndex, which exists only with three or more
                    // entries.
                    if (null != DefinitionList.cacheIndex) {
                        MenuActionHandler.dispatchMenuOption(DefinitionList.cacheIndex, pointerX, pointerY, false, 1374072686);
                    }
                } else if (queuePressed) {
                    if (defaultEntry != null) {
                        // A drag in progress postpones the default entry instead of running it.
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

                // Codes set above during a drag are not touched here, because this reset needs no
                // drag. Outside a drag any stale code and entry are cleared.
                if (null == client.activeDrag && 0 == 1914299515 * client.dragCount) {
                    cursorState2 = 0;
                    selectedEntry = null;
                }
            }

        }
    }

    /**
     * Passes through to GameUtil.clearReferences; clearMenuReferences makes the same call.
     */
    public static void releaseReferences() {
        GameUtil.clearReferences(462513135);
    }

    /**
     * Tests whether the last entry, ItemRecord.stream, has opcode 1007. When its opcode reads 2000
     * or more, its stored slot is first lowered by a fixed step, and that change stays on the
     * entry. Null gives false.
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

    /**
     * Refreshes a mob that has a current type, or a player. The flag passed along tells whether
     * the actor is on a different plane from Placement.defaultTarget; any other kind of actor is
     * ignored.
     */
    static void refreshDisplay(AbstractActor playerCharacter) {
        if (playerCharacter instanceof MobActor) {
            MobActor mob = (MobActor)playerCharacter;
            if (mob.current != null) {
                ActionRegistry.refreshMob(mob, mob.plane != Placement.defaultTarget.plane, 606630488);
            }
        } else if (playerCharacter instanceof Player) {
            Player player = (Player)playerCharacter;
            FrameCallback.refreshPlayer(player, player.plane != Placement.defaultTarget.plane, 976135339);
        }
    }

    static {
        menuShowing = false;
        activeSubmenu = null;
        cursorState2 = 0;
        entryCount = 0;
        entryCount2 = 0;
        // The lists start empty; entryCache is built with 16 and actionQueue2 with 30.
        entryList = new NodeList2();
        entryCache = new NodeTable(16);
        linkedList = new NodeList();
        pendingQueue = new NodeList2();
        deferredEntries = new NodeList2();
        actionQueue2 = new NodeCache(30);
        lastInput = null;
        // seedA, seedB, menuX, menuY and menuIndex start from encoded constants rather than from
        // zero.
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

	/**
	 * Grouped-layout flag read by updateInput, updateMenu, handleMenuClick, findEntryValue,
	 * layoutMenuBounds and the draw methods. It is recomputed only while the menu is closed, so an
	 * open menu keeps its layout.
	 */
	static boolean isMenuOpen;
	static final int MODE_INTERACT = 1;
	static final int MODE_NONE2 = 0;
	static final int ITEM_HEIGHT = 31;

	/**
	 * Adds a mob's options to the menu: an optional use-on entry, then one entry per configured
	 * action. skipActions suppresses both. Nothing is added once 406 entries exist, when the
	 * transformed type is null, or when the type is not interactable.
	 */
	static void processMenuAction(final MobActor actor, final boolean skipActions) {
		if (-1024340783 * entryCount >= 406) {
         return;
      }
      
      LocType type = actor.current;
      String label = actor.currentName;
      // A transformed type replaces the base one, and its name becomes the label.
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
      
      // A non-zero lastFrame is shown as a bracketed level after the name, coloured by
      // AudioMixer.colorForDelta against the player's levelOffset. The text before the number
      // depends on client.currentMode.
      if (0 != -807024423 * actor.lastFrame) {
         String levelText;
         if (Config.primary == client.currentMode) {
            levelText = TextLookup.levelLabel.get(Language.current, (byte) 102);
         } else {
            levelText = TextLookup.levelLabelAlt.get(Language.current, (byte) 102);
         }

         label = label + AudioMixer.colorForDelta(-807024423 * actor.lastFrame, 1305140229 * Placement.defaultTarget.levelOffset, 1633266582) + Config.openBracket + levelText + actor.lastFrame * -807024423 + Config.closeBracket;
      }

      // In target mode a use-on entry with opcode 8 is added. It needs bit 2 of the FieldDecoder2
      // flags, and it is skipped when a selected object exists whose remap for this type equals
      // its own value.
      if (client.targetMode && !skipActions) {
         ObjectType selected;
         if (-1 != -1138738213 * ActionHandler3.selectionSecondary) {
            selected = ((ObjectType) (ColorSource.renderCache.getEntry(ActionHandler3.selectionSecondary * -1138738213, 1122604450)));
         } else {
            selected = null;
         }

         if (0 != (-856748185 * FieldDecoder2.instanceCount & 2) && (null == selected || type.remap(-1138738213 * ActionHandler3.selectionSecondary, selected.intValue * 1875093329, -1632157373) != selected.intValue * 1875093329)) {
            MenuActions.addEntry(client.selectedAction, client.selectedTarget + " " + Config.separator + " " + ScreenMode.colourTag(16776960, -31997) + label, CacheEntry2.selectionOwner * -555764949, 8, -1, actor.index * -34811601, 0, 0, true, false, -34811601 * actor.index, false, 2117982550);
         }
      }

      if (!skipActions) {
         String[] actions = type.actions;
         // With client.filterActions set, the action list goes through IntPairTable.prefixEntries
         // first.
         if (client.filterActions) {
            actions = IntPairTable.prefixEntries(actions, 1209978946);
         }

         if (null != actions) {
         	int slot;
         	// Slots run from last to first, so slot 0 is added last. Within the same opcode class
         	// that puts it nearest the tail, where the default is picked.
         	for (slot = actions.length - 1; slot >= 0; --slot) {
         		// A slot is skipped when its name is null or its bit is set in queuedCount; a
         		// queuedCount reading 0b100 hides slot 2. With actionMode other than 0, the
         		// primary and secondary actions are also skipped here and added by the second
         		// loop.
         		if (actions[slot] != null && (actor.queuedCount * 620032875 & 1 << slot) == 0 && (type.actionMode == 0 || !actions[slot].equalsIgnoreCase(TextLookup.primaryAction.get(Language.current, (byte) 102)) && !actions[slot].equalsIgnoreCase(TextLookup.secondaryAction.get(Language.current, (byte) 102)))) {
                     int opcode = 0;
                     int cursor = -1058229845 * client.defaultCursor;
                     // Slots 0 to 4 map to opcodes 9 to 13 and slot 5 to 1003; handleMenuAction
                     // sends these as npc option requests. Higher slots keep opcode 0.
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

                     // A per-slot cursor from the type replaces client.defaultCursor unless it is
                     // -1.
                     int actionCursor = type.actionCursor(slot, 2146309601);
                     if (actionCursor != -1) {
                        cursor = actionCursor;
                     }

                     // The primary action shows the type's primaryCursor instead of the slot
                     // cursor.
                     MenuActions.addEntry(actions[slot], ScreenMode.colourTag(16776960, -9905) + label, actions[slot].equalsIgnoreCase(TextLookup.primaryAction.get(Language.current, (byte) 102)) ? type.primaryCursor * 897522471 : cursor, opcode, -1, actor.index * -34811601, 0, 0, true, false, actor.index * -34811601, false, 90156353);
                  }
               }

               // actionMode 1 adds the primary and secondary actions after the others, in
               // ascending slot order.
               if (type.actionMode == 1) {
                  for (slot = 0; slot < actions.length; ++slot) {
                     if (null != actions[slot] && 0 == (actor.queuedCount * 620032875 & 1 << slot) && (actions[slot].equalsIgnoreCase(TextLookup.primaryAction.get(Language.current, (byte) 102)) || actions[slot].equalsIgnoreCase(TextLookup.secondaryAction.get(Language.current, (byte) 102)))) {
                        int opcodeOffset = 0;
                        // They get 2000 added when the actor's level is above the player's.
                        // Opcodes of 1000 and above stay in place during a reorder, so such an
                        // entry is kept away from the default position; handleMenuAction subtracts
                        // the 2000 again. Slot 1 becomes 2010.
                        if (actor.lastFrame * -807024423 > 1305140229 * Placement.defaultTarget.levelOffset) {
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

                        // A slot above 5 keeps opcode 0 and gets no offset.
                        if (opcode != 0) {
                           opcode += opcodeOffset;
                        }

                        int actionCursor = type.actionCursor(slot, 2147448286);
                        if (actionCursor != -1) {
                           cursor = actionCursor;
                        }

                        MenuActions.addEntry(actions[slot], ScreenMode.colourTag(16776960, 27913) + label, actions[slot].equalsIgnoreCase(TextLookup.primaryAction.get(Language.current, (byte) 102)) ? type.primaryCursor * 897522471 : cursor, opcode, -1, actor.index * -34811601, 0, 0, true, false, actor.index * -34811601, false, -545123708);
                     }
                  }
               }
            }

         }
      }

	/**
	 * The compact mode uses the shared sprite cache only when both it and ScreenMode.dataSource
	 * exist. rowSpacing is recomputed from the chosen font's ascent and descent on every call.
	 */
	static GameState resolveViewState() {
      GameState font;
      if (compactMode) {
         if (ScreenMode.dataSource != null && SpriteCache.sharedCache != null) {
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
	 * Appends the matrix to cursorState.
	 */
	static void dispatchChat(final Matrix4 entry) {
      cursorState.append(entry);
   }

	/**
	 * Same choice of font and the same rowSpacing update as resolveViewState and selectFont.
	 */
	static GameState refreshViewState() {
      GameState font;
      if (compactMode) {
         if (ScreenMode.dataSource != null && SpriteCache.sharedCache != null) {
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
    * Closes the menu: its submenu, the open flag and the default entry; the area it covered is
    * marked for redraw. ItemRecord.stream keeps its value.
    */
   public static void closeMenu(int unused) {
      // The submenu is cleared first, so its own box is marked for redraw as well.
      clearWidgetFirst();
      // With inputLocked false, option builders and removals work again and the input methods take
      // their closed-menu branch.
      inputLocked = false;
      Clipping.markOverlaps(-2002292621 * MenuLayout.menuX, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, CameraSync.sequence * -1024694809, (byte) -13);
      defaultEntry = null;
      // DefinitionList.cacheIndex is dropped as well, so an alt click does nothing until the next
      // reorder.
      DefinitionList.cacheIndex = null;
   }

   /**
    * Drops the submenu and marks its box for redraw; with no submenu the call does nothing.
    * clearWidgetSecond and clearWidgetThird do the same.
    */
   static void clearWidgetFirst() {
      if (activeSubmenu == null) {
         return;
      }

      activeSubmenu = null;
      Clipping.markOverlaps(MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, WeakRefNode.queueSize * -2109025023, 1134420047 * ListIterator2.sharedCounter, (byte) -10);
   }

	static void clearWidgetSecond() {
      if (activeSubmenu == null) {
         return;
      }

      activeSubmenu = null;
      Clipping.markOverlaps(MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, WeakRefNode.queueSize * -2109025023, 1134420047 * ListIterator2.sharedCounter, (byte) -49);
   }

   static void clearWidgetThird() {
      if (activeSubmenu == null) {
         return;
      }

      activeSubmenu = null;
      Clipping.markOverlaps(MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, WeakRefNode.queueSize * -2109025023, 1134420047 * ListIterator2.sharedCounter, (byte) 35);
   }

	/**
	 * Adds an entry like addEntry, but a cursor of -1 falls back to client.fallbackCursor instead
	 * of the default cursor. Calls are ignored while the menu is open or once 501 entries exist.
	 */
	static void queueEvent(final String action, final String target, final int cursor, final int opcode, final int param, final long identifier, final int argumentX, final int argumentY, final boolean primaryFlag, final boolean secondaryFlag, final long extraKey, final boolean extraFlag) {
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
	 * True for opcodes 2 to 6, 1001 and 1002, the ones that handleMenuAction sends as
	 * object-option or object-target requests. isMenuActionOpcode, isWidgetOpcode and isCompOpcode
	 * accept the same set.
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

	/**
	 * Runs the same reorder, default choice and click handling as processInput, guarded by
	 * client.dragIndex and using isMenuOpen and the submenuButton binding. Hovering a multi-entry
	 * group row passes that group to ItemActions.openSubmenu.
	 */
	static void updateInput() {
      if (76543593 * client.dragIndex >= 0) {
         return;
      }

      // Metrics for the compact row bands.
      GameState font = PixelBuffer.pickSettings(-220968233);
      if (!inputLocked) {
         // Grouped layout when menuIndex is set and entryCount has reached it, or when the flat
         // menu, rows plus a 22 or 26 pixel frame, would be taller than the canvas. The value is
         // kept as it is while the menu is open.
         isMenuOpen = -1 != 1185068787 * menuIndex && entryCount * -1024340783 >= 1185068787 * menuIndex || -812992221 * rowSpacing * (entryCount * -1024340783) + (compactMode ? 26 : 22) > -2142152407 * Config3.canvasHeight;
      }

      TimedRecord entry;
      // The scratch lists are cleared in the loop's initializer, before the first entry is read.
      for (pendingQueue.clearList((byte) -51), deferredEntries.clearList((byte) -7), entry = ((TimedRecord) (entryList.first(923479355))); null != entry; entry = ((TimedRecord) (entryList.stepForward(-1354537953)))) {
         int opcode = entry.slot * 382057983;
         if (opcode < 1000) {
            // An entry below 1000 is unlinked from entryList before it is refiled in one of the
            // scratch lists.
            entry.unlink(-756567832);
            if (59 == opcode || opcode == 2 || opcode == 8 || opcode == 17 || opcode == 15 || 16 == opcode || 58 == opcode) {
               deferredEntries.insertBefore(entry, (byte) -36);
            } else {
               pendingQueue.insertBefore(entry, (byte) 3);
            }
         }
      }

      // Pending entries return first and the targeting opcodes last, as in processInput.
      pendingQueue.moveAllTo(entryList, 1770070806);
      deferredEntries.moveAllTo(entryList, -946842015);
      // Same default, stream and cacheIndex choice as processInput.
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

      // The first queued mouse event gives the position; with none, the live pointer is used.
      AbstractStatusCodes pointer = (AbstractStatusCodes) client.mouseEvents.first(1467335604);
      int mouseX;
      int mouseY;
      if (null != pointer) {
         mouseX = pointer.getX(-1236136691);
         mouseY = pointer.getY((byte) 3);
      } else {
         mouseX = NodeTable.Constants.getX(-1278015413);
         mouseY = NodeTable.Constants.getY((byte) 19);
      }

      // Open menu: clicks first, then hovering, with the same boxes and bands as processInput.
      if (inputLocked) {
         if (LinkedNode.isWidgetVisible(LoadingController.stateHolder.submenuButton, pointer, 1151448973)) {
            // Clicks inside the submenu are tested first, edges included.
            if (null != activeSubmenu && mouseX >= MenuLayout.submenuX * 898461861 && mouseX <= 898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize && mouseY >= 1577622393 * Alignment.counter && mouseY <= ListIterator2.sharedCounter * 1134420047 + Alignment.counter * 1577622393) {
               int hovered = -1;
               for (int row = 0; row < activeSubmenu.pendingCount * 942428025; ++row) {
                  if (compactMode) {
                     int rowY = rowSpacing * -812992221 * row + (1 + -55898191 * font.ascent + Alignment.counter * 1577622393 + 20);
                     if (mouseY > rowY - -55898191 * font.ascent - 1 && mouseY < rowY + -46594681 * font.descent) {
                        hovered = row;
                     }
                  } else {
                     int rowY = 31 + Alignment.counter * 1577622393 + -812992221 * rowSpacing * row;
                     if (mouseY > rowY - 13 && mouseY < rowY + 3) {
                        hovered = row;
                     }
                  }
               }

               if (hovered != -1) {
                  int position = 0;
                  ListIterator2 iterator = new ListIterator2(activeSubmenu.queue);
                  for (entry = ((TimedRecord) (iterator.nextChecked(2060522018))); entry != null; entry = ((TimedRecord) (iterator.next()))) {
                     if (position == hovered) {
                        MenuActionHandler.dispatchMenuOption(entry, mouseX, mouseY, true, 1374072686);
                        break;
                     }

                     ++position;
                  }
               }

               // Closes whether or not a submenu row was hit.
               MenuActions.closeMenu(-803879522);
            } else if (mouseX >= MenuLayout.menuX * -2002292621 && mouseX <= -2002292621 * MenuLayout.menuX + StreamTitleSetter.counter * 385971415 && mouseY >= 684569813 * LazyArrayList.instanceCounter && mouseY <= 684569813 * LazyArrayList.instanceCounter + CameraSync.sequence * -1024694809) {
               // Grouped layout: rows from the top, one per group.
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

                  if (hovered != -1) {
                     int position = 0;
                     ListIterator2 iterator = new ListIterator2(linkedList);
                     for (MessageQueue submenu = (MessageQueue) iterator.nextChecked(1239750840); submenu != null; submenu = ((MessageQueue) (iterator.next()))) {
                        if (hovered == position) {
                           MenuActionHandler.dispatchMenuOption(((TimedRecord) submenu.queue.head.next2), mouseX, mouseY, true, 1374072686);
                           MenuActions.closeMenu(-1600080516);
                           return;
                        }

                        ++position;
                     }

                     // A hit on a row index with no matching group still returns without closing.
                     return;
                  }
               } else {
                  // Flat layout: rows bottom-up, with the last match kept because the loop does
                  // not stop.
                  int hovered = -1;

                  for (int row = 0; row < -1024340783 * entryCount; ++row) {
                     if (compactMode) {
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

                  // The flat layout closes after any click in the box.
                  MenuActions.closeMenu(384223854);
               }
            }
         } else {
            // 1 while the pointer is within 10 pixels of the submenu.
            int insideSubmenu = 0;
            if (null != activeSubmenu) {
               if (mouseX >= MenuLayout.submenuX * 898461861 - 10 && mouseX <= 10 + (-2109025023 * WeakRefNode.queueSize + MenuLayout.submenuX * 898461861) && mouseY >= 1577622393 * Alignment.counter - 10 && mouseY <= 10 + (ListIterator2.sharedCounter * 1134420047 + 1577622393 * Alignment.counter)) {
                  insideSubmenu = 1;
               } else {
                  clearWidgetFirst();
               }
            }

            if (insideSubmenu == 0) {
               if (mouseX >= -2002292621 * MenuLayout.menuX - 10 && mouseX <= StreamTitleSetter.counter * 385971415 + MenuLayout.menuX * -2002292621 + 10 && mouseY >= 684569813 * LazyArrayList.instanceCounter - 10 && mouseY <= 10 + (LazyArrayList.instanceCounter * 684569813 + CameraSync.sequence * -1024694809)) {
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
                        ListIterator2 iterator = new ListIterator2(linkedList);
                        for (MessageQueue submenu = (MessageQueue) iterator.nextChecked(55704885); submenu != null; submenu = ((MessageQueue) (iterator.next()))) {
                           if (position == hovered) {
                              // Only groups with two or more entries open a submenu; hovering a
                              // single-entry group row does nothing.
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
                  // Past the 10-pixel margin the menu closes.
                  MenuActions.closeMenu(-187700420);
               }
            }
         }
      } else {
         boolean primaryPressed = LinkedNode.isWidgetVisible(LoadingController.stateHolder.primaryButton, pointer, 1151448973);
         boolean secondaryPressed = LinkedNode.isWidgetVisible(LoadingController.stateHolder.secondaryButton, pointer, 1151448973);
         boolean menuPressed = LinkedNode.isWidgetVisible(LoadingController.stateHolder.menuButton, pointer, 1151448973);
         // Same rule as processInput for turning a primary or secondary press into a menu request.
         if ((primaryPressed || secondaryPressed) && (-1046544163 * client.primaryVarpValue == 1 && entryCount * -1024340783 > 2 || LocTemplate.isSceneReady(717927929))) {
            menuPressed = true;
         }

         // Tested the other way round from processInput: without a menu request, or with no
         // entries, the secondary and primary bindings are handled; otherwise the menu opens at
         // the pointer or, during a drag, is postponed.
         if (!menuPressed || -1024340783 * entryCount <= 0) {
            if (secondaryPressed) {
               if (null != DefinitionList.cacheIndex) {
                  MenuActionHandler.dispatchMenuOption(DefinitionList.cacheIndex, mouseX, mouseY, false, 1374072686);
               }
            } else if (primaryPressed) {
               if (defaultEntry != null) {
                  boolean busy;
                  // A pending widget or pending ticks above 0 mean a drag is under way.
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

         // Outside a drag, any postponed code and entry are cleared.
         if (null == client.pendingWidget && 0 == 1914299515 * client.pendingTicks) {
            cursorState2 = 0;
            selectedEntry = null;
         }
      }

   }

	/**
	 * Draws the bottom, side and corner sprites around a box whose title bar is topOffset high.
	 * The sprites are built from the item archive when any of them is missing and all three source
	 * files are ready; until then nothing is drawn.
	 */
	static void drawFrame(final Renderer renderer, final int x, final int y, final int width, final int height, final int topOffset) {
      // When a file is not ready yet, the build is tried again on a later call.
      if ((null == bottomEdge || null == OffsetState.leftEdge || null == ActGroup.cachedCv) && ItemLoader.itemArchive.isSingleFileReady(RenderHelper.menuBottomEdgeSpriteId * -95461483, (short) -4180) && ItemLoader.itemArchive.isSingleFileReady(-903078661 * TimedCharEntry.menuSideEdgeSpriteId, (short) -12816) && ItemLoader.itemArchive.isSingleFileReady(Category3.menuCornerSpriteId * 31395955, (short) -9981)) {
         BaseBitmap sideBitmap = SpriteFactory2.load(ItemLoader.itemArchive, TimedCharEntry.menuSideEdgeSpriteId * -903078661, 0);
         OffsetState.leftEdge = renderer.createSprite(sideBitmap, true);
         // mirrorX() changes the bitmap in place, so the left edge sprite must be created before
         // the call and the right edge after it. The same order applies to the two corner sprites
         // at 531 and 533.
         sideBitmap.mirrorX();
         rightEdge = renderer.createSprite(sideBitmap, true);
         bottomEdge = renderer.createSprite(SpriteFactory2.load(ItemLoader.itemArchive, RenderHelper.menuBottomEdgeSpriteId * -95461483, 0), true);
         BaseBitmap cornerBitmap = SpriteFactory2.load(ItemLoader.itemArchive, Category3.menuCornerSpriteId * 31395955, 0);
         ActGroup.cachedCv = renderer.createSprite(cornerBitmap, true);
         cornerBitmap.mirrorX();
         ComponentListener.cachedView = renderer.createSprite(cornerBitmap, true);
      }

      int columns;
      if (bottomEdge != null && OffsetState.leftEdge != null && null != ActGroup.cachedCv) {
         // Only whole bottom tiles are drawn between the two corners. With width 200, corners 10
         // wide and a 16-pixel tile, 11 tiles cover 176 of the 180 pixels and 4 pixels stay bare.
         columns = (width - ActGroup.cachedCv.getWidth() * 2) / bottomEdge.getWidth();

         for (int column = 0; column < columns; ++column) {
            bottomEdge.draw(x + ActGroup.cachedCv.getWidth() + column * bottomEdge.getWidth(), y + height - bottomEdge.getHeight());
         }

         // Side tiles start below the title bar and stop above the corners, again in whole tiles
         // only.
         int rows = (height - topOffset - ActGroup.cachedCv.getHeight()) / OffsetState.leftEdge.getHeight();

         for (int row = 0; row < rows; ++row) {
            OffsetState.leftEdge.draw(x, topOffset + y + row * OffsetState.leftEdge.getHeight());
            // rightEdge, built from the mirrored bitmap, is drawn flush with the right border.
            rightEdge.draw(width + x - rightEdge.getWidth(), topOffset + y + row * OffsetState.leftEdge.getHeight());
         }

         // The corners are drawn last, at bottom left and bottom right, over the ends of the
         // tiles.
         ActGroup.cachedCv.draw(x, height + y - ActGroup.cachedCv.getHeight());
         ComponentListener.cachedView.draw(x + width - ActGroup.cachedCv.getWidth(), height + y - ActGroup.cachedCv.getHeight());
      }
   }

   /**
    * The position picked here becomes the group's row in the grouped layout, counted from the top.
    */
   static void insertWidget(final MessageQueue submenu) {
      int merged = 0;
      submenu.unlink((byte) -38);

      // The submenu goes before the first existing group whose head entry it has priority over
      // (hasPriority on the two head opcodes). With no such group it is appended at the tail.
      for (MessageQueue existing = (MessageQueue) linkedList.getFirst(-1550587110); null != existing; existing = ((MessageQueue) (linkedList.nextCursorNode(-1674072509)))) {
         if (MenuActions.hasPriority(submenu.headKeyOf(-729979427), existing.headKeyOf(-1699684710), (byte) 14)) {
            Category2.linkAfter(submenu, existing, (short) -1008631727);
            merged = 1;
            break;
         }
      }

      if (merged == 0) {
         linkedList.insertAtTail(submenu, -849660915);
      }

   }

  static int menuTheme;
  public static final int MODE_ALT = 7;

  /**
   * Draws the open menu: title bar and background, row highlights, frame, then text. The flat
   * layout stacks entries bottom-up; the grouped layout draws one row per group from the top and
   * adds the submenu when one is open.
   */
  static void drawMenu(Renderer renderer) {
    int left = MenuLayout.menuX * -2002292621;
    int top = 684569813 * LazyArrayList.instanceCounter;
    int width = 385971415 * StreamTitleSetter.counter;
    // The box height minus 3, passed on to drawLabel.
    int height = CameraSync.sequence * -1024694809 - 3;
    // Height of the title bar; the first row starts below it.
    int titleHeight = 20;
    // Load the menu font on first use; once it is there, reopen the menu at a position that fits the canvas.
    if (null == ScreenMode.dataSource || null == SpriteCache.sharedCache) {
      ScreenMode.dataSource = (RichText) ClientEventListener.resourceCache.getObject(client.cacheContext, FlatTileRenderer.menuFontId * 1568771821, true, true, (byte) -54);
      SpriteCache.sharedCache = ClientEventListener.resourceCache.getEntry(client.cacheContext, 1568771821 * FlatTileRenderer.menuFontId, 2055038549);
      if (null != ScreenMode.dataSource && SpriteCache.sharedCache != null) {
        MenuActions.closeMenu(491021639);
        // layoutMenuBounds centres the box on its x argument, so passing the old centre keeps the
        // menu in place while its width is recomputed for the new font. With left 100 and width 80
        // the centre is 140, and a new width of 100 gives left 90.
        int menuLeft = left + width / 2;
        // The centre itself is pulled in from the right edge using the old width, then raised to 0
        // if negative.
        if (width + menuLeft > -1117838587 * ValueHolder.canvasWidth) {
          menuLeft = -1117838587 * ValueHolder.canvasWidth - width;
        }

        if (menuLeft < 0) {
          menuLeft = 0;
        }

        layoutMenuBounds(menuLeft, 684569813 * LazyArrayList.instanceCounter);
        // Nothing is drawn in the call in which the font arrives; the menu is placed again
        // instead.
        return;
      }
    }

    RichText font;
    // FontType.defaultFont is used while the menu font is still loading.
    if (null != ScreenMode.dataSource && null != SpriteCache.sharedCache) {
      font = ScreenMode.dataSource;
    } else {
      font = FontType.defaultFont;
    }

    GameState metrics = PixelBuffer.pickSettings(-220968233);
    drawLabelBox(renderer, MenuLayout.menuX * -2002292621, 684569813 * LazyArrayList.instanceCounter, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, titleHeight, font, metrics, TextLookup.titleText.get(Language.current, (byte) 102), -1840201673);
    // Highlight alpha is 255 minus the configured highlight transparency and the fade. A
    // transparency of 100 and a fade of 20 give 135; anything below 0 becomes 0.
    int alpha = 255 - ScriptOps2.menuHighlightTransparency * 449154883 - -1078323881 * fadeLevel;
    if (alpha < 0) {
      alpha = 0;
    }

    int mouseX = NodeTable.Constants.getX(-250120590);
    int mouseY = NodeTable.Constants.getY((byte) -20);
    if (!isMenuOpen) {
      int index = 0;

      for (TimedRecord entry = (TimedRecord) entryList.first(1358616654); null != entry; entry = (TimedRecord) entryList.stepForward(1079899292)) {
        // Same bottom-up baseline as the hit tests: top + 20 + ascent + 1 + (entryCount - 1 -
        // index) * spacing.
        int rowY = -55898191 * metrics.ascent + (top + titleHeight) + 1 + (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221);
        if (mouseX > MenuLayout.menuX * -2002292621 && mouseX < StreamTitleSetter.counter * 385971415 + -2002292621 * MenuLayout.menuX && mouseY > rowY - -55898191 * metrics.ascent - 1 && mouseY < rowY + -46594681 * metrics.descent && entry.enabled) {
          // The highlight spans the full menu width and one row spacing down from the top of the
          // text band, with the alpha in the top byte.
          renderer.fillRect(MenuLayout.menuX * -2002292621, rowY - metrics.ascent * -55898191, 385971415 * StreamTitleSetter.counter, -812992221 * rowSpacing, alpha << 24 | -1438502679 * ModelRef.menuHighlightColour, 1);
        }

        ++index;
      }
    } else {
      int index = 0;

      for (MessageQueue group = (MessageQueue) linkedList.getFirst(-1550587110); group != null; group = (MessageQueue) linkedList.nextCursorNode(-1980465325)) {
        int rowY = index * (-812992221 * rowSpacing) + (metrics.ascent * -55898191 + (titleHeight + top) + 1);
        // A group row is highlighted when it has several entries or when its single entry is
        // enabled.
        if (mouseX > MenuLayout.menuX * -2002292621 && mouseX < StreamTitleSetter.counter * 385971415 + -2002292621 * MenuLayout.menuX && mouseY > rowY - metrics.ascent * -55898191 - 1 && mouseY < metrics.descent * -46594681 + rowY && (942428025 * group.pendingCount > 1 || ((TimedRecord) group.queue.head.next2).enabled)) {
          renderer.fillRect(MenuLayout.menuX * -2002292621, rowY - -55898191 * metrics.ascent, 385971415 * StreamTitleSetter.counter, rowSpacing * -812992221, alpha << 24 | -1438502679 * ModelRef.menuHighlightColour, 1);
        }

        ++index;
      }

      if (activeSubmenu != null) {
        // The submenu box uses the group's name as its title.
        drawLabelBox(renderer, MenuLayout.submenuX * 898461861, Alignment.counter * 1577622393, WeakRefNode.queueSize * -2109025023, 1134420047 * ListIterator2.sharedCounter, titleHeight, font, metrics, activeSubmenu.name, 2031255605);
        int subIndex = 0;

        for (TimedRecord entry = (TimedRecord) activeSubmenu.queue.getFirst(-1550587110); null != entry; entry = (TimedRecord) activeSubmenu.queue.nextCursorNode(168213924)) {
          int rowY = rowSpacing * -812992221 * subIndex + (titleHeight + Alignment.counter * 1577622393 + -55898191 * metrics.ascent + 1);
          if (mouseX > 898461861 * MenuLayout.submenuX && mouseX < 898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize && mouseY > rowY - -55898191 * metrics.ascent - 1 && mouseY < -46594681 * metrics.descent + rowY && entry.enabled) {
            renderer.fillRect(898461861 * MenuLayout.submenuX, rowY - metrics.ascent * -55898191, -2109025023 * WeakRefNode.queueSize, rowSpacing * -812992221, alpha << 24 | ModelRef.menuHighlightColour * -1438502679, 1);
          }

          ++subIndex;
        }

        // The submenu frame is drawn over its highlights.
        PathState.drawFrame(renderer, MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, -2109025023 * WeakRefNode.queueSize, ListIterator2.sharedCounter * 1134420047, titleHeight, (byte) -85);
      }
    }

    // The main frame is drawn after every highlight and before any text.
    PathState.drawFrame(renderer, -2002292621 * MenuLayout.menuX, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, titleHeight, (byte) -126);
    if (!isMenuOpen) {
      int index = 0;

      for (TimedRecord entry = (TimedRecord) entryList.first(1603810958); null != entry; entry = (TimedRecord) entryList.stepForward(-1433955360)) {
        // Entry text uses the configured text and hover colours with the alpha byte set to full.
        drawLabel(mouseX, mouseY, left, top, width, height, (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (top + titleHeight) + 1), entry, font, metrics, OverlayRenderer2.menuTextColour * 284609883 | 0xff000000, VarType.menuHoverColour * 445359131 | 0xff000000, -1646092850);
        ++index;
      }
    } else {
      int index = 0;

      for (MessageQueue group = (MessageQueue) linkedList.getFirst(-1550587110); null != group; group = (MessageQueue) linkedList.nextCursorNode(681690371)) {
        int rowY = titleHeight + 684569813 * LazyArrayList.instanceCounter + -55898191 * metrics.ascent + 1 + rowSpacing * -812992221 * index;
        // A single-entry group is drawn as that entry; larger groups are drawn by drawGroupRow
        // with a trailing ' >'.
        if (group.pendingCount * 942428025 == 1) {
          drawLabel(mouseX, mouseY, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowY, (TimedRecord) group.queue.head.next2, font, metrics, OverlayRenderer2.menuTextColour * 284609883 | 0xff000000, 445359131 * VarType.menuHoverColour | 0xff000000, -2068254233);
        } else {
          drawGroupRow(mouseX, mouseY, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, -1024694809 * CameraSync.sequence, rowY, group, font, metrics, 284609883 * OverlayRenderer2.menuTextColour | 0xff000000, VarType.menuHoverColour * 445359131 | 0xff000000, 1763317807);
        }

        ++index;
      }

      if (activeSubmenu != null) {
        int subIndex = 0;

        for (TimedRecord entry = (TimedRecord) activeSubmenu.queue.getFirst(-1550587110); entry != null; entry = (TimedRecord) activeSubmenu.queue.nextCursorNode(1877471879)) {
          int rowY = subIndex * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (1577622393 * Alignment.counter + titleHeight) + 1);
          drawLabel(mouseX, mouseY, MenuLayout.submenuX * 898461861, Alignment.counter * 1577622393, -2109025023 * WeakRefNode.queueSize, ListIterator2.sharedCounter * 1134420047, rowY, entry, font, metrics, 284609883 * OverlayRenderer2.menuTextColour | 0xff000000, VarType.menuHoverColour * 445359131 | 0xff000000, -1961018130);
          ++subIndex;
        }
      }
    }

  }

  /**
   * Builds a TimedRecord from the arguments and registers it, unless the menu is open or 501
   * entries exist. Option builders pass an opcode, an identifier, the target's coloured label and
   * a key; dummy is not passed on.
   */
  static void addEntry(String option, String target, int cursor, int opcode, int identifier, long argument, int x, int y, boolean clickable, boolean shifted, long key, boolean bold, int dummy) {
    if (!inputLocked && -1024340783 * entryCount < 501) {
      // -1 selects the client's default cursor
      if (-1 == cursor) {
        cursor = -1902678583 * client.defaultCursor;
      }

      DrawCommand.registerEntry(new TimedRecord(option, target, cursor, opcode, identifier, argument, x, y, clickable, shifted, key, bold), (byte) -27);
    }
  }

  /**
   * Empties the menu and unlocks input. Groups with more than one entry are emptied and parked in
   * actionQueue2 under their head entry's timestamp, where addCacheEntry can find them again.
   */
  public static void resetMenu() {
    for (MessageQueue group = (MessageQueue) linkedList.getFirst(-1550587110); null != group; group = (MessageQueue) linkedList.nextCursorNode(-1127678492)) {
      if (group.pendingCount * 942428025 > 1) {
        // pendingCount is set to 0 before the group is parked.
        group.pendingCount = 0;
        // The key is read from the head entry before clearAll empties the group; afterwards that
        // entry could no longer be reached.
        actionQueue2.putOne(group, 5093272884019756687L * ((TimedRecord) group.queue.head.next2).timestamp);
        group.queue.clearAll(-2108022294);
      }
    }

    // Both counters and the three structures are reset together, because a count left behind would
    // make the layout size rows that no longer exist.
    entryCount = entryCount2 = 0;
    entryList.clearList((byte) -15);
    entryCache.clearBuckets(2124019428);
    linkedList.clearAll(-2120300900);
    inputLocked = false;
  }

  /**
   * An open menu is drawn by drawOverlay2; otherwise PingTask.updateStatus runs. drawOverlayAlt
   * does the same.
   */
  static void drawOverlay(Renderer renderer) {
    if (inputLocked) {
      drawOverlay2(renderer);
    } else {
      PingTask.updateStatus(renderer, (byte) -10);
    }

  }

  static void drawOverlayAlt(Renderer renderer) {
    if (inputLocked) {
      drawOverlay2(renderer);
    } else {
      PingTask.updateStatus(renderer, (byte) -91);
    }

  }

  /**
   * Tests the LoadingController.stateHolder.value binding with ListRemover.checkCompatible.
   */
  static boolean isChatVisible() {
    return ListRemover.checkCompatible(LoadingController.stateHolder.value, 1271473924);
  }

  /**
   * Clears a rectangle of the hover target under the stored camera. setClip takes the right and
   * bottom edges, so x + width and y + height are passed, while clearRect takes the width and
   * height. Nothing happens until setMenuTarget has created hoverTarget.
   */
  static void drawBorder(Renderer renderer) {
    if (null == hoverTarget) {
      return;
    }

    renderer.bindTarget(hoverTarget);
    renderer.setCameraMatrix(actionQueue);
    renderer.setClip(1299216485 * menuX, menuY * 1249642535, 1299216485 * menuX + 1034376853 * dragStart, 1249642535 * menuY + 1788671925 * menuHeight);
    renderer.clearRect(1299216485 * menuX, 1249642535 * menuY, dragStart * 1034376853, 1788671925 * menuHeight);
  }

  /**
   * Adds the options of a mob that has a current type, or of a player, with a flag telling whether
   * the actor is on a different plane from Placement.defaultTarget. addActorOptions does the same.
   */
  static void updateWidget(AbstractActor actor) {
    if (actor instanceof MobActor) {
      MobActor mob = (MobActor) actor;
      if (mob.current != null) {
        ActionRegistry.addMobOptions(mob, mob.plane != Placement.defaultTarget.plane, 606630488);
      }
    } else if (actor instanceof Player) {
      Player player = (Player) actor;
      FrameCallback.addPlayerOptions(player, player.plane != Placement.defaultTarget.plane, -2118383263);
    }

  }

  static void addActorOptions(AbstractActor actor) {
    if (actor instanceof MobActor) {
      MobActor mob = (MobActor) actor;
      if (mob.current != null) {
        ActionRegistry.addMobOptions(mob, mob.plane != Placement.defaultTarget.plane, 606630488);
      }
    } else if (actor instanceof Player) {
      Player player = (Player) actor;
      FrameCallback.addPlayerOptions(player, player.plane != Placement.defaultTarget.plane, 217481882);
    }

  }

  /**
   * Adds a component's options in this order: a use-on entry when an item is selected, options 9
   * to 5 with opcode 1007, an extra option with opcode 25, options 4 to 0 with opcode 57, and last
   * an entry with opcode 30. x and y are not read.
   */
  static void addEntityOptions(SceneObjectDef object, int x, int y) {
    if (client.itemSelected) {
      ObjectType selectedType = (ObjectType) (-1 != ActionHandler3.selectionSecondary * -1138738213 ? ColorSource.renderCache.getEntry(ActionHandler3.selectionSecondary * -1138738213, -247065844) : null);
      // The use-on entry needs use allowed by the component's flags and bit 32 of the
      // FieldDecoder2 flags. It is skipped when a selected object exists whose parameter on this
      // component equals its own value.
      if (client.getWidgetFlags(object).allowsUse(-809533439) && 0 != (-856748185 * FieldDecoder2.instanceCount & 32) && (selectedType == null || object.getIntParam(ActionHandler3.selectionSecondary * -1138738213, 1875093329 * selectedType.intValue, 1562252191) != selectedType.intValue * 1875093329)) {
        MenuActions.addEntry(client.selectedAction, client.selectedName + " " + Config.separator + " " + object.displayName, CacheEntry2.selectionOwner * -555764949, 58, object.templateIndex * 1272672363, 0L, 1835803215 * object.hashSeed, object.uid * 306930455, true, false, object.hashSeed * 1835803215 << 32 | object.uid * 306930455, false, 508804907);
      }
    }

    for (int optionIndex = 9; optionIndex >= 5; --optionIndex) {
      // Opcode.getOption gives null for an absent option, and that option is skipped.
      String option = Opcode.getOption(object, optionIndex, (byte) -110);
      if (option != null) {
        // The option index is stored 1-based in the argument field, so option 7 is stored as 8.
        MenuActions.addEntry(option, object.displayName, SizedWidget.getEntryValue(object, optionIndex, (short) 13012), 1007, object.templateIndex * 1272672363, 1 + optionIndex, 1835803215 * object.hashSeed, object.uid * 306930455, true, false, 1835803215 * object.hashSeed << 32 | object.uid * 306930455, false, 344515383);
      }
    }

    String extraOption = PhaseConfig.getExtraOption(object, -1753905619);
    if (extraOption != null) {
      // The cursor for the extra option comes from the component's animDelta.
      MenuActions.addEntry(extraOption, object.displayName, object.animDelta * -299400847, 25, object.templateIndex * 1272672363, 0L, 1835803215 * object.hashSeed, object.uid * 306930455, true, false, 1835803215 * object.hashSeed << 32 | object.uid * 306930455, false, 1877410554);
    }

    for (int optionIndex = 4; optionIndex >= 0; --optionIndex) {
      String option = Opcode.getOption(object, optionIndex, (byte) -3);
      if (null != option) {
        MenuActions.addEntry(option, object.displayName, SizedWidget.getEntryValue(object, optionIndex, (short) 638), 57, 1272672363 * object.templateIndex, optionIndex + 1, 1835803215 * object.hashSeed, object.uid * 306930455, true, false, 1835803215 * object.hashSeed << 32 | object.uid * 306930455, false, 385183529);
      }
    }

    // The opcode 30 entry shows stringParamA when the component has one, otherwise the localized
    // default text.
    if (client.getWidgetFlags(object).allowsExamine(-1160892811)) {
      if (object.stringParamA != null) {
        MenuActions.addEntry(object.stringParamA, "", -1, 30, object.templateIndex * 1272672363, 0L, object.hashSeed * 1835803215, 306930455 * object.uid, true, false, 1835803215 * object.hashSeed << 32 | 306930455 * object.uid, false, 2073752543);
      } else {
        MenuActions.addEntry(TextLookup.defaultAction.get(Language.current, (byte) 102), "", -1, 30, 1272672363 * object.templateIndex, 0L, 1835803215 * object.hashSeed, 306930455 * object.uid, true, false, object.hashSeed * 1835803215 << 32 | object.uid * 306930455, false, -2078266686);
      }
    }

  }

  /**
   * Builds one ' <sprite=N>' tag per id whose ObjectConfig anim is not -1. Ids {3, 4} with anims 7
   * and -1 give ' <sprite=7>'; an empty array gives an empty string.
   */
  static String buildSpriteTags(int[] ids) {
    StringBuilder builder = new StringBuilder();

    for (int index = 0; index < ids.length; ++index) {
      ObjectConfig config = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(ids[index], 1755624758);
      if (-1 != config.anim * 713435503) {
        builder.append(" <sprite=").append(config.anim * 713435503).append(">");
      }
    }

    return builder.toString();
  }

  /**
   * Same steps as drawBorder.
   */
  static void drawOutline(Renderer renderer) {
    if (null == hoverTarget) {
      return;
    }

    renderer.bindTarget(hoverTarget);
    renderer.setCameraMatrix(actionQueue);
    renderer.setClip(1299216485 * menuX, menuY * 1249642535, 1299216485 * menuX + 1034376853 * dragStart, 1249642535 * menuY + 1788671925 * menuHeight);
    renderer.clearRect(1299216485 * menuX, 1249642535 * menuY, dragStart * 1034376853, 1788671925 * menuHeight);
  }

  /**
   * Removes an entry from the menu and from its group, unless the menu is open. An unlocked entry
   * finds its group through entryCache by timestamp and path; a locked one by scanning linkedList
   * for a same-named group that holds this very entry.
   */
  static void removeEntry(TimedRecord entry) {
    if (inputLocked) {
      return;
    }

    entry.unlink(-1490364164);
    // Lowers entryCount by the same encoded step that addCacheEntry adds.
    entryCount -= -1480717263;
    if (!entry.locked) {
      long key = entry.timestamp * 5093272884019756687L;
      MessageQueue group;
      // Several groups can share a bucket, so the walk goes on until a name matches or the bucket
      // ends.
      for (group = (MessageQueue) entryCache.lookup(key); null != group && !group.name.equals(entry.path); group = (MessageQueue) entryCache.lookupNext((short) 255)) {
        ;
      }

      // When releaseAndCheckAt reports true, the group goes to Placement2.enqueueNode, as
      // addCacheEntry does after insertOrMergeChecked.
      if (null != group && group.releaseAndCheckAt(entry, -908178854)) {
        Placement2.enqueueNode(group, (byte) -1);
      }
    } else {
      // addCacheEntry gives each locked entry a group of its own, so same-named groups are told
      // apart by holding the entry itself.
      for (MessageQueue group = (MessageQueue) linkedList.getFirst(-1550587110); null != group; group = (MessageQueue) linkedList.nextCursorNode(-657698371)) {
        if (group.name.equals(entry.path)) {
          boolean found = false;

          for (TimedRecord member = (TimedRecord) group.queue.getFirst(-1550587110); null != member; member = (TimedRecord) group.queue.nextCursorNode(1096988860)) {
            if (entry == member) {
              if (group.releaseAndCheckAt(entry, 1465779190)) {
                Placement2.enqueueNode(group, (byte) -1);
              }

              found = true;
              break;
            }
          }

          // A same-named group that does not hold the entry lets the search go on.
          if (found) {
            return;
          }
        }
      }
    }

  }

  /**
   * Same steps as removeEntry.
   */
  static void unlinkEntry(TimedRecord entry) {
    if (inputLocked) {
      return;
    }

    entry.unlink(456025164);
    entryCount -= -1480717263;
    if (!entry.locked) {
      long key = entry.timestamp * 5093272884019756687L;
      MessageQueue group;
      for (group = (MessageQueue) entryCache.lookup(key); null != group && !group.name.equals(entry.path); group = (MessageQueue) entryCache.lookupNext((short) 255)) {
        ;
      }

      if (null != group && group.releaseAndCheckAt(entry, -209832474)) {
        Placement2.enqueueNode(group, (byte) -1);
      }
    } else {
      for (MessageQueue group = (MessageQueue) linkedList.getFirst(-1550587110); null != group; group = (MessageQueue) linkedList.nextCursorNode(1892312214)) {
        if (group.name.equals(entry.path)) {
          boolean found = false;

          for (TimedRecord member = (TimedRecord) group.queue.getFirst(-1550587110); null != member; member = (TimedRecord) group.queue.nextCursorNode(-934232559)) {
            if (entry == member) {
              if (group.releaseAndCheckAt(entry, -1861593364)) {
                Placement2.enqueueNode(group, (byte) -1);
              }

              found = true;
              break;
            }
          }

          if (found) {
            return;
          }
        }
      }
    }

  }

  /**
   * Removes, through ComponentDecoder.unlinkEntry, every entry whose opcode
   * PacketSender.isSpecialKey accepts and whose priority field has group in its high 16 bits. A
   * priority of 0x00050003 matches group 5.
   */
  static void closeMenuByGroup(int group) {
    for (TimedRecord entry = (TimedRecord) entryList.first(878077432); entry != null; entry = (TimedRecord) entryList.stepForward(-1169755885)) {
      if (PacketSender.isSpecialKey(382057983 * entry.slot, 632928322) && group == entry.priority * 1000490939 >> 16) {
        ComponentDecoder.unlinkEntry(entry, -136290008);
      }
    }

  }

  /**
   * True when an entry whose opcode ItemSorter.isSpecialKey accepts carries targetKey as its
   * identifier. The int is widened to long for the comparison. isActiveFor and containsEntryHash
   * make the same search.
   */
  public static boolean isOpenFor(int targetKey) {
    for (TimedRecord entry = (TimedRecord) entryList.first(686734838); null != entry; entry = (TimedRecord) entryList.stepForward(-1899589149)) {
      if (ItemSorter.isSpecialKey(382057983 * entry.slot, (byte) 0) && targetKey == 1856775008213551683L * entry.duration) {
        return true;
      }
    }

    return false;
  }

  public static boolean isActiveFor(int targetKey) {
    for (TimedRecord entry = (TimedRecord) entryList.first(1207176964); null != entry; entry = (TimedRecord) entryList.stepForward(-1997318271)) {
      if (ItemSorter.isSpecialKey(382057983 * entry.slot, (byte) 0) && targetKey == 1856775008213551683L * entry.duration) {
        return true;
      }
    }

    return false;
  }

  /**
   * Opens group as the submenu beside the main menu, lined up with the hovered row, and does
   * nothing while the menu is closed. anchorY is that row's top edge as the hover code computes
   * it, and with it the submenu's first baseline falls on the hovered row's baseline.
   */
  static void openSubmenu(MessageQueue group, int anchorY) {
    if (!inputLocked) {
      return;
    }

    GameState metrics = PixelBuffer.pickSettings(-220968233);
    int width = 0;

    for (TimedRecord entry = (TimedRecord) group.queue.getFirst(-1550587110); entry != null; entry = (TimedRecord) group.queue.nextCursorNode(-310725441)) {
      // Width of the widest entry; 8 pixels are added below.
      int entryWidth = measureEntryWidth(entry, metrics);
      if (entryWidth > width) {
        width = entryWidth;
      }
    }

    width += 8;
    // height, used only for clamping, is 21 plus the rows; the stored height adds 22, or 26 in
    // compact mode. With 3 entries and spacing 15 these are 66 and 67.
    int height = 21 + rowSpacing * -812992221 * (942428025 * group.pendingCount);
    ListIterator2.sharedCounter = (-812992221 * rowSpacing * (group.pendingCount * 942428025) + (compactMode ? 26 : 22)) * 1582118575;
    // Open to the right of the main menu, or to its left when it would run off the canvas.
    int left = 385971415 * StreamTitleSetter.counter + -2002292621 * MenuLayout.menuX;
    if (width + left > -1117838587 * ValueHolder.canvasWidth) {
      left = MenuLayout.menuX * -2002292621 - width;
    }

    // A submenu that fits on neither side is pinned to x 0.
    if (left < 0) {
      left = 0;
    }

    // Subtracting the first-row offset and adding ascent + 1 undoes the row's offset within its
    // box. In compact mode the hover code gives anchorY = menuTop + 20 + row * spacing, so top =
    // menuTop + row * spacing and both boxes share that row's baseline.
    int titleOffset = compactMode ? 1 + (20 + -55898191 * metrics.ascent) : 31;
    int top = metrics.ascent * -55898191 + (anchorY - titleOffset) + 1;
    // Moved up to end at the canvas bottom; a box taller than the canvas then goes to 0.
    if (top + height > Config3.canvasHeight * -2142152407) {
      top = -2142152407 * Config3.canvasHeight - height;
    }

    if (top < 0) {
      top = 0;
    }

    // Stored in encoded form, since every reader multiplies these fields by their paired
    // constants.
    MenuLayout.submenuX = left * 1181021997;
    Alignment.counter = top * 1912856265;
    WeakRefNode.queueSize = width * -437376255;
    activeSubmenu = group;
  }

  /**
   * Draws a group row as its name plus ' >', in hoverColour while the pointer is inside the row
   * band. Unlike drawLabel it does not test an enabled flag.
   */
  static void drawGroupRow(int mouseX, int mouseY, int x, int y, int width, int height, int rowY, MessageQueue group, RichText font, GameState metrics, int colour, int hoverColour, int dummy) {
    if (mouseX > x && mouseX < x + width && mouseY > rowY - metrics.ascent * -55898191 - 1 && mouseY < rowY + metrics.descent * -46594681) {
      colour = hoverColour;
    }

    font.drawRandomText(buildSubmenuLabel(group), 3 + x, rowY, colour, 0, client.random, textSeed, UrlLauncher.frames, null, 235043486);
  }

  /**
   * Empties the menu like resetMenu, then registers headEntry again; inputLocked is left as it is.
   * resetAll2 does the same.
   */
  static void clearMenu() {
    for (MessageQueue group = (MessageQueue) linkedList.getFirst(-1550587110); null != group; group = (MessageQueue) linkedList.nextCursorNode(365439750)) {
      if (942428025 * group.pendingCount > 1) {
        group.pendingCount = 0;
        actionQueue2.putOne(group, ((TimedRecord) group.queue.head.next2).timestamp * 5093272884019756687L);
        group.queue.clearAll(-1244877865);
      }
    }

    entryCount2 = 0;
    entryCount = 0;
    entryList.clearList((byte) -99);
    entryCache.clearBuckets(2135887712);
    linkedList.clearAll(-1616213986);
    DrawCommand.registerEntry(headEntry, (byte) -72);
  }

  /**
   * Text for an entry: the host when non-empty, else the path when non-empty, else the host
   * itself, which can be null or empty. Host 'Bob' wins over any path; host '' with path 'Tree'
   * gives 'Tree'. It returns '' while the menu is open or for null.
   */
  public static String getEntryText(TimedRecord targetTimedRecord) {
    return inputLocked ? "" : (targetTimedRecord == null ? "" : ((targetTimedRecord.host != null && targetTimedRecord.host.length() != 0) ? targetTimedRecord.host : (((targetTimedRecord.path == null || targetTimedRecord.path.length() <= 0)) ? targetTimedRecord.host : targetTimedRecord.path)));
  }

  /**
   * Same steps as resetMenu.
   */
  public static void resetAll() {
    for (MessageQueue group = (MessageQueue) linkedList.getFirst(-1550587110); null != group; group = (MessageQueue) linkedList.nextCursorNode(341082698)) {
      if (group.pendingCount * 942428025 > 1) {
        group.pendingCount = 0;
        actionQueue2.putOne(group, 5093272884019756687L * ((TimedRecord) group.queue.head.next2).timestamp);
        group.queue.clearAll(-1748426564);
      }
    }

    entryCount = entryCount2 = 0;
    entryList.clearList((byte) -93);
    entryCache.clearBuckets(2071110589);
    linkedList.clearAll(-1475563945);
    inputLocked = false;
  }

	/**
	 * Drops the title, edge and corner sprites and the menu font. The draw methods build the
	 * sprites again on their next call, and drawMenu places the menu again once the font is back.
	 */
	public static void clearCaches() {
		titleLeft = null;
		titleRight = null;
		titleMiddle = null;
		OffsetState.leftEdge = null;
		rightEdge = null;
		bottomEdge = null;
		ActGroup.cachedCv = null;
		ComponentListener.cachedView = null;
		ScreenMode.dataSource = null;
		SpriteCache.sharedCache = null;
	}

	/**
	 * Adds a mob's options like processMenuAction, using canDecorate, debugOverlay, hasFilters,
	 * modelNames, loadState and the walk and cancel texts in place of the fields used there.
	 * hideSelf suppresses the use-on entry and the options.
	 */
	static void addActorEntries(MobActor actor, boolean hideSelf) {
		if (entryCount * -1024340783 >= 406) {
			return;
		}
		LocType loc = actor.current;
		String currentName = actor.currentName;
		if (null != loc.childIds) {
			loc = loc.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -511478649);
			if (loc == null) {
				return;
			}
			currentName = loc.name;
		}
		// A type that cannot decorate gets no entries.
		if (!loc.canDecorate) {
			return;
		}
		if (0 != -807024423 * actor.lastFrame) {
			String suffix = ConfigRef.primaryMode == client.currentMode ? TextLookup.modeLabel
					.translate(Language.current, (byte) 102)
					: TextLookup.localizedLabel.translate(
							Language.current, (byte) 102);
			currentName = currentName
					+ AudioMixer.colorForDelta(-807024423 * actor.lastFrame,
							Placement.defaultTarget.levelOffset * 1305140229,
							1606826289) + Config.openBracket + suffix
					+ actor.lastFrame * -807024423 + Config.closeBracket;
		}
		if (client.debugOverlay && !hideSelf) {
			ObjectType objType = -1 != ActionHandler3.selectionSecondary * -1138738213 ? (ObjectType) ColorSource.renderCache
					.lookup(-1138738213 * ActionHandler3.selectionSecondary,
							-754779487) : null;
			// The use-on entry needs bit 2 of the FieldDecoder2 flags and is skipped when a
			// selected object's parameter here equals its own value.
			if (0 != (-856748185 * FieldDecoder2.instanceCount & 2)
					&& (null == objType || loc.getIntParam(
							-1138738213 * ActionHandler3.selectionSecondary,
							1875093329 * objType.intValue, -1632157373) != 1875093329 * objType.intValue)) {
				MenuActions.addEntry(client.actionVerb, client.targetName
						+ " " + Config.labelSeparator + " "
						+ ScreenMode.colourTag(16776960, 13003)
						+ currentName, CacheEntry2.selectionOwner * -555764949, 8, -1,
						-34811601 * actor.worldId, 0, 0, true, false,
						-34811601 * actor.worldId, false, 1197175676);
			}
		}
		if (!hideSelf) {
			String[] modelNames = loc.modelNames;
			if (client.hasFilters) {
				modelNames = IntPairTable.prefixEntries(modelNames, 735684054);
			}
			if (null != modelNames) {
				// Last slot first. Bits set in queuedCount hide slots, and for loadState other
				// than 0 the walk and cancel texts are skipped here and added by the second loop.
				for (int idx = modelNames.length - 1; idx >= 0; idx--) {
					if (modelNames[idx] != null
							&& (actor.queuedCount * 620032875 & 1 << idx) == 0
							&& (loc.loadState == 0 || !modelNames[idx]
									.equalsIgnoreCase(TextLookup.walkHere
											.translate(Language.current,
													(byte) 102))
									&& !modelNames[idx]
											.equalsIgnoreCase(TextLookup.cancelLabel
													.translate(
															Language.current,
															(byte) 102)))) {
						int iconId = 0;
						int colour = -1058229845 * client.defaultColor;
						// Slots 0 to 4 give opcodes 9 to 13 and slot 5 gives 1003; other slots
						// keep 0.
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
						// The walk text uses the type's ambientScale as its cursor; other options
						// use the slot cursor.
						MenuActions.addEntry(
								modelNames[idx],
								ScreenMode.colourTag(16776960, 23620)
										+ currentName,
								modelNames[idx]
										.equalsIgnoreCase(
												TextLookup.walkHere
														.translate(
																Language.current,
																(byte) 102)) ? loc.ambientScale * 897522471
										: colour, iconId, -1, -34811601 * actor.worldId,
								0, 0, true, false, actor.worldId * -34811601,
								false, -800814615);
					}
				}
				// loadState 1 adds the walk and cancel texts afterwards, with 2000 added when the
				// actor's level exceeds the player's, so slot 0 becomes 2009.
				if (loc.loadState == 1) {
					for (int idx = 0; idx < modelNames.length; idx++) {
						if (null != modelNames[idx]
								&& 0 == (620032875 * actor.queuedCount & 1 << idx)
								&& (modelNames[idx]
										.equalsIgnoreCase(TextLookup.walkHere
												.translate(
														Language.current,
														(byte) 102))
										|| modelNames[idx]
												.equalsIgnoreCase(TextLookup.cancelLabel
														.translate(
																Language.current,
																(byte) 102)))) {
							int iconId = 0;
							if (-807024423 * actor.lastFrame > 1305140229
									* Placement.defaultTarget.levelOffset) {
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
							// The offset is added only when the slot mapped to a non-zero opcode.
							if (iconCode != 0) {
								iconCode += iconId;
							}
							int paramValue = loc.getOpcodeParam(idx, 2143019429);
							if (paramValue != -1) {
								colour = paramValue;
							}
							MenuActions.addEntry(
									modelNames[idx],
									ScreenMode.colourTag(16776960, -13913)
											+ currentName,
									modelNames[idx]
											.equalsIgnoreCase(
													TextLookup.walkHere
															.translate(
																	Language.current,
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

	/**
	 * Passes through to GameUtil.clearReferences.
	 */
	public static void clearMenuReferences() {
		GameUtil.clearReferences(462513135);
	}

	/**
	 * Adds a component's options like addEntityOptions. The use-on entry is gated by
	 * client.debugOverlay and the isEnabled flag test, the last entry by isEnabledAlt; ignoredA
	 * and ignoredB are not read.
	 */
	static void addObjectEntries(SceneObjectDef widget, int ignoredA, int ignoredB) {
		if (client.debugOverlay) {
			ObjectType objType = -1 != ActionHandler3.selectionSecondary * -1138738213 ? (ObjectType) ColorSource.renderCache
					.lookup(ActionHandler3.selectionSecondary * -1138738213,
							234246963) : null;
			if (client.getWidgetFlags(widget).isEnabled(-456791935)
					&& 0 != (-856748185 * FieldDecoder2.instanceCount & 32)
					&& (null == objType
					|| widget.getIntParam(
							ActionHandler3.selectionSecondary * -1138738213,
							1875093329 * objType.intValue, 1595813910) != objType.intValue
							* 1875093329)) {
				MenuActions.addEntry(client.actionVerb, client.targetName
						+ " " + Config.labelSeparator + " "
						+ widget.displayName, CacheEntry2.selectionOwner * -555764949,
						58, widget.templateIndex * 1272672363, 0L, 1835803215
						* widget.hashSeed, widget.uid * 306930455, true, false,
						1835803215 * widget.hashSeed << 32 | widget.uid * 306930455,
						false, 1908955782);
			}
		}
		for (int slot = 9; slot >= 5; slot--) {
			String label = Opcode.getOption(widget, slot, (byte) -13);
			if (label != null) {
				MenuActions.addEntry(label, widget.displayName,
						SizedWidget.getEntryValue(widget, slot, (short) 9970),
						1007, widget.templateIndex * 1272672363, 1 + slot, 1835803215
								* widget.hashSeed, widget.uid * 306930455, true,
						false, 1835803215 * widget.hashSeed << 32 | widget.uid
								* 306930455, false, 19938417);
			}
		}
		String phaseLabel = PhaseConfig.getLabel(widget, -1745869207);
		if (phaseLabel != null) {
			MenuActions.addEntry(phaseLabel, widget.displayName, widget.animDelta
					* -299400847, 25, widget.templateIndex * 1272672363, 0L, 1835803215
					* widget.hashSeed, widget.uid * 306930455, true, false, 1835803215
					* widget.hashSeed << 32 | widget.uid * 306930455, false,
					156516738);
		}
		for (int slot = 4; slot >= 0; slot--) {
			String label = Opcode.getOption(widget, slot, (byte) -60);
			if (null != label) {
				MenuActions.addEntry(label, widget.displayName,
						SizedWidget.getEntryValue(widget, slot, (short) 17433),
						57, 1272672363 * widget.templateIndex, slot + 1,
						1835803215 * widget.hashSeed, widget.uid * 306930455, true,
						false, 1835803215 * widget.hashSeed << 32 | widget.uid
								* 306930455, false, -976840214);
			}
		}
		if (client.getWidgetFlags(widget).isEnabledAlt(-1109887383)) {
			if (widget.stringParamA != null) {
				MenuActions.addEntry(widget.stringParamA, "", -1, 30,
						widget.templateIndex * 1272672363, 0L, widget.hashSeed * 1835803215,
						306930455 * widget.uid, true, false, 1835803215
								* widget.hashSeed << 32 | 306930455 * widget.uid,
						false, -560819628);
			} else {
				MenuActions.addEntry(TextLookup.defaultLabel.translate(
						Language.current, (byte) 102), "", -1, 30,
						1272672363 * widget.templateIndex, 0L, 1835803215 * widget.hashSeed,
						306930455 * widget.uid, true, false, widget.hashSeed
								* 1835803215 << 32 | widget.uid * 306930455,
						false, -2028792897);
			}
		}
	}

	/**
	 * Applies camera to cursorState.
	 */
	static void setCameraRef(Matrix4 camera) {
		cursorState.apply(camera);
	}

	/**
	 * Same encoding as setMenuPosition.
	 */
	static void setMenuCoords(int x, int y) {
		menuX = x * -1450083987;
		menuY = y * 2418583;
	}

	/**
	 * Stores the tooltip's component and its anchor, in encoded form, for drawTooltip.
	 * setInputTargetAlt does the same.
	 */
	static void setInputTarget(SceneObjectDef input, int x, int y) {
		lastInput = input;
		seedA = x * -1526737831;
		seedB = -1900480519 * y;
	}

	static void setInputTargetAlt(SceneObjectDef input, int x, int y) {
		lastInput = input;
		seedA = x * -1526737831;
		seedB = -1900480519 * y;
	}

	/**
	 * Returns the port of the entry the pointer would run, or -1. With no active scene and the
	 * menu closed it is DefinitionList.cacheIndex's port when ItemSorter.isServiceReady holds,
	 * else defaultEntry's. With the menu open it is the entry or group row under the pointer, with
	 * the values of elapsedTicks and pendingTicks compared as x and y.
	 */
	static int findEntryValue() {
		if (client.activeScene == null) {
			if (!inputLocked) {
				// A ready service with no cacheIndex falls through to -1 without trying
				// defaultEntry.
				if (ItemSorter.isServiceReady((byte) 70)) {
					if (null != DefinitionList.cacheIndex) {
						return 918413423 * DefinitionList.cacheIndex.port;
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
					// Only the x range is tested here; the y test happens per row.
					if (elapsed > MenuLayout.menuX * -2002292621
							&& elapsed < -2002292621 * MenuLayout.menuX + StreamTitleSetter.counter
									* 385971415) {
						int hit = -1;
						for (int idx = 0; idx < -1024340783 * entryCount; idx++) {
							if (compactMode) {
								int rowY = 1
										+ (-55898191 * metrics.ascent + (684569813 * LazyArrayList.instanceCounter + 20))
										+ (-1024340783 * entryCount - 1 - idx)
										* (-812992221 * rowSpacing);
								// Unlike the click handlers, non-compact rows here use the ascent
								// and descent for the band instead of 13 and 3.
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
						// The flat list is walked to the hit index; idx++ compares the old value
						// before counting up.
						if (hit != -1) {
							int idx = 0;
							NodeIterator4 iterator = new NodeIterator4(
									entryList);
							for (TimedRecord record = (TimedRecord) iterator
									.first(1853211386); null != record; record = (TimedRecord) iterator
									.next()) {
								if (idx++ == hit) {
									return record.port * 918413423;
								}
							}
						}
					}
				} else if (elapsed > -2002292621 * MenuLayout.menuX
						&& elapsed < 385971415 * StreamTitleSetter.counter
								+ MenuLayout.menuX * -2002292621) {
					int hit = -1;
					// Grouped layout: one row per group from the top.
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
						ListIterator2 iterator = new ListIterator2(
								linkedList);
						for (MessageQueue queued = (MessageQueue) iterator
								.nextChecked(-1261081787); queued != null; queued = (MessageQueue) iterator
								.next()) {
							if (idx++ == hit) {
								// A group row gives its first entry's port.
								return 918413423
										* ((TimedRecord) queued.queue.head.next2).port;
							}
						}
					}
				} else if (null != activeSubmenu
						&& elapsed > 898461861 * MenuLayout.submenuX
						&& elapsed < 898461861 * MenuLayout.submenuX
								+ WeakRefNode.queueSize * -2109025023) {
					// Reached only when the pointer lies outside the main menu's x range and a
					// submenu is open.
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
						ListIterator2 iterator = new ListIterator2(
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
	 * Same search as findEntryValue.
	 */
	static int findEntryValueAlt() {
		if (client.activeScene == null) {
			if (!inputLocked) {
				if (ItemSorter.isServiceReady((byte) 70)) {
					if (null != DefinitionList.cacheIndex) {
						return 918413423 * DefinitionList.cacheIndex.port;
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
					if (elapsed > MenuLayout.menuX * -2002292621
							&& elapsed < -2002292621 * MenuLayout.menuX + StreamTitleSetter.counter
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
				} else if (elapsed > -2002292621 * MenuLayout.menuX
						&& elapsed < 385971415 * StreamTitleSetter.counter
								+ MenuLayout.menuX * -2002292621) {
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
						ListIterator2 iterator = new ListIterator2(
								linkedList);
						for (MessageQueue queued = (MessageQueue) iterator
								.nextChecked(-1808351245); queued != null; queued = (MessageQueue) iterator
								.next()) {
							if (idx++ == hit) {
								return 918413423
										* ((TimedRecord) queued.queue.head.next2).port;
							}
						}
					}
				} else if (null != activeSubmenu
						&& elapsed > 898461861 * MenuLayout.submenuX
						&& elapsed < 898461861 * MenuLayout.submenuX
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
						ListIterator2 iterator = new ListIterator2(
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
	 * While the menu is open, tells whether an entry targets the component named by packed. With
	 * action -1 on a type-0 component, any entry with opcode 58, 1007, 25, 57 or 30 counts if the
	 * chain that starts at its priority's component reaches this uid. Otherwise an entry needs its
	 * level equal to action and its priority equal to the uid.
	 */
	public static boolean hasMatchingEntry(int packed, int action) {
		if (!inputLocked) {
			return false;
		}
		// packed id: group in the high 16 bits, child index in the low 16 bits
		int group = packed >> 16;
		int index = packed & '\uffff';
		// 0x00120004 selects context 18 and definition 4; a missing context or definition gives
		// false.
		if (null != ModelRef.contexts[group]
				&& null != ModelRef.contexts[group].defs[index]) {
			SceneObjectDef widget = ModelRef.contexts[group].defs[index];
			if (action == -1 && widget.type * -319431967 == 0) {
				for (TimedRecord record = (TimedRecord) entryList.first(1577820304); null != record; record = (TimedRecord) entryList
						.stepForward(-349365700)) {
					if (58 == 382057983 * record.slot || 382057983 * record.slot == 1007
							|| 382057983 * record.slot == 25 || 57 == 382057983
							* record.slot || 30 == record.slot * 382057983) {
						// ItemLoader.lookup starts from the entry's component;
						// ThreadUtil.resolveActor gives the next one, using the context named by
						// that component's uid high bits, until it returns null.
						for (SceneObjectDef widgetB = ItemLoader.lookup(
								record.priority * 1000490939, (byte) 20); widgetB != null; widgetB = ThreadUtil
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
				for (TimedRecord record = (TimedRecord) entryList.first(644538249); record != null; record = (TimedRecord) entryList
						.stepForward(-384998926)) {
					if (record.level * 517389195 == action
							&& 1000490939 * record.priority == 306930455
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
	 * Same test as hasMatchingEntry.
	 */
	public static boolean hasMatchingEntryAlt(int packed, int action) {
		if (!inputLocked) {
			return false;
		}
		// packed id: group in the high 16 bits, child index in the low 16 bits
		int group = packed >> 16;
		int index = packed & '\uffff';
		if (null != ModelRef.contexts[group]
				&& null != ModelRef.contexts[group].defs[index]) {
			SceneObjectDef widget = ModelRef.contexts[group].defs[index];
			if (action == -1 && widget.type * -319431967 == 0) {
				for (TimedRecord record = (TimedRecord) entryList.first(1834471111); null != record; record = (TimedRecord) entryList
						.stepForward(1053284038)) {
					if (58 == 382057983 * record.slot || 382057983 * record.slot == 1007
							|| 382057983 * record.slot == 25 || 57 == 382057983
							* record.slot || 30 == record.slot * 382057983) {
						for (SceneObjectDef widgetB = ItemLoader.lookup(
								record.priority * 1000490939, (byte) 74); widgetB != null; widgetB = ThreadUtil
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
							&& 1000490939 * record.priority == 306930455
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

	static Widget widget;

	/**
	 * Same steps as clearMenu.
	 */
	static void resetAll2() {
		for (MessageQueue node = (MessageQueue) linkedList.getFirst(-1550587110); node != null; node = (MessageQueue) linkedList.nextCursorNode(102621889)) {
			if (942428025 * node.pendingCount > 1) {
				node.pendingCount = 0;
				actionQueue2.putOne(node, 5093272884019756687L * ((TimedRecord) node.queue.head.next2).timestamp);
				node.queue.clearAll(-1561833512);
			}
		}

		entryCount2 = 0;
		entryCount = 0;
		entryList.clearList((byte) -50);
		entryCache.clearBuckets(2036168537);
		linkedList.clearAll(-1711270626);
		DrawCommand.registerEntry(headEntry, (byte) -105);
	}

	/**
	 * Replays a click postponed during a drag: code 1 runs selectedEntry and code 2 opens the menu
	 * at the given point. The code and the entry are cleared afterwards, whatever the code was.
	 */
	static void dispatchPending(int mouseX, int mouseY) {
		if (-1428402771 * cursorState2 == MODE_INTERACT) {
			MenuActionHandler.dispatchMenuOption(selectedEntry, mouseX, mouseY, false, 1374072686);
		} else if (2 == cursorState2 * -1428402771) {
			ColourMode.positionPopup(mouseX, mouseY, -986445077);
		}

		cursorState2 = 0;
		selectedEntry = null;
	}

    // getTarget: the entry below the default one, if the menu holds more than two entries
    public static TimedRecord getTarget() {
        return null == DefinitionList.cacheIndex ? null : DefinitionList.cacheIndex;
    }

    // getDisplayName: the entry's text, or an empty string while input is locked
    public static String getDisplayName(TimedRecord entry) {
        return inputLocked || entry == null ? "" : entry.host;
    }

    // getLabel: the entry's text, or an empty string while input is locked
    public static String getLabel(TimedRecord entry) {
        return inputLocked || entry == null ? "" : entry.host;
    }

    // getText: the entry's text, or an empty string while input is locked
    public static String getText(TimedRecord entry) {
        return inputLocked || entry == null ? "" : entry.host;
    }

	/**
	 * Sprite tags for an entry, or '' when the menu is open, the entry is null or it has no ids.
	 * getInfoLabel returns the same.
	 */
	public static String getInfoText(TimedRecord entry) {
		if (!inputLocked && null != entry) {
			int[] ids = getEntryModelIds(entry);
			if (null == ids)
				return "";
			else
				return DrawCommand.buildSpriteTags(ids, (byte) 52);
		} else
			return "";
	}

	public static String getInfoLabel(TimedRecord entry) {
		if (!inputLocked && null != entry) {
			int[] ids = getEntryModelIds(entry);
			if (null == ids)
				return "";
			else
				return DrawCommand.buildSpriteTags(ids, (byte) 52);
		} else
			return "";
	}

	/**
	 * Same steps as resetMenu.
	 */
	public static void resetState() {
		for (MessageQueue node = (MessageQueue) linkedList.getFirst(-1550587110); null != node; node = (MessageQueue) linkedList.nextCursorNode(-1283917775)) {
			if (942428025 * node.pendingCount > 1) {
				node.pendingCount = 0;
				actionQueue2.putOne(node, 5093272884019756687L * ((TimedRecord) node.queue.head.next2).timestamp);
				node.queue.clearAll(-1142671476);
			}
		}

		entryCount2 = 0;
		entryCount = 0;
		entryList.clearList((byte) -50);
		entryCache.clearBuckets(2100824330);
		linkedList.clearAll(-2109622349);
		inputLocked = false;
	}

	/**
	 * Same reorder and click handling as processInput, guarded by client.menuLockTicks. Entries
	 * are refiled with reset and insertOrMerge, and hovering a multi-entry group row calls
	 * MessageSender.openSubmenu.
	 */
	static void updateMenu() {
		if (client.menuLockTicks * 76543593 < 0) {
			GameState state = PixelBuffer.pickSettings(-220968233);
			if (!inputLocked)
				isMenuOpen = -1 != 1185068787 * menuIndex && entryCount * -1024340783 >= 1185068787 * menuIndex
						|| -812992221 * rowSpacing * (entryCount * -1024340783) + (compactMode ? 26 : 22) > Config3.canvasHeight * -2142152407;

			pendingQueue.clearList((byte) 3);
			deferredEntries.clearList((byte) 8);

			int entryId;
			for (TimedRecord entry = (TimedRecord) entryList.first(1393021420); entry != null; entry = (TimedRecord) entryList.stepForward(-605946044)) {
				entryId = entry.slot * 382057983;
				if (entryId < 1000) {
					entry.reset(137344837);
					// insertOrMerge takes the place of the insertBefore used by the other input
					// methods.
					if (59 == entryId || entryId == 2 || entryId == 8 || entryId == 17 || entryId == 15 || 16 == entryId || 58 == entryId)
						deferredEntries.insertOrMerge(entry, (byte) 103);
					else
						pendingQueue.insertOrMerge(entry, (byte) 28);
				}
			}

			pendingQueue.moveAllTo(entryList, 1306973058);
			deferredEntries.moveAllTo(entryList, -2061849066);
			// Same default, stream and cacheIndex choice as processInput.
			if (entryCount * -1024340783 > 1) {
				if (ItemSorter.isServiceReady((byte) 70) && -1024340783 * entryCount > 2)
					defaultEntry = (TimedRecord) entryList.sentinel.previous.previous;
				else
					defaultEntry = (TimedRecord) entryList.sentinel.previous;

				ItemRecord.stream = (TimedRecord) entryList.sentinel.previous;
				if (-1024340783 * entryCount > 2)
					DefinitionList.cacheIndex = (TimedRecord) ItemRecord.stream.previous;
				else
					DefinitionList.cacheIndex = null;
			} else {
				defaultEntry = null;
				ItemRecord.stream = null;
				DefinitionList.cacheIndex = null;
			}

			AbstractStatusCodes statusCodes = (AbstractStatusCodes) client.mouseEvents.first(1219818833);
			int mouseX;
			int mouseY;
			if (null != statusCodes) {
				mouseX = statusCodes.getStateA(-1236136691);
				mouseY = statusCodes.getStateB((byte) 3);
			} else {
				mouseX = NodeTable.Constants.getX(-1504210534);
				mouseY = NodeTable.Constants.getY((byte) -105);
			}

			if (inputLocked) {
				if (LinkedNode.isWidgetVisible(LoadingController.stateHolder.primaryKey, statusCodes, 1151448973)) {
					if (null != activeSubmenu && mouseX >= MenuLayout.submenuX * 898461861 && mouseX <= 898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize && mouseY >= 1577622393 * Alignment.counter && mouseY <= ListIterator2.sharedCounter * 1134420047 + Alignment.counter * 1577622393) {
						int index = -1;

						// entryId doubles as the row counter here and as the list position below.
						for (entryId = 0; entryId < activeSubmenu.pendingCount * 942428025; ++entryId) {
							if (compactMode) {
								int y = rowSpacing * -812992221 * entryId + (1 + (-55898191 * state.ascent + (Alignment.counter * 1577622393 + 20)));
								if (mouseY > y - -55898191 * state.ascent - 1 && mouseY < y + -46594681 * state.descent)
									index = entryId;
							} else {
								int y = 31 + Alignment.counter * 1577622393 + -812992221 * rowSpacing * entryId;
								if (mouseY > y - 13 && mouseY < y + 3)
									index = entryId;
							}
						}

						if (-1 != index) {
							entryId = 0;
							ListIterator2 it = new ListIterator2(activeSubmenu.queue);

							for (TimedRecord entry = (TimedRecord) it.nextChecked(-1440571487); entry != null; entry = (TimedRecord) it.next()) {
								if (entryId == index) {
									MenuActionHandler.dispatchMenuOption(entry, mouseX, mouseY, true, 1374072686);
									break;
								}

								++entryId;
							}
						}

						MenuActions.closeMenu(1939210408);
					} else if (mouseX >= MenuLayout.menuX * -2002292621 && mouseX <= -2002292621 * MenuLayout.menuX + StreamTitleSetter.counter * 385971415 && mouseY >= 684569813 * LazyArrayList.instanceCounter && mouseY <= 684569813 * LazyArrayList.instanceCounter + CameraSync.sequence * -1024694809) {
						int index;
						int y;
						if (isMenuOpen) {
							index = -1;

							for (entryId = 0; entryId < entryCount2 * 773625589; ++entryId) {
								if (compactMode) {
									y = rowSpacing * -812992221 * entryId + (1 + (20 + 684569813 * LazyArrayList.instanceCounter + -55898191 * state.ascent));
									if (mouseY > y - -55898191 * state.ascent - 1 && mouseY < y + state.descent * -46594681) {
										index = entryId;
										break;
									}
								} else {
									y = -812992221 * rowSpacing * entryId + (31 + 684569813 * LazyArrayList.instanceCounter);
									if (mouseY > y - 13 && mouseY < y + 3) {
										index = entryId;
										break;
									}
								}
							}

							if (index != -1) {
								entryId = 0;
								ListIterator2 it = new ListIterator2(linkedList);

								for (MessageQueue node = (MessageQueue) it.nextChecked(-1995532438); node != null; node = (MessageQueue) it.next()) {
									if (index == entryId) {
										MenuActionHandler.dispatchMenuOption((TimedRecord) node.queue.head.next2, mouseX, mouseY, true, 1374072686);
										MenuActions.closeMenu(-924163999);
										return;
									}

									++entryId;
								}

								// After a hit with no group at that index, the method returns
								// without closing.
								return;
							}
						} else {
							index = -1;

							// Flat layout, bottom-up rows; the last match is kept.
							for (entryId = 0; entryId < -1024340783 * entryCount; ++entryId) {
								if (compactMode) {
									y = 1 + (684569813 * LazyArrayList.instanceCounter + 20 + state.ascent * -55898191) + rowSpacing * -812992221 * (-1024340783 * entryCount - 1 - entryId);
									if (mouseY > y - -55898191 * state.ascent - 1 && mouseY < state.descent * -46594681 + y) {
										index = entryId;
									}
								} else {
									y = 31 + 684569813 * LazyArrayList.instanceCounter + (-1024340783 * entryCount - 1 - entryId) * (rowSpacing * -812992221);
									if (mouseY > y - 13 && mouseY < y + 3) {
										index = entryId;
									}
								}
							}

							if (-1 != index) {
								entryId = 0;
								NodeIterator4 it = new NodeIterator4(entryList);

								for (TimedRecord entry = (TimedRecord) it.first(1713709203); null != entry; entry = (TimedRecord) it.next()) {
									if (entryId == index) {
										MenuActionHandler.dispatchMenuOption(entry, mouseX, mouseY, true, 1374072686);
										break;
									}

									++entryId;
								}
							}

							MenuActions.closeMenu(1460792494);
						}
					}
				} else {
					boolean clicked = false;
					if (null != activeSubmenu) {
						// Written as the negation of the inside test: a pointer more than 10
						// pixels outside the submenu drops it.
						if (mouseX < MenuLayout.submenuX * 898461861 - 10 || mouseX > MenuLayout.submenuX * 898461861 + -2109025023 * WeakRefNode.queueSize + 10 || mouseY < Alignment.counter * 1577622393 - 10 || mouseY > Alignment.counter * 1577622393 + ListIterator2.sharedCounter * 1134420047 + 10)
							clearWidgetFirst();
						else
							clicked = true;
					}

					if (!clicked) {
						// Same 10-pixel margin for the main menu; outside it the menu closes.
						if (mouseX < MenuLayout.menuX * -2002292621 - 10 || mouseX > -2002292621 * MenuLayout.menuX + StreamTitleSetter.counter * 385971415 + 10 || mouseY < 684569813 * LazyArrayList.instanceCounter - 10 || mouseY > LazyArrayList.instanceCounter * 684569813 + CameraSync.sequence * -1024694809 + 10)
							MenuActions.closeMenu(-1958952677);
						else if (isMenuOpen) {
							int hit = -1;
							int refY = -1;
							int entryIndex;
							int yCoord;
							// The mode test sits outside the row loop here; the row geometry
							// matches processInput.
							if (compactMode) {
								for (entryIndex = 0; entryIndex < entryCount2 * 773625589; ++entryIndex) {
									yCoord = -812992221 * rowSpacing * entryIndex + (-55898191 * state.ascent + (20 + LazyArrayList.instanceCounter * 684569813) + 1);
									if (mouseY > yCoord - -55898191 * state.ascent - 1 && mouseY < yCoord + state.descent * -46594681) {
										hit = entryIndex;
										refY = yCoord - (-55898191 * state.ascent) - 1;
										break;
									}
								}
							} else {
								for (entryIndex = 0; entryIndex < entryCount2 * 773625589; ++entryIndex) {
									yCoord = 31 + 684569813 * LazyArrayList.instanceCounter + entryIndex * (rowSpacing * -812992221);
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

								for (MessageQueue node = (MessageQueue) it.nextChecked(406317556); node != null; node = (MessageQueue) it.next()) {
									if (entryIndex == hit) {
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
				boolean interact = LinkedNode.isWidgetVisible(LoadingController.stateHolder.queueKey, statusCodes, 1151448973);
				boolean examine = LinkedNode.isWidgetVisible(LoadingController.stateHolder.altKey, statusCodes, 1151448973);
				boolean walkOnly = LinkedNode.isWidgetVisible(LoadingController.stateHolder.ctrlKey, statusCodes, 1151448973);
				// A primary or secondary press counts as a menu request under the same rule as
				// processInput.
				if ((interact || examine) && (-1046544163 * client.primaryVarpValue == 1 && entryCount * -1024340783 > 2 || LocTemplate.isSceneReady(717927929)))
					walkOnly = true;

				if (walkOnly && -1024340783 * entryCount > 0) {
					if (null == client.draggedWidget && 0 == client.dragTicks * 1914299515)
						ColourMode.positionPopup(mouseX, mouseY, -1298033025);
					else
						// encoded form of pending action 2
						cursorState2 = 204553290;
				} else if (examine) {
					if (null != DefinitionList.cacheIndex)
						MenuActionHandler.dispatchMenuOption(DefinitionList.cacheIndex, mouseX, mouseY, false, 1374072686);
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
						ParamTable.clearPending(-1187426900);
					}
				}

				// MODE_NONE2 is 0, the same value the other input methods store.
				if (null == client.draggedWidget && 0 == 1914299515 * client.dragTicks) {
					cursorState2 = MODE_NONE2;
					selectedEntry = null;
				}
			}

		}
	}

    // getActionType: return a numeric code indicating an entry's action type
    public static int getActionType(TimedRecord entry) {
        // Returns 6 while the menu is open, before the entry is looked at.
        if (inputLocked) return 6;
        if (null == entry) return 0;

        int type = entry.slot * 382057983;
        // The tests run in this order and the first that accepts the opcode decides, so an opcode
        // passing two of them gets the earlier code.
        if (PacketSender.isSpecialKey(type, 632928322)) return 1;
        if (ActGroup.isSpecialCode(type, -908068580)) return 2;
        if (SlotList.isSpecialId(type, (byte) -65)) return 3;
        if (ItemSorter.isSpecialKey(type, (byte) 0)) return 4;
        if (ClientLoop.isSpecialCode(type, (byte) -12)) return 7;
        // Opcode 16 gives 8 and anything else gives 5, once none of the tests above matched.
        return type == 16 ? 8 : 5;
    }

	/**
	 * Finds the fraction t along the segment from (x1, y1, z1) to (x2, y2, z2) at which a sample's
	 * y first exceeds the ground height, or returns -1. Samples are taken at t = 0, 0.1 and so on
	 * while t is below 1.1, and depth 2 or more refines the last tenth by recursion. raycastHeight
	 * does the same.
	 */
	static float findTerrainIntersect(float x1, float y1, float z1, float x2, float y2, float z2, int depth) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		float dz = z2 - z1;
		float px = 0.0F;
		float py = 0.0F;
		float pz = 0.0F;
		ObjectCache state = client.world.getScene((byte) 78);

		for (float t = 0.0F; t < 1.1F; t += 0.1F) {
			float cx = x1 + t * dx;
			float cy = y1 + dy * t;
			float cz = z1 + t * dz;
			// x and z shifted right by 9 give tile coordinates, 512 units per tile. Samples on
			// tile 0 or past the world size are skipped.
			int sceneX = (int) cx >> 9;
			int sceneY = (int) cz >> 9;
			if (sceneX > 0 && sceneY > 0 && sceneX < client.world.getSizeX((short) 198) && sceneY < client.world.getSizeY(-603309947)) {
				int level = Placement.defaultTarget.plane;
				// When bit 2 is set in the level-1 settings of this tile and the plane is below 3,
				// the height map one plane up is used.
				if (level < 3 && (client.world.getTileSettings((byte) 0).flags[1][sceneX][sceneY] & 2) != 0)
					++level;

				// A hit: the ground height at this x, z is less than the sample's y.
				if (state.heightMaps[level].getHeight((int) cx, (int) cz, 1223615987) < cy) {
					// With depth 2 and a hit at t = 0.5, an inner result of 0.3 over the last
					// tenth gives 0.4 + 0.03 = 0.43.
					if (depth < 2)
						return t;
					else
						return t - 0.1F + 0.1F * findTerrainIntersect(px, py, pz, cx, cy, cz, depth - 1);
				}
			}

			// The previous sample is the start of the refined search.
			px = cx;
			py = cy;
			pz = cz;
		}

		return -1.0F;
	}

	/**
	 * Draws the default-entry text at the tooltip anchor when at least two entries exist or a
	 * selection is active, and no widget is being dragged. A count of the further options is added
	 * when there are more than two entries.
	 */
	static void drawTooltip(Renderer renderer) {
		if (-1024340783 * entryCount >= 2 || client.isSelecting) {
			if (null == client.draggedWidget) {
				String text;
				// With fewer than two entries the selection phrase is shown: action name,
				// separator, target name and suffix. With the service ready and more than two
				// entries, the default entry's label is used without sprite tags.
				if (client.isSelecting && entryCount * -1024340783 < 2)
					text = client.selectedActionName + ColorPalette.selectionSeparator.get(Language.current, (byte) 102) + client.selectedTargetName + " " + Config.selectedSuffix;
				else if (ItemSorter.isServiceReady((byte) -83) && entryCount * -1024340783 > 2)
					text = ErrorWrapper.buildLabel(defaultEntry, (byte) -34);
				else {
					// Otherwise the default entry's label gets its sprite tags; with no default
					// entry nothing is drawn.
					TimedRecord entry = defaultEntry;
					if (entry == null)
						return;

					text = ErrorWrapper.buildLabel(entry, (byte) -81);
					int[] ids = getEntryModelIds(entry);
					if (null != ids)
						text = text + DrawCommand.buildSpriteTags(ids, (byte) 52);
				}

				// The count is entryCount - 2, so five entries add ' / 3' and the localized
				// suffix.
				if (-1024340783 * entryCount > 2)
					text = text + ScreenMode.colourTag(16777215, (short) 17841) + " / " + (-1024340783 * entryCount - 2) + ColorPalette.moreOptionsSuffix.get(Language.current, (byte) 102);

				if (null != lastInput) {
					RichText font = lastInput.getFont(ClientEventListener.resourceCache, client.cacheContext, 2144328260);
					// A component without a font of its own uses FontType.defaultFont.
					if (font == null)
						font = FontType.defaultFont;

					// The text is drawn aligned in the component's box, and client.textBounds
					// receives the drawn area.
					font.drawRandomTextAligned(text, -2023083031 * seedA, 2099386953 * seedB, -1352480433 * lastInput.computedW, 1661025435 * lastInput.computedH, -696699221 * lastInput.baseColour, lastInput.ambientBlend * -1357003215, lastInput.textParamB * 339120349, lastInput.textParamC * -463395969, client.random, textSeed, client.textBounds, UrlLauncher.frames, null, -2128534450);
					// That area is then marked for redraw.
					Clipping.markOverlaps(client.textBounds[0], client.textBounds[1], client.textBounds[2], client.textBounds[3], (byte) 12);
				}

			}
		}
	}

	/**
	 * Applies matrix to cursorState.
	 */
	static void submitAction(Matrix4 matrix) {
		cursorState.apply(matrix);
	}

	/**
	 * Width of a group row's label, including the ' >' marker.
	 */
	static int measureEntry(MessageQueue node, GameState state) {
		return state.measureTaggedWidth(buildSubmenuLabel(node), UrlLauncher.frames, (byte) 114);
	}

	/**
	 * Compact mode draws through SlotTable.drawItemOverlays and the other mode through
	 * LayoutUtil.drawWidgetList; queueRender makes the same choice.
	 */
	static void drawOverlay2(Renderer renderer) {
		if (!compactMode)
			LayoutUtil.drawWidgetList(renderer, (byte) 44);
		else
			SlotTable.drawItemOverlays(renderer, 1423196939);

	}

	/**
	 * Applies matrix to cursorState.
	 */
	static void submitDeferred(Matrix4 matrix) {
		cursorState.apply(matrix);
	}

	/**
	 * Runs a chosen entry. Its level and priority are read as scene x and y, its slot as the
	 * opcode and its duration as the identifier. For each opcode group it then records the click
	 * for the crosshair, writes a request with the fields that group needs in that group's own
	 * order, and moves the viewport. Opcode 25 starts targeting and returns early.
	 */
	static void handleMenuAction(TimedRecord record, int mouseX, int mouseY, boolean modifierHeld) {
		// Null and the list's sentinel node are not entries and are ignored.
		if (record == null || entryList.sentinel == record) {
			return;
		}

		int sceneX = record.level * 517389195;

		int sceneY = record.priority * 1000490939;

		int opcode = record.slot * 382057983;

		// identifier keeps the low 32 bits for npc and player indexes; rawIdentifier keeps all 64
		// bits for the object id held in its high half.
		int identifier = (int)(1856775008213551683L * record.duration);

		long rawIdentifier = record.duration * 1856775008213551683L;

		// opcodes of 2000 and above are shifted variants of the base ones
		if (opcode >= 2000) {
			opcode -= 2000;
		}

		// Base tile of the loaded area; adding its x and y to the scene coordinates gives world
		// coordinates.
		Tile2 base = client.world.getBase(1273279609);

		// Opcode 30 with nothing selected yet finds the component at these coordinates, stores it
		// in client.selectedObject and tracks it.
		if (opcode == 30 && client.selectedObject == null) {
			SceneHelper.prepareAt(sceneY, sceneX, (byte)1);

			client.selectedObject = WidgetType.findAt(sceneY, sceneX, 2134675343);

			if (client.selectedObject != null) {
				SceneObjectTracker.track(client.selectedObject, 1435904523);
			}
		}

		if (opcode == 60) {
			// When tickA reads above 0 and TileLocator.isActive holds, the move is done locally;
			// otherwise a MOVE_TO_TILE request carries the world x and y.
			if (859247239 * client.tickA > 0 && TileLocator.isActive((byte)61)) {
				ArrayItemIterator.moveTo(Placement.defaultTarget.plane, sceneX + base.x * 961465569, sceneY + -173815201 * base.y, 469219997);
			} else {
				client.clickX = 1740863991 * mouseX;
				client.clickY = -1085374023 * mouseY;
				// clickState takes one encoded value for tile actions (opcodes 60, 59 and 23) and
				// another for actions on npcs, objects, items and players; clickTimer restarts the
				// crosshair at 0.
				client.clickState = 1534029373;
				client.clickTimer = 0;

				PooledRequest packet = PooledRequest.createWithCache(Category2.MOVE_TO_TILE, client.connection.sink, -1883512681);

				packet.nodeCache.writeShortBEAdd(961465569 * base.x + sceneX, 280102771);
				packet.nodeCache.writeShortLE(base.y * -173815201 + sceneY, 1768801385);
				client.connection.transferNode(packet, 2050066000);
			}
		}

		// Component options run locally through SlotTable.invoke, with the entry's path passed
		// along.
		if (57 == opcode || opcode == 1007) {
			SlotTable.invoke(identifier, sceneY, sceneX, record.path, -2133134664);
		}

		// Opcode 58 hands the component found at these coordinates to UrlLauncher.notifyChange.
		if (58 == opcode) {
			SceneObjectDef object = WidgetType.findAt(sceneY, sceneX, -1146691952);

			if (null != object) {
				UrlLauncher.notifyChange(object, (byte) -96);
			}
		}

		Category2 mobCategory = null;

		// Opcodes 9 to 13 and 1003 pick one of the npc option requests.
		if (opcode == 9) {
			mobCategory = Category2.MOB_OPTION_1;
		} else if (opcode == 10) {
			mobCategory = Category2.MOB_OPTION_2;
		} else if (opcode == 11) {
			mobCategory = Category2.MOB_OPTION_3;
		} else if (12 == opcode) {
			mobCategory = Category2.MOB_OPTION_4;
		} else if (13 == opcode) {
			mobCategory = Category2.MOB_OPTION_5;
		} else if (1003 == opcode) {
			mobCategory = Category2.MOB_EXTRA;
		}

		if (mobCategory != null) {
			// A missing npc sends nothing and leaves the click fields unchanged.
			PayloadHolder holder = (PayloadHolder) client.npcTable.lookup(identifier);

			if (holder != null) {
				MobActor mob = (MobActor) holder.payload;

				client.clickX = mouseX * 1740863991;
				client.clickY = mouseY * -1085374023;
				client.clickState = -1226908550;
				client.clickTimer = 0;

				PooledRequest packet = PooledRequest.createWithCache(mobCategory, client.connection.sink, -2115604147);

				packet.nodeCache.writeShort(identifier, (byte) 104);
				packet.nodeCache.writeByteNegated(Widget.t((byte) -37) ? 1 : 0, 2142635419);
				client.connection.transferNode(packet, 474879900);
				// The viewport follows the npc's first path tile.
				ObjectActionTask.setViewport(mob.pathX[0], mob.pathY[0], -1795702381);
			}
		}

		// Opcode 59 sends the selected item or component on a tile, with the world coordinates and
		// the selection fields.
		if (opcode == 59) {
			client.clickX = mouseX * 1740863991;
			client.clickY = mouseY * -1085374023;
			client.clickState = 1534029373;
			client.clickTimer = 0;

			PooledRequest packet = PooledRequest.createWithCache(Category2.GROUND_TARGET_ACTION, client.connection.sink, -1957693160);

			packet.nodeCache.writeShortOffset128(client.selectedIndex * -1114833639, -2104369185);
			packet.nodeCache.writeIntLE(ComponentData.counter * -771216895, 2105349203);
			packet.nodeCache.writeShortOffset128(base.y * -173815201 + sceneY, -2009605150);
			packet.nodeCache.writeShortLE(client.selectedItem * 1961354633, 2136448240);
			packet.nodeCache.writeShortLE(base.x * 961465569 + sceneX, 184387991);
			client.connection.transferNode(packet, 936795305);
			ObjectActionTask.setViewport(sceneX, sceneY, -1762471434);
		}

		Category2 objectCategory = null;

		// Object options 3 to 6, 1001 and 1002.
		if (opcode == 3) {
			objectCategory = Category2.OBJECT_OPTION_1;
		} else if (opcode == 4) {
			objectCategory = Category2.OBJECT_OPTION_2;
		} else if (opcode == 5) {
			objectCategory = Category2.OBJECT_OPTION_3;
		} else if (6 == opcode) {
			objectCategory = Category2.OBJECT_OPTION_4;
		} else if (opcode == 1001) {
			objectCategory = Category2.OBJECT_OPTION_5;
		} else if (1002 == opcode) {
			objectCategory = Category2.OBJECT_EXTRA;
		}

		if (null != objectCategory) {
			client.clickX = mouseX * 1740863991;
			client.clickY = mouseY * -1085374023;
			client.clickState = -1226908550;
			client.clickTimer = 0;

			PooledRequest packet = PooledRequest.createWithCache(objectCategory, client.connection.sink, -1904038243);

			packet.nodeCache.writeShortOffset128(961465569 * base.x + sceneX, -2068692033);
			// The object id is the identifier's high 32 bits with the sign bit cleared, so (7L <<
			// 32) | 9 sends 7.
			packet.nodeCache.writeIntMiddleEndian((int)(rawIdentifier >>> 32) & 2147483647, (byte) 668499139);
			packet.nodeCache.writeShortOffset128(-173815201 * base.y + sceneY, -2120396842);
			packet.nodeCache.writeByte(Widget.t((byte) -12) ? 1 : 0, (byte)5);
			client.connection.transferNode(packet, 1356733731);
			ObjectActionTask.setViewport(sceneX, sceneY, -2021963415);
		}

		// Opcode 25 begins targeting with the component: a pending selection is cleared first, the
		// targeting flags come from the component's flags, and selectedName falls back to 'Null'.
		// The method then returns, so the selection reset and tracking at the end are skipped.
		if (opcode == 25) {
			SceneObjectDef object = WidgetType.findAt(sceneY, sceneX, 1771997043);

			if (null != object) {
				ParamTable.clearPending(-1187426900);

				PackedFlags flags = client.getWidgetFlags(object);
				ColorMath.apply(object, flags.getFlagIndexAt(-773505806), flags.level * -547002555, 1401282932);

				client.selectedName = PhaseConfig.describe(object, -988427418);

				if (null == client.selectedName) {
					client.selectedName = "Null";
				}

				// selectedLabel is the component's label followed by a colour tag.
				client.selectedLabel = object.label + ScreenMode.colourTag(16777215, -15140);
			}

			return;
		}

		// Opcode 8 uses the selection on an npc.
		if (8 == opcode) {
			PayloadHolder holder = (PayloadHolder) client.npcTable.lookup(identifier);

			if (null != holder) {
				MobActor mob = (MobActor) holder.payload;

				client.clickX = 1740863991 * mouseX;
				client.clickY = -1085374023 * mouseY;
				client.clickState = -1226908550;
				client.clickTimer = 0;

				PooledRequest packet = PooledRequest.createWithCache(Category2.MOB_TARGET_ACTION, client.connection.sink, -1939372012);

				packet.nodeCache.writeShortBEAdd(client.selectedItem * 1961354633, -994344673);
				packet.nodeCache.writeShortLE(-1114833639 * client.selectedIndex, 217274635);
				packet.nodeCache.writeShort(identifier, (byte)-18);
				packet.nodeCache.writeIntInverseMiddleEndian(-771216895 * ComponentData.counter, 65535);
				packet.nodeCache.writeByte(Widget.t((byte) -63) ? 1 : 0, (byte)23);
				client.connection.transferNode(packet, 2138088831);
				ObjectActionTask.setViewport(mob.pathX[0], mob.pathY[0], -1738412475);
			}
		}

		// Opcode 15 uses the selection on another player, found by index in client.players.
		if (15 == opcode) {
			Player player = client.players[identifier];

			if (null != player) {
				client.clickX = 1740863991 * mouseX;
				client.clickY = -1085374023 * mouseY;
				client.clickState = -1226908550;
				client.clickTimer = 0;

				PooledRequest packet = PooledRequest.createWithCache(Category2.PLAYER_TARGET_ACTION, client.connection.sink, -1961510398);

				packet.nodeCache.writeShortOffset128(identifier, -1971527037);
				packet.nodeCache.writeShortOffset128(client.selectedItem * 1961354633, -1983156624);
				packet.nodeCache.writeByte(Widget.t((byte) -102) ? 1 : 0, (byte)-2);
				packet.nodeCache.writeShortLE(-1114833639 * client.selectedIndex, 1664356592);
				packet.nodeCache.writeIntMiddleEndian(ComponentData.counter * -771216895, (byte) 668499139);
				client.connection.transferNode(packet, 962797937);
				ObjectActionTask.setViewport(player.pathX[0], player.pathY[0], -1559718933);
			}
		}

		// Opcode 23 walks. With identifier 1 the request gets extra bytes with the minimap angle
		// and zoom and the player's position; otherwise the crosshair is set instead.
		if (opcode == 23) {
			if (client.tickA * 859247239 > 0 && TileLocator.isActive((byte)96)) {
				ArrayItemIterator.moveTo(Placement.defaultTarget.plane, base.x * 961465569 + sceneX, -173815201 * base.y + sceneY, 469219997);
			} else {
				PooledRequest packet = ConfigEntry3.buildPacket(sceneX, sceneY, identifier, 1156275701);

				if (identifier == 1) {
					packet.nodeCache.writeByte(-1, (byte)19);
					packet.nodeCache.writeByte(-1, (byte)-35);
					packet.nodeCache.writeShort((int)client.selectedKey, (byte)64);
					packet.nodeCache.writeByte(57, (byte)27);
					packet.nodeCache.writeByte(-946910725 * client.minimapAngleOffset, (byte)94);
					packet.nodeCache.writeByte(-1303557179 * client.minimapZoom, (byte)-94);
					packet.nodeCache.writeByte(89, (byte)38);

					Coordinates origin = Placement.defaultTarget.getTransform().position;
					packet.nodeCache.writeShort((int)origin.x, (byte)32);
					packet.nodeCache.writeShort((int)origin.y, (byte)18);
					packet.nodeCache.writeByte(63, (byte)-39);
				} else {
					client.clickX = mouseX * 1740863991;
					client.clickY = -1085374023 * mouseY;
					client.clickState = 1534029373;
					client.clickTimer = 0;
				}

				client.connection.transferNode(packet, 1971029248);
				ObjectActionTask.setViewport(sceneX, sceneY, -1485679544);
			}
		}

		// Opcode 16 uses the selection on the local player and sends its own index.
		if (16 == opcode) {
			client.clickX = mouseX * 1740863991;
			client.clickY = -1085374023 * mouseY;
			client.clickState = -1226908550;
			client.clickTimer = 0;

			PooledRequest packet = PooledRequest.createWithCache(Category2.PLAYER_TARGET_ACTION, client.connection.sink, -2032965145);

			packet.nodeCache.writeShortLEAdd(-34811601 * Placement.defaultTarget.index, -2139037176);
			packet.nodeCache.writeShortOffset128(1961354633 * client.selectedItem, -2118993728);
			packet.nodeCache.writeByte(Widget.t((byte) -55) ? 1 : 0, (byte)-71);
			packet.nodeCache.writeShortLE(client.selectedIndex * -1114833639, 1400227135);
			packet.nodeCache.writeIntMiddleEndian(-771216895 * ComponentData.counter, (byte) 668499139);
			client.connection.transferNode(packet, 799135504);
		}

		// Opcodes 1008 to 1012 go to PacketHandler.dispatchAction with the identifier and scene x.
		if (1008 == opcode || opcode == 1009 || opcode == 1010 || 1011 == opcode || 1012 == opcode) {
			PacketHandler.dispatchAction(opcode, identifier, sceneX, (byte) -77);
		}

		Category2 groundItemCategory = null;

		// Ground item options 18 to 22 and 1004.
		if (18 == opcode) {
			groundItemCategory = Category2.GROUND_ITEM_OPTION_1;
		} else if (19 == opcode) {
			groundItemCategory = Category2.GROUND_ITEM_OPTION_2;
		} else if (opcode == 20) {
			groundItemCategory = Category2.GROUND_ITEM_OPTION_3;
		} else if (21 == opcode) {
			groundItemCategory = Category2.GROUND_ITEM_OPTION_4;
		} else if (22 == opcode) {
			groundItemCategory = Category2.GROUND_ITEM_OPTION_5;
		} else if (opcode == 1004) {
			groundItemCategory = Category2.GROUND_ITEM_EXTRA;
		}

		if (groundItemCategory != null) {
			client.clickX = mouseX * 1740863991;
			client.clickY = -1085374023 * mouseY;
			client.clickState = -1226908550;
			client.clickTimer = 0;

			PooledRequest packet = PooledRequest.createWithCache(groundItemCategory, client.connection.sink, -1913254841);

			packet.nodeCache.writeShortBEAdd(identifier, 709103925);
			// The flag byte holds modifierHeld in bit 1 and Widget.t's result in bit 0, so
			// modifierHeld alone gives 2.
			packet.nodeCache.writeByte((modifierHeld ? 2 : 0) | (Widget.t((byte) -108) ? 1 : 0), (byte)-45);
			packet.nodeCache.writeShortOffset128(961465569 * base.x + sceneX, -2124699154);
			packet.nodeCache.writeShortLE(sceneY + base.y * -173815201, 1202705821);
			client.connection.transferNode(packet, 354928998);
			ObjectActionTask.setViewport(sceneX, sceneY, -1544387673);
		}

		Category2 playerCategory = null;

		// Player options 44 to 53.
		if (44 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_1;
		} else if (opcode == 45) {
			playerCategory = Category2.PLAYER_OPTION_2;
		} else if (46 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_3;
		} else if (47 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_4;
		} else if (48 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_5;
		} else if (49 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_6;
		} else if (50 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_7;
		} else if (opcode == 51) {
			playerCategory = Category2.PLAYER_OPTION_8;
		} else if (opcode == 52) {
			playerCategory = Category2.PLAYER_OPTION_9;
		} else if (53 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_10;
		}

		if (null != playerCategory) {
			Player player = client.players[identifier];

			if (null != player) {
				client.clickX = 1740863991 * mouseX;
				client.clickY = mouseY * -1085374023;
				client.clickState = -1226908550;
				client.clickTimer = 0;

				PooledRequest packet = PooledRequest.createWithCache(playerCategory, client.connection.sink, -2024737343);

				packet.nodeCache.writeByteNegated(Widget.t((byte) -88) ? 1 : 0, 2133813315);
				packet.nodeCache.writeShort(identifier, (byte)5);
				client.connection.transferNode(packet, 1943946535);
				ObjectActionTask.setViewport(player.pathX[0], player.pathY[0], -1523524829);
			}
		}

		// Opcode 17 uses the selection on a ground item.
		if (opcode == 17) {
			client.clickX = 1740863991 * mouseX;
			client.clickY = -1085374023 * mouseY;
			client.clickState = -1226908550;
			client.clickTimer = 0;

			PooledRequest packet = PooledRequest.createWithCache(Category2.GROUND_ITEM_TARGET_ACTION, client.connection.sink, -2043705728);

			packet.nodeCache.writeShortBEAdd(client.selectedItem * 1961354633, 1917695629);
			packet.nodeCache.writeShortLE(sceneX + 961465569 * base.x, 1515144287);
			packet.nodeCache.writeShortOffset128(identifier, -2075030431);
			packet.nodeCache.writeIntLE(-771216895 * ComponentData.counter, 2094626336);
			packet.nodeCache.writeShortOffset128(-173815201 * base.y + sceneY, -2079331934);
			packet.nodeCache.writeShortLE(-1114833639 * client.selectedIndex, 181676544);
			packet.nodeCache.writeByteNegated(Widget.t((byte) -100) ? 1 : 0, 2121241312);
			client.connection.transferNode(packet, 1573536789);
			ObjectActionTask.setViewport(sceneX, sceneY, -1741772532);
		}

		// Opcode 2 uses the selection on an object, again taking the object id from the
		// identifier's high half.
		if (opcode == 2) {
			client.clickX = 1740863991 * mouseX;
			client.clickY = -1085374023 * mouseY;
			client.clickState = -1226908550;
			client.clickTimer = 0;

			PooledRequest packet = PooledRequest.createWithCache(Category2.OBJECT_TARGET_ACTION, client.connection.sink, -2057259896);
			packet.nodeCache.writeShortOffset128(client.selectedIndex * -1114833639, -2031262343);
			packet.nodeCache.writeShort(base.y * -173815201 + sceneY, (byte)77);
			packet.nodeCache.writeIntMiddleEndian(ComponentData.counter * -771216895, (byte) 668499139);
			packet.nodeCache.writeByteComplement128(Widget.t((byte) -100) ? 1 : 0, -1623238539);
			packet.nodeCache.writeIntLE((int)(rawIdentifier >>> 32) & 2147483647, 2146212654);
			packet.nodeCache.writeShortOffset128(961465569 * base.x + sceneX, -2023567112);
			packet.nodeCache.writeShortOffset128(1961354633 * client.selectedItem, -2014633996);
			client.connection.transferNode(packet, 1327233556);
			ObjectActionTask.setViewport(sceneX, sceneY, -1718940777);
		}

		// A pending reset clears the selection after any request has been built.
		if (client.resetPending) {
			ParamTable.clearPending(-1187426900);
		}

		// The selected component is tracked again when tooltipTicks reads 0.
		if (null != client.selectedObject && 0 == 1785311167 * client.tooltipTicks) {
			SceneObjectTracker.track(client.selectedObject, 1435904523);
		}
	}

	/**
	 * Same lookup as getEntryModelIds, but world entities come through fetchEntity and getVariant;
	 * null means no tags. findModelFaceColorsFallback repeats it.
	 */
	static int[] findModelFaceColors(TimedRecord record) {
		int[] colors;
		if (ActGroup.isSpecialCode(382057983 * record.slot, 1920449598)) {
			colors = ((ObjectDefinition) ClientConstants.modelCache.fetchDefinition((int)(1856775008213551683L * record.duration), -1126173038)).extraModelIds;
		} else {
			MobActor mob;
			if (-1 != -404794681 * record.retries) {
				colors = ((ObjectDefinition) ClientConstants.modelCache.fetchDefinition(-404794681 * record.retries, 503040451)).extraModelIds;
			} else if (ItemSorter.isSpecialKey(record.slot * 382057983, (byte)0)) {
				PayloadHolder holder = (PayloadHolder) client.npcTable.lookup((int)(1856775008213551683L * record.duration));
				if (null != holder) {
					mob = (MobActor) holder.payload;
					LocType definition = mob.current;
					if (definition.childIds != null) {
						definition = definition.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -400907240);
					}
					if (definition != null) {
						colors = definition.paramIds;
					} else {
						colors = null;
					}
				} else {
					colors = null;
				}
			} else if (SlotList.isSpecialId(382057983 * record.slot, (byte)-126)) {
				// The world entity key is the identifier's high 32 bits with the sign bit cleared.
				LocType entity = (LocType) client.world.getEntityTable((short)1224).fetchEntity((int)(1856775008213551683L * record.duration >>> 32 & 2147483647L), 1259912557);
				if (entity.childIds != null) {
					entity = entity.getVariant(TaskQueue.activeSession, TaskQueue.activeSession, 978867259);
				}
				if (null != entity) {
					colors = entity.paramIds;
				} else {
					colors = null;
				}
			} else {
				colors = null;
			}
		}
		return colors;
	}

	static int[] findModelFaceColorsFallback(TimedRecord record) {
		int[] colors;
		if (ActGroup.isSpecialCode(382057983 * record.slot, 1559061359)) {
			colors = ((ObjectDefinition) ClientConstants.modelCache.fetchDefinition((int)(1856775008213551683L * record.duration), -793843421)).extraModelIds;
		} else {
			MobActor mob;
			if (-1 != -404794681 * record.retries) {
				colors = ((ObjectDefinition) ClientConstants.modelCache.fetchDefinition(-404794681 * record.retries, -1201501916)).extraModelIds;
			} else if (ItemSorter.isSpecialKey(record.slot * 382057983, (byte)0)) {
				PayloadHolder holder = (PayloadHolder) client.npcTable.lookup((int)(1856775008213551683L * record.duration));
				if (null != holder) {
					mob = (MobActor) holder.payload;
					LocType definition = mob.current;
					if (definition.childIds != null) {
						definition = definition.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -463469908);
					}
					if (definition != null) {
						colors = definition.paramIds;
					} else {
						colors = null;
					}
				} else {
					colors = null;
				}
			} else if (SlotList.isSpecialId(382057983 * record.slot, (byte)5)) {
				LocType entity = (LocType) client.world.getEntityTable((short)31316).fetchEntity((int)(1856775008213551683L * record.duration >>> 32 & 2147483647L), -400588736);
				if (entity.childIds != null) {
					entity = entity.getVariant(TaskQueue.activeSession, TaskQueue.activeSession, 438479980);
				}
				if (null != entity) {
					colors = entity.paramIds;
				} else {
					colors = null;
				}
			} else {
				colors = null;
			}
		}
		return colors;
	}

	/**
	 * Files a new entry: appends it to entryList, counts it and puts it in a group. Locked entries
	 * and entries with an empty path get a new group each. Others share the group in entryCache
	 * whose key is their timestamp and whose name is their path, taking a parked group from
	 * actionQueue2 or building one when none is listed. A null record is ignored.
	 */
	static void addCacheEntry(TimedRecord record) {
		if (null == record) {
			return;
		}

		entryList.insertBefore(record, (byte)6);
		// Raises entryCount by one encoded step; removeEntry takes the same step back.
		entryCount -= 1480717263;

		Object placeholder = null;
		MessageQueue queue;
		// "".equals is used so that a null path does not throw here.
		if (record.locked || "".equals(record.path)) {
			queue = new MessageQueue(record.path);
			// Such a group is never filed in entryCache, so each of these entries becomes its own
			// row and entryCount2 grows with each one.
			entryCount2 += 365225309;
		} else {
			long key = 5093272884019756687L * record.timestamp;

			// walk the bucket for an entry with the same path
			for (queue = (MessageQueue) entryCache.lookup(key); null != queue && !queue.name.equals(record.path); queue = (MessageQueue) entryCache.lookupNext((short)255)) {
				;
			}

			if (null == queue) {
				// A parked group is kept only when its name matches; otherwise a new one is made.
				queue = (MessageQueue) actionQueue2.takeValue(key);

				if (null != queue && !queue.name.equals(record.path)) {
					queue = null;
				}

				if (null == queue) {
					queue = new MessageQueue(record.path);
				}

				// The group is filed under the key, so the next entry with the same timestamp and
				// path joins it; two such entries with path 'Goblin' give one group and raise
				// entryCount2 once.
				entryCache.insertNode(queue, key);
				entryCount2 += 365225309;
			}
		}

		// When insertOrMergeChecked reports true, the group goes to Placement2.enqueueNode.
		if (queue.insertOrMergeChecked(record, (byte) -82)) {
			Placement2.enqueueNode(queue, (byte) -1);
		}
	}

    /**
     * Draws the menu like drawMenu, using fillRectAlpha, PathState.drawMenuOutline and
     * CacheDefaults.drawMenuEntry. Once the font has loaded it asks ColourMode.positionPopup to
     * place the menu again.
     */
    static void drawScene(Renderer renderer) {
        int viewX = MenuLayout.menuX * -2002292621;
        int viewY = 684569813 * LazyArrayList.instanceCounter;
        int viewWidth = 385971415 * StreamTitleSetter.counter;
        int viewHeight = CameraSync.sequence * -1024694809 - 3;
        int rowHeight = 20;
        if (null == ScreenMode.dataSource || null == SpriteCache.sharedCache) {
            ScreenMode.dataSource = (RichText) ClientEventListener.resourceCache.getObject(client.cacheContext, FlatTileRenderer.menuFontId * 1568771821, true, true, (byte) -81);
            SpriteCache.sharedCache = ClientEventListener.resourceCache.getEntry(client.cacheContext, 1568771821 * FlatTileRenderer.menuFontId, 872478176);
            if (null != ScreenMode.dataSource && SpriteCache.sharedCache != null) {
                // the fonts have just become available: place the menu again and skip drawing this frame
                MenuActions.closeMenu(-1253782648);
                int x = viewX + viewWidth / 2;
                if (viewWidth + x > -1117838587 * ValueHolder.canvasWidth) {
                    x = -1117838587 * ValueHolder.canvasWidth - viewWidth;
                }
                if (x < 0) {
                    x = 0;
                }
                ColourMode.positionPopup(x, 684569813 * LazyArrayList.instanceCounter, -844265791);
                return;
            }
        }
        RichText font;
        if (null != ScreenMode.dataSource && null != SpriteCache.sharedCache) {
            font = ScreenMode.dataSource;
        } else {
            // FontType.fallbackFont covers rows while the menu font is loading.
            font = FontType.fallbackFont;
        }
        GameState metrics = PixelBuffer.pickSettings(-220968233);
        drawLabelBox(renderer, MenuLayout.menuX * -2002292621, 684569813 * LazyArrayList.instanceCounter,
                385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowHeight, font, metrics,
                TextLookup.table.lookup(Language.current, (byte) 102), -1880691315);
        // Same alpha rule as drawMenu, floored at 0.
        int alpha = 255 - ScriptOps2.menuHighlightTransparency * 449154883 - -1078323881 * fadeLevel;
        if (alpha < 0) {
            alpha = 0;
        }
        int mouseX = NodeTable.Constants.getMouseX(-109157055);
        int mouseY = NodeTable.Constants.getMouseY((byte) -10);
        // highlight the row under the mouse
        if (!isMenuOpen) {
            int index = 0;
            for (TimedRecord entry = (TimedRecord) entryList.first(1327737457); null != entry; entry = (TimedRecord) entryList.stepForward(540534719)) {
                // Bottom-up baseline for entry index, as in the hit tests.
                int rowY = -55898191 * metrics.ascent + (viewY + rowHeight) + 1 + (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221);
                if (mouseX > MenuLayout.menuX * -2002292621 && mouseX < StreamTitleSetter.counter * 385971415 + -2002292621 * MenuLayout.menuX
                        && mouseY > rowY - -55898191 * metrics.ascent - 1 && mouseY < rowY + -46594681 * metrics.descent && entry.enabled) {
                    renderer.fillRectAlpha(MenuLayout.menuX * -2002292621, rowY - metrics.ascent * -55898191, 385971415 * StreamTitleSetter.counter, -812992221 * rowSpacing,
                            alpha << 24 | -1438502679 * ModelRef.menuHighlightColour, 1);
                }
                index++;
            }
        } else {
            int index = 0;
            for (MessageQueue group = (MessageQueue) linkedList.getFirst(-1550587110); group != null; group = (MessageQueue) linkedList.nextCursorNode(-561733633)) {
                int rowY = index * (-812992221 * rowSpacing) + (metrics.ascent * -55898191 + (rowHeight + viewY) + 1);
                if (mouseX > MenuLayout.menuX * -2002292621 && mouseX < StreamTitleSetter.counter * 385971415 + -2002292621 * MenuLayout.menuX
                        && mouseY > rowY - metrics.ascent * -55898191 - 1 && mouseY < metrics.descent * -46594681 + rowY
                        && (942428025 * group.pendingCount > 1 || ((TimedRecord) group.queue.head.next2).enabled)) {
                    renderer.fillRectAlpha(MenuLayout.menuX * -2002292621, rowY - -55898191 * metrics.ascent, 385971415 * StreamTitleSetter.counter, rowSpacing * -812992221,
                            alpha << 24 | -1438502679 * ModelRef.menuHighlightColour, 1);
                }
                index++;
            }
            if (activeSubmenu != null) {
                drawLabelBox(renderer, MenuLayout.submenuX * 898461861, Alignment.counter * 1577622393, WeakRefNode.queueSize * -2109025023, 1134420047 * ListIterator2.sharedCounter, rowHeight, font,
                        metrics, activeSubmenu.name, -1000896676);
                int rowY = 0;
                for (TimedRecord entry = (TimedRecord) activeSubmenu.queue.getFirst(-1550587110); null != entry; entry = (TimedRecord) activeSubmenu.queue.nextCursorNode(-635072653)) {
                    int lineY = rowSpacing * -812992221 * rowY + (rowHeight + Alignment.counter * 1577622393 + -55898191 * metrics.ascent + 1);
                    if (mouseX > 898461861 * MenuLayout.submenuX && mouseX < 898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize
                            && mouseY > lineY - -55898191 * metrics.ascent - 1 && mouseY < -46594681 * metrics.descent + lineY && entry.enabled) {
                        renderer.fillRectAlpha(898461861 * MenuLayout.submenuX, lineY - metrics.ascent * -55898191, -2109025023 * WeakRefNode.queueSize, rowSpacing * -812992221,
                                alpha << 24 | ModelRef.menuHighlightColour * -1438502679, 1);
                    }
                    rowY++;
                }
                PathState.drawMenuOutline(renderer, MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, -2109025023 * WeakRefNode.queueSize, ListIterator2.sharedCounter * 1134420047, rowHeight,
                        (byte) -37);
            }
        }
        PathState.drawMenuOutline(renderer, -2002292621 * MenuLayout.menuX, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowHeight, (byte) -125);
        if (!isMenuOpen) {
            int index = 0;
            for (TimedRecord entry = (TimedRecord) entryList.first(995097124); null != entry; entry = (TimedRecord) entryList.stepForward(282010139)) {
                CacheDefaults.drawMenuEntry(mouseX, mouseY, viewX, viewY, viewWidth, viewHeight,
                        (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (viewY + rowHeight) + 1), entry, font,
                        metrics, OverlayRenderer2.menuTextColour * 284609883 | 0xff000000, VarType.menuHoverColour * 445359131 | 0xff000000, -1552926208);
                index++;
            }
        } else {
            int index = 0;
            for (MessageQueue group = (MessageQueue) linkedList.getFirst(-1550587110); null != group; group = (MessageQueue) linkedList.nextCursorNode(-401358796)) {
                int rowY = rowHeight + 684569813 * LazyArrayList.instanceCounter + -55898191 * metrics.ascent + 1 + rowSpacing * -812992221 * index;
                if (group.pendingCount * 942428025 == 1) {
                    CacheDefaults.drawMenuEntry(mouseX, mouseY, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowY,
                            (TimedRecord) group.queue.head.next2, font, metrics, OverlayRenderer2.menuTextColour * 284609883 | 0xff000000,
                            445359131 * VarType.menuHoverColour | 0xff000000, -1486364041);
                } else {
                    drawGroupRow(mouseX, mouseY, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, -1024694809 * CameraSync.sequence, rowY,
                            group, font, metrics, 284609883 * OverlayRenderer2.menuTextColour | 0xff000000, VarType.menuHoverColour * 445359131 | 0xff000000, 1859755080);
                }
                index++;
            }
            if (activeSubmenu != null) {
                int rowY = 0;
                for (TimedRecord entry = (TimedRecord) activeSubmenu.queue.getFirst(-1550587110); entry != null; entry = (TimedRecord) activeSubmenu.queue.nextCursorNode(497669839)) {
                    int lineY = rowY * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (1577622393 * Alignment.counter + rowHeight) + 1);
                    CacheDefaults.drawMenuEntry(mouseX, mouseY, MenuLayout.submenuX * 898461861, Alignment.counter * 1577622393, -2109025023 * WeakRefNode.queueSize, ListIterator2.sharedCounter * 1134420047, lineY,
                            entry, font, metrics, 284609883 * OverlayRenderer2.menuTextColour | 0xff000000, VarType.menuHoverColour * 445359131 | 0xff000000, -1908388689);
                    rowY++;
                }
            }
        }
    }

    /**
     * Runs a chosen entry like handleMenuAction, writing requests through client.packetWriter and
     * the click through the cross fields. Several groups write their fields in a different order
     * or width; opcode 25 returns early.
     */
    static void handleMenuAction2(TimedRecord entry, int x, int y, boolean flag) {
        if (entry != null && entryList.sentinel != entry) {
            int id = 517389195 * entry.level;
            int param = entry.priority * 1000490939;
            int opcodeSlot = entry.slot * 382057983;
            int slotKey = (int) (1856775008213551683L * entry.duration);
            long packed = entry.duration * 1856775008213551683L;
            // opcodes may carry an offset of 2000
            if (opcodeSlot >= 2000) {
                opcodeSlot -= 2000;
            }
            Tile2 tile = client.world.getBase(1273279609);
            if (opcodeSlot == 30 && client.selectedObject == null) {
                RenderState.markPressed(param, id, (byte) -57);
                client.selectedObject = WidgetType.getComponent(param, id, 660398429);
                if (client.selectedObject != null) {
                    TextLookup.invalidate(client.selectedObject, 1435904523);
                }
            }
            if (opcodeSlot == 60) {
                // When tickA reads above 0 and TileLocator.isModifierHeld holds, the walk is done
                // locally; otherwise a WALK request is sent.
                if (859247239 * client.tickA > 0 && TileLocator.isModifierHeld((byte) 40)) {
                    ArrayItemIterator.jumpTo(Placement.defaultTarget.plane, id + tile.x * 961465569, param + -173815201 * tile.y, 469219997);
                } else {
                    client.crossX = 1740863991 * x;
                    client.crossY = -1085374023 * y;
                    client.crossState = 1534029373;
                    client.crossTimer = 0;
                    PooledRequest request = PooledRequest.createWithCache(Category2.WALK, client.packetWriter.sink, -1981281450);
                    request.nodeCache.writeShortBEAdd(961465569 * tile.x + id, -757588710);
                    request.nodeCache.writeShortLE(tile.y * -173815201 + param, 979210107);
                    client.packetWriter.transferNode(request, 387072656);
                }
            }
            if (57 == opcodeSlot || opcodeSlot == 1007) {
                SlotTable.runComponentOp(slotKey, param, id, entry.path, -2133134664);
            }
            if (58 == opcodeSlot) {
                SceneObjectDef sceneObject = WidgetType.getComponent(param, id, -1420099756);
                if (null != sceneObject) {
                    UrlLauncher.notifyChange(sceneObject, (byte) -82);
                }
            }
            Category2 kindA = null;
            if (opcodeSlot == 9) {
                kindA = Category2.NPC_OPTION_1;
            } else if (opcodeSlot == 10) {
                kindA = Category2.NPC_OPTION_2;
            } else if (opcodeSlot == 11) {
                kindA = Category2.NPC_OPTION_3;
            } else if (12 == opcodeSlot) {
                kindA = Category2.NPC_OPTION_4;
            } else if (13 == opcodeSlot) {
                kindA = Category2.NPC_OPTION_5;
            } else if (1003 == opcodeSlot) {
                kindA = Category2.NPC_OPTION_6;
            }
            if (kindA != null) {
                PayloadHolder holder = (PayloadHolder) client.npcTable.lookup(slotKey);
                if (holder != null) {
                    MobActor mob = (MobActor) holder.payload;
                    client.crossX = x * 1740863991;
                    client.crossY = y * -1085374023;
                    client.crossState = -1226908550;
                    client.crossTimer = 0;
                    PooledRequest request = PooledRequest.createWithCache(kindA, client.packetWriter.sink, -2083743446);
                    request.nodeCache.writeShort(slotKey, (byte) -70);
                    request.nodeCache.writeByteNegated(Widget.isControlHeld((byte) -14) ? 1 : 0, 2116232876);
                    client.packetWriter.transferNode(request, 1486151117);
                    ObjectActionTask.setViewport(mob.pathX[0], mob.pathY[0], -1621462691);
                }
            }
            if (opcodeSlot == 59) {
                client.crossX = x * 1740863991;
                client.crossY = y * -1085374023;
                client.crossState = 1534029373;
                client.crossTimer = 0;
                PooledRequest request = PooledRequest.createWithCache(Category2.COMPONENT_ON_TILE, client.packetWriter.sink, -1893550161);
                request.nodeCache.writeShortOffset128(client.selectionSlot * -1114833639, -1991136427);
                request.nodeCache.writeInt(ComponentData.counter * -771216895, 2081631578);
                request.nodeCache.writeShortOffset128(tile.y * -173815201 + param, -2012623199);
                request.nodeCache.writeShortLE(client.selectedWidgetId * 1961354633, 790882602);
                request.nodeCache.writeShortLE(tile.x * 961465569 + id, 1981979047);
                client.packetWriter.transferNode(request, 1247315191);
                ObjectActionTask.setViewport(id, param, -1930144311);
            }
            Category2 kindB = null;
            if (opcodeSlot == 3) {
                kindB = Category2.OBJECT_OPTION_1;
            } else if (opcodeSlot == 4) {
                kindB = Category2.OBJECT_OPTION_2;
            } else if (opcodeSlot == 5) {
                kindB = Category2.OBJECT_OPTION_3;
            } else if (6 == opcodeSlot) {
                kindB = Category2.OBJECT_OPTION_4;
            } else if (opcodeSlot == 1001) {
                kindB = Category2.OBJECT_OPTION_5;
            } else if (1002 == opcodeSlot) {
                kindB = Category2.OBJECT_OPTION_6;
            }
            if (null != kindB) {
                client.crossX = x * 1740863991;
                client.crossY = -1085374023 * y;
                client.crossState = -1226908550;
                client.crossTimer = 0;
                PooledRequest request = PooledRequest.createWithCache(kindB, client.packetWriter.sink, -2096179772);
                request.nodeCache.writeShortOffset128(961465569 * tile.x + id, -2082115573);
                // Object id from the identifier's high half, masked to 31 bits.
                request.nodeCache.writeIntMiddleEndian((int) (packed >>> 32) & 0x7fffffff, (byte) 668499139);
                request.nodeCache.writeShortOffset128(-173815201 * tile.y + param, -2138284090);
                request.nodeCache.writeByte(Widget.isControlHeld((byte) -2) ? 1 : 0, (byte) -36);
                client.packetWriter.transferNode(request, 978020140);
                ObjectActionTask.setViewport(id, param, -2055983440);
            }
            if (opcodeSlot == 25) {
                SceneObjectDef sceneObject = WidgetType.getComponent(param, id, -448447048);
                if (null != sceneObject) {
                    ParamTable.clearPending(-1187426900);
                    PackedFlags flags = client.getWidgetFlags(sceneObject);
                    ColorMath.beginTargeting(sceneObject, flags.getTargetFlags(789516259), flags.level * -547002555, -510859434);
                    client.selectedActionName = PhaseConfig.getSelectedAction(sceneObject, -1347856880);
                    if (null == client.selectedActionName) {
                        client.selectedActionName = "Null";
                    }
                    client.selectedTargetName = sceneObject.displayName + ScreenMode.colourTag(16777215, -28950);
                }
                // Returns before the selection reset and tracking below.
                return;
            }
            if (8 == opcodeSlot) {
                PayloadHolder holder = (PayloadHolder) client.npcTable.lookup(slotKey);
                if (null != holder) {
                    MobActor mob = (MobActor) holder.payload;
                    client.crossX = 1740863991 * x;
                    client.crossY = -1085374023 * y;
                    client.crossState = -1226908550;
                    client.crossTimer = 0;
                    PooledRequest request = PooledRequest.createWithCache(Category2.COMPONENT_ON_NPC, client.packetWriter.sink, -1956716560);
                    request.nodeCache.writeShortBEAdd(client.selectedWidgetId * 1961354633, 711545157);
                    request.nodeCache.writeShortLE(-1114833639 * client.selectionSlot, 728903095);
                    request.nodeCache.writeShort(slotKey, (byte) 20);
                    request.nodeCache.writeIntLE(-771216895 * ComponentData.counter, 65535);
                    request.nodeCache.writeByte(Widget.isControlHeld((byte) -95) ? 1 : 0, (byte) -64);
                    client.packetWriter.transferNode(request, 1552920148);
                    ObjectActionTask.setViewport(mob.pathX[0], mob.pathY[0], -1693258220);
                }
            }
            if (15 == opcodeSlot) {
                Player player = client.players[slotKey];
                if (null != player) {
                    client.crossX = 1740863991 * x;
                    client.crossY = -1085374023 * y;
                    client.crossState = -1226908550;
                    client.crossTimer = 0;
                    PooledRequest request = PooledRequest.createWithCache(Category2.COMPONENT_ON_PLAYER, client.packetWriter.sink, -2126713576);
                    request.nodeCache.writeShortOffset128(slotKey, -2038189969);
                    request.nodeCache.writeShortOffset128(client.selectedWidgetId * 1961354633, -2008070362);
                    request.nodeCache.writeByte(Widget.isControlHeld((byte) -88) ? 1 : 0, (byte) 8);
                    request.nodeCache.writeShortLE(-1114833639 * client.selectionSlot, 1042905427);
                    request.nodeCache.writeIntMiddleEndian(ComponentData.counter * -771216895, (byte) 668499139);
                    client.packetWriter.transferNode(request, 1026365776);
                    ObjectActionTask.setViewport(player.pathX[0], player.pathY[0], -1507454699);
                }
            }
            if (opcodeSlot == 23) {
                if (client.tickA * 859247239 > 0 && TileLocator.isModifierHeld((byte) 51)) {
                    ArrayItemIterator.jumpTo(Placement.defaultTarget.plane, tile.x * 961465569 + id, -173815201 * tile.y + param, 469219997);
                } else {
                    PooledRequest request = ConfigEntry3.createWalk(id, param, slotKey, 1156275701);
                    if (slotKey == 1) {
                        request.nodeCache.writeByte(-1, (byte) -35);
                        request.nodeCache.writeByte(-1, (byte) 25);
                        request.nodeCache.writeShort(client.cameraAngle, (byte) 24);
                        request.nodeCache.writeByte(57, (byte) -87);
                        request.nodeCache.writeByte(-946910725 * client.minimapAngleOffset, (byte) -29);
                        request.nodeCache.writeByte(-1303557179 * client.minimapZoom, (byte) 114);
                        request.nodeCache.writeByte(89, (byte) 35);
                        Coordinates position = Placement.defaultTarget.getTransform().position;
                        request.nodeCache.writeShort((int) position.x, (byte) -17);
                        request.nodeCache.writeShort((int) position.y, (byte) 54);
                        request.nodeCache.writeByte(63, (byte) 58);
                    } else {
                        client.crossX = x * 1740863991;
                        client.crossY = -1085374023 * y;
                        client.crossState = 1534029373;
                        client.crossTimer = 0;
                    }
                    client.packetWriter.transferNode(request, 639850794);
                    ObjectActionTask.setViewport(id, param, -1741457174);
                }
            }
            if (16 == opcodeSlot) {
                client.crossX = x * 1740863991;
                client.crossY = -1085374023 * y;
                client.crossState = -1226908550;
                client.crossTimer = 0;
                PooledRequest request = PooledRequest.createWithCache(Category2.COMPONENT_ON_PLAYER, client.packetWriter.sink, -2000559296);
                request.nodeCache.writeShortOffset128(-34811601 * Placement.defaultTarget.index, -1978826707);
                request.nodeCache.writeShortOffset128(1961354633 * client.selectedWidgetId, -2072782279);
                request.nodeCache.writeByte(Widget.isControlHeld((byte) -115) ? 1 : 0, (byte) -4);
                request.nodeCache.writeShortLE(client.selectionSlot * -1114833639, 170106875);
                request.nodeCache.writeIntMiddleEndian(-771216895 * ComponentData.counter, (byte) 668499139);
                client.packetWriter.transferNode(request, 392970935);
            }
            if (1008 == opcodeSlot || opcodeSlot == 1009 || opcodeSlot == 1010 || 1011 == opcodeSlot || 1012 == opcodeSlot) {
                PacketHandler.handleExtraOp(opcodeSlot, slotKey, id, (byte) -3);
            }
            Category2 kindC = null;
            if (18 == opcodeSlot) {
                kindC = Category2.GROUND_ITEM_OPTION_1;
            } else if (19 == opcodeSlot) {
                kindC = Category2.GROUND_ITEM_OPTION_2;
            } else if (opcodeSlot == 20) {
                kindC = Category2.GROUND_ITEM_OPTION_3;
            } else if (21 == opcodeSlot) {
                kindC = Category2.GROUND_ITEM_OPTION_4;
            } else if (22 == opcodeSlot) {
                kindC = Category2.GROUND_ITEM_OPTION_5;
            } else if (opcodeSlot == 1004) {
                kindC = Category2.GROUND_ITEM_OPTION_6;
            }
            if (kindC != null) {
                client.crossX = x * 1740863991;
                client.crossY = -1085374023 * y;
                client.crossState = -1226908550;
                client.crossTimer = 0;
                PooledRequest request = PooledRequest.createWithCache(kindC, client.packetWriter.sink, -2034152449);
                request.nodeCache.writeShortBEAdd(slotKey, 2112286022);
                // flag sets bit 1 and the modifier test sets bit 0.
                request.nodeCache.writeByte((flag ? 2 : 0) | (Widget.isControlHeld((byte) -93) ? 1 : 0), (byte) -17);
                request.nodeCache.writeShortOffset128(961465569 * tile.x + id, -2007327127);
                request.nodeCache.writeShortLE(param + tile.y * -173815201, 1300536193);
                client.packetWriter.transferNode(request, 1518648779);
                ObjectActionTask.setViewport(id, param, -1641510238);
            }
            Category2 kindD = null;
            if (44 == opcodeSlot) {
                kindD = Category2.PLAYER_OPTION_1;
            } else if (opcodeSlot == 45) {
                kindD = Category2.PLAYER_OPTION_2;
            } else if (46 == opcodeSlot) {
                kindD = Category2.PLAYER_OPTION_3;
            } else if (47 == opcodeSlot) {
                kindD = Category2.PLAYER_OPTION_4;
            } else if (48 == opcodeSlot) {
                kindD = Category2.PLAYER_OPTION_5;
            } else if (49 == opcodeSlot) {
                kindD = Category2.PLAYER_OPTION_6;
            } else if (50 == opcodeSlot) {
                kindD = Category2.PLAYER_OPTION_7;
            } else if (opcodeSlot == 51) {
                kindD = Category2.PLAYER_OPTION_8;
            } else if (opcodeSlot == 52) {
                kindD = Category2.PLAYER_OPTION_9;
            } else if (53 == opcodeSlot) {
                kindD = Category2.PLAYER_OPTION_10;
            }
            if (null != kindD) {
                Player player = client.players[slotKey];
                if (null != player) {
                    client.crossX = 1740863991 * x;
                    client.crossY = y * -1085374023;
                    client.crossState = -1226908550;
                    client.crossTimer = 0;
                    PooledRequest request = PooledRequest.createWithCache(kindD, client.packetWriter.sink, -1870168015);
                    request.nodeCache.writeByteNegated(Widget.isControlHeld((byte) -24) ? 1 : 0, 2102333682);
                    request.nodeCache.writeShort(slotKey, (byte) -10);
                    client.packetWriter.transferNode(request, 1884582370);
                    ObjectActionTask.setViewport(player.pathX[0], player.pathY[0], -1629239394);
                }
            }
            if (opcodeSlot == 17) {
                client.crossX = 1740863991 * x;
                client.crossY = -1085374023 * y;
                client.crossState = -1226908550;
                client.crossTimer = 0;
                PooledRequest request = PooledRequest.createWithCache(Category2.COMPONENT_ON_GROUND_ITEM, client.packetWriter.sink, -1933831116);
                request.nodeCache.writeShortBEAdd(client.selectedWidgetId * 1961354633, 912998248);
                request.nodeCache.writeShortLE(id + 961465569 * tile.x, 1121493923);
                request.nodeCache.writeShortOffset128(slotKey, -1975549649);
                request.nodeCache.writeInt(-771216895 * ComponentData.counter, 2046414790);
                request.nodeCache.writeShortOffset128(-173815201 * tile.y + param, -2125520716);
                request.nodeCache.writeShortLE(-1114833639 * client.selectionSlot, 448091538);
                request.nodeCache.writeByteNegated(Widget.isControlHeld((byte) -76) ? 1 : 0, 2103369661);
                client.packetWriter.transferNode(request, 753526546);
                ObjectActionTask.setViewport(id, param, -1904337335);
            }
            if (opcodeSlot == 2) {
                client.crossX = 1740863991 * x;
                client.crossY = -1085374023 * y;
                client.crossState = -1226908550;
                client.crossTimer = 0;
                PooledRequest request = PooledRequest.createWithCache(Category2.COMPONENT_ON_OBJECT, client.packetWriter.sink, -2076601453);
                request.nodeCache.writeShortOffset128(client.selectionSlot * -1114833639, -1968839604);
                request.nodeCache.writeShort(tile.y * -173815201 + param, (byte) 42);
                request.nodeCache.writeIntMiddleEndian(ComponentData.counter * -771216895, (byte) 668499139);
                request.nodeCache.writeByteComplement128(Widget.isControlHeld((byte) -94) ? 1 : 0, -1623238539);
                request.nodeCache.writeInt((int) (packed >>> 32) & 0x7fffffff, 2012377000);
                request.nodeCache.writeShortOffset128(961465569 * tile.x + id, -2121131683);
                request.nodeCache.writeShortOffset128(1961354633 * client.selectedWidgetId, -1972413149);
                client.packetWriter.transferNode(request, 178845454);
                ObjectActionTask.setViewport(id, param, -1827470542);
            }
            // A pending selection is cleared after any request.
            if (client.isSelecting) {
                ParamTable.clearPending(-1187426900);
            }
            if (null != client.selectedObject && 0 == 1785311167 * client.tooltipTicks) {
                TextLookup.invalidate(client.selectedObject, 1435904523);
            }
            return;
        }
    }

   public static int backgroundRgb;

   /**
    * Same set as isActionType: 2 to 6, 1001 and 1002.
    */
   static boolean isMenuActionOpcode(int opcode) {
      if(opcode != 3 && opcode != 4 && 5 != opcode && opcode != 6 && 1001 != opcode && 1002 != opcode) {
         return opcode == 2;
      } else {
         return true;
      }
   }

   /**
    * True when an entry whose opcode ItemSorter.isSpecialKey accepts carries hash as its
    * identifier.
    */
   public static boolean containsEntryHash(int hash) {
      for(TimedRecord entry = (TimedRecord)entryList.first(1869727791); null != entry; entry = (TimedRecord)entryList.stepForward(-1639220612)) {
         if(ItemSorter.isSpecialKey(entry.slot * 382057983, (byte)0) && hash == 1856775008213551683L * entry.duration) {
            return true;
         }
      }

      return false;
   }

   static void insertEntry(MessageQueue node) {
      boolean matched = false;
      node.unlink((byte)-74);

      // The node goes before the first existing node whose head entry it has priority over
      // (hasPriority on the two head opcodes). With none it goes to the tail.
      for(MessageQueue existing = (MessageQueue)linkedList.getFirst(-1550587110); null != existing; existing = (MessageQueue)linkedList.nextCursorNode(-1771033245)) {
         if(MenuActions.hasPriority(node.headKeyOf(-1025950958), existing.headKeyOf(172988882), (byte) 34)) {
            Category2.linkAfter(node, existing, (short) -994889263);
            matched = true;
            break;
         }
      }

      if(!matched) {
         linkedList.insertAtTail(node, -256993638);
      }

   }

   /**
    * Keeps the target matrix, the camera transform and the size for drawBorder and drawOutline.
    * The first call creates hoverTarget from matrix; later calls pass matrix to its assign method.
    */
   static void setMenuTarget(Matrix43 transform, Matrix4 matrix, int x, int y) {
      if(null == hoverTarget) {
         hoverTarget = new Matrix4(matrix);
      } else {
         hoverTarget.assign(matrix);
      }

      actionQueue.copyFrom(transform);
      // x and y are the width and height, stored encoded in dragStart and menuHeight.
      dragStart = -1262500675 * x;
      menuHeight = y * 757956253;
   }

   /**
    * Joins host, path and tag with the localized separator and leaves out a null or empty path or
    * tag. Host 'Attack' with path 'Goblin' and no tag gives 'Attack', the separator, then
    * 'Goblin'. buildDisplayTitle builds the same string.
    */
   static String buildDisplayName(TimedRecord entry) {
      if(entry.tag != null && entry.tag.length() != 0) {
         return null != entry.path && entry.path.length() > 0?entry.host + ColorPalette.language.lookup(Language.current, (byte)102) + entry.path + ColorPalette.language.lookup(Language.current, (byte)102) + entry.tag:entry.host + ColorPalette.language.lookup(Language.current, (byte)102) + entry.tag;
      } else {
         return null != entry.path && entry.path.length() > 0?entry.host + ColorPalette.language.lookup(Language.current, (byte)102) + entry.path:entry.host;
      }
   }

   static String buildDisplayTitle(TimedRecord entry) {
      if(entry.tag != null && entry.tag.length() != 0) {
         return null != entry.path && entry.path.length() > 0?entry.host + ColorPalette.language.lookup(Language.current, (byte)102) + entry.path + ColorPalette.language.lookup(Language.current, (byte)102) + entry.tag:entry.host + ColorPalette.language.lookup(Language.current, (byte)102) + entry.tag;
      } else {
         return null != entry.path && entry.path.length() > 0?entry.host + ColorPalette.language.lookup(Language.current, (byte)102) + entry.path:entry.host;
      }
   }

   /**
    * Label of a group row: the name, a colour tag, then ' >'.
    */
   static String buildSubmenuLabel(MessageQueue node) {
      return node.name + ScreenMode.colourTag(16777215, 28530) + " >";
   }

   /**
    * Width of that label in the given metrics.
    */
   static int measureNodeWidth(MessageQueue node, GameState metrics) {
      return metrics.measureTaggedWidth(buildSubmenuLabel(node), UrlLauncher.frames, (byte) 72);
   }

   /**
    * Sizes and places the menu around (x, y) and opens it. The width is the wider of the title and
    * the rows plus 18; the box is centred on x, starts at y and is clamped to the canvas; then a
    * new fade is picked and inputLocked is set.
    */
   static void layoutMenuBounds(int x, int y) {
      // Unless single-entry menus are enabled, one entry opens nothing, and in legacy mode neither
      // do two entries whose last is the cancel label.
      if(!ClientPrefs.instance.showSingleEntryMenus) {
         if(-1024340783 * entryCount == 1) {
            return;
         }

         // ItemRecord.stream is the last entry after the reorder.
         if(ConfigLoader.legacyMode && 2 == -1024340783 * entryCount && ItemRecord.stream.host.equals(TextLookup.cancelLabel.resolve(Language.current, (byte)102))) {
            return;
         }
      }

      GameState metrics = PixelBuffer.pickSettings(-220968233);
      int width = metrics.measureWidth(ColorPalette.textLookup.resolve(Language.current, (byte)102), 941026227);
      int height;
      if(!isMenuOpen) {
         // Flat layout: every entry is measured.
         for(TimedRecord entry = (TimedRecord)entryList.first(806969860); null != entry; entry = (TimedRecord)entryList.stepForward(-1107282219)) {
            int rowWidth = measureEntryWidth(entry, metrics);
            if(rowWidth > width) {
               width = rowWidth;
            }
         }

         width += 8;
         // height, used only for clamping, is 21 plus the rows; the stored height adds 22, or 26
         // in compact mode.
         height = 21 + rowSpacing * -812992221 * (-1024340783 * entryCount);
         CameraSync.sequence = 1624432087 * ((compactMode?26:22) + -1024340783 * entryCount * (-812992221 * rowSpacing));
      } else {
         for(MessageQueue node = (MessageQueue)linkedList.getFirst(-1550587110); null != node; node = (MessageQueue)linkedList.nextCursorNode(-1694043248)) {
            int rowWidth;
            // A single-entry group is measured as that entry; larger groups through
            // SteeringBehaviors.matchTag.
            if(1 == node.pendingCount * 942428025) {
               rowWidth = measureEntryWidth((TimedRecord)node.queue.head.next2, metrics);
            } else {
               rowWidth = SteeringBehaviors.matchTag(node, metrics, 715900047);
            }

            if(rowWidth > width) {
               width = rowWidth;
            }
         }

         width += 8;
         height = 773625589 * entryCount2 * (rowSpacing * -812992221) + 21;
         CameraSync.sequence = (-812992221 * rowSpacing * (entryCount2 * 773625589) + (compactMode?26:22)) * 1624432087;
      }

      // 8 and 10 make 18 in all. With x 300 and a widest row of 120, the width is 138 and left is
      // 231.
      width += 10;
      int left = x - width / 2;
      // Pulled in from the right edge, then raised to 0 on the left.
      if(width + left > -1117838587 * ValueHolder.canvasWidth) {
         left = -1117838587 * ValueHolder.canvasWidth - width;
      }

      if(left < 0) {
         left = 0;
      }

      int top = y;
      // Moved up to fit the canvas bottom; a menu taller than the canvas starts at 0.
      if(height + top > -2142152407 * Config3.canvasHeight) {
         top = Config3.canvasHeight * -2142152407 - height;
      }

      if(top < 0) {
         top = 0;
      }

      MenuLayout.menuX = 987804859 * left;
      LazyArrayList.instanceCounter = top * -1996626819;
      StreamTitleSetter.counter = width * 130596583;
      // Math.random() * 24 truncates to 0 to 23 before encoding.
      fadeLevel = (int)(Math.random() * 24.0D) * -567433625;
      // From here on the input methods take their open-menu branch and builders stop adding.
      inputLocked = true;
   }

   /**
    * Width of an entry row: the label with sprite tags, plus the icon width and 4 when the entry
    * is visible. openSubmenu and layoutMenuBounds add their padding on top. measureEntryWidthAlt
    * and measureLabel compute the same.
    */
   static int measureEntryWidth(TimedRecord entry, GameState metrics) {
      String text = ErrorWrapper.buildLabel(entry, (byte) -124);
      int[] tags = getEntryModelIds(entry);
      if(null != tags) {
         text = text + DrawCommand.buildSpriteTags(tags, (byte) 52);
      }

      int width = metrics.measureTaggedWidth(text, UrlLauncher.frames, (byte) 119);
      if(entry.visible) {
         width += SceneState2.activeSession.measure() + 4;
      }

      return width;
   }

   static int measureEntryWidthAlt(TimedRecord entry, GameState metrics) {
      String text = ErrorWrapper.buildLabel(entry, (byte) -78);
      int[] tags = getEntryModelIds(entry);
      if(null != tags) {
         text = text + DrawCommand.buildSpriteTags(tags, (byte) 52);
      }

      int width = metrics.measureTaggedWidth(text, UrlLauncher.frames, (byte) 96);
      if(entry.visible) {
         width += SceneState2.activeSession.measure() + 4;
      }

      return width;
   }

   /**
    * Draws the menu in the plain style: a framed box, the title 3 right and 14 down from the
    * corner, and rows at top + 31 + row * spacing, in FontType.defaultFont with
    * ArchiveCache2.archiveLoader metrics. Normal rows use colour -1 and the hovered row -256.
    * drawPopupMenuCompact draws the same.
    */
   static void drawPopupMenu(Renderer renderer) {
      int color = -10660793;
      ScriptOps9.drawFramedBox(renderer, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, -1024694809 * CameraSync.sequence, color, -16777216, (byte) 93);
      FontType.defaultFont.drawString(ColorPalette.textLookup.resolve(Language.current, (byte)102), -2002292621 * MenuLayout.menuX + 3, LazyArrayList.instanceCounter * 684569813 + 14, color, -1, (byte) 83);
      int cursorX = NodeTable.Constants.getX(1116879879);
      int cursorY = NodeTable.Constants.getY((byte) -12);
      if(!isMenuOpen) {
         int index = 0;

         for(TimedRecord entry = (TimedRecord)entryList.first(856531500); null != entry; entry = (TimedRecord)entryList.stepForward(-1764653527)) {
            // Flat rows bottom-up, as in the hit tests.
            int y = (-1024340783 * entryCount - 1 - index) * (-812992221 * rowSpacing) + (31 + LazyArrayList.instanceCounter * 684569813);
            drawLabel(cursorX, cursorY, -2002292621 * MenuLayout.menuX, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, CameraSync.sequence * -1024694809, y, entry, FontType.defaultFont, ArchiveCache2.archiveLoader, -1, -256, -1174558760);
            ++index;
         }
      } else {
         int index = 0;

         for(MessageQueue node = (MessageQueue)linkedList.getFirst(-1550587110); null != node; node = (MessageQueue)linkedList.nextCursorNode(125822161)) {
            int y = rowSpacing * -812992221 * index + (31 + 684569813 * LazyArrayList.instanceCounter);
            if(1 == 942428025 * node.pendingCount) {
               drawLabel(cursorX, cursorY, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, y, (TimedRecord)node.queue.head.next2, FontType.defaultFont, ArchiveCache2.archiveLoader, -1, -256, -1909162162);
            } else {
               drawGroupRow(cursorX, cursorY, -2002292621 * MenuLayout.menuX, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, CameraSync.sequence * -1024694809, y, node, FontType.defaultFont, ArchiveCache2.archiveLoader, -1, -256, 1857551360);
            }

            ++index;
         }

         if(null != activeSubmenu) {
            // In the grouped layout the submenu gets its own framed box and title.
            ScriptOps9.drawFramedBox(renderer, 898461861 * MenuLayout.submenuX, Alignment.counter * 1577622393, WeakRefNode.queueSize * -2109025023, ListIterator2.sharedCounter * 1134420047, color, -16777216, (byte) -33);
            FontType.defaultFont.drawString(activeSubmenu.name, 898461861 * MenuLayout.submenuX + 3, Alignment.counter * 1577622393 + 14, color, -1, (byte) 23);
            int subIndex = 0;

            for(TimedRecord entry = (TimedRecord)activeSubmenu.queue.getFirst(-1550587110); null != entry; entry = (TimedRecord)activeSubmenu.queue.nextCursorNode(1530062975)) {
               int row = rowSpacing * -812992221 * subIndex + (31 + Alignment.counter * 1577622393);
               drawLabel(cursorX, cursorY, 898461861 * MenuLayout.submenuX, Alignment.counter * 1577622393, WeakRefNode.queueSize * -2109025023, ListIterator2.sharedCounter * 1134420047, row, entry, FontType.defaultFont, ArchiveCache2.archiveLoader, -1, -256, -1356985207);
               ++subIndex;
            }
         }
      }

   }

   static void drawPopupMenuCompact(Renderer renderer) {
      int color = -10660793;
      ScriptOps9.drawFramedBox(renderer, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, -1024694809 * CameraSync.sequence, color, -16777216, (byte) 11);
      FontType.defaultFont.drawString(ColorPalette.textLookup.resolve(Language.current, (byte)102), -2002292621 * MenuLayout.menuX + 3, LazyArrayList.instanceCounter * 684569813 + 14, color, -1, (byte) 86);
      int cursorX = NodeTable.Constants.getX(-1148114938);
      int cursorY = NodeTable.Constants.getY((byte) -10);
      if(!isMenuOpen) {
         int index = 0;

         for(TimedRecord entry = (TimedRecord)entryList.first(1573446971); null != entry; entry = (TimedRecord)entryList.stepForward(-1457036323)) {
            int y = (-1024340783 * entryCount - 1 - index) * (-812992221 * rowSpacing) + (31 + LazyArrayList.instanceCounter * 684569813);
            drawLabel(cursorX, cursorY, -2002292621 * MenuLayout.menuX, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, CameraSync.sequence * -1024694809, y, entry, FontType.defaultFont, ArchiveCache2.archiveLoader, -1, -256, -1514268171);
            ++index;
         }
      } else {
         int index = 0;

         for(MessageQueue node = (MessageQueue)linkedList.getFirst(-1550587110); null != node; node = (MessageQueue)linkedList.nextCursorNode(-804524084)) {
            int y = rowSpacing * -812992221 * index + (31 + 684569813 * LazyArrayList.instanceCounter);
            if(1 == 942428025 * node.pendingCount) {
               drawLabel(cursorX, cursorY, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, y, (TimedRecord)node.queue.head.next2, FontType.defaultFont, ArchiveCache2.archiveLoader, -1, -256, -1454784524);
            } else {
               drawGroupRow(cursorX, cursorY, -2002292621 * MenuLayout.menuX, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, CameraSync.sequence * -1024694809, y, node, FontType.defaultFont, ArchiveCache2.archiveLoader, -1, -256, 1701681856);
            }

            ++index;
         }

         if(null != activeSubmenu) {
            ScriptOps9.drawFramedBox(renderer, 898461861 * MenuLayout.submenuX, Alignment.counter * 1577622393, WeakRefNode.queueSize * -2109025023, ListIterator2.sharedCounter * 1134420047, color, -16777216, (byte) -61);
            FontType.defaultFont.drawString(activeSubmenu.name, 898461861 * MenuLayout.submenuX + 3, Alignment.counter * 1577622393 + 14, color, -1, (byte) 71);
            int subIndex = 0;

            for(TimedRecord entry = (TimedRecord)activeSubmenu.queue.getFirst(-1550587110); null != entry; entry = (TimedRecord)activeSubmenu.queue.nextCursorNode(-1282037276)) {
               int row = rowSpacing * -812992221 * subIndex + (31 + Alignment.counter * 1577622393);
               drawLabel(cursorX, cursorY, 898461861 * MenuLayout.submenuX, Alignment.counter * 1577622393, WeakRefNode.queueSize * -2109025023, ListIterator2.sharedCounter * 1134420047, row, entry, FontType.defaultFont, ArchiveCache2.archiveLoader, -1, -256, -1777677662);
               ++subIndex;
            }
         }
      }

   }

   /**
    * Draws a box's title bar and background. Alpha is 255 minus the background transparency and
    * the fade, floored at 0. Title sprites are built once both archive files are ready; until then
    * the bar is a plain fill.
    */
   static void drawLabelBox(Renderer renderer, int x, int y, int width, int height, int headerHeight, RichText font, GameState metrics, String label, int dummy) {
      int alpha = 255 - -321135221 * DrawableComponent.menuBackgroundTransparency - fadeLevel * -1078323881;
      if(alpha < 0) {
         alpha = 0;
      }

      if(null == titleMiddle || titleLeft == null) {
         if(ItemLoader.itemArchive.isSingleFileReady(LoadingController.menuTitleMiddleSpriteId * -690345991, (short) 15691) && ItemLoader.itemArchive.isSingleFileReady(ScriptContext.menuTitleEdgeSpriteId * 1494420091, (short) 10708)) {
            titleMiddle = renderer.createSprite(SpriteFactory2.load(ItemLoader.itemArchive, -690345991 * LoadingController.menuTitleMiddleSpriteId, 0), true);
            BaseBitmap record = SpriteFactory2.load(ItemLoader.itemArchive, ScriptContext.menuTitleEdgeSpriteId * 1494420091, 0);
            titleLeft = renderer.createSprite(record, true);
            record.mirrorX();
            titleRight = renderer.createSprite(record, true);
         } else {
            renderer.fillRect(x, y, width, headerHeight, alpha << 24 | 860447335 * backgroundRgb, 1);
         }
      }

      if(titleMiddle != null && null != titleLeft) {
         // Middle tiles fill the space between the two edge pieces in whole tiles.
         int repeatCount = (width - titleLeft.getWidth() * 2) / titleMiddle.getWidth();

         for(int i = 0; i < repeatCount; ++i) {
            titleMiddle.draw(x + titleLeft.getWidth() + i * titleMiddle.getWidth(), y);
         }

         titleLeft.draw(x, y);
         titleRight.draw(x + width - titleRight.getWidth(), y);
      }

      // The title baseline is y + ascent + (20 - ascent) / 2; an ascent of 12 gives y + 16.
      font.drawString(label, 3 + x, y + metrics.ascent * -55898191 + (20 - -55898191 * metrics.ascent) / 2, OverlayRenderer2.menuTextColour * 284609883 | -16777216, -1, (byte) 111);
      // The body below the title bar is filled with the background colour at that alpha.
      renderer.fillRect(x, y + headerHeight, width, height - headerHeight, alpha << 24 | backgroundRgb * 860447335, 1);
   }

   /**
    * Draws the menu like drawMenu, with PathState.drawFrameBorder for the frames and
    * layoutMenuBounds to place it again once the font has loaded.
    */
   static void drawMenuPanel(Renderer renderer) {
      int x = MenuLayout.menuX * -2002292621;
      int y = 684569813 * LazyArrayList.instanceCounter;
      int width = 385971415 * StreamTitleSetter.counter;
      int height = CameraSync.sequence * -1024694809 - 3;
      int headerHeight = 20;
      if(null == ScreenMode.dataSource || null == SpriteCache.sharedCache) {
         ScreenMode.dataSource = (RichText) ClientEventListener.resourceCache.getObject(client.cacheContext, FlatTileRenderer.menuFontId * 1568771821, true, true, (byte) -43);
         SpriteCache.sharedCache = ClientEventListener.resourceCache.getEntry(client.cacheContext, 1568771821 * FlatTileRenderer.menuFontId, 1605759138);
         if(null != ScreenMode.dataSource && SpriteCache.sharedCache != null) {
            // Once the menu font has loaded, the menu is placed again instead of drawn this frame
            closeMenu(-505228638);
            int centerX = x + width / 2;
            if(width + centerX > -1117838587 * ValueHolder.canvasWidth) {
               centerX = -1117838587 * ValueHolder.canvasWidth - width;
            }

            if(centerX < 0) {
               centerX = 0;
            }

            layoutMenuBounds(centerX, 684569813 * LazyArrayList.instanceCounter);
            return;
         }
      }

      RichText font;
      if(null != ScreenMode.dataSource && null != SpriteCache.sharedCache) {
         font = ScreenMode.dataSource;
      } else {
         font = FontType.defaultFont;
      }

      GameState metrics = PixelBuffer.pickSettings(-220968233);
      drawLabelBox(renderer, MenuLayout.menuX * -2002292621, 684569813 * LazyArrayList.instanceCounter, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, headerHeight, font, metrics, ColorPalette.textLookup.resolve(Language.current, (byte)102), 288208728);
      // Same highlight alpha rule as drawMenu.
      int alpha = 255 - ScriptOps2.menuHighlightTransparency * 449154883 - -1078323881 * fadeLevel;
      if(alpha < 0) {
         alpha = 0;
      }

      int cursorX = NodeTable.Constants.getX(1425814414);
      int cursorY = NodeTable.Constants.getY((byte) -104);
      if(!isMenuOpen) {
         int index = 0;

         for(TimedRecord entry = (TimedRecord)entryList.first(2034596589); null != entry; entry = (TimedRecord)entryList.stepForward(904185843)) {
            int top = -55898191 * metrics.ascent + (y + headerHeight) + 1 + (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221);
            if(cursorX > MenuLayout.menuX * -2002292621 && cursorX < StreamTitleSetter.counter * 385971415 + -2002292621 * MenuLayout.menuX && cursorY > top - -55898191 * metrics.ascent - 1 && cursorY < top + -46594681 * metrics.descent && entry.enabled) {
               renderer.fillRect(MenuLayout.menuX * -2002292621, top - metrics.ascent * -55898191, 385971415 * StreamTitleSetter.counter, -812992221 * rowSpacing, alpha << 24 | -1438502679 * ModelRef.menuHighlightColour, 1);
            }

            ++index;
         }
      } else {
         int index = 0;

         for(MessageQueue node = (MessageQueue)linkedList.getFirst(-1550587110); node != null; node = (MessageQueue)linkedList.nextCursorNode(1561040830)) {
            int top = index * (-812992221 * rowSpacing) + (metrics.ascent * -55898191 + (headerHeight + y) + 1);
            if(cursorX > MenuLayout.menuX * -2002292621 && cursorX < StreamTitleSetter.counter * 385971415 + -2002292621 * MenuLayout.menuX && cursorY > top - metrics.ascent * -55898191 - 1 && cursorY < metrics.descent * -46594681 + top && (942428025 * node.pendingCount > 1 || ((TimedRecord)node.queue.head.next2).enabled)) {
               renderer.fillRect(MenuLayout.menuX * -2002292621, top - -55898191 * metrics.ascent, 385971415 * StreamTitleSetter.counter, rowSpacing * -812992221, alpha << 24 | -1438502679 * ModelRef.menuHighlightColour, 1);
            }

            ++index;
         }

         if(activeSubmenu != null) {
            drawLabelBox(renderer, MenuLayout.submenuX * 898461861, Alignment.counter * 1577622393, WeakRefNode.queueSize * -2109025023, 1134420047 * ListIterator2.sharedCounter, headerHeight, font, metrics, activeSubmenu.name, -1672760064);
            int subIndex = 0;

            for(TimedRecord entry = (TimedRecord)activeSubmenu.queue.getFirst(-1550587110); null != entry; entry = (TimedRecord)activeSubmenu.queue.nextCursorNode(2073484472)) {
               int top = rowSpacing * -812992221 * subIndex + (headerHeight + Alignment.counter * 1577622393 + -55898191 * metrics.ascent + 1);
               if(cursorX > 898461861 * MenuLayout.submenuX && cursorX < 898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize && cursorY > top - -55898191 * metrics.ascent - 1 && cursorY < -46594681 * metrics.descent + top && entry.enabled) {
                  renderer.fillRect(898461861 * MenuLayout.submenuX, top - metrics.ascent * -55898191, -2109025023 * WeakRefNode.queueSize, rowSpacing * -812992221, alpha << 24 | ModelRef.menuHighlightColour * -1438502679, 1);
               }

               ++subIndex;
            }

            PathState.drawFrameBorder(renderer, MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, -2109025023 * WeakRefNode.queueSize, ListIterator2.sharedCounter * 1134420047, headerHeight, (byte) -44);
         }
      }

      PathState.drawFrameBorder(renderer, -2002292621 * MenuLayout.menuX, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, headerHeight, (byte) -65);
      if(!isMenuOpen) {
         int index = 0;

         for(TimedRecord entry = (TimedRecord)entryList.first(1939078579); null != entry; entry = (TimedRecord)entryList.stepForward(-413301485)) {
            drawLabel(cursorX, cursorY, x, y, width, height, (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (y + headerHeight) + 1), entry, font, metrics, OverlayRenderer2.menuTextColour * 284609883 | -16777216, VarType.menuHoverColour * 445359131 | -16777216, -1508117720);
            ++index;
         }
      } else {
         int index = 0;

         for(MessageQueue node = (MessageQueue)linkedList.getFirst(-1550587110); null != node; node = (MessageQueue)linkedList.nextCursorNode(-1353286257)) {
            int top = headerHeight + 684569813 * LazyArrayList.instanceCounter + -55898191 * metrics.ascent + 1 + rowSpacing * -812992221 * index;
            if(node.pendingCount * 942428025 == 1) {
               drawLabel(cursorX, cursorY, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, CameraSync.sequence * -1024694809, top, (TimedRecord)node.queue.head.next2, font, metrics, OverlayRenderer2.menuTextColour * 284609883 | -16777216, 445359131 * VarType.menuHoverColour | -16777216, -1292236065);
            } else {
               drawGroupRow(cursorX, cursorY, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, CameraSync.sequence * -1024694809, top, node, font, metrics, 284609883 * OverlayRenderer2.menuTextColour | -16777216, VarType.menuHoverColour * 445359131 | -16777216, 2082677773);
            }

            ++index;
         }

         if(activeSubmenu != null) {
            int subIndex = 0;

            for(TimedRecord entry = (TimedRecord)activeSubmenu.queue.getFirst(-1550587110); entry != null; entry = (TimedRecord)activeSubmenu.queue.nextCursorNode(-341409492)) {
               int top = subIndex * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (1577622393 * Alignment.counter + headerHeight) + 1);
               drawLabel(cursorX, cursorY, MenuLayout.submenuX * 898461861, Alignment.counter * 1577622393, -2109025023 * WeakRefNode.queueSize, ListIterator2.sharedCounter * 1134420047, top, entry, font, metrics, 284609883 * OverlayRenderer2.menuTextColour | -16777216, VarType.menuHoverColour * 445359131 | -16777216, -1609016960);
               ++subIndex;
            }
         }
      }

   }

    static final int ServerAuthCheck = 2;
    
    /**
     * Option name for a component. It is null when the flags do not set actionId and objParamsAK
     * is null; else it is the non-blank stringParams entry when one exists; else 'Hidden-' plus
     * the id with client.showHidden set, otherwise null. actionId 3 with no text and showHidden
     * set gives 'Hidden-3'.
     */
    static String getOptionName(SceneObjectDef def, int actionId) {
        if(!client.getWidgetFlags(def).isSet(actionId, 271456581) && def.objParamsAK == null) {
            return null;
        } else if(def.stringParams != null && def.stringParams.length > actionId && def.stringParams[actionId] != null && def.stringParams[actionId].trim().length() != 0) {
            return def.stringParams[actionId];
        } else {
            return client.showHidden ? "Hidden-" + actionId : null;
        }
    }

    /**
     * Draws an entry row with baseline y. The hover colour applies when the pointer lies in the
     * row band of an enabled entry; the label with sprite tags is drawn 3 pixels in, and a visible
     * entry's icon 5 pixels past the text.
     */
    static void drawLabel(int mouseX, int mouseY, int x, int x2, int width, int unused, int y, TimedRecord entry, RichText r2d, GameState font, int baseColour, int hoverColour, int dummy) {
        int colour = baseColour;
        // Highlight the row under the mouse
        if(mouseX > x && mouseX < x + width && mouseY > y - font.ascent * -55898191 - 1 && mouseY < y + -46594681 * font.descent && entry.enabled) {
            colour = hoverColour;
        }
        int[] sprites = getEntryModelIds(entry);
        String text = ErrorWrapper.buildLabel(entry, (byte) -60);
        if(sprites != null) {
            text = text + DrawCommand.buildSpriteTags(sprites, (byte) 52);
        }
        r2d.drawRandomText(text, x + 3, y, colour, 0, client.random, textSeed, UrlLauncher.frames, null, 1803905798);
        if(entry.visible) {
            SceneState2.activeSession.drawAt(x + 5 + font.measureTaggedWidth(text, UrlLauncher.frames, (byte) 113), y - font.ascent * -55898191);
        }
    }
    
    /**
     * Tests the LoadingController.stateHolder.state binding with ListRemover.checkCompatible.
     */
    static boolean isPrivateChatOpen() {
        return ListRemover.checkCompatible(LoadingController.stateHolder.state, 1271473924);
    }
    
    /**
     * True for 17 to 22 and 1004, the ground-item opcodes of handleMenuAction. isUseOpcode and
     * isExamineOpcode accept the same set.
     */
    static boolean isSelectOpcode(int opcode) {
        if(opcode == 18 || 19 == opcode || 20 == opcode || 21 == opcode || 22 == opcode || opcode == 1004) {
            return true;
        } else if(17 == opcode) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * True for 8 to 13 and 1003, the npc opcodes of handleMenuAction; isFloorOpcode accepts the
     * same set.
     */
    static boolean isInventoryOpcode(int opcode) {
        if(opcode == 9 || 10 == opcode || opcode == 11 || 12 == opcode || opcode == 13 || 1003 == opcode) {
            return true;
        } else if(8 == opcode) {
            return true;
        } else {
            return false;
        }
    }
    
    static boolean isFloorOpcode(int opcode) {
        if(opcode == 9 || 10 == opcode || opcode == 11 || 12 == opcode || opcode == 13 || 1003 == opcode) {
            return true;
        } else if(8 == opcode) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * True for 15 and 44 to 53, the player opcodes of handleMenuAction.
     */
    static boolean isLootOpcode(int opcode) {
        return 44 == opcode ? true : (45 == opcode ? true : (opcode == 46 ? true : (47 == opcode ? true : (opcode == 48 ? true : (49 == opcode ? true : (50 == opcode ? true : (51 == opcode ? true : (52 == opcode ? true : (53 == opcode ? true : 15 == opcode)))))))));
    }
    
    static boolean isUseOpcode(int opcode) {
        if(opcode == 18 || 19 == opcode || 20 == opcode || 21 == opcode || 22 == opcode || opcode == 1004) {
            return true;
        } else if(17 == opcode) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Same set as isActionType.
     */
    static boolean isWidgetOpcode(int opcode) {
        if(opcode == 3 || opcode == 4 || 5 == opcode || opcode == 6 || 1001 == opcode || 1002 == opcode) {
            return true;
        } else if(opcode == 2) {
            return true;
        } else {
            return false;
        }
    }
    
    static boolean isCompOpcode(int opcode) {
        if(opcode == 3 || opcode == 4 || 5 == opcode || opcode == 6 || 1001 == opcode || 1002 == opcode) {
            return true;
        } else if(opcode == 2) {
            return true;
        } else {
            return false;
        }
    }
    
    static boolean isExamineOpcode(int opcode) {
        if(opcode == 18 || 19 == opcode || 20 == opcode || 21 == opcode || 22 == opcode || opcode == 1004) {
            return true;
        } else if(17 == opcode) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Adds the entries for a player. The local player gets only a use-on-self entry. Others get a
     * label with level or skill text, an optional use-on entry, and either one grey label entry
     * (primary) or the client's player options. Nothing is added past 406 entries.
     */
    static void addPlayerOption(Player player, boolean primary) {
        String label;
        if(entryCount * -1024340783 >= 406) {
            return;
        }
        if(Placement.defaultTarget == player) {
            // Use on self: opcode 16, which needs a selection and bit 16 of the FieldDecoder2
            // flags.
            if(client.isSelecting && (0 != (-856748185 * FieldDecoder2.instanceCount & 0x10))) {
                MenuActions.addEntry(client.selectedAction, client.targetLabel + " " + Config.debugLabel + " " + ScreenMode.colourTag(16777215, -11847) + TextLookup.selfText.getText(Language.current, (byte) 102), CacheEntry2.selectionOwner * -555764949, 16, -1, 0L, 0, 0, true, false, player.index * -34811601, false, -894809066);
            }
            return;
        }
        if(0 == 1977163315 * player.targetIndex) {
            boolean inRange = true;
            // Out of range when both timeouts are set and the level gap exceeds the smaller of
            // them; timeouts 10 and 15 with levels 40 and 52 give a gap of 12, which exceeds 10.
            if(-1 != Placement.defaultTarget.timeout * 1543970045 && -1 != 1543970045 * player.timeout) {
                int limit = 1543970045 * Placement.defaultTarget.timeout < 1543970045 * player.timeout ? Placement.defaultTarget.timeout * 1543970045 : 1543970045 * player.timeout;
                int diff = 1305140229 * Placement.defaultTarget.levelOffset - player.levelOffset * 1305140229;
                if(diff < 0) {
                    diff = -diff;
                }
                if(diff > limit) {
                    inRange = false;
                }
            }
            String text = ConfigRef.MODE_PRIMARY == client.currentMode ? TextLookup.worldText.getText(Language.current, (byte) 102) : TextLookup.partyText.getText(Language.current, (byte) 102);
            // A levelOffset below baseLevel shows both numbers: offset 50 with base 55 reads
            // '50+5'.
            if(player.levelOffset * 1305140229 >= 1715795123 * player.baseLevel) {
                label = player.getDisplayName(true, (short) -3508) + (inRange ? AudioMixer.colorForDelta(1305140229 * player.levelOffset, 1305140229 * Placement.defaultTarget.levelOffset, -816245372) : ScreenMode.colourTag(16777215, -941)) + Config.separator + text + 1305140229 * player.levelOffset + Config.closer;
            } else {
                label = player.getDisplayName(true, (short) -16207) + (inRange ? AudioMixer.colorForDelta(1305140229 * player.levelOffset, Placement.defaultTarget.levelOffset * 1305140229, 1134439983) : ScreenMode.colourTag(16777215, -17569)) + Config.separator + text + player.levelOffset * 1305140229 + "+" + (player.baseLevel * 1715795123 - player.levelOffset * 1305140229) + Config.closer;
            }
        } else if(-1 == player.targetIndex * 1977163315) {
            label = player.getDisplayName(true, (short) -9744);
        } else {
            label = player.getDisplayName(true, (short) -7196) + Config.separator + TextLookup.levelText.getText(Language.current, (byte) 102) + 1977163315 * player.targetIndex + Config.closer;
        }
        boolean asLoc = false;
        // An animator redirected to a solid loc makes the player appear as that loc: its name
        // replaces the label, with a level suffix when lightAmbient reads non-zero, and asLoc
        // changes the option colour and drops the grey label entry.
        if(null != player.animator && -1 != (674438203 * player.animator.redirectId)) {
            LocType def = (LocType) StateSync.cacheRef.getEntry(674438203 * player.animator.redirectId, 1738758722);
            if(def.isSolidLoc) {
                asLoc = true;
                label = ((LocType) StateSync.cacheRef.getEntry(player.animator.redirectId * 674438203, 532432338)).name;
                if(1767413015 * def.lightAmbient != 0) {
                    String text = client.currentMode == ConfigRef.MODE_PRIMARY ? TextLookup.worldText.getText(Language.current, (byte) 102) : TextLookup.partyText.getText(Language.current, (byte) 102);
                    label = label + AudioMixer.colorForDelta(1767413015 * def.lightAmbient, Placement.defaultTarget.levelOffset * 1305140229, 799080150) + Config.separator + text + def.lightAmbient * 1767413015 + Config.closer;
                }
            }
        }
        // Use-on-player entry: opcode 15, which needs bit 8 and a non-primary call.
        if(client.isSelecting && !primary && (-856748185 * FieldDecoder2.instanceCount & 8) != 0) {
            MenuActions.addEntry(client.selectedAction, client.targetLabel + " " + Config.debugLabel + " " + ScreenMode.colourTag(16777215, -16280) + label, CacheEntry2.selectionOwner * -555764949, 15, -1, player.index * -34811601, 0, 0, true, false, player.index * -34811601, false, -348488110);
        }
        if(primary) {
            if(asLoc == false) {
                // A grey label entry that cannot be clicked, with opcode -1.
                MenuActions.addEntry(ScreenMode.colourTag(13421772, 8690) + label, "", -1, -1, 0, 0L, 0, 0, false, true, player.index * -34811601, false, -206149046);
            }
        } else {
            // Options from slot 7 down to 0; empty names are skipped.
            for(int index = 7; index >= 0; index--) {
                if(client.optionNames[index] != null) {
                    int order = 0;
                    // The attack option in secondary mode gets 2000 when sortMode is TWO, or ONE
                    // with the player's level higher. Non-zero hitCounts on both sides then decide
                    // alone: equal gives 2000, different gives 0. If either is zero, a busy player
                    // gets 2000.
                    if(ConfigRef.MODE_SECONDARY == client.currentMode && client.optionNames[index].equalsIgnoreCase(TextLookup.attackText.getText(Language.current, (byte) 102))) {
                        if(client.sortMode == ScaleMode3.TWO) {
                            order = 2000;
                        } else if(client.sortMode == ScaleMode3.ONE && player.levelOffset * 1305140229 > 1305140229 * Placement.defaultTarget.levelOffset) {
                            order = 2000;
                        }
                        if(1050310403 * Placement.defaultTarget.hitCount != 0 && 1050310403 * player.hitCount != 0) {
                            if(1050310403 * Placement.defaultTarget.hitCount == player.hitCount * 1050310403) {
                                order = 2000;
                            } else {
                                order = 0;
                            }
                        } else if(player.busy) {
                            order = 2000;
                        }
                    } else if(client.optionForced[index]) {
                        // Any other option gets 2000 when optionForced is set for it.
                        order = 2000;
                    }
                    // The opcode is the offset plus the option's base opcode; 2000 keeps it in
                    // place, out of the default position, during a reorder.
                    short ids = (short) (order + client.optionOffsets[index]);
                    // A per-option cursor applies unless it is -1.
                    int colour = -1 != client.optionIds[index] ? client.optionIds[index] : -1058229845 * client.defaultColour;
                    int hex = asLoc ? 16776960 : 16777215;
                    MenuActions.addEntry(client.optionNames[index], ScreenMode.colourTag(hex, -2949) + label, colour, ids, -1, player.index * -34811601, 0, 0, true, false, player.index * -34811601, false, -1969252307);
                }
            }
        }
        // The first walk entry (opcode 23) gets the player's label as its tag, so its text names
        // the player.
        if(!primary && asLoc == false) {
            for(TimedRecord e = (TimedRecord) entryList.first(708291093); e != null; e = (TimedRecord) entryList.stepForward(-1919487791)) {
                if(23 == 382057983 * e.slot) {
                    e.tag = ScreenMode.colourTag(16777215, -31518) + label;
                    break;
                }
            }
        }
    }
    
    /**
     * Adds a component's options like addEntityOptions, with isEnabled and isActive as the flag
     * tests and followText for the last entry.
     */
    static void addObjectOptions(SceneObjectDef def, int x, int y) {
        int index;
        String label;
        if(client.isSelecting) {
            ObjectType obj = (ObjectType) (-1 != ActionHandler3.selectionSecondary * -1138738213 ? ColorSource.renderCache.getEntry(ActionHandler3.selectionSecondary * -1138738213, 437445246) : null);
            if(client.getWidgetFlags(def).isEnabled(303962254) && 0 != (-856748185 * FieldDecoder2.instanceCount & 32) && (obj == null || def.getIntParam(ActionHandler3.selectionSecondary * -1138738213, 1875093329 * obj.intValue, 1707216115) != obj.intValue * 1875093329)) {
                MenuActions.addEntry(client.selectedAction, client.targetLabel + " " + Config.debugLabel + " " + def.displayName, CacheEntry2.selectionOwner * -555764949, 58, def.templateIndex * 1272672363, 0L, 1835803215 * def.hashSeed, def.uid * 306930455, true, false, 1835803215 * def.hashSeed << 32 | def.uid * 306930455, false, -127729339);
            }
        }
        for(index = 9; index >= 5; --index) {
            label = Opcode.getOption(def, index, (byte) -54);
            if(null != label) {
                MenuActions.addEntry(label, def.displayName, SizedWidget.getEntryValue(def, index, (short) 22671), 1007, def.templateIndex * 1272672363, 1 + index, 1835803215 * def.hashSeed, def.uid * 306930455, true, false, 1835803215 * def.hashSeed << 32 | def.uid * 306930455, false, 174017404);
            }
        }
        label = PhaseConfig.getLabel(def, -935483535);
        if(null != label) {
            MenuActions.addEntry(label, def.displayName, def.animDelta * -299400847, 25, def.templateIndex * 1272672363, 0L, 1835803215 * def.hashSeed, def.uid * 306930455, true, false, 1835803215 * def.hashSeed << 32 | def.uid * 306930455, false, 313359893);
        }
        for(index = 4; index >= 0; --index) {
            label = Opcode.getOption(def, index, (byte) -50);
            if(null != label) {
                MenuActions.addEntry(label, def.displayName, SizedWidget.getEntryValue(def, index, (short) 3397), 57, 1272672363 * def.templateIndex, index + 1, 1835803215 * def.hashSeed, def.uid * 306930455, true, false, 1835803215 * def.hashSeed << 32 | def.uid * 306930455, false, 2115184287);
            }
        }
        if(client.getWidgetFlags(def).isActive(-2068296478)) {
            if(def.stringParamA != null) {
                MenuActions.addEntry(def.stringParamA, "", -1, 30, def.templateIndex * 1272672363, 0L, def.hashSeed * 1835803215, 306930455 * def.uid, true, false, 1835803215 * def.hashSeed << 32 | 306930455 * def.uid, false, 1042986387);
            } else {
                MenuActions.addEntry(TextLookup.followText.getText(Language.current, (byte) 102), "", -1, 30, 1272672363 * def.templateIndex, 0L, 1835803215 * def.hashSeed, 306930455 * def.uid, true, false, def.hashSeed * 1835803215 << 32 | def.uid * 306930455, false, 1392688440);
            }
        }
    }
    
    /**
     * Adds an npc's options like processMenuAction, with canDecorate, modelNames, loadState and
     * the attack and walk texts. curious suppresses the use-on entry and the options.
     */
    static void addNpcOptions(MobActor npc, boolean curious) {
        if(-1024340783 * entryCount >= 406) {
            return;
        }
        LocType type = npc.current;
        String name = npc.currentName;
        if(null != type.childIds) {
            type = type.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -587102125);
            if(type == null) {
                return;
            }
            name = type.name;
        }
        if(!type.canDecorate) {
            return;
        }
        if(0 != -807024423 * npc.lastFrame) {
            String text = client.currentMode == ConfigRef.MODE_PRIMARY ? TextLookup.worldText.getText(Language.current, (byte) 102) : TextLookup.partyText.getText(Language.current, (byte) 102);
            name = name + AudioMixer.colorForDelta(-807024423 * npc.lastFrame, Placement.defaultTarget.levelOffset * 1305140229, 880689810) + Config.separator + text + npc.lastFrame * -807024423 + Config.closer;
        }
        if(client.isSelecting && !curious) {
            ObjectType obj = (ObjectType) (-1 != ActionHandler3.selectionSecondary * -1138738213 ? ColorSource.renderCache.getEntry(-1138738213 * ActionHandler3.selectionSecondary, -587471786) : null);
            if(0 != (-856748185 * FieldDecoder2.instanceCount & 2) && (null == obj || type.getIntParam(-1138738213 * ActionHandler3.selectionSecondary, 1875093329 * obj.intValue, -1632157373) != 1875093329 * obj.intValue)) {
                MenuActions.addEntry(client.selectedAction, client.targetLabel + " " + Config.debugLabel + " " + ScreenMode.colourTag(16776960, 6684) + name, CacheEntry2.selectionOwner * -555764949, 8, -1, -34811601 * npc.index, 0, 0, true, false, -34811601 * npc.index, false, 834379894);
            }
        }
        if(!curious) {
            String[] options = type.modelNames;
            if(client.expandPrefixes) {
                options = IntPairTable.prefixEntries(options, -1142221540);
            }
            if(null != options) {
                int index;
                for(index = options.length - 1; index >= 0; --index) {
                    if(options[index] != null && ((620032875 * npc.queuedCount & 1 << index) == 0) && (type.loadState == 0 || !options[index].equalsIgnoreCase(TextLookup.attackText.getText(Language.current, (byte) 102)) && !options[index].equalsIgnoreCase(TextLookup.walkText.getText(Language.current, (byte) 102)))) {
                        int order = 0;
                        int option = -1058229845 * client.defaultColour;
                        if(index == 0) {
                            order = 9;
                        }
                        if(index == 1) {
                            order = 10;
                        }
                        if(2 == index) {
                            order = 11;
                        }
                        if(index == 3) {
                            order = 12;
                        }
                        if(index == 4) {
                            order = 13;
                        }
                        if(5 == index) {
                            order = 1003;
                        }
                        int param = type.getOpcodeParam(index, 2141976741);
                        if(param != -1) {
                            option = param;
                        }
                        MenuActions.addEntry(options[index], ScreenMode.colourTag(16776960, -11090) + name, options[index].equalsIgnoreCase(TextLookup.attackText.getText(Language.current, (byte) 102)) ? type.ambientScale * 897522471 : option, order, -1, -34811601 * npc.index, 0, 0, true, false, npc.index * -34811601, false, -874280699);
                    }
                }
                // loadState 1 adds attack and walk after the others, with 2000 added when the
                // npc's level is higher.
                if(type.loadState == 1) {
                    for(index = 0; index < options.length; ++index) {
                        if(null != options[index] && 0 == (620032875 * npc.queuedCount & 1 << index) && (options[index].equalsIgnoreCase(TextLookup.attackText.getText(Language.current, (byte) 102)) || options[index].equalsIgnoreCase(TextLookup.walkText.getText(Language.current, (byte) 102)))) {
                            int boost = 0;
                            if(-807024423 * npc.lastFrame > 1305140229 * Placement.defaultTarget.levelOffset) {
                                boost = 2000;
                            }
                            short order = 0;
                            int option = -1058229845 * client.defaultColour;
                            if(index == 0) {
                                order = 9;
                            }
                            if(index == 1) {
                                order = 10;
                            }
                            if(index == 2) {
                                order = 11;
                            }
                            if(index == 3) {
                                order = 12;
                            }
                            if(index == 4) {
                                order = 13;
                            }
                            if(5 == index) {
                                order = 1003;
                            }
                            if(order != 0) {
                                order = (short) (order + boost);
                            }
                            int param = type.getOpcodeParam(index, 2142063746);
                            if(param != -1) {
                                option = param;
                            }
                            MenuActions.addEntry(options[index], ScreenMode.colourTag(16776960, -28935) + name, options[index].equalsIgnoreCase(TextLookup.attackText.getText(Language.current, (byte) 102)) ? type.ambientScale * 897522471 : option, order, -1, npc.index * -34811601, 0, 0, true, false, npc.index * -34811601, false, 1263557716);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Chooses the font for menu rows: in compact mode the shared cache once both it and
     * ScreenMode.dataSource are loaded, otherwise ArchiveCache2.archiveLoader. rowSpacing is
     * refreshed from its metrics on every call.
     */
    static GameState selectFont() {
        GameState font;
        if(compactMode) {
            if(ScreenMode.dataSource != null && SpriteCache.sharedCache != null) {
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
	 * Adds the entries for a player like addPlayerOption, using the spell selection fields and the
	 * playerOptions arrays. bool set gives the single grey label entry instead of the options.
	 */
	static void showEntryMenu(Player player, boolean bool) {
		if ((entryCount * -1024340783) >= 406) return;
		if (Placement.defaultTarget == player) {
			if ((client.spellSelected) && (0 != ((-856748185 * FieldDecoder2.instanceCount) & 0x10))) addEntry(client.selectedSpellAction, ((client.selectedSpellName) + " ") + (Config.arrow) + " " + ScreenMode.colourTag(16777215, 14861) + (TextLookup.targetSelfText.get(Language.current, (byte) 102)), CacheEntry2.selectionOwner * -555764949, 16, -1, 0L, 0, 0, true, false, player.index * -34811601, false, -1900752505);
			return;
		} else {
			String menuText;
			if (0 == (player.targetIndex * 1977163315)) {
				int finalLevel = 1;
				if ((-1 != (Placement.defaultTarget.timeout * 1543970045)) && (-1 != (player.timeout * 1543970045))) {
					int maxLevel = ((Placement.defaultTarget.timeout * 1543970045) < (player.timeout * 1543970045)) ? (Placement.defaultTarget.timeout * 1543970045) : (player.timeout * 1543970045);
					int delta = ((Placement.defaultTarget.levelOffset * 1305140229) - ((player.levelOffset * 1305140229)));
					if (delta < 0) delta = -delta;

					if (delta > maxLevel) finalLevel = 0;
				}
				String t = ((ConfigRef.MODE_PRIMARY == client.currentMode) ? TextLookup.levelTextShort.get(Language.current, (byte) 102) : TextLookup.levelText.get(Language.current, (byte) 102));
				if ((player.levelOffset * 1305140229) >= (1715795123 * player.baseLevel)) menuText = (player.getDisplayName(true, (short) -28814)) + (finalLevel == 0 ? ScreenMode.colourTag(16777215, -29941) : AudioMixer.colorForDelta(1305140229 * player.levelOffset, 1305140229 * Placement.defaultTarget.levelOffset, -584994191)) + Config.levelPrefix + t + (1305140229 * player.levelOffset) + Config.levelSuffix;
				else menuText = (player.getDisplayName(true, (short) -16252)) + (finalLevel == 0 ? ScreenMode.colourTag(16777215, -27611) : AudioMixer.colorForDelta(1305140229 * player.levelOffset, (1305140229 * Placement.defaultTarget.levelOffset), 546659759)) + Config.levelPrefix + t + (player.levelOffset * 1305140229) + "+" + (player.baseLevel * 1715795123 - (player.levelOffset * 1305140229)) + Config.levelSuffix;
			} else if (-1 == (1977163315 * player.targetIndex)) {
				menuText = (player.getDisplayName(true, (short) -28908));
			} else {
				menuText = (player.getDisplayName(true, (short) -23755)) + Config.levelPrefix + TextLookup.skillText.get(Language.current, (byte) 102) + (1977163315 * player.targetIndex) + Config.levelSuffix;
			}
			boolean isTargetable = false;
			if ((null != player.animator && (-1 != (674438203 * player.animator.redirectId)))) {
				LocType loc = (LocType) StateSync.cacheRef.get(674438203 * player.animator.redirectId, 492427025);
				if (loc.isSolidLoc) {
					isTargetable = true;
					menuText = (((LocType) StateSync.cacheRef.get((player.animator.redirectId * 674438203), -1105204048)).name);
					if (1767413015 * loc.lightAmbient != 0) menuText += AudioMixer.colorForDelta((1767413015 * loc.lightAmbient), (Placement.defaultTarget.levelOffset * 1305140229), 287049812) + Config.levelPrefix + ((ConfigRef.MODE_PRIMARY == client.currentMode) ? TextLookup.levelTextShort.get(Language.current, (byte) 102) : TextLookup.levelText.get(Language.current, (byte) 102)) + (1767413015 * loc.lightAmbient) + Config.levelSuffix;
				}
			}
			if (((client.spellSelected) && (!bool)) && (0 != ((FieldDecoder2.instanceCount * -856748185) & 8))) {
				addEntry(client.selectedSpellAction, ((client.selectedSpellName) + " ") + (Config.arrow) + " " + ScreenMode.colourTag(16777215, 27984) + menuText, CacheEntry2.selectionOwner * -555764949, 15, -1, player.index * -34811601, 0, 0, true, false, player.index * -34811601, false, 476491651);
			}
			if (!bool) {
				for (int op = 7; op >= 0; --op) {
					if (client.playerOptions[op] != null) {
						short priorityOffset = 0;
						if ((ConfigRef.MODE_SECONDARY == client.currentMode) && (client.playerOptions[op].equalsIgnoreCase(TextLookup.attackText.get(Language.current, (byte) 102))) == true) {
							if (client.playerAttackOption == ScaleMode3.TWO) priorityOffset = 2000;
							else if (client.playerAttackOption == ScaleMode3.ONE) if ((player.levelOffset * 1305140229) > (1305140229 * Placement.defaultTarget.levelOffset)) priorityOffset = 2000;
							// If either hitCount is zero, only a busy player raises the offset;
							// with both set, equal counts give 2000 and different ones 0.
							if (0 == (1050310403 * Placement.defaultTarget.hitCount) || (0 == (1050310403 * player.hitCount))) {
								if (player.busy) priorityOffset = 2000;
							} else {
								priorityOffset = (1050310403 * Placement.defaultTarget.hitCount == (player.hitCount * 1050310403)) ? (short) 2000 : 0;
							}
						} else if (client.playerOptionsDeprioritized[op]) priorityOffset = 2000;
						short opcode = (short) (priorityOffset + client.playerOptionOpcodes[op]);
						int start = ((-1 != (client.playerOptionCursors[op])) ? (client.playerOptionCursors[op]) : ((-1058229845 * client.defaultCursor)));
						int color = ((isTargetable == true) ? 16776960 : 16777215);
						addEntry(client.playerOptions[op], ((ScreenMode.colourTag(color, -8213) + menuText)), start, opcode, -1, player.index * -34811601, 0, 0, true, false, player.index * -34811601, false, -1663723587);
					}
				}
			} else if (isTargetable == false) addEntry(ScreenMode.colourTag(13421772, -7939) + menuText, "", -1, -1, 0, 0L, 0, 0, false, true, player.index * -34811601, false, 826388168);
			if (!bool && (isTargetable == false)) {
				for (TimedRecord entry = (TimedRecord) entryList.first(2028550239); entry != null; entry = (TimedRecord) entryList.stepForward(1396039082)) if (23 == (entry.slot * 382057983)) {
					entry.tag = (ScreenMode.colourTag(16777215, 1309)) + menuText;
					break;
				}
			}
		}
	}

	/**
	 * Same flow as processInput, guarded by client.modalInterfaceId, with selectBinding,
	 * primaryBinding, secondaryBinding and menuBinding as the bindings and ItemActions.openSubmenu
	 * for hovering.
	 */
	static void handleMenuClick() {
		if ((client.modalInterfaceId * 76543593) >= 0) return; //its under modal window
		GameState pickSettings = PixelBuffer.pickSettings(-220968233);
		if (!inputLocked) isMenuOpen = (((-1 != (1185068787 * menuIndex)) && ((((entryCount * -1024340783) >= 1185068787 * menuIndex)))) || (((-812992221 * rowSpacing * (entryCount * -1024340783)) + ((compactMode) ? 26 : 22)) > (-2142152407 * Config3.canvasHeight)));
		pendingQueue.clearList((byte) -64);
		deferredEntries.clearList((byte) -99);
		for (TimedRecord entry = (TimedRecord) entryList.first(2004736620); entry != null; entry = (TimedRecord) entryList.stepForward(1723261299)) {
			int slot = entry.slot * 382057983;
			if (slot < 1000) {
				entry.unlink(-77207970);
				if ((59 == slot) || ((2 == slot) || ((8 == slot) || ((17 == slot) || ((15 == slot) || ((16 == slot) || (58 == slot))))))) deferredEntries.insertBefore(entry, (byte) -99);
				else pendingQueue.insertBefore(entry, (byte) -21);
			}
		}
		pendingQueue.moveAllTo(entryList, 544153438);
		deferredEntries.moveAllTo(entryList, 406915299);
		// Same default, stream and cacheIndex choice as processInput.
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
		AbstractStatusCodes status = (AbstractStatusCodes) client.mouseEvents.first(1764899248);
		int mouseX;
		int mouseY;
		if (null != status) {
			mouseX = status.getStateA(-1236136691);
			mouseY = status.getStateB((byte) 3);
		} else {
			mouseX = NodeTable.Constants.getX(1706220569);
			mouseY = NodeTable.Constants.getY((byte) 36);
		}
		if (inputLocked) {
			if (LinkedNode.isWidgetVisible(LoadingController.stateHolder.selectBinding, status, 1151448973)) {
				if ((null != activeSubmenu) && (mouseX >= (MenuLayout.submenuX * 898461861)) && (mouseX <= (898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize)) && (mouseY >= (1577622393 * Alignment.counter)) && (mouseY <= (ListIterator2.sharedCounter * 1134420047 + Alignment.counter * 1577622393))) {
					int index = -1;
					for (int i = 0; i < (activeSubmenu.pendingCount * 942428025); i++) {
						if (compactMode) {
							int offset = (rowSpacing * -812992221 * i) + (1 + ((pickSettings.ascent * -55898191) + (Alignment.counter * 1577622393 + 20)));
							if ((mouseY > (offset - (pickSettings.ascent * -55898191) - 1)) && mouseY < (offset + pickSettings.descent * -46594681)) index = i;
						} else {
							int offset = 31 + (1577622393 * Alignment.counter) + ((-812992221) * rowSpacing * i);
							if ((mouseY > (offset - 13)) && (mouseY < (offset + 3))) index = i;
						}
					}
					if (index != -1) {
						int position = 0;
						ListIterator2 iterator = new ListIterator2(activeSubmenu.queue);
						for (TimedRecord entry = (TimedRecord) iterator.nextChecked(-283816432); null != entry; entry = (TimedRecord) iterator.next()) {
							if (position == index) {
								MenuActionHandler.dispatchMenuOption(entry, mouseX, mouseY, true, 1374072686);
								break;
							}
							++position;
						}
					}
					MenuActions.closeMenu(1097186183);
				} else if ((mouseX >= (-2002292621 * MenuLayout.menuX)) && (mouseX <= (-2002292621 * MenuLayout.menuX + StreamTitleSetter.counter * 385971415)) && (mouseY >= (684569813 * LazyArrayList.instanceCounter)) && (mouseY <= (684569813 * LazyArrayList.instanceCounter + CameraSync.sequence * -1024694809))) {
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
							ListIterator2 iterator = new ListIterator2(linkedList);
							for (MessageQueue group = (MessageQueue) iterator.nextChecked(1032136033); null != group; group = (MessageQueue) iterator.next()) {
								if (index == position) {
									MenuActionHandler.dispatchMenuOption((TimedRecord) group.queue.head.next2, mouseX, mouseY, true, 1374072686);
									MenuActions.closeMenu(280794812);
									return;
								}
								++position;
							}
						}
						return;
					}
					int index = -1;
					for (int i = 0; i < -1024340783 * entryCount; ++i) {
						if (compactMode) {
							// rows are laid out bottom-up, so the last entry is drawn first
							int offset = (1 + (LazyArrayList.instanceCounter * 684569813 + 20 + pickSettings.ascent * -55898191)) + (rowSpacing * -812992221 * (-1024340783 * entryCount - 1 - i));
							if ((mouseY > (offset - (pickSettings.ascent * -55898191) - 1)) && mouseY < ((pickSettings.descent * -46594681) + offset)) index = i;
						} else {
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
					MenuActions.closeMenu(1700417896);
				}
			} else {
				boolean insideSubmenu = false;
				if (null != activeSubmenu) {
					if ((mouseX >= (MenuLayout.submenuX * 898461861 - 10)) && (mouseX <= 10 + ((-2109025023 * WeakRefNode.queueSize) + (MenuLayout.submenuX * 898461861))) && (mouseY >= 1577622393 * Alignment.counter - 10) && (mouseY <= 10 + ((ListIterator2.sharedCounter * 1134420047) + (1577622393 * Alignment.counter)))) insideSubmenu = true;
					else clearWidgetFirst();
				}
				if (insideSubmenu == false) {
					if ((mouseX >= (-2002292621 * MenuLayout.menuX - 10)) && (mouseX <= ((StreamTitleSetter.counter * 385971415) + (MenuLayout.menuX * -2002292621) + 10)) && (mouseY >= (684569813 * LazyArrayList.instanceCounter - 10)) && (mouseY <= 10 + (LazyArrayList.instanceCounter * 684569813 + CameraSync.sequence * -1024694809))) {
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
								ListIterator2 iterator = new ListIterator2(linkedList);
								for (MessageQueue group = (MessageQueue) iterator.nextChecked(1249943518); null != group; group = (MessageQueue) iterator.next()) {
									if (position == index) {
										if ((942428025 * group.pendingCount) > 1) ItemActions.openSubmenu(group, rowTop, -1153911183);
										return;
									}
									++position;
								}
							}
						}
					} else MenuActions.closeMenu(324589126);
				}
			}
		} else {
			boolean primaryPressed = (LinkedNode.isWidgetVisible(((LoadingController.stateHolder.primaryBinding)), status, (1151448973)));
			boolean secondaryPressed = (LinkedNode.isWidgetVisible(((LoadingController.stateHolder.secondaryBinding)), status, (1151448973)));
			boolean menuPressed = (LinkedNode.isWidgetVisible(((LoadingController.stateHolder.menuBinding)), status, (1151448973)));
			if ((primaryPressed == true || (secondaryPressed == true)) && ((((-1046544163 * client.primaryVarpValue) == 1) && ((-1024340783 * entryCount) > 2)) || LocTemplate.isSceneReady(717927929))) {
				menuPressed = true;
			}
			if ((menuPressed == true) && (-1024340783 * entryCount > 0)) {
				if (null == client.clickedWidget && (1914299515 * client.widgetDragCycle) == 0) ColourMode.positionPopup(mouseX, mouseY, -1874434513);
				else cursorState2 = 204553290;
			} else if (secondaryPressed == true) {
				if (null != DefinitionList.cacheIndex) MenuActionHandler.dispatchMenuOption(DefinitionList.cacheIndex, mouseX, mouseY, false, 1374072686);
			} else if (primaryPressed == true) if (defaultEntry != null) {
				// Written as a negation: a clicked widget or a drag cycle above 0 postpones the
				// default entry.
				if ((client.clickedWidget == null && (1914299515 * client.widgetDragCycle) <= 0) == false) {
					cursorState2 = 102276645;
					selectedEntry = defaultEntry;
				} else MenuActionHandler.dispatchMenuOption(defaultEntry, mouseX, mouseY, false, 1374072686);
			} else if (client.spellSelected) {
				ParamTable.clearPending(-1187426900);
			}
			if (null == client.clickedWidget && 0 == (1914299515 * client.widgetDragCycle)) {
				cursorState2 = 0;
				selectedEntry = null;
			}
		}
	}

	/**
	 * Colour tag for the gap levelB - levelA: four bands below 0, four above and one for 0. With
	 * levelA 10 and levelB 3 the gap is -7, which falls in the second band (-9 to -7).
	 */
	static String colorForLevelDiff(int levelA, int levelB) {
		int diff = levelB - levelA;
		if (diff < -9) return ScreenMode.colourTag(16711680, -24462);
		if (diff < -6) return ScreenMode.colourTag(16723968, 15430);
		if (diff < -3) return ScreenMode.colourTag(16740352, 10248);
		if (diff < 0) return ScreenMode.colourTag(16756736, -19908);
		if (diff > 9) return ScreenMode.colourTag(65280, 21687);
		if (diff > 6) return ScreenMode.colourTag(4259584, -23859);
		if (diff > 3) return ScreenMode.colourTag(8453888, -2547);
		// Gaps of 1 to 3 get the last positive colour, and 0 gets its own.
		return diff > 0 ? ScreenMode.colourTag(12648192, -18057) : ScreenMode.colourTag(16776960, -24135);
	}

    /**
     * Runs a chosen entry like handleMenuAction, with its own field order and widths for the
     * requests and clickCycle for the crosshair timer. Opcode 25 returns early.
     */
    static void handleMenuAction3(TimedRecord record, int mouseX, int mouseY, boolean shiftHeld) {
        if (record != null && entryList.sentinel != record) {
          int localX = record.level * 517389195;
          int localY = record.priority * 1000490939;
          int opcode = record.slot * 382057983;
          int identifier = (int) (1856775008213551683L * record.duration);
          long duration = record.duration * 1856775008213551683L;

          if(opcode >= 2000) {
              opcode -= 2000;
          }

          Tile2 baseTile = client.world.getBaseTile(1273279609);

          if(opcode == 30 && client.selectedObject == null)
          {
              RenderState.highlightTile(localY, localX, (byte) 13);
              client.selectedObject = WidgetType.findObject(localY, localX, -1744139146);
              if(client.selectedObject != null)
              {
                  TextLookup.focusObject(client.selectedObject, 1435904523);
              }
          }

          if(opcode == 60)
          {
              if(859247239 * client.tickA > 0 && TileLocator.isEnabled((byte) 76))
              {
                  ArrayItemIterator.walkTo(Placement.defaultTarget.plane, localX + 961465569 * baseTile.x, localY + -173815201 * baseTile.y, 469219997);
              }
              else
              {
                  client.clickX = 1740863991 * mouseX;
                  client.clickY = -1085374023 * mouseY;
                  client.clickState = 1534029373;
                  client.clickCycle = 0;
                  PooledRequest packet = PooledRequest.createWithCache(Category2.WALK, client.connection.sink, -2048196374);
                  packet.nodeCache.writeShortOffset128(961465569 * baseTile.x + localX, 1173659084);
                  packet.nodeCache.writeShortBEAdd(baseTile.y * -173815201 + localY, 493200239);
                  client.connection.transferNode(packet, 2138827382);
              }
          }

          if(57 == opcode || opcode == 1007)
          {
              SlotTable.invokeComponentAction(identifier, localY, localX, record.path, -2133134664);
          }

          if(58 == opcode)
          {
              SceneObjectDef targetObject = WidgetType.findObject(localY, localX, 823460016);
              if(null != targetObject)
              {
                  UrlLauncher.selectObject(targetObject, (byte) -94);
              }
          }

          Category2 npcOption = null;
          if(opcode == 9)
          {
              npcOption = Category2.NPC_OPTION_1;
          }
          else if(opcode == 10)
          {
              npcOption = Category2.NPC_OPTION_2;
          }
          else if(opcode == 11)
          {
              npcOption = Category2.NPC_OPTION_3;
          }
          else if(12 == opcode)
          {
              npcOption = Category2.NPC_OPTION_4;
          }
          else if(13 == opcode)
          {
              npcOption = Category2.NPC_OPTION_5;
          }
          else if(1003 == opcode)
          {
              npcOption = Category2.NPC_EXAMINE;
          }

          if(npcOption != null)
          {
              PayloadHolder holder = (PayloadHolder) client.npcTable.lookup(identifier);
              if(holder != null)
              {
                  MobActor npc = (MobActor) holder.payload;
                  client.clickX = mouseX * 1740863991;
                  client.clickY = mouseY * -1085374023;
                  client.clickState = -1226908550;
                  client.clickCycle = 0;
                  PooledRequest packet = PooledRequest.createWithCache(npcOption, client.connection.sink, -1949939468);
                  packet.nodeCache.writeShort(identifier, (byte) -24);
                  packet.nodeCache.writeByteNegated(Widget.isModifierDown((byte) -11) ? 1 : 0, 2090740114);
                  client.connection.transferNode(packet, 2110142369);
                  ObjectActionTask.setViewport(npc.pathX[0], npc.pathY[0], -1882650616);
              }
          }

          if(opcode == 59)
          {
              client.clickX = mouseX * 1740863991;
              client.clickY = mouseY * -1085374023;
              client.clickState = 1534029373;
              client.clickCycle = 0;
              PooledRequest packet = PooledRequest.createWithCache(Category2.SELECTED_ON_TILE, client.connection.sink, -2092076371);
              packet.nodeCache.writeShortLE(client.selectionSlot * -1114833639, -2126857876);
              packet.nodeCache.writeInt(ComponentData.counter * -771216895, 2016780864);
              packet.nodeCache.writeShortLE(baseTile.y * -173815201 + localY, -1984928856);
              packet.nodeCache.writeShortBEAdd(client.selectedItemId * 1961354633, 1248252103);
              packet.nodeCache.writeShortBEAdd(baseTile.x * 961465569 + localX, 1087047454);
              client.connection.transferNode(packet, 162479740);
              ObjectActionTask.setViewport(localX, localY, -2147030127);
          }

          Category2 objectOption = null;
          if(opcode == 3)
          {
              objectOption = Category2.OBJECT_OPTION_1;
          }
          else if(opcode == 4)
          {
              objectOption = Category2.OBJECT_OPTION_2;
          }
          else if(opcode == 5)
          {
              objectOption = Category2.OBJECT_OPTION_3;
          }
          else if(6 == opcode)
          {
              objectOption = Category2.OBJECT_OPTION_4;
          }
          else if(opcode == 1001)
          {
              objectOption = Category2.OBJECT_OPTION_5;
          }
          else if(1002 == opcode)
          {
              objectOption = Category2.OBJECT_EXAMINE;
          }

          if(null != objectOption)
          {
              client.clickX = mouseX * 1740863991;
              client.clickY = -1085374023 * mouseY;
              client.clickState = -1226908550;
              client.clickCycle = 0;
              PooledRequest packet = PooledRequest.createWithCache(objectOption, client.connection.sink, -2102335516);
              packet.nodeCache.writeShortLE(961465569 * baseTile.x + localX, -2008061288);
              // Object id from the identifier's high half, masked to 31 bits.
              packet.nodeCache.writeIntMiddleEndian((int) (duration >>> 32) & 2147483647, (byte) 668499139);
              packet.nodeCache.writeShortLE(-173815201 * baseTile.y + localY, -2016621325);
              packet.nodeCache.writeByte(Widget.isModifierDown((byte) -101) ? 1 : 0, (byte) 93);
              client.connection.transferNode(packet, 2017136843);
              ObjectActionTask.setViewport(localX, localY, -1878576292);
          }

          if(opcode == 25)
          {
              SceneObjectDef sceneObject = WidgetType.findObject(localY, localX, 1626014533);
              if(null != sceneObject)
              {
                  ParamTable.clearPending(-1187426900);
                  PackedFlags flags = client.getWidgetFlags(sceneObject);
                  ColorMath.beginTargeting(sceneObject, flags.getMask(853675891), flags.level * -547002555, -1513150149);
                  client.selectedName = PhaseConfig.nameOf(sceneObject, -1855467045);
                  if(null == client.selectedName)
                  {
                      client.selectedName = "Null";
                  }

                  client.selectedLabel = sceneObject.displayName + ScreenMode.colourTag(16777215, 8664);
              }

              // Returns before the selection reset and tracking below.
              return;
          }

          if(8 == opcode)
          {
              PayloadHolder holder = (PayloadHolder) client.npcTable.lookup(identifier);
              if(null != holder)
              {
                  MobActor npc = (MobActor) holder.payload;
                  client.clickX = 1740863991 * mouseX;
                  client.clickY = -1085374023 * mouseY;
                  client.clickState = -1226908550;
                  client.clickCycle = 0;
                  PooledRequest packet = PooledRequest.createWithCache(Category2.SELECTED_ON_NPC, client.connection.sink, -1901942833);
                  packet.nodeCache.writeShortOffset128(client.selectedItemId * 1961354633, 620685344);
                  packet.nodeCache.writeShortBEAdd(-1114833639 * client.selectionSlot, 1797593310);
                  packet.nodeCache.writeShort(identifier, (byte) -38);
                  packet.nodeCache.writeIntLE(-771216895 * ComponentData.counter, 65535);
                  packet.nodeCache.writeByte(Widget.isModifierDown((byte) -78) ? 1 : 0, (byte) 90);
                  client.connection.transferNode(packet, 1759634835);
                  ObjectActionTask.setViewport(npc.pathX[0], npc.pathY[0], -1861291610);
              }
          }

          if(15 == opcode)
          {
              Player player = client.players[identifier];
              if(null != player)
              {
                  client.clickX = 1740863991 * mouseX;
                  client.clickY = -1085374023 * mouseY;
                  client.clickState = -1226908550;
                  client.clickCycle = 0;
                  PooledRequest packet = PooledRequest.createWithCache(Category2.SELECTED_ON_PLAYER, client.connection.sink, -2052638715);
                  packet.nodeCache.writeShortLE(identifier, -2003894133);
                  packet.nodeCache.writeShortLE(client.selectedItemId * 1961354633, -2142022187);
                  packet.nodeCache.writeByte(Widget.isModifierDown((byte) -49) ? 1 : 0, (byte) 19);
                  packet.nodeCache.writeShortBEAdd(-1114833639 * client.selectionSlot, 2128144593);
                  packet.nodeCache.writeIntMiddleEndian(ComponentData.counter * -771216895, (byte) 668499139);
                  client.connection.transferNode(packet, 1347326944);
                  ObjectActionTask.setViewport(player.pathX[0], player.pathY[0], -1833571118);
              }
          }

          PooledRequest movePacket;
          if(opcode == 23)
          {
              if(client.tickA * 859247239 > 0 && TileLocator.isEnabled((byte) 36))
              {
                  ArrayItemIterator.walkTo(Placement.defaultTarget.plane, baseTile.x * 961465569 + localX, -173815201 * baseTile.y + localY, 469219997);
              }
              else
              {
                  movePacket = ConfigEntry3.buildPacket(localX, localY, identifier, 1156275701);
                  if(identifier == 1)
                  {
                      movePacket.nodeCache.writeByte(-1, (byte) -6);
                      movePacket.nodeCache.writeByte(-1, (byte) -29);
                      movePacket.nodeCache.writeShort(client.minimapAngle, (byte) 23);
                      movePacket.nodeCache.writeByte(57, (byte) -17);
                      movePacket.nodeCache.writeByte(-946910725 * client.minimapAngleOffset, (byte) -41);
                      movePacket.nodeCache.writeByte(-1303557179 * client.minimapZoom, (byte) 4);
                      movePacket.nodeCache.writeByte(89, (byte) 41);
                      Coordinates position = Placement.defaultTarget.getTransform().position;
                      movePacket.nodeCache.writeShort((int) position.x, (byte) -21);
                      movePacket.nodeCache.writeShort((int) position.y, (byte) -92);
                      movePacket.nodeCache.writeByte(63, (byte) 44);
                  }
                  else
                  {
                      client.clickX = mouseX * 1740863991;
                      client.clickY = -1085374023 * mouseY;
                      client.clickState = 1534029373;
                      client.clickCycle = 0;
                  }

                  client.connection.transferNode(movePacket, 1719716709);
                  ObjectActionTask.setViewport(localX, localY, -1896998112);
              }
          }

          if(16 == opcode)
          {
              client.clickX = mouseX * 1740863991;
              client.clickY = mouseY * -1085374023;
              client.clickState = -1226908550;
              client.clickCycle = 0;
              PooledRequest packet = PooledRequest.createWithCache(Category2.SELECTED_ON_PLAYER, client.connection.sink, -1897325672);
              packet.nodeCache.writeShortLE(-34811601 * Placement.defaultTarget.index, -2039499388);
              packet.nodeCache.writeShortLE(1961354633 * client.selectedItemId, -1993348342);
              packet.nodeCache.writeByte(Widget.isModifierDown((byte) -11) ? 1 : 0, (byte) -16);
              packet.nodeCache.writeShortBEAdd(client.selectionSlot * -1114833639, 1015346259);
              packet.nodeCache.writeIntMiddleEndian(-771216895 * ComponentData.counter, (byte) 668499139);
              client.connection.transferNode(packet, 1106354085);
          }

          if(1008 == opcode || opcode == 1009 || opcode == 1010 || 1011 == opcode || 1012 == opcode)
          {
              PacketHandler.handleWidgetOption(opcode, identifier, localX, (byte) -25);
          }

          Category2 groundItemOption = null;
          if(18 == opcode)
          {
              groundItemOption = Category2.GROUND_ITEM_OPTION_1;
          }
          else if(19 == opcode)
          {
              groundItemOption = Category2.GROUND_ITEM_OPTION_2;
          }
          else if(opcode == 20)
          {
              groundItemOption = Category2.GROUND_ITEM_OPTION_3;
          }
          else if(21 == opcode)
          {
              groundItemOption = Category2.GROUND_ITEM_OPTION_4;
          }
          else if(22 == opcode)
          {
              groundItemOption = Category2.GROUND_ITEM_OPTION_5;
          }
          else if(opcode == 1004)
          {
              groundItemOption = Category2.GROUND_ITEM_EXAMINE;
          }

          if(groundItemOption != null)
          {
              client.clickX = mouseX * 1740863991;
              client.clickY = -1085374023 * mouseY;
              client.clickState = -1226908550;
              client.clickCycle = 0;
              PooledRequest packet = PooledRequest.createWithCache(groundItemOption, client.connection.sink, -1965482588);
              packet.nodeCache.writeShortOffset128(identifier, -1190075675);
              // shiftHeld sets bit 1 and the modifier test sets bit 0; shiftHeld alone gives 2.
              packet.nodeCache.writeByte((shiftHeld ? 2 : 0) | (Widget.isModifierDown((byte) -69) ? 1 : 0), (byte) 57);
              packet.nodeCache.writeShortLE(961465569 * baseTile.x + localX, -2107335021);
              packet.nodeCache.writeShortBEAdd(localY + baseTile.y * -173815201, 246919605);
              client.connection.transferNode(packet, 1064066894);
              ObjectActionTask.setViewport(localX, localY, -1722166053);
          }

          Category2 playerOption = null;
          if(44 == opcode)
          {
              playerOption = Category2.PLAYER_OPTION_1;
          }
          else if(opcode == 45)
          {
              playerOption = Category2.PLAYER_OPTION_2;
          }
          else if(46 == opcode)
          {
              playerOption = Category2.PLAYER_OPTION_3;
          }
          else if(47 == opcode)
          {
              playerOption = Category2.PLAYER_OPTION_4;
          }
          else if(48 == opcode)
          {
              playerOption = Category2.PLAYER_OPTION_5;
          }
          else if(49 == opcode)
          {
              playerOption = Category2.PLAYER_OPTION_6;
          }
          else if(50 == opcode)
          {
              playerOption = Category2.PLAYER_OPTION_7;
          }
          else if(opcode == 51)
          {
              playerOption = Category2.PLAYER_OPTION_8;
          }
          else if(opcode == 52)
          {
              playerOption = Category2.PLAYER_OPTION_9;
          }
          else if(53 == opcode)
          {
              playerOption = Category2.PLAYER_OPTION_10;
          }

          if(null != playerOption)
          {
              Player player = client.players[identifier];
              if(null != player)
              {
                  client.clickX = 1740863991 * mouseX;
                  client.clickY = mouseY * -1085374023;
                  client.clickState = -1226908550;
                  client.clickCycle = 0;
                  PooledRequest packet = PooledRequest.createWithCache(playerOption, client.connection.sink, -2111498058);
                  packet.nodeCache.writeByteNegated(Widget.isModifierDown((byte) -102) ? 1 : 0, 2111725256);
                  packet.nodeCache.writeShort(identifier, (byte) -66);
                  client.connection.transferNode(packet, 895845531);
                  ObjectActionTask.setViewport(player.pathX[0], player.pathY[0], -1671220121);
              }
          }

          if(opcode == 17)
          {
              client.clickX = 1740863991 * mouseX;
              client.clickY = -1085374023 * mouseY;
              client.clickState = -1226908550;
              client.clickCycle = 0;
              PooledRequest packet = PooledRequest.createWithCache(Category2.SELECTED_ON_GROUND_ITEM, client.connection.sink, -1900342458);
              packet.nodeCache.writeShortOffset128(client.selectedItemId * 1961354633, -1164879840);
              packet.nodeCache.writeShortBEAdd(localX + 961465569 * baseTile.x, 1343842819);
              packet.nodeCache.writeShortLE(identifier, -1974113100);
              packet.nodeCache.writeInt(-771216895 * ComponentData.counter, 2039693597);
              packet.nodeCache.writeShortLE(-173815201 * baseTile.y + localY, -2109930982);
              packet.nodeCache.writeShortBEAdd(-1114833639 * client.selectionSlot, 796363143);
              packet.nodeCache.writeByteNegated(Widget.isModifierDown((byte) -109) ? 1 : 0, 2117310673);
              client.connection.transferNode(packet, 1536896974);
              ObjectActionTask.setViewport(localX, localY, -1515280635);
          }

          if(opcode == 2)
          {
              client.clickX = 1740863991 * mouseX;
              client.clickY = -1085374023 * mouseY;
              client.clickState = -1226908550;
              client.clickCycle = 0;
              PooledRequest packet = PooledRequest.createWithCache(Category2.SELECTED_ON_OBJECT, client.connection.sink, -1887811886);
              packet.nodeCache.writeShortLE(client.selectionSlot * -1114833639, -2086596471);
              packet.nodeCache.writeShort(baseTile.y * -173815201 + localY, (byte) 19);
              packet.nodeCache.writeIntMiddleEndian(ComponentData.counter * -771216895, (byte) 668499139);
              packet.nodeCache.writeByteComplement128(Widget.isModifierDown((byte) -34) ? 1 : 0, -1623238539);
              packet.nodeCache.writeInt((int) (duration >>> 32) & 2147483647, 2025706729);
              packet.nodeCache.writeShortLE(961465569 * baseTile.x + localX, -2056261107);
              packet.nodeCache.writeShortLE(1961354633 * client.selectedItemId, -1961959159);
              client.connection.transferNode(packet, 670780707);
              ObjectActionTask.setViewport(localX, localY, -1767524899);
          }

          if(client.isSelecting)
          {
              ParamTable.clearPending(-1187426900);
          }

          if(null != client.selectedObject && 0 == 1785311167 * client.tooltipTicks)
          {
              TextLookup.focusObject(client.selectedObject, 1435904523);
          }

        }
    }

    /**
     * Places the queue before the first listed queue whose head entry it has priority over
     * (hasPriority on the two head opcodes). If there is none, it is appended at the tail.
     */
    static void insertMerged(MessageQueue messageQueue) {
        boolean merged = false;
        messageQueue.unlink((byte) -14);

        for(MessageQueue queued = (MessageQueue) linkedList.getFirst(-1550587110); null != queued; queued = (MessageQueue) linkedList.nextCursorNode(-2017926681)) {
            if(MenuActions.hasPriority(messageQueue.headKeyOf(-1158083507), queued.headKeyOf(-864048053), (byte) 127)) {
                Category2.linkAfter(messageQueue, queued, (short) -1606222252);
                merged = true;
                break;
            }
        }

        if(!merged) {
            linkedList.insertAtTail(messageQueue, -1173341892);
        }
    }

    /**
     * Same choice as drawOverlay2.
     */
    static void queueRender(Renderer renderer) {
        if(!compactMode) {
            LayoutUtil.drawWidgetList(renderer, (byte) 10);
        } else {
            SlotTable.drawItemOverlays(renderer, 1423196939);
        }
    }

    /**
     * True once at least one entry exists.
     */
    static boolean hasPending() {
        return entryCount * -1024340783 > 0;
    }

    /**
     * Same rule as hasPriority, with ColorSource.isPriorityOp in place of isControlKey.
     * isPriorityBeforeAlt repeats it.
     */
    static boolean isPriorityBefore(int first, int second) {
        if(second >= 1000 && first < 1000) {
            return true;
        }
        if(second < 1000 && first < 1000) {
            if(ColorSource.isPriorityOp(first, -2060299198)) {
                return true;
            }
            if(ColorSource.isPriorityOp(second, 1442758386)) {
                return false;
            }
            return true;
        }
        if(second >= 1000 && first >= 1000) {
            return true;
        }
        return false;
    }

    static boolean isPriorityBeforeAlt(int first, int second) {
        if(second >= 1000 && first < 1000) {
            return true;
        }
        if(second < 1000 && first < 1000) {
            if(ColorSource.isPriorityOp(first, 1411135253)) {
                return true;
            }
            if(ColorSource.isPriorityOp(second, 2049074965)) {
                return false;
            }
            return true;
        }
        if(second >= 1000 && first >= 1000) {
            return true;
        }
        return false;
    }

    /**
     * The seven opcodes the input methods move to the tail of entryList.
     */
    static boolean isSpecialOpcode(int opcode) {
        return opcode == 59 || opcode == 2 || opcode == 8 || opcode == 17
                || 15 == opcode || opcode == 16 || opcode == 58;
    }

    // Steps along the segment in tenths; on the first step below the terrain it refines recursively
    static float raycastHeight(float ox, float oy, float oz, float dx, float dy, float dz, int depth) {
        float stepX = dx - ox;
        float stepY = dy - oy;
        float stepZ = dz - oz;
        float prevX = 0.0F;
        float prevY = 0.0F;
        float prevZ = 0.0F;
        ObjectCache sceneTemps = client.world.getObjectCache((byte) 109);
        for(float t = 0.0F; t < 1.1F; t += 0.1F) {
            float px = ox + stepX * t;
            float py = oy + stepY * t;
            float pz = oz + stepZ * t;
            // Tile coordinates, 512 units per tile; samples on tile 0 or outside the world are
            // skipped.
            int tx = (int) px >> 9;
            int tz = (int) pz >> 9;
            if(tx > 0 && tz > 0 && tx < client.world.getSizeX((short) 16680) && tz < client.world.getSizeY(444404621)) {
                int level = Placement.defaultTarget.plane;
                // One plane up when the level-1 tile settings have bit 2 set and the plane is
                // below 3.
                if(level < 3 && (client.world.getTileSettings((byte) 0).flags[1][tx][tz] & 2) != 0) {
                    ++level;
                }
                if(sceneTemps.heightMaps[level].getHeight((int) px, (int) pz, 1266590815) < py) {
                    if(depth >= 2) {
                        // Depth 2 or more refines over the last tenth: the inner fraction is
                        // scaled by 0.1 and added to t - 0.1.
                        return t - 0.1F + raycastHeight(prevX, prevY, prevZ, px, py, pz, depth - 1) * 0.1F;
                    }
                    return t;
                }
            }
            prevX = px;
            prevY = py;
            prevZ = pz;
        }
        // -1 when no sample lies below the terrain.
        return -1.0F;
    }

    /**
     * Same sizing as measureEntryWidth, through textWidth and getWidth.
     */
    static int measureLabel(TimedRecord record, GameState game) {
        String text = ErrorWrapper.buildLabel(record, (byte) -67);
        int[] extra = getEntryModelIds(record);
        if(null != extra) {
            text = text + DrawCommand.buildSpriteTags(extra, (byte) 52);
        }
        int width = game.textWidth(text, UrlLauncher.frames, (byte) 79);
        if(record.visible) {
            width += SceneState2.activeSession.getWidth() + 4;
        }
        return width;
    }

	// The seed of the menu's jittered text (RichText.drawRandomText/drawRandomTextAligned take a Random
	// and a seed; the rows, group rows and tooltip pass client.random and this). Nothing sets it;
	// PingTask's tooltip twin names it IntIntSorter.order.
	static int textSeed;

	// The login packets' window mode byte (ClientLoop): the current display mode, 1..3, as
	// DisplayMode.applyDisplayMode reads it (Placement2.viewMode).
	static int getModeId(int dummy) {
		return Placement2.viewMode(dummy);
	}
}
