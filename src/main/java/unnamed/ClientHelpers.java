/*
 * Holds script stack operations that read widget fields or start a video draw, and a per-frame
 * pass that hands animating interactables to the world tracker. Script operations pop their
 * arguments from the ScriptContext2 int stack and push results back. The class is never
 * instantiated, because its constructor always throws.
 */
package unnamed;

import java.util.Iterator;

public class ClientHelpers {
	static final int TWO = 2;
	static final int EIGHT = 8;
	static final int SIXTEEN = 16;
	static final int MAX_SIX_BITS = 63;
	static final int MAX_SIXTY_TWO = 62;
	static final int ONE = 1;

	/**
	 * Error is not a RuntimeException, so the catch does not wrap it and the Error itself leaves
	 * the constructor.
	 */
	ClientHelpers() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sx.<init>(" + ')');
		}
	}

	/**
	 * Chooses the secondary loader when state.active is set, and pushes without popping, so the
	 * int stack grows by one.
	 */
	static final void pushSceneFlag(ScriptContext2 state, int dummy) {
		try {
			SceneObjectDef widget = (state.active ? state.secondaryLoader : state.primaryLoader).entry;
			state.intStack[(state.intSp += 1239022665) * 717927929
					- 1] = widget.modelRotationZ * -1036451571;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sx.qp(" + ')');
		}
	}

	/**
	 * Pops four ints (x, y, clip id, mode) and passes them with fixed defaults: zero offsets, no
	 * extra object, 256 and the EMBEDDED and LAST modes.
	 */
	static final void callVideoDraw(ScriptContext2 state, byte dummy) {
		try {
			state.intSp -= 661123364;
			int x = state.intStack[717927929 * state.intSp];
			int y = state.intStack[1 + state.intSp * 717927929];
			int clipId = state.intStack[2 + state.intSp * 717927929];
			int mode = state.intStack[717927929 * state.intSp + 3];
			ScriptOps4.cache.draw(ScreenMode.EMBEDDED, x, y, mode,
					TypeKind.KIND_1.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 256, clipId,
					-824363279);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sx.uk(" + ')');
		}
	}

	// VarBinder's scene draw calls this per-frame step as processPending: same class, same int dummy,
	// and updateInteractables has no other caller.
	static final void processPending(int dummy) {
		updateInteractables(dummy);
	}

	/**
	 * Walks every interactable each call and tracks only those whose actor reports hasAnimating;
	 * nothing is tracked while the world has no tracker.
	 */
	static final void updateInteractables(int dummy) {
		try {
			Iterator iterator = client.interactables.iterator();

			while (iterator.hasNext()) {
				StateHolder state = (StateHolder) iterator.next();
				AnimatedActor interactable = state.context;
				// Only the first getTracker result is checked for null; the second call is assumed
				// to return the same tracker.
				if (client.world.getTracker((byte) 70) != null && interactable.hasAnimating(-1864395182)) {
					client.world.getTracker((byte) 81).track(interactable, true, 1358217920);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sx.id(" + ')');
		}
	}
}
