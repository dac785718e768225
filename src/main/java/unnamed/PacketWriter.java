package unnamed;

// Called only by ScriptOpcodeHandler (CHANNEL_SETTINGS): a channel's settings. The program does not carry their encoding;
// like hv's default case for an opcode the program does not carry, decoding them does not run.
public class PacketWriter {
	PacketWriter(PacketBuffer buffer) {
		throw new RuntimeException();
	}
}
