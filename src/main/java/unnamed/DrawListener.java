package unnamed;

/**
 * Registered with Renderer.addListener to hear of a renderer's draws.
 */
public interface DrawListener {
}
