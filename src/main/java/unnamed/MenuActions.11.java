package unnamed;

public class MenuActions {

    public static boolean compactMode;

    static int cursorState2;
    static EntryList entryList;
    static LinkedNodeList linkedList;
    public static int entryCount;

    static void handleMenuAction3(TimedRecord record, int mouseX, int mouseY, boolean shiftHeld) {
        // A null record does nothing. Re-running the record that is already active also does
        // nothing, so a repeated call cannot send a second packet.
        if (record != null && entryList.activeRecord != record) {
          int localX = record.level * 517389195;
          int localY = record.priority * 1000490939;
          int opcode = record.slot * 382057983;
          // The identifier and the object packets both come from the duration field. The
          // identifier is its low 32 bits. The object packets send only the high 32 bits masked to
          // 31, so the top bit is never sent.
          int identifier = (int) (1856775008213551683L * record.duration);
          long duration = record.duration * 1856775008213551683L;

          // Opcodes of 2000 and above are handled as their base opcode, so 2003 runs the same
          // branch as 3.
          if(opcode >= 2000) {
              opcode -= 2000;
          }

          // Every opcode branch reads this base tile, so it is fetched once before any branch
          // runs.
          Tile2 baseTile = client.worldView.getBaseTile(1273279609);

          // This only runs while nothing is selected, so a second opcode 30 does not replace an
          // existing selection.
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
              // When a local path is available it walks directly and sends no WALK packet. The
              // same fallback rule applies to opcode 23.
              if(859247239 * client.actionCount > 0 && TileLocator.isEnabled((byte) 76))
              {
                  ArrayItemIterator.walkTo(((Player) Placement.defaultTarget).plane, localX + 961465569 * baseTile.baseX, localY + -173815201 * baseTile.baseY, 469219997);
              }
              else
              {
                  client.clickX = 1740863991 * mouseX;
                  client.clickY = -1085374023 * mouseY;
                  client.clickState = 1534029373;
                  client.clickCycle = 0;
                  PooledRequest packet = PacketBuilder.create(Category2.WALK, client.connection.cipher, -2048196374);
                  // World coordinates are the scene base plus the local tile, both here and in
                  // every packet below.
                  packet.nodeCache.writeShortAddLE(961465569 * baseTile.baseX + localX, 1173659084);
                  packet.nodeCache.writeShortAdd(baseTile.baseY * -173815201 + localY, 493200239);
                  client.connection.send(packet, 2138827382);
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

          // Every NPC option and examine share one send path. An identifier missing from the NPC
          // table skips the click marker and the packet alike.
          if(npcOption != null)
          {
              PayloadHolder holder = (PayloadHolder) client.npcTable.get(identifier);
              if(holder != null)
              {
                  MobActor npc = (MobActor) holder.payload;
                  client.clickX = mouseX * 1740863991;
                  client.clickY = mouseY * -1085374023;
                  client.clickState = -1226908550;
                  client.clickCycle = 0;
                  PooledRequest packet = PacketBuilder.create(npcOption, client.connection.cipher, -1949939468);
                  packet.nodeCache.writeShort(identifier, (byte) -24);
                  packet.nodeCache.writeByteNeg(Widget.isModifierDown((byte) -11) ? 1 : 0, 2090740114);
                  client.connection.send(packet, 2110142369);
                  // The destination is the NPC's first path point rather than the clicked tile.
                  ObjectActionTask.setDestination(npc.pathX[0], npc.pathY[0], -1882650616);
              }
          }

          if(opcode == 59)
          {
              client.clickX = mouseX * 1740863991;
              client.clickY = mouseY * -1085374023;
              client.clickState = 1534029373;
              client.clickCycle = 0;
              PooledRequest packet = PacketBuilder.create(Category2.SELECTED_ON_TILE, client.connection.cipher, -2092076371);
              packet.nodeCache.writeShortLE(client.selectedSlot * -1114833639, -2126857876);
              packet.nodeCache.writeInt(ComponentData.selectedWidgetId * -771216895, 2016780864);
              packet.nodeCache.writeShortLE(baseTile.baseY * -173815201 + localY, -1984928856);
              packet.nodeCache.writeShortAdd(client.selectedItemId * 1961354633, 1248252103);
              packet.nodeCache.writeShortAdd(baseTile.baseX * 961465569 + localX, 1087047454);
              client.connection.send(packet, 162479740);
              ObjectActionTask.setDestination(localX, localY, -2147030127);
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
              PooledRequest packet = PacketBuilder.create(objectOption, client.connection.cipher, -2102335516);
              packet.nodeCache.writeShortLE(961465569 * baseTile.baseX + localX, -2008061288);
              // Only bits 32 to 62 of the duration go out here. The low half travels separately as
              // the identifier.
              packet.nodeCache.writeIntME((int) (duration >>> 32) & 2147483647, 668499139);
              packet.nodeCache.writeShortLE(-173815201 * baseTile.baseY + localY, -2016621325);
              packet.nodeCache.writeByte(Widget.isModifierDown((byte) -101) ? 1 : 0, (byte) 93);
              client.connection.send(packet, 2017136843);
              ObjectActionTask.setDestination(localX, localY, -1878576292);
          }

          if(opcode == 25)
          {
              SceneObjectDef sceneObject = WidgetType.findObject(localY, localX, 1626014533);
              if(null != sceneObject)
              {
                  ParamTable.resetSelection(-1187426900);
                  PackedFlags flags = client.flagsOf(sceneObject);
                  ColorMath.beginTargeting(sceneObject, flags.getMask(853675891), flags.targetId * -547002555, -1513150149);
                  client.selectedName = PhaseConfig.nameOf(sceneObject, -1855467045);
                  if(null == client.selectedName)
                  {
                      // The name is never left null here; a missing name becomes the literal text
                      // "Null".
                      client.selectedName = "Null";
                  }

                  client.selectedLabel = sceneObject.actionName + AssetKindB.colorTag(16777215, (short) 8664);
              }

              // Opcode 25 returns here, even when no object is found. That skips the selection
              // reset and the hovered-object refocus at the end of the method.
              return;
          }

          if(8 == opcode)
          {
              PayloadHolder holder = (PayloadHolder) client.npcTable.get(identifier);
              if(null != holder)
              {
                  MobActor npc = (MobActor) holder.payload;
                  client.clickX = 1740863991 * mouseX;
                  client.clickY = -1085374023 * mouseY;
                  client.clickState = -1226908550;
                  client.clickCycle = 0;
                  PooledRequest packet = PacketBuilder.create(Category2.SELECTED_ON_NPC, client.connection.cipher, -1901942833);
                  packet.nodeCache.writeShortAddLE(client.selectedItemId * 1961354633, 620685344);
                  packet.nodeCache.writeShortAdd(-1114833639 * client.selectedSlot, 1797593310);
                  packet.nodeCache.writeShort(identifier, (byte) -38);
                  packet.nodeCache.writeIntLE(-771216895 * ComponentData.selectedWidgetId, 65535);
                  packet.nodeCache.writeByte(Widget.isModifierDown((byte) -78) ? 1 : 0, (byte) 90);
                  client.connection.send(packet, 1759634835);
                  ObjectActionTask.setDestination(npc.pathX[0], npc.pathY[0], -1861291610);
              }
          }

          if(15 == opcode)
          {
              // The identifier indexes the players array directly, so it must lie within the
              // array. An empty slot skips the whole action.
              Player player = client.players[identifier];
              if(null != player)
              {
                  client.clickX = 1740863991 * mouseX;
                  client.clickY = -1085374023 * mouseY;
                  client.clickState = -1226908550;
                  client.clickCycle = 0;
                  PooledRequest packet = PacketBuilder.create(Category2.SELECTED_ON_PLAYER, client.connection.cipher, -2052638715);
                  packet.nodeCache.writeShortLE(identifier, -2003894133);
                  packet.nodeCache.writeShortLE(client.selectedItemId * 1961354633, -2142022187);
                  packet.nodeCache.writeByte(Widget.isModifierDown((byte) -49) ? 1 : 0, (byte) 19);
                  packet.nodeCache.writeShortAdd(-1114833639 * client.selectedSlot, 2128144593);
                  packet.nodeCache.writeIntME(ComponentData.selectedWidgetId * -771216895, 668499139);
                  client.connection.send(packet, 1347326944);
                  ObjectActionTask.setDestination(player.pathX[0], player.pathY[0], -1833571118);
              }
          }

          PooledRequest movePacket;
          if(opcode == 23)
          {
              if(client.actionCount * 859247239 > 0 && TileLocator.isEnabled((byte) 36))
              {
                  ArrayItemIterator.walkTo(((Player) Placement.defaultTarget).plane, baseTile.baseX * 961465569 + localX, -173815201 * baseTile.baseY + localY, 469219997);
              }
              else
              {
                  movePacket = ConfigEntry3.buildPacket(localX, localY, identifier, 1156275701);
                  // Identifier 1 appends a trailer of minimap data and the player's world
                  // position. It also leaves the click fields untouched, so no click marker is set
                  // for this path.
                  if(identifier == 1)
                  {
                      movePacket.nodeCache.writeByte(-1, (byte) -6);
                      movePacket.nodeCache.writeByte(-1, (byte) -29);
                      movePacket.nodeCache.writeShort((int) client.minimapAngle, (byte) 23);
                      movePacket.nodeCache.writeByte(57, (byte) -17);
                      movePacket.nodeCache.writeByte(-946910725 * client.minimapClickX, (byte) -41);
                      movePacket.nodeCache.writeByte(-1303557179 * client.minimapClickY, (byte) 4);
                      movePacket.nodeCache.writeByte(89, (byte) 41);
                      Coordinates position = Placement.defaultTarget.getPosition().coordinates;
                      movePacket.nodeCache.writeShort((int) position.worldX, (byte) -21);
                      movePacket.nodeCache.writeShort((int) position.worldY, (byte) -92);
                      movePacket.nodeCache.writeByte(63, (byte) 44);
                  }
                  else
                  {
                      client.clickX = mouseX * 1740863991;
                      client.clickY = -1085374023 * mouseY;
                      client.clickState = 1534029373;
                      client.clickCycle = 0;
                  }

                  client.connection.send(movePacket, 1719716709);
                  ObjectActionTask.setDestination(localX, localY, -1896998112);
              }
          }

          if(16 == opcode)
          {
              client.clickX = mouseX * 1740863991;
              client.clickY = mouseY * -1085374023;
              client.clickState = -1226908550;
              client.clickCycle = 0;
              // This uses the same packet type as opcode 15, but the target is the local player's
              // own index. No destination is set.
              PooledRequest packet = PacketBuilder.create(Category2.SELECTED_ON_PLAYER, client.connection.cipher, -1897325672);
              packet.nodeCache.writeShortLE(-34811601 * Placement.defaultTarget.index, -2039499388);
              packet.nodeCache.writeShortLE(1961354633 * client.selectedItemId, -1993348342);
              packet.nodeCache.writeByte(Widget.isModifierDown((byte) -11) ? 1 : 0, (byte) -16);
              packet.nodeCache.writeShortAdd(client.selectedSlot * -1114833639, 1015346259);
              packet.nodeCache.writeIntME(-771216895 * ComponentData.selectedWidgetId, 668499139);
              client.connection.send(packet, 1106354085);
          }

          // Opcodes 1008 to 1012 are forwarded unchanged, so the callee sees the full opcode
          // value.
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
              PooledRequest packet = PacketBuilder.create(groundItemOption, client.connection.cipher, -1965482588);
              packet.nodeCache.writeShortAddLE(identifier, -1190075675);
              // Bit 1 is shift and bit 0 is the modifier key. For example, shift held with the
              // modifier down sends 3, and neither sends 0.
              packet.nodeCache.writeByte((shiftHeld ? 2 : 0) | (Widget.isModifierDown((byte) -69) ? 1 : 0), (byte) 57);
              packet.nodeCache.writeShortLE(961465569 * baseTile.baseX + localX, -2107335021);
              packet.nodeCache.writeShortAdd(localY + baseTile.baseY * -173815201, 246919605);
              client.connection.send(packet, 1064066894);
              ObjectActionTask.setDestination(localX, localY, -1722166053);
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
                  PooledRequest packet = PacketBuilder.create(playerOption, client.connection.cipher, -2111498058);
                  packet.nodeCache.writeByteNeg(Widget.isModifierDown((byte) -102) ? 1 : 0, 2111725256);
                  packet.nodeCache.writeShort(identifier, (byte) -66);
                  client.connection.send(packet, 895845531);
                  ObjectActionTask.setDestination(player.pathX[0], player.pathY[0], -1671220121);
              }
          }

          if(opcode == 17)
          {
              client.clickX = 1740863991 * mouseX;
              client.clickY = -1085374023 * mouseY;
              client.clickState = -1226908550;
              client.clickCycle = 0;
              PooledRequest packet = PacketBuilder.create(Category2.SELECTED_ON_GROUND_ITEM, client.connection.cipher, -1900342458);
              packet.nodeCache.writeShortAddLE(client.selectedItemId * 1961354633, -1164879840);
              packet.nodeCache.writeShortAdd(localX + 961465569 * baseTile.baseX, 1343842819);
              packet.nodeCache.writeShortLE(identifier, -1974113100);
              packet.nodeCache.writeInt(-771216895 * ComponentData.selectedWidgetId, 2039693597);
              packet.nodeCache.writeShortLE(-173815201 * baseTile.baseY + localY, -2109930982);
              packet.nodeCache.writeShortAdd(-1114833639 * client.selectedSlot, 796363143);
              packet.nodeCache.writeByteNeg(Widget.isModifierDown((byte) -109) ? 1 : 0, 2117310673);
              client.connection.send(packet, 1536896974);
              ObjectActionTask.setDestination(localX, localY, -1515280635);
          }

          if(opcode == 2)
          {
              client.clickX = 1740863991 * mouseX;
              client.clickY = -1085374023 * mouseY;
              client.clickState = -1226908550;
              client.clickCycle = 0;
              PooledRequest packet = PacketBuilder.create(Category2.SELECTED_ON_OBJECT, client.connection.cipher, -1887811886);
              packet.nodeCache.writeShortLE(client.selectedSlot * -1114833639, -2086596471);
              packet.nodeCache.writeShort(baseTile.baseY * -173815201 + localY, (byte) 19);
              packet.nodeCache.writeIntME(ComponentData.selectedWidgetId * -771216895, 668499139);
              packet.nodeCache.writeByteSub(Widget.isModifierDown((byte) -34) ? 1 : 0, -1623238539);
              packet.nodeCache.writeInt((int) (duration >>> 32) & 2147483647, 2025706729);
              packet.nodeCache.writeShortLE(961465569 * baseTile.baseX + localX, -2056261107);
              packet.nodeCache.writeShortLE(1961354633 * client.selectedItemId, -1961959159);
              client.connection.send(packet, 670780707);
              ObjectActionTask.setDestination(localX, localY, -1767524899);
          }

          // This runs after every branch except opcode 25, clearing any selection the action just
          // used.
          if(client.selectionActive)
          {
              ParamTable.resetSelection(-1187426900);
          }

          // Hover focus is restored only when no drag is in progress.
          if(null != ObjectHover.hoveredObject && 0 == 1785311167 * client.dragState)
          {
              TextLookup.focusObject(ObjectHover.hoveredObject, 1435904523);
          }

        }
    }

    /**
     * Folds the queue into the first listed queue whose head key matches. If none matches, the
     * queue is appended at the tail instead. Only the first match is merged.
     */
    static void insertMerged(MessageQueue messageQueue) {
        boolean merged = false;
        // The queue is unlinked first. This keeps the scan from meeting the queue itself and lets
        // it be re-inserted without belonging to two lists.
        messageQueue.unlink((byte) -14);

        for(MessageQueue queued = (MessageQueue) linkedList.getFirst(-1550587110); null != queued; queued = (MessageQueue) linkedList.nextCursorNode(-2017926681)) {
            if(ArchiveStore.matches(messageQueue.headKeyOf(-1158083507), queued.headKeyOf(-864048053), (byte) 127)) {
                Config3.merge(messageQueue, queued, -1606222252);
                merged = true;
                break;
            }
        }

        if(!merged) {
            linkedList.insertAtTail(messageQueue, -1173341892);
        }
    }

    static void queueRender(Renderer renderer) {
        // Compact mode chooses the compact drawer instead of the full layout.
        if(!compactMode) {
            LayoutUtil.draw(renderer, (byte) 10);
        } else {
            SlotTable.drawCompact(renderer, 1423196939);
        }
    }

    static boolean hasPending() {
        return entryCount * -1024340783 > 0;
    }

    /**
     * Ops of 1000 and above rank after lower ops. Among two low ops, first wins unless only second
     * is a priority op. Two high ops keep first ahead. Only a high first against a low second
     * returns false.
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

    /**
     * This applies the same ordering rules as isPriorityBefore.
     */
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
     * These are the opcodes whose packets carry the currently selected item or widget, plus 58.
     */
    static boolean isSpecialOpcode(int opcode) {
        return opcode == 59 || opcode == 2 || opcode == 8 || opcode == 17
                || 15 == opcode || opcode == 16 || opcode == 58;
    }

    // Steps along the segment in tenths; on the first step below the terrain it refines recursively
    static float raycastHeight(float ox, float oy, float oz, float dx, float dy, float dz, int depth) {
        // These are the full segment deltas. The loop scales them by t, so t runs over fractions
        // of the segment.
        float stepX = dx - ox;
        float stepY = dy - oy;
        float stepZ = dz - oz;
        float prevX = 0.0F;
        float prevY = 0.0F;
        float prevZ = 0.0F;
        ObjectCache sceneTemps = client.worldView.getObjectCache((byte) 109);
        for(float t = 0.0F; t < 1.1F; t += 0.1F) {
            float px = ox + stepX * t;
            float py = oy + stepY * t;
            float pz = oz + stepZ * t;
            // A shift by 9 turns scene units into tiles, so 512 units make one tile. For example,
            // x = 1300 falls on tile 2.
            int tx = (int) px >> 9;
            int tz = (int) pz >> 9;
            // Tile 0 and the outer edge are never sampled. Points there are skipped but still
            // become the previous sample.
            if(tx > 0 && tz > 0 && tx < client.worldView.getSizeX((short) 16680) && tz < client.worldView.getSizeY(444404621)) {
                int level = ((Player) Placement.defaultTarget).plane;
                // If the tile's flag bit 2 is set on plane 1, the next plane up is tested, capped
                // at plane 3.
                if(level < 3 && (client.worldView.getTileSettings((byte) 0).flags[1][tx][tz] & 2) != 0) {
                    ++level;
                }
                // The first sample whose height lies below py counts as the hit.
                if(sceneTemps.planes[level].heightAt((int) px, (int) pz, 1266590815) < py) {
                    if(depth >= 2) {
                        // The recursive result is a fraction of the last 0.1 step. For example, a
                        // hit at t = 0.5 with a refinement of 0.4 returns 0.44.
                        return t - 0.1F + ConfigHolder.refineRaycast(prevX, prevY, prevZ, px, py, pz, depth - 1, (byte) -127) * 0.1F;
                    }
                    // At depth below 2 the coarse step value is returned unrefined.
                    return t;
                }
            }
            prevX = px;
            prevY = py;
            prevZ = pz;
        }
        // A value of -1 means no sample hit, which lets callers tell a miss apart from a hit at t
        // = 0.
        return -1.0F;
    }

    static int measureLabel(TimedRecord record, GameState game) {
        String text = ErrorWrapper.labelOf(record, (byte) -67);
        int[] extra = MenuIcons.iconIdsOf(record, (byte) 68);
        // Icon tags are added before measuring so that they count toward the width.
        if(null != extra) {
            text = text + DrawCommand.iconTags(extra, (byte) 52);
        }
        int width = game.textWidth(text, UrlLauncher.frames, (byte) 79);
        // Visible records reserve room for the session width plus a 4-pixel gap. For example, text
        // 60 wide with a session 16 wide gives 80.
        if(record.visible) {
            width += SceneState2.activeSession.getWidth() + 4;
        }
        return width;
    }

}
