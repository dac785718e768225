package unnamed;

/**
 * A vertex-light value a renderer builds from packed ints (Renderer.createVertex) and blends three
 * at a time with weights (Renderer.blendVertices). Only the renderers handle its contents.
 */
public interface Vertex {
}
