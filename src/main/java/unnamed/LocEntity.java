/*
 * Represents one placed object of a LocType that covers a tile footprint. The constructor resolves
 * its model and an optional effect once through lookupSlot, which asks the LocType for a model
 * using the plane's height samplers, and keeps them in model and pendingEffect. The render entry
 * points draw that model through a per-call transform into drawBuffers[0]. The hit tests check
 * either the type's animation hitbox or a model fetched by getModelB, and the bind/attach and
 * unbind/detach/release groups register or unregister the effect at the object's plane and
 * position. Most queries return a fixed answer when model is null, and the stored type id is
 * decoded on every LocType lookup.
 */
package unnamed;

public class LocEntity extends AbstractRouteTile implements StateTracker {

        /**
         * Table that the decoded type id is looked up in on each render, hit test and lookupSlot
         * call; its entries are cast to LocType.
         */
        LabelWidget locTable;
        /**
         * Set once in the constructor, and only when the renderer supports effects, the type has
         * effects, the object is not on the secondary grid and levelSetting is nonzero. When it is
         * true and no pending effect is left, the effect methods look the effect up again instead
         * of using none.
         */
        boolean animated;
        /**
         * Model resolved in the constructor and reused by the getModel variants while its flags
         * match. It stays null when lookupSlot found nothing, which makes the render methods
         * return null and the blocking checks return true.
         */
        RenderModel model;
        /**
         * Bounds built lazily by the first call to getModel, getPickModel or getOutlineModel.
         * Nothing in this class clears it, so it keeps the position and model from that first
         * call.
         */
        SphereBounds descriptor;
        /**
         * The constructor stores typeIndex multiplied by one constant, and every read here
         * multiplies by another before using it as a locTable key. Change the constructor and all
         * reads together. The constructor's factor multiplies LocType.id, which is itself kept
         * encoded, so the two constants are not each other's inverse: together they also undo
         * LocType's encoding of id.
         */
        final int typeIndex;
        /**
         * Footprint sizes are narrowed to byte, so a value above 127 wraps negative (200 becomes
         * -56). Both are passed to LocType.getModel and returned as they are by the size getters.
         */
        final byte sizeX;
        final byte sizeY;
        /**
         * Chooses which height samplers lookupSlot uses, and when set it also forces castsShadow
         * and animated to false.
         */
        final boolean secondaryGrid;
        /**
         * Effect from the constructor's lookup. It is held until the first bind, attach, unbind,
         * detach or release call takes it and sets this field back to null, so only one of those
         * calls receives it.
         */
        BaseRecord pendingEffect;
        /**
         * True when the type's shadow field is nonzero and the object is not on the secondary
         * grid; because the factor is odd, the product is zero only for a zero shadow. Every
         * render method passes it to RenderFactory.obtainResult.
         */
        boolean castsShadow;

        /**
         * Reuses model when renderer.compareFlags reports no difference from the requested flags.
         * Otherwise it calls lookupSlot without the cache and returns that model without storing
         * it, so a flag mismatch repeats the lookup on every call. It returns null when the lookup
         * gives no pair.
         */
        RenderModel getModelA(Renderer renderer, int flags) {
                if (null != model && renderer.compareFlags(model.getFlags(), flags) == 0) {
                        return model;
                } else {
                        Pair wrapper = lookupSlot(renderer, flags, false, (byte) 0);
                        return null != wrapper ? (RenderModel) wrapper.first : null;
                }
        }

