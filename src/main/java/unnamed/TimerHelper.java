package unnamed;

// ClientEventListener.clearAllCaches' step after BaseEntry.releaseAll: ParamTable.tick, one
// static void tick(int) (empty there, also run by RegionLoader's console command 7).
public class TimerHelper {
	static void tick(int dummy) {
		ParamTable.tick(dummy);
	}
}
