package unnamed;

/**
 * The triangles of a ground mesh per tile (cell): faceIndices[row * columns + column] holds the
 * vertex indices of the cell's triangles, three per triangle, or null for an empty cell.
 * VertexBuffer selects triangles of it per cell (its face masks have one int per cell) and
 * TerrainChunkMesh gathers a chunk's index list from it (as tiles, with size the column count).
 * columns and rows are stored with the constant pair of ScaledGrid's width and height, which
 * both callers decode them with.
 */
public class TileGrid {
	final RenderContext renderer;
	final int columns;
	final int rows;
	final short[][] faceIndices;
	/** The same column count and cell lists under the names TerrainChunkMesh reads. */
	final int size;
	final short[][] tiles;

	TileGrid(RenderContext renderer, int columns, int rows) {
		try {
			this.renderer = renderer;
			this.columns = columns * 72919851;
			this.rows = rows * -787863149;
			this.faceIndices = new short[columns * rows][];
			this.size = this.columns;
			this.tiles = this.faceIndices;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TileGrid.<init>(" + ')');
		}
	}
}
