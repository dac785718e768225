/*
 * Record type that is read from a PacketBuffer in header, entry, value and tail parts, and written
 * back through writeValue.
 */
package unnamed;

public interface RecordFormat {
   void readValue(PacketBuffer buf, int flag);

   int getOffset(int flag);

   void readHeader(PacketBuffer buf);

   int getLength();

   void readEntries(PacketBuffer buf);

   void readTail(PacketBuffer buf);

   void writeValue(PacketBuffer buf, short flag);
}
