package unnamed;

// The world's map mode as ScriptOpcodes names it (client.world.getMapMode(..) == MapMode.DISABLED skips a zone
// update). The mode is World's AccessMode: TileCoord.placeLocation skips the same kind of update on
// getAccessMode(..) == AccessMode.READ_ONLY, so DISABLED is READ_ONLY (inferred from that twin).
public class MapMode {
	static final AccessMode DISABLED = AccessMode.READ_ONLY;
	// Plain stand-in for GameLoop.processGameTick's map-mode step; what that step does is not known.
	static void update(int dummy) {
	}
}
