/*
 * Holds one definition record (base id, model id list, size, shape, rotation), filled by reading
 * numbered opcodes from a PacketBuffer until opcode 0, and turns a stored record into a SceneNode.
 * The decodeLoc methods look the record up in one ItemList, resolve each model id through a second
 * ItemList into a ShadowCaster, and pass everything with the caller's position to SceneNode.
 * Integer fields are stored as the read value times a fixed factor, and readers multiply by a
 * second factor before use. Static helpers also handle script stack steps, updating objects on a
 * map tile, restoring a script frame, checking a stream slot, looking up a type by id and
 * rebuilding the canvas input handlers.
 */
package unnamed;

import java.awt.Color;

public class LocTemplate implements Codec, EventSink {

   /**
    * Opcode 5 sets this from a nullable smart value, and the decodeLoc methods scale it before
    * handing it to SceneNode; baseId and sizeX follow the same store-and-rescale pattern for
    * opcodes 1 and 3.
    */
   int rotation;
   int baseId;
   /**
    * Stays null until opcode 2 is read, and in that state the decodeLoc methods build no
    * ShadowCaster array.
    */
   int[] modelIds;
   StateKind shape;
   int sizeX;
   public static int cacheCounter = 0;


   // Builds a scene node from the template with the given id and its listed sub-definitions.
   public static SceneNode decodeLocA(int id, int x, int y, int level, ItemList locs, ItemList defs) {
      // When the template has no model ids, null rather than an empty array is passed to
      // SceneNode.
      ShadowCaster[] shadowCasters = null;
      LocTemplate template = (LocTemplate)locs.getEntry(id, -682481420);
      if (template.modelIds != null) {
         shadowCasters = new ShadowCaster[template.modelIds.length];

         for (int k = 0; k < shadowCasters.length; ++k) {
            // Each model id is resolved in the second list, so a missing entry there, or one of
            // another type, fails here while the array is only partly filled.
            FieldDecoder2 decoder = (FieldDecoder2)defs.getEntry(template.modelIds[k], 1484761259);
            shadowCasters[k] = new ShadowCaster(decoder.tileFlags * -1436924867, decoder.depth * 1738524715, -2119280879 * decoder.startX, 31593855 * decoder.yaw, decoder.startY * -1624528613, decoder.baseCount * -348875819, decoder.stepSize * 1438534931, decoder.hasFlag, decoder.originX * -530231971, 1917912775 * decoder.originY, 419283783 * decoder.originZ);
         }
      }

      // Only the template's fields and the caller's x, y and level reach the node; no list entry
      // is kept.
      return new SceneNode(-1100953819 * template.baseId, shadowCasters, 620322983 * template.sizeX, x, y, level, template.shape, 1795237165 * template.rotation);
   }

   @Override
   public void decode(PacketBuffer buffer, byte flag) {
      try {
         while(true) {
            // A record is a run of opcodes, each followed by its payload, and a zero opcode ends
            // it, so the buffer must be left positioned at the start of a record.
            int opcode = buffer.readUnsignedByte((byte) 14);
            if (0 == opcode) {
               return;
            }

            this.readOpcode(buffer, opcode, (byte)-100);
         }
      } catch (RuntimeException var4) {
         // The original exception is wrapped with a short location tag before being rethrown.
         throw ErrorWrapper.wrap(var4, "tr.t(" + ')');
      }
   }

