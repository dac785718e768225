package unnamed;

// The zone loc-add packet's call (ScriptOpcodes). addLoc(plane, x, y, layer, loc id, shape, customization)
// is OverlayEntry.upsertBufferA(plane, tileX, tileY, kind, targetX, targetY, buffer): the only method with those seven
// arguments, which keeps a pending loc per (plane, tile, kind) with its customization (BufferFactory) in
// OverlayEntry.secondaryList for the scene to apply.
public class FeatureFlags {

	static void addLoc(int plane, int x, int y, int layer, int locId, int shape, BufferFactory customization, byte dummy) {
		OverlayEntry.upsertBufferA(plane, x, y, layer, locId, shape, customization);
	}

	// op 41 (popped component; ScriptRunner2.executeOpcode): a step the program does not carry; like hv's default case, it throws.
	static void invoke(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
		throw new RuntimeException();
	}
}
