/*
 * Draws a loading box on the canvas: subclasses paint the background and fill, and this class adds
 * a centred status line from LoadingController.activeLoader. Each lifecycle callback (reset, load,
 * unload, start, stop, pause, resume) builds `drawer` from the texture store's archive and the
 * sprite store's sprites for the layout's file id. isReady and isComplete report whether both
 * stores hold that file. The percent methods share `lastCycle` and `timestamp` to turn the
 * loader's coarse count into a smoothly rising value, and the render methods read `timestamp` to
 * decide whether to add a progress suffix to the status text.
 */
package unnamed;

public abstract class WidgetBase implements Stage {

    /**
     * Supplies the sprites that, with textureStore's archive of the same id, build drawer; isReady
     * and isComplete require this file too.
     */
    final FileStore spriteStore;

    final FileStore textureStore;

    /**
     * Clock reading taken when the loader's current count last changed; the percent methods write
     * it and the render methods compare it with now.
     */
    long timestamp;

    /**
     * Rebuilt by every lifecycle callback and null until one of them runs, so rendering before
     * that throws NullPointerException.
     */
    RichText drawer;

    /**
     * Current count seen on the previous percent call; a different value restarts the
     * interpolation clock.
     */
    int lastCycle;

    /**
     * Gives the file id (tileY), box size, origin offsets, both alignments, text offset and
     * rotation used throughout.
     */
    final MapSpawn layout;

    /** The same definition as layout, under the name the subclasses use. */
    final MapSpawn config;

