package unnamed;

/**
 * A CacheTable2 entry that holds its value strongly. It ages in the table's LRU list until it is
 * traded for an ExpiringRequest.
 */
public class ResolvedPendingRequest extends PendingRequest {
	Object value;

	ResolvedPendingRequest(Owner owner, Object value, int weight) {
		super(owner, weight);
		try {
			this.value = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ResolvedPendingRequest.<init>(" + ')');
		}
	}

	Object resolveValue() {
		return this.value;
	}

	Object resolveValueOrNull() {
		return this.value;
	}

	Object peekValue() {
		return this.value;
	}

	Object peekValueOrNull() {
		return this.value;
	}

	boolean isReady() {
		return false;
	}

	boolean isDone() {
		return false;
	}
}
