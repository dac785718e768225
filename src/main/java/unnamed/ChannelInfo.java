package unnamed;

// Called only by ScriptOpcodeHandler (CHANNEL_INFO and the channel messages): a chat
// channel, of which the messages read the name. The program does not carry its encoding; like hv's
// default case for an opcode the program does not carry, decoding it does not run.
public class ChannelInfo {
	String name;

	ChannelInfo(PacketBuffer buffer) {
		throw new RuntimeException();
	}
}
