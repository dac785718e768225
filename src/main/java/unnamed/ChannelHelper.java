package unnamed;

// Called only by ScriptOpcodeHandler (CHANNEL_INFO, WIDGET_SWAP): primary is the channel the CHANNEL_INFO packet sets
// when its flag is 1. The program does not carry what WIDGET_SWAP's swapWidgets does; like hv's default case for an
// opcode the program does not carry, it does not run.
public class ChannelHelper {
	static ChannelInfo primary;

	static void swapWidgets(int first, int second, byte dummy) {
		throw new RuntimeException();
	}
}
