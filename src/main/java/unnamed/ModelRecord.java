package unnamed;

/**
 * The type of LineRenderer.texture, a static slot the first commit declares and never reads or
 * sets; no member of it is used anywhere, so it holds none.
 */
public class ModelRecord {
}
