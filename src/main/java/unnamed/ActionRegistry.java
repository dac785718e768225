package unnamed;

/** Holds the health bar definitions LoadingController creates in CREATE_DEFINITIONS. */
public class ActionRegistry {
	public static WorldSelectWidget worldSelectWidget;

	/** The left edge of the view, in scene units, that GraphicsUtil stores (encoded). */
	public static int viewLeft;

	/** Adds a mob's menu options (MenuActions.addNpcOptions); the flag is passed on as given. */
	static void addMobOptions(MobActor mob, boolean flag, int dummy) {
		MenuActions.addNpcOptions(mob, flag);
	}

	/** The names ClientUtil3 and MenuActions use for addMobOptions. */
	static void apply(MobActor mob, boolean flag, int dummy) { addMobOptions(mob, flag, dummy); }
	static void refreshMob(MobActor mob, boolean flag, int dummy) { addMobOptions(mob, flag, dummy); }

	/** Every mode, in ModeType2's fixed order. */
	static ModeType2[] getModes(int dummy) {
		return ModeType2.values();
	}

	// Takes a reference to the colour tables PlayMode.clearPending gives back (palette: the second
	// table in Palette.cache; buffer: the HSL to RGB table in BufferRefs.buffer and Palette.colors), building
	// them (FieldDefinition.buildColorTables) when none is held. Counts use PlayMode's constant pairs.
	static void check(boolean palette, boolean buffer, int dummy) {
		try {
			if (palette) {
				BufferRefs.paletteUsers += -1217565889;
				if (Palette.cache == null) {
					FieldDefinition.buildColorTables(dummy);
					Palette.cache = SwappedTables.buffer;
				}
			}
			if (buffer) {
				BufferRefs.bufferUsers += -1925305261;
				if (BufferRefs.buffer == null) {
					FieldDefinition.buildColorTables(dummy);
					BufferRefs.buffer = HslTables.rgbTable;
				}
				Palette.colors = BufferRefs.buffer;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActionRegistry.check(" + ')');
		}
	}

	static void begin(boolean palette, boolean buffer, int dummy) {
		check(palette, buffer, dummy);
	}
}
