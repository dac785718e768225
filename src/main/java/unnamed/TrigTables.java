/*
 * Precomputes float sine and cosine for 16384 equal steps of a full turn; index i holds the value
 * at i times step.
 */
package unnamed;

public class TrigTables {


    static final float[] sinTable = new float[16384];
    static final float[] cosTable = new float[16384];

    static {
        // One full turn split into 16384 steps.
        double step = 0.0003834951969714103;

        for(int i = 0; i < 16384; ++i) {
            sinTable[i] = (float)Math.sin((double)i * step);
            cosTable[i] = (float)Math.cos((double)i * step);
        }

    }

    /**
     * Throws on construction, so the tables are reached only statically.
     */
    TrigTables() throws Throwable {
        throw new Error();
    }
}
