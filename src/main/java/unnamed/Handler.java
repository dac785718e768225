package unnamed;

/**
 * One of the three parts a BaseRenderer environment piece hands out (getPrimary, getSecondary,
 * getTertiary). Nothing uses a member of it, and nothing yet subclasses BaseRenderer.
 */
public interface Handler {
}
