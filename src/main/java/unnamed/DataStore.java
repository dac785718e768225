package unnamed;

/**
 * The root interface's layout (the static members), and the base of the definition loaders that read
 * their model files from a FileStore: ClipboardReader extends it and FlagWidget drives it through the
 * names below. It is ResourceCache3 (the same cache set, the same constructor arguments: ClipboardReader
 * passes the ConfigRef that ResourceCache3 takes as ClientMode) with the store that ResourceCache3's
 * abstract file reads need; the element hooks come from ElementFactory and stay with the subclass.
 */
public abstract class DataStore extends ResourceCache3 implements ElementFactory {

	// Horizontal drawing offset of the dragged component, read by ScriptOps6 (* 1642816321) beside
	// SocketConnectorImpl.offsetY; WidgetRegistry.process sets both while a drag runs.
	static int offsetX;

	/** The store of the definitions' model files. */
	final FileStore store;

	DataStore(boolean enabled, FileStore store, Language language, ConfigRef mode) {
		super(enabled, language, mode);
		try {
			this.store = store;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DataStore.<init>(" + ')');
		}
	}

	@Override
	boolean isLoaded(int fileId) { return this.store.isSingleFileReady(fileId, (short) 0); }
	@Override
	boolean isReady(int fileId, int padding) { return this.store.isSingleFileReady(fileId, (short) 0); }
	@Override
	byte[] loadEntry(int fileId) { return this.store.lookupFileData(fileId, 0); }
	@Override
	byte[] loadBytesAt(int id) { return this.store.lookupFileData(id, 0); }
	@Override
	byte[] loadBytes(int fileId, int padding) { return this.store.lookupFileData(fileId, 0); }

	/** FlagWidget's names for ResourceCache3's cache operations (LabelWidget calls the same ones by their own names). */
	void evictEntries(int dummy) { clearCaches((byte) 0); }
	void removeEntry(int index, byte dummy) { touchCaches(index, -403338930); }
	void evictAll(int dummy) { flushCaches(dummy); }
	void setEnabled(boolean enabled, int dummy) { setActive(enabled, dummy); }
	void setValue(int value, int dummy) { setStampAndClear(value, dummy); }

	/**
	 * Lays the root interface's top-level components (and through them the rest) out over the
	 * canvas, loading the group first; resized tells the layout the canvas size changed. Called
	 * before the root is opened and after the canvas is resized.
	 */
	static void refresh(boolean resized, int dummy) {
		try {
			int root = client.rootInterface * 2088127151;
			if (root != -1 && ObjectConfig.loadIfAbsent(root, null, (byte) 0)) {
				DefinitionSource.layoutWidgets(ModelRef.contexts[root].getEntries(-398478576), -1,
						ValueHolder.canvasWidth * -1117838587, Config3.canvasHeight * -2142152407, resized, 0);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DataStore.refresh(" + ')');
		}
	}

	/** The names PacketSender and SceneUpdateTask use for refresh. */
	static void reload(boolean resized, int dummy) {
		refresh(resized, dummy);
	}

	static void applyPending(boolean resized, int dummy) {
		refresh(resized, dummy);
	}
}
