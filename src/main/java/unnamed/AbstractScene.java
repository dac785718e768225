/*
 * Declares what each scene subclass must supply (surfaces, sample arrays, models, tile packet
 * handling and two render entry points) and stores the Camera those subclasses share. The static
 * handleInput works without any instance and drives the context menu from mouse and key input. It
 * first reorders MenuActions.entryList and picks the default, secondary and last entries. It then
 * takes the mouse position from the first queued mouse event or from the live cursor. While
 * MenuActions.inputLocked is set, it hit-tests the submenu and main menu boxes row by row;
 * otherwise it maps three keys to dispatching an entry or opening the popup.
 */
package unnamed;

public abstract class AbstractScene {

    /**
     * Camera given to the constructor; final, so a scene keeps the same one for its whole life.
     */
    final Camera context;
    public static client activeClient;

    public abstract Coordinates createSurface(byte unused);

    public abstract double[] getSamples();

    public abstract boolean isActive(int unused);

    public abstract void drawRegion(OffsetState parent, int dx, int dy, byte alpha);

    public abstract double[] getSamplesAt(int unused);

    public abstract WorldCoord getModel(int vertexCount);

    public abstract void fillRegion(OffsetState parent, int dx, int dy);

    public abstract WorldCoord getActiveModel();

    public abstract void applyTile(PacketBuffer buffer, byte unused);

    public abstract void renderFrame(float pitch, int[][][] heightMap, CollisionMap collisionMap, int originX, int originY);

    public abstract boolean isReady();

    public abstract boolean hasFocus();

    public abstract Coordinates getSurface();

    public abstract void clearTile(PacketBuffer buffer);

    public abstract float getScale(int index);

    /**
     * Takes the same height map, collision map and origin as renderFrame, plus a padding value.
     */
    public abstract void renderWithDepth(float fov, int[][][] heightMap, CollisionMap collisionMap, int originX, int originY, int padding);

    public abstract void markRegion(OffsetState parent, int dx, int dy);

    public abstract void releaseTile(PacketBuffer buffer);

    public abstract Coordinates getBackSurface();

