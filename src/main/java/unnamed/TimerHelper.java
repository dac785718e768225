package unnamed;

// part start: ClientEventListener.clearAllCaches' step after BaseEntry.releaseAll: ParamTable.tick, the first commit's one
// static void tick(int) (empty there, also run by RegionLoader's console command 7).
public class TimerHelper {
	static void tick(int dummy) {
		ParamTable.tick(dummy);
	}
}
