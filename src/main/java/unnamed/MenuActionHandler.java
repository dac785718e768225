/*
 * Turns a chosen menu entry into client actions, and also holds an entity filter and a few script
 * handlers. dispatchMenuOption unpacks the entry's fields into local coordinates, an action code
 * and an identifier. It then runs whichever branch matches that code. Most branches set the click
 * cross, build a packet on client.packetWriter in a fixed field order, queue it with transferNode,
 * and call setViewport. Others change local selection state or hand off to other handlers. The
 * filter methods all apply one test: the entity is a StateTracker that reports ready.
 */
package unnamed;

final class MenuActionHandler implements EntityFilter {

   static long id;


   @Override
   public boolean rejects(WalkableEntity entity) {
      return entity instanceof StateTracker && ((StateTracker)entity).isReady((byte) -40);
   }

   @Override
   public boolean test(WalkableEntity entity, int dummy) {
      try {
         return entity instanceof StateTracker && ((StateTracker)entity).isReady((byte) -40);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "s.t(" + ')');
      }
   }

   @Override
   public boolean accepts(WalkableEntity entity) {
      return entity instanceof StateTracker && ((StateTracker)entity).isReady((byte) -77);
   }

   /**
    * Disposes the renderer and clears both CanvasHolder fields together. A later call finds
    * renderer null and does nothing.
    */
   static void reset(int dummy) {
      try {
         if(CanvasHolder.renderer != null) {
            CanvasHolder.renderer.dispose(-1372793801);
            CanvasHolder.renderer = null;
            CanvasHolder.rendererDef = null;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "s.p(" + ')');
      }
   }

   static final void fetchStatString(ScriptContext2 state, int dummy) {
      try {
         // The string comes off the object stack and the font id off the int stack. The measured
         // width is then pushed back onto the int stack, so the int stack depth is unchanged.
         String text = (String)state.objStack[(state.objSp -= 1600226731) * -520794877];
         int fontId = state.intStack[(state.intSp -= 1239022665) * 717927929];
         GameState font = ClientEventListener.resourceCache.getEntry(client.cacheContext, fontId, 456144193);
         // A null result from getEntry would fail here, and the failure would be rethrown through
         // ErrorWrapper.wrap.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = font.measureTaggedWidth(text, UrlLauncher.frames, (byte) 113);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "s.adp(" + ')');
      }
   }

   /**
    * Does nothing for a null entry or for the list's sentinel node. Each action code is matched by
    * at most one branch, because the code sets tested below never overlap.
    */
   static void dispatchMenuOption(TimedRecord entry, int mouseX, int mouseY, boolean modifier, int dummy) {
      try {
         if(entry != null && MenuActions.entryList.sentinel != entry) {
            // level, priority and slot supply localX, localY and the action. The low 32 bits of
            // duration form the identifier, and the full long is kept for branches that read its
            // upper half.
            int localX = 517389195 * entry.level;
            int localY = entry.priority * 1000490939;
            int action = entry.slot * 382057983;
            int identifier = (int)(1856775008213551683L * entry.duration);
            long longIdentifier = entry.duration * 1856775008213551683L;
            // Strip the 2000 offset so both variants share one handler
            if(action >= 2000) {
               action -= 2000;
            }

            // Every branch that reports a world position adds base.x or base.y, times its fixed
            // factor, to localX or localY.
            Tile2 base = client.world.getBase(1273279609);
            // Picks a component only when nothing is selected yet, so an existing selection is not
            // replaced.
            if(action == 30 && client.selectedObject == null) {
               RenderState.focus(localY, localX, (byte) 33);
               client.selectedObject = WidgetType.getChild(localY, localX, 541906600);
               if(client.selectedObject != null) {
                  TextLookup.refresh(client.selectedObject, 1435904523);
               }
            }

            if(action == 60) {
               // When both checks pass, the click is logged as a teleport at world coordinates on
               // the local player's plane, and no movement packet is sent.
               if(859247239 * client.tickA > 0 && TileLocator.isReady((byte) 5)) {
                  ArrayItemIterator.logTeleport(Placement.defaultTarget.plane, localX + base.x * 961465569, localY + -173815201 * base.y, 469219997);
               } else {
                  // Tile actions (60, 59, and 23 for identifiers other than 1) set crossColor to
                  // 1534029373, while entity actions use -1226908550.
                  client.crossX = mouseX * 1740863991;
                  client.crossY = -1085374023 * mouseY;
                  client.crossColor = 1534029373;
                  client.crossCycle = 0;
                  PooledRequest walkPacket = PooledRequest.createWithCache(Category2.moveToTile, client.packetWriter.sink, -2033611238);
                  // The x coordinate is written with writeShortBEAdd and y with writeShortLE, in
                  // that order. Swapping the writes changes the bytes sent.
                  walkPacket.nodeCache.writeShortBEAdd(961465569 * base.x + localX, -6605755);
                  walkPacket.nodeCache.writeShortLE(base.y * -173815201 + localY, 887049031);
                  client.packetWriter.transferNode(walkPacket, 1585747956);
               }
            }

            // Both codes forward the entry's path text with the identifier and local coordinates.
            if(57 == action || action == 1007) {
               SlotTable.sendMenuAction(identifier, localY, localX, entry.path, -2133134664);
            }

            if(58 == action) {
               SceneObjectDef component = WidgetType.getChild(localY, localX, 898374120);
               if(null != component) {
                  UrlLauncher.notifyChange(component, (byte) -127);
               }
            }

            // Maps NPC option codes 9 to 13 and 1003 to a packet type, so the single block below
            // serves all six.
            Category2 npcPacketType = null;
            if(action == 9) {
               npcPacketType = Category2.npcOption1;
            } else if(action == 10) {
               npcPacketType = Category2.npcOption2;
            } else if(action == 11) {
               npcPacketType = Category2.npcOption3;
            } else if(12 == action) {
               npcPacketType = Category2.npcOption4;
            } else if(13 == action) {
               npcPacketType = Category2.npcOption5;
            } else if(1003 == action) {
               npcPacketType = Category2.npcExamine;
            }

            PayloadHolder holder;
            MobActor npc;
            PooledRequest packet;
            if(npcPacketType != null) {
               // The NPC must still be in npcTable. If it is gone, no packet is sent and the cross
               // is not moved.
               holder = (PayloadHolder)client.npcTable.lookup(identifier);
               if(holder != null) {
                  npc = (MobActor)holder.payload;
                  client.crossX = mouseX * 1740863991;
                  client.crossY = -1085374023 * mouseY;
                  client.crossColor = -1226908550;
                  client.crossCycle = 0;
                  packet = PooledRequest.createWithCache(npcPacketType, client.packetWriter.sink, -1894135121);
                  packet.nodeCache.writeShort(identifier, (byte) -19);
                  // The trailing byte is 1 or 0 from isMembersWorld, written with writeByteAdd128.
                  packet.nodeCache.writeByteAdd128(Widget.isMembersWorld((byte) -6)?1:0, (byte) 2140886341);
                  client.packetWriter.transferNode(packet, 1835215346);
                  ObjectActionTask.setViewport(npc.pathX[0], npc.pathY[0], -1521620693);
               }
            }

            if(action == 59) {
               client.crossX = mouseX * 1740863991;
               client.crossY = mouseY * -1085374023;
               client.crossColor = 1534029373;
               client.crossCycle = 0;
               // Carries the selected slot, ComponentData.counter, world y, the selected component
               // and world x, in that order.
               PooledRequest tilePacket = PooledRequest.createWithCache(Category2.widgetOnTile, client.packetWriter.sink, -2080781094);
               tilePacket.nodeCache.writeShort(client.selectionSlot * -1114833639, -2074275469);
               tilePacket.nodeCache.writeIntMiddleEndian(ComponentData.counter * -771216895, (byte) 2004840273);
               tilePacket.nodeCache.writeShort(base.y * -173815201 + localY, -2125565119);
               tilePacket.nodeCache.writeShortLE(client.selectedComponent * 1961354633, 1945785551);
               tilePacket.nodeCache.writeShortLE(base.x * 961465569 + localX, 1676984497);
               client.packetWriter.transferNode(tilePacket, 2045145828);
               ObjectActionTask.setViewport(localX, localY, -2051789974);
            }

            // Location options 3 to 6, 1001 and 1002 share one packet layout that differs only by
            // type.
            Category2 locPacketType = null;
            if(action == 3) {
               locPacketType = Category2.locOption1;
            } else if(action == 4) {
               locPacketType = Category2.locOption2;
            } else if(action == 5) {
               locPacketType = Category2.locOption3;
            } else if(6 == action) {
               locPacketType = Category2.locOption4;
            } else if(action == 1001) {
               locPacketType = Category2.locOption5;
            } else if(1002 == action) {
               locPacketType = Category2.locExamine;
            }

            if(null != locPacketType) {
               client.crossX = mouseX * 1740863991;
               client.crossY = -1085374023 * mouseY;
               client.crossColor = -1226908550;
               client.crossCycle = 0;
               PooledRequest locPacket = PooledRequest.createWithCache(locPacketType, client.packetWriter.sink, -2076436536);
               locPacket.nodeCache.writeShort(961465569 * base.x + localX, -2044952301);
               // Sends the upper half of longIdentifier with its top bit masked off. For example,
               // a long whose upper 32 bits are 5 sends 5, and an upper half of 0x80000005 also
               // sends 5.
               locPacket.nodeCache.writeIntLE((int)(longIdentifier >>> 32) & 0x7fffffff, 668499139);
               locPacket.nodeCache.writeShort(-173815201 * base.y + localY, -2125611790);
               locPacket.nodeCache.writeByte(Widget.isMembersWorld((byte) -128)?1:0, (byte) 76);
               client.packetWriter.transferNode(locPacket, 1602453942);
               ObjectActionTask.setViewport(localX, localY, -2109417615);
            }

            // Selects a widget as the target without sending a packet.
            if(action == 25) {
               SceneObjectDef component = WidgetType.getChild(localY, localX, -491966355);
               if(null != component) {
                  ParamTable.clearPending(-1187426900);
                  PackedFlags flags = client.getWidgetFlags(component);
                  ColorMath.selectTarget(component, flags.getValue(1394932953), flags.level * -547002555, -1781367984);
                  client.selectedAction = PhaseConfig.getActionName(component, -946781028);
                  if(null == client.selectedAction) {
                     // selectedAction is never left null after this point.
                     client.selectedAction = "Null";
                  }

                  client.targetLabel = component.label + ScreenMode.colourTag(16777215, 790);
               }

               // Returns even when no component was found. This skips the trailing isSelecting and
               // tooltip checks that every other action reaches.
               return;
            }

            if(8 == action) {
               // Looks the NPC up by identifier the same way as the NPC option branch, but sends
               // widgetOnNpc with the selected component, slot and counter.
               holder = (PayloadHolder)client.npcTable.lookup(identifier);
               if(null != holder) {
                  npc = (MobActor)holder.payload;
                  client.crossX = 1740863991 * mouseX;
                  client.crossY = -1085374023 * mouseY;
                  client.crossColor = -1226908550;
                  client.crossCycle = 0;
                  packet = PooledRequest.createWithCache(Category2.widgetOnNpc, client.packetWriter.sink, -1928350865);
                  packet.nodeCache.writeShortBEAdd(client.selectedComponent * 1961354633, 1430865548);
                  packet.nodeCache.writeShortLE(-1114833639 * client.selectionSlot, 1092962597);
                  packet.nodeCache.writeShort(identifier, (byte) -56);
                  packet.nodeCache.writeIntInverseMiddleEndian(-771216895 * ComponentData.counter, '\uffff');
                  packet.nodeCache.writeByte(Widget.isMembersWorld((byte) -72)?1:0, (byte) -89);
                  client.packetWriter.transferNode(packet, 1723031252);
                  ObjectActionTask.setViewport(npc.pathX[0], npc.pathY[0], -1540966001);
               }
            }

            if(15 == action) {
               // The identifier is used directly as an index into client.players, so an
               // out-of-range value throws and is wrapped.
               Player player = client.players[identifier];
               if(null != player) {
                  client.crossX = 1740863991 * mouseX;
                  client.crossY = -1085374023 * mouseY;
                  client.crossColor = -1226908550;
                  client.crossCycle = 0;
                  packet = PooledRequest.createWithCache(Category2.widgetOnPlayer, client.packetWriter.sink, -2114284329);
                  packet.nodeCache.writeShort(identifier, -2103053798);
                  packet.nodeCache.writeShort(client.selectedComponent * 1961354633, -1986776102);
                  packet.nodeCache.writeByte(Widget.isMembersWorld((byte) -103)?1:0, (byte) -12);
                  packet.nodeCache.writeShortLE(-1114833639 * client.selectionSlot, 2081327578);
                  packet.nodeCache.writeIntLE(ComponentData.counter * -771216895, 668499139);
                  client.packetWriter.transferNode(packet, 1135204330);
                  ObjectActionTask.setViewport(player.pathX[0], player.pathY[0], -1561164794);
               }
            }

            if(action == 23) {
               // Uses the same teleport shortcut as action 60. Otherwise it builds the packet
               // through ConfigEntry3.buildPacket.
               if(client.tickA * 859247239 > 0 && TileLocator.isReady((byte) 119)) {
                  ArrayItemIterator.logTeleport(Placement.defaultTarget.plane, localX + base.x * 961465569, localY + -173815201 * base.y, 469219997);
               } else {
                  PooledRequest movePacket = ConfigEntry3.buildPacket(localX, localY, identifier, 1156275701);
                  // An identifier of 1 appends extra fields (lastClickTime, minimap angle offset
                  // and zoom, and the local player's position, separated by fixed marker bytes)
                  // and leaves the click cross unchanged. Any other identifier sets the cross
                  // instead.
                  if(identifier == 1) {
                     movePacket.nodeCache.writeByte(-1, (byte) 1);
                     movePacket.nodeCache.writeByte(-1, (byte) -30);
                     movePacket.nodeCache.writeInt(client.lastClickTime, (byte) 33);
                     movePacket.nodeCache.writeByte(57, (byte) 81);
                     movePacket.nodeCache.writeByte(-946910725 * client.minimapAngleOffset, (byte) 2);
                     movePacket.nodeCache.writeByte(-1303557179 * client.minimapZoom, (byte) -114);
                     movePacket.nodeCache.writeByte(89, (byte) 45);
                     Coordinates position = Placement.defaultTarget.getState().position;
                     movePacket.nodeCache.writeInt((int)position.x, (byte) 28);
                     movePacket.nodeCache.writeInt((int)position.y, (byte) -49);
                     movePacket.nodeCache.writeByte(63, (byte) -32);
                  } else {
                     client.crossX = mouseX * 1740863991;
                     client.crossY = -1085374023 * mouseY;
                     client.crossColor = 1534029373;
                     client.crossCycle = 0;
                  }

                  client.packetWriter.transferNode(movePacket, 1851345974);
                  ObjectActionTask.setViewport(localX, localY, -1949509777);
               }
            }

            if(16 == action) {
               client.crossX = mouseX * 1740863991;
               client.crossY = -1085374023 * mouseY;
               client.crossColor = -1226908550;
               client.crossCycle = 0;
               // Reuses the widgetOnPlayer layout from action 15, but takes the player index from
               // Placement.defaultTarget instead of the identifier, and does not call setViewport.
               PooledRequest selfPacket = PooledRequest.createWithCache(Category2.widgetOnPlayer, client.packetWriter.sink, -1915336024);
               selfPacket.nodeCache.writeShort(-34811601 * Placement.defaultTarget.index, -2123242707);
               selfPacket.nodeCache.writeShort(1961354633 * client.selectedComponent, -2134598041);
               selfPacket.nodeCache.writeByte(Widget.isMembersWorld((byte) -89)?1:0, (byte) -63);
               selfPacket.nodeCache.writeShortLE(client.selectionSlot * -1114833639, 1568543242);
               selfPacket.nodeCache.writeIntLE(-771216895 * ComponentData.counter, 668499139);
               client.packetWriter.transferNode(selfPacket, 427757222);
            }

            // Codes 1008 to 1012 go to PacketHandler with only the action, the identifier and
            // localX.
            if(1008 == action || action == 1009 || action == 1010 || 1011 == action || 1012 == action) {
               PacketHandler.dispatchAction(action, identifier, localX, (byte) -19);
            }

            Category2 groundItemPacketType = null;
            if(18 == action) {
               groundItemPacketType = Category2.groundItemOption1;
            } else if(19 == action) {
               groundItemPacketType = Category2.groundItemOption2;
            } else if(action == 20) {
               groundItemPacketType = Category2.groundItemOption3;
            } else if(21 == action) {
               groundItemPacketType = Category2.groundItemOption4;
            } else if(22 == action) {
               groundItemPacketType = Category2.groundItemOption5;
            } else if(action == 1004) {
               groundItemPacketType = Category2.groundItemExamine;
            }

            if(groundItemPacketType != null) {
               client.crossX = mouseX * 1740863991;
               client.crossY = -1085374023 * mouseY;
               client.crossColor = -1226908550;
               client.crossCycle = 0;
               PooledRequest groundItemPacket = PooledRequest.createWithCache(groundItemPacketType, client.packetWriter.sink, -2082152360);
               groundItemPacket.nodeCache.writeShortBEAdd(identifier, -1002885960);
               // Packs two flags into one byte: modifier sets bit 2 and members world sets bit 1.
               // For example, a modifier click on a non-members world writes 2.
               groundItemPacket.nodeCache.writeByte((modifier?2:0) | (Widget.isMembersWorld((byte) -6)?1:0), (byte) 47);
               groundItemPacket.nodeCache.writeShort(961465569 * base.x + localX, -2065885982);
               groundItemPacket.nodeCache.writeShortLE(localY + base.y * -173815201, 1786287615);
               client.packetWriter.transferNode(groundItemPacket, 233240187);
               ObjectActionTask.setViewport(localX, localY, -1793229992);
            }

            // Player options 44 to 53 map to ten packet types. The target must exist in
            // client.players before a packet is sent.
            Category2 playerPacketType = null;
            if(44 == action) {
               playerPacketType = Category2.playerOption1;
            } else if(action == 45) {
               playerPacketType = Category2.playerOption2;
            } else if(46 == action) {
               playerPacketType = Category2.playerOption3;
            } else if(47 == action) {
               playerPacketType = Category2.playerOption4;
            } else if(48 == action) {
               playerPacketType = Category2.playerOption5;
            } else if(49 == action) {
               playerPacketType = Category2.playerOption6;
            } else if(50 == action) {
               playerPacketType = Category2.playerOption7;
            } else if(action == 51) {
               playerPacketType = Category2.playerOption8;
            } else if(action == 52) {
               playerPacketType = Category2.playerOption9;
            } else if(53 == action) {
               playerPacketType = Category2.playerOption10;
            }

            if(null != playerPacketType) {
               Player target = client.players[identifier];
               if(null != target) {
                  client.crossX = 1740863991 * mouseX;
                  client.crossY = mouseY * -1085374023;
                  client.crossColor = -1226908550;
                  client.crossCycle = 0;
                  PooledRequest playerPacket = PooledRequest.createWithCache(playerPacketType, client.packetWriter.sink, -1945508713);
                  playerPacket.nodeCache.writeByteAdd128(Widget.isMembersWorld((byte) -2)?1:0, (byte) 2124733275);
                  playerPacket.nodeCache.writeShort(identifier, (byte) 3);
                  client.packetWriter.transferNode(playerPacket, 1451339230);
                  ObjectActionTask.setViewport(target.pathX[0], target.pathY[0], -2097076530);
               }
            }

            if(action == 17) {
               client.crossX = 1740863991 * mouseX;
               client.crossY = -1085374023 * mouseY;
               client.crossColor = -1226908550;
               client.crossCycle = 0;
               // Fields go out in this order: selected component, world x, identifier, counter,
               // world y, slot, and the members flag.
               PooledRequest groundWidgetPacket = PooledRequest.createWithCache(Category2.widgetOnGroundItem, client.packetWriter.sink, -2058847050);
               groundWidgetPacket.nodeCache.writeShortBEAdd(client.selectedComponent * 1961354633, -1547164674);
               groundWidgetPacket.nodeCache.writeShortLE(localX + 961465569 * base.x, 729343888);
               groundWidgetPacket.nodeCache.writeShort(identifier, -1946222603);
               groundWidgetPacket.nodeCache.writeIntMiddleEndian(-771216895 * ComponentData.counter, (byte) 2039754727);
               groundWidgetPacket.nodeCache.writeShort(-173815201 * base.y + localY, -2069939457);
               groundWidgetPacket.nodeCache.writeShortLE(-1114833639 * client.selectionSlot, 1659905831);
               groundWidgetPacket.nodeCache.writeByteAdd128(Widget.isMembersWorld((byte) -116)?1:0, (byte) 2107131269);
               client.packetWriter.transferNode(groundWidgetPacket, 1687852823);
               ObjectActionTask.setViewport(localX, localY, -1443938174);
            }

            if(action == 2) {
               client.crossX = 1740863991 * mouseX;
               client.crossY = -1085374023 * mouseY;
               client.crossColor = -1226908550;
               client.crossCycle = 0;
               PooledRequest locWidgetPacket = PooledRequest.createWithCache(Category2.widgetOnLoc, client.packetWriter.sink, -1932461560);
               locWidgetPacket.nodeCache.writeShort(client.selectionSlot * -1114833639, -2004234554);
               // World y is written here as a full int, unlike the short used in the other
               // location packets.
               locWidgetPacket.nodeCache.writeInt(base.y * -173815201 + localY, (byte) 33);
               locWidgetPacket.nodeCache.writeIntLE(ComponentData.counter * -771216895, 668499139);
               locWidgetPacket.nodeCache.writeByteComplement128(Widget.isMembersWorld((byte) -80)?1:0, -1623238539);
               locWidgetPacket.nodeCache.writeIntMiddleEndian((int)(longIdentifier >>> 32) & 0x7fffffff, (byte) 2064185438);
               locWidgetPacket.nodeCache.writeShort(961465569 * base.x + localX, -2077027312);
               locWidgetPacket.nodeCache.writeShort(1961354633 * client.selectedComponent, -2041097470);
               client.packetWriter.transferNode(locWidgetPacket, 1817908598);
               ObjectActionTask.setViewport(localX, localY, -1672597375);
            }

            // Runs after whichever branch matched, except action 25, which returned earlier.
            if(client.isSelecting) {
               ParamTable.clearPending(-1187426900);
            }

            // Refreshes the selected component only while tooltipTicks, times its factor, is zero.
            if(null != client.selectedObject && 0 == 1785311167 * client.tooltipTicks) {
               TextLookup.refresh(client.selectedObject, 1435904523);
            }

         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "s.bl(" + ')');
      }
   }

   static final void runScriptOp(ScriptContext2 state, short dummy) {
      try {
         // Passes the default layout and the script state to ProjectileCache.pushStrings.
         ProjectileCache.pushStrings(TaggedEntry.getDefaultLayout((byte) 54), state, (byte) -47);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "s.ww(" + ')');
      }
   }
}
