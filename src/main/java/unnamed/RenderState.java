package unnamed;

public class RenderState {
	/** The sound backend that PoolRegistry.register made; null until then, which means no sound. */
	static RenderBackend current;

	/**
	 * The "continue" click on a pause component (menu opcode 30, and Counter3's script twin): sends the
	 * component's id and child index, before the caller marks it as the pressed component. The request
	 * kind is Category2.RESUME_PAUSE (see its table).
	 */
	static void setArea(int componentId, int childIndex, byte dummy) {
		try {
			PooledRequest request = PooledRequest.createWithCache(Category2.RESUME_PAUSE, client.connection.sink, -1889954632);
			request.nodeCache.writeInt(componentId, (byte) 61);
			request.nodeCache.writeShort(childIndex, (byte) 40);
			client.connection.transferNode(request, 1204578561);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "RenderState.setArea(" + ')');
		}
	}

	/** The names the menu's action handlers use for setArea. */
	static void focus(int componentId, int childIndex, byte dummy) { setArea(componentId, childIndex, dummy); }
	static void markPressed(int componentId, int childIndex, byte dummy) { setArea(componentId, childIndex, dummy); }
	static void highlightTile(int componentId, int childIndex, byte dummy) { setArea(componentId, childIndex, dummy); }

    // op 1030: a step the program does not carry; like hv's default case, it throws.
    // ActionHandler2.handleLookup's step on a popped component id.
    static void handleComponent(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
        throw new RuntimeException();
    }
}
