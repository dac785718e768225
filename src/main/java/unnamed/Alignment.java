/*
 * Turns an item size n and a span into an offset using three shared instances. The start instance
 * gives 0, the end instance gives the span minus n, and the center instance gives half of that.
 * The span is the larger of m and the scaled ValueHolder.canvasWidth. alignChecked, alignOffset
 * and the delegating names all compute this same value, and alignChecked wraps runtime failures
 * with a tag. Two static script-stack handlers pop an int and act on it.
 */
package unnamed;

/**
 * Same three-way offset as Placement2, but with the minimum span taken from ValueHolder.canvasWidth.
 */
public class Alignment {

	static int counter;

	static final Alignment startAlign;

	static final Alignment centerAlign;

	static final Alignment endAlign;

	static {
		startAlign = new Alignment();
		centerAlign = new Alignment();
		endAlign = new Alignment();
	}

	Alignment() {
	}

	public int alignChecked(int n, int m, int dummy) {
		try {
			// Worked example: with a scaled canvas width of 765 and m = 500, the span is 765. For
			// n = 100 the end instance returns 665 and the center instance returns 332, because
			// integer division drops the half.
			int length = ValueHolder.canvasWidth * -1117838587 > m ? ValueHolder.canvasWidth * -1117838587 : m;

			if (startAlign == this) {
				return 0;
			} else if (endAlign == this) {
				return length - n;
			} else if (this == centerAlign) {
				return (length - n) / 2;
			} else {
				return 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mm.n(" + ')');
		}
	}

	static final void skipIfZero(ScriptContext2 state, byte dummy) {
		try {
			// Pops one int. Only a zero makes stateSeed advance, by the scaled extraInts entry
			// that stateSeed itself selects.
			if (state.intStack[(state.intSp -= 1239022665) * 717927929] == 0) {
				state.stateSeed += state.extraInts[-630179809 * state.stateSeed] * 1888568287;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mm.bm(" + ')');
		}
	}

	static final void callStackHandler(ScriptContext2 state, int dummy) {
		try {
			// The upper 16 bits of the popped id pick the ModelRef.contexts entry, which is passed
			// along with the widget looked up from the whole id.
			int widgetId = state.intStack[(state.intSp -= 1239022665) * 717927929];
			GraphicsUtil.applyStackValue(ItemLoader.lookup(widgetId, (byte) 6), ModelRef.contexts[widgetId >> 16], state, (short) 25024);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mm.cw(" + ')');
		}
	}

	public static Alignment[] allAlignments() {
		return new Alignment[]{startAlign, centerAlign, endAlign};
	}

	public static Alignment[] allAlignmentsCopy() {
		return new Alignment[]{startAlign, centerAlign, endAlign};
	}

	public int alignOffset(int n, int m) {
		int length = ValueHolder.canvasWidth * -1117838587 > m ? ValueHolder.canvasWidth * -1117838587 : m;

		if (startAlign == this) {
			return 0;
		} else if (endAlign == this) {
			return length - n;
		} else if (this == centerAlign) {
			return (length - n) / 2;
		} else {
			return 0;
		}
	}

	/** The name RenderPanel calls; the same offset as alignChecked (trace letter n). */
	public int computePosition(int n, int m, int dummy) {
		return this.alignChecked(n, m, dummy);
	}

	// The names the loading-screen stages (WidgetBase, CompassMarker's twins) use for alignChecked.
	public int align(int n, int m, int dummy) { return alignChecked(n, m, dummy); }
	public int getOffset(int n, int m, int dummy) { return alignChecked(n, m, dummy); }
}
