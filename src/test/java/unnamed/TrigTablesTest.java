package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The angle tables that the camera, the models and the scene turn by: 16384 steps a turn. */
public class TrigTablesTest {

    @Test
    public void quarterTurnsLandOnTheAxes() {
        assertEquals(16384, IntTrigTable.SIN_TABLE[IntTrigTable.ANGLE_1_4]);
        assertEquals(0, IntTrigTable.COS_TABLE[IntTrigTable.ANGLE_1_4]);
        assertEquals(-16384, IntTrigTable.COS_TABLE[IntTrigTable.ANGLE_1_2]);
        assertEquals(1.0F, TrigTables.sinTable[4096], 1e-6F);
        assertEquals(-1.0F, TrigTables.cosTable[8192], 1e-6F);
    }

    @Test
    public void anglesOutsideOneTurnWrap() {
        assertEquals(3 * Math.PI / 2, IntTrigTable.toRadians(-4096), 1e-5);
    }
}
