/*
 * Reads an entry index from a packet and removes that entry from a NamedEntryList whenever one of
 * its four frame hooks runs. readBody, readFields and readHeader parse the same layout: an
 * unsigned short index, a skipped byte, then a byte that, unless it is 255, leads to a position
 * adjustment and a long read. Both of those later values are discarded.
 */
package unnamed;

public class SyncEntryAltThree extends PacketHandler {
   int value;
   final EntityUpdateAlt owner;

   SyncEntryAltThree(EntityUpdateAlt owner) {
      try {
         this.owner = owner;
         // The stored initial value is already in the encoded form that the hooks decode with
         // -540826467.
         this.value = -11010485;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqe.<init>(" + ')');
      }
   }

   @Override
   void dispatchFrame(NamedEntryList cache) {
      // Decodes value and removes that index from the list; the other three hooks do the same.
      cache.removeEntryAt(-540826467 * this.value, -1721218105);
   }

   @Override
   void handleEvent(NamedEntryList cache, int dummy) {
      try {
         cache.removeEntryAt(-540826467 * this.value, -1721218105);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqe.n(" + ')');
      }
   }

   @Override
   void readBody(PacketBuffer stream) {
      // The index is stored times 11010485 and read back times -540826467, so both constants must
      // change together.
      this.value = stream.readUnsignedShort(-469921403) * 11010485;
      stream.readUnsignedByte((byte)33);
      if(stream.readUnsignedByte((byte)77) != 255) {
         // position is adjusted by an encoded amount before the long is read, so this constant
         // must stay matched to how position is stored.
         stream.position -= 2015001547;
         stream.readLong(771973092);
      }

   }

   @Override
   void readFields(PacketBuffer stream, byte dummy) {
      try {
         this.value = stream.readUnsignedShort(-231273627) * 11010485;
         stream.readUnsignedByte((byte)38);
         if(stream.readUnsignedByte((byte)22) != 255) {
            stream.position -= 2015001547;
            stream.readLong(771973092);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqe.t(" + ')');
      }
   }

   @Override
   void processFrame(NamedEntryList cache) {
      cache.removeEntryAt(-540826467 * this.value, -1721218105);
   }

   @Override
   void finishFrame(NamedEntryList cache) {
      cache.removeEntryAt(-540826467 * this.value, -1721218105);
   }

   @Override
   void readHeader(PacketBuffer stream) {
      this.value = stream.readUnsignedShort(-126861020) * 11010485;
      stream.readUnsignedByte((byte)41);
      if(stream.readUnsignedByte((byte)22) != 255) {
         stream.position -= 2015001547;
         stream.readLong(771973092);
      }

   }
}
