package unnamed;

/** Holds the single sprite ModelLoader creates before SceneState2.activeSession; SceneState2 clears it. */
public class SceneCache {
	static Sprite cached;
}
