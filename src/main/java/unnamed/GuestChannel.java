package unnamed;

// Called only by ScriptOpcodeHandler (CHANNEL_INFO): the channel it sets when its flag is 0.
public class GuestChannel {
	static ChannelInfo current;
}
