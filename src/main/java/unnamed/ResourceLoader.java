/*
 * Static helpers: decoding groups of four ints from a DataReader into ActionHandler2 entries,
 * closing a frame together with its reader, reading a string from a packet, and a script operation
 * that pushes the decoded language id. The constructor always throws, so the class is never
 * instantiated.
 */
package unnamed;

import java.awt.Frame;

public final class ResourceLoader {

   public static boolean enabled = true;
   public static BaseChannel mainPanel = new ByteStreamHandler();
   static String label;


   ResourceLoader() throws Throwable {
      try {
         // Error is not a RuntimeException, so the catch below lets it through unwrapped.
         throw new Error();
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zw.<init>(" + ')');
      }
   }

   // The reader yields four ints per entry.
   public static ActionHandler2[] readEntries(DataReader reader) {
      int[] values = reader.readValues(-1899906845);
      // The entry count is length >> 2, so 1 to 3 trailing values are ignored; 10 values give 2
      // entries built from values 0 to 7.
      ActionHandler2[] entries = new ActionHandler2[values.length >> 2];

      for(int i = 0; i < entries.length; ++i) {
         ActionHandler2 entry = new ActionHandler2();
         entries[i] = entry;
         // Each of the four fields is stored multiplied by its own constant.
         entry.offsetY = 1414526627 * values[i << 2];
         entry.count = values[1 + (i << 2)] * -522915291;
         entry.offsetX = 66407401 * values[2 + (i << 2)];
         entry.pendingIndex = values[3 + (i << 2)] * 2051346129;
      }

      return entries;
   }

   public static ActionHandler2[] readEntriesAlt(DataReader reader) {
      // The decoding is the same as readEntries, with a different argument passed to readValues.
      int[] values = reader.readValues(-1345978305);
      ActionHandler2[] entries = new ActionHandler2[values.length >> 2];

      for(int i = 0; i < entries.length; ++i) {
         ActionHandler2 entry = new ActionHandler2();
         entries[i] = entry;
         entry.offsetY = 1414526627 * values[i << 2];
         entry.count = values[1 + (i << 2)] * -522915291;
         entry.offsetX = 66407401 * values[2 + (i << 2)];
         entry.pendingIndex = values[3 + (i << 2)] * 2051346129;
      }

      return entries;
   }

   public static void closeFrame(DataReader reader, Frame frame) {
      // The reader is released before the frame is hidden and disposed.
      reader.release(-960126589);
      frame.setVisible(false);
      frame.dispose();
   }

   public static String readString(PacketBuffer buffer, byte unused) {
      try {
         return RenderStage.readChunk(buffer, 32767, (byte)-97);
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zw.p(" + ')');
      }
   }

   static final void pushOpenFlags(ScriptContext2 state, int unused) {
      try {
         int[] stack = state.intStack;
         int sp = state.intSp = state.intSp + 1239022665;
         // The language id is decoded and pushed one slot above the old stack top.
         stack[sp * 717927929 - 1] = TextLookup.languageId * -991005053;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zw.atu(" + ')');
      }
   }
}
