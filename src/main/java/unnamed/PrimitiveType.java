package unnamed;

/**
 * The kind of primitive an indexed draw assembles from its indices (RenderContext.drawIndexed);
 * StaticMeshPass draws its quads as two triangles each.
 */
public enum PrimitiveType {
	TRIANGLES(3);

	/** Indices one primitive takes. */
	final int indicesPer;

	PrimitiveType(int indicesPer) {
		this.indicesPer = indicesPer;
	}
}