   /**
    * Reads the same opcode stream as decode, but without wrapping runtime exceptions.
    */
   public void readLoop(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte((byte) 125);
         if (0 == opcode) {
            return;
         }

         this.readOpcode(buffer, opcode, (byte)32);
      }
   }

   @Override
   public void onEventWithFlag(int value, byte flag) {
      try {
         // Empty body, so this event has no effect on the record.
         ;
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, "tr.q(" + ')');
      }
   }

   @Override
   public void init(int value) {
      try {
         // Nothing is prepared here; a record's state comes only from the constructor and the
         // opcodes.
         ;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "tr.n(" + ')');
      }
   }

   /**
    * These values are what a record keeps for any opcode missing from its stream; shape starts as
    * OFF.
    */
   LocTemplate() {
      try {
         this.baseId = 1577190227;
         this.sizeX = 584693993;
         this.shape = StateKind.OFF;
         this.rotation = 945196379;
      } catch (RuntimeException var2) {
         throw ErrorWrapper.wrap(var2, "tr.<init>(" + ')');
      }
   }

   /**
    * A third copy of the read loop, identical in behaviour to readLoop.
    */
   public void readTail(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte((byte) 127);
         if (0 == opcode) {
            return;
         }

         this.readOpcode(buffer, opcode, (byte)-15);
      }
   }

   public void reset() {
   }

   /**
    * Same steps as decodeLocA, differing only in the extra arguments given to the list lookups.
    */
   public static SceneNode decodeLocB(int id, int x, int y, int level, ItemList locs, ItemList defs) {
      ShadowCaster[] shadowCasters = null;
      LocTemplate template = (LocTemplate)locs.getEntry(id, 884299391);
      if (template.modelIds != null) {
         shadowCasters = new ShadowCaster[template.modelIds.length];

         for (int k = 0; k < shadowCasters.length; ++k) {
            FieldDecoder2 decoder = (FieldDecoder2)defs.getEntry(template.modelIds[k], -761840311);
            shadowCasters[k] = new ShadowCaster(decoder.tileFlags * -1436924867, decoder.depth * 1738524715, -2119280879 * decoder.startX, 31593855 * decoder.yaw, decoder.startY * -1624528613, decoder.baseCount * -348875819, decoder.stepSize * 1438534931, decoder.hasFlag, decoder.originX * -530231971, 1917912775 * decoder.originY, 419283783 * decoder.originZ);
         }
      }

      return new SceneNode(-1100953819 * template.baseId, shadowCasters, 620322983 * template.sizeX, x, y, level, template.shape, 1795237165 * template.rotation);
   }

   // Reads the attribute belonging to one opcode of the definition stream.
   void readOpcode(PacketBuffer buffer, int opcode, byte flag) {
      try {
         if(opcode == 1) {
            this.baseId = buffer.readUnsignedShort(-1650066493) * -1577190227;
         } else if(opcode == 2) {
            // The first byte gives the count, then that many unsigned shorts follow; a count of 0
            // gives a non-null empty array, so decodeLoc builds a zero-length caster array instead
            // of passing null.
            this.modelIds = new int[buffer.readUnsignedByte((byte) 48)];

            for(int j = 0; j < this.modelIds.length; ++j) {
               this.modelIds[j] = buffer.readUnsignedShort(-551531250);
            }
         } else if(opcode == 3) {
            this.sizeX = buffer.readUnsignedByte((byte) 99) * -584693993;
         } else if(opcode == 4) {
            // The byte is matched against the ids of the StateKind constants through
            // KeyPair.findById.
            this.shape = (StateKind)KeyPair.findById(StateKind.values(), buffer.readUnsignedByte((byte) 17), 1769722028);
         } else if(opcode == 5) {
            this.rotation = buffer.readSmartNullable((short) 7967) * -945196379;
         } else if(opcode == 6) {
            // The value is read and dropped so the following opcodes still start at the right
            // byte.
            buffer.readSmartNullable((short) -144);
         }
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, "tr.b(" + ')');
      }
   }

   /**
    * Handles the same opcodes with the same payload layout as readOpcode, without exception
    * wrapping.
    */
   void readOpcodeAlt(PacketBuffer buffer, int opcode) {
      if(opcode == 1) {
         this.baseId = buffer.readUnsignedShort(864433178) * -1577190227;
      } else if(opcode == 2) {
         this.modelIds = new int[buffer.readUnsignedByte((byte) 61)];

         for(int j = 0; j < this.modelIds.length; ++j) {
            this.modelIds[j] = buffer.readUnsignedShort(-803196602);
         }
      } else if(opcode == 3) {
         this.sizeX = buffer.readUnsignedByte((byte) 74) * -584693993;
      } else if(opcode == 4) {
         this.shape = (StateKind)KeyPair.findById(StateKind.values(), buffer.readUnsignedByte((byte) 29), 1060628035);
      } else if(opcode == 5) {
         this.rotation = buffer.readSmartNullable((short) 6648) * -945196379;
      } else if(opcode == 6) {
         buffer.readSmartNullable((short) -18358);
      }
   }

   /**
    * Same steps as decodeLocA.
    */
   public static SceneNode decodeLocC(int id, int x, int y, int level, ItemList locs, ItemList defs) {
      ShadowCaster[] shadowCasters = null;
      LocTemplate template = (LocTemplate)locs.getEntry(id, -1825386285);
      if (template.modelIds != null) {
         shadowCasters = new ShadowCaster[template.modelIds.length];

         for (int k = 0; k < shadowCasters.length; ++k) {
            FieldDecoder2 decoder = (FieldDecoder2)defs.getEntry(template.modelIds[k], 1611911787);
            shadowCasters[k] = new ShadowCaster(decoder.tileFlags * -1436924867, decoder.depth * 1738524715, -2119280879 * decoder.startX, 31593855 * decoder.yaw, decoder.startY * -1624528613, decoder.baseCount * -348875819, decoder.stepSize * 1438534931, decoder.hasFlag, decoder.originX * -530231971, 1917912775 * decoder.originY, 419283783 * decoder.originZ);
         }
      }

      return new SceneNode(-1100953819 * template.baseId, shadowCasters, 620322983 * template.sizeX, x, y, level, template.shape, 1795237165 * template.rotation);
   }

   /**
    * Same steps as decodeLocA.
    */
   public static SceneNode decodeLocD(int id, int x, int y, int level, ItemList locs, ItemList defs) {
      ShadowCaster[] shadowCasters = null;
      LocTemplate template = (LocTemplate)locs.getEntry(id, -710464536);
      if (template.modelIds != null) {
         shadowCasters = new ShadowCaster[template.modelIds.length];

         for (int k = 0; k < shadowCasters.length; ++k) {
            FieldDecoder2 decoder = (FieldDecoder2)defs.getEntry(template.modelIds[k], 618972310);
            shadowCasters[k] = new ShadowCaster(decoder.tileFlags * -1436924867, decoder.depth * 1738524715, -2119280879 * decoder.startX, 31593855 * decoder.yaw, decoder.startY * -1624528613, decoder.baseCount * -348875819, decoder.stepSize * 1438534931, decoder.hasFlag, decoder.originX * -530231971, 1917912775 * decoder.originY, 419283783 * decoder.originZ);
         }
      }

      return new SceneNode(-1100953819 * template.baseId, shadowCasters, 620322983 * template.sizeX, x, y, level, template.shape, 1795237165 * template.rotation);
   }

   /**
    * Empty body; events reach no state of the record.
    */
   @Override
   public void onEvent(int value) {
   }

   /**
    * A further copy of the opcode table, with the same payload for each of opcodes 1 to 6.
    */
   void readOpcodeB(PacketBuffer buffer, int opcode) {
      if(opcode == 1) {
         this.baseId = buffer.readUnsignedShort(-372851725) * -1577190227;
      } else if(opcode == 2) {
         this.modelIds = new int[buffer.readUnsignedByte((byte) 71)];

         for(int j = 0; j < this.modelIds.length; ++j) {
            this.modelIds[j] = buffer.readUnsignedShort(-548597317);
         }
      } else if(opcode == 3) {
         this.sizeX = buffer.readUnsignedByte((byte) 57) * -584693993;
      } else if(opcode == 4) {
         this.shape = (StateKind)KeyPair.findById(StateKind.values(), buffer.readUnsignedByte((byte) 43), 638946707);
      } else if(opcode == 5) {
         this.rotation = buffer.readSmartNullable((short) -7295) * -945196379;
      } else if(opcode == 6) {
         buffer.readSmartNullable((short) -13218);
      }
   }

   static final void runScriptA(ScriptContext2 ctx, int arg) {
      try {
         // Moves intSp back one scaled step and stores the entry it then points to in the shared
         // state's active slot; the config stream load afterwards sees the new value.
         ScriptOps7.sharedState.put(ScriptOps7.sharedState.activeSlot, ctx.intStack[(ctx.intSp -= 1239022665) * 717927929], 518441166);
         TileRegion.loadConfigStream(2142431174);
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "tr.aoz(" + ')');
      }
   }

   static final void runScriptB(ScriptContext2 ctx, int arg) {
      try {
         // Moves intSp forward one step and writes 1 when the shared palette exists and 0 when it
         // is null into the new top slot.
         ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = null == StateCounter.sharedPalette ? 0 : 1;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "tr.zf(" + ')');
      }
   }

   // Updates the object of the given type on a tile, either directly or through the click handler.
   public static void applyLocsAtTile(int plane, int x, int y, int type, int shape, int rotation, int dx, int dy, int extra) {
      try {
         // The last column and row are excluded: with a world width of 104, x may run only from 0
         // to 102.
         if (x >= 0 && y >= 0 && x < client.world.getWidth((short) 8086) - 1 && y < client.world.getHeight(2138830421) - 1) {
            // Without a loaded scene nothing is changed, and the call returns quietly.
            if (client.world.getScene((byte) 21) == null) {
               return;
            }

            // Type 0 covers the two wall slots of a tile; each one is either updated in place
            // through its render state or sent to handleMapClick with its id.
            if (type == 0) {
               StateTracker first = (StateTracker)client.world.getScene((byte) 68).getWall(plane, x, y, (byte) -49);
               StateTracker second = (StateTracker)client.world.getScene((byte) 40).getWallExtra(plane, x, y, -665622189);
               // The first wall is skipped when shape is 2, while the second is handled for every
               // shape.
               if (null != first && 2 != shape) {
                  if (first instanceof SceneModelObject) {
                     ((SceneModelObject)first).renderState.update(dx, dy, 2119145652);
                  } else {
                     RenderHelper.handleMapClick(plane, type, x, y, first.getId((short) 8549), rotation, shape, dx, dy, -568792360);
                  }
               }

               if (second != null) {
                  if (second instanceof SceneModelObject) {
                     ((SceneModelObject)second).renderState.update(dx, dy, 1601626621);
                  } else {
                     RenderHelper.handleMapClick(plane, type, x, y, second.getId((short) 12990), rotation, shape, dx, dy, 1851472303);
                  }
               }
            } else if (type == 1) {
               // Type 1 handles a wall decoration; shapes 4 and 5 keep the given rotation and
               // shapes 6 to 8 map it into the range 4 to 7, always passing shape 4; any other
               // shape does nothing.
               StateTracker entity = (StateTracker)client.world.getScene((byte) 88).getWallDecoration(plane, x, y, -881923819);
               if (entity != null) {
                  if (entity instanceof SceneActor) {
                     ((SceneActor)entity).state.update(dx, dy, 1552563461);
                  } else {
                     int value = entity.getId((short) 10480);
                     if (4 != shape && shape != 5) {
                        if (shape == 6) {
                           RenderHelper.handleMapClick(plane, type, x, y, value, 4 + rotation, 4, dx, dy, 1038852673);
                        } else if (shape == 7) {
                           // For rotation 3 this gives (3 + 2) & 3 = 1, plus 4, so rotation 5: the
                           // opposite direction.
                           RenderHelper.handleMapClick(plane, type, x, y, value, 4 + (2 + rotation & 3), 4, dx, dy, -458887673);
                        } else if (8 == shape) {
                           // Shape 8 issues two calls, one at rotation + 4 and one at the opposite
                           // rotation.
                           RenderHelper.handleMapClick(plane, type, x, y, value, rotation + 4, 4, dx, dy, -387534872);
                           RenderHelper.handleMapClick(plane, type, x, y, value, (rotation + 2 & 3) + 4, 4, dx, dy, -379760320);
                        }
                     } else {
                        RenderHelper.handleMapClick(plane, type, x, y, value, rotation, 4, dx, dy, 425162332);
                     }
                  }
               }
            } else if (type == 2) {
               // Type 2 fetches the interactive object through client.objectFilter; shape 11 is
               // treated as 10 before use.
               StateTracker entity = (StateTracker)client.world.getScene((byte) 115).getInteractiveObject(plane, x, y, client.objectFilter, 2102191850);
               if (null != entity) {
                  if (shape == 11) {
                     shape = 10;
                  }

                  if (entity instanceof AnimableEntity) {
                     ((AnimableEntity)entity).controller.update(dx, dy, 1825664085);
                  } else {
                     RenderHelper.handleMapClick(plane, type, x, y, entity.getId((short) 3922), rotation, shape, dx, dy, 335367929);
                  }
               }
            } else if (type == 3) {
               // Type 3 handles ground decoration in the same way; types above 3 change nothing.
               StateTracker entity = (StateTracker)client.world.getScene((byte) 16).getGroundDecoration(plane, x, y, -1982823679);
               if (null != entity) {
                  if (entity instanceof ObjectView) {
                     ((ObjectView)entity).core.update(dx, dy, 2082696434);
                  } else {
                     RenderHelper.handleMapClick(plane, type, x, y, entity.getId((short) 17782), rotation, shape, dx, dy, 208658827);
                  }
               }
            }
         }
      } catch (RuntimeException var9) {
         throw ErrorWrapper.wrap(var9, "tr.jf(" + ')');
      }
   }

   static final void popScriptFrame(ScriptContext2 ctx, byte flag) {
      try {
         // With no saved frames the context is left as it is.
         if (823767661 * ctx.count == 0) {
            return;
         }

         // The count is lowered first, so the frame read is the one at the new top.
         ScriptState state = ctx.handlers[(ctx.count -= -1801050267) * 823767661];
         // currentSprite must be set before listeners and extraInts, which are copied from it.
         ctx.currentSprite = state.owner;
         ctx.listeners = ctx.currentSprite.listeners;
         ctx.extraInts = ctx.currentSprite.extraInts;
         ctx.stateSeed = state.index * -1099270355;
         ctx.tempInts = state.intValues;
         ctx.tempObjs = state.objectValues;
         ctx.tempLongs = state.longValues;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "tr.al(" + ')');
      }
   }

   static boolean isSceneReady(int value) {
      try {
         // Without a stream the result is false, and no slot adjustment takes place.
         if(ItemRecord.stream == null) {
            return false;
         } else if (382057983 * ItemRecord.stream.slot >= 2000) {
            ItemRecord.stream.slot -= 669227056;
         }

         // True only when the scaled slot equals 1007.
         return 1007 == ItemRecord.stream.slot * 382057983;
      } catch (RuntimeException var2) {
         throw ErrorWrapper.wrap(var2, "tr.l(" + ')');
      }
   }

   static FlagUtil lookupType(int value, byte flag) {
      try {
         // The value is compared with the scaled id of each constant; an id that matches neither
         // gives null.
         if(value == FlagUtil.PRIMARY.id * 1970239675) {
            return FlagUtil.PRIMARY;
         } else if(FlagUtil.SECONDARY.id * 1970239675 == value) {
            return FlagUtil.SECONDARY;
         } else {
            return null;
         }
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "tr.t(" + ')');
      }
   }

   static void resetClientView(int value) {
      try {
         // The old event bus and input state are released before new ones are attached to the same
         // canvas.
         WebcamCommands.eventBus.detach(816472559);
         NodeTable.Constants.release((byte) 39);
         AbstractScene.activeClient.clear((byte) 17);
         // The background is set to black and canvasState reset before the new handlers are
         // created.
         CanvasHolder.canvas.setBackground(Color.black);
         client.canvasState = 1918947249;
         WebcamCommands.eventBus = FileStore3.create(CanvasHolder.canvas, 832048346);
         // One new input object is stored in both NodeTable.Constants and MouseInput.state, so the
         // two fields refer to the same instance.
         NodeTable.Constants = MouseInput.state = (MouseInput) GameView.create(CanvasHolder.canvas, true);
      } catch (RuntimeException var2) {
         throw ErrorWrapper.wrap(var2, "tr.fs(" + ')');
      }
   }
}