    @Override // unnamed.Stage
    public void reset(short dummy) {
        try {
            // Loads the archive for the layout's file id from the texture store, then builds
            // drawer from it plus the sprite store's sprites for the same id; the other six
            // lifecycle callbacks repeat these two steps.
            GameState archive = ArchiveCache2.loadArchive(this.textureStore, 201912255 * this.layout.tileY, ClientEventListener.resourceCache, (byte) 110);
            this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.spriteStore, this.layout.tileY * 201912255), true);
        } catch (RuntimeException e) {
            // Rewraps any runtime failure with a tag naming this method, as every wrapped method
            // here does.
            throw ErrorWrapper.wrap(e, "jn.t(" + ')');
        }
    }

    @Override // unnamed.Stage
    public void update(boolean visible, byte dummy) {
        try {
            // Box left edge: the category aligns the box width within the canvas width, then
            // originX shifts it; y does the same with height and placement.
            int x = this.layout.category.align(this.layout.width * 732946715, 473615593 * client.canvasWidth, -1271569952) + -1658519425 * this.layout.originX;
            int y = this.layout.placement.align(this.layout.height * -973094999, client.canvasHeight * -14625703, -256319305) + -1924139657 * this.layout.originY;
            // Subclass layers are painted first so the status text lands on top of them.
            this.drawBackground(visible, x, y, (byte) -93);
            this.drawFill(visible, x, y, 178143108);
            String status = LoadingController.activeLoader.getStatusText((byte) -124);
            // When the count has not moved for more than 10000 clock units since timestamp, the
            // progress index is appended in brackets, e.g. status becomes "status (3)".
            if (Clock.now(2088118420) - this.timestamp * 128825887314549611L > 10000L) {
                status = status + " (" + LoadingController.activeLoader.getProgressInfo(1843856233).index * -2117598397 + ")";
            }
            // Centres the text on the box's horizontal midpoint and 4 below its vertical middle,
            // shifted by tileX, passing the layout's rotation value.
            this.drawer.drawCentered(status, x + this.layout.width * 732946715 / 2, 2021621295 * this.layout.tileX + (y + -973094999 * this.layout.height / 2 + 4), -1503629071 * this.layout.rotation, -1, (byte) 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jn.n(" + ')');
        }
    }

    /**
     * First subclass hook, painted at the box's top-left corner before the fill and the text.
     */
    abstract void drawBackground(boolean visible, int x, int y, byte dummy);

    abstract void drawFrame(boolean visible, int x, int y);

    @Override // unnamed.Stage
    public boolean isReady(int dummy) {
        try {
            boolean ready = true;
            // Both stores are checked even after one fails; the result is true only when each
            // holds the file for the layout's id.
            if (!this.spriteStore.isSingleFileReady(201912255 * this.layout.tileY, (short) -6971)) {
                ready = false;
            }
            if (!this.textureStore.isSingleFileReady(201912255 * this.layout.tileY, (short) -7662)) {
                ready = false;
            }
            return ready;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jn.p(" + ')');
        }
    }

    WidgetBase(FileStore spriteStore, FileStore textureStore, MapSpawn layout) {
        try {
            this.spriteStore = spriteStore;
            this.textureStore = textureStore;
            this.layout = layout;
            this.config = layout;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jn.<init>(" + ')');
        }
    }

    // Interpolates the shown percentage between the current and the target count over the elapsed time
    int computeProgress(int dummy) {
        try {
            int current = LoadingController.activeLoader.getCurrentCount(573735360);
            int progress = current * 100;
            // A changed count, or a zero count, restarts timing: the count and the current time
            // are saved and plain current×100 is returned; the zero case also keeps current out of
            // the division below.
            if (-598496417 * this.lastCycle != current || 0 == current) {
                this.lastCycle = 743534751 * current;
                this.timestamp = Clock.now(1989491169) * 4058555022857222467L;
            } else {
                int target = LoadingController.activeLoader.getTargetCount(1422061289);
                if (target > current) {
                    // How long the loader took to reach current, from its start time to the moment
                    // current was first seen.
                    long waited = this.timestamp * 128825887314549611L - LoadingController.activeLoader.getStartTime(1452515925);
                    if (waited > 0L) {
                        // Projects the remaining time at the same rate, waited/current per unit
                        // times the units left, on the ×10000 scale elapsed also uses.
                        long expected = 10000L * waited / current * (target - current);
                        long elapsed = (Clock.now(2032222282) - this.timestamp * 128825887314549611L) * 10000L;
                        if (elapsed < expected) {
                            // Linear blend from current×100 toward target×100. Example: start 0,
                            // timestamp 1000, current 20, target 40 give waited 1000 and expected
                            // 10,000,000; at now 1500 elapsed is 5,000,000, so progress is
                            // 20×5,000,000×100/10,000,000 + 2000 = 3000.
                            progress = (int) ((target - current) * elapsed * 100L / expected + 100 * current);
                        } else {
                            // Once the projected time has passed, the value holds at target×100
                            // until the count changes.
                            progress = target * 100;
                        }
                    }
                }
            }
            return progress;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jn.e(" + ')');
        }
    }

    /**
     * Same placement and drawing as update, without the error wrapping; renderHud and renderFrame
     * repeat it as well.
     */
    @Override // unnamed.Stage
    public void renderOverlay(boolean visible) {
        int x = this.layout.category.align(this.layout.width * 732946715, 473615593 * client.canvasWidth, -1878251716) + -1658519425 * this.layout.originX;
        int y = this.layout.placement.align(this.layout.height * -973094999, client.canvasHeight * -14625703, -464651323) + -1924139657 * this.layout.originY;
        this.drawBackground(visible, x, y, (byte) 67);
        this.drawFill(visible, x, y, 1137078630);
        String status = LoadingController.activeLoader.getStatusText((byte) -78);
        if (Clock.now(2045245231) - this.timestamp * 128825887314549611L > 10000L) {
            status = status + " (" + LoadingController.activeLoader.getProgressInfo(1936829350).index * -2117598397 + ")";
        }
        this.drawer.drawCentered(status, x + this.layout.width * 732946715 / 2, 2021621295 * this.layout.tileX + (y + -973094999 * this.layout.height / 2 + 4), -1503629071 * this.layout.rotation, -1, (byte) 0);
    }

    @Override // unnamed.Stage
    public void renderHud(boolean visible) {
        int x = this.layout.category.align(this.layout.width * 732946715, 473615593 * client.canvasWidth, 12137958) + -1658519425 * this.layout.originX;
        int y = this.layout.placement.align(this.layout.height * -973094999, client.canvasHeight * -14625703, -1344322274) + -1924139657 * this.layout.originY;
        this.drawBackground(visible, x, y, (byte) -100);
        this.drawFill(visible, x, y, -1823795202);
        String status = LoadingController.activeLoader.getStatusText((byte) -65);
        if (Clock.now(1955986442) - this.timestamp * 128825887314549611L > 10000L) {
            status = status + " (" + LoadingController.activeLoader.getProgressInfo(1862927444).index * -2117598397 + ")";
        }
        this.drawer.drawCentered(status, x + this.layout.width * 732946715 / 2, 2021621295 * this.layout.tileX + (y + -973094999 * this.layout.height / 2 + 4), -1503629071 * this.layout.rotation, -1, (byte) 0);
    }

    @Override // unnamed.Stage
    public void renderFrame(boolean visible) {
        int x = this.layout.category.align(this.layout.width * 732946715, 473615593 * client.canvasWidth, 701691783) + -1658519425 * this.layout.originX;
        int y = this.layout.placement.align(this.layout.height * -973094999, client.canvasHeight * -14625703, -1635532463) + -1924139657 * this.layout.originY;
        this.drawBackground(visible, x, y, (byte) -18);
        this.drawFill(visible, x, y, -1982267473);
        String status = LoadingController.activeLoader.getStatusText((byte) -1);
        if (Clock.now(1916486898) - this.timestamp * 128825887314549611L > 10000L) {
            status = status + " (" + LoadingController.activeLoader.getProgressInfo(1750799678).index * -2117598397 + ")";
        }
        this.drawer.drawCentered(status, x + this.layout.width * 732946715 / 2, 2021621295 * this.layout.tileX + (y + -973094999 * this.layout.height / 2 + 4), -1503629071 * this.layout.rotation, -1, (byte) 0);
    }

    /**
     * Rebuilds drawer exactly as reset does.
     */
    @Override // unnamed.Stage
    public void load() {
        GameState archive = ArchiveCache2.loadArchive(this.textureStore, 201912255 * this.layout.tileY, ClientEventListener.resourceCache, (byte) 80);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.spriteStore, this.layout.tileY * 201912255), true);
    }

    @Override // unnamed.Stage
    public void unload() {
        GameState archive = ArchiveCache2.loadArchive(this.textureStore, 201912255 * this.layout.tileY, ClientEventListener.resourceCache, (byte) 12);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.spriteStore, this.layout.tileY * 201912255), true);
    }

    @Override // unnamed.Stage
    public void start() {
        GameState archive = ArchiveCache2.loadArchive(this.textureStore, 201912255 * this.layout.tileY, ClientEventListener.resourceCache, (byte) 63);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.spriteStore, this.layout.tileY * 201912255), true);
    }

    @Override // unnamed.Stage
    public void stop() {
        GameState archive = ArchiveCache2.loadArchive(this.textureStore, 201912255 * this.layout.tileY, ClientEventListener.resourceCache, (byte) 105);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.spriteStore, this.layout.tileY * 201912255), true);
    }

    @Override // unnamed.Stage
    public void pause() {
        GameState archive = ArchiveCache2.loadArchive(this.textureStore, 201912255 * this.layout.tileY, ClientEventListener.resourceCache, (byte) 95);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.spriteStore, this.layout.tileY * 201912255), true);
    }

    @Override // unnamed.Stage
    public void resume() {
        GameState archive = ArchiveCache2.loadArchive(this.textureStore, 201912255 * this.layout.tileY, ClientEventListener.resourceCache, (byte) 77);
        this.drawer = DefinitionList.tileSet.load(archive, SpriteFactory2.createSprites(this.spriteStore, this.layout.tileY * 201912255), true);
    }

    abstract void drawCursor(boolean visible, int x, int y);

    /**
     * Second subclass hook, painted after drawBackground at the same corner.
     */
    abstract void drawFill(boolean visible, int x, int y, int dummy);

    abstract void drawIcon(boolean visible, int x, int y);

    /**
     * Same two-store test as isReady, without the wrapping.
     */
    @Override // unnamed.Stage
    public boolean isComplete() {
        boolean ready = true;
        if (!this.spriteStore.isSingleFileReady(201912255 * this.layout.tileY, (short) 15866)) {
            ready = false;
        }
        if (!this.textureStore.isSingleFileReady(201912255 * this.layout.tileY, (short) -28560)) {
            ready = false;
        }
        return ready;
    }

    /**
     * Same interpolation as computeProgress over the same lastCycle and timestamp, so calls
     * through any of the percent methods advance one shared clock.
     */
    int getProgressPercent() {
        int current = LoadingController.activeLoader.getCurrentCount(-2038098120);
        int progress = current * 100;
        if (-598496417 * this.lastCycle != current || 0 == current) {
            this.lastCycle = 743534751 * current;
            this.timestamp = Clock.now(1986346326) * 4058555022857222467L;
        } else {
            int target = LoadingController.activeLoader.getTargetCount(1827384500);
            if (target > current) {
                long waited = this.timestamp * 128825887314549611L - LoadingController.activeLoader.getStartTime(1169937599);
                if (waited > 0L) {
                    long expected = 10000L * waited / current * (target - current);
                    long elapsed = (Clock.now(2078971505) - this.timestamp * 128825887314549611L) * 10000L;
                    if (elapsed < expected) {
                        progress = (int) ((target - current) * elapsed * 100L / expected + 100 * current);
                    } else {
                        progress = target * 100;
                    }
                }
            }
        }
        return progress;
    }

    abstract void drawGlow(boolean visible, int x, int y);

    abstract void drawLine(boolean visible, int x, int y);

    abstract void drawShadow(boolean visible, int x, int y);

    /**
     * Copy of computeProgress's interpolation over the shared state.
     */
    int getElapsedPercent() {
        int current = LoadingController.activeLoader.getCurrentCount(-501355971);
        int progress = current * 100;
        if (-598496417 * this.lastCycle != current || 0 == current) {
            this.lastCycle = 743534751 * current;
            this.timestamp = Clock.now(2040132935) * 4058555022857222467L;
        } else {
            int target = LoadingController.activeLoader.getTargetCount(2085498483);
            if (target > current) {
                long waited = this.timestamp * 128825887314549611L - LoadingController.activeLoader.getStartTime(43922925);
                if (waited > 0L) {
                    long expected = 10000L * waited / current * (target - current);
                    long elapsed = (Clock.now(1964728206) - this.timestamp * 128825887314549611L) * 10000L;
                    if (elapsed < expected) {
                        progress = (int) ((target - current) * elapsed * 100L / expected + 100 * current);
                    } else {
                        progress = target * 100;
                    }
                }
            }
        }
        return progress;
    }

    /**
     * Copy of computeProgress's interpolation over the shared state.
     */
    int getLoadPercent() {
        int current = LoadingController.activeLoader.getCurrentCount(947574526);
        int progress = current * 100;
        if (-598496417 * this.lastCycle != current || 0 == current) {
            this.lastCycle = 743534751 * current;
            this.timestamp = Clock.now(1949523062) * 4058555022857222467L;
        } else {
            int target = LoadingController.activeLoader.getTargetCount(1237363841);
            if (target > current) {
                long waited = this.timestamp * 128825887314549611L - LoadingController.activeLoader.getStartTime(1823073337);
                if (waited > 0L) {
                    long expected = 10000L * waited / current * (target - current);
                    long elapsed = (Clock.now(2010374031) - this.timestamp * 128825887314549611L) * 10000L;
                    if (elapsed < expected) {
                        progress = (int) ((target - current) * elapsed * 100L / expected + 100 * current);
                    } else {
                        progress = target * 100;
                    }
                }
            }
        }
        return progress;
    }

    /**
     * Copy of computeProgress's interpolation over the shared state.
     */
    int getDownloadPercent() {
        int current = LoadingController.activeLoader.getCurrentCount(565233760);
        int progress = current * 100;
        if (-598496417 * this.lastCycle != current || 0 == current) {
            this.lastCycle = 743534751 * current;
            this.timestamp = Clock.now(2085530493) * 4058555022857222467L;
        } else {
            int target = LoadingController.activeLoader.getTargetCount(1913094522);
            if (target > current) {
                long waited = this.timestamp * 128825887314549611L - LoadingController.activeLoader.getStartTime(200023599);
                if (waited > 0L) {
                    long expected = 10000L * waited / current * (target - current);
                    long elapsed = (Clock.now(1980914695) - this.timestamp * 128825887314549611L) * 10000L;
                    if (elapsed < expected) {
                        progress = (int) ((target - current) * elapsed * 100L / expected + 100 * current);
                    } else {
                        progress = target * 100;
                    }
                }
            }
        }
        return progress;
    }

    /**
     * Copy of computeProgress's interpolation over the shared state.
     */
    int getSpinPercent() {
        int current = LoadingController.activeLoader.getCurrentCount(757250496);
        int progress = current * 100;
        if (-598496417 * this.lastCycle != current || 0 == current) {
            this.lastCycle = 743534751 * current;
            this.timestamp = Clock.now(1981509682) * 4058555022857222467L;
        } else {
            int target = LoadingController.activeLoader.getTargetCount(1711715404);
            if (target > current) {
                long waited = this.timestamp * 128825887314549611L - LoadingController.activeLoader.getStartTime(-746833055);
                if (waited > 0L) {
                    long expected = 10000L * waited / current * (target - current);
                    long elapsed = (Clock.now(1990189244) - this.timestamp * 128825887314549611L) * 10000L;
                    if (elapsed < expected) {
                        progress = (int) ((target - current) * elapsed * 100L / expected + 100 * current);
                    } else {
                        progress = target * 100;
                    }
                }
            }
        }
        return progress;
    }

    static final void executeFrameOp(ScriptContext2 state, int dummy) {
        try {
            // Takes one int off the script's int stack; ItemLoader resolves it, its upper 16 bits
            // select the ModelRef context, and both go with the state to
            // SessionManager.executeScript.
            int opcode = state.intStack[(state.intSp -= 1239022665) * 717927929];
            SessionManager.executeScript(ItemLoader.lookup(opcode, (byte) 30), ModelRef.contexts[opcode >> 16], state, -1154668737);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jn.bf(" + ')');
        }
    }

    /** The name the subclasses use for computeProgress. */
    int getProgress(int dummy) {
        return this.computeProgress(dummy);
    }
}
