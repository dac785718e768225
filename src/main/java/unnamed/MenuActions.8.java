package unnamed;

public class MenuActions {
   static boolean isMenuOpen;
   static MenuNode activeSubmenu;
   public static boolean inputLocked = false;
   public static int backgroundRgb;
   static int fadeLevel;
   public static boolean compactMode;
   public static int cursorState2;
   static NodeList linkedList;
   static NodeList2 entryList;
   public static int entryCount;
   static int cursorState;
   static int rowSpacing = -1949046608;
   static Matrix4 hoverTarget;
   static Matrix43 actionQueue;
   static int dragStart;
   static int menuHeight;

   static boolean isMenuActionOpcode(int opcode) {
      // True only for opcodes 2, 3, 4, 5, 6, 1001 and 1002; any other value, including 0 and
      // negatives, gives false.
      if(opcode != 3 && opcode != 4 && 5 != opcode && opcode != 6 && 1001 != opcode && 1002 != opcode) {
         return opcode == 2;
      } else {
         return true;
      }
   }

   public static boolean containsEntryHash(int hash) {
      for(TimedRecord entry = (TimedRecord)entryList.first(1869727791); null != entry; entry = (TimedRecord)entryList.stepForward(-1639220612)) {
         // The int hash is widened to long for the comparison. The first matching entry ends the
         // search, and an empty list gives false.
         if(LoginSession.isSpecialKey(entry.actionType * 382057983, (byte)0) && hash == 1856775008213551683L * entry.targetHash) {
            return true;
         }
      }

      return false;
   }

   static void insertEntry(MenuNode node) {
      boolean matched = false;
      // The node is reset before grouping, so it carries no earlier link into the search.
      node.resetNode((byte)-74);

      // Only the first existing node with the same head key takes the new node. A node with no
      // match goes to the tail, so groups keep the order in which they first appear.
      for(MenuNode existing = (MenuNode)linkedList.getFirst(-1550587110); null != existing; existing = (MenuNode)linkedList.nextCursorNode(-1771033245)) {
         if(ArchiveStore.sameKey(node.headKeyOf(-1025950958), existing.headKeyOf(172988882), (byte) 34)) {
            Config3.linkEntries(node, existing, -994889263);
            matched = true;
            break;
         }
      }

      if(!matched) {
         linkedList.insertAtTail(node, -256993638);
      }

   }

   static void setMenuTarget(Matrix43 transform, Matrix4 matrix, int x, int y) {
      // The hover matrix is allocated on the first call only and overwritten after that.
      // actionQueue must already exist, because it is copied into and not replaced.
      if(null == hoverTarget) {
         hoverTarget = new Matrix4(matrix);
      } else {
         hoverTarget.assign(matrix);
      }

      actionQueue.copyFrom(transform);
      dragStart = -1262500675 * x;
      menuHeight = y * 757956253;
   }

   /**
    * The parts are joined with the resolved separator label: host, then path, then tag. A null or
    * empty path or tag is left out along with its separator.
    */
   static String buildDisplayName(TimedRecord entry) {
      if(entry.tag != null && entry.tag.length() != 0) {
         return null != entry.path && entry.path.length() > 0?entry.host + ColorPalette.labelLookup.resolve(CheckboxDef.defaultKey, (byte)102) + entry.path + ColorPalette.labelLookup.resolve(CheckboxDef.defaultKey, (byte)102) + entry.tag:entry.host + ColorPalette.labelLookup.resolve(CheckboxDef.defaultKey, (byte)102) + entry.tag;
      } else {
         return null != entry.path && entry.path.length() > 0?entry.host + ColorPalette.labelLookup.resolve(CheckboxDef.defaultKey, (byte)102) + entry.path:entry.host;
      }
   }

   static String buildDisplayTitle(TimedRecord entry) {
      if(entry.tag != null && entry.tag.length() != 0) {
         return null != entry.path && entry.path.length() > 0?entry.host + ColorPalette.labelLookup.resolve(CheckboxDef.defaultKey, (byte)102) + entry.path + ColorPalette.labelLookup.resolve(CheckboxDef.defaultKey, (byte)102) + entry.tag:entry.host + ColorPalette.labelLookup.resolve(CheckboxDef.defaultKey, (byte)102) + entry.tag;
      } else {
         return null != entry.path && entry.path.length() > 0?entry.host + ColorPalette.labelLookup.resolve(CheckboxDef.defaultKey, (byte)102) + entry.path:entry.host;
      }
   }

