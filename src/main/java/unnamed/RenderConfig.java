package unnamed;

/**
 * The configuration a renderer is built with: the file store its environment data is read from.
 */
public class RenderConfig {
	final FileStore store;

	public RenderConfig(FileStore store) {
		this.store = store;
	}

	// The texture definitions (EntityDefinition) the environment nodes (SceneNode) read
	// by id; each is file id of group 0 of the store (this program's own layout, as Archive's), decoded once
	// and kept. A file not there yet gives a definition with the defaults, not kept, so it is read again.
	final java.util.HashMap definitions = new java.util.HashMap();

	EntityDefinition get(int id, byte dummy) {
		try {
			EntityDefinition definition = (EntityDefinition) this.definitions.get(Integer.valueOf(id));
			if (definition != null) {
				return definition;
			}
			definition = new EntityDefinition();
			byte[] data = this.store == null ? null : this.store.getFileData(0, id, 0);
			if (data != null) {
				definition.decode(id, new PacketBuffer(data), 0);
				this.definitions.put(Integer.valueOf(id), definition);
			}
			return definition;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "RenderConfig.get(" + ')');
		}
	}

	// LoadingScreen.pushCurrentValue's name for Mode3.getZoomPercent (the world map zoom as a percent;
	// Mode3's copy has no other caller).
	public static int getZoomPercent(int dummy) { return Mode3.getZoomPercent(dummy); }

	// The NPC update-block reader Npc.validateEntityLists runs after the NPC movement readers (AudioMixer.readPlayerSync,
	// SyncTask.readPlayerUpdates, which list the NPCs with an update block in client.readyIndices, counted by
	// readyCount). An update that marks none has no blocks to read. Nothing shows the layout of an NPC's block: like hv's
	// default case for what the program does not carry, one does not run.
	static void processUpdates(int dummy) {
		if (client.readyCount * -141740595 != 0) {
			throw new RuntimeException();
		}
	}

	// get.
	EntityDefinition getDefinition(int id, byte dummy) { return this.get(id, dummy); }
}
