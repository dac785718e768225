/*
 * Holds a definition read from an opcode stream. A loop reads unsigned-byte opcodes until it reads
 * 0, and each opcode fills one part of the definition: model ids, packed id pairs, model groups
 * with per-group scale and offset tables, scalar properties, a template looked up through the
 * loader, or a keyed table of int or string params. Afterwards refreshHash or init fills defaults
 * for two fields and sums the model ids into modelHash. hasAllModels or checkModels ask the loader
 * about each packed entry, and the getters read the param table. The static methods are separate
 * client routines: script-stack handlers, a facing-angle calculation, console keyboard and
 * command-line handling, and actor animation choice by angle and direction.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

public class ObjectDefinition2 implements Codec {
   public int[] modelIds;
   ResourceCache loader;
   public int index;
   /**
    * Filled by opcode 1, one entry per model id. The low 16 bits hold the first short read and the
    * high 16 bits hold the second.
    */
   public int[] modelTypes;
   /**
    * Filled by opcode 12 or 112 with the same packing as modelTypes: the first short goes in the
    * low half and the second short in the high half.
    */
   public int[] alternateModelIds;
   public int mapSizeX;
   /**
    * Recomputed by refreshHash and init as a wrapping int sum over modelIds, so two different id
    * lists can give the same value.
    */
   public int modelHash;
   /**
    * Set only by opcode 24, and only when loader was non-null at decode time. refreshHash and init
    * read its selected field.
    */
   public ModelLoader ownerDefinition;
   int templateId;
   public int ambientLight;
   public int[] textureShiftX;
   public int contrast;
   public int specularity;
   public int shadowFactor;
   public int sizeParam;
   public int spriteAnimation;
   public boolean castsShadow;
   public int wallSize;
   /**
    * Ragged array with one row per group from opcode 13. A group whose size byte is 0 leaves its
    * row null.
    */
   public int[][] modelGroups;
   public boolean solidFlag;
   /**
    * Created lazily by opcode 19 or 119 with one slot per model group, each starting at 255.
    */
   public int[] modelScales;
   /**
    * Created together with textureShiftX by opcode 20 or 120, one slot per model group, each
    * starting at 256.
    */
   public int[] modelOffsetX;
   public static boolean debugFlag = false;
   /**
    * Created on the first opcode 249. Entries are IntValue or PayloadHolder depending on the flag
    * byte read for each one.
    */
   NodeTable params;
   public int mapIconId;

   /**
    * Must run after decoding, because it depends on spriteAnimation, mapIconId and ownerDefinition
    * as the opcodes left them. The constructor writes spriteAnimation as 335607281, which is -1
    * times the decode constant -335607281, and writes mapIconId as 101398651, which is -1 times
    * -101398651. This block replaces that untouched state.
    */
   public void refreshHash() {
      if(-766728977 * this.spriteAnimation == -1) {
         if(null != this.ownerDefinition && null != this.ownerDefinition.selected) {
            // -671214562 is 2 times the decode constant -335607281. The value is therefore written
            // in the same scale that opcode 9 uses.
            this.spriteAnimation = -671214562;
         } else {
            this.spriteAnimation = 0;
         }
      }

      if(-1 == -1651238579 * this.mapIconId) {
         if(null != this.ownerDefinition && this.ownerDefinition.selected != null) {
            // -202797302 is 2 times the decode constant -101398651, the same scale opcode 10 uses.
            this.mapIconId = -202797302;
         } else {
            this.mapIconId = 0;
         }
      }

      if(this.modelIds != null) {
         // Reset before summing so that repeated calls do not pile up. When modelIds is null the
         // old modelHash stays unchanged.
         this.modelHash = 0;

         for(int i = 0; i < this.modelIds.length; ++i) {
            this.modelHash += this.modelIds[i] * 1230337803;
         }
      }

   }

   /**
    * Returns true when no opcode 1 was decoded.
    */
   public boolean hasAllModels() {
      if(this.modelTypes == null) {
         return true;
      } else {
         boolean allLoaded = true;
         int[] types = this.modelTypes;

         // The loop does not stop at the first miss, so every entry is passed to the loader even
         // after a null result.
         for(int i = 0; i < types.length; ++i) {
            int type = types[i];
            // type >>> 16 takes the high half packed by opcode 1. For example, a first short of 5
            // and a second short of 3 give 0x00030005, and the lookup key is 3.
            EntryTable sprite = this.loader.getSpriteOrNull(type >>> 16, (byte)1);
            if(sprite == null) {
               allLoaded = false;
            }
         }

         return allLoaded;
      }
   }

   public int getModelColor(int key, int defaultValue) {
      if(null == this.params) {
         return defaultValue;
      } else {
         // If the entry under key was decoded as a string (PayloadHolder), this cast throws
         // ClassCastException instead of returning the default.
         IntValue param = (IntValue)this.params.lookup(key);
         // The stored int is multiplied by 870949851 on the way out. A missing key or a null
         // params table both yield defaultValue.
         return param == null?defaultValue:870949851 * param.value;
      }
   }

   @Override
   public void init(int guard) {
      try {
         if(-766728977 * this.spriteAnimation == -1) {
            if(null != this.ownerDefinition && null != this.ownerDefinition.selected) {
               this.spriteAnimation = -671214562;
            } else {
               this.spriteAnimation = 0;
            }
         }

         if(-1 == -1651238579 * this.mapIconId) {
            if(null != this.ownerDefinition && this.ownerDefinition.selected != null) {
               this.mapIconId = -202797302;
            } else {
               this.mapIconId = 0;
            }
         }

         if(this.modelIds != null) {
            this.modelHash = 0;

            for(int i = 0; i < this.modelIds.length; ++i) {
               this.modelHash += this.modelIds[i] * 1230337803;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.n(" + ')');
      }
   }

   /**
    * Same test as hasAllModels, with RuntimeExceptions wrapped under the tag "em.q()".
    */
   public boolean checkModels(int guard) {
      try {
         if(this.modelTypes == null) {
            return true;
         } else {
            boolean allLoaded = true;
            int[] types = this.modelTypes;

            for(int i = 0; i < types.length; ++i) {
               int type = types[i];
               EntryTable sprite = this.loader.getSpriteOrNull(type >>> 16, (byte)1);
               if(sprite == null) {
                  allLoaded = false;
               }
            }

            return allLoaded;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.q(" + ')');
      }
   }

   /**
    * Same lookup as getModelColor. A string entry under key also fails the IntValue cast here, and
    * the error is rethrown through ErrorWrapper.
    */
   public int getParamOrDefault(int key, int defaultValue, int guard) {
      try {
         if(null == this.params) {
            return defaultValue;
         } else {
            IntValue param = (IntValue)this.params.lookup(key);
            return param == null?defaultValue:870949851 * param.value;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.d(" + ')');
      }
   }

   /**
    * Reads opcode after opcode until a 0 byte. Every nonzero value goes to decodeOpcodeBody, so
    * the stream must end with a 0 terminator or the reads run past the definition.
    */
   public void decodeAll(PacketBuffer stream) {
      while(true) {
         int opcode = stream.readUnsignedByte((byte)95);
         if(opcode == 0) {
            return;
         }

         this.decodeOpcodeBody(stream, opcode, 2117298394);
      }
   }

   @Override
   public void decode(PacketBuffer stream, byte guard) {
      try {
         while(true) {
            int opcode = stream.readUnsignedByte((byte)79);
            if(opcode == 0) {
               return;
            }

            this.decodeOpcodeBody(stream, opcode, -1640244506);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.t(" + ')');
      }
   }

   public void decodeSecondary(PacketBuffer stream) {
      while(true) {
         int opcode = stream.readUnsignedByte((byte)46);
         if(opcode == 0) {
            return;
         }

         this.decodeOpcodeBody(stream, opcode, -1669846561);
      }
   }

   /**
    * Uses the same opcode layout as decodeOpcodeBody but has no exception wrapper. A change to the
    * format has to be made in both.
    */
   void decodeOpcode(PacketBuffer stream, int opcode) {
      if(opcode == 1) {
         // Three passes of modelCount shorts each: the model ids, then the low halves of
         // modelTypes, then the high halves added on top of them.
         int modelCount = stream.readUnsignedShort(-818464950);
         this.modelIds = new int[modelCount];

         for(int i = 0; i < modelCount; ++i) {
            this.modelIds[i] = stream.readUnsignedShort(-1654990783);
         }

         this.modelTypes = new int[modelCount];

         for(int i = 0; i < modelCount; ++i) {
            this.modelTypes[i] = stream.readUnsignedShort(-1671053663);
         }

         for(int i = 0; i < modelCount; ++i) {
            this.modelTypes[i] = (stream.readUnsignedShort(-1274930855) << 16) + this.modelTypes[i];
         }
      } else if(opcode == 2) {
         // Fields of this kind are stored multiplied by a fixed constant. The constructor writes
         // mapSizeX as -1383268929, which is -1 times this constant.
         this.mapSizeX = stream.readUnsignedShort(-518059446) * 1383268929;
      } else if(opcode == 5) {
         this.contrast = stream.readUnsignedByte((byte)54) * -997260431;
      } else if(opcode == 6) {
         this.specularity = stream.readUnsignedShort(-987456052) * -1552125431;
      } else if(opcode == 7) {
         this.shadowFactor = stream.readUnsignedShort(-29635523) * -26515929;
      } else if(opcode == 8) {
         this.sizeParam = stream.readUnsignedByte((byte)46) * 1459700167;
      } else if(opcode == 9) {
         this.spriteAnimation = stream.readUnsignedByte((byte)82) * -335607281;
      } else if(10 == opcode) {
         this.mapIconId = stream.readUnsignedByte((byte)72) * -101398651;
      } else if(11 == opcode) {
         this.wallSize = stream.readUnsignedByte((byte)9) * 2012358945;
      } else if(12 == opcode || opcode == 112) {
         int count;
         if(opcode == 12) {
            count = stream.readUnsignedByte((byte)124);
         } else {
            count = stream.readUnsignedShort(749920600);
         }

         this.alternateModelIds = new int[count];

         for(int i = 0; i < count; ++i) {
            this.alternateModelIds[i] = stream.readUnsignedShort(-260590435);
         }

         for(int i = 0; i < count; ++i) {
            this.alternateModelIds[i] = (stream.readUnsignedShort(-780365697) << 16) + this.alternateModelIds[i];
         }
      } else if(opcode == 13) {
         // Each group starts with a size byte. A nonzero group reads one 3-byte medium into slot 0
         // and then size - 1 shorts. A group of size 0 reads nothing more.
         int groupCount = stream.readUnsignedShort(-95728900);
         this.modelGroups = new int[groupCount][];

         for(int group = 0; group < groupCount; ++group) {
            int groupSize = stream.readUnsignedByte((byte)20);
            if(groupSize > 0) {
               this.modelGroups[group] = new int[groupSize];
               this.modelGroups[group][0] = stream.readUnsignedMedium(-1192347775);

               for(int i = 1; i < groupSize; ++i) {
                  this.modelGroups[group][i] = stream.readUnsignedShort(65648927);
               }
            }
         }
      } else if(14 == opcode) {
         this.castsShadow = true;
      } else if(opcode == 15) {
         this.solidFlag = true;
      } else if(16 == opcode || opcode == 18) {
         // opcodes 16 and 18 carry no data
      }

      // This second chain is separate from the one above. Opcodes 19, 20, 22, 23, 24, 249 and
      // their wide forms match nothing there and are handled here. Any opcode matched by neither
      // chain reads no bytes, so the next byte is taken as the next opcode.
      int slot;
      if(19 == opcode || opcode == 119) {
         // Sizes the table from modelGroups.length, so opcode 13 must come earlier in the stream.
         // Otherwise this throws NullPointerException.
         if(this.modelScales == null) {
            this.modelScales = new int[this.modelGroups.length];

            for(slot = 0; slot < this.modelGroups.length; ++slot) {
               this.modelScales[slot] = 255;
            }
         }

         // Opcode 19 gives a one-byte slot and 119 a two-byte slot. A slot at or beyond the group
         // count throws ArrayIndexOutOfBoundsException.
         if(19 == opcode) {
            slot = stream.readUnsignedByte((byte)40);
         } else {
            slot = stream.readUnsignedShort(-1852035230);
         }

         this.modelScales[slot] = stream.readUnsignedByte((byte)82);
      } else if(opcode == 20 || opcode == 120) {
         // If either array is missing, both are reallocated and reset to 256, so any values
         // already set in the other one are lost.
         if(this.modelOffsetX == null || null == this.textureShiftX) {
            this.modelOffsetX = new int[this.modelGroups.length];
            this.textureShiftX = new int[this.modelGroups.length];

            for(int i = 0; i < this.modelGroups.length; ++i) {
               this.modelOffsetX[i] = 256;
               this.textureShiftX[i] = 256;
            }
         }

         if(20 == opcode) {
            slot = stream.readUnsignedByte((byte)7);
         } else {
            slot = stream.readUnsignedShort(1202652);
         }

         this.modelOffsetX[slot] = stream.readUnsignedShort(-378903145);
         this.textureShiftX[slot] = stream.readUnsignedShort(-848880303);
      } else if(opcode == 22) {
         this.ambientLight = stream.readUnsignedByte((byte)119) * 957615195;
      } else if(opcode == 23) {
         // The short is read only to keep the stream aligned, and its value is discarded.
         stream.readUnsignedShort(-649104912);
      } else if(opcode == 24) {
         // templateId is stored scaled: 635896253 from the constructor is -1 times -635896253. The
         // lookup below passes it through a second constant before asking loader.source.
         this.templateId = stream.readUnsignedShort(722710176) * -635896253;
         if(this.loader != null) {
            this.ownerDefinition = (ModelLoader)this.loader.source.lookup(this.templateId * -1740063125, -357047129);
         }
      } else if(opcode == 249) {
         // The count byte limits one opcode to 255 params. NodeTable is sized from
         // nextPowerOfTwo(count) only when no table exists yet, so a later 249 adds to the first
         // table.
         int count = stream.readUnsignedByte((byte)110);
         if(this.params == null) {
            int capacity = ColorTables.nextPowerOfTwo(count, -2134279851);
            this.params = new NodeTable(capacity);
         }

         for(int i = 0; i < count; ++i) {
            // A flag byte of 1 marks a C-string value and any other flag an int. The key is a
            // 3-byte medium, so keys range from 0 to 16777215.
            boolean isString = stream.readUnsignedByte((byte)102) == 1;
            int key = stream.readUnsignedMedium(1487085248);
            LinkedNode param;
            if(isString) {
               param = new PayloadHolder(stream.readCString(2115156698));
            } else {
               param = new IntValue(stream.readInt(802842506));
            }

            this.params.insertNode(param, key);
         }
      }

   }

   public String getStringParam(int key, String defaultValue, int guard) {
      try {
         if(this.params == null) {
            return defaultValue;
         } else {
            // If the key holds an int entry, this cast to PayloadHolder throws, and the error is
            // rethrown through ErrorWrapper under "em.l()".
            PayloadHolder param = (PayloadHolder)this.params.lookup(key);
            return param == null?defaultValue:(String)param.payload;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.l(" + ')');
      }
   }

   public int getIntParam(int key, int defaultValue) {
      if(null == this.params) {
         return defaultValue;
      } else {
         IntValue param = (IntValue)this.params.lookup(key);
         return param == null?defaultValue:870949851 * param.value;
      }
   }

   /**
    * Same as getStringParam without the wrapper. getNameParam, getDescParam and getActionParam
    * below read the same table the same way.
    */
   public String getTextParam(int key, String defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         PayloadHolder param = (PayloadHolder)this.params.lookup(key);
         return param == null?defaultValue:(String)param.payload;
      }
   }

   public int getSizeParam(int key, int defaultValue) {
      if(null == this.params) {
         return defaultValue;
      } else {
         IntValue param = (IntValue)this.params.lookup(key);
         return param == null?defaultValue:870949851 * param.value;
      }
   }

   public String getNameParam(int key, String defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         PayloadHolder param = (PayloadHolder)this.params.lookup(key);
         return param == null?defaultValue:(String)param.payload;
      }
   }

   public String getDescParam(int key, String defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         PayloadHolder param = (PayloadHolder)this.params.lookup(key);
         return param == null?defaultValue:(String)param.payload;
      }
   }

   public String getActionParam(int key, String defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         PayloadHolder param = (PayloadHolder)this.params.lookup(key);
         return param == null?defaultValue:(String)param.payload;
      }
   }

   /**
    * The main opcode decoder reached from decodeAll, decode and decodeSecondary. The layout
    * matches decodeOpcode, and failures are wrapped under "em.b()".
    */
   void decodeOpcodeBody(PacketBuffer stream, int opcode, int guard) {
      try {
         if(opcode == 1) {
            int modelCount = stream.readUnsignedShort(129314823);
            this.modelIds = new int[modelCount];

            for(int i = 0; i < modelCount; ++i) {
               this.modelIds[i] = stream.readUnsignedShort(-1508671254);
            }

            this.modelTypes = new int[modelCount];

            for(int i = 0; i < modelCount; ++i) {
               this.modelTypes[i] = stream.readUnsignedShort(25019750);
            }

            // The high halves are added to the low halves already in place, so this pass must
            // follow the one above.
            for(int i = 0; i < modelCount; ++i) {
               this.modelTypes[i] = (stream.readUnsignedShort(-1785205578) << 16) + this.modelTypes[i];
            }
         } else if(opcode == 2) {
            this.mapSizeX = stream.readUnsignedShort(-1308887415) * 1383268929;
         } else if(opcode == 5) {
            this.contrast = stream.readUnsignedByte((byte)70) * -997260431;
         } else if(opcode == 6) {
            this.specularity = stream.readUnsignedShort(-1614474611) * -1552125431;
         } else if(opcode == 7) {
            this.shadowFactor = stream.readUnsignedShort(452158106) * -26515929;
         } else if(opcode == 8) {
            this.sizeParam = stream.readUnsignedByte((byte)23) * 1459700167;
         } else if(opcode == 9) {
            this.spriteAnimation = stream.readUnsignedByte((byte)93) * -335607281;
         } else if(10 == opcode) {
            this.mapIconId = stream.readUnsignedByte((byte)17) * -101398651;
         } else if(11 == opcode) {
            this.wallSize = stream.readUnsignedByte((byte)63) * 2012358945;
         } else if(12 == opcode || opcode == 112) {
            int count;
            if(opcode == 12) {
               count = stream.readUnsignedByte((byte)98);
            } else {
               count = stream.readUnsignedShort(-297888919);
            }

            this.alternateModelIds = new int[count];

            for(int i = 0; i < count; ++i) {
               this.alternateModelIds[i] = stream.readUnsignedShort(-1480411935);
            }

            for(int i = 0; i < count; ++i) {
               this.alternateModelIds[i] = (stream.readUnsignedShort(-2015501823) << 16) + this.alternateModelIds[i];
            }
         } else if(opcode == 13) {
            int groupCount = stream.readUnsignedShort(-1148590801);
            this.modelGroups = new int[groupCount][];

            for(int group = 0; group < groupCount; ++group) {
               int groupSize = stream.readUnsignedByte((byte)99);
               if(groupSize > 0) {
                  this.modelGroups[group] = new int[groupSize];
                  this.modelGroups[group][0] = stream.readUnsignedMedium(-1292653491);

                  for(int i = 1; i < groupSize; ++i) {
                     this.modelGroups[group][i] = stream.readUnsignedShort(547823673);
                  }
               }
            }
         } else if(14 == opcode) {
            this.castsShadow = true;
         } else if(opcode == 15) {
            this.solidFlag = true;
         } else if(16 == opcode || opcode == 18) {
            // opcodes 16 and 18 carry no data
         }

         int slot;
         // Needs modelGroups from an earlier opcode 13 to size the table. Slots not named by any
         // opcode keep 255.
         if(19 == opcode || opcode == 119) {
            if(this.modelScales == null) {
               this.modelScales = new int[this.modelGroups.length];

               for(slot = 0; slot < this.modelGroups.length; ++slot) {
                  this.modelScales[slot] = 255;
               }
            }

            if(19 == opcode) {
               slot = stream.readUnsignedByte((byte)13);
            } else {
               slot = stream.readUnsignedShort(-1520271926);
            }

            this.modelScales[slot] = stream.readUnsignedByte((byte)102);
         } else if(opcode == 20 || opcode == 120) {
            // Both arrays are rebuilt when either is null, starting every slot at 256.
            if(this.modelOffsetX == null || null == this.textureShiftX) {
               this.modelOffsetX = new int[this.modelGroups.length];
               this.textureShiftX = new int[this.modelGroups.length];

               for(int i = 0; i < this.modelGroups.length; ++i) {
                  this.modelOffsetX[i] = 256;
                  this.textureShiftX[i] = 256;
               }
            }

            if(20 == opcode) {
               slot = stream.readUnsignedByte((byte)3);
            } else {
               slot = stream.readUnsignedShort(-2116675778);
            }

            this.modelOffsetX[slot] = stream.readUnsignedShort(486169596);
            this.textureShiftX[slot] = stream.readUnsignedShort(-318368324);
         } else if(opcode == 22) {
            this.ambientLight = stream.readUnsignedByte((byte)49) * 957615195;
         } else if(opcode == 23) {
            // The value is skipped only to keep the stream aligned.
            stream.readUnsignedShort(-347411177);
         } else if(opcode == 24) {
            this.templateId = stream.readUnsignedShort(-2036280993) * -635896253;
            if(this.loader != null) {
               this.ownerDefinition = (ModelLoader)this.loader.source.lookup(this.templateId * -1740063125, 1877932118);
            }
         } else if(opcode == 249) {
            // Param entries are added to the existing table, and a key that appears twice is
            // passed to insertNode twice.
            int count = stream.readUnsignedByte((byte)63);
            if(this.params == null) {
               int capacity = ColorTables.nextPowerOfTwo(count, -2134279851);
               this.params = new NodeTable(capacity);
            }

            for(int i = 0; i < count; ++i) {
               boolean isString = stream.readUnsignedByte((byte)24) == 1;
               int key = stream.readUnsignedMedium(-1918819539);
               LinkedNode param;
               if(isString) {
                  param = new PayloadHolder(stream.readCString(1088905659));
               } else {
                  param = new IntValue(stream.readInt(589713047));
               }

               this.params.insertNode(param, key);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.b(" + ')');
      }
   }

   /**
    * Several defaults are -1 times the constant that decoding multiplies by: templateId, mapSizeX,
    * specularity, shadowFactor, spriteAnimation, mapIconId and ambientLight. So an opcode that
    * never appears leaves that field at -1 in decode scale.
    */
   ObjectDefinition2(int index, ResourceCache loader) {
      try {
         this.modelHash = 0;
         this.templateId = 635896253;
         this.mapSizeX = -1383268929;
         this.contrast = -691334859;
         this.specularity = 1552125431;
         this.shadowFactor = 26515929;
         this.sizeParam = -1518571531;
         this.spriteAnimation = 335607281;
         this.mapIconId = 101398651;
         this.wallSize = -270249406;
         this.castsShadow = false;
         this.solidFlag = false;
         this.ambientLight = -957615195;
         // index is stored multiplied by -1197676403 rather than as given.
         this.index = -1197676403 * index;
         this.loader = loader;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.<init>(" + ')');
      }
   }

   /**
    * Uses the secondary loader when state.active is set and the primary one otherwise, and passes
    * its entry and group to ComponentData.resetActorState.
    */
   static final void runFrameAction(ScriptContext2 state, byte guard) {
      try {
         SlotLoader frame = state.active?state.secondaryLoader:state.primaryLoader;
         ComponentData.resetActorState(frame.entry, frame.group, state, (byte) -52);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.ht(" + ')');
      }
   }

   /**
    * Turns the unit vector (0, 0, 1) by the matrix and measures its heading in the x-z plane.
    */
   public static float getFacingAngle(Matrix42 matrix, int guard) {
      try {
         Coordinates direction = Coordinates.of(0.0F, 0.0F, 1.0F);
         direction.transform(matrix);
         double angle = Math.atan2(direction.x, direction.z);
         // x and z are read into angle before the vector is recycled, so the result does not
         // depend on the vector afterwards.
         direction.recycle();
         if(angle < 0.0D) {
            // atan2 returns values from -π to π. Negative results gain 2π, so the output lies in
            // [0, 2π). For example, -π/2 becomes 3π/2.
            angle = 3.141592653589793D + (3.141592653589793D + angle);
         }

         return (float)angle;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.j(" + ')');
      }
   }

   static void handleKeyboardInput(int guard) {
      try {
         // Below 102 (after the read multiplier), the counter is changed by a fixed step on each
         // call.
         if(ClientFlags.holdCounter * -1026839985 < 102) {
            ClientFlags.holdCounter -= 1155855334;
         }

         // Replays command-line arguments as console input, starting at scriptIndex, but only
         // after any pause has expired.
         if(ClientFlags.scriptIndex * 123581583 != -1 && ClientFlags.pauseUntil * 1013267771366510847L < Clock.now(1951207140)) {
            for(int argIndex = 123581583 * ClientFlags.scriptIndex; argIndex < CommandLine.args.length; ++argIndex) {
               // An argument of the form "pause N" reads N from character 6 onward. "pause 10"
               // gives 10 seconds. A bare "pause" or a bad number throws inside the try, and the
               // 5-second default stays.
               if(CommandLine.args[argIndex].startsWith("pause")) {
                  int seconds = 5;

                  try {
                     seconds = Integer.parseInt(CommandLine.args[argIndex].substring(6));
                  } catch (Exception e) {
                     ;
                  }

                  ConnectionPool.printToConsole("Pausing for " + seconds + " seconds...", (byte) 51);
                  // Resumes at the argument after the pause. pauseUntil is the current clock plus
                  // seconds × 1000.
                  ClientFlags.scriptIndex = -714282385 * (1 + argIndex);
                  ClientFlags.pauseUntil = (Clock.now(2038926132) + 1000 * seconds) * 2935999340532461311L;
                  return;
               }

               // Any other argument is put in the input line and submitted, one per loop pass.
               ClientFlags.inputText = CommandLine.args[argIndex];
               ChatInput.submitChat(false, (byte) 68);
            }

            // Writes 714282385, which is -1 times the -714282385 used when storing a position.
            // This marks the replay as finished, so the block is skipped from then on.
            ClientFlags.scriptIndex = 714282385;
         }

         if(454740049 * client.pendingKeys != 0) {
            // Moves scrollOffset by the pending amount and clamps it between 0 and the line-count
            // bound below. pendingKeys is cleared so the same amount is not applied twice.
            ClientFlags.scrollOffset -= client.pendingKeys * 1974991457;
            if(ClientFlags.scrollOffset * 1727710133 >= -1589365317 * ClientFlags.lineCount) {
               ClientFlags.scrollOffset = ClientFlags.lineCount * -1666917969 - -819047779;
            }

            if(ClientFlags.scrollOffset * 1727710133 < 0) {
               ClientFlags.scrollOffset = 0;
            }

            client.pendingKeys = 0;
         }

         for(int eventIndex = 0; eventIndex < -1384174071 * client.keyEventCount; ++eventIndex) {
            PlayerEntity event = client.keyEvents[eventIndex];
            int keyCode = event.getKeyCode(1717599602);
            char keyChar = event.getKeyChar((byte) -105);
            int modifiers = event.getModifiers(352445610);
            // Key 84 submits and then still goes through the chain below, so its character may
            // also be inserted. Key 80 instead submits with true and skips the chain.
            if(84 == keyCode) {
               ChatInput.submitChat(false, (byte) 113);
            }

            if(keyCode == 80) {
               ChatInput.submitChat(true, (byte) 61);
            } else {
               int lineIndex;
               // Modifier bit 4 with key 66 copies all non-empty lines from the last to the first,
               // each followed by a newline, to the system clipboard.
               if(keyCode == 66 && (modifiers & 4) != 0) {
                  if(null != ChangeTracker.systemClipboard) {
                     String text = "";

                     for(lineIndex = ClientFlags.lines.length - 1; lineIndex >= 0; --lineIndex) {
                        if(null != ClientFlags.lines[lineIndex] && ClientFlags.lines[lineIndex].length() > 0) {
                           text = text + ClientFlags.lines[lineIndex] + '\n';
                        }
                     }

                     ChangeTracker.systemClipboard.setContents(new StringSelection(text), null);
                  }
               } else if(67 == keyCode && (modifiers & 4) != 0) {
                  if(ChangeTracker.systemClipboard != null) {
                     try {
                        Transferable contents = ChangeTracker.systemClipboard.getContents(null);
                        if(contents != null) {
                           String pasted = (String)contents.getTransferData(DataFlavor.stringFlavor);
                           if(null != pasted) {
                              CameraOffsetY.handleArgs(TextSplitter.split(pasted, '\n', (byte) 33), -723356038);
                           }
                        }
                     } catch (Exception e) {
                        ;
                     }
                  }
               } else if(keyCode == 85 && -1643546867 * ClientFlags.cursorPos > 0) {
                  // Deletes the character just before the cursor and then moves the cursor back
                  // one step.
                  ClientFlags.inputText = ClientFlags.inputText.substring(0, ClientFlags.cursorPos * -1643546867 - 1) + ClientFlags.inputText.substring(-1643546867 * ClientFlags.cursorPos);
                  ClientFlags.cursorPos -= 105656261;
               } else if(keyCode == 101 && ClientFlags.cursorPos * -1643546867 < ClientFlags.inputText.length()) {
                  // Deletes the character at the cursor. The cursor position stays the same.
                  ClientFlags.inputText = ClientFlags.inputText.substring(0, ClientFlags.cursorPos * -1643546867) + ClientFlags.inputText.substring(-1643546867 * ClientFlags.cursorPos + 1);
               } else if(96 == keyCode && -1643546867 * ClientFlags.cursorPos > 0) {
                  ClientFlags.cursorPos -= 105656261;
               } else if(keyCode == 97 && -1643546867 * ClientFlags.cursorPos < ClientFlags.inputText.length()) {
                  ClientFlags.cursorPos += 105656261;
               } else if(keyCode == 102) {
                  ClientFlags.cursorPos = 0;
               } else if(keyCode == 103) {
                  ClientFlags.cursorPos = ClientFlags.inputText.length() * 105656261;
               } else if(keyCode == 104 && ClientFlags.scrollIndex * -1202639803 < ClientFlags.lines.length) {
                  ClientFlags.scrollIndex += 768411277;
                  ChannelBlueSource.parseCurrentLine(-1200744750);
                  ClientFlags.cursorPos = ClientFlags.inputText.length() * 105656261;
               } else if(keyCode == 105 && ClientFlags.scrollIndex * -1202639803 > 0) {
                  ClientFlags.scrollIndex -= 768411277;
                  ChannelBlueSource.parseCurrentLine(-1116929242);
                  ClientFlags.cursorPos = ClientFlags.inputText.length() * 105656261;
               } else if(LocationDef.isAllowedChar(keyChar, (byte) -27) || "\\/.:, _-+[]~@".indexOf(keyChar) != -1) {
                  ClientFlags.inputText = ClientFlags.inputText.substring(0, -1643546867 * ClientFlags.cursorPos) + client.keyEvents[eventIndex].getKeyChar((byte) -58) + ClientFlags.inputText.substring(ClientFlags.cursorPos * -1643546867);
                  ClientFlags.cursorPos += 105656261;
               }
            }
         }

         // Clearing the event counts keeps the same key events from being handled again on the
         // next call.
         client.keyEventCount = 0;
         client.keyEventIndex = 0;
         MessageSender2.enableClientFlags(-2071891052);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.d(" + ')');
      }
   }

   static final void pushClipboardText(ScriptContext2 state, int guard) {
      try {
         // Pops one int by decrementing intSp first and then reading the slot it now points at.
         int entryIndex = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // Pushes the entry's text only when friendListState is nonzero and the index is below
         // secondaryCount. Otherwise it pushes an empty string, so the object stack always grows
         // by one.
         if(1234694097 * client.friendListState != 0 && entryIndex < -1924608781 * client.secondaryCount) {
            state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = client.secondaryEntries[entryIndex].text;
         } else {
            state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.zi(" + ')');
      }
   }

   static void updateCameraMovement(AbstractActor actor, int mode, int angleIndex, int direction, int guard) {
      try {
         IntObjectSorter definition = actor.getDefinition(-2073024244);
         ToggledRenderer animation = actor.animationSet;
         // The & 16383 keeps the angle in 0..16383. For example, a difference of -1 becomes 16383.
         int angle = -49484805 * actor.targetRotation - -247599997 * actor.pathQueue.value & 16383;
         // In PRIMARY mode, a facing difference of 0 with at most 25 path steps left picks a
         // random model. This happens only if the animation is unlocked or its current value is
         // not one of the definition's models.
         if(mode == ColorText.PRIMARY.code) {
            if(0 == angle && actor.pathStepsRemaining * 542446475 <= 25) {
               if(!animation.locked || !definition.hasModelId(animation.getValue(-772845955), 795769333)) {
                  animation.apply(definition.pickRandomModel(2030572495), false, true, -1259630182);
                  animation.locked = animation.tryToggle((byte) 25);
               }
            } else if(direction < 0 && -1 != -49923207 * definition.ambient) {
               animation.apply(definition.ambient * -49923207, false, true, -1259630182);
               animation.locked = false;
            } else if(direction > 0 && -1 != definition.contrast * -965312051) {
               animation.apply(-965312051 * definition.contrast, false, true, -1259630182);
               animation.locked = false;
            } else if(!animation.locked || !definition.hasModelId(animation.getValue(-772845955), 1896881891)) {
               animation.apply(definition.pickRandomModel(-448877519), false, true, -1259630182);
               animation.locked = actor.animationSet.tryToggle((byte) 29);
            }
         } else if(actor.lastUpdate * -1378983465 != -1 && (angle >= 10240 || angle <= 2048)) {
            angle = client.cameraAngles[angleIndex] - actor.pathQueue.value * -247599997 & 16383;
            if(mode == ColorText.SECONDARY.code && 630040273 * definition.textureTo != -1) {
               // The bands (2048, 6144], [10240, 14336) and (6144, 10240) each pick a field.
               // Angles of 0..2048 or 14336..16383 use the mode's default. For example, 4096 falls
               // in the first band.
               if(angle > 2048 && angle <= 6144 && -1 != definition.depthScale * 384769079) {
                  animation.apply(384769079 * definition.depthScale, false, true, -1259630182);
               } else if(angle >= 10240 && angle < 14336 && -1 != 888920185 * definition.heightScale) {
                  animation.apply(definition.heightScale * 888920185, false, true, -1259630182);
               } else if(angle > 6144 && angle < 10240 && -1 != definition.widthScale * -1724508225) {
                  animation.apply(definition.widthScale * -1724508225, false, true, -1259630182);
               } else {
                  animation.apply(definition.textureTo * 630040273, false, true, -1259630182);
               }
            } else if(ColorText.TERTIARY.code == mode && -1 != 1022705985 * definition.colorTo) {
               if(angle > 2048 && angle <= 6144 && -1 != 299271595 * definition.textureFrom) {
                  animation.apply(definition.textureFrom * 299271595, false, true, -1259630182);
               } else if(angle >= 10240 && angle < 14336 && definition.recolorTo * -137509863 != -1) {
                  animation.apply(definition.recolorTo * -137509863, false, true, -1259630182);
               } else if(angle > 6144 && angle < 10240 && -1467373345 * definition.recolorFrom != -1) {
                  animation.apply(-1467373345 * definition.recolorFrom, false, true, -1259630182);
               } else {
                  animation.apply(definition.colorTo * 1022705985, false, true, -1259630182);
               }
            } else if(angle > 2048 && angle <= 6144 && -1883300431 * definition.mapY != -1) {
               animation.apply(definition.mapY * -1883300431, false, true, -1259630182);
            } else if(angle >= 10240 && angle < 14336 && definition.mapX * -1635563057 != -1) {
               animation.apply(-1635563057 * definition.mapX, false, true, -1259630182);
            } else if(angle > 6144 && angle < 10240 && -1 != definition.shadowOffset * -959152635) {
               animation.apply(definition.shadowOffset * -959152635, false, true, -1259630182);
            } else {
               animation.apply(definition.colorFrom * 1376605411, false, true, -1259630182);
            }

            animation.locked = false;
         } else if(0 == angle && actor.pathStepsRemaining * 542446475 <= 25) {
            if(ColorText.SECONDARY.code == mode && -1 != 630040273 * definition.textureTo) {
               animation.apply(definition.textureTo * 630040273, false, true, -1259630182);
            } else if(ColorText.TERTIARY.code == mode && 1022705985 * definition.colorTo != -1) {
               animation.apply(1022705985 * definition.colorTo, false, true, -1259630182);
            } else {
               animation.apply(1376605411 * definition.colorFrom, false, true, -1259630182);
            }

            animation.locked = false;
         } else {
            // Otherwise direction < 0 or > 0 picks a per-mode field when it is set, falling back
            // to the mode default. Every non-PRIMARY branch unlocks the animation.
            if(mode == ColorText.SECONDARY.code && -1 != definition.textureTo * 630040273) {
               if(direction < 0 && -1 != 136328939 * definition.translateY) {
                  animation.apply(definition.translateY * 136328939, false, true, -1259630182);
               } else if(direction > 0 && 176635033 * definition.translateZ != -1) {
                  animation.apply(definition.translateZ * 176635033, false, true, -1259630182);
               } else {
                  animation.apply(definition.textureTo * 630040273, false, true, -1259630182);
               }
            } else if(ColorText.TERTIARY.code == mode && definition.colorTo * 1022705985 != -1) {
               if(direction < 0 && definition.animationFrame * -1023363355 != -1) {
                  animation.apply(-1023363355 * definition.animationFrame, false, true, -1259630182);
               } else if(direction > 0 && 1016290431 * definition.translateX != -1) {
                  animation.apply(definition.translateX * 1016290431, false, true, -1259630182);
               } else {
                  animation.apply(definition.colorTo * 1022705985, false, true, -1259630182);
               }
            } else if(direction < 0 && -1 != definition.rotation * -307992989) {
               animation.apply(-307992989 * definition.rotation, false, true, -1259630182);
            } else if(direction > 0 && -1 != -2003541297 * definition.lightness) {
               animation.apply(definition.lightness * -2003541297, false, true, -1259630182);
            } else {
               animation.apply(definition.colorFrom * 1376605411, false, true, -1259630182);
            }

            animation.locked = false;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.hq(" + ')');
      }
   }

   /**
    * Chooses the frame loader the same way as runFrameAction and passes its entry and group to
    * SceneRenderer.setPendingText.
    */
   static final void runScriptAction(ScriptContext2 state, int guard) {
      try {
         SlotLoader frame = state.active?state.secondaryLoader:state.primaryLoader;
         SceneRenderer.setPendingText(frame.entry, frame.group, state, 35483203);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "em.mj(" + ')');
      }
   }

   // Segment's param op reads a string param and an int param under these names
   // (the same key, default and int guard as getStringParam and getParamOrDefault).
   public String getObjectParam(int key, String defaultValue, int guard) {
      return this.getStringParam(key, defaultValue, guard);
   }

   /**
    * Forwards to getParamOrDefault, so a string entry under key fails the cast there as well.
    */
   public int getIntParam(int key, int defaultValue, int guard) {
      return this.getParamOrDefault(key, defaultValue, guard);
   }
}
