/*
 * Base drawable whose concrete subclasses supply a primary and a secondary layer through two
 * abstract getters.
 */
package unnamed;

public abstract class AbstractLayerSource extends BaseDrawable {

    abstract Layer getPrimaryLayer();

    abstract Layer getSecondaryLayer();

    AbstractLayerSource() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aex.<init>(" + ')');
        }
    }
}
