package unnamed;

/**
 * The type of a static field the first commit declares and never reads or sets (ColorSource /
 * ColorProvider); no member of it is used anywhere, so it has none.
 */
public class ResourceGroup {
}
