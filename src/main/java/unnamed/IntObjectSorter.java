/*
 * Decodes an opcode-driven definition record from a PacketBuffer into public fields, then answers
 * questions about it: which model ids it lists, which model to pick at random by weight, and which
 * transform matrices its groups describe. decode, decodeHeader and decodeBody each loop over
 * single-byte opcodes that end at 0, and hand every other opcode to readOpcode. readOpcode fills
 * the fields that getTransforms, pickRandomModel, hasModelId and serialize later read. Many int
 * fields are stored multiplied by one constant and read multiplied by another, so code touching a
 * field should keep the multipliers already used on it. The static methods are separate helpers:
 * script stack pushes, a parallel-array quicksort, a sprite-readiness check and a shade-map
 * builder.
 */
package unnamed;

import java.util.Arrays;

public class IntObjectSorter implements EventSink, Codec {

   /**
    * Read back as -1581091265 * defaultModelId; when that product is -1, pickRandomModel falls
    * back to the weighted modelIds list.
    */
   public int defaultModelId;
   /**
    * Parallel to modelWeights: opcode 52 replaces both with arrays of the same count, pairing each
    * id with the weight byte read after it.
    */
   public int[] modelIds;
   public int[] modelWeights;
   /**
    * Sum of the opcode-52 weights, each multiplied by -1834855167 before adding; the pick methods
    * multiply it by 815180545 to get the roll range.
    */
   int totalWeight;
   public int ambient;
   public int contrast;
   public int colorFrom;
   public int shadowOffset;
   public int mapX;
   public int mapY;
   public int textureTo;
   public int widthScale;
   public int heightScale;
   public int depthScale;
   public int colorTo;
   public int recolorFrom;
   public int recolorTo;
   public int textureFrom;
   public int animationFrame;
   public int translateX;
   public int translateY;
   public int translateZ;
   public int rotation;
   public int lightness;
   public int offsetX;
   public int offsetY;
   public int sizeX;
   public int sizeY;
   public int actionFlags;
   public int modelStyle;
   public int category;
   public int interactType;
   public int solidity;
   public int blockFlags;
   public int wallType;
   public int decorOffset;
   public int mapIcon;
   public int mapIconSize;
   public boolean visible;
   /**
    * Triples of signed shorts from opcode 56, placed at the index byte read before them; slots
    * skipped over by growth stay null.
    */
   public int[][] shapeTransforms;
   public int[] faceTypes;
   /**
    * Six signed shorts per group from opcode 27: three translation values, then three rotation
    * values that getTransforms multiplies by 8.
    */
   public int[][] transformGroups;
   /**
    * Built on the first getTransforms call from transformGroups and returned as is on every later
    * call.
    */
   Matrix43[] transformCache;
   /**
    * One entry per byte from opcode 28, with 255 stored as -1.
    */
   public int[] vertexFlags;

   public void reset() {
   }

