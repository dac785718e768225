// part cache: members added by gl
package unnamed;

/** A 2D texture that a renderer makes from pixels (RenderContext.createTexture and kin). */
public interface Tile {
}
