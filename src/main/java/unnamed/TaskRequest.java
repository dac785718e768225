package unnamed;

/**
 * One loading screen of the chosen loading-screen setting (LoadingController/GameView build one per act: the
 * act's record from the loading-screen archive, its two values and the component builder). Nothing shows the
 * record's layout (ArchiveReader keeps its bytes as read), so the screen is drawn and reports as the layout
 * loading screen it extends (LoadingScreen); the record, values and builder are kept.
 */
public class TaskRequest extends LoadingScreen {
	final ArchiveReader record;
	final int primaryValue;
	final int secondaryValue;
	final ComponentFactory builder;

	TaskRequest(ArchiveReader record, int primaryValue, int secondaryValue, ComponentFactory builder) {
		this.record = record;
		this.primaryValue = primaryValue;
		this.secondaryValue = secondaryValue;
		this.builder = builder;
	}
}
