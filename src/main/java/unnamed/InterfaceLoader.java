package unnamed;

// part ui: created by ui with the members the menu code calls (MenuActions, MenuActionHandler, MessageSender).
// Other files call more members on it (current, load, unload, closeInterface, updateInterface); they are
// not written here. PhaseConfig is the same class under another name (closeInterface is called on both
// with the same arguments, and MenuActions' PhaseConfig.getLabel is MessageSender's
// InterfaceLoader.getSpellAction in the same entry loop), so PhaseConfig extends it.
public class InterfaceLoader {

	// part start: the level the option presets write to mapTable (LevelCycler; a LevelKind, encoded pair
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

	// part start: the variable domains' definition caches keyed by their domain (LoadingController's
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
}
