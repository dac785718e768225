package unnamed;

/**
 * The base of every entity placed in the scene: locations, projectiles, spot animations and
 * actors. It holds the scene it belongs to, its placement (position and rotation), the two
 * planes it stands on, and a cache of up to four lights (Tween entries of GameUtil.voices)
 * that the subclasses rebuild while dirty is set; moving the entity sets it.
 *
 * plane is the plane the entity stands on; renderLevel is the plane it is drawn, placed and lit
 * on (one higher on a bridge tile): the scene's tiles and GameUtil.packedRoutes are indexed by it.
 * The subclasses hand both to the constructor chain, renderLevel first.
 */
public abstract class BaseEntity {
    public ObjectCache scene;
    final EntityLocation location = new EntityLocation();
    final Matrix43 matrix = new Matrix43();
    /** One draw slot per model the entity draws; see allocateDrawBuffers. */
    DrawBufferState[] drawBuffers;
    /** Set when the position changes; the light cache is rebuilt on the next read. */
    public boolean dirty = true;
    public byte renderLevel;
    public byte plane;

    BaseEntity(ObjectCache world) {
        this.scene = world;
    }

    /** The entity's placement; the returned object is the entity's own, not a copy. */
    public EntityLocation getTransform() {
        return this.location;
    }

    /** getTransform as the sound and scene code call it. */
    public EntityLocation getPosition() {
        return this.getTransform();
    }

    /** getTransform as LocEntity calls it (its twin LocObject reads getTransform().position at the same sites). */
    public EntityLocation getPlacement() {
        return this.getTransform();
    }

    /** getTransform as EntityRenderer calls it (it reads .position, as the twins read getTransform().position). */
    public EntityLocation getState() {
        return this.getTransform();
    }

    /** getTransform as VarBinder's scene draw calls it on the local player (it reads .position, as the twins do). */
    public EntityLocation getMovement() {
        return this.getTransform();
    }

