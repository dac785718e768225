/*
 * Static script and frame helpers. They flush an event buffer, draw a model from whichever loader
 * the script state marks active, run a per-frame reset that drains pooled nodes and then runs
 * slots 0 to 3, and push results onto a script context's int stack.
 */
package unnamed;

final class ScriptHandlers implements ParamHandler {

	static int counter;
	public static EntryCache inputState;
	public static Sprite cursorLayer;

	public static void flushOutput(EventBuffer buffer, int dummy) {
		try {
			hv.addToQueue(buffer, (byte) -38);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pd.t(" + ')');
		}
	}

	static final void drawModel(ScriptContext2 state, byte dummy) {
		try {
			SlotLoader loader = state.active ? state.secondaryLoader : state.primaryLoader;
			EntityDefinition.applyTemplate(loader.entry, loader.group, true, 0, (state), -1649643344);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pd.hr(" + ')');
		}
	}

	// VarBinder's scene draw calls this per-frame step (release the pending nodes, then run slots 0-3) as
	// prepareFrame: same class, same int dummy, and resetClientState has no other caller.
	static final void prepareFrame(int dummy) {
		resetClientState(dummy);
	}

	static final void resetClientState(int dummy) {
		try {
			// The list is peeked again after each release, so the loop ends only once releaseNode
			// has taken every node off pooledNodes.
			for (PooledNode node = (PooledNode) (client.pooledNodes.peekFirst((short) 653)); null != node; node = (PooledNode) (client.pooledNodes.peekFirst((short) 653))) 
				ServiceLocator.releaseNode(node, 536300132);
			int minSlot = 0;
			int maxSlot = 3;
			// With a decoded gameState of 0, the four slots are only processed. In any other
			// state, each slot is prepared and reset before it is processed, inside a
			// beginSlots/endSlots pair. Both paths end with finishSlots.
			if (345087519 * client.gameState == 0) {
				for (int slot = minSlot; slot <= maxSlot; slot++) 
					client.processSlot(slot);
				client.finishSlots();
			} else {
				client.beginSlots();
				for (int slot = minSlot; slot <= maxSlot; slot++) {
					client.prepareSlot();
					client.resetSlot(slot);
					client.processSlot(slot);
				}
				client.endSlots();
				client.finishSlots();
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pd.ir(" + ')');
		}
	}

	static final void pushBoolFlag(ScriptContext2 state, byte dummy) {
		try {
			MobActor actor = (MobActor) state.renderer;
			boolean flag = false;
			LocType config = actor.current;
			if (null != config.childIds) 
				config = config.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -1700003466);
			if (null != config) 
				flag = config.canDecorate;
			// Pushes 1 or 0: the stack pointer is stepped up first and the value is written one
			// below it. A null child config leaves flag false rather than failing.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = flag ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pd.avo(" + ')');
		}
	}

	static final void pushItemCost(ScriptContext2 state, byte dummy) {
		try {
			// Pops an item id, looks up its definition and pushes a value from it, so the stack
			// depth is unchanged. A null lookup result throws NullPointerException, which is
			// wrapped.
			SceneObjectDef type = ItemLoader.lookup(state.intStack[(state.intSp -= 1239022665) * 717927929], (byte) -1);
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = (type.modelZoom * 2135116593);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pd.sb(" + ')');
		}
	}
}
