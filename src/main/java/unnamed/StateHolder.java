package unnamed;

public class StateHolder extends LinkNode2 {
	AnimatedActor context;

	/**
	 * Keeps the actor reference as given.
	 */
	public StateHolder(AnimatedActor actor) {
		try {
			this.context = actor;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqy.<init>(" + ')');
		}
	}

	// LayoutEntry.tickAnimationQueue takes an idle holder out of its table under this name (LinkedNode.unlink).
	void remove(int dummy) {
		this.unlink(dummy);
	}
}
