package unnamed;

/** Where a texture unit takes its coordinates from (RenderContext.setTexCoordMode). */
public enum TexCoordMode {
	DEFAULT;
}
