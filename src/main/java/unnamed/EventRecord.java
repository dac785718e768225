// part audio: members added by ui
package unnamed;

public class EventRecord {
	/** The array holding the dragged component, kept by InterfaceRenderer for the pass that draws it last. */
	public static SceneObjectDef[] pendingComponents;
}
