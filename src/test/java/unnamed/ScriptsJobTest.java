package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Running a script as the server's RUN_SCRIPT packet has it run (ScriptOpcodeHandler hands the
 * record to EventQueue2.flushStream): the script is read from the script archive, decoded, and
 * interpreted, and what it does lands in the session's player variables.
 */
public class ScriptsJobTest {

    /**
     * An archive source holding one file (id 0) a group, as the update channel delivers them: the reference table
     * DataGen.table writes for the groups and the containers.
     */
    static class Groups extends AbstractStore {
        final Map<Integer, byte[]> containers = new TreeMap<Integer, byte[]>();
        final byte[] table;

        /** Groups of an archive DataGen lists no group of (archive -1): one file each, not named. */
        Groups(Map<Integer, byte[]> files) throws IOException {
            this(files, -1, false);
        }

        /** The groups listed as DataGen.table lists those of the archive (named: each group's name hash). */
        Groups(Map<Integer, byte[]> files, int archive, boolean named) throws IOException {
            Map<Integer, Integer> crcs = new TreeMap<Integer, Integer>();
            for (Map.Entry<Integer, byte[]> file : files.entrySet()) {
                this.containers.put(file.getKey(), container(file.getValue()));
                crcs.put(file.getKey(), crc(this.containers.get(file.getKey())));
            }
            this.table = container(server.DataGen.table(archive, crcs, "", named));
        }

        static byte[] container(byte[] data) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeByte(0);
            out.writeInt(data.length);
            out.write(data);
            return bytes.toByteArray();
        }

        static int crc(byte[] data) {
            CRC32 crc = new CRC32();
            crc.update(data);
            return (int) crc.getValue();
        }

        GroupIndex getEntry(int id) { return new GroupIndex(this.table, crc(this.table)); }
        byte[] readBytes(int id, byte check) { return this.containers.get(id); }
        GroupIndex getHeader() { return null; }
        void writeBytes(int id, byte check) { }
        byte[] readBlock(int id) { return null; }
        GroupIndex getFooter() { return null; }
        GroupIndex getBody() { return null; }
        byte[] readSlice(int id) { return null; }
        int getSize(int id, int check) { return 100; }
        void skip(int id) { }
        void truncate(int id) { }
        int getFlags(int id) { return 0; }
        int getCount(int id) { return 0; }
        GroupIndex getRoot() { return null; }
    }

    static FileStore archive(Map<Integer, byte[]> files) throws IOException {
        return new FileStore(new Groups(files), false, 0);
    }

    /**
     * A script in ScriptDefinition's layout: int locals, object locals, int arguments, object
     * arguments, no switch table, then {opcode, kind, operand} (kind 2: a var of the player domain).
     */
    static byte[] script(int intLocals, int objLocals, int intArgs, int objArgs, int[]... code) throws IOException {
        return server.DataGen.script(intLocals, objLocals, intArgs, objArgs, code);
    }

    static void runAsServerAsks(Object... data) {
        CacheFileRecord call = new CacheFileRecord();
        call.data = data;
        EventQueue2.flushStream(call, (short) 2099);
    }

    FileStore scripts;
    ResourceIndex session;
    PlayerVarDefinitions vars;
    Map domains;
    ResourceProvider provider;

    @Before
    public void setUp() throws IOException {
        this.scripts = ArchiveStore.archive;
        this.session = TaskQueue.activeSession;
        this.vars = FontRegistry.nodeTable;
        this.domains = EntityDefinition2.cacheMap;
        this.provider = SceneModelObject.sharedCache;
        SpriteCache2.clearCache();
        Map<Integer, byte[]> vars = new TreeMap<Integer, byte[]>();
        // Player var 0: key 3 (the type), type 0 (an int), end.
        vars.put(0, new byte[] {3, 0, 0});
        FontRegistry.nodeTable = new PlayerVarDefinitions(null, VarType.NODE, Language.current, archive(vars));
        EntityDefinition2.cacheMap = new java.util.HashMap();
        EntityDefinition2.cacheMap.put(VarType.NODE, FontRegistry.nodeTable);
        SceneModelObject.sharedCache = new DefinitionSource();
        TaskQueue.activeSession = new ResourceIndex(FontRegistry.nodeTable, null, 0);
    }

    @After
    public void tearDown() {
        SpriteCache2.clearCache();
        ArchiveStore.archive = this.scripts;
        TaskQueue.activeSession = this.session;
        FontRegistry.nodeTable = this.vars;
        EntityDefinition2.cacheMap = this.domains;
        SceneModelObject.sharedCache = this.provider;
    }

    @Test
    public void serverAskedScriptSetsAPlayerVariable() throws IOException {
        Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
        // 1 (a, s): varp 0 = 2(a, 4); then varp 0 + the length of s into varp 0.
        files.put(1, script(1, 1, 1, 1, new int[] {578, 0, 0}, new int[] {104, 0, 4}, new int[] {205, 0, 2}, new int[] {470, 2, 0},
                new int[] {777, 2, 0}, new int[] {686, 0, 0}, new int[] {936, 0, 0}, new int[] {200, 0, 0}, new int[] {470, 2, 0},
                new int[] {495, 0, 0}));
        // 2 (x, y): x - y.
        files.put(2, script(2, 0, 2, 0, new int[] {578, 0, 0}, new int[] {578, 0, 1}, new int[] {925, 0, 0}, new int[] {495, 0, 0}));
        ArchiveStore.archive = archive(files);

        int pooled = GameConstants.contextPoolIndex;
        runAsServerAsks(1, 30, "test");

        assertEquals(30 - 4 + 4, TaskQueue.activeSession.nodes.getInt((BaseDefinition) FontRegistry.nodeTable.getEntry(0, 0), (byte) 0));
        assertEquals(pooled, GameConstants.contextPoolIndex);
    }
}
