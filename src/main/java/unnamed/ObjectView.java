/*
 * Wraps a placed object definition (LocType) as a scene entity whose drawing, caching and querying
 * are delegated to the EntityRenderer in core. The four render methods share one path: build a
 * model through core, convert world x/z to tile coordinates, and let core draw the model. They
 * then transform it into drawBuffers[0], clipped by the definition's collision model if there is
 * one, record whether the model still needs updating, and create or refresh the overlay bounds.
 * Hit queries prefer the definition's collision model and fall back to a freshly built model.
 * Lifecycle calls forward to core's cache clear or release, and most accessors return values read
 * from core's fields or methods.
 */
package unnamed;

public class ObjectView extends MovingEntity2 implements StateTracker {

    /**
     * Created in the constructor with this object passed as owner; every render, query and
     * lifecycle method reaches through it.
     */
    public EntityRenderer core;
    /**
     * Set once in the constructor: true only when the definition's render flag product is non-zero
     * and the constructor's hidden argument is false; passed to RenderFactory.create on every
     * render pass.
     */
    boolean hidden;
    /**
     * Built on the first render pass that yields a model and handed to ArrayIterator.drawItem on
     * later passes; null before that, so the model accessors return null until something has been
     * drawn.
     */
    SphereBounds overlay;
    /**
     * Starts true so the entity reports as needing redraw before any render pass; each render pass
     * rewrites it.
     */
    boolean updated = true;