        /**
         * An object with no model counts as blocking; with a model the answer is the opposite of
         * isHidden. isUnderlay, isOverlay and isDecoration compute the same result.
         */
        @Override
        boolean isBlocked(int dummy) {
                try {
                        if (model != null) {
                                return !model.isHidden();
                        } else {
                                return true;
                        }
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.bg(" + ')');
                }
        }

        /**
         * False without a model, otherwise the model's translucency; isRendered and wasVisible
         * compute the same.
         */
        @Override
        boolean isModelVisible(short dummy) {
                try {
                        if (model != null) {
                                return model.isTranslucent();
                        } else {
                                return false;
                        }
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.bl(" + ')');
                }
        }

        /**
         * Picks the effect to remove by the same rule bind uses to pick the one to add. A pending
         * effect wins and is cleared. A non-animated object uses whatever pending effect is left,
         * possibly none. Only an animated object with nothing pending asks lookupSlot, with the
         * cache on, for the pair's effect. Here the removal position comes from getPlacement,
         * while detach reads getTransform.
         */
        @Override
        public void unbind(Renderer renderer) {
                BaseRecord effect = null;
                if (pendingEffect != null || !animated) {
                        effect = pendingEffect;
                        pendingEffect = null;
                } else {
                        Pair wrapper = lookupSlot(renderer, 262144, true, (byte) 0);
                        if (wrapper != null) {
                                effect = (BaseRecord) wrapper.second;
                        }
                }
                Coordinates rel = getPlacement().position;
                if (null != effect) {
                        Constants.unregisterEffect(effect, plane, (int) rel.x, (int) rel.z, null, 2143994264);
                }
        }

        /**
         * Same flag check and fallback as getModelA. This is the variant the descriptor builders
         * call with flags 0 and the hit tests call with flags 131072.
         */
        RenderModel getModelB(Renderer renderer, int flags, int dummy) {
                try {
                        if (null != model && renderer.compareFlags(model.getFlags(), flags) == 0) {
                                return model;
                        } else {
                                Pair wrapper = lookupSlot(renderer, flags, false, (byte) 0);
                                return null != wrapper ? (RenderModel) wrapper.first : null;
                        }
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.be(" + ')');
                }
        }

        /**
         * 按当前平面选取高度数据，从 LocType 获取模型与特效。
         */
        Pair lookupSlot(Renderer renderer, int flags, boolean useCache, byte dummy) {
                try {
                        LocType locType = (LocType) this.locTable.getEntry(-2098852279 * this.typeIndex, 1773299766);
                        HeightSampler heightSampler0;
                        HeightSampler heightSampler1;
                        // Secondary-grid objects pair their plane's secondary sampler with
                        // heights[0]; all other objects pair their plane's sampler with the one
                        // for the plane above.
                        if (this.secondaryGrid) {
                                heightSampler0 = Constants.secondaryHeights[this.plane];
                                heightSampler1 = Constants.heights[0];
                        } else {
                                heightSampler0 = Constants.heights[this.plane];
                                // Plane 3 has no plane above it. An object on plane 3 gets
                                // heights[3] and a null second sampler, while planes 0 to 2 get
                                // heights[plane + 1].
                                if (this.plane < 3) {
                                        heightSampler1 = Constants.heights[this.plane + 1];
                                } else {
                                        heightSampler1 = null;
                                }
                        }
                        // The position is read from getTransform on each call and truncated to int
                        // when passed to getModel.
                        Coordinates rel = this.getTransform().position;
                        return locType.getModel(renderer, flags, this.sizeX, this.sizeY, heightSampler0, heightSampler1, (int) rel.x, (int) rel.y, (int) rel.z, useCache, null, (byte) -78);
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.bj(" + ')');
                }
        }

        /**
         * Builds descriptor on first use from the current transform position and from getModelB
         * with flags 0, which may be null, and returns that same object afterwards. getPickModel
         * and getOutlineModel share this cache.
         */
        @Override
        public SphereBounds getModel(Renderer renderer, int dummy) {
                try {
                        Coordinates rel = this.getTransform().position;
                        if (this.descriptor == null) {
                                this.descriptor = LayoutEntry.createDescriptor((int) rel.x, (int) rel.y, (int) rel.z, this.getModelB(renderer, 0, 660519573), -260397510);
                        }
                        return this.descriptor;
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.fk(" + ')');
                }
        }

        /**
         * Returns the model's size, or 0 with no model; getSize and getBoundingSize return the
         * same value.
         */
        @Override
        public int computeFlags(int dummy) {
                try {
                        return this.model != null ? this.model.getSize() : 0;
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.bh(" + ')');
                }
        }

        /**
         * Uses the same effect selection as unbind, but reads the removal position from
         * getTransform instead of getPlacement. If an earlier bind already took the pending
         * effect, a non-animated object removes nothing here.
         */
        @Override
        public void detach(Renderer renderer, byte dummy) {
                try {
                        BaseRecord effect = null;
                        if (pendingEffect != null || !animated) {
                                effect = pendingEffect;
                                pendingEffect = null;
                        } else {
                                Pair wrapper = lookupSlot(renderer, 262144, true, (byte) 0);
                                if (wrapper != null) {
                                        effect = (BaseRecord) wrapper.second;
                                }
                        }
                        Coordinates rel = this.getTransform().position;
                        if (null != effect) {
                                Constants.unregisterEffect(effect, this.plane, (int) rel.x, (int) rel.z, null, 2142698610);
                        }
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.d(" + ')');
                }
        }

        /**
         * Only frees the model's cache, and does nothing when there is no model; setIndex and
         * reset do the same.
         */
        @Override
        public void clearState() {
                if (model != null) {
                        model.freeCache();
                }
        }

        /**
         * Returns the decoded LocType id, the same key the locTable lookups use; getWidth returns
         * the same value.
         */
        @Override
        public int getStep(short dummy) {
                try {
                        return -2098852279 * this.typeIndex;
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.t(" + ')');
                }
        }

        @Override
        void prepareModel(Renderer renderer) {
        }

        /**
         * Returns sizeY as stored, so a wrapped byte comes back negative. getHeight, getDepth and
         * getScale also return sizeY, while getIndex, getLimit and getOffset return sizeX.
         */
        @Override
        public int getCount(int dummy) {
                try {
                        return this.sizeY;
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.p(" + ')');
                }
        }

        @Override
        public void setIndex(int dummy) {
                try {
                        if (this.model != null) {
                                this.model.freeCache();
                        }
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.j(" + ')');
                }
        }

        RenderModel getModelD(Renderer renderer, int flags) {
                if (null != model && renderer.compareFlags(model.getFlags(), flags) == 0) {
                        return model;
                } else {
                        Pair wrapper = lookupSlot(renderer, flags, false, (byte) 0);
                        return null != wrapper ? (RenderModel) wrapper.first : null;
                }
        }

        /**
         * Reports animated; isVisible returns the same flag.
         */
        @Override
        public boolean hasFlag(int dummy) {
                try {
                        return this.animated;
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.g(" + ')');
                }
        }

        /**
         * Returns null when there is no model. Otherwise it draws through a fresh transform and
         * returns a result from RenderFactory chosen by castsShadow. renderOpaque,
         * renderTranslucent and render run the same steps.
         */
        @Override
        RenderResult renderPass(Renderer renderer) {
                if (this.model == null) {
                        return null;
                } else {
                        Matrix43 glModel = renderer.createTransform();
                        // The transform starts from this object's matrix and is then shifted by
                        // the inherited width and height fields in its first and third components,
                        // with the second left unchanged.
                        glModel.set(this.getMatrix());
                        glModel.translate(this.width, 0.0F, this.height);
                        RenderResult result = RenderFactory.obtainResult(this.castsShadow, 392712198);
                        // The LocType is fetched again on each call to read its animation, so a
                        // changed table entry affects the next draw without any rebuild of this
                        // object.
                        HitboxData animation = ((LocType) this.locTable.getEntry(this.typeIndex * -2098852279, -285238433)).animation;
                        // With an animation, the model is drawn without bounds and drawBuffers[0] goes
                        // to drawAnimated instead. Without one, the model draws into drawBuffers[0]
                        // directly.
                        if (animation != null) {
                                this.model.draw(glModel, null, 0);
                                renderer.drawAnimated(glModel, this.drawBuffers[0], animation);
                        } else {
                                this.model.draw(glModel, this.drawBuffers[0], 0);
                        }
                        return result;
                }
        }

        @Override
        boolean isRendered() {
                if (this.model != null) {
                        return this.model.isTranslucent();
                } else {
                        return false;
                }
        }

        @Override
        public int getWidth() {
                return -2098852279 * this.typeIndex;
        }

        /**
         * Same selection and removal as unbind, with the position also taken from getPlacement.
         */
        @Override
        public void release(Renderer renderer) {
                BaseRecord effect = null;
                if (pendingEffect != null || !animated) {
                        effect = pendingEffect;
                        pendingEffect = null;
                } else {
                        Pair wrapper = lookupSlot(renderer, 262144, true, (byte) 0);
                        if (wrapper != null) {
                                effect = (BaseRecord) wrapper.second;
                        }
                }
                Coordinates rel = getPlacement().position;
                if (null != effect) {
                        Constants.unregisterEffect(effect, plane, (int) rel.x, (int) rel.z, null, 2143696241);
                }
        }

        @Override
        public int getIndex() {
                return this.sizeX;
        }

        @Override
        public int getHeight() {
                return this.sizeY;
        }

        @Override
        public int getDepth() {
                return this.sizeY;
        }

        @Override
        public int getScale() {
                return this.sizeY;
        }

        @Override
        public void reset() {
                if (model != null) {
                        model.freeCache();
                }
        }

        @Override
        public int getSize() {
                return this.model != null ? this.model.getSize() : 0;
        }

        @Override
        public boolean isVisible() {
                return this.animated;
        }

        @Override
        public boolean isEnabled() {
                return true;
        }

        @Override
        public boolean isLocked() {
                return true;
        }

        /**
         * Registers the effect chosen by the same rule the unbind group uses, at the current plane
         * and at the transform position truncated to int. On a non-animated object, only the first
         * of bind, attach, unbind, detach and release gets the constructor's effect; later calls
         * find none and do nothing.
         */
        @Override
        public void bind(Renderer renderer) {
                BaseRecord none = null;
                BaseRecord effect;
                if (this.pendingEffect != null || !this.animated) {
                        effect = this.pendingEffect;
                        this.pendingEffect = null;
                } else {
                        Pair wrapper = this.lookupSlot(renderer, 262144, true, (byte) 0);
                        if (wrapper != null) {
                                BaseRecord cached = (BaseRecord) wrapper.second;
                                effect = cached;
                        } else {
                                effect = none;
                        }
                }

                Coordinates rel = this.getTransform().position;
                if (null != effect) {
                        Constants.registerEffect(effect, this.plane, (int) rel.x, (int) rel.z, null, (byte) -70);
                }

        }

        @Override
        void prepare(Renderer renderer, int dummy) {
                try {
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.fe(" + ')');
                }
        }

        /**
         * Draws exactly as renderPass does, including the null return when there is no model.
         */
        @Override
        RenderResult renderOpaque(Renderer renderer) {
                if (this.model == null) {
                        return null;
                } else {
                        Matrix43 glModel = renderer.createTransform();
                        glModel.set(this.getMatrix());
                        glModel.translate(this.width, 0.0F, this.height);
                        RenderResult result = RenderFactory.obtainResult(this.castsShadow, 2061948354);
                        LocType locType = (LocType) this.locTable.getEntry(this.typeIndex * -2098852279, -1178376766);
                        HitboxData animation = locType.animation;
                        if (animation != null) {
                                this.model.draw(glModel, null, 0);
                                renderer.drawAnimated(glModel, this.drawBuffers[0], animation);
                        } else {
                                this.model.draw(glModel, this.drawBuffers[0], 0);
                        }

                        return result;
                }
        }

        @Override
        boolean isUnderlay() {
                if (this.model != null) {
                        return !this.model.isHidden();
                } else {
                        return true;
                }
        }

        @Override
        boolean isOverlay() {
                if (this.model != null) {
                        return !this.model.isHidden();
                } else {
                        return true;
                }
        }

        @Override
        boolean isDecoration() {
                if (this.model != null) {
                        return !this.model.isHidden();
                } else {
                        return true;
                }
        }

        @Override
        boolean wasVisible() {
                if (this.model != null) {
                        return this.model.isTranslucent();
                } else {
                        return false;
                }
        }

        /**
         * When the type has an animation, the test goes to renderer.hitTestAnimated with this
         * object's matrix. Otherwise it uses getModelB with flags 131072, which can start a fresh
         * lookupSlot when the stored model's flags differ, and reports false when no model is
         * found. hitTest and intersects follow the same path.
         */
        @Override
        boolean containsPoint(Renderer renderer, int pointX, int pointY) {
                HitboxData animation = ((LocType) this.locTable.getEntry(-2098852279 * this.typeIndex, -1272298106)).animation;
                if (null != animation) {
                        return renderer.hitTestAnimated(pointX, pointY, this.getMatrix(), animation, (byte) 2);
                } else {
                        RenderModel found = this.getModelB(renderer, 131072, 1996289758);
                        return null != found ? found.containsPoint(pointX, pointY, this.getMatrix(), false, 0) : false;
                }
        }

        /**
         * lookupSlot reads locTable, typeIndex, secondaryGrid, sizeX and sizeY, so those fields
         * are assigned before it runs.
         */
        public LocEntity(ObjectCache world, Renderer renderer, LabelWidget locTable, LocType locType, int tileX, int tileZ, int x, int y, int z, boolean secondaryGrid, int endTileX, int endTileZ, int sizeX, int sizeY) {
                super(world, x, y, z, tileX, tileZ, endTileX, endTileZ);

                try {
                        this.locTable = locTable;
                        this.typeIndex = locType.id * 159766269;
                        this.secondaryGrid = secondaryGrid;
                        this.sizeY = (byte) sizeY;
                        this.sizeX = (byte) sizeX;
                        this.castsShadow = 0 != locType.shadow * 567849393 && !this.secondaryGrid;
                        // levelSetting is read only here. Nothing in this class updates animated
                        // later, so a change to that setting does not affect objects that already
                        // exist.
                        this.animated = renderer.supportsEffects() && locType.hasEffects && !this.secondaryGrid && ScriptOps7.sharedState.levelSetting.getValue(2133966928) != 0;
                        // Base lookup flags. clipToViewport adds 524288, giving 2048 | 524288 =
                        // 526336.
                        int flags = 2048;
                        if (locType.clipToViewport) {
                                flags |= 524288;
                        }

                        // The cache is used only when animated is true. The returned pair gives
                        // the model as first and the effect as second.
                        Pair slot = this.lookupSlot(renderer, flags, this.animated, (byte) 0);
                        // With no pair, model and pendingEffect stay null. The object then draws
                        // nothing, and the effect methods either do their own lookup or find no
                        // effect.
                        if (null != slot) {
                                this.model = (RenderModel) slot.first;
                                this.pendingEffect = (BaseRecord) slot.second;
                                if (locType.clipToViewport) {
                                        // For clipped types, model is replaced by the object copy
                                        // returns for the same flags, and the bounds below are set
                                        // on that object, not on the one lookupSlot returned.
                                        this.model = this.model.copy((byte) 0, flags, false);
                                        if (locType.clipToViewport) {
                                                // One entry is taken from client.sizeSource for each
                                                // clipped object. Its fields are multiplied by fixed
                                                // factors before they are passed to setBounds.
                                                RandomSizes rect = client.sizeSource.next(-735391224);
                                                this.model.setBounds(-1316786341 * rect.width, -380000269 * rect.height, 383347061 * rect.depth, 771824171 * rect.count);
                                        }
                                }
                        }

                        // Allocates the single draw buffer that every render method writes as
                        // drawBuffers[0]. This runs even when no model was found, so that index
                        // always exists.
                        this.allocateDrawBuffers(1, 1348101151);
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.<init>(" + ')');
                }
        }

        @Override
        public int getBoundingSize() {
                return this.model != null ? this.model.getSize() : 0;
        }

        @Override
        public SphereBounds getPickModel(Renderer renderer) {
                Coordinates rel = this.getTransform().position;
                if (this.descriptor == null) {
                        this.descriptor = LayoutEntry.createDescriptor((int) rel.x, (int) rel.y, (int) rel.z, this.getModelB(renderer, 0, 1511567219), 1414915776);
                }

                return this.descriptor;
        }

        @Override
        public SphereBounds getOutlineModel(Renderer renderer) {
                Coordinates rel = this.getTransform().position;
                if (this.descriptor == null) {
                        this.descriptor = LayoutEntry.createDescriptor((int) rel.x, (int) rel.y, (int) rel.z, this.getModelB(renderer, 0, 210205258), 998239628);
                }

                return this.descriptor;
        }

        @Override
        RenderResult renderTranslucent(Renderer renderer) {
                if (this.model == null) {
                        return null;
                } else {
                        Matrix43 glModel = renderer.createTransform();
                        glModel.set(this.getMatrix());
                        glModel.translate(this.width, 0.0F, this.height);
                        RenderResult result = RenderFactory.obtainResult(this.castsShadow, -1429528627);
                        LocType locType = (LocType) this.locTable.getEntry(this.typeIndex * -2098852279, -300051291);
                        HitboxData animation = locType.animation;
                        if (animation != null) {
                                this.model.draw(glModel, null, 0);
                                renderer.drawAnimated(glModel, this.drawBuffers[0], animation);
                        } else {
                                this.model.draw(glModel, this.drawBuffers[0], 0);
                        }

                        return result;
                }
        }

        @Override
        RenderResult render(Renderer renderer, int dummy) {
                try {
                        if (this.model == null) {
                                return null;
                        } else {
                                Matrix43 glModel = renderer.createTransform();
                                glModel.set(this.getMatrix());
                                glModel.translate(this.width, 0.0F, this.height);
                                RenderResult result = RenderFactory.obtainResult(this.castsShadow, -1542494187);
                                LocType locType = (LocType) this.locTable.getEntry(this.typeIndex * -2098852279, 648584330);
                                HitboxData animation = locType.animation;
                                if (animation != null) {
                                        this.model.draw(glModel, null, 0);
                                        renderer.drawAnimated(glModel, this.drawBuffers[0], animation);
                                } else {
                                        this.model.draw(glModel, this.drawBuffers[0], 0);
                                }

                                return result;
                        }
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.fd(" + ')');
                }
        }

        @Override
        public int getLimit(int dummy) {
                try {
                        return this.sizeX;
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.n(" + ')');
                }
        }

        /**
         * Tests the same way as containsPoint. Any RuntimeException is rethrown through
         * ErrorWrapper.wrap with this method's context appended.
         */
        @Override
        boolean hitTest(Renderer renderer, int pointX, int pointY, byte dummy) {
                try {
                        HitboxData animation = ((LocType) this.locTable.getEntry(-2098852279 * this.typeIndex, -2054689844)).animation;
                        if (null != animation) {
                                return renderer.hitTestAnimated(pointX, pointY, this.getMatrix(), animation, (byte) 2);
                        } else {
                                RenderModel found = this.getModelB(renderer, 131072, 2001890216);
                                return null != found ? found.containsPoint(pointX, pointY, this.getMatrix(), false, 0) : false;
                        }
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.fl(" + ')');
                }
        }

        @Override
        public int getOffset() {
                return this.sizeX;
        }

        @Override
        boolean intersects(Renderer renderer, int pointX, int pointY) {
                HitboxData animation = ((LocType) this.locTable.getEntry(-2098852279 * this.typeIndex, -989944460)).animation;
                if (null != animation) {
                        return renderer.hitTestAnimated(pointX, pointY, this.getMatrix(), animation, (byte) 2);
                } else {
                        RenderModel found = this.getModelB(renderer, 131072, 260787784);
                        return null != found ? found.containsPoint(pointX, pointY, this.getMatrix(), false, 0) : false;
                }
        }

        /**
         * Same as bind, except that a RuntimeException from the lookup or the registration is
         * wrapped with context.
         */
        @Override
        public void attach(Renderer renderer, int dummy) {
                try {
                        BaseRecord none = null;
                        BaseRecord effect;
                        if (this.pendingEffect != null || !this.animated) {
                                effect = this.pendingEffect;
                                this.pendingEffect = null;
                        } else {
                                Pair wrapper = this.lookupSlot(renderer, 262144, true, (byte) 0);
                                if (wrapper != null) {
                                        BaseRecord cached = (BaseRecord) wrapper.second;
                                        effect = cached;
                                } else {
                                        effect = none;
                                }
                        }

                        Coordinates rel = this.getTransform().position;
                        if (null != effect) {
                                Constants.registerEffect(effect, this.plane, (int) rel.x, (int) rel.z, null, (byte) -114);
                        }
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.q(" + ')');
                }
        }

        RenderModel getModelC(Renderer renderer, int flags) {
                if (this.model != null && renderer.compareFlags(this.model.getFlags(), flags) == 0) {
                        return this.model;
                } else {
                        Pair wrapper = this.lookupSlot(renderer, flags, false, (byte) 0);
                        return null != wrapper ? (RenderModel) wrapper.first : null;
                }
        }

        /**
         * Always true, like isEnabled and isLocked.
         */
        @Override
        public boolean isReady(byte dummy) {
                try {
                        return true;
                } catch (RuntimeException e) {
                        throw ErrorWrapper.wrap(e, "aix.b(" + ')');
                }
        }

        /**
         * Repeats lookupSlot's sampler selection and its LocType.getModel call. It differs only in
         * the last argument and in having no ErrorWrapper wrapping, so exceptions reach the caller
         * unchanged.
         */
        Pair lookupSlotAlt(Renderer renderer, int flags, boolean useCache) {
                LocType locType = (LocType) this.locTable.getEntry(-2098852279 * this.typeIndex, 373226084);
                HeightSampler other1;
                HeightSampler other2;
                if (this.secondaryGrid) {
                        other1 = Constants.secondaryHeights[this.plane];
                        other2 = Constants.heights[0];
                } else {
                        other1 = Constants.heights[this.plane];
                        if (this.plane < 3) {
                                other2 = Constants.heights[this.plane + 1];
                        } else {
                                other2 = null;
                        }
                }

                Coordinates rel = this.getTransform().position;
                return locType.getModel(renderer, flags, this.sizeX, this.sizeY, other1, other2, (int) rel.x, (int) rel.y, (int) rel.z, useCache, null, (byte) -99);
        }
}
