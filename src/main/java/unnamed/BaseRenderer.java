/*
 * Abstract drawable base exposing three Handler accessors for subclasses.
 */
package unnamed;

public abstract class BaseRenderer extends BaseDrawable {

	abstract Handler getPrimary();

	abstract Handler getSecondary();

	abstract Handler getTertiary();

	BaseRenderer() {
		super();
	}

}
