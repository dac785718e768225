/*
 * Base class for route-carrying tiles that refuse every combat and collision hook. applyCollision,
 * applyEffect, applyHit, applyForce, applyDamage and applyHeal all throw IllegalStateException,
 * while isFull, isSolid and canAttack return false. Routes are cached in a four-slot array and
 * rebuilt by fillRoutes from the plain tile coordinate only while dirty is set. Each getter then
 * copies routeCount entries into the caller's array. The reachability checks pass the plane, tile
 * and this tile's computeFlags to canReachAt, and the visibility checks index GameUtil.visibility
 * relative to the base.
 */
package unnamed;

public abstract class AbstractRouteTile extends BaseEntity {

    protected short width;
    protected short height;
    /**
     * Stored as the fillRoutes count times one constant and read back everywhere as the stored
     * value times another, so the loop bound and the returned count agree.
     */
    int routeCount;
    /**
     * Four slots, null until the first rebuild while dirty is set.
     */
    Tween[] routes;


    @Override
    final void applyCollision(Renderer renderer, BaseEntity other, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    boolean canEnter(Renderer renderer) {
        // Reachability depends on computeFlags for this tile, so canEnter, canEnterChecked,
        // canLeave and canJump answer alike for the same tile.
        Coordinates position = this.getTransform().position;
        return GameUtil.reachability.canReachAt(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, this.computeFlags(-567195906));
    }

    @Override
    boolean canEnterChecked(Renderer renderer, byte dummy) {
        try {
            Coordinates position = this.getTransform().position;
            return GameUtil.reachability.canReachAt(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, this.computeFlags(-472584329));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arh.gc(" + ')');
        }
    }

    @Override
    boolean isOpenCell(byte dummy) {
        try {
            Coordinates position = this.getTransform().position;
            return GameUtil.visibility[((int) position.x >> GameUtil.MAX_INDEX * -1532596617) - 1980357015 * GameUtil.baseX + -117642839 * GameUtil.offset][((int) position.y >> GameUtil.MAX_INDEX * -1532596617) - -1890816403 * GameUtil.baseY + -117642839 * GameUtil.offset];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arh.gb(" + ')');
        }
    }

    @Override
    final boolean isFull(int dummy) {
        try {
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arh.fm(" + ')');
        }
    }

    @Override
    final void applyEffect(Renderer renderer, BaseEntity other, int x, int y, int z, boolean flag, int dummy) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arh.gh(" + ')');
        }
    }

    @Override
    final void applyHit(int dummy) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arh.ge(" + ')');
        }
    }

    @Override
    final boolean isSolid() {
        return false;
    }

    @Override
    int copyRoutes(Tween[] out, int dummy) {
        try {
            if (this.dirty) {
                Coordinates position = this.getTransform().position;
                this.routeCount = this.fillRoutes((int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, this.routes, 303539092) * 1269183003;
                this.dirty = false;
            }

            // The out array needs room for routeCount entries, and it receives the cached
            // references.
            for (int i = 0; i < -1285335021 * this.routeCount; ++i) {
                out[i] = this.routes[i];
            }

            return -1285335021 * this.routeCount;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arh.gw(" + ')');
        }
    }

    @Override
    boolean isOpen() {
        Coordinates position = this.getTransform().position;
        return GameUtil.visibility[((int) position.x >> GameUtil.MAX_INDEX * -1532596617) - 1980357015 * GameUtil.baseX + -117642839 * GameUtil.offset][((int) position.y >> GameUtil.MAX_INDEX * -1532596617) - -1890816403 * GameUtil.baseY + -117642839 * GameUtil.offset];
    }

    @Override
    final void applyForce() {
        throw new IllegalStateException();
    }

    @Override
    final boolean canAttack() {
        return false;
    }

    @Override
    final void applyDamage() {
        throw new IllegalStateException();
    }

    @Override
    final void applyHeal() {
        throw new IllegalStateException();
    }

    @Override
    int getRoutes(Tween[] out) {
        if (this.dirty) {
            Coordinates position = this.getTransform().position;
            this.routeCount = this.fillRoutes((int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, this.routes, 303539092) * 1269183003;
            this.dirty = false;
        }

        for (int i = 0; i < -1285335021 * this.routeCount; ++i) {
            out[i] = this.routes[i];
        }

        return -1285335021 * this.routeCount;
    }

    @Override
    int fetchRoutes(Tween[] out) {
        if (this.dirty) {
            Coordinates position = this.getTransform().position;
            this.routeCount = this.fillRoutes((int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, this.routes, 303539092) * 1269183003;
            this.dirty = false;
        }

        for (int i = 0; i < -1285335021 * this.routeCount; ++i) {
            out[i] = this.routes[i];
        }

        return -1285335021 * this.routeCount;
    }

    @Override
    boolean canLeave(Renderer renderer) {
        Coordinates position = this.getTransform().position;
        return GameUtil.reachability.canReachAt(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, this.computeFlags(-710552316));
    }

    @Override
    boolean canJump(Renderer renderer) {
        Coordinates position = this.getTransform().position;
        return GameUtil.reachability.canReachAt(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, this.computeFlags(-1134888163));
    }

    AbstractRouteTile(ObjectCache cache, int x, int y, int z, int level, int plane, int width, int height) {
        // Width and height are narrowed to short and level and plane to byte, so out-of-range
        // values keep only their low bits.
        super(cache);

        try {
            this.routeCount = 0;
            this.routes = new Tween[4];
            this.renderLevel = (byte) level;
            this.plane = (byte) plane;
            this.width = (short) width;
            this.height = (short) height;
            this.setPosition(new Coordinates(x, y, z));

            for (int i = 0; i < 4; ++i) {
                this.routes[i] = null;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arh.<init>(" + ')');
        }
    }

    @Override
    boolean isCellClear() {
        Coordinates position = this.getTransform().position;
        return GameUtil.visibility[((int) position.x >> GameUtil.MAX_INDEX * -1532596617) - 1980357015 * GameUtil.baseX + -117642839 * GameUtil.offset][((int) position.y >> GameUtil.MAX_INDEX * -1532596617) - -1890816403 * GameUtil.baseY + -117642839 * GameUtil.offset];
    }
}
