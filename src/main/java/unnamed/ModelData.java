/*
 * Builds a per-object set of model values from an ObjectDefinition and then overwrites chosen
 * entries with values read from a PacketBuffer. The constructor seeds the four int arrays from ten
 * definition fields, each multiplied by a constant, and copies the recolor and retexture arrays.
 * decodeModel and decodeLegacyModel then read a flags byte and, for each set flag, a block whose
 * length depends on both the definition and the version; the two decoders make the same reads in
 * the same order. Separately, static helpers isolate the highest set bit and run two script
 * operations on a ScriptContext2 int stack, and the constructor and helpers rethrow any
 * RuntimeException wrapped by ErrorWrapper with a fixed label.
 */
package unnamed;

public class ModelData {
   /**
    * Bit values tested against the flags byte in the decoders: 1 enables the offset block, 2 the
    * rotation and scale block, 4 the colour block and 8 the texture block.
    */
   static final int FLAG_POSITION = 1;
   static final int FLAG_SCALE = 2;
   static final int FLAG_SCALE_ALT = 2;
   static final int FLAG_FACE_COLORS = 4;
   static final int FLAG_TEXTURES = 8;
   public int[] xOffsets;
   public int[] yOffsets;
   public int[] rotations;
   public int[] scales;
   public short[] faceColors;
   public short[] textureIds;

