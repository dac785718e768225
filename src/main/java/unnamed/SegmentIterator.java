package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a DefinitionList's segments in start-value order, passing over the gaps (null entries)
 * the list leaves between start values. remove is not supported.
 */
public class SegmentIterator implements Iterator {

	final Segment[] entries;
	int next;

	SegmentIterator(Segment[] entries) {
		this.entries = entries;
		this.next = 0;
		this.skipGaps();
	}

	void skipGaps() {
		while (this.entries != null && this.next < this.entries.length && this.entries[this.next] == null) {
			++this.next;
		}
	}

	@Override
	public boolean hasNext() {
		return this.entries != null && this.next < this.entries.length;
	}

	@Override
	public Object next() {
		if (!this.hasNext()) {
			throw new NoSuchElementException();
		}
		Segment segment = this.entries[this.next++];
		this.skipGaps();
		return segment;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