   /**
    * Sets the same starting values as the no-argument constructor: no model list, a zero weight
    * total, visible set to true, and zero for the offset, size and flag fields.
    */
   IntObjectSorter(int dummy) {
      try {
         this.defaultModelId = 193300033;
         this.modelIds = null;
         this.modelWeights = null;
         this.totalWeight = 0;
         this.ambient = 799785271;
         this.contrast = -1879200517;
         this.colorFrom = -1861914827;
         this.shadowOffset = 1496277299;
         this.mapX = 1205396177;
         this.mapY = 1919874223;
         this.textureTo = -2088399409;
         this.widthScale = -706336831;
         this.heightScale = 784657975;
         this.depthScale = 1355851385;
         this.colorTo = -1261981377;
         this.recolorFrom = 1112272097;
         this.recolorTo = 702851031;
         this.textureFrom = -1960332547;
         this.animationFrame = 2060249363;
         this.translateX = -2044748671;
         this.translateY = -1819132355;
         this.translateZ = -2076792745;
         this.rotation = -234703691;
         this.lightness = -898065455;
         this.offsetX = 0;
         this.offsetY = 0;
         this.sizeX = 0;
         this.sizeY = 0;
         this.actionFlags = 0;
         this.modelStyle = 0;
         this.category = 0;
         this.interactType = 0;
         this.solidity = 0;
         this.blockFlags = 0;
         this.wallType = 0;
         this.decorOffset = 0;
         this.mapIcon = -1706475439;
         this.mapIconSize = -1124942697;
         this.visible = true;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.<init>(" + ')');
      }
   }

   @Override
   public void decode(PacketBuffer buffer, byte dummy) {
      try {
         // Each pass reads one opcode byte. A 0 ends the record; any other value goes to
         // readOpcode, which consumes that opcode's payload before the next pass.
         while(true) {
            int opcode = buffer.readUnsignedByte((byte)70);
            if(opcode == 0) {
               return;
            }

            this.readOpcode(buffer, opcode, 1100212455);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.t(" + ')');
      }
   }

   /**
    * Reads the payload of one opcode and stores it. An opcode with no branch here reads nothing,
    * so the caller takes the next byte as the next opcode.
    */
   void readOpcode(PacketBuffer buffer, int opcode, int dummy) {
      try {
         // Opcode 1 reads two smart values in order: the first into defaultModelId, the second
         // into colorFrom.
         if(1 == opcode) {
            this.defaultModelId = buffer.readSmartNullable((short)23623) * -193300033;
            this.colorFrom = buffer.readSmartNullable((short)2005) * 1861914827;
         } else if(2 == opcode) {
            this.colorTo = buffer.readSmartNullable((short)-2327) * 1261981377;
         } else if(opcode == 3) {
            this.recolorFrom = buffer.readSmartNullable((short)27245) * -1112272097;
         } else if(opcode == 4) {
            this.recolorTo = buffer.readSmartNullable((short)2867) * -702851031;
         } else if(opcode == 5) {
            this.textureFrom = buffer.readSmartNullable((short)2166) * 1960332547;
         } else if(6 == opcode) {
            this.textureTo = buffer.readSmartNullable((short)-16759) * 2088399409;
         } else if(7 == opcode) {
            this.widthScale = buffer.readSmartNullable((short)813) * 706336831;
         } else if(opcode == 8) {
            this.heightScale = buffer.readSmartNullable((short)-25420) * -784657975;
         } else if(9 == opcode) {
            this.depthScale = buffer.readSmartNullable((short)-10307) * -1355851385;
         } else if(opcode == 26) {
            // The byte is multiplied by 4 before the short cast. At most 255 gives 1020, which
            // fits in a short, so the cast keeps the value before the field multiplier is applied.
            this.offsetX = (short)(buffer.readUnsignedByte((byte)122) * 4) * 1364332145;
            this.offsetY = (short)(buffer.readUnsignedByte((byte)40) * 4) * 2064816729;
         } else if(27 == opcode) {
            // The array grows by index, keeping earlier groups via Arrays.copyOf. For example,
            // index 3 on a record with no groups gives length 4, with slots 0 to 2 left null;
            // getTransforms treats those null slots as all-zero groups.
            int index = buffer.readUnsignedByte((byte)52);
            if(this.transformGroups == null) {
               this.transformGroups = new int[index + 1][];
            } else if(index >= this.transformGroups.length) {
               this.transformGroups = Arrays.copyOf(this.transformGroups, index + 1);
            }

            // A repeated index overwrites that slot's earlier six values.
            this.transformGroups[index] = new int[6];

            for(int part = 0; part < 6; ++part) {
               this.transformGroups[index][part] = buffer.readSignedShortBE(1808447578);
            }
         } else if(opcode == 28) {
            // Replaces any earlier flag array; a count of 0 leaves an empty array.
            int count = buffer.readUnsignedByte((byte)8);
            this.vertexFlags = new int[count];

            for(int idx = 0; idx < count; ++idx) {
               this.vertexFlags[idx] = buffer.readUnsignedByte((byte)88);
               if(255 == this.vertexFlags[idx]) {
                  this.vertexFlags[idx] = -1;
               }
            }
         } else if(29 == opcode) {
            this.actionFlags = buffer.readUnsignedByte((byte)15) * -1809591061;
         } else if(opcode == 30) {
            this.modelStyle = buffer.readUnsignedShort(-1321340648) * 540295553;
         } else if(opcode == 31) {
            this.category = buffer.readUnsignedByte((byte)10) * 1060216487;
         } else if(opcode == 32) {
            this.interactType = buffer.readUnsignedShort(404880699) * -1446048089;
         } else if(33 == opcode) {
            this.solidity = buffer.readSignedShortBE(-1919425634) * -1285489835;
         } else if(opcode == 34) {
            this.blockFlags = buffer.readUnsignedByte((byte)117) * 442167691;
         } else if(opcode == 35) {
            this.wallType = buffer.readUnsignedShort(342443048) * -1610759163;
         } else if(opcode == 36) {
            this.decorOffset = buffer.readSignedShortBE(1599208436) * -402909081;
         } else if(opcode == 37) {
            this.mapIcon = buffer.readUnsignedByte((byte)1) * 1706475439;
         } else if(opcode == 38) {
            this.ambient = buffer.readSmartNullable((short)9388) * -799785271;
         } else if(opcode == 39) {
            this.contrast = buffer.readSmartNullable((short)7968) * 1879200517;
         } else if(opcode == 40) {
            this.shadowOffset = buffer.readSmartNullable((short)-2625) * -1496277299;
         } else if(41 == opcode) {
            this.mapX = buffer.readSmartNullable((short)5278) * -1205396177;
         } else if(42 == opcode) {
            this.mapY = buffer.readSmartNullable((short)-15803) * -1919874223;
         } else if(opcode == 43) {
            // Opcodes 43 and 44 each consume an unsigned short without storing it, so the next
            // opcode byte is read from the right place.
            buffer.readUnsignedShort(-1633376956);
         } else if(44 == opcode) {
            buffer.readUnsignedShort(36073708);
         } else if(45 == opcode) {
            this.mapIconSize = buffer.readUnsignedShort(-1898687882) * 1124942697;
         } else if(opcode == 46) {
            this.animationFrame = buffer.readSmartNullable((short)-13407) * -2060249363;
         } else if(opcode == 47) {
            this.translateX = buffer.readSmartNullable((short)21885) * 2044748671;
         } else if(48 == opcode) {
            this.translateY = buffer.readSmartNullable((short)-24625) * 1819132355;
         } else if(49 == opcode) {
            this.translateZ = buffer.readSmartNullable((short)4924) * 2076792745;
         } else if(50 == opcode) {
            this.rotation = buffer.readSmartNullable((short)-9476) * 234703691;
         } else if(opcode == 51) {
            this.lightness = buffer.readSmartNullable((short)-20178) * 898065455;
         } else if(52 == opcode) {
            // A count byte, then for each entry a smart model id and a weight byte. Ids and
            // weights are stored as read, while totalWeight adds each weight scaled by its
            // multiplier.
            int count = buffer.readUnsignedByte((byte)53);
            this.modelIds = new int[count];
            this.modelWeights = new int[count];

            for(int idx = 0; idx < count; ++idx) {
               this.modelIds[idx] = buffer.readSmartNullable((short)-8106);
               int weight = buffer.readUnsignedByte((byte)24);
               this.modelWeights[idx] = weight;
               this.totalWeight += weight * -1834855167;
            }
         } else if(53 == opcode) {
            this.visible = false;
         } else if(opcode == 54) {
            // Each byte is shifted left 6 before its multiplier, so 1 becomes 64 and 255 becomes
            // 16320.
            this.sizeX = (buffer.readUnsignedByte((byte)91) << 6) * 216620307;
            this.sizeY = (buffer.readUnsignedByte((byte)85) << 6) * -1640903863;
         } else if(55 == opcode) {
            // Grows by index like opcode 27, but each slot is one unsigned short; slots passed
            // over by growth hold 0.
            int index = buffer.readUnsignedByte((byte)55);
            if(this.faceTypes == null) {
               this.faceTypes = new int[index + 1];
            } else if(index >= this.faceTypes.length) {
               this.faceTypes = Arrays.copyOf(this.faceTypes, index + 1);
            }

            this.faceTypes[index] = buffer.readUnsignedShort(-853449930);
         } else if(56 == opcode) {
            // Grows by index like opcode 27; each slot holds three signed shorts, and unset slots
            // stay null.
            int index = buffer.readUnsignedByte((byte)73);
            if(null == this.shapeTransforms) {
               this.shapeTransforms = new int[index + 1][];
            } else if(index >= this.shapeTransforms.length) {
               this.shapeTransforms = Arrays.copyOf(this.shapeTransforms, index + 1);
            }

            this.shapeTransforms[index] = new int[3];

            for(int part = 0; part < 3; ++part) {
               this.shapeTransforms[index][part] = buffer.readSignedShortBE(-244769617);
            }
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.b(" + ')');
      }
   }

   /**
    * Passes the default model id, every listed model id and twenty other field values, each read
    * through its multiplier, to TwitchCode.ensureSlot on one NodeTable. It then copies the node
    * keys into an array in the table's iteration order.
    */
   public int[] serialize(byte dummy) {
      try {
         NodeTable table = new NodeTable(16);
         TwitchCode.ensureSlot(this.defaultModelId * -1581091265, table, -1889608824);
         if(this.modelIds != null) {
            int[] ids = this.modelIds;

            for(int idx = 0; idx < ids.length; ++idx) {
               TwitchCode.ensureSlot(ids[idx], table, -1889608824);
            }
         }

         TwitchCode.ensureSlot(this.ambient * -49923207, table, -1889608824);
         TwitchCode.ensureSlot(this.contrast * -965312051, table, -1889608824);
         TwitchCode.ensureSlot(1376605411 * this.colorFrom, table, -1889608824);
         TwitchCode.ensureSlot(this.shadowOffset * -959152635, table, -1889608824);
         TwitchCode.ensureSlot(-1635563057 * this.mapX, table, -1889608824);
         TwitchCode.ensureSlot(-1883300431 * this.mapY, table, -1889608824);
         TwitchCode.ensureSlot(630040273 * this.textureTo, table, -1889608824);
         TwitchCode.ensureSlot(this.widthScale * -1724508225, table, -1889608824);
         TwitchCode.ensureSlot(this.heightScale * 888920185, table, -1889608824);
         TwitchCode.ensureSlot(this.depthScale * 384769079, table, -1889608824);
         TwitchCode.ensureSlot(1022705985 * this.colorTo, table, -1889608824);
         TwitchCode.ensureSlot(this.recolorFrom * -1467373345, table, -1889608824);
         TwitchCode.ensureSlot(-137509863 * this.recolorTo, table, -1889608824);
         TwitchCode.ensureSlot(this.textureFrom * 299271595, table, -1889608824);
         TwitchCode.ensureSlot(this.animationFrame * -1023363355, table, -1889608824);
         TwitchCode.ensureSlot(1016290431 * this.translateX, table, -1889608824);
         TwitchCode.ensureSlot(this.translateY * 136328939, table, -1889608824);
         TwitchCode.ensureSlot(176635033 * this.translateZ, table, -1889608824);
         TwitchCode.ensureSlot(-307992989 * this.rotation, table, -1889608824);
         TwitchCode.ensureSlot(this.lightness * -2003541297, table, -1889608824);
         // The length comes from the node count after all the calls, so it matches the nodes
         // actually present rather than the number of ensureSlot calls.
         int[] result = new int[table.countNodesShort((short)2443)];
         int index = 0;

         for(LinkedNode node : (Iterable<LinkedNode>)table) {
            // Each key is multiplied by a long constant and narrowed to int, which keeps only the
            // low 32 bits.
            result[index++] = (int)(node.key * -4849232331708333273L);
         }

         return result;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.a(" + ')');
      }
   }

   @Override
   public void onEventWithFlag(int value, byte dummy) {
      try {
         ;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.q(" + ')');
      }
   }

   // Player asks by this name whether the definition lists a sequence.
   public boolean supportsSequence(int id, int dummy) { return this.hasModelId(id, dummy); }

   /**
    * Rejects -1 first, so -1 never matches even when the default id product is -1. Otherwise it
    * matches the default id product or any entry of modelIds.
    */
   public boolean hasModelId(int modelId, int dummy) {
      try {
         if(modelId == -1) {
            return false;
         } else if(modelId == -1581091265 * this.defaultModelId) {
            return true;
         } else if(null != this.modelIds) {
            for(int idx = 0; idx < this.modelIds.length; ++idx) {
               if(modelId == this.modelIds[idx]) {
                  return true;
               }
            }

            return false;
         } else {
            return false;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.m(" + ')');
      }
   }

   /**
    * Turns transformGroups into one Matrix43 per group. The first result is cached, so groups
    * decoded after the first call are not reflected. Returns null when no opcode 27 was read.
    */
   public Matrix43[] getTransforms(int dummy) {
      try {
         if(this.transformCache != null) {
            return this.transformCache;
         } else if(this.transformGroups == null) {
            return null;
         } else {
            this.transformCache = new Matrix43[this.transformGroups.length];

            for(int idx = 0; idx < this.transformGroups.length; ++idx) {
               int dx = 0;
               int dy = 0;
               int dz = 0;
               int rotX = 0;
               int rotY = 0;
               int rotZ = 0;
               if(this.transformGroups[idx] != null) {
                  dx = this.transformGroups[idx][0];
                  dy = this.transformGroups[idx][1];
                  dz = this.transformGroups[idx][2];
                  // Rotation values are multiplied by 8 by the shift before
                  // IntTrigTable.toRadians; for example, 64 becomes 512.
                  rotX = this.transformGroups[idx][3] << 3;
                  rotY = this.transformGroups[idx][4] << 3;
                  rotZ = this.transformGroups[idx][5] << 3;
               }

               // A group whose six values are all zero gets no matrix, so its cache slot stays
               // null and callers must allow null entries.
               if(0 != dx || 0 != dy || 0 != dz || rotX != 0 || 0 != rotY || rotZ != 0) {
                  this.transformCache[idx] = new Matrix43();
                  // Rotations are applied about Z, then X, then Y, followed by the translation.
                  // Reordering these calls changes the composed matrix, because rotations about
                  // different axes do not commute.
                  if(0 != rotZ) {
                     this.transformCache[idx].rotateB(0.0F, 0.0F, 1.0F, IntTrigTable.toRadians(rotZ));
                  }

                  if(0 != rotX) {
                     this.transformCache[idx].rotateB(1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(rotX));
                  }

                  if(0 != rotY) {
                     this.transformCache[idx].rotateB(0.0F, 1.0F, 0.0F, IntTrigTable.toRadians(rotY));
                  }

                  this.transformCache[idx].translate(dx, dy, dz);
               }
            }

            return this.transformCache;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.h(" + ')');
      }
   }

   @Override
   public void init(int dummy) {
      try {
         ;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.n(" + ')');
      }
   }

   @Override
   public void onEvent(int dummy) {
   }

   /**
    * Runs the same opcode loop as decode, but without exception wrapping; the break at 0 is its
    * only normal exit.
    */
   public void decodeHeader(PacketBuffer buffer) {
      int opcode;
      do {
         opcode = buffer.readUnsignedByte((byte)19);
         if (opcode == 0) {
            break;
         }

         this.readOpcode(buffer, opcode, -77819782);
      } while (opcode != 0);

   }

   /**
    * Runs a loop identical to decodeHeader. Both leave the buffer just past the terminating 0.
    */
   public void decodeBody(PacketBuffer buffer) {
      int opcode;
      do {
         opcode = buffer.readUnsignedByte((byte)32);
         if (opcode == 0) {
            break;
         }

         this.readOpcode(buffer, opcode, -1861372990);
      } while (opcode != 0);

   }

   /**
    * Returns the default id product when it isn't -1. Otherwise it draws from modelIds by weight,
    * or returns -1 when there is no list.
    */
   public int pickRandomModel(int dummy) {
      try {
         if(-1581091265 * this.defaultModelId != -1) {
            return -1581091265 * this.defaultModelId;
         } else if(this.modelIds != null) {
            // The roll lies in [0, total), where total is totalWeight times 815180545; each call
            // draws a fresh Math.random value.
            int roll = (int)(Math.random() * (double)(this.totalWeight * 815180545));

            int index;
            // Subtracts each weight until roll falls below the current one. With weights {2, 5, 3}
            // and a total of 10, a roll of 6 passes index 0 (6 - 2 = 4) and stops at index 1,
            // since 4 < 5.
            for(index = 0; roll >= this.modelWeights[index]; ++index) {
               roll -= this.modelWeights[index];
            }

            return this.modelIds[index];
         } else {
            return -1;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.d(" + ')');
      }
   }

   /**
    * Applies the same test as hasModelId, without the exception wrapping.
    */
   public boolean containsModelId(int modelId) {
   if (modelId == -1) {
      return false;
   } else if (modelId == defaultModelId * -1581091265) {
      return true;
   } else {
      if (null != this.modelIds) {
         for (int i = 0; i < this.modelIds.length; ++i) {
            if (modelId == this.modelIds[i]) {
               return true;
            }
         }
      }

      return false;
   }
}
   /**
    * -1 is never inserted. A new node is inserted only when lookup returns null for the key.
    */
   static final void addIfAbsent(int key, NodeTable vars) {
      if(-1 != key) {
         LinkedNode node = vars.lookup(key);
         if(node != null) {
            return;
         }

         node = new LinkedNode();
         vars.insertNode(node, key);
      }

   }

   /**
    * Applies the same default-first, weighted-fallback rule as pickRandomModel, without exception
    * wrapping.
    */
   public int randomModelId() {
      if(-1581091265 * this.defaultModelId != -1) {
         return -1581091265 * this.defaultModelId;
      } else {
         if(this.modelIds != null) {
            int roll = (int)(Math.random() * (double)(this.totalWeight * 815180545));

            int index;
            for(index = 0; roll >= this.modelWeights[index]; ++index) {
               roll -= this.modelWeights[index];
            }

            return this.modelIds[index];
         } else {
            return -1;
         }
      }
   }

   /**
    * Identical to randomModelId. Two calls on a definition without a default id can return
    * different ids, because each call rolls again.
    */
   public int nextModelId() {
      if(-1581091265 * this.defaultModelId != -1) {
         return -1581091265 * this.defaultModelId;
      } else {
         if(this.modelIds != null) {
            int roll = (int)(Math.random() * (double)(this.totalWeight * 815180545));

            int index;
            for(index = 0; roll >= this.modelWeights[index]; ++index) {
               roll -= this.modelWeights[index];
            }

            return this.modelIds[index];
         } else {
            return -1;
         }
      }
   }

   /**
    * Collects the same values as serialize, without wrapping. A field added to one method's list
    * is not seen by the other.
    */
   public int[] toIntArray() {
      NodeTable table = new NodeTable(16);
      TwitchCode.ensureSlot(this.defaultModelId * -1581091265, table, -1889608824);
      if(this.modelIds != null) {
         int[] ids = this.modelIds;

         for(int idx = 0; idx < ids.length; ++idx) {
            TwitchCode.ensureSlot(ids[idx], table, -1889608824);
         }
      }

      TwitchCode.ensureSlot(this.ambient * -49923207, table, -1889608824);
      TwitchCode.ensureSlot(this.contrast * -965312051, table, -1889608824);
      TwitchCode.ensureSlot(1376605411 * this.colorFrom, table, -1889608824);
      TwitchCode.ensureSlot(this.shadowOffset * -959152635, table, -1889608824);
      TwitchCode.ensureSlot(-1635563057 * this.mapX, table, -1889608824);
      TwitchCode.ensureSlot(-1883300431 * this.mapY, table, -1889608824);
      TwitchCode.ensureSlot(630040273 * this.textureTo, table, -1889608824);
      TwitchCode.ensureSlot(this.widthScale * -1724508225, table, -1889608824);
      TwitchCode.ensureSlot(this.heightScale * 888920185, table, -1889608824);
      TwitchCode.ensureSlot(this.depthScale * 384769079, table, -1889608824);
      TwitchCode.ensureSlot(1022705985 * this.colorTo, table, -1889608824);
      TwitchCode.ensureSlot(this.recolorFrom * -1467373345, table, -1889608824);
      TwitchCode.ensureSlot(-137509863 * this.recolorTo, table, -1889608824);
      TwitchCode.ensureSlot(this.textureFrom * 299271595, table, -1889608824);
      TwitchCode.ensureSlot(this.animationFrame * -1023363355, table, -1889608824);
      TwitchCode.ensureSlot(1016290431 * this.translateX, table, -1889608824);
      TwitchCode.ensureSlot(this.translateY * 136328939, table, -1889608824);
      TwitchCode.ensureSlot(176635033 * this.translateZ, table, -1889608824);
      TwitchCode.ensureSlot(-307992989 * this.rotation, table, -1889608824);
      TwitchCode.ensureSlot(this.lightness * -2003541297, table, -1889608824);
      int[] result = new int[table.countNodesShort((short)25748)];
      int index = 0;

      for(LinkedNode node : (Iterable<LinkedNode>)table) {
         result[index++] = (int)(node.key * -4849232331708333273L);
      }

      return result;
   }

   /**
    * Sets every starting value the int constructor sets, so instances from either constructor
    * decode alike.
    */
   IntObjectSorter() {
      try {
         this.defaultModelId = 193300033;
         this.modelIds = null;
         this.modelWeights = null;
         this.totalWeight = 0;
         this.ambient = 799785271;
         this.contrast = -1879200517;
         this.colorFrom = -1861914827;
         this.shadowOffset = 1496277299;
         this.mapX = 1205396177;
         this.mapY = 1919874223;
         this.textureTo = -2088399409;
         this.widthScale = -706336831;
         this.heightScale = 784657975;
         this.depthScale = 1355851385;
         this.colorTo = -1261981377;
         this.recolorFrom = 1112272097;
         this.recolorTo = 702851031;
         this.textureFrom = -1960332547;
         this.animationFrame = 2060249363;
         this.translateX = -2044748671;
         this.translateY = -1819132355;
         this.translateZ = -2076792745;
         this.rotation = -234703691;
         this.lightness = -898065455;
         this.offsetX = 0;
         this.offsetY = 0;
         this.sizeX = 0;
         this.sizeY = 0;
         this.actionFlags = 0;
         this.modelStyle = 0;
         this.category = 0;
         this.interactType = 0;
         this.solidity = 0;
         this.blockFlags = 0;
         this.wallType = 0;
         this.decorOffset = 0;
         this.mapIcon = -1706475439;
         this.mapIconSize = -1124942697;
         this.visible = true;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.<init>(" + ')');
      }
   }

   static final void pushField(ScriptContext2 context, byte dummy) {
      try {
         // intSp is lowered by 1239022665, and the new value times 717927929 indexes the id to
         // read.
         int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
         // intSp is raised by the same amount, restoring its value, and the result is written one
         // below that product. A cached entry that isn't an ObjectDefinition fails the cast, and a
         // null lookup fails on field access; the catch wraps both.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ((ObjectDefinition)ClientConstants.modelCache.lookup(id, 1402427092)).ambient * -873846025;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.aec(" + ')');
      }
   }

   static final void pushCondition(ScriptContext2 context, int dummy) {
      try {
         // Writes 1 when Widget.isNotLowDetail returns true and 0 otherwise, one below the raised
         // pointer's product.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = Widget.isNotLowDetail(-1712965615)?1:0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.anf(" + ')');
      }
   }

   /**
    * Quicksorts keys[low..high] inclusive in ascending order and mirrors every swap in values, so
    * each value stays paired with its key. A range with low >= high returns at once, covering
    * empty and one-element ranges.
    */
   public static void sortParallel(int[] keys, Object[] values, int low, int high, int dummy) {
      try {
         if(low < high) {
            // The middle element becomes the pivot and is moved to high, so the partition loop
            // scans low to high - 1.
            int mid = (low + high) / 2;
            int store = low;
            int pivot = keys[mid];
            keys[mid] = keys[high];
            keys[high] = pivot;
            Object pivotValue = values[mid];
            values[mid] = values[high];
            values[high] = pivotValue;
            // Keys equal to the pivot move left at odd indexes and stay right at even ones, which
            // spreads duplicates over both halves. For pivot 5, key 5 at index 3 gives 5 < 6 and
            // moves left, while at index 4 the test 5 < 5 fails. tieBreak is 0 for
            // Integer.MAX_VALUE, so pivot + 1 cannot overflow.
            int tieBreak = Integer.MAX_VALUE == pivot?0:1;

            int idx;
            for(idx = low; idx < high; ++idx) {
               if(keys[idx] < (idx & tieBreak) + pivot) {
                  int tmpKey = keys[idx];
                  keys[idx] = keys[store];
                  keys[store] = tmpKey;
                  Object tmpValue = values[idx];
                  values[idx] = values[store];
                  values[store++] = tmpValue;
               }
            }

            // store is the pivot's final place: entries before it passed the comparison and
            // entries after it did not, so the recursion leaves store out.
            keys[high] = keys[store];
            keys[store] = pivot;
            values[high] = values[store];
            values[store] = pivotValue;
            sortParallel(keys, values, low, store - 1, 707381032);
            sortParallel(keys, values, store + 1, high, -1803332499);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.a(" + ')');
      }
   }

   static boolean canAccess(StateTracker tracker, int dummy) {
      try {
         // Looks up the LocType for the tracker's current step. It is accessible when its sprite
         // key product is -1 or its sprite's id product is -1; otherwise the result is whatever
         // isLoaded reports.
         LocType entity = (LocType)client.configManager.getEntityLoader((short)21786).lookup(tracker.getStep((short)7976), -1458438665);
         if(entity.spriteKey * 2063502347 == -1) {
            return true;
         } else {
            SpriteLoader sprite = (SpriteLoader)OverlayRenderer.spriteCache.lookup(2063502347 * entity.spriteKey, 2039115817);
            return sprite.spriteId * 2038482793 == -1?true:sprite.isLoaded(-141438179);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.h(" + ')');
      }
   }

   static final void pushWorldTicks(ScriptContext2 context, short dummy) {
      try {
         // Pushes CircularWriter.sharedCount multiplied by a constant onto the script int stack.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 479568233 * CircularWriter.sharedCount;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.atv(" + ')');
      }
   }

   /**
    * Allocates an int array of length size and has a ShadeMapBuilder fill it. The settings are
    * copied in with their multipliers, prepare runs, ShuffleTables.setScaleTablesChecked is called
    * with size and 1, and then fill writes from index 0.
    */
   public static int[] createShadeMap(int size, int sourceIndex, int spread, int scaleFactor, int offset, float alpha, boolean invert, short dummy) {
      try {
         int[] result = new int[size];
         ShadeMapBuilder builder = new ShadeMapBuilder();
         builder.sourceIndex = sourceIndex * 113833973;
         builder.invert = invert;
         builder.spread = spread * 312094341;
         builder.scaleFactor = scaleFactor * -1077570331;
         builder.offset = offset * 678079845;
         // alpha becomes an integer by multiplying by 4096 and truncating before its multiplier is
         // applied; for example, 0.5 gives 2048 and 0.25 gives 1024.
         builder.alpha = (int)(4096.0F * alpha) * -1023698515;
         builder.prepare(-1087215923);
         ShuffleTables.setScaleTablesChecked(size, 1, (byte)-119);
         builder.fill(0, result, (byte)2);
         return result;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "uy.g(" + ')');
      }
   }

   // ProgressTracker.updateEffects' name for pickRandomModel (the locked base-animation pick; ObjectDefinition2's
   // updateCameraMovement twin calls apply(definition.pickRandomModel(..), false, true, -1259630182)).
   public int handleKeyboardInput(int dummy) {
      // Passes the same argument through, so the default-first, weighted-fallback rule of
      // pickRandomModel applies.
      return this.pickRandomModel(dummy);
   }
}
