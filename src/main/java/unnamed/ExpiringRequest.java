package unnamed;

import java.lang.ref.SoftReference;

/**
 * A CacheTable2 entry that holds its value softly, so the collector may take it under memory
 * pressure; a read that finds it gone drops the entry.
 */
public class ExpiringRequest extends PendingRequest {
	SoftReference value;

	ExpiringRequest(Owner owner, Object value, int weight) {
		super(owner, weight);
		try {
			this.value = new SoftReference(value);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ExpiringRequest.<init>(" + ')');
		}
	}

	Object resolveValue() {
		return this.value.get();
	}

	Object resolveValueOrNull() {
		return this.value.get();
	}

	Object peekValue() {
		return this.value.get();
	}

	Object peekValueOrNull() {
		return this.value.get();
	}

	boolean isReady() {
		return true;
	}

	boolean isDone() {
		return true;
	}
}
