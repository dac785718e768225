/*
 * Linked-list node holding one int, which the constructor keeps multiplied by a fixed constant.
 */
package unnamed;

public class IntValue extends LinkedNode {

	public int value;

	public IntValue(int value) {
		try {
			this.value = 1370857555 * value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajh.<init>(").append(')').toString());
		}
	}
}
