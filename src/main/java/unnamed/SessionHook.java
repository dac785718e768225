package unnamed;

/**
 * The type of SessionManager.hook. Nothing in the client reads or sets that field, so no member
 * of this type is called.
 */
public class SessionHook {
}
