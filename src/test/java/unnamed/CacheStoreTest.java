package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data cache: sector files on disk, reference tables, containers and their checks.
 */
public class CacheStoreTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// "aaaaaaaaaaaabbbbbbbbbbbbcacheAAAA" packed by bzip2 -1, without its 4-byte file header.
	static final String BZIP2_HEX = "3141592653592eb1be810000054500404020003a402000310c082346d4d18cc51a26a9471e2ee48a70a1205d637d02";
	static final String BZIP2_TEXT = "aaaaaaaaaaaabbbbbbbbbbbbcacheAAAA";

	SeekableBuffer open(String name) throws IOException {
		return new SeekableBuffer(new StreamHandle(new File(this.folder.getRoot(), name), "rw", 1L << 30), 5200, 5200);
	}

	static byte[] pattern(int length, int seed) {
		byte[] bytes = new byte[length];
		for (int i = 0; i < length; i++) {
			bytes[i] = (byte) (i * 31 + seed);
		}
		return bytes;
	}

	static byte[] container(int type, byte[] payload, int unpackedLength) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(out);
		data.writeByte(type);
		data.writeInt(payload.length);
		if (type != 0) {
			data.writeInt(unpackedLength);
		}
		data.write(payload);
		return out.toByteArray();
	}

	static byte[] gzip(byte[] bytes) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream zip = new GZIPOutputStream(out);
		zip.write(bytes);
		zip.close();
		return out.toByteArray();
	}

	static byte[] hex(String text) {
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	static int crc(byte[] bytes) {
		CRC32 crc = new CRC32();
		crc.update(bytes);
		return (int) crc.getValue();
	}

	static byte[] withVersion(byte[] bytes, int version) {
		byte[] result = new byte[bytes.length + 2];
		System.arraycopy(bytes, 0, result, 0, bytes.length);
		result[bytes.length] = (byte) (version >> 8);
		result[bytes.length + 1] = (byte) version;
		return result;
	}

	static void bigSmart(DataOutputStream out, int value) throws IOException {
		if (value < 32768) {
			out.writeShort(value);
		} else {
			out.writeInt(value | 0x80000000);
		}
	}

	/**
	 * A format 7 table, named: groups[i] holds files[i] with the given CRCs and versions.
	 */
	static byte[] table(int revision, int[] groups, int[] groupNames, int[] crcs, int[] versions, int[][] files, int[][] fileNames) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(7);
		out.writeInt(revision);
		out.writeByte(1);
		bigSmart(out, groups.length);
		for (int i = 0; i < groups.length; i++) {
			bigSmart(out, groups[i] - (i == 0 ? 0 : groups[i - 1]));
		}
		for (int i = 0; i < groups.length; i++) {
			out.writeInt(groupNames[i]);
		}
		for (int i = 0; i < groups.length; i++) {
			out.writeInt(crcs[i]);
		}
		for (int i = 0; i < groups.length; i++) {
			out.writeInt(versions[i]);
		}
		for (int i = 0; i < groups.length; i++) {
			bigSmart(out, files[i].length);
		}
		for (int i = 0; i < groups.length; i++) {
			for (int j = 0; j < files[i].length; j++) {
				bigSmart(out, files[i][j] - (j == 0 ? 0 : files[i][j - 1]));
			}
		}
		for (int i = 0; i < groups.length; i++) {
			for (int j = 0; j < files[i].length; j++) {
				out.writeInt(fileNames[i][j]);
			}
		}
		return bytes.toByteArray();
	}

	/**
	 * Two files packed in one chunk: their bytes, then each size as an int, then the chunk count.
	 */
	static byte[] twoFileGroup(byte[] first, byte[] second) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(first);
		out.write(second);
		out.writeInt(first.length);
		out.writeInt(second.length - first.length);
		out.writeByte(1);
		return bytes.toByteArray();
	}

	@Test
	public void groupWrittenToDiskIsReadBackAfterReopening() throws IOException {
		SeekableBuffer data = open("main_file_cache.dat2");
		SeekableBuffer index = open("main_file_cache.idx2");
		ComponentUpdater store = new ComponentUpdater(2, data, index, 1000000);
		byte[] large = pattern(1500, 1);
		byte[] wide = pattern(700, 2);
		assertTrue(store.write(7, large, large.length, 0));
		assertTrue(store.write(70000, wide, wide.length, 0));
		byte[] small = pattern(10, 3);
		assertTrue(store.write(7, small, small.length, 0));

		// A new store over the same files, as the next start opens them: nothing is committed by hand.
		ComponentUpdater reopened = new ComponentUpdater(2, open("main_file_cache.dat2"), open("main_file_cache.idx2"), 1000000);
		assertArrayEquals(small, reopened.read(7, (byte) 0));
		assertArrayEquals(wide, reopened.read(70000, (byte) 0));
		assertNull(reopened.read(8, (byte) 0));
	}

	@Test
	public void sectorsOfAnotherArchiveAreNotRead() throws IOException {
		SeekableBuffer data = open("data");
		SeekableBuffer index = open("index");
		assertTrue(new ComponentUpdater(2, data, index, 1000000).write(0, pattern(100, 0), 100, 0));
		assertNull(new ComponentUpdater(3, data, index, 1000000).read(0, (byte) 0));
	}

	@Test
	public void referenceTableIsDecoded() throws IOException {
		byte[] body = table(1234, new int[] {0, 5, 40000}, new int[] {11, 22, 33}, new int[] {101, 102, 103}, new int[] {1, 2, 3},
				new int[][] {{0}, {1, 4}, {0, 1, 2}}, new int[][] {{7}, {8, 9}, {1, 2, 3}});
		byte[] packed = container(0, body, 0);
		GroupIndex index = new GroupIndex(packed, crc(packed));
		assertEquals(1234, index.revision * -461146011);
		assertEquals(40001, index.groupCount * -311250737);
		assertArrayEquals(new int[] {0, 5, 40000}, index.groupIds);
		assertEquals(2, index.fileCounts[5]);
		assertEquals(0, index.fileCounts[4]);
		assertArrayEquals(new int[] {1, 4}, index.fileIds[5]);
		assertEquals(5, index.fileSlots[5]);
		assertEquals(102, index.groupKeys[5]);
		assertEquals(3, index.groupVersions[40000]);
		assertEquals(5, index.nameIndex.lookup(22, 0));
		assertEquals(-1, index.nameIndex.lookup(44, 0));
		assertEquals(4, index.fileNameIndexes[5].lookup(9, 0));
	}

	@Test
	public void eachCompressionKindIsUnpacked() throws IOException {
		byte[] plain = "plain container".getBytes("UTF-8");
		assertArrayEquals(plain, FileStore.decodeBuffer(container(0, plain, 0)));
		assertArrayEquals(plain, FileStore.decodeBuffer(container(2, gzip(plain), plain.length)));
		byte[] text = BZIP2_TEXT.getBytes("UTF-8");
		assertArrayEquals(text, FileStore.decodeBuffer(container(1, hex(BZIP2_HEX), text.length)));
		try {
			FileStore.decodeBuffer(container(9, plain, plain.length));
			fail("unknown compression accepted");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void checksumMismatchIsRefused() throws Exception {
		byte[] packed = container(0, table(1, new int[] {0}, new int[] {0}, new int[] {0}, new int[] {1}, new int[][] {{0}}, new int[][] {{0}}), 0);
		try {
			new GroupIndex(packed, crc(packed) + 1);
			fail("table with a wrong CRC accepted");
		} catch (RuntimeException expected) {
		}

		SeekableBuffer data = open("data");
		ComponentUpdater master = new ComponentUpdater(255, data, open("index255"), 1 << 24);
		ComponentUpdater disk = new ComponentUpdater(1, data, open("index1"), 1 << 24);
		byte[] group = container(0, pattern(30, 4), 0);
		byte[] body = table(1, new int[] {0}, new int[] {0}, new int[] {crc(group) ^ 1}, new int[] {1}, new int[][] {{0}}, new int[][] {{0}});
		byte[] table = container(0, body, 0);
		assertTrue(master.write(1, withVersion(table, 1), table.length + 2, 0));
		assertTrue(disk.write(0, withVersion(group, 1), group.length + 2, 0));
		WorkerQueue worker = new WorkerQueue();
		try {
			Sprite2 store = new Sprite2(1, disk, master, worker, null, crc(table), 1);
			// The disk copy is read, found wrong and dropped; with no server nothing else comes.
			for (int i = 0; i < 500 && !store.diskMissed.containsKey(new Integer(0)); i++) {
				assertNull(store.readBytes(0, (byte) 0));
				Thread.sleep(10);
			}
			assertTrue(store.diskMissed.containsKey(new Integer(0)));
			assertNull(store.readBytes(0, (byte) 0));
		} finally {
			worker.stopWorker();
		}
	}
}
