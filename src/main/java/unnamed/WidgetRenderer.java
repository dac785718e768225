/*
 * Draws one text block described by a TextLayoutEntry. Each lifecycle callback builds `drawer`
 * from the sprite store's archive and the texture store's sprites for settings.heightId. The four
 * render callbacks draw settings.label only when visible is true, and isReady and isComplete
 * require that file in both stores. The static methods are script operations on ScriptContext2:
 * they pop their arguments from the int or object stack, call into other systems, and some push a
 * result.
 */
package unnamed;

public class WidgetRenderer implements Stage {

    final FileStore spriteStore;

    final FileStore textureStore;

    /**
     * Null until a lifecycle callback runs; the render callbacks dereference it whenever visible
     * is true.
     */
    RichText drawer;

    /**
     * Gives the file id, label, box size, offsets, alignment, colours and text modes.
     */
    final TextLayoutEntry settings;

    WidgetRenderer(FileStore textureStore, FileStore spriteStore, TextLayoutEntry entry) {
        try {
            this.settings = entry;
            this.textureStore = textureStore;
            this.spriteStore = spriteStore;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jq.<init>(" + ')');
        }
    }

    @Override // unnamed.Stage
    public void reset(short dummy) {
        try {
            // The archive comes from spriteStore and the sprites from textureStore, both for
            // heightId; start, stop, load, unload, pause and resume repeat these steps.
            GameState archive = ArchiveCache2.loadArchive(this.spriteStore, 1780566897 * this.settings.heightId, ClientEventListener.resourceCache, (byte) 16);
            this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.textureStore, 1780566897 * this.settings.heightId), true);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jq.t(" + ')');
        }
    }

