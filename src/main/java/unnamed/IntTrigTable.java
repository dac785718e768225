/*
 * Holds fixed-point sine and cosine tables over a 14-bit angle of 16384 steps per turn, with
 * values scaled by 16384. It also holds constants for common fractions of a turn and helpers that
 * convert a step count into radians. STEPS_PER_RADIAN is 16384 / 2π.
 */
package unnamed;

public class IntTrigTable {
    public static final int ANGLE_3_8 = 6144;
    public static final int ANGLE_FULL = 16384;
    public static final int ANGLE_1_8 = 2048;
    public static final int ANGLE_1_4 = 4096;
    public static final int ANGLE_1_16 = 1024;
    public static final int ANGLE_1_2 = 8192;
    public static final int ANGLE_5_8 = 10240;
    public static final int ANGLE_7_8 = 14336;
    public static final int ANGLE_3_4 = 12288;
    public static final int ANGLE_BITS = 14;
    public static final int ANGLE_SHIFT = 14;
    public static final int ANGLE_SIZE = 16384;
    public static final int ANGLE_MASK = 16383;
    public static final int ANGLE_MAX = 16383;
    public static final int ANGLE_COUNT = 16384;
    public static final double STEPS_PER_RADIAN = 2607.5945876176133;
    public static final int[] SIN_TABLE;
    public static final int[] COS_TABLE;

    public static float toRadians(int angle) {
        // Masking wraps any int into 0..16383 before scaling, so 4096 yields π/2 while -4096
        // becomes 12288 and yields 3π/2.
        return (float) ((angle & ANGLE_MASK) / 16384.0F * (Math.PI * 2));
    }

    public static float angleToRadians(int angle) {
        return (float) ((angle & ANGLE_MASK) / 16384.0F * (Math.PI * 2));
    }

    static {
        SIN_TABLE = new int[ANGLE_COUNT];
        COS_TABLE = new int[ANGLE_COUNT];
        double ratio = 1.0D / ANGLE_COUNT * Math.PI * (double) 2.0F;

        for (int i = 0; i < ANGLE_COUNT; ++i) {
            // The (int) cast truncates toward zero: step 2048 gives 16384·sin(π/4) ≈ 11585.2,
            // stored as 11585, and step 4096 gives exactly 16384.
            SIN_TABLE[i] = (int) (16384.0D * Math.sin((double) i * ratio));
            COS_TABLE[i] = (int) (16384.0D * Math.cos((double) i * ratio));
        }
    }

    IntTrigTable() throws Throwable {
        throw new Error();
    }
}
