package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (CHANNEL_SETTINGS): a channel's settings. Their encoding
// is absent from the first commit; like hv's default case for an opcode the program does not carry, decoding
// them does not run.
public class PacketWriter {
	PacketWriter(PacketBuffer buffer) {
		throw new RuntimeException();
	}
}
