package unnamed;

// ModelData3.processOpcode's step (one popped int), which the program does not carry; it throws, as
// hv's default case (no case of hv calls ModelData3.processOpcode either).
public class ScriptActions {

	static void apply(int value, int dummy) {
		throw new RuntimeException();
	}
}
