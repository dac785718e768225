package unnamed;

// Called only by ScriptOpcodeHandler (ATTACH_ANIMATED): the values the packet passes to JumpHelper.attach.
public class AnimatedComponent {
	final int modelId;
	final int modelType;
	final AnimationPlacement placement;

	AnimatedComponent(int modelId, int modelType, AnimationPlacement placement) {
		this.modelId = modelId;
		this.modelType = modelType;
		this.placement = placement;
	}
}
