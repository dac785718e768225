/*
 * Holds two script stack operations and an angle helper. The script methods take a widget id or a
 * string from a ScriptContext2 stack; the widget method passes the widget on for an update, and
 * the string method pushes back a formatted copy. The constructor always throws, so the class
 * serves only its static methods.
 */
package unnamed;

public class MathHelpers {
	MathHelpers() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sy.<init>(" + ')');
		}
	}

	static final void invokeWidgetUpdate(ScriptContext2 state, short unusedDummy) {
		try {
			int widgetId = state.intStack[(state.intSp -= 1239022665) * 717927929];
			SceneObjectDef widget = ItemLoader.lookup(widgetId, (byte) 9);
			// The context index is the widget id shifted right by 16, so id 327683 uses context 5.
			ConfigHolder.updateWidget(widget, ModelRef.contexts[widgetId >> 16], state, -906034980);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sy.je(" + ')');
		}
	}

	static final void pushStringTransform(ScriptContext2 state, short unusedDummy) {
		try {
			// Pops one string and pushes the formatted result into the same slot.
			String payload = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
			state.objStack[(state.objSp += 1600226731) * -520794877
					- 1] = ChatSender.formatText(payload, (short) 1961);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sy.adn(" + ')');
		}
	}

	public static float atan2Angle(float y, float x, int unusedDummy) {
		try {
			double angle = Math.atan2(y, x);
			// map into [0, 2*PI)
			if (angle < 0.0D) {
				// Adding PI twice lifts negative angles by a full turn: y = -1, x = 0 gives -PI /
				// 2, which becomes 3 * PI / 2.
				angle = Math.PI + angle + Math.PI;
			}

			return (float) angle;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sy.p(" + ')');
		}
	}
}
