/*
 * Wraps a TileLocator. When polled through isVisible or isReady, it fires an ENTITY_EVENT for the
 * located tile using the parent's scaled width, and returns whether a tile was found.
 */
package unnamed;

public class SoundEventTask extends FlagDefinition {
	final TileLocator locator;

	@Override
	public boolean isVisible() {
		StateTracker tile = locator.getValidTile((byte) -92);
		// With no valid tile nothing runs and false is returned, so a caller can poll again later.
		if (tile != null) {
			TileGrid2.runWithContext(EventType2.ENTITY_EVENT, width * 905908359, -1, tile, (short) 5888);
			return true;
		} else
			return false;
	}

	public SoundEventTask(int width, int height, TileLocator locator) {
		super(width, height);
		try {
			this.locator = locator;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqi.<init>(").append(')').toString());
		}
	}

	@Override
	public boolean isReady(int unused) {
		try {
			StateTracker tile = locator.getValidTile((byte) -111);
			if (tile != null) {
				TileGrid2.runWithContext(EventType2.ENTITY_EVENT, width * 905908359, -1, tile, (short) 5888);
				return true;
			} else
				return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqi.t(").append(')').toString());
		}
	}
}
