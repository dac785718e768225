/*
 * Runs a background loop that repeats until the connection pool's closing flag is set. On each
 * pass it fetches the pool's slot map, pumps samples on every player of each unflagged group, and
 * then calls PooledNode.flushTime(50L). The two static helpers do not depend on the loop or its
 * pool. One reads a whole file into a new array. The other recomputes the window, canvas and
 * viewport layout for a display mode. Mode 3 gets its own frame, and when that frame cannot be
 * made, the helper falls back to the configured mode.
 */
package unnamed;

import java.awt.Container;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

/**
 * The pool whose closing flag ends both loops and whose slot map supplies the groups of players to
 * pump.
 */
class SceneUpdateTask implements Runnable {        final ConnectionPool connectionPool;

   @Override
   public void run() {
      try {
         try {
            // The flag is checked once per pass, so closing takes effect only after the current
            // pass and the flushTime call finish.
            while (!this.connectionPool.closing) {
               HashMap map = this.connectionPool.getSlotMapSynced((byte)-102);
               // The map is raw: each key is a group and each value is that group's array of
               // players.
               Set<OpcodeGroup> groups = (Set<OpcodeGroup>) map.keySet();

               for (OpcodeGroup group : groups) {
                  // Flagged groups are skipped for this pass only; they stay in the map and are
                  // checked again next pass.
                  if (!group.flagged) {
                     MusicTrackPlayer[] players = (MusicTrackPlayer[])map.get(group);

                     for (int i = 0; i < players.length; i++) {
                        players[i].pumpSamples(-1987090886);
                     }
                  }
               }

               PooledNode.flushTime(50L);
            }
         } catch (Exception e) {
            // Any exception from a player or from the map ends the loop for good; it is reported
            // and run returns without restarting.
            VarType.reportError(null, e, 1851761466);
         }
      } catch (RuntimeException e) {
         // Reached only if the reporting itself throws, since the inner catch already takes every
         // Exception raised by the loop.
         throw ErrorWrapper.wrap(e, "ca.run(" + ')');
      }
   }

