package unnamed;

// part scripts: members added by start
/** A cell of client.stateGrid. */
public class StateHelper {

	// part scripts: members added by scripts (ScriptOpcodeHandler). pendingData keeps the bytes the
	// WORLD_HOP packet carries for the next connection; no reader in the first commit.
	static PacketBuffer pendingData;

	StateHelper() {
	}

	/** A cell STATE_GRID decodes from the packet. Its encoding is absent from the first commit; like hv's
	 * default case for an opcode the program does not carry, decoding it does not run. */
	StateHelper(PacketBuffer buffer, Object source) {
		throw new RuntimeException();
	}
}
