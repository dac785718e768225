package unnamed;

/**
 * Opens an interface group: loads it (with its keys) and queues its components' type-0 events
 * (ScriptOps3.runWidgetEvents), the events a newly opened interface runs; the root interface then
 * gets the type-1 events (ComponentDecoder.openInterface). A group that can't be loaded yet gets none.
 */
public class RefreshHelper {

	static void apply(int group, int[] keys, int dummy) {
		try {
			if (ObjectConfig.loadIfAbsent(group, keys, (byte) 0)) {
				ScriptOps3.runWidgetEvents(ModelRef.contexts[group].getEntries(-398478576), 0, (byte) 0);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "RefreshHelper.apply(" + ')');
		}
	}
}
