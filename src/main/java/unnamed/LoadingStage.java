package unnamed;

/**
 * One stage of the start-up load, in the order LoadingController.handleStateTransition runs them.
 * Each stage has the text shown while it runs and once it is done (hidden texts: like TextLookup's
 * tables, each shows its key, the stage's own field name), and the percent range of the
 * loading bar it covers. An interpolated stage moves the bar from startPercent to endPercent with
 * its own progress; showPercent appends the percent to the text. Int fields are kept in the
 * multiplied form LoadingController and NetTask read them with.
 */
public class LoadingStage {
	static final LoadingStage INIT = new LoadingStage(0, "INIT", 0, 2, false);
	static final LoadingStage FETCH_INDEXES = new LoadingStage(1, "FETCH_INDEXES", 2, 6, true);
	static final LoadingStage PREPARE_TITLE = new LoadingStage(2, "PREPARE_TITLE", 6, 7, false);
	static final LoadingStage LOAD_TITLE = new LoadingStage(3, "LOAD_TITLE", 7, 12, true);
	static final LoadingStage SHOW_TITLE = new LoadingStage(4, "SHOW_TITLE", 12, 13, false);
	static final LoadingStage OPEN_ARCHIVES = new LoadingStage(5, "OPEN_ARCHIVES", 13, 15, false);
	static final LoadingStage UPDATE_ARCHIVES = new LoadingStage(6, "UPDATE_ARCHIVES", 15, 60, true);
	static final LoadingStage LOAD_DEFAULTS = new LoadingStage(7, "LOAD_DEFAULTS", 60, 62, false);
	static final LoadingStage CREATE_STREAM_READER = new LoadingStage(8, "CREATE_STREAM_READER", 62, 63, false);
	static final LoadingStage LOAD_CONFIGS = new LoadingStage(9, "LOAD_CONFIGS", 63, 70, true);
	static final LoadingStage CREATE_DEFINITIONS = new LoadingStage(10, "CREATE_DEFINITIONS", 70, 75, false);
	static final LoadingStage LOAD_MODELS = new LoadingStage(11, "LOAD_MODELS", 75, 90, true);
	static final LoadingStage INIT_HUD = new LoadingStage(12, "INIT_HUD", 90, 92, false);
	static final LoadingStage INIT_GAME = new LoadingStage(13, "INIT_GAME", 92, 94, false);
	static final LoadingStage LOAD_COMPONENTS = new LoadingStage(14, "LOAD_COMPONENTS", 94, 97, true);
	static final LoadingStage PREPARE_MAP_ICONS = new LoadingStage(15, "PREPARE_MAP_ICONS", 97, 99, false);
	static final LoadingStage CLEANUP = new LoadingStage(16, "CLEANUP", 99, 100, false);
	static final LoadingStage COMPLETE = new LoadingStage(17, "COMPLETE", 100, 100, false);

	/** The stage up to which NetTask keeps ClientEvents going while it draws (NetTask.run). */
	static final LoadingStage TARGET = CLEANUP;

	int index;
	TextLookup progressText;
	TextLookup completeText;
	int startPercent;
	int endPercent;
	boolean interpolated;
	boolean showPercent;
	/** NetTask's names for the same constant values (read-only, set once). */
	final int base;
	final int cap;
	final boolean capped;

	LoadingStage(int index, String text, int start, int end, boolean interpolated) {
		this.index = index * 1810440555;
		this.progressText = new TextLookup(new String[] { text });
		this.completeText = new TextLookup(new String[] { text });
		this.startPercent = start * 2803303;
		this.endPercent = end * 538541279;
		this.interpolated = interpolated;
		this.showPercent = end > start;
		this.base = this.startPercent;
		this.cap = this.endPercent;
		this.capped = interpolated;
	}

	/** The stages in load order, a new array on each call. */
	static LoadingStage[] values(byte dummy) {
		try {
			return new LoadingStage[] { INIT, FETCH_INDEXES, PREPARE_TITLE, LOAD_TITLE, SHOW_TITLE, OPEN_ARCHIVES, UPDATE_ARCHIVES, LOAD_DEFAULTS, CREATE_STREAM_READER, LOAD_CONFIGS, CREATE_DEFINITIONS, LOAD_MODELS, INIT_HUD, INIT_GAME, LOAD_COMPONENTS, PREPARE_MAP_ICONS, CLEANUP, COMPLETE };
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LoadingStage.values(" + ')');
		}
	}
}
