package unnamed;

// Called only by ScriptOpcodeHandler (CHANNEL_SETTINGS, flag 1).
public class PrimaryChannel {
	static PacketWriter settings;
}
