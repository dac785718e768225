/*
 * Checked exception that pairs a code with a message held only in its own field, so getMessage()
 * reports the cause's text, or null without a cause.
 */
package unnamed;

public class CodedException extends Exception {

    public final int code;
    public final String message;

    public CodedException(int code, String message) {
        this(code, message, (Throwable) null);
    }

    public CodedException(int code, String message, Throwable cause) {
        super(cause);

        try {
            this.message = message;
            // The field holds the argument times a fixed constant, not the raw code passed in.
            this.code = code * -802814287;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "and.<init>(" + ')');
        }
    }
}
