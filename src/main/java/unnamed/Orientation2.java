/*
 * Defines eleven shared instances, each holding a scaled value built from 1 or 2. allTypes returns
 * them in a fixed order that differs from their declaration order. Static helpers map a coordinate
 * in a 0 to 7 range by rotation and push values from shared state onto a ScriptContext2 stack.
 */
package unnamed;

public class Orientation2 {

	public static final Orientation2 typeA;

	public static final Orientation2 typeB;

	public static final Orientation2 typeC;

	public static final Orientation2 typeD;

	public static final Orientation2 typeE;

	public static final Orientation2 typeF;

	public static final Orientation2 typeG;

	public static final Orientation2 typeH;

	public static final Orientation2 typeI;

	public static final Orientation2 typeJ;

	public static final Orientation2 typeK;

	public static int counter;

	/**
	 * Holds the constructor argument times a constant. All instances built from 1 therefore hold
	 * one equal value, and all built from 2 another, so only identity tells them apart.
	 */
	public final int value;

	public static LocWidget cachedModel;

	static {
		typeA = new Orientation2(1);
		typeB = new Orientation2(2);
		typeC = new Orientation2(1);
		typeD = new Orientation2(2);
		typeE = new Orientation2(1);
		typeF = new Orientation2(1);
		typeG = new Orientation2(1);
		typeH = new Orientation2(2);
		typeI = new Orientation2(2);
		typeJ = new Orientation2(2);
		typeK = new Orientation2(1);
	}

	Orientation2(int value) {
		this.value = value * -799197107;
	}

	public static Orientation2[] allTypes() {
		// Anything indexing this array depends on this order: position 2 is typeD and position 6
		// is typeC, not the declaration order.
		return new Orientation2[]{typeA, typeB, typeD, typeI, typeE, typeG, typeC, typeH, typeF, typeJ, typeK};
	}

	public static int rotateIndex(int x, int y, int rotation, byte unused) {
		try {
			// Masking with 3 folds any rotation, negatives included, into 0 to 3; for example, -1
			// gives 3.
			int i = rotation & 3;

			if (i == 0) {
				return x;
			} else if (i == 1) {
				return y;
			} else {
				// Worked example with x = 2 and y = 5: rotations 0, 1, 2 and 3 give 2, 5, 5 and 2.
				return i == 2 ? 7 - x : 7 - y;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mj.t(" + ')');
		}
	}

	static final void pushActiveText(ScriptContext2 state, byte dummy) {
		try {
			String text;

			if (null != Placement.defaultTarget && Placement.defaultTarget.name != null) {
				text = Placement.defaultTarget.getDisplayName(true, (short) -436);
			} else {
				// Even with no default target or no name, an empty string is pushed, so the object
				// stack always grows by one.
				text = "";
			}

			state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = text;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mj.afl(" + ')');
		}
	}

	static final void pushAtStatus(ScriptContext2 state, byte dummy) {
		try {
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.status.isSet((short) -14591) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mj.aut(" + ')');
		}
	}

	static final void pushMappedValue(ScriptContext2 state, int dummy) {
		try {
			int key = state.intStack[(state.intSp -= 1239022665) * 717927929];
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.settings.read(key, -1955030095);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mj.avw(" + ')');
		}
	}

	static final void setNamedValue(SceneObjectDef widget, ScriptContext context, ScriptContext2 state, int dummy) {
		try {
			int paramId = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// The int is popped before the string, each from its own stack.
			String text = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
			// A text equal to the cached ObjectType name refreshes the parameter instead of
			// storing the string.
			if (!((ObjectType) ColorSource.renderCache.get(paramId, -915421390)).name.equals(text)) {
				widget.putStringParam(paramId, text, 689733046);
			} else {
				widget.refreshParamAt(paramId, -711774313);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mj.gh(" + ')');
		}
	}

	// The layout readers' names for their kinds, by the class ComponentFactory builds for each:
	// typeG -> PermissionCheckAlt (LayoutEntry), typeH -> WidgetRenderer (TextLayoutEntry), typeE ->
	// RenderPanel (TimedLayoutEntry). Declared after the static block that sets the kinds.
	static final Orientation2 LAYOUT = typeG;
	static final Orientation2 TEXT_LAYOUT = typeH;
	static final Orientation2 TIMED_LAYOUT = typeE;
	// typeK -> ClockOverlay, which ComponentFactory builds from a ModelDefinition
	static final Orientation2 DEFAULT = typeK;
}
