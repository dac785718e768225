package unnamed;

/**
 * Adds no members of its own beyond Texture2.
 */
public interface LoginHandler extends Texture2 {
}
