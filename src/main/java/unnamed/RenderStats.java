package unnamed;

/**
 * The counters a renderer reports through Renderer.getStats.
 */
public interface RenderStats {
}
