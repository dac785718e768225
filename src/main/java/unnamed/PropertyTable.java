/*
 * Stores keyed parameters decoded from opcode 249 of a record stream, each either a string or an
 * int, in a NodeTable created on the first such opcode. decode, readRecords and readEntries loop
 * over opcodes until 0 and pass each to readField; readTable holds the same parsing. The getters
 * look a key up and return the caller's fallback when no table exists or the key is absent. Two
 * static helpers act on client script and event state.
 */
package unnamed;

public class PropertyTable extends LinkNode2 implements Codec, EventSink
{
   /**
    * Null until an opcode 249 has been decoded, which is why every getter checks it first.
    */
   NodeTable table;
   static boolean active;

   public String getString(int key, String fallback)
   {
      if (table == null)
         return fallback;

      // The cast assumes the key was stored as a string; a key stored as an int makes it throw
      // ClassCastException.
      PayloadHolder holder = (PayloadHolder) table.lookup(key);
      if (holder == null)
         return fallback;

      return (String) holder.payload;
   }

   @Override
   public void decode(PacketBuffer buffer, byte flag)
   {
      try
      {
         while (true)
         {

            int opcode = buffer.readUnsignedByte((byte) 40);
            if (opcode == 0)
            {
               return;
            }

            readField(buffer, opcode, -872966101);

         }

      }
      catch (RuntimeException ex)
      {

         throw ErrorWrapper.wrap(ex, "acg.t(" + ')');
      }
   }

   public int getIntSafe(int key, int fallback, int unused)
   {
      try
      {

         // Same result as getIntDefault, with the third argument ignored and any runtime failure
         // rewrapped with a location tag.
         if (null == this.table)
         {
            return fallback;
         }
         else
         {
            IntValue intValue = (IntValue) this.table.lookup(key);
            if (null == intValue)
            {
               return fallback;
            }
            else
            {

               return 870949851 * intValue.value;
            }
         }
      }
      catch (RuntimeException ex)
      {

         throw ErrorWrapper.wrap(ex, "acg.d(" + ')');
      }
   }

   public void readRecords(PacketBuffer buffer)
   {

      while (true)
      {
         int opcode = buffer.readUnsignedByte((byte) 31);
         if (opcode == 0)
         {
            return;
         }

         readField(buffer, opcode, -872966101);
      }
   }

   public String getStringChecked(int key, String fallback, int unused)
   {
      try
      {

         if (table == null)
            return fallback;

         PayloadHolder holder = (PayloadHolder) table.lookup(key);
         if (holder == null)
            return fallback;

         return (String) holder.payload;

      }
      catch (RuntimeException ex)
      {

         throw ErrorWrapper.wrap(ex, "acg.m(" + ')');
      }
   }

   void readTable(PacketBuffer buffer, int opcode)
   {

      // opcode 249: a list of keyed string or int parameters
      if (249 == opcode)
      {
         int startKey = buffer.readUnsignedByte((byte) 13);
         if (null == table)
         {
            // Capacity is the next power of two of the first block's count, and later 249 blocks
            // add into this same table without resizing it.
            int capacity = ColorTables.nextPowerOfTwo(startKey, -2134279851);
            table = new NodeTable(capacity);
         }

         for (int i = 0; i < startKey; ++i)
         {
            // Each parameter is a type byte, where 1 means string, then a 3-byte key, then either
            // a zero-terminated string or a 4-byte int.
            boolean isString = buffer.readUnsignedByte((byte) 117) == 1;
            int key = buffer.readUnsignedMedium(-1039439259);
            LinkedNode node;

            if (isString)
            {

               String str = buffer.readCString(903627537);
               node = new PayloadHolder(str);
            }
            else
            {
               int intVal = buffer.readInt(22805894);
               node = new IntValue(intVal);
            }

            table.insertNode(node, key);
         }
      }

   }

   @Override
   public void init(int unused)
   {
      try
      {

      }
      catch (RuntimeException ex)
      {

         throw ErrorWrapper.wrap(ex, "acg.n(" + ')');
      }
   }

   @Override
   public void onEventWithFlag(int id, byte flag)
   {
      try
      {

      }
      catch (RuntimeException ex)
      {

         throw ErrorWrapper.wrap(ex, "acg.q(" + ')');
      }
   }

   public void readEntries(PacketBuffer buffer)
   {

      while (true)
      {
         int opcode = buffer.readUnsignedByte((byte) 7);
         if (opcode == 0)
         {
            return;
         }

         readField(buffer, opcode, -872966101);
      }
   }

   public void flush()
   {
   }

   @Override
   public void onEvent(int id)
   {
   }

   PropertyTable()
   {
      try
      {
      }
      catch (RuntimeException ex)
      {

         throw ErrorWrapper.wrap(ex, "acg.<init>(" + ')');
      }
   }

   public int getIntDefault(int key, int fallback)
   {
      if (null == table)
         return fallback;

      IntValue intValue = (IntValue) table.lookup(key);
      if (null == intValue)
         return fallback;

      return 870949851 * intValue.value;
   }

   /**
    * Any opcode other than 249 reads nothing, so the decode loop takes the next byte as the next
    * opcode.
    */
   void readField(PacketBuffer buffer, int opcode, int unused)
   {
      try
      {

         // opcode 249: a list of keyed string or int parameters
         if (249 == opcode)
         {
            int count = buffer.readUnsignedByte((byte) 112);
            // A second 249 block adds its entries to the existing table rather than replacing it.
            if (null == this.table)
            {
               int capacity = ColorTables.nextPowerOfTwo(count, -2134279851);
               table = new NodeTable(capacity);
            }

            for (int i = 0; i < count; ++i)
            {
               boolean isString = buffer.readUnsignedByte((byte) 123) == 1;
               int key = buffer.readUnsignedMedium(-1211006518);
               LinkedNode entry;
               if (isString)
               {
                  String str = buffer.readCString(1042233415);
                  entry = new PayloadHolder(str);
               }
               else
               {
                  int intVal = buffer.readInt(-423189343);
                  entry = new IntValue(intVal);
               }

               table.insertNode(entry, key);
            }
         }

      }
      catch (RuntimeException ex)
      {

         throw ErrorWrapper.wrap(ex, "acg.b(" + ')');
      }
   }

   static final void packStackWord(ScriptContext2 context, int unused)
   {
      try
      {

         // pops four stack values and pushes them back combined into one int
         context.intSp -= 661123364;
         // Values are combined in stack order from lowest to highest slot: with 1, 2, 0 and 3 the
         // result is 1 + (2 << 14) + (0 << 28) + 3 = 32772. The fourth value is added unshifted,
         // so it lands in the same low bits as the first.
         int packed = context.intStack[context.intSp * 717927929] + (context.intStack[1 + context.intSp * 717927929] << 14) + (context.intStack[717927929 * context.intSp + 2] << 28) + context.intStack[717927929 * context.intSp + 3];
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = packed;

      }
      catch (RuntimeException ex)
      {

         throw ErrorWrapper.wrap(ex, "acg.wo(" + ')');
      }
   }

   static void applyLayout(int type, int x, int y, int extra, int unused)
   {
      try
      {

         // Fetches the cached kind-8 event for this type and clears it with reset, then stores x,
         // y and extra, each times its own factor; nothing here queues or sends the event.
         Message2 event = ObjectType.getCachedEvent(8, type);

         event.reset(1818163381);
         event.valueA = x * 1959780981;
         event.valueB = y * 23247007;
         event.extra = -1646078671 * extra;

      }
      catch (RuntimeException ex)
      {

         throw ErrorWrapper.wrap(ex, "acg.as(" + ')');
      }
   }
}
