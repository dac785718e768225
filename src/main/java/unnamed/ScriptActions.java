package unnamed;

// ModelData3.processOpcode's step (one popped int): a placeholder for an opcode the program does not carry, as
// hv's default case (no case of hv calls ModelData3.processOpcode either).
public class ScriptActions {

	static void apply(int value, int dummy) {
		throw new RuntimeException();
	}
}
