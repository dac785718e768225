package unnamed;

/**
 * A texture a shader samples, under the name AbstractLayerSource uses (CubeMapTexture
 * implemented it; it now names Texture2, the same interface).
 */
public interface Layer extends Texture2 {
	/**
	 * The primitive kind of the water surface's indexed draw (WaterRenderer passes it, with the
	 * vertex and index ranges, to the call that follows its uniform uploads): triangles, as
	 * StaticMeshPass draws its meshes; no other kind is used.
	 */
	PrimitiveType id = PrimitiveType.TRIANGLES;
}
