package unnamed;

// The tracker console command 13 resets (client.statsTracker; RegionLoader.handleCommand). What it holds and what the
// reset clears are not known: a command the program does not carry; like hv's default case for an opcode the program does
// not carry, it does not run (the command's catch reports it).
public class StatsTracker {
	void reset(int dummy) {
		throw new RuntimeException();
	}
}
