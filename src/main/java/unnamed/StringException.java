/*
 * A ScriptLoadException subtype built from a message alone, with a shared static errorCount field.
 */
package unnamed;

public class StringException extends ScriptLoadException
{

	static int errorCount;

	StringException(String message) {
		super(message);
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "arc.<init>(" + ')');
		}
	}
}
