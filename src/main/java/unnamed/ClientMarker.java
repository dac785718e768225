package unnamed;

// Called only by ScriptOpcodeHandler (CHANNEL_MARKER): a change to a channel's settings. The program does not carry its
// encoding; like hv's default case for an opcode the program does not carry, it does not run.
public class ClientMarker {
	ClientMarker(PacketBuffer buffer) {
		throw new RuntimeException();
	}

	void apply(PacketWriter settings, int dummy) {
		throw new RuntimeException();
	}
}
