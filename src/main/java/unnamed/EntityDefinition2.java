package unnamed;

// part ui: members added by start
/** Holds the six variable domains combined (PhaseConfig.combine), as LoadingController builds them in CREATE_DEFINITIONS. */
public class EntityDefinition2 {
	public static java.util.Map cacheMap;

	// part scripts: ModeType2.dispatchCommand (popped component id) and SlotType.executeScript (active component) run
	// SystemInfo.setBooleanFlag, one of the two uncalled (component, group, state, int) ops that pop one int as a flag:
	// enabled already has its two called setter ops (RenderStage.initButtonState, WidgetFactory.updateFlag), booleanFlag none.
	static void setBoolFromStack(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		SystemInfo.setBooleanFlag(component, group, state, dummy);
	}
}
