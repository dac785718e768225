/*
 * Groups four array fields that its constructor never assigns, so each starts null.
 */
package unnamed;

public class ArrayStore {

    short[] indices;
    byte[] bytes;
    short[] offsets;
    short[] weights;

    ArrayStore() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cl.<init>(" + ')');
        }
    }
}
