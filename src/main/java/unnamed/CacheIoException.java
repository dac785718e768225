/*
 * An IOException subtype that carries only a message; its construction adds nothing beyond the
 * superclass.
 */
package unnamed;

import java.io.IOException;

public class CacheIoException extends IOException {
	CacheIoException(String message) {
		super(message);
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ard.<init>(" + ')');
		}
	}
}
