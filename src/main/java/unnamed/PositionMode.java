/*
 * Three position constants, NONE, LEFT and RIGHT, built with codes 0, 1 and 2, plus a lookup that
 * maps a code back to its constant. valuesCopy, valuesAlt and valuesSnapshot each return a new
 * array in the order RIGHT, LEFT, NONE, so a caller that changes one array does not affect any
 * other caller. The file also holds a script min operation and a widget relayout that passes a
 * widget's size to its lists, any sub-interface, and, for the viewport widget only, to local
 * players and listed actors.
 */
package unnamed;

public class PositionMode {

	static final PositionMode LEFT;

	static final PositionMode NONE;

	static final PositionMode RIGHT;

	static {
		NONE = new PositionMode(0);
		LEFT = new PositionMode(1);
		RIGHT = new PositionMode(2);
	}

	final int code;

	PositionMode(int code) {
		try {
			this.code = 1845488419 * code;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uj.<init>(" + ')');
		}
	}

	static PositionMode[] valuesCopy() {
		return new PositionMode[]{RIGHT, LEFT, NONE};
	}

	static PositionMode[] valuesAlt() {
		return new PositionMode[]{RIGHT, LEFT, NONE};
	}

	/**
	 * Linear search over valuesCopy(). Returns null when no mode matches.
	 */
	static PositionMode byCode(int code) {
		// Each call allocates a fresh array, and the first match in RIGHT, LEFT, NONE order is
		// returned.
		PositionMode[] modes = PositionMode.valuesCopy();

		for (int i = 0; i < modes.length; ++i) {
			PositionMode mode = modes[i];
			if (659987595 * mode.code == code) {
				return mode;
			}
		}

		return null;
	}

	static PositionMode[] valuesSnapshot() {
		return new PositionMode[]{RIGHT, LEFT, NONE};
	}

	static final void min(ScriptContext2 context, int dummy) {
		try {
			context.intSp -= -1816921966;
			// Pushes the smaller of the two ints, e.g. 4 and -2 push -2; equal values push that
			// value.
			int first = context.intStack[context.intSp * 717927929];
			int second = context.intStack[717927929 * context.intSp + 1];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = first < second ? first : second;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uj.or(" + ')');
		}
	}

	static void redrawWidget(SceneObjectDef[] widgets, SceneObjectDef def, boolean flag, byte dummy) {
		try {
			// A nonzero layerValueA overrides the computed width, and zero falls back to
			// computedW; height follows the same rule with layerValueB and computedH.
			int width = 0 != def.layerValueA * -1428356149 ? -1428356149 * def.layerValueA : -1352480433 * def.computedW;
			int height = -1002099957 * def.layerValueB != 0 ? -1002099957 * def.layerValueB : 1661025435 * def.computedH;

			// The given widgets are laid out under this def's uid first, then the def's own
			// children receive the same width and height.
			DefinitionSource.layoutWidgets(widgets, def.uid * 306930455, width, height, flag, -1422569624);
			if (null != def.children) {
				DefinitionSource
						.layoutWidgets(def.children, 306930455 * def.uid, width, height, flag, -567110978);
			}

			FlagDefinition meshes = (FlagDefinition) client.subInterfaces.get(306930455 * def.uid);
			if (meshes != null) {
				IntTag.showWidget(meshes.width * 905908359, width, height, flag, -231788174);
			}

			// Only the viewport widget passes its new size to actors; null player slots and
			// missing NPC entries are skipped.
			if (client.viewportWidget == def) {
				int localPlayerCount = 1087758653 * PlayerSync.localCount;
				int[] playerIndices = PlayerSync.localIndices;

				int i;
				for (i = 0; i < localPlayerCount; ++i) {
					Player player = client.players[playerIndices[i]];
					if (null != player) {
						player.updateLayout(width, height, flag, (byte) 1);
					}
				}

				// The listed NPCs (read here once as client.actorCount/actorIndices, pair -2065344127 = pendingCount).
				for (i = 0; i < -2065344127 * client.pendingCount; ++i) {
					int index = client.pendingIndices[i];
					PayloadHolder wrapper = (PayloadHolder) client.npcTable.get(index);
					if (wrapper != null) {
						((AbstractActor) wrapper.payload).updateLayout(width, height, flag, (byte) 1);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uj.kh(" + ')');
		}
	}

}
