package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * A model placed by a frame's pose: the rotation of the pose's quaternion, then its translation,
 * through Matrix43 as the scene code builds it (setQuaternionFrom, then setTranslationFromVec).
 */
public class EntitiesTransformTest {

    @Test
    public void aPoseTurnsThenMovesAPoint() {
        Matrix42 quarterTurnAboutZ = new Matrix42();
        quarterTurnAboutZ.setAxisAngle(0.0F, 0.0F, 1.0F, (float) (Math.PI / 2));
        Matrix43 pose = new Matrix43();
        pose.setQuaternionFrom(quarterTurnAboutZ);
        pose.setTranslationFromVec(new Coordinates(10.0F, 20.0F, 30.0F));
        float[] out = new float[3];
        pose.transformPoint(1.0F, 0.0F, 0.0F, out);
        // (1,0,0) turns to (0,1,0), then moves by (10,20,30)
        assertArrayEquals(new float[] {10.0F, 21.0F, 30.0F}, out, 1.0E-5F);
    }

    @Test
    public void invertingThePoseTakesThePointBack() {
        Matrix42 turn = new Matrix42();
        turn.setAxisAngle(0.0F, 1.0F, 0.0F, 1.0F);
        Matrix43 pose = new Matrix43();
        pose.setQuaternionFrom(turn);
        pose.setTranslationFromVec(new Coordinates(5.0F, -3.0F, 2.0F));
        float[] moved = new float[3];
        pose.transformPoint(4.0F, 7.0F, -1.0F, moved);
        pose.invert();
        float[] back = new float[3];
        pose.transformPoint(moved[0], moved[1], moved[2], back);
        assertArrayEquals(new float[] {4.0F, 7.0F, -1.0F}, back, 1.0E-4F);
    }
}
