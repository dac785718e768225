package unnamed;

/**
 * The type of ScriptOpcode.sharedState, a static that no file reads or writes: the first commit shows
 * nothing of it beyond the declaration, so the type has no members.
 */
public class SharedState {
}
