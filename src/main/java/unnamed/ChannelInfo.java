package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (CHANNEL_INFO and the channel messages): a chat
// channel, of which the messages read the name. Its encoding is absent from the first commit; like hv's
// default case for an opcode the program does not carry, decoding it does not run.
public class ChannelInfo {
	String name;

	ChannelInfo(PacketBuffer buffer) {
		throw new RuntimeException();
	}
}
