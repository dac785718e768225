package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class ScriptsInterpreterTest {

    // A compiled script in ScriptDefinition's documented layout (big-endian): six u16 local and
    // argument counts, u8 switch tables (none), s32 instruction count, then per instruction a u16
    // opcode, operand kind 0 and its s32 operand.
    private static ScriptDefinition decode(int[] opcodes, int[] operands) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (int i = 0; i < 6; i++) {
            out.writeShort(0);
        }
        out.writeByte(0);
        out.writeInt(opcodes.length);
        for (int i = 0; i < opcodes.length; i++) {
            out.writeShort(opcodes[i]);
            out.writeByte(0);
            out.writeInt(operands[i]);
        }
        return new ScriptDefinition(new PacketBuffer(bytes.toByteArray()), null);
    }

    // Opcodes as hv.execute dispatches them: 104 pushes the instruction's int operand, 927 pops
    // two ints and pushes their bitwise and, 44 skips ahead by its operand when the two popped
    // ints differ, 495 returns (the run ends there when no frame is saved).
    private static ScriptContext2 run(int[] opcodes, int[] operands) throws IOException {
        ScriptContext2 ctx = new ScriptContext2();
        PermissionCheckAlt.execute(decode(opcodes, operands), 100, ctx, (byte) 3);
        return ctx;
    }

    private static int depth(ScriptContext2 ctx) {
        return ctx.intSp * 717927929;
    }

    @Test
    public void decodedScriptLeavesItsResultOnTheStack() throws Exception {
        ScriptContext2 ctx = run(new int[] {104, 104, 927, 495}, new int[] {6, 3, 0, 0});
        assertEquals(1, depth(ctx));
        assertEquals(6 & 3, ctx.intStack[0]);
    }

    @Test
    public void branchSkipsOnlyWhenTheOperandsDiffer() throws Exception {
        // 1 != 2: the push of 7 is skipped.
        ScriptContext2 taken = run(new int[] {104, 104, 44, 104, 104, 495}, new int[] {1, 2, 1, 7, 9, 0});
        assertEquals(1, depth(taken));
        assertEquals(9, taken.intStack[0]);
        // 2 == 2: both pushes run.
        ScriptContext2 notTaken = run(new int[] {104, 104, 44, 104, 104, 495}, new int[] {2, 2, 1, 7, 9, 0});
        assertEquals(2, depth(notTaken));
        assertArrayEquals(new int[] {7, 9}, new int[] {notTaken.intStack[0], notTaken.intStack[1]});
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
    public void recordParserReadsVersionFour() throws Exception {
        hv parsed = new hv(record(4, "abc"));
        assertEquals("abc", parsed.name);
        assertEquals(0, parsed.hrFirst.length);
        assertEquals(0, parsed.hrSecond.length);
        assertEquals(0, parsed.hjItems.length);
        assertNull(new hv(record(4, null)).name);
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
}