   static String buildSubmenuLabel(MenuNode node) {
      // The " >" suffix follows the colour tag, so the arrow is drawn in the tag's colour after
      // the node name.
      return node.name + MenuHelpers.colorTag(16777215, (short) 28530) + " >";
   }

   static int measureNodeWidth(MenuNode node, GameState metrics) {
      return metrics.measureTaggedWidth(InterfaceActions.describeNode(node, 1148004559), UrlLauncher.frames, (byte) 72);
   }

   static void layoutMenuBounds(int x, int y) {
      // With single-entry menus turned off, no layout happens for one entry or for the legacy
      // two-entry case. The stored position and size keep their previous values.
      if(!ClientPrefs.instance.showSingleEntryMenus) {
         if(-1024340783 * entryCount == 1) {
            return;
         }

         if(ConfigLoader.legacyMode && 2 == -1024340783 * entryCount && ItemRecord.stream.text.equals(ColorPalette.separatorLookup.resolve(CheckboxDef.defaultKey, (byte)102))) {
            return;
         }
      }

      GameState metrics = FontSelector.pickSettings(-220968233);
      int width = metrics.measureWidth(ColorPalette.textLookup.resolve(CheckboxDef.defaultKey, (byte)102), 941026227);
      int height;
      if(!isMenuOpen) {
         for(TimedRecord entry = (TimedRecord)entryList.first(806969860); null != entry; entry = (TimedRecord)entryList.stepForward(-1107282219)) {
            int rowWidth = LinkedIterator.measureRowWidth(entry, metrics, -2142636123);
            if(rowWidth > width) {
               width = rowWidth;
            }
         }

         width += 8;
         // Two heights are kept. The local one (21 + rows) is used only for clamping on screen;
         // the stored panel height uses 22, or 26 in compact mode. For example, 3 rows at spacing
         // 15 gives 66 for clamping and 67 or 71 for the panel.
         height = 21 + rowSpacing * -812992221 * (-1024340783 * entryCount);
         PanelSize.sequence = 1624432087 * ((compactMode?26:22) + -1024340783 * entryCount * (-812992221 * rowSpacing));
      } else {
         for(MenuNode node = (MenuNode)linkedList.getFirst(-1550587110); null != node; node = (MenuNode)linkedList.nextCursorNode(-1694043248)) {
            int rowWidth;
            // A node holding exactly one entry is measured and drawn as that plain entry, taken
            // from its queue head. This assumes the head's next2 is a TimedRecord whenever the
            // count is 1.
            if(1 == node.pendingCount * 942428025) {
               rowWidth = LinkedIterator.measureRowWidth((TimedRecord)((EntryNode)node.queue.head).next2, metrics, -1747858576);
            } else {
               rowWidth = SteeringBehaviors.matchTag(node, metrics, 715900047);
            }

            if(rowWidth > width) {
               width = rowWidth;
            }
         }

         width += 8;
         height = 773625589 * cursorState2 * (rowSpacing * -812992221) + 21;
         PanelSize.sequence = (-812992221 * rowSpacing * (cursorState2 * 773625589) + (compactMode?26:22)) * 1624432087;
      }

      // Together with the earlier +8, the menu is 18 px wider than its widest row or title.
      width += 10;
      // The menu is centred on x, pulled left so it ends at the screen edge, then floored at 0. A
      // menu wider than the screen therefore starts at 0 and runs off the right. For example,
      // width 100 at x 30 gives left -20, which becomes 0.
      int left = x - width / 2;
      if(width + left > -1117838587 * ListEntry.screenWidth) {
         left = -1117838587 * ListEntry.screenWidth - width;
      }

      if(left < 0) {
         left = 0;
      }

      // Vertically the menu opens at y, not centred. It is then clamped the same way: bottom edge
      // first, then top at 0.
      int top = y;
      if(height + top > -2142152407 * Config3.screenHeight) {
         top = Config3.screenHeight * -2142152407 - height;
      }

      if(top < 0) {
         top = 0;
      }

      ViewportState.viewX = 987804859 * left;
      TextState.posY = top * -1996626819;
      Layout.counter = width * 130596583;
      // A random fade of 0 to 23 is stored here and later subtracted from the background alpha, so
      // each opening can be slightly more transparent.
      fadeLevel = (int)(Math.random() * 24.0D) * -567433625;
      inputLocked = true;
   }

