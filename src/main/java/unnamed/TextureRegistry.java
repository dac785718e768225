package unnamed;

/** Holds the NPC variable definitions LoadingController creates in CREATE_DEFINITIONS. */
public class TextureRegistry {
	public static ArchiveCache archiveCache;
}
