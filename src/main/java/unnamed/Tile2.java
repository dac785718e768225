package unnamed;

/**
 * A tile position: level and the x and y tile numbers, either absolute or as the base of the
 * loaded map area. Each is stored multiplied: level by 71648289 (read back with -2013577247),
 * x by 2080077601 (read back with 961465569) and y by -615837281 (read back with -173815201).
 */
public class Tile2 {
	public int level;
	public int x;
	public int y;

	public Tile2() {
	}

	public Tile2(int level, int x, int y) {
		try {
			this.level = level * 71648289;
			this.x = x * 2080077601;
			this.y = y * -615837281;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Tile2.<init>(" + ')');
		}
	}

	/**
	 * Takes the tile holding a world position: x and y are the position's x and z divided by 512
	 * (one tile). For example, x 1536 and z 2600 give tile 3, 5.
	 */
	void setFrom(WorldCoord coord, byte dummy) {
		try {
			this.level = coord.level * 1627467229 * 71648289;
			this.x = (coord.tileX * 124815955 >> 9) * 2080077601;
			this.y = (coord.tileZ * -1852661307 >> 9) * -615837281;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Tile2.setFrom(" + ')');
		}
	}

	/**
	 * Packs the tile as WorldCoord unpacks it: level in bits 28-29, x in bits 14-27 and y in bits
	 * 0-13.
	 */
	int toValue(int dummy) {
		try {
			return (this.level * -2013577247 & 3) << 28 | (this.x * 961465569 & 16383) << 14 | this.y * -173815201 & 16383;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Tile2.toValue(" + ')');
		}
	}

	/** LinkedRing's script op 415 (the char tests 415-418) names Segment.isPrintable so. */
	static boolean isValidCharacter(char c, byte dummy) {
		return Segment.isPrintable(c, dummy);
	}

	/**
	 * Unpacks a tile packed as toValue packs it (ConnectionPool's typed-action op reads
	 * its target so). The shift is arithmetic, so a packed -1 gives level -1, the "no tile" value.
	 */
	public Tile2(int packed) {
		this(packed >> 28, packed >> 14 & 16383, packed & 16383);
	}

	/** ColorTables.isValidChar's first test, an ASCII letter or digit (CharUtil, NetworkScripts). */
	static boolean isBasicChar(char c, byte dummy) {
		return CharUtil.isLetter(c, dummy) || NetworkScripts.isDigit(c, dummy);
	}

	// ComponentData.changeClientState's gate for entering states 2 and 13 (also called, result unused, on entering
	// 7 and 17). Nothing is known to wait for, so it answers ready (a choice).
	static boolean checkReady(int dummy) {
		return true;
	}
}
