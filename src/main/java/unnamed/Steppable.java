package unnamed;

/**
 * Tickable with both of its methods restated; implementers provide both.
 */
public interface Steppable extends Tickable {
	
	@Override
	void stepFrame();

	@Override
	void resetState();
}
