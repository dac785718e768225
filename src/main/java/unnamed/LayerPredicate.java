/*
 * Decides, for a view mode and file id, whether the needed files are ready and which of two file
 * stores supplies a file's bytes. DEFAULT uses only primaryCheck and LARGE only secondaryCheck.
 * SMALL needs primaryCheck ready, plus secondaryCheck ready whenever that store reports the file
 * loaded; any other mode is never ready. The readiness decision appears three times and the byte
 * lookup three times; the copies differ only in exception wrapping and in the constant int or
 * short passed through to the store. None of the drawing arguments (drawParams, scale, left, top,
 * flipped) affect any result.
 */
package unnamed;

public class LayerPredicate extends ImageDecoder {

    /**
     * Store consulted for DEFAULT and SMALL readiness, and the only source of bytes for those two
     * modes.
     */
    FileStore primaryCheck;

    /**
     * Store consulted for LARGE, and for SMALL only as an extra readiness requirement when it
     * reports the file loaded.
     */
    FileStore secondaryCheck;

    @Override
    public boolean isAvailable(ViewMode2 viewMode, int fileId, DrawParams drawParams, float scale, int left, int top, boolean flipped, byte arg) {
        try {
            // Starts true so that, in SMALL mode, a secondary store that lacks the file does not
            // hold readiness back.
            boolean ready = true;
            if (viewMode == ViewMode2.SMALL) {
                if (this.secondaryCheck.isSingleFileLoaded(fileId, 674845199)) {
                    ready = this.secondaryCheck.isSingleFileReady(fileId, (short) -9786);
                }
                // The non-short-circuit & still queries the primary store when the secondary check
                // has already failed.
                return ready & this.primaryCheck.isSingleFileReady(fileId, (short) 1270);
            } else if (ViewMode2.DEFAULT == viewMode) {
                return this.primaryCheck.isSingleFileReady(fileId, (short) -3100);
            } else {
                // A null viewMode matches none of the comparisons and ends here with false rather
                // than throwing.
                return viewMode == ViewMode2.LARGE ? this.secondaryCheck.isSingleFileReady(fileId, (short) -18999) : false;
            }
        } catch (RuntimeException e) {
            // Runtime failures are rethrown as whatever ErrorWrapper.wrap returns, tagged with
            // this method's location.
            throw ErrorWrapper.wrap(e, "aey.p(" + ')');
        }
    }

    public LayerPredicate(FileStore primaryCheck, FileStore secondaryCheck) {
        try {
            this.primaryCheck = primaryCheck;
            this.secondaryCheck = secondaryCheck;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aey.<init>(" + ')');
        }
    }

    /**
     * Takes bytes only from the store tied to the mode: SMALL and DEFAULT never fall back to
     * secondaryCheck, so they get null when primaryCheck lacks the file, as does any mode other
     * than these three.
     */
    @Override
    byte[] readArchive(ViewMode2 viewMode, int fileId, byte arg) {
        try {
            if ((viewMode == ViewMode2.DEFAULT || viewMode == ViewMode2.SMALL) && this.primaryCheck.isSingleFileLoaded(fileId, -344132187)) {
                return this.primaryCheck.lookupFileData(fileId, -786592652);
            } else {
                return viewMode == ViewMode2.LARGE && this.secondaryCheck.isSingleFileLoaded(fileId, 58658755) ? this.secondaryCheck.lookupFileData(fileId, -987605450) : null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aey.n(" + ')');
        }
    }

    @Override
    public boolean isVisible(ViewMode2 viewMode, int fileId, DrawParams drawParams, float scale, int left, int top, boolean flipped) {
        // Same decision as isAvailable, without the exception wrapping.
        boolean ready = true;
        if (viewMode == ViewMode2.SMALL) {
            if (this.secondaryCheck.isSingleFileLoaded(fileId, 1792470976)) {
                ready = this.secondaryCheck.isSingleFileReady(fileId, (short) 20269);
            }
            return ready & this.primaryCheck.isSingleFileReady(fileId, (short) -10844);
        } else if (ViewMode2.DEFAULT == viewMode) {
            return this.primaryCheck.isSingleFileReady(fileId, (short) 13712);
        } else {
            return viewMode == ViewMode2.LARGE ? this.secondaryCheck.isSingleFileReady(fileId, (short) 3010) : false;
        }
    }

    @Override
    public boolean test(ViewMode2 viewMode, int fileId, DrawParams drawParams, float scale, int left, int top, boolean flipped) {
        // Same decision as isAvailable, without the exception wrapping.
        boolean ready = true;
        if (viewMode == ViewMode2.SMALL) {
            if (this.secondaryCheck.isSingleFileLoaded(fileId, 1241336476)) {
                ready = this.secondaryCheck.isSingleFileReady(fileId, (short) 14022);
            }
            return ready & this.primaryCheck.isSingleFileReady(fileId, (short) -17439);
        } else if (ViewMode2.DEFAULT == viewMode) {
            return this.primaryCheck.isSingleFileReady(fileId, (short) 7195);
        } else {
            return viewMode == ViewMode2.LARGE ? this.secondaryCheck.isSingleFileReady(fileId, (short) 21334) : false;
        }
    }

    /**
     * Same lookup as readArchive, without the exception wrapping.
     */
    @Override
    byte[] readData(ViewMode2 viewMode, int fileId) {
        if ((viewMode == ViewMode2.DEFAULT || viewMode == ViewMode2.SMALL) && this.primaryCheck.isSingleFileLoaded(fileId, -21230215)) {
            return this.primaryCheck.lookupFileData(fileId, -1669250779);
        } else {
            return viewMode == ViewMode2.LARGE && this.secondaryCheck.isSingleFileLoaded(fileId, 1756669060) ? this.secondaryCheck.lookupFileData(fileId, -1425730417) : null;
        }
    }

    /**
     * Same lookup as readArchive, without the exception wrapping.
     */
    @Override
    byte[] readBytes(ViewMode2 viewMode, int fileId) {
        if ((viewMode == ViewMode2.DEFAULT || viewMode == ViewMode2.SMALL) && this.primaryCheck.isSingleFileLoaded(fileId, 1646782168)) {
            return this.primaryCheck.lookupFileData(fileId, -1246320420);
        } else {
            return viewMode == ViewMode2.LARGE && this.secondaryCheck.isSingleFileLoaded(fileId, -1583556344) ? this.secondaryCheck.lookupFileData(fileId, -307021790) : null;
        }
    }
}
