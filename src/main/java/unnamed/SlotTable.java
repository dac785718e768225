/*
 * Keeps a small grid whose rows are named by distinct int keys (at most 10) and whose columns are
 * named by distinct int slot ids (at most 8), with one Object cell for each row and column pair. A
 * row can be marked with the position it held when marked, and adding or removing rows then shifts
 * other rows so that marked rows go back to that position. Every row insert, move or removal
 * updates keys, marks and cellRows at the same position. Every column insert, move or removal
 * updates slots and the cell list of every row, so all the lists stay aligned. The class also
 * holds static client helpers: one sends a widget action packet, one draws the menu highlights and
 * labels, two change the script int stack, and one restarts the widget renderers of an interface.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cell lookups work by position, so a change to one list of a row group or column group must be
 * matched in the other lists of that group; otherwise reads hit the wrong row or column.
 */
public class SlotTable {
    public final int seed;
    /**
     * Row keys in order; position i here is row i in marks and cellRows. The add methods keep it
     * free of duplicates and no longer than KEY_CAPACITY.
     */
    final List keys;
    /**
     * One entry per row: either NONE or the Integer position the row held when it was marked,
     * which the add and remove methods use to pull it back there.
     */
    final List marks;
    /**
     * One List per row, each as long as slots, holding the Object for each column, or null while
     * unset.
     */
    final List cellRows;
    /**
     * Column ids in order; the insert methods keep it free of duplicates and no longer than
     * SLOT_CAPACITY.
     */
    final List slots;
    /**
     * The add methods throw once keys already holds this many entries, so an eleventh distinct key
     * fails before anything changes.
     */
    final static int KEY_CAPACITY = 10;
    /**
     * The insert methods throw once slots holds this many ids, so a ninth column fails before any
     * row is touched.
     */
    final static int SLOT_CAPACITY = 8;
    // mark value of an entry that is not marked
    final static Integer NONE = -1;
    /**
     * Starts with no rows and no columns; seed is the id times a fixed constant, with int overflow
     * wrapping.
     */
    public SlotTable(int id) {
        try {
            seed = id * 1426117121;
            slots = new ArrayList();
            keys = new ArrayList();
            marks = new ArrayList();
            cellRows = new ArrayList();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.<init>()");
        }
    }
    /**
     * Finds a key's row position by Integer equality, or -1 when absent; the byte argument is not
     * read. The add methods use it both to reject duplicates and to report where the new key ended
     * up.
     */
    public int indexOfKey(int value, byte b) {
        try {
            return keys.indexOf(Integer.valueOf(value));
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.p()");
        }
    }
    /**
     * Returns the key value at row position i; an out-of-range i shows up as the wrapped
     * IndexOutOfBoundsException.
     */
    public int keyAt(int i, int b) {
        try {
            return ((Integer) keys.get(i)).intValue();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.j()");
        }
    }
    /**
     * Returns the column position of a slot id, or -1; the insert methods call it to refuse a
     * second copy of an id.
     */
    public int indexOfSlot(int slot, byte b) {
        try {
            return slots.indexOf(Integer.valueOf(slot));
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.g()");
        }
    }
    /**
     * Inserts a column id at position i (-1 means after the last) and a null cell at the same
     * position in every row, then returns the position used. For example, slots [7,9] with
     * placeSlot(5, 1) gives [7,5,9] and returns 1. Failures propagate without ErrorWrapper.
     */
    public int placeSlot(int slot, int i) {
        if (SLOT_CAPACITY == slots.size()) {
            throw new RuntimeException("");
        }
        if (indexOfSlot(slot, (byte) 60) != -1) {
            throw new RuntimeException("");
        }
        // -1 is the only sentinel; any other negative value, or a value past size, makes
        // ArrayList.add throw before any list is modified.
        if (-1 == i) {
            i = slots.size();
        }
        slots.add(i, Integer.valueOf(slot));
        // Rows added later get their full width from insertEntry, so only the existing rows need
        // the extra null here.
        Iterator allCells = cellRows.iterator();
        while (allCells.hasNext()) {
            List cells = (List) allCells.next();
            cells.add(i, null);
        }
        return i;
    }
    /**
     * Appends the id as the last column through insertSlotAt and returns its position, which is
     * the old column count.
     */
    public int appendSlot(int slot, int b) {
        try {
            return insertSlotAt(slot, -1, -356678669);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.q()");
        }
    }
    /**
     * Marking stores the row's current position i, and the add and remove methods later treat that
     * as the place to hold the row; unmarking stores NONE. The last argument is not read.
     */
    public void setMark(int i, boolean b, int unused) {
        try {
            marks.set(i, b ? Integer.valueOf(i) : NONE);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.d()");
        }
    }
    /**
     * True when the mark is anything but NONE; the stored position itself is not checked here.
     */
    public boolean isMarked(int i, byte b) {
        try {
            return !marks.get(i).equals(NONE);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.l()");
        }
    }
    /**
     * Runs the same steps as placeSlot, but any failure, including the capacity and duplicate
     * checks, is rethrown through ErrorWrapper with this label. appendSlot, addSlotLast, pushSlot,
     * addSlotAtEnd and applyIntFlag all call it.
     */
    public int insertSlotAt(int slot, int i, int b) {
        try {
            if (SLOT_CAPACITY == slots.size()) {
                throw new RuntimeException("");
            }
            if (indexOfSlot(slot, (byte) 100) != -1) {
                throw new RuntimeException("");
            }
            if (-1 == i) {
                i = slots.size();
            }
            slots.add(i, Integer.valueOf(slot));
            Iterator allCells = cellRows.iterator();
            while (allCells.hasNext()) {
                List cells = (List) allCells.next();
                cells.add(i, null);
            }
            return i;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.m()");
        }
    }
    /**
     * Moves the column at from to position to, counted after the removal. For example, slots
     * [a,b,c] with reorderSlot(0, 2) gives [b,c,a]. The same remove-then-add runs on every row, so
     * each cell follows its column.
     */
    public void reorderSlot(int from, int to) {
        slots.add(to, slots.remove(from));
        Iterator allCells = cellRows.iterator();
        while (allCells.hasNext()) {
            List cells = (List) allCells.next();
            cells.add(to, cells.remove(from));
        }
    }
    /**
     * Moves a whole row, then sets each marked row's mark to its current position, so marks
     * afterwards record where the rows now sit. For example, marks [0,NONE,NONE] with a move from
     * 0 to 2 become [NONE,NONE,0], and the loop then stores 2 there.
     */
    public void moveAndReindex(int from, int to, int b) {
        try {
            moveEntry(from, to, (byte) 72);
            for (int i = 0; i < marks.size(); i++) {
                Integer mark = (Integer) marks.get(i);
                if (!mark.equals(NONE) && !mark.equals(Integer.valueOf(i))) {
                    marks.set(i, Integer.valueOf(i));
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.c()");
        }
    }
    /**
     * Moves one row in all three row lists with the same remove-then-add, so to counts positions
     * in the shortened list. The mark travels with the row unchanged, which is why moveAndReindex
     * refreshes marks afterwards.
     */
    void moveEntry(int from, int to, byte b) {
        try {
            keys.add(to, keys.remove(from));
            marks.add(to, marks.remove(from));
            cellRows.add(to, cellRows.remove(from));
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.s()");
        }
    }
    /**
     * Checks capacity and duplicates, then inserts a row with a NONE mark and all-null cells at
     * position slot (-1 appends). It then walks the rows after the new one, steps back by one each
     * marked row whose recorded position is below its current one, and returns the key's final
     * position.
     */
    public int addKey(int key, int slot, int b) {
        try {
            if (KEY_CAPACITY == keys.size()) {
                throw new RuntimeException("");
            }
            if (indexOfKey(key, (byte) -74) != -1) {
                throw new RuntimeException("");
            }
            if (-1 == slot) {
                slot = keys.size();
            }
            insertEntry(key, slot, 58318991);
            // marked entries that were pushed past their recorded position move back by one
            for (int i = slot + 1; i < keys.size(); i++) {
                Integer mark = (Integer) marks.get(i);
                // For example, keys [A,B] with B marked at 1: addKey(C, 0) gives [C,A,B], then at
                // i=2 the mark 1 is below 2, so B moves back and the keys become [C,B,A].
                if (!mark.equals(NONE) && mark.intValue() < i) {
                    moveEntry(i, i - 1, (byte) 77);
                }
            }
            // The key is looked up again because the loop can move the new row. With keys [B]
            // marked at 0, inserting C at 0 gives [C,B], then B steps back to 0, so 1 is returned.
            return indexOfKey(key, (byte) -7);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.k()");
        }
    }
    /**
     * Adds the row to all three row lists at one position, with mark NONE and one null per
     * existing column. It checks neither capacity nor duplicates, so callers must do that first.
     */
    void insertEntry(int key, int slot, int b) {
        try {
            keys.add(slot, Integer.valueOf(key));
            marks.add(slot, NONE);
            List cells = new ArrayList();
            for (int i = 0; i < slots.size(); i++) {
                cells.add(null);
            }
            cellRows.add(slot, cells);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.e()");
        }
    }
    public int keyCount(int b) {
        try {
            return keys.size();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.n()");
        }
    }
    /**
     * Drops one row from all three lists and moves no other row; removeAndCompact adds the pass
     * that re-places marked rows.
     */
    void removeEntry(int index, int b) {
        try {
            keys.remove(index);
            marks.remove(index);
            cellRows.remove(index);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.f()");
        }
    }
    /**
     * Runs the same remove-then-add as reorderSlot on slots and on every row, with failures
     * wrapped.
     */
    public void moveSlot(int from, int to, int b) {
        try {
            slots.add(to, slots.remove(from));
            Iterator allCells = cellRows.iterator();
            while (allCells.hasNext()) {
                List cells = (List) allCells.next();
                cells.add(to, cells.remove(from));
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.o()");
        }
    }
    /**
     * Removes a column and the cell at that position from each row; later columns shift left by
     * one.
     */
    public void removeSlot(int index, int b) {
        try {
            slots.remove(index);
            Iterator allCells = cellRows.iterator();
            while (allCells.hasNext()) {
                List cells = (List) allCells.next();
                cells.remove(index);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.h()");
        }
    }
    /**
     * key and slot are positions, not ids, because cellRows is indexed by row position and each
     * row by column position; translate ids with indexOfKey and indexOfSlot first. set only
     * replaces an existing cell and never grows a row.
     */
    public void setCell(int key, int slot, Object data, int b) {
        try {
            List cells = (List) cellRows.get(key);
            cells.set(slot, data);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.u()");
        }
    }
    public int slotCount(byte b) {
        try {
            return slots.size();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.t()");
        }
    }
    /**
     * Resolves the widget from obj1 and obj2 and, when it has objParamsAK, queues a
     * CacheFileRecord for them. A packet goes out only when the widget's flag bit for opcode - 1
     * is set and the client state passes. When the widget has both a target name and target data,
     * this method writes a widgetTargetOp packet itself; otherwise MathUtil.sendWidgetOp sends it.
     * A missing widget ends the call silently.
     */
    public static void sendMenuAction(int opcode, int obj1, int obj2, String action, int b) {
        try {
            SceneObjectDef widget = WidgetType.getChild(obj1, obj2, -101154513);
            if (null == widget) {
                return;
            }
            // This runs before the flag check, so the record is queued even when no packet is
            // sent.
            if (null != widget.objParamsAK) {
                CacheFileRecord update = new CacheFileRecord();
                update.primaryNode = widget;
                update.pageCount = opcode * 1347723605;
                update.name = action;
                update.data = widget.objParamsAK;
                EventQueue2.flushStream(update, (short) -7898);
            }
            // The bit index is opcode - 1, so opcode 1 tests bit 0.
            if (!client.getWidgetFlags(widget).testBitAt(opcode - 1, 271456581)) {
                return;
            }
            BufferedStreamWriter connection = ModelData3.getActiveWorld((byte) 89);
            // Returns unless the value computed from client.clientState is 12, 9 or 14; the
            // connection fetched above is then left unused.
            if (175711435 * client.clientState != 12 && 9 != client.clientState * 175711435 && 14 != 175711435 * client.clientState) {
                return;
            }
            if (widget.targetName != null && widget.targetData != null) {
                PooledRequest packet = PooledRequest.createWithCache(ClientPacket.widgetTargetOp, connection.sink, -2088697160);
                // The leading byte is a size computed from the name's lengthPlusOne result. The
                // writes below lay out the packet body in sequence, so their order and encodings
                // must stay as they are.
                packet.nodeCache.writeByte(7 + ScriptOps.lengthPlusOne(widget.targetName, -1190312702) + 1, (byte) -20);
                packet.nodeCache.writeShort(obj2, (byte) -14);
                packet.nodeCache.writeIntLE(widget.targetData.getId(), (byte) -98);
                packet.nodeCache.writeIntMiddleEndian(obj1, (byte) 668499139);
                packet.nodeCache.writeShortA(opcode, 2137551810);
                packet.nodeCache.writeString(widget.targetName, -1936289654);
                connection.transferNode(packet, 1610906572);
            } else {
                // Widgets lacking either target field take the generic path with the same opcode
                // and ids.
                MathUtil.sendWidgetOp(connection, widget, opcode, obj1, obj2, 591382782);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.kp()");
        }
    }
    /**
     * Removes the row at index, then walks the later rows. Each unmarked row moves down to slot,
     * and marked rows stay where the removal left them. For example, rows [X,A,B,C] with B marked
     * at 2: removing 0 gives [A,B,C]; A stays, B is skipped, and C moves from 2 to 1, giving
     * [A,C,B] with B back at 2.
     */
    public void removeAndCompact(int index, int b) {
        try {
            removeEntry(index, 533673463);
            // unmarked entries close the gap, marked ones keep their place
            int slot = index;
            for (int pos = index; pos < keys.size(); pos++) {
                if (!isMarked(pos, (byte) 79)) {
                    if (slot != pos) {
                        moveEntry(pos, slot, (byte) 44);
                    }
                    slot = pos + 1;
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.i()");
        }
    }
    /**
     * j is the row position and i the column position; an unset cell reads as null.
     */
    public Object readCell(int j, int i, int b) {
        try {
            List cells = (List) cellRows.get(j);
            return cells.get(i);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.z()");
        }
    }
    /**
     * Returns the column id at position i.
     */
    public int slotValue(int i, short b) {
        try {
            return ((Integer) slots.get(i)).intValue();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.b()");
        }
    }
    /**
     * Script op: reads a struct index and then a field index from two adjacent intStack entries at
     * the adjusted stack pointer. It looks the struct up in GameState.structs and writes
     * values[fieldIndex] back onto the stack. A bad index in either lookup surfaces as the wrapped
     * runtime exception.
     */
    static final void pushFieldValue(ScriptContext2 buffer, int b) {
        try {
            buffer.intSp -= -1816921966;
            int objectSlot = buffer.intStack[buffer.intSp * 717927929];
            int fieldIndex = buffer.intStack[717927929 * buffer.intSp + 1];
            // The pointer is updated inside the subscript, before the index is computed, so the
            // write uses the new pointer value.
            buffer.intStack[(buffer.intSp += 1239022665) * 717927929 - 1] = GameState.structs.get(objectSlot, (byte) -33).values[fieldIndex];
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.afp()");
        }
    }
    /**
     * Draws the menu in layers: a titled box, translucent bars under hovered enabled rows, the
     * frame, and then the row labels on top. An active submenu gets a second box drawn the same
     * way. When the menu font or sprite is missing it tries to load both; if that succeeds, it
     * only repositions the menu and returns, and drawing happens on a later call.
     */
    static void drawItemOverlays(Renderer renderer, int b) {
        try {
            int x = MenuLayout.menuX * -2002292621;
            int y = 684569813 * LazyArrayList.instanceCounter;
            // Height of the title strip; every row's top offset starts below it.
            int rowHeight = 20;
            int width = 385971415 * StreamTitleSetter.counter;
            int height = -1024694809 * CameraSync.sequence - 3;
            // Loading is retried on each call while either cache field is null. If loading still
            // fails, this call goes on to draw with the fallback font.
            if (null == ScreenMode.dataSource || null == SpriteCache.sharedCache) {
                ScreenMode.dataSource = (RichText) ClientEventListener.resourceCache.getObject(client.cacheContext, FlatTileRenderer.menuFontId * 1568771821, true, true, (byte) -16);
                SpriteCache.sharedCache = ClientEventListener.resourceCache.getEntry(client.cacheContext, 1568771821 * FlatTileRenderer.menuFontId, 202657144);
                if (null != ScreenMode.dataSource && SpriteCache.sharedCache != null) {
                    MenuActions.closeMenu(1359335341);
                    // Shifts x by half the width, then clamps it so the box fits the computed
                    // canvas width. For example, with x 700, width 200 and a canvas width of 765,
                    // x becomes 900 and then 565.
                    x += width / 2;
                    if (width + x > -1117838587 * ValueHolder.canvasWidth) {
                        x = -1117838587 * ValueHolder.canvasWidth - width;
                    }
                    // Applied after the right-edge clamp, so a box wider than the canvas starts at
                    // 0.
                    if (x < 0) {
                        x = 0;
                    }
                    MenuActions.layoutMenuBounds(x, 684569813 * LazyArrayList.instanceCounter);
                    return;
                }
            }
            // Uses FontType.defaultFont when either loaded resource is still null.
            RichText font = null != ScreenMode.dataSource && null != SpriteCache.sharedCache ? ScreenMode.dataSource : FontType.defaultFont;
            GameState tooltipBounds = PixelBuffer.pickSettings(-220968233);
            MenuActions.drawLabelBox(renderer, MenuLayout.menuX * -2002292621, 684569813 * LazyArrayList.instanceCounter, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowHeight, font, tooltipBounds, TextLookup.titleText.get(Language.current, (byte) 102), -1961094835);
            // Highlight alpha: 255 minus transparency and fade, floored at 0, then shifted into
            // the top byte of the colour passed to fillRect.
            int backgroundAlpha = 255 - ScriptOps2.menuHighlightTransparency * 449154883 - -1078323881 * MenuActions.fadeLevel;
            if (backgroundAlpha < 0) {
                backgroundAlpha = 0;
            }
            int mouseX = NodeTable.Constants.getX(242198676);
            int mouseY = NodeTable.Constants.getY((byte) 109);
            // First pass, highlights only. entryList rows are laid out bottom-up: with entryCount
            // 3, the first entry uses row 2 and the last uses row 0.
            if (!MenuActions.isMenuOpen) {
                int rowIndex = 0;
                for (TimedRecord action = (TimedRecord)MenuActions.entryList.first(711321418); null != action; action = (TimedRecord)MenuActions.entryList.next(1902557113), rowIndex++) {
                    int rowTop = (-1024340783 * MenuActions.entryCount - 1 - rowIndex) * (MenuActions.rowSpacing * -812992221) + (y + rowHeight) + 1 + tooltipBounds.ascent * -55898191;
                    // Hit test: the mouse must be strictly inside the box horizontally, strictly
                    // between rowTop minus ascent minus 1 and rowTop plus descent vertically, and
                    // the entry must be enabled.
                    if (mouseX > MenuLayout.menuX * -2002292621 && mouseX < MenuLayout.menuX * -2002292621 + StreamTitleSetter.counter * 385971415 && mouseY > rowTop - -55898191 * tooltipBounds.ascent - 1 && mouseY < rowTop + -46594681 * tooltipBounds.descent && action.enabled) {
                        renderer.fillRect(MenuLayout.menuX * -2002292621, rowTop - tooltipBounds.ascent * -55898191, 385971415 * StreamTitleSetter.counter, -812992221 * MenuActions.rowSpacing, (backgroundAlpha << 24) | (-1438502679 * ModelRef.menuHighlightColour), 1);
                    }
                }
            } else {
                // Grouped layout: rows run top-down below the title, and a group highlights when
                // it holds more than one pending entry or its head entry is enabled.
                int rowIndex = 0;
                for (MessageQueue taskNode = (MessageQueue)MenuActions.linkedList.getFirst(-1550587110); null != taskNode; taskNode = (MessageQueue)MenuActions.linkedList.nextNode(), rowIndex++) {
                    int rowTop = rowIndex * (-812992221 * MenuActions.rowSpacing) + y + rowHeight + 1 + tooltipBounds.ascent * -55898191;
                    if (mouseX > MenuLayout.menuX * -2002292621 && mouseX < MenuLayout.menuX * -2002292621 + StreamTitleSetter.counter * 385971415 && mouseY > rowTop - tooltipBounds.ascent * -55898191 - 1 && mouseY < rowTop + tooltipBounds.descent * -46594681 && (942428025 * taskNode.pendingCount > 1 || ((TimedRecord)taskNode.queue.head.next2).enabled)) {
                        renderer.fillRect(MenuLayout.menuX * -2002292621, rowTop - -55898191 * tooltipBounds.ascent, 385971415 * StreamTitleSetter.counter, MenuActions.rowSpacing * -812992221, (backgroundAlpha << 24) | (-1438502679 * ModelRef.menuHighlightColour), 1);
                    }
                }
                // The submenu gets its own title box, highlight pass and frame, using the submenu
                // position and size fields instead of the main menu's.
                if (MenuActions.activeSubmenu != null) {
                    MenuActions.drawLabelBox(renderer, MenuLayout.submenuX * 898461861, Alignment.counter * 1577622393, WeakRefNode.queueSize * -2109025023, ListIterator2.sharedCounter * 1134420047, rowHeight, font, tooltipBounds, MenuActions.activeSubmenu.name, 1012404151);
                    int subRowIndex = 0;
                    for (TimedRecord action = (TimedRecord) MenuActions.activeSubmenu.queue.getFirst(-1550587110); null != action; action = (TimedRecord) MenuActions.activeSubmenu.queue.nextNode()) {
                        int rowTop = 1 + tooltipBounds.ascent * -55898191 + Alignment.counter * 1577622393 + rowHeight + subRowIndex * (MenuActions.rowSpacing * -812992221);
                        if (mouseX > 898461861 * MenuLayout.submenuX && mouseX < MenuLayout.submenuX * 898461861 + -2109025023 * WeakRefNode.queueSize && mouseY > rowTop - tooltipBounds.ascent * -55898191 - 1 && mouseY < rowTop + tooltipBounds.descent * -46594681 && action.enabled) {
                            renderer.fillRect(898461861 * MenuLayout.submenuX, rowTop - tooltipBounds.ascent * -55898191, -2109025023 * WeakRefNode.queueSize, MenuActions.rowSpacing * -812992221, (backgroundAlpha << 24) | (ModelRef.menuHighlightColour * -1438502679), 1);
                        }
                        subRowIndex++;
                    }
                    PathState.drawFrame(renderer, MenuLayout.submenuX * 898461861, 1577622393 * Alignment.counter, -2109025023 * WeakRefNode.queueSize, ListIterator2.sharedCounter * 1134420047, rowHeight, (byte) -48);
                }
            }
            // The main frame is drawn after the bars and before the labels, so the bars sit under
            // both the frame and the text.
            PathState.drawFrame(renderer, -2002292621 * MenuLayout.menuX, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowHeight, (byte) -77);
            // Second pass, labels. It uses the same rowTop formulas as the highlight pass so text
            // and bars line up, and OR-ing 0xFF000000 makes both text colours fully opaque.
            if (!MenuActions.isMenuOpen) {
                int rowIndex = 0;
                for (TimedRecord action = (TimedRecord)MenuActions.entryList.first(1392355067); null != action; action = (TimedRecord)MenuActions.entryList.next(881669001), rowIndex++) {
                    int rowTop = 1 + tooltipBounds.ascent * -55898191 + (rowHeight + y) + (-1024340783 * MenuActions.entryCount - 1 - rowIndex) * (MenuActions.rowSpacing * -812992221);
                    MenuActions.drawLabel(mouseX, mouseY, x, y, width, height, rowTop, action, font, tooltipBounds, OverlayRenderer2.menuTextColour * 284609883 | 0xFF000000, VarType.menuHoverColour * 445359131 | 0xFF000000, -1886025043);
                }
            } else {
                int rowIndex = 0;
                for (MessageQueue taskNode = (MessageQueue) MenuActions.linkedList.getFirst(-1550587110); null != taskNode; taskNode = (MessageQueue)MenuActions.linkedList.nextNode(), rowIndex++) {
                    int rowTop = 684569813 * LazyArrayList.instanceCounter + rowHeight + tooltipBounds.ascent * -55898191 + 1 + rowIndex * (MenuActions.rowSpacing * -812992221);
                    // A group with exactly one pending entry is drawn as that entry's plain label;
                    // other groups go through drawGroupRow.
                    if (1 == 942428025 * taskNode.pendingCount) {
                        MenuActions.drawLabel(mouseX, mouseY, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowTop, (TimedRecord)(taskNode.queue.head.next2), font, tooltipBounds, 0xFF000000 | OverlayRenderer2.menuTextColour * 284609883, VarType.menuHoverColour * 445359131 | 0xFF000000, -1503561071);
                    } else {
                        MenuActions.drawGroupRow(mouseX, mouseY, MenuLayout.menuX * -2002292621, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, -1024694809 * CameraSync.sequence, rowTop, taskNode, font, tooltipBounds, 0xFF000000 | 284609883 * OverlayRenderer2.menuTextColour, VarType.menuHoverColour * 445359131 | 0xFF000000, 1861200119);
                    }
                }
                // Submenu labels are drawn last, so where the boxes overlap the submenu text is on
                // top.
                if (MenuActions.activeSubmenu != null) {
                    int subRowIndex = 0;
                    for (TimedRecord action = (TimedRecord) MenuActions.activeSubmenu.queue.getFirst(-1550587110); null != action; action = (TimedRecord) MenuActions.activeSubmenu.queue.nextNode(), subRowIndex++) {
                        int rowTop = 1 + tooltipBounds.ascent * -55898191 + Alignment.counter * 1577622393 + rowHeight + subRowIndex * (MenuActions.rowSpacing * -812992221);
                        MenuActions.drawLabel(mouseX, mouseY, MenuLayout.submenuX * 898461861, Alignment.counter * 1577622393, -2109025023 * WeakRefNode.queueSize, ListIterator2.sharedCounter * 1134420047, rowTop, action, font, tooltipBounds, 0xFF000000 | 284609883 * OverlayRenderer2.menuTextColour, 0xFF000000 | VarType.menuHoverColour * 445359131, -1470935712);
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.bw()");
        }
    }
    /**
     * Same as setMark, with failures not wrapped.
     */
    public void markEntry(int index, boolean flag) {
        marks.set(index, flag? Integer.valueOf(index): NONE);
    }
    /**
     * Same test as isMarked, with failures not wrapped.
     */
    public boolean isSet(int index) {
        return !marks.get(index).equals(NONE);
    }
    /**
     * Same as moveSlot, with failures not wrapped.
     */
    public void relocateSlot(int i, int to) {
        slots.add(to, slots.remove(i));
        Iterator allCells = cellRows.iterator();
        while (allCells.hasNext()) {
            List cells = (List) allCells.next();
            cells.add(to, cells.remove(i));
        }
    }
    /**
     * Same test as isMarked.
     */
    public boolean flagged(int i) {
        return !marks.get(i).equals(NONE);
    }
    /**
     * Appends through insertSlotAt and returns the new column's position.
     */
    public int addSlotLast(int slot) {
        return insertSlotAt(slot, -1, -356678669);
    }
    /**
     * Same checks and steps as placeSlot.
     */
    public int putSlot(int slot, int i) {
        if (SLOT_CAPACITY == slots.size()) {
            throw new RuntimeException("");
        }
        if (indexOfSlot(slot, (byte) 39) != -1) {
            throw new RuntimeException("");
        }
        if (-1 == i) {
            i = slots.size();
        }
        slots.add(i, Integer.valueOf(slot));
        Iterator allCells = cellRows.iterator();
        while (allCells.hasNext()) {
            List cells = (List) allCells.next();
            cells.add(i, null);
        }
        return i;
    }
    /**
     * Same as removeSlot, with failures not wrapped.
     */
    public void dropSlot(int index) {
        slots.remove(index);
        Iterator allCells = cellRows.iterator();
        while (allCells.hasNext()) {
            List cells = (List) allCells.next();
            cells.remove(index);
        }
    }
    /**
     * Script op that pushes 0 onto intStack, using the same pointer update as the push in
     * pushFieldValue.
     */
    static final void clearStackSlot(ScriptContext2 buffer, byte b) {
        try {
            buffer.intStack[(buffer.intSp += 1239022665) * 717927929 - 1] = 0;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.agz()");
        }
    }
    /**
     * Appends through insertSlotAt, like addSlotLast.
     */
    public int pushSlot(int slot) {
        return insertSlotAt(slot, -1, -356678669);
    }
    /**
     * Same as moveSlot, with failures not wrapped.
     */
    public void pushSlotOrder(int i, int to) {
        slots.add(to, slots.remove(i));
        Iterator allCells = cellRows.iterator();
        while (allCells.hasNext()) {
            List cells = (List) allCells.next();
            cells.add(to, cells.remove(i));
        }
    }
    /**
     * Always appends: the slot argument is ignored and -1 is passed to addKey.
     */
    public int appendKey(int key, int slot) {
        try {
            return addKey(key, -1, 134246145);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.a()");
        }
    }
    /**
     * Passes -1, so the key goes after the last row.
     */
    public int prependKey(int key) {
        return addKey(key, -1, -85084721);
    }
    /**
     * Same as setCell; i and slot are positions.
     */
    public void storeCell(int i, int slot, Object object) {
        List cells = (List) cellRows.get(i);
        cells.set(slot, object);
    }
    /**
     * Same as moveAndReindex, with failures not wrapped.
     */
    public void moveKeyReindex(int from, int to) {
        moveEntry(from, to, (byte) 19);
        for (int i = 0; i < marks.size(); i++) {
            Integer mark = (Integer) marks.get(i);
            if (!mark.equals(NONE) && !mark.equals(Integer.valueOf(i))) {
                marks.set(i, Integer.valueOf(i));
            }
        }
    }
    public int keyTotal() {
        return keys.size();
    }
    /**
     * Same test as isMarked.
     */
    public boolean hasMark(int index) {
        return !marks.get(index).equals(NONE);
    }
    /**
     * Same as removeSlot, with failures not wrapped.
     */
    public void eraseSlot(int index) {
        slots.remove(index);
        Iterator allCells = cellRows.iterator();
        while (allCells.hasNext()) {
            List cells = (List) allCells.next();
            cells.remove(index);
        }
    }
    /**
     * Same as removeEntry; no later row is re-placed.
     */
    void dropEntry(int index) {
        keys.remove(index);
        marks.remove(index);
        cellRows.remove(index);
    }
    /**
     * Appends through insertSlotAt.
     */
    public int addSlotAtEnd(int slot) {
        return insertSlotAt(slot, -1, -356678669);
    }
    /**
     * Same as moveSlot, with failures not wrapped.
     */
    public void shiftSlot(int i, int to) {
        slots.add(to, slots.remove(i));
        Iterator allCells = cellRows.iterator();
        while (allCells.hasNext()) {
            List cells = (List) allCells.next();
            cells.add(to, cells.remove(i));
        }
    }
    /**
     * Same as readCell; i is the row position and slot the column position.
     */
    public Object fetchCell(int i, int slot) {
        List cells = (List) cellRows.get(i);
        return cells.get(slot);
    }
    /**
     * Same walk as removeAndCompact, with destIndex in place of slot and failures not wrapped.
     */
    public void removeCompact(int i) {
        removeEntry(i, -849424520);
        int destIndex = i;
        for (int pos = i; pos < keys.size(); pos++) {
            if (!isMarked(pos, (byte) 65)) {
                if (destIndex != pos) {
                    moveEntry(pos, destIndex, (byte) -23);
                }
                destIndex = pos + 1;
            }
        }
    }
    public int countKeys() {
        return keys.size();
    }
    /**
     * Returns the row position of a key value, or -1; the parameter holds a key even though it is
     * named slot.
     */
    public int keyIndex(int slot) {
        return keys.indexOf(Integer.valueOf(slot));
    }
    /**
     * Same checks and re-placement of marked rows as addKey, with failures not wrapped.
     */
    public int putKey(int key, int slot) {
        if (KEY_CAPACITY == keys.size()) {
            throw new RuntimeException("");
        }
        if (indexOfKey(key, (byte) -69) != -1) {
            throw new RuntimeException("");
        }
        if (-1 == slot) {
            slot = keys.size();
        }
        insertEntry(key, slot, 58318991);
        for (int i = slot + 1; i < keys.size(); i++) {
            Integer mark = (Integer) marks.get(i);
            if (!mark.equals(NONE) && mark.intValue() < i) {
                moveEntry(i, i - 1, (byte) -2);
            }
        }
        return indexOfKey(key, (byte) -64);
    }
    /**
     * Same as removeEntry, with failures not wrapped.
     */
    void discardEntry(int index) {
        keys.remove(index);
        marks.remove(index);
        cellRows.remove(index);
    }
    /**
     * Appends the key as the last row through addKey.
     */
    public int addKeyLast(int key) {
        return addKey(key, -1, 388042896);
    }
    public int slotTotal() {
        return slots.size();
    }
    public int slotIndex(int slot) {
        return slots.indexOf(Integer.valueOf(slot));
    }
    public int slotAt(int i) {
        return ((Integer) slots.get(i)).intValue();
    }
    public void removeSlotAt(int index) {
        slots.remove(index);
        Iterator allCells = cellRows.iterator();
        while (allCells.hasNext()) {
            List cells = (List) allCells.next();
            cells.remove(index);
        }
    }
    /**
     * Does nothing unless ObjectConfig.loadIfAbsent returns true for the interface. It then
     * restarts the renderer of every non-null widget in that interface's defs that has one.
     */
    static final void clearSceneEntries(int interfaceId, int[] keyData, int unused) {
        try {
            if (!ObjectConfig.loadIfAbsent(interfaceId, keyData, (byte) 0)) {
                return;
            }
            SceneObjectDef[] widgets = ModelRef.contexts[interfaceId].defs;
            for (int i = 0; i < widgets.length; i++) {
                SceneObjectDef widget = widgets[i];
                if (widget != null && widget.renderer != null) {
                    widget.renderer.restart(-408744746);
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fb.lr()");
        }
    }
    /**
     * Same checks and re-placement of marked rows as the three-argument addKey, with failures not
     * wrapped.
     */
    public int addKey(int key, int slot) {
        if (KEY_CAPACITY == keys.size()) {
            throw new RuntimeException("");
        }
        if (indexOfKey(key, (byte) -10) != -1) {
            throw new RuntimeException("");
        }
        if (-1 == slot) {
            slot = keys.size();
        }
        insertEntry(key, slot, 58318991);
        for (int i = slot + 1; i < keys.size(); i++) {
            Integer mark = (Integer) marks.get(i);
            if (!mark.equals(NONE) && mark.intValue() < i) {
                moveEntry(i, i - 1, (byte) -57);
            }
        }
        return indexOfKey(key, (byte) -104);
    }
    public int getKey(int index) {
        return ((Integer) keys.get(index)).intValue();
    }
    /**
     * Same as readCell; key and slot are positions.
     */
    public Object getCell(int key, int slot) {
        List cells = (List) cellRows.get(key);
        return cells.get(slot);
    }
    /**
     * Same as addKey, with failures not wrapped.
     */
    public int placeKey(int key, int slot) {
        if (KEY_CAPACITY == keys.size()) {
            throw new RuntimeException("");
        }
        if (indexOfKey(key, (byte) -42) != -1) {
            throw new RuntimeException("");
        }
        if (-1 == slot) {
            slot = keys.size();
        }
        insertEntry(key, slot, 58318991);
        for (int i = slot + 1; i < keys.size(); i++) {
            Integer mark = (Integer) marks.get(i);
            if (!mark.equals(NONE) && mark.intValue() < i) {
                moveEntry(i, i - 1, (byte) 51);
            }
        }
        return indexOfKey(key, (byte) -32);
    }
    /**
     * Same as setCell; key and slot are positions.
     */
    public void writeCell(int key, int slot, Object data) {
        List cells = (List) cellRows.get(key);
        cells.set(slot, data);
    }
    public int countSlots() {
        return slots.size();
    }
    /**
     * Same as moveEntry; marks move with their rows unchanged.
     */
    void moveEntryTo(int from, int to) {
        keys.add(to, keys.remove(from));
        marks.add(to, marks.remove(from));
        cellRows.add(to, cellRows.remove(from));
    }

    // The names MenuActions' three action handlers use for sendMenuAction (opcodes 57 and 1007, same dummy).
    public static void invoke(int opcode, int obj1, int obj2, String action, int b) { sendMenuAction(opcode, obj1, obj2, action, b); }
    public static void runComponentOp(int opcode, int obj1, int obj2, String action, int b) { sendMenuAction(opcode, obj1, obj2, action, b); }
    public static void invokeComponentAction(int opcode, int obj1, int obj2, String action, int b) { sendMenuAction(opcode, obj1, obj2, action, b); }
    // DefinitionList.opcodeSendMessage's name (op 734: menu action 3 with the two popped operands, no text).
    public static void dispatch(int opcode, int obj1, int obj2, String action, int b) { sendMenuAction(opcode, obj1, obj2, action, b); }
    // The table packets (ScriptOpcodeHandler, entries of client.tables) under their handler names.
    // applyIntFlag shares insertSlotAt's -356678669 dummy (appendSlot); applySigned passes a signed position
    // byte (-1 appends), as addKey takes. The remove/move pairs (row or column) are inferred from the ops left.
    public void addRow(int key, int b) { addKey(key, -1, b); }
    /**
     * Appends a column; b reaches appendSlot, which does not read it.
     */
    public void addColumn(int slot, int b) { appendSlot(slot, b); }
    public void setRowFlag(int i, boolean flag, int b) { setMark(i, flag, b); }
    public void applyIntFlag(int slot, int i, int b) { insertSlotAt(slot, i, b); }
    public void applySigned(int key, int slot, int b) { addKey(key, slot, b); }
    /**
     * Removes the row at index and re-places marked rows, through removeAndCompact.
     */
    public void applyFlag(int index, int b) { removeAndCompact(index, b); }
    public void applyIndex(int index, int b) { removeSlot(index, b); }
    /**
     * Moves a row and then sets marks to the rows' new positions.
     */
    public void applyPair(int from, int to, int b) { moveAndReindex(from, to, b); }
    /**
     * Moves a column together with each row's cell.
     */
    public void applyBytes(int from, int to, int b) { moveSlot(from, to, b); }
}
