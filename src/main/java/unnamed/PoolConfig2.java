package unnamed;

/**
 * The loader of the stream service's native libraries (Category4.decodeBuffer, made over the
 * archive LoadingController opens as ChatState.chatArchive): loadProgress is how far the archive
 * group named after a library has arrived, in percent (LayoutEntry.tickTwitchEvents averages it
 * over Resources.pendingLoads before the service starts).
 */
public class PoolConfig2 implements FileStore2 {
	final FileStore archive;
	// The player-slot store the loading stage builds (CREATE_DEFINITIONS) and clears with the others.
	static PlayerSlotWidget playerSlotWidget;

	PoolConfig2(FileStore archive) {
		this.archive = archive;
	}

	int loadProgress(String library, int dummy) throws CodedException {
		try {
			// A library with a stand-in has nothing to fetch (writeEntry).
			if (standIn(library) != null) {
				return 100;
			}
			return this.archive.getFirstFileName(library, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PoolConfig2.loadProgress(" + ')');
		}
	}

	// The loading stage installs this loader as the launcher-side library loader
	// (AlphaFader.setRenderTarget -> ServiceLocator.service, a FileStore2), which ArchiveEntry asks whether a native
	// library is loaded (hasEntry) and tells to load one (writeEntry). A library is the group of this archive named
	// after it (as loadProgress reads it): its file is written to the cache folder under the platform's library
	// name and loaded; anything that fails is reported as a CacheIoException, as the interface says.
	final java.util.HashSet loaded = new java.util.HashSet();

	java.io.File libraryFile(String name) {
		java.io.File folder = Node.folder != null ? Node.folder : new java.io.File(System.getProperty("java.io.tmpdir"));
		return new java.io.File(folder, System.mapLibraryName(name));
	}

	@Override
	public boolean hasEntry(String name, int dummy) {
		return this.loaded.contains(name);
	}

	@Override
	public void writeEntry(String name, byte dummy) throws CacheIoException {
		if (this.loaded.contains(name)) {
			return;
		}
		// The native libraries exist here only as Java stand-ins in stubs/ (already on the classpath): a library
		// whose stand-in class is found counts as loaded, with no group read and no System.load. A library with no
		// stand-in goes on to its archive group, as any other library.
		if (standIn(name) != null) {
			this.loaded.add(name);
			return;
		}
		byte[] data = this.archive.getFileByName(name, "", dummy);
		if (data == null) {
			throw new CacheIoException(name);
		}
		java.io.File file = this.libraryFile(name);
		try {
			java.io.FileOutputStream out = new java.io.FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			System.load(file.getAbsolutePath());
		} catch (Throwable t) {
			throw new CacheIoException(name);
		}
		this.loaded.add(name);
	}

	/** The stand-in class of a native library, or null when the library has none on the classpath. */
	static Class standIn(String name) {
		String type = "jaclib".equals(name) ? "jaclib.memory.heap.NativeHeap" : "jaggl".equals(name) ? "jaggl.OpenGL"
				: "jagdx".equals(name) ? "jagdx.IDirect3D" : "sw3d".equals(name) ? "sw3d.Sw3d" : "hw3d".equals(name) ? "hw3d.Hw3d"
				: "twitchtv".equals(name) ? "com.jagex.twitchtv.TwitchTV" : null;
		try {
			return type == null ? null : Class.forName(type, false, PoolConfig2.class.getClassLoader());
		} catch (Throwable t) {
			return null;
		}
	}

	@Override
	public void removeEntry(String name) throws CacheIoException {
		this.deleteEntry(name);
	}

	@Override
	public void deleteEntry(String name) throws CacheIoException {
		this.loaded.remove(name);
		java.io.File file = this.libraryFile(name);
		if (file.exists() && !file.delete()) {
			throw new CacheIoException(name);
		}
	}

	@Override
	public boolean containsEntry(String name) {
		return this.loaded.contains(name);
	}

	/** Whether the library's group has fully arrived. */
	@Override
	public boolean isValid(String name) {
		try {
			return this.loadProgress(name, 0) >= 100;
		} catch (CodedException e) {
			return false;
		}
	}

	@Override
	public boolean isReady(byte dummy) {
		return this.archive != null;
	}

	@Override
	public boolean isOpen() {
		return this.archive != null;
	}

	@Override
	public boolean isEmpty() {
		return this.loaded.isEmpty();
	}

    // op 36: a step the program does not carry; like hv's default case, it throws.
    // VoiceBank.handleOp's step on a popped component id.
    static void applyConfig(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
        throw new RuntimeException();
    }

    // op 1189: a step the program does not carry; like hv's default case, it throws.
    // RequestWorker.handleIntOpcode's step on a popped component id.
    static void execute(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
        throw new RuntimeException();
    }

	// UiHelpers.executeCallback's step on the active component (a static parked under this name); A component op step
	// the program does not carry. Like hv's default case for an opcode the program does not carry, it does not run.
	static void dispatch(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	// RegionLoader.handleCommand's check (console command 24, prints Success/Failure): whether every group of the
	// library archive has arrived (FileStore.loadAll).
	boolean verify(byte dummy) {
		return this.archive.loadAll(dummy);
	}

    // op 1000: a step the program does not carry; like hv's default case, it throws.
    // WebcamCommands.invokeScript's step on the active component.
    static void runTarget(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
        throw new RuntimeException();
    }
}
