package unnamed;

// The type of client.flagSource, read only by op 1115 (ThreadUtil.pushFlagValue: pushes getFlag()). Nothing
// creates or sets it and which flag it holds is not known: like hv's default case for an opcode the program does not
// carry, it does not run.
public class FlagSource {
	int getFlag(short dummy) {
		throw new RuntimeException();
	}
}