   /**
    * Sprite tags are appended before measuring, so icons count toward the width. Visible entries
    * add the session's width plus a 4 px gap.
    */
   static int measureEntryWidth(TimedRecord entry, GameState metrics) {
      String text = ErrorWrapper.getDisplayText(entry, (byte) -124);
      int[] tags = ItemTags.tagsFor(entry, (byte) 25);
      if(null != tags) {
         text = text + StreamCloser.buildSpriteTags(tags, (byte) 52);
      }

      int width = metrics.measureTaggedWidth(text, UrlLauncher.frames, (byte) 119);
      if(entry.visible) {
         width += SceneState2.activeSession.measure() + 4;
      }

      return width;
   }

   static int measureEntryWidthAlt(TimedRecord entry, GameState metrics) {
      String text = ErrorWrapper.getDisplayText(entry, (byte) -78);
      int[] tags = ItemTags.tagsFor(entry, (byte) 82);
      if(null != tags) {
         text = text + StreamCloser.buildSpriteTags(tags, (byte) 52);
      }

      int width = metrics.measureTaggedWidth(text, UrlLauncher.frames, (byte) 96);
      if(entry.visible) {
         width += SceneState2.activeSession.measure() + 4;
      }

      return width;
   }

   static void drawPopupMenu(Renderer renderer) {
      int color = -10660793;
      ScriptOpcodes.drawFramedBox(renderer, ViewportState.viewX * -2002292621, TextState.posY * 684569813, Layout.counter * 385971415, -1024694809 * PanelSize.sequence, color, -16777216, (byte) 93);
      FeatureFlags.defaultFont.drawString(ColorPalette.textLookup.resolve(CheckboxDef.defaultKey, (byte)102), -2002292621 * ViewportState.viewX + 3, TextState.posY * 684569813 + 14, color, -1, (byte) 83);
      // The cursor is read once per draw, so every row is hit-tested against the same position.
      int cursorX = FetchCache.TickCounter.currentTick(1116879879);
      int cursorY = FetchCache.TickCounter.lastTick((byte) -12);
      if(!isMenuOpen) {
         int index = 0;

         for(TimedRecord entry = (TimedRecord)entryList.first(856531500); null != entry; entry = (TimedRecord)entryList.stepForward(-1764653527)) {
            // The flat list is drawn bottom-up: the first entry gets the last row. With 3 entries
            // and a spacing s, entry 0 sits at 2s + 31 below the panel top and entry 2 at 31.
            int y = (-1024340783 * entryCount - 1 - index) * (-812992221 * rowSpacing) + (31 + TextState.posY * 684569813);
            SearchState.drawEntry(cursorX, cursorY, -2002292621 * ViewportState.viewX, TextState.posY * 684569813, Layout.counter * 385971415, PanelSize.sequence * -1024694809, y, entry, FeatureFlags.defaultFont, MetricsState.defaultMetrics, -1, -256, -1174558760);
            ++index;
         }
      } else {
         int index = 0;

         for(MenuNode node = (MenuNode)linkedList.getFirst(-1550587110); null != node; node = (MenuNode)linkedList.nextCursorNode(125822161)) {
            int y = rowSpacing * -812992221 * index + (31 + 684569813 * TextState.posY);
            if(1 == 942428025 * node.pendingCount) {
               SearchState.drawEntry(cursorX, cursorY, ViewportState.viewX * -2002292621, TextState.posY * 684569813, 385971415 * Layout.counter, -1024694809 * PanelSize.sequence, y, (TimedRecord)((EntryNode)node.queue.head).next2, FeatureFlags.defaultFont, MetricsState.defaultMetrics, -1, -256, -1909162162);
            } else {
               BitChecker.drawEntryAlt(cursorX, cursorY, -2002292621 * ViewportState.viewX, TextState.posY * 684569813, 385971415 * Layout.counter, PanelSize.sequence * -1024694809, y, node, FeatureFlags.defaultFont, MetricsState.defaultMetrics, -1, -256, 1857551360);
            }

            ++index;
         }

         if(null != activeSubmenu) {
            ScriptOpcodes.drawFramedBox(renderer, 898461861 * MenuLayout.menuX, SubmenuState.menuY * 1577622393, WeakRefNode.queueSize * -2109025023, ListIterator2.sharedCounter * 1134420047, color, -16777216, (byte) -33);
            FeatureFlags.defaultFont.drawString(activeSubmenu.name, 898461861 * MenuLayout.menuX + 3, SubmenuState.menuY * 1577622393 + 14, color, -1, (byte) 23);
            int subIndex = 0;

            for(TimedRecord entry = (TimedRecord)activeSubmenu.queue.getFirst(-1550587110); null != entry; entry = (TimedRecord)activeSubmenu.queue.nextCursorNode(1530062975)) {
               int row = rowSpacing * -812992221 * subIndex + (31 + SubmenuState.menuY * 1577622393);
               SearchState.drawEntry(cursorX, cursorY, 898461861 * MenuLayout.menuX, SubmenuState.menuY * 1577622393, WeakRefNode.queueSize * -2109025023, ListIterator2.sharedCounter * 1134420047, row, entry, FeatureFlags.defaultFont, MetricsState.defaultMetrics, -1, -256, -1356985207);
               ++subIndex;
            }
         }
      }

   }

