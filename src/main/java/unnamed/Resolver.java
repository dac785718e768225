/*
 * Resolves a Tier2 group and an id to a SceneSource in three variants; only resolveFlagged takes
 * an extra flag byte, and lookup forwards to it.
 */
package unnamed;

public interface Resolver {
	SceneSource resolveFlagged(Tier2 group, int id, byte flag);

	SceneSource resolve(Tier2 group, int id);

	SceneSource resolveAlt(Tier2 group, int id);

	/** resolveFlagged under the camera controllers' name (AnimatedSprite). */
	default SceneSource lookup(Tier2 group, int id, byte flag) {
		return this.resolveFlagged(group, id, flag);
	}
}
