/*
 * Renders tiles for one entity: each tile hook forwards its definition, its int argument and the
 * stored source to ScriptOps4.cache.renderWithEntity.
 */
package unnamed;

public class TileRenderer extends ActionHandler3 {

	/**
	 * Set by the constructor and passed unchanged with every render call. It is not final, so
	 * reassigning it changes later renders.
	 */
	BaseEntity source;

	/**
	 * Only node2, layer and source reach renderWithEntity.
	 */
	@Override void renderTile(final ObjectDefinition2 node2, final int layer, final int itemId) {
		try {
			ScriptOps4.cache.renderWithEntity(node2, layer, source, -1003424540);
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, ("amc.v(" + ')'));
		}
	}

	@Override void renderTileRow(final ObjectDefinition2 node2, final int i) {
		ScriptOps4.cache.renderWithEntity(node2, i, source, -606297678);
	}

	@Override void renderTileCol(final ObjectDefinition2 node2, final int i) {
		ScriptOps4.cache.renderWithEntity(node2, i, source, -635421674);
	}

	@Override void renderTileEdge(final ObjectDefinition2 def, final int i) {
		ScriptOps4.cache.renderWithEntity(def, i, source, -710186543);
	}

	@Override void renderTileCorner(final ObjectDefinition2 def, final int i) {
		ScriptOps4.cache.renderWithEntity(def, i, source, -681759940);
	}

	TileRenderer(final BaseEntity source, final boolean b) {
		// b goes to ActionHandler3 as it is.
		super(b);
		try {
			this.source = source;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, ("amc.<init>(" + ')'));
		}
	}
}
