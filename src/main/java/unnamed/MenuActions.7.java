package unnamed;

/**
 * Draws the menu and carries out the action of a chosen entry. The menu state lives in static
 * fields shared by both.
 */
public class MenuActions {

    static int cursorState2;
    static int rowSpacing = -1949046608;
    /**
     * When set, drawScene draws the grouped list and the active submenu; otherwise it draws the
     * flat entryList.
     */
    static boolean isMenuOpen;
    static MessageQueue activeSubmenu;
    static NodeList2 entryList;
    static NodeList linkedList;
    static int fadeLevel;
    /**
     * drawScene decodes this as the flat-list row count and places rows bottom-up from it.
     */
    public static int entryCount;

    /**
     * Draws the menu in this order: frame, a translucent highlight behind the hovered row,
     * outlines, then entry text. The highlight passes run first so the text is painted over the
     * band. If the fonts are missing, it tries to load them, and on the frame they arrive it only
     * repositions the menu.
     */
    static void drawScene(Renderer renderer) {
        int viewX = ViewportState.menuX * -2002292621;
        int viewY = 684569813 * LazyArrayList.instanceCounter;
        int viewWidth = 385971415 * StreamTitleSetter.counter;
        int viewHeight = CameraSync.sequence * -1024694809 - 3;
        int rowHeight = 20;
        if (null == ScreenMode.dataSource || null == SpriteCache.sharedCache) {
            ScreenMode.dataSource = (RichText) ClientEventListener.loader.loadFont(client.fontArchive, PixelBuffer.fontId * 1568771821, true, true, (byte) -81);
            SpriteCache.sharedCache = ClientEventListener.loader.loadFontSprites(client.fontArchive, 1568771821 * PixelBuffer.fontId, 872478176);
            if (null != ScreenMode.dataSource && SpriteCache.sharedCache != null) {
                // the fonts have just become available: place the menu again and skip drawing this frame
                AssetKindB.resetMenuState(-1253782648);
                // The menu is centred on the middle of the view, then clamped. With viewX 100 and
                // viewWidth 200, x is 200; on a canvas 350 wide, x + 200 exceeds 350, so x becomes
                // 150. The left clamp runs last, so a menu wider than the canvas starts at 0.
                int x = viewX + viewWidth / 2;
                if (viewWidth + x > -1117838587 * CanvasSize.count) {
                    x = -1117838587 * CanvasSize.count - viewWidth;
                }
                if (x < 0) {
                    x = 0;
                }
                ColourMode.positionPopup(x, 684569813 * LazyArrayList.instanceCounter, -844265791);
                return;
            }
        }
        RichText font;
        // The loaded font is used only when both it and its sprites are present; otherwise the
        // fallback font is drawn.
        if (null != ScreenMode.dataSource && null != SpriteCache.sharedCache) {
            font = ScreenMode.dataSource;
        } else {
            font = FontType.fallbackFont;
        }
        GameState metrics = MetricsSelector.pickSettings(-220968233);
        FilterType.drawMenuFrame(renderer, ViewportState.menuX * -2002292621, 684569813 * LazyArrayList.instanceCounter,
                385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowHeight, font, metrics,
                TextLookup.table.lookup(ActionHandler.menuTitleKey, (byte) 102), -1880691315);
        // Alpha drops by two fade terms and is floored at 0. With terms of 100 and 200 it would be
        // -45, which becomes 0. No upper clamp is applied.
        int alpha = 255 - ScriptOps2.counter * 449154883 - -1078323881 * fadeLevel;
        if (alpha < 0) {
            alpha = 0;
        }
        int mouseX = NodeTable.Constants.getMouseX(-109157055);
        int mouseY = NodeTable.Constants.getMouseY((byte) -10);
        // highlight the row under the mouse
        if (!isMenuOpen) {
            int index = 0;
            for (TimedRecord entry = (TimedRecord) entryList.first(1327737457); null != entry; entry = (TimedRecord) entryList.next(540534719)) {
                // Flat-list rows are placed bottom-up: entry index 0 sits in slot entryCount - 1,
                // the last one. With entryCount 3, index 0 lands in slot 2 and index 2 in slot 0.
                // rowY is the text baseline, viewY + rowHeight + 1 + ascent + slot * rowSpacing,
                // so the highlight pass and the text pass must use this same formula.
                int rowY = -55898191 * metrics.ascent + (viewY + rowHeight) + 1 + (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221);
                // The bounds are strict, so a pointer on the frame edge, or exactly on the band's
                // top or bottom line, highlights nothing. Disabled entries never highlight.
                if (mouseX > ViewportState.menuX * -2002292621 && mouseX < StreamTitleSetter.counter * 385971415 + -2002292621 * ViewportState.menuX
                        && mouseY > rowY - -55898191 * metrics.ascent - 1 && mouseY < rowY + -46594681 * metrics.descent && entry.enabled) {
                    // The alpha goes in the top byte and the highlight colour is ORed in below it,
                    // so the colour must stay within the low 24 bits.
                    renderer.fillRectAlpha(ViewportState.menuX * -2002292621, rowY - metrics.ascent * -55898191, 385971415 * StreamTitleSetter.counter, -812992221 * rowSpacing,
                            alpha << 24 | -1438502679 * MetricsState.highlightColor, 1);
                }
                index++;
            }
        } else {
            int index = 0;
            // Grouped rows run top-down from index 0, unlike the flat list.
            for (MessageQueue group = (MessageQueue) linkedList.first(-1550587110); group != null; group = (MessageQueue) linkedList.next(-561733633)) {
                int rowY = index * (-812992221 * rowSpacing) + (metrics.ascent * -55898191 + (rowHeight + viewY) + 1);
                // A group highlights when it holds more than one entry or its single head entry is
                // enabled. Reading the head relies on the group not being empty.
                if (mouseX > ViewportState.menuX * -2002292621 && mouseX < StreamTitleSetter.counter * 385971415 + -2002292621 * ViewportState.menuX
                        && mouseY > rowY - metrics.ascent * -55898191 - 1 && mouseY < metrics.descent * -46594681 + rowY
                        && (942428025 * group.size > 1 || ((TimedRecord) ((LinkNode2) group.entries.head).value).enabled)) {
                    renderer.fillRectAlpha(ViewportState.menuX * -2002292621, rowY - -55898191 * metrics.ascent, 385971415 * StreamTitleSetter.counter, rowSpacing * -812992221,
                            alpha << 24 | -1438502679 * MetricsState.highlightColor, 1);
                }
                index++;
            }
            // The submenu has its own frame, positioned from MenuLayout.submenuX and
            // Alignment.counter, and its rows also run top-down.
            if (activeSubmenu != null) {
                FilterType.drawMenuFrame(renderer, MenuLayout.submenuX * 898461861, Alignment.counter * 1577622393, WeakRefNode.queueSize * -2109025023, 1134420047 * NodeListIterator.sharedCounter, rowHeight, font,
                        metrics, activeSubmenu.title, -1000896676);
                int rowY = 0;
                for (TimedRecord entry = (TimedRecord) activeSubmenu.entries.first(-1550587110); null != entry; entry = (TimedRecord) activeSubmenu.entries.next(-635072653)) {
                    int lineY = rowSpacing * -812992221 * rowY + (rowHeight + Alignment.counter * 1577622393 + -55898191 * metrics.ascent + 1);
                    if (mouseX > 898461861 * MenuLayout.submenuX && mouseX < 898461861 * MenuLayout.submenuX + -2109025023 * WeakRefNode.queueSize
                            && mouseY > lineY - -55898191 * metrics.ascent - 1 && mouseY < -46594681 * metrics.descent + lineY && entry.enabled) {
                        renderer.fillRectAlpha(898461861 * MenuLayout.submenuX, lineY - metrics.ascent * -55898191, -2109025023 * WeakRefNode.queueSize, rowSpacing * -812992221,
                                alpha << 24 | MetricsState.highlightColor * -1438502679, 1);
                    }
                    rowY++;
                }
                // The submenu outline is drawn before the main outline, so the main outline is
                // painted last.
                PathState.drawMenuOutline(renderer, MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, -2109025023 * WeakRefNode.queueSize, NodeListIterator.sharedCounter * 1134420047, rowHeight,
                        (byte) -37);
            }
        }
        PathState.drawMenuOutline(renderer, -2002292621 * ViewportState.menuX, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowHeight, (byte) -125);
        if (!isMenuOpen) {
            int index = 0;
            for (TimedRecord entry = (TimedRecord) entryList.first(995097124); null != entry; entry = (TimedRecord) entryList.next(282010139)) {
                // This is the same bottom-up slot formula as the highlight loop above. If the two
                // differ, the highlight band and the entry text drift apart.
                CacheDefaults.drawMenuEntry(mouseX, mouseY, viewX, viewY, viewWidth, viewHeight,
                        (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (viewY + rowHeight) + 1), entry, font,
                        metrics, OverlayRenderer2.sharedCount * 284609883 | 0xff000000, VarType.subIndex * 445359131 | 0xff000000, -1552926208);
                index++;
            }
        } else {
            int index = 0;
            for (MessageQueue group = (MessageQueue) linkedList.first(-1550587110); null != group; group = (MessageQueue) linkedList.next(-401358796)) {
                int rowY = rowHeight + 684569813 * LazyArrayList.instanceCounter + -55898191 * metrics.ascent + 1 + rowSpacing * -812992221 * index;
                // A group of exactly one entry is drawn as a plain entry; larger groups go to
                // drawMenuGroup.
                if (group.size * 942428025 == 1) {
                    CacheDefaults.drawMenuEntry(mouseX, mouseY, ViewportState.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowY,
                            (TimedRecord) ((LinkNode2) group.entries.head).value, font, metrics, OverlayRenderer2.sharedCount * 284609883 | 0xff000000,
                            445359131 * VarType.subIndex | 0xff000000, -1486364041);
                } else {
                    BitChecker.drawMenuGroup(mouseX, mouseY, ViewportState.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, -1024694809 * CameraSync.sequence, rowY,
                            group, font, metrics, 284609883 * OverlayRenderer2.sharedCount | 0xff000000, VarType.subIndex * 445359131 | 0xff000000, 1859755080);
                }
                index++;
            }
            if (activeSubmenu != null) {
                int rowY = 0;
                for (TimedRecord entry = (TimedRecord) activeSubmenu.entries.first(-1550587110); entry != null; entry = (TimedRecord) activeSubmenu.entries.next(497669839)) {
                    int lineY = rowY * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (1577622393 * Alignment.counter + rowHeight) + 1);
                    CacheDefaults.drawMenuEntry(mouseX, mouseY, MenuLayout.submenuX * 898461861, Alignment.counter * 1577622393, -2109025023 * WeakRefNode.queueSize, NodeListIterator.sharedCounter * 1134420047, lineY,
                            entry, font, metrics, 284609883 * OverlayRenderer2.sharedCount | 0xff000000, VarType.subIndex * 445359131 | 0xff000000, -1908388689);
                    rowY++;
                }
            }
        }
    }

    /**
     * Carries out the action of one menu entry; a null entry or the flat list's sentinel does
     * nothing. The opcode blocks are separate ifs over distinct values, so at most one of them
     * acts. For tile actions, id and param are offsets added to the world view base to form world
     * coordinates, while the target marker takes them unchanged.
     */
    static void handleMenuAction2(TimedRecord entry, int x, int y, boolean flag) {
        if (entry != null && entryList.sentinel != entry) {
            int id = 517389195 * entry.firstArgument;
            int param = entry.secondArgument * 1000490939;
            int opcodeSlot = entry.opcode * 382057983;
            // The cast keeps only the low 32 bits of the decoded identifier, while packed keeps
            // all 64. With packed 0x0000000500000007, slotKey is 7 and packed >>> 32 is 5.
            int slotKey = (int) (1856775008213551683L * entry.identifier);
            long packed = entry.identifier * 1856775008213551683L;
            // opcodes may carry an offset of 2000
            if (opcodeSlot >= 2000) {
                // The offset is removed only once, so 2009 becomes 9 and is handled as an NPC
                // option. Values from 1001 to 1012 are below 2000, so they stay as they are and
                // match their own blocks.
                opcodeSlot -= 2000;
            }
            Tile2 tile = client.worldView.getBase(1273279609);
            // This runs only when no component is already pressed, so a second press is ignored
            // until pressedComponent is cleared.
            if (opcodeSlot == 30 && client.pressedComponent == null) {
                RenderState.markPressed(param, id, (byte) -57);
                client.pressedComponent = WidgetType.getComponent(param, id, 660398429);
                if (client.pressedComponent != null) {
                    TextLookup.invalidate(client.pressedComponent, 1435904523);
                }
            }
            if (opcodeSlot == 60) {
                // Staff holding the modifier key jump straight to the tile instead. That path
                // sends no walk packet and sets no cross marker.
                if (859247239 * client.staffRights > 0 && TileLocator.isModifierHeld((byte) 40)) {
                    ArrayItemIterator.jumpTo(((Player) Placement.defaultTarget).plane, id + tile.baseX * 961465569, param + -173815201 * tile.baseY, 469219997);
                } else {
                    client.crossX = 1740863991 * x;
                    client.crossY = -1085374023 * y;
                    // Walk-style actions (opcode 60, opcode 59 and the walk in 23) store this
                    // crossState value, and the entity and option actions store the other one.
                    // crossTimer restarts at 0 in both cases.
                    client.crossState = 1534029373;
                    client.crossTimer = 0;
                    // Each request writes its fields in a fixed order with specific byte variants
                    // (Add, LE, Neg, Middle). Changing the order or a variant changes the wire
                    // layout.
                    PooledRequest request = PacketBuilder.create(Category2.WALK, client.packetWriter.cipher, -1981281450);
                    request.buffer.writeShortAdd(961465569 * tile.baseX + id, -757588710);
                    request.buffer.writeShortLE(tile.baseY * -173815201 + param, 979210107);
                    client.packetWriter.queue(request, 387072656);
                }
            }
            if (57 == opcodeSlot || opcodeSlot == 1007) {
                SlotTable.runComponentOp(slotKey, param, id, entry.path, -2133134664);
            }
            if (58 == opcodeSlot) {
                SceneObjectDef sceneObject = WidgetType.getComponent(param, id, -1420099756);
                if (null != sceneObject) {
                    DialogHandler.continueDialog(sceneObject, (byte) -82);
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
                // If no NPC is stored under slotKey, nothing is sent and the cross marker stays as
                // it was.
                PayloadHolder holder = (PayloadHolder) client.npcs.get(slotKey);
                if (holder != null) {
                    MobActor mob = (MobActor) holder.value;
                    client.crossX = x * 1740863991;
                    client.crossY = y * -1085374023;
                    client.crossState = -1226908550;
                    client.crossTimer = 0;
                    PooledRequest request = PacketBuilder.create(kindA, client.packetWriter.cipher, -2083743446);
                    request.buffer.writeShort(slotKey, (byte) -70);
                    request.buffer.writeByteNeg(Widget.isControlHeld((byte) -14) ? 1 : 0, 2116232876);
                    client.packetWriter.queue(request, 1486151117);
                    // The target is the NPC's first path point, not the clicked tile.
                    ObjectActionTask.setTarget(mob.pathX[0], mob.pathY[0], -1621462691);
                }
            }
            if (opcodeSlot == 59) {
                client.crossX = x * 1740863991;
                client.crossY = y * -1085374023;
                client.crossState = 1534029373;
                client.crossTimer = 0;
                PooledRequest request = PacketBuilder.create(Category2.COMPONENT_ON_TILE, client.packetWriter.cipher, -1893550161);
                request.buffer.writeShortLEAdd(client.selectedSlot * -1114833639, -1991136427);
                request.buffer.writeInt(ComponentData.counter * -771216895, 2081631578);
                request.buffer.writeShortLEAdd(tile.baseY * -173815201 + param, -2012623199);
                request.buffer.writeShortLE(client.selectedWidgetId * 1961354633, 790882602);
                request.buffer.writeShortLE(tile.baseX * 961465569 + id, 1981979047);
                client.packetWriter.queue(request, 1247315191);
                ObjectActionTask.setTarget(id, param, -1930144311);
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
                PooledRequest request = PacketBuilder.create(kindB, client.packetWriter.cipher, -2096179772);
                request.buffer.writeShortLEAdd(961465569 * tile.baseX + id, -2082115573);
                // The upper 32 bits of the identifier go out with the sign bit masked off by
                // 0x7fffffff, so this field is never negative.
                request.buffer.writeIntMiddle((int) (packed >>> 32) & 0x7fffffff, 668499139);
                request.buffer.writeShortLEAdd(-173815201 * tile.baseY + param, -2138284090);
                request.buffer.writeByte(Widget.isControlHeld((byte) -2) ? 1 : 0, (byte) -36);
                client.packetWriter.queue(request, 978020140);
                ObjectActionTask.setTarget(id, param, -2055983440);
            }
            if (opcodeSlot == 25) {
                SceneObjectDef sceneObject = WidgetType.getComponent(param, id, -448447048);
                if (null != sceneObject) {
                    ParamTable.clearSelection(-1187426900);
                    PackedFlags flags = client.getComponentFlags(sceneObject);
                    ColorMath.beginTargeting(sceneObject, flags.getTargetFlags(789516259), flags.actionIndex * -547002555, -510859434);
                    client.selectedActionName = PhaseConfig.getSelectedAction(sceneObject, -1347856880);
                    // This fallback means selectedActionName is never null when the target name is
                    // built.
                    if (null == client.selectedActionName) {
                        client.selectedActionName = "Null";
                    }
                    client.selectedTargetName = sceneObject.name + AssetKindB.colorTag(16777215, (short) -28950);
                }
                // The early return skips the trailing selection clear and the pending-component
                // check for this opcode only. The selection is cleared at the start of this block
                // instead, before targeting begins.
                return;
            }
            if (8 == opcodeSlot) {
                PayloadHolder holder = (PayloadHolder) client.npcs.get(slotKey);
                if (null != holder) {
                    MobActor mob = (MobActor) holder.value;
                    client.crossX = 1740863991 * x;
                    client.crossY = -1085374023 * y;
                    client.crossState = -1226908550;
                    client.crossTimer = 0;
                    PooledRequest request = PacketBuilder.create(Category2.COMPONENT_ON_NPC, client.packetWriter.cipher, -1956716560);
                    request.buffer.writeShortAdd(client.selectedWidgetId * 1961354633, 711545157);
                    request.buffer.writeShortLE(-1114833639 * client.selectedSlot, 728903095);
                    request.buffer.writeShort(slotKey, (byte) 20);
                    request.buffer.writeIntLE(-771216895 * ComponentData.counter, 65535);
                    request.buffer.writeByte(Widget.isControlHeld((byte) -95) ? 1 : 0, (byte) -64);
                    client.packetWriter.queue(request, 1552920148);
                    ObjectActionTask.setTarget(mob.pathX[0], mob.pathY[0], -1693258220);
                }
            }
            if (15 == opcodeSlot) {
                // The request is sent only when the slot holds a player.
                Player player = client.players[slotKey];
                if (null != player) {
                    client.crossX = 1740863991 * x;
                    client.crossY = -1085374023 * y;
                    client.crossState = -1226908550;
                    client.crossTimer = 0;
                    PooledRequest request = PacketBuilder.create(Category2.COMPONENT_ON_PLAYER, client.packetWriter.cipher, -2126713576);
                    request.buffer.writeShortLEAdd(slotKey, -2038189969);
                    request.buffer.writeShortLEAdd(client.selectedWidgetId * 1961354633, -2008070362);
                    request.buffer.writeByte(Widget.isControlHeld((byte) -88) ? 1 : 0, (byte) 8);
                    request.buffer.writeShortLE(-1114833639 * client.selectedSlot, 1042905427);
                    request.buffer.writeIntMiddle(ComponentData.counter * -771216895, 668499139);
                    client.packetWriter.queue(request, 1026365776);
                    ObjectActionTask.setTarget(player.pathX[0], player.pathY[0], -1507454699);
                }
            }
            if (opcodeSlot == 23) {
                if (client.staffRights * 859247239 > 0 && TileLocator.isModifierHeld((byte) 51)) {
                    ArrayItemIterator.jumpTo(((Player) Placement.defaultTarget).plane, tile.baseX * 961465569 + id, -173815201 * tile.baseY + param, 469219997);
                } else {
                    PooledRequest request = ConfigEntry3.createWalk(id, param, slotKey, 1156275701);
                    // With slotKey 1, a fixed block of bytes, the camera angle, the minimap values
                    // and the local player's position is appended, and the cross marker is left
                    // unchanged. Any other value sets the marker as a plain walk does. The field
                    // order here is part of the packet layout.
                    if (slotKey == 1) {
                        request.buffer.writeByte(-1, (byte) -35);
                        request.buffer.writeByte(-1, (byte) 25);
                        request.buffer.writeShort((int) client.cameraAngle, (byte) 24);
                        request.buffer.writeByte(57, (byte) -87);
                        request.buffer.writeByte(-946910725 * client.minimapScale, (byte) -29);
                        request.buffer.writeByte(-1303557179 * client.minimapRotation, (byte) 114);
                        request.buffer.writeByte(89, (byte) 35);
                        Coordinates position = Placement.defaultTarget.getTransform().position;
                        request.buffer.writeShort((int) position.x, (byte) -17);
                        request.buffer.writeShort((int) position.y, (byte) 54);
                        request.buffer.writeByte(63, (byte) 58);
                    } else {
                        client.crossX = x * 1740863991;
                        client.crossY = -1085374023 * y;
                        client.crossState = 1534029373;
                        client.crossTimer = 0;
                    }
                    client.packetWriter.queue(request, 639850794);
                    ObjectActionTask.setTarget(id, param, -1741457174);
                }
            }
            if (16 == opcodeSlot) {
                client.crossX = x * 1740863991;
                client.crossY = -1085374023 * y;
                client.crossState = -1226908550;
                client.crossTimer = 0;
                PooledRequest request = PacketBuilder.create(Category2.COMPONENT_ON_PLAYER, client.packetWriter.cipher, -2000559296);
                // This uses the local player's own index rather than slotKey. The packet kind and
                // field order match opcode 15.
                request.buffer.writeShortLEAdd(-34811601 * Placement.defaultTarget.index, -1978826707);
                request.buffer.writeShortLEAdd(1961354633 * client.selectedWidgetId, -2072782279);
                request.buffer.writeByte(Widget.isControlHeld((byte) -115) ? 1 : 0, (byte) -4);
                request.buffer.writeShortLE(client.selectedSlot * -1114833639, 170106875);
                request.buffer.writeIntMiddle(-771216895 * ComponentData.counter, 668499139);
                client.packetWriter.queue(request, 392970935);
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
                PooledRequest request = PacketBuilder.create(kindC, client.packetWriter.cipher, -2034152449);
                request.buffer.writeShortAdd(slotKey, 2112286022);
                // flag fills bit 2 and the control key fills bit 1, so both together give 3.
                request.buffer.writeByte((flag ? 2 : 0) | (Widget.isControlHeld((byte) -93) ? 1 : 0), (byte) -17);
                request.buffer.writeShortLEAdd(961465569 * tile.baseX + id, -2007327127);
                request.buffer.writeShortLE(param + tile.baseY * -173815201, 1300536193);
                client.packetWriter.queue(request, 1518648779);
                ObjectActionTask.setTarget(id, param, -1641510238);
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
                    PooledRequest request = PacketBuilder.create(kindD, client.packetWriter.cipher, -1870168015);
                    request.buffer.writeByteNeg(Widget.isControlHeld((byte) -24) ? 1 : 0, 2102333682);
                    request.buffer.writeShort(slotKey, (byte) -10);
                    client.packetWriter.queue(request, 1884582370);
                    ObjectActionTask.setTarget(player.pathX[0], player.pathY[0], -1629239394);
                }
            }
            if (opcodeSlot == 17) {
                client.crossX = 1740863991 * x;
                client.crossY = -1085374023 * y;
                client.crossState = -1226908550;
                client.crossTimer = 0;
                PooledRequest request = PacketBuilder.create(Category2.COMPONENT_ON_GROUND_ITEM, client.packetWriter.cipher, -1933831116);
                request.buffer.writeShortAdd(client.selectedWidgetId * 1961354633, 912998248);
                request.buffer.writeShortLE(id + 961465569 * tile.baseX, 1121493923);
                request.buffer.writeShortLEAdd(slotKey, -1975549649);
                request.buffer.writeInt(-771216895 * ComponentData.counter, 2046414790);
                request.buffer.writeShortLEAdd(-173815201 * tile.baseY + param, -2125520716);
                request.buffer.writeShortLE(-1114833639 * client.selectedSlot, 448091538);
                request.buffer.writeByteNeg(Widget.isControlHeld((byte) -76) ? 1 : 0, 2103369661);
                client.packetWriter.queue(request, 753526546);
                ObjectActionTask.setTarget(id, param, -1904337335);
            }
            if (opcodeSlot == 2) {
                client.crossX = 1740863991 * x;
                client.crossY = -1085374023 * y;
                client.crossState = -1226908550;
                client.crossTimer = 0;
                PooledRequest request = PacketBuilder.create(Category2.COMPONENT_ON_OBJECT, client.packetWriter.cipher, -2076601453);
                request.buffer.writeShortLEAdd(client.selectedSlot * -1114833639, -1968839604);
                request.buffer.writeShort(tile.baseY * -173815201 + param, (byte) 42);
                request.buffer.writeIntMiddle(ComponentData.counter * -771216895, 668499139);
                request.buffer.writeByteSub(Widget.isControlHeld((byte) -94) ? 1 : 0, -1623238539);
                request.buffer.writeInt((int) (packed >>> 32) & 0x7fffffff, 2012377000);
                request.buffer.writeShortLEAdd(961465569 * tile.baseX + id, -2121131683);
                request.buffer.writeShortLEAdd(1961354633 * client.selectedWidgetId, -1972413149);
                client.packetWriter.queue(request, 178845454);
                ObjectActionTask.setTarget(id, param, -1827470542);
            }
            // This runs for every opcode except 25, including opcodes that matched no block.
            if (client.selectionActive) {
                ParamTable.clearSelection(-1187426900);
            }
            // The pending component is invalidated only while the decoded drag-cycle count is 0.
            if (null != HeaderRef.pendingComponent && 0 == 1785311167 * client.dragCycles) {
                TextLookup.invalidate(HeaderRef.pendingComponent, 1435904523);
            }
            return;
        }
    }
}
