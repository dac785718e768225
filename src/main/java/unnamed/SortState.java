package unnamed;

/**
 * When the world list was last rebuilt: ItemSorter stores Clock.now() here (times -4156628380149104369L)
 * after each decode. StateKind reads the same field as ReconnectTimer.lastAttempt (times its inverse,
 * 3777746456997989871L) to skip a new request within a second.
 */
public class SortState {
    static long sortTimestamp;
}
