/*
 * Provides shared size-tagged instances plus static script handlers that pop arguments from a
 * ScriptContext2 and write them into a SceneObjectDef or global state. A pop moves intSp or objSp
 * down before reading at the new position; a push moves it up and writes one slot below.
 * applyTransform reads a block of ten stack values, clamps position and colour, and calls
 * TextLookup.refresh last. blendSample is a stand-alone helper that mixes two samples by a
 * cosine-table weight. Every handler rethrows a RuntimeException through ErrorWrapper tagged with
 * its own short name.
 */
package unnamed;

public class ScriptOps4 {
	/**
	 * Holds the constructor argument multiplied by a fixed odd constant, so it never equals the
	 * raw 8, 16 or 32 passed in.
	 */
	public final int size;

	public static final ScriptOps4 SMALL = new ScriptOps4(8);

	/**
	 * SMALL and MEDIUM_SMALL share size 8, and MEDIUM and LARGE share 16, so instances must be
	 * told apart by reference, not by size.
	 */
	public static final ScriptOps4 MEDIUM_SMALL = new ScriptOps4(8);

	public static final ScriptOps4 MEDIUM = new ScriptOps4(16);

	public static final ScriptOps4 LARGE = new ScriptOps4(16);

	static final ScriptOps4 HUGE = new ScriptOps4(32);

	public static SceneLayer cache;

	ScriptOps4(int size) {
		try {
			this.size = size * 1323942409;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.<init>(" + ')');
		}
	}

	static final void applyState(SceneObjectDef sceneObject, ScriptContext context, ScriptContext2 state, int i) {
		try {
			sceneObject.objectType = 47407791;
			sceneObject.modelRef = state.intStack[(state.intSp -= 1239022665) * 717927929] * -1761002431;
			// The slot of the object's uid is released through FieldKindRegistry only when the
			// scaled hashSeed is -1 and the context is not a strong reference.
			if (1835803215 * sceneObject.hashSeed == -1 && !context.strongReference) {
				FieldKindRegistry.releaseSlot(306930455 * sceneObject.uid, (short) 27182);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.ho(" + ')');
		}
	}

	static final void applyText(SceneObjectDef sceneObject, ScriptContext context, ScriptContext2 state, int i) {
		try {
			String text = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
			// When readIntArray returns an array, the last character of the text is dropped before
			// popArgs reads it. hooksSet becomes true even when indices is null.
			int[] indices = PlayerState.readIntArray(text, state, (short) 520);
			if (indices != null) {
				text = text.substring(0, text.length() - 1);
			}
			sceneObject.args = WidgetEffect.popArgs(text, state, (byte) -54);
			sceneObject.indices = indices;
			sceneObject.hooksSet = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.lq(" + ')');
		}
	}

	// Cosine interpolation between from and to.
	static final int blendSample(int from, int to, int pos, int length, int i) {
		try {
			// The subtraction binds before >>, so weight is (65536 - table value) / 2. The index
			// 8192 * pos / length needs length non-zero and pos small enough that 8192 * pos stays
			// within int range.
			int weight = 65536 - IntTrigTable.COS_TABLE[8192 * pos / length] >> 1;
			// The two weights sum to 65536. With weight 32768, from 100 and to 300, the result is
			// 50 + 150 = 200.
			return ((65536 - weight) * from >> 16) + (to * weight >> 16);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.w(" + ')');
		}
	}

	static final void setReadyFlag(ScriptContext2 state, byte arg) {
		try {
			// Outside this login state the argument is popped and discarded before returning.
			if (client.clientState * 175711435 != 12) {
				state.intSp -= 1239022665;
				return;
			}
			// Any popped value other than 1, such as 0 or 2, makes ready false.
			ItemSorter.ready = state.intStack[(state.intSp -= 1239022665) * 717927929] == 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.arg(" + ')');
		}
	}

	static final void applyTransform(SceneObjectDef sceneObject, ScriptContext context, ScriptContext2 state, short arg) {
		try {
			// One subtraction pops the whole argument block, and the reads that follow use offsets
			// 0 to 9 from the new stack position.
			state.intSp -= -494675238;
			sceneObject.visible = true;
			// Each position argument is clamped to 0..2816, so 3000 becomes 2816 and -1 becomes 0.
			sceneObject.posX = Math.max(Math.min(state.intStack[state.intSp * 717927929], 2816), 0) * -684462647;
			sceneObject.posY = Math.max(Math.min(state.intStack[1 + state.intSp * 717927929], 2816), 0) * -1061452751;
			sceneObject.posZ = Math.max(Math.min(state.intStack[717927929 * state.intSp + 2], 2816), 0) * -866819743;
			// Each colour channel is clamped to 0..255 before packing as red, green, blue; inputs
			// 300, -5 and 128 pack to 0xFF0080.
			sceneObject.colour = (Math.max(Math.min(state.intStack[3 + 717927929 * state.intSp], 255), 0) << 16 | Math.max(Math.min(state.intStack[4 + 717927929 * state.intSp], 255), 0) << 8 | Math.max(Math.min(state.intStack[717927929 * state.intSp + 5], 255), 0)) * 1585601117;
			// Rotations and alpha are stored without clamping.
			sceneObject.rotX = -1774937351 * state.intStack[state.intSp * 717927929 + 6];
			sceneObject.rotY = 585061825 * state.intStack[7 + 717927929 * state.intSp];
			sceneObject.rotZ = state.intStack[8 + state.intSp * 717927929] * 717558839;
			sceneObject.alpha = -1704614953 * state.intStack[9 + 717927929 * state.intSp];
			// Called last, after every field above has been written.
			TextLookup.refresh(sceneObject, 1435904523);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.dd(" + ')');
		}
	}

	static final void pushIsWindows(ScriptContext2 state, int i) {
		try {
			// Pushes 1 only when osName begins with the lower-case text "win", and 0 otherwise.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = SystemInfo.osName.startsWith("win") ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.axc(" + ')');
		}
	}
}
