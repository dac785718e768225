package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (CHANNEL_SETTINGS, flag 1).
public class PrimaryChannel {
	static PacketWriter settings;
}
