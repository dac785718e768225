package unnamed;

// Called only by ScriptOpcodeHandler (ATTACH_ANIMATED): the values the packet passes to JumpHelper.attach.
public class AnimationPlacement {
	final Tile2 coord;
	final int animationId;

	AnimationPlacement(Tile2 coord, int animationId) {
		this.coord = coord;
		this.animationId = animationId;
	}
}
