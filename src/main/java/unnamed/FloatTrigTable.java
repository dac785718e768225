/*
 * Precomputes float sine and cosine for 16384 equal steps of a full turn, so index i holds the
 * values at i·2π/16384; the throwing constructor blocks instantiation.
 */
package unnamed;

public class FloatTrigTable {
    static final float[] SIN_TABLE;
    static final float[] COS_TABLE;

    static {
        SIN_TABLE = new float[16384];
        COS_TABLE = new float[16384];
        double ratio = (double)1.0F / (double)16384.0F * Math.PI * (double)2.0F;

        for(int i = 0; i < 16384; ++i) {
            SIN_TABLE[i] = (float)Math.sin((double)i * ratio);
            COS_TABLE[i] = (float)Math.cos((double)i * ratio);
        }

    }

    FloatTrigTable() throws Throwable {
        throw new Error();
    }
}
