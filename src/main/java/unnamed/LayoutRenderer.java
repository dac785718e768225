package unnamed;

/**
 * Built by the loading stage (CREATE_DEFINITIONS) over the language and the two archives the quick
 * chat registry (ArchiveStore) reads its templates from, and kept as Layouts.renderer. Nothing
 * reads anything from it, so it only keeps what it is made with.
 */
public class LayoutRenderer {
	final Language language;
	final FileStore primaryArchive;
	final FileStore secondaryArchive;

	LayoutRenderer(Language language, FileStore primaryArchive, FileStore secondaryArchive) {
		this.language = language;
		this.primaryArchive = primaryArchive;
		this.secondaryArchive = secondaryArchive;
	}
}
