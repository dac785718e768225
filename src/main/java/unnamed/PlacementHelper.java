package unnamed;

// Called only by ScriptOpcodeHandler (ATTACH_MODEL): the values the packet passes to JumpHelper.attach.
public class PlacementHelper {
	final Tile2 coord;
	final int placementType;
	final int rotation;
	final int packedPosition;

	PlacementHelper(Tile2 coord, int placementType, int rotation, int packedPosition) {
		this.coord = coord;
		this.placementType = placementType;
		this.rotation = rotation;
		this.packedPosition = packedPosition;
	}
}
