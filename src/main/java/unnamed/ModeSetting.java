/*
 * A mode setting whose integer value lives in the inherited state field. It is encoded by one
 * constant multiplier on every write path and decoded by another on every read path. The six
 * MODE_* constants name the values 0 to 5. validateMode puts the value back to the readIndex
 * default whenever it is not one of the public modes. The class also has a static helper that
 * fetches a cached event by a 64-bit key and fills two of its fields.
 */
package unnamed;

public class ModeSetting extends AbstractState {
   /**
    * Mode 2 is the one constant that is not public, and validateMode rejects it.
    */
   static final int MODE_TWO = 2;
   public static final int MODE_ONE = 1;
   public static final int MODE_FIVE = 5;
   public static final int MODE_THREE = 3;
   public static final int MODE_FOUR = 4;
   public static final int MODE_ZERO = 0;

   public ModeSetting(SceneState state) {
      super(state);
   }

   /**
    * Always returns 1 whatever value is passed; readFlag does the same.
    */
   @Override
   int readState(int value, int dummy) {
      try {
         return 1;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amq.n(" + ')');
      }
   }

   @Override
   int readFlag(int dummy) {
      return 1;
   }

   /**
    * Decodes state; getModeIndex, getModeValue and getModeAlt return the same value.
    */
   public int getModeCurrent() {
      return -1318047113 * this.state;
   }

   /**
    * Encodes the value into state; writeLength and writeValue store the same way, so any of them
    * can be read back with getModeCurrent.
    */
   @Override
   void writeState(int value, byte dummy) {
      try {
         this.state = value * -1594538169;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amq.j(" + ')');
      }
   }

   @Override
   int readIndex(int dummy) {
      try {
         return 0;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amq.t(" + ')');
      }
   }

   public int getModeIndex(int dummy) {
      try {
         return -1318047113 * this.state;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amq.c(" + ')');
      }
   }

   public int getModeValue() {
      return -1318047113 * this.state;
   }

   public int getModeAlt() {
      return -1318047113 * this.state;
   }

   // resets to the default when the mode is out of range or is the non-public mode 2
   public void validateMode(byte dummy) {
      try {
         if(this.state * -1318047113 < 0 || this.state * -1318047113 > 5 || 2 == -1318047113 * this.state) {
            // The default comes from readIndex, which returns 0 in this class. Example: a decoded
            // value of 2 or 7 becomes 0, while 5 is kept.
            this.state = this.readIndex(-688611869) * -1594538169;
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amq.a(" + ')');
      }
   }

   public ModeSetting(int value, SceneState state) {
      super(value, state);
   }

   @Override
   void writeLength(int value) {
      this.state = value * -1594538169;
   }

   @Override
   void writeValue(int value) {
      this.state = value * -1594538169;
   }

   /**
    * Fetches cached event type 20 for the key, resets it, and then stores data and extraData in
    * valueA and valueB in encoded form.
    */
   static void spawnEntityAt(int keyLow, int keyHigh, int data, int extraData, int dummy) {
      try {
         // keyHigh fills the upper 32 bits. Example: keyHigh 1 and keyLow 5 give the key
         // 0x100000005.
         Message2 event = ObjectType.getCachedEvent(20, (long)keyHigh << 32 | keyLow);
         event.reset(1060356534);
         event.valueA = data * 1959780981;
         event.valueB = extraData * 23247007;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amq.ap(" + ')');
      }
   }

   @Override
   int getLength() {
      return 0;
   }

   @Override
   int getIndex() {
      return 0;
   }
}
