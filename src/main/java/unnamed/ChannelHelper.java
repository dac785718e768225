package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (CHANNEL_INFO, WIDGET_SWAP): primary is the channel the
// CHANNEL_INFO packet sets when its flag is 1. What WIDGET_SWAP's swapWidgets does is absent from the first
// commit; like hv's default case for an opcode the program does not carry, it does not run.
public class ChannelHelper {
	static ChannelInfo primary;

	static void swapWidgets(int first, int second, byte dummy) {
		throw new RuntimeException();
	}
}
