package unnamed;

/**
 * Plain holder with package-visible fields; until set, every array is null and every number zero.
 */
public class ModelData2 {

    short[] vertexX;
    short[] vertexY;
    short[] vertexZ;
    short count;
    int[] indexA;
    int[] indexB;
    short[] faceA;
    short[] faceB;
    short[] faceC;
    short[] colorA;
    short[] colorB;
    short[] colorC;
    short texture;
    byte priority;

    ModelData2() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "an.<init>(" + ')');
        }
    }
}