    @Override // unnamed.Stage
    public void start() {
        GameState archive = ArchiveCache2.loadArchive(this.spriteStore, 1780566897 * this.settings.heightId, ClientEventListener.resourceCache, (byte) 31);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.textureStore, 1780566897 * this.settings.heightId), true);
    }

    @Override // unnamed.Stage
    public boolean isReady(int dummy) {
        try {
            boolean ready = true;
            // Each store is checked regardless of the other; the result is true only if both hold
            // the heightId file.
            if (!this.textureStore.isSingleFileReady(1780566897 * this.settings.heightId, (short) 22673)) {
                ready = false;
            }
            if (!this.spriteStore.isSingleFileReady(1780566897 * this.settings.heightId, (short) 148)) {
                ready = false;
            }
            return ready;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jq.p(" + ')');
        }
    }

    @Override // unnamed.Stage
    public void renderOverlay(boolean visible) {
        if (visible) {
            // Left edge is offsetX plus the alignment of boxWidth within the canvas width; top is
            // groupId plus placement's offset of boxHeight within the canvas height. The box size
            // bounds the text, followed by colours, modes and style.
            this.drawer.drawTextBlock(this.settings.label, this.settings.offsetX * -1034007755 + this.settings.alignment.alignChecked(854472415 * this.settings.boxWidth, 473615593 * client.canvasWidth, -1331771905), this.settings.groupId * 924887739 + this.settings.placement.computeOffsetChecked(1776368929 * this.settings.boxHeight, -14625703 * client.canvasHeight, -1304960316), this.settings.boxWidth * 854472415, 1776368929 * this.settings.boxHeight, this.settings.textColor * -1676417147, this.settings.shadowColor * -2093489681, this.settings.textMode * -998959365, -2110874691 * this.settings.styleId, -1309275195 * this.settings.lineMode, null, null, null, 0, 0, -615513910);
        }
    }

    @Override // unnamed.Stage
    public void renderHud(boolean visible) {
        if (visible) {
            // Same draw as renderOverlay.
            this.drawer.drawTextBlock(this.settings.label, this.settings.offsetX * -1034007755 + this.settings.alignment.alignChecked(854472415 * this.settings.boxWidth, 473615593 * client.canvasWidth, -1294744146), this.settings.groupId * 924887739 + this.settings.placement.computeOffsetChecked(1776368929 * this.settings.boxHeight, -14625703 * client.canvasHeight, -935596980), this.settings.boxWidth * 854472415, 1776368929 * this.settings.boxHeight, this.settings.textColor * -1676417147, this.settings.shadowColor * -2093489681, this.settings.textMode * -998959365, -2110874691 * this.settings.styleId, -1309275195 * this.settings.lineMode, null, null, null, 0, 0, -514509958);
        }
    }

    @Override // unnamed.Stage
    public void update(boolean visible, byte dummy) {
        try {
            if (visible) {
                // Same draw as renderOverlay, with the error wrapping added.
                this.drawer.drawTextBlock(this.settings.label, this.settings.offsetX * -1034007755 + this.settings.alignment.alignChecked(854472415 * this.settings.boxWidth, 473615593 * client.canvasWidth, 58580009), this.settings.groupId * 924887739 + this.settings.placement.computeOffsetChecked(1776368929 * this.settings.boxHeight, -14625703 * client.canvasHeight, -1016723297), this.settings.boxWidth * 854472415, 1776368929 * this.settings.boxHeight, this.settings.textColor * -1676417147, this.settings.shadowColor * -2093489681, this.settings.textMode * -998959365, -2110874691 * this.settings.styleId, -1309275195 * this.settings.lineMode, null, null, null, 0, 0, -1801660513);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jq.n(" + ')');
        }
    }

    @Override // unnamed.Stage
    public void renderFrame(boolean visible) {
        if (visible) {
            this.drawer.drawTextBlock(this.settings.label, this.settings.offsetX * -1034007755 + this.settings.alignment.alignChecked(854472415 * this.settings.boxWidth, 473615593 * client.canvasWidth, 114293280), this.settings.groupId * 924887739 + this.settings.placement.computeOffsetChecked(1776368929 * this.settings.boxHeight, -14625703 * client.canvasHeight, -2061661944), this.settings.boxWidth * 854472415, 1776368929 * this.settings.boxHeight, this.settings.textColor * -1676417147, this.settings.shadowColor * -2093489681, this.settings.textMode * -998959365, -2110874691 * this.settings.styleId, -1309275195 * this.settings.lineMode, null, null, null, 0, 0, -1887614065);
        }
    }

    @Override // unnamed.Stage
    public void stop() {
        GameState archive = ArchiveCache2.loadArchive(this.spriteStore, 1780566897 * this.settings.heightId, ClientEventListener.resourceCache, (byte) 77);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.textureStore, 1780566897 * this.settings.heightId), true);
    }

    @Override // unnamed.Stage
    public void unload() {
        GameState archive = ArchiveCache2.loadArchive(this.spriteStore, 1780566897 * this.settings.heightId, ClientEventListener.resourceCache, (byte) 29);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.textureStore, 1780566897 * this.settings.heightId), true);
    }

    @Override // unnamed.Stage
    public void resume() {
        GameState archive = ArchiveCache2.loadArchive(this.spriteStore, 1780566897 * this.settings.heightId, ClientEventListener.resourceCache, (byte) 97);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.textureStore, 1780566897 * this.settings.heightId), true);
    }

    @Override // unnamed.Stage
    public void pause() {
        GameState archive = ArchiveCache2.loadArchive(this.spriteStore, 1780566897 * this.settings.heightId, ClientEventListener.resourceCache, (byte) 36);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.textureStore, 1780566897 * this.settings.heightId), true);
    }

    @Override // unnamed.Stage
    public boolean isComplete() {
        boolean ready = true;
        if (!this.textureStore.isSingleFileReady(1780566897 * this.settings.heightId, (short) 5268)) {
            ready = false;
        }
        if (!this.spriteStore.isSingleFileReady(1780566897 * this.settings.heightId, (short) -10405)) {
            ready = false;
        }
        return ready;
    }

    @Override // unnamed.Stage
    public void load() {
        GameState archive = ArchiveCache2.loadArchive(this.spriteStore, 1780566897 * this.settings.heightId, ClientEventListener.resourceCache, (byte) 104);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.textureStore, 1780566897 * this.settings.heightId), true);
    }

    static final void executeWindowOp(ScriptContext2 state, int dummy) {
        try {
            int opcode = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // Pops an int; ItemLoader resolves it, its upper 16 bits select the ModelRef context,
            // and ScriptOps9.storeFlagFromStack receives both with the state.
            ScriptOps9.storeFlagFromStack(ItemLoader.lookup(opcode, (byte) -89), ModelRef.contexts[opcode >> 16], state, 1199329933);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jq.cc(" + ')');
        }
    }

    static final void executeStringPrefixCheck(ScriptContext2 state, byte dummy) {
        try {
            String originalString = (String) state.objStack[-520794877 * (state.objSp -= 1600226731)];
            // Pops one string; if it begins with either prefix from ValueHolder.getPrefix, its
            // first 7 characters are dropped before the lookup.
            if (originalString.startsWith(ValueHolder.getPrefix(0, (byte) 67)) || originalString.startsWith(ValueHolder.getPrefix(1, (byte) 10)))
                originalString = originalString.substring(7);
            // Pushes 1 when PacketHandler.containsName finds the remaining name, else 0.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = PacketHandler.containsName(originalString, -878936093) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jq.ys(" + ')');
        }
    }

    static final void executeGetName(ScriptContext2 state, byte dummy) {
        try {
            int opcode = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // Pops an id and pushes the name of its EntryTables entry onto the object stack.
            state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = EntryTables.entries.get(opcode, -168748196).name;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jq.ade(" + ')');
        }
    }

    static final void executeSetFlag(ScriptContext2 state, int dummy) {
        try {
            // Pops an int and passes true only for 1; 0, 2 or any other value passes false.
            FlagSettings.setFlag(state.intStack[(state.intSp -= 1239022665) * 717927929] == 1, 453990009);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jq.awg(" + ')');
        }
    }

    static final void executeSetOption(ScriptContext2 state, byte dummy) {
        try {
            // The name comes off the object stack and the flag off the int stack; the two stacks
            // are separate, so these pops do not affect each other.
            String name = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
            boolean flag = state.intStack[(state.intSp -= 1239022665) * 717927929] == 1;
            SearchEntry.searchNames(name, flag, 415589908);
            // Pushes LocTemplate.cacheCounter once searchNames has run.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = LocTemplate.cacheCounter * 939068291;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jq.agn(" + ')');
        }
    }

    static void executeStop(int dummy) {
        try {
            // Looks up ObjectType's cached entry for 14 and 0L and calls applyDefaults on it.
            ObjectType.getCachedEntry(14, 0L).applyDefaults(-512400363);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jq.ab(" + ')');
        }
    }

    // VarBinder's name: after clearing the destination flag (SceneRenderer.overlayX/Y = -1) it takes the
    // step ConfigEntry3 and ObjectActionTask take after setting it, executeStop (event 14 with no values).
    static void resetDestination(int dummy) {
        executeStop(dummy);
    }
}
