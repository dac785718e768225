package unnamed;

/**
 * SceneLayer's name for the lookup of a sound volume group by id: GameView.findEntry (the current
 * backend's StatsHolder; null when there is no backend or no such group).
 */
public class ScaleTable {
	static CharSequenceUtil find(int id, byte dummy) {
		return GameView.findEntry(id, dummy);
	}
}
