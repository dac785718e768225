package unnamed;

// part ui
/**
 * The minimap state under the name TileGrid2, SpriteRenderer and NetworkScripts use: the same
 * static fields as SceneRenderer (read through this subclass), so both names share one state.
 */
public class CameraOffsetY extends SceneRenderer {
}
