package unnamed;

/**
 * A NodeCache entry that holds its value strongly, the counterpart of SoftRefNode. It ages until
 * the cache trades it for a SoftRefNode.
 */
public class WrappedNode extends AbstractProvider {
	Object value;

	WrappedNode(Object value, int weight) {
		super(weight);
		try {
			this.value = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WrappedNode.<init>(" + ')');
		}
	}

	Object produce() {
		return this.value;
	}

	Object fetch() {
		return this.value;
	}

	Object fetchAt(int unused) {
		return this.value;
	}

	boolean matches(int unused) {
		return false;
	}

	boolean isReady() {
		return false;
	}

	boolean isDone() {
		return false;
	}

	boolean isValid() {
		return false;
	}
}
