package unnamed;

/**
 * The saved copy of the client options (client.settingsStore, client.preferences): the option presets
 * open it once every option is written and flush it, so the preferences file holds the whole preset.
 * Saving is TileRegion.loadConfigStream's job (it writes ScriptOps7.sharedState to the preferences file);
 * open/getActive/getStore are the callers' names for the one store, flush/save theirs for the write.
 */
public class SettingsStore {
	static final SettingsStore current = new SettingsStore();

	SettingsStore open(int dummy) {
		return this;
	}

	SettingsStore getActive(int dummy) { return this.open(dummy); }

	SettingsStore getStore(int dummy) { return this.open(dummy); }

	void flush(int dummy) {
		try {
			TileRegion.loadConfigStream(dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SettingsStore.flush(" + ')');
		}
	}

	void save(int dummy) { this.flush(dummy); }

	// Login's logout reset writes the store under this name, followed by client.settingsDirty = true,
	// as ClientStateUpdater's open(..).flush(..); settingsDirty = true pairs do.
	void reset(int dummy) { this.flush(dummy); }
}
