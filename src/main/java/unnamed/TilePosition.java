/*
 * Holds a tile's x, y and plane; the copy constructor duplicates all three fields.
 */
package unnamed;

public class TilePosition {
	int tileX;
	int tileY;
	int plane;

	TilePosition(TilePosition copy) {
		tileX = copy.tileX;
		tileY = copy.tileY;
		plane = copy.plane;
	}

	TilePosition() {
	}
}
