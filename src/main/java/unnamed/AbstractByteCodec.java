/*
 * Declares an abstract node whose subclasses supply several byte arrays and byte counts, some of
 * them for a given int. The constructor only sets running to true and rethrows any
 * RuntimeException through ErrorWrapper.wrap.
 */
package unnamed;

public abstract class AbstractByteCodec extends LinkNode2 {
   boolean flagD;
   abstract byte[] getBytes3();

   abstract byte[] getBytes(int value);

   abstract int getByteCount(int value);

   boolean flagQ;
   volatile boolean running;
   public static FileStore sharedBuffer;


   AbstractByteCodec() {
      try {
         this.running = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqf.<init>(" + ')');
      }
   }

   abstract byte[] getBytes2();

   abstract int getByteCount3();

   abstract byte[] getBytes4();

   abstract int getByteCount();

   abstract byte[] getBytes();

   abstract int getByteCount2();
}
