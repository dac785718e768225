package unnamed;

// part cache: the tracker console command 13 resets (client.statsTracker; RegionLoader.handleCommand). No file shows what it
// holds or what the reset clears: a command absent from the first commit; like hv's default case for an opcode the program does
// not carry, it does not run (the command's catch reports it).
public class StatsTracker {
	void reset(int dummy) {
		throw new RuntimeException();
	}
}
