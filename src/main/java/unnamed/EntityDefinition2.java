package unnamed;

/** Holds the six variable domains combined (PhaseConfig.combine), as LoadingController builds them in CREATE_DEFINITIONS. */
public class EntityDefinition2 implements Codec {
	public static java.util.Map cacheMap;

	// ModeType2.dispatchCommand (popped component id) and SlotType.executeScript (active component) run
	// SystemInfo.setBooleanFlag, one of the two uncalled (component, group, state, int) ops that pop one int as a flag:
	// enabled already has its two called setter ops (RenderStage.initButtonState, WidgetFactory.updateFlag), booleanFlag none.
	static void setBoolFromStack(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		SystemInfo.setBooleanFlag(component, group, state, dummy);
	}

	// The colour fields ArrayIterator.resolveTargetValue (uncalled) reads, each under its own pair
	// (scale -685171829, width 1038388161 = a texture id, sizeX 491679725); nothing sets them.
	int scale;
	int width;
	int sizeX;

	// The entry MenuWidget's store builds for each file of Archive.MENU_WIDGET (ClassFactory(EntityDefinition2.class)):
	// MenuWidget reads hasExtras after each load (its branch is empty). No decoder of the project reads
	// these fields (none stores scale/width/sizeX under their pairs), so the record format is absent: decode does not run,
	// as hv's default case for an opcode the program does not carry.
	boolean hasExtras;

	@Override
	public void decode(PacketBuffer buffer, byte dummy) {
		throw new RuntimeException();
	}

	@Override
	public void init(int dummy) {
	}
}
