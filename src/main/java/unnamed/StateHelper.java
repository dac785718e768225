package unnamed;

/** A cell of client.stateGrid. */
public class StateHelper {

	// pendingData keeps the bytes the
	// WORLD_HOP packet carries for the next connection; nothing reads it.
	static PacketBuffer pendingData;

	StateHelper() {
	}

	/** A cell STATE_GRID decodes from the packet. The program does not carry its encoding; like hv's
	 * default case for an opcode the program does not carry, decoding it does not run. */
	StateHelper(PacketBuffer buffer, Object source) {
		throw new RuntimeException();
	}
}