   static void drawPopupMenuCompact(Renderer renderer) {
      int color = -10660793;
      ScriptOpcodes.drawFramedBox(renderer, ViewportState.viewX * -2002292621, TextState.posY * 684569813, Layout.counter * 385971415, -1024694809 * PanelSize.sequence, color, -16777216, (byte) 11);
      FeatureFlags.defaultFont.drawString(ColorPalette.textLookup.resolve(CheckboxDef.defaultKey, (byte)102), -2002292621 * ViewportState.viewX + 3, TextState.posY * 684569813 + 14, color, -1, (byte) 86);
      int cursorX = FetchCache.TickCounter.currentTick(-1148114938);
      int cursorY = FetchCache.TickCounter.lastTick((byte) -10);
      if(!isMenuOpen) {
         int index = 0;

         for(TimedRecord entry = (TimedRecord)entryList.first(1573446971); null != entry; entry = (TimedRecord)entryList.stepForward(-1457036323)) {
            int y = (-1024340783 * entryCount - 1 - index) * (-812992221 * rowSpacing) + (31 + TextState.posY * 684569813);
            SearchState.drawEntry(cursorX, cursorY, -2002292621 * ViewportState.viewX, TextState.posY * 684569813, Layout.counter * 385971415, PanelSize.sequence * -1024694809, y, entry, FeatureFlags.defaultFont, MetricsState.defaultMetrics, -1, -256, -1514268171);
            ++index;
         }
      } else {
         int index = 0;

         for(MenuNode node = (MenuNode)linkedList.getFirst(-1550587110); null != node; node = (MenuNode)linkedList.nextCursorNode(-804524084)) {
            int y = rowSpacing * -812992221 * index + (31 + 684569813 * TextState.posY);
            if(1 == 942428025 * node.pendingCount) {
               SearchState.drawEntry(cursorX, cursorY, ViewportState.viewX * -2002292621, TextState.posY * 684569813, 385971415 * Layout.counter, -1024694809 * PanelSize.sequence, y, (TimedRecord)((EntryNode)node.queue.head).next2, FeatureFlags.defaultFont, MetricsState.defaultMetrics, -1, -256, -1454784524);
            } else {
               BitChecker.drawEntryAlt(cursorX, cursorY, -2002292621 * ViewportState.viewX, TextState.posY * 684569813, 385971415 * Layout.counter, PanelSize.sequence * -1024694809, y, node, FeatureFlags.defaultFont, MetricsState.defaultMetrics, -1, -256, 1701681856);
            }

            ++index;
         }

         if(null != activeSubmenu) {
            ScriptOpcodes.drawFramedBox(renderer, 898461861 * MenuLayout.menuX, SubmenuState.menuY * 1577622393, WeakRefNode.queueSize * -2109025023, ListIterator2.sharedCounter * 1134420047, color, -16777216, (byte) -61);
            FeatureFlags.defaultFont.drawString(activeSubmenu.name, 898461861 * MenuLayout.menuX + 3, SubmenuState.menuY * 1577622393 + 14, color, -1, (byte) 71);
            int subIndex = 0;

            for(TimedRecord entry = (TimedRecord)activeSubmenu.queue.getFirst(-1550587110); null != entry; entry = (TimedRecord)activeSubmenu.queue.nextCursorNode(-1282037276)) {
               int row = rowSpacing * -812992221 * subIndex + (31 + SubmenuState.menuY * 1577622393);
               SearchState.drawEntry(cursorX, cursorY, 898461861 * MenuLayout.menuX, SubmenuState.menuY * 1577622393, WeakRefNode.queueSize * -2109025023, ListIterator2.sharedCounter * 1134420047, row, entry, FeatureFlags.defaultFont, MetricsState.defaultMetrics, -1, -256, -1777677662);
               ++subIndex;
            }
         }
      }

   }

