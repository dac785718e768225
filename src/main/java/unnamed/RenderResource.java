package unnamed;

/**
 * A resource a renderer creates by id (Renderer.createResource) and takes back with
 * Renderer.releaseResource. Only the renderer that made it reads it.
 */
public interface RenderResource {
}
