package unnamed;

/** Holds the NPC variable definitions LoadingController creates in CREATE_DEFINITIONS. */
public class TextureRegistry {
	public static ArchiveCache archiveCache;
	/** The reply code of the last login exchange (ClientLoop sets and reads it; 1053991657 / 2055099737). */
	static int loginCode;

	// op 227: a step the program does not carry; like hv's default case, it throws.
	// EntryTable2.clearPending's step.
	static void reset(int dummy) {
		throw new RuntimeException();
	}
}
