package unnamed;

// part cache: members added by ui
/**
 * The loader of the stream service's native libraries (Category4.decodeBuffer, made over the
 * archive LoadingController opens as ChatState.chatArchive): loadProgress is how far the archive
 * group named after a library has arrived, in percent (LayoutEntry.tickTwitchEvents averages it
 * over Resources.pendingLoads before the service starts).
 */
public class PoolConfig2 {
	final FileStore archive;

	PoolConfig2(FileStore archive) {
		this.archive = archive;
	}

	int loadProgress(String library, int dummy) throws CodedException {
		try {
			return this.archive.getFirstFileName(library, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PoolConfig2.loadProgress(" + ')');
		}
	}
}
