package unnamed;

// op 456: a step the program does not carry; like hv's default case, it throws.
/**
 * The type of Player.settings, whose one member script op 456 (Dimension2.pushVarpValue) calls on the local player.
 */
public class PlayerSettings {
	int getValue(int dummy) {
		throw new RuntimeException();
	}
}
