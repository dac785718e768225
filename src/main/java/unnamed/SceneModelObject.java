/*
 * Represents one scene object built from a LocType. An EntityRenderer created in the constructor
 * supplies its model, size and origin values, and this class turns them into draws, hit tests and
 * a cached bounding descriptor. Each of the four render methods builds a model, draws it at the
 * tile under the object's position, and lights it either with the first draw buffer or beside an
 * override model. It then refreshes hasPending and cachedModel. prepare and prepareModel only
 * draw. Attach and bind calls go straight to the EntityRenderer, and the movement and damage hooks
 * throw.
 */
package unnamed;

public class SceneModelObject extends AbstractDirectionalTile implements StateTracker {


    /**
     * Passes the buffer to the EntityRenderer's assignListener. The int overload does the same
     * with exception wrapping, and applyTransformAt routes to that overload.
     */
    public void applyTransform(ModelData3 buffer) {
        renderState.assignListener(buffer, (byte) 1);
    }

    // ScriptOps5.applyTileObject's name for applyTransform(ModelData3, int).
    public void applyTransformAt(ModelData3 buffer, int dummy) {
        this.applyTransform(buffer, dummy);
    }

    public void applyTransform(ModelData3 buffer, int dummy) {
        try {
            renderState.assignListener(buffer, (byte) 1);
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.bj(").append(')').toString());
        }
    }

    /**
     * One bit per rotation 0 to 3. The low table covers bits 0 to 3 and the high table covers bits
     * 4 to 7, so masks from the two tables never overlap.
     */
    static final int[] bitMasks = new int[]{ 1, 2, 4, 8 };
    static final int[] bitMasksHigh = new int[]{ 16, 32, 64, 128 };

    /**
     * Created once in the constructor with this object passed in. It is the source of every model,
     * size, origin and active value this class reports.
     */
    public EntityRenderer renderState;

    /**
     * Starts true. Each render method that gets a model then sets it to whether the model needs
     * updating or effects are present. isModelVisible, isRendered and wasVisible all return it.
     */
    boolean hasPending;

    /**
     * Fixed at construction. It is true only when the loc type's clip flag product is nonzero and
     * the object was not registered. Every render method passes it to RenderFactory.create.
     */
    boolean clipped;

    /**
     * Null until a render method first gets a non-null model. After that, ArrayIterator.drawItem
     * is given the existing object instead of a new one being made. getModel, getPickModel and
     * getOutlineModel return it, so all three return null before that first render.
     */
    SphereBounds cachedModel;

    public static ResourceProvider sharedCache;

    static int instanceCounter;

    /**
     * The superclass receives a transform table chosen from rotA and rotB. hasPending is set
     * before the EntityRenderer is built, and allocateDrawBuffers is called last with a count of
     * 1. The render methods later read drawBuffers[0].
     */
    public SceneModelObject(ObjectCache objectCache, Renderer renderer, LabelWidget labelWidget, LocType locType, int type, int face, int yDim, int xDim, int zDim, boolean registered, int rotA, int rotB, int rotC, int hash) {
        super(objectCache, yDim, xDim, zDim, type, face, TransformFrame.pickTable(rotA, rotB, -100686364));
        try {
            this.hasPending = true;
            this.renderState = new EntityRenderer(renderer, labelWidget, locType, rotA, rotB, face, this, registered, rotC, hash);
            this.clipped = locType.clipFlag * 567849393 != 0 && !registered;
            this.allocateDrawBuffers(1, 628480222);
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.<init>(").append(')').toString());
        }
    }

    @Override
    RenderResult render(Renderer renderer, int dummy) {
        try {
            // A null model returns null before any state changes, so hasPending and cachedModel
            // keep their previous values.
            RenderModel model = this.renderState.buildModel(renderer, 2048, false, true, 1808802501);
            if (null == model) {
                return null;
            }
            Matrix43 transform = this.getMatrix();
            EntityLocation location = this.getTransform();
            // The result depends only on clipped and is built before drawing; it is what this
            // method returns.
            RenderResult result = RenderFactory.create(this.clipped, 2073975718);
            // Tiles are 512 position units wide. x 1536.7 casts to 1536 and gives tile 3. x -1
            // gives tile -1, because the right shift keeps the sign. The same tile is passed as
            // both the low and high bound on each axis.
            int tileX = (int) location.position.x >> 9;
            int tileZ = (int) location.position.z >> 9;
            this.renderState.drawModel(renderer, model, transform, tileX, tileX, tileZ, tileZ, true, -408845025);

            // With an override model, the base model is lit without an attachment and the override
            // is drawn with drawBuffers[0] instead. Otherwise drawBuffers[0] goes into the base
            // model's lighting.
            LocType locType = this.renderState.getLocType(-2086151322);
            if (locType.overrideModel != null) {
                model.applyLighting(transform, null, 0);
                renderer.drawAttached(transform, this.drawBuffers[0], locType.overrideModel);
            } else {
                model.applyLighting(transform, this.drawBuffers[0], 0);
            }

            // The blend is set only when effects exist; otherwise the renderer's current blend is
            // left as it was.
            if (null != this.renderState.effects) {
                renderer.setBlend(this.renderState.effects.getBlend());
            }

            this.hasPending = model.needsUpdate() || null != this.renderState.effects;
            // The first successful render creates the descriptor from the position and model;
            // later renders hand the existing descriptor and the new model to
            // ArrayIterator.drawItem.
            if (null == this.cachedModel) {
                this.cachedModel = LayoutEntry.createDescriptor((int) location.position.x, (int) location.position.y, (int) location.position.z, model, 1899439767);
            } else {
                ArrayIterator.drawItem(this.cachedModel, (int) location.position.x, (int) location.position.y, (int) location.position.z, model, (byte) 28);
            }

            return result;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.fd(").append(')').toString());
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Builds with a different request value and booleans than render, and draws with the tile flag
     * false. It does no lighting, blending or cache update and leaves hasPending alone. A null
     * model only skips the draw.
     */
    @Override
    void prepare(Renderer renderer, int dummy) {
        try {
            RenderModel model = this.renderState.buildModel(renderer, 262144, true, true, 1837728768);
            if (model != null) {
                Matrix43 transform = this.getMatrix();
                EntityLocation location = this.getTransform();
                int tileX = (int) location.position.x >> 9;
                int tileZ = (int) location.position.z >> 9;
                this.renderState.drawModel(renderer, model, transform, tileX, tileX, tileZ, tileZ, false, 1401510301);
            }

            return;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.fe(").append(')').toString());
        }
    }

    /**
     * An override model is tested with renderer.pickModel against getTransform(), without building
     * the base model. Otherwise a model built for picking is tested against getMatrix(), and a
     * null model counts as a miss. containsPoint and intersects repeat this without wrapping.
     */
    @Override
    boolean hitTest(Renderer renderer, int screenX, int screenY, byte dummy) {
        try {
            LocType locType = this.renderState.getLocType(-2052286569);
            if (locType.overrideModel != null) {
                return renderer.pickModel(screenX, screenY, this.getTransform(), locType.overrideModel, (byte) 2);
            } else {
                RenderModel model = this.renderState.buildModel(renderer, 131072, false, false, 1772077074);
                if (null == model) {
                    return false;
                } else {
                    return model.intersects(screenX, screenY, this.getMatrix(), false, 0);
                }
            }
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.fl(").append(')').toString());
        }
    }

    /**
     * getWidth and getStep both return the EntityRenderer's entityId through the same constant.
     */
    @Override
    public int getWidth() {
        return this.renderState.entityId * -1276843859;
    }

    @Override
    public void reset() {
    }

    /**
     * bind and attach both add the EntityRenderer to the renderer, and release, detach and unbind
     * all remove it. Which name is called does not change the effect.
     */
    @Override
    public void bind(Renderer renderer) {
        this.renderState.addTo(renderer, 1307836661);
    }

    @Override
    public void release(Renderer renderer) {
        this.renderState.removeFrom(renderer, -2009307376);
    }

    @Override
    public void attach(Renderer renderer, int dummy) {
        try {
            this.renderState.addTo(renderer, -1757089536);
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.q(").append(')').toString());
        }
    }

    @Override
    public void detach(Renderer renderer, byte dummy) {
        try {
            this.renderState.removeFrom(renderer, -169970155);
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.d(").append(')').toString());
        }
    }

    @Override
    public void unbind(Renderer renderer) {
        this.renderState.removeFrom(renderer, -1167797338);
    }

    /**
     * hasFlag and isVisible both report renderState.isActive with the same argument.
     */
    @Override
    public boolean hasFlag(int dummy) {
        try {
            return this.renderState.isActive((byte) 16);
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.g(").append(')').toString());
        }
    }

    @Override
    public boolean isVisible() {
        return this.renderState.isActive((byte) 16);
    }

    @Override
    public void clearState() {
    }

    @Override
    public void setIndex(int dummy) {
        try {
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.j(").append(')').toString());
        }
    }

    /**
     * getIndex, getOffset and getLimit all return originX through one constant. getHeight(),
     * getScale, getDepth and getCount all return originY through another.
     */
    @Override
    public int getIndex() {
        return -1586471939 * this.renderState.originX;
    }

    @Override
    public int getHeight() {
        return this.renderState.originY * -1614465841;
    }

    @Override
    public int getOffset() {
        return -1586471939 * this.renderState.originX;
    }

    @Override
    public int getScale() {
        return this.renderState.originY * -1614465841;
    }

    @Override
    public int getDepth() {
        return this.renderState.originY * -1614465841;
    }

    @Override
    public int getLimit(int dummy) {
        try {
            return -1586471939 * this.renderState.originX;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.n(").append(')').toString());
        }
    }

    @Override
    public int getCount(int dummy) {
        try {
            return this.renderState.originY * -1614465841;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.p(").append(')').toString());
        }
    }

    @Override
    public int getStep(short dummy) {
        try {
            return this.renderState.entityId * -1276843859;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.t(").append(')').toString());
        }
    }

    @Override
    public boolean isReady(byte dummy) {
        try {
            return true;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.b(").append(')').toString());
        }
    }

    /**
     * Returns the descriptor cached by the last render that got a model, or null if none has. No
     * model is built here.
     */
    @Override
    public SphereBounds getModel(Renderer renderer, int dummy) {
        try {
            return this.cachedModel;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.fk(").append(')').toString());
        }
    }

    @Override
    boolean isFull(int dummy) {
        try {
            return false;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.bg(").append(')').toString());
        }
    }

    @Override
    public SphereBounds getPickModel(Renderer renderer) {
        return this.cachedModel;
    }

    @Override
    public SphereBounds getOutlineModel(Renderer renderer) {
        return this.cachedModel;
    }

    @Override
    public int getSize() {
        return this.renderState.computeWidth(-1256668347);
    }

    /**
     * Unlike getHeight(), which returns originY, this overload returns computeLength, as getLayer
     * does. computeWidth backs getSize, getBoundingSize and computeFlags.
     */
    @Override
    public int getHeight(int dummy) {
        try {
            return this.renderState.computeLength(1263597111);
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.cz(").append(')').toString());
        }
    }

    @Override
    public int getLayer() {
        return this.renderState.computeLength(894890012);
    }

    @Override
    public int computeFlags(int dummy) {
        try {
            return this.renderState.computeWidth(1246857678);
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.bh(").append(')').toString());
        }
    }

    @Override
    boolean isModelVisible(short dummy) {
        try {
            return this.hasPending;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.bl(").append(')').toString());
        }
    }

    @Override
    public int getBoundingSize() {
        return this.renderState.computeWidth(-1348870140);
    }

    /**
     * Fixed answers: not a decoration, underlay or overlay, and not solid, attackable or blocked.
     * isEnabled, isLocked and isReady always return true.
     */
    @Override
    boolean isDecoration() {
        return false;
    }

    @Override
    boolean isRendered() {
        return this.hasPending;
    }

    @Override
    boolean wasVisible() {
        return this.hasPending;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    final boolean isSolid() {
        return false;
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
    boolean isOverlay() {
        return false;
    }

    @Override
    final boolean isBlocked(int dummy) {
        try {
            return false;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.fm(").append(')').toString());
        }
    }

    /**
     * Movement and damage hooks are not supported here, and each one throws IllegalStateException.
     */
    @Override
    final void applyForce() {
        throw new IllegalStateException();
    }

    @Override
    final void applyDamage() {
        throw new IllegalStateException();
    }

    /**
     * The throw sits inside the try. The caller therefore receives what ErrorWrapper.wrap builds
     * around the IllegalStateException, not the bare exception; applyEffect behaves the same way.
     */
    @Override
    final void applyHit(int dummy) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.ge(").append(')').toString());
        }
    }

    @Override
    final void applyHeal() {
        throw new IllegalStateException();
    }

    @Override
    final void applyCollision(Renderer renderer, BaseEntity entity, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    final void applyEffect(Renderer renderer, BaseEntity entity, int x, int y, int z, boolean flag, int dummy) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.gh(").append(')').toString());
        }
    }

    /**
     * Same steps as prepare, without the exception wrapping.
     */
    @Override
    void prepareModel(Renderer renderer) {
        RenderModel model = this.renderState.buildModel(renderer, 262144, true, true, 1884043672);
        if (model != null) {
            Matrix43 transform = this.getMatrix();
            EntityLocation location = this.getTransform();
            int tileX = (int) location.position.x >> 9;
            int tileZ = (int) location.position.z >> 9;
            this.renderState.drawModel(renderer, model, transform, tileX, tileX, tileZ, tileZ, false, 1739734530);
        }
    }

    /**
     * Same steps as render, without the exception wrapping. renderTranslucent and renderPass
     * repeat them as well, so a change to any of these four belongs in all of them.
     */
    @Override
    RenderResult renderOpaque(Renderer renderer) {
        RenderModel model = this.renderState.buildModel(renderer, 2048, false, true, 1767752291);
        if (null == model) {
            return null;
        }
        Matrix43 transform = this.getMatrix();
        EntityLocation location = this.getTransform();
        RenderResult result = RenderFactory.create(this.clipped, 224475320);
        int tileX = (int) location.position.x >> 9;
        int tileZ = (int) location.position.z >> 9;
        this.renderState.drawModel(renderer, model, transform, tileX, tileX, tileZ, tileZ, true, 1626081158);
        LocType locType = this.renderState.getLocType(-1940744390);
        if (locType.overrideModel != null) {
            model.applyLighting(transform, null, 0);
            renderer.drawAttached(transform, this.drawBuffers[0], locType.overrideModel);
        } else {
            model.applyLighting(transform, this.drawBuffers[0], 0);
        }

        if (null != this.renderState.effects) {
            renderer.setBlend(this.renderState.effects.getBlend());
        }

        this.hasPending = model.needsUpdate() || null != this.renderState.effects;
        if (null == this.cachedModel) {
            this.cachedModel = LayoutEntry.createDescriptor((int) location.position.x, (int) location.position.y, (int) location.position.z, model, 583318844);
        } else {
            ArrayIterator.drawItem(this.cachedModel, (int) location.position.x, (int) location.position.y, (int) location.position.z, model, (byte) 37);
        }

        return result;
    }

    /**
     * Identical to renderOpaque: same model request, lighting choice, blend, hasPending and cache
     * update.
     */
    @Override
    RenderResult renderTranslucent(Renderer renderer) {
        RenderModel model = this.renderState.buildModel(renderer, 2048, false, true, 2027747855);
        if (null == model) {
            return null;
        }
        Matrix43 transform = this.getMatrix();
        EntityLocation location = this.getTransform();
        RenderResult result = RenderFactory.create(this.clipped, -731026194);
        int tileX = (int) location.position.x >> 9;
        int tileZ = (int) location.position.z >> 9;
        this.renderState.drawModel(renderer, model, transform, tileX, tileX, tileZ, tileZ, true, 1524910911);
        LocType locType = this.renderState.getLocType(-2085299781);
        if (locType.overrideModel != null) {
            model.applyLighting(transform, null, 0);
            renderer.drawAttached(transform, this.drawBuffers[0], locType.overrideModel);
        } else {
            model.applyLighting(transform, this.drawBuffers[0], 0);
        }

        if (null != this.renderState.effects) {
            renderer.setBlend(this.renderState.effects.getBlend());
        }

        this.hasPending = model.needsUpdate() || null != this.renderState.effects;
        if (null == this.cachedModel) {
            this.cachedModel = LayoutEntry.createDescriptor((int) location.position.x, (int) location.position.y, (int) location.position.z, model, 927462739);
        } else {
            ArrayIterator.drawItem(this.cachedModel, (int) location.position.x, (int) location.position.y, (int) location.position.z, model, (byte) 44);
        }

        return result;
    }

    /**
     * Identical to renderOpaque: same model request, lighting choice, blend, hasPending and cache
     * update.
     */
    @Override
    RenderResult renderPass(Renderer renderer) {
        RenderModel model = this.renderState.buildModel(renderer, 2048, false, true, 1688959735);
        if (null == model) {
            return null;
        }
        Matrix43 transform = this.getMatrix();
        EntityLocation location = this.getTransform();
        RenderResult result = RenderFactory.create(this.clipped, 306176197);
        int tileX = (int) location.position.x >> 9;
        int tileZ = (int) location.position.z >> 9;
        this.renderState.drawModel(renderer, model, transform, tileX, tileX, tileZ, tileZ, true, 1233538213);
        LocType locType = this.renderState.getLocType(-1899415995);
        if (locType.overrideModel != null) {
            model.applyLighting(transform, null, 0);
            renderer.drawAttached(transform, this.drawBuffers[0], locType.overrideModel);
        } else {
            model.applyLighting(transform, this.drawBuffers[0], 0);
        }

        if (null != this.renderState.effects) {
            renderer.setBlend(this.renderState.effects.getBlend());
        }

        this.hasPending = model.needsUpdate() || null != this.renderState.effects;
        if (null == this.cachedModel) {
            this.cachedModel = LayoutEntry.createDescriptor((int) location.position.x, (int) location.position.y, (int) location.position.z, model, -736477825);
        } else {
            ArrayIterator.drawItem(this.cachedModel, (int) location.position.x, (int) location.position.y, (int) location.position.z, model, (byte) 22);
        }

        return result;
    }

    /**
     * Same override-first picking as hitTest, without the exception wrapping.
     */
    @Override
    boolean containsPoint(Renderer renderer, int screenX, int screenY) {
        LocType locType = this.renderState.getLocType(-2053795518);
        if (locType.overrideModel != null) {
            return renderer.pickModel(screenX, screenY, this.getTransform(), locType.overrideModel, (byte) 2);
        } else {
            RenderModel model = this.renderState.buildModel(renderer, 131072, false, false, 2048934120);
            if (null == model) {
                return false;
            } else {
                return model.intersects(screenX, screenY, this.getMatrix(), false, 0);
            }
        }
    }

    /**
     * Same override-first picking as hitTest, without the exception wrapping.
     */
    @Override
    boolean intersects(Renderer renderer, int screenX, int screenY) {
        LocType locType = this.renderState.getLocType(-2072978463);
        if (locType.overrideModel != null) {
            return renderer.pickModel(screenX, screenY, this.getTransform(), locType.overrideModel, (byte) 2);
        } else {
            RenderModel model = this.renderState.buildModel(renderer, 131072, false, false, 1883721932);
            if (null == model) {
                return false;
            } else {
                return model.intersects(screenX, screenY, this.getMatrix(), false, 0);
            }
        }
    }

    // Two shapes take their rotation bit from the high table, all others from the low one.
    static int getMask(int shape, int rotation) {
        // Only the low two bits of rotation choose the entry. Rotation 5 gives index 1, which is 2
        // from the low table or 32 from the high one. Rotation -1 gives index 3, which is 8 or
        // 128.
        if (shape != 1922173025 * Category4.KIND_ONE.id && Category4.KIND_THREE.id * 1922173025 != shape) {
            return bitMasks[rotation & 3];
        }
        return bitMasksHigh[rotation & 3];
    }

    /**
     * Gives the same result as getMask for every shape and rotation.
     */
    static int getMaskFor(int shape, int rotation) {
        if (shape != 1922173025 * Category4.KIND_ONE.id && Category4.KIND_THREE.id * 1922173025 != shape) {
            return bitMasks[rotation & 3];
        }
        return bitMasksHigh[rotation & 3];
    }

    /**
     * Moves objSp down once, then reads three consecutive object-stack slots from the new top and
     * casts each to String. It then lowers intSp and passes true only when that int equals 1. All
     * four values go to StreamHandle.send. A slot holding a non-String throws ClassCastException,
     * which is wrapped like any other runtime failure.
     */
    static final void executeCommand(ScriptContext2 context, int dummy) {
        try {
            context.objSp -= 505712897;
            StreamHandle.send((String) context.objStack[-520794877 * context.objSp], (String) context.objStack[-520794877 * context.objSp + 1], (String) context.objStack[2 + -520794877 * context.objSp], context.intStack[(context.intSp -= 1239022665) * 717927929] == 1, 503067878);
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("aiq.ana(").append(')').toString());
        }
    }

}
