package unnamed;

/**
 * Static holder of the object config list that scripts read configs from (GameView creates it).
 */
public class ScriptRegistry {

    public static PendingQueue pendingQueue;
}
