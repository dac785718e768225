package unnamed;

// Called only by ScriptOpcodeHandler (CHANNEL_SETTINGS, flag 0).
public class SecondaryChannel {
	static PacketWriter settings;
}
