/*
 * Holds two shared instances built with ids 0 and 1, plus static client-script operations and
 * interface helpers. runWidgetEvents walks a widget tree recursively and queues each widget's
 * event data through EventQueue2. closeAllInterfaces tells the server to close the modal and then
 * closes matching sub-interfaces locally. blendHsl mixes two packed colours field by field. The
 * script operations pop and push values on a ScriptContext2's stacks.
 */
package unnamed;

public class ScriptOps3 {
   static final ScriptOps3 typeOne;
   static final ScriptOps3 typeZero = new ScriptOps3(0);

   static {
      // typeOne is assigned in the static block after typeZero's initializer, so both exist before
      // any static method runs.
      typeOne = new ScriptOps3(1);
   }

   ScriptOps3(int id) {
   }

   static void clearHidden(byte dummy) {
      try {
         // The flag is cleared before enableClientFlags is called.
         ClientFlags.hidden = false;
         MessageSender2.enableClientFlags(-2095642770);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iy.j(" + ')');
      }
   }

   static final void pushPendingText(ScriptContext2 state, byte dummy) {
      try {
         // A null pendingText becomes an empty string, so a value is always pushed.
         if(null != client.pendingText) {
            state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = client.pendingText;
         } else {
            state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iy.yj(" + ')');
      }
   }

   static final void pushPrimaryOption(ScriptContext2 state, int dummy) {
      try {
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.settings.primaryOption.value((byte)-1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iy.aqk(" + ')');
      }
   }

   static final void pushInstanceParity(ScriptContext2 state, int dummy) {
      try {
         // Pushes the low bit of the instance count: 0 when it is even and 1 when it is odd.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 716602197 * PackedHeader.instanceCount & 1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iy.aji(" + ')');
      }
   }

   static final void runWidgetEvents(SceneObjectDef[] widgets, int eventType, byte dummy) {
      try {
         for(int index = 0; index < widgets.length; ++index) {
            SceneObjectDef widget = widgets[index];
            if(widget != null) {
               // Only layers (type 0) recurse into their children and into the sub-interface
               // attached under their uid.
               if(-319431967 * widget.type == 0) {
                  if(null != widget.children) {
                     runWidgetEvents(widget.children, eventType, (byte)80);
                  }

                  FlagDefinition node = (FlagDefinition)client.subInterfaces.get(306930455 * widget.uid);
                  if(null != node) {
                     // The attached sub-interface is handled as a group through node.width, after
                     // this layer's own children.
                     ComponentUpdater.processGroup(905908359 * node.width, eventType, (byte)-125);
                  }
               }

               // Event type 0 queues eventData and type 1 queues alternateData; any other type
               // only recurses.
               if(0 == eventType && widget.eventData != null) {
                  CacheFileRecord update = new CacheFileRecord();
                  update.primaryNode = widget;
                  update.data = widget.eventData;
                  EventQueue2.flushStream(update, (short)11377);
               }

               if(eventType == 1 && null != widget.alternateData) {
                  // A non-negative hashSeed is the widget's slot in its parent's children array.
                  // The widget is skipped when the parent is missing, the slot is out of range or
                  // the slot now holds another widget. A negative hashSeed skips this check.
                  if(1835803215 * widget.hashSeed >= 0) {
                     SceneObjectDef parent = ItemLoader.lookup(306930455 * widget.uid, (byte)-36);
                     // skip widgets that are no longer in their parent's slot
                     if(parent == null || parent.children == null || 1835803215 * widget.hashSeed >= parent.children.length || parent.children[widget.hashSeed * 1835803215] != widget) {
                        continue;
                     }
                  }

                  CacheFileRecord update = new CacheFileRecord();
                  update.primaryNode = widget;
                  update.data = widget.alternateData;
                  EventQueue2.flushStream(update, (short)6094);
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iy.lf(" + ')');
      }
   }

   public static final void closeAllInterfaces(boolean flag, byte dummy) {
      try {
         // The close request is sent to the server before any sub-interface is closed locally.
         PooledRequest packet = PooledRequest.createWithCache(PacketType.closeModal, client.serverConnection.sink, -1889734388);
         client.serverConnection.transferNode(packet, 1607971355);

         for(FlagDefinition node = (FlagDefinition)client.subInterfaces.firstNode(-1942855841); node != null; node = (FlagDefinition)client.subInterfaces.nextNode(-1111102132)) {
            // When the current node reports not ready, iteration restarts from the first node, and
            // it stops if the table is empty.
            if(!node.isReady(-219181626)) {
               node = (FlagDefinition)client.subInterfaces.firstNode(-1942855841);
               if(node == null) {
                  break;
               }
            }

            // Only nodes whose height field is zero are closed, and the flag is passed through to
            // closeInterface.
            if(0 == node.height * 17672073) {
               InterfaceLoader.closeInterface(node, true, flag, 693188413);
            }
         }

         // The active palette is cleared and dropped last.
         if(client.activePalette != null) {
            ColorPalette.clear(client.activePalette, 1435904523);
            client.activePalette = null;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iy.lj(" + ')');
      }
   }

   // Blends two packed HSL colours; alpha runs from 0 to 128.
   static final int blendHsl(int from, int to, int alpha, int dummy) {
      try {
         // Equal colours are returned unchanged, with no blending.
         if(from == to) {
            return from;
         } else {
            int inverse = 128 - alpha;
            // Each packed field is blended separately: 127 keeps the low seven bits, 896 the next
            // three and the char mask the bits above those. The weights sum to 128 and >> 7
            // divides by it, so alpha 0 returns from and alpha 128 returns to. With low fields 0
            // and 127 at alpha 64, (0*64 + 127*64) >> 7 is 63.
            return ((from & 'ﰀ') * inverse + (to & 'ﰀ') * alpha >> 7 & 'ﰀ') + ((from & 896) * inverse + (to & 896) * alpha >> 7 & 896) + ((from & 127) * inverse + (to & 127) * alpha >> 7 & 127);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iy.u(" + ')');
      }
   }

   static final void invokeWidgetScript(ScriptContext2 state, int dummy) {
      try {
         int widgetId = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // The upper 16 bits of the widget id select the context for the looked-up widget.
         ScriptExecutor.execute(ItemLoader.lookup(widgetId, (byte)-55), ModelRef.contexts[widgetId >> 16], state, 819716622);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iy.fg(" + ')');
      }
   }

   static final void invokeWidgetAction(ScriptContext2 state, byte dummy) {
      try {
         int widgetId = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // Same lookup as invokeWidgetScript, but the widget and its context go to
         // InterfaceActions.runAction.
         InterfaceActions.runAction(ItemLoader.lookup(widgetId, (byte)12), ModelRef.contexts[widgetId >> 16], state, (byte)-11);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iy.oa(" + ')');
      }
   }

   // RegionLoader.handleCommand's name (command 17) for clearHidden.
   static void clearHiddenFlag(byte dummy) {
      clearHidden(dummy);
   }
}