    /**
     * Only stores the camera; any RuntimeException is rethrown through ErrorWrapper.wrap with this
     * class's tag, as handleInput also does.
     */
    AbstractScene(Camera context) {
        try {
            this.context = context;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jy.<init>(" + ')');
        }
    }

    public abstract float getFraction();

    /**
     * Mutates several MenuActions statics, ItemRecord.stream and DefinitionList.cacheIndex, and
     * dispatches at most one menu option per call, since every branch below stops after its first
     * dispatch.
     */
    static void handleInput(int unused) {
        try {
            // Returns at once unless the modalState product is negative, so nothing below runs
            // while it is zero or positive.
            if (76543593 * client.modalState >= 0) {
                return;
            }

            GameState gameState = PixelBuffer.pickSettings(-220968233);

            // Recomputed only while input is unlocked, so the chosen layout stays fixed while
            // inputLocked is set. It is true when the menuIndex value isn't -1 and is at most the
            // entry count, or when the flat list would be too tall: with a row spacing of 15, 40
            // entries and the non-compact margin of 22, 15*40+22 = 622 exceeds a canvas height of
            // 503.
            if (!MenuActions.inputLocked) {
                MenuActions.isMenuOpen = -1 != 1185068787 * MenuActions.menuIndex && MenuActions.entryCount * -1024340783 >= 1185068787 * MenuActions.menuIndex || -812992221 * MenuActions.rowSpacing * (MenuActions.entryCount * -1024340783) + (MenuActions.compactMode ? 26 : 22) > -2142152407 * Config3.canvasHeight;
            }

            // Both holding lists are emptied before the scan below fills them.
            MenuActions.pendingQueue.clearList((byte) -74);
            MenuActions.deferredEntries.clearList((byte) -65);

            // Each entry whose slot is below 1000 is unlinked and parked in one of the two lists.
            // Entries at 1000 or above are not touched and stay where they are in entryList.
            for (TimedRecord record = (TimedRecord) MenuActions.entryList.first(835962225); record != null; record = (TimedRecord) MenuActions.entryList.stepForward(630822009)) {
                int slot = record.slot * 382057983;
                if (slot < 1000) {
                    record.unlink(-1600358054);
                    // Slots 2, 8, 15, 16, 17, 58 and 59 go to deferredEntries, and every other
                    // slot goes to pendingQueue.
                    if (59 != slot && slot != 2 && slot != 8 && slot != 17 && slot != 15 && 16 != slot && 58 != slot) {
                        MenuActions.pendingQueue.insertBefore(record, (byte) -26);
                    } else {
                        MenuActions.deferredEntries.insertBefore(record, (byte) 47);
                    }
                }
            }

            // pendingQueue is moved back before deferredEntries, so the order of these two calls
            // decides which group sits nearer the tail of entryList, where the picks below come
            // from.
            MenuActions.pendingQueue.moveAllTo(MenuActions.entryList, 351935297);
            MenuActions.deferredEntries.moveAllTo(MenuActions.entryList, 888912757);

            // With two or more entries, the picks come from the tail. The last entry becomes
            // ItemRecord.stream. The default is the last entry, or the second to last when
            // isServiceReady holds and there are at least three. cacheIndex is the second to last
            // only when there are three or more. With two entries, the default is the last and
            // cacheIndex is null; with one entry or none, all three are null.
            if (MenuActions.entryCount * -1024340783 > 1) {
                if (ItemSorter.isServiceReady((byte) 1) && -1024340783 * MenuActions.entryCount > 2) {
                    MenuActions.defaultEntry = (TimedRecord) MenuActions.entryList.sentinel.previous.previous;
                } else {
                    MenuActions.defaultEntry = (TimedRecord) MenuActions.entryList.sentinel.previous;
                }

                ItemRecord.stream = (TimedRecord) MenuActions.entryList.sentinel.previous;

                if (-1024340783 * MenuActions.entryCount > 2) {
                    DefinitionList.cacheIndex = (TimedRecord) ItemRecord.stream.previous;
                } else {
                    DefinitionList.cacheIndex = null;
                }
            } else {
                MenuActions.defaultEntry = null;
                ItemRecord.stream = null;
                DefinitionList.cacheIndex = null;
            }

            // statusCodes may stay null when no event is queued, and it is still passed to every
            // key check below.
            AbstractStatusCodes statusCodes = (AbstractStatusCodes) client.mouseEvents.first(1469785840);
            int mouseX;
            int mouseY;

            if (null != statusCodes) {
                mouseX = statusCodes.getStateA(-1236136691);
                mouseY = statusCodes.getStateB((byte) 3);
            } else {
                mouseX = NodeTable.Constants.getMouseX(-506122858);
                mouseY = NodeTable.Constants.getMouseY((byte) 36);
            }

            // While inputLocked is set, a press of selectKey selects an entry or closes the menu;
            // without a press, only hover is tracked.
            if (MenuActions.inputLocked) {
                if (LinkedNode.isWidgetVisible(LoadingController.stateHolder.selectKey, statusCodes, 1151448973)) {
                    // The submenu box runs from submenuX to submenuX plus the queueSize width, and
                    // from Alignment.counter to that plus the sharedCounter height, with all
                    // bounds inclusive.
                    if (null != MenuActions.activeSubmenu && mouseX >= MenuLayout.submenuX * 898461861 && mouseX <= 898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize && mouseY >= 1577622393 * Alignment.counter && mouseY <= ListIterator2.sharedCounter * 1134420047 + Alignment.counter * 1577622393) {
                        int hit = -1;

                        // This loop has no break, so the last matching row wins.
                        for (int index = 0; index < MenuActions.activeSubmenu.pendingCount * 942428025; index++) {
                            if (MenuActions.compactMode) {
                                // In compact rows, rowY = top + 20 + ascent + 1 + spacing*index,
                                // and a row is hit when mouseY lies strictly between rowY - ascent
                                // - 1 and rowY + descent, that is, between its ascent and descent
                                // lines.
                                int rowY = MenuActions.rowSpacing * -812992221 * index + (1 + (-55898191 * gameState.ascent + (Alignment.counter * 1577622393 + 20)));
                                if (mouseY > rowY - -55898191 * gameState.ascent - 1 && mouseY < rowY + -46594681 * gameState.descent) {
                                    hit = index;
                                }
                            } else {
                                // In non-compact rows, with a top of 100 and a spacing of 15, row
                                // 2 has rowY = 31+100+30 = 161. Because both bounds are strict, it
                                // accepts mouseY 149 through 163.
                                int rowY = 31 + Alignment.counter * 1577622393 + -812992221 * MenuActions.rowSpacing * index;
                                if (mouseY > rowY - 13 && mouseY < rowY + 3) {
                                    hit = index;
                                }
                            }
                        }

                        // The hit index is mapped back to a record by walking the submenu queue in
                        // order, counting from zero.
                        if (hit != -1) {
                            int index = 0;

                            ListIterator2 listIter = new ListIterator2(MenuActions.activeSubmenu.queue);
                            for (TimedRecord record = (TimedRecord) listIter.nextChecked(2100875551); record != null; record = (TimedRecord) listIter.next()) {
                                if (index == hit) {
                                    MenuActionHandler.dispatchMenuOption(record, mouseX, mouseY, true, 1374072686);
                                    break;
                                }
                                index++;
                            }
                        }

                        // The menu closes after any select press inside the submenu box, even when
                        // no row was hit.
                        MenuActions.closeMenu(666721171);
                    } else if (mouseX >= MenuLayout.menuX * -2002292621 && mouseX <= -2002292621 * MenuLayout.menuX + StreamTitleSetter.counter * 385971415 && mouseY >= 684569813 * LazyArrayList.instanceCounter && mouseY <= 684569813 * LazyArrayList.instanceCounter + CameraSync.sequence * -1024694809) {
                        // In the grouped layout, each row is one MessageQueue in linkedList, and a
                        // click dispatches the record at that group's queue.head.next2.
                        if (MenuActions.isMenuOpen) {
                            int hit = -1;

                            for (int index = 0; index < MenuActions.entryCount2 * 773625589; index++) {
                                if (MenuActions.compactMode) {
                                    int rowY = MenuActions.rowSpacing * -812992221 * index + (1 + (20 + 684569813 * LazyArrayList.instanceCounter + -55898191 * gameState.ascent));
                                    if (mouseY > rowY - -55898191 * gameState.ascent - 1 && mouseY < rowY + gameState.descent * -46594681) {
                                        hit = index;
                                        break;
                                    }
                                } else {
                                    int rowY = -812992221 * MenuActions.rowSpacing * index + (31 + 684569813 * LazyArrayList.instanceCounter);
                                    if (mouseY > rowY - 13 && mouseY < 3 + rowY) {
                                        hit = index;
                                        break;
                                    }
                                }
                            }

                            if (hit != -1) {
                                int index = 0;

                                ListIterator2 listIter = new ListIterator2(MenuActions.linkedList);
                                for (MessageQueue queue = (MessageQueue) listIter.nextChecked(1891023202); queue != null; queue = (MessageQueue) listIter.next()) {
                                    if (hit == index) {
                                        MenuActionHandler.dispatchMenuOption((TimedRecord) queue.queue.head.next2, mouseX, mouseY, true, 1374072686);
                                        MenuActions.closeMenu(1782634869);

                                        return;
                                    }

                                    index++;
                                }

                                // A hit index past the end of linkedList returns without closing,
                                // and a miss inside the box also leaves the menu open.
                                return;
                            }
                        } else {
                            int hit = -1;

                            for (int index = 0; index < -1024340783 * MenuActions.entryCount; index++) {
                                if (MenuActions.compactMode) {
                                    // Flat rows are laid out bottom-up: entry index i sits at row
                                    // (count - 1 - i). With 5 entries, entry 0 is in the last row
                                    // and entry 4 in the first.
                                    int rowY = 1 + (684569813 * LazyArrayList.instanceCounter + 20 + gameState.ascent * -55898191) + MenuActions.rowSpacing * -812992221 * (-1024340783 * MenuActions.entryCount - 1 - index);
                                    if (mouseY > rowY - -55898191 * gameState.ascent - 1 && mouseY < gameState.descent * -46594681 + rowY) {
                                        hit = index;
                                    }
                                } else {
                                    int rowY = 31 + 684569813 * LazyArrayList.instanceCounter + (-1024340783 * MenuActions.entryCount - 1 - index) * (MenuActions.rowSpacing * -812992221);
                                    if (mouseY > rowY - 13 && mouseY < rowY + 3) {
                                        hit = index;
                                    }
                                }
                            }

                            if (-1 != hit) {
                                int index = 0;

                                // entryList is walked in its own order, so hit indexes match the
                                // reversed rows computed above.
                                NodeIterator4 nodeIter = new NodeIterator4(MenuActions.entryList);
                                for (TimedRecord record = (TimedRecord) nodeIter.first(1709115048); null != record; record = (TimedRecord) nodeIter.next()) {
                                    if (index == hit) {
                                        MenuActionHandler.dispatchMenuOption(record, mouseX, mouseY, true, 1374072686);
                                        break;
                                    }
                                    index++;
                                }
                            }

                            // Unlike the grouped branch, the flat menu closes after every press
                            // inside it, whether or not a row was hit.
                            MenuActions.closeMenu(-1379140071);
                        }
                    }
                } else {
                    // With no press, hit is a flag: 1 means the cursor is inside the submenu box
                    // widened by 10 pixels on each side.
                    int hit = 0;

                    if (null != MenuActions.activeSubmenu) {
                        if (mouseX >= MenuLayout.submenuX * 898461861 - 10 && mouseX <= 10 + (-2109025023 * WeakRefNode.queueSize + MenuLayout.submenuX * 898461861) && mouseY >= 1577622393 * Alignment.counter - 10 && mouseY <= 10 + (ListIterator2.sharedCounter * 1134420047 + 1577622393 * Alignment.counter)) {
                            hit = 1;
                        } else {
                            // Leaving that margin closes only the submenu; the main menu is then
                            // checked.
                            MessageLog.closeSubmenu(-1543540343);
                        }
                    }

                    if (hit == 0) {
                        // The main menu stays open while the cursor is within 10 pixels of its
                        // box; moving further away closes it.
                        if (mouseX >= -2002292621 * MenuLayout.menuX - 10 && mouseX <= StreamTitleSetter.counter * 385971415 + MenuLayout.menuX * -2002292621 + 10 && mouseY >= 684569813 * LazyArrayList.instanceCounter - 10 && mouseY <= 10 + (LazyArrayList.instanceCounter * 684569813 + CameraSync.sequence * -1024694809)) {
                            if (MenuActions.isMenuOpen) {
                                int hitIndex = -1;
                                int hitY = -1;

                                for (int index = 0; index < MenuActions.entryCount2 * 773625589; index++) {
                                    if (MenuActions.compactMode) {
                                        int rowY = -812992221 * MenuActions.rowSpacing * index + (-55898191 * gameState.ascent + (20 + LazyArrayList.instanceCounter * 684569813) + 1);
                                        if (mouseY > rowY - -55898191 * gameState.ascent - 1 && mouseY < rowY + gameState.descent * -46594681) {
                                            hitIndex = index;
                                            // hitY is the top of the hovered row, which
                                            // openSubmenu receives. For a non-compact row with
                                            // rowY 161, it is 148.
                                            hitY = rowY - -55898191 * gameState.ascent - 1;
                                            break;
                                        }
                                    } else {
                                        int rowY = 31 + 684569813 * LazyArrayList.instanceCounter + index * (MenuActions.rowSpacing * -812992221);
                                        if (mouseY > rowY - 13 && mouseY < rowY + 3) {
                                            hitIndex = index;
                                            hitY = rowY - 13;
                                            break;
                                        }
                                    }
                                }

                                if (hitIndex != -1) {
                                    int index = 0;

                                    ListIterator2 listIter = new ListIterator2(MenuActions.linkedList);
                                    for (MessageQueue queue = (MessageQueue) listIter.nextChecked(549369372); queue != null; queue = (MessageQueue) listIter.next()) {
                                        if (index == hitIndex) {
                                            // Only groups with more than one pending entry open a
                                            // submenu on hover; a single-entry group is dispatched
                                            // directly when clicked.
                                            if (942428025 * queue.pendingCount > 1) {
                                                ItemActions.openSubmenu(queue, hitY, -584310001);
                                            }

                                            return;
                                        }

                                        index++;
                                    }

                                    return;
                                }
                            }
                        } else {
                            MenuActions.closeMenu(1565266112);
                        }
                    }
                }
            } else {
                // Closed-menu path: three keys from stateHolder are checked against the same
                // event.
                boolean pressedA = LinkedNode.isWidgetVisible(LoadingController.stateHolder.primaryKey, statusCodes, 1151448973);
                boolean pressedB = LinkedNode.isWidgetVisible(LoadingController.stateHolder.secondaryKey, statusCodes, 1151448973);
                boolean pressedC = LinkedNode.isWidgetVisible(LoadingController.stateHolder.menuKey, statusCodes, 1151448973);

                // A primary or secondary press is promoted to a menu press when primaryVarpValue
                // reads 1 with more than two entries, or when LocTemplate.isSceneReady holds.
                if ((pressedA || pressedB) && (-1046544163 * client.primaryVarpValue == 1 && MenuActions.entryCount * -1024340783 > 2 || LocTemplate.isSceneReady(717927929))) {
                    pressedC = true;
                }

                // With a menu press and at least one entry, the popup opens at the cursor. If a
                // widget is being dragged or drag ticks are nonzero, only cursorState2 is set
                // instead.
                if (pressedC && -1024340783 * MenuActions.entryCount > 0) {
                    if (null == client.draggedWidget && client.dragTicks * 1914299515 == 0) {
                        ColourMode.positionPopup(mouseX, mouseY, -1213390886);
                    } else {
                        MenuActions.cursorState2 = 204553290;
                    }
                } else if (pressedB) {
                    // A secondary press dispatches the second-to-last entry picked earlier, which
                    // exists only when there are three or more entries.
                    if (null != DefinitionList.cacheIndex) {
                        MenuActionHandler.dispatchMenuOption(DefinitionList.cacheIndex, mouseX, mouseY, false, 1374072686);
                    }
                } else if (pressedA) {
                    if (MenuActions.defaultEntry != null) {
                        // During a drag, the default entry is stored in selectedEntry instead of
                        // being dispatched at once.
                        if ((client.draggedWidget == null && 1914299515 * client.dragTicks <= 0 ? 0 : 1) != 0) {
                            MenuActions.cursorState2 = 102276645;
                            MenuActions.selectedEntry = MenuActions.defaultEntry;
                        } else {
                            MenuActionHandler.dispatchMenuOption(MenuActions.defaultEntry, mouseX, mouseY, false, 1374072686);
                        }
                    } else if (client.menuFallback) {
                        ParamTable.clearPending(-1187426900);
                    }
                }

                // Once no drag is active, the cursor state and selected entry are cleared, so a
                // selection kept during a drag lasts only as long as the drag.
                if (null == client.draggedWidget && 0 == 1914299515 * client.dragTicks) {
                    MenuActions.cursorState2 = 0;
                    MenuActions.selectedEntry = null;
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jy.q(" + ')');
        }
    }

    /** getModel (the handler's world position) as CameraBuffer reads it off the camera's movement handler. */
    public WorldCoord getTranslation(int dummy) {
        return this.getModel(dummy);
    }

    /** The handler's position as BitBuffer.walkToTarget reads the camera viewer's (Camera.getPosition: createSurface). */
    public Coordinates getPosition(int dummy) {
        return this.createSurface((byte) 37);
    }
}
