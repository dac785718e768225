package unnamed;

import java.util.HashMap;

/**
 * The store behind one archive's FileStore. A group is looked for first in the disk cache, then
 * asked of the update server; what the server sends is checked against the reference table's CRC,
 * given a two-byte version trailer and written to disk, so a later start reads it from there. The
 * reference table itself is group archive of the master store (archive 255) and must match the
 * CRC and version the server's checksum table gives for this archive. A group that fails its
 * check is refused: nothing is returned or stored, and the next read asks for it again. The
 * loading screens read each archive's progress through NodeList.entries, one per archive id.
 */
public class Sprite2 extends AbstractStore {
	final int archive;
	final ComponentUpdater disk;
	final ComponentUpdater master;
	final WorkerQueue worker;
	final BaseChannel channel;
	final int tableCrc;
	final int tableVersion;
	GroupIndex table;
	Object tableRequest;
	boolean tableMissed;
	final HashMap requests = new HashMap();
	final HashMap diskMissed = new HashMap();
	// Groups handed out so far, and how many of them passed their checks.
	int loadedCount;
	int validCount;
	static FileStore spriteArchive;

	/**
	 * disk and master may be null where there is no disk cache, channel where there is no server.
	 */
	public Sprite2(int archive, ComponentUpdater disk, ComponentUpdater master, WorkerQueue worker, BaseChannel channel, int tableCrc, int tableVersion) {
		try {
			this.archive = archive;
			this.disk = disk;
			this.master = master;
			this.worker = worker;
			this.channel = channel;
			this.tableCrc = tableCrc;
			this.tableVersion = tableVersion;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Sprite2.<init>(" + ')');
		}
	}

	/**
	 * The reference table, or null while it is still being fetched.
	 */
	synchronized GroupIndex getEntry(int unused) {
		try {
			if (null != this.table) {
				return this.table;
			}
			if (null == this.tableRequest) {
				this.tableRequest = this.start(this.tableMissed ? null : this.master, 255, this.archive, true);
				if (null == this.tableRequest) {
					return null;
				}
			}
			byte[] data = this.poll(this.tableRequest);
			if (null == data) {
				return null;
			}
			boolean fromDisk = this.tableRequest instanceof DiskRequest;
			this.tableRequest = null;
			int length = data.length - 2;
			if (length < 0 || crc(data, length) != this.tableCrc || fromDisk && version(data) != (this.tableVersion & 65535)) {
				// A stale or damaged disk copy is replaced from the server; a bad server copy is
				// refused and asked for again on the next call.
				if (fromDisk) {
					this.tableMissed = true;
					this.tableRequest = this.start(null, 255, this.archive, true);
				}
				return null;
			}
			byte[] container = new byte[length];
			System.arraycopy(data, 0, container, 0, length);
			this.table = new GroupIndex(container, this.tableCrc);
			if (!fromDisk && null != this.master) {
				setVersion(data, this.tableVersion);
				this.worker.newPutRequest(this.archive, data, this.master, (short) 0);
			}
			return this.table;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Sprite2.getEntry(" + ')');
		}
	}

	/**
	 * The group's container with its version trailer, or null while it is not here yet.
	 */
	synchronized byte[] readBytes(int group, byte unused) {
		try {
			return this.fetch(group, true);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Sprite2.readBytes(" + ')');
		}
	}

	/**
	 * Starts a prefetch of the group without waiting for it.
	 */
	synchronized void writeBytes(int group, byte unused) {
		try {
			this.fetch(group, false);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Sprite2.writeBytes(" + ')');
		}
	}

	/**
	 * How far the group has come, 0 to 100.
	 */
	synchronized int getSize(int group, int unused) {
		try {
			Object request = this.requests.get(new Integer(group));
			if (request instanceof Request) {
				PacketBuffer data = ((Request) request).data;
				if (null == data) {
					return 0;
				}
				return (int) (100L * (data.position * -185904669) / data.buffer.length);
			}
			// A disk read in flight has no partial progress to show.
			return 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Sprite2.getSize(" + ')');
		}
	}

	byte[] fetch(int group, boolean urgent) {
		try {
			GroupIndex index = this.getEntry(0);
			if (null == index || group < 0 || group >= index.groupKeys.length || index.fileCounts[group] == 0) {
				return null;
			}
			Integer key = new Integer(group);
			Object request = this.requests.get(key);
			if (null == request) {
				request = this.start(this.diskMissed.containsKey(key) ? null : this.disk, this.archive, group, urgent);
				if (null == request) {
					return null;
				}
				this.requests.put(key, request);
			}
			byte[] data = this.poll(request);
			if (null == data) {
				return null;
			}
			this.requests.remove(key);
			boolean fromDisk = request instanceof DiskRequest;
			++this.loadedCount;
			if (data.length < 2 || crc(data, data.length - 2) != index.groupKeys[group] || fromDisk && version(data) != (index.groupVersions[group] & 65535)) {
				if (fromDisk) {
					// Not on disk, or an older copy: ask the server instead.
					this.diskMissed.put(key, key);
					Object next = this.start(null, this.archive, group, urgent);
					if (null != next) {
						this.requests.put(key, next);
					}
				}
				return null;
			}
			++this.validCount;
			if (!fromDisk) {
				setVersion(data, index.groupVersions[group]);
				if (null != this.disk) {
					this.worker.newPutRequest(group, data, this.disk, (short) 0);
				}
			}
			return data;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Sprite2.fetch(" + ')');
		}
	}

	/**
	 * A disk read when store is given, else a request to the server; null when neither is there.
	 */
	Object start(ComponentUpdater store, int archive, int group, boolean urgent) {
		try {
			if (null != store) {
				return this.worker.newRequest(group, store, (byte) 0);
			}
			// A full queue is not an error: the group is asked for again on a later call.
			if (null == this.channel || (urgent ? this.channel.isHighFull(0) : this.channel.isFull(0))) {
				return null;
			}
			return this.channel.enqueue(archive, group, (byte) 2, urgent, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Sprite2.start(" + ')');
		}
	}

	/**
	 * The request's bytes once it is done; a disk miss gives an empty array.
	 */
	byte[] poll(Object request) {
		try {
			if (request instanceof DiskRequest) {
				DiskRequest job = (DiskRequest) request;
				if (job.pending) {
					return null;
				}
				return null == job.data ? new byte[0] : job.data;
			}
			Request download = (Request) request;
			if (download.waiting) {
				return null;
			}
			return download.data.buffer;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Sprite2.poll(" + ')');
		}
	}

	/**
	 * How far the reference table has come, 0 to 100; 100 once it is decoded.
	 */
	synchronized int getCompletion(int unused) {
		try {
			if (null != this.getEntry(0)) {
				return 100;
			}
			if (this.tableRequest instanceof Request) {
				PacketBuffer data = ((Request) this.tableRequest).data;
				if (null != data) {
					// Held below 100 until the table has been checked and decoded.
					return Math.min(99, (int) (100L * (data.position * -185904669) / data.buffer.length));
				}
			}
			return 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Sprite2.getCompletion(" + ')');
		}
	}

	/**
	 * True once the reference table is here, so the counts below mean something.
	 */
	synchronized boolean isAvailable(int unused) {
		return null != this.table;
	}

	boolean isActive(int unused) {
		return this.isAvailable(unused);
	}

	/**
	 * The number of groups the reference table lists.
	 */
	synchronized int getTotalCount(int unused) {
		return null == this.table ? 0 : this.table.groupIds.length;
	}

	int getTotal(int unused) {
		return this.getTotalCount(unused);
	}

	/**
	 * Groups read so far, from disk or from the server, whether they passed their checks or not.
	 */
	synchronized int getLoadedCount(int unused) {
		return this.loadedCount;
	}

	/**
	 * Groups read so far that matched the reference table.
	 */
	synchronized int getValidCount(int unused) {
		return this.validCount;
	}

	int getCompleted(int unused) {
		return this.getValidCount(unused);
	}

	static int crc(byte[] data, int length) {
		return TrackPlayer.computeCrc32(data, 0, length, (byte) 31);
	}

	static int version(byte[] data) {
		return (data[data.length - 2] & 255) << 8 | data[data.length - 1] & 255;
	}

	static void setVersion(byte[] data, int version) {
		data[data.length - 2] = (byte) (version >> 8);
		data[data.length - 1] = (byte) version;
	}

	GroupIndex getHeader() {
		return this.getEntry(0);
	}

	GroupIndex getFooter() {
		return this.getEntry(0);
	}

	GroupIndex getBody() {
		return this.getEntry(0);
	}

	GroupIndex getRoot() {
		return this.getEntry(0);
	}

	byte[] readBlock(int group) {
		return this.readBytes(group, (byte) 0);
	}

	byte[] readSlice(int group) {
		return this.readBytes(group, (byte) 0);
	}

	void skip(int group) {
		this.writeBytes(group, (byte) 0);
	}

	void truncate(int group) {
		this.writeBytes(group, (byte) 0);
	}

	int getFlags(int group) {
		return this.getSize(group, 0);
	}

	int getCount(int group) {
		return this.getSize(group, 0);
	}
}
