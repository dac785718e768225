package unnamed;

/**
 * GameLoop.processGameTick clears the hovered component and its position each tick under this name:
 * ModelDefinition.setSceneState (component, x, y, byte dummy; called from nowhere else).
 */
public class HoverTracker {
	static void set(SceneObjectDef component, int x, int y, byte dummy) { ModelDefinition.setSceneState(component, x, y, dummy); }
}
