package unnamed;

// op 68 (ClientStateLoader.invokeWithFlags: int, flag, int, flag): a step the program does not carry; like
// hv's default case, it throws.
public class FlagHandler {
	static void apply(int first, boolean firstFlag, int second, boolean secondFlag, int dummy) {
		throw new RuntimeException();
	}
}
