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
import java.util.Map;
import java.util.TreeMap;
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

	/** The table DataGen writes for the named shader store (archive 44), here with gaps between its group ids. */
	@Test
	public void referenceTableIsDecoded() throws IOException {
		Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
		groups.put(44, new TreeMap<Integer, byte[]>());
		server.DataGen.shaders(groups);
		Map<Integer, Integer> crcs = new TreeMap<Integer, Integer>();
		crcs.put(0, 101);
		crcs.put(2, 102);
		crcs.put(40000, 103);
		byte[] packed = container(0, server.DataGen.table(44, crcs, "", true), 0);
		GroupIndex index = new GroupIndex(packed, crc(packed));
		assertEquals(40001, index.groupCount * -311250737);
		assertArrayEquals(new int[] {0, 2, 40000}, index.groupIds);
		assertEquals(1, index.fileCounts[2]);
		assertEquals(0, index.fileCounts[1]);
		assertEquals(102, index.groupKeys[2]);
		assertEquals(2, index.nameIndex.lookup("water.fs".hashCode(), 0));
		assertEquals(-1, index.nameIndex.lookup("water.vs".hashCode(), 0));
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
		byte[] packed = container(0, server.DataGen.table(-1, java.util.Collections.singletonMap(0, 0), "", false), 0);
		try {
			new GroupIndex(packed, crc(packed) + 1);
			fail("table with a wrong CRC accepted");
		} catch (RuntimeException expected) {
		}

		SeekableBuffer data = open("data");
		ComponentUpdater master = new ComponentUpdater(255, data, open("index255"), 1 << 24);
		ComponentUpdater disk = new ComponentUpdater(1, data, open("index1"), 1 << 24);
		byte[] group = container(0, pattern(30, 4), 0);
		byte[] table = container(0, server.DataGen.table(-1, java.util.Collections.singletonMap(0, crc(group) ^ 1), "", false), 0);
		assertTrue(master.write(1, withVersion(table, 1), table.length + 2, 0));
		assertTrue(disk.write(0, withVersion(group, 0), group.length + 2, 0));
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
