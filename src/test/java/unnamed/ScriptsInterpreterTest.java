package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class ScriptsInterpreterTest {

    // Opcodes as hv.execute dispatches them: 104 pushes the instruction's int operand, 44 skips
    // ahead by its operand when the two popped ints differ, 495 returns (the run ends there when
    // no frame is saved).
    private static ScriptContext2 run(int[]... code) throws IOException {
        // As the program's callers do: a pooled context, which the run gives back.
        ScriptContext2 ctx = NamedSlot.acquireEntry((byte) 10);
        PermissionCheckAlt.execute(new ScriptDefinition(new PacketBuffer(ScriptsJobTest.script(0, 0, 0, 0, code)), null), 100, ctx, (byte) 3);
        return ctx;
    }

    private static int depth(ScriptContext2 ctx) {
        return ctx.intSp * 717927929;
    }

    @Test
    public void branchSkipsOnlyWhenTheOperandsDiffer() throws Exception {
        // 1 != 2: the push of 7 is skipped.
        ScriptContext2 taken = run(new int[] {104, 0, 1}, new int[] {104, 0, 2}, new int[] {44, 0, 1}, new int[] {104, 0, 7}, new int[] {104, 0, 9}, new int[] {495, 0, 0});
        assertEquals(1, depth(taken));
        assertEquals(9, taken.intStack[0]);
        // 2 == 2: both pushes run.
        ScriptContext2 notTaken = run(new int[] {104, 0, 2}, new int[] {104, 0, 2}, new int[] {44, 0, 1}, new int[] {104, 0, 7}, new int[] {104, 0, 9}, new int[] {495, 0, 0});
        assertEquals(2, depth(notTaken));
        assertArrayEquals(new int[] {7, 9}, new int[] {notTaken.intStack[0], notTaken.intStack[1]});
    }

    @Test
    public void randomScaleAboveItsCapPushesOnlyTheCap() throws Exception {
        // 1152 pops two ints; with one above 700 it pushes 256 as its one result.
        ScriptContext2 capped = run(new int[] {104, 0, 800}, new int[] {104, 0, 100}, new int[] {1152, 0, 0}, new int[] {495, 0, 0});
        assertEquals(1, depth(capped));
        assertEquals(256, capped.intStack[0]);
    }

    @Test
    public void theSoundTargetOpTakesItsTwoArgumentsOffTheStack() throws Exception {
        // 1073 (EventQueue2.dispatchCommand) hands its two ints, id and delay, to the sound layer.
        final int[] got = new int[2];
        SceneLayer layer = ScriptOps4.cache;
        ScriptOps4.cache = new SceneLayer() {
            public void applyArgs(int id, int volume, byte flag) {
                got[0] = id;
                got[1] = volume;
            }
        };
        try {
            ScriptContext2 ctx = run(new int[] {104, 0, 9}, new int[] {104, 0, 5}, new int[] {104, 0, 30}, new int[] {1073, 0, 0}, new int[] {495, 0, 0});
            assertEquals(1, depth(ctx));
            assertEquals(9, ctx.intStack[0]);
            assertArrayEquals(new int[] {5, 30}, got);
        } finally {
            ScriptOps4.cache = layer;
        }
    }

    @Test
    public void aComponentsSlotValueIsFoundByItsPackedId() throws Exception {
        // Op 163 pops a packed component id (interface << 16 | component) and pushes that component's slot value.
        ScriptContext[] loaded = ModelRef.contexts;
        SceneObjectDef component = new SceneObjectDef();
        component.slotValue = 42 * 183587469;
        ModelRef.contexts = new ScriptContext[] {null, new ScriptContext(true, new SceneObjectDef[] {null, component})};
        try {
            ScriptContext2 ctx = run(new int[] {104, 0, 1 << 16 | 1}, new int[] {163, 0, 0}, new int[] {495, 0, 0});
            assertEquals(1, depth(ctx));
            assertEquals(42, ctx.intStack[0]);
        } finally {
            ModelRef.contexts = loaded;
        }
    }

    @Test
    public void theReadyFlagOpTakesItsArgumentOutsideTheLobbyToo() throws Exception {
        // Op 1077 pops its flag in every state and sets it only in the lobby (12); here the title state (8).
        int state = client.clientState;
        client.clientState = 8 * -779018013;
        try {
            ScriptContext2 ctx = run(new int[] {104, 0, 1}, new int[] {1077, 0, 0}, new int[] {104, 0, 9}, new int[] {495, 0, 0});
            assertEquals(1, depth(ctx));
            assertEquals(9, ctx.intStack[0]);
        } finally {
            client.clientState = state;
        }
    }

    @Test
    public void unknownOpcodeFailsInsteadOfDoingNothing() throws Exception {
        try {
            hv.execute(ConfigType.forId(396), new ScriptContext2(), 0);
            fail("opcode 396 has no handler");
        } catch (WrappedException expected) {
            // the default case throws, wrapped with hv.execute's trace name
        }
    }

    // hv's record: version (2 bytes, little endian), name (2-byte length, -1 for null, then the
    // bytes), then three 2-byte counts and their elements.
    private static byte[] record(int version, String name) {
        byte[] n = name == null ? new byte[0] : name.getBytes();
        byte[] out = new byte[2 + 2 + n.length + 6];
        out[0] = (byte) version;
        out[1] = (byte) (version >> 8);
        int len = name == null ? -1 : n.length;
        out[2] = (byte) len;
        out[3] = (byte) (len >> 8);
        System.arraycopy(n, 0, out, 4, n.length);
        return out;
    }

    @Test
    public void recordParserRejectsOtherVersions() {
        try {
            new hv(record(5, "abc"));
            fail("version 5 accepted");
        } catch (RecordVersionException e) {
            assertEquals(5, e.found);
            assertEquals(4, e.expected);
        }
    }

    // Scripts run from the script archive as the server's RUN_SCRIPT has them run (ScriptsJobTest's
    // archive and layout); the run's context is the pooled one it was handed.
    private static ScriptContext2 runFromArchive(Map<Integer, byte[]> files, CacheFileRecord call) throws IOException {
        FileStore before = ArchiveStore.archive;
        SpriteCache2.clearCache();
        try {
            ArchiveStore.archive = ScriptsJobTest.archive(files);
            EventQueue2.flushStream(call, (short) 2099);
            return (ScriptContext2) GameConstants.contextPool.get(GameConstants.contextPoolIndex * 1184511593);
        } finally {
            SpriteCache2.clearCache();
            ArchiveStore.archive = before;
        }
    }

    private static CacheFileRecord call(Object... data) {
        CacheFileRecord call = new CacheFileRecord();
        call.data = data;
        return call;
    }

    @Test
    public void placeholdersInTheArgumentsTakeTheEventsValues() throws Exception {
        Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
        files.put(3, ScriptsJobTest.script(1, 1, 1, 1, new int[] {578, 0, 0}, new int[] {686, 0, 0}, new int[] {495, 0, 0}));
        CacheFileRecord event = call(3, -2147483645, "event_opbase");
        event.name = "op";
        ScriptContext2 ctx = runFromArchive(files, event);
        // No primary component: -1; the op-base text: the event's name.
        assertEquals(-1, ctx.intStack[0]);
        assertEquals("op", ctx.objStack[0]);
    }

    @Test
    public void switchJumpsOnAKnownValueAndFallsThroughOnOthers() throws Exception {
        // push v; switch table 0 {2: +2}; push 100; return; push 200; return. DataGen's script, its switch-table
        // count (the byte after the six u16 counts) 0 replaced by the one table: u16 entries, then s32 value and jump.
        byte[] plain = ScriptsJobTest.script(1, 0, 1, 0, new int[] {578, 0, 0}, new int[] {85, 0, 0}, new int[] {104, 0, 100},
                new int[] {495, 0, 0}, new int[] {104, 0, 200}, new int[] {495, 0, 0});
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(plain, 0, 12);
        out.writeByte(1);
        out.writeShort(1);
        out.writeInt(2);
        out.writeInt(2);
        out.write(plain, 13, plain.length - 13);
        Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
        files.put(4, bytes.toByteArray());
        assertEquals(200, runFromArchive(files, call(4, 2)).intStack[0]);
        assertEquals(100, runFromArchive(files, call(4, 3)).intStack[0]);
    }

    @Test
    public void aFailingRunIsReportedWithItsScriptsAndGivesBackItsContext() throws Exception {
        Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
        // 5 calls 6, which calls 99: no such script. 7 jumps to itself until the step limit.
        files.put(5, ScriptsJobTest.script(0, 0, 0, 0, new int[] {205, 0, 6}, new int[] {495, 0, 0}));
        files.put(6, ScriptsJobTest.script(0, 0, 0, 0, new int[] {205, 0, 99}, new int[] {495, 0, 0}));
        files.put(7, ScriptsJobTest.script(0, 0, 0, 0, new int[] {939, 0, -1}, new int[] {495, 0, 0}));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        int pooled = GameConstants.contextPoolIndex;
        System.setOut(new PrintStream(printed, true));
        try {
            runFromArchive(files, call(5));
            runFromArchive(files, call(7));
        } finally {
            System.setOut(out);
        }
        // The report names the running script, then its callers, then the opcode.
        assertTrue(printed.toString(), printed.toString().contains(" 6 5 205"));
        assertTrue(printed.toString(), printed.toString().contains(" 7 939"));
        assertEquals(pooled, GameConstants.contextPoolIndex);
    }
}
