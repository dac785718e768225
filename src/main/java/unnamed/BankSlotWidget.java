package unnamed;

/**
 * A definition store the loading stage builds over the config archive (CREATE_DEFINITIONS) and keeps
 * as TextHolder.bankSlotWidget. Nothing reads anything from it, so it only keeps
 * what it is made with.
 */
public class BankSlotWidget {
	final ConfigRef mode;
	final Language language;
	final FileStore store;

	BankSlotWidget(ConfigRef mode, Language language, FileStore store) {
		this.mode = mode;
		this.language = language;
		this.store = store;
	}
}
