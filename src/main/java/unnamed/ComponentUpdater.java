package unnamed;

import java.io.IOException;

/**
 * The disk store of one archive: an index file of 6-byte entries (group length, first sector,
 * both 3 bytes) and a data file of 520-byte sectors shared by every archive. A sector starts with
 * the group id (2 bytes, or 4 for ids over 65535), the chunk number (2 bytes), the next sector
 * (3 bytes) and the archive id (1 byte); the rest holds the group's bytes. A chain whose headers
 * do not name this group, chunk and archive reads as absent.
 */
public class ComponentUpdater {
	static final int SECTOR_SIZE = 520;
	static byte[] sector = new byte[520];
	final int archive;
	SeekableBuffer data;
	SeekableBuffer index;
	int maxSize;

	public ComponentUpdater(int archive, SeekableBuffer data, SeekableBuffer index, int maxSize) {
		try {
			this.archive = archive;
			this.data = data;
			this.index = index;
			this.maxSize = maxSize;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ComponentUpdater.<init>(" + ')');
		}
	}

	/**
	 * The group's bytes, or null when the group is not stored or its chain is broken.
	 */
	byte[] read(int group, byte unused) {
		try {
			synchronized (this.data) {
				try {
					if (this.index.getLength() < 6L * group + 6L) {
						return null;
					}
					this.index.seek(6L * group);
					this.index.read(sector, 0, 6, 0);
					int length = readMedium(sector, 0);
					int next = readMedium(sector, 3);
					if (length < 0 || length > this.maxSize) {
						return null;
					}
					if (next <= 0 || (long) next > this.data.getLength() / 520L) {
						return null;
					}
					byte[] result = new byte[length];
					int header = group > 65535 ? 10 : 8;
					int position = 0;
					for (int chunk = 0; position < length; chunk++) {
						if (next == 0) {
							return null;
						}
						int size = Math.min(length - position, 520 - header);
						this.data.seek(520L * next);
						this.data.read(sector, 0, header + size, 0);
						if (!this.matches(group, chunk, header)) {
							return null;
						}
						int following = readMedium(sector, header - 4);
						if (following < 0 || (long) following > this.data.getLength() / 520L) {
							return null;
						}
						System.arraycopy(sector, header, result, position, size);
						position += size;
						next = following;
					}
					return result;
				} catch (IOException e) {
					return null;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ComponentUpdater.read(" + ')');
		}
	}

	/**
	 * Stores length bytes of bytes as the group, over its old chain where that chain is sound,
	 * else at the end of the data file. Returns false when the files could not be written.
	 */
	boolean write(int group, byte[] bytes, int length, int unused) {
		try {
			synchronized (this.data) {
				if (length < 0 || length > this.maxSize) {
					throw new IllegalArgumentException("" + this.archive + ',' + group + ',' + length);
				}
				return this.writeChain(group, bytes, length, true) || this.writeChain(group, bytes, length, false);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ComponentUpdater.write(" + ')');
		}
	}

	boolean writeChain(int group, byte[] bytes, int length, boolean overwrite) {
		try {
			try {
				int current;
				if (overwrite) {
					if (this.index.getLength() < 6L * group + 6L) {
						return false;
					}
					this.index.seek(6L * group);
					this.index.read(sector, 0, 6, 0);
					current = readMedium(sector, 3);
					if (current <= 0 || (long) current > this.data.getLength() / 520L) {
						return false;
					}
				} else {
					current = this.freeSector();
				}
				writeMedium(sector, 0, length);
				writeMedium(sector, 3, current);
				this.index.seek(6L * group);
				this.index.write(sector, 0, 6, (byte) 0);
				int header = group > 65535 ? 10 : 8;
				int position = 0;
				for (int chunk = 0; position < length; chunk++) {
					int next = 0;
					if (overwrite) {
						this.data.seek(520L * current);
						try {
							this.data.read(sector, 0, header, 0);
						} catch (java.io.EOFException e) {
							overwrite = false;
						}
						if (overwrite) {
							if (!this.matches(group, chunk, header)) {
								return false;
							}
							next = readMedium(sector, header - 4);
							if (next < 0 || (long) next > this.data.getLength() / 520L) {
								return false;
							}
						}
					}
					if (next == 0) {
						overwrite = false;
						next = this.freeSector();
						if (next == current) {
							++next;
						}
					}
					int size = Math.min(length - position, 520 - header);
					if (length - position <= 520 - header) {
						next = 0;
					}
					if (header == 10) {
						sector[0] = (byte) (group >>> 24);
						sector[1] = (byte) (group >> 16);
						sector[2] = (byte) (group >> 8);
						sector[3] = (byte) group;
					} else {
						sector[0] = (byte) (group >> 8);
						sector[1] = (byte) group;
					}
					sector[header - 6] = (byte) (chunk >> 8);
					sector[header - 5] = (byte) chunk;
					writeMedium(sector, header - 4, next);
					sector[header - 1] = (byte) this.archive;
					System.arraycopy(bytes, position, sector, header, size);
					this.data.seek(520L * current);
					this.data.write(sector, 0, header + size, (byte) 0);
					position += size;
					current = next;
				}
				// The write buffers go to the files at once (nothing else writes them out), so the
				// group is on disk for the next start even when the program is stopped.
				this.data.writeBack(0);
				this.index.writeBack(0);
				return true;
			} catch (IOException e) {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ComponentUpdater.writeChain(" + ')');
		}
	}

	/**
	 * Sector 0 is never used, so a chain pointer of 0 can mean "no next sector".
	 */
	int freeSector() {
		int next = (int) ((this.data.getLength() + 519L) / 520L);
		return next == 0 ? 1 : next;
	}

	boolean matches(int group, int chunk, int header) {
		int id = header == 10 ? (sector[0] & 255) << 24 | (sector[1] & 255) << 16 | (sector[2] & 255) << 8 | sector[3] & 255 : (sector[0] & 255) << 8 | sector[1] & 255;
		int part = (sector[header - 6] & 255) << 8 | sector[header - 5] & 255;
		return id == group && part == chunk && (sector[header - 1] & 255) == this.archive;
	}

	static int readMedium(byte[] bytes, int offset) {
		return (bytes[offset] & 255) << 16 | (bytes[offset + 1] & 255) << 8 | bytes[offset + 2] & 255;
	}

	static void writeMedium(byte[] bytes, int offset, int value) {
		bytes[offset] = (byte) (value >> 16);
		bytes[offset + 1] = (byte) (value >> 8);
		bytes[offset + 2] = (byte) value;
	}

	// The interface events, under the names ScriptOps3 and ComponentDecoder use
	/**
	 * Queues the events of one event type (0 or 1, see ScriptOps3.runWidgetEvents) for every
	 * component of an interface group, loading the group first; a group that can't be loaded yet
	 * gets none.
	 */
	static void processGroup(int group, int eventType, byte dummy) {
		try {
			if (ObjectConfig.loadIfAbsent(group, null, (byte) 0)) {
				ScriptOps3.runWidgetEvents(ModelRef.contexts[group].getEntries(-398478576), eventType, dummy);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ComponentUpdater.processGroup(" + ')');
		}
	}

	static void notify(int group, int eventType, byte dummy) {
		processGroup(group, eventType, dummy);
	}
}
