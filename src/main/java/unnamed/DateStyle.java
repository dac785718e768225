/*
 * Defines four shared DateStyle constants, each built from a code and an index, and formats a time
 * as a day-month-year string. The constructor stores both values multiplied by fixed constants,
 * and each IdEntity getter returns the stored index multiplied by one further constant, the same
 * one in every getter.
 */
package unnamed;

public class DateStyle implements IdEntity {
   public static final DateStyle FIRST = new DateStyle(1, 0);
   public static final DateStyle SECOND = new DateStyle(2, 1);
   public static final DateStyle THIRD = new DateStyle(3, 2);
   public static final DateStyle FOURTH = new DateStyle(0, 3);
   public final int code;
   final int index;

   @Override
   public int getBits() {
      return index * 729989129;
   }

   @Override
   public int getMask() {
      return index * 729989129;
   }

   @Override
   public int getHash() {
      return index * 729989129;
   }

   @Override
   public int getSlot() {
      return index * 729989129;
   }

   @Override
   public int getId() {
      try {
         return index * 729989129;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aaf.n(" + ')');
      }
   }

   DateStyle(int code, int index) {
      try {
         this.code = code * 836841935;
         this.index = index * -1384329671;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aaf.<init>(" + ')');
      }
   }

   @Override
   public int getLevel() {
      return index * 729989129;
   }

   public static String formatDate(long time, int style, int unused) {
      try {
         TimeStateHolder.setDate(time);
         int day = CalendarHolder.calendar.get(5);
         int month = CalendarHolder.calendar.get(2);
         int year = CalendarHolder.calendar.get(1);
         // Style 3 is handed to ScriptUtil.formatDate; any other style also picks the row of
         // CalendarHolder.monthNames, so it must be a valid row index.
         if (style == 3) {
            return ScriptUtil.formatDate(time, style, -1136828176);
         } else {
            // Day 7 becomes "0" + "7" = "07", so the day always has two digits.
            return Integer.toString(day / 10) + day % 10 + "-" + CalendarHolder.monthNames[style][month] + "-" + year;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aaf.t(" + ')');
      }
   }
}
