/*
 * Abstract linked-node base with no state of its own; its constructor only calls the parent
 * constructor.
 */
package unnamed;

public abstract class BaseRecord extends LinkNode2 {
	BaseRecord() {
		super();
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aql.<init>(").append(')').toString());
		}
	}
}
