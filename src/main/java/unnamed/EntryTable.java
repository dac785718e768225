/*
 * Builds and queries a table of ToneDecoder entries for one group of files. The static stores are
 * installed first through installProviders or its variants. loadEntries, loadEntriesRaw or
 * loadEntriesGuarded then fetches the group's file bytes from GlobalModel.sharedPool, waits until
 * every referenced definition is ready in ScriptExecutor.defaultLoader, and builds one ToneDecoder
 * per file. A load returns false while data or definitions are missing and keeps the fetched bytes
 * in entryData between calls, so it is polled until it returns true. The flag queries index into
 * entries and need a finished load.
 */
package unnamed;

public class EntryTable extends LinkNode2 {
    /**
     * Held multiplied; every store lookup reads it back with the same read constant.
     */
    int groupId;
    /**
     * Null until a load finishes. Indexed by file id rather than by load order, so slots with no
     * file stay null.
     */
    ToneDecoder[] entries;
    /**
     * Raw file bytes kept between polling calls; set back to null once entries is built.
     */
    byte[][] entryData;

    /**
     * Returns hasNoiseChannel of the entry. Before a finished load entries is null and this
     * throws, and an index with no file gives a null slot that also throws. subIndex is ignored.
     */
    public boolean isMemberEntry(int index, byte subIndex) {
        try {
            ToneDecoder entry = entries[index];
            return entry.hasNoiseChannel;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqs.j(" + ')');
        }
    }

    /**
     * Returns hasLoop of the entry, with the same preconditions as isMemberEntry.
     */
    public boolean isTransientEntry(int index, byte subIndex) {
        try {
            ToneDecoder entry = entries[index];
            return entry.hasLoop;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqs.p(" + ')');
        }
    }

    /**
     * Returns hasFilter of the entry; it needs a finished load and an index that has a file.
     */
    public boolean isVisibleEntry(int index) {
        ToneDecoder entry = entries[index];
        return entry.hasFilter;
    }

    /**
     * Sets the static stores that every load reads, so call it before the first load. The loaders
     * lock on these objects, and locking a null store throws NullPointerException. tag is ignored;
     * installFallbackProviders and installLegacyProviders do the same.
     */
    public static void installProviders(FileStore pool, FileStore loader, int tag) {
        GlobalModel.sharedPool = pool;
        ScriptExecutor.defaultLoader = loader;
    }

    public boolean isVisibleEntryAt(int index, int subIndex) {
        try {
            ToneDecoder entry = entries[index];
            return entry.hasFilter;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqs.g(" + ')');
        }
    }

    /**
     * Stores the group id multiplied; nothing is fetched until a load method runs.
     */
    public EntryTable(int groupId) {
        try {
            this.groupId = groupId * -1247528507;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqs.<init>(" + ')');
        }
    }

    public static void installFallbackProviders(FileStore pool, FileStore loader, int tag) {
        GlobalModel.sharedPool = pool;
        ScriptExecutor.defaultLoader = loader;
    }

    public boolean isVisibleEntryAlt(int index) {
        ToneDecoder entry = entries[index];
        return entry.hasFilter;
    }

    // Reads the group's files, then waits until every referenced definition is ready before building the entries.
    public boolean loadEntries() {
        // A finished table returns at once, so polling again after success costs nothing.
        if (null != entries) {
            return true;
        }
        // Files are fetched only once. A later poll that was waiting on definitions reuses
        // entryData instead of asking the store again.
        if (entryData == null) {
            synchronized (GlobalModel.sharedPool) {
                // Group not yet available: report not ready and leave entryData null, so the next
                // call retries the fetch.
                if (!GlobalModel.sharedPool.isGroupLoaded(groupId * 1816321293, -1444726382)) {
                    return false;
                }
                int[] childIds = GlobalModel.sharedPool.getFileIds(1816321293 * groupId, (byte) 64);
                entryData = new byte[childIds.length][];
                // entryData follows the order of getFileIds; the build step pairs it by position
                // with keys from a second getFileIds call.
                for (int i = 0; i < childIds.length; i++) {
                    entryData[i] = GlobalModel.sharedPool.getFileData(groupId * 1816321293, childIds[i], -831915772);
                }
            }
        }
        // Uses &= rather than an early exit, so every definition's readiness is queried on each
        // pass, even after one is found missing.
        boolean allDone = true;
        for (int i = 0; i < entryData.length; i++) {
            byte[] data = entryData[i];
            PacketBuffer buffer = new PacketBuffer(data);
            buffer.position = 2015001547;
            // Each file carries the id of its definition, read as an unsigned short after the
            // position is set.
            int defId = buffer.readUnsignedShort(189496284);
            synchronized (ScriptExecutor.defaultLoader) {
                allDone &= ScriptExecutor.defaultLoader.isSingleFileReady(defId, (short) -4529);
            }
        }
        // Missing definitions: keep entryData and return false. Nothing has been built, so entries
        // stays null.
        if (!allDone) {
            return false;
        }
        // Local list that shares one TileDefinitions per distinct id within this build. Files
        // naming ids 5, 7 and 5 produce two definitions, and the third file reuses the first.
        NodeList2 cache = new NodeList2();
        int[] keys;
        synchronized (GlobalModel.sharedPool) {
            // Sized by the file count while keys holds file ids, so entries[keys[i]] needs every
            // id to be below that count.
            entries = new ToneDecoder[GlobalModel.sharedPool.getFileCount(1816321293 * groupId, 2052365111)];
            keys = GlobalModel.sharedPool.getFileIds(1816321293 * groupId, (byte) 11);
        }
        for (int i = 0; i < keys.length; i++) {
            byte[] data = entryData[i];
            PacketBuffer buffer = new PacketBuffer(data);
            buffer.position = 2015001547;
            int defId = buffer.readUnsignedShort(123322128);
            TileDefinitions tile = null;
            for (TileDefinitions cached = (TileDefinitions) cache.first(1074047477); cached != null; cached = (TileDefinitions) cache.stepForward(-244673156)) {
                if (cached.revision * 1788016103 == defId) {
                    tile = cached;
                    break;
                }
            }
            if (null == tile) {
                synchronized (ScriptExecutor.defaultLoader) {
                    // Definition bytes are read under the loader's lock, the same lock taken for
                    // the readiness check.
                    tile = new TileDefinitions(defId, ScriptExecutor.defaultLoader.lookupFileData(defId, -1211860996));
                }
                cache.insertBefore(tile, (byte) 26);
            }
            // Pairs data i with keys[i], relying on getFileIds returning the same order as when
            // entryData was filled.
            entries[keys[i]] = new ToneDecoder(data, tile);
        }
        // Releases the bytes. From here on, a non-null entries is what marks the table loaded.
        entryData = (byte[][]) null;
        return true;
    }

    /**
     * Same steps as loadEntries; only the constant arguments to the store calls differ.
     */
    public boolean loadEntriesRaw() {
        if (null != entries) {
            return true;
        }
        if (entryData == null) {
            synchronized (GlobalModel.sharedPool) {
                if (!GlobalModel.sharedPool.isGroupLoaded(groupId * 1816321293, -1658788607)) {
                    return false;
                }
                int[] childIds = GlobalModel.sharedPool.getFileIds(1816321293 * groupId, (byte) -16);
                entryData = new byte[childIds.length][];
                for (int i = 0; i < childIds.length; i++) {
                    entryData[i] = GlobalModel.sharedPool.getFileData(groupId * 1816321293, childIds[i], -1614437107);
                }
            }
        }
        boolean allDone = true;
        for (int i = 0; i < entryData.length; i++) {
            byte[] data = entryData[i];
            PacketBuffer buffer = new PacketBuffer(data);
            buffer.position = 2015001547;
            int defId = buffer.readUnsignedShort(-1682502878);
            synchronized (ScriptExecutor.defaultLoader) {
                allDone &= ScriptExecutor.defaultLoader.isSingleFileReady(defId, (short) -2806);
            }
        }
        if (!allDone) {
            return false;
        }
        NodeList2 cache = new NodeList2();
        int[] keys;
        synchronized (GlobalModel.sharedPool) {
            entries = new ToneDecoder[GlobalModel.sharedPool.getFileCount(1816321293 * groupId, 2052365111)];
            keys = GlobalModel.sharedPool.getFileIds(1816321293 * groupId, (byte) -97);
        }
        for (int i = 0; i < keys.length; i++) {
            byte[] data = entryData[i];
            PacketBuffer buffer = new PacketBuffer(data);
            buffer.position = 2015001547;
            int defId = buffer.readUnsignedShort(-2038133839);
            TileDefinitions tile = null;
            for (TileDefinitions cached = (TileDefinitions) cache.first(1704446363); cached != null; cached = (TileDefinitions) cache.stepForward(-78615516)) {
                if (cached.revision * 1788016103 == defId) {
                    tile = cached;
                    break;
                }
            }
            if (null == tile) {
                synchronized (ScriptExecutor.defaultLoader) {
                    tile = new TileDefinitions(defId, ScriptExecutor.defaultLoader.lookupFileData(defId, -217077308));
                }
                cache.insertBefore(tile, (byte) 47);
            }
            entries[keys[i]] = new ToneDecoder(data, tile);
        }
        entryData = (byte[][]) null;
        return true;
    }

    /**
     * Same steps as loadEntries, with runtime failures wrapped; tag is ignored.
     */
    public boolean loadEntriesGuarded(int tag) {
        try {
            if (null != entries) {
                return true;
            }
            if (entryData == null) {
                synchronized (GlobalModel.sharedPool) {
                    if (!GlobalModel.sharedPool.isGroupLoaded(groupId * 1816321293, -1440614853)) {
                        return false;
                    }
                    int[] childIds = GlobalModel.sharedPool.getFileIds(1816321293 * groupId, (byte) -8);
                    entryData = new byte[childIds.length][];
                    for (int i = 0; i < childIds.length; i++) {
                        entryData[i] = GlobalModel.sharedPool.getFileData(groupId * 1816321293, childIds[i], -1343382185);
                    }
                }
            }
            boolean allDone = true;
            for (int i = 0; i < entryData.length; i++) {
                byte[] data = entryData[i];
                PacketBuffer buffer = new PacketBuffer(data);
                buffer.position = 2015001547;
                int defId = buffer.readUnsignedShort(-1393102913);
                synchronized (ScriptExecutor.defaultLoader) {
                    allDone &= ScriptExecutor.defaultLoader.isSingleFileReady(defId, (short) 9501);
                }
            }
            if (!allDone) {
                return false;
            }
            NodeList2 cache = new NodeList2();
            int[] keys;
            synchronized (GlobalModel.sharedPool) {
                entries = new ToneDecoder[GlobalModel.sharedPool.getFileCount(1816321293 * groupId, 2052365111)];
                keys = GlobalModel.sharedPool.getFileIds(1816321293 * groupId, (byte) 11);
            }
            for (int i = 0; i < keys.length; i++) {
                byte[] data = entryData[i];
                PacketBuffer buffer = new PacketBuffer(data);
                buffer.position = 2015001547;
                int defId = buffer.readUnsignedShort(-23506981);
                TileDefinitions tile = null;
                for (TileDefinitions cached = (TileDefinitions) cache.first(1324907827); cached != null; cached = (TileDefinitions) cache.stepForward(1874124365)) {
                    if (cached.revision * 1788016103 == defId) {
                        tile = cached;
                        break;
                    }
                }
                if (null == tile) {
                    synchronized (ScriptExecutor.defaultLoader) {
                        tile = new TileDefinitions(defId, ScriptExecutor.defaultLoader.lookupFileData(defId, -381282959));
                    }
                    cache.insertBefore(tile, (byte) -26);
                }
                entries[keys[i]] = new ToneDecoder(data, tile);
            }
            entryData = (byte[][]) null;
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqs.n(" + ')');
        }
    }

    /**
     * Returns hasLoop, as isTransientEntry does; isTransientEntryC is the same.
     */
    public boolean isTransientEntryB(int index) {
        ToneDecoder entry = entries[index];
        return entry.hasLoop;
    }

    public boolean isTransientEntryC(int index) {
        ToneDecoder entry = entries[index];
        return entry.hasLoop;
    }

    /**
     * Returns hasFilter, as isVisibleEntry does; isVisibleEntryC is the same.
     */
    public boolean isVisibleEntryB(int index) {
        ToneDecoder entry = entries[index];
        return entry.hasFilter;
    }

    public static void installLegacyProviders(FileStore pool, FileStore loader, int tag) {
        GlobalModel.sharedPool = pool;
        ScriptExecutor.defaultLoader = loader;
    }

    public boolean isVisibleEntryC(int index) {
        ToneDecoder entry = entries[index];
        return entry.hasFilter;
    }
}
