/*
 * Groups script and utility helpers: pushing an entry from a ParamTable onto the script stack,
 * formatting a time as a short date string, and stopping the PingManager instance. The SLOT_
 * constants cover 1 to 13, each once. The constructor always throws Error, so only the static
 * members are used.
 */
package unnamed;

import java.util.Calendar;

public class TimeUtils {
   static final int SLOT_5 = 5;
   static final int SLOT_9 = 9;
   static final int SLOT_11 = 11;
   static final int SLOT_2 = 2;
   static final int SLOT_6 = 6;
   static final int SLOT_7 = 7;
   static final int SLOT_10 = 10;
   static final int SLOT_13 = 13;
   static final int SLOT_12 = 12;
   static final int SLOT_8 = 8;
   static final int SLOT_3 = 3;
   static final int SLOT_4 = 4;
   static final int SLOT_1 = 1;

   static final void loadIntoStack(ScriptContext2 script, byte unused) {
      try {
         // Reads five consecutive slots from the new top: secondary id, primary id, table id, key
         // and position.
         script.intSp -= 1900146029;
         int secondaryId = script.intStack[717927929 * script.intSp];
         int primaryId = script.intStack[script.intSp * 717927929 + 1];
         int tableId = script.intStack[2 + 717927929 * script.intSp];
         int key = script.intStack[3 + script.intSp * 717927929];
         int position = script.intStack[717927929 * script.intSp + 4];
         // Each check below throws a bare RuntimeException, which the outer catch rewraps with
         // context; nothing is pushed on failure.
         if(-1 == tableId) {
            throw new RuntimeException();
         } else {
            ParamTable table = (ParamTable)SocketAdapter.instance.getObject(tableId, 980465006);
            // Both model ids must match the table's, or the lookup is refused.
            if(table.primaryModel.getId() != primaryId) {
               throw new RuntimeException();
            } else if(table.secondaryModel.getId() != secondaryId) {
               throw new RuntimeException();
            } else {
               int[] indices = table.getIndices(key, (byte)-61);
               // Position must index into a non-null array; for example, indices {4, 9, 2} with
               // position 1 pushes 9, while position 3 or -1 throws.
               if(position >= 0 && null != indices && indices.length > position) {
                  script.intSp += 1239022665;
                  script.intStack[script.intSp * 717927929 - 1] = indices[position];
               } else {
                  throw new RuntimeException();
               }
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nf.xx(" + ')');
      }
   }

   static String formatDateTime(long time, int unused, boolean primary, int check) {
      try {
         Calendar calendar;
         // The flag chooses which setDate fills the shared calendar that is then read. The result
         // depends on that calendar's time zone.
         if(primary) {
            NamedEntryList.setDate(time);
            calendar = CalendarHolder.calendar;
         } else {
            TimeStateHolder.setDate(time);
            calendar = CalendarHolder.calendar;
         }

         // Calendar fields 5, 2, 1, 11 and 12 are day of month, month (zero-based, hence the +1),
         // year, hour of the day and minute.
         int day = calendar.get(5);
         int month = calendar.get(2) + 1;
         int year = calendar.get(1);
         int hour = calendar.get(11);
         int minute = calendar.get(12);
         // Each part becomes two digits through /10 and %10, so day 5 gives 05 and minute 7 gives
         // 07. The year keeps only its last two digits through %100, giving dd/MM/yy HH:mm.
         return Integer.toString(day / 10) + day % 10 + "/" + month / 10 + month % 10 + "/" + year % 100 / 10 + year % 10 + " " + hour / 10 + hour % 10 + ":" + minute / 10 + minute % 10;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nf.p(" + ')');
      }
   }

   public static void stopPlayer(int unused) {
      try {
         if(PingManager.instance == null) {
            return;
         }

         // Any Throwable from quit is dropped so the field is still cleared; a second call then
         // returns at once.
         try {
            PingManager.instance.quit();
         } catch (Throwable ignored) {
            ;
         }

         PingManager.instance = null;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nf.b(" + ')');
      }
   }

   TimeUtils() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nf.<init>(" + ')');
      }
   }
}
