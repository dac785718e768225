/*
 * Reads and writes length-prefixed strings on a PacketBuffer, with the shared streamLoader codec
 * moving the string bytes. It also holds a UTF-8 encoder, a parallel-array sort call, an item
 * total lookup and a script step that sets a widget's listener arguments. A setStreamLoader method
 * must run before writeString or any readBoundedString method, because those use streamLoader
 * without a null check.
 */
package unnamed;

public class BufferUtils {
   /**
    * Codec shared by writeString and every readBoundedString variant; each setStreamLoader method
    * overwrites this one field, so the last call wins.
    */
   static FileLoader streamLoader;
   static int stateCount;
   static SceneFactory sceneFactory;

   public static void setStreamLoader(FileLoader loader) {
      streamLoader = loader;
   }

   public static void setStreamLoader3(FileLoader loader) {
      streamLoader = loader;
   }

   public static String readString(PacketBuffer buffer) {
      return RenderStage.readChunk(buffer, 32767, (byte)-50);
   }

   public static void setStreamLoader5(FileLoader loader) {
      streamLoader = loader;
   }

   /**
    * Returns the bytes written including the length prefix, because start is taken before
    * writeSmart. Example: if the prefix takes one byte and encode reports 5, the result is 6.
    */
   public static int writeString(PacketBuffer buffer, String text) {
      int start = -185904669 * buffer.position;
      byte[] bytes = UiHelpers.toCp1252Bytes(text, 1357529714);
      buffer.writeSmart(bytes.length, 980539535);
      // The position advances by the count encode returns, not by bytes.length.
      buffer.position += streamLoader.encode(bytes, 0, bytes.length, buffer.buffer, -185904669 * buffer.position, 1239022665) * 2015001547;
      return -185904669 * buffer.position - start;
   }

   public static void setStreamLoader4(FileLoader loader) {
      streamLoader = loader;
   }

   public static void setStreamLoader2(FileLoader loader) {
      streamLoader = loader;
   }

