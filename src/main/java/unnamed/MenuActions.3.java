package unnamed;

public class MenuActions {
  public static int entryCount;

  static int menuHeight;

  static MessageQueue activeSubmenu;

  public static int entryCount2;

  static TimedRecord headEntry;

  static int menuX;

  static Matrix4 hoverTarget;

  static boolean isMenuOpen;

  static NodeCache actionQueue2;

  static int menuY;

  static int dragStart;

  static Matrix43 actionQueue;

  static int rowSpacing = -1949046608;

  static int menuTheme;

  static int fadeLevel;

  public static boolean inputLocked = false;

  static NodeList linkedList;

  static NodeHashTable entryCache;

  public static final int MODE_ALT = 7;

  public static boolean compactMode;

  static NodeList2 entryList;

  /**
   * Draws the menu in two passes: hover highlights first, then the frame, then the row text, so
   * text and frame always sit on top of the highlight fill.
   */
  static void drawMenu(Renderer renderer) {
    int left = ViewportState.left * -2002292621;
    int top = 684569813 * LazyArrayList.instanceCounter;
    int width = 385971415 * StreamTitleSetter.counter;
    int height = CameraSync.sequence * -1024694809 - 3;
    int titleHeight = 20;
    // Load the menu font on first use; once it is there, reopen the menu at a position that fits the canvas.
    if (null == ScreenMode.dataSource || null == SpriteCache.sharedCache) {
      // Both the font and its metrics must load before the loaded font is used; if either is
      // missing, the menu keeps drawing with the default font.
      ScreenMode.dataSource = (RichText) ClientEventListener.fontLoader.load(client.fontArchive, FlatTileRenderer.cameraY * 1568771821, true, true, (byte) -54);
      SpriteCache.sharedCache = ClientEventListener.fontLoader.loadMetrics(client.fontArchive, 1568771821 * FlatTileRenderer.cameraY, 2055038549);
      if (null != ScreenMode.dataSource && SpriteCache.sharedCache != null) {
        AssetKindB.refresh(491021639);
        // Clamps the reopened menu to the canvas; the left-edge check runs last, so a menu wider
        // than the canvas is pinned to 0. For example, left 600 and width 200 give 700, which on a
        // 765-wide canvas becomes 565.
        int menuLeft = left + width / 2;
        if (width + menuLeft > -1117838587 * ValueHolder.canvasWidth) {
          menuLeft = -1117838587 * ValueHolder.canvasWidth - width;
        }

        if (menuLeft < 0) {
          menuLeft = 0;
        }

        ColourMode.showAt(menuLeft, 684569813 * LazyArrayList.instanceCounter, 518766165);
        // Nothing is drawn this frame; the next call draws the menu at its new position.
        return;
      }
    }

    RichText font;
    if (null != ScreenMode.dataSource && null != SpriteCache.sharedCache) {
      font = ScreenMode.dataSource;
    } else {
      font = FontType.defaultFont;
    }

    GameState metrics = PixelBuffer.pickSettings(-220968233);
    FilterType.drawMenuBox(renderer, ViewportState.left * -2002292621, 684569813 * LazyArrayList.instanceCounter, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, titleHeight, font, metrics, TextLookup.titleText.get(ActionHandler.language, (byte) 102), -1840201673);
    // Fades the highlight from full opacity and floors it at 0; the result is shifted into the top
    // byte of the ARGB fill colour.
    int alpha = 255 - ScriptOps2.counter * 449154883 - -1078323881 * fadeLevel;
    if (alpha < 0) {
      alpha = 0;
    }

    int mouseX = NodeTable.mouse.getX(-250120590);
    int mouseY = NodeTable.mouse.getY((byte) -20);
    // In flat mode rows are laid out bottom-up: the first list entry takes the last row. With 3
    // entries, index 0 draws in row 2.
    if (!isMenuOpen) {
      int index = 0;

      for (TimedRecord entry = (TimedRecord) entryList.first(1358616654); null != entry; entry = (TimedRecord) entryList.next(1079899292)) {
        int rowY = -55898191 * metrics.ascent + (top + titleHeight) + 1 + (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221);
        // rowY is a text baseline, so a row's hit area runs from one pixel above the ascent down
        // to the descent. All bounds are strict, so the edge pixels do not count as hovered.
        if (mouseX > ViewportState.left * -2002292621 && mouseX < StreamTitleSetter.counter * 385971415 + -2002292621 * ViewportState.left && mouseY > rowY - -55898191 * metrics.ascent - 1 && mouseY < rowY + -46594681 * metrics.descent && entry.highlighted) {
          renderer.fillRect(ViewportState.left * -2002292621, rowY - metrics.ascent * -55898191, 385971415 * StreamTitleSetter.counter, -812992221 * rowSpacing, alpha << 24 | -1438502679 * HighlightStyle.colour, 1);
        }

        ++index;
      }
    } else {
      int index = 0;

      for (MessageQueue group = (MessageQueue) linkedList.first(-1550587110); group != null; group = (MessageQueue) linkedList.next(-1980465325)) {
        // In grouped mode rows follow list order top-down, one row per group.
        int rowY = index * (-812992221 * rowSpacing) + (metrics.ascent * -55898191 + (titleHeight + top) + 1);
        // A group is highlightable if it holds more than one entry (it opens a submenu) or if its
        // only entry is itself highlightable.
        if (mouseX > ViewportState.left * -2002292621 && mouseX < StreamTitleSetter.counter * 385971415 + -2002292621 * ViewportState.left && mouseY > rowY - metrics.ascent * -55898191 - 1 && mouseY < metrics.descent * -46594681 + rowY && (942428025 * group.size > 1 || ((TimedRecord) ((LinkNode2) group.entries.headNode).value).highlighted)) {
          renderer.fillRect(ViewportState.left * -2002292621, rowY - -55898191 * metrics.ascent, 385971415 * StreamTitleSetter.counter, rowSpacing * -812992221, alpha << 24 | -1438502679 * HighlightStyle.colour, 1);
        }

        ++index;
      }

      // The submenu box is drawn after the main highlights and before the main frame and text.
      if (activeSubmenu != null) {
        FilterType.drawMenuBox(renderer, MenuLayout.submenuX * 898461861, Alignment.submenuY * 1577622393, MenuSize.submenuWidth * -2109025023, 1134420047 * NodeListIterator.sharedCounter, titleHeight, font, metrics, activeSubmenu.text, 2031255605);
        int subIndex = 0;

        for (TimedRecord entry = (TimedRecord) activeSubmenu.entries.first(-1550587110); null != entry; entry = (TimedRecord) activeSubmenu.entries.next(168213924)) {
          int rowY = rowSpacing * -812992221 * subIndex + (titleHeight + Alignment.submenuY * 1577622393 + -55898191 * metrics.ascent + 1);
          if (mouseX > 898461861 * MenuLayout.submenuX && mouseX < 898461861 * MenuLayout.submenuX + -2109025023 * MenuSize.submenuWidth && mouseY > rowY - -55898191 * metrics.ascent - 1 && mouseY < -46594681 * metrics.descent + rowY && entry.highlighted) {
            renderer.fillRect(898461861 * MenuLayout.submenuX, rowY - metrics.ascent * -55898191, -2109025023 * MenuSize.submenuWidth, rowSpacing * -812992221, alpha << 24 | HighlightStyle.colour * -1438502679, 1);
          }

          ++subIndex;
        }

        PathState.drawFrame(renderer, MenuLayout.submenuX * 898461861, 1577622393 * Alignment.submenuY, -2109025023 * MenuSize.submenuWidth, NodeListIterator.sharedCounter * 1134420047, titleHeight, (byte) -85);
      }
    }

    PathState.drawFrame(renderer, -2002292621 * ViewportState.left, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, titleHeight, (byte) -126);
    if (!isMenuOpen) {
      int index = 0;

      for (TimedRecord entry = (TimedRecord) entryList.first(1603810958); null != entry; entry = (TimedRecord) entryList.next(-1433955360)) {
        MenuRowRenderer.drawEntry(mouseX, mouseY, left, top, width, height, (-1024340783 * entryCount - 1 - index) * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (top + titleHeight) + 1), entry, font, metrics, CacheEntry2.textColour * 284609883 | 0xff000000, VarType.hoverColour * 445359131 | 0xff000000, -1646092850);
        ++index;
      }
    } else {
      int index = 0;

      for (MessageQueue group = (MessageQueue) linkedList.first(-1550587110); null != group; group = (MessageQueue) linkedList.next(681690371)) {
        int rowY = titleHeight + 684569813 * LazyArrayList.instanceCounter + -55898191 * metrics.ascent + 1 + rowSpacing * -812992221 * index;
        // Single-entry groups draw as a plain entry; larger groups draw as a group label.
        if (group.size * 942428025 == 1) {
          MenuRowRenderer.drawEntry(mouseX, mouseY, ViewportState.left * -2002292621, LazyArrayList.instanceCounter * 684569813, 385971415 * StreamTitleSetter.counter, -1024694809 * CameraSync.sequence, rowY, (TimedRecord) ((LinkNode2) group.entries.headNode).value, font, metrics, CacheEntry2.textColour * 284609883 | 0xff000000, 445359131 * VarType.hoverColour | 0xff000000, -2068254233);
        } else {
          ScriptRegistry.drawGroup(mouseX, mouseY, ViewportState.left * -2002292621, LazyArrayList.instanceCounter * 684569813, StreamTitleSetter.counter * 385971415, -1024694809 * CameraSync.sequence, rowY, group, font, metrics, 284609883 * CacheEntry2.textColour | 0xff000000, VarType.hoverColour * 445359131 | 0xff000000, 1763317807);
        }

        ++index;
      }

      if (activeSubmenu != null) {
        int subIndex = 0;

        for (TimedRecord entry = (TimedRecord) activeSubmenu.entries.first(-1550587110); entry != null; entry = (TimedRecord) activeSubmenu.entries.next(1877471879)) {
          int rowY = subIndex * (rowSpacing * -812992221) + (metrics.ascent * -55898191 + (1577622393 * Alignment.submenuY + titleHeight) + 1);
          MenuRowRenderer.drawEntry(mouseX, mouseY, MenuLayout.submenuX * 898461861, Alignment.submenuY * 1577622393, -2109025023 * MenuSize.submenuWidth, NodeListIterator.sharedCounter * 1134420047, rowY, entry, font, metrics, 284609883 * CacheEntry2.textColour | 0xff000000, VarType.hoverColour * 445359131 | 0xff000000, -1961018130);
          ++subIndex;
        }
      }
    }

  }

  /**
   * Adds nothing while input is locked or once 501 entries exist; later entries are dropped.
   */
  static void addEntry(String option, String target, int cursor, int opcode, int identifier, long argument, int x, int y, boolean clickable, boolean shifted, long key, boolean bold) {
    if (!inputLocked && -1024340783 * entryCount < 501) {
      // -1 selects the client's default cursor
      if (-1 == cursor) {
        cursor = -1902678583 * client.defaultCursor;
      }

      DrawCommand.registerEntry(new TimedRecord(option, target, cursor, opcode, identifier, argument, x, y, clickable, shifted, key, bold), (byte) -27);
    }
  }

  /**
   * Groups with more than one entry are emptied and handed back to actionQueue2. Their key comes
   * from the head entry, so it must be read before the entries are cleared. Single-entry groups
   * are only dropped with linkedList. Also unlocks input.
   */
  public static void resetMenu() {
    for (MessageQueue group = (MessageQueue) linkedList.first(-1550587110); null != group; group = (MessageQueue) linkedList.next(-1127678492)) {
      if (group.size * 942428025 > 1) {
        group.size = 0;
        actionQueue2.putOne(group, 5093272884019756687L * ((TimedRecord) ((LinkNode2) group.entries.headNode).value).groupKey);
        group.entries.clear(-2108022294);
      }
    }

    entryCount = entryCount2 = 0;
    entryList.clear((byte) -15);
    entryCache.clear(2124019428);
    linkedList.clear(-2120300900);
    inputLocked = false;
  }

  static void drawOverlay(Renderer renderer) {
    if (inputLocked) {
      TextState.draw(renderer, (short) 21159);
    } else {
      PingTask.draw(renderer, (byte) -10);
    }

  }

  static void drawOverlayAlt(Renderer renderer) {
    if (inputLocked) {
      TextState.draw(renderer, (short) 12730);
    } else {
      PingTask.draw(renderer, (byte) -91);
    }

  }

  static boolean isChatVisible() {
    return ListRemover.checkCompatible(LoadingController.stateHolder.value, 1271473924);
  }

  /**
   * setClip takes right and bottom edges, while clearRect takes width and height, over the same
   * rectangle.
   */
  static void drawBorder(Renderer renderer) {
    if (null == hoverTarget) {
      return;
    }

    renderer.setTransform(hoverTarget);
    renderer.setModelTransform(actionQueue);
    renderer.setClip(1299216485 * menuX, menuY * 1249642535, 1299216485 * menuX + 1034376853 * dragStart, 1249642535 * menuY + 1788671925 * menuHeight);
    renderer.clearRect(1299216485 * menuX, 1249642535 * menuY, dragStart * 1034376853, 1788671925 * menuHeight);
  }

  /**
   * Mobs without a definition get no options. The flag passed on is true when the actor is on a
   * different team from the local player, who must be a Player.
   */
  static void updateWidget(AbstractActor actor) {
    if (actor instanceof MobActor) {
      MobActor mob = (MobActor) actor;
      if (mob.definition != null) {
        ActionRegistry.addMobOptions(mob, mob.team != ((Player) Placement.localPlayer).team, 606630488);
      }
    } else if (actor instanceof Player) {
      Player player = (Player) actor;
      FrameCallback.addPlayerOptions(player, player.team != ((Player) Placement.localPlayer).team, -2118383263);
    }

  }

  static void addActorOptions(AbstractActor actor) {
    if (actor instanceof MobActor) {
      MobActor mob = (MobActor) actor;
      if (mob.definition != null) {
        ActionRegistry.addMobOptions(mob, mob.team != ((Player) Placement.localPlayer).team, 606630488);
      }
    } else if (actor instanceof Player) {
      Player player = (Player) actor;
      FrameCallback.addPlayerOptions(player, player.team != ((Player) Placement.localPlayer).team, 217481882);
    }

  }

  static void addEntityOptions(SceneObjectDef object, int x, int y) {
    // Insertion order: use-with first, then options 9 down to 5, the extra option, options 4 down
    // to 0, and examine last.
    if (client.itemSelected) {
      ObjectType selectedType = (ObjectType) (-1 != SelectionState.paramId * -1138738213 ? ColorSource.renderCache.get(SelectionState.paramId * -1138738213, -247065844) : null);
      // Use-with is offered only when flag bit 32 is set and either no type is selected or the
      // object's parameter differs from the selected type's value.
      if (client.actionsFor(object).allowsUse(-809533439) && 0 != (-856748185 * FieldDecoder2.instanceCount & 32) && (selectedType == null || object.getIntParam(SelectionState.paramId * -1138738213, 1875093329 * selectedType.intValue, 1562252191) != selectedType.intValue * 1875093329)) {
        FlagUtil.insert(client.selectedAction, client.selectedName + " " + Config.separator + " " + object.name, SelectedItem.cursor * -555764949, 58, object.index * 1272672363, 0L, 1835803215 * object.tileX, object.tileY * 306930455, true, false, object.tileX * 1835803215 << 32 | object.tileY * 306930455, false, 508804907);
      }
    }

    for (int optionIndex = 9; optionIndex >= 5; --optionIndex) {
      String option = Opcode.getOption(object, optionIndex, (byte) -110);
      if (option != null) {
        // Passes optionIndex + 1, so the argument ranges from 1 to 10 across both loops.
        FlagUtil.insert(option, object.name, SizedWidget.getEntryValue(object, optionIndex, (short) 13012), 1007, object.index * 1272672363, 1 + optionIndex, 1835803215 * object.tileX, object.tileY * 306930455, true, false, 1835803215 * object.tileX << 32 | object.tileY * 306930455, false, 344515383);
      }
    }

    String extraOption = PhaseConfig.getExtraOption(object, -1753905619);
    if (extraOption != null) {
      FlagUtil.insert(extraOption, object.name, object.extraCursor * -299400847, 25, object.index * 1272672363, 0L, 1835803215 * object.tileX, object.tileY * 306930455, true, false, 1835803215 * object.tileX << 32 | object.tileY * 306930455, false, 1877410554);
    }

    for (int optionIndex = 4; optionIndex >= 0; --optionIndex) {
      String option = Opcode.getOption(object, optionIndex, (byte) -3);
      if (null != option) {
        FlagUtil.insert(option, object.name, SizedWidget.getEntryValue(object, optionIndex, (short) 638), 57, 1272672363 * object.index, optionIndex + 1, 1835803215 * object.tileX, object.tileY * 306930455, true, false, 1835803215 * object.tileX << 32 | object.tileY * 306930455, false, 385183529);
      }
    }

    // A custom action replaces the default examine text; both have an empty target and cursor -1.
    if (client.actionsFor(object).allowsExamine(-1160892811)) {
      if (object.customAction != null) {
        FlagUtil.insert(object.customAction, "", -1, 30, object.index * 1272672363, 0L, object.tileX * 1835803215, 306930455 * object.tileY, true, false, 1835803215 * object.tileX << 32 | 306930455 * object.tileY, false, 2073752543);
      } else {
        FlagUtil.insert(TextLookup.defaultAction.get(ActionHandler.language, (byte) 102), "", -1, 30, 1272672363 * object.index, 0L, 1835803215 * object.tileX, 306930455 * object.tileY, true, false, object.tileX * 1835803215 << 32 | object.tileY * 306930455, false, -2078266686);
      }
    }

  }

  /**
   * Each id whose config has an anim other than -1 adds " <sprite=N>" with a leading space. An
   * empty array yields "". Every id must resolve to a config.
   */
  static String buildSpriteTags(int[] ids) {
    StringBuilder builder = new StringBuilder();

    for (int index = 0; index < ids.length; ++index) {
      ObjectConfig config = (ObjectConfig) ScriptRegistry.objectConfigs.get(ids[index], 1755624758);
      if (-1 != config.anim * 713435503) {
        builder.append(" <sprite=").append(config.anim * 713435503).append(">");
      }
    }

    return builder.toString();
  }

  static void drawOutline(Renderer renderer) {
    if (null == hoverTarget) {
      return;
    }

    renderer.setTransform(hoverTarget);
    renderer.setModelTransform(actionQueue);
    renderer.setClip(1299216485 * menuX, menuY * 1249642535, 1299216485 * menuX + 1034376853 * dragStart, 1249642535 * menuY + 1788671925 * menuHeight);
    renderer.clearRect(1299216485 * menuX, 1249642535 * menuY, dragStart * 1034376853, 1788671925 * menuHeight);
  }

  /**
   * The entry leaves the main list and the count before its group is updated. Input lock makes
   * this a no-op.
   */
  static void removeEntry(TimedRecord entry) {
    if (inputLocked) {
      return;
    }

    entry.unlink(-1490364164);
    entryCount -= -1480717263;
    if (!entry.inGroupList) {
      long key = entry.groupKey * 5093272884019756687L;
      MessageQueue group;
      // Several cached groups can share a key, so this walks the matches until the group text
      // equals the entry text.
      for (group = (MessageQueue) entryCache.get(key); null != group && !group.text.equals(entry.text); group = (MessageQueue) entryCache.nextMatch((short) 255)) {
        ;
      }

      // When remove returns true, the group is passed to Placement2.enqueueNode.
      if (null != group && group.remove(entry, -908178854)) {
        Placement2.enqueueNode(group, (byte) -1);
      }
    } else {
      for (MessageQueue group = (MessageQueue) linkedList.first(-1550587110); null != group; group = (MessageQueue) linkedList.next(-657698371)) {
        if (group.text.equals(entry.text)) {
          boolean found = false;

          // Matches by identity, not equals; the search stops at the first group that holds this
          // exact entry.
          for (TimedRecord member = (TimedRecord) group.entries.first(-1550587110); null != member; member = (TimedRecord) group.entries.next(1096988860)) {
            if (entry == member) {
              if (group.remove(entry, 1465779190)) {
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
   * Same steps as removeEntry: unlink, decrement the count, then update the owning group.
   */
  static void unlinkEntry(TimedRecord entry) {
    if (inputLocked) {
      return;
    }

    entry.unlink(456025164);
    entryCount -= -1480717263;
    if (!entry.inGroupList) {
      long key = entry.groupKey * 5093272884019756687L;
      MessageQueue group;
      for (group = (MessageQueue) entryCache.get(key); null != group && !group.text.equals(entry.text); group = (MessageQueue) entryCache.nextMatch((short) 255)) {
        ;
      }

      if (null != group && group.remove(entry, -209832474)) {
        Placement2.enqueueNode(group, (byte) -1);
      }
    } else {
      for (MessageQueue group = (MessageQueue) linkedList.first(-1550587110); null != group; group = (MessageQueue) linkedList.next(1892312214)) {
        if (group.text.equals(entry.text)) {
          boolean found = false;

          for (TimedRecord member = (TimedRecord) group.entries.first(-1550587110); null != member; member = (TimedRecord) group.entries.next(-934232559)) {
            if (entry == member) {
              if (group.remove(entry, -1861593364)) {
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

  static void closeMenuByGroup(int group) {
    for (TimedRecord entry = (TimedRecord) entryList.first(878077432); entry != null; entry = (TimedRecord) entryList.next(-1169755885)) {
      // Removes entries whose opcode passes isSpecialKey and whose packedId, shifted right 16,
      // equals group.
      if (PacketSender.isSpecialKey(382057983 * entry.opcode, 632928322) && group == entry.packedId * 1000490939 >> 16) {
        ComponentDecoder.unlinkEntry(entry, -136290008);
      }
    }

  }

  /**
   * True if any entry with an isSpecialKey opcode carries targetKey.
   */
  public static boolean isOpenFor(int targetKey) {
    for (TimedRecord entry = (TimedRecord) entryList.first(686734838); null != entry; entry = (TimedRecord) entryList.next(-1899589149)) {
      if (ItemSorter.isSpecialKey(382057983 * entry.opcode, (byte) 0) && targetKey == 1856775008213551683L * entry.targetKey) {
        return true;
      }
    }

    return false;
  }

  static void setMenuPosition(int x, int y) {
    menuX = x * -1450083987;
    menuY = y * 2418583;
  }

  /**
   * Same test as isOpenFor.
   */
  public static boolean isActiveFor(int targetKey) {
    for (TimedRecord entry = (TimedRecord) entryList.first(1207176964); null != entry; entry = (TimedRecord) entryList.next(-1997318271)) {
      if (ItemSorter.isSpecialKey(382057983 * entry.opcode, (byte) 0) && targetKey == 1856775008213551683L * entry.targetKey) {
        return true;
      }
    }

    return false;
  }

  /**
   * Runs only while input is locked; otherwise no submenu is positioned.
   */
  static void openSubmenu(MessageQueue group, int anchorY) {
    if (!inputLocked) {
      return;
    }

    GameState metrics = PixelBuffer.pickSettings(-220968233);
    int width = 0;

    for (TimedRecord entry = (TimedRecord) group.entries.first(-1550587110); entry != null; entry = (TimedRecord) group.entries.next(-310725441)) {
      int entryWidth = NodeIterator4.measureWidth(entry, metrics, -1632200079);
      if (entryWidth > width) {
        width = entryWidth;
      }
    }

    // Width is the widest entry plus 8 pixels of padding. Height is 21 plus one row per entry; the
    // stored box height uses 26 or 22 instead, depending on compactMode.
    width += 8;
    int height = 21 + rowSpacing * -812992221 * (942428025 * group.size);
    NodeListIterator.sharedCounter = (-812992221 * rowSpacing * (group.size * 942428025) + (compactMode ? 26 : 22)) * 1582118575;
    // Open to the right of the main menu, or to its left when it would run off the canvas.
    int left = 385971415 * StreamTitleSetter.counter + -2002292621 * ViewportState.left;
    // Flips to the main menu's left side when the right side would overflow, then floors at 0.
    if (width + left > -1117838587 * ValueHolder.canvasWidth) {
      left = ViewportState.left * -2002292621 - width;
    }

    if (left < 0) {
      left = 0;
    }

    int titleOffset = compactMode ? 1 + (20 + -55898191 * metrics.ascent) : 31;
    // Aligns the submenu's first row with anchorY.
    int top = metrics.ascent * -55898191 + (anchorY - titleOffset) + 1;
    // Clamps to the canvas bottom before the top, so a submenu taller than the canvas starts at 0.
    // For example, height 150 and top 400 on a 503-high canvas give 353.
    if (top + height > Config3.canvasHeight * -2142152407) {
      top = -2142152407 * Config3.canvasHeight - height;
    }

    if (top < 0) {
      top = 0;
    }

    MenuLayout.submenuX = left * 1181021997;
    Alignment.submenuY = top * 1912856265;
    MenuSize.submenuWidth = width * -437376255;
    activeSubmenu = group;
  }

  /**
   * Uses hoverColour when the mouse is inside the row, with the same strict bounds as drawMenu.
   * Text starts 3 pixels in from x.
   */
  static void drawGroupRow(int mouseX, int mouseY, int x, int y, int width, int height, int rowY, MessageQueue group, RichText font, GameState metrics, int colour, int hoverColour) {
    if (mouseX > x && mouseX < x + width && mouseY > rowY - metrics.ascent * -55898191 - 1 && mouseY < rowY + metrics.descent * -46594681) {
      colour = hoverColour;
    }

    font.drawString(GroupLabels.labelFor(group, 1148004559), 3 + x, rowY, colour, 0, client.menuTextFlags, MenuTextStyle.effects, MenuTextLayout.alignment, null, 235043486);
  }

  /**
   * Unlike resetMenu, this leaves the input lock as it is and re-registers headEntry as the first
   * entry.
   */
  static void clearMenu() {
    for (MessageQueue group = (MessageQueue) linkedList.first(-1550587110); null != group; group = (MessageQueue) linkedList.next(365439750)) {
      if (942428025 * group.size > 1) {
        group.size = 0;
        actionQueue2.putOne(group, ((TimedRecord) ((LinkNode2) group.entries.headNode).value).groupKey * 5093272884019756687L);
        group.entries.clear(-1244877865);
      }
    }

    entryCount2 = 0;
    entryCount = 0;
    entryList.clear((byte) -99);
    entryCache.clear(2135887712);
    linkedList.clear(-1616213986);
    DrawCommand.registerEntry(headEntry, (byte) -72);
  }

  /**
   * Returns "" when input is locked or no entry is given. Otherwise it returns text if non-empty,
   * else fallbackText if non-empty, else text itself, which may be null or empty.
   */
  public static String getEntryText(TimedRecord targetTimedRecord) {
    return inputLocked ? "" : (targetTimedRecord == null ? "" : ((targetTimedRecord.text != null && targetTimedRecord.text.length() != 0) ? targetTimedRecord.text : (((targetTimedRecord.fallbackText == null || targetTimedRecord.fallbackText.length() <= 0)) ? targetTimedRecord.text : targetTimedRecord.fallbackText)));
  }

  /**
   * Same steps as resetMenu.
   */
  public static void resetAll() {
    for (MessageQueue group = (MessageQueue) linkedList.first(-1550587110); null != group; group = (MessageQueue) linkedList.next(341082698)) {
      if (group.size * 942428025 > 1) {
        group.size = 0;
        actionQueue2.putOne(group, 5093272884019756687L * ((TimedRecord) ((LinkNode2) group.entries.headNode).value).groupKey);
        group.entries.clear(-1748426564);
      }
    }

    entryCount = entryCount2 = 0;
    entryList.clear((byte) -93);
    entryCache.clear(2071110589);
    linkedList.clear(-1475563945);
    inputLocked = false;
  }
}
