package unnamed;

// The type of client.counters, read only by op 236 (ShutdownTask.pushClientCount: pops a mask, pushes
// counters.count(mask)). Nothing creates or fills it and what it counts is not known: like hv's default case for an
// opcode the program does not carry, it does not run.
public class ClientCounters {
	int count(int mask, int dummy) {
		throw new RuntimeException();
	}
}
