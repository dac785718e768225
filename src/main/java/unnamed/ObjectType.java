/*
 * Builds a type record from an opcode stream. decode and its sibling loops read one unsigned
 * opcode byte at a time and hand it to readOpcode until a 0 byte ends the record, filling
 * category, an int value, a name and the visibility flag. The type-check methods compare category
 * with ModelData2.DEFAULT_TYPE. Alongside sit a static event cache keyed by type and id and two
 * script stack ops; the event and lifecycle callbacks do nothing.
 */
package unnamed;

public class ObjectType implements Codec, EventSink {

   public int intValue;
   public String name;
   ModelData2 category;
   /**
    * Starts true; only opcode 4 clears it, and nothing here sets it back.
    */
   public boolean visible = true;

   @Override
   public void onEventWithFlag(int var1, byte var2) {
      try {
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, "aco.q(" + ')');
      }
   }

   /**
    * Uses the same opcode table as readOpcode, without the error wrapper; readOpcodeLegacy repeats
    * it.
    */
   void readOpcodeAlt(PacketBuffer var1, int var2) {
      if(1 == var2) {
         this.category = ModelData2.fromBytes(EntityRenderer.decodeCharacter(var1.readByte(-1531465881), 1528882307), (byte)-24);
      } else if(2 == var2) {
         this.intValue = var1.readInt(-97031282) * 879886769;
      } else if(4 == var2) {
         this.visible = false;
      } else if(5 == var2) {
         this.name = var1.readCString(294914244);
      } else if(101 == var2) {
         this.category = (ModelData2)KeyPair.findById(ModelData2.fromCode(977602111), var1.readSmart(65280), 1089337458);
      }

   }

   /**
    * Looks up the event by a 64-bit key with the type in the top eight bits and the id in the low
    * 56. For example, type 3 with id 5 gives 0x0300000000000005. The id must fit in 56 bits or it
    * overlaps the type bits. Message2.fresh is cleared first and set only when a new event is
    * created and cached, so callers read it right after the call to tell a new event from a reused
    * one.
    */
   static Message2 getCachedEvent(int var0, long var1) {
      try {
         Message2.fresh = false;
         Message2 var3 = (Message2)Message2.eventCache.lookup(var1 | (long)var0 << 56);
         if(null == var3) {
            var3 = new Message2(var0, var1);
            Message2.eventCache.put(var3, var3.key * -4849232331708333273L);
            Message2.fresh = true;
         }

         return var3;
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, "aco.t(" + ')');
      }
   }

   /**
    * Reads one int from the stack at the lowered pointer and passes it, together with 255, to
    * ScriptOps4.cache.write.
    */
   static final void writeByteOp(ScriptContext2 var0, byte var1) {
      try {
         var0.intSp -= -1816921966;
         int var2 = var0.intStack[717927929 * var0.intSp];
         ScriptOps4.cache.write(var2, 255, (byte)11);
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "aco.ug(" + ')');
      }
   }

   /**
    * Opcode 1 reads one byte, decodes it to a character and maps that to a ModelData2. Opcode 2
    * reads a 4-byte int, 4 has no payload and hides the type, and 5 reads a string with
    * readCString. Opcode 101 reads a smart value and finds the ModelData2 with that id. Any other
    * opcode reads nothing more, so the following byte is taken as the next opcode.
    */
   void readOpcode(PacketBuffer var1, int var2, int var3) {
      try {
         if(1 == var2) {
            this.category = ModelData2.fromBytes(EntityRenderer.decodeCharacter(var1.readByte(-2112870866), 1837558617), (byte)89);
         } else if(2 == var2) {
            this.intValue = var1.readInt(-1009493419) * 879886769;
         } else if(4 == var2) {
            this.visible = false;
         } else if(5 == var2) {
            this.name = var1.readCString(61079261);
         } else if(101 == var2) {
            this.category = (ModelData2)KeyPair.findById(ModelData2.fromCode(364994839), var1.readSmart(65280), 1756903776);
         }
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "aco.b(" + ')');
      }
   }

   ObjectType() {
   }

   /**
    * Loops until it reads opcode 0. readRecords and readEntries run the same loop without the
    * error wrapper.
    */
   @Override
   public void decode(PacketBuffer var1, byte var2) {
      try {
         while(true) {
            int var3 = var1.readUnsignedByte((byte)10);
            if(var3 == 0) {
               return;
            }

            this.readOpcode(var1, var3, 1098800403);
         }
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, "aco.t(" + ')');
      }
   }

   public void readRecords(PacketBuffer var1) {
      while(true) {
         int var2 = var1.readUnsignedByte((byte)106);
         if(var2 == 0) {
            return;
         }

         this.readOpcode(var1, var2, 1334561479);
      }
   }

   @Override
   public void init(int var1) {
      try {
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "aco.n(" + ')');
      }
   }

   /**
    * Compares by identity: the result is true only when category is the DEFAULT_TYPE instance
    * itself, so a null category gives false.
    */
   public boolean isTypeSet() {
      return ModelData2.DEFAULT_TYPE == this.category;
   }

   public boolean isDefaultType(short var1) {
      try {
         return ModelData2.DEFAULT_TYPE == this.category;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "aco.d(" + ')');
      }
   }

   /**
    * Pops one int, looks it up in the font registry and pushes that entry's value onto the object
    * stack.
    */
   static final void pushStringResult(ScriptContext2 var0, int var1) {
      try {
         int var2 = var0.intStack[(var0.intSp -= 1239022665) * 717927929];
         var0.objStack[(var0.objSp += 1600226731) * -520794877 - 1] = ConnectionConfig.fontRegistry.lookup(var2, (byte)-84).getValue(1826728356);
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "aco.afy(" + ')');
      }
   }

   public boolean isTypeDefault() {
      return ModelData2.DEFAULT_TYPE == this.category;
   }

   /** isDefaultType under OverlayRenderer2's name: a string param (its default is name, else intValue). */
   public boolean isString(short dummy) {
      return this.isDefaultType(dummy);
   }

   @Override
   public void onEvent(int var1) {
   }

   public void close() {
   }

   public void readEntries(PacketBuffer var1) {
      while(true) {
         int var2 = var1.readUnsignedByte((byte)36);
         if(var2 == 0) {
            return;
         }

         this.readOpcode(var1, var2, 2134915173);
      }
   }

   void readOpcodeLegacy(PacketBuffer var1, int var2) {
      if(1 == var2) {
         this.category = ModelData2.fromBytes(EntityRenderer.decodeCharacter(var1.readByte(-1499644061), 1616356612), (byte)-20);
      } else if(2 == var2) {
         this.intValue = var1.readInt(-1717864912) * 879886769;
      } else if(4 == var2) {
         this.visible = false;
      } else if(5 == var2) {
         this.name = var1.readCString(926049639);
      } else if(101 == var2) {
         this.category = (ModelData2)KeyPair.findById(ModelData2.fromCode(-1966575326), var1.readSmart(65280), 1971592374);
      }

   }

   /** isDefaultType as Segment's param op calls it (a string-typed param takes an object default). */
   public boolean isObjectParam(short dummy) {
      return this.isDefaultType(dummy);
   }

   // The event callers' names for getCachedEvent (UpdateLoop2 and FrameUpdater are the
   // twins of Message2.enqueueType8a and fillType9a, which take the same event from obtain).
   static Message2 get(int type, long id) {
      return getCachedEvent(type, id);
   }

   static Message2 getType(int type, long id) {
      return getCachedEvent(type, id);
   }

   static Message2 getCached(int type, long id) {
      return getCachedEvent(type, id);
   }

   static Message2 getCachedEntry(int type, long id) {
      return getCachedEvent(type, id);
   }

   static Message2 getCachedMessage(int type, long id) {
      return getCachedEvent(type, id);
   }

   static Message2 create(int type, long id) {
      return getCachedEvent(type, id);
   }
}
