package unnamed;

// Called only by ScriptOpcodeHandler (ATTACH_MODEL): the values the packet passes to JumpHelper.attach.
public class ModelComponent {
	final int modelId;
	final int modelType;
	final PlacementHelper placement;

	ModelComponent(int modelId, int modelType, PlacementHelper placement) {
		this.modelId = modelId;
		this.modelType = modelType;
		this.placement = placement;
	}
}
