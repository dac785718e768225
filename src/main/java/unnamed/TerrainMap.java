package unnamed;

/**
 * A byte mask over the map's cells, row by row, stride cells a row: TerrainChunkMesh builds a
 * chunk's texture from the cells it covers (set cells, and empty cells by their set neighbours).
 */
public class TerrainMap {
	final byte[] mask;
	final int stride;

	TerrainMap(int width, int height) {
		try {
			this.stride = width;
			this.mask = new byte[width * height];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TerrainMap.<init>(" + ')');
		}
	}
}
