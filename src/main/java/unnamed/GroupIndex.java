package unnamed;

/**
 * The reference table of one archive, decoded from its container. Layout after unpacking: format
 * byte (5 to 7); from format 6 the revision as an int; a flags byte whose bit 0 says names are
 * present; the group count and the delta-coded group ids (big smarts from format 7, else shorts);
 * group name hashes when named; each group's CRC; each group's version; each group's file count;
 * each group's delta-coded file ids; file name hashes when named. Arrays indexed by group run up
 * to the highest group id, so absent groups read as 0 files.
 */
public class GroupIndex {
	int revision;
	int groupCount;
	int[] groupIds;
	int[] nameCache;
	NameHashIndex nameIndex;
	int[] groupKeys;
	int[] groupVersions;
	int[] fileCounts;
	int[][] fileIds;
	int[] fileSlots;
	int[][] fileNameIds;
	NameHashIndex[] fileNameIndexes;
	int crc;

	/**
	 * A container whose CRC differs from expectedCrc is refused with a RuntimeException before
	 * anything is decoded.
	 */
	GroupIndex(byte[] container, int expectedCrc) {
		try {
			this.crc = TrackPlayer.computeCrc32(container, 0, container.length, (byte) 31);
			if (this.crc != expectedCrc) {
				throw new RuntimeException("crc " + this.crc + " != " + expectedCrc);
			}
			this.decode(FileStore.decodeBuffer(container));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GroupIndex.<init>(" + ')');
		}
	}

	void decode(byte[] data) {
		try {
			PacketBuffer buffer = new PacketBuffer(data);
			int format = buffer.readUnsignedByte((byte) 5);
			if (format < 5 || format > 7) {
				throw new RuntimeException("format " + format);
			}
			this.revision = (format >= 6 ? buffer.readInt(-95516070) : 0) * -1966704275;
			boolean named = (buffer.readUnsignedByte((byte) 5) & 1) != 0;
			int count = format >= 7 ? buffer.readBigSmart() : buffer.readUnsignedShort(-1005667019);
			this.groupIds = new int[count];
			int last = -1;
			int id = 0;
			for (int i = 0; i < count; i++) {
				id += format >= 7 ? buffer.readBigSmart() : buffer.readUnsignedShort(-1005667019);
				this.groupIds[i] = id;
				if (id > last) {
					last = id;
				}
			}
			int size = last + 1;
			this.groupCount = size * 1102337583;
			this.groupKeys = new int[size];
			this.groupVersions = new int[size];
			this.fileCounts = new int[size];
			this.fileIds = new int[size][];
			this.fileSlots = new int[size];
			if (named) {
				this.nameCache = new int[size];
				for (int i = 0; i < count; i++) {
					this.nameCache[this.groupIds[i]] = buffer.readInt(-95516070);
				}
				this.nameIndex = new NameHashIndex(this.nameCache, this.groupIds);
			}
			for (int i = 0; i < count; i++) {
				this.groupKeys[this.groupIds[i]] = buffer.readInt(-95516070);
			}
			for (int i = 0; i < count; i++) {
				this.groupVersions[this.groupIds[i]] = buffer.readInt(-95516070);
			}
			for (int i = 0; i < count; i++) {
				this.fileCounts[this.groupIds[i]] = format >= 7 ? buffer.readBigSmart() : buffer.readUnsignedShort(-1005667019);
			}
			for (int i = 0; i < count; i++) {
				int group = this.groupIds[i];
				int files = this.fileCounts[group];
				int[] ids = new int[files];
				int file = 0;
				int max = -1;
				for (int j = 0; j < files; j++) {
					file += format >= 7 ? buffer.readBigSmart() : buffer.readUnsignedShort(-1005667019);
					ids[j] = file;
					if (file > max) {
						max = file;
					}
				}
				this.fileIds[group] = ids;
				this.fileSlots[group] = max + 1;
			}
			if (named) {
				this.fileNameIds = new int[size][];
				this.fileNameIndexes = new NameHashIndex[size];
				for (int i = 0; i < count; i++) {
					int group = this.groupIds[i];
					int[] ids = this.fileIds[group];
					this.fileNameIds[group] = new int[this.fileSlots[group]];
					for (int j = 0; j < ids.length; j++) {
						this.fileNameIds[group][ids[j]] = buffer.readInt(-95516070);
					}
					this.fileNameIndexes[group] = new NameHashIndex(this.fileNameIds[group], ids);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GroupIndex.decode(" + ')');
		}
	}
}
