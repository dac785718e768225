/*
 * Wraps a buffer object created for target 34963 and keeps the Dimension2 format it was built
 * with. DrawTarget is implemented purely by delegation. Every Dimension2 getter returns format,
 * and the count and capacity getters return getCapacity. Clear-style calls go to clear, put and
 * update go to putIfAbsent, and key and stamp reads go to getValue. The three resize calls share
 * one sizing rule.
 */
package unnamed;

public class IndexBuffer extends BufferObject implements DrawTarget {
	Dimension2 format;

	@Override
	public Dimension2 getThird() {
		return format;
	}

	@Override
	public int getCapacity() {
		return super.getCapacity();
	}

	@Override
	public Dimension2 getFirst() {
		return format;
	}

	@Override
	public boolean putIfAbsent(int start, int size, long pointer) {
		return super.putIfAbsent(start, size, pointer);
	}

	@Override
	public void release() {
		super.release();
	}

	@Override
	public void trim() {
		super.clear();
	}

	@Override
	public void clear() {
		super.clear();
	}

	IndexBuffer(GlContext2 context, Dimension2 format, boolean dataUpload) {
		// dataUpload goes unchanged to BufferObject. format must be non-null, because every resize
		// method dereferences it.
		super(context, 34963, dataUpload);
		this.format = format;
	}

	@Override
	public void releaseNow() {
		super.release();
	}

	@Override
	public void reset() {
		super.clear();
	}

	@Override
	public int getUsed() {
		return super.getCapacity();
	}

	@Override
	public boolean put(int start, int size, long pointer) {
		return super.putIfAbsent(start, size, pointer);
	}

	@Override
	public boolean update(int start, int size, long pointer) {
		return super.putIfAbsent(start, size, pointer);
	}

	@Override
	public long getStamp(int start, int size) {
		return super.getValue(start, size);
	}

	@Override
	public long getKey(int start, int size) {
		return super.getValue(start, size);
	}

	@Override
	public void compact() {
		super.clear();
	}

	@Override
	public void resizeDirect(int count) {
		// The count is scaled by format.height times a fixed constant before reaching
		// BufferObject. In int arithmetic the product wraps on overflow instead of failing;
		// resizeBuffer and resizeStorage repeat this exact call.
		super.resizeDirect(count * (format.height * -1009481111));
	}

	@Override
	public int getCount() {
		return super.getCapacity();
	}

	@Override
	public Dimension2 getFifth() {
		return format;
	}

	@Override
	public Dimension2 getSecond() {
		return format;
	}


	@Override
	public long getValue(int start, int size) {
		return super.getValue(start, size);
	}

	@Override
	public Dimension2 getFourth() {
		return format;
	}

	@Override
	public void resizeBuffer(int count) {
		super.resizeDirect(count * (format.height * -1009481111));
	}

	@Override
	public void resizeStorage(int count) {
		super.resizeDirect(count * (format.height * -1009481111));
	}

}
