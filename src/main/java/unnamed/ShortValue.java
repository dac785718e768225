/*
 * Linked-list node wrapping one short, stored exactly as passed with no multiplier applied.
 */
package unnamed;

public class ShortValue extends LinkedNode {

	public short value;

	public ShortValue(short value) {
		try {
			this.value = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajg.<init>(").append(')').toString());
		}
	}
}