   static void drawLabelBox(Renderer renderer, int x, int y, int width, int height, int headerHeight, Font2 font, GameState metrics, String label) {
      // The alpha is floored at 0 before being shifted into the top byte of the colour. A negative
      // value would spill into the colour bits.
      int alpha = 255 - -321135221 * DrawableComponent.count - fadeLevel * -1078323881;
      if(alpha < 0) {
         alpha = 0;
      }

      // The header sprites are built lazily, once both images are loaded in the item cache. Until
      // then a plain filled header is drawn each frame instead.
      if(null == Reference.cursorLayer || ConfigHolder.edgeSprite == null) {
         if(ItemLoader.itemCache.isLoaded(Actions.counter * -690345991, (short) 15691) && ItemLoader.itemCache.isLoaded(ModelRef.frameIndex * 1494420091, (short) 10708)) {
            Reference.cursorLayer = renderer.createSprite(ByteReader.readSprite(ItemLoader.itemCache, -690345991 * Actions.counter, 0), true);
            ModelRecord record = ByteReader.readSprite(ItemLoader.itemCache, ModelRef.frameIndex * 1494420091, 0);
            ConfigHolder.edgeSprite = renderer.createSprite(record, true);
            record.release();
            ByteCache.shared = renderer.createSprite(record, true);
         } else {
            renderer.fillRect(x, y, width, headerHeight, alpha << 24 | 860447335 * backgroundRgb, 1);
         }
      }

      if(Reference.cursorLayer != null && null != ConfigHolder.edgeSprite) {
         // The count is the number of whole middle tiles that fit between the two edge sprites.
         // Integer division can leave a gap: width 100, edges of 8 and tiles of 16 give 5 tiles,
         // leaving 4 px uncovered.
         int repeatCount = (width - ConfigHolder.edgeSprite.width() * 2) / Reference.cursorLayer.width();

         for(int i = 0; i < repeatCount; ++i) {
            Reference.cursorLayer.draw(x + ConfigHolder.edgeSprite.width() + i * Reference.cursorLayer.width(), y);
         }

         ConfigHolder.edgeSprite.draw(x, y);
         // The right-hand cap is aligned to the box's right edge by its own width, not the left
         // cap's width.
         ByteCache.shared.draw(x + width - ByteCache.shared.width(), y);
      }

      // The label is centred in the fixed 20 px header. With ascent 12 the baseline is y + 12 + 4.
      // OR-ing with -16777216 (0xFF000000) forces full alpha on the text colour.
      font.drawString(label, 3 + x, y + metrics.ascent * -55898191 + (20 - -55898191 * metrics.ascent) / 2, OverlayRenderer2.sharedCount * 284609883 | -16777216, -1, (byte) 111);
      // The body is filled only below the header, so the header area is never painted twice with
      // the translucent background.
      renderer.fillRect(x, y + headerHeight, width, height - headerHeight, alpha << 24 | backgroundRgb * 860447335, 1);
   }

