package unnamed;

/**
 * The type of LineRenderer.texture, a static slot that nothing reads or
 * sets; no member of it is used anywhere, so it holds none.
 */
public class ModelRecord {
}
