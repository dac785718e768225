/*
 * Serves DefinitionDecoder objects by id from a NodeCache created with 64, falling back to the
 * file store on a miss. On a miss it asks the store for file data with 0 and the id. It decodes
 * the bytes if any came back and caches the result under the id. An id with no data therefore
 * yields an empty decoder that is still cached and returned on later lookups. The three interface
 * methods follow that same path and differ only in the trailing arguments they forward. Static
 * script-op helpers pop or push values on a ScriptContext2's stacks and hand them on to other
 * components.
 */
package unnamed;

public class EntryCache implements ComponentFactory2
{
    FileStore loader;
    NodeCache cacheTable;
    static FileStore defaultLoader;

    @Override
    public DefinitionDecoder createSecond(final int id) {

        // A cache hit returns the stored decoder without touching the store.
        DefinitionDecoder decoder = (DefinitionDecoder)this.cacheTable.takeValue(id);
        if (decoder != null) {
            return decoder;
        }
        else {
            final byte[] fileData = this.loader.getFileData(0, id, -2003680736);
            decoder = new DefinitionDecoder();
            // When the store has nothing for this id the decoder stays freshly constructed but is
            // still cached below, so later lookups for that id are served from the cache while the
            // entry remains.
            if (fileData != null) {
                decoder.readLoop(new PacketBuffer(fileData), id, (byte)63);
            }
            this.cacheTable.putOne(decoder, id);
            return decoder;
        }
    }

    @Override
    public DefinitionDecoder createPair(final int id, final int dummy) {
        try {
            DefinitionDecoder decoder = (DefinitionDecoder)this.cacheTable.takeValue(id);
            if (decoder != null) {
                return decoder;
            }
            else {
                final byte[] fileData = this.loader.getFileData(0, id, -1666719278);
                decoder = new DefinitionDecoder();
                if (fileData != null) {
                    decoder.readLoop(new PacketBuffer(fileData), id, (byte)86);
                }
                this.cacheTable.putOne(decoder, id);
                return decoder;
            }
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "me.t(" + ')');
        }
    }

    /**
     * The cache starts empty here; the store must be non-null, because every cache miss calls
     * getFileData on it.
     */
    public EntryCache(final FileStore loader) {
        try {
            this.cacheTable = new NodeCache(64);
            this.loader = loader;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "me.<init>(" + ')');
        }
    }

    @Override
    public DefinitionDecoder createFirst(final int id) {

        DefinitionDecoder decoder = (DefinitionDecoder)this.cacheTable.takeValue(id);
        if (decoder != null) {
            return decoder;
        }
        else {
            final byte[] fileData = this.loader.getFileData(0, id, -1583105216);
            decoder = new DefinitionDecoder();
            if (fileData != null) {
                decoder.readLoop(new PacketBuffer(fileData), id, (byte)(-74));
            }
            this.cacheTable.putOne(decoder, id);
            return decoder;
        }
    }

    /**
     * Returns whatever the shared TimeSource clock reports now; the byte argument is not read.
     */
    static long getClockMillis(final byte dummy) {
        try {
            return TimeSource.clock.now(1838178391);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "me.x(" + ')');
        }
    }

    /**
     * Pops one int, looks up the component for it through ItemLoader, and passes that component
     * with the script state to ValueHelper.stackPoint.
     */
    static final void handleKeyEvent(final ScriptContext2 scriptState, final int dummy) {
        try {
            ValueHelper.stackPoint(ItemLoader.lookup(scriptState.intStack[(scriptState.intSp -= 1239022665) * 717927929], (byte)41), scriptState, 2054705635);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "me.rl(" + ')');
        }
    }

    /**
     * Moves the pointer by the same step pushArrayElement uses before reading its two operands,
     * but reads only the first slot and uses that single value for all three coordinates.
     */
    static final void sendOgPacket(final ScriptContext2 scriptState, final byte dummy) throws FlagReadException {
        try {
            scriptState.intSp -= -1816921966;
            final int value = scriptState.intStack[scriptState.intSp * 717927929];
            final Coordinates coordinates = Coordinates.obtain(value, value, value);
            MapScene.sharedBuffer.send(coordinates, 2005137332);
            // recycle() is called once send has returned, so the Coordinates object is not to be
            // kept after this method.
            coordinates.recycle();
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "me.akq(" + ')');
        }
    }

    /**
     * Pops one int; only the value 1 sets hidden, and any other value clears it. The component is
     * then passed to TextLookup.markDirty.
     */
    static final void setWidgetHiddenFlag(final SceneObjectDef component, final ScriptContext scriptContext, final ScriptContext2 scriptState, final int dummy) {
        try {
            component.hidden = (scriptState.intStack[(scriptState.intSp -= 1239022665) * 717927929] == 1);
            TextLookup.markDirty(component, 1435904523);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "me.fn(" + ')');
        }
    }

    /**
     * Pops an int key and pushes the AssetKindB lookup result onto the object stack, which has its
     * own pointer and step.
     */
    static final void pushLookupResult(final ScriptContext2 scriptState, final int dummy) {
        try {
            final int key = scriptState.intStack[(scriptState.intSp -= 1239022665) * 717927929];
            scriptState.objStack[(scriptState.objSp += 1600226731) * -520794877 - 1] = AssetKindB.lookup(key, (short)20046);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "me.acr(" + ')');
        }
    }
}
