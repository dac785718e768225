/*
 * An unchecked exception carrying only a message, built through RuntimeException's constructor.
 */
package unnamed;

public class GameException extends RuntimeException {
	public GameException(String message) {
		super(message);
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "arb.<init>(" + ')');
		}
	}
}
