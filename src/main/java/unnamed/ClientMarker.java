package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (CHANNEL_MARKER): a change to a channel's settings. Its
// encoding is absent from the first commit; like hv's default case for an opcode the program does not carry,
// it does not run.
public class ClientMarker {
	ClientMarker(PacketBuffer buffer) {
		throw new RuntimeException();
	}

	void apply(PacketWriter settings, int dummy) {
		throw new RuntimeException();
	}
}
