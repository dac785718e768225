/*
 * Declares no members, so it has only the implicit no-argument constructor and Object's methods.
 */
package unnamed;

public class SceneBase {
}
