package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (CHANNEL_SETTINGS, flag 0).
public class SecondaryChannel {
	static PacketWriter settings;
}
