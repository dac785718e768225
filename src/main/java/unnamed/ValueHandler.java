/*
 * Declares two callbacks for an Object value, one also taking a byte flag.
 */
package unnamed;

public interface ValueHandler
{
	void handle(final Object value, final byte flag);

	void handleValue(final Object value);
}
