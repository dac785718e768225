package unnamed;

/** The operands a texture unit's combine reads (RenderContext.setCombineSources). */
public enum CombineSource {
	DEFAULT;
}
