package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.security.KeyPair;
import java.security.interfaces.RSAPublicKey;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The start opens the cache folder's files (Node.openCache) and the loading stages open each
 * archive on them (Node.openArchive) once the checksum table is here: an archive whose reference
 * table and groups are on disk is read from there. Uses the cache tests' builders.
 */
public class StartCacheTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void archiveOpenedAtStartReadsItsFilesFromTheCacheFolder() throws Exception {
		File cache = folder.newFolder("cache");
		Node.openCache(cache, LoadingController.weights.length);
		assertTrue(new File(cache, "cache.dat").exists());
		int archive = ColorEnum.SPRITES.getIndex(0);

		byte[] file = CacheStoreTest.pattern(40, 1);
		byte[] group = CacheStoreTest.container(2, CacheStoreTest.gzip(file), file.length);
		byte[] table = CacheStoreTest.container(0, server.DataGen.table(archive, java.util.Collections.singletonMap(4, CacheStoreTest.crc(group)), "sprites", true), 0);
		assertTrue(Node.masterIndex.write(archive, CacheStoreTest.withVersion(table, 1), table.length + 2, 0));
		Node.indexFiles[archive] = Node.openIndex(archive);
		ComponentUpdater disk = new ComponentUpdater(archive, Node.dataFile, Node.indexFiles[archive], 1 << 24);
		assertTrue(disk.write(4, CacheStoreTest.withVersion(group, 0), group.length + 2, 0));

		// The checksum table the update server would send: this archive's table CRC and version.
		int[][] entries = new int[archive + 1][];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = new int[] {i == archive ? CacheStoreTest.crc(table) : 0, i == archive ? 1 : 0, 0, 0};
		}
		KeyPair keys = CacheUpdateServerTest.keys();
		RSAPublicKey key = (RSAPublicKey) keys.getPublic();
		ScriptOpcode.handler = new ConnectionHandler(null, null, null, key.getPublicExponent(), key.getModulus());
		ScriptOpcode.handler.table = new EntryTable2(new PacketBuffer(CacheUpdateServerTest.checksumTable(entries, keys, false)), key.getPublicExponent(), key.getModulus());
		try {
			FileStore files = Node.openArchive(ColorEnum.SPRITES, false, 1, false, true, 0);
			assertNotNull(NodeList.entries[archive]);
			assertSame(NodeList.entries[archive], files.store);
			byte[] found = null;
			for (int i = 0; i < 500 && found == null; i++) {
				found = files.getFileByNames("sprites", "");
				Thread.sleep(10);
			}
			assertArrayEquals(file, found);
		} finally {
			ScriptOpcode.handler = null;
			Node.diskWorker.stopWorker();
		}
	}
}
