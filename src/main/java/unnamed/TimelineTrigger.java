package unnamed;

/**
 * GameLoop.processGameTick's name for ConfigIndex.ensureLoaded (the staged load of a timeline's data: tracks in
 * WorldLoader.groupDefs, events in AssetUtils.widgets), polled while the timeline state (client.gameState) is 1.
 */
public class TimelineTrigger {
	static boolean isReady(int id, byte dummy) { return ConfigIndex.ensureLoaded(id, dummy); }
}
