package unnamed;

// Created by ui with the members the menu code calls (MenuActions, MenuActionHandler, MessageSender).
// Other files call more members on it (current, load, unload, closeInterface, updateInterface); they are
// not written here. PhaseConfig is the same class under another name (closeInterface is called on both
// with the same arguments, and MenuActions' PhaseConfig.getLabel is MessageSender's
// InterfaceLoader.getSpellAction in the same entry loop), so PhaseConfig extends it.
public class InterfaceLoader {

	// The level the option presets write to mapTable (LevelCycler; a LevelKind, encoded pair
	// -177612843). Nothing sets another one: it is the level the option itself starts from on an unrestricted
	// platform (LevelCycler.getIndex), and LevelCycler's own checks bring it into the platform's range.
	static LevelKind current = LevelKind.MINIMUM;

	/**
	 * The verb of a component's "select, then use on" menu entry (opcode 25). Only a component with a
	 * target mask offers one, and only when it has a verb: SceneObjectDef.tooltip, the text the decoder
	 * reads just before the target fields (the target cursor follows it); an empty text gives none.
	 * (stringParamA, the text the decoder nulls when empty, is the label of the continue entry, opcode 30.)
	 */
	static String getSpellAction(SceneObjectDef component, int dummy) {
		try {
			if (client.getWidgetFlags(component).getFlagIndexAt(dummy) == 0) {
				return null;
			}
			String verb = component.tooltip;
			return verb == null || verb.length() == 0 ? null : verb;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "InterfaceLoader.getSpellAction(" + ')');
		}
	}

	/** The names the menu's entry loops and its opcode-25 handlers use for getSpellAction. */
	static String getLabel(SceneObjectDef component, int dummy) { return getSpellAction(component, dummy); }
	static String getExtraOption(SceneObjectDef component, int dummy) { return getSpellAction(component, dummy); }
	static String nameOf(SceneObjectDef component, int dummy) { return getSpellAction(component, dummy); }
	static String describe(SceneObjectDef component, int dummy) { return getSpellAction(component, dummy); }
	static String getSelectedAction(SceneObjectDef component, int dummy) { return getSpellAction(component, dummy); }
	static String getActionName(SceneObjectDef component, int dummy) { return getSpellAction(component, dummy); }

	// The variable domains' definition caches keyed by their domain (LoadingController's
	// CREATE_DEFINITIONS, called as PhaseConfig.combine): DefinitionSource fetches the cache for a key from
	// the map this builds (EntityDefinition2.cacheMap).
	static java.util.Map combine(AbstractRecordCodec[] codecs, int dummy) {
		try {
			java.util.HashMap map = new java.util.HashMap();
			for (int i = 0; i < codecs.length; i++) {
				map.put(codecs[i].key, codecs[i]);
			}
			return map;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "InterfaceLoader.combine(" + ')');
		}
	}

	// The root interface's group is unloaded before every open interface is closed and the root reset to -1
	// (Login's logout copies; AbstractStore.resetWorldState and NameResolver.loadWorldState call it as Script.unload with
	// the same dummy). The inverse of ObjectConfig.loadIfAbsent: a loaded group (BaseEntry.flags) drops its archive data
	// and its components, as ConnectionConfig.releaseModel drops a partly loaded one, and may be loaded again.
	static void unload(int id, int dummy) {
		try {
			if (-1 == id || !BaseEntry.flags[id]) {
				return;
			}
			ModelDataLoader.sharedArchive.discardGroup(id, (byte) -11);
			ModelRef.contexts[id] = null;
			BaseEntry.flags[id] = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "InterfaceLoader.unload(" + ')');
		}
	}

	/**
	 * Closes a sub-interface, the undoing of ComponentDecoder.openInterface. node (a FlagDefinition: width is
	 * the interface's group, key the component it is open on) leaves client.subInterfaces; interfaces open on this
	 * interface's components close with it (the callers that close every node restart their walk when the next node is
	 * no longer linked); the group is unloaded when asked (INTERFACE_MOVE and openInterface ask only when the group
	 * changes); the component it was open on is redrawn, as openInterface redraws it.
	 */
	static void closeInterface(FlagDefinition node, boolean unload, boolean quiet, int dummy) {
		try {
			int group = node.width * 905908359;
			int host = (int) (node.key * -4849232331708333273L);
			node.unlink();
			java.util.ArrayList nested = new java.util.ArrayList();
			for (java.util.Iterator iterator = client.subInterfaces.iteratorNew(); iterator.hasNext();) {
				FlagDefinition open = (FlagDefinition) iterator.next();
				if ((int) (open.key * -4849232331708333273L) >>> 16 == group) {
					nested.add(open);
				}
			}
			for (int i = 0; i < nested.size(); i++) {
				closeInterface((FlagDefinition) nested.get(i), true, quiet, dummy);
			}
			if (unload) {
				unload(group, -757283107);
			}
			SceneObjectDef widget = ItemLoader.lookup(host, (byte) -21);
			if (null != widget) {
				ColorPalette.refresh(widget, 1435904523);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "InterfaceLoader.closeInterface(" + ')');
		}
	}

	/** ComponentDecoder.openInterface's name for closeInterface (the interface it replaces). */
	static void updateInterface(FlagDefinition node, boolean unload, boolean quiet, int dummy) {
		closeInterface(node, unload, quiet, dummy);
	}
}
