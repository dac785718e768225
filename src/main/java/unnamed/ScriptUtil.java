/*
 * Holds static script handlers and a date formatter; its constructor always throws, so the class
 * cannot be instantiated. The handlers read operands from a ScriptContext2 int stack and push
 * their results back onto it.
 */
package unnamed;

public final class ScriptUtil {

    static final String SEPARATOR = "#";

    ScriptUtil() throws Throwable {
        try {
            // An Error is not a RuntimeException, so the catch below does not intercept it and
            // construction always fails.
            throw new Error();
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gc.<init>(" + ')');
        }
    }


    static final void pushTableLookup(ScriptContext2 context, int unused) {
        try {
            // Pops two slots; the lower is the column and the upper the row, and tileTable is
            // indexed row first.
            context.intSp -= -1816921966;
            int column = context.intStack[context.intSp * 717927929];
            int row = context.intStack[1 + context.intSp * 717927929];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = client.tileTable[row][column].getCode((byte) 4);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gc.abz(" + ')');
        }
    }


    static final void pushComponentVisible(ScriptContext2 context, byte unused) {
        try {
            LocType def = (LocType) ((LocEntity) context.renderer).locTable.getEntry(-2098852279 * ((LocEntity) context.renderer).typeIndex, 1773299766);
            // When client_seqId is set, the definition is replaced by its resolved form, which may
            // be null; the pushed 1 or 0 reports whether a definition remains.
            if (null != def.client_seqId)
                def = def.resolve(TaskQueue.activeSession, TaskQueue.activeSession, -1852110451);
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = def != null ? 1 : 0;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gc.avq(" + ')');
        }
    }



    static String formatDate(long timeMillis, int unused, int unused2) {
        try {
            TimeStateHolder.setDate(timeMillis);
            // Calendar fields 5, 2 and 1 are the day of month, the zero-based month and the year,
            // which is why the month gets +1.
            int day = CalendarHolder.calendar.get(5);
            int month = 1 + CalendarHolder.calendar.get(2);
            int year = CalendarHolder.calendar.get(1);
            // Day and month are each written as two digits with a leading zero, and only the last
            // two digits of the year are kept; day 7 gives 07, and a year ending in 05 gives 05.
            return Integer.toString(day / 10) + day % 10 + "/" + month / 10 + month % 10 + "/"
                    + (year % 100) / 10 + year % 10;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gc.j(" + ')');
        }
    }
}
