package unnamed;

/**
 * The base of every entity placed in the scene: locations, projectiles, spot animations and
 * actors. It holds the world it belongs to, its placement (position and rotation), the two
 * planes it stands on, and a cache of up to four lights (Tween entries of GameUtil.voices)
 * that the subclasses rebuild while dirty is set; moving the entity sets it.
 *
 * level is the plane whose light map is read (GameUtil.packedRoutes[level]); plane is the plane
 * passed to the visibility checks. The subclasses hand both to the constructor chain.
 */
public abstract class BaseEntity {
    public ObjectCache scene;
    final EntityLocation location = new EntityLocation();
    /** Set when the position changes; the light cache is rebuilt on the next read. */
    public boolean dirty = true;
    public byte level;
    public byte plane;

    BaseEntity(ObjectCache world) {
        this.scene = world;
    }

    /** The entity's placement; the returned object is the entity's own, not a copy. */
    public EntityLocation getTransform() {
        return this.location;
    }

    // members added by entities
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
     * Copies into out the distinct lights listed for tile (x, y) of this entity's level and
     * returns how many (0 to 4). Each long of GameUtil.packedRoutes packs up to four 16-bit ids,
     * lowest bits first; id n is GameUtil.voices[n - 1] and 0 ends the list.
     */
    final int fillRoutes(int x, int y, Tween[] out, int dummy) {
        try {
            int count = 0;
            long packed = GameUtil.packedRoutes[this.level][x][y];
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

    /** The height used for the visibility test of the entity's tile (trace cz). */
    abstract int computeFlags(int dummy);

    /** The entity's bounds as drawn by renderer (trace fk). */
    public abstract SphereBounds getModel(Renderer renderer, int dummy);

    /** Copies the entity's cached lights into out and returns how many (trace gw). */
    abstract int copyRoutes(Tween[] out, int dummy);

    abstract int getRoutes(Tween[] out);

    abstract int fetchRoutes(Tween[] out);

    /** Whether the entity is visible from the camera (trace gc). */
    abstract boolean canEnterChecked(Renderer renderer, byte dummy);

    abstract boolean canEnter(Renderer renderer);

    abstract boolean canLeave(Renderer renderer);

    abstract boolean canJump(Renderer renderer);

    /** Whether the entity's tile lies in the camera's visible area (trace gb). */
    abstract boolean isOpenCell(byte dummy);

    abstract boolean isOpen();

    abstract boolean isCellClear();

    /** trace fm */
    abstract boolean isFull(int dummy);

    abstract boolean isSolid();

    abstract boolean canAttack();

    /** Merges other's model into this one at the given offset (trace gh). */
    abstract void applyEffect(Renderer renderer, BaseEntity other, int x, int y, int z, boolean blend, int dummy);

    abstract void applyCollision(Renderer renderer, BaseEntity other, int x, int y, int z, boolean blend);

    /** trace ge */
    abstract void applyHit(int dummy);

    abstract void applyForce();

    abstract void applyDamage();

    abstract void applyHeal();
}