    @Override
    final void applyEffect(Renderer renderer, BaseEntity entity, int scale, int y, int projection, boolean draw, int dummy) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.gh(").append(')').toString());
        }
    }

    @Override
    final void applyCollision(Renderer renderer, BaseEntity entity, int x, int y, int z, boolean draw) {
        // Throws directly without ErrorWrapper wrapping, as do applyForce, applyDamage and
        // applyHeal; this entity type rejects all of these hooks.
        throw new IllegalStateException();
    }

    @Override
    final void applyForce() {
        throw new IllegalStateException();
    }

    @Override
    final void applyDamage() {
        throw new IllegalStateException();
    }

    @Override
    final void applyHit(int byteNumber) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.ge(").append(')').toString());
        }
    }

    @Override
    final void applyHeal() {
        throw new IllegalStateException();
    }

    @Override
    RenderResult render(Renderer renderer, int byteNumber) {
        try {
            // A null model ends the pass with a null result before any state changes, so updated
            // and overlay keep their previous values.
            RenderModel model = this.core.buildModel(renderer, 2048, false, true, 1936731862);
            if (model == null) {
                return null;
            }
            Matrix43 transform = this.getMatrix();
            EntityLocation pos = this.getTransform();
            RenderResult frame = RenderFactory.create(this.hidden, -66372291);
            // World position to tile coordinates
            int drawLevel = (int) pos.position.x >> 9;
            // The cast truncates toward zero, then >> 9 divides by 512 rounding down: x = 1536.7
            // gives 1536 >> 9 = 3, while a position of -1 gives -1 >> 9 = -1, not 0.
            int rightLevel = (int) pos.position.z >> 9;
            // The same tile is passed as both lower and upper bound on each axis, and the true
            // flag distinguishes this draw from the prepare paths, which pass false.
            this.core.drawModel(renderer, model, transform, drawLevel, drawLevel, rightLevel, rightLevel, true, 2039951368);
            // Get object definition
            LocType locDef = this.core.getDefinition(-1862743410);
            // With a collision model, the model transform writes to no buffer (null) and
            // renderClipped writes the clipped result into drawBuffers[0]; without one, the model
            // writes straight into drawBuffers[0]. Index 0 exists because the constructor
            // allocates the buffers before any render.
            if (locDef.collisionModel != null) {
                model.applyTransform(transform, null, 0);
                renderer.renderClipped(transform, this.drawBuffers[0], locDef.collisionModel);
            } else {
                model.applyTransform(transform, this.drawBuffers[0], 0);
            }
            if (null != this.core.effects) {
                renderer.setBlend(this.core.effects.getBlend());
            }
            // Stays true while the model reports pending updates or effects exist, so such objects
            // keep reporting through isRendered, wasVisible and isModelVisible on the next frame.
            this.updated = model.needsUpdate() || null != this.core.effects;
            // Creating the descriptor lazily means none exists until the object is first drawn;
            // later passes hand the existing instance the current position and model instead of
            // allocating a new one.
            if (null == this.overlay) {
                this.overlay = LayoutEntry.createDescriptor((int) pos.position.x, (int) pos.position.y, (int) pos.position.z, model, -1991266232);
            } else {
                ArrayIterator.drawItem(this.overlay, (int) pos.position.x, (int) pos.position.y, (int) pos.position.z, model, (byte) 89);
            }
            return frame;
        } catch (RuntimeException e) {
            // Any runtime failure in the pass is rethrown through ErrorWrapper.wrap with a
            // per-method tag; the other wrapped methods in this class follow the same pattern.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.fd(").append(')').toString());
        }
    }

    @Override
    RenderResult renderOpaque(Renderer renderer) {
        // Same steps as render, but without exception wrapping, so failures propagate unwrapped.
        RenderModel model = this.core.buildModel(renderer, 2048, false, true, 1950660464);
        if (model == null) {
            return null;
        }
        Matrix43 transform = this.getMatrix();
        EntityLocation pos = this.getTransform();
        RenderResult frame = RenderFactory.create(this.hidden, 511200408);
        // World position to tile coordinates
        int drawLevel = (int) pos.position.x >> 9;
        int rightLevel = (int) pos.position.z >> 9;
        this.core.drawModel(renderer, model, transform, drawLevel, drawLevel, rightLevel, rightLevel, true, 893241686);
        // Get object definition
        LocType locDef = this.core.getDefinition(-2125466362);
        if (locDef.collisionModel != null) {
            model.applyTransform(transform, null, 0);
            renderer.renderClipped(transform, this.drawBuffers[0], locDef.collisionModel);
        } else {
            model.applyTransform(transform, this.drawBuffers[0], 0);
        }
        if (null != this.core.effects) {
            renderer.setBlend(this.core.effects.getBlend());
        }
        this.updated = model.needsUpdate() || null != this.core.effects;
        if (null == this.overlay) {
            this.overlay = LayoutEntry.createDescriptor((int) pos.position.x, (int) pos.position.y, (int) pos.position.z, model, 923099793);
        } else {
            ArrayIterator.drawItem(this.overlay, (int) pos.position.x, (int) pos.position.y, (int) pos.position.z, model, (byte) 76);
        }
        return frame;
    }

    @Override
    RenderResult renderTranslucent(Renderer renderer) {
        // Same steps as render and renderOpaque, unwrapped; all four passes share the overlay and
        // updated state, so whichever runs last decides what the accessors see.
        RenderModel model = this.core.buildModel(renderer, 2048, false, true, 1693388056);
        if (model == null) {
            return null;
        }
        Matrix43 transform = this.getMatrix();
        EntityLocation pos = this.getTransform();
        RenderResult frame = RenderFactory.create(this.hidden, 1120849066);
        // World position to tile coordinates
        int drawLevel = (int) pos.position.x >> 9;
        int rightLevel = (int) pos.position.z >> 9;
        this.core.drawModel(renderer, model, transform, drawLevel, drawLevel, rightLevel, rightLevel, true, -202426308);
        // Get object definition
        LocType locDef = this.core.getDefinition(-1872574382);
        if (locDef.collisionModel != null) {
            model.applyTransform(transform, null, 0);
            renderer.renderClipped(transform, this.drawBuffers[0], locDef.collisionModel);
        } else {
            model.applyTransform(transform, this.drawBuffers[0], 0);
        }
        if (null != this.core.effects) {
            renderer.setBlend(this.core.effects.getBlend());
        }
        this.updated = model.needsUpdate() || null != this.core.effects;
        if (null == this.overlay) {
            this.overlay = LayoutEntry.createDescriptor((int) pos.position.x, (int) pos.position.y, (int) pos.position.z, model, 228771911);
        } else {
            ArrayIterator.drawItem(this.overlay, (int) pos.position.x, (int) pos.position.y, (int) pos.position.z, model, (byte) 59);
        }
        return frame;
    }

    @Override
    RenderResult renderPass(Renderer renderer) {
        // Identical to renderTranslucent apart from the constant arguments passed to core and the
        // factory.
        RenderModel model = this.core.buildModel(renderer, 2048, false, true, 2130721859);
        if (model == null) {
            return null;
        }
        Matrix43 transform = this.getMatrix();
        EntityLocation pos = this.getTransform();
        RenderResult frame = RenderFactory.create(this.hidden, 1240928301);
        // World position to tile coordinates
        int drawLevel = (int) pos.position.x >> 9;
        int rightLevel = (int) pos.position.z >> 9;
        this.core.drawModel(renderer, model, transform, drawLevel, drawLevel, rightLevel, rightLevel, true, 2074970289);
        // Get object definition
        LocType locDef = this.core.getDefinition(-1944951346);
        if (locDef.collisionModel != null) {
            model.applyTransform(transform, null, 0);
            renderer.renderClipped(transform, this.drawBuffers[0], locDef.collisionModel);
        } else {
            model.applyTransform(transform, this.drawBuffers[0], 0);
        }
        if (null != this.core.effects) {
            renderer.setBlend(this.core.effects.getBlend());
        }
        this.updated = model.needsUpdate() || null != this.core.effects;
        if (null == this.overlay) {
            this.overlay = LayoutEntry.createDescriptor((int) pos.position.x, (int) pos.position.y, (int) pos.position.z, model, -1832341744);
        } else {
            ArrayIterator.drawItem(this.overlay, (int) pos.position.x, (int) pos.position.y, (int) pos.position.z, model, (byte) 31);
        }
        return frame;
    }

    @Override
    void prepare(Renderer renderer, int dummy) {
        try {
            // Only builds the model with different size and flag arguments than the render passes
            // and hands it to core with the draw flag false; no buffer transform, updated or
            // overlay change happens here, and a null model is skipped silently.
            RenderModel model = this.core.buildModel(renderer, 262144, true, true, 1801929091);
            if (null != model) {
                EntityLocation loc = this.getTransform();
                // World position to tile coordinates
                int leftLevel = (int) loc.position.x >> 9;
                int drawLevel = (int) loc.position.z >> 9;
                this.core.drawModel(renderer, model, this.getMatrix(), leftLevel, leftLevel, drawLevel, drawLevel, false, 293125358);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.fe(").append(')').toString());
        }
    }

    @Override
    void prepareModel(Renderer renderer) {
        // Unwrapped twin of prepare with the same arguments and the same null handling.
        RenderModel model = this.core.buildModel(renderer, 262144, true, true, 1980668112);
        if (null != model) {
            EntityLocation loc = this.getTransform();
            // World position to tile coordinates
            int leftLevel = (int) loc.position.x >> 9;
            int drawLevel = (int) loc.position.z >> 9;
            this.core.drawModel(renderer, model, this.getMatrix(), leftLevel, leftLevel, drawLevel, drawLevel, false, 535253955);
        }
    }

    @Override
    boolean hitTest(Renderer renderer, int levelX, int levelY, byte byteNumber) {
        try {
            // Order matters: when the definition carries a collision model it alone answers the
            // test, so the render model is built only as a fallback, with both build flags false.
            LocType definition = this.core.getDefinition(-2039409017);
            // Uses collision data of definition model.
            if (definition.collisionModel != null) {
                return renderer.clipTest(levelX, levelY, this.getTransform(), definition.collisionModel, (byte) 2);
            }
            RenderModel model = this.core.buildModel(renderer, 131072, false, false, 2137342516);
            // No model means nothing to hit, so the query reports a miss rather than failing.
            if (null == model) {
                return false;
            }
            return model.hitTest(levelX, levelY, this.getMatrix(), false, 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.fl(").append(')').toString());
        }
    }

    @Override
    boolean containsPoint(Renderer renderer, int levelX, int levelY) {
        // Same test as hitTest, without exception wrapping; intersects repeats it as well.
        LocType definition = this.core.getDefinition(-1866620188);
        // Uses collision data of definition model.
        if (definition.collisionModel != null) {
            return renderer.clipTest(levelX, levelY, this.getTransform(), definition.collisionModel, (byte) 2);
        }
        RenderModel model = this.core.buildModel(renderer, 131072, false, false, 1949053809);
        if (null == model) {
            return false;
        }
        return model.hitTest(levelX, levelY, this.getMatrix(), false, 0);
    }

    @Override
    boolean intersects(Renderer renderer, int levelX, int levelY) {
        LocType definition = this.core.getDefinition(-2036216482);
        // Uses collision data of definition model.
        if (definition.collisionModel != null) {
            return renderer.clipTest(levelX, levelY, this.getTransform(), definition.collisionModel, (byte) 2);
        }
        RenderModel model = this.core.buildModel(renderer, 131072, false, false, 1811486546);
        if (null == model) {
            return false;
        }
        return model.hitTest(levelX, levelY, this.getMatrix(), false, 0);
    }

    /**
     * Note the argument order: super receives directionY, directionX and repeat before priority
     * and pivot, unlike this constructor's parameter order; pivot also goes to core.
     */
    public ObjectView(ObjectCache cacher, Renderer renderer, LabelWidget clock, LocType def, int priority, int pivot, int directionY, int directionX, int repeat, boolean hidden, int bottomY, int topY, int level) {
        super(cacher, directionY, directionX, repeat, priority, pivot, def.layer * 1406365749);
        try {
            // core receives this object as owner and the raw hidden argument, whereas the hidden
            // field below combines that argument with the definition's flag.
            this.core = new EntityRenderer(renderer, clock, def, 1922173025 * Category4.KIND_TWENTY_TWO.id, bottomY, pivot, this, hidden, topY, level);
            this.hidden = 0 != def.renderFlag * 567849393 && !hidden;
            // Allocates the draw buffers whose index 0 every render pass writes into.
            this.allocateDrawBuffers(1, 1424918050);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.<init>(").append(')').toString());
        }
    }

    @Override
    public void attach(Renderer renderer, int unitNumber) {
        try {
            // Attaching clears core's cache, and bind does the same unwrapped; detach, unbind and
            // release all release it instead.
            this.core.clearCache(renderer, -1609045900);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.q(").append(')').toString());
        }
    }

    @Override
    public void detach(Renderer renderer, byte byteNumber) {
        try {
            this.core.releaseCache(renderer, -2141507106);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.d(").append(')').toString());
        }
    }

    @Override
    public void bind(Renderer renderer) {
        this.core.clearCache(renderer, -1806600087);
    }

    @Override
    public void unbind(Renderer renderer) {
        this.core.releaseCache(renderer, -844470899);
    }

    @Override
    public void release(Renderer renderer) {
        this.core.releaseCache(renderer, -771378620);
    }

    @Override
    public SphereBounds getPickModel(Renderer renderer) {
        // getPickModel, getModel and getOutlineModel all return the shared overlay, which is null
        // until a render pass has built a model.
        return this.overlay;
    }

    @Override
    public SphereBounds getModel(Renderer client, int byteNumber) {
        try {
            return this.overlay;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.fk(").append(')').toString());
        }
    }

    @Override
    public SphereBounds getOutlineModel(Renderer renderTarget) {
        return this.overlay;
    }

    @Override
    boolean isModelVisible(short unitNumber) {
        try {
            // Reports the flag from the most recent render pass, or true before the first.
            return this.updated;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.bl(").append(')').toString());
        }
    }

    public void setSource(ModelData3 modelData, int dummy) {
        try {
            // setSource, setTarget, handleEvent, attachModel and applyEvent all forward the model
            // data to core.assignListener with the same flag argument.
            this.core.assignListener(modelData, (byte) 1);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.be(").append(')').toString());
        }
    }

    public void setTarget(ModelData3 literalPolicy) {
        this.core.assignListener(literalPolicy, (byte) 1);
    }

    public void handleEvent(ModelData3 source) {
        this.core.assignListener(source, (byte) 1);
    }

    public void attachModel(ModelData3 model) {
        this.core.assignListener(model, (byte) 1);
    }

    // ScriptOps5.applyTileObject's name for setSource (same arguments).
    public void applyEvent(ModelData3 model, int dummy) {
        this.setSource(model, dummy);
    }

    /**
     * reset and clearState do nothing, so overlay, updated and core keep their state across these
     * calls.
     */
    @Override
    public void reset() {
    }

    @Override
    public void clearState() {
    }

    /**
     * getCount, getWidth, getRowCount and getScale all return the same decoded core.originY value.
     */
    @Override
    public int getCount(int dummy) {
        try {
            // getHeight() with no argument, getDepth and getScale compute the same product from
            // originY.
            return this.core.originY * -1614465841;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.p(").append(')').toString());
        }
    }

    @Override
    public int computeFlags(int dummy) {
        try {
            // computeFlags, getSize and getBoundingSize all return core.getCacheTime, differing
            // only in the constant passed.
            return this.core.getCacheTime(207945110);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.bh(").append(')').toString());
        }
    }

    @Override
    public int getSize() {
        return this.core.getCacheTime(1910325077);
    }

    @Override
    public int getHeight(int dummy) {
        try {
            // getHeight(int) and getLayer both return core.getReverseTime, unlike the no-argument
            // getHeight, which reads originY.
            return this.core.getReverseTime(669093820);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.cz(").append(')').toString());
        }
    }

    @Override
    public int getBoundingSize() {
        return this.core.getCacheTime(2117447223);
    }

    @Override
    public int getStep(short unitNumber) {
        try {
            // getWidth returns this same entityId product.
            return this.core.entityId * -1276843859;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.t(").append(')').toString());
        }
    }

    /**
     * getIndex, currentIndex and getOffset all return the same decoded core.originX value.
     */
    @Override
    public int getIndex() {
        return this.core.originX * -1586471939;
    }

    @Override
    public int getLimit(int dummy) {
        try {
            // getLimit returns the same originX product as getIndex and getOffset.
            return -1586471939 * this.core.originX;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.n(").append(')').toString());
        }
    }

    @Override
    public int getHeight() {
        return this.core.originY * -1614465841;
    }

    @Override
    public int getWidth() {
        return this.core.entityId * -1276843859;
    }

    @Override
    public int getLayer() {
        return this.core.getReverseTime(952495511);
    }

    @Override
    public int getDepth() {
        return this.core.originY * -1614465841;
    }

    @Override
    public int getScale() {
        return this.core.originY * -1614465841;
    }

    @Override
    public int getOffset() {
        return -1586471939 * this.core.originX;
    }

    @Override
    public boolean hasFlag(int dummy) {
        try {
            // hasFlag and isVisible both ask core.isUsable with the same argument, so they always
            // agree.
            return this.core.isUsable((byte) 16);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.g(").append(')').toString());
        }
    }

    @Override
    public void setIndex(int dummy) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.j(").append(')').toString());
        }
    }

    /**
     * The predicates from here down return fixed answers: not solid, enabled, ready and locked,
     * and never full, attacking, underlay, blocked, overlay or decoration.
     */
    @Override
    final boolean isSolid() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return this.core.isUsable((byte) 16);
    }

    @Override
    public boolean isReady(byte byteNumber) {
        try {
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.b(").append(')').toString());
        }
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    final boolean isFull(int dummy) {
        try {
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.fm(").append(')').toString());
        }
    }

    @Override
    final boolean canAttack() {
        return false;
    }

    @Override
    boolean isUnderlay() {
        return false;
    }

    @Override
    boolean isBlocked(int dummy) {
        try {
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.bg(").append(')').toString());
        }
    }

    @Override
    boolean isOverlay() {
        return false;
    }

    @Override
    boolean isDecoration() {
        return false;
    }

    /**
     * isRendered and wasVisible both expose the updated flag written by the render passes.
     */
    @Override
    boolean isRendered() {
        return this.updated;
    }

    @Override
    boolean wasVisible() {
        return this.updated;
    }
}
