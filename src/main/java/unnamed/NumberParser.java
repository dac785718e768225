/*
 * Declares an abstract contract for an object that answers per-id and per-flag queries, hands out
 * PlayerEntity instances, and can be refreshed, advanced, reset, flushed and closed. It also holds
 * static helpers with no link to that contract. They map a coordinate by quarter turns, run one
 * script operation that applies a looked-up definition to a model context, and pass byte decoding
 * and text parsing on to other classes. Every static helper and the constructor rethrow any
 * RuntimeException through ErrorWrapper.wrap, with a short tag for the method.
 */
package unnamed;

/**
 * Only classes in this package can extend it, because its one constructor is package-private and
 * does nothing.
 */
public abstract class NumberParser {
   /**
    * Each constant holds the number in its own name. They are compile-time int constants, so
    * classes that use them get the value inlined.
    */
   static final int constant33 = 33;
   static final int constant22 = 22;
   static final int constant26 = 26;
   public static final int constant85 = 85;
   static final int constant27 = 27;
   static final int constant4 = 4;
   static final int constant3 = 3;
   static final int constant9 = 9;
   static final int constant37 = 37;
   static final int constant36 = 36;
   public static final int constant97 = 97;
   static final int constant57 = 57;
   static final int constant49 = 49;
   static final int constant91 = 91;
   static final int constant5 = 5;
   public static final int constant103 = 103;
   static final int constant56 = 56;
   static final int constant40 = 40;
   public static final int constant28 = 28;
   static final int constant89 = 89;
   public static final int constant81 = 81;
   public static final int constant99 = 99;
   static final int constant6 = 6;
   public static final int constant86 = 86;
   public static final int constant105 = 105;
   static final int constant1 = 1;
   static final int constant90 = 90;
   static final int constant7 = 7;
   static final int constant59 = 59;
   static final int constant48 = 48;
   public static final int constant101 = 101;
   public static final int constant96 = 96;
   static final int constant2 = 2;
   public static final int constant82 = 82;
   public static final int constant67 = 67;
   public static final int constant98 = 98;
   public static final int constant104 = 104;
   static final int constant21 = 21;
   static final int constant150 = 150;
   static final int constant68 = 68;
   static final int constant10 = 10;
   static final int constant11 = 11;
   static final int constant12 = 12;
   static final int constant133 = 133;
   static final int constant17 = 17;
   static final int constant18 = 18;
   static final int constant20 = 20;
   static final int constant16 = 16;
   public static final int constant84 = 84;
   static final int constant32 = 32;
   static final int constant43 = 43;
   static final int constant35 = 35;
   static final int constant38 = 38;
   static final int constant39 = 39;
   static final int constant83 = 83;
   static final int constant41 = 41;
   static final int constant42 = 42;
   static final int constant13 = 13;
   static final int constant19 = 19;
   static final int constant51 = 51;
   static final int constant50 = 50;
   static final int constant55 = 55;
   static final int constant53 = 53;
   static final int constant54 = 54;
   public static final int constant102 = 102;
   static final int constant23 = 23;
   static final int constant58 = 58;
   static final int constant64 = 64;
   static final int constant65 = 65;
   public static final int constant66 = 66;
   static final int constant69 = 69;
   static final int constant70 = 70;
   static final int constant71 = 71;
   static final int constant72 = 72;
   static final int constant73 = 73;
   public static final int constant80 = 80;
   static final int constant8 = 8;
   static final int constant87 = 87;
   static final int constant161 = 161;
   static final int constant24 = 24;
   static final int constant74 = 74;
   static final int constant88 = 88;
   static final int constant25 = 25;
   static final int constant100 = 100;
   static final int constant128 = 128;
   static final int constant52 = 52;
   static final int constant140 = 140;
   static final int constant152 = 152;
   static final int constant129 = 129;
   static final int constant130 = 130;
   static final int constant131 = 131;
   static final int constant132 = 132;
   static final int constant34 = 34;
   static final int constant134 = 134;
   static final int constant135 = 135;
   static final int constant136 = 136;
   static final int constant137 = 137;
   static final int constant138 = 138;
   static final int constant139 = 139;
   static final int constant141 = 141;
   static final int constant142 = 142;
   static final int constant143 = 143;
   static final int constant151 = 151;
   static final int constant153 = 153;
   static final int constant160 = 160;
   static final int constant162 = 162;

   public abstract void refresh();

   public abstract void close();

   public abstract PlayerEntity getChild(int index);

   public abstract boolean testFlag(int flag, int value);

   public abstract boolean isEnabled(int id);

   public abstract void clearAll();

   public abstract void advance(int step);

   public abstract boolean isActive(int id);

   public abstract void update();

   public abstract boolean isVisible(int id);

   public abstract void reset(int id);

   public abstract boolean hasFlag(int flag);

   public abstract PlayerEntity getCurrent();

   // Maps a coordinate in a 4096 grid by the rotation's lowest two bits.
   public static int rotateCoordinate(int x, int y, int rotation, int guard) {
      try {
         // Masking keeps only the low two bits, so any int works, negatives included: rotation 5
         // acts as 1, and rotation -1 acts as 3.
         int turn = rotation & 3;
         // For x = 10 and y = 20, turn 0 returns 20, turn 1 returns 4085, turn 2 returns 4075 and
         // turn 3 returns 10. The result stays in 0..4095 whenever x and y do.
         return 0 == turn?y:(1 == turn?4095 - x:(turn == 2?4095 - y:x));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ti.j(" + ')');
      }
   }

   public abstract void flush();

   /**
    * Reads one id from the script's int stack and fetches its definition with ItemLoader.lookup.
    * It then passes the definition, a model context and the script state to
    * InteractionHelper.applyModelState.
    */
   static final void dispatchOpcode(ScriptContext2 state, int guard) {
      try {
         // The pointer field is updated before the read, and the slot is indexed by the updated
         // value times 717927929. The push helpers in this code write at that product minus one,
         // and this read pairs with them.
         int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
         SceneObjectDef definition = ItemLoader.lookup(id, (byte)-59);
         // The high 16 bits of the id choose the ModelRef.contexts entry: id 131077 (0x20005) uses
         // contexts[2]. A negative id shifts to a negative index, and the resulting exception is
         // wrapped by the catch.
         InteractionHelper.applyModelState(definition, ModelRef.contexts[id >> 16], state, 843427058);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ti.gq(" + ')');
      }
   }

   NumberParser() {
      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ti.<init>(" + ')');
      }
   }

   /**
    * Decodes the whole array, from offset 0 to bytes.length, through
    * OpcodeDispatcher.decodeString. A null array fails at bytes.length with a
    * NullPointerException, which is wrapped.
    */
   public static String bytesToString(byte[] bytes, byte guard) {
      try {
         return OpcodeDispatcher.decodeString(bytes, 0, bytes.length, (byte)122);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ti.b(" + ')');
      }
   }

   /**
    * The result is whatever BitFlag.parseRadix returns, and any RuntimeException thrown inside it
    * is wrapped with this class's tag.
    */
   public static int findCharIndex(CharSequence seq, int index, int length) {
      try {
         // Delegates to BitFlag.parseRadix with index as the second argument and the flag set to
         // true.
         return BitFlag.parseRadix(seq, index, true, -111618319);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ti.b(" + ')');
      }
   }
}
