/*
 * Declares five operations that each take a source object and a float matrix and write results
 * into an Object array; one also takes an offset.
 */
package unnamed;

public interface VertexTransformer {
    void applyTransform(Object src, float[] matrix, Object[] dest);

    void applyInverse(Object src, float[] matrix, Object[] dest);

    void applyNormals(Object src, float[] matrix, Object[] dest);

    void applyColors(Object src, float[] matrix, Object[] dest);

    void applyWithOffset(Object src, float[] matrix, Object[] dest, int offset);
}
