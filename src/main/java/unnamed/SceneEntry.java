package unnamed;

/**
 * A live particle of a particle system (Widget2); SceneManager keeps a buffer of 1024 of them for
 * reuse. Nothing reads a particle's fields, and the particle systems spawn none (see Widget2).
 */
public class SceneEntry {
}