   static void drawMenuPanel(Renderer renderer) {
      int x = ViewportState.viewX * -2002292621;
      int y = 684569813 * TextState.posY;
      int width = 385971415 * Layout.counter;
      int height = PanelSize.sequence * -1024694809 - 3;
      int headerHeight = 20;
      // Until both the menu font and its metrics are loaded, a load is tried on every frame, and
      // the default font is used in the meantime.
      if(null == SpriteKind.dataSource || null == SpriteCache.sharedCache) {
         SpriteKind.dataSource = (Font2) FontLoader.instance.loadFont(client.fontArchive, MenuFonts.fontId * 1568771821, true, true, (byte) -43);
         SpriteCache.sharedCache = FontLoader.instance.loadMetrics(client.fontArchive, 1568771821 * MenuFonts.fontId, 1605759138);
         if(null != SpriteKind.dataSource && SpriteCache.sharedCache != null) {
            // Once the menu font has loaded, the menu is placed again instead of drawn this frame
            MenuHelpers.refreshLayout(-505228638);
            int centerX = x + width / 2;
            if(width + centerX > -1117838587 * ListEntry.screenWidth) {
               centerX = -1117838587 * ListEntry.screenWidth - width;
            }

            if(centerX < 0) {
               centerX = 0;
            }

            MenuPlacement.openAt(centerX, 684569813 * TextState.posY, -510582603);
            return;
         }
      }

      Font2 font;
      if(null != SpriteKind.dataSource && null != SpriteCache.sharedCache) {
         font = SpriteKind.dataSource;
      } else {
         font = FeatureFlags.defaultFont;
      }

      GameState metrics = FontSelector.pickSettings(-220968233);
      TimeSource.drawHeader(renderer, ViewportState.viewX * -2002292621, 684569813 * TextState.posY, 385971415 * Layout.counter, -1024694809 * PanelSize.sequence, headerHeight, font, metrics, ColorPalette.textLookup.resolve(CheckboxDef.defaultKey, (byte)102), 288208728);
      int alpha = 255 - ScriptOps2.counter * 449154883 - -1078323881 * fadeLevel;
      if(alpha < 0) {
         alpha = 0;
      }

      int cursorX = FetchCache.TickCounter.currentTick(1425814414);
      int cursorY = FetchCache.TickCounter.lastTick((byte) -104);
      if(!isMenuOpen) {
         int index = 0;

         for(TimedRecord entry = (TimedRecord)entryList.first(2034596589); null != entry; entry = (TimedRecord)entryList.stepForward(904185843)) {
            // This row formula must match the one used in the text pass below, or highlights will
            // not line up with the entries they sit under. Like the text rows, it runs in reverse
            // order.
            int top = -55898191 * metrics.ascent + (y + headerHeight) + 1 + (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221);
            // Hover tests use strict bounds. A row counts as hit from ascent + 1 above its
            // baseline up to, but not including, the descent below it, and only if the entry is
            // selectable.
            if(cursorX > ViewportState.viewX * -2002292621 && cursorX < Layout.counter * 385971415 + -2002292621 * ViewportState.viewX && cursorY > top - -55898191 * metrics.ascent - 1 && cursorY < top + -46594681 * metrics.descent && entry.selectable) {
               renderer.fillRect(ViewportState.viewX * -2002292621, top - metrics.ascent * -55898191, 385971415 * Layout.counter, -812992221 * rowSpacing, alpha << 24 | -1438502679 * HoverStyle.highlightRgb, 1);
            }

            ++index;
         }
      } else {
         int index = 0;

         for(MenuNode node = (MenuNode)linkedList.getFirst(-1550587110); node != null; node = (MenuNode)linkedList.nextCursorNode(1561040830)) {
            // The grouped list runs top-down, so index 0 is the first row under the header.
            int top = index * (-812992221 * rowSpacing) + (metrics.ascent * -55898191 + (headerHeight + y) + 1);
            // A group with more than one entry always highlights. A single-entry node highlights
            // only if that entry is selectable.
            if(cursorX > ViewportState.viewX * -2002292621 && cursorX < Layout.counter * 385971415 + -2002292621 * ViewportState.viewX && cursorY > top - metrics.ascent * -55898191 - 1 && cursorY < metrics.descent * -46594681 + top && (942428025 * node.pendingCount > 1 || ((TimedRecord)((EntryNode)node.queue.head).next2).selectable)) {
               renderer.fillRect(ViewportState.viewX * -2002292621, top - -55898191 * metrics.ascent, 385971415 * Layout.counter, rowSpacing * -812992221, alpha << 24 | -1438502679 * HoverStyle.highlightRgb, 1);
            }

            ++index;
         }

         if(activeSubmenu != null) {
            TimeSource.drawHeader(renderer, MenuLayout.menuX * 898461861, SubmenuState.menuY * 1577622393, WeakRefNode.queueSize * -2109025023, 1134420047 * ListIterator2.sharedCounter, headerHeight, font, metrics, activeSubmenu.name, -1672760064);
            int subIndex = 0;

            for(TimedRecord entry = (TimedRecord)activeSubmenu.queue.getFirst(-1550587110); null != entry; entry = (TimedRecord)activeSubmenu.queue.nextCursorNode(2073484472)) {
               int top = rowSpacing * -812992221 * subIndex + (headerHeight + SubmenuState.menuY * 1577622393 + -55898191 * metrics.ascent + 1);
               if(cursorX > 898461861 * MenuLayout.menuX && cursorX < 898461861 * MenuLayout.menuX + -2109025023 * WeakRefNode.queueSize && cursorY > top - -55898191 * metrics.ascent - 1 && cursorY < -46594681 * metrics.descent + top && entry.selectable) {
                  renderer.fillRect(898461861 * MenuLayout.menuX, top - metrics.ascent * -55898191, -2109025023 * WeakRefNode.queueSize, rowSpacing * -812992221, alpha << 24 | HoverStyle.highlightRgb * -1438502679, 1);
               }

               ++subIndex;
            }

            PathState.drawFrameBorder(renderer, MenuLayout.menuX * 898461861, 1577622393 * SubmenuState.menuY, -2109025023 * WeakRefNode.queueSize, ListIterator2.sharedCounter * 1134420047, headerHeight, (byte) -44);
         }
      }

      // The border is drawn after the highlight fills and before the text, so both the frame and
      // the labels stay on top of the highlight.
      PathState.drawFrameBorder(renderer, -2002292621 * ViewportState.viewX, TextState.posY * 684569813, 385971415 * Layout.counter, -1024694809 * PanelSize.sequence, headerHeight, (byte) -65);
      if(!isMenuOpen) {
         int index = 0;

         for(TimedRecord entry = (TimedRecord)entryList.first(1939078579); null != entry; entry = (TimedRecord)entryList.stepForward(-413301485)) {
            SearchState.drawEntry(cursorX, cursorY, x, y, width, height, (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (y + headerHeight) + 1), entry, font, metrics, OverlayRenderer2.sharedCount * 284609883 | -16777216, VarType.subIndex * 445359131 | -16777216, -1508117720);
            ++index;
         }
      } else {
         int index = 0;

         for(MenuNode node = (MenuNode)linkedList.getFirst(-1550587110); null != node; node = (MenuNode)linkedList.nextCursorNode(-1353286257)) {
            int top = headerHeight + 684569813 * TextState.posY + -55898191 * metrics.ascent + 1 + rowSpacing * -812992221 * index;
            if(node.pendingCount * 942428025 == 1) {
               SearchState.drawEntry(cursorX, cursorY, ViewportState.viewX * -2002292621, TextState.posY * 684569813, Layout.counter * 385971415, PanelSize.sequence * -1024694809, top, (TimedRecord)((EntryNode)node.queue.head).next2, font, metrics, OverlayRenderer2.sharedCount * 284609883 | -16777216, 445359131 * VarType.subIndex | -16777216, -1292236065);
            } else {
               BitChecker.drawEntryAlt(cursorX, cursorY, ViewportState.viewX * -2002292621, TextState.posY * 684569813, Layout.counter * 385971415, PanelSize.sequence * -1024694809, top, node, font, metrics, 284609883 * OverlayRenderer2.sharedCount | -16777216, VarType.subIndex * 445359131 | -16777216, 2082677773);
            }

            ++index;
         }

         // The submenu text is drawn last, over the main menu's text and border where they
         // overlap.
         if(activeSubmenu != null) {
            int subIndex = 0;

            for(TimedRecord entry = (TimedRecord)activeSubmenu.queue.getFirst(-1550587110); entry != null; entry = (TimedRecord)activeSubmenu.queue.nextCursorNode(-341409492)) {
               int top = subIndex * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (1577622393 * SubmenuState.menuY + headerHeight) + 1);
               SearchState.drawEntry(cursorX, cursorY, MenuLayout.menuX * 898461861, SubmenuState.menuY * 1577622393, -2109025023 * WeakRefNode.queueSize, ListIterator2.sharedCounter * 1134420047, top, entry, font, metrics, 284609883 * OverlayRenderer2.sharedCount | -16777216, VarType.subIndex * 445359131 | -16777216, -1609016960);
               ++subIndex;
            }
         }
      }

   }
}