    /** A matrix placing the entity's model: its rotation, then its position (Matrix43.setPose). */
    public Matrix43 getModelMatrix() {
        try {
            Matrix43 matrix = new Matrix43();
            matrix.setPose(this.location);
            return matrix;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "BaseEntity.getModelMatrix(" + ')');
        }
    }

    /**
     * The entity's placement as a matrix (rotation, then translation), rebuilt from
     * getTransform() on each call; the returned matrix is the entity's own.
     */
    Matrix43 getMatrix() {
        try {
            this.matrix.setPose(this.location);
            return this.matrix;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "BaseEntity.getMatrix(" + ')');
        }
    }

    /** Replaces the draw slots with count fresh ones. */
    final void allocateDrawBuffers(int count, int dummy) {
        try {
            this.drawBuffers = new DrawBufferState[count];
            for (int i = 0; i < count; ++i) {
                this.drawBuffers[i] = new DrawBufferState();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "BaseEntity.allocateDrawBuffers(" + ')');
        }
    }

    /** Moves the entity to position and marks its light cache for a rebuild. */
    final void setPosition(Coordinates position) {
        try {
            this.location.position.copyFrom(position);
            this.dirty = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "BaseEntity.setPosition(" + ')');
        }
    }

    /**
     * Copies into out the distinct lights listed for tile (x, y) of this entity's renderLevel and
     * returns how many (0 to 4). Each long of GameUtil.packedRoutes packs up to four 16-bit ids,
     * lowest bits first; id n is GameUtil.voices[n - 1] and 0 ends the list.
     */
    final int fillRoutes(int x, int y, Tween[] out, int dummy) {
        try {
            int count = 0;
            long packed = GameUtil.packedRoutes[this.renderLevel][x][y];
            for (long shift = 0L; shift <= 48L && count < out.length; shift += 16L) {
                int id = (int) (packed >>> (int) shift & 65535L);
                if (id <= 0) {
                    break;
                }

                Tween light = GameUtil.voices[id - 1].source;
                boolean duplicate = false;
                for (int i = 0; i < count; ++i) {
                    if (out[i] == light) {
                        duplicate = true;
                        break;
                    }
                }

                if (!duplicate) {
                    out[count++] = light;
                }
            }

            for (int i = count; i < out.length; ++i) {
                out[i] = null;
            }

            return count;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "BaseEntity.fillRoutes(" + ')');
        }
    }

    /*
     * The entity's own behaviour, by the trace name of the original method. A method with a
     * trailing dummy parameter is the wrapped original; the methods after it with the same
     * result and no dummy are its unwrapped copies (SceneObject, AnimatedActor and the other
     * subclasses implement each copy the same way).
     */

    /** Draws the entity and returns its result for picking, or null when nothing is drawn (fd). */
    abstract RenderResult render(Renderer renderer, int dummy);

    abstract RenderResult renderOpaque(Renderer renderer);

    abstract RenderResult renderTranslucent(Renderer renderer);

    abstract RenderResult renderPass(Renderer renderer);

    /** Brings the entity's model up to date before drawing (fe). */
    abstract void prepare(Renderer renderer, int dummy);

    abstract void prepareModel(Renderer renderer);

    /** The entity's bounds as drawn by renderer (fk). */
    abstract SphereBounds getModel(Renderer renderer, int dummy);

    abstract SphereBounds getPickModel(Renderer renderer);

    abstract SphereBounds getOutlineModel(Renderer renderer);

    /** Whether screen point (x, y) falls on the drawn entity (fl). */
    abstract boolean hitTest(Renderer renderer, int x, int y, byte dummy);

    abstract boolean containsPoint(Renderer renderer, int x, int y);

    abstract boolean intersects(Renderer renderer, int x, int y);

    /** The height of the entity's model, used for the visibility test of its tile (bh). */
    abstract int computeFlags(int dummy);

    abstract int getSize();

    abstract int getBoundingSize();

    /** bg */
    abstract boolean isBlocked(int dummy);

    /** bl */
    abstract boolean isModelVisible(short dummy);

    /** The unwrapped copies of bg and bl. */
    abstract boolean isRendered();

    abstract boolean isUnderlay();

    abstract boolean isOverlay();

    abstract boolean wasVisible();

    abstract boolean isDecoration();

    /** Copies the entity's cached lights into out and returns how many (gw). */
    abstract int copyRoutes(Tween[] out, int dummy);

    abstract int getRoutes(Tween[] out);

    abstract int fetchRoutes(Tween[] out);

    /** Whether the entity is visible from the camera (gc). */
    abstract boolean canEnterChecked(Renderer renderer, byte dummy);

    abstract boolean canEnter(Renderer renderer);

    abstract boolean canLeave(Renderer renderer);

    abstract boolean canJump(Renderer renderer);

    /** Whether the entity's tile lies in the camera's visible area (gb). */
    abstract boolean isOpenCell(byte dummy);

    abstract boolean isOpen();

    abstract boolean isCellClear();

    /** fm */
    abstract boolean isFull(int dummy);

    abstract boolean isSolid();

    abstract boolean canAttack();

    /** Merges other's model into this one at the given offset (gh). */
    abstract void applyEffect(Renderer renderer, BaseEntity other, int x, int y, int z, boolean blend, int dummy);

    abstract void applyCollision(Renderer renderer, BaseEntity other, int x, int y, int z, boolean blend);

    /** ge */
    abstract void applyHit(int dummy);

    abstract void applyForce();

    abstract void applyDamage();

    abstract void applyHeal();

    // The names the actor files call these by
    public Matrix43 getPositionVector() {
        return this.getMatrix();
    }

    final void ensureRenderSlots(int count, int dummy) {
        this.allocateDrawBuffers(count, dummy);
    }

    final void setMode(int count, int dummy) {
        this.allocateDrawBuffers(count, dummy);
    }

    final void setRenderState(int count, int dummy) {
        this.allocateDrawBuffers(count, dummy);
    }

    final void setRenderMode(int count, int dummy) {
        this.allocateDrawBuffers(count, dummy);
    }

    /** Takes the placement (rotation and position) of location, as setPosition does the position. */
    final void setLocation(EntityLocation location) {
        this.location.setFrom(location);
        this.dirty = true;
    }

    final void moveTo(float x, float y, float z) {
        this.setPosition(new Coordinates(x, y, z));
    }

    // The player sync and the scene place an entity at fine (x, y, z) (EntityUpdate2, PlayerSync, ArchiveCache)
    final void setPosition(float x, float y, float z) {
        Coordinates position = Coordinates.copyOf(getTransform().position);
        position.x = x;
        position.y = y;
        position.z = z;
        setPosition(position);
        position.release();
    }

    // The entity's areas that LineRenderer.writeBounds (script ops afo.aww, en.awr) reports; null when it has none
    BoundsArea[] areas;

    /**
     * The height it stands out of the ground (cz), and getLayer, its unwrapped copy: subclasses with
     * a model give it; an entity without one stands no height out.
     */
    int getHeight(int dummy) {
        return 0;
    }

    int getLayer() {
        return this.getHeight(0);
    }

    // The other unwrapped copies of cz (AbstractActor.getEffectiveHeight,
    // AnimableEntity.getLayerId, MobActor.getHeightAlt)
    int getHeightAlt() {
        return this.getHeight(0);
    }

    int getEffectiveHeight() {
        return this.getHeight(0);
    }

    int getLayerId(int dummy) {
        return this.getHeight(dummy);
    }

    /**
     * gv and its copies: the level of the entity's current type (MobActor: 0 while it has none);
     * an entity with no type has level 0.
     */
    int getCurrentLevel(int dummy) {
        return 0;
    }

    int getCurrentLevelAlt() {
        return this.getCurrentLevel(0);
    }

    int getCurrentLevelThird() {
        return this.getCurrentLevel(0);
    }

    /** gr: whether the current type resolves (MobActor: false when its variant child is missing); an entity with no type has nothing to miss. */
    boolean hasValidCurrent(byte dummy) {
        return true;
    }


    /** isOpenCell (gb: on a tile the camera sees) as SceneLayer asks it before an actor's effect sound. */
    boolean isRenderable(byte dummy) {
        return this.isOpenCell(dummy);
    }


    /**
     * The largest bound its models reach (gv), and its unwrapped copies: subclasses with models
     * give it; an entity without one reaches none.
     */
    int getMaxBounds(int dummy) {
        return 0;
    }

    int getMaxBounds() {
        return this.getMaxBounds(0);
    }

    int getMaxBoundsAlt() {
        return this.getMaxBounds(0);
    }

    /** getTransform as ShadowActor calls it. */
    public EntityLocation getLocation() {
        return this.getTransform();
    }

    // ClientUtil2's movement step names: moveTo(Coordinates) places the entity at the stepped position
    // (setPosition), teleportTo jumps it to a far target (moveTo by coordinates).
    final void moveTo(Coordinates position) { this.setPosition(position); }

    final void teleportTo(float x, float y, float z) { this.moveTo(x, y, z); }

    // ArchiveCache.handleMovement's placement of the body's rotation (a quaternion from the turn angles), as
    // setPosition places the position.
    final void applyMatrix(Matrix42 rotation) {
        this.location.rotation.set(rotation);
        this.dirty = true;
    }

    // The pick priority EventQueue2.insertSorted orders its results by (decoded 830655065); nothing sets it, so
    // every entity ranks 0 and results keep their insertion order.
    public int priority;
}
