package unnamed;

/**
 * How a texture unit combines its colour or alpha (RenderContext.setColorCombine/setAlphaCombine):
 * DEFAULT on unit 0 for the pass's texture, SINGLE on unit 1 for a draw of one buffer, BATCHED on
 * unit 1 for an indexed draw of many quads (StaticMeshPass).
 */
public enum CombineOp {
	DEFAULT, SINGLE, BATCHED;
}
