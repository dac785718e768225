package unnamed;

/** Holds the health bar definitions LoadingController creates in CREATE_DEFINITIONS. */
public class ActionRegistry {
	public static WorldSelectWidget worldSelectWidget;

	// members added by ui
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
}
