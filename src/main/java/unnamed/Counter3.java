/*
 * Holds a scaled stage value and script operations that push values onto a ScriptContext2's int
 * stack, open a linked interface, or report one of three client flags.
 */
package unnamed;

public class Counter3 {

	public Counter3(int stage) {
		try {
			this.stage = stage * -277978303;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wc.<init>(" + ')');
		}
	}

	public int stage;

	/**
	 * Pushes plane and then level, so level ends on top. Both are -1 when getTileModel returns
	 * null, and the stack grows by two in either case.
	 */
	static final void pushWidgetPosition(ScriptContext2 context, byte opaque) {
		try {
			SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
			SceneObjectDef definition = loader.entry;
			int plane = -1;
			int level = -1;
			SpriteMask region = definition.getTileModel(DefinitionList.tileSet, 1645547627);
			if (null != region) {
				plane = region.plane * -728362293;
				level = region.level * 1122147715;
			}

			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = plane;
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = level;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wc.qb(" + ')');
		}
	}

	static final void pushLoggedInFlag(ScriptContext2 context, int opaque) {
		try {
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = client.clientReady ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wc.wq(" + ')');
		}
	}

	/**
	 * Acts only when the widget flags are visible and no object is selected, so an existing
	 * selection is never replaced; the area is set before the child is fetched and laid out.
	 */
	static final void openLinkedInterface(SceneObjectDef definition, ScriptContext2 context, int opaque) {
		try {
			if (client.getWidgetFlags(definition).isVisible(-660493970) && client.selectedObject == null) {
				RenderState.setArea(306930455 * definition.uid, 1835803215 * definition.hashSeed, (byte) -101);
				client.selectedObject = WidgetType.getChild(306930455 * definition.uid,
						1835803215 * definition.hashSeed, 972824893);
				TextLookup.applyLayout(client.selectedObject, 1435904523);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wc.be(" + ')');
		}
	}

	/**
	 * Compares the ids in order, and the first equal one answers 1 or 0 from its flag; an id that
	 * matches none returns -1.
	 */
	public static int getBitStatus(int flagId, byte opaque) {
		try {
			if (1054739841 * ClientFlags.primaryFlagId == flagId) {
				return ClientFlags.primaryFlag ? 1 : 0;
			} else if (flagId == 94799211 * ClientFlags.secondaryFlagId) {
				return ClientFlags.secondaryFlag ? 1 : 0;
			} else if (ClientFlags.tertiaryFlagId * -734926547 == flagId) {
				return ClientFlags.tertiaryFlag ? 1 : 0;
			} else {
				return -1;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wc.fv(" + ')');
		}
	}

}
