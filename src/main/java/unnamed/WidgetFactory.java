/*
 * Creates CacheUtil elements that read from one FileStore, and answers every class query with
 * CacheUtil; createElement and createPlaceholder build the same kind of object for a given id. The
 * static helpers are script operations that pop arguments off a ScriptContext2's stacks: one sets
 * a widget's enabled flag, one hands a resolved value to ArchiveReader, and one dispatches through
 * the state's selected loader.
 */
package unnamed;

public class WidgetFactory implements ElementFactory {

    final FileStore store;

    @Override
    public Class getFallbackClass() {
        return CacheUtil.class;
    }

    @Override
    public Codec createElement(int id, ItemList list, int dummy) {
        try {
            return new CacheUtil(id, this.store);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jp.k(" + ')');
        }
    }

    @Override
    public Class getElementClass(short dummy) {
        try {
            return CacheUtil.class;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jp.e(" + ')');
        }
    }

    @Override
    public Class getPlaceholderClass() {
        return CacheUtil.class;
    }

    @Override
    public Codec createPlaceholder(int id, ItemList list) {
        return new CacheUtil(id, this.store);
    }

    @Override
    public Class getStorageClass() {
        return CacheUtil.class;
    }

    WidgetFactory(FileStore store) {
        try {
            this.store = store;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jp.<init>(" + ')');
        }
    }

    static final void updateFlag(SceneObjectDef widget, ScriptContext script, ScriptContext2 state, byte dummy) {
        try {
            boolean enabled;
            // Pops one int, where 1 means enabled and any other value disabled; refresh runs only
            // when the flag actually changes.
            if ((enabled = state.intStack[(state.intSp -= 1239022665) * 717927929] == 1) != widget.enabled) {
                widget.enabled = enabled;
                TextLookup.refresh(widget, 1435904523);
            }
            // Top-level widgets (parentId -1) from a script without strongReference also get
            // flushMessage with their uid, whether or not the flag changed.
            if (widget.parentId * 1835803215 == -1 && !script.strongReference) {
                WidgetDecoder.flushMessage(306930455 * widget.uid, -890549798);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jp.cu(" + ')');
        }
    }

    static final void executeMove(ScriptContext2 state, int dummy) {
        try {
            int opcode = state.intStack[(state.intSp -= 1239022665) * 717927929];
            ArchiveReader.read(ItemLoader.lookup(opcode, (byte) 2), ModelRef.contexts[opcode >> 16], state, (byte) -114);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jp.mv(" + ')');
        }
    }

    static final void executeNoop(ScriptContext2 state, byte dummy) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jp.awf(" + ')');
        }
    }

    static final void executeForward(ScriptContext2 state, int dummy) {
        try {
            // Uses secondaryLoader while state.active is set, otherwise primaryLoader, and
            // dispatches its entry and group.
            SlotLoader loader = state.active ? state.secondaryLoader : state.primaryLoader;
            ScriptDispatch.dispatch(loader.entry, loader.group, state, 926535376);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jp.iz(" + ')');
        }
    }
}
