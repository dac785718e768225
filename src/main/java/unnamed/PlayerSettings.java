package unnamed;

// op 456: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
/**
 * The type of Player.settings, whose one member script op 456 (Dimension2.pushVarpValue) calls on the local player.
 */
public class PlayerSettings {
	int getValue(int dummy) {
		throw new RuntimeException();
	}
}
