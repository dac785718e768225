package unnamed;

/**
 * The client settings object the loading stage makes (CREATE_DEFINITIONS: new SyncCodec(true)) and
 * reads in CLEANUP: level (read * 428595037) is a memory size in megabytes below which, when the
 * toolkit option is still the default, the toolkit is set to 0. Nothing sets
 * level, so it stays 0 and the check never applies.
 */
public class SyncCodec {
	final boolean enabled;
	int level;

	SyncCodec(boolean enabled) {
		this.enabled = enabled;
	}

	// The login packets (ClientLoop) send this object as a sized block, under the name
	// CodecRegistry.defaultCodec (the same defaultCodec static as SyncTracker's; ByteBuffer2's CodecSettings and
	// RegionCheck's Codecs read its level with the same pair). The block holds the
	// two fields it has: the enabled flag as a byte and the level as an int (decoded, read * 428595037).
	int getSize(int dummy) {
		return 5;
	}

	void writeTo(PacketBuffer buffer, int dummy) {
		try {
			buffer.writeByte(this.enabled ? 1 : 0, (byte) 0);
			buffer.writeInt(this.level * 428595037, 2012508861);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SyncCodec.writeTo(" + ')');
		}
	}
}
