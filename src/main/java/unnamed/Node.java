package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * The cache's archives. The start opens the cache's files once (openCache): one data file that
 * every archive shares, the master index (archive 255, which holds each archive's reference
 * table) and the disk worker; each archive's own index file is opened when the archive is.
 * openArchive gives an archive its store: a disk store (ComponentUpdater) on the data file and the
 * archive's index file, behind a Sprite2 that reads the disk first and asks the update server for
 * the rest, checked against the CRC and version that the server's checksum table
 * (ScriptOpcode.handler) gives for the archive. Where the files cannot be opened the archives are
 * read from the server alone.
 */
public class Node {
	static final int MASTER_ARCHIVE = 255;
	static final int PAGE_SIZE = 5200;
	static final int WRITE_BUFFER_SIZE = 6000;
	static final int INDEX_PAGE_SIZE = 6000;
	static final int INDEX_BUFFER_SIZE = 0;
	static final long DATA_LIMIT = 1L << 40;
	static final long INDEX_LIMIT = 1L << 30;
	static final int MASTER_GROUP_LIMIT = 1000000;
	static final int GROUP_LIMIT = 1 << 26;
	static File folder;
	static SeekableBuffer dataFile;
	static SeekableBuffer[] indexFiles;
	static ComponentUpdater masterIndex;
	static WorkerQueue diskWorker;

	/**
	 * Opens the data file and the master index in folder, and starts the disk worker; the
	 * archives' slots in NodeList.entries start empty. A folder that cannot be written leaves the
	 * disk files null.
	 */
	static void openCache(File cacheFolder, int archiveCount) {
		try {
			folder = cacheFolder;
			NodeList.entries = new Sprite2[archiveCount];
			indexFiles = new SeekableBuffer[archiveCount];
			diskWorker = new WorkerQueue();
			try {
				cacheFolder.mkdirs();
				dataFile = new SeekableBuffer(new StreamHandle(new File(cacheFolder, "cache.dat"), "rw", DATA_LIMIT), PAGE_SIZE, WRITE_BUFFER_SIZE);
				masterIndex = new ComponentUpdater(MASTER_ARCHIVE, dataFile, openIndex(MASTER_ARCHIVE), MASTER_GROUP_LIMIT);
			} catch (IOException e) {
				dataFile = null;
				masterIndex = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Node.openCache(" + ')');
		}
	}

	static SeekableBuffer openIndex(int archive) throws IOException {
		return new SeekableBuffer(new StreamHandle(new File(folder, "cache.idx" + archive), "rw", INDEX_LIMIT), INDEX_PAGE_SIZE, INDEX_BUFFER_SIZE);
	}

	/**
	 * The archive's files: its store goes into NodeList.entries (the loading stages read its
	 * progress there) and the FileStore over it is returned. keepRaw and mode go to the FileStore;
	 * the two flags after mode are taken as the loading stages pass them, and no store reads them.
	 */
	static FileStore openArchive(ColorEnum id, boolean keepRaw, int mode, boolean flagA, boolean flagB, int unused) {
		try {
			int archive = id.getIndex(0);
			ComponentUpdater disk = null;
			if (null != dataFile) {
				try {
					if (null == indexFiles[archive]) {
						indexFiles[archive] = openIndex(archive);
					}
					disk = new ComponentUpdater(archive, dataFile, indexFiles[archive], GROUP_LIMIT);
				} catch (IOException e) {
					disk = null;
				}
			}
			Sprite2 store = new Sprite2(archive, disk, masterIndex, diskWorker, ResourceLoader.mainPanel, ScriptOpcode.handler.getCrc(archive), ScriptOpcode.handler.getVersion(archive));
			NodeList.entries[archive] = store;
			FileStore opened = new FileStore(store, keepRaw, mode);
			// The opened archives by id (SegmentData.cache), which the login blocks send the revisions
			// of (TextLayoutEntry.writeAllPanelStates) and GameView's CLEANUP drops the loading ones from.
			if (null == SegmentData.cache) {
				SegmentData.cache = new java.util.HashMap();
			}
			SegmentData.cache.put(id, opened);
			return opened;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Node.openArchive(" + ')');
		}
	}
}