   /**
    * Performs the same passes as run, without the outer wrapping, so an exception thrown while
    * reporting propagates unchanged.
    */
   public void pollLoop() {
      try {
         while (!this.connectionPool.closing) {
            HashMap map = this.connectionPool.getSlotMapSynced((byte)-115);
            Set<OpcodeGroup> groups = (Set<OpcodeGroup>) map.keySet();

            for (OpcodeGroup group : groups) {
               if (!group.flagged) {
                  MusicTrackPlayer[] players = (MusicTrackPlayer[])map.get(group);

                  for (int i = 0; i < players.length; i++) {
                     players[i].pumpSamples(1651998845);
                  }
               }
            }

            PooledNode.flushTime(50L);
         }
      } catch (Exception e) {
         VarType.reportError(null, e, 2145907655);
      }
   }   SceneUpdateTask(ConnectionPool connectionPool) {
      this.connectionPool = connectionPool;
   }   static byte[] readFileBytes(File file, int length, int guard) {
      // Reads length bytes of the file into a fresh array. An IOException yields null, so callers
      // must test for it. A negative length fails at allocation and is rethrown wrapped.
      try {
         try {
            byte[] data = new byte[length];
            GameLoop.readFully(file, data, length);
            return data;
         } catch (IOException e) {
            return null;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ca.n(" + ')');
      }
   }   static void updateWindowLayout(int reserved, int mode, int width, int height, boolean deferCanvas, int guard) {
      try {
         // Closes an open mode-3 frame when the requested mode is not 3, or when the requested
         // size differs from the size stored when that frame was made.
         if (ResourceLoader.enabled
            && null != MessageRouter.mainFrame
            && (3 != mode || width != -1427801851 * ByteBufferWidget.instanceCount || FrameSize.height * 1779729855 != height)) {
            WindowCloser.close(Widget.sharedTable, MessageRouter.mainFrame, -1106611553);
            MessageRouter.mainFrame = null;
         }

         // The size is stored only when frame creation succeeds, so the check above compares
         // against the frame that actually exists.
         if (ResourceLoader.enabled && mode == 3 && null == MessageRouter.mainFrame) {
            MessageRouter.mainFrame = DisplayMode.createFrame(Widget.sharedTable, width, height, 0, 0, (byte)12);
            if (null != MessageRouter.mainFrame) {
               ByteBufferWidget.instanceCount = 911567821 * width;
               FrameSize.height = 1928227391 * height;
               TileRegion.loadConfigStream(2145954640);
            }
         }

         // Fullscreen could not be entered: fall back to the configured mode.
         if (3 == mode && (!ResourceLoader.enabled || MessageRouter.mainFrame == null)) {
            // The resolved configured mode replaces 3, both sizes become -1, and canvas placement
            // is deferred.
            updateWindowLayout(
               reserved, ScriptOps7.sharedState.windowSettings.resolveMode((byte)76), -1, -1, true, 376852142
            );
         } else {
            Container container = MainCanvasProvider.getContainer(312287159);
            // The canvas area comes from the mode-3 frame's requested size if that frame exists.
            // Otherwise it is the outer frame's size minus its insets, or failing that the
            // container's size.
            if (null != MessageRouter.mainFrame) {
               client.canvasWidth = 758082103 * width;
               PixelBuffer.sharedCount = -1402965723 * height;
            } else if (null != ScreenMode.frame) {
               Insets insets = ScreenMode.frame.getInsets();
               client.canvasWidth = (ScreenMode.frame.getSize().width - (insets.right + insets.left)) * 758082103;
               PixelBuffer.sharedCount = (ScreenMode.frame.getSize().height - (insets.bottom + insets.top)) * -1402965723;
            } else {
               client.canvasWidth = container.getSize().width * 758082103;
               PixelBuffer.sharedCount = container.getSize().height * -1402965723;
            }

            // A non-positive width or height is replaced by a fixed default, so later layout never
            // works from an empty extent.
            if (client.canvasWidth * 624323463 <= 0) {
               client.canvasWidth = 758082103;
            }

            if (1116226221 * PixelBuffer.sharedCount <= 0) {
               PixelBuffer.sharedCount = -1402965723;
            }

            // In mode 1 the viewport takes the fixed minimum width and fixed height. Its x offset
            // is half the gap between canvas width and minimum width (integer division), and y is
            // 0.
            if (1 != mode) {
               TimedEffect.updateViewportSize((byte)32);
            } else {
               ValueHolder.canvasWidth = client.minWidth * 1227861909;
               client.viewportX = -79148317 * ((624323463 * client.canvasWidth - 473615593 * client.minWidth) / 2);
               Config3.canvasHeight = client.fixedHeight * -1420585039;
               client.viewportY = 0;
            }

            if (SlotLoader.sharedLoader != PlatformType.NONE
               && ValueHolder.canvasWidth * -1117838587 < 1024
               && Config3.canvasHeight * -2142152407 < 768) {
            }

            // Unless deferred, the canvas is resized and the tile set's target follows. The canvas
            // is then offset by the frame insets when it sits directly in the outer frame.
            if (!deferCanvas) {
               CanvasHolder.canvas
                  .setSize(-1117838587 * ValueHolder.canvasWidth, -2142152407 * Config3.canvasHeight);
               DefinitionList.tileSet
                  .resizeCanvas(
                     CanvasHolder.canvas,
                     -1117838587 * ValueHolder.canvasWidth,
                     -2142152407 * Config3.canvasHeight,
                     (byte)64
                  );
               if (ScreenMode.frame == container) {
                  Insets frameInsets = ScreenMode.frame.getInsets();
                  CanvasHolder.canvas
                     .setLocation(1401768651 * client.viewportX + frameInsets.left, frameInsets.top + client.viewportY * -952966111);
               } else {
                  CanvasHolder.canvas.setLocation(1401768651 * client.viewportX, -952966111 * client.viewportY);
               }
            } else {
               ConfigCache.refreshWindow((byte)1);
            }

            // Modes 2 and above count as resizable; modes 0 and 1 do not.
            if (mode >= 2) {
               client.resizable = true;
            } else {
               client.resizable = false;
            }

            ItemSlotWidget.reportClientState(1982905236);
            // Pending interface changes are applied only when rootInterface, as read here, is not
            // -1.
            if (2088127151 * client.rootInterface != -1) {
               DataStore.applyPending(true, 1831733819);
            }

            // A settings packet is sent only when the active world's lookup finds an entry and the
            // client state passes either check.
            if (ModelData3.getActiveWorld((byte)49).lookup((byte)2) != null
               && (FieldDefinition.isTypeFlag(client.clientState * 175711435, (byte)-69) || PermissionCheckAlt.hasPermission(client.clientState * 175711435, 2130436643))) {
               Projectile.sendSettingsPacket(ModelData3.getActiveWorld((byte)42), (byte)-50);
            }

            // All 102 dirty flags are set and a redraw is requested after every layout change,
            // whether or not the size moved.
            for (int i = 0; i < 102; i++) {
               client.dirtyFlags[i] = true;
            }

            client.needsRedraw = true;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ca.fk(" + ')');
      }
   }
}
