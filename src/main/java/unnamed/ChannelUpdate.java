package unnamed;

// Called only by ScriptOpcodeHandler (CHANNEL_DELTA, CHANNEL_FULL_UPDATE): a change to a
// ChannelInfo. The program does not carry its encoding; like hv's default case for an opcode the program
// does not carry, it does not run.
public class ChannelUpdate {
	ChannelUpdate(PacketBuffer buffer) {
		throw new RuntimeException();
	}

	void apply(ChannelInfo channel, byte dummy) {
		throw new RuntimeException();
	}

	static void decodeAll(PacketBuffer buffer, int length, byte dummy) {
		throw new RuntimeException();
	}
}
