package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (CHANNEL_INFO): the channel it sets when its flag is 0.
public class GuestChannel {
	static ChannelInfo current;
}
