/*
 * Drawing target contract with five Dimension2 getters, three resize calls, and release and
 * releaseNow restated from its parents.
 */
package unnamed;

public interface DrawTarget extends CacheControl, PackedContainer {
	Dimension2 getFirst();

	void resizeDirect(int size);

	@Override
	void release();

	@Override
	void releaseNow();

	Dimension2 getSecond();

	void resizeBuffer(int size);

	Dimension2 getThird();

	Dimension2 getFourth();

	Dimension2 getFifth();

	void resizeStorage(int size);
}
