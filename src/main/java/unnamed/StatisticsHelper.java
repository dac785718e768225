/*
 * Static script helpers. One reports whether ServiceLocator.service is set, and one pushes 1 or 0
 * for whether a sub-interface exists under a popped id. Another pushes an overall completion
 * percentage summed across the active NodeList entries. getCachedEntry reads ConfigCache.table by
 * id. The constructor always throws, so no instance can exist.
 */
package unnamed;

public class StatisticsHelper {

	// static helpers only
	StatisticsHelper() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "go.<init>(" + ')');
		}
	}

	public static boolean isInitialised(byte unused) {
		try {
			return ServiceLocator.service != null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "go.p(" + ')');
		}
	}

	static final void pushComponentPresent(ScriptContext2 context, int unused) {
		try {
			int id = context.intStack[(context.intSp -= 1239022665) * 717927929];

			LinkedNode node;
			// Pushes 0 when client.subInterfaces is null or holds no sub-interface under the id; otherwise pushes 1.
			if (null != client.subInterfaces) {
				node = client.subInterfaces.get(id);
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = node != null ? 1 : 0;
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "go.aiq(" + ')');
		}
	}

	static final void pushCompletionPercent(ScriptContext2 context, int unused) {
		try {
			int total = 0;
			int completed = 0;

			// Null and inactive entries are skipped; the totals and completed counts of the rest
			// are summed before any division.
			for (int index = 0; index < NodeList.entries.length; ++index) {
				if (null != NodeList.entries[index] &&
					NodeList.entries[index].isActive(-983224589)) {
					total += NodeList.entries[index].getTotal(-333059179);
					completed += NodeList.entries[index].getCompleted(-1907291717);
				}
			}

			// A total of zero pushes 0 rather than dividing by zero. Integer division truncates,
			// so 2 of 3 gives 66, and 100 * completed overflows int once completed passes about 21
			// million.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0 == total ? 0 : 100 *
				completed / total;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "go.awn(" + ')');
		}
	}

	public static ItemInfo getCachedEntry(int id, byte unused) {
		try {
			return (ItemInfo) ConfigCache.table.get(id);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "go.q(" + ')');
		}
	}

	// ScriptActionHandler.pushRecordFields' name for getCachedEntry (same parameters and result; no other caller).
	public static ItemInfo getItemInfo(int id, byte unused) {
		return getCachedEntry(id, unused);
	}
}
