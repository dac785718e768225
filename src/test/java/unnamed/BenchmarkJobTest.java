package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The renderer benchmark as script op 167 runs it: ListIterator2.pushDefault pushes the
 * milliseconds that 10000 triangles take on a fresh 100x100 software renderer.
 */
public class BenchmarkJobTest {

    @Test
    public void op167PushesTheTimeOfTheTriangleDraws() {
        ScriptContext2 script = new ScriptContext2();
        long start = System.currentTimeMillis();
        ListIterator2.pushDefault(script, -615999506);
        long whole = System.currentTimeMillis() - start;
        assertEquals(1, script.intSp * 717927929);
        // 10000 triangles of about 2800 pixels each take well over a millisecond when drawn, and no longer than the call.
        assertTrue("elapsed " + script.intStack[0] + " of " + whole, script.intStack[0] > 0 && script.intStack[0] <= whole);
    }
}
