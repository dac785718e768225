package unnamed;

// part cache: op 68 (ClientStateLoader.invokeWithFlags: int, flag, int, flag): absent from the first commit; no file shows what
// it does (an opcode the program does not carry, as hv's default case).
public class FlagHandler {
	static void apply(int first, boolean firstFlag, int second, boolean secondFlag, int dummy) {
		throw new RuntimeException();
	}
}
