package unnamed;

/**
 * Holds the archive that SpriteCache2 and ItemRecord2 decode their definitions from; the loading
 * stage opens it (ColorEnum.STORE) and AssetLoader shows its progress.
 */
public class ArchiveStore {
	static FileStore archive;

	/**
	 * Drops the definitions decoded from the archive.
	 */
	static void clearCache(byte unused) {
		SpriteCache2.clearCache();
	}

	/**
	 * A script's local print goes to the console.
	 */
	static void printMessage(String message, byte unused) {
		ConnectionPool.printToConsole(message, unused);
	}

	// The instance is the quick chat registry (ConnectionConfig.fontRegistry, made by the loading stage over the two
	// template archives and a NameResolver): get/lookup give the template of an id (TextTemplate, decoded on first use and
	// kept, with its codec set to this registry); ids from 32768 up come from the second archive, and their flag ids are
	// marked with that bit (TextTemplate.markFlags). formatValue renders one typed value of a template (TextTemplate.render)
	// through the name formatter. The group the templates are filed under is not named by any line (inference: group 1).
	Language language;
	FileStore primaryArchive;
	FileStore secondaryArchive;
	NameFormatter formatter;
	final NodeCache templates = new NodeCache(64);
	int primaryCount;
	int secondaryCount;

	ArchiveStore(Language language, FileStore primaryArchive, FileStore secondaryArchive, NameFormatter formatter) {
		this.language = language;
		this.primaryArchive = primaryArchive;
		this.secondaryArchive = secondaryArchive;
		this.formatter = formatter;
		// The template counts SearchEntry scans (file counts of group 1, pairs as read there)
		this.primaryCount = primaryArchive.getFileCount(1, 0) * -452553377;
		this.secondaryCount = secondaryArchive.getFileCount(1, 0) * -1275448653;
	}

	TextTemplate get(int id, byte dummy) {
		try {
			TextTemplate template;
			synchronized (this.templates) {
				template = (TextTemplate) this.templates.takeValue((long) id);
			}
			if (template != null) {
				return template;
			}
			byte[] data;
			if (id < 32768) {
				synchronized (this.primaryArchive) {
					data = this.primaryArchive.getFileData(1, id, -1683311259);
				}
			} else {
				synchronized (this.secondaryArchive) {
					data = this.secondaryArchive.getFileData(1, id & 32767, -1683311259);
				}
			}
			template = new TextTemplate();
			template.codec = this;
			if (data != null) {
				template.readBody(new PacketBuffer(data));
			}
			if (id >= 32768) {
				template.markFlags();
			}
			synchronized (this.templates) {
				this.templates.putOne(template, (long) id);
			}
			return template;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArchiveStore.get(" + ')');
		}
	}

	TextTemplate lookup(int id, byte dummy) {
		return this.get(id, dummy);
	}

	String formatValue(ModeKind2 type, int[] values, long value) {
		return this.formatter.resolveName(type, values, value);
	}
}
