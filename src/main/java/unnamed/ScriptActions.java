package unnamed;

// part entities: members added by entities
// ModelData3.processOpcode's step (one popped int): absent from the first commit; no file shows what it does (an opcode
// the program does not carry, as hv's default case; no case of hv calls ModelData3.processOpcode either).
public class ScriptActions {

	static void apply(int value, int dummy) {
		throw new RuntimeException();
	}
}
