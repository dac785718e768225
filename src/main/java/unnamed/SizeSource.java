package unnamed;

// The type of client.sizeSource / client.sizeRandomizer (one source under two names)
/**
 * Where scene objects that randomize their size (LocType.randomizeSize/hasTransform/clipToViewport)
 * draw their sizes: each call hands out a new RandomSizes (width 32-35, height 3-4, depth 16-18, a
 * count by the quality option), so each object gets its own draw in the order the objects are built.
 */
public class SizeSource {

	RandomSizes next(int dummy) {
		try {
			return new RandomSizes();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SizeSource.next(" + ')');
		}
	}
}