   /**
    * Slot 0 of each array always comes from the definition, and the decoders may overwrite it; the
    * arrays have fixed lengths 3, 3, 2 and 2, so the decoders index at most 2 and 1 respectively.
    */
   ModelData(ObjectDefinition def) {
      try {
         this.xOffsets = new int[3];
         this.yOffsets = new int[3];
         this.rotations = new int[2];
         this.scales = new int[2];
         this.xOffsets[0] = -432773855 * def.altModelA;
         this.xOffsets[1] = -1888064087 * def.altModelB;
         this.xOffsets[2] = 1346281605 * def.altModelC;
         this.yOffsets[0] = -861154921 * def.primaryModelA;
         this.yOffsets[1] = 934463075 * def.primaryModelB;
         this.yOffsets[2] = 2127708255 * def.primaryModelC;
         this.rotations[0] = -129749525 * def.backupModelA;
         this.rotations[1] = 31399827 * def.backupModelB;
         this.scales[0] = 1812660549 * def.overlayModelA;
         this.scales[1] = 294798949 * def.overlayModelB;
         // The colour and texture arrays are fresh copies, so the decoders' writes never reach the
         // definition's own arrays; without recolorTo or retextureTo the copy stays null, so the
         // colour or texture flag only works for definitions that have the matching array.
         if (null != def.recolorTo) {
            this.faceColors = new short[def.recolorTo.length];
            System.arraycopy(def.recolorTo, 0, this.faceColors, 0, this.faceColors.length);
         }

         if (null != def.retextureTo) {
            this.textureIds = new short[def.retextureTo.length];
            System.arraycopy(def.retextureTo, 0, this.textureIds, 0, this.textureIds.length);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aad.<init>(" + ')');
      }
   }

   /**
    * Reads one record for def: a flags byte, then the offset, rotation-and-scale, colour and
    * texture blocks in that fixed order, each present only when its flag bit is set. The same def
    * must be used as when the record was written, because def decides how many values some blocks
    * hold and a wrong count leaves every later read misaligned.
    */
   static ModelData decodeModel(ObjectDefinition def, PacketBuffer buffer, int version) {
      ModelData model = new ModelData(def);
      int flags = buffer.readUnsignedByte((byte) 94);
      boolean hasOffsets = (flags & FLAG_POSITION) != 0;
      boolean hasTransforms = (flags & FLAG_SCALE) != 0;
      boolean hasColors = (flags & FLAG_FACE_COLORS) != 0;
      boolean hasTextures = 0 != (flags & FLAG_TEXTURES);
      if (hasOffsets) {
         // Versions 1 and below store each value as an unsigned short; later versions read it with
         // readSmartNullable.
         if (version <= 1) {
            model.xOffsets[0] = buffer.readUnsignedShort(-1622957955);
            model.yOffsets[0] = buffer.readUnsignedShort(-196449673);
         } else {
            model.xOffsets[0] = buffer.readSmartNullable((short) -15767);
            model.yOffsets[0] = buffer.readSmartNullable((short) -29452);
         }

         // A second offset pair is present only if either definition field for slot 1 is not -1
         // after scaling; with both at -1 the block holds just the slot 0 pair.
         if (def.altModelB * -1888064087 != -1 || -1 != def.primaryModelB * 934463075) {
            if (version <= 1) {
               model.xOffsets[1] = buffer.readUnsignedShort(-1081040082);
               model.yOffsets[1] = buffer.readUnsignedShort(-1480361996);
            } else {
               model.xOffsets[1] = buffer.readSmartNullable((short) 9467);
               model.yOffsets[1] = buffer.readSmartNullable((short) -5892);
            }
         }

         if (def.altModelC * 1346281605 != -1 || -1 != 2127708255 * def.primaryModelC) {
            if (version <= 1) {
               model.xOffsets[2] = buffer.readUnsignedShort(-1294041590);
               model.yOffsets[2] = buffer.readUnsignedShort(-1794265888);
            } else {
               model.xOffsets[2] = buffer.readSmartNullable((short) 15329);
               model.yOffsets[2] = buffer.readSmartNullable((short) -384);
            }
         }
      }

      if (hasTransforms) {
         if (version <= 1) {
            model.rotations[0] = buffer.readUnsignedShort(877493279);
            model.scales[0] = buffer.readUnsignedShort(-1804502487);
         } else {
            model.rotations[0] = buffer.readSmartNullable((short) 9249);
            model.scales[0] = buffer.readSmartNullable((short) -4040);
         }

         // Likewise the second rotation and scale pair is read only when backupModelB or
         // overlayModelB, scaled, is not -1.
         if (-1 != def.backupModelB * 31399827 || def.overlayModelB * 294798949 != -1) {
            if (version <= 1) {
               model.rotations[1] = buffer.readUnsignedShort(-461343433);
               model.scales[1] = buffer.readUnsignedShort(-1445288983);
            } else {
               model.rotations[1] = buffer.readSmartNullable((short) 2469);
               model.scales[1] = buffer.readSmartNullable((short) 20003);
            }
         }
      }

      int slots;
      if (hasColors) {
         // four 4-bit slot indices; 15 marks an unused slot
         slots = buffer.readUnsignedShort(-569950355);
         // The low nibble is slot 0: 0xFF10 gives {0, 1, 15, 15}, so two shorts follow, stored in
         // faceColors[0] and faceColors[1]; an index at or past the array length throws
         // ArrayIndexOutOfBoundsException.
         int[] colorSlots = new int[]{slots & 15, slots >> 4 & 15, slots >> 8 & 15, slots >> 12 & 15};

         for (int index = 0; index < 4; ++index) {
            if (15 != colorSlots[index]) {
               model.faceColors[colorSlots[index]] = (short) buffer.readUnsignedShort(602093461);
            }
         }
      }

      if (hasTextures) {
         slots = buffer.readUnsignedByte((byte) 26);
         // One byte holds two nibbles, low first; 0xF3 gives {3, 15}, so one short is read into
         // textureIds[3].
         int[] textureSlots = new int[]{slots & 15, slots >> 4 & 15};

         for (int index = 0; index < 2; ++index) {
            if (textureSlots[index] != 15) {
               model.textureIds[textureSlots[index]] = (short) buffer.readUnsignedShort(-1973210687);
            }
         }
      }

      return model;
   }

   /**
    * Reads exactly the same layout as decodeModel, step for step, so the same bytes and def give
    * an equal result from either method.
    */
   static ModelData decodeLegacyModel(ObjectDefinition def, PacketBuffer buffer, int version) {
      ModelData model = new ModelData(def);
      int flags = buffer.readUnsignedByte((byte) 94);
      boolean hasOffsets = (flags & FLAG_POSITION) != 0;
      boolean hasTransforms = (flags & FLAG_SCALE) != 0;
      boolean hasColors = (flags & FLAG_FACE_COLORS) != 0;
      boolean hasTextures = 0 != (flags & FLAG_TEXTURES);
      if (hasOffsets) {
         if (version <= 1) {
            model.xOffsets[0] = buffer.readUnsignedShort(144099237);
            model.yOffsets[0] = buffer.readUnsignedShort(917625559);
         } else {
            model.xOffsets[0] = buffer.readSmartNullable((short) -4096);
            model.yOffsets[0] = buffer.readSmartNullable((short) -29983);
         }

         if (def.altModelB * -1888064087 != -1 || -1 != def.primaryModelB * 934463075) {
            if (version <= 1) {
               model.xOffsets[1] = buffer.readUnsignedShort(518144410);
               model.yOffsets[1] = buffer.readUnsignedShort(-1791501404);
            } else {
               model.xOffsets[1] = buffer.readSmartNullable((short) 13413);
               model.yOffsets[1] = buffer.readSmartNullable((short) 18340);
            }
         }

         if (def.altModelC * 1346281605 != -1 || -1 != 2127708255 * def.primaryModelC) {
            if (version <= 1) {
               model.xOffsets[2] = buffer.readUnsignedShort(801089021);
               model.yOffsets[2] = buffer.readUnsignedShort(-1977433026);
            } else {
               model.xOffsets[2] = buffer.readSmartNullable((short) -17825);
               model.yOffsets[2] = buffer.readSmartNullable((short) -5107);
            }
         }
      }

      if (hasTransforms) {
         if (version <= 1) {
            model.rotations[0] = buffer.readUnsignedShort(-953382085);
            model.scales[0] = buffer.readUnsignedShort(-1384125744);
         } else {
            model.rotations[0] = buffer.readSmartNullable((short) 17889);
            model.scales[0] = buffer.readSmartNullable((short) 20638);
         }

         if (-1 != def.backupModelB * 31399827 || def.overlayModelB * 294798949 != -1) {
            if (version <= 1) {
               model.rotations[1] = buffer.readUnsignedShort(651315883);
               model.scales[1] = buffer.readUnsignedShort(552925078);
            } else {
               model.rotations[1] = buffer.readSmartNullable((short) 2030);
               model.scales[1] = buffer.readSmartNullable((short) 6113);
            }
         }
      }

      int slots;
      if (hasColors) {
         // four 4-bit slot indices; 15 marks an unused slot
         slots = buffer.readUnsignedShort(-642673129);
         int[] colorSlots = new int[]{slots & 15, slots >> 4 & 15, slots >> 8 & 15, slots >> 12 & 15};

         for (int index = 0; index < 4; ++index) {
            if (15 != colorSlots[index]) {
               model.faceColors[colorSlots[index]] = (short) buffer.readUnsignedShort(-1418058361);
            }
         }
      }

      if (hasTextures) {
         slots = buffer.readUnsignedByte((byte) 86);
         int[] textureSlots = new int[]{slots & 15, slots >> 4 & 15};

         for (int index = 0; index < 2; ++index) {
            if (textureSlots[index] != 15) {
               model.textureIds[textureSlots[index]] = (short) buffer.readUnsignedShort(-421651292);
            }
         }
      }

      return model;
   }

   // keeps only the highest set bit of the value
   public static int clearHighestBit(int value, int unused) {
      try {
         // Each shift-or copies set bits downward, so after the five steps every bit below the
         // highest set bit is 1; for 10 (binary 1010) this gives 15.
         value |= value >>> 1;
         value |= value >>> 2;
         value |= value >>> 4;
         value |= value >>> 8;
         value |= value >>> 16;
         // 15 & ~7 is 8. Zero stays 0, and any negative value smears to -1 and returns
         // Integer.MIN_VALUE.
         return value & ~(value >>> 1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aad.p(" + ')');
      }
   }

   static final void executeStackOp(ScriptContext2 state, int unused) {
      try {
         // The stored pointer is lowered by a constant before the read, and its scaled value
         // indexes the id taken from intStack.
         int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // The high 16 bits of the id choose the context, so id 65540 (0x10004) uses contexts[1],
         // while the whole id goes to ItemLoader.lookup.
         InputHandler.dispatch(ItemLoader.lookup(id, (byte) 51), ModelRef.contexts[id >> 16], state, 1032974156);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aad.dw(" + ')');
      }
   }

   static final void assertTrue(ScriptContext2 state, int unused) {
      try {
         // Two entries are read from the lowered pointer: the value at base and a flag at base + 1
         // that counts as true only when it equals 1.
         int base = (state.intSp -= -1816921966) * 717927929;
         int value = state.intStack[base];
         boolean flag = state.intStack[base + 1] == 1;
         boolean ok = EventQueue2.setModeFlag(value, flag, 1785445352);
         // The RuntimeException thrown when setModeFlag returns false is caught by the handler
         // below and rethrown wrapped, like any other failure.
         if (!ok) {
            throw new RuntimeException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aad.aip(" + ')');
      }
   }
}
