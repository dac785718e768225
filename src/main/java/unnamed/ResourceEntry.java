package unnamed;

/**
 * The type of a static field that nothing reads or sets (ColorSource /
 * ColorProvider); no member of it is used anywhere, so it has none.
 */
public class ResourceEntry {
}
