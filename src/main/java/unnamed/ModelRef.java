/*
 * Wraps one int index decoded from a PacketBuffer, and every instance reports Orientation2.typeA
 * as its state. Static helpers pop widget ids or int pairs off a ScriptContext2 stack and forward
 * them. resetBuffers reallocates the shared ClickEvent pool.
 */
package unnamed;

public class ModelRef implements CodeLookup {

	public static int menuHighlightColour;

	public static ScriptContext[] contexts;

	public final int index;

	ModelRef(int index) {
		this.index = index * 1581664213;
	}

	@Override
	public Orientation2 resolveState(int dummy) {
		return Orientation2.typeA;
	}

	@Override
	public Orientation2 getState() {
		return Orientation2.typeA;
	}

	public static ModelRef decodeModelRef(PacketBuffer buffer) {
		int index = buffer.readInt(1133911967);
		return new ModelRef(index);
	}

	public static ModelRef decodeModelRefAlt(PacketBuffer buffer) {
		int index = buffer.readInt(-1861929006);
		return new ModelRef(index);
	}

	static final void callNamedHandler(ScriptContext2 state, int dummy) {
		try {
			int widgetId = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// The upper 16 bits of the widget id pick the context from contexts, while the whole
			// id picks the widget.
			BufferUtils.setScriptString(ItemLoader.lookup(widgetId, (byte) 43), ModelRef.contexts[widgetId >> 16], state, 1420949570);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mk.nr(" + ')');
		}
	}

	static final void invokeStackPair(ScriptContext2 state, int dummy) {
		try {
			// Pops two ints in one step. The first is the value pushed earlier, one slot below the
			// second.
			state.intSp -= -1816921966;
			int first = state.intStack[state.intSp * 717927929];
			int second = state.intStack[1 + 717927929 * state.intSp];
			ScriptOps4.cache.invoke(first, second, (byte) -71);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mk.ua(" + ')');
		}
	}

	public static void resetBuffers(int size, int dummy) {
		try {
			ClickEvent.poolSize = -1958256929 * size;
			// A negative size makes this allocation throw, and the catch wraps it. Otherwise the
			// pool starts empty with its count at zero.
			ClickEvent.pool = new ClickEvent[size];
			ClickEvent.poolCount = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mk.ao(" + ')');
		}
	}
}
