package unnamed;

/**
 * The type of ScriptOpcode.sharedState, a static that nothing reads or writes beyond its
 * declaration, so the type has no members.
 */
public class SharedState {
}
