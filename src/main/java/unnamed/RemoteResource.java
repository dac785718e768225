/*
 * Holds a source URL together with a loaded flag and a data array, and also carries static helpers
 * for client state and a script stack. The helpers save and recompute zoom settings, push values
 * onto ScriptContext2's int stack, pop values to set a fog target and its transition time, and pop
 * a model reference into a SceneObjectDef.
 */
package unnamed;

import java.net.URL;

public class RemoteResource {

	final URL sourceUrl;
	/**
	 * loaded and data are volatile, so a thread calling isLoaded or getData sees the value most
	 * recently written by any thread.
	 */
	volatile boolean loaded;
	volatile byte[] data;

	byte[] getData() {
		return this.data;
	}

	boolean isLoaded(int i) {
		try {
			return this.loaded;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "at.t(" + ')');
		}
	}

	byte[] fetchData(int i) {
		try {
			return this.data;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "at.n(" + ')');
		}
	}

	/**
	 * The four current zoom values are saved and stateSaved is set before anything changes. The
	 * new values are applied only when both the factor and the divisor read back nonzero, which
	 * also keeps the division from dividing by zero; the limits then become 334, and both zooms
	 * take the quotient cast to short.
	 */
	public static void syncClientState(int i) {
		try {
			WorldLoader.savedZoomA = client.zoomA;
			ViewportState.savedZoomB = client.zoomB;
			ViewportLimits.savedZoomLimitA = client.zoomLimitA;
			WorldLoader.savedZoomLimitB = client.zoomLimitB;
			WorldLoader.stateSaved = true;
			WorldLoader.loginTimer = ScriptOps4.cache.getPendingId(-1943381871) * 899454783;
			if (-362364141 * WorldLoader.zoomFactor != 0 && 0 != 1805115301 * WorldLoader.zoomDivisor) {
				client.zoomLimitA = 334;
				client.zoomLimitB = 334;
				client.zoomB = client.zoomA = (short) (WorldLoader.zoomFactor * -846846464 / (1805115301 * WorldLoader.zoomDivisor));
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "at.j(" + ')');
		}
	}

	RemoteResource(URL sourceUrl) {
		try {
			this.sourceUrl = sourceUrl;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "at.<init>(" + ')');
		}
	}

	static final void pushLastValue(ScriptContext2 state, int unused) {
		try {
			// The stack pointer is advanced first, and the slot one below the new pointer, the new
			// top, receives the value.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = state.frame.value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "at.aad(" + ')');
		}
	}

	static final void pushPlayerName(ScriptContext2 state, int unused) {
		try {
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = RenderStage.measure(Placement.defaultTarget.getName(false, (byte) 0), 200, -1313421838);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "at.aqg(" + ')');
		}
	}

	static final void applyFogColor(ScriptContext2 state, int unused) throws FlagReadException {
		try {
			// Drops the pointer four slots in one step, then reads x, y, z and millis upward from
			// the new base.
			state.intSp -= 661123364;
			int x = state.intStack[717927929 * state.intSp];
			int y = state.intStack[1 + state.intSp * 717927929];
			int z = state.intStack[2 + 717927929 * state.intSp];
			int millis = state.intStack[3 + state.intSp * 717927929];
			Coordinates color = Coordinates.obtain(x, y, z);
			// A -1 component becomes positive infinity before the target is set.
			if (color.x == -1.0F) {
				color.x = Float.POSITIVE_INFINITY;
			}
			if (color.y == -1.0F) {
				color.y = Float.POSITIVE_INFINITY;
			}
			if (-1.0F == color.z) {
				color.z = Float.POSITIVE_INFINITY;
			}
			MapScene.sharedBuffer.setTarget(color, (byte) 75);
			// Milliseconds are turned into seconds, so 1500 becomes 1.5.
			MapScene.sharedBuffer.setTransitionTime((float) millis / 1000.0F, -110608676);
			color.recycle();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "at.alz(" + ')');
		}
	}

	static final void resetInteraction(SceneObjectDef widget, ScriptContext ref, ScriptContext2 state, int unused2) {
		try {
			widget.objectType = -1699023802;
			widget.target = null;
			// Pops one value into modelRef, stored through its multiplier.
			widget.modelRef = state.intStack[(state.intSp -= 1239022665) * 717927929] * -1761002431;
			if (-1 == widget.parentId * 1835803215 && !ref.strongReference) {
				FieldKindRegistry.refresh(306930455 * widget.uid, (short) 26196);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "at.gv(" + ')');
		}
	}
}