   /**
    * Construction always fails: Error is not a RuntimeException, so the catch does not run and the
    * Error reaches the caller.
    */
   BufferUtils() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hw.<init>(" + ')');
      }
   }

   public static String readStringLegacy(PacketBuffer buffer) {
      return RenderStage.readChunk(buffer, 32767, (byte)-46);
   }

   /**
    * A declared length above maxLength is clamped, so a prefix of 300 with maxLength 80 allocates
    * and decodes 80 bytes. Any exception, such as a negative length or a decode failure, returns
    * the fixed string "Cabbage" instead of propagating. The Alt, Second and Third variants differ
    * only in the byte passed to decodeString.
    */
   static String readBoundedString(PacketBuffer buffer, int maxLength) {
      try {
         int length = buffer.readSmart(65280);
         if(length > maxLength) {
            length = maxLength;
         }

         byte[] bytes = new byte[length];
         // Advances by the count decode reports, which need not equal length.
         buffer.position += streamLoader.decode(buffer.buffer, -185904669 * buffer.position, bytes, 0, length, (short)732) * 2015001547;
         return OpcodeDispatcher.decodeString(bytes, 0, length, (byte)110);
      } catch (Exception e) {
         return "Cabbage";
      }
   }

   static String readBoundedStringAlt(PacketBuffer buffer, int maxLength) {
      try {
         int length = buffer.readSmart(65280);
         if(length > maxLength) {
            length = maxLength;
         }

         byte[] bytes = new byte[length];
         buffer.position += streamLoader.decode(buffer.buffer, -185904669 * buffer.position, bytes, 0, length, (short)732) * 2015001547;
         return OpcodeDispatcher.decodeString(bytes, 0, length, (byte)120);
      } catch (Exception e) {
         return "Cabbage";
      }
   }

   static String readBoundedStringSecond(PacketBuffer buffer, int maxLength) {
      try {
         int length = buffer.readSmart(65280);
         if(length > maxLength) {
            length = maxLength;
         }

         byte[] bytes = new byte[length];
         buffer.position += streamLoader.decode(buffer.buffer, -185904669 * buffer.position, bytes, 0, length, (short)732) * 2015001547;
         return OpcodeDispatcher.decodeString(bytes, 0, length, (byte)44);
      } catch (Exception e) {
         return "Cabbage";
      }
   }

   static String readBoundedStringThird(PacketBuffer buffer, int maxLength) {
      try {
         int length = buffer.readSmart(65280);
         if(length > maxLength) {
            length = maxLength;
         }

         byte[] bytes = new byte[length];
         buffer.position += streamLoader.decode(buffer.buffer, -185904669 * buffer.position, bytes, 0, length, (short)732) * 2015001547;
         return OpcodeDispatcher.decodeString(bytes, 0, length, (byte)33);
      } catch (Exception e) {
         return "Cabbage";
      }
   }

   /**
    * Passes both arrays and the full index range 0..keys.length-1 to SysInfoProbe.sortByKey in a
    * single call.
    */
   public static void sortStrings(String[] keys, int[] values, int opaque) {
      try {
         SysInfoProbe.sortByKey(keys, values, 0, keys.length - 1, 1529521468);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hw.p(" + ')');
      }
   }

   /**
    * Writes one to three bytes per char and returns the count. Example: 'é' (233) becomes 195 (192
    * | 233 >> 6) then 169 (128 | 233 & 63). Chars above 2047 take three bytes, so each half of a
    * surrogate pair is written separately. dest needs room for three bytes per char, or the
    * overrun surfaces as a wrapped exception.
    */
   public static int encodeUtf8(byte[] dest, int offset, CharSequence text, short opaque) {
      try {
         int length = text.length();
         int pos = offset;
         int i = 0;

         while(true) {
            if(i >= length) {
               return pos - offset;
            }

            char c = text.charAt(i);
            if(c <= 127) {
               dest[pos++] = (byte)c;
            } else if(c <= 2047) {
               dest[pos++] = (byte)(192 | c >> 6);
               dest[pos++] = (byte)(128 | c & 63);
            } else {
               dest[pos++] = (byte)(224 | c >> 12);
               dest[pos++] = (byte)(128 | c >> 6 & 63);
               dest[pos++] = (byte)(128 | c & 63);
            }

            ++i;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hw.n(" + ')');
      }
   }

   /**
    * Pops a string from the object stack and drops its last character when
    * PlayerState.readIntArray returns non-null. WidgetEffect.popArgs then builds listenerArgs from
    * the text and the stack. hooksSet is set only after popArgs returns.
    */
   static final void setScriptString(SceneObjectDef widget, ScriptContext ref, ScriptContext2 state, int opaque) {
      try {
         String text = (String)state.objStack[(state.objSp -= 1600226731) * -520794877];
         if(PlayerState.readIntArray(text, state, (short)520) != null) {
            text = text.substring(0, text.length() - 1);
         }

         widget.listenerArgs = WidgetEffect.popArgs(text, state, (byte)-35);
         widget.hooksSet = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hw.ne(" + ')');
      }
   }

   /**
    * Returns 0 for an unknown container or itemId -1; otherwise sums the amounts of every slot
    * whose id matches. Example: ids {5, 7, 5}, amounts {10, 1, 3} and itemId 5 give 13. The loop
    * runs to amounts.length, so ids must be at least that long.
    */
   public static int getStackCount(int containerId, int itemId, boolean members, int opaque) {
      try {
         CacheEntry2 container = PacketType.lookup(containerId, members, 1960159255);
         if(container == null) {
            return 0;
         } else if(itemId == -1) {
            return 0;
         } else {
            int total = 0;

            for(int i = 0; i < container.amounts.length; ++i) {
               if(container.ids[i] == itemId) {
                  total += container.amounts[i];
               }
            }

            return total;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hw.p(" + ')');
      }
   }

   // The free list of scene tile object nodes (Mode3.obtainNode)
   static FileStore3 freeNodes;

   /** Sprite archive id, set from the field definition windY (pair -1931005771/1660243107). */
   static int archiveId;
}
